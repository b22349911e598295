/*
 * Shows a paged, filterable list of records that it loads through SafetyRequest.getDhzjList, with
 * a five-tab drop-down filter bar whose panels all write into one shared DhzjSearchParamer. Any
 * filter action that ends in swipeRefreshLayout.refresh() reaches onRefresh, which asks for page 1
 * again. Scrolling to the bottom asks for the next page through scrollBottomState until the
 * server's total page count is reached. Results build up in mCurList, which backs DhzjListAdapter,
 * and the screen switches among the list, an empty image and a no-network image depending on the
 * outcome. registerEvents uses objects that init creates, such as mSelectorDialog, so init has to
 * run first.
 */
package com.melmerio.agent.activity.dhzj;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.bargain.AddBargainActivity;
import com.melmerio.agent.activity.dhzj.entity.DhzjSearchParamer;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.DhzjListBean;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SafetyRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.DropDownMenuBargain;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Acts as its own pull-to-refresh listener, bottom-of-list callback, selector-dialog listener,
 * click listener and filter-tab listener, so the widgets wired in init and registerEvents call
 * back into the methods below.
 */
public class DhzjListActivity extends BaseActivity
        implements MyPullUpListView.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener,
		View.OnClickListener, ValuePairSelectorDialog.OnSelectListener, DropDownMenuBargain.onTabClickListener {
	@ViewInject(R.id.staus_title)
	private View statusTitile;
	/**
	 * Its setRefreshView target is switched among listview, empty and nowifi, so the pull gesture
	 * always acts on whichever of the three is visible.
	 */
	@ViewInject(R.id.refresh_layout)
	private PullToRefreshLayout swipeRefreshLayout;

	/**
	 * Custom list with a footer that getDhzjList and scrollBottomState switch between its reset,
	 * finished and removed states.
	 */
	@ViewInject(R.id.list)
	private MyPullUpListView listview;
	@ViewInject(R.id.empty)
	private ImageView empty;
	@ViewInject(R.id.nowifi)
	private ImageView nowifi;
	@ViewInject(R.id.filter_menu)
	private DropDownMenuBargain mFilterMenu;

	private ListView mTypeListView, mSsListView, mCommunityList;
	private ObjectSingleListAdapter mTypeAdapter, mSsAdapter;
	private NoScrollGridView mFxjbGridView, mDhztGridView;
	private ObjectSingleListAdapter1 mFxjbAdapter, mDhztAdapter;
	OptionSingleListAdapter mOnlyListAdapter;
	private TextView startDateView, endDateView, housenum, clientnum, phone, name;
	/**
	 * Tab titles in the same order as the five popup views added at the end of initFilter; the two
	 * lists are matched by index, so reordering one means reordering the other.
	 */
	private String[] mFilterHeader = new String[]{"类型", "质检", "申诉", "更多", "排序"};
	private ValuePairSelectorDialog mSelectorDialog;
	private ValuePairSelectorDialog mValuePairDialog;
	/**
	 * Created once in init over mCurList; later responses refresh it in place instead of replacing
	 * it.
	 */
	private DhzjListAdapter mCurAdapter;
	private ImageView mCommunityListEmpty;
	private View mCommunityView;
	/**
	 * Page number last reported by the server, starting at 1; scrollBottomState compares it with
	 * totalpage to decide whether to request curPager + 1.
	 */
	private int curPager = 1;
	/**
	 * Shared backing list for DhzjListAdapter: a page-1 response clears it and later pages append
	 * to it, and item clicks index into it directly, so it has to stay in step with what the
	 * adapter shows.
	 */
	private List<DhzjListBean.DataBean> mCurList = new ArrayList<>();
	/**
	 * Single query object changed by every filter panel and by onActivityResult; its page field is
	 * set just before each request.
	 */
	private DhzjSearchParamer mSearchParam;
	private Boolean isTab = false;
	private SafetyRequest safetyRequest;
	private UserInfo userInfo;
	private static final int USER_ROLE_AGENT = 1;     /**< 经纪人*/
	private static final int USER_ROLE_GROUP = 2;    /**< 组长*/
	private static final int USER_ROLE_STORE = 3;   /**< 店长*/
	private static final int USER_ROLE_AREA = 4;     /**< 区域经理*/

	private static final int USER_ROLE_SUPER_AREA = 5;     /**< 超级区域*/
	private static final int USER_ROLE_MANAGER = 6;


	private List<BaseObject> selectOpitons = new ArrayList<>();
	private List<BaseObject> selectOpitons_shenhe = new ArrayList<>();
	/**
	 * starTime and endTime hold the last dates the picker accepted and mirror min_date and
	 * max_date in mSearchParam.
	 */
	private String starTime;//开始时间
	private String endTime;//结束时间

	/**
	 * Total page count from the last successful response; it stays 0 until the first one arrives.
	 */
	private int totalpage;
	@ViewInject(R.id.imgdhzj)
	private ImageView imgdhzj;
	/**
	 * Set to false after the automatic first load in onWindowFocusChanged, so that load happens
	 * once per activity instance.
	 */
	private boolean mRefreshed = true;
	private boolean isFirst = true;

	/**
	 * Only sets the layout; the rest of the setup is in init and registerEvents.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dhzj_list);
	}

	/**
	 * Builds the dialogs and the request helper, reads the stored user info, builds the filter
	 * bar, and binds mCurList to the list through one adapter instance.
	 */
	@Override
	public void init() {
		super.init();
		//人为打造状态条
		getWindow().setStatusBarColor(getResources().getColor(R.color.dhzjcolor));
		mValuePairDialog = new ValuePairSelectorDialog(mContext);
		safetyRequest = new SafetyRequest(mContext);
		mSelectorDialog = new ValuePairSelectorDialog(mContext);
		userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);

		title.setText("电话质检");
		mSearchParam = new DhzjSearchParamer();
		initFilter();
		// The footer is prepared before the adapter is attached, so paging can change its state
		// from the first response on.
		listview.initBottomView();
		mCurAdapter = new DhzjListAdapter(mContext, mCurList);
		listview.setAdapter(mCurAdapter);
		swipeRefreshLayout.setRefreshView(listview);
	}


    /**
     * 初始化筛选栏
     */
    private void initFilter() {
		// 类型选择
		View typeFilter = LayoutInflater.from(this).inflate(R.layout.bargainlist_layout, null);
		// Binds the @ViewInject fields against typeFilter; typeFilter is then passed to
		// setDropDownMenu as the content shown below the tabs.
		x.view().inject(this, typeFilter);

		View typeview = LayoutInflater.from(this).inflate(R.layout.bargaintransfer_layout, null);
		mTypeListView = (ListView) typeview.findViewById(R.id.bargaintransferList);
		List<BaseObject> opitons = new ArrayList<>();
		// Each BaseObject carries an id, a display name and an alias; the alias is the value sent
		// as the filter, and the first option has a null alias, so choosing it clears that filter.
		BaseObject object1 = new BaseObject(1, "不限", null);
		BaseObject object2 = new BaseObject(2, "房源", "source");
		BaseObject object3 = new BaseObject(3, "客源", "client");
		opitons.add(object1);
		opitons.add(object2);
		opitons.add(object3);
		mTypeAdapter = new ObjectSingleListAdapter(mContext, opitons);
		mTypeListView.setAdapter(mTypeAdapter);
		mTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// updateUI stores the clicked position, so getSelectedObject right after it
				// returns the option just clicked.
				mTypeAdapter.updateUI(position);
				if (mTypeAdapter.getSelectedObject() != null) {
					// Any option but the no-limit one writes its alias to category and puts its
					// name on the tab; the no-limit option clears category and restores the
					// default title "类型".
					if (!mTypeAdapter.getSelectedObject().name.contains("不限")) {
						mSearchParam.category = mTypeAdapter.getSelectedObject().alias;
						mFilterMenu.setTabText(mTypeAdapter.getSelectedObject().name);
					} else {
						mSearchParam.category = null;
						mFilterMenu.setTabText("类型");
					}
				} else {
					mSearchParam.category = null;
				}
				
				// Closing the menu and then calling refresh() leads to onRefresh, which resets to
				// page 1 and reloads with the new category.
				mFilterMenu.closeMenu();
				swipeRefreshLayout.refresh();
			}
		});



        //筛选选择
        View zjfilter = LayoutInflater.from(this).inflate(R.layout.dhzj_zj_layout, null);

        mFxjbGridView = (NoScrollGridView) zjfilter.findViewById(R.id.gvfxjb);
        mDhztGridView = (NoScrollGridView) zjfilter.findViewById(R.id.gvdhzt);
		TextView txt_date_type = (TextView) zjfilter.findViewById(R.id.txt_date_type);
		startDateView = (TextView) zjfilter.findViewById(R.id.txt_date_start);
		endDateView = (TextView) zjfilter.findViewById(R.id.txt_date_end);
		TextView reset = (TextView) zjfilter.findViewById(R.id.txt_reset);
		TextView confirm = (TextView) zjfilter.findViewById(R.id.txt_confirm);


        List<BaseObject> opitonfxjb = new ArrayList<>();
        BaseObject fxjb_object1 = new BaseObject(1, "不限", null);
        BaseObject fxjb_object2 = new BaseObject(2, "高级", "high");
        BaseObject fxjb_object3 = new BaseObject(3, "中级", "middle");
        opitonfxjb.add(fxjb_object1);
        opitonfxjb.add(fxjb_object2);
        opitonfxjb.add(fxjb_object3);
        mFxjbAdapter = new ObjectSingleListAdapter1(mContext, opitonfxjb);
		mFxjbGridView.setAdapter(mFxjbAdapter);
		// Both grids start with their first, null-alias option selected, so this panel opens in
		// its no-limit state.
		mFxjbAdapter.updateStatusUI(0);
		mFxjbGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mFxjbAdapter.updateStatusUI(position);
				// The alias, null for the first option, goes straight into level; nothing reloads
				// until this panel's confirm button is pressed.
				mSearchParam.level = mFxjbAdapter.getSelectedObject().alias;
			}
		});

		List<BaseObject> opitondhzt = new ArrayList<>();
		BaseObject dhzt_object1 = new BaseObject(1, "不限", null);
		BaseObject dhzt_object2 = new BaseObject(2, "正常", "正常");
		BaseObject dhzt_object3 = new BaseObject(3, "禁拨", "禁拨");
		opitondhzt.add(dhzt_object1);
		opitondhzt.add(dhzt_object2);
		opitondhzt.add(dhzt_object3);
		mDhztAdapter = new ObjectSingleListAdapter1(mContext, opitondhzt);
		mDhztGridView.setAdapter(mDhztAdapter);
		mDhztAdapter.updateStatusUI(0);
		mDhztGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mDhztAdapter.updateStatusUI(position);
				// Same pattern as the level grid: status takes the alias and waits for confirm.
				mSearchParam.status = mDhztAdapter.getSelectedObject().alias;
			}
		});

		txt_date_type.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				mValuePairDialog.setTitle("日期类型");
				mValuePairDialog.setChoiceMode(2);
			}
		});

		// Both date fields share showTimePicker, which tells them apart by view id.
		startDateView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				showTimePicker(v);
			}
		});

		endDateView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				showTimePicker(v);
			}
		});

		// Applies the level, status and date values set in this panel by closing the menu and
		// starting a refresh.
		confirm.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				mFilterMenu.closeMenu();
				swipeRefreshLayout.refresh();
			}
		});


		// Clears only this panel's fields in mSearchParam and moves both grids back to the first
		// option; it does not reload, so the reset takes effect on the next confirm or other
		// refresh.
		reset.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(mDhztAdapter!=null){
					mDhztAdapter.updateStatusUI(0);
				}
				mSearchParam.status = null;

				if(mFxjbAdapter!=null){
					mFxjbAdapter.updateStatusUI(0);
				}
				mSearchParam.level = null;

				// Emptying the date texts matters because showTimePicker compares against the
				// other date only when its text is non-empty.
				startDateView.setText(null);
				endDateView.setText(null);
				mSearchParam.min_date=null;
				mSearchParam.max_date=null;
			}
		});

		// 申诉选择
		View ssview = LayoutInflater.from(this).inflate(R.layout.bargaintransfer_layout, null);
		mSsListView = (ListView) ssview.findViewById(R.id.bargaintransferList);
		List<BaseObject> options = new ArrayList<>();
		BaseObject object_ss1 = new BaseObject(1, "不限", null);
		BaseObject object_ss2 = new BaseObject(2, "有申诉", "有申诉");
		BaseObject object_ss3 = new BaseObject(3, "无申诉", "无申诉");

		options.add(object_ss1);
		options.add(object_ss2);
		options.add(object_ss3);
		mSsAdapter = new ObjectSingleListAdapter(mContext, options);
		mSsListView.setAdapter(mSsAdapter);
		mSsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mSsAdapter.updateUI(position);
				if (mSsAdapter.getSelectedObject() != null) {
					if (!mSsAdapter.getSelectedObject().name.contains("不限")) {
						// Same selection logic as the type panel, applied to apply_status with
						// "申诉" as the default tab title.
						mSearchParam.apply_status = mSsAdapter.getSelectedObject().alias;
						mFilterMenu.setTabText(mSsAdapter.getSelectedObject().name);
					} else {
						mSearchParam.apply_status = null;
						mFilterMenu.setTabText("申诉");
					}
				} else {
					mSearchParam.apply_status = null;
				}

				mFilterMenu.closeMenu();
				swipeRefreshLayout.refresh();
			}
		});

        //填写

        View morefilter = LayoutInflater.from(this).inflate(R.layout.dhzj_more_layout, null);
		// These four text views are not typed into: each opens DhzjSearchActivity with a label and
		// its own request code, and onActivityResult fills in the returned keyword.
		housenum = (TextView) morefilter.findViewById(R.id.housenum);
		clientnum = (TextView) morefilter.findViewById(R.id.clientnum);
		phone = (TextView) morefilter.findViewById(R.id.phone);
		name = (TextView) morefilter.findViewById(R.id.name);
		TextView btncfm = (TextView) morefilter.findViewById(R.id.txt_confirm);//确定
		TextView btnyz = (TextView) morefilter.findViewById(R.id.txt_reset);//重置
		housenum.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, DhzjSearchActivity.class);
				intent.putExtra("type", "房源编号");
				// Request codes 77, 88, 99 and 11 stand for house number, client number, phone and
				// name; onActivityResult switches on these same values.
				startActivityForResult(intent, 77);
			}
		});

		clientnum.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, DhzjSearchActivity.class);
				intent.putExtra("type", "客源编号");
				startActivityForResult(intent, 88);
			}
		});

		phone.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, DhzjSearchActivity.class);
				intent.putExtra("type", "联系电话");
				startActivityForResult(intent, 99);
			}
		});

		name.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, DhzjSearchActivity.class);
				intent.putExtra("type", "联系姓名");
				startActivityForResult(intent, 11);
			}
		});

		btncfm.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				mFilterMenu.closeMenu();
				swipeRefreshLayout.refresh();
			}
		});

		btnyz.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Clearing uuid and type_uuid drops the one keyword filter this panel can hold;
				// like the other reset, it waits for confirm before reloading.
				housenum.setText(null);
				clientnum.setText(null);
				phone.setText(null);
				name.setText(null);
				mSearchParam.uuid = null;
				mSearchParam.type_uuid = null;
			}
		});

        //排序

        View bySort = LayoutInflater.from(this).inflate(R.layout.dhzj_px_layout, null);
		TextView zjtime = (TextView)bySort.findViewById(R.id.zjtime);
		TextView zztime = (TextView)bySort.findViewById(R.id.zztime);
		TextView hfmr = (TextView)bySort.findViewById(R.id.hfmr);

		// Default sort: the first button is highlighted and the query orders by forbid_at
		// descending before any tab is opened, so the very first load is already sorted.
		zjtime.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
		zjtime.setBackgroundResource(R.drawable.rect_green_border_fill1);
		mSearchParam.order ="forbid_at";
		mSearchParam.direction = "desc";

		// Only direction changes here; order stays forbid_at, so the first button means descending
		// and the second ascending on that field.
		zjtime.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

				zjtime.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
				zjtime.setBackgroundResource(R.drawable.rect_green_border_fill1);
				zztime.setTextColor(mContext.getResources().getColor(R.color.txtcolor));
				zztime.setBackgroundResource(R.drawable.rect_gray_border2);

				mSearchParam.direction = "desc";

				mFilterMenu.closeMenu();
				swipeRefreshLayout.refresh();
			}
		});

		zztime.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

				zztime.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
				zztime.setBackgroundResource(R.drawable.rect_green_border_fill1);
				zjtime.setTextColor(mContext.getResources().getColor(R.color.txtcolor));
				zjtime.setBackgroundResource(R.drawable.rect_gray_border2);

				mSearchParam.direction = "asc";

				mFilterMenu.closeMenu();
				swipeRefreshLayout.refresh();
			}
		});

		// Puts the sort back to the first button's state: highlights it, greys the second and sets
		// direction to desc.
		hfmr.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

				zjtime.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
				zjtime.setBackgroundResource(R.drawable.rect_green_border_fill1);
				zztime.setTextColor(mContext.getResources().getColor(R.color.txtcolor));
				zztime.setBackgroundResource(R.drawable.rect_gray_border2);

				mSearchParam.direction = "desc";

				mFilterMenu.closeMenu();
				swipeRefreshLayout.refresh();
			}
		});



		// The panel order has to match mFilterHeader: type, quality, appeal, more, sort.
		List<View> popupViews = new ArrayList<>();
		popupViews.add(typeview);
		popupViews.add(zjfilter);
		popupViews.add(ssview);
		popupViews.add(morefilter);
		popupViews.add(bySort);
		mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, typeFilter);
		mFilterMenu.setOnTabListener(this);
	}

	/**
	 * Called by the pull-to-refresh layout, both after a user pull and after the refresh() calls
	 * above. With no network it shows the nowifi image, makes it the pull target so the user can
	 * retry, and ends the refresh indicator. Otherwise it resets page to 1, so the response clears
	 * mCurList before adding rows.
	 */
	@Override
	public void onRefresh() {
		if (!OkHttpUtil.checkNet(mContext)) {
			nowifi.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
			empty.setVisibility(View.GONE);
			swipeRefreshLayout.setRefreshView(nowifi);
			swipeRefreshLayout.refreshFinish();
			return;
		}
		mSearchParam.page = 1;
		getDhzjList();
	}

	/**
	 * Sends mSearchParam as it stands and merges the response into mCurList; onRefresh uses it for
	 * page 1 and scrollBottomState for later pages.
	 */
	private void getDhzjList() {
		// Checked again here because scrollBottomState calls this method directly, without going
		// through onRefresh.
		if (!OkHttpUtil.checkNet(mContext)) {
			swipeRefreshLayout.refreshFinish();
			return;
		}
		safetyRequest.getDhzjList(mSearchParam, DhzjListBean.class, new OkHttpCallback<DhzjListBean>() {
			@Override
			public void onResponse(HttpResponse<DhzjListBean> response) {
				// The refresh indicator is ended first, so it stops on every branch, including the
				// empty-list early return.
				swipeRefreshLayout.refreshFinish();
				if (response.response.code() == 200) {
					// Paging comes from the response meta, not from the page that was asked for.
					// Example: asking for page 3 of 3 sets curPager to 3 and totalpage to 3, so
					// the next bottom scroll sees curPager >= totalpage and shows the finished
					// footer.
					curPager = response.result.meta.pagination.currentPage;
					totalpage = response.result.meta.pagination.totalPages;
					// Clearing only when the server reports page 1 means a refresh replaces the
					// rows while later pages append to them.
					if (curPager == 1) {
						mCurList.clear();
					}
					if (response.result.data != null) {
						mCurList.addAll(response.result.data);
					}

					// When no rows exist at all, the empty image replaces the list and becomes the
					// pull target, so pulling on it retries.
					if (mCurList.size() == 0) {
						empty.setVisibility(View.VISIBLE);
						nowifi.setVisibility(View.GONE);
						listview.setVisibility(View.GONE);
						swipeRefreshLayout.setRefreshView(empty);
						return;
					}
					empty.setVisibility(View.GONE);
					nowifi.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);

					// The adapter normally exists from init; setDataSource is handed the same
					// mCurList so the adapter redraws with the merged rows.
					if (null == mCurAdapter) {
						mCurAdapter = new DhzjListAdapter(mContext, mCurList);
						listview.setAdapter(mCurAdapter);
					} else {
						mCurAdapter.setDataSource(mCurList);
					}

					swipeRefreshLayout.setRefreshView(listview);
				} else {
					// On a non-200 response the footer is removed and the server's message is
					// shown; rows already in the list stay as they are.
					listview.removefooterView();
					AlertToast(response.result.message);
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				swipeRefreshLayout.refreshFinish();
				listview.removefooterView();
				// Only that exact network-unavailable message is shown as it is; any other
				// IOException text is replaced by a generic failure message.
				AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
			}
		});
	}

	@Override
	public void registerEvents() {
		super.registerEvents();
		imgdhzj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, DhzjGgDetailActivity.class);
				startActivity(intent);

			}
		});
		// mSelectorDialog is created in init, so this line needs init to have run.
		mSelectorDialog.setSelectListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent intent = new Intent(mContext, DhzjDetailActivity.class);
				// The row goes into the intent both as a Serializable extra and as its id; the
				// cast throws ClassCastException at click time unless DataBean implements
				// Serializable.
				intent.putExtra("data", (Serializable) mCurList.get(i));
				intent.putExtra("id", mCurList.get(i).id);
				startActivityForResult(intent, 2);
            }
        });
		listview.setMyPullUpListViewCallBack(this);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DhzjListActivity.this, AddBargainActivity.class);
				startActivityForResult(intent, 100);
			}
		});

	}

	@Override
	public void onClick(View view) {
		view.getId();
	}

	/**
	 * Starts the first load the first time the window gains focus, through a 50 ms delayed post on
	 * the refresh layout. mRefreshed is cleared right away, so later focus changes, such as
	 * returning from a detail screen or closing a dialog, do not start another automatic load.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && mRefreshed) {
			swipeRefreshLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (OkHttpUtil.checkNet(mContext)) {
						swipeRefreshLayout.refresh();
					} else {
						nowifi.setVisibility(View.VISIBLE);
						listview.setVisibility(View.GONE);
						swipeRefreshLayout.setRefreshView(nowifi);
						swipeRefreshLayout.refreshFinish();
					}
				}
			}, 50);
			mRefreshed = false;
		}
	}


	/**
	 * Sets mSelectorDialog to choice mode 2 with a title and options bound to target; the chosen
	 * name comes back through onSelect, which writes it into target when target is a TextView.
	 */
	private void showSelectorDialog(String title, List<? extends BaseObject> options, View target) {
		if (null == mSelectorDialog) {
			return;
		}
		mSelectorDialog.setChoiceMode(2);
		mSelectorDialog.setTitle(title);
		mSelectorDialog.setOptionData(options, target);
	}

	/**
	 * Parses both strings as yyyy-MM-dd and returns true when date1 falls on or before date2.
	 * Example: the same day on both sides gives true, and a date1 one day after date2 gives false.
	 */
	public static boolean isDate2Bigger(String date1, String date2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date dt1 = null;
		try {
			dt1 = sdf.parse(date1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date dt2 = null;
		try {
			dt2 = sdf.parse(date2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (dt1.getTime()<=dt2.getTime() && dt1.getTime()<=dt2.getTime()) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * Opens a year-month-day picker that spans 70 years before to 10 years after now and starts at
     * the current time. The picked date is formatted as yyyy-MM-dd and checked against the other
     * field with isDate2Bigger. If the range would be inverted, a toast is shown and nothing
     * changes; otherwise the clicked view's text and the matching min_date or max_date are set.
     */
    private void showTimePicker(final View v) {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -70);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        switch (v.getId()) {
                            case R.id.txt_date_start:
								// 1.点击开始时间判断 2.开始时间必须小于结束时间
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
								String s = sdf.format(new Date(millseconds));

								String mStarTime = s;

								boolean isstar = true;
								// The other field is compared only when its text is non-empty and
								// not its placeholder, so the first date picked in an empty panel
								// always passes.
								if (!TextUtils.isEmpty(endDateView.getText().toString())
									&& !endDateView.getText().toString().equals("结束时间")) {
									isstar = isDate2Bigger(mStarTime, endDateView.getText().toString());
                                }
								if (!isstar) {
									Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
								} else {
									starTime = mStarTime;
									TextView txShowTime = (TextView) v;
									txShowTime.setText(starTime);
									mSearchParam.min_date = starTime;
								}
								break;
							case R.id.txt_date_end:
								SimpleDateFormat esdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
								String sE = esdf.format(new Date(millseconds));

								String mEndTime = sE;

								boolean isbig = true;
								if (!TextUtils.isEmpty(startDateView.getText().toString())
									&& !startDateView.getText().toString().equals("开始时间")) {
									// Argument order is reversed compared with the start case, so
									// in both cases the start date is passed first and the end
									// date second.
									isbig = isDate2Bigger(startDateView.getText().toString(), mEndTime);
                                }
								if (!isbig) {
									Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
								} else {
									endTime = mEndTime;
									TextView txShowTime = (TextView) v;
									txShowTime.setText(endTime);
									mSearchParam.max_date = endTime;
								}
								break;
                        }
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(startDate.getTimeInMillis())
                .setMaxMillseconds(endDate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))//字体颜色
                .setWheelItemTextSize(16)
                .build();

        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

	/**
	 * Request code 0 with result 1 starts a reload. Codes 77, 88, 99 and 11 each store the keyword
	 * returned under "word" in uuid together with a fixed type_uuid, so only one keyword filter
	 * can be active at a time; the other three text views are cleared to show that. These keyword
	 * cases do not reload on their own; the panel's confirm button applies them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0:
				if (resultCode == 1) {
					swipeRefreshLayout.refresh();
				}
				break;
			case 77:
				if (resultCode == 1) {//房源编号
					mSearchParam.uuid = data.getStringExtra("word");
					mSearchParam.type_uuid ="source_uuid";
					housenum.setText(mSearchParam.uuid);
					clientnum.setText(null);
					phone.setText(null);
					name.setText(null);
				}
				break;
			case 88:
				if (resultCode == 1) {//客源编号
					mSearchParam.uuid = data.getStringExtra("word");
					mSearchParam.type_uuid ="client_uuid";
					clientnum.setText(mSearchParam.uuid);
					housenum.setText(null);
					phone.setText(null);
					name.setText(null);
				}
				break;
			case 99:
				if (resultCode == 1) {//联系电话
					mSearchParam.uuid = data.getStringExtra("word");
					mSearchParam.type_uuid ="phone";
					phone.setText(mSearchParam.uuid);
					clientnum.setText(null);
					housenum.setText(null);
					name.setText(null);
				}
				break;
			case 11:
				if(resultCode==1){
					mSearchParam.uuid = data.getStringExtra("word");
					mSearchParam.type_uuid ="name";
					name.setText(mSearchParam.uuid);
					clientnum.setText(null);
					housenum.setText(null);
					phone.setText(null);
				}
				break;
		}
	}


	/**
	 * Writes the name of the first selected option into the target view when it is a TextView; it
	 * expects at least one selected object, since get(0) on an empty list throws.
	 */
	@Override
	public void onSelect(List<BaseObject> selectedObjects, View view, int position) {
		if (view instanceof TextView) {
			((TextView) view).setText(selectedObjects.get(0).name);
		}
		view.getId();
    }

	/**
	 * Only logs the current tab position when a filter tab is clicked.
	 */
	@Override
	public void onTabListener() {
		isTab.booleanValue();
		mFilterMenu.getCurrentTabPosition();
		LogUtil.e("-----", mFilterMenu.getCurrentTabPosition() + "");
	}

	/**
	 * Called by the list when it is scrolled to the bottom. Example: with curPager 2 and totalpage
	 * 5 it requests page 3; with curPager 5 and totalpage 5, or with totalpage still 0 before any
	 * successful load, it only marks the footer finished.
	 */
	@Override
	public void scrollBottomState() {
		if (curPager >= totalpage) {
			listview.setFinishFooter();
		} else {
			listview.setResetFooter();
			mSearchParam.page = curPager + 1;
			getDhzjList();
        }
    }

	/**
	 * Draws each record of the activity's mCurList as one row; mDatas here is that same list.
	 */
	class DhzjListAdapter extends BaseListAdapter<DhzjListBean.DataBean> {
		ViewHolder viewHolder;
		private Drawable checkedDrawable;

		public DhzjListAdapter(Context context, List<DhzjListBean.DataBean> dataSource) {
			super(context, dataSource);
		}

		private boolean isSure = true;

		public void setSure(boolean sure) {
			isSure = sure;
		}

		@Override
		public void updateUI(int postion) {

		}

		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {
			View view = null;
			// A new row is inflated on every call and convertView is not reused, so every text
			// color below starts from the layout's defaults.
			view = LayoutInflater.from(mContext).inflate(R.layout.dhzj_item_list, null);
			viewHolder = new ViewHolder();
			x.view().inject(viewHolder, view);
			view.setTag(viewHolder);

			final DhzjListBean.DataBean dealDataBean = mDatas.get(position);

			String xdff = dealDataBean.name + " " + dealDataBean.mobile;
			viewHolder.xd.setText(xdff);

			viewHolder.ss.setText(dealDataBean.apply_status);

			// The appeal text is grey when it equals "无申诉" and red for any other value, null
			// included.
			if ("无申诉".equals(dealDataBean.apply_status))
				viewHolder.ss.setTextColor(getResources().getColor(R.color.grayfont2));
			else
				viewHolder.ss.setTextColor(getResources().getColor(R.color.redfont1));
			viewHolder.type.setText(dealDataBean.category);

			// An empty or null uuid shows the placeholder "暂无" instead of a blank cell.
			if(!TextUtils.isEmpty(dealDataBean.uuid)){
				viewHolder.bh.setText(dealDataBean.uuid);
			}else{
				viewHolder.bh.setText("暂无");
			}
			viewHolder.fxdj.setText(dealDataBean.level);

			// A status of "正常" gets the accent color and any other non-empty status the second
			// red; an empty status shows "暂无" in the layout's default color.
			if(!TextUtils.isEmpty(dealDataBean.status)){
				viewHolder.dhzt.setText(dealDataBean.status);
				if("正常".equals(dealDataBean.status))
					viewHolder.dhzt.setTextColor(getResources().getColor(R.color.colorAccent));
				else
					viewHolder.dhzt.setTextColor(getResources().getColor(R.color.redfont2));

			} else{
				viewHolder.dhzt.setText("暂无");
			}

			// The period column is filled only for "禁拨" rows: level "高" shows a fixed permanent
			// text, otherwise the range string or nothing; all other rows get an empty string.
			if("禁拨".equals(dealDataBean.status)){
				if("高".equals(dealDataBean.level)){
					viewHolder.jbzq.setText("永久禁拨");
				}else{
					String v = dealDataBean.range;
					if(!TextUtils.isEmpty(v)){
						viewHolder.jbzq.setText(v);
					}else{
						viewHolder.jbzq.setText("");
					}
				}
			}else {
				viewHolder.jbzq.setText("");
			}
			// forbid_at is always shown with its prefix, falling back to "暂无" when empty.
			if (!TextUtils.isEmpty(dealDataBean.forbid_at)){
				viewHolder.time.setText("禁拨时间：" + dealDataBean.forbid_at);
			}else {
				viewHolder.time.setText("禁拨时间：" + "暂无");
			}

			return view;
		}

		class ViewHolder {

			@ViewInject(R.id.xd)
			TextView xd;

			@ViewInject(R.id.ss)
			TextView ss;

			@ViewInject(R.id.type)
			TextView type;

			@ViewInject(R.id.bh)
			TextView bh;

			@ViewInject(R.id.fxdj)
			TextView fxdj;

			@ViewInject(R.id.dhzt)
			TextView dhzt;

			@ViewInject(R.id.jbzq)
			TextView jbzq;

			@ViewInject(R.id.line2)
			LinearLayout line2;

			@ViewInject(R.id.time)
			TextView time;
		}
	}

	/**
	 * Single-choice adapter for the type and appeal panels. mPosition is the selected index and -1
	 * means nothing is selected; getSelectedObject returns null in that case or when the data is
	 * empty, and setDataSource resets the selection so an old index never points into a new list.
	 */
	public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
		private int mPosition = -1;

		public ObjectSingleListAdapter(Context context, List<BaseObject> dataSource) {
			super(context, dataSource);
		}

		public BaseObject getSelectedObject() {
			if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
				return null;
			} else {
				return mDatas.get(mPosition);
			}
		}

		@Override
		public void updateUI(int position) {
			this.mPosition = position;
			notifyDataSetChanged();
		}

		@Override
		public void setDataSource(List<BaseObject> dataSource) {
			mPosition = -1;
			super.setDataSource(dataSource);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Views are recycled through the holder in the tag, so both the selected and
			// unselected branches below must set color and visibility every time.
			if (null == convertView) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(DhzjListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.tv_name.setText(mDatas.get(position).name);

			// The selected row gets the theme color and a visible check mark; INVISIBLE rather
			// than GONE keeps the check mark's space, so names do not shift when the selection
			// changes.
			if (position == mPosition) {
				holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
				holder.tv_check.setVisibility(View.VISIBLE);
			} else {
				holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
				holder.tv_check.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

		class ViewHolder {
			TextView tv_name;

			TextView tv_check;
		}
	}

	/**
	 * Multi-choice adapter that keeps the chosen options in mSelectedOptions and compares them by
	 * name when drawing and toggling.
	 */
	public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {

		private List<BaseObject> mSelectedOptions = new ArrayList<>();
		private int mPosition = -1;

		public ObjectMutiListAdapter(Context context, List<BaseObject> dataSource) {
			super(context, dataSource);
		}

		public BaseObject getSelectedObject() {
			if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
				return null;
			} else {
				return mDatas.get(mPosition);
			}
		}

		private List<String> getSelectedName() {
			List<String> optionsIdList = new ArrayList<>();
			for (BaseObject option : mSelectedOptions) {
				optionsIdList.add(option.name);
			}
			return optionsIdList;
		}

		private List<BaseObject> getmSelectedOptions() {
			return mSelectedOptions;
		}

		private void setmSelectedOptions(List<BaseObject> optionList) {
			mSelectedOptions.clear();
			mSelectedOptions.addAll(optionList);
			notifyDataSetChanged();
		}

		@Override
		public void updateUI(int position) {
			// Positions past the end are ignored, and -1 clears the whole selection.
			if (position > (mDatas.size() - 1)) {
				return;
			}
			if (position == -1) {
				mSelectedOptions.clear();
			} else {
				BaseObject selectedOption = mDatas.get(position);
				// A name equal to "不限" makes that option exclusive: it replaces the whole
				// selection. Any other option first removes the no-limit entry and is then
				// toggled. Example: from [不限], tapping A gives [A], tapping B gives [A, B], and
				// tapping A again gives [B].
				if ("不限".contains(selectedOption.name)) {
					LogUtil.e("---", "===");
					mSelectedOptions.clear();
					mSelectedOptions.add(selectedOption);
				} else {
					if (getSelectedName().contains("不限")) {
						mSelectedOptions.clear();
					}
					if (!getSelectedName().contains(selectedOption.name)) {
						mSelectedOptions.add(selectedOption);
					} else {
						mSelectedOptions.remove(selectedOption);
					}
				}
			}
			notifyDataSetChanged();
		}

		@Override
		public void setDataSource(List<BaseObject> dataSource) {
			mPosition = -1;
			super.setDataSource(dataSource);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (null == convertView) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(DhzjListActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			BaseObject object = mDatas.get(position);

			// Highlighting is decided by name, so two options with the same name are highlighted
			// together.
			if (getSelectedName().contains(object.name)) {
				holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
				holder.tv_check.setVisibility(View.VISIBLE);
			} else {
				holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
				holder.tv_check.setVisibility(View.INVISIBLE);
			}
			holder.tv_name.setText(object.name);
			return convertView;
		}

		class ViewHolder {
			TextView tv_name;

			TextView tv_check;
		}
	}

	/**
	 * Normalizes a yyyy-MM-dd string by parsing it and formatting it again; a null input returns
	 * an empty string.
	 */
	private String formTime(String string) {
		if (string == null)
			return "";
		{
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date creatDate = null;
			try {
				creatDate = formatter.parse(string);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			string = formatter.format(creatDate);
		}
		return string;
	}
}
