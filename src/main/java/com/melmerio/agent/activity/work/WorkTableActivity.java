/*
 * Shows a paged, filterable list of work reports and lets the user open one or write a new one.
 * Setup builds the shared request parameters with a default range from the first day of the
 * previous month to today. It then inflates the status panel and the "more" panel into a drop-down
 * menu. The first pull-to-refresh, triggered once when the window gains focus, fetches the filter
 * settings and then loads page 1. Those settings decide which controls are shown and whether the
 * query is scoped by the user's own agent id or by default org ids. Filter panels, pickers and
 * child screens all write into the shared param object, and each later refresh or scroll to the
 * bottom reloads from it.
 */
package com.melmerio.agent.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.WorkReportParam;
import com.melmerio.agent.entity.WorkReportResult;
import com.melmerio.agent.entity.WorkReportSetting;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.ManagementRequst;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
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

public class WorkTableActivity extends BaseActivity implements
		PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener,
		ValuePairSelectorDialog.OnSelectListener,SwipeMenuListView.MyPullUpListViewCallBack {
	/**
	 * Request codes for the org and agent pickers, matched in onActivityResult; code 0 is used for
	 * the write and detail screens.
	 */
	private static final int RESULT_FOR_AGENT = 2;
	private static final int RESULT_FOR_ORG = 1;
	private static final  int USER_ROLE_AGENT=1;
	private static final  int USER_ROLE_GROUP=2;
	private static final  int USER_ROLE_STORE=3;
	private static final  int USER_ROLE_AREA=4;
	private static final  int USER_ROLE_SUPER_AREA=5;
	private static final  int USER_ROLE_MANAGER=6;
	private  int mRole;
	@ViewInject(R.id.list)
	private SwipeMenuListView listview;
	@ViewInject(R.id.swipeRefreshLayout)
	private PullToRefreshLayout swipeRefreshLayout;
	@ViewInject(R.id.filter_menu)
	private DropDownMenu mFilterMenu;
	@ViewInject(R.id.empty)
	private ImageView empty;
	@ViewInject(R.id.nowifi)
	private ImageView nowifi;
	private WorkeAdapter mWorkListAdapter;
	private TextView mAgentView;
	private TextView mOrgView;
	private LinearLayout llDepartMent;
	private TextView mStartDateView;
	private TextView mEndDateView;
	private TextView mTimeType;
	private TextView mResetView; // 重置筛选项
	private ListView mWokeStatusListView;
	private TimeFilterStatusAdapter mWokeStatusAdapter;
	private TextView confirm;
	private ValuePairSelectorDialog mSelectorDialog;
	private String[] mFilterHeader = { "状态", "更多" };
	private ArrayList<BaseObject> mWokeStatus = new ArrayList<BaseObject>();
	private List<BaseObject> mWokeDateType = new ArrayList<>();
	/**
	 * Shared query state: filter handlers, pickers and onActivityResult write into it, and every
	 * postWorkReport call sends it as it stands at that moment.
	 */
	private WorkReportParam param;
	/**
	 * Rows accumulated across pages; page 1 replaces them, later pages append, and the adapter is
	 * always handed this same list.
	 */
	private List<WorkReportResult.Data> list=new ArrayList<>();
	private SettingNetRequest settingNetRequest;
	private ManagementRequst managementRequst;
	private WorkReportSetting mCommonOptionss;
	/**
	 * Org ids handed to the agent picker; starts as the settings' default ids and becomes the
	 * single org id chosen in the org picker.
	 */
	private List<String> orgIdForAgent=new ArrayList<>();
	/**
	 * Paging state copied from the last successful response; scrollBottomState compares the two to
	 * decide whether another page exists.
	 */
	private int curPager;
	private int totalPage;
	private UserInfo userInfo;
	private List<String >defaultOrgId=new ArrayList<>();
	private boolean isEditReport=false;
	private int tracesize = -1;
	private List<String> traces;
	/**
	 * Stays true until the settings request returns 200, so onRefresh keeps calling getOption1s
	 * instead of querying reports.
	 */
	private boolean isFirst=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cartogram);
	}
	@Override
		public void init(){
			super.init();
			title.setText("工作报告");
        right.setText("写报告");
        right.setTextColor(getResources().getColor(R.color.dhzjcolor));
		// The stored user's id and name are used later for agent scoping and the agent label.
		userInfo=PreferenceUtils.readObjectConfig(
				"user_info", mContext, UserInfo.class);
			mSelectorDialog = new ValuePairSelectorDialog(mContext);
			// Must run before initFilterMenu, which copies param.start_at and param.end_at into
			// the date views.
			initSeachParame();
			initFilterMenu();
		}

	private void initSeachParame() {
		param = new WorkReportParam();
		param.date_type="posted_at";
		Calendar calendar = Calendar.getInstance();
		// Steps back one month, then pins day 1; on the 31st the month step clamps the day first,
		// yet the result is still the first of the previous month.
		calendar.add(Calendar.MONTH, -1);
		calendar.set(Calendar.DAY_OF_MONTH,1);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String start = format.format(calendar.getTimeInMillis());
		String end = format.format(new Date().getTime());
        param.start_at=start;
        param.end_at=end;
	}
	/**
	 * 请求工作汇报搜索条件配置
	 */
	private void getOption1s() {
		if(settingNetRequest==null){
			settingNetRequest = new SettingNetRequest(mContext);
		}
		showProgressDialog();
		settingNetRequest
				.getWorkReportSetting(WorkReportSetting.class, new OkHttpCallback<WorkReportSetting>() {
					@Override
					public void onResponse(HttpResponse<WorkReportSetting> response) {
                        hideProgressDialog();
						// Only a 200 applies the settings and goes on to load page 1; any other
						// code finishes the refresh and leaves isFirst true, so the next pull
						// retries.
						if (response.response.code()==200) {
							isFirst=false;
							if (response.result != null) {
								mCommonOptionss = response.result;
								mOrgView.setVisibility(mCommonOptionss.view_department?View.VISIBLE:View.GONE);
                                spaceText.setVisibility(mCommonOptionss.view_department?View.VISIBLE:View.GONE);
								mAgentView.setVisibility(mCommonOptionss.view_agent?View.VISIBLE:View.GONE);
								// The department row is hidden only when neither the org label nor
								// the agent label is to be shown.
								if(mCommonOptionss.view_agent||mCommonOptionss.view_department){
									llDepartMent.setVisibility(View.VISIBLE);
								}else {
									llDepartMent.setVisibility(View.GONE);
								}
								mOrgView.setClickable(mCommonOptionss.select_department);
								mAgentView.setClickable(mCommonOptionss.select_agent);

								if(mCommonOptionss.view_org!=null){
									mOrgView.setText(mCommonOptionss.view_org.org_name);
									mAgentView.setText(mCommonOptionss.view_org.if_agent ? userInfo.getName()
											: null);
									orgIdForAgent=mCommonOptionss.view_org.org_ids;
									defaultOrgId =mCommonOptionss.view_org.org_ids;
								}

								// Scope rule: an agent-position user queries by their own id;
								// everyone else queries by the default org ids, which stay an
								// empty list if view_org was null.
								if(mCommonOptionss.agent_position){
									param.agent_id=userInfo.getId()+"";
								}else {
									param.org_id=defaultOrgId;
								}
							isEditReport=mCommonOptionss.add;
								if(isEditReport){
									right.setVisibility(View.VISIBLE);
								}else {
									right.setVisibility(View.GONE);
								}

								// The status menu gets a leading entry with a null alias, added
								// only while the list is empty, then one entry per server status;
								// for example, two statuses give three rows, and row 0 means no
								// status filter.
								for (int i = 0; i < mCommonOptionss.status.size(); i++) {
									if (mWokeStatus.size() == 0) {
										mWokeStatus.add(new BaseObject(
												i, "不限", null));
									}
									mWokeStatus.add(new BaseObject(
											i, mCommonOptionss.status.get(i).name, mCommonOptionss.status.get(i).type));
								}
								mWokeStatusAdapter.setDataSource(mWokeStatus);
								// Marks row 0, the unfiltered entry, as selected.
								mWokeStatusAdapter.updateUI(0);
								for (int i = 0; i < mCommonOptionss.date_type.size(); i++) {
									mWokeDateType.add(new BaseObject(i,
											mCommonOptionss.date_type.get(i).name,mCommonOptionss.date_type.get(i).type));
								}
							}
							// Runs even when result is null; postWorkReport then only shows the
							// empty placeholder, because mCommonOptionss is still null.
							postWorkReport(1);
						}else {
							swipeRefreshLayout.refreshFinish();
							AlertToast(getString(R.string.network_error));
						}
					}

					@Override
					public void onFailure(Call call, IOException e) {
						AlertToast(getString(R.string.network_error));
						swipeRefreshLayout.refreshFinish();
						hideProgressDialog();
					}
				});
	}

	/**
	 * Restores the scope chosen from the settings and clears the other key: agent id for
	 * agent-position users, default org ids otherwise. It also gives the agent picker the default
	 * orgs again. Without loaded settings or user info, only the labels are cleared.
	 */
	private void resetOrg(){
		mOrgView.setText(null);
		mAgentView.setText(null);
		if (mCommonOptionss!=null&&userInfo!=null){
		if(mCommonOptionss.agent_position){
			param.agent_id=userInfo.getId()+"";
			param.org_id=null;
		}else {
			param.org_id=defaultOrgId;
			param.agent_id=null;
		}
			orgIdForAgent=defaultOrgId;
			mOrgView.setText(null);
			mAgentView.setText(null);
		}

	}

	private TextView spaceText;

	/**
	 * Builds the two drop-down panels in the order of mFilterHeader, status first and the date/org
	 * panel second. It injects the annotated fields from the content layout, so listview,
	 * swipeRefreshLayout, empty and nowifi exist only after this runs.
	 */
	private void initFilterMenu() {
		List<View> layouts = new ArrayList<>();
		View content = getLayoutInflater().inflate(R.layout.activity_work_report, null);
		x.view().inject(this,content);
		// The refresh layout follows whichever view is visible; postWorkReport and the no-network
		// paths switch it between the list, the empty image and the nowifi image.
		swipeRefreshLayout.setRefreshView(listview);
		View statusLayout = getLayoutInflater().inflate(
				R.layout.msg_filter_status, null);
		layouts.add(statusLayout);
		mWokeStatusListView = (ListView) statusLayout
				.findViewById(R.id.status_list);

		if (mWokeStatusAdapter == null) {
			mWokeStatusAdapter = new TimeFilterStatusAdapter(
					mContext, mWokeStatus);
			mWokeStatusListView.setAdapter(mWokeStatusAdapter);
		} else {
			mWokeStatusAdapter.setDataSource(mWokeStatus);
		}
		View screenLayout = getLayoutInflater().inflate(
				R.layout.work_more_search_layout, null);
		layouts.add(screenLayout);
		mAgentView = (TextView) screenLayout.findViewById(R.id.agent);
		mOrgView = (TextView) screenLayout.findViewById(R.id.org);
		mStartDateView = (TextView) screenLayout.findViewById(R.id.txt_date_start);
		mEndDateView = (TextView) screenLayout.findViewById(R.id.txt_date_end);
		mTimeType=(TextView)screenLayout.findViewById(R.id.key_data_type);
		mResetView = (TextView) screenLayout.findViewById(R.id.txt_reset);
		spaceText=(TextView)screenLayout.findViewById(R.id.space);
		confirm = (TextView) screenLayout.findViewById(R.id.txt_confirm);
		llDepartMent=(LinearLayout)screenLayout.findViewById(R.id.layout_department);
		mStartDateView.setText(param.start_at);
		mEndDateView.setText(param.end_at);
		mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader),
				layouts, content);
	}
	@Override
	public void registerEvents() {
		super.registerEvents();
		swipeRefreshLayout.setOnRefreshListener(this);
		mWokeStatusListView.setOnItemClickListener(this);
		mTimeType.setOnClickListener(this);
		mEndDateView.setOnClickListener(this);
		mStartDateView.setOnClickListener(this);
		mResetView.setOnClickListener(this);
		confirm.setOnClickListener(this);
		mSelectorDialog.setSelectListener(this);
		listview.setMyPullUpListViewCallBack(this);//上拉加载更多
		mOrgView.setOnClickListener(this);
		mAgentView.setOnClickListener(this);
		listview.setOnItemClickListener(this);
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivityForResult(new Intent(mContext,WriteReportActivity.class),0);
                    }
                });

	}


	/* 下拉刷新*/
	@Override
	public void onRefresh() {
		// Without network the nowifi image replaces the list and becomes the refresh target, so
		// the user can pull again on it.
		if(!OkHttpUtil.checkNet(mContext)){
			listview.setVisibility(View.GONE);
			nowifi.setVisibility(View.VISIBLE);
			swipeRefreshLayout.setRefreshView(nowifi);
			swipeRefreshLayout.refreshFinish();
		}else {
			if (isFirst){
			getOption1s();
			}else {
                postWorkReport(1);
			}
		}

	}

	/* 加载更多*/
	@Override
	public void scrollBottomState() {
		if(!OkHttpUtil.checkNet(mContext)){
			nowifi.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
			swipeRefreshLayout.setRefreshView(nowifi);
			swipeRefreshLayout.refreshFinish();
		}else {
			// Example: after page 2 of 3, page 3 is requested; after page 3 of 3 the footer
			// switches to its finished state and no request is sent.
			if(curPager>=totalPage) {
				listview.setFinishFooter();
			}else {
				listview.setResetFooter();
                postWorkReport(curPager+1);
			}
		}
	}

	/**
	 * Sends no request unless the loaded options grant at least one of agent_position,
	 * view_department, view_agent, select_department or select_agent; otherwise it only shows the
	 * empty placeholder. While mCommonOptionss is still null it also only shows the empty
	 * placeholder.
	 */
	public void postWorkReport(int curPage){
		if (mCommonOptionss!=null&&(mCommonOptionss.agent_position||mCommonOptionss.view_department
				||mCommonOptionss.view_agent
				||mCommonOptionss.select_department||mCommonOptionss.select_agent)){
			if(managementRequst==null){
				managementRequst=new ManagementRequst(mContext);
			}
			managementRequst.postWorkManagement(curPage,param, WorkReportResult.class, new OkHttpCallback<WorkReportResult>() {
				@Override
				public void onResponse(HttpResponse<WorkReportResult> response) {
					swipeRefreshLayout.refreshFinish();
					if(response.response.code()==200){
						// Paging comes from the server's pagination block, not from curPage, so
						// the next scroll uses what the server reports.
						curPager = response.result.meta.pagination.current_page;
						totalPage= response.result.meta.pagination.total_pages;
						// A first page replaces earlier rows, so a pull-to-refresh or a filter
						// change starts over instead of appending.
						if(curPager == 1){
							list.clear();
						}
						list.addAll(response.result.data);
						// The adapter is created on the first success; afterwards it is handed the
						// same list again to redraw.
						if(mWorkListAdapter==null){
							mWorkListAdapter=new WorkeAdapter(WorkTableActivity.this,list);
							listview.setAdapter(mWorkListAdapter);
						}else{
							mWorkListAdapter.setDataSource(list);
						}
						nowifi.setVisibility(View.GONE);
						if (list.size()==0) {
							empty.setVisibility(View.VISIBLE);
							listview.setVisibility(View.GONE);
							swipeRefreshLayout.setRefreshView(empty);
						}else {
							empty.setVisibility(View.GONE);
							listview.setVisibility(View.VISIBLE);
							swipeRefreshLayout.setRefreshView(listview);
						}
					}else {
						// Drops the footer; rows already loaded stay in place.
						listview.removefooterView();
						AlertToast(getString(R.string.network_error));
					}
				}

				@Override
				public void onFailure(Call call, IOException e) {
					listview.removefooterView();
					swipeRefreshLayout.refreshFinish();
					// Shows the exception text only when it equals that exact connectivity
					// message, and the generic network_error string for any other failure.
					Toast.makeText(WorkTableActivity.this, "网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error),
							Toast.LENGTH_SHORT).show();
				}
			});
		}else {
			swipeRefreshLayout.refreshFinish();
			empty.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
			swipeRefreshLayout.setRefreshView(empty);
		}

	}
	private boolean isRefresh=true;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus&&isRefresh){
			swipeRefreshLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					swipeRefreshLayout.refresh();
				}
			},100);
			isRefresh=false;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long arg3) {
		// The status menu and the report list both use this listener, so the view id decides which
		// branch runs.
		switch (adapterView.getId()) {
		case R.id.status_list:
			mWokeStatusAdapter.updateUI(index);
			// The null-alias entry clears the status filter and restores the tab's default title;
			// any other entry puts its name on the tab and its alias into param.status before
			// reloading.
			if(mWokeStatus.get(index).alias==null){
				mFilterMenu.setTabText(0, mFilterHeader[0]);
				param.status=null;
			}else {
				mFilterMenu.setTabText(0, mWokeStatus.get(index).name);
				param.status=mWokeStatus.get(index).alias;
			}
			swipeRefreshLayout.refresh();
			mFilterMenu.closeMenu();
			break;
			case R.id.list:
				// Opens the tapped row's detail screen by its id under request code 0.
				startActivityForResult(new Intent(mContext,ReportDetailActivity.class)
						.putExtra("id",mWorkListAdapter.getDataSource().get(index).id),
						0);
				break;
		}
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.key_data_type://日期类型：
			showSelectorDialog("日期类型", mWokeDateType, v);
			break;
		case R.id.org://组织机构
			if(mCommonOptionss!=null&&mCommonOptionss.view_org!=null){
			intent = new Intent(this, DepartmentActivity.class);
			// Copies into a new ArrayList because putStringArrayListExtra takes an ArrayList; the
			// org picker always gets the full id list from the settings.
			ArrayList<String> orgId = new ArrayList<>();
			orgId.addAll(mCommonOptionss.view_org.org_ids);
			intent.putStringArrayListExtra("org_id", orgId);
			startActivityForResult(intent, RESULT_FOR_ORG);
			}

			break;
		case R.id.agent:
			if(mCommonOptionss!=null) {
				intent = new Intent(this, DepartmentAgentActivity.class);
				ArrayList<String> org_id = new ArrayList<>();
				// The agent picker receives orgIdForAgent, which after an org choice holds just
				// that org's id.
				org_id.addAll(orgIdForAgent);
				intent.putStringArrayListExtra("org_id", org_id);
				startActivityForResult(intent, RESULT_FOR_AGENT);
			}
			break;
		case R.id.txt_date_end:
		case R.id.txt_date_start:
			showTimePicker(v);
			break;
		case R.id.txt_reset:
			// Reset clears the date and date-type texts, sets date_type back to posted_at and
			// restores the org scope, but sends no request; the list reloads only on confirm.
			mStartDateView.setText(null);
			mEndDateView.setText(null);
			mTimeType.setText(null);
			param.end_at = null;
			param.start_at = null;
			param.date_type="posted_at";
			resetOrg();
			break;
		case R.id.txt_confirm:

			// Confirm reads the dates from the views rather than from the picker, so a blank view
			// sends no start or end bound.
			if (!TextUtils.isEmpty(mStartDateView.getText().toString())
					) {
				param.start_at = mStartDateView.getText()
						.toString();
			}else {
				param.start_at=null;
			}
			if (!TextUtils.isEmpty(mEndDateView.getText().toString())
					) {
				param.end_at = mEndDateView.getText().toString();
			}else {
				param.end_at=null;
			}
			mFilterMenu.closeMenu();
			swipeRefreshLayout.refresh();
			break;
		}
	}
	/*
	 * 属性选择
	 */
	private void showSelectorDialog(String title,
			List<? extends BaseObject> items, final View itemView) {
		if (mSelectorDialog == null) {
			return;
		}
		mSelectorDialog.setChoiceMode(2);
		mSelectorDialog.setTitle(title);
		mSelectorDialog.setOptionData(items,itemView);
	}
	/*
	 * 时间选择
	 */
	private void showTimePicker(final View dateView) {
		 // The picker range runs from 70 years before now to 10 years ahead, starting at the
		 // current time.
		 Calendar minDate = Calendar.getInstance();
		 minDate.add(Calendar.YEAR,-70);
		 Calendar maxDate = Calendar.getInstance();
		 maxDate.add(Calendar.YEAR, 10);
		 OnDateSetListener callBack=new OnDateSetListener() {
			     @Override
				 public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
					 // Starts from both views, then replaces only the side being edited, so the
					 // check compares the new value with the other side's current text.
					 String startt_at=mStartDateView.getText().toString();
					 String end_at=mEndDateView.getText().toString();
					 switch (dateView.getId()){
						 case R.id.txt_date_end:
							 end_at = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
							 break;
						 case R.id.txt_date_start:
							 startt_at = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
							 break;
					 }
					 // The date is accepted when either side is still blank or
					 // DateUtil.isDate2Bigger(start, end) holds; otherwise the toast rejects it,
					 // and neither the view nor param changes.
					 if(TextUtils.isEmpty(startt_at)||TextUtils.isEmpty(end_at)||
							 DateUtil.isDate2Bigger(startt_at,end_at)){
					 if (!TextUtils.isEmpty(startt_at)){
					 	 mStartDateView.setText(startt_at);
						 param.start_at=startt_at;
					 }
					 if (!TextUtils.isEmpty(end_at)){
					 	 mEndDateView.setText(end_at);
						 param.end_at=end_at;
					 }
					 }else {
						 AlertToast("开始日期应该小于等于结束日期");
					 }
				 }
			 };
		 new TimePickerDialog.Builder()
				 .setCallBack(callBack)
				 .setCancelStringId("取消")
				 .setSureStringId("确定")
				 .setTitleStringId("")
				 .setYearText("年")
				 .setMonthText("月")
				 .setDayText("日")
				 .setHourText("时")
				 .setMinuteText("分")
				 .setCyclic(false)
				 .setMinMillseconds(minDate.getTimeInMillis())
				 .setMaxMillseconds(maxDate.getTimeInMillis())
				 .setCurrentMillseconds(System.currentTimeMillis())
				 .setThemeColor(getResources().getColor(R.color.apptheme))
				 .setType(Type.YEAR_MONTH_DAY)
				 .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
				 .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
				 .setWheelItemTextSize(16)
				 .build()
				 .show(getSupportFragmentManager(),"mDialogAll");
	}
	@Override
	public void onSelect(List<BaseObject> selectedList, View view, int index) {
		// An empty selection changes nothing; otherwise the first item's name labels the view, and
		// for the date-type view its alias becomes param.date_type.
		if (selectedList.size() > 0) {
		  if(view instanceof TextView){
			((TextView) view).setText(selectedList.get(0).name);
		 }
		if(view.getId()==R.id.key_data_type){
			param.date_type=selectedList.get(0).alias;
		}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 serves both WriteReportActivity and ReportDetailActivity. The list
		// reloads only when a child returns resultCode 100 with data.
		switch (requestCode){
			case 0:
				if (resultCode==100&&data != null) {
					swipeRefreshLayout.refresh();
				}
				break;
			case RESULT_FOR_ORG:
				if (data != null) {
				// The chosen org becomes a one-id list shared with orgIdForAgent, and the agent
				// filter is dropped so the two scopes never apply together; nothing reloads until
				// confirm.
				param.org_id=new ArrayList<>();
					param.org_id.add(data.getStringExtra("org_id"));
					orgIdForAgent=param.org_id;
					param.agent_id=null;
					mOrgView.setText(data.getStringExtra("org_name"));
					mAgentView.setText(null);
				}
				break;
			case RESULT_FOR_AGENT:
				if (data != null) {
					// Choosing an agent switches the scope to that agent and clears the org ids.
					param.org_id=null;
					param.agent_id=data.getStringExtra("id");
					mOrgView.setText(data.getStringExtra("org_name"));
					mAgentView.setText(data.getStringExtra("name"));
				}
				break;
		}
	}

	/*
	 * 查询结果适配器
	 */
	class WorkeAdapter extends BaseListAdapter<WorkReportResult.Data> {

		public WorkeAdapter(Context c, List<WorkReportResult.Data> ds) {
			super(c, ds);
		}

		/**
		 * Holds the row being bound; getView sets it on each call, from a fresh inflate or from
		 * the recycled view's tag.
		 */
		ViewHolder viewHolder;
		@Override
		public View getView(int postion, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView = getLayoutInflater().inflate(R.layout.item_work_tabel1, null);
				viewHolder=new ViewHolder();
				x.view().inject(viewHolder, convertView);
				convertView.setTag(viewHolder);
			}else {
				viewHolder=(ViewHolder) convertView.getTag();
			}
			// Reviewed rows show the approver row and name with one status color; pending rows
			// hide the approver row and use another color.
			if ("已审核".equals(mDatas.get(postion).status)){
				viewHolder. approve_rl.setVisibility(View.VISIBLE);
				viewHolder.approve_ren_name.setText(mDatas.get(postion).approver_name);
				viewHolder.current_approve_status.setTextColor(mContext.getResources().getColor(R.color.yishenhe));
			}else if ("待审核".equals(mDatas.get(postion).status)){
				viewHolder. approve_rl.setVisibility(View.GONE);
				viewHolder.current_approve_status.setTextColor(mContext.getResources().getColor(R.color.weishenhe));
			}
			viewHolder.current_approve_status.setText(mDatas.get(postion).status);
			viewHolder.org_name.setText(mDatas.get(postion).org_name);
			viewHolder.position_name.setText(mDatas.get(postion).position_name);
			viewHolder.currentScroce.setText(mDatas.get(postion).scores+"");
			viewHolder.reported_at.setText(initDate(mDatas.get(postion).reported_at));
			return convertView;
		}

		/**
		 * Keeps the first 10 characters of longer values, so a 19-character timestamp becomes its
		 * first 10; shorter values pass through unchanged.
		 */
		private String initDate(String date){
			if (date.length()>10){
				return date.substring(0,10);
			}else {
				return date;
			}
		}

		/**
		 * Rows keep no selection state, so there is nothing to update.
		 */
		@Override
		public void updateUI(int position) {
		}
		class ViewHolder {
			@ViewInject(R.id.current_approve_status)
			TextView current_approve_status;
			@ViewInject(R.id.org_name)
			TextView org_name;
			@ViewInject(R.id.position_name)
			TextView position_name;
			@ViewInject(R.id.current_scroce)
			TextView currentScroce;
			@ViewInject(R.id.reported_at)
			TextView reported_at;
			@ViewInject(R.id.approve_ren_name)
			TextView approve_ren_name;
			@ViewInject(R.id.approve_rl)
			LinearLayout approve_rl;
		}
	}

}
