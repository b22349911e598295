/*
 * Lists the follow-up records of the contract whose id comes from the host activity's Intent, with
 * pull-to-refresh and loading at the bottom. getTrackList(page) fetches one page. Its callback
 * stores the server's current_page and next_page_url, clears trackList when that page is 1,
 * appends the rows, and swaps between the empty image and the list. onRefresh and fistRefresh
 * reload page 1 after a short delay. Bottom scrolling loads currentPage + 1 until next_page_url is
 * empty. A new-entry screen that returns result code 2 triggers a reload, and tapping a row opens
 * its detail screen with the record's fields.
 */
package com.melmerio.agent.activity.newhouse.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.bargain.BargainTrackActivity;
import com.melmerio.agent.activity.bargain.BargainTrackDetailActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BargainTrackListBean;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HtgjFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, SwipeMenuListView.MyPullUpListViewCallBack {

    @ViewInject(R.id.listview)
    private SwipeMenuListView listview;

    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;

    private LogAdapter myTrackListAdapter;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.lrgj)
    private  TextView lrgj;
    boolean stepsOpen = true;
    private final static int APPLYTRANSFER = 100;
    private List<BargainTrackListBean.DataBean> trackList = new ArrayList<>();
    private TrackRequest mTrackRequest;
    /**
     * Taken from the last response's current_page, not from the page that was requested.
     */
    private int currentPage;
    /**
     * Empty or null means the last loaded page was the final one.
     */
    private String nextPageUrl;
    private  String id;
    private LogAdapter htgjListAdapter;
    /**
     * Static, so one flag is shared by every instance of this fragment; setBackRefresh clears it
     * and OnBackRefresh reads it.
     */
    private static boolean isOnBackRefresh = false;

    private boolean mRefreshed = false; //数据是否更新过

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_htgj, container, false);
        x.view().inject(this,view);
        return view;
    }

    @Override
    protected void init() {
        super.init();
        id = getActivity().getIntent().getStringExtra("id");
        swipeRefreshLayout.setRefreshView(listview);
    }

    /**
     * Posts a page-1 load 2 ms later on a Handler bound to the calling thread's Looper, so the
     * load runs after the current message finishes.
     */
    public void fistRefresh(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getTrackList(1);
            }
        }, 2);
    }

    @Override
    protected void registerEvents() {
        super.registerEvents();
        lrgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("bargain_id", id);
                bundle.putString("tag", "1");
                bundle.putString("trace_type", "手动录入");
                Intent intent = new Intent(getContext(),
                        BargainTrackActivity.class);
                intent.putExtras(bundle);
                // Request code 1 pairs with onActivityResult, which reloads only when this screen
                // returns result code 2.
                startActivityForResult(intent, 1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.initBottomView();
        listview.setMyPullUpListViewCallBack(this);
        mTrackRequest = new TrackRequest(getContext());
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The tapped position is used directly as the trackList index. Each record is put
                // into the bundle as a Parcelable, and its fields are also put in separately.
                bundle.putParcelable("houseInfo", (Parcelable) trackList.get(i));

                bundle.putParcelable("source", trackList.get(i).getSource());
                bundle.putString("client", trackList.get(i).getClient_id());
                bundle.putString("house", trackList.get(i).getSource_id());
                bundle.putString("type", trackList.get(i).getTrace_type());
                bundle.putString("bz", trackList.get(i).getDescription());
                // The img and client keys are added only when those values are non-null, so the
                // detail screen finds them absent otherwise.
                if(trackList.get(i).getImage_url() != null){
                    bundle.putParcelableArrayList("img", (ArrayList) trackList.get(i).getImage_url());
                }
                if (trackList.get(i).getClient() != null) {
                    bundle.putString("clientName", trackList.get(i).getClient().getName());
                    bundle.putString("clientType", trackList.get(i).getClient().getType());
                    bundle.putString("clientId", trackList.get(i).getClient().getId());
                }
                Intent intent = new Intent(getContext(),
                        BargainTrackDetailActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            }
        });
    }
    private void getTrackList(int page){
        swipeRefreshLayout.getState();
        mTrackRequest.getBargainTrackList(id, page, BargainTrackListBean.class,new OkHttpCallback<BargainTrackListBean>() {
            @Override
            public void onResponse(HttpResponse<BargainTrackListBean> response){
                // The refresh indicator is stopped first, so it ends whatever the reply turns out
                // to be.
                swipeRefreshLayout.refreshFinish();
                // 过滤错误
                if (!OkHttpUtil.checkCode(response.result, getContext())) return;
                if (response.response.code() == 200) {
                    currentPage = response.result.getCurrent_page();
                    nextPageUrl = response.result.getNext_page_url();
                    //先清理列表
                    if (currentPage == 1) {
                        trackList.clear();
                    }
                    trackList.addAll(response.result.getData());
                    // The adapter holds trackList itself, so after the first build
                    // notifyDataSetChanged is enough to show the new rows.
                    if (myTrackListAdapter == null) {
                        myTrackListAdapter = new LogAdapter(getContext(), trackList);
                        listview.setAdapter(myTrackListAdapter);
                    } else {
                        myTrackListAdapter.notifyDataSetChanged();
                    }
                    if (trackList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        // The refresh layout is pointed at whichever view is visible, the empty
                        // image or the list, so pulling still works with no rows.
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(listview);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                // Only an IOException with exactly this message shows its own text. Every other
                // failure shows the generic network_error string, looked up only while attached.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast(R.string.network_error);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getTrackList(1);
            }
        }, 2);
    }

    @Override
    public void scrollBottomState() {
        // Runs 1 ms later on the list's queue. The next page is one past the last server page,
        // e.g. current_page 2 loads page 3.
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(nextPageUrl)) {
                    listview.setFinishFooter();
                    return;
                }
                listview.setResetFooter();
                getTrackList(currentPage + 1);
            }
        }, 1);
    }

    private String formTime(String time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat ss = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date date = null;
        try {
            date = ss.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ss.format(date);
    }

    public boolean OnBackRefresh() {
        // 刷新逻辑
        if (isOnBackRefresh) {
            return true;
        } else {
            return false;
        }
    }

    public void setBackRefresh() {
        isOnBackRefresh = false;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the new-entry screen (request 1) with result code 2. Results from the
        // detail screen (request 2) are ignored here.
        if(requestCode == 1 && resultCode == 2){
            fistRefresh();
        }
    }

    public class LogAdapter extends BaseListAdapter<BargainTrackListBean.DataBean> {

        public LogAdapter(Context context, List<BargainTrackListBean.DataBean> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nhhtgj_log1, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BargainTrackListBean.DataBean bean = mDatas.get(position);
            // Row connectors: the first row hides the line above it and the last row hides line2
            // below it, so a single record hides both.
            if (position == 0) {
                viewHolder.line1.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line1.setVisibility(View.VISIBLE);
            }
            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            // updated_at is cut to its first 10 characters by the fragment's initDate; null
            // becomes an empty string.
            viewHolder.time.setText(initDate(bean.getUpdated_at()));
            viewHolder.type.setText("合同跟进");
            // Empty or null text is set to "" explicitly, because a reused row would otherwise
            // keep the previous record's text.
            if (!TextUtils.isEmpty(bean.getAgent_info())) {
                viewHolder.gj_agent.setText(bean.getAgent_info());
            } else {
                viewHolder.gj_agent.setText("");
            }
            if (!TextUtils.isEmpty(bean.getDescription())) {
                viewHolder.content.setText(bean.getDescription());
            } else {
                viewHolder.content.setText("");
            }
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        public class ViewHolder {
            public View rootView;
            public View line1;
            public TextView time;
            public TextView type;
            public TextView gj_agent;
            public TextView content;
            public View line;

            /**
             * Looks each child view up once per inflated row. The bottom connector field line is
             * bound to R.id.line2.
             */
            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.line1 = (View) rootView.findViewById(R.id.line1);
                this.time = (TextView) rootView.findViewById(R.id.time);
                this.type = (TextView) rootView.findViewById(R.id.type);
                this.gj_agent = (TextView) rootView.findViewById(R.id.gj_agent);
                this.content = (TextView) rootView.findViewById(R.id.content);
                this.line = (View) rootView.findViewById(R.id.line2);
            }
        }
    }

    /**
     * Null gives "". A string of 11 or more characters keeps only its first 10, e.g. a
     * 19-character timestamp becomes 10. Shorter strings are returned whole.
     */
    private String initDate(String s) {
        if (s == null) {
            return "";
        }
        if (!TextUtils.isEmpty(s) && s.length() >= 11) {
            return s.substring(0, 10);
        } else {
            return s;
        }
    }
}
