/*
 * Lets the user edit a schedule reminder passed in the launching Intent and send the edited
 * version to the server. init copies the CustomSchedule into both the widgets and a RemindParam,
 * then starts two settings requests whose callbacks fill the option lists the popups display. The
 * multi-choice popup merges chosen reminder times into the list under pinciList, the single-choice
 * popup sets the repeat label, and the two time pickers fill the start and end text. On modify,
 * checkInput validates the widgets and copies them into remindParam; only if it passes does
 * addRemind post it, and a success code closes the screen with result 1.
 */
package com.melmerio.agent.activity.richeng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.PostScopeAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BaseObject1;
import com.melmerio.agent.entity.BaseObject2;
import com.melmerio.agent.entity.RemindGetSetting;
import com.melmerio.agent.entity.RemindParam;
import com.melmerio.agent.entity.RemindSetting;
import com.melmerio.agent.entity.ScheduleEntity1.CustomSchedule;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * All inner adapters and popup handlers read and write this activity's fields directly, so the
 * lists below act as the shared state between the network callbacks, the popups and the final
 * request.
 */
public class ModifyRemindActivity extends BaseActivity{
	@ViewInject(R.id.tv_commichouse)
	private TextView commit;
	private TrackRequest trackRequest;
	private SettingNetRequest settingNetRequest;
	@ViewInject(R.id.txttimestart)
	private TextView txtTimeStart;
	@ViewInject(R.id.txttimeend)
	private TextView txtTimeEnd;
	@ViewInject(R.id.txtpinci)
	private TextView txtPinCi;
	@ViewInject(R.id.linetimestart)
	private LinearLayout lineTimeStart ;
	@ViewInject(R.id.linetimeend)
	private LinearLayout lineTimeEnd ;
	@ViewInject(R.id.linepost)
	private LinearLayout linePost ;
    @ViewInject(R.id.postdata)
    private  TextView postdata;
	@ViewInject(R.id.linescope)
	private LinearLayout lineScope ;
	@ViewInject(R.id.linepinci)
	private LinearLayout linePinCi ;
	@ViewInject(R.id.addremind)
	private TextView addremind;
	ObjectSingleListAdapter mRemindListAdapter;
	private PopupWindow popWindow1;
	/**
	 * Repeat option last confirmed in the single-choice popup; null until the user confirms one,
	 * and used both to preselect that popup and to override remindParam.repeat in checkInput.
	 */
	private BaseObject selectPinciObejct;
	private ListView remindListView;
	/**
	 * Both blank views are reassigned each time either popup opens, so they always refer to the
	 * most recently inflated popup.
	 */
	private View view_blank1;
	private View view_blank2 ;
	private CommonRequest commonRequest;
	/**
	 * Formatted start time written by the picker callback; the text that checkInput sends comes
	 * from txtTimeStart instead.
	 */
	private String mTime1;
	private String mTime2;
	private RemindPinciAdapter remindPinciAdapter;
	@ViewInject(R.id.pincilist)
	private NoScrollListView  pinciList;
	@ViewInject(R.id.scopelist)
	private NoScrollListView scopeListView;
	private ObjectMutiListAdapter objectMutiListAdapter;
	private ListView jifenListView;
	private PopupWindow popWindow ;
	/**
	 * Labels joined into mStrings in init.
	 */
	String[] strings={"不重复","每天重复","每周重复","每月重复","每年重复"};
	private List<String> mStrings;
	/**
	 * Filled by getSettingRequest from the RemindSetting response, one BaseObject per entry.
	 */
	List<BaseObject> pincis=new ArrayList<>();
	List<BaseObject> posts=new ArrayList<>();
	List<BaseObject> repets=new ArrayList<>();
	/**
	 * Request body that is built up field by field in initData and checkInput and then posted by
	 * addRemind.
	 */
	private RemindParam remindParam=new RemindParam();
	/**
	 * Repeat options from the RemindGetSetting response; this is the data source of the
	 * single-choice popup.
	 */
	private List<BaseObject> pinciObjects1 =new ArrayList<>();
	private List<BaseObject1> positionObjects = new ArrayList<>();
	/**
	 * Reminder-time options from the RemindGetSetting response; this is the data source of the
	 * multi-choice popup.
	 */
	private List<BaseObject> pinciObjects =new ArrayList<>();
	/**
	 * Reminder times currently selected, first seeded from the schedule and later replaced by the
	 * multi-choice popup's selection list.
	 */
	private List<BaseObject> selectpinciObjects= new ArrayList<>();
	private List<BaseObject2> scopeObjects;
	private PostScopeAdapter postScopeAdapter;
	private List<BaseObject1> selectPositons;
	private String selectRemind;
	private SimpleDateFormat sdf;
	private SimpleDateFormat sdf2;
	private CustomSchedule customSchedule;
	@ViewInject(R.id.modify)
	private TextView modify;
	@ViewInject(R.id.remindDes)
	private EditText remindDes;
	@ViewInject(R.id.go1)
	private ImageView go1;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The add-reminder layout is reused here; init switches it into edit mode.
		setContentView(R.layout.activity_new_remind);
	}
	@Override
	public void init() {
		super.init();
		setTitleText("修改日程提醒");
		// Edit mode hides go1, the drawables on postdata and the commit button, and shows modify
		// instead.
		go1.setVisibility(View.GONE);
		postdata.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
		modify.setVisibility(View.VISIBLE);
		commit.setVisibility(View.GONE);
		// The schedule must be present under the "name" extra, because initData dereferences it at
		// once without a null check.
		customSchedule = (CustomSchedule) getIntent().getSerializableExtra("name");
		// initData only touches widgets and remindParam, so it can run before the request helpers
		// are created; the two requests are sent after it.
		initData();
		settingNetRequest = new SettingNetRequest(this);
        commonRequest =new CommonRequest(this);
		trackRequest= new TrackRequest(this);
		mStrings= Arrays.asList(strings);
		scopeObjects = new ArrayList<>();
		getSettingRequest();
		getRemindSeting();
	}

	/**
	 * Mirrors the schedule into the UI and into remindParam so that an unchanged form still posts
	 * the original values. Each optional list (orgAgent, position, date) is processed only when it
	 * is non-null and non-empty, so on empty input the related remindParam field keeps its
	 * default.
	 */
	private void initData() {
		remindParam.id=customSchedule.id;
		remindDes.setText(customSchedule.content);
		remindParam.content=customSchedule.content;
        //initScopes
		if (customSchedule.orgAgent!=null&&customSchedule.orgAgent.size()>0){
			remindParam.orgAgent=new ArrayList<>();
			scopeObjects=new ArrayList<>();
			for (CustomSchedule.OrgAgent orgAgent :
					customSchedule.orgAgent) {
				// Each agent becomes a display row for the scope list and a separate OrgAgent
				// entry in the request, keyed by orgId and agentId.
				BaseObject2 object2 =new BaseObject2(1,orgAgent.agentName,orgAgent.orgId,orgAgent.agentId);
				RemindParam.OrgAgent agent =new RemindParam.OrgAgent();
				agent.orgId=orgAgent.orgId;
				agent.agentId=orgAgent.agentId;
				remindParam.orgAgent.add(agent);
				scopeObjects.add(object2);
			}
			   postScopeAdapter = new PostScopeAdapter(this, scopeObjects, 2);
			scopeListView.setAdapter(postScopeAdapter);
		}

		if (customSchedule.position!=null&&customSchedule.position.size()>0){
			selectPositons=new ArrayList<>();
			remindParam.position=new ArrayList<>();
			String postInfo="";
			for (CustomSchedule.Position pos :
					customSchedule.position) {
				BaseObject1 object1=new BaseObject1(1,pos.name,pos.id);
				// Names are joined, each one followed by a space: positions named X and Y give "X
				// Y ".
				postInfo=postInfo+object1.name+" ";
				// The request keeps the alias of each BaseObject1 built from the position, not its
				// display name.
				remindParam.position.add(object1.alias);
				selectPositons.add(object1);
			}
			postdata.setText(postInfo);
		}

		txtTimeStart.setText(customSchedule.startDate);
		txtTimeEnd.setText(customSchedule.endDate);
		remindParam.startDate=customSchedule.startDate;
		remindParam.endDate=customSchedule.endDate;
		if (customSchedule.date!=null&&customSchedule.date.size()>0){
			remindParam.date=new ArrayList<>();
			for (CustomSchedule.Date date :
					customSchedule.date) {
				// Each date becomes a row in the reminder-time list, while the request keeps only
				// its value.
				BaseObject baseObject=new BaseObject(1,date.name,date.value);
				remindParam.date.add(date.value);
				selectpinciObjects.add(baseObject);
			}
			// The adapter is created only when the schedule has dates, so remindPinciAdapter can
			// still be null here; checkInput and the popup handlers both treat null as "nothing
			// chosen".
			remindPinciAdapter =new RemindPinciAdapter(this,selectpinciObjects);
			pinciList.setAdapter(remindPinciAdapter);
		}
		// The request keeps the repeat code while the label shows the readable text, and
		// checkInput overrides the code only after a popup choice.
		remindParam.repeat=customSchedule.repetition_type;
		txtPinCi.setText(customSchedule.repetition_type1);
	}

	/**
	 * Fills pinciObjects, pinciObjects1 and positionObjects from the reminder settings. The popups
	 * build their adapters from these lists when they open, so a popup opened before this response
	 * arrives is built from an empty list.
	 */
	private void getRemindSeting(){
		commonRequest.getRemindSetting(RemindGetSetting.class, new OkHttpCallback<RemindGetSetting>() {
			@Override
			public void onResponse(HttpResponse<RemindGetSetting> response) throws IOException {
				// Only an HTTP 200 is parsed; any other status, and onFailure, leave the option
				// lists unchanged.
				if (response.response.code()==200){
					for (RemindGetSetting.BeforeTime beforeTime :
							response.result.beforeTime) {
						// BaseObject is built with the value as its display name and the key as
						// its second field.
						BaseObject object = new BaseObject(1,beforeTime.value,beforeTime.key);
						pinciObjects.add(object);
					}
					for (RemindGetSetting.relationType repe :
							response.result.repetitionType) {
						BaseObject object  = new BaseObject(1,repe.value,repe.key);
						pinciObjects1.add(object);
					}
					for (RemindGetSetting.Position post :
							response.result.position) {
						BaseObject1 object1  = new BaseObject1(1,post.name,post.id);
						positionObjects.add(object1);
					}
				}
			}
			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}

	@Override
	public void registerEvents() {
		super.registerEvents();
		txtTimeStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				selectTime1();
			}

		});
		txtTimeEnd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				selectTime2();
			}

		});
		addremind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showpinciWindow();
			}
		});

		// Tapping the repeat row opens the single-choice popup; addremind opens the multi-choice
		// reminder-time popup.
		linePinCi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showPinciWindow1();
			}
		});

		modify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// checkInput also copies the form into remindParam, so it has to run and succeed
				// before addRemind posts the request.
				if(checkInput()){
					addRemind();
				}
			}
		});
	}

	/**
	 * Posts remindParam to the server. Code 1000 in the body counts as success: the message is
	 * shown, result 1 is set for the caller, and the screen closes. Any other code only shows the
	 * message. A non-200 status or a transport failure does nothing, so the screen stays open.
	 */
	private void addRemind() {
		trackRequest.addRemind(remindParam,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
			@Override
			public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
				if (response.response.code()==200){
					if (response.result.code==1000){
						AlertToast(response.result.message);
						setResult(1);
						finish();
					}else {
						AlertToast(response.result.message);
					}
				}
			}
			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}

	/**
	 * Checks title, start text, end text, at least one reminder time, and the repeat label, in
	 * that order, and stops at the first empty one with a toast. Only once all pass does it write
	 * the current values into remindParam.
	 */
	private boolean checkInput(){
		if (TextUtils.isEmpty(remindDes.getText().toString())){
			AlertToast("请填写标题");
			return false;
		}
		if (TextUtils.isEmpty(txtTimeStart.getText().toString())){
					AlertToast("请选择提醒开始时间");
					return false;
				}
		if (TextUtils.isEmpty(txtTimeEnd.getText().toString())){
					AlertToast("请选择提醒结束时间");
					return false;
				}
		// A missing adapter and an empty adapter mean the same thing, because removing every row
		// through its close button leaves an adapter with zero rows.
		if (remindPinciAdapter==null||remindPinciAdapter.getCount()==0){
			AlertToast("请选择提醒频次");
			return false;
		}
		if (TextUtils.isEmpty(txtPinCi.getText().toString())){
					AlertToast("请选择重复次数");
					return false;
				}
		remindParam.content=remindDes.getText().toString();
		remindParam.startDate=txtTimeStart.getText().toString();
		remindParam.endDate=txtTimeEnd.getText().toString();

        // The date list is rebuilt from the rows shown, so rows removed in the list are left out:
        // two rows with aliases a and b give date [a, b].
        if (remindPinciAdapter!=null&&remindPinciAdapter.getCount()>0){
			remindParam.date=new ArrayList<>();
        	for (BaseObject time :
					remindPinciAdapter.getDataSource()) {
				remindParam.date.add(time.alias);
			}
        }
		// Overwritten only when a row picked in the single-choice popup became the txtPinCi label.
		// Otherwise the code from initData is kept.
		if (selectPinciObejct!=null) {
			remindParam.repeat = selectPinciObejct.alias;
		}
		return  true;
	}
	/**
	 * Opens the full-screen multi-choice popup over pinciObjects. Both blank areas confirm the
	 * selection rather than cancel it, and both run the same merge into the reminder-time list.
	 */
	private void showpinciWindow(){
		// Any open instance is closed first, so only one multi-choice popup exists at a time.
		dissmissPopWindow();
		View windowView = View.inflate(this, R.layout.remind_pinci_dialog, null);
		jifenListView = (ListView) windowView
				.findViewById(R.id.listjifen);
		view_blank1 = windowView.findViewById(R.id.view_blank);
		view_blank2 = windowView.findViewById(R.id.view_blank1);
		// A new adapter each time means the popup always starts with nothing ticked, whatever is
		// already in the list below.
		objectMutiListAdapter = new ObjectMutiListAdapter(this,pinciObjects);
		jifenListView.setAdapter(objectMutiListAdapter);
		jifenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 @Override
			 public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				 objectMutiListAdapter.updateUI(i);
			 }
		 });

		view_blank2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Takes the adapter's own selection list; when nothing is ticked the existing rows
				// stay as they are.
				selectpinciObjects = objectMutiListAdapter.getmSelectedOptions();

            if (selectpinciObjects.size()>0){
				if(remindPinciAdapter ==null){
					remindPinciAdapter = new RemindPinciAdapter(ModifyRemindActivity.this,selectpinciObjects);
					pinciList.setAdapter(remindPinciAdapter);
				}else {
					// Merges rather than replaces: each ticked option is appended unless contains
					// finds an equal one already in the list, so reopening the popup and ticking
					// the same time adds no duplicate row.
					List<BaseObject> selectOptions = remindPinciAdapter.getDataSource();
					for (BaseObject g :
							selectpinciObjects) {
						if (!selectOptions.contains(g))
							selectOptions.add(g);
					}
					remindPinciAdapter.setDataSource(selectOptions);
				}

			}
				dissmissPopWindow ();

			}

		});
		view_blank1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				selectpinciObjects = objectMutiListAdapter.getmSelectedOptions();

				if (selectpinciObjects.size()>0){
					if(remindPinciAdapter ==null){
						remindPinciAdapter = new RemindPinciAdapter(ModifyRemindActivity.this,selectpinciObjects);
						pinciList.setAdapter(remindPinciAdapter);
					}else {
						List<BaseObject> selectOptions = remindPinciAdapter.getDataSource();
						for (BaseObject g :
								selectpinciObjects) {
							if (!selectOptions.contains(g))
								selectOptions.add(g);
						}
						remindPinciAdapter.setDataSource(selectOptions);
					}

				}
				dissmissPopWindow ();

			}

		});

		// Fills the whole window with a transparent background, so the blank views around the list
		// are where the user taps to close it.
		popWindow = new PopupWindow(windowView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		popWindow.setBackgroundDrawable(dw);
		popWindow.setFocusable(true);
		popWindow.setAnimationStyle(R.style.AnimationPop);
		// Clipping is turned off so the full-size popup can also cover the system bar areas.
		popWindow.setClippingEnabled(false);
		View parentView = getWindow().getDecorView();
		popWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Shows a date-and-time picker; the chosen instant is formatted as yyyy-MM-dd HH:mm:ss into
	 * both mTime1 and txtTimeStart. The selectable range is the same fixed number of milliseconds
	 * before and after the current time, and the wheels start at now.
	 */
	private void selectTime1(){
		// Both formatters are recreated each time the picker opens and are read later, inside the
		// callback.
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		LogUtil.i("wangbo","hhhhhhhh");
		TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
				.setCallBack(new OnDateSetListener() {
					@Override
					public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
						mTime1 = sdf.format(new Date(millseconds));
						txtTimeStart.setText(sdf2.format(new Date(millseconds)));
					}
				})
				.setCancelStringId("取消")
				.setSureStringId("确定")
				.setTitleStringId("请选择预约时间")
				.setYearText("年")
				.setMonthText("月")
				.setDayText("日")
				.setHourText("时")
				.setMinuteText("分")
				.setCyclic(false)
				.setMinMillseconds(System.currentTimeMillis()-315360000000l)
				.setMaxMillseconds(System.currentTimeMillis()+315360000000l)
				.setCurrentMillseconds(System.currentTimeMillis())
				.setThemeColor(getResources().getColor(R.color.apptheme))
				.setType(Type.ALL)
				.setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
				.setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
				.setWheelItemTextSize(16)
				.build();
		LogUtil.i("wangbo","tttttttt");
		mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
		LogUtil.i("wangbo","yyyyyyy");
	}

	/**
	 * Same picker as selectTime1, but the result goes to mTime2 and txtTimeEnd.
	 */
	private void selectTime2(){
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
				.setCallBack(new OnDateSetListener() {
					@Override
					public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
						mTime2 = sdf.format(new Date(millseconds));
						txtTimeEnd.setText(sdf2.format(new Date(millseconds)));
					}
				})
				.setCancelStringId("取消")
				.setSureStringId("确定")
				.setTitleStringId("请选择预约时间")
				.setYearText("年")
				.setMonthText("月")
				.setDayText("日")
				.setHourText("时")
				.setMinuteText("分")
				.setCyclic(false)
				.setMinMillseconds(System.currentTimeMillis()-315360000000l)
				.setMaxMillseconds(System.currentTimeMillis()+315360000000l)
				.setCurrentMillseconds(System.currentTimeMillis())
				.setThemeColor(getResources().getColor(R.color.apptheme))
				.setType(Type.ALL)
				.setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
				.setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
				.setWheelItemTextSize(16)
				.build();

		// Both pickers use the fragment tag "mDialogAll".
		mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 is accepted and ignored. Only code 2 is handled: it replaces
		// selectPositons with the parcelable list under "name" and rebuilds the postdata text.
		if (requestCode == 1
				) {

		}else if (  requestCode == 2){
			if (data != null) {
				selectPositons = data
						.getParcelableArrayListExtra("name");
				// A null or empty returned list keeps the previous postdata text, even though
				// selectPositons has already been overwritten.
				if (selectPositons != null && selectPositons.size() > 0) {
					String postInfo="";
					for (BaseObject1 object :
							selectPositons) {
						postInfo=postInfo+object.name+" ";
					}
					postdata.setText(postInfo);
				}
			}
		}
	}
	/**
	 * Fills pincis, repets and posts from the second settings endpoint. Unlike getRemindSeting,
	 * position entries become BaseObject with the position id as the first argument and its type
	 * as the third.
	 */
	private void getSettingRequest() {
		settingNetRequest.getRemindSetting(RemindSetting.class, new OkHttpCallback<RemindSetting>() {
			@Override
			public void onResponse(HttpResponse<RemindSetting> response) {
				if (response.response.code()==200){
					for (RemindSetting.BeforeTime beforeTime :
							response.result.beforeTime) {
						BaseObject object = new BaseObject(1,beforeTime.value,beforeTime.key);
						pincis.add(object);

					}
					for (RemindSetting.RepetitionType repe :
							response.result.repetitionType) {
						BaseObject object  = new BaseObject(1,repe.value,repe.key);
						repets.add(object);
					}
					for (RemindSetting.Position post :
							response.result.position) {
						BaseObject object  = new BaseObject(post.id,post.name,post.type);
						posts.add(object);
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}

	/**
	 * Opens the single-choice repeat popup over pinciObjects1. Confirming via either blank area
	 * copies the checked row into selectPinciObejct and the txtPinCi label; when no row is
	 * checked, the previous choice is kept.
	 */
	private void showPinciWindow1() {
		LogUtil.i("wangbo","55");
		dissmissPopWindow1 ();
		View popView = getLayoutInflater().inflate(R.layout.layout_remind, null);
		popWindow1 = new PopupWindow(popView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				true);
		remindListView = (ListView) popView.findViewById(R.id.pincilist);
		mRemindListAdapter = new ObjectSingleListAdapter(this,pinciObjects1);
		// Preselects the last confirmed option. indexOf gives -1 when nothing was chosen yet, and
		// updateUI(-1) on a fresh adapter, whose position is already -1, toggles it back to -1, so
		// no row is checked. A previous choice found at index 2 checks row 2.
		mRemindListAdapter.updateUI(pinciObjects1.indexOf(selectPinciObejct));
		remindListView.setAdapter(mRemindListAdapter);

		remindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				mRemindListAdapter.updateUI(position);
			}
		});
		LogUtil.i("wangbo","88");
		view_blank1= (popView).findViewById(R.id.view_blank);
		view_blank2= (popView).findViewById(R.id.view_blank1);
		view_blank1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				BaseObject selectObjects = mRemindListAdapter.getSelectedObject();
				if (selectObjects!=null) {
					selectPinciObejct=selectObjects;
					txtPinCi.setText(selectPinciObejct.name);
				}
				dissmissPopWindow1 ();
			}

		});
		view_blank2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				BaseObject selectObjects = mRemindListAdapter.getSelectedObject();
				if (selectObjects!=null) {
					selectPinciObejct=selectObjects;
					txtPinCi.setText(selectPinciObejct.name);
				}
				dissmissPopWindow1 ();
			}

		});
		LogUtil.i("wangbo","77");
		popWindow1.setAnimationStyle(R.style.AnimationPop);
		popWindow1.setBackgroundDrawable(new BitmapDrawable());
		popWindow1.setFocusable(true);
		popWindow1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popWindow1.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
		popWindow1.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
		LogUtil.i("wangbo","66");
	}
	/**
	 * Dismisses the popup and clears the reference, but only when it is showing; a popup that is
	 * already hidden keeps its reference until the next popup replaces it.
	 */
	private void dissmissPopWindow1() {
		if (null != popWindow1 && popWindow1.isShowing()) {
			popWindow1.dismiss();
			popWindow1 = null;
		}
	}
	private void dissmissPopWindow(){
		if (null != popWindow && popWindow.isShowing()) {
			popWindow.dismiss();
			popWindow = null;
		}
	}

	/**
	 * Shows the chosen reminder times, each with a close button that removes that row from the
	 * adapter's data.
	 */
	public class RemindPinciAdapter extends BaseListAdapter<BaseObject> {
		private int mPosition = -1;

		public RemindPinciAdapter(Context context, List<BaseObject> list) {
			super(context, list);
		}

		@Override
		public void setDataSource(List<BaseObject> datas) {
			mPosition = -1;
			super.setDataSource(datas);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(ModifyRemindActivity.this).inflate(R.layout.item_pinci, parent, false);
				viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				viewHolder.tv_close= (TextView) convertView.findViewById(R.id.close);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			BaseObject item = mDatas.get(position);
			viewHolder.tv_name.setText(item.name);
			viewHolder.tv_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is captured when the row is bound; notifyDataSetChanged rebinds
					// every visible row, so the later rows get handlers with their new positions.
					mDatas.remove(position);
					notifyDataSetChanged();
				}
			});
			return convertView;
		}

		class ViewHolder {
			TextView tv_name;
			TextView tv_close;
		}

		@Override
		public void updateUI(int position) {

		}
	}

	/**
	 * Multi-choice list for the reminder-time popup. Selection is kept in mSelectedOptions and
	 * matched by name, so rows that share a name are ticked together.
	 */
	public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {

		private List<BaseObject> mSelectedOptions = new ArrayList<BaseObject>();

		private int mPosition = -1;

		public ObjectMutiListAdapter(Context context, List<BaseObject> list) {
			super(context, list);
		}

		public BaseObject getSelectedObject() {
			if (mPosition < 0 || mDatas == null || mDatas.size() == 0)
				return null;
			return mDatas.get(mPosition);
		}

		private List<String> getSelectedName() {
			List<String> selectedNames = new ArrayList<String>();

			if (mSelectedOptions == null || mSelectedOptions.size() == 0)
				return selectedNames;

			for (BaseObject op : mSelectedOptions) {
				selectedNames.add(op.name);
			}

			return selectedNames;
		}

		private List<BaseObject> getmSelectedOptions() {

			return mSelectedOptions;
		}

		private void setmSelectedOptions(List<BaseObject> selected) {

			mSelectedOptions.clear();
			mSelectedOptions.addAll(selected);
			notifyDataSetChanged();
		}

		@Override
		public void updateUI(int position) {

			// Positions past the end are ignored, while -1 clears the whole selection.
			if (position > mDatas.size() - 1) {
				return;
			}
			if (position == -1) {
				mSelectedOptions.clear();
			} else {
				BaseObject item = mDatas.get(position);
				// Picking a row whose name is contained in the literal 不限 makes it the only
				// selection. Picking any other row first drops such a selection and then toggles
				// the row: with [A] selected, tapping A gives [] and tapping B gives [A, B].
				if ("不限".contains(item.name)) {
					LogUtil.e("---","===");
					mSelectedOptions.clear();
					mSelectedOptions.add(item);
				} else {
					if (getSelectedName().contains("不限")) {
						mSelectedOptions.clear();
					}
					// Membership is tested by name but removal uses remove(item), so it depends on
					// BaseObject equality.
					if (getSelectedName().contains(item.name)) {
						mSelectedOptions.remove(item);
					} else {
						mSelectedOptions.add(item);
					}
				}

			}

			notifyDataSetChanged();
		}

		@Override
		public void setDataSource(List<BaseObject> datas) {
			mPosition = -1;
			super.setDataSource(datas);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder = null;

			if (convertView == null) {
				viewHolder = new ViewHolder();

				convertView = LayoutInflater.from(ModifyRemindActivity.this).inflate(
						R.layout.adapter_bargain_setting, parent, false);

				viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				viewHolder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			BaseObject item = mDatas.get(position);

			// A row is highlighted and ticked when its name is among the selected names; other
			// rows get the normal color and a hidden tick, which resets recycled views.
			if (getSelectedName().contains(item.name)) {
				viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
				viewHolder.tv_check.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
				viewHolder.tv_check.setVisibility(View.INVISIBLE);
			}

			viewHolder.tv_name.setText(item.name);

			return convertView;
		}

		class ViewHolder {
			TextView tv_name;
			TextView tv_check;

		}

	}
	/**
	 * Single-choice list for the repeat popup. Only mPosition decides the checked row; the
	 * name-based selection members are not used by updateUI or getView.
	 */
	public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {

		private List<BaseObject> mSelectedOptions = new ArrayList<BaseObject>();
		private int mPosition = -1;
		public ObjectSingleListAdapter(Context context, List<BaseObject> list) {
			super(context, list);
		}
		/**
		 * Returns null while nothing is checked, so the popup handlers keep the previous choice.
		 */
		public BaseObject getSelectedObject() {
			if (mPosition < 0 || mDatas == null || mDatas.size() == 0)
				return null;
			return mDatas.get(mPosition);
		}
		@Override
		public void updateUI(int position) {
			// Tapping the checked row again unchecks it, and tapping another row moves the check:
			// at position 1, tapping 1 gives -1 and tapping 3 gives 3.
			if (mPosition == position)
				mPosition = -1;
			else
				mPosition = position;

			notifyDataSetChanged();
		}
		private List<String> getSelectedName() {
			List<String> selectedNames = new ArrayList<String>();

			if (mSelectedOptions == null || mSelectedOptions.size() == 0)
				return selectedNames;

			for (BaseObject op : mSelectedOptions) {
				selectedNames.add(op.name);
			}

			return selectedNames;
		}

		private void setmSelectedOptions(List<BaseObject> selected) {
			mSelectedOptions.clear();
			mSelectedOptions.addAll(selected);
			notifyDataSetChanged();
		}

		@Override
		public void setDataSource(List<BaseObject> datas) {
			// New data resets the check, because an old index would point at an unrelated row.
			mPosition = -1;
			super.setDataSource(datas);
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(ModifyRemindActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
				viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				viewHolder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			BaseObject item = mDatas.get(position);
			// Exactly one row, at most, is shown as checked, and every other row is reset so that
			// recycled views lose any old tick.
			if (position == mPosition) {
				viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
				viewHolder.tv_check.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
				viewHolder.tv_check.setVisibility(View.INVISIBLE);
			}
			viewHolder.tv_name.setText(item.name);
			return convertView;
		}
		class ViewHolder {
			TextView tv_name;
			TextView tv_check;
		}
	}
}
