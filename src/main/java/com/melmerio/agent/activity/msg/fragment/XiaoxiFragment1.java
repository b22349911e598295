/*
 * Shows one paged list of in-app messages: either the "全部" list or the "未读" list, chosen once in
 * init from the "from" argument. Each page comes back through MsgRequest and is appended to a list
 * that the matching adapter holds by reference. That adapter sits inside a LoadMoreWrapper whose
 * numbered load state the fragment sets, and scrolling to the end asks for the next page. Rows are
 * drawn per message type, and a tap opens that type's detail screen with request code 0. onResume
 * reloads page 1, except right after onActivityResult, which sets a one-shot flag and reloads only
 * when the result code is 1.
 */
package com.melmerio.agent.activity.msg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.msg.AnnouncementDetailActivity;
import com.melmerio.agent.activity.msg.EarlyWarningMsgDetailActivity;
import com.melmerio.agent.activity.msg.ErrorDetailActivity;
import com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity;
import com.melmerio.agent.activity.newhouselz.LzBbDetailActivity;
import com.melmerio.agent.activity.shenpi.SpDetailActivity;
import com.melmerio.agent.entity.BargainMsg;
import com.melmerio.agent.entity.InoutBoxParam;
import com.melmerio.agent.entity.UnReadMsg;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.recycleview.LoadMoreWrapper;
import com.melmerio.agent.widget.recycleview.OnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * page, from and the two last-result fields together decide what the next fetch asks for. They are
 * read and written by the lifecycle methods, the scroll listener and the request callbacks alike.
 */
public class XiaoxiFragment1 extends BaseFragment {

    /**
     * Built in init with the fragment's context. Every page fetch of either list goes through this
     * one instance.
     */
    private MsgRequest msgRequest;
    /**
     * Filled by x.view().inject in onViewCreated rather than by findViewById. It stays null until
     * that runs.
     */
    @ViewInject(R.id.listmsg2)
    private RecyclerView recyclerView;
    /**
     * Shown in place of the list when a 200 response leaves the accumulated list with no rows.
     */
    @ViewInject(R.id.empty2)
    private LinearLayout empty2;

    /**
     * The adapter actually set on the RecyclerView, wrapped around whichever adapter init picked,
     * so every notify and load-state change goes through it. It stays null when from is neither 0
     * nor 1; refresh1 and onLoadMore then take no branch, so it is not touched.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Only one of the two adapters is ever created for a given fragment, depending on from.
     */
    private AllAdapter allAdapter;
    private UnReadAdapter unReadAdapter;
    /**
     * The last 200 response of the 全部 list, including a null result. onLoadMore reads it to decide
     * whether to ask for another page.
     */
    private UnReadMsg allMsgResult;
    /**
     * Same role as allMsgResult for the 未读 list; written only by getUnReadMsg.
     */
    private UnReadMsg unReadMsgResult;
    /**
     * 0 selects the 全部 list and 1 the 未读 list. The field starts at 1, but init reads the argument
     * with a default of 0. So arguments without a "from" key give the 全部 list, while no arguments
     * at all keep 1.
     */
    private int from = 1;
    /**
     * Handed to AllAdapter by reference. getAllMsg clears it on page 1 and appends each page, and
     * the adapter sees those changes without any copy.
     */
    private List<UnReadMsg.ReturnData> allMsgList = new ArrayList<>();
    /**
     * Shared by reference with UnReadAdapter in the same way that allMsgList is shared with
     * AllAdapter.
     */
    private List<UnReadMsg.ReturnData> unReadMsgList = new ArrayList<>();
    private InoutBoxParam searchParam;
    private BargainMsg param1;
    /**
     * Read from preferences in init. It only decides which 报备 detail screen a tap opens.
     */
    private String location = "";

    /**
     * attachToRoot is false because the fragment's view is added to the container by the
     * framework. The container still supplies layout parameters for the inflated root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_layout_msg3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @ViewInject fields (recyclerView and empty2) from the inflated view. Any code
        // that touches those fields depends on this having run.
        x.view().inject(this, view);
    }

    /**
     * One-shot flag set by onActivityResult. Android delivers onActivityResult before the onResume
     * that follows a return from a started activity. So this flag lets that single resume skip its
     * own reload.
     */
    private boolean isresume=false;
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before returning, so only one resume is skipped. The next ordinary
        // resume reloads page 1 again.
        if(isresume){
            isresume=false;
            return;
        }
        LogUtil.i("msglog","onssresume11");
        // The first resume, and every later resume with no pending result, reloads page 1 and
        // replaces the list contents.
        refresh1();
    }

    @Override
    protected void init() {
        super.init();
        // location is read again on every init. Its value is compared only in the 报备 tap branch.
        location = PreferenceUtils.readStrConfig("location", getContext());
        msgRequest = new MsgRequest(getContext());

        // Without arguments, from keeps its field value of 1. With arguments but no "from" key, it
        // becomes 0.
        if (getArguments() != null) {
            from = getArguments().getInt("from", 0);
        }
        // Reset here so the first refresh1 and any later load-more count from page 1.
        page = 1;
        // Exactly one adapter is built. Any other from value leaves the RecyclerView without an
        // adapter.
        if (from == 0) {
            initRcycleViewall();
        } else if (from == 1) {
            initRcycleViewunread();
        }

    }

    /**
     * Wraps AllAdapter, which holds the shared allMsgList, in a LoadMoreWrapper and gives the
     * wrapper, not the bare adapter, to the RecyclerView. The list starts empty and fills when the
     * first page-1 response arrives.
     */
    private void initRcycleViewall() {

        allAdapter = new AllAdapter(allMsgList);
        mLoadMoreWrapper = new LoadMoreWrapper(allAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mLoadMoreWrapper);

    }
    /**
     * Mirror of initRcycleViewall for the 未读 list, around unReadMsgList.
     */
    private void initRcycleViewunread() {
        unReadAdapter = new UnReadAdapter(unReadMsgList);
        mLoadMoreWrapper = new LoadMoreWrapper(unReadAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mLoadMoreWrapper);
    }

    /**
     * The last page number requested. onLoadMore raises it before fetching, and refresh1 resets it
     * to 1. A failed later page steps it back, so the next load-more asks for the same page again.
     * Example: pages 1 and 2 are loaded, scrolling sets 3, and a failure returns it to 2; the next
     * scroll asks for 3 again.
     */
    private int page = 1;

    /**
     * Fetches one page of the "全部" list. The page parameter shadows the field and is captured per
     * request, so the page-1 clear below depends on the page that was asked for, not on the
     * field's current value. onFailure steps a failed further page back, sets the load state to 2
     * and shows a network error, leaving the list and the empty view as they were.
     */
    private void getAllMsg(final int page) {
        // The second argument is the filter sent with the request. It is the only difference from
        // the 未读 fetch, apart from the fields each one writes.
        msgRequest.getUnReadMsg(page, "全部", UnReadMsg.class, new OkHttpCallback<UnReadMsg>() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The equality test keeps a late failure from rewinding a newer request. Example:
                // page 3 is in flight, then refresh1 sets the field to 1. When page 3 fails, 1
                // does not equal 3, so the field is left at 1.
                if (page > 1 && XiaoxiFragment1.this.page == page) {
                    XiaoxiFragment1.this.page = page - 1;
                }
                mLoadMoreWrapper.setLoadStateNotify(2);
                AlertToast(R.string.network_error);
            }

            @Override
            public void onResponse(HttpResponse<UnReadMsg> httpResponse) throws IOException {

                // Only HTTP 200 is handled. Any other code changes nothing: a page-1 refresh keeps
                // the old rows, and a load-more that set state 1 stays in that state.
                if (httpResponse.response.code() == 200) {
                    // Stored even when the result is null. A null result makes the next onLoadMore
                    // stop at state 3 instead of fetching.
                    allMsgResult = httpResponse.result;
                    // This tests the captured parameter, so only a response to a page-1 request
                    // clears the list.
                    if (page == 1) {
                        allMsgList.clear();
                        // The wrapper is told about the change at once, because the list is
                        // emptied before any new rows are appended.
                        mLoadMoreWrapper.notifyDataSetChanged();
                    }
                    // With no result or no returnData, neither the load state nor the empty view
                    // changes, even when page 1 has just cleared the list.
                    if (allMsgResult != null && allMsgResult.returnData != null) {
                        allMsgList.addAll(allMsgResult.returnData);
                        // An empty page sets state 2 and then 3. A non-empty page sets 2, then 1
                        // only when it held more than 5 rows. Example: a page of 5 rows ends at
                        // state 2, and a page of 6 ends at state 1.
                        if (allMsgResult.returnData.size() == 0) {

                            mLoadMoreWrapper.setLoadStateNotify(2);
                            mLoadMoreWrapper.setLoadStateNotify(3);
                        } else {
                            mLoadMoreWrapper.setLoadStateNotify(2);
                            if(allMsgResult.returnData.size()>5){
                                mLoadMoreWrapper.setLoadStateNotify(1);
                            }
                        }

                        // Decided on the whole accumulated list, not on the last page. An empty
                        // page 3 after 20 earlier rows still shows the list.
                        if (allMsgList.size() == 0) {
                            empty2.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            empty2.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as getAllMsg, with the "未读" filter, writing unReadMsgResult and unReadMsgList. The
     * page parameter is captured per request in the same way.
     */
    private void getUnReadMsg(final int page) {
        msgRequest.getUnReadMsg(page, "未读", UnReadMsg.class, new OkHttpCallback<UnReadMsg>() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Steps a failed later page back only while the field still holds this request's
                // page, as in getAllMsg.
                if (page > 1 && XiaoxiFragment1.this.page == page) {
                    XiaoxiFragment1.this.page = page - 1;
                }
                mLoadMoreWrapper.setLoadStateNotify(2);
                AlertToast(R.string.network_error);
            }

            @Override
            public void onResponse(HttpResponse<UnReadMsg> httpResponse) throws IOException {

                if (httpResponse.response.code() == 200) {
                    // Kept even when null, so that onLoadMore stops at state 3 instead of asking
                    // for the next page.
                    unReadMsgResult = httpResponse.result;
                    if (page == 1) {
                        unReadMsgList.clear();
                        mLoadMoreWrapper.notifyDataSetChanged();
                    }
                    // The early return has the same effect as getAllMsg's guard: the list may have
                    // been cleared for page 1, but the load state and empty view are left
                    // unchanged.
                    if (unReadMsgResult == null || unReadMsgResult.returnData == null) {
                        return;
                    }
                    unReadMsgList.addAll(unReadMsgResult.returnData);
                    // Same state sequence as the 全部 list: an empty page sets 2 then 3, and a page
                    // of more than 5 rows ends at 1.
                    if (unReadMsgResult.returnData.size() == 0) {
                        mLoadMoreWrapper.setLoadStateNotify(2);
                        mLoadMoreWrapper.setLoadStateNotify(3);
                    } else {
                        mLoadMoreWrapper.setLoadStateNotify(2);
                        if(unReadMsgResult.returnData.size()>5){
                            mLoadMoreWrapper.setLoadStateNotify(1);
                        }
                    }
                    // Judged on the accumulated unread list, so earlier pages keep the list
                    // visible after an empty page.
                    if (unReadMsgList.size() == 0) {
                        empty2.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        empty2.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            LogUtil.i("msglog","fdfdfdfdv3e");
            // Set whatever the result code is, because onResume runs next and would otherwise
            // reload. Example: returning with code 1 reloads once, here and not in onResume;
            // returning with any other code reloads nothing.
            isresume=true;
            if (resultCode == 1) {
                refresh1();
            }

        }

    }

    /**
     * Public entry that restarts the selected list from page 1. The page-1 response clears the
     * list before appending. When from is neither 0 nor 1, it only resets page.
     */
    public void refresh1() {
        page = 1;
        LogUtil.i("msglog",   "from1=="+from);
        if (from == 0) {
            getAllMsg(page);
        } else if (from == 1) {
            getUnReadMsg(page);
        }
    }

    @Override
    protected void registerEvents() {
        super.registerEvents();
        // Adds a scroll listener whose onLoadMore drives paging for the list that from selects.
        recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                LogUtil.i("msglog",   "loading="+from);
                if (from == 0) {
                    // State 1 is set before deciding whether to fetch. The decision reads the size
                    // of the last stored response. When there is no stored result or that last
                    // page was empty, the state goes to 3 and page is not advanced.
                    mLoadMoreWrapper.setLoadStateNotify(1);

                    if (allMsgResult == null || allMsgResult.returnData == null || allMsgResult.returnData.size() == 0) {
                        mLoadMoreWrapper.setLoadStateNotify(3);

                    } else {
                        // page rises before the request, and the fetch captures the new number.
                        // Any non-empty last page allows this, including one of 5 rows or fewer
                        // that left the state at 2. Example: page 1 returned 8 rows, so page
                        // becomes 2; an empty page 2 then makes the next call stop at state 3.
                        page += 1;
                        getAllMsg(page);
                    }
                } else if (from == 1) {
                    // Mirror of the 全部 branch. It decides from unReadMsgResult and fetches through
                    // getUnReadMsg.
                    mLoadMoreWrapper.setLoadStateNotify(1);

                    if (unReadMsgResult == null || unReadMsgResult.returnData == null || unReadMsgResult.returnData.size() == 0) {
                        mLoadMoreWrapper.setLoadStateNotify(3);

                    } else {
                        // Same advance-then-fetch order as the 全部 branch, so a failure of this
                        // page rewinds the shared page field.
                        page += 1;
                        getUnReadMsg(page);
                    }
                }

            }
        });
    }
    /**
     * Binds each message of the shared list into one common row layout, showing or hiding sections
     * by message type. It also sets a tap handler that opens the detail screen for that type.
     */
    public class AllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<UnReadMsg.ReturnData> mDataList;

        public AllAdapter(List<UnReadMsg.ReturnData> dataList) {
            mDataList = dataList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout with all sections present; onBindViewHolder chooses
            // which are visible. getItemViewType is not overridden, so viewType is ignored.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_common, parent, false);
            return new AllAdapter.RecyclerViewHolder(view);
        }




        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast matches the holder type that this adapter's onCreateViewHolder creates.
            AllAdapter.RecyclerViewHolder viewHolder = (AllAdapter.RecyclerViewHolder) holder;
            final UnReadMsg.ReturnData returnData = mDataList.get(position);
            // The unread marker is shown whenever is_read is false, for every message type.
            if (!returnData.is_read) {
                viewHolder.img_if_read.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img_if_read.setVisibility(View.GONE);
            }
            // Each type branch sets the visibility of linesp, detail, ll_report, linecj, status
            // and isTop itself, because holders are reused for rows of other types. isTop is
            // hidden in every branch.
            if ("成交".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.GONE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.VISIBLE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);

                // The title is "[成交]" followed by two spaces and mini_type, or just "[成交]" when
                // mini_type is empty.
                if(!TextUtils.isEmpty(mDataList.get(position).mini_type)){
                    viewHolder.title.setText("[成交]" + "  "+mDataList.get(position).mini_type);
                }else {
                    viewHolder.title.setText("[成交]");
                }
                if(!TextUtils.isEmpty(mDataList.get(position).created_at)){
                    // time and txt_time both look up R.id.time, so this writes the same view that
                    // other branches write through txt_time.
                    viewHolder.time.setText(mDataList.get(position).created_at);
                }else {
                    viewHolder.time.setText("");
                }
                if(!TextUtils.isEmpty(mDataList.get(position).source_uuid)){
                    viewHolder.house_uuid.setText(mDataList.get(position).source_uuid);
                }else {
                    viewHolder.house_uuid.setText("");
                }
                if(!TextUtils.isEmpty(mDataList.get(position).fixtured_at)){
                    // fixtured_at is passed through initDateTime before it is shown. An empty
                    // value blanks the field.
                    viewHolder.sign_time.setText(initDateTime(mDataList.get(position).fixtured_at));
                }else {
                    viewHolder.sign_time.setText("");
                }
                // bargain_type is matched by substring, testing 买卖 before 租赁, so a value
                // containing both shows "买卖". Otherwise the row's type is shown, which inside this
                // branch is always "成交". The price is shown as is in all three cases, or blank.
                if(!TextUtils.isEmpty(mDataList.get(position).bargain_type)){
                    if(mDataList.get(position).bargain_type.contains("买卖")){
                        if(!TextUtils.isEmpty(mDataList.get(position).price)){
                            viewHolder.bargin_price.setText(mDataList.get(position).price);
                        }else {
                            viewHolder.bargin_price.setText("");
                        }
                        viewHolder.bargin_type.setText("买卖");
                    }else   if(mDataList.get(position).bargain_type.contains("租赁")){
                        if(!TextUtils.isEmpty(mDataList.get(position).price)){
                            viewHolder.bargin_price.setText(mDataList.get(position).price);
                        }else {
                            viewHolder.bargin_price.setText("");
                        }
                        viewHolder.bargin_type.setText("租赁");
                    }else {
                        viewHolder.bargin_type.setText(mDataList.get(position).type);
                        if(!TextUtils.isEmpty(mDataList.get(position).price)){
                            viewHolder.bargin_price.setText(mDataList.get(position).price);
                        }else {
                            viewHolder.bargin_price.setText("");
                        }
                    }
                }else {
                    viewHolder.bargin_price.setText("");
                    viewHolder.bargin_type.setText("");
                }

            } else if ("审批".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.VISIBLE);
                viewHolder.detail.setVisibility(View.GONE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.VISIBLE);
                viewHolder.isTop.setVisibility(View.GONE);
                viewHolder.status.setText(mDataList.get(position).status);
                viewHolder.tjry.setText("提交人员：" + mDataList.get(position).agent_org);
                viewHolder.txt_time.setText(mDataList.get(position).created_at);

                // bksj receives start_time raw. Its row, apply_ll, is visible only for 补卡
                // approvals below.
                if (mDataList.get(position).start_time != null && !mDataList.get(position).start_time.equals("")) {
                    viewHolder.bksj.setText(mDataList.get(position).start_time);
                } else {
                    viewHolder.bksj.setText("");
                }
                // The base title is "[审批]" followed by two spaces, agent_org, "的" and
                // approve_type. The status switch below may extend it. The next line calls
                // contains on approve_type, so approve_type must be non-null for this branch.
                viewHolder.title.setText("[审批]" + "  " + mDataList.get(position).agent_org + "的" + mDataList.get(position).approve_type);
                if (mDataList.get(position).approve_type.contains("补卡")) {
                    viewHolder.apply_ll.setVisibility(View.VISIBLE);
                    viewHolder.begin_ll.setVisibility(View.GONE);
                    viewHolder.end_ll.setVisibility(View.GONE);
                } else {
                    viewHolder.apply_ll.setVisibility(View.GONE);
                    viewHolder.begin_ll.setVisibility(View.VISIBLE);
                    viewHolder.end_ll.setVisibility(View.VISIBLE);
                    // A start_time containing 00:00:00 gets 上午 and one containing 12:00:00 gets
                    // 下午; any other value is shown raw. The substring drops the last 8 characters,
                    // which assumes the matched time ends the string. Example: "X 12:00:00"
                    // becomes "X 下午".
                    if (!TextUtils.isEmpty(mDataList.get(position).start_time) && mDataList.get(position).start_time.contains("00:00:00")) {
                        viewHolder.kssj.setText(mDataList.get(position).start_time.substring(0, mDataList.get(position).start_time.length() - 8) + "上午");
                    } else if (!TextUtils.isEmpty(mDataList.get(position).start_time) && mDataList.get(position).start_time.contains("12:00:00")) {
                        viewHolder.kssj.setText(mDataList.get(position).start_time.substring(0, mDataList.get(position).start_time.length() - 8) + "下午");
                    } else {
                        viewHolder.kssj.setText(mDataList.get(position).start_time);
                    }
                    // The end time uses a different pair: 12:00:00 maps to 上午 and 23:59:59 to 下午.
                    // Example: "X 23:59:59" becomes "X 下午", and "X 18:00:00" is shown unchanged.
                    if (!TextUtils.isEmpty(mDataList.get(position).end_time) && mDataList.get(position).end_time.contains("12:00:00")) {
                        viewHolder.jssj.setText(mDataList.get(position).end_time.substring(0, mDataList.get(position).end_time.length() - 8) + "上午");
                    } else if (!TextUtils.isEmpty(mDataList.get(position).end_time) && mDataList.get(position).end_time.contains("23:59:59")) {
                        viewHolder.jssj.setText(mDataList.get(position).end_time.substring(0, mDataList.get(position).end_time.length() - 8) + "下午");
                    } else {
                        viewHolder.jssj.setText(mDataList.get(position).end_time);
                    }
                }
                // A Java switch on a String requires status to be non-null. Only 待审批 and 审批中 look
                // at my_status, adding "需要您审批" when it equals 待审批. A status outside these five
                // cases sets no text color.
                switch (mDataList.get(position).status) {
                    case "待审批":
                        if ("待审批".equals(mDataList.get(position).my_status)) {
                            viewHolder.title.setText("[审批]" + "  " + mDataList.get(position).agent_org + "的" + mDataList.get(position).approve_type + "需要您审批");
                        }
                        viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.wb_orange1));
                        break;
                    case "审批中":
                        if ("待审批".equals(mDataList.get(position).my_status)) {
                            viewHolder.title.setText("[审批]" + "  " + mDataList.get(position).agent_org + "的" + mDataList.get(position).approve_type + "需要您审批");
                        }
                        viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.wb_orange1));
                        break;
                    case "已拒绝":
                        viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.wb_red5));
                        break;
                    case "已终止":
                        viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.attendance_card));
                        break;
                    case "已完结":

                        viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.wbgreencolor1));
                        break;
                }
            } else if ("报备".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.GONE);
                viewHolder.ll_report.setVisibility(View.VISIBLE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);
                // The title uses community_title directly. A null value would be concatenated as
                // the text "null".
                viewHolder.title.setText("[报备]" + "  " + mDataList.get(position).community_title);
                if (!TextUtils.isEmpty(mDataList.get(position).report_name)) {
                    viewHolder.report_person.setText("报备人员：   " + mDataList.get(position).report_name);
                } else {
                    viewHolder.report_person.setText("报备人员：   ");
                }
                if (!TextUtils.isEmpty(mDataList.get(position).report_mobile)) {
                    viewHolder.report_mobile.setText("报备人电话： " + mDataList.get(position).report_mobile);
                } else {
                    viewHolder.report_mobile.setText("报备人电话： ");
                }
                // previewed_at is passed through initDateTime, as fixtured_at is in the 成交 branch.
                if (!TextUtils.isEmpty(mDataList.get(position).previewed_at)) {
                    viewHolder.see_time.setText("约看时间：   " + initDateTime(mDataList.get(position).previewed_at));
                } else {
                    viewHolder.see_time.setText("约看时间：   ");
                }
                viewHolder.txt_time.setText(mDataList.get(position).created_at);

            } else if ("公告".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.VISIBLE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);
                // The title is "[公告]", two spaces, then announcement_type and "-" when
                // announcement_type is present, then title. Example: type "A" and title "B" give
                // "[公告]  A-B"; an empty type gives "[公告]  B".
                viewHolder.txt_time.setText(mDataList.get(position).created_at);
                viewHolder.detail.setText(mDataList.get(position).content);
                String text;
                if (!TextUtils.isEmpty(mDataList.get(position).announcement_type)) {
                    text = "[公告]" + "  " + mDataList.get(position).announcement_type + "-";
                } else {
                    text = "[公告]" + "  ";
                }
                text = text + mDataList.get(position).title;
                viewHolder.title.setText(text);
            } else if ("收件箱".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.VISIBLE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);
                viewHolder.txt_time.setText(mDataList.get(position).created_at);
                viewHolder.title.setText("[站内信]" + "  " + mDataList.get(position).mini_type);
                viewHolder.detail.setText(mDataList.get(position).content);
            } else if ("发件箱".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.VISIBLE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);
                viewHolder.txt_time.setText(mDataList.get(position).created_at);
                viewHolder.title.setText("[站内信]" + "  " + mDataList.get(position).mini_type);
                viewHolder.detail.setText(mDataList.get(position).content);
            } else if ("预警".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.VISIBLE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);
                viewHolder.txt_time.setText(mDataList.get(position).created_at);
                viewHolder.detail.setText(mDataList.get(position).content);
                String text;
                if (!TextUtils.isEmpty(mDataList.get(position).type_zh)) {
                    text = "[预警]" + "  " + mDataList.get(position).type_zh;
                } else {
                    text = "[预警]" + "  ";
                }
                viewHolder.title.setText(text);
            }
            // The branch is chosen from returnData, captured when the row was bound. The extras
            // are read from mDataList at the bound position when the row is tapped. Every branch
            // uses request code 0, which onActivityResult handles.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the read state as the text 已读 or 未读. agent_name fills both title and
                    // sendername.
                    if ("成交".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        startActivityForResult(new Intent(getContext(), ErrorDetailActivity.class)
                                .putExtra("id", mDataList.get(position).id)
                                .putExtra("title", mDataList.get(position).agent_name)
                                .putExtra("relation_id", mDataList.get(position).relation_id)
                                .putExtra("type", mDataList.get(position).relation_type)
                                .putExtra("if_read", read)
                                .putExtra("sendername", mDataList.get(position).agent_name), 0);
                    } else if ("审批".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        Intent spIntent = new Intent(getContext(), SpDetailActivity.class);
                        // relation_id is turned into a String with + "", while msg_id carries the
                        // message's own id.
                        spIntent.putExtra("id", mDataList.get(position).relation_id + "");
                        spIntent.putExtra("msg_id", mDataList.get(position).id);
                        spIntent.putExtra("if_read", read);
                        spIntent.putExtra("is_attendce", mDataList.get(position).is_attendance);
                        startActivityForResult(spIntent, 0);
                    } else if ("报备".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        // location chooses between the two report screens. Both get the same
                        // extras: "id" holds relation_id as text and "relation_id" holds the
                        // message's own id, which is the reverse of the ErrorDetailActivity
                        // extras.
                        if ("lianzhong".equals(location)||"lz".equals(location)) {
                            startActivityForResult(new Intent(getContext(), LzBbDetailActivity.class).
                                    putExtra("if_read", read).
                                    putExtra("id", "" + mDataList.get(position).relation_id).
                                    putExtra("from_type", "inner_message").
                                    putExtra("relation_id", mDataList.get(position).id).putExtra("tag", 1), 0);
                        } else {
                            startActivityForResult(new Intent(getContext(), NewHouseBbDetailActivity.class).
                                    putExtra("if_read", read).
                                    putExtra("id", "" + mDataList.get(position).relation_id).
                                    putExtra("from_type", "inner_message").
                                    putExtra("relation_id", mDataList.get(position).id).putExtra("tag", 1), 0);
                        }

                    } else if ("预警".equals(returnData.type)) {
                        // For this screen, an unread message is passed as "false" rather than 未读.
                        String read = "false";
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "false";
                        }
                        String type_class = "";
                        String type = "";
                        // split takes a regex, so the dot is escaped to split on a literal dot.
                        // Example: "a.b.c" gives type_class "a" and type "b". With no dot, both
                        // stay empty. With "a.", split drops the trailing empty string, so one
                        // part remains and both stay empty.
                        if (mDataList.get(position).warning_type != null && mDataList.get(position).warning_type.contains(".")) {
                            String types[] = mDataList.get(position).warning_type.split("\\.");
                            if (types != null && types.length >= 2) {
                                type_class = types[0];
                                type = types[1];
                            }
                        }
                        startActivityForResult(new Intent(getContext(), EarlyWarningMsgDetailActivity.class)
                                .putExtra("id", mDataList.get(position).id)
                                .putExtra("content", mDataList.get(position).content)
                                .putExtra("time", mDataList.get(position).created_at)
                                .putExtra("type_class", type_class)
                                .putExtra("type", type)
                                .putExtra("if_read", read), 0);
                    }
                    else if ("收件箱".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        // Same target and extras as the 成交 branch, so the detail screen receives
                        // no distinct marker for 收件箱.
                        startActivityForResult(new Intent(getContext(), ErrorDetailActivity.class)
                                .putExtra("id", mDataList.get(position).id)
                                .putExtra("title", mDataList.get(position).agent_name)
                                .putExtra("relation_id", mDataList.get(position).relation_id)
                                .putExtra("type", mDataList.get(position).relation_type)
                                .putExtra("if_read", read)
                                .putExtra("sendername", mDataList.get(position).agent_name), 0);
                    }
                    else if ("发件箱".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        // Also identical to the 成交 branch, so 发件箱 rows open the same screen with
                        // the same extras.
                        startActivityForResult(new Intent(getContext(), ErrorDetailActivity.class)
                                .putExtra("id", mDataList.get(position).id)
                                .putExtra("title", mDataList.get(position).agent_name)
                                .putExtra("relation_id", mDataList.get(position).relation_id)
                                .putExtra("type", mDataList.get(position).relation_type)
                                .putExtra("if_read", read)
                                .putExtra("sendername", mDataList.get(position).agent_name), 0);
                    }
                    else if ("公告".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        // The id is sent as an int. Integer.parseInt throws NumberFormatException
                        // on a null or non-numeric id.
                        startActivityForResult(new Intent(getContext(), AnnouncementDetailActivity.class).putExtra("if_read", read).putExtra("id", Integer.parseInt(mDataList.get(position).id)), 0);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts rows straight from the shared list, so the count follows the fragment's clear
            // and addAll calls.
            return mDataList.size();
        }

        /**
         * Looks up each view once per holder, so binding does not search the layout again.
         * txt_time and time both hold the R.id.time view.
         */
        private class RecyclerViewHolder extends RecyclerView.ViewHolder {
            ImageView img_if_read;
            TextView title, status, detail, time, txt_time;
            LinearLayout linesp, line;
            ImageView isTop;
            TextView tjry, bksj;
            TextView kssj, jssj;
            LinearLayout apply_ll, begin_ll, end_ll;
            LinearLayout ll_report;
            TextView report_person, report_mobile, see_time;
            LinearLayout linecj;
            TextView bargin_type, house_uuid, bargin_price, sign_time;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                txt_time = (TextView) itemView.findViewById(R.id.time);
                img_if_read = (ImageView) itemView.findViewById(R.id.img_if_read);
                isTop = (ImageView) itemView.findViewById(R.id.isTop);
                title = (TextView) itemView.findViewById(R.id.title);
                status = (TextView) itemView.findViewById(R.id.status);
                detail = (TextView) itemView.findViewById(R.id.detail);
                linesp = (LinearLayout) itemView.findViewById(R.id.linesp);
                tjry = (TextView) itemView.findViewById(R.id.tjry);
                apply_ll = (LinearLayout) itemView.findViewById(R.id.apply_ll);
                bksj = (TextView) itemView.findViewById(R.id.apply_time);
                begin_ll = (LinearLayout) itemView.findViewById(R.id.begin_ll);
                kssj = (TextView) itemView.findViewById(R.id.bingin_time);
                end_ll = (LinearLayout) itemView.findViewById(R.id.end_ll);
                jssj = (TextView) itemView.findViewById(R.id.end_time);
                ll_report = (LinearLayout) itemView.findViewById(R.id.ll_report);
                report_person = (TextView) itemView.findViewById(R.id.report_person);
                report_mobile = (TextView) itemView.findViewById(R.id.report_mobile);
                see_time = (TextView) itemView.findViewById(R.id.see_time);
                linecj = (LinearLayout) itemView.findViewById(R.id.linecj);
                bargin_type = (TextView) itemView.findViewById(R.id.bargin_type);
                house_uuid = (TextView) itemView.findViewById(R.id.house_uuid);
                bargin_price = (TextView) itemView.findViewById(R.id.bargin_price);
                sign_time = (TextView) itemView.findViewById(R.id.sign_time);
                time = (TextView) itemView.findViewById(R.id.time);

            }
        }
    }

    /**
     * Matches AllAdapter branch for branch and additionally logs each bound type. A change to rows
     * or tap targets has to be made in both adapters to keep the two lists alike.
     */
    public class UnReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<UnReadMsg.ReturnData> mDataList;

        public UnReadAdapter(List<UnReadMsg.ReturnData> dataList) {
            mDataList = dataList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_common, parent, false);
            return new UnReadAdapter.RecyclerViewHolder(view);
        }




        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast relies on this adapter's own onCreateViewHolder creating only its
            // RecyclerViewHolder.
            UnReadAdapter.RecyclerViewHolder viewHolder = (UnReadAdapter.RecyclerViewHolder) holder;
            final UnReadMsg.ReturnData returnData = mDataList.get(position);
            if (!returnData.is_read) {
                viewHolder.img_if_read.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img_if_read.setVisibility(View.GONE);
            }
            // Logs each bound type under the "msglog" tag. This is the only behavioral difference
            // from AllAdapter.
            LogUtil.i("msglog","type="+returnData.type);
            // Each branch sets every section's visibility itself, because holders are reused
            // across types; isTop is hidden in all branches.
            if ("成交".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.GONE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.VISIBLE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);

                if(!TextUtils.isEmpty(mDataList.get(position).mini_type)){
                    viewHolder.title.setText("[成交]" + "  "+mDataList.get(position).mini_type);
                }else {
                    viewHolder.title.setText("[成交]");
                }
                if(!TextUtils.isEmpty(mDataList.get(position).created_at)){
                    viewHolder.time.setText(mDataList.get(position).created_at);
                }else {
                    viewHolder.time.setText("");
                }
                if(!TextUtils.isEmpty(mDataList.get(position).source_uuid)){
                    viewHolder.house_uuid.setText(mDataList.get(position).source_uuid);
                }else {
                    viewHolder.house_uuid.setText("");
                }
                if(!TextUtils.isEmpty(mDataList.get(position).fixtured_at)){
                    viewHolder.sign_time.setText(initDateTime(mDataList.get(position).fixtured_at));
                }else {
                    viewHolder.sign_time.setText("");
                }
                // As in AllAdapter, 买卖 is tested before 租赁, and the fallback shows the row type,
                // which is "成交" in this branch.
                if(!TextUtils.isEmpty(mDataList.get(position).bargain_type)){
                    if(mDataList.get(position).bargain_type.contains("买卖")){
                        if(!TextUtils.isEmpty(mDataList.get(position).price)){
                            viewHolder.bargin_price.setText(mDataList.get(position).price);
                        }else {
                            viewHolder.bargin_price.setText("");
                        }
                        viewHolder.bargin_type.setText("买卖");
                    }else   if(mDataList.get(position).bargain_type.contains("租赁")){
                        if(!TextUtils.isEmpty(mDataList.get(position).price)){
                            viewHolder.bargin_price.setText(mDataList.get(position).price);
                        }else {
                            viewHolder.bargin_price.setText("");
                        }
                        viewHolder.bargin_type.setText("租赁");
                    }else {
                        viewHolder.bargin_type.setText(mDataList.get(position).type);
                        if(!TextUtils.isEmpty(mDataList.get(position).price)){
                            viewHolder.bargin_price.setText(mDataList.get(position).price);
                        }else {
                            viewHolder.bargin_price.setText("");
                        }
                    }
                }else {
                    viewHolder.bargin_price.setText("");
                    viewHolder.bargin_type.setText("");
                }
            } else if ("审批".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.VISIBLE);
                viewHolder.detail.setVisibility(View.GONE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.VISIBLE);
                viewHolder.isTop.setVisibility(View.GONE);
                viewHolder.status.setText(mDataList.get(position).status);
                viewHolder.tjry.setText("提交人员：" + mDataList.get(position).agent_org);
                viewHolder.txt_time.setText(mDataList.get(position).created_at);

                if (mDataList.get(position).start_time != null && !mDataList.get(position).start_time.equals("")) {
                    viewHolder.bksj.setText(mDataList.get(position).start_time);
                } else {
                    viewHolder.bksj.setText("");
                }
                viewHolder.title.setText("[审批]" + "  " + mDataList.get(position).agent_org + "的" + mDataList.get(position).approve_type);
                // approve_type must be non-null here. A 补卡 approval shows only the apply row; any
                // other approval shows the begin and end rows.
                if (mDataList.get(position).approve_type.contains("补卡")) {
                    viewHolder.apply_ll.setVisibility(View.VISIBLE);
                    viewHolder.begin_ll.setVisibility(View.GONE);
                    viewHolder.end_ll.setVisibility(View.GONE);
                } else {
                    viewHolder.apply_ll.setVisibility(View.GONE);
                    viewHolder.begin_ll.setVisibility(View.VISIBLE);
                    viewHolder.end_ll.setVisibility(View.VISIBLE);
                    // Same start-time mapping as in AllAdapter: 00:00:00 gives 上午 and 12:00:00
                    // gives 下午, after the last 8 characters are dropped.
                    if (!TextUtils.isEmpty(mDataList.get(position).start_time) && mDataList.get(position).start_time.contains("00:00:00")) {
                        viewHolder.kssj.setText(mDataList.get(position).start_time.substring(0, mDataList.get(position).start_time.length() - 8) + "上午");
                    } else if (!TextUtils.isEmpty(mDataList.get(position).start_time) && mDataList.get(position).start_time.contains("12:00:00")) {
                        viewHolder.kssj.setText(mDataList.get(position).start_time.substring(0, mDataList.get(position).start_time.length() - 8) + "下午");
                    } else {
                        viewHolder.kssj.setText(mDataList.get(position).start_time);
                    }
                    // The end time maps 12:00:00 to 上午 and 23:59:59 to 下午. Any other value is
                    // shown raw.
                    if (!TextUtils.isEmpty(mDataList.get(position).end_time) && mDataList.get(position).end_time.contains("12:00:00")) {
                        viewHolder.jssj.setText(mDataList.get(position).end_time.substring(0, mDataList.get(position).end_time.length() - 8) + "上午");
                    } else if (!TextUtils.isEmpty(mDataList.get(position).end_time) && mDataList.get(position).end_time.contains("23:59:59")) {
                        viewHolder.jssj.setText(mDataList.get(position).end_time.substring(0, mDataList.get(position).end_time.length() - 8) + "下午");
                    } else {
                        viewHolder.jssj.setText(mDataList.get(position).end_time);
                    }
                }
                // status must be non-null for the String switch. Unlisted statuses set no color.
                switch (mDataList.get(position).status) {
                    case "待审批":
                        if ("待审批".equals(mDataList.get(position).my_status)) {
                            viewHolder.title.setText("[审批]" + "  " + mDataList.get(position).agent_org + "的" + mDataList.get(position).approve_type + "需要您审批");
                        }
                        viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.wb_orange1));
                        break;
                    case "审批中":
                        if ("待审批".equals(mDataList.get(position).my_status)) {
                            viewHolder.title.setText("[审批]" + "  " + mDataList.get(position).agent_org + "的" + mDataList.get(position).approve_type + "需要您审批");
                        }
                        viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.wb_orange1));
                        break;
                    case "已拒绝":
                        viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.wb_red5));
                        break;
                    case "已终止":
                        viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.attendance_card));
                        break;
                    case "已完结":

                        viewHolder.status.setTextColor(getContext().getResources().getColor(R.color.wbgreencolor1));
                        break;
                }
            } else if ("报备".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.GONE);
                viewHolder.ll_report.setVisibility(View.VISIBLE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);
                viewHolder.title.setText("[报备]" + "  " + mDataList.get(position).community_title);
                if (!TextUtils.isEmpty(mDataList.get(position).report_name)) {
                    viewHolder.report_person.setText("报备人员：   " + mDataList.get(position).report_name);
                } else {
                    viewHolder.report_person.setText("报备人员：   ");
                }
                if (!TextUtils.isEmpty(mDataList.get(position).report_mobile)) {
                    viewHolder.report_mobile.setText("报备人电话： " + mDataList.get(position).report_mobile);
                } else {
                    viewHolder.report_mobile.setText("报备人电话： ");
                }
                if (!TextUtils.isEmpty(mDataList.get(position).previewed_at)) {
                    viewHolder.see_time.setText("约看时间：   " + initDateTime(mDataList.get(position).previewed_at));
                } else {
                    viewHolder.see_time.setText("约看时间：   ");
                }
                viewHolder.txt_time.setText(mDataList.get(position).created_at);

            } else if ("公告".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.VISIBLE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);
                viewHolder.txt_time.setText(mDataList.get(position).created_at);
                viewHolder.detail.setText(mDataList.get(position).content);
                String text;
                if (!TextUtils.isEmpty(mDataList.get(position).announcement_type)) {
                    text = "[公告]" + "  " + mDataList.get(position).announcement_type + "-";
                } else {
                    text = "[公告]" + "  ";
                }
                text = text + mDataList.get(position).title;
                viewHolder.title.setText(text);
            } else if ("收件箱".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.VISIBLE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);
                viewHolder.txt_time.setText(mDataList.get(position).created_at);
                viewHolder.title.setText("[站内信]" + "  " + mDataList.get(position).mini_type);
                viewHolder.detail.setText(mDataList.get(position).content);
            } else if ("发件箱".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.VISIBLE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);
                viewHolder.txt_time.setText(mDataList.get(position).created_at);
                viewHolder.title.setText("[站内信]" + "  " + mDataList.get(position).mini_type);
                viewHolder.detail.setText(mDataList.get(position).content);
            } else if ("预警".equals(returnData.type)) {
                viewHolder.linesp.setVisibility(View.GONE);
                viewHolder.detail.setVisibility(View.VISIBLE);
                viewHolder.ll_report.setVisibility(View.GONE);
                viewHolder.linecj.setVisibility(View.GONE);
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.isTop.setVisibility(View.GONE);
                viewHolder.txt_time.setText(mDataList.get(position).created_at);
                viewHolder.detail.setText(mDataList.get(position).content);
                String text;
                if (!TextUtils.isEmpty(mDataList.get(position).type_zh)) {
                    text = "[预警]" + "  " + mDataList.get(position).type_zh;
                } else {
                    text = "[预警]" + "  ";
                }
                viewHolder.title.setText(text);
            }
            // Extras are read from mDataList at the bound position when tapped, while the branch
            // follows returnData captured at bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("成交".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        startActivityForResult(new Intent(getContext(), ErrorDetailActivity.class)
                                .putExtra("id", mDataList.get(position).id)
                                .putExtra("title", mDataList.get(position).agent_name)
                                .putExtra("relation_id", mDataList.get(position).relation_id)
                                .putExtra("type", mDataList.get(position).relation_type)
                                .putExtra("if_read", read)
                                .putExtra("sendername", mDataList.get(position).agent_name), 0);
                    } else if ("审批".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        Intent spIntent = new Intent(getContext(), SpDetailActivity.class);
                        spIntent.putExtra("id", mDataList.get(position).relation_id + "");
                        spIntent.putExtra("msg_id", mDataList.get(position).id);
                        spIntent.putExtra("if_read", read);
                        spIntent.putExtra("is_attendce", mDataList.get(position).is_attendance);
                        startActivityForResult(spIntent, 0);
                    } else if ("报备".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        // The lianzhong and lz locations open LzBbDetailActivity and any other
                        // value opens NewHouseBbDetailActivity. "id" and "relation_id" carry the
                        // relation id and the message id respectively.
                        if ("lianzhong".equals(location)||"lz".equals(location)) {
                            startActivityForResult(new Intent(getContext(), LzBbDetailActivity.class).
                                    putExtra("if_read", read).
                                    putExtra("id", "" + mDataList.get(position).relation_id).
                                    putExtra("from_type", "inner_message").
                                    putExtra("relation_id", mDataList.get(position).id).putExtra("tag", 1), 0);
                        } else {
                            startActivityForResult(new Intent(getContext(), NewHouseBbDetailActivity.class).
                                    putExtra("if_read", read).
                                    putExtra("id", "" + mDataList.get(position).relation_id).
                                    putExtra("from_type", "inner_message").
                                    putExtra("relation_id", mDataList.get(position).id).putExtra("tag", 1), 0);
                        }

                    } else if ("预警".equals(returnData.type)) {
                        // Unread is passed as "false" here, as in AllAdapter, not as 未读.
                        String read = "false";
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "false";
                        }
                        String type_class = "";
                        String type = "";
                        // Splits on a literal dot and uses the first two parts. Without at least
                        // two parts, type_class and type stay empty.
                        if (mDataList.get(position).warning_type != null && mDataList.get(position).warning_type.contains(".")) {
                            String types[] = mDataList.get(position).warning_type.split("\\.");
                            if (types != null && types.length >= 2) {
                                type_class = types[0];
                                type = types[1];
                            }
                        }
                        startActivityForResult(new Intent(getContext(), EarlyWarningMsgDetailActivity.class)
                                .putExtra("id", mDataList.get(position).id)
                                .putExtra("content", mDataList.get(position).content)
                                .putExtra("time", mDataList.get(position).created_at)
                                .putExtra("type_class", type_class)
                                .putExtra("type", type)
                                .putExtra("if_read", read), 0);
                    }
                    else if ("收件箱".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        startActivityForResult(new Intent(getContext(), ErrorDetailActivity.class)
                                .putExtra("id", mDataList.get(position).id)
                                .putExtra("title", mDataList.get(position).agent_name)
                                .putExtra("relation_id", mDataList.get(position).relation_id)
                                .putExtra("type", mDataList.get(position).relation_type)
                                .putExtra("if_read", read)
                                .putExtra("sendername", mDataList.get(position).agent_name), 0);
                    }
                    else if ("发件箱".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        startActivityForResult(new Intent(getContext(), ErrorDetailActivity.class)
                                .putExtra("id", mDataList.get(position).id)
                                .putExtra("title", mDataList.get(position).agent_name)
                                .putExtra("relation_id", mDataList.get(position).relation_id)
                                .putExtra("type", mDataList.get(position).relation_type)
                                .putExtra("if_read", read)
                                .putExtra("sendername", mDataList.get(position).agent_name), 0);
                    }
                    else if ("公告".equals(returnData.type)) {
                        String read;
                        if (mDataList.get(position).is_read) {
                            read = "已读";
                        } else {
                            read = "未读";
                        }
                        // The message id must parse as an int. Otherwise Integer.parseInt throws
                        // before the screen starts.
                        startActivityForResult(new Intent(getContext(), AnnouncementDetailActivity.class).putExtra("if_read", read).putExtra("id", Integer.parseInt(mDataList.get(position).id)), 0);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the size of the shared unReadMsgList directly.
            return mDataList.size();
        }

        /**
         * Same view lookups as AllAdapter's holder. time and txt_time refer to the one R.id.time
         * view.
         */
        private class RecyclerViewHolder extends RecyclerView.ViewHolder {
            ImageView img_if_read;
            TextView title, status, detail, time, txt_time;
            LinearLayout linesp, line;
            ImageView isTop;
            TextView tjry, bksj;
            TextView kssj, jssj;
            LinearLayout apply_ll, begin_ll, end_ll;
            LinearLayout ll_report;
            TextView report_person, report_mobile, see_time;
            LinearLayout linecj;
            TextView bargin_type, house_uuid, bargin_price, sign_time;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                txt_time = (TextView) itemView.findViewById(R.id.time);
                img_if_read = (ImageView) itemView.findViewById(R.id.img_if_read);
                isTop = (ImageView) itemView.findViewById(R.id.isTop);
                title = (TextView) itemView.findViewById(R.id.title);
                status = (TextView) itemView.findViewById(R.id.status);
                detail = (TextView) itemView.findViewById(R.id.detail);
                linesp = (LinearLayout) itemView.findViewById(R.id.linesp);
                tjry = (TextView) itemView.findViewById(R.id.tjry);
                apply_ll = (LinearLayout) itemView.findViewById(R.id.apply_ll);
                bksj = (TextView) itemView.findViewById(R.id.apply_time);
                begin_ll = (LinearLayout) itemView.findViewById(R.id.begin_ll);
                kssj = (TextView) itemView.findViewById(R.id.bingin_time);
                end_ll = (LinearLayout) itemView.findViewById(R.id.end_ll);
                jssj = (TextView) itemView.findViewById(R.id.end_time);
                ll_report = (LinearLayout) itemView.findViewById(R.id.ll_report);
                report_person = (TextView) itemView.findViewById(R.id.report_person);
                report_mobile = (TextView) itemView.findViewById(R.id.report_mobile);
                see_time = (TextView) itemView.findViewById(R.id.see_time);
                linecj = (LinearLayout) itemView.findViewById(R.id.linecj);
                bargin_type = (TextView) itemView.findViewById(R.id.bargin_type);
                house_uuid = (TextView) itemView.findViewById(R.id.house_uuid);
                bargin_price = (TextView) itemView.findViewById(R.id.bargin_price);
                sign_time = (TextView) itemView.findViewById(R.id.sign_time);
                time = (TextView) itemView.findViewById(R.id.time);

            }
        }
    }
}
