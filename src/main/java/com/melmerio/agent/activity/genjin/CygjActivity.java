/*
 * Shows a server-supplied list of common follow-up texts and lets the user pick one to return.
 * init reads the "category" and "type" extras and fetches the list through SettingNetRequest. The
 * response builds the CygjListAdaptert, and tapping a row moves the single selection held in that
 * adapter. The right title button sends the chosen text back under "str" with result code 1. The
 * adapter is created only when a 200 response arrives, so the confirm handler checks it for null.
 */
package com.melmerio.agent.activity.genjin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.CygjEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//常用跟进
public class CygjActivity extends BaseActivity{

    @ViewInject(R.id.listview)
    private ListView listView;

    @ViewInject(R.id.empty)
    private ImageView empty;

    /**
     * Null until the first successful response, and replaced by a new instance on each later one.
     */
    private CygjListAdaptert cygjListAdaptert;

    private String category;

    private String type;

    private SettingNetRequest settingNetRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cygj);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("常用跟进");
        // Both extras go unchanged into the request; a missing extra stays null.
        category = getIntent().getStringExtra("category");
        type = getIntent().getStringExtra("type");
        settingNetRequest = new SettingNetRequest(mContext);
        right.setVisibility(View.VISIBLE);
        right.setText("确定");
        getCygjSetting();
    }


    private void getCygjSetting() {
        settingNetRequest.getCygjSetting(category, type, CygjEntity.class, new OkHttpCallback<CygjEntity>() {
            @Override
            public void onResponse(HttpResponse<CygjEntity> response) throws IOException {
                // Only HTTP 200 fills the list; other codes and network failures leave the screen
                // as it was and show no message.
                if (response.response.code() == 200) {
                    cygjListAdaptert = new CygjListAdaptert(CygjActivity.this, response.result.data);
                    listView.setAdapter(cygjListAdaptert);

                    // The empty image appears only for a non-null list of size 0; a null data list
                    // takes the else branch and shows an empty ListView.
                    if(response.result.data!=null&&response.result.data.size()==0){
                        empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }else{
                        empty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }

                }


            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: the tapped position replaces the previous one and the list
                // redraws its icons.
                cygjListAdaptert.updateUI(position);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned until a row is picked; without one the user gets a toast and
                // the screen stays open.
                if(cygjListAdaptert!=null&&cygjListAdaptert.getSelectedObject()!=null){
                    String content = cygjListAdaptert.getSelectedObject().content;
                    Intent intent = new Intent();
                    intent.putExtra("str",content);
                    setResult(1,intent);
                    finish();
                }else {
                    AlertToast("请选择内容");
                    return;
                }
            }
        });
    }

    public class CygjListAdaptert extends BaseListAdapter<CygjEntity.Data> {

        public CygjListAdaptert(Context mContext, List<CygjEntity.Data> mDatas) {
            super(mContext, mDatas);
        }

        /**
         * Returns the row at mPosition, or null when nothing is picked (mPosition below 0) or when
         * the list is null or empty.
         */
        public CygjEntity.Data getSelectedObject(){
            if(mPosition>=0&&mDatas!=null&&mDatas.size()!=0){
                return mDatas.get(mPosition);
            }
            return null;
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<CygjEntity.Data> mDatas) {
            // A new data set clears the selection so an old index cannot point into the new list.
            mPosition = -1;
            super.setDataSource(mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a new row is inflated and its views are injected into a
            // ViewHolder kept as the tag, while a reused row just reads that tag back.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cygj, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CygjEntity.Data data = mDatas.get(position);
            viewHolder.txt.setText(data.content);

            // The selected row gets the dh icon and every other row gets ndh, so after each redraw
            // only one row looks picked.
            if(position == mPosition){
                viewHolder.sl.setImageResource(R.mipmap.dh);
            }else{
                viewHolder.sl.setImageResource(R.mipmap.ndh);
            }

            return convertView;
        }

        class ViewHolder {

            @ViewInject(R.id.sl)
            ImageView sl;

            @ViewInject(R.id.txt)
            TextView txt;

            @ViewInject(R.id.line1)
            LinearLayout line1;

        }
    }
}
