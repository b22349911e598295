/*
 * Shows the reminders attached to one listing as a paged list loaded from the server. init builds
 * a RemindHouseParam with relation_type "sources" and the listing id from the "id" extra, then
 * posts a refresh so the first page is requested on open. Pull-to-refresh sets mPage back to 1,
 * and reaching the list bottom advances mPage only while nextPageUrl is non-empty. Both paths go
 * through getRemindList, whose callback replaces the rows on page 1, appends them on later pages
 * and switches between the list and the empty image. Tapping a row opens RemindDetailActivity with
 * that row's fields as extras.
 */
package com.melmerio.agent.activity.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.RemindHouseBeanList;
import com.melmerio.agent.entity.RemindHouseParam;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//房源提醒列表
public class RemindHouseActivity extends BaseActivity {

    /**
     * Page number sent with each request; refresh sets it to 1, a bottom scroll increments it, and
     * a failed later page decrements it so it stays on the last page that loaded.
     */
    private int mPage = 1;
    @ViewInject(R.id.list_layout)
    MyPullUpListView myPullUpListView;
    @ViewInject(R.id.swipeRefreshLayout)
    PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.empty)
    ImageView empty;

    /**
     * Copied from each successful response; null or empty means there is no further page, which
     * the bottom-scroll callback checks before requesting more.
     */
    private String nextPageUrl;
    RemindListAdapter remindListAdapter;


    /**
     * Rows shared by the adapter and the click handler; a page-1 response reassigns this
     * reference, so clicks always index the list the latest response built.
     */
    private List<RemindHouseBeanList.Data> datas=new ArrayList<>();



    private String houseid;// 房源id

    /**
     * Filter sent with every page request; it is built once in init and not changed afterwards.
     */
    private RemindHouseParam remindHouseParam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_house);
    }

    private TrackRequest trackRequest;

    @Override
    public void init() {
        super.init();
        setTitleText("房源提醒");
        remindHouseParam = new RemindHouseParam();
        remindHouseParam.relation_type = "sources";
        // The listing id comes in under the "id" extra and becomes the filter's relation_id.
        houseid = getIntent().getStringExtra("id");
        remindHouseParam.relation_id =houseid;
        trackRequest = new TrackRequest(mContext);

        // The pull gesture is read from the list view; the response handler swaps this to the
        // empty image when there are no rows, so pulling still works over the empty state.
        swipeRefreshLayout.setRefreshView(myPullUpListView);
        // Posted so the refresh runs on a later pass of the main thread's queue, after init has
        // returned.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();//刚开始进入界面时自动显示正在刷新 并请求数据
            }
        });

    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//刷新时触发 从第一页重新加载

                mPage=1;
                getRemindList();
            }
        });


        myPullUpListView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Footer changes and the next request run in a posted task rather than inside the
                // scroll callback.
                myPullUpListView.post(new Runnable() {
                    @Override
                    public void run() {
                        if(TextUtils.isEmpty(nextPageUrl)){//没有下一页了 提示已经到底
                            myPullUpListView.setFinishFooter();
                        }else {				//有下一页 加载数据
                            // Example: with page 2 loaded and a non-empty nextPageUrl, mPage
                            // becomes 3 before the request; if it fails, onFailure puts it back to
                            // 2.
                            mPage++;
                            myPullUpListView.setResetFooter();
                            getRemindList();
                        }
                    }
                });
            }
        });

        myPullUpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(RemindHouseActivity.this,RemindDetailActivity.class)
                        .putExtra("person",datas.get(i).agent_title)
                        .putExtra("ctime",datas.get(i).created_at)
                        .putExtra("ttime",datas.get(i).due_at)
                        .putStringArrayListExtra("scope",(ArrayList<String>)datas.get(i).remind_scopes_alias)
                        .putExtra("content",datas.get(i).description)
                );
            }
        });

    }

    private void getRemindList(){
        trackRequest.getHouseRemindList(mPage, remindHouseParam, RemindHouseBeanList.class, new OkHttpCallback<RemindHouseBeanList>() {
            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                // Only later pages are rolled back; a failed first page leaves mPage at 1, so the
                // next refresh asks for page 1 again.
                if (mPage > 1) {
                    mPage--;
                }
                myPullUpListView.removefooterView();
                // The exception text is shown only when it equals the offline message; any other
                // failure shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }

            @Override
            public void onResponse(HttpResponse<RemindHouseBeanList> response) throws IOException {
                swipeRefreshLayout.refreshFinish();
                // On a non-200 code only the spinner stops: mPage, nextPageUrl and the rows keep
                // their values.
                if (response.response.code() == 200) {
                    RemindHouseBeanList body = response.result;
                    // Saved before the rows are merged, so the next bottom scroll knows whether
                    // another page exists.
                    nextPageUrl = body.next_page_url;
                    if(mPage == 1){
                        // Page 1 swaps in the response's list instead of clearing the old one,
                        // which is why the adapter is handed datas again below.
                        datas = body.data;
                    }else {
                        datas.addAll(body.data);
                    }
                    // A null list on page 1 takes the else branch and shows the empty image, the
                    // same as an empty list.
                    if (datas != null) {
                        if(datas.size()==0){
                            empty.setVisibility(View.VISIBLE);
                            myPullUpListView.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshView(empty);
                        }else{
                            empty.setVisibility(View.GONE);
                            myPullUpListView.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshView(myPullUpListView);
                            // The adapter is created on the first non-empty result; later results
                            // pass the current list to it through setDataSource.
                            if (remindListAdapter == null) {
                                remindListAdapter = new RemindListAdapter(RemindHouseActivity.this, datas);
                                myPullUpListView.setAdapter(remindListAdapter);
                            } else {
                                remindListAdapter.setDataSource(datas);
                            }
                        }


                    } else {
                        empty.setVisibility(View.VISIBLE);
                        myPullUpListView.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    }

                }
            }
        });
    }



    /**
     * Renders each reminder as the agent's name, its creation time and its description; updateUI
     * does nothing here.
     */
    public class RemindListAdapter extends BaseListAdapter<RemindHouseBeanList.Data> {

        public RemindListAdapter(Context context, List<RemindHouseBeanList.Data> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_remind_house, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RemindHouseBeanList.Data entity = mDatas.get(position);
            // A reminder without an agent gets a blank name, so a recycled row does not keep the
            // previous row's name.
            if (entity.agent!=null) {
                viewHolder.person.setText(entity.agent.name);
            } else {
                viewHolder.person.setText("");
            }

            viewHolder.time.setText(entity.created_at);

            viewHolder.detail.setText(entity.description);
            // The list shows at most two lines of the description; the full text goes to the
            // detail screen when the row is tapped.
            viewHolder.detail.setMaxLines(2);
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_person)
            TextView person;
            @ViewInject(R.id.txt_time)
            TextView time;
            @ViewInject(R.id.txt_detail)
            TextView detail;
        }

    }




}
