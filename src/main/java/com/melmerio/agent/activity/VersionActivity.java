/*
 * Shows a paged list of release entries and opens a detail screen for the tapped one. getVersion
 * asks for page currentpage. A successful first page replaces mCurlist, later pages append to it,
 * and total stores the server's entry count. Scrolling to the bottom fetches the next page until
 * mCurlist holds total items. A failed fetch steps the page counter back so that page is requested
 * again, and the adapter shares the mCurlist instance, so it shows whatever has been loaded.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.VersionEntity;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.MyPullUpListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class VersionActivity extends BaseActivity {


    @ViewInject(R.id.list)
    private MyPullUpListView list;

    private CommonRequest commonRequest;
    /**
     * 1-based number of the most recently requested page; it is raised before each fetch and
     * lowered again only in onFailure.
     */
    private int currentpage = 1;
    /**
     * Entry count from the last successful response; it stays 0 until one arrives.
     */
    private int total = 0;

    /**
     * One list shared with the adapter by reference; only the response callback changes it.
     */
    private List<VersionEntity.Item> mCurlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
    }

    @Override
    public void init() {
        super.init();

        setTitleText("版本说明");
        commonRequest = new CommonRequest(mContext);
        getVersion();
    }

    private void getVersion() {
        commonRequest.getVersion(currentpage, VersionEntity.class, new OkHttpCallback<VersionEntity>() {
            @Override
            public void onResponse(HttpResponse<VersionEntity> response) throws IOException {
                // Only an HTTP 200 updates anything; other codes leave the list, total and page
                // counter unchanged.
                if (response.response.code() == 200) {
                    // Page 1 clears the list first so a reload does not duplicate entries; later
                    // pages append, so two pages of 10 give 20 items.
                    if (currentpage == 1) {
                        mCurlist.clear();
                        mCurlist.addAll(response.result.items);
                    } else {
                        mCurlist.addAll(response.result.items);
                    }
                    total = response.result.total;
                    // The adapter is created on the first successful response. After that,
                    // setDataSource gets the same list it already holds, which mainly triggers
                    // notifyDataSetChanged.
                    if (versionAdapter == null) {
                        versionAdapter = new VersionAdapter(VersionActivity.this, mCurlist);
                        list.setAdapter(versionAdapter);
                    } else {
                        versionAdapter.setDataSource(mCurlist);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Undoes the increment from scrollBottomState so the next bottom scroll asks for
                // the same page again; page 1 is never lowered.
                if (currentpage > 1) {
                    currentpage--;
                }
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        list.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState () {
                // With total 25 and 20 items loaded, 20 < 25, so page 2 is requested; at 25 items
                // the finish footer is shown instead. Before any response total is 0, so a bottom
                // scroll at that point shows the finish footer without fetching.
                if (mCurlist.size() >= total) {
                    list.setFinishFooter();
                } else {
                    list.setResetFooter();
                    currentpage++;
                    getVersion();
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id){
                Intent intent = new Intent(VersionActivity.this, VersionDetailActivity.class);
                // Passes the tapped entry's id as the "id" extra that VersionDetailActivity reads.
                intent.putExtra("id", mCurlist.get(position).id);
                startActivity(intent);
            }
        });
    }

    /**
     * Keeps the first 10 characters of a string that has 11 or more, so a 19-character timestamp
     * becomes its first 10 characters. Shorter strings pass through unchanged, and null or empty
     * gives an empty string.
     */
    private String initTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.length() >= 11) {
            return time.substring(0, 10);
        }
        return time;
    }


    private VersionAdapter versionAdapter;

    /**
     * Adapter over the shared entry list; a null list counts as empty in getCount.
     */
    public class VersionAdapter extends BaseAdapter {

        private Context context;
        private List<VersionEntity.Item> list;

        public VersionAdapter(Context context, List<VersionEntity.Item> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            }

            return list.size();
        }

        public void setDataSource(List<VersionEntity.Item> data) {
            // Null input becomes a new empty list, so getCount and getView see a non-null list
            // after this call.
            if (data != null) {
                list = data;
            } else {
                list = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is only the position, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A row is inflated only when no recycled view is offered. Its three TextViews are
            // cached in a ViewHolder tag so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_version, null);
                holder.top = (TextView) convertView.findViewById(R.id.top);
                holder.bottom = (TextView) convertView.findViewById(R.id.bottom);
                holder.data = (TextView) convertView.findViewById(R.id.data);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.top.setText("当前版本：" + list.get(position).tag);
            holder.bottom.setText("发布于：" + initTime(list.get(position).created_at));
            // An empty or null title falls back to a fixed label so the row is never blank.
            if (!TextUtils.isEmpty(list.get(position).title)) {
                holder.data.setText(list.get(position).title);
            } else {
                holder.data.setText("系统更新");

            }
            return convertView;
        }

        class ViewHolder {
            private TextView top;
            private TextView bottom;
            private TextView data;
        }
    }
}
