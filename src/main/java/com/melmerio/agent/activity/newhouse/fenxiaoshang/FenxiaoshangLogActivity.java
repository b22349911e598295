/*
 * Shows a paged operation log for the record whose id arrives in the launching Intent. init reads
 * the extras, shows the title-bar right button only when the passed BbDetail.Data has if_new_look
 * set, and loads page 1. Reaching the list bottom asks for the next page. Each response is
 * appended to mCurList, which the single LogAdapter also holds. A failed or non-200 later page
 * rolls curPager back so the same page is asked for again. Coming back from
 * NewHouseAddLookActivity with result code 1 reloads from page 1.
 */
package com.melmerio.agent.activity.newhouse.fenxiaoshang;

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

public class FenxiaoshangLogActivity extends BaseActivity {
    @ViewInject(R.id.list)
    private MyPullUpListView2 list;
    @ViewInject(R.id.lempty)
    private LinearLayout lempty;

    private String id;
    private NewHouseRequest newHouseRequest;
    /**
     * Last page response received; null until the first one succeeds. Its data list decides
     * whether bottom scrolling can advance.
     */
    private FxsLogEntity fenxiaoshangListEntity;

    /**
     * Shared page counter. Scrolling raises it before the request, a failed later page lowers it
     * again, and onResponse uses it to decide whether to clear the list.
     */
    private int curPager = 1;
    private LogAdapter logAdapter;
    private List<FxsLogEntity.Data> mCurList = new ArrayList<FxsLogEntity.Data>();
    private BbDetail.Data data;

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
        // Without the serialized data extra the right button keeps its layout visibility, and a
        // click then sends a null data extra.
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
            public void onClick(View view) {
                Intent intent = new Intent(FenxiaoshangLogActivity.this, NewHouseAddLookActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("index", "1");
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
            }
        });
        list.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Before any response has arrived there is no known end, so scrolling to the
                // bottom requests nothing.
                if (fenxiaoshangListEntity == null) {
                    return;
                }
                // An empty last page marks the end. The footer is finished and curPager is not
                // advanced, so later scrolls never ask past it.
                if (fenxiaoshangListEntity.data == null || fenxiaoshangListEntity.data.size() == 0) {
                    list.setFinishFooter();
                    return;
                }
                curPager++;
                list.setResetFooter();
                getList(curPager);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            // Resetting curPager first makes onResponse clear the old rows before the fresh page 1
            // is added.
            curPager = 1;
            getList(1);
        }
    }

    private void getList(final int page) {
        showProgressDialog();
        newHouseRequest.getFxsLog(id, page, FxsLogEntity.class, new OkHttpCallback<FxsLogEntity>() {
            @Override
            public void onResponse(final HttpResponse<FxsLogEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // Clearing follows curPager rather than page. After a reload, page 1 replaces
                    // the rows; a later page appends to them.
                    if (curPager == 1) {
                        mCurList.clear();
                        list.setState(0);
                    }
                    fenxiaoshangListEntity = response.result;
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }
                    // The empty view shows only when no rows have been collected across all pages,
                    // not when just the latest page is empty.
                    if (mCurList.size() == 0) {
                        list.setVisibility(View.GONE);
                        lempty.setVisibility(View.VISIBLE);
                    } else {
                        list.setVisibility(View.VISIBLE);
                        lempty.setVisibility(View.GONE);
                        // The adapter is built once, on the first non-empty result. Later results
                        // hand the same growing list back through setDataSource.
                        if (logAdapter == null) {
                            logAdapter = new LogAdapter(mContext, mCurList);
                            list.setAdapter(logAdapter);
                        } else {
                            logAdapter.setDataSource(mCurList);
                        }
                        //加载完全部数据时
                        if (response.result.data == null || response.result.data.size() == 0) {
                            list.setFinishFooter();
                        } else {
                            list.setResetFooter();
                        }
                    }
                } else if (page > 1 && curPager == page) {
                    curPager--;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The progress dialog is closed and a failed later page is stepped back so it is
                // requested again. mCurList is left as it is.
                hideProgressDialog();
                if (page > 1 && curPager == page) {
                    curPager--;
                }

            }
        });
    }

    class LogAdapter extends BaseListAdapter<FxsLogEntity.Data> {
        class ViewHolder {
            @ViewInject(R.id.line1)
            View line1;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.content)
            TextView content;
        }

        /**
         * One holder field is reassigned on every getView call, so it is valid only during that
         * call.
         */
        ViewHolder viewHolder;

        public LogAdapter(Context context, List<FxsLogEntity.Data> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_fxslog, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            FxsLogEntity.Data data = mDatas.get(position);
            // The first row hides its top connector; INVISIBLE still keeps the space it takes.
            if (position == 0) {
                viewHolder.line1.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line1.setVisibility(View.VISIBLE);
            }
            // Agent and content are joined with no separator, and created_at is shown unchanged.
            viewHolder.content.setText(mDatas.get(position).agent + mDatas.get(position).content);
            viewHolder.time.setText(mDatas.get(position).created_at);
            return convertView;
        }

        private String initDate(String s) {
            if (!TextUtils.isEmpty(s) && s.length() > 10) {
                return s.substring(0, 10);
            } else {
                return s;
            }
        }
    }
}
