/*
 * Shows a paged list of new-house projects with five drop-down filter panels (area, price, house,
 * more, sort) whose choices are written into one NewHouseParam and sent with each list request.
 * init reads the city and flags from preferences, builds the list header and adapter, builds the
 * five panels, then requests the filter options (getDp) and the first page. Each panel keeps its
 * choices in pending fields; confirming copies them into newHouseParam, sets page back to 1 and
 * calls getNewHouseList. That method's callback either replaces the list, padding short results
 * with placeholder rows, or appends a later page and drives the load-more footer. page, last_page,
 * isfirst and current_tab_position are shared by these paths, and registerEvents needs the views
 * that init creates, so it has to run after init.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.newhouse.adapter.NewHouseListAdapter;
import com.melmerio.agent.activity.newhouse.baobeiguanli.BaobeiActivity;
import com.melmerio.agent.activity.newhouse.wodekehu.MyClientListActivity;
import com.melmerio.agent.activity.newhouse.wodekehu.MyYejiActivity;
import com.melmerio.agent.activity.newhouselz.LzBaobeiActivity;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter;
import com.melmerio.agent.adapter.AreaFilterSqAdapter;
import com.melmerio.agent.adapter.ObjectMutiListAdapter2;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter2;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.adapter.RangListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.NewHouseParam;
import com.melmerio.agent.entity.NhSetEntity;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.LoadingHeader;
import com.melmerio.agent.widget.MyMainItemAnimation;
import com.melmerio.agent.widget.NoScrollGridView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements OnLoadMoreListener so the adapter's load-more module calls onLoadMore when its footer
 * is reached; onLoadMore is the only place that moves page past 1, and every other reload sets
 * page back to 1 first.
 */
public class NewHouseListActivity extends BaseActivity implements OnLoadMoreListener {

    /**
     * Query sent with every list request. The panel confirm and reset handlers write into it
     * through the set...Prarms methods, the sort options set sort directly, the search result sets
     * community_id and the city picker sets city_id.
     */
    private NewHouseParam newHouseParam;
    /**
     * String form of the current city id. It is used for the dropdown and district requests, and
     * the city picker result replaces it.
     */
    private String cityId;
    private String cityname;
    private NewHouseRequest newHouseRequest;
    private NewHouseListAdapter newHouseListAdapter;
    /**
     * Rows shown by the adapter, kept in step with it so the item click handler can look a row up
     * by its position. A page-1 response replaces it and later pages are appended to it.
     */
    private List<GetNewHouseList.Data> mHouseList = new ArrayList<>();
    /**
     * Filter option sets from getDp; it stays null until that request returns 200.
     */
    private NhSetEntity nhSetEntity;

    @ViewInject(R.id.city)
    private TextView city;
    @ViewInject(R.id.search)
    private TextView search;

    @ViewInject(R.id.newhouselist)
    private RecyclerView listView;

    /**
     * Last successful list response. onLoadMore reads its data size and perPage, so a load-more
     * only makes sense after one response has arrived.
     */
    private GetNewHouseList newHouseListResult;
    /**
     * Read from preferences in init; its only effect here is whether the llrg entry in the list
     * header is shown.
     */
    private boolean isXinfangClient;
    /**
     * Stored location string read in init; the llclient click compares it to pick which report
     * screen opens.
     */
    private String location = "";

    @ViewInject(R.id.dc_layout)
    private DragContainerLayout dragContainerLayout;

    @ViewInject(R.id.img_ask_for_leave)
    private TextView img_ask_for_leave;
    @ViewInject(R.id.txtzx)
    private TextView txtzx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_list);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("新房楼盘");
        // The city id is stored as an int; appending "" turns it into the String that
        // NewHouseParam and the requests take. The second argument is the fallback used when
        // nothing is stored.
        cityId = PreferenceUtils.readIntConfig("cityid", this, 159) + "";
        cityname = PreferenceUtils.readStrConfig("city_name", mContext, "郑州");
        isXinfangClient = PreferenceUtils.readBoolConfig("open_new_house_client", this, false);
        location = PreferenceUtils.readStrConfig("location", this);
        newHouseParam = new NewHouseParam();
        newHouseRequest = new NewHouseRequest(mContext);
        // mCommonRequest has to exist before initFilterView runs, because initFilterView calls
        // getDistrictList, which uses it.
        mCommonRequest = new CommonRequest(mContext);
        newHouseParam.city_id = cityId;

        // Order matters: initRcycleView binds the header views (lineh, llrg and the rest);
        // initFilterView creates the grid views and fills popList; getDp comes after both because
        // its callback sets adapters on those grids.
        initRcycleView();
        initFilterView();
        getDp(); //获取下拉列表
        page = 1;
        // isfirst is true so the first page-1 response does not scroll the list down to the filter
        // bar.
        isfirst = true;
        getNewHouseList();
        initPtrheader();
    }

    @ViewInject(R.id.ptr_header)
    private PtrFrameLayout ptr_header;

    /**
     * Sets up pull-to-refresh on ptr_header. A refresh sets page back to 1 and isfirst to true, so
     * the reloaded first page keeps the header in view instead of jumping to the filter bar.
     */
    private void initPtrheader() {
        final LoadingHeader header = new LoadingHeader(mContext);

        ptr_header.setKeepHeaderWhenRefresh(true);
        ptr_header.setHeaderView(header);
        ptr_header.addPtrUIHandler(header);
        ptr_header.disableWhenHorizontalMove(true);
        // The header stays visible for at least 1000 ms even if the response comes back sooner,
        // and then takes 500 ms to close.
        ptr_header.setLoadingMinTime(1000);
        ptr_header.setDurationToCloseHeader(500);
        ptr_header.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A delay of 0 still posts the reload to the main looper, so it runs after
                // onRefreshBegin has returned instead of inside the library callback.
                ptr_header.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        isfirst = true;
                        getNewHouseList();
                    }
                }, 0);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when PtrDefaultHandler reports that the content can be
                // pulled down, that is, when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @ViewInject(R.id.llrg)
    private LinearLayout llrg;
    @ViewInject(R.id.llclient)
    private LinearLayout llclient;
    @ViewInject(R.id.llwdyj)
    private LinearLayout llwdyj;
    @ViewInject(R.id.lllpzx)
    private LinearLayout lllpzx;

    @ViewInject(R.id.lineh)
    private LinearLayout lineh;

    private void initRcycleView() {
        View view = View.inflate(this, R.layout.newhouselist_header, null);
        x.view().inject(this, view);
        if (isXinfangClient) {
            llrg.setVisibility(View.VISIBLE);
        } else {
            llrg.setVisibility(View.GONE);
        }
        // The number of rows changes with every page and filter, so the RecyclerView is not told
        // its size is fixed.
        listView.setHasFixedSize(false);
        //创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        //设置布局管理器
        listView.setLayoutManager(layoutManager);
        //设置item动画
        listView.setNestedScrollingEnabled(false);
        listView.setItemAnimator(new MyMainItemAnimation());
        //添加头列表
        newHouseListAdapter = new NewHouseListAdapter();
        // The header takes adapter position 0, which is why the code elsewhere scrolls to position
        // 1 to reach the first house row.
        newHouseListAdapter.addHeaderView(view);
        newHouseListAdapter.setAnimationEnable(true);
        listView.setAdapter(newHouseListAdapter);
        // Without this registration the footer would never call onLoadMore and only the first page
        // would load.
        newHouseListAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        city.setText(cityname);
    }

    /**
     * totalPages from the most recent page-1 response; later pages do not update it.
     */
    private int last_page;
    private int current_page;
    /**
     * True until a page-1 response has been handled. When it is false, a page-1 response scrolls
     * the list so the first house row sits just below the filter bar.
     */
    private boolean isfirst = true;
    /**
     * Page most recently requested. onLoadMore increments it, each reload sets it to 1, and
     * onNextPageFailed steps it back when a later page fails.
     */
    private int page = 1;
    private boolean is_index = false;

    /**
     * @Title: getNewHouseList
     * @Description: 新房楼盘列表
     */
    private void getNewHouseList() {
        // Sends page and newHouseParam. The callback branches on the server's currentPage, not on
        // the local page, to decide between replacing and appending, and it works out the footer
        // state from page and last_page.
        newHouseRequest.getNewHouseList(page, newHouseParam, GetNewHouseList.class, new OkHttpCallback<GetNewHouseList>() {
            @Override
            public void onResponse(HttpResponse<GetNewHouseList> httpResponse) throws IOException {

                // The pull header is closed on success, on non-200 and on failure alike, so a
                // refresh never stays stuck open.
                if (ptr_header != null)
                    ptr_header.refreshComplete();

                // Non-200 responses leave the list untouched; a failed later page is stepped back.
                if (httpResponse.response.code() == 200) {
                    newHouseListResult = httpResponse.result;
                    // A first-page response replaces everything, including after a filter change
                    // or a refresh, and resets last_page from its pagination.
                    if (newHouseListResult.meta.pagination.currentPage == 1) {
                        mHouseList = new ArrayList<>();
                        // mHouseList now refers to the same list object as
                        // newHouseListResult.data, so the placeholder rows added below also go
                        // into that list, and onLoadMore counts them when it reads data.size().
                        mHouseList = newHouseListResult.data;
                        last_page = newHouseListResult.meta.pagination.totalPages;
                        current_page = newHouseListResult.meta.pagination.currentPage;
                        // One to six real rows are padded to seven by initHouseList; for example,
                        // 3 rows get one index 3 row and three index 1 rows.
                        if (mHouseList.size() > 0 && mHouseList.size() < 7) {
                            initHouseList();
                            newHouseListAdapter.setList(mHouseList);
                        } else if (mHouseList.size() == 0) { // 没有数据
                            mHouseList = new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                GetNewHouseList.Data data = new GetNewHouseList.Data();
                                if (i == 0) {
                                    data.index = 2;
                                } else {
                                    data.index = 1;
                                }
                                mHouseList.add(data);
                            }
                            newHouseListAdapter.setList(mHouseList);
                        } else {
                            // Seven or more rows that make up the only page get one index 3 row
                            // appended after the data. This test uses the local page, while the
                            // branch above uses the server's currentPage.
                            if (page == 1 && last_page == 1) {
                                GetNewHouseList.Data data = new GetNewHouseList.Data();
                                data.index = 3;
                                mHouseList.add(data);
                            }
                            newHouseListAdapter.setList(mHouseList);
                        }
                        // After a reload that is not the first one, position 1 (the first house
                        // row) is placed lineh.getHeight() pixels from the top, so the list opens
                        // just below the filter bar.
                        if (!isfirst) {
                            LinearLayoutManager mLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
                            mLayoutManager.scrollToPositionWithOffset(1, lineh.getHeight());
                        }
                        isfirst = false;
                    } else {
                        // Later pages go into both mHouseList and the adapter, which keeps click
                        // positions lined up with the rows.
                        mHouseList.addAll(newHouseListResult.data);
                        newHouseListAdapter.addData(newHouseListResult.data);
                    }

                    // Example: with last_page 3, a response for page 2 only completes the footer,
                    // while page 3 ends it. When there is exactly one page, loadMoreEnd(true)
                    // hides the end footer entirely.
                    if (page >= last_page) { // 判断查询到没有更多数据了
                        if (page == 1 && last_page == 1) {
                            newHouseListAdapter.getLoadMoreModule().loadMoreComplete(); // 将上拉加载更多置为已完成状态
                            newHouseListAdapter.getLoadMoreModule().loadMoreEnd(true); // 都不显示
                        } else {
                            newHouseListAdapter.getLoadMoreModule().loadMoreComplete(); // 将上拉加载更多置为已完成状态
                            newHouseListAdapter.getLoadMoreModule().loadMoreEnd(); // 不再显示继续加载更多
                        }
                    } else {
                        newHouseListAdapter.getLoadMoreModule().loadMoreComplete(); // 将上拉加载更多置为已完成状态
                    }
                } else {
                    // A non-200 answer is treated the same way as a network failure.
                    onNextPageFailed();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (ptr_header != null)
                    ptr_header.refreshComplete();
                onNextPageFailed();
            }
        });
    }

    /**
     * Only a page after the first is rolled back. Example: if page 3 fails, page goes back to 2
     * and the footer shows its failure state, so the next onLoadMore increments to 3 and asks
     * again. A failed first page leaves page at 1 and changes nothing else.
     */
    private void onNextPageFailed() {
        // A failed later page steps page back so the footer's retry requests it again.
        if (page > 1) {
            page--;
            newHouseListAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onLoadMore() {
        // perPage arrives as text and is parsed here. A last response that is shorter than a full
        // page means there is nothing more, so the footer is ended without a request; the one-page
        // case hides it entirely.
        if (newHouseListResult.data.size() < Integer.valueOf(newHouseListResult.meta.pagination.perPage)) { // 保证数据不满一页时上拉不会显示正在加载和点击加载
            if (page == 1 && last_page == 1) {
                newHouseListAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                newHouseListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // page is incremented before the request so that onNextPageFailed can step it back.
            // Example: with perPage 10 and a full last page of 10, page 2 is requested; if that
            // returns 4 rows, the next onLoadMore ends the footer.
            if (newHouseListAdapter.getLoadMoreModule().isLoading()) {
                page++;
                getNewHouseList();
            }
        }

    }


    /**
     * @Title: initHouseList
     * @Description: 占位
     */
    private void initHouseList() {
        if (mHouseList.size() == 1) {
            for (int i = 0; i < 6; i++) {
                if (i == 0) {
                    GetNewHouseList.Data data = new GetNewHouseList.Data();
                    data.index = 3;
                    mHouseList.add(data);
                } else {
                    GetNewHouseList.Data data = new GetNewHouseList.Data();
                    data.index = 1;
                    mHouseList.add(data);
                }
            }
        } else if (mHouseList.size() == 2) {
            for (int i = 0; i < 5; i++) {
                if (i == 0) {
                    GetNewHouseList.Data data = new GetNewHouseList.Data();
                    data.index = 3;
                    mHouseList.add(data);
                } else {
                    GetNewHouseList.Data data = new GetNewHouseList.Data();
                    data.index = 1;
                    mHouseList.add(data);
                }
            }
        } else if (mHouseList.size() == 3) {
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    GetNewHouseList.Data data = new GetNewHouseList.Data();
                    data.index = 3;
                    mHouseList.add(data);
                } else {
                    GetNewHouseList.Data data = new GetNewHouseList.Data();
                    data.index = 1;
                    mHouseList.add(data);
                }
            }
        } else if (mHouseList.size() == 4) {
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    GetNewHouseList.Data data = new GetNewHouseList.Data();
                    data.index = 3;
                    mHouseList.add(data);
                } else {
                    GetNewHouseList.Data data = new GetNewHouseList.Data();
                    data.index = 1;
                    mHouseList.add(data);
                }
            }
        } else if (mHouseList.size() == 5) {
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    GetNewHouseList.Data data = new GetNewHouseList.Data();
                    data.index = 3;
                    mHouseList.add(data);
                } else {
                    GetNewHouseList.Data data = new GetNewHouseList.Data();
                    data.index = 1;
                    mHouseList.add(data);
                }
            }
        } else if (mHouseList.size() == 6) {
            GetNewHouseList.Data data = new GetNewHouseList.Data();
            data.index = 3;
            mHouseList.add(data);
        }
    }

    /**
     * Requests the filter options for cityId and builds an adapter for each panel grid, each
     * starting on position 0. It runs only from init, so a city change reloads districts but not
     * these options. On failure the grids keep no adapter, which is why the reset handlers check
     * each adapter for null.
     */
    private void getDp() {
        newHouseRequest.getNhDrowpdown(cityId, NhSetEntity.class, new OkHttpCallback<NhSetEntity>() {
            @Override
            public void onResponse(HttpResponse<NhSetEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    nhSetEntity = httpResponse.result;
                    // The unit-price grid uses source.price and the total-price grid uses
                    // source.allPrice, both labelled with the same unit text; the area grid below
                    // uses its own unit.
                    mPriceUnitGridAdapter = new RangListAdapter(NewHouseListActivity.this, nhSetEntity.source.price, "万");
                    mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
                    mPriceUnitGridAdapter.updateUI1(0);

                    mPriceGridAdapter = new RangListAdapter(NewHouseListActivity.this, nhSetEntity.source.allPrice, "万");
                    mPriceGridView.setAdapter(mPriceGridAdapter);
                    mPriceGridAdapter.updateUI1(0);

                    mRoomGridAdapter = new OptionSingleListAdapter2(NewHouseListActivity.this, nhSetEntity.source.room);
                    mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                    mRoomGridAdapter.updateUI1(0);

                    mAreaGridAdapter = new RangListAdapter(NewHouseListActivity.this, nhSetEntity.source.square, "㎡");
                    mAreaGridView.setAdapter(mAreaGridAdapter);
                    mAreaGridAdapter.updateUI1(0);

                    mDecoreListAdapter = new OptionMultiListAdapter2(NewHouseListActivity.this, nhSetEntity.source.decoration_level);
                    mDecoreGridView.setAdapter(mDecoreListAdapter);
                    mDecoreListAdapter.updateUI(0);

                    // The vr and video pairs are turned into BaseObject items. A missing list
                    // gives an empty grid instead of a null adapter list.
                    List<BaseObject> baseObjects = new ArrayList<>();
                    if (nhSetEntity.source.vr != null) {
                        for (NhSetEntity.Source.Kv kv : nhSetEntity.source.vr) {
                            BaseObject baseObject = new BaseObject(1, kv.value, kv.key);
                            baseObjects.add(baseObject);
                        }
                    }

                    mVrGridAdapter = new ObjectSingleListAdapter1(NewHouseListActivity.this, baseObjects);
                    mVrGridView.setAdapter(mVrGridAdapter);
                    mVrGridAdapter.updateStatusUI(0);

                    List<BaseObject> baseObjects1 = new ArrayList<>();
                    if (nhSetEntity.source.video != null) {
                        for (NhSetEntity.Source.Kv kv : nhSetEntity.source.video) {
                            BaseObject baseObject = new BaseObject(1, kv.value, kv.key);
                            baseObjects1.add(baseObject);
                        }
                    }

                    mSpGridAdapter = new ObjectSingleListAdapter1(NewHouseListActivity.this, baseObjects1);
                    mSpGridView.setAdapter(mSpGridAdapter);
                    mSpGridAdapter.updateStatusUI(0);

                    mStatusListAdapter = new OptionMultiListAdapter2(NewHouseListActivity.this, nhSetEntity.source.status);
                    mXsztGridView.setAdapter(mStatusListAdapter);
                    mStatusListAdapter.updateUI(0);

                    mWylxListAdapter = new OptionMultiListAdapter2(NewHouseListActivity.this, nhSetEntity.source.community_type);
                    mWylxGrid.setAdapter(mWylxListAdapter);
                    mWylxListAdapter.updateUI(0);

                    List<BaseObject> baseObjects2 = new ArrayList<>();
                    if (nhSetEntity.source.last_open_at != null) {
                        for (NhSetEntity.Source.Kv kv : nhSetEntity.source.last_open_at) {
                            // The entry whose value is "不限" also gets that text as its key. The
                            // open-time click handler treats any selection containing "不限" as no
                            // filter.
                            if (kv.value.equals("不限")) {
                                kv.key = "不限";
                            }
                            BaseObject baseObject = new BaseObject(1, kv.value, kv.key);
                            baseObjects2.add(baseObject);
                        }
                    }
                    mKpsjGridAdapter = new ObjectMutiListAdapter2(NewHouseListActivity.this, baseObjects2);
                    mKpsjGrid.setAdapter(mKpsjGridAdapter);
                    mKpsjGridAdapter.updateUI(0);

                    mBqGridAdapter = new OptionMultiListAdapter2(NewHouseListActivity.this, nhSetEntity.source.tags);
                    mBqGrid.setAdapter(mBqGridAdapter);
                    mBqGridAdapter.updateUI(0);
                    // txtzx shows the news name when one is present and is blanked otherwise,
                    // including when news is missing.
                    if (nhSetEntity.news != null) {
                        if (!TextUtils.isEmpty(nhSetEntity.news.name)) {
                            txtzx.setText(nhSetEntity.news.name);
                        } else {
                            txtzx.setText("");
                        }
                    } else {
                        txtzx.setText("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Index of the open panel: -1 when none is open, otherwise 0 to 4, which is both the popList
     * index and the child index in popupMenuViews (area, price, house, more, sort).
     */
    private int current_tab_position = -1;
    private String[] mFilterHeader = new String[]{"区域", "房屋", "业务", "更多", "排序"};
    private CommonRequest mCommonRequest;

    private List<District> mDistricts;

    private ListView mDistrictList;
    private ListView mBusinessList;


    private TextView areaReset;

    AreaFilterDistrictAdapter mDistrictAdapter;
    AreaFilterSqAdapter mBusinessAdapter;
    /**
     * Pending district id, null for no district. It reaches newHouseParam only through
     * setCommunityPrarms.
     */
    private String mDistrictID;
    /**
     * Pending business ids, toggled one by one in the business list. Null means none chosen; a
     * non-null empty list still counts as a choice in checkCommunityInput.
     */
    private List<String> mBussinessID;

    private NoScrollGridView mPriceUnitGridView;
    private NoScrollGridView mPriceGridView;
    private EditText lowUnitPrice;
    private EditText highUnitPrice;
    private EditText lowPrice;
    private EditText highPrice;
    private RangListAdapter mPriceUnitGridAdapter;
    private RangListAdapter mPriceGridAdapter;
    private TextView priceReset;
    /**
     * Range picked in the unit-price grid. It becomes null when the grid is on its no-limit choice
     * or when the user types into either unit-price field.
     */
    private Range mPriceUnitRange;
    /**
     * Range picked in the total-price grid, cleared in the same way when typing into the
     * total-price fields.
     */
    private Range mPriceRange;

    private NoScrollGridView mXsztGridView;
    private OptionMultiListAdapter2 mStatusListAdapter;
    private List<String> mStatus;
    private TextView moreReset;

    private NoScrollGridView mWylxGrid;
    private OptionMultiListAdapter2 mWylxListAdapter;
    private List<String> mWylxs;

    private ObjectMutiListAdapter2 mKpsjGridAdapter;
    private List<String> mKpsjs;
    private NoScrollGridView mBqGrid;
    private OptionMultiListAdapter2 mBqGridAdapter;
    private List<String> mBqs;

    private NoScrollGridView mKpsjGrid;

    private RangListAdapter mAreaGridAdapter;
    private NoScrollGridView mAreaGridView;
    private OptionMultiListAdapter2 mDecoreListAdapter;
    private NoScrollGridView mDecoreGridView;
    private ObjectSingleListAdapter1 mVrGridAdapter;
    private ObjectSingleListAdapter1 mSpGridAdapter;
    private NoScrollGridView mVrGridView;
    private NoScrollGridView mSpGridView;
    /**
     * Area range picked in the house panel, or null for no limit.
     */
    private Range mArchsqureRange;
    private OptionSingleListAdapter2 mRoomGridAdapter;
    private NoScrollGridView mRoomRangeGridView;
    private TextView fwReset;

    /**
     * First character of the chosen room label, or null for "不限".
     */
    private String mRoom;
    private String mVr;
    private String mSp;
    private List<String> mDecores;


    /**
     * Builds the five panel views and their confirm and reset buttons, then adds them to
     * popupMenuViews in a fixed order. area(), price(), fw(), more() and px() rely on that order
     * through their hard-coded child indexes.
     */
    private void initFilterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.newhouse_community_filter_layout, null);
        mDistrictList = (ListView) view.findViewById(R.id.list_district);
        mBusinessList = (ListView) view.findViewById(R.id.list_business);
        TextView button = (TextView) view.findViewById(R.id.txt_confirm);
        areaReset = (TextView) view.findViewById(R.id.txt_reset);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        int padding = DisplayUtil.dip2px(this, 10);
        // Both lists get a "no limit" header row, which takes list position 0; the item handlers
        // therefore subtract 1 to index their adapters.
        String text = getString(R.string.no_limit);

        TextView head1 = new TextView(this);
        head1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        head1.setLayoutParams(params);
        head1.setBackgroundResource(R.color.line2);
        head1.setTextSize(15);
        head1.setTextColor(getResources().getColor(R.color.txtcolor));
        head1.setPadding(padding, padding, 0, padding);
        head1.setText(text);

        TextView head2 = new TextView(this);
        head2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        head2.setLayoutParams(params);
        head2.setBackgroundResource(R.color.wb_xxfont);
        head2.setTextSize(15);
        head2.setTextColor(getResources().getColor(R.color.txtcolor));
        head2.setPadding(padding, padding, 0, padding);
        head2.setText(text);
        // The district request is started here, but its adapter is only set in the response
        // callback, after the header rows below have been added.
        getDistrictList();
        mDistrictList.addHeaderView(head1);
        mBusinessList.addHeaderView(head2);

        // Confirm copies the area choices into the query and reloads from page 1. isfirst is left
        // false, so the reloaded list scrolls to the filter bar.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommunityPrarms();
                closeMenu();
                page = 1;
                getNewHouseList();
            }
        });
        areaReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When nothing is chosen the button reads "取消" and only closes the panel.
                if (!checkCommunityInput()) {
                    closeMenu();
                    return;
                }
                // Reset clears the choices, hides the business column and writes the cleared
                // values into the query without reloading; the list changes only on a later
                // reload. checkCommunityInput then flips the button label back.
                mDistrictID = null;
                mBussinessID = null;
                if (mDistrictAdapter != null) {
                    mDistrictAdapter.updateUI(-1);
                }
                mBusinessList.setVisibility(View.INVISIBLE);
                //恢复区域条件
                setCommunityPrarms();
                AlertToast("已重置条件");
                checkCommunityInput();
            }
        });

        View priceLayout = LayoutInflater.from(this).inflate(R.layout.newhouse_filter_price, null);
        mPriceUnitGridView = (NoScrollGridView) priceLayout.findViewById(R.id.gv_houseunitPrice);
        lowUnitPrice = (EditText) priceLayout.findViewById(R.id.unitlowPrice);
        highUnitPrice = (EditText) priceLayout.findViewById(R.id.uinthighPrice);
        mPriceGridView = (NoScrollGridView) priceLayout.findViewById(R.id.gv_housesalePrice);
        lowPrice = (EditText) priceLayout.findViewById(R.id.lowPrice);
        highPrice = (EditText) priceLayout.findViewById(R.id.highPrice);
        priceReset = (TextView) priceLayout.findViewById(R.id.txt_reset);
        TextView priceConfirm = (TextView) priceLayout.findViewById(R.id.txt_confirm);
        // The panel stays open when setPricePrarms rejects the input, so the user can correct the
        // typed prices.
        priceConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setPricePrarms()) {
                    closeMenu();
                    page = 1;
                    getNewHouseList();
                }
            }
        });

        priceReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPriceInput()) {
                    closeMenu();
                    return;
                }
                if (mPriceUnitGridAdapter != null) {
                    mPriceUnitGridAdapter.updateUI1(0);
                }
                if (mPriceGridAdapter != null) {
                    mPriceGridAdapter.updateUI1(0);
                }
                // Clearing the text fires the price TextWatchers; with empty text they only
                // recheck the label and leave the grids alone.
                lowUnitPrice.setText("");
                highUnitPrice.setText("");
                lowPrice.setText("");
                highPrice.setText("");
                mPriceUnitRange = null;
                mPriceRange = null;
                // The cleared values are written into the query, but no reload is started here.
                setPricePrarms();
                AlertToast("已重置条件");
                checkPriceInput();
            }
        });

        View fwpriceLayout = LayoutInflater.from(this).inflate(R.layout.newhouse_filter_fw, null);
        mRoomRangeGridView = (NoScrollGridView) fwpriceLayout.findViewById(R.id.gv_roomRange);
        mAreaGridView = (NoScrollGridView) fwpriceLayout.findViewById(R.id.gv_houseArea);
        mDecoreGridView = (NoScrollGridView) fwpriceLayout.findViewById(R.id.gv_zx);
        mVrGridView = (NoScrollGridView) fwpriceLayout.findViewById(R.id.gv_vr);
        mSpGridView = (NoScrollGridView) fwpriceLayout.findViewById(R.id.gv_sp);
        fwReset = (TextView) fwpriceLayout.findViewById(R.id.txt_reset);
        TextView fwConfirm = (TextView) fwpriceLayout.findViewById(R.id.txt_confirm);
        fwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("devtag", "yyyy");
                // setfwPrarms always returns true, so this confirm always closes the panel and
                // reloads.
                if (setfwPrarms()) {
                    closeMenu();
                    page = 1;
                    getNewHouseList();
                }
            }
        });

        fwReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkfwInput()) {
                    closeMenu();
                    return;
                }
                if (mRoomGridAdapter != null) {
                    mRoomGridAdapter.updateUI1(0);
                }
                if (mAreaGridAdapter != null) {
                    mAreaGridAdapter.updateUI1(0);
                }
                if (mDecoreListAdapter != null) {
                    mDecoreListAdapter.updateUI(0);
                }
                if (mVrGridAdapter != null) {
                    mVrGridAdapter.updateStatusUI(0);
                }
                if (mSpGridAdapter != null) {
                    mSpGridAdapter.updateStatusUI(0);
                }
                // Pending house choices are cleared and the grids go back to position 0 before
                // setfwPrarms writes the nulls into the query.
                mDecores = null;
                mArchsqureRange = null;
                mRoom = null;
                mVr = null;
                mSp = null;
                setfwPrarms();
                AlertToast("已重置条件");
                checkfwInput();
            }
        });

        View moreLayout = LayoutInflater.from(this).inflate(R.layout.newhouse_more_layout, null);
        mXsztGridView = (NoScrollGridView) moreLayout.findViewById(R.id.gvxszt);
        mWylxGrid = (NoScrollGridView) moreLayout.findViewById(R.id.gv_usage);
        mKpsjGrid = (NoScrollGridView) moreLayout.findViewById(R.id.gv_kpsj);
        mBqGrid = (NoScrollGridView) moreLayout.findViewById(R.id.gv_bq);
        moreReset = (TextView) moreLayout.findViewById(R.id.txt_reset);
        TextView moreConfirm = (TextView) moreLayout.findViewById(R.id.txt_confirm);
        moreConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setMorePrarms always returns true; the check mirrors the price confirm.
                if (setMorePrarms()) {
                    closeMenu();
                    page = 1;
                    getNewHouseList();
                }
            }
        });

        moreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkMoreInput()) {
                    closeMenu();
                    return;
                }
                // The pending lists are nulled first, so setMorePrarms below removes all four
                // filters from the query.
                mStatus = null;
                mWylxs = null;
                mKpsjs = null;
                mBqs = null;
                if (mStatusListAdapter != null) {
                    mStatusListAdapter.updateUI(0);
                }
                if (mWylxListAdapter != null) {
                    mWylxListAdapter.updateUI(0);
                }
                if (mKpsjGridAdapter != null) {
                    mKpsjGridAdapter.updateUI(0);
                }
                if (mBqGridAdapter != null) {
                    mBqGridAdapter.updateUI(0);
                }
                setMorePrarms();
                AlertToast("已重置条件");
                checkMoreInput();
            }
        });

        // The sort panel has three options with no confirm button; their listeners in
        // registerEvents apply the sort and reload at once.
        View pxLayout = LayoutInflater.from(this).inflate(R.layout.newhouse_px_layout, null);
        mrpx = (TextView) pxLayout.findViewById(R.id.mrpx);
        zxgj = (TextView) pxLayout.findViewById(R.id.zxgj);
        zzgj = (TextView) pxLayout.findViewById(R.id.zzgj);

        // The order of these additions fixes the panel indexes 0 to 4 that current_tab_position
        // and the tab methods use.
        popList.clear();
        popList.add(view);
        popList.add(priceLayout);
        popList.add(fwpriceLayout);
        popList.add(moreLayout);
        popList.add(pxLayout);

        for (int i = 0; i < popList.size(); i++) {
            // Each panel fills the width and takes only the height it needs inside the
            // FrameLayout.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popList.get(i).setLayoutParams(layoutParams);
            popupMenuViews.addView(popList.get(i), i);
        }
    }

    private TextView mrpx;
    private TextView zxgj;
    private TextView zzgj;

    /**
     * Copies the more-panel lists into the query; a null list means that filter is not sent. It
     * always returns true.
     */
    private boolean setMorePrarms() {
        newHouseParam.sale_status = mStatus;
        newHouseParam.community_type = mWylxs;
        newHouseParam.last_open_at = mKpsjs;
        newHouseParam.tags = mBqs;
        return true;
    }

    /**
     * Copies the house-panel choices into the query and always returns true.
     */
    private boolean setfwPrarms() {
        newHouseParam.room = mRoom;
        newHouseParam.square = mArchsqureRange;
        newHouseParam.decoration_level = mDecores;
        newHouseParam.vr = mVr;
        newHouseParam.video = mSp;
        return true;
    }

    /**
     * Starts from the grid ranges, then lets typed text override them. Example: low "50" with high
     * empty gives Range("50", "999999999"), and low empty with high "80" gives Range("0", "80").
     * Both fields are assigned from the grid ranges before validation, so a false return happens
     * after those assignments.
     */
    private boolean setPricePrarms() {
        newHouseParam.price = mPriceUnitRange;
        newHouseParam.allPrice = mPriceRange;
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) && !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                //判断最低价格不能大于最高价格
                try {
                    // Only when both bounds are typed are they parsed as doubles and compared; low
                    // 90 with high 80 shows a toast and returns false so the panel stays open.
                    if (Double.parseDouble(lowUnitPrice.getText().toString().trim()) > Double.parseDouble(highUnitPrice.getText().toString().trim())) {
                        AlertToast("最低单价不能大于最高单价");
                        return false;
                    } else
                        newHouseParam.price = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
                } catch (NumberFormatException e) {
                    AlertToast("请输入正确的单价");
                    return false;
                }
            } else if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())) {
                newHouseParam.price = new Range(lowUnitPrice.getText().toString().trim(), "999999999");
            } else if (!TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                newHouseParam.price = new Range("0", highUnitPrice.getText().toString().trim());
            }
        }

        // Total price follows the same rules as unit price, with its own toasts.
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) && !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                //判断最低价格不能大于最高价格
                try {
                    if (Double.parseDouble(lowPrice.getText().toString().trim()) > Double.parseDouble(highPrice.getText().toString().trim())) {
                        AlertToast("最低价不能大于最高价");
                        return false;
                    } else
                        newHouseParam.allPrice = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
                } catch (NumberFormatException e) {
                    AlertToast("请输入正确的价格");
                    return false;
                }
            } else if (!TextUtils.isEmpty(lowPrice.getText().toString().trim())) {
                newHouseParam.allPrice = new Range(lowPrice.getText().toString().trim(), "999999999");
            } else if (!TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                newHouseParam.allPrice = new Range("0", highPrice.getText().toString().trim());
            }
        }
        return true;
    }

    /**
     * Writes the pending district and business ids into the query; null clears each filter.
     */
    private void setCommunityPrarms() {
        //小区区域设置
        newHouseParam.district_id = mDistrictID;
        newHouseParam.business_id = mBussinessID;
    }
    /**
     * Besides answering whether an area filter is set, it relabels the reset button: "取消" when
     * nothing is chosen, "重置" otherwise. Callers use it for both effects.
     */
    private boolean checkCommunityInput() {
        if (mDistrictID == null && mBussinessID == null) {
            areaReset.setText("取消");
            return false;
        } else {
            areaReset.setText("重置");
            return true;
        }
    }

    /**
     * @Title: closeMenu
     * @Description: 关闭菜单
     */
    public void closeMenu() {
        LogUtil.i("devtag", "cu=" + current_tab_position);
        if (current_tab_position != -1) {
            popupMenuViews.setVisibility(View.GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_out));
            vmask.setVisibility(View.GONE);
            vmask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_out));
            current_tab_position = -1;
        }
        if (checkCommunityInput()) {
            txtarea1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        } else {
            txtarea1.setTextColor(getResources().getColor(R.color.blackfont_5));
        }
        if (checkPriceInput()) {
            txtprice1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        } else {
            txtprice1.setTextColor(getResources().getColor(R.color.blackfont_5));
        }
        if (checkfwInput()) {
            txtfw1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        } else {
            txtfw1.setTextColor(getResources().getColor(R.color.blackfont_5));
        }
        if (checkMoreInput()) {
            txtmore1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        } else {
            txtmore1.setTextColor(getResources().getColor(R.color.blackfont_5));
        }
        if (checkPxInput()) {
            txtpx1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        } else {
            txtpx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        }
    }

    private boolean checkPxInput() {
        // Sort is applied to the query as soon as it is chosen, so it is read from newHouseParam
        // rather than from a pending field.
        if (newHouseParam.sort != null) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkMoreInput() {
        // A null list and an empty list both count as no choice; the reset label is updated as a
        // side effect.
        if ((mStatus == null || mStatus.size() == 0) && (mWylxs == null || mWylxs.size() == 0) &&
                (mKpsjs == null || mKpsjs.size() == 0) && (mBqs == null || mBqs.size() == 0)) {
            moreReset.setText("取消");
            return false;
        } else {
            moreReset.setText("重置");
            return true;
        }
    }

    private boolean checkPriceInput() {
        // A grid range or any typed bound, in either price group, makes the price filter count as
        // set.
        if (mPriceUnitRange == null && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) &&
                TextUtils.isEmpty(highUnitPrice.getText().toString().trim()) && mPriceRange == null &&
                TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            priceReset.setText("取消");
            return false;
        } else {
            priceReset.setText("重置");
            return true;
        }
    }

    private boolean checkfwInput() {
        // VR, video and room are strings, so both null and empty mean unset; the area range and
        // decoration list use the same null-or-empty rule as elsewhere.
        if ((TextUtils.isEmpty(mSp) && TextUtils.isEmpty(mVr) && TextUtils.isEmpty(mRoom) && mArchsqureRange == null
                && (mDecores == null || mDecores.size() == 0))) {
            fwReset.setText("取消");
            return false;
        } else {
            fwReset.setText("重置");
            return true;
        }
    }

    /**
     * Handles the results of the two screens opened for a result: request 1 is search and request
     * 66 is the city picker. Both act only on resultCode 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == 1) {
                String name = data.getStringExtra("name");
                String id = data.getStringExtra("id");
                // An empty id drops the community filter, so clearing the search reloads without
                // it.
                if (!TextUtils.isEmpty(id)) {
                    newHouseParam.community_id = id;
                } else {
                    newHouseParam.community_id = null;
                }
                // isfirst is set so this reload keeps the header in view instead of scrolling to
                // the filter bar.
                isfirst = true;
                search.setText(name);
                page = 1;
                getNewHouseList();
            }
        } else if (requestCode == 66) {
            if (resultCode == 1) {
                String name = data.getStringExtra("name");
                city.setText(name);
                // The new city goes into both cityId, used by district and business requests, and
                // the query.
                cityId = data.getStringExtra("id");
                newHouseParam.city_id = cityId;
                // The district and business choices belong to the old city and are cleared.
                mDistrictID = null;
                mBussinessID = null;
                mBusinessList.setVisibility(View.INVISIBLE);
                setCommunityPrarms();
                // closeMenu refreshes the area tab label now that its choice is gone.
                closeMenu();
                isfirst = true;

                page = 1;
                getNewHouseList();
                // Districts are reloaded for the new city; the existing adapter gets the new data
                // through setDataSource.
                getDistrictList();
            }
        }
    }

    /**
     * Wires every click, item and text listener. It uses views created in init, including the sort
     * options and the grids from initFilterView.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseListActivity.this, NewHouseCityActivity.class);
                // Request code 66 matches the city branch of onActivityResult.
                startActivityForResult(intent, 66);
            }
        });

        txtzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseListActivity.this, NewHouseNewsListActivity.class);
                startActivity(intent);
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseListActivity.this, SearchNewHouseActivity.class);
                // The current search text and city id are passed on, and the result comes back
                // through request code 1.
                intent.putExtra("name", search.getText().toString());
                intent.putExtra("cityid", newHouseParam.city_id);
                startActivityForResult(intent, 1);
            }
        });

        dragContainerLayout.setDragImageListener(new DragContainerLayout.DragImageClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(NewHouseListActivity.this, NewHouseXzbzActivity.class);
                startActivity(intent);
            }
        });
        //默认排序
        mrpx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort option highlights itself, greys the other two, sets sort (null for the
                // default order) and reloads immediately, unlike the other panels, which wait for
                // confirm.
                mrpx.setBackground(getResources().getDrawable(R.drawable.bg_green11));
                mrpx.setTextColor(getResources().getColor(R.color.dhzjcolor));
                zzgj.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                zzgj.setTextColor(getResources().getColor(R.color.txtcolor));
                zxgj.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                zxgj.setTextColor(getResources().getColor(R.color.txtcolor));
                newHouseParam.sort = null;
                closeMenu();
                page = 1;
                getNewHouseList();
            }
        });
        //升序 排序
        zzgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mrpx.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                mrpx.setTextColor(getResources().getColor(R.color.txtcolor));
                zzgj.setBackground(getResources().getDrawable(R.drawable.bg_green11));
                zzgj.setTextColor(getResources().getColor(R.color.dhzjcolor));
                zxgj.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                zxgj.setTextColor(getResources().getColor(R.color.txtcolor));
                newHouseParam.sort = "asc";
                closeMenu();
                page = 1;
                getNewHouseList();
            }
        });
        //降序 排序
        zxgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mrpx.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                mrpx.setTextColor(getResources().getColor(R.color.txtcolor));
                zzgj.setBackground(getResources().getDrawable(R.drawable.bg_gray11));
                zzgj.setTextColor(getResources().getColor(R.color.txtcolor));
                zxgj.setBackground(getResources().getDrawable(R.drawable.bg_green11));
                zxgj.setTextColor(getResources().getColor(R.color.dhzjcolor));
                newHouseParam.sort = "desc";
                closeMenu();
                page = 1;
                getNewHouseList();
            }
        });
        /*
         * 更多
         */
        /*
         *销售状态
         */
        mXsztGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // updateUI changes the selection for the tapped position; any selection that
                // includes "不限" drops the status filter. The choice reaches the query only when
                // the panel is confirmed.
                mStatusListAdapter.updateUI(position);
                //获得请求的状态
                mStatus = mStatusListAdapter.getSelectedOptions();
                //判断选中项里面有没有不限
                if (mStatus != null && mStatus.size() >= 1) {
                    if (mStatus.contains("不限")) {
                        mStatus = null;
                    }
                }
                checkMoreInput();
            }
        });
    /*
     *物业类型
     */
        mWylxGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mWylxListAdapter.updateUI(position);
                //获得请求的物业
                mWylxs = mWylxListAdapter.getSelectedOptions();
                //判断选中项里面有没有不限
                if (mWylxs != null && mWylxs.size() >= 1) {
                    if (mWylxs.contains("不限")) {
                        mWylxs = null;
                    }
                }
                checkMoreInput();
            }
        });

    /*
     *开盘时间
     */
        mKpsjGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mKpsjGridAdapter.updateUI(position);
                // Open-time selections come from getSlect; an empty selection and one containing
                // "不限" both mean no open-time filter.
                List<String> newK = mKpsjGridAdapter.getSlect();
                if (newK != null && newK.size() > 0) {
                    if (newK.contains("不限")) {
                        mKpsjs = null;
                    } else {
                        mKpsjs = newK;
                    }
                } else {
                    mKpsjs = null;
                }
                checkMoreInput();
            }
        });
    /*
     *标签
     */
        mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBqGridAdapter.updateUI(position);
                //获得请求的标签
                mBqs = mBqGridAdapter.getSelectedOptions();
                //判断选中项里面有没有不限
                if (mBqs != null && mBqs.size() >= 1) {
                    if (mBqs.contains("不限")) {
                        mBqs = null;
                    }
                }
                checkMoreInput();
            }
        });
        /*
         * 装修
         */
        mDecoreGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Decoration uses the same rule: a selection that contains "不限" is sent as no
                // filter.
                mDecoreListAdapter.updateUI(position);
                mDecores = mDecoreListAdapter.getSelectedOptions();
                if (mDecores != null && mDecores.size() >= 1) {
                    if (mDecores.contains("不限")) {
                        mDecores = null;
                    }
                }
                checkfwInput();
            }
        });
        /*
         *面积
         */
        mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAreaGridAdapter.updateUI1(position);
                Range selectedRange = mAreaGridAdapter.getSelectedRange();
                // A range whose upper bound parses to 0 is open-ended. If the lower bound is also
                // 0 it means no limit (null); otherwise the upper bound is widened, so a range of
                // "120" to "0" becomes Range("120", "999999999").
                if (selectedRange != null && Float.parseFloat(selectedRange.t) == 0.0f) {
                    if (Float.parseFloat(selectedRange.f) == 0.0f) {
                        mArchsqureRange = null;
                    } else {
                        mArchsqureRange = new Range(selectedRange.f, "999999999");
                    }
                } else {
                    mArchsqureRange = selectedRange;
                }
                checkfwInput();
            }
        });
        /*
         * Vr
         */
        mVrGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVrGridAdapter.updateStatusUI(position);
                // The selected object's alias is what gets sent as the VR filter.
                mVr = mVrGridAdapter.getSelectedObject().alias;
                checkfwInput();
            }
        });

        /*
         * 视频
         */
        mSpGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSpGridAdapter.updateStatusUI(position);
                // The video filter takes the alias of the selected object in the same way.
                mSp = mSpGridAdapter.getSelectedObject().alias;
                checkfwInput();
            }
        });
        /*
         *户型
         */
        mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRoomGridAdapter.updateUI1(position);
                String selectedOption = mRoomGridAdapter.getSelectedOption();
                if (selectedOption != null) {
                    if ("不限".equals(selectedOption)) {
                        mRoom = null;
                    } else {
                        // Only the first character of the selected label is kept, so a label that
                        // starts with 2 sends "2" as the room filter.
                        mRoom = selectedOption.substring(0, 1);
                    }
                } else {
                    mRoom = null;
                }
                checkfwInput();
            }
        });
/*
*销售价格
 */
        mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid choice follows the same open-ended rule as the area grid. The typed
                // unit prices are then emptied, so grid and typed values are never both pending;
                // the watchers see empty text and leave the grid range in place.
                mPriceUnitGridAdapter.updateUI1(position);
                Range selectedRange = mPriceUnitGridAdapter.getSelectedRange();
                if (selectedRange != null && Float.parseFloat(selectedRange.t) == 0) {
                    if (Float.parseFloat(selectedRange.f) == 0) {
                        mPriceUnitRange = null;
                    } else {
                        mPriceUnitRange = new Range(selectedRange.f, "999999999");
                    }
                } else {
                    mPriceUnitRange = selectedRange;
                }
                lowUnitPrice.setText("");
                highUnitPrice.setText("");
                checkPriceInput();
            }
        });
        // The total-price grid mirrors the unit-price grid and clears the typed total-price
        // fields.
        mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPriceGridAdapter.updateUI1(position);
                Range selectedRange = mPriceGridAdapter.getSelectedRange();
                if (selectedRange != null && Float.parseFloat(selectedRange.t) == 0) {
                    if (Float.parseFloat(selectedRange.f) == 0) {
                        mPriceRange = null;
                    } else {
                        mPriceRange = new Range(selectedRange.f, "999999999");
                    }
                } else {
                    mPriceRange = selectedRange;
                }
                lowPrice.setText("");
                highPrice.setText("");
                checkPriceInput();
            }
        });


        lowPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing any character in a total-price field sets the total-price grid back to
                // position 0 and drops mPriceRange, so typed values take precedence. Empty text
                // only refreshes the label.
                if (s.length() > 0) {
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.updateUI1(0);
                    }
                    mPriceRange = null;
                }
                checkPriceInput();
            }
        });
        highPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.updateUI1(0);
                    }
                    mPriceRange = null;
                }
                checkPriceInput();
            }
        });
        lowUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The unit-price fields do the same for the unit-price grid and mPriceUnitRange.
                if (s.length() > 0) {
                    if (mPriceUnitGridAdapter != null) {
                        mPriceUnitGridAdapter.updateUI1(0);
                    }
                    mPriceUnitRange = null;
                }
                checkPriceInput();
            }
        });
        highUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (mPriceUnitGridAdapter != null) {
                        mPriceUnitGridAdapter.updateUI1(0);
                    }
                    mPriceUnitRange = null;
                }
                checkPriceInput();
            }
        });


        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "no limit" header: it clears both district and business
                // choices and hides the business column.
                if (position == 0) {
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mDistrictID = null;
                    mBussinessID = null;
                    ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.wbgreencolor));
                    ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.background));
                    mDistrictAdapter.updateUI(-1);
                } else {
                    // The ListView position is shifted down by 1 to skip the header. Picking a
                    // district clears any business ids and loads that district's businesses.
                    mDistrictID = mDistrictAdapter.getItem(position - 1).getId() + "";
                    mBussinessID = null;
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.txtcolor));
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.line2));

                    mDistrictAdapter.updateUI(position - 1);
                    District district = mDistrictAdapter.getItem(position - 1);
                    getBusinessList(district.getId());
                }
                checkCommunityInput();
            }

        });
        mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // In the business list, the header row clears all business ids. Any other row
                // toggles its id: the first tap adds it and a second tap on the same row removes
                // it.
                if (position == 0) {
                    mBussinessID = null;
                    ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.wbgreencolor));
                    mBusinessAdapter.updateUI(-1);
                } else {
                    if (mBussinessID == null) {
                        mBussinessID = new ArrayList<>();
                    }
                    String businessId = mBusinessAdapter.getItem(position - 1).getId() + "";
                    if (mBussinessID.contains(businessId)) {
                        mBussinessID.remove(businessId);
                    } else {
                        mBussinessID.add(businessId);
                    }
                    ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.txtcolor));

                    mBusinessAdapter.updateUI(position - 1);
                    mBusinessAdapter.getSelectedCommunity();
                }
                checkCommunityInput();
            }

        });
        txtarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the first house row to just below the filter bar, then opens the area
                // panel 300 ms later through a Handler on the current thread, after the scroll has
                // been requested.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(1, lineh.getHeight());
                LogUtil.i("devtag", "iiiiiiii");
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        area();
                    }
                };
                handler.postDelayed(runnable, 300);
            }
        });
        // The price, house, more and sort tabs follow the same scroll-then-delay pattern before
        // opening their panels.
        txtprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(1, lineh.getHeight());
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        price();
                    }
                };
                handler.postDelayed(runnable, 300);
            }
        });
        txtfw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("devtag", "ffff=");
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(1, lineh.getHeight());
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        fw();
                    }
                };
                handler.postDelayed(runnable, 300);
            }
        });
        txtmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(1, lineh.getHeight());
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        more();
                    }
                };
                handler.postDelayed(runnable, 300);
            }
        });
        txtpx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("devtag", "ttt=");
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(1, lineh.getHeight());
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        px();
                    }
                };
                handler.postDelayed(runnable, 300);
            }
        });
        // Tapping the mask behind an open panel closes it without applying pending choices.
        vmask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // These are the tabs of the floating replacement bar; they open panels directly, with no
        // scroll and no delay.
        ll_area_re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("devtag", "jjjjjjjjjj");
                area();
            }
        });
        ll_price1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price();
            }
        });
        ll_fw1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fw();
            }
        });
        ll_more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more();
            }
        });
        ll_px1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                px();
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The status bar height is taken from the top of the visible window frame, and
                // titleHeight comes from initHeight. Example: 60 + 140 gives a line at 200 px, so
                // when llTab's top is at 180 the floating bar llReplace is shown, and at 220 it is
                // hidden.
                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                statusBarHeight = frame.top;
                int height = statusBarHeight + titleHeight;
                int[] location = new int[2];
                llTab.getLocationOnScreen(location);
                int jy = location[1];

                // 筛选栏滚到标题栏下方时显示悬浮的替代筛选栏
                if (jy <= height) {
                    if (llReplace.getVisibility() == View.GONE || llReplace.getVisibility() == View.INVISIBLE) {
                        llReplace.setVisibility(View.VISIBLE);
                    }
                }
                if (jy > height) {
                    if (llReplace.getVisibility() == View.VISIBLE) {
                        llReplace.setVisibility(View.INVISIBLE);
                    }
                }

            }
        });

        newHouseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Placeholder rows have no id, so tapping them does nothing; a real row opens its
                // detail screen.
                if (TextUtils.isEmpty(mHouseList.get(i).id)) {
                    return;
                }
                Intent intent = new Intent(NewHouseListActivity.this, NewHouseDetailActivity.class);
                intent.putExtra("id", mHouseList.get(i).id);
                startActivity(intent);
            }
        });
        llclient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("devtag", "loc=" + location);
                // Either of the two location values opens LzBaobeiActivity; anything else,
                // including an empty location, opens BaobeiActivity. Both get index "1".
                if ("lianzhong".equals(location) || "lz".equals(location)) {
                    Intent intent = new Intent(NewHouseListActivity.this, LzBaobeiActivity.class);
                    intent.putExtra("index", "1");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NewHouseListActivity.this, BaobeiActivity.class);
                    intent.putExtra("index", "1");
                    startActivity(intent);
                }

            }
        });
        llrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseListActivity.this, MyClientListActivity.class);
                startActivity(intent);
            }
        });
        lllpzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseListActivity.this, NewHouseNewsListActivity.class);
                startActivity(intent);
            }
        });
        llwdyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseListActivity.this, MyYejiActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the sort panel, child 4. Other panels are hidden and their labels greyed. Tapping the
     * open tab again closes everything; when nothing is open, panel and mask slide in; when
     * another panel is open, the switch happens without animation.
     */
    private void px() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 4) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        txtarea1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtprice1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtfw1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtmore1.setTextColor(getResources().getColor(R.color.blackfont_5));
        if (current_tab_position == 4) {
            closeMenu();
        } else if (current_tab_position == -1) {
            popupMenuViews.setVisibility(View.VISIBLE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_in));
            vmask.setVisibility(View.VISIBLE);
            vmask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));
            popupMenuViews.getChildAt(4).setVisibility(View.VISIBLE);
            current_tab_position = 4;
            txtpx1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        } else {
            current_tab_position = 4;
            popupMenuViews.getChildAt(4).setVisibility(View.VISIBLE);
            txtpx1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        }
    }

    /**
     * Shows the more panel, child 3, with the same open, close and switch rules as px.
     */
    private void more() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 3) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        txtarea1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtprice1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtfw1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtpx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        if (current_tab_position == 3) {
            closeMenu();
        } else if (current_tab_position == -1) {
            popupMenuViews.setVisibility(View.VISIBLE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_in));
            vmask.setVisibility(View.VISIBLE);
            vmask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));
            popupMenuViews.getChildAt(3).setVisibility(View.VISIBLE);
            current_tab_position = 3;
            txtmore1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        } else {
            current_tab_position = 3;
            popupMenuViews.getChildAt(3).setVisibility(View.VISIBLE);
            txtmore1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        }
    }

    /**
     * Shows the house panel, child 2, with the same rules.
     */
    private void fw() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 2) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        txtarea1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtprice1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtmore1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtpx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        if (current_tab_position == 2) {
            closeMenu();
        } else if (current_tab_position == -1) {
            popupMenuViews.setVisibility(View.VISIBLE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_in));
            vmask.setVisibility(View.VISIBLE);
            vmask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));
            popupMenuViews.getChildAt(2).setVisibility(View.VISIBLE);
            current_tab_position = 2;
            txtfw1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        } else {
            current_tab_position = 2;
            popupMenuViews.getChildAt(2).setVisibility(View.VISIBLE);
            txtfw1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        }
    }

    /**
     * Shows the price panel, child 1, with the same rules.
     */
    private void price() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 1) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        txtarea1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtfw1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtmore1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtpx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        if (current_tab_position == 1) {
            closeMenu();
        } else if (current_tab_position == -1) {
            popupMenuViews.setVisibility(View.VISIBLE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_in));
            vmask.setVisibility(View.VISIBLE);
            vmask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));
            popupMenuViews.getChildAt(1).setVisibility(View.VISIBLE);
            current_tab_position = 1;
            txtprice1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        } else {
            current_tab_position = 1;
            popupMenuViews.getChildAt(1).setVisibility(View.VISIBLE);
            txtprice1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        }
    }

    /**
     * Shows the area panel, child 0, with the same rules.
     */
    private void area() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 0) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        LogUtil.i("devtag", "cu=" + current_tab_position);
        txtprice1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtfw1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtmore1.setTextColor(getResources().getColor(R.color.blackfont_5));
        txtpx1.setTextColor(getResources().getColor(R.color.blackfont_5));
        if (current_tab_position == 0) {
            closeMenu();
        } else if (current_tab_position == -1) {
            popupMenuViews.setVisibility(View.VISIBLE);
            final Animation menuInAnim = AnimationUtils.loadAnimation(this, R.anim.dd_menu_in);
            popupMenuViews.setAnimation(menuInAnim);
            vmask.setVisibility(View.VISIBLE);
            vmask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));
            popupMenuViews.getChildAt(0).setVisibility(View.VISIBLE);
            current_tab_position = 0;
            txtarea1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        } else {
            current_tab_position = 0;
            popupMenuViews.getChildAt(0).setVisibility(View.VISIBLE);
            txtarea1.setTextColor(getResources().getColor(R.color.dhzjcolor));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each focus change adds another pre-draw listener through initHeight; none are removed
        // here.
        initHeight();
    }

    /**
     * Holds the five panels as children 0 to 4, in the order initFilterView adds them.
     */
    @ViewInject(R.id.frameviews)
    private FrameLayout popupMenuViews;
    private List<View> popList = new ArrayList<>();

    @ViewInject(R.id.vmask)
    private View vmask;
    @ViewInject(R.id.ll_area_re1)
    private LinearLayout ll_area_re1;
    @ViewInject(R.id.txtarea1)
    private TextView txtarea1;

    @ViewInject(R.id.ll_price1)
    private LinearLayout ll_price1;
    @ViewInject(R.id.txtprice1)
    private TextView txtprice1;
    @ViewInject(R.id.txtprice)
    private TextView txtprice;
    @ViewInject(R.id.fw1)
    private TextView txtfw1;
    @ViewInject(R.id.ll_fw1)
    private LinearLayout ll_fw1;
    @ViewInject(R.id.txtfw)
    private TextView txtfw;
    @ViewInject(R.id.txtmore1)
    private TextView txtmore1;
    @ViewInject(R.id.txtmore)
    private TextView txtmore;
    @ViewInject(R.id.ll_more1)
    private LinearLayout ll_more1;
    @ViewInject(R.id.txtpx1)
    private TextView txtpx1;
    @ViewInject(R.id.ll_px1)
    private LinearLayout ll_px1;
    @ViewInject(R.id.txtpx)
    private TextView txtpx;

    @ViewInject(R.id.txtarea)
    private TextView txtarea;

    @ViewInject(R.id.ll_title)
    private LinearLayout llTitle;
    @ViewInject(R.id.lltab)
    private LinearLayout llTab;
    /**
     * Both values feed the threshold in the scroll listener: statusBarHeight is set on every
     * scroll, and titleHeight on each pre-draw.
     */
    private int statusBarHeight;
    private int titleHeight;

    @ViewInject(R.id.ll_replace)
    private LinearLayout llReplace;

    @ViewInject(R.id.ll_replace)
    private LinearLayout ll_replace;

    @ViewInject(R.id.lineh)
    private LinearLayout tabMenuView;

    /**
     * Keeps titleHeight equal to llTitle's measured height on each pre-draw pass; returning true
     * lets drawing go ahead.
     */
    private void initHeight() {
        ViewTreeObserver vto = llTitle.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                titleHeight = llTitle.getMeasuredHeight();
                return true;
            }
        });
    }

    /**
     * Loads districts for cityId using the stored token. The first response creates and sets the
     * adapter, and later ones, such as after a city change, swap its data. A non-200 answer and a
     * network failure both show the network error toast.
     */
    private void getDistrictList() {
        String token = PreferenceUtils.readStrConfig("token", this, "");

        mCommonRequest.getDistrictList(cityId, token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    mDistricts = httpResponse.result.getDistrictList();
                    if (mDistrictAdapter == null) {
                        mDistrictAdapter = new AreaFilterDistrictAdapter(NewHouseListActivity.this, httpResponse.result.getDistrictList());
                        mDistrictList.setAdapter(mDistrictAdapter);
                    } else {
                        mDistrictAdapter.setDataSource(httpResponse.result.getDistrictList());
                    }
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Loads the businesses of one district and shows the business column only on success. The
     * adapter is created once and refilled afterwards; a failure leaves the column as it was and
     * shows a long toast.
     */
    private void getBusinessList(int districtId) {
        String token = PreferenceUtils.readStrConfig("token", this, "");

        mCommonRequest.getBusinessList(Integer.toString(districtId), token, BusinessList.class, new OkHttpCallback<BusinessList>() {
            @Override
            public void onResponse(HttpResponse<BusinessList> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    mBusinessList.setVisibility(View.VISIBLE);
                    if (mBusinessAdapter == null) {
                        mBusinessAdapter = new AreaFilterSqAdapter(NewHouseListActivity.this, httpResponse.result.getBusinesslist());
                        mBusinessList.setAdapter(mBusinessAdapter);
                    } else {
                        mBusinessAdapter.setDataSource(httpResponse.result.getBusinesslist());
                    }
                } else {
                    Toast.makeText(NewHouseListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Toast.makeText(NewHouseListActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });

    }

}
