/*
 * Lets the user pick one contract record from a server-side search and hands its uuid back to the
 * calling screen. init reads the "type" extra, builds the request object and loads once with an
 * empty keyword. Each non-empty edit of the search box reloads with that text. Each response with
 * status 200 and non-null data installs a fresh AlterAdapter, which clears any earlier mark.
 * Tapping a row returns its uuid at once; the right button returns the marked row or shows a
 * toast.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BargainNumEntity;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.ClearEditText;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class SearchBargainNumActivity extends BaseActivity {
    @ViewInject(R.id.search)
    private ClearEditText search;
    @ViewInject(R.id.list)
    private ListView list;

    /**
     * Created in init with the activity context; getBargain dereferences it, so no load may start
     * before init has run.
     */
    private BarginRequest barginRequest;
    /**
     * Starts empty, so the first load from init sends an empty keyword; after that it only ever
     * holds non-empty search text.
     */
    private String keyword = "";

    /**
     * Read once from the launching intent and sent unchanged with every search; it is null when
     * the caller passes no "type" extra.
     */
    private String type;
    /**
     * Null until the first accepted response and replaced by each later one, so getSelectId on a
     * new adapter returns null until a row is marked.
     */
    private AlterAdapter alterAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bargainnum);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("查找合同");
        right.setText("确定");
        right.setVisibility(View.VISIBLE);
        barginRequest = new BarginRequest(mContext);
        type = getIntent().getStringExtra("type");
        getBargain();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new adapter has mPosition -1, so getSelectId is null and the toast is shown
                // instead of finishing.
                if (alterAdapter != null && alterAdapter.getSelectId() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("id", alterAdapter.getSelectId());
                    setResult(1, intent);
                    finish();
                } else {
                    AlertToast("请选择");
                }
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box is ignored: keyword keeps its last non-empty value and the list is
                // not reloaded.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                keyword = s.toString();
                getBargain();
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is marked before reading the id, so getSelectId returns this row's uuid;
                // alterAdapter is set here because rows exist only after setAdapter.
                alterAdapter.updatep(position);

                Intent intent = new Intent();
                intent.putExtra("id", alterAdapter.getSelectId());
                setResult(1, intent);
                finish();
            }
        });
    }

    /**
     * Sends the current type and keyword; each call is a separate request, so the list ends up
     * showing whichever accepted response arrives last.
     */
    private void getBargain() {
        barginRequest.getBargainnum(type, keyword, BargainNumEntity.class, new OkHttpCallback<BargainNumEntity>() {
            // On a failed request the current list and its mark stay as they were.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BargainNumEntity> response) throws IOException {
                // Any other status, or a null data list, leaves the current adapter in place.
                if (response.response.code() == 200) {
                    if (response.result.data != null) {
                        alterAdapter = new AlterAdapter(response.result.data, SearchBargainNumActivity.this);
                        list.setAdapter(alterAdapter);
                    }
                }
            }
        });
    }

    //在一个页面中可以有多个adapter类的实现类同时存在。
    public class AlterAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * -1 means no row is marked; otherwise it is an index into mDates.
         */
        private int mPosition=-1;//记录点击的item

        /**
         * Maps the marked index to that row's uuid, e.g. mPosition 2 returns mDates.get(2).uuid.
         */
        public String getSelectId(){
            if (mPosition == -1)
                return null;
            else
                return mDates.get(mPosition).uuid;
        }

        /**
         * notifyDataSetChanged makes the list call getView again, which recolours the marked row.
         */
        public void updatep(int  position){
            mPosition=position;
            notifyDataSetChanged();//adapter需要在某些情况下进行数据的更新，方法notifyDataSetChanged()就是用于数据更新的方法。
        }

        /**
         * Holds the list passed in by reference; getCount, getItem and getView all index into it.
         */
        private List<BargainNumEntity.Data> mDates;
        public AlterAdapter(Context context){
            this.mContext = context;
        }
        public AlterAdapter(List<BargainNumEntity.Data> dates, Context context) {
            this.mDates = dates;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mDates.size();
        }

        @Override
        public Object getItem(int position) {
            return mDates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
//            convertView为null的时候初始化convertView
            ViewHolder holder;
            // A recycled row view already carries its holder as its tag, so it is reused without
            // inflating or looking up views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_sbarginnum, null);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The three text views show the record's type, uuid and status.
            holder.type.setText(mDates.get(position).type);
            holder.shuxing.setText(mDates.get(position).uuid);
            holder.type1.setText(mDates.get(position).status);

            // Both branches are needed because a recycled view keeps the background of the row it
            // showed before.
            if(mPosition==position){//下标相同则表达选中此item进行UI的更新
                holder.line.setBackgroundColor(getResources().getColor(R.color.gray));
            }else{
                holder.line.setBackgroundColor(getResources().getColor(R.color.white));
            }

            return convertView;
        }
        /**
         * Caches the four child views of one row so getView looks them up only when a row is first
         * inflated.
         */
        public class ViewHolder{
            public TextView type;
            public TextView shuxing;
            public TextView type1;
            public LinearLayout line;

            public ViewHolder(View v) {
                type = (TextView) v.findViewById(R.id.type);
                shuxing = (TextView) v.findViewById(R.id.shuxing);
                type1 = (TextView) v.findViewById(R.id.type1);
                line = (LinearLayout) v.findViewById(R.id.line);
            }
        }
    }
}
