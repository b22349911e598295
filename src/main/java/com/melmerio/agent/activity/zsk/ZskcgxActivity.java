/*
 * Lists the user's saved drafts in one category, paging through helpRequest.getHelpList and
 * appending each page to mCurList behind a single ListAdapter. The category is "knowledge" when
 * the "index" extra is non-empty and "question" otherwise. Each row can delete a draft, publish it
 * or open ZskBjActivity to edit it; a successful delete or publish, and any return from editing,
 * reloads from page 1. The fields page, curPager and totalPager are shared by the pull-up callback
 * and the list callback and keep paging in step with the server.
 */
package com.melmerio.agent.activity.zsk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.zsk.param.ZskParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ZskListEntity;
import com.melmerio.agent.http.HelpRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.MyPullUpListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ZskcgxActivity extends BaseActivity {
    @ViewInject(R.id.list)
    private MyPullUpListView listView;
    @ViewInject(R.id.empty)
    private ImageView empty;

    /**
     * Total page count from the last successful response; it stays 0 until then, so reaching the
     * bottom before the first load finishes just shows the finished footer.
     */
    private int totalPager;

    /**
     * page is the page getList requests, while curPager holds the page the server last confirmed;
     * both start at 1.
     */
    private int page = 1;
    private int curPager = 1;
    private List<ZskListEntity.Data> mCurList = new ArrayList<ZskListEntity.Data>();
    private ListAdapter mCurAdapter;
    private HelpRequest helpRequest;
    private ZskParam zskParam;
    /**
     * Passed on to the edit screen unchanged, so it receives the same extra that chose the
     * category here.
     */
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsk_cgx);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("草稿箱");
        zskParam = new ZskParam();
        index=getIntent().getStringExtra("index");
        if (!TextUtils.isEmpty(index)){
            zskParam.category="knowledge";
        }else {
            zskParam.category="question";
        }

        helpRequest = new HelpRequest(mContext);
        getList();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the one used to open the edit screen; the list reloads from page 1
        // whatever the result code is.
        if (requestCode == 10) {
            page = 1;
            getList();
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();


        listView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {

            @Override
            public void scrollBottomState() {
                // The next page is fetched only while the last loaded page is below the total. For
                // example, after a response with currentPage 2 and totalPages 3, a scroll requests
                // page 3; once that arrives, 3 >= 3 and the footer shows as finished.
                if (curPager >= totalPager) {
                    listView.setFinishFooter();
                    return;
                }
                listView.setResetFooter();
                page++;
                getList();
            }
        });

    }

    private void getList() {
        showProgressDialog();

        // Every request asks for drafts with status "saved" in the category chosen in init, on the
        // current page.
        zskParam.page = "" + page;
        zskParam.status = "saved";
        helpRequest.getHelpList(zskParam, ZskListEntity.class, new OkHttpCallback<ZskListEntity>() {
            @Override
            public void onResponse(HttpResponse<ZskListEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    curPager = response.result.meta.pagination.currentPage;
                    totalPager = response.result.meta.pagination.totalPages;
                    // Page 1 replaces the list and later pages are appended; a null data array
                    // adds nothing but still updates the page counters.
                    if (page == 1)
                        mCurList.clear();
                    if (response.result.data != null)
                        mCurList.addAll(response.result.data);
                    // When nothing is loaded at all, the empty image takes the place of the list.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        return;
                    }

                    empty.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // The adapter is created once over mCurList; later loads pass the same list
                    // back through setDataSource.
                    if (mCurAdapter == null) {
                        mCurAdapter = new ListAdapter(mContext, mCurList);
                        listView.setAdapter(mCurAdapter);
                        return;
                    }

                    mCurAdapter.setDataSource(mCurList);

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // On failure page falls back to the last loaded page, so the next scroll retries
                // it: a failed request for page 3 after page 2 loaded sets page to 2, and the next
                // scroll asks for 3 again.
                page = curPager;
            }
        });
    }

    /**
     * Deletes one draft by id; the server message is shown for any HTTP 200, but the list reloads
     * from page 1 only when the body code is 1000.
     */
    private void deleteZsk(String id) {
        showProgressDialog();
        helpRequest.deleteZsk(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        page = 1;
                        getList();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Publishes one draft by id with the same handling as deleteZsk: the message on HTTP 200, and
     * a reload from page 1 on body code 1000.
     */
    private void fbZsk(String id) {
        showProgressDialog();
        helpRequest.fbZsk(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {

                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        page = 1;
                        getList();
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }


    /**
     * Rows of draft titles with their created_at value; updateUI records the chosen position and
     * redraws every row.
     */
    class ListAdapter extends BaseListAdapter<ZskListEntity.Data> {
        ViewHolder viewHolder;

        public ListAdapter(Context context, List<ZskListEntity.Data> dataSource) {
            super(context, dataSource);

        }

        @Override
        public void updateUI(int position) {
            this.mPosition = position;
            notifyDataSetChanged();

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zsk_fb, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.name.setText(mDatas.get(position).title);
            viewHolder.time.setText("最后保存时间："+mDatas.get(position).created_at);


            // The click handlers read mDatas at click time by row position, so they act on
            // whatever item holds that position when clicked.
            viewHolder.sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteZsk(mDatas.get(position).id);
                }
            });

            viewHolder.fb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fbZsk(mDatas.get(position).id);
                }
            });

            viewHolder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZskBjActivity.class);
                    intent.putExtra("id", mDatas.get(position).id);
                    intent.putExtra("index",index);
                    ZskcgxActivity.this.startActivityForResult(intent, 10);
                }
            });


            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.name)
            private TextView name;
            @ViewInject(R.id.time)
            private TextView time;
            @ViewInject(R.id.bj)
            private TextView bj;
            @ViewInject(R.id.fb)
            private TextView fb;
            @ViewInject(R.id.sc)
            private TextView sc;

        }
    }
}
