/*
 * Shows a paged, filterable list of bill records, with screens to add a record and view one
 * record. init builds the three-panel filter menu and posts the first refresh. On that refresh,
 * getDp loads the filter settings, fills the status grids with defaults and then fetches page 1
 * through getPjlist. Every filter widget writes into the shared pjSearchParam, and those values
 * reach the server on the next refresh, which each panel's confirm button starts. page is bumped
 * when the user scrolls to the bottom and rolled back when a later page fails to load.
 */
package com.melmerio.agent.activity.pjgl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentSelectPActivity;
import com.melmerio.agent.activity.pjgl.entity.PjSearchParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ObjectMutiListAdapter1;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.PjglListEntity;
import com.melmerio.agent.entity.TuiSetEntity;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;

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

public class PjglListActivity extends BaseActivity {
	/**
	 * Search criteria shared by every filter widget and sent with each list request; changing it
	 * does not reload by itself.
	 */
	private PjSearchParam pjSearchParam;
	/**
	 * Last successful page response; the bottom-scroll callback reads its data size to decide
	 * whether to load more, so it is null until a page has loaded.
	 */
	private PjglListEntity pjglListResult;
	@ViewInject(R.id.filter_menu)
	private DropDownMenu mFilterMenu;
	/**
	 * Header order must match the order the panels are added to popupViews in initFilterMenu:
	 * department, status, more.
	 */
	private String[] mFilterHeader = {"部门","状态", "更多"};
	@ViewInject(R.id.refresh_layout)
	private PullToRefreshLayout swipeRefreshLayout;
	@ViewInject(R.id.list)
	private MyPullUpListView2 listview;
	@ViewInject(R.id.empty)
	private ImageView empty;
	private CommissionRequest commissionRequest;
	
	// 分页页数
	private int page = 1;
	
	/**
	 * Grids in the status panel, found in initFilterMenu and given adapters only after getDp
	 * succeeds.
	 */
	private NoScrollGridView gvpjzt;
	private NoScrollGridView gvqszt;
	private NoScrollGridView gvzrsszt;
	
	/**
	 * Single-choice adapters for the three status grids; they stay null until settings load, which
	 * is why the status reset handler checks each one.
	 */
	private ObjectSingleListAdapter1 pjztAdatpter;
	private ObjectSingleListAdapter1 qsztAdatpter;
	private ObjectSingleListAdapter1 tbssAdatpter;
	private OptionSingleListAdapter2 tagAdatpter;
	private ObjectMutiListAdapter1 priceAdapter;
	
	private TextView orgView;
	/**
	 * Backing lists for the status adapters, cleared and refilled on every successful settings
	 * load.
	 */
	private List<BaseObject> pjzts = new ArrayList<>();
	private List<BaseObject> qszts = new ArrayList<>();
	private List<BaseObject> tbsss = new ArrayList<>();
	
	private TextView bhlx;
	private ClearEditText srbh;
	private TextView riqi;
	private TextView txt_date_start;
	private TextView txt_date_end;
	
	/**
	 * Filter settings from the server; while null, the number-type and date-type pickers and the
	 * department reset do nothing.
	 */
	private TuiSetEntity tuiSetEntity;
	
	private OptionsDialog mOptionsDialog;
	
	/**
	 * Stays true until settings load successfully; while true every refresh requests settings
	 * instead of the list, so a failed first load is retried by the next pull.
	 */
	private boolean isfirst = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_error_manage);
		
	}
	@Override
	public void init() {
		super.init();
		// registerEvents dereferences this dialog and the grids created in initFilterMenu, so init
		// has to run before registerEvents.
		mOptionsDialog = new OptionsDialog(mContext);
		pjSearchParam = new PjSearchParam();
		
		right.setVisibility(View.VISIBLE);
		right.setTextColor(getResources().getColor(R.color.dhzjcolor));
		right.setText("录票据");
		
		setTitleText("票据管理");
		pjSearchParam = new PjSearchParam();
		commissionRequest = new CommissionRequest(mContext);
		initFilterMenu();
		// Posted so the refresh starts once the view is attached; it triggers the refresh listener
		// set in registerEvents, and on this first pass that loads the settings.
		swipeRefreshLayout.post(new Runnable() {
			
			@Override
			public void run() {
				swipeRefreshLayout.refresh();
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Result from the add screen started by the title button; the list reloads only when that
		// screen returns result code 1.
		case 100:
			if (resultCode == 1) {
				swipeRefreshLayout.refresh();
			}
			break;
			
		// Result from the department picker: updates the label and org_id without reloading, since
		// the department panel's confirm button does the reload.
		case 1:
			if (data != null) {
				String typeid = data.getStringExtra("org_name");
				String orgid = data.getStringExtra("org_id");
				orgView.setText(typeid);
				pjSearchParam.org_id = orgid;
			}
			break;
		}
	}
	@Override
	public void registerEvents() {
		super.registerEvents();
		
		// Each grid click marks the tapped item as selected and copies its alias into the matching
		// search field.
		gvpjzt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				pjztAdatpter.updateStatusUI(position);
				pjSearchParam.status = pjztAdatpter.getSelectedObject().alias;
			}
		});
		gvqszt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				qsztAdatpter.updateStatusUI(position);
				pjSearchParam.sign_status = qsztAdatpter.getSelectedObject().alias;
			}
		});
		gvzrsszt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				tbssAdatpter.updateStatusUI(position);
				pjSearchParam.is_flow = tbssAdatpter.getSelectedObject().alias;
			}
		});
		
		// Request code 100 routes the add screen's result to the reload branch of
		// onActivityResult.
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,PjglAddActivity.class);
				startActivityForResult(intent, 100);
			}
		});
		
		// One listener serves both option pickers, and the target view's id decides the field. The
		// label joins every pick with a trailing space, so picks "A" and "B" show "A B ". Only the
		// first pick is stored, and an empty pick clears the label and sets the field to null.
		mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
			
			@Override
			public void onSelect(List<String> list, View view, int which) {
				if (view instanceof TextView) {
					if (list.size() > 0) {
						String option = "";
						for (String str : list) {
							option += str + " ";
						}
						((TextView)view).setText(option);
					}else if (list.size() == 0) {
						((TextView)view).setText("");
					}
					if (view.getId() == R.id.bhlx ) {
						pjSearchParam.num_type = list.isEmpty() ? null : list.get(0);
					}else if (view.getId() == R.id.riqi) {
						pjSearchParam.date_type = list.isEmpty() ? null : list.get(0);
					}
				}
			}
		});
		
		swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// refreshData runs 200 ms after the pull starts, not at once.
				new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								refreshData();
							}
						}, 200);
			}
		});
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Opens the detail screen with the tapped record's id.
				PjglListEntity.Data list2 = (PjglListEntity.Data) pjglListAdapter
						.getItem(position);
				
				Intent	intent1 = new Intent(mContext,
							PjglDetailActivity.class);
					intent1.putExtra("id", list2.id);
				startActivity(intent1);
			}
		});
		
		listview.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
			
			@Override
			public void scrollBottomState() {
				// 上拉加载
				if (pjglListResult.data.size() == 0) {
					listview.setFinishFooter();
				}else {
					// 添加一页
					page++;
					listview.setResetFooter();
					getPjlist();
				}
			}
		});
	}
	
	/**
	 * Requests page `page` with the current search params. On HTTP 200, page 1 replaces the shown
	 * rows and later pages are appended. Any other code, or a failure, lowers page when it is
	 * above 1 so a retry asks for the same page.
	 */
	private void getPjlist() {
		commissionRequest.getPjglList(page, pjSearchParam, PjglListEntity.class, new OkHttpCallback<PjglListEntity>() {

			@Override
			public void onResponse(HttpResponse<PjglListEntity> response) throws IOException {
				// Stops the refresh indicator on every response path before the result is
				// examined.
				swipeRefreshLayout.refreshFinish();
				if(response.response.code() == 200){
					pjglListResult = response.result;
					if(page==1){
						listview.setState(0);
						// On page 1 the shown list becomes the response's own list; later pages
						// are appended into that same list.
						fxjlList = response.result.data;
					}else {
						fxjlList.addAll(response.result.data);
					}
					// With no rows, the empty image becomes the pull target, so the user can still
					// pull down to retry.
					if (fxjlList==null||fxjlList.size()==0) {
						//为空
						empty.setVisibility(View.VISIBLE);
						listview.setVisibility(View.GONE);
						swipeRefreshLayout.setRefreshView(empty);
					}else {
						empty.setVisibility(View.GONE);
						listview.setVisibility(View.VISIBLE);
						swipeRefreshLayout.setRefreshView(listview);
						// The adapter is created once; later loads hand it the updated list.
						if(pjglListAdapter==null){
							pjglListAdapter = new pjglListAdapter(PjglListActivity.this, fxjlList);
							listview.setAdapter(pjglListAdapter);
						}else {
							pjglListAdapter.setDataSource(fxjlList);
						}
						// The footer depends on this page's own row count, not the total: a page
						// with rows keeps loading enabled, and the following empty page ends it.
						if (pjglListResult.data.size() == 0) {
							listview.setFinishFooter();
						}else {
							listview.setResetFooter();
						}
					}
				}else if (page > 1) {
					page--;
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				swipeRefreshLayout.refreshFinish();
				if (page > 1) {
					page--;
				}
			}
		});
	}
	
	/**
	 * Rows currently shown, which grow with each appended page.
	 */
	private List<PjglListEntity.Data> fxjlList = new ArrayList<>();
	private pjglListAdapter pjglListAdapter;
	
	/**
	 * Row adapter: each text field shows its value, or "暂无" when the value is null or empty.
	 */
	class pjglListAdapter extends BaseListAdapter<PjglListEntity.Data>{

		public pjglListAdapter(Context ctx, List<PjglListEntity.Data> datas) {
			super(ctx, datas);
		}
		
		/**
		 * Reassigned on every getView call, from a new inflate or from the recycled view's tag.
		 */
		ViewHolder viewHolder;
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// New rows inflate the item layout, inject the holder's annotated fields, and keep
				// the holder in the tag for reuse.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pjgl_list, null);
				viewHolder = new ViewHolder();
				x.view().inject(viewHolder,convertView);
				convertView.setTag(viewHolder);
			}else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			//票据编号
			if (!TextUtils.isEmpty(mDatas.get(position).uuid)) {
				viewHolder.pjbh.setText("票据编号："+mDatas.get(position).uuid+"");
			}else {
				viewHolder.pjbh.setText("票据编号：暂无");
			}
			//收费项目
			if (!TextUtils.isEmpty(mDatas.get(position).expense_type)) {
				viewHolder.sfxm.setText(mDatas.get(position).expense_type+"");
			}else {
				viewHolder.sfxm.setText("暂无");
			}
			//收款人
			if (!TextUtils.isEmpty(mDatas.get(position).operator)) {
				viewHolder.skr.setText(mDatas.get(position).operator+"");
			}else {
				viewHolder.skr.setText("暂无");
			}
			//付款金额
			if (!TextUtils.isEmpty(mDatas.get(position).payer_amount)) {
				// The amount is shown with a "元" suffix; the other fields are shown as received.
				viewHolder.fkje.setText(mDatas.get(position).payer_amount+"元");
			}else {
				viewHolder.fkje.setText("暂无");
			}
			//收款日期
			if (!TextUtils.isEmpty(mDatas.get(position).received_at)) {
				viewHolder.skrq.setText(mDatas.get(position).received_at+"");
			}else {
				viewHolder.skrq.setText("暂无");
			}
			//签收状态
			if (!TextUtils.isEmpty(mDatas.get(position).sign_status_zh)) {
				// Status texts pass through initDate, which cuts them to 10 characters.
				viewHolder.qszt.setText(initDate(mDatas.get(position).sign_status_zh));
			}else {
				viewHolder.qszt.setText("暂无");
			}
			//是否转入审算
			if (!TextUtils.isEmpty(mDatas.get(position).transfer_status)) {
				viewHolder.tbss.setText(initDate(mDatas.get(position).transfer_status));
			}else {
				viewHolder.tbss.setText("暂无");
			}
			//开票人员
			if (!TextUtils.isEmpty(mDatas.get(position).agent_name)) {
				viewHolder.kpry.setText(mDatas.get(position).agent_name+"");
			}else {
				viewHolder.kpry.setText("暂无");
			}
			// The text color comes from substrings of status: "已生成" gives orange, "已作废" gives red,
			// and anything else gives gray. A null status only clears the text and leaves the
			// recycled view's color as it was.
			if (mDatas.get(position).status!=null) {
				viewHolder.status.setText(mDatas.get(position).status+"");
				if (mDatas.get(position).status.contains("已生成")) {
					viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.wb_orange1));
				}else if (mDatas.get(position).status.contains("已作废")) {
					viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.redfont1));
				}else {
					viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.grayfont3));
				}
			}else {
				viewHolder.status.setText("");
			}
			return convertView;
		}
		/**
		 * Returns the first 10 characters of values longer than 10, so a 19-character value keeps
		 * 10; empty, null or shorter values come back unchanged.
		 */
		private String initDate(String initString) {
			String initString2 = initString;
			if (!TextUtils.isEmpty(initString) && initString.length() > 10) {
				initString2 = initString.substring(0, 10);
			}
			return initString2;
		}
		@Override
		public void updateUI(int position) {}
		
		/**
		 * Fields are bound by x.view().inject from the item layout ids.
		 */
		class ViewHolder {
			
			@ViewInject(R.id.fkje)
			TextView fkje;
			@ViewInject(R.id.kpry)
			TextView kpry;
			@ViewInject(R.id.pjbh)
			TextView pjbh;
			
			@ViewInject(R.id.qszt)
			TextView qszt;

			@ViewInject(R.id.sfxm)
			TextView sfxm;

			@ViewInject(R.id.skr)
			TextView skr;
			@ViewInject(R.id.skrq)
			TextView skrq;
			@ViewInject(R.id.tbss)
			TextView tbss;
			
			@ViewInject(R.id.current_status)
			TextView status;
			
		}
	}
	/**
	 * The first call loads settings, and getDp then fetches page 1. Later calls reset to page 1
	 * and jump to the top at once, before the response arrives.
	 */
	public void refreshData() {
		if (isfirst) {
			getDp();
		}else{
			page = 1;
			getPjlist();
			listview.setSelection(0);
		}
	}
	/**
	 * Builds the three filter panels in header order. Each panel has a reset button that restores
	 * defaults without reloading and a confirm button that closes the menu and starts a refresh.
	 */
	private void initFilterMenu() {
		List<View> popupViews = new ArrayList<>();
		
		View interGroup = getLayoutInflater().inflate(R.layout.tui_content_layout,null);
		// Injects this activity's annotated fields from interGroup, the view later handed to the
		// menu as its main content; swipeRefreshLayout is used on the next line, so this injection
		// must come first.
		x.view().inject(this,interGroup);
		swipeRefreshLayout.setRefreshView(listview);
		//部门
		View bmV = LayoutInflater.from(this).inflate(R.layout.pjgl_filter_bm,null);
		orgView = (TextView) bmV.findViewById(R.id.txt_org);
		TextView bmzb = (TextView) bmV.findViewById(R.id.txt_reset);
		TextView bmqd = (TextView) bmV.findViewById(R.id.txt_confirm);
		orgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> types = new ArrayList<>();
				types.add(1+"");
				// Department picker, request code 1, given an org_id list holding "1" and index
				// "1"; onActivityResult reads org_name and org_id back.
				startActivityForResult(
						new Intent(PjglListActivity.this,DepartmentSelectPActivity.class).putStringArrayListExtra("org_id",(ArrayList<String>) types).putExtra("index", "1"),
						1);
			}
		});
		bmzb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reset restores the department that came with the settings.
				if (tuiSetEntity != null) {
					orgView.setText(tuiSetEntity.org_name);
					pjSearchParam.org_id = tuiSetEntity.org_id;
				}
			}
		});
		bmqd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mFilterMenu.closeMenu();
				swipeRefreshLayout.refresh();
			}
		});
		
		//状态
		View ztV = LayoutInflater.from(this).inflate(R.layout.pjgl_filter_zt,null);
		gvpjzt = (NoScrollGridView) ztV.findViewById(R.id.gvpjzt);
		gvqszt = (NoScrollGridView) ztV.findViewById(R.id.gvqszt);
		gvzrsszt = (NoScrollGridView) ztV.findViewById(R.id.gvzrsszt);
		TextView ztzb = (TextView) ztV.findViewById(R.id.txt_reset);
		TextView ztqd = (TextView) ztV.findViewById(R.id.txt_confirm);
		ztzb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reset selects the first item of each grid; the checks skip grids whose settings
				// have not loaded.
				if (pjztAdatpter != null) {
					pjztAdatpter.updateStatusUI(0);
					pjSearchParam.status = pjztAdatpter.getSelectedObject().alias;
				}
				if (qsztAdatpter != null) {
					qsztAdatpter.updateStatusUI(0);
					pjSearchParam.sign_status = qsztAdatpter.getSelectedObject().alias;
				}
				if (tbssAdatpter != null) {
					tbssAdatpter.updateStatusUI(0);
					pjSearchParam.is_flow = tbssAdatpter.getSelectedObject().alias;
				}
			}
		});
		ztqd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mFilterMenu.closeMenu();
				swipeRefreshLayout.refresh();
			}
		});
		
		//更多
		View gdV = LayoutInflater.from(this).inflate(R.layout.pjgl_filter_more,null);
		bhlx = (TextView) gdV.findViewById(R.id.bhlx);
		srbh = (ClearEditText) gdV.findViewById(R.id.srbh);
		riqi = (TextView) gdV.findViewById(R.id.riqi);
		txt_date_start = (TextView) gdV.findViewById(R.id.txt_date_start);
		txt_date_end = (TextView) gdV.findViewById(R.id.txt_date_end);
		TextView gdzb = (TextView) gdV.findViewById(R.id.txt_reset);
		TextView gdqd = (TextView) gdV.findViewById(R.id.txt_confirm);
		// Opens the option dialog with the number types from settings; the selection listener in
		// registerEvents handles the result by this view's id.
		bhlx.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (tuiSetEntity != null) {
					mOptionsDialog.setTitle("请选择编号类型");
					mOptionsDialog.setChoiceMode(2);
					mOptionsDialog.setOptionData(tuiSetEntity.num_type,bhlx);
				}
			}
		});
		srbh.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				// Only non-blank input is copied, trimmed, into num; the reset button is what sets
				// num back to null.
				if (!TextUtils.isEmpty(s.toString().trim())) {
					pjSearchParam.num = s.toString().trim();
				}
			}
		});
		riqi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tuiSetEntity != null) {
					mOptionsDialog.setTitle("请选择日期类型");
					mOptionsDialog.setChoiceMode(2);
					mOptionsDialog.setOptionData(tuiSetEntity.date_type,riqi);
				}
			}
		});
		// Each date field opens the picker bound to itself, so onDateSet knows which bound to set.
		txt_date_start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTimePicker(txt_date_start);
			}
		});
		txt_date_end.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTimePicker(txt_date_end);
			}
		});
		gdzb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restores the same defaults getDp sets after loading, and clears the number and
				// both date bounds.
				pjSearchParam.num_type = "合同编号";
				bhlx.setText("合同编号");
				srbh.setText(null);
				pjSearchParam.num = null;
				pjSearchParam.date_type = "收款日期";
				riqi.setText("收款日期");
				txt_date_start.setText(null);
				txt_date_end.setText(null);
				pjSearchParam.end_at = null;
				pjSearchParam.start_at = null;
			}
		});
		gdqd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mFilterMenu.closeMenu();
				swipeRefreshLayout.refresh();
			}
		});
		
		popupViews.add(bmV);
		popupViews.add(ztV);
		popupViews.add(gdV);
		// Hands the headers, the three panels and the list content to the menu; both lists must be
		// in the same order.
		mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, interGroup);
	}
	
	/**
	 * Loads the filter settings. On HTTP 200 it clears isfirst, takes the default department,
	 * builds the three status grids from the name/value pairs, and selects each grid's first entry
	 * with its alias stored. It then sets the default number and date types and fetches page 1.
	 * Otherwise it only stops the indicator, so the next refresh tries the settings again.
	 */
	private void getDp() {
		commissionRequest.getPjglSet(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {

			@Override
			public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
				if(response.response.code() == 200){
					isfirst = false;
					tuiSetEntity = response.result;
					
					pjSearchParam.org_id = tuiSetEntity.org_id;
					orgView.setText(tuiSetEntity.org_name);
					
					pjzts.clear();
					for (TuiSetEntity.Comm comm : tuiSetEntity.status) {
						BaseObject baseObject = new BaseObject(1, comm.name, comm.value);
						pjzts.add(baseObject);
					}
					pjztAdatpter = new ObjectSingleListAdapter1(mContext, pjzts);
					gvpjzt.setAdapter(pjztAdatpter);
					// The first entry of each grid starts selected, and its alias becomes the
					// initial filter value.
					pjztAdatpter.updateStatusUI(0);
					pjSearchParam.status = pjztAdatpter.getSelectedObject().alias;
					
					qszts.clear();
					for (TuiSetEntity.Comm comm : tuiSetEntity.sign_status) {
						BaseObject baseObject = new BaseObject(1, comm.name, comm.value);
						qszts.add(baseObject);
					}
					qsztAdatpter = new ObjectSingleListAdapter1(mContext, qszts);
					gvqszt.setAdapter(qsztAdatpter);
					qsztAdatpter.updateStatusUI(0);
					pjSearchParam.sign_status = qsztAdatpter.getSelectedObject().alias;
					
					tbsss.clear();
					for (TuiSetEntity.Comm comm : tuiSetEntity.is_flow) {
						BaseObject baseObject = new BaseObject(1, comm.name, comm.value);
						tbsss.add(baseObject);
					}
					tbssAdatpter = new ObjectSingleListAdapter1(mContext, tbsss);
					gvzrsszt.setAdapter(tbssAdatpter);
					tbssAdatpter.updateStatusUI(0);
					pjSearchParam.is_flow = tbssAdatpter.getSelectedObject().alias;

					pjSearchParam.num_type = "合同编号";
					bhlx.setText("合同编号");
					pjSearchParam.date_type = "收款日期";
					riqi.setText("收款日期");
					// Settings load always starts the list from page 1.
					page = 1;
					getPjlist();
				}else {
					// getPjlist is not called here, so the indicator must be stopped directly.
					swipeRefreshLayout.refreshFinish();
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				swipeRefreshLayout.refreshFinish();
			}
		});
	}
	
	/**
	 * Shows a year-month-day picker that starts at today and ranges from 70 years back to 10 years
	 * ahead. The chosen date is formatted as yyyy-MM-dd and checked with isDate2Bigger1 against
	 * the other bound, when that bound holds text other than its placeholder. If the check fails,
	 * a toast is shown and neither the label nor the param changes.
	 */
	private void showTimePicker(final View v) {
		Calendar c1 = Calendar.getInstance();
		c1.add(Calendar.YEAR, -70);
		
		Calendar c2 = Calendar.getInstance();
		c2.add(Calendar.YEAR, 10);
		
		TimePickerDialog mDialogAll = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
			@Override
			public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
				switch (v.getId()) {
				case R.id.txt_date_start:
					String startTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
					// The comparison is skipped when the end field is empty or still shows its
					// placeholder text.
					if (!TextUtils.isEmpty(txt_date_end.getText().toString())&&!txt_date_end.getText().toString().equals("结束时间")) {
						if (!isDate2Bigger1(startTime,txt_date_end.getText().toString())) {
							Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
							return;
						}
					}
					pjSearchParam.start_at = startTime;
					((TextView)v).setText(startTime);
					break;
				case R.id.txt_date_end:
					String endTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
					if (!TextUtils.isEmpty(txt_date_start.getText().toString())&&!txt_date_start.getText().toString().equals("开始时间")) {
						// The start field's shown text is the earlier date and the new pick is the
						// later one.
						if (!isDate2Bigger1(txt_date_start.getText().toString(),endTime)) {
							Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
							return;
						}
					}
					pjSearchParam.end_at = endTime;
					((TextView)v).setText(endTime);
					break;
				}
			}
		}).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").setYearText("年")
				.setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分")
				.setCyclic(false).setMinMillseconds(c1.getTimeInMillis()).setMaxMillseconds(c2.getTimeInMillis())
				.setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(getResources().getColor(R.color.apptheme))
				.setType(Type.YEAR_MONTH_DAY).setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
				.setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor)).setWheelItemTextSize(16).build();

		// Shown as a dialog fragment through the support fragment manager.
		mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
	}
}
