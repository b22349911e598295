/*
 * Lists a deal's operation log page by page: more rows load when the pull-up list reaches the
 * bottom, and an empty view shows when there are none. init reads the deal id and an optional
 * BbDetail.Data from the intent, and that data decides whether the top-right button is visible.
 * The button opens NewHouseAddLookActivity, and a result of 1 reloads from page 1. getList fetches
 * one page and appends it to mCurList, the list the adapter shares, rolling curPager back on
 * failure.
 */
package com.melmerio.agent.activity.newhouse.chengjiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.newhouse.NewHouseAddLookActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BbDetail;
import com.melmerio.agent.entity.FxsLogEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.MyPullUpListView2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/***
 * 成交操作日志
 */
public class ChengjiaoLogActivity extends BaseActivity{
    @ViewInject(R.id.list)
    private MyPullUpListView2 list;
    private LogAdapter logAdapter;
    @ViewInject(R.id.lempty)
    private LinearLayout lempty;

    private int curPager = 1;
    private List<FxsLogEntity.Data> mCurList = new ArrayList<FxsLogEntity.Data>();
    private FxsLogEntity fenxiaoshangListEntity;
    private String id;
    private BbDetail.Data data;
    private NewHouseRequest newHouseRequest;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_fxslog);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("操作日志");
        newHouseRequest = new NewHouseRequest(mContext);
        id = getIntent().getStringExtra("id");
        data = (BbDetail.Data) getIntent().getSerializableExtra("data");
        // When no data extra is passed, the button keeps whatever visibility the layout gives it.
        if (data != null) {
            if (data.if_new_look) {
                right.setVisibility(View.VISIBLE);
            } else {
                right.setVisibility(View.GONE);
            }
        }

        getList(curPager);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChengjiaoLogActivity.this, NewHouseAddLookActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("index", "1");
                ChengjiaoLogActivity.this.startActivityForResult(intent, 1);
            }
        });
        list.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {

            @Override
            public void scrollBottomState() {
                // Stops paging when the previous response was missing or empty; otherwise curPager
                // is advanced before the request, so a failed request has to decrement it again.
                if (fenxiaoshangListEntity == null || fenxiaoshangListEntity.data == null
                        || fenxiaoshangListEntity.data.size() == 0) {
                    list.setFinishFooter();
                    return;
                }
                curPager += 1;
                list.setResetFooter();
                getList(curPager);
            }
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the request-code-1 launch of NewHouseAddLookActivity triggers a
        // reload.
        if (requestCode == 1 && resultCode == 1) {
            // reload from the first page so the list is cleared
            curPager = 1;
            getList(1);
        }
    }
    
    private void getList(int pager) {
        showProgressDialog();
        newHouseRequest.getCjLog(id, pager, FxsLogEntity.class, new OkHttpCallback<FxsLogEntity>() {
            
            @Override
            public void onResponse(HttpResponse<FxsLogEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // Tests the curPager field, not the pager argument, to decide whether this is
                    // a first page; page 1 clears the accumulated rows before new ones are
                    // appended.
                    if (curPager == 1) {
                        mCurList.clear();
                        list.setState(0);
                    }
                    fenxiaoshangListEntity = response.result;
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }
                    // The empty view depends on the accumulated list, not on this page, so an
                    // empty later page keeps earlier rows on screen.
                    if (mCurList.size() == 0) {
                        list.setVisibility(View.GONE);
                        lempty.setVisibility(View.VISIBLE);
                    } else {
                        list.setVisibility(View.VISIBLE);
                        lempty.setVisibility(View.GONE);
                        // The adapter is built once around mCurList; later pages hand the same
                        // list back through setDataSource.
                        if (logAdapter == null) {
                            logAdapter = new LogAdapter(mContext, mCurList);
                            list.setAdapter(logAdapter);
                        } else {
                            logAdapter.setDataSource(mCurList);
                        }
                        // A page that returned no rows means there is nothing more to load, so the
                        // footer is marked finished.
                        if (response.result.data == null || response.result.data.size() == 0) {
                            list.setFinishFooter();
                        } else {
                            list.setResetFooter();
                        }
                    }
                } else {
                    AlertToast("获取数据失败");
                    // Undoes the advance made in scrollBottomState so the next scroll retries the
                    // same page: failing on page 3 leaves curPager at 2, and the next scroll asks
                    // for 3 again. Page 1 is never decremented.
                    if (curPager > 1) {
                        curPager -= 1;
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("获取数据失败");
                if (curPager > 1) {
                    curPager -= 1;
                }
            }
        });
    }

    class LogAdapter extends BaseListAdapter<FxsLogEntity.Data> {
        ViewHolder viewHolder;

        public LogAdapter(Context context, List<FxsLogEntity.Data> mDatas) {
            super(context, mDatas);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view gets a ViewHolder filled by xUtils injection and
            // stored as its tag, and a reused view gets the holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_fxslog, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            FxsLogEntity.Data data = mDatas.get(position);
            // line1 is made invisible only on the first row; INVISIBLE still reserves its space in
            // the layout.
            if (position == 0) {
                viewHolder.line1.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line1.setVisibility(View.VISIBLE);
            }

            viewHolder.content.setText(mDatas.get(position).content);
            viewHolder.time.setText(mDatas.get(position).created_at);
            return convertView;
        }

        /**
         * Keeps only the first 10 characters of a longer value, so a 19-character timestamp
         * becomes its 10-character prefix; null, empty or shorter values come back unchanged.
         */
        private String initDate(String value) {
            if (TextUtils.isEmpty(value))
                return value;
            if (value.length() > 10) {
                return value.substring(0, 10);
            }
            return value;
        }

        class ViewHolder {
            @ViewInject(R.id.line1)
            View line1;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.content)
            TextView content;
        }
    }
}
