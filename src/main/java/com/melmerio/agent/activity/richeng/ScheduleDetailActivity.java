/*
 * Shows one schedule entry and lets the user act on it. init reads the schedule id, type and flags
 * from the Intent and calls getScheduleDetail when the network check passes. A successful response
 * stores mScheduleDetail and calls initDetail, which fills the views, decides which action buttons
 * appear and starts the paged house-list load, plus a client-detail load for "提醒" entries that
 * carry a client_id. The house pages are fetched one after another into houseInfoList; the adapter
 * is built and requesting cleared only after the last page arrives. Delete, continue-reminder,
 * reminder completion and cancel each call TrackRequest and, on HTTP 200, set result code 7 and
 * finish.
 */
package com.melmerio.agent.activity.richeng;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.genjin.LookHouseActivity;
import com.melmerio.agent.activity.sk.InsertMeasureTrackActivity1;
import com.melmerio.agent.adapter.HouseListScheduleAdapter;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.adapter.ScheduleClientListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ClientButtons;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.entity.ClientInfo;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GetScheduleDetailHouseList;
import com.melmerio.agent.entity.GetScheduleDetailResult;
import com.melmerio.agent.entity.SourceIds;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.DateTimePickerDialog;
import com.melmerio.agent.widget.wheel.DateTimePickerRemindDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class ScheduleDetailActivity extends BaseActivity implements View.OnClickListener 
{
	private GetHouseListResult.HouseInfo mHouseInfo;
	/**
	 * String forms of the schedule's source_id values, filled in initDetail and sent with every
	 * house-list page request; while it is empty, getScheduleDetailHouseList returns without
	 * requesting anything.
	 */
	private List<String> idList=new ArrayList<String>();
    /**
     * The schedule's source_ids list as received, handed unchanged to HouseListScheduleAdapter.
     */
    private List<SourceIds> sourceIdsList;
	/**
	 * Accumulates the houses from every page of the house-list request; complete() for "实勘" reads
	 * its first element, so at least one house must have loaded.
	 */
	private List<GetHouseListResult.HouseInfo> houseInfoList=new ArrayList<GetHouseListResult.HouseInfo>();
	/**
	 * Pagination values copied from each house-list response; a next page is requested while
	 * totalPage is greater than currentPage.
	 */
	private int currentPage;
    private int totalPage;
    /**
     * Starts true and becomes false only after the last house page has loaded; until then a click
     * on complete for any type other than "提醒" does nothing. A failed page or an empty idList
     * leaves it true.
     */
    private boolean requesting=true;
	/**
	 * Built only once all house pages are loaded; complete() for "带看" reads the checked houses
	 * from it.
	 */
	private HouseListScheduleAdapter houseListScheduleAdapter;
	/**
	 * Null until getScheduleDetail succeeds; most handlers below dereference it, so they depend on
	 * the detail having loaded.
	 */
	private GetScheduleDetailResult.ScheduleDetail mScheduleDetail;
	private TrackRequest mTrackRequest;
	private ClientRequest clientRequest;
	private ClientDetail.Data clientDetailData;
	private DateTimePickerDialog mTimePickerDialog;
	
	/**
	 * Created from adb in cancleSchedule each time that dialog opens; the dialog's button handlers
	 * dismiss it through this field.
	 */
	private AlertDialog dialog;
	private AlertDialog.Builder adb;
	private DateTimePickerRemindDialog dateTimePickerDialog;
	private CustomDialog.Builder builder;

	private HouseRequest mHouseRequest;
	private MobileListAdapter mobileListAdapter;
	private PopupWindow mobilePopupWindow;
	/**
	 * Creation time passed in the Intent as "create_time" and shown as-is in createTime.
	 */
	private String createAt;
	private int position = 0;

	@ViewInject(R.id.ll_client)
    private LinearLayout ll_client;
	@ViewInject(R.id.ll_delete)
    private LinearLayout ll_delete;
	
	@ViewInject(R.id.delete)
    private TextView delete;
	@ViewInject(R.id.remind_next)
    private TextView remind_next;

	@ViewInject(R.id.txt_operate)
    private TextView txt_operate;
	
	@ViewInject(R.id.type)
    private TextView type;
	@ViewInject(R.id.scheduleStatue)
    private TextView scheduleStatue;
	@ViewInject(R.id.ownerStatue)
	private TextView ownerStatue;
	@ViewInject(R.id.time1)
	private TextView time1;
	@ViewInject(R.id.createTime)
	private TextView createTime;
	@ViewInject(R.id.clientname)
    private TextView clientname;
	@ViewInject(R.id.clientstatus)
    private TextView clientstatus;
	@ViewInject(R.id.clienttype)
    private TextView clienttype;
	@ViewInject(R.id.kybh)
    private TextView kybh;
	@ViewInject(R.id.note)
    private TextView note;
	@ViewInject(R.id.more)
    private ImageView more;
	@ViewInject(R.id.wuxiao)
    private TextView wuxiao;
	@ViewInject(R.id.clientlist)
	private NoScrollListView clientlist;
	@ViewInject(R.id.houselist)
	private NoScrollListView houselist;
	@ViewInject(R.id.agent)
	private TextView agent;
	@ViewInject(R.id.copy)
	private ImageView copy;
	@ViewInject(R.id.im_nonet)
	private ImageView imNonet;
	@ViewInject(R.id.maincontent)
	private ScrollView maincontent;

	@ViewInject(R.id.houseAgent)
	TextView houseAgent;
	@ViewInject(R.id.houseDetail)
	TextView houseDetail;
	@ViewInject(R.id.layout_house)
	LinearLayout houseLayout;
	@ViewInject(R.id.housePrice)
	TextView housePrice;
	@ViewInject(R.id.housePriceUnit)
	TextView housePriceUnit;
	@ViewInject(R.id.houseTitle)
	TextView houseTitle;
	@ViewInject(R.id.houseTraceDate)
	TextView houseTraceDate;
	@ViewInject(R.id.houseUnitPriceOrArea)
	TextView houseUnitPriceOrArea;
	@ViewInject(R.id.isImg)
	ImageView isImg;
	@ViewInject(R.id.isIntrust)
	ImageView isIntrust;
	@ViewInject(R.id.isKey)
	ImageView isKey;
	@ViewInject(R.id.isSchoolDistrict)
	ImageView isSchoolDistrict;
	@ViewInject(R.id.isSingle)
	ImageView isSingle;
	@ViewInject(R.id.isSubway)
	ImageView isSubway;

	@ViewInject(R.id.complete)
    private TextView complete;
	@ViewInject(R.id.ll_ownerStatue)
	private LinearLayout ll_ownerStatue;
	@ViewInject(R.id.ll_createTime)
	private LinearLayout ll_createTime;
//新建人与新建时间
	@ViewInject(R.id.ll_createperson)
	private LinearLayout ll_createperson;
	@ViewInject(R.id.ll_createdate)
	private LinearLayout ll_createdate;
	@ViewInject(R.id.createperson)
    private TextView createperson;
	@ViewInject(R.id.createdate)
    private TextView createdate;
	/**
	 * Read from the Intent extra "schedule_id"; when empty, neither the detail nor the house list
	 * is requested.
	 */
	private String scheduleID;
	private boolean isPressClientCall;
	@ViewInject(R.id.txthouse)
    private TextView txthouse;

	@ViewInject(R.id.less)
	private ImageView less;
	/**
	 * Nulls the field after dismissing so that moreOperate always inflates a fresh window instead
	 * of reusing the old one.
	 */
	private void dissmissOperWindow() {
		if (popWindowOper != null && popWindowOper.isShowing()) {
			popWindowOper.dismiss();
			popWindowOper = null;
		}
	}

	private PopupWindow popWindowOper;

	/**
	 * Opens a full-screen bottom popup with the operation grid; its delete row appears only when
	 * show_invalid_button is set, and both the cancel icon and the blank area close it. It reads
	 * mScheduleDetail, so it relies on the detail having loaded, which holds because txt_operate
	 * is made visible only in initDetail.
	 */
	private void moreOperate() {
		dissmissOperWindow();
		View view = View.inflate(this,
				R.layout.popwindow_schedule_operation, null);
		GridView mGridView = (GridView) view.findViewById(R.id.gridview);
		LinearLayout ll_delete = (LinearLayout)view.findViewById(R.id.ll_delete);
		ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
		View blank = view.findViewById(R.id.blank);
		if (mScheduleDetail.show_invalid_button)
		{
			ll_delete.setVisibility(View.VISIBLE);
		}else {
			ll_delete.setVisibility(View.GONE);
		}
		view.measure(0, 0);
		ll_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDelete();
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dissmissOperWindow();
			}
		});
		blank.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dissmissOperWindow();
			}
		});

		// The popup fills the screen and is focusable, so the blank view catches taps outside the
		// visible panel.
		popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		
		popWindowOper.setAnimationStyle(R.style.AnimationPop);
		// A non-null background lets a PopupWindow react to outside touches and the back key on
		// older Android versions.
		popWindowOper.setBackgroundDrawable(new BitmapDrawable());
		popWindowOper.setFocusable(true);
		// Anchored on the decor view so the popup is placed relative to the whole window, at the
		// bottom centre.
		popWindowOper.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        // The layout must contain every id bound by the @ViewInject fields, because init and
	        // registerEvents use those views directly.
	        setContentView(R.layout.activity_scheduledetail);
	    }
	 @Override 
	 public void init() {
		super.init();
  		title.setText("日程详情");
  		message.setVisibility(View.VISIBLE);		
		// The main content stays hidden until the schedule detail loads successfully; failure
		// paths keep it hidden.
		maincontent.setVisibility(View.GONE);
  		adb = new AlertDialog.Builder(this);         
  		scheduleID=getIntent().getStringExtra("schedule_id");
		// An Intent type of "DK" turns on check mode, which is later passed to the house-list
		// adapter; when no type extra is given, initDetail derives the mode from the schedule's
		// own type.
		if ("DK".equals(getIntent().getStringExtra("type"))) {
			isCheckMode = true;
		} else {
			isCheckMode = false;
		}
  		createAt=getIntent().getStringExtra("create_time");
		// When true, the back button opens ScheduleActivity2 and finishes instead of doing a
		// normal back.
		fromNotice = getIntent().getBooleanExtra("fromNotice", false);
  		mTrackRequest=new TrackRequest(mContext);
  		mHouseRequest = new HouseRequest(mContext);
		clientRequest=new ClientRequest(mContext);
  		// Offline at start only shows the no-network image; nothing here retries the request
  		// later.
  		if(OkHttpUtil.checkNet(mContext))
  		{
  			getScheduleDetail();
  		}else
  		{
  			imNonet.setVisibility(View.VISIBLE);
  		}

	 }

  		 @Override
  		 public void registerEvents() {
			 delete.setOnClickListener(new View.OnClickListener() {
				 @Override public void onClick(View v) {
					 showDelete();
				 } });
			 txt_operate.setOnClickListener(new View.OnClickListener() {
				 @Override public void onClick(View v) {
					 moreOperate();
				 } });
			 copy.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View v) {
				 	// Copies the client's client_uuid as plain text; nothing happens until the
				 	// detail with a client has loaded.
				 	if(mScheduleDetail!=null&&mScheduleDetail.client!=null){
						ClipboardManager clipboard=(ClipboardManager)
								getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("Label",mScheduleDetail.client.client_uuid);
						clipboard.setPrimaryClip(clip);
						AlertToast("复制成功");
					}
				 }
			 });
	   		back.setOnClickListener(this);
	   		message.setOnClickListener(this);
	   		complete.setOnClickListener(this);
	   		remind_next.setOnClickListener(this);
	   		wuxiao.setOnClickListener(this);
	   		more.setOnClickListener(this);
	   		less.setOnClickListener(this);
			// Replaces the listener set on back just above, since a View keeps only its last click
			// listener, so this handler is the one that runs.
			back.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (fromNotice) {
						goActivity(ScheduleActivity2.class);
						finish();
					}else {
						onBackPressed();
					}
				}
			});



      }
  
	/**
	 * Fills every view from mScheduleDetail and sets up the follow-up loads; it returns early if
	 * the detail is null. Button visibility is decided in layers: first from the server flags,
	 * then overridden by type and status, and finally the operation entry or direct delete is
	 * chosen from the result.
	 */
	private void initDetail()
	{
		if(mScheduleDetail==null)
		{
			return;
		}
		// Only when the Intent carried no type does the schedule's own type decide check mode, so
		// an explicit Intent type wins.
		if (getIntent().getStringExtra("type") == null) {
			if ("DK".equals(mScheduleDetail.type)) {
				isCheckMode = true;
			} else {
				isCheckMode = false;
			}
		}
		// The "if_survey" preference together with an "SK" type changes the label of the complete
		// button.
		if (PreferenceUtils.readBoolConfig("if_survey", this,false)&&TextUtils.equals(mScheduleDetail.type, "SK")) {
			complete.setText("确认并录入实勘");
		}
			sourceIdsList=mScheduleDetail.source_ids;
			// Null entries are skipped; each remaining source_id becomes a string in idList before
			// the first page is requested.
			if(mScheduleDetail.source_ids!=null)
				for(SourceIds sids:mScheduleDetail.source_ids)
				{
					if(sids!=null)
					idList.add(""+sids.source_id);
				}
			getScheduleDetailHouseList(1);
			// Only reminder entries that name a client load the client card; the id must be a
			// decimal integer string, since it is parsed with Integer.parseInt.
			if ("提醒".equals(mScheduleDetail.type_name)&&!TextUtils.isEmpty(mScheduleDetail.client_id)){
				initClientData();
			}
			txthouse.setText(mScheduleDetail.type_name+"房源");
		PreferenceUtils.readStrConfig("location", mContext);
		agent.setText(mScheduleDetail.agent);
		type.setText(mScheduleDetail.type_name);
		scheduleStatue.setText(mScheduleDetail.status);
		// Orange for "进行中", one colour for "已完成", and red for any other status, including null.
		if("进行中".equals(mScheduleDetail.status))
			scheduleStatue.setTextColor(mContext.getResources().getColor(R.color.wb_orange1));
		else if("已完成".equals(mScheduleDetail.status))
			scheduleStatue.setTextColor(mContext.getResources().getColor(R.color.textc1));
		else
			scheduleStatue.setTextColor(mContext.getResources().getColor(R.color.wb_red5));
  		time1.setText(mScheduleDetail.due_at);
  		ownerStatue.setText(mScheduleDetail.owner.owner_status);
  		createTime.setText(createAt);
  		// Survey schedules hide the client section.
  		if (mScheduleDetail.type_name!=null&&mScheduleDetail.type_name.equals("实勘"))
  		{
  			ll_client.setVisibility(View.GONE);
  		}
		ll_client.setOnClickListener(this);
  		// Initial visibility comes straight from the server flags; the type and status branches
  		// below may hide these buttons again.
  		if(mScheduleDetail.show_invalid_button)
  			wuxiao.setVisibility(View.VISIBLE);
  		else
  			wuxiao.setVisibility(View.GONE);
  		if(mScheduleDetail.show_complete_button)
  			complete.setVisibility(View.VISIBLE);
  		else
  			complete.setVisibility(View.GONE);
  		// Reminder schedules swap the client and owner rows for creator and creation date, never
  		// show the invalid button, and offer "remind next" only while the status is "进行中"; a
  		// finished reminder shows neither complete nor remind next.
  		if (TextUtils.equals("提醒",mScheduleDetail.type_name))
  		{
  			complete.setText("完成");
  			ll_client.setVisibility(View.GONE);
  			ll_ownerStatue.setVisibility(View.GONE);
  			ll_createTime.setVisibility(View.GONE);

  			ll_createperson.setVisibility(View.VISIBLE);
  			ll_createdate.setVisibility(View.VISIBLE);
  			wuxiao.setVisibility(View.GONE);
  			createperson.setText(mScheduleDetail.creator);
  			createdate.setText(mScheduleDetail.created_at);
  			if (TextUtils.equals("已完成",mScheduleDetail.status))
  			{
  				remind_next.setVisibility(View.GONE);
  				complete.setVisibility(View.GONE);
  			}else if (TextUtils.equals("进行中",mScheduleDetail.status))
  			{
  				remind_next.setVisibility(View.VISIBLE);
  			}
  		}else
  		 {
  			// For other types, a status of "已完成" or "无效" hides both complete and invalid
  			// regardless of the server flags.
  			remind_next.setVisibility(View.GONE);
	  		if(TextUtils.equals("已完成", mScheduleDetail.status)){
				complete.setVisibility(View.GONE);
				wuxiao.setVisibility(View.GONE);
			}else
				if(TextUtils.equals("无效", mScheduleDetail.status)){

				complete.setVisibility(View.GONE);
				wuxiao.setVisibility(View.GONE);
			}
  			createperson.setText(mScheduleDetail.creator);
  			createdate.setText(mScheduleDetail.created_at);

  		}
  		// With show_invalid_button set, the operation entry (whose popup holds delete) appears
  		// when complete or invalid is still visible, otherwise delete is offered directly. For
  		// example, status "已完成" hides both buttons, so delete shows on its own. Without the flag
  		// neither appears.
  		if(mScheduleDetail.show_invalid_button){
  			if(complete.getVisibility()==View.VISIBLE || wuxiao.getVisibility()==View.VISIBLE){
  				txt_operate.setVisibility(View.VISIBLE);
  				delete.setVisibility(View.GONE);
  			}else{
  				txt_operate.setVisibility(View.GONE);
  				delete.setVisibility(View.VISIBLE);
  			}
  		}else
  		{
  			txt_operate.setVisibility(View.GONE);
  			delete.setVisibility(View.GONE);
  		}
  		if(mScheduleDetail.client!=null){
  			// The name is masked as "***" when the schedule does not allow viewing it.
  			if (!mScheduleDetail.if_view_client_name) {
  				clientname.setText("***");
  			} else {
  				if(!TextUtils.isEmpty(mScheduleDetail.client.client_name))
  					clientname.setText(!TextUtils.isEmpty(mScheduleDetail.client.client_name) ? mScheduleDetail.client.client_name : "");
  			}
  			clientstatus.setText("["+mScheduleDetail.client.client_status+"]");
  			clienttype.setText(mScheduleDetail.client.category);
  			kybh.setText(mScheduleDetail.client.client_uuid);
  		}
  		note.setText(!TextUtils.isEmpty(mScheduleDetail.description)?mScheduleDetail.description:"暂无描述内容");
  		// Short notes show no toggle; longer notes start collapsed to three lines with the expand
  		// icon showing.
  		if(note.getLineCount()<=3){
  			more.setVisibility(View.GONE);
			less.setVisibility(View.GONE);
		}
  		else{
  			note.setMaxLines(3);
  			more.setVisibility(View.VISIBLE);
			less.setVisibility(View.GONE);
		}
  	}

	/**
	 * Each successful getClientInfo appends one entry, and the adapter is rebuilt over the whole
	 * list.
	 */
	List<ClientInfo> clientDatas = new ArrayList<>();
	private ScheduleClientListAdapter mListAdapter;

	/**
	 * Starts the client-detail load and makes every row of the client list open
	 * ClientDetailActivity1 with the schedule's numeric client_id.
	 */
	private void initClientData() {
		getClientInfo();
		clientlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ScheduleDetailActivity.this, ClientDetailActivity1.class);
				intent.putExtra("id", Integer.parseInt(mScheduleDetail.client_id));
				startActivity(intent);
			}
		});
	}
	/**
	 * Fetches the client named by the schedule and turns it into one ClientInfo row: price and
	 * area ranges, a room-layout title, the schedule's due time, protector, district and price
	 * unit.
	 */
	private void getClientInfo() {
		showProgressDialog();
		clientRequest.getClientDetail(Integer.parseInt(mScheduleDetail.client_id), ClientDetail.class, new OkHttpCallback<ClientDetail>() {
			@Override
			public void onResponse(HttpResponse<ClientDetail> response) {
				hideProgressDialog();
				// The result code is checked first; only then is a non-200 HTTP status treated as
				// a network error that hides the content.
				if (!OkHttpUtil.checkCode(response.result, mContext)) {
					return;
				}
				if (response.response.code() != 200) {
					AlertToast(getString(R.string.network_error));
					maincontent.setVisibility(View.GONE);
					return;
				}
				clientDetailData = response.result.data;
				maincontent.setVisibility(View.VISIBLE);
				if (clientDetailData != null) {
							ClientInfo clientInfo = new ClientInfo();
							clientInfo.buttons = new ClientButtons();
                            // permissions, price_range and archsqure_range are dereferenced
                            // without null checks, so the response must include them.
                            clientInfo.buttons.if_view_client_name = clientDetailData.permissions.if_view_client_name;
                            clientInfo.name = clientDetailData.name;
                            clientInfo.type = clientDetailData.type;
                            clientInfo.priceRange = new ClientInfo.PriceRange();
                            clientInfo.priceRange.f = clientDetailData.price_range.f;
                            clientInfo.priceRange.t = clientDetailData.price_range.t;
                            // The rent range is filled from the same price_range values as the
                            // sale range.
                            clientInfo.rent_price_range = new ClientInfo.RentPriceRange();
                            clientInfo.rent_price_range.f = clientDetailData.price_range.f;
                            clientInfo.rent_price_range.t = clientDetailData.price_range.t;
							clientInfo.archsqureRange = new ClientInfo.ArchsqureRange();
							clientInfo.archsqureRange.f = clientDetailData.archsqure_range.f;
							clientInfo.archsqureRange.t = clientDetailData.archsqure_range.t;
							// room layout summary: rooms, halls, kitchens, toilets, balconies
							String temp1 = "";

							// Each part follows the same rule. Example for rooms: f "2" and t "3"
							// gives "2~3室"; only t "3" gives "3室以下"; only f "2" gives "2室以上"; both
							// empty adds nothing. The parts are joined in order, and the hall,
							// kitchen, toilet and balcony "以上" forms add two trailing spaces.
							if (clientDetailData.structure != null && clientDetailData.structure.r != null ) {
							    if (!TextUtils.isEmpty(clientDetailData.structure.r.f) && !TextUtils.isEmpty(clientDetailData.structure.r.t)) {
							        temp1 = clientDetailData.structure.r.f + "~" + clientDetailData.structure.r.t + "室";
                                } else if (TextUtils.isEmpty(clientDetailData.structure.r.f) && !TextUtils.isEmpty(clientDetailData.structure.r.t)) {
                                    temp1 = clientDetailData.structure.r.t + "室以下";
                                } else if (!TextUtils.isEmpty(clientDetailData.structure.r.f) && TextUtils.isEmpty(clientDetailData.structure.r.t)) {
                                    temp1 = clientDetailData.structure.r.f  + "室以上";
                                }
                            }
                            if (clientDetailData.structure != null && clientDetailData.structure.t != null) {
                                if (!TextUtils.isEmpty(clientDetailData.structure.t.f) && !TextUtils.isEmpty(clientDetailData.structure.t.t)) {
                                    temp1 += clientDetailData.structure.t.f + "~" + clientDetailData.structure.t.t + "厅";
                                } else if (TextUtils.isEmpty(clientDetailData.structure.t.f) && !TextUtils.isEmpty(clientDetailData.structure.t.t)) {
                                    temp1 += clientDetailData.structure.t.t + "厅以下";
                                } else if (!TextUtils.isEmpty(clientDetailData.structure.t.f) && TextUtils.isEmpty(clientDetailData.structure.t.t)) {
                                    temp1 += clientDetailData.structure.t.f + "厅以上  ";
                                }
                            }
                            if (clientDetailData.structure != null && clientDetailData.structure.c != null) {
								if (!TextUtils.isEmpty(clientDetailData.structure.c.f) && !TextUtils.isEmpty(clientDetailData.structure.c.t)) {
									temp1 += clientDetailData.structure.c.f + "~" + clientDetailData.structure.c.t + "厨";
								} else if (TextUtils.isEmpty(clientDetailData.structure.c.f) && !TextUtils.isEmpty(clientDetailData.structure.c.t)) {
									temp1 += clientDetailData.structure.c.t + "厨以下";
								} else if (!TextUtils.isEmpty(clientDetailData.structure.c.f) && TextUtils.isEmpty(clientDetailData.structure.c.t)) {
									temp1 += clientDetailData.structure.c.f + "厨以上  ";
								}
							}
							if (clientDetailData.structure != null && clientDetailData.structure.w != null) {
								if (!TextUtils.isEmpty(clientDetailData.structure.w.f) && !TextUtils.isEmpty(clientDetailData.structure.w.t)) {
									temp1 += clientDetailData.structure.w.f + "~" + clientDetailData.structure.w.t + "卫";
								} else if (TextUtils.isEmpty(clientDetailData.structure.w.f) && !TextUtils.isEmpty(clientDetailData.structure.w.t)) {
									temp1 += clientDetailData.structure.w.t + "卫以下";
								} else if (!TextUtils.isEmpty(clientDetailData.structure.w.f) && TextUtils.isEmpty(clientDetailData.structure.w.t)) {
									temp1 += clientDetailData.structure.w.f + "卫以上  ";
								}
							}
							if (clientDetailData.structure != null && clientDetailData.structure.y != null) {
								if (!TextUtils.isEmpty(clientDetailData.structure.y.f) && !TextUtils.isEmpty(clientDetailData.structure.y.t)) {
									temp1 += clientDetailData.structure.y.f + "~" + clientDetailData.structure.y.t + "阳台";
								} else if (TextUtils.isEmpty(clientDetailData.structure.y.f) && !TextUtils.isEmpty(clientDetailData.structure.y.t)) {
									temp1 += clientDetailData.structure.y.t + "阳台以下";
								} else if (!TextUtils.isEmpty(clientDetailData.structure.y.f) && TextUtils.isEmpty(clientDetailData.structure.y.t)) {
									temp1 += clientDetailData.structure.y.f + "阳台以上  ";
								}
							}
							clientInfo.title = temp1;
                            // The due time comes from the schedule rather than from the client
                            // record.
                            clientInfo.due_at = mScheduleDetail.due_at;
							clientInfo.protector_name = clientDetailData.protector_name;
							clientInfo.district = clientDetailData.district;
							clientInfo.priceUnit = clientDetailData.price_unit;
							clientInfo.archsqureRange = new ClientInfo.ArchsqureRange();
							clientInfo.archsqureRange.f = clientDetailData.archsqure_range.f;
							clientInfo.archsqureRange.t = clientDetailData.archsqure_range.t;
							clientDatas.add(clientInfo);
							// A new adapter over the full list replaces the old one on each load.
							mListAdapter = new ScheduleClientListAdapter(ScheduleDetailActivity.this, clientDatas, "");
							clientlist.setAdapter(mListAdapter);
						}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
				// The exception text is shown only when it is exactly the offline message; any
				// other failure shows the generic network-error string.
				AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
				maincontent.setVisibility(View.GONE);
			}
		});
	}
	/**
	 * Handles clicks for the views registered with this listener; the note toggles switch between
	 * three and up to 100 visible lines.
	 */
	@Override
	public void onClick(View v) 	{
		switch (v.getId()) 
		{
		case R.id.back:
			onBackPressed();
			break;
		case R.id.less:
			note.setMaxLines(3);
			more.setVisibility(View.VISIBLE);
			less.setVisibility(View.GONE);
			break;
		case R.id.ll_client:
			if (mScheduleDetail != null && mScheduleDetail.client != null) {
				// Opens the client from the detail's client object, unlike the reminder client
				// list, which uses the schedule-level client_id.
				startActivity(new Intent(this, ClientDetailActivity1.class).putExtra("id", mScheduleDetail.client.client_id));
			}
			break;
		case R.id.ll_delete:
			showDelete();
			break;
		case R.id.more:
			note.setMaxLines(100);
			more.setVisibility(View.GONE);
			less.setVisibility(View.VISIBLE);
			break;

		case R.id.remind_next:
			selectTime2();
			break;

		// Reminders complete at once; other types wait until requesting is false, that is, until
		// every house page has loaded and the adapter exists.
		case R.id.complete:
			if (TextUtils.equals("提醒",mScheduleDetail.type_name))
			{
				complete();
			}else {
				if(requesting)
					return;
				complete();
			}
			break;
		
		case R.id.wuxiao:

			cancleSchedule();
			break;
		

		}
	}

	/**
	 * Asks for confirmation with a CustomDialog; only the positive button deletes, and both
	 * buttons dismiss the dialog first.
	 */
	private void showDelete()
	{
		CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
		builder.setMessage("您确定删除？");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				deleteSchedule();
			}

		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});

		builder.create().show();
	}
	/**
	 * Deletes the schedule by its id; on HTTP 200 it shows a toast, sets result code 7 and
	 * finishes, otherwise it shows the network-error toast and logs the status.
	 */
	private void deleteSchedule()
	{
		mTrackRequest.deleteSchedule(mScheduleDetail.id, BaseEntity.class, new OkHttpCallback<BaseEntity>()
		{
			@Override
			public void onFailure(Call call, IOException e)
			{
				hideProgressDialog();
				AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
				LogUtil.d("devtag", "onFailure:" + e.getMessage());
			}

			@Override
			public void onResponse(HttpResponse<BaseEntity> response)
			{
				hideProgressDialog();
				if(response.response.code()==200){
					AlertToast("删除日程成功");
					setResult(7);
					finish();
				}else {
					AlertToast(getString(R.string.network_error));
					LogUtil.d("devtag", "onError:" + response.response.code() + response.response.message());
				}
			}
		});
	}


private PopupWindow RemindPopupWindow;
	/**
	 * Builds the reminder popup once and keeps it in RemindPopupWindow; later calls reuse the same
	 * window.
	 */
	private void showPop() {
		if (RemindPopupWindow == null) {
			View view = View.inflate(this, R.layout.popuwimdow_remind, null);
			RemindPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideMobilePop();
				}
			};
			RemindPopupWindow.setAnimationStyle(R.style.AnimationPop);
			RemindPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			RemindPopupWindow.setFocusable(true);
		}
	}
	private void hideMobilePop() {
		if (RemindPopupWindow != null && RemindPopupWindow.isShowing()) {
			RemindPopupWindow.dismiss();
		}
	}
	/**
	 * The selection string from the reminder picker goes straight to remindNext.
	 */
	private void selectTime2() {
		dateTimePickerDialog = new DateTimePickerRemindDialog(mContext);
		dateTimePickerDialog.show();
		dateTimePickerDialog.setSelectListener(new DateTimePickerRemindDialog.OnSelectListener() {
			@Override
			public void onSelect(String selectStr) {
				remindNext(selectStr);
				System.out.println("=="+"ss"+selectStr);
			}
		});
	}
	/**
	 * Holds the time string last sent to continueSchedule.
	 */
	String timess;
	/**
	 * Turns a picker choice into an absolute "yyyy-MM-dd HH:mm" time and asks the server to remind
	 * again. Relative choices add fixed milliseconds to the current time; for example, at 10:00
	 * "1小时后" adds 3,600,000 and sends 11:00. Any choice that contains "后" is formatted from the
	 * computed time, so an unmatched one sends the current time. Any other string is sent
	 * unchanged as the time.
	 */
	private void remindNext(String substring) {
		long currentTimeMillis = System.currentTimeMillis();
		if (TextUtils.equals("5分钟后", substring)) {
			currentTimeMillis = currentTimeMillis + 300000;
		}
		if (TextUtils.equals("10分钟后", substring)) {
			currentTimeMillis = currentTimeMillis + 600000;
		}
		if (TextUtils.equals("30分钟后", substring)) {
			currentTimeMillis = currentTimeMillis + 1800000;
		}
		if (TextUtils.equals("1小时后", substring)) {
			currentTimeMillis = currentTimeMillis + 3600000;
		}
		if (TextUtils.equals("2小时后", substring)) {
			currentTimeMillis = currentTimeMillis + 7200000;
		}
		if (TextUtils.equals("3小时后", substring)) {
			currentTimeMillis = currentTimeMillis + 10800000;
		}
		if (substring.contains("后")){
			Date date = new Date(currentTimeMillis);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			timess = simpleDateFormat.format(date);
		}else {
			timess = substring;
		}
		showProgressDialog();
		// On HTTP 200 it shows a toast, sets result code 7 and finishes; on failure the screen
		// stays open.
		mTrackRequest.continueSchedule(timess, mScheduleDetail.id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
				AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
				LogUtil.d("devtag", "onFailure:" + e.getMessage());
			}

			@Override
			public void onResponse(HttpResponse<BaseEntity> response) {
				hideProgressDialog();
				if (response.response.code() == 200) {
					AlertToast("继续提醒成功");
					setResult(7);
					finish();
				} else {
					AlertToast(getString(R.string.network_error));
					LogUtil.d("devtag", "onError:" + response.response.code() + response.response.message());
				}
			}
		});

	}

	private SimpleDateFormat sdf;
	private SimpleDateFormat sdf2;
	private String mTime;
	/**
	 * Opens a date-time picker from now to ten years ahead and stores the chosen moment in mTime
	 * as "yyyy-MM-dd HH:mm:ss".
	 */
	private void selectTime() {
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
				.setCallBack(new OnDateSetListener() {
					@Override
					public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
						mTime = sdf.format(new Date(millseconds));
					}
				}).setCancelStringId("取消").setSureStringId("确定").setYearText("年").setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分")
				.setCyclic(false).setMinMillseconds(System.currentTimeMillis()).setMaxMillseconds(System.currentTimeMillis() + (long)365 * 24 * 60 * 60 * 1000l*10).setCurrentMillseconds(System.currentTimeMillis())
				.setThemeColor(getResources().getColor(R.color.apptheme)).setType(Type.ALL).setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
				.setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
				.setWheelItemTextSize(16).build();
		mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
	}
	/**
	 * Passed to HouseListScheduleAdapter; set from the Intent type in init or, when that extra is
	 * absent, from the schedule type in initDetail.
	 */
	private boolean isCheckMode;
	private boolean fromNotice;
	/**
	 * Routes completion by type: "带看" opens LookHouseActivity with the client data and the checked
	 * houses, "实勘" opens InsertMeasureTrackActivity1 with the first house's data, and "提醒"
	 * completes on the server. Result code 7 is set for all these paths but not for the early
	 * returns, so the caller sees it whenever this screen later finishes.
	 */
	private void complete()
	{
		Bundle bundle = new Bundle();
		bundle.putInt("schedule_id", mScheduleDetail.id);
		if("带看".equals(mScheduleDetail.type_name))
		{
			// At least one house must be checked in the adapter before the viewing follow-up can
			// start.
			if(houseListScheduleAdapter.getCheckedHouseInfo()==null||houseListScheduleAdapter.getCheckedHouseInfo().size()==0){
				AlertToast("请选择添加跟进房源");
				return;
			}
			bundle.putString("type", "DK");
			bundle.putString("clientId", "" + mScheduleDetail.client.client_id);
			bundle.putString("clientUuid", mScheduleDetail.client.client_uuid);
			bundle.putString("clientName", mScheduleDetail.client.client_name);
			bundle.putString("clientGender", mScheduleDetail.client.client_gender);
			bundle.putString("category", mScheduleDetail.client.category);
			bundle.putBoolean("if_view_client_name", mScheduleDetail.if_view_client_name);
			bundle.putInt("schedule_id",mScheduleDetail.id);
			bundle.putInt("flag", 1);
			bundle.putParcelableArrayList("houselist", (ArrayList) houseListScheduleAdapter.getCheckedHouseInfo());
			startActivity(new Intent(this, LookHouseActivity.class).putExtra("bundle", bundle));
		}
		else if("实勘".equals(mScheduleDetail.type_name))
		{
			// A non-empty survey_message from the server blocks the survey and is shown to the
			// user instead.
			if (!TextUtils.isEmpty(mScheduleDetail.survey_message)) {
				AlertToast(mScheduleDetail.survey_message);
				return;
			}
			GetHouseListResult.HouseInfo houseInfo = this.houseInfoList.get(0);
			bundle.putString("houseId", ""+houseInfo.getId());
			bundle.putString("houseUuid", houseInfo.getUuid());
			bundle.putInt("house_community_id", houseInfo.communityId);
			bundle.putString("category", houseInfo.category);
			bundle.putString("type", "SK");
			bundle.putString("community_type", houseInfo.communityType);
			bundle.putString("room", houseInfo.room);
			bundle.putString("hall",houseInfo.hall);
			bundle.putString("toilet",houseInfo.toilet);
			bundle.putString("balcony",houseInfo.balcony);
			bundle.putString("kitchen",houseInfo.kitchen);
			startActivity(new Intent(this, InsertMeasureTrackActivity1.class).putExtra("bundle", bundle));
		}else if("提醒".equals(mScheduleDetail.type_name))
  		{
  			txComplete();
  		}
		setResult(7);
	}

	/**
	 * Marks the reminder complete on the server; on HTTP 200 it shows a toast, sets result code 7
	 * and finishes.
	 */
	private void txComplete() {
		showProgressDialog();
		mTrackRequest.completeSchedule(mScheduleDetail.id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
				AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
				LogUtil.d("devtag", "onFailure:" + e.getMessage());
			}

			@Override
			public void onResponse(HttpResponse<BaseEntity> response) {
				hideProgressDialog();
				if (response.response.code() == 200) {
					AlertToast("完成日程成功");
					setResult(7);
					finish();
				} else {
					AlertToast(getString(R.string.network_error));
					LogUtil.d("devtag", "onError:" + response.response.code() + response.response.message());
				}
			}
		});
	}
	
	//取消预约
	private void cancleSchedule(){
		// Shows a dialog asking for a cancellation reason; the confirm button sends it only when
		// the trimmed text has at least 10 characters, so nine characters after trimming are
		// rejected with a toast.
		View inflate = View.inflate(this, R.layout.dialog_wuxiao, null);
		final EditText reason = (EditText)inflate.findViewById(R.id.reason);
		final TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
		TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String currReason = reason.getText().toString().trim();
				if (currReason.length() < 10) {
					AlertToast("请输入至少于10个字的原因");
					return;
				}
				// The dialog closes before the request starts, so a failed request needs the
				// dialog opened again to retry.
				dialog.dismiss();
				showProgressDialog();
				mTrackRequest.cancleSchedule(currReason, mScheduleDetail.id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
					@Override
					public void onFailure(Call call, IOException e) {
						hideProgressDialog();
						AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
						LogUtil.d("devtag", "onFailure:" + e.getMessage());
					}

					@Override
					public void onResponse(HttpResponse<BaseEntity> response) {
						hideProgressDialog();
						if (response.response.code() == 200) {
							AlertToast("取消预约成功");
							setResult(7);
							finish();
						} else {
							AlertToast(getString(R.string.network_error));
							LogUtil.d("devtag", "onError:" + response.response.code() + response.response.message());
						}
					}
				});
			}
		});
		negativeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// The dialog field is assigned before show, so the button handlers above find it when they
		// are clicked.
		dialog = adb.create();
		dialog.setView(inflate);
		dialog.show();
	}
	
	/**
	 * Loads the schedule detail; success stores it and calls initDetail, while a failure or
	 * non-200 status keeps the content hidden and shows a toast.
	 */
	private void getScheduleDetail()
	{
		if(TextUtils.isEmpty(scheduleID))
			return;
		showProgressDialog();
		mTrackRequest.getScheduleDetail(scheduleID, GetScheduleDetailResult.class, new OkHttpCallback<GetScheduleDetailResult>()
		{
			@Override
			public void onFailure(Call call, IOException e)
			{
				hideProgressDialog();
				maincontent.setVisibility(View.GONE);
				AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
				LogUtil.d("devtag", "onFailure: " + e.getMessage());
			}

			@Override
			public void onResponse(HttpResponse<GetScheduleDetailResult> response)
			{
				hideProgressDialog();
				// When checkCode rejects the result, nothing else runs and the content stays
				// hidden.
				if(!OkHttpUtil.checkCode(response.result, mContext))
					return;
				if(response.response.code()==200){
					maincontent.setVisibility(View.VISIBLE);
					mScheduleDetail=response.result.scheduleDetail;
					initDetail();
				}
				else{
					maincontent.setVisibility(View.GONE);
					AlertToast(getString(R.string.network_error));
					LogUtil.d("devtag", "onError: " + response.response.code() + "");
				}
			}
		});
	}
	/**
	 * Requests one page of the schedule's houses for the ids in idList; the response handler
	 * chains to the next page.
	 */
	private void getScheduleDetailHouseList(int mPage)
	{
		if(TextUtils.isEmpty(scheduleID)||idList.size()==0)
			return;
		mTrackRequest.getScheduleDetailHouseList(scheduleID, mPage, idList, GetScheduleDetailHouseList.class, new OkHttpCallback<GetScheduleDetailHouseList>()
		{
			@Override
			public void onFailure(Call call, IOException e)
			{
				// A failed page only prints a line: requesting stays true and no adapter is built.
				System.out.println("======llll");
			}

			@Override
			public void onResponse(HttpResponse<GetScheduleDetailHouseList> response)
			{
				if(!OkHttpUtil.checkCode(response.result, mContext))
					return;
				if(response.response.code()==200){
					  	// With totalPages 3, pages 1, 2 and 3 are requested one after another and
					  	// each is appended to houseInfoList; after page 3, requesting turns false
					  	// and the adapter is built from all the houses.
					  	currentPage = response.result.meta.pagination.currentPage;
		                totalPage = response.result.meta.pagination.totalPages;
		                LogUtil.d("devtag","currentPage:  "+currentPage+"  totalPage:  "+totalPage);
		                houseInfoList.addAll(response.result.data);
		                // keep loading pages until all houses have been fetched
		                if(totalPage>currentPage)
		                {
		                	getScheduleDetailHouseList(currentPage + 1);
		                	return;
		                }else
		                {
		                	requesting=false;
		                	initHouseList(houseInfoList);
		                }
				}
			}
		});
	}
	
	/**
	 * Builds the house adapter from the schedule's due time, type, check mode and change flag, so
	 * mScheduleDetail must already be set.
	 */
	private void initHouseList(List<GetHouseListResult.HouseInfo> infoList)
	{
		if(infoList!=null){
			houseListScheduleAdapter = new HouseListScheduleAdapter(mScheduleDetail.due_at,mScheduleDetail.type_name,mContext, scheduleID, infoList, sourceIdsList, isCheckMode, mScheduleDetail.if_show_change);
			houselist.setAdapter(houseListScheduleAdapter);
		}
	}
	
	/**
	 * Restores full background opacity on mContext, cast to Activity, when a popup using this
	 * listener is dismissed.
	 */
	class poponDismissListener implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
        	DisplayUtil.setBackgroundAlpha((Activity) mContext,1.0f);
        }
    }
}
