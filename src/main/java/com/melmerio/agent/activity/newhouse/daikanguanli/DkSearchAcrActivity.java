/*
 * Lists the reception agents for the cid it receives and returns the tapped one to its caller.
 * init reads cid, turns off focus on the search field so it serves only as a label, and calls
 * getList. The getList callback builds ListAdapter from data.agentInfo. A tap marks the row
 * through updateUI, reads it back with getSelect, and finishes with result code 1 and the agent's
 * "id" and "name" extras, which DkQxqrActivity reads. A null or empty list shows a toast and sets
 * no adapter.
 */
package com.melmerio.agent.activity.newhouse.daikanguanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.AcrEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.ClearEditText;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//选择案场接待人
public class DkSearchAcrActivity extends BaseActivity {
    @ViewInject(R.id.edsearch)
    private ClearEditText edSearch;
    @ViewInject(R.id.slistview)
    private ListView listView;
    private String cid;
    private NewHouseRequest newHouseRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_newhouse);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("请选择");
        right.setVisibility(View.GONE);
        cid=getIntent().getStringExtra("cid");
        newHouseRequest=new NewHouseRequest(mContext);
        // With both flags off, the keyboard does not open for the search field.
        edSearch.setFocusable(false);
        edSearch.setFocusableInTouchMode(false);
        edSearch.setHint("请选择");
        getList();
    }

    private void getList() {
        newHouseRequest.getAcr(cid, AcrEntity.class, new OkHttpCallback<AcrEntity>() {
            @Override
            public void onResponse(HttpResponse<AcrEntity> response) throws IOException {
                // Non-200 replies are dropped with no message, and the list stays empty.
                if(response.response.code()==200) {
                    // The checks run left to right, so each later access happens only after the
                    // earlier parts are known to be non-null.
                    if(response.result.data==null||response.result.data.agentInfo==null||response.result.data.agentInfo.size()<=0){
                        AlertToast("暂无案场人");
                        return;
                    }
                    listAdapter=new ListAdapter(mContext, response.result.data.agentInfo);
                    listView.setAdapter(listAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("加载失败，请检查网络后重试");
            }
        });

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the position first makes getSelect return the tapped agent instead of
                // null.
                listAdapter.updateUI(position);
                AcrEntity.Data.Agent select = listAdapter.getSelect();
                Intent intent=new Intent();
                intent.putExtra("id", select.agent_id);
                intent.putExtra("name", select.agent_name);
                // Code 1 and the "id" and "name" keys match what DkQxqrActivity.onActivityResult
                // checks.
                setResult(1,intent);
                finish();
            }
        });
    }
    class ListAdapter extends BaseListAdapter<AcrEntity.Data.Agent> {

        public ListAdapter(Context context, List<AcrEntity.Data.Agent> list) {
            super(context, list);
        }
        /**
         * mPosition of -1 means no row has been tapped yet, and null is returned.
         */
        public AcrEntity.Data.Agent getSelect(){
            if(mPosition==-1){
                return null;
            }
            return mDatas.get(mPosition);
        }
        /**
         * One holder field is shared by all rows, so getView reassigns it on every call before
         * use.
         */
        ViewHolder viewHolder;
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows are inflated and injected once, and the holder is kept in the tag; recycled
            // rows reuse that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_community, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            AcrEntity.Data.Agent bean = mDatas.get(position);
            if (!TextUtils.isEmpty(mDatas.get(position).agent_name)) {
                viewHolder.name.setText(mDatas.get(position).agent_name);
            } else {
                viewHolder.name.setText("");
            }
            // The selected row gets the background color and all other rows get white; updateUI
            // redraws the rows through notifyDataSetChanged.
            if (position == mPosition) {
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            } else {
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            // Only the name is shown, so the address view of the reused item layout is hidden.
            viewHolder.address.setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.line)
            LinearLayout line;
            @ViewInject(R.id.address)
            TextView address;
        }
    }
    /**
     * Null until getList succeeds. Rows exist only after it is set, so item clicks can use it.
     */
    private ListAdapter listAdapter;
}
