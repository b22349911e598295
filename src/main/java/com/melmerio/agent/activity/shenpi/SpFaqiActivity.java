/*
 * Screen for filing a new approval request or editing an existing one, in two form modes. The
 * general mode fills an ApprovalBean with reason, note, a minute-precision time range and
 * attachment URLs. The leave mode fills an ApplyTime with half-day start and end, a computed day
 * count and a reason. init decides between edit and new mode from the "data" extra and starts the
 * loads of approval types and settings. Picking a type fills the flow choices, and picking a flow
 * loads its steps and the attachment rule. Submit sends the form to modifyData, submitApply or
 * saveData after the matching check.
 */
package com.melmerio.agent.activity.shenpi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.shenpi.entity.Agent;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityShenpiFaqiBinding;
import com.melmerio.agent.entity.ApplyTime;
import com.melmerio.agent.entity.ApprovalBean;
import com.melmerio.agent.entity.ApproveType;
import com.melmerio.agent.entity.AttendanceDetails;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.SpSetEntity;
import com.melmerio.agent.http.ApproveRequest;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.DateTimePickerOtherDialog1;
import com.melmerio.agent.widget.wheel.DateTypePickerDialog;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Form state lives in fields shared by dialogs, network callbacks and both adapters, so a callback
 * may read values set by an earlier pick. sType decides whether applyTime or approvalBean is the
 * bean in use.
 */
public class SpFaqiActivity extends BaseActivity {

    /**
     * Request code handed to showCommonP; when onRequestPermissionsResult sees it with a grant,
     * the upload picker opens.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    /**
     * Attachment cap: FjGridAdapter's add cell refuses new picks once urls holds this many, and
     * the picker is opened with this limit.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 12;
	/**
	 * Leave start and end dialogs, built in showStartTime and showEndTime only when approveType
	 * has a setting matching the chosen flow name; they stay null until then.
	 */
	private DateTypePickerDialog dateTypePickerDialog;
	private DateTypePickerDialog dateTypePickerDialog1;
    /**
     * Non-null only when the screen was opened with a "data" extra; that puts the screen in edit
     * mode, which locks type and flow and submits through modifyData.
     */
    private AttendanceDetails attendanceDetails;
    private ActivityShenpiFaqiBinding binding;
	private SpSetEntity spSetEntity;
	private ApproveRequest approveRequest;
	private ApplyTime applyTime;
	private ApprovalBean approvalBean;
	/**
	 * Flow choices for the chosen type, rebuilt in setOptionsValues; each BaseObject carries the
	 * setting name and the setting id, and the flow listener reads the id back from alias.
	 */
	private List<BaseObject> selects=new ArrayList<>();
	private LogAdapter logAdapter;
	/**
	 * Steps of the chosen flow plus one trailing CC node, which LogAdapter draws as the CC row.
	 */
	private List<SpSetEntity.Step> steps=new ArrayList<>();
	/**
	 * Leave range as a date plus a half-day marker (morning or afternoon text); initDays,
	 * checkTime and submitApply all read these four fields.
	 */
	private Date startTime;
	private String startType;
	private Date endTime;
	private String endType;
	/**
	 * General-form start and end at minute precision, compared by isTime1 so that start never ends
	 * up after end.
	 */
	private Date startTime1;
	private Date endTime1;
	/**
	 * Names of every fetched approval type except the card-reissue type, appended on each
	 * getApproveData response.
	 */
	private List<String> approveList=new ArrayList<>();
	private DateTimePickerOtherDialog1 dateTimePickerDialog;
	private DateTimePickerOtherDialog1 dateTimePickerDialog1;
	/**
	 * Leave day count from initDays, in half-day steps such as 0.5, 1.0 or 2.5.
	 */
	private float days;
	private ApproveType approveType;
	/**
	 * Type names from the settings response, in server order; the type dialog has options only
	 * after getOptions returns.
	 */
	private List<String> types;
	private OptionsDialog mOptionsDialog;
	/**
	 * Chosen type; its leave value picks applyTime, the leave checks and submitApply, and any
	 * other value picks approvalBean.
	 */
	private String sType;
	private ValuePairSelectorDialog mSelectorDialog;
	private AttendanceRequest attendanceRequest;
	private String path;
	private CommonRequest mCommonRequest;
	/**
	 * Attachments uploaded or loaded from an existing approval; the grid draws it, checkApply
	 * hands it to file_links and checkInput copies its URLs into approvalBean.files.
	 */
	private List<DataEntity.Data> urls=new ArrayList<>();
	private FjGridAdapter fjGridAdapter;
	public ImageView back;
	private SurveyRequest surveyRequest;
	/**
	 * Attachment rule of the chosen general flow, taken from the settings; checkInput enforces it.
	 */
	private boolean isfile;
	/**
	 * Attachment rule for leave, set by getQjspBtx from the server for the current flow and day
	 * count; checkApply enforces it.
	 */
	private boolean isfileqjsp;
	public TextView title;

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
	   // The inflated binding is kept in a field, because every later step reaches the form views
	   // through it.
	   setContentView((binding=ActivityShenpiFaqiBinding.inflate(getLayoutInflater())).getRoot());
	   bindingData();
	 }


	@Override
	public void init() {
		super.init();
		title=(TextView)findViewById(R.id.title);
		back =(ImageView)findViewById(R.id.back);
		mCommonRequest = new CommonRequest(mContext);
		surveyRequest = new SurveyRequest(mContext);
		mOptionsDialog = new OptionsDialog(mContext);
		mSelectorDialog = new ValuePairSelectorDialog(mContext);
		attendanceRequest=new AttendanceRequest(mContext);
		approveRequest=new ApproveRequest(mContext);
		applyTime=new ApplyTime();
		approvalBean=new ApprovalBean();
		// A serialized AttendanceDetails in the "data" extra switches the screen to edit mode.
		attendanceDetails = (AttendanceDetails) getIntent().getSerializableExtra("data");
		if(attendanceDetails!=null){
		    if(title!=null){
                title.setText("修改审批");
            }
			// Edit mode shows only the general block, since editing always goes through checkInput
			// and modifyData.
			binding.line1.setVisibility(View.VISIBLE);
			binding.line2.setVisibility(View.GONE);
			binding.line3.setVisibility(View.GONE);
			// Without stored approval data this return skips the grid adapter, initTime and both
			// option loads.
			if(attendanceDetails.data==null||attendanceDetails.data.approve==null){
				return;
			}
			// Copying the stored values into approvalBean as well as the views lets a submit with
			// no edits resend the same approval.
			approvalBean.approve_setting_id=attendanceDetails.data.approve.approve_setting_id;
			binding.splx.setText(attendanceDetails.data.approve.type);
			binding.splc.setText(attendanceDetails.data.approve.approve_setting_name);
			approvalBean.started_at=attendanceDetails.data.approve.data_params.started_at;
			binding.kssj.setText(approvalBean.started_at);
			approvalBean.ended_at=attendanceDetails.data.approve.data_params.ended_at;
			binding.jssj.setText(approvalBean.ended_at);
			approvalBean.note=attendanceDetails.data.approve.note;
			binding.bz.setText(approvalBean.note);
			approvalBean.reason = attendanceDetails.data.approve.data_params.reason;
			binding.shiyou.setText(approvalBean.reason);
			// Stored files become DataEntity.Data entries, so the grid and checkInput handle them
			// the same way as fresh uploads.
			urls.clear();
			for (AttendanceDetails.Data.files filse:attendanceDetails.data.approve.data_params.files){
				DataEntity.Data data=new DataEntity.Data();
				data.url = filse.url;
				data.ext = filse.ext;
				data.cover = filse.cover;
				data.title = filse.title;
				urls.add(data);
			}
			fjGridAdapter=new FjGridAdapter();
			binding.gridfj.setAdapter(fjGridAdapter);
		}else{
            if(title!=null){
                title.setText("发起审批");
            }
			fjGridAdapter=new FjGridAdapter();
			binding.gridfj.setAdapter(fjGridAdapter);
			// A new form starts in the general layout until a type is chosen in setOptionsValues.
			binding.line1.setVisibility(View.VISIBLE);
			binding.line2.setVisibility(View.GONE);
		}
		// These loads fill approveType and spSetEntity, which the time pickers and type/flow
		// dialogs need before they can work.
		initTime();
		getApproveData();
		getOptions();
	}

	/**
	 * Defaults the leave range to today morning through today afternoon. That range gives 1.0 days
	 * by initDays' morning-to-afternoon rule (0 days apart, plus 1), which is why sqts starts at
	 * "1.0".
	 */
	private void initTime() {
		Date date=new Date();
		startTime=date;
		startType="上午";
		endTime=date;
		endType="下午";
		String str=new SimpleDateFormat("yyyy-MM-dd").format(date);
		binding.kssj1.setText(str+" "+startType);
		binding.jssj1.setText(str+" "+endType);
		binding.sqts.setText("1.0");
	}

	@Override
	public void registerEvents() {
		super.registerEvents();
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissInputMethod();
				finish();
			}
		});
		// Edit mode always validates with checkInput and saves with modifyData; a new leave
		// request uses checkApply and submitApply, and any other new request uses checkInput and
		// saveData.
		binding.submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    if(attendanceDetails!=null){
			    	if(checkInput()){
			    		modifyData();
					}
			    }else{
					if ("请假审批".equals(sType)) {
						if(checkApply()){
							submitApply();
						}
					}else{
						if(checkInput()){
							saveData();
						}
					}
				}
			}
		});
		// Shows the note length as "n/60" in bznum, and "0/60" once the box is empty.
		binding.bz.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if(!TextUtils.isEmpty(editable.toString())){
					binding.bznum.setText(editable.length()+"/60");
				}else{
					binding.bznum.setText("0/60");
				}
			}
		});
		// Same counter for the reason box, written to synum.
		binding.shiyou.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if(!TextUtils.isEmpty(editable.toString())){
					binding.synum.setText(editable.length()+"/60");
				}else{
					binding.synum.setText("0/60");
				}
			}
		});
		binding.jssj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTimePicker(binding.jssj);
			}
		});
		binding.kssj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTimePicker(binding.kssj);
			}
		});
		binding.kssj1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The start picker needs a chosen flow only for new requests, because
				// showStartTime looks up the dialog by the flow name.
				if(attendanceDetails==null) {
					if (TextUtils.isEmpty(applyTime.approve_setting_id)) {
						AlertToast("请先选择审批流程");
						return;
					}
				}
				showStartTime();
			}
		});
		binding.jssj1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(applyTime.approve_setting_id)) {
					AlertToast("请先选择审批流程");
					return;
				}
				showEndTime();
			}
		});
		// Runs when a flow is picked; only the flow field (splc) is handled, and the first
		// selected entry gives the name and id.
		mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
			@Override
			public void onSelect(List<BaseObject> selected, View view, int tag) {
				if(view.getId()==R.id.splc) {
					if (view instanceof TextView) {
						((TextView) view).setText(selected.get(0).name);
					}
					LogUtil.i("splc", selected.get(0).name);
					// For leave the id and name go to applyTime and the attachment rule is fetched
					// for the current day count; for other types only the id goes to approvalBean.
					if("请假审批".equals(sType)){
						applyTime.approve_setting_id=selected.get(0).alias;
						applyTime.approve_setting_name=selected.get(0).name;
						getQjspBtx(applyTime.approve_setting_id,binding.sqts.getText().toString());
					}else{
						approvalBean.approve_setting_id=selected.get(0).alias;
					}

					// Finds the chosen type and then the setting with the picked id to set isfile;
					// each break stops at the first match.
					for (SpSetEntity.AddType addType: spSetEntity.addTypes) {
						if(sType.equals(addType.type)){
                            for (SpSetEntity.AddType.Set set:addType.approve_settings) {
                                if(selected.get(0).alias.equals(set.id)){
									isfile = set.file_is_required;
									break;
                                }
                            }
							break;
						}
					}
					// Rebuilds the step list from the matching setting and appends a CC node with
					// an empty operator, so LogAdapter's last row becomes the CC row. The return
					// ends the listener once a match is drawn.
					for (SpSetEntity.AddType addType: spSetEntity.addTypes) {
						if(sType.equals(addType.type)){
                            for (SpSetEntity.AddType.Set set:addType.approve_settings) {
                                if(set.id.equals(selected.get(0)
                                    .alias)){
									steps.clear();
									steps.addAll(set.steps);
									SpSetEntity.Step step1=new SpSetEntity.Step();
									step1.node_name="抄送";
									step1.operator_name="";
									steps.add(step1);
									logAdapter = new LogAdapter(mContext, steps);
									binding.splclist.setAdapter(logAdapter);
									return;
                                }
                            }
						}
					}

				}
			}
		});
        // Flow is fixed in edit mode and needs a type first, because selects is built from the
        // chosen type.
        binding.splc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(attendanceDetails!=null){
            		return;
				}
                if (TextUtils.isEmpty(sType)) {
                    AlertToast("请先选择类型");
                    return;
                }
                showSelectorDialog("流程", selects,v);
            }
        });
        // Type is fixed in edit mode; the dialog writes its choice back to splx and then calls
        // setOptionsValues.
        binding.splx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(attendanceDetails!=null){
            		return;
				}
                mOptionsDialog.setTitle("请选择审批类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(types, binding.splx);
            }
        });

		// Shows the picked strings joined with trailing spaces; setOptionsValues uses only the
		// first entry.
		mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
			@Override
			public void onSelect(List<String> selected, View view, int tag) {
				if (view instanceof TextView) {
					if (selected.size() > 0) {
						String temp = "";
						for (String str : selected) {
							temp +=str+" ";
						}
						((TextView) view).setText(temp);
					} else if (selected.size() == 0) {
						((TextView) view).setText("");
					}
					SpFaqiActivity.this.setOptionsValues(view, selected);
				}
			}
		});
	}

	/**
	 * Asks the server whether a leave request with this setting id and day-count text needs an
	 * attachment. On a 200 response whose code is not 1001 it stores the flag and shows or hides
	 * the required marker fujianxing. Other responses and failures leave isfileqjsp as it was.
	 */
	private void getQjspBtx(String applyTime, String toString) {

		attendanceRequest.getfilerequired(applyTime,toString,SpSetEntity.class, new OkHttpCallback<SpSetEntity>() {
			@Override
			public void onResponse(HttpResponse<SpSetEntity> response) throws IOException {
				if(response.response.code()==200){
					if(response.result.code!=1001){
						isfileqjsp=response.result.file_is_required;
						if(isfileqjsp){
							binding.fujianxing.setVisibility(View.VISIBLE);
						}else{
							binding.fujianxing.setVisibility(View.INVISIBLE);
						}
					}
				}

			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}

	/**
	 * Posts approvalBean under its setting id. Every 200 response shows the server message, and
	 * only code 1000 sets result 1 and closes the screen. On failure the exception text is shown
	 * only when it equals the network-unavailable message; otherwise a generic submit-failed text
	 * is shown.
	 */
	private void saveData() {
		showProgressDialog();
		attendanceRequest.postCommonSave(approvalBean.approve_setting_id,approvalBean,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
			@Override
			public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
				hideProgressDialog();
				if(response.response.code()==200){
					AlertToast(response.result.message);
					if(response.result.code==1000){
						setResult(1);
						finish();
					}
				}

			}

			@Override
			public void onFailure(Call call, IOException e) {
				System.out.println("===========");
				hideProgressDialog();
				AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():"提交失败");
			}
		});
	}

	/**
	 * Same flow as saveData, but posts approvalBean as an update to the stored approval's id.
	 */
	private void modifyData(){
		showProgressDialog();
    	attendanceRequest.postCommonUpdate1(attendanceDetails.data.approve.id,approvalBean,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
			@Override
			public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
				hideProgressDialog();
				if(response.response.code()==200){
					AlertToast(response.result.message);
					if(response.result.code==1000){
						setResult(1);
						finish();
					}
				}

			}

			@Override
			public void onFailure(Call call, IOException e) {
				System.out.println("===========");
				hideProgressDialog();
				AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():"提交失败");
			}
		});
	}

	/**
	 * Resets every highlight first, then marks each missing field red while collecting the result
	 * in c. All gaps are shown at once before a single toast. The start-after-end check runs only
	 * once the required fields pass.
	 */
	private boolean checkApply() {
		binding.vsplc.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.vkssj1.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.vjssj1.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.txtshiyou1.setTextColor(getResources().getColor(R.color.textc));
		binding.fujian.setTextColor(getResources().getColor(R.color.textc));
		// file_links refers to the same list as urls, so it carries every attachment the grid
		// shows.
		applyTime.file_links=urls;
		int c=0;
		if(applyTime.approve_setting_name==null||applyTime.approve_setting_id==null){
			c=1;
			binding.vsplc.setBackgroundColor(getResources().getColor(R.color.red));
		}
		// The start counts as missing only when both the date and the half-day marker are null.
		if (startTime==null&&startType==null) {
			c=1;
			binding.vkssj1.setBackgroundColor(getResources().getColor(R.color.red));
		}
		if (endTime==null&&endType==null) {
			c=1;
			binding.vjssj1.setBackgroundColor(getResources().getColor(R.color.red));
		}
		String sy = binding.shiyou1.getText().toString();
		if (sy==null||"".equals(sy)) {
			c=1;
			binding.txtshiyou1.setTextColor(getResources().getColor(R.color.red));
		}
		// Attachments are required here only when the last getQjspBtx reply asked for them.
		if(isfileqjsp){
			if (applyTime.file_links==null||applyTime.file_links.size()==0){
				c=1;
				binding.fujian.setTextColor(getResources().getColor(R.color.red));
			}
		}
		if (c == 1) {
			AlertToast("请填写必填项");
			return false;
		}
		// checkTime returns true when the start falls after the end, so true here rejects the
		// form.
		if(checkTime()){
			AlertToast("开始时间大于结束时间");
			return  false;
		}
		return true;
	}
	/**
	 * Copies trimmed reason and note and rebuilds files from urls before validating, so
	 * approvalBean reflects the form even when the check fails. A flow id and a reason are
	 * required, and attachments are required when isfile is set; times are not checked here.
	 */
	private boolean checkInput() {
		binding.vsplc.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.txtshiyou.setTextColor(getResources().getColor(R.color.textc));
		binding.fujian.setTextColor(getResources().getColor(R.color.textc));
		String shiyou=binding.shiyou.getText().toString().trim();
		String bz=binding.bz.getText().toString().trim();
		approvalBean.reason=shiyou;
		approvalBean.note=bz;
		approvalBean.files.clear();
		for (DataEntity.Data url:urls){
			approvalBean.files.add(url.url);
		}
		int c=0;
		if(approvalBean.approve_setting_id==null){
			c=1;
			binding.vsplc.setBackgroundColor(getResources().getColor(R.color.red));
		}
		if(TextUtils.isEmpty(approvalBean.reason)){
			c=1;
			binding.txtshiyou.setTextColor(getResources().getColor(R.color.red));
		}
		if(isfile) {
			if (approvalBean.files==null||approvalBean.files.size()==0){
				c=1;
				binding.fujian.setTextColor(getResources().getColor(R.color.red));
			}
		}
		if (c == 1) {
			AlertToast("请填写必填项");
			return false;
		}

		return true;
	}

	/**
	 * Returns true when the start date is after the end date, or when both fall on the same date
	 * with an afternoon start and a morning end. For example, one date from afternoon to morning
	 * gives daysBetween 0 and returns true. A parse failure gives false.
	 */
	private boolean checkTime() {
		boolean c=isTime();
		if(c){
			return true;
		}
		try {
			int i=daysBetween(startTime,endTime);
			if(i==0){
				if("下午".equals(startType)&&"上午".equals(endType)){
					return true;
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Stores the settings response in spSetEntity and lists its type names in order. A non-200
	 * reply shows the HTTP message instead.
	 */
	private void getOptions() {
		approveRequest.getSettings(SpSetEntity.class, new OkHttpCallback<SpSetEntity>() {
			@Override
			public void onResponse(HttpResponse<SpSetEntity> response) {
				if(response.response.code()==200){
					spSetEntity=response.result;
				types=new ArrayList<>();
				for (SpSetEntity.AddType addType:spSetEntity.addTypes) {
					types.add(addType.type);
				}
				}else{
                    AlertToast(response.response.message());
                }
			}

			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():"获取选项失败");
			}
		});
	}

	/**
	 * Builds the start dialog for the approveType entry whose name matches the chosen flow; the
	 * "week" restrain passes 365 to the constructor. If nothing matches, the dialog from an
	 * earlier call is reused, and with none at all a toast is shown. A pick stores the date and
	 * half, recomputes days, then opens the end picker, so both ends are chosen in sequence.
	 */
	private void showStartTime() {
		if(approveType!=null){
    	for (ApproveType.Data data:approveType.data){
    		if(data.name.equals(applyTime.approve_setting_name)){
    			if("week".equals(data.restrain)){
    				dateTypePickerDialog=new DateTypePickerDialog(this,365);
				}else{
					dateTypePickerDialog=new DateTypePickerDialog(this);
				}
			}
		}
		}
		if(dateTypePickerDialog==null){
			AlertToast("获取数据失败");
			return;
		}

		dateTypePickerDialog.setTitle("开始时间");

        dateTypePickerDialog.show();

        dateTypePickerDialog.setSelectListener(new DateTypePickerDialog.OnSelectListener() {
            @Override
            public void onSelect(Date date, String apm) {
                /**
                 * 处理开始时间
                 */
                String str=new SimpleDateFormat("yyyy-MM-dd").format(date);
                startTime=date;
                startType=apm;
                binding.kssj1.setText(str+" "+apm);
				// initTime sets both end fields, so after it has run a start pick recomputes the
				// count at once.
				if(endTime!=null&&endType!=null){
					initDays();
				}
				showEndTime();
            }
        });
    }
	/**
	 * Works from i, the number of calendar days between start and end. Morning to morning or
	 * afternoon to afternoon gives i + 0.5 (Monday to Wednesday, both mornings: 2.5). Morning to
	 * afternoon gives i + 1 (same day: 1.0). Afternoon to morning gives i (Monday afternoon to
	 * Tuesday morning: 1.0). A start on a later date, or a same-day afternoon-to-morning range,
	 * leaves the old count.
	 */
	private void initDays() {
		boolean z=isTime();
		try {
		if(!z) {
			int i = daysBetween(startTime, endTime);
			if(i==0){
				if("下午".equals(startType)&&"上午".equals(endType)){
					return;
				}
			}
				if ("上午".equals(startType) && "上午".equals(endType)) {
					days = (float) (0.5 + i);
				} else if ("下午".equals(startType) && "下午".equals(endType)) {
					days = (float) (0.5 + i);
				} else if ("上午".equals(startType) && "下午".equals(endType)) {
					days = i+1;
				} else if ("下午".equals(startType) && "上午".equals(endType)) {
					days = i;
				}
				// The count is written as a float string such as "2.5". The attachment rule is
				// then re-fetched because it depends on the number of days.
				binding.sqts.setText(days + "");
			getQjspBtx(applyTime.approve_setting_id,binding.sqts.getText().toString());
            }
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Turns half-day picks into timestamps. A morning start becomes "yyyy-MM-dd 00:00:00" and an
	 * afternoon start 12:00:00; a morning end becomes 12:00:00 and an afternoon end 23:59:59.
	 * apply_days comes from the shown sqts text. A null HTTP response is ignored, a non-200 reply
	 * shows a leave-failed toast, and only code 1000 closes the screen with result 1.
	 */
	private void submitApply() {
		applyTime.start_time=new SimpleDateFormat("yyyy-MM-dd").format(startTime);
		if("上午".equals(startType)){
			applyTime.start_time+=" 00:00:00";
		}else if("下午".equals(startType)){
			applyTime.start_time+=" 12:00:00";
		}
		applyTime.end_time=new SimpleDateFormat("yyyy-MM-dd").format(endTime);
		if("上午".equals(endType)){
			applyTime.end_time+=" 12:00:00";
		}else if("下午".equals(endType)){
			applyTime.end_time+=" 23:59:59";
		}
		applyTime.apply_content=binding.shiyou1.getText().toString();
		applyTime.apply_days=binding.sqts.getText().toString();
		showProgressDialog();
		attendanceRequest.applyTime(applyTime,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
			@Override
			public void onResponse(HttpResponse<BaseEntity> response) {
				hideProgressDialog();
				if (response.response != null) {
					if(response.response.code() != 200) {
						AlertToast("请假申请失败");
						return;
					}
					if(response.result != null) {
						AlertToast(response.result.message);
						if(response.result.code == 1000) {
							setResult(1);
							finish();
						}
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
				AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():"请假申请失败");
			}
		});
	}

	/**
	 * Strips the time of day by formatting to yyyy-MM-dd and parsing back in the default time
	 * zone, then divides the millisecond gap by 86,400,000. For example, 10:00 one day and 09:00
	 * the next both become midnight, which gives 1. The result is negative when bdate is the
	 * earlier date.
	 */
	public static int daysBetween(Date smdate,Date bdate) throws ParseException {
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		smdate=sdf.parse(sdf.format(smdate));
		bdate=sdf.parse(sdf.format(bdate));
		Calendar cal = Calendar.getInstance();
		cal.setTime(smdate);
		long time1 = cal.getTimeInMillis();
		cal.setTime(bdate);
		long time2 = cal.getTimeInMillis();
		long between_days=(time2-time1)/(1000*3600*24);
		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * Compares calendar dates only, so the same date returns false whatever the halves are; true
	 * means the start date is after the end date. A parse failure gives false.
	 */
	private boolean isTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String start = sdf.format(startTime);
		String end = sdf.format(endTime);
		long start_time = 0,end_time = 0;
		try {
			Date d1 = sdf.parse(start);
			Date d2 = sdf.parse(end);
			start_time = d1.getTime();
			end_time = d2.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		if(start_time>end_time){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Same comparison at minute precision for startTime1 and endTime1; equal minutes count as not
	 * later.
	 */
	private boolean isTime1() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String start = sdf.format(startTime1);
		String end = sdf.format(endTime1);
		long start_time = 0,end_time = 0;
		try {
			Date d1 = sdf.parse(start);
			Date d2 = sdf.parse(end);
			start_time = d1.getTime();
			end_time = d2.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		if(start_time>end_time){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Mirrors showStartTime for the end dialog. A pick recomputes the day count when a start
	 * exists, and otherwise asks for the start time.
	 */
	private void showEndTime() {
		if(approveType!=null){
		for (ApproveType.Data data:approveType.data){
			if(data.name.equals(applyTime.approve_setting_name)){
				if("week".equals(data.restrain)){
					dateTypePickerDialog1=new DateTypePickerDialog(this,365);
				}else{
					dateTypePickerDialog1=new DateTypePickerDialog(this);
				}
			}
		}
		}
		if(dateTypePickerDialog1==null){
			AlertToast("获取数据失败");
			return;
		}

		dateTypePickerDialog1.setTitle("结束时间");

        dateTypePickerDialog1.show();

        dateTypePickerDialog1.setSelectListener(new DateTypePickerDialog.OnSelectListener() {
            @Override
            public void onSelect(Date date, String apm) {

                String str = new SimpleDateFormat("yyyy-MM-dd").format(date);
                endTime = date;
                endType = apm;
				LogUtil.d("wangbo","time="+str+"apm="+apm);
                binding.jssj1.setText(str + " " + apm);
				if(startTime!=null&&startType!=null){
					initDays();
				}else{
					AlertToast("请选择开始时间");
				}
            }
        });
    }
	/**
	 * Loads approval types with an empty argument. approveType is what the leave date pickers
	 * match flow names against. A null response or result is ignored, and a non-200 reply shows a
	 * load-failed toast.
	 */
	public void getApproveData() {
		mCommonRequest.getAprove("",ApproveType.class, new OkHttpCallback<ApproveType>() {
			@Override
			public void onResponse(HttpResponse<ApproveType> response) {
				if (response != null && response.result != null) {
					if (response.response.code() == 200) {
						approveType = response.result;
						for (ApproveType.Data data:approveType.data) {
							if(!"补卡".equals(data.type)){
								approveList.add(data.name);
							}
						}
					} else {
						AlertToast("获取数据失败");
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				LogUtil.e("xxx", e.toString());
				if (null != e && null != e.getMessage()) {
					AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():"获取数据失败");
				}
			}
		});
	}

	/**
	 * Clears the tip, then shows the submission rules for the chosen leave flow name; names
	 * without a case leave it blank.
	 */
	private void showTips() {
		binding.tips.setText(null);
		// The empty check keeps a null name out of the switch, because a switch on a null String
		// throws NullPointerException.
		if (!TextUtils.isEmpty(applyTime.approve_setting_name)) {
			switch (applyTime.approve_setting_name) {
				case "年假":
					binding.tips.setText(null);
					break;
				case "事假":
					binding.tips.setText("事假提交要求：\n当周请假当周内完成提交，次周无法提交上周请假！");
					break;
				case "产假":
					binding.tips.setText(null);
					break;
				case "丧假":
					binding.tips.setText("丧假：\n直系（父母、子女、配偶、配偶父母）3天；三代以内旁系1天；\n1、须在请假事由中备注去世亲属与本人关系；\n2、须在请假当周内录入" + getString(R.string.app_name) + "系统且审核至总经理，经批准后生效；\n3、过期将无法录入，系统自动默认的考勤状态为缺勤。");
					break;
				case "婚假":
					binding.tips.setText("婚假：\n3天\n1、须提供本人结婚证扫描件，未能在核算当月工资前提交，按事假核算；\n2、结婚证登记日期在本人入职日期之后且半年内有效；\n3、须在请假当周内录入" + getString(R.string.app_name) + "系统且审核至总经理，经批准后生效；\n4、过期将无法录入，系统自动默认的考勤状态为缺勤。");
					break;
				case "出差":
					binding.tips.setText("出差提交要求：\n当周出差当周内完成提交，次周无法提交上周出差！");
					break;
				case "调休":
					binding.tips.setText("调休提交要求： \n当周调休当周内完成提交，次周无法提交上周调休！");
					break;
				case "陪产假":
					binding.tips.setText("陪产假：\n3天\n1、须提供婴儿出生医学证明扫描件，未能在核算当月工资前提交，按事假核算；\n2、婴儿出生日期在本人入职日期之后且两个月内有效；\n3、须在请假当周内录入" + getString(R.string.app_name) + "系统且审核至总经理，经批准后生效；\n4、过期将无法录入，系统自动默认的考勤状态为缺勤。");
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Minute-precision picker for the general form, ranging from 70 years back to 10 years ahead
	 * and opening at the current time. A pick that would put the start after the end restores the
	 * previous value and returns, so the field, the bean and the Date keep the last valid pick.
	 */
	private void showTimePicker(View view) {
		Calendar startDate = Calendar.getInstance();
		startDate.add(Calendar.YEAR, -70);
		Calendar endDate = Calendar.getInstance();
		endDate.add(Calendar.YEAR, 10);
		TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
				.setCallBack(new OnDateSetListener() {
					@Override
					public void onDateSet(TimePickerDialog dialog, long millseconds) {
						String text = "";
						switch (view.getId()) {
							case R.id.kssj:
								text = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millseconds));
								Date prevStart = startTime1;
								// Formatting and re-parsing the picked time drops seconds, so
								// isTime1 compares whole minutes.
								startTime1 = DateUtil.stringtoDate(text,"yyyy-MM-dd HH:mm");
								if (startTime1!=null&&endTime1!=null&&isTime1()) {
									startTime1 = prevStart;
									AlertToast("开始时间要小于结束时间");
									return;
								}
								binding.kssj.setText(DateUtil.dateToString(startTime1,"yyyy-MM-dd HH:mm"));
								approvalBean.started_at=DateUtil.dateToString(startTime1,"yyyy-MM-dd HH:mm");
								break;
							case R.id.jssj:
								text = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millseconds));
								Date prevEnd = endTime1;
								endTime1 = DateUtil.stringtoDate(text,"yyyy-MM-dd HH:mm");
								if (startTime1!=null&&endTime1!=null&&isTime1()) {
									endTime1 = prevEnd;
									AlertToast("结束时间要大于开始时间");
									return;
								}
								binding.jssj.setText(DateUtil.dateToString(endTime1,"yyyy-MM-dd HH:mm"));
								approvalBean.ended_at=DateUtil.dateToString(endTime1,"yyyy-MM-dd HH:mm");
								break;
						}
						((TextView) view).setText(text);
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
				.setThemeColor(getResources().getColor(R.color.app_theme_color))
				.setType(Type.ALL)
				.setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
				.setWheelItemTextSelectorColor(getResources().getColor(R.color.neirong))
				.setWheelItemTextSize(16)
				.setToolBarTextColor(R.color.white)
				.build();
		mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
	}

	/**
	 * Unlike showTimePicker, a rejected pick here stays in startTime1; only the view and
	 * approvalBean keep their earlier value.
	 */
	private void showStartTime1() {
		dateTimePickerDialog=new DateTimePickerOtherDialog1(mContext);
		dateTimePickerDialog.setTitle("开始时间");

		dateTimePickerDialog.show();

		dateTimePickerDialog.setSelectListener(new DateTimePickerOtherDialog1.OnSelectListener() {
			@Override
			public void onSelect(Date date) {
				/**
				 * 处理开始时间
				 */
				startTime1=date;
				if (startTime1!=null&&endTime1!=null&&isTime1()) {
					AlertToast("开始时间要小于结束时间");
					return;
				}
				binding.kssj.setText(DateUtil.dateToString(date,"yyyy-MM-dd HH:mm"));
				approvalBean.started_at=DateUtil.dateToString(date,"yyyy-MM-dd HH:mm");
			}
		});
	}

	/**
	 * Mirror of showStartTime1 for the end time.
	 */
	private void showEndTime1() {
		dateTimePickerDialog1=new DateTimePickerOtherDialog1(mContext);
		dateTimePickerDialog1.setTitle("结束时间");

		dateTimePickerDialog1.show();

		dateTimePickerDialog1.setSelectListener(new DateTimePickerOtherDialog1.OnSelectListener() {
			@Override
			public void onSelect(Date date) {

				endTime1=date;
				if (startTime1!=null&&endTime1!=null&&isTime1()) {
					AlertToast("结束时间要大于开始时间");
					return;
				}
				binding.jssj.setText(DateUtil.dateToString(date,"yyyy-MM-dd HH:mm"));
				approvalBean.ended_at=DateUtil.dateToString(date,"yyyy-MM-dd HH:mm");
			}
		});
	}

	/**
	 * Fills the shared selector with the given choices and ties the result to view, which the flow
	 * listener checks by id.
	 */
	private void showSelectorDialog(String title, List<? extends BaseObject> data, View view) {
		if (mSelectorDialog == null) {
			return;
		}
		mSelectorDialog.setChoiceMode(2);
		mSelectorDialog.setTitle(title);
		mSelectorDialog.setOptionData(data, view);
	}

	/**
	 * For the type field, stores the first pick as sType. A general pick shows line1 and a leave
	 * pick shows line2, and each rebuilds selects from the matching settings group. Other type
	 * names change sType but keep the layout and selects. Reads spSetEntity, so getOptions must
	 * have returned first.
	 */
	private void setOptionsValues(View view, List<String> selected) {
		switch (view.getId()) {
			case R.id.splx:
				sType = selected.get(0);
				if("通用".equals(selected.get(0))){
					binding.line1.setVisibility(View.VISIBLE);
					binding.line2.setVisibility(View.GONE);
					selects.clear();
					for (SpSetEntity.AddType addType:spSetEntity.addTypes) {
						if("通用".equals(addType.type)){
							for (SpSetEntity.AddType.Set set:addType.approve_settings) {
								BaseObject bo=new BaseObject(1,set.name,set.id);
								selects.add(bo);
							}
						}
					}

				}else if("请假审批".equals(selected.get(0))){
					binding.line1.setVisibility(View.GONE);
					binding.line2.setVisibility(View.VISIBLE);
					selects.clear();
					for (SpSetEntity.AddType addType:spSetEntity.addTypes) {
						if("请假审批".equals(addType.type)){
							for (SpSetEntity.AddType.Set set:addType.approve_settings) {
								BaseObject bo=new BaseObject(1,set.name,set.id);
								selects.add(bo);
							}
						}
					}
				}
				break;
				default: break;
		}
	}
	/**
	 * Handles the permission request made when the grid's add cell is tapped.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case BAIDU_READ_PHONE_STATE1:
				// A denial does nothing.
				if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
					// Opens the upload picker under request code 77 with the attachment cap as its
					// limits.
					showCommonUpload(77,MAX_MFFJ_PHOTO_NUM,MAX_MFFJ_PHOTO_NUM);
				}
				break;
			default:break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==77){
			if(resultCode== Activity.RESULT_OK){
				// A file-scheme URI already holds a path; other URIs are resolved through
				// FileUtil.getPath, and an empty path shows a toast instead of uploading.
				Uri uri=data.getData();
				LogUtil.i("wangbo","uri="+uri);
				if ("file".equalsIgnoreCase(uri.getScheme())){
					path=uri.getPath();
					uploadWenjian(Collections.singletonList(path));
					return;
				}
				path = FileUtil.getPath(this, uri);
				if(TextUtils.isEmpty(path)){
					AlertToast("路径不能为空");
					return;
				}
				List<String> list=new ArrayList<>();
				list.add(path);
				uploadWenjian(list);
			}
		}else if(requestCode==12){
			// Request 12 returns a list of local paths under "select_result", all uploaded in one
			// call.
			if(data!=null){
				List<String> selfieImages = data.getStringArrayListExtra("select_result");
				uploadWenjian(selfieImages);
			}
		}else if(requestCode==8){
			// Request 8 is the agent picker started from the CC row. The picked agent, with the
			// first org id when one exists, joins the CC list of the bean matching sType. The CC
			// row lives in LogAdapter, so the adapter exists when this result comes back.
			if(data!=null){
				String name = data.getStringExtra("name");
				String id = data.getStringExtra("agent_id");
				data.getStringExtra("orgname");
				List<String> orgId = data.getStringArrayListExtra("org_id");
				Agent agent=new Agent();
				agent.agentId=id;
				if(orgId.size()>0){
					agent.orgId=orgId.get(0);
				}
				agent.name=name;
				if("请假审批".equals(sType)){
					if(applyTime.remindAgent==null){
						applyTime.remindAgent=new ArrayList<>();
					}
					applyTime.remindAgent.add(agent);
				}else{
					if(approvalBean.remindAgent==null){
						approvalBean.remindAgent=new ArrayList<>();
					}
					approvalBean.remindAgent.add(agent);
				}
				logAdapter.notifyDataSetChanged();
			}
		}else if(requestCode==16){
			// Request 16 is the CC list screen; with result 1 it returns an edited bean that
			// replaces the whole applyTime or approvalBean.
			if(resultCode==1){
				if(data!=null){
					if("请假审批".equals(sType)){
						applyTime= (ApplyTime) data.getSerializableExtra("data");
					}else{
						approvalBean= (ApprovalBean) data.getSerializableExtra("data");
					}
					logAdapter.notifyDataSetChanged();
				}
			}
		}else if(requestCode==1000){//回调
			// Request 1000 opens a chooser for any openable file type, whose result comes back
			// under 77.
			Intent intent1 = new Intent("android.intent.action.GET_CONTENT");
			intent1.setType("*/*");//任意类型
			intent1.addCategory(Intent.CATEGORY_OPENABLE);
			startActivityForResult(Intent.createChooser(intent1, "Select a File to Upload"),77);
		}
	}

	/**
	 * Reads the media DATA column for the URI and returns its first row, or null when the query
	 * gives no cursor or no rows; the cursor is closed on both paths.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = {MediaStore.Images.Media.DATA};
		Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
		if(cursor!=null&&cursor.moveToFirst()){
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			String str=cursor.getString(column_index);
			cursor.close();
			return str;
		}
		if(cursor!=null){
			cursor.close();
		}
		return null;
	}
	/**
	 * Uploads the given paths and, on a 200 response with data, appends each returned entry to
	 * urls and redraws the grid. A failure only hides the progress dialog.
	 */
	private void uploadWenjian(List<String> list) {
		showProgressDialog();
		mCommonRequest.uploadWenjian(list,
				DataEntity.class, new OkHttpCallback<DataEntity>(){

					@Override
					public void onResponse(
							HttpResponse<DataEntity> response)
							throws IOException {
						hideProgressDialog();
						if(response.response.code()==200){
							LogUtil.i("wangbo","uploadWenjian="+new Gson().toJson(response.result));
							if(response.result!=null&&response.result.data!=null&&response.result.data.size()>0){
								for (DataEntity.Data data:response.result.data){
									urls.add(data);
								}
								fjGridAdapter.notifyDataSetChanged();
							}
						}
					}

					@Override
					public void onFailure(Call call, IOException exception) {
						hideProgressDialog();
					}

				});
	}
	/**
	 * Uploads images through the survey request and hides the progress dialog when the call ends;
	 * a 200 response with a non-empty image list triggers a grid refresh.
	 */
	private void uploadMffjImage(List<String> images) {
		showProgressDialog();
		LogUtil.i("wangbo","nihao");
		surveyRequest.uploadSurveyImage(images,
				SourceImageResult.class, new OkHttpCallback<SourceImageResult>(){

					@Override
					public void onResponse(
							HttpResponse<SourceImageResult> response)
							throws IOException {
						hideProgressDialog();
						if(response.response.code()==200){
							LogUtil.i("wangbo","uploadTp="+new Gson().toJson(response.result));
							if(response.result.sourceImages!=null&&response.result.sourceImages.size()>0){
								for (SourceImageResult.SourceImage image:response.result.sourceImages){
								}
								fjGridAdapter.notifyDataSetChanged();
							}
						}
					}

					@Override
					public void onFailure(Call call, IOException exception) {
						hideProgressDialog();
					}

				});
	}


	/**
	 * Grid of attachment thumbnails over urls, with one trailing add cell.
	 */
	class FjGridAdapter extends BaseAdapter {

		public FjGridAdapter(){

		}

		@Override
		public int getCount() {
			// One extra cell for the add button: 3 attachments give 4 cells, and at the cap of 12
			// the count stays at 13.
			if(urls.size()>=MAX_MFFJ_PHOTO_NUM){
				return MAX_MFFJ_PHOTO_NUM+1;
			}
			return urls.size()+1;
		}

		@Override
		public DataEntity.Data getItem(int position) {
			// The add cell has no backing entry, so its position gives null.
			if(position>urls.size()-1){
				return null;
			}
			return urls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a fresh cell on each call and fills the holder through xUtils injection of
			// the @ViewInject fields.
			ViewHolder holder=new ViewHolder();
			View view=getLayoutInflater().inflate(R.layout.item_elcontract_image,null);
			x.view().inject(holder,view);
			// The cell at position urls.size() is the add button.
			if(position==urls.size()){
				holder.txtCover.setVisibility(View.GONE);
				holder.imgPhoto.setImageResource(R.mipmap.upload3);
				holder.delete.setVisibility(View.GONE);
				holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(urls.size()==MAX_MFFJ_PHOTO_NUM){
							AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
							return ;
						}

						// Goes through the permission-checked picker; a grant comes back in
						// onRequestPermissionsResult under BAIDU_READ_PHONE_STATE1.
						showCommonP(77,MAX_MFFJ_PHOTO_NUM,MAX_MFFJ_PHOTO_NUM,BAIDU_READ_PHONE_STATE1);

					}
				});
				view.setTag(holder);
				return view;
			}
			holder.txtCover.setVisibility(View.GONE);
			DataEntity.Data image=urls.get(position);
			holder.delete.setVisibility(View.VISIBLE);
			final String name=image.url;
			// An entry without a URL keeps the blank cell and gets no click handlers.
			if(TextUtils.isEmpty(name)){
				return view;
			}
			// The extension is the text after the last dot; with no dot, lastIndexOf gives -1, so
			// the whole name is used. For example, "x/a.pdf" gives "pdf". Matching is
			// case-sensitive, and unknown extensions get the generic document icon.
			String housePhotoSub = name.substring(name.lastIndexOf(".") + 1, name.length());
			if (TextUtils.equals(housePhotoSub, "doc")) {
				Glide.with(SpFaqiActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
			} else if (TextUtils.equals(housePhotoSub, "docx")) {
				Glide.with(SpFaqiActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
			} else if (TextUtils.equals(housePhotoSub, "pdf")) {
				Glide.with(SpFaqiActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
			} else if (TextUtils.equals(housePhotoSub, "ppt")) {
				Glide.with(SpFaqiActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
			} else if (TextUtils.equals(housePhotoSub, "rar")) {
				Glide.with(SpFaqiActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
			} else if (TextUtils.equals(housePhotoSub, "txt")) {
				Glide.with(SpFaqiActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
			} else if (TextUtils.equals(housePhotoSub, "xls")) {
				Glide.with(SpFaqiActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
			} else if (TextUtils.equals(housePhotoSub, "xlsx")) {
				Glide.with(SpFaqiActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
			} else if (TextUtils.equals(housePhotoSub, "zip")) {
				Glide.with(SpFaqiActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
			}else if(TextUtils.equals(housePhotoSub, "png") || TextUtils.equals(housePhotoSub, "jpg") || TextUtils.equals(housePhotoSub, "jpeg")){
				Glide.with(SpFaqiActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
			}else {
				Glide.with(SpFaqiActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
			}

			holder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removes by the position bound when the cell was drawn; the redraw rebinds
					// every cell so later positions shift down by one.
					urls.remove(position);
					notifyDataSetChanged();
				}
			});
			holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DataEntity.Data image=urls.get(position);
					LogUtil.i("wangbo","name="+name);
					String housePhotoSub = name.substring(name.lastIndexOf(".") + 1, name.length());
					// Archives cannot be previewed, jpeg and png open KeyImgActivty with a one-URL
					// list, and everything else goes to startFileBrowser.
					if (TextUtils.equals(housePhotoSub, "zip") || TextUtils.equals(housePhotoSub, "rar")) {
						AlertToast("该文件不支持在线预览");
					} else if (TextUtils.equals(housePhotoSub, "jpeg")||TextUtils.equals(housePhotoSub, "png")) {
						List<String> url=new ArrayList<>();
						url.add(urls.get(position).url);
						Intent intent=new Intent(mContext,KeyImgActivty.class);
						intent.putStringArrayListExtra("url", (ArrayList<String>) url);
						intent.putExtra("pos",position);
						startActivity(intent);
					}else{
						startFileBrowser(urls.get(position).url);
					}
				}
			});

			return view;
		}
		/**
		 * Views of item_elcontract_image, filled by xUtils from the annotated ids.
		 */
		class ViewHolder {
			@ViewInject(R.id.imgView_photo)
			public ImageView imgPhoto;
			@ViewInject(R.id.txt_cover)
			public TextView txtCover;
			@ViewInject(R.id.delete)
			public ImageView delete;
		}
	}


	/**
	 * Step timeline of the chosen flow; the last row is the CC node the flow listener appends.
	 */
	public class LogAdapter extends BaseListAdapter<SpSetEntity.Step> {

		public LogAdapter(Context mContext, List<SpSetEntity.Step> list) {
			super(mContext, list);
		}

		@Override
		public void updateUI(int position) {

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Recycles convertView, keeping its holder in the view tag.
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_splog_list, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final SpSetEntity.Step entity = mDatas.get(position);
			// The first row hides its top connector so the timeline starts at the first step.
			if(position==0){
				holder.line1.setVisibility(View.INVISIBLE);
			}else{
				holder.line1.setVisibility(View.VISIBLE);
			}
			// The CC row summarises the CC list of the bean matching sType. With none it shows an
			// empty label and the add button. With one it shows that name and a count of 1. With
			// more it shows the first name, the plus sign, the see-all link and the total.
			if(position==mDatas.size()-1){
				holder.linem.setVisibility(View.VISIBLE);
				if("请假审批".equals(sType)){
					if(applyTime.remindAgent==null||applyTime.remindAgent.size()==0){
						holder.seeall.setVisibility(View.GONE);
						holder.jia.setVisibility(View.GONE);
						holder.name1.setVisibility(View.GONE);
						holder.add.setVisibility(View.VISIBLE);
						holder.num.setText("暂无抄送");
					}else {
						if (applyTime.remindAgent.size() == 1) {
							holder.seeall.setVisibility(View.GONE);
							holder.jia.setVisibility(View.GONE);
							holder.name1.setVisibility(View.VISIBLE);
							holder.add.setVisibility(View.VISIBLE);
							holder.name1.setText(applyTime.remindAgent.get(0).name);
							holder.num.setText("抄送1人");
						} else {
							holder.seeall.setVisibility(View.VISIBLE);
							holder.jia.setVisibility(View.VISIBLE);
							holder.name1.setVisibility(View.VISIBLE);
							holder.add.setVisibility(View.VISIBLE);
							holder.name1.setText(applyTime.remindAgent.get(0).name);
							holder.num.setText("抄送" + applyTime.remindAgent.size() + "人");
						}
					}
				}else {
					if(approvalBean.remindAgent==null||approvalBean.remindAgent.size()==0){
						holder.seeall.setVisibility(View.GONE);
						holder.jia.setVisibility(View.GONE);
						holder.name1.setVisibility(View.GONE);
						holder.add.setVisibility(View.VISIBLE);
						holder.num.setText("暂无抄送");
					}else {
						if (approvalBean.remindAgent.size() == 1) {
							holder.seeall.setVisibility(View.GONE);
							holder.jia.setVisibility(View.GONE);
							holder.name1.setVisibility(View.VISIBLE);
							holder.add.setVisibility(View.VISIBLE);
							holder.name1.setText(approvalBean.remindAgent.get(0).name);
							holder.num.setText("抄送1人");
						} else {
							holder.seeall.setVisibility(View.VISIBLE);
							holder.jia.setVisibility(View.VISIBLE);
							holder.name1.setVisibility(View.VISIBLE);
							holder.add.setVisibility(View.VISIBLE);
							holder.name1.setText(approvalBean.remindAgent.get(0).name);
							holder.num.setText("抄送" + approvalBean.remindAgent.size() + "人");
						}
					}
				}
				holder.zhiwei.setText(entity.node_name);
			}else{
				// Ordinary step rows show the node name and its operator.
				holder.linem.setVisibility(View.GONE);
				holder.zhiwei.setText(entity.node_name);
				holder.num.setText(entity.operator_name);
			}
			holder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// In leave mode removes the first entry of applyTime.remindAgent.
					if("请假审批".equals(sType)){
						applyTime.remindAgent.remove(0);
					}
				}
			});
			holder.add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Result comes back under request code 8, where the picked agent joins the CC
					// list.
					Intent intent=new Intent(mContext, SelectHouseOrgActivity.class);
					intent.putExtra("from","选择经纪人");
					startActivityForResult(intent, 8);
				}
			});
			holder.seeall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the whole bean and the type; an edited bean returns under request
					// code 16 and replaces the current one.
					Intent intent=new Intent(mContext, SpCsActivity.class);
					if("请假审批".equals(sType)){
						intent.putExtra("data",applyTime);
					}else {
						intent.putExtra("data", approvalBean);
					}
					intent.putExtra("type",sType);
					startActivityForResult(intent,16);
				}
			});
			return convertView;
		}

		/**
		 * Looks up the row's views once per inflated item_splog_list row, so recycled rows skip
		 * findViewById.
		 */
		public class ViewHolder {
			public View rootView;
			public View line1;
			public TextView zhiwei;
			public TextView num;
			public TextView seeall;
			public TextView jia;
			public TextView name1;
			public ImageView add;
			public ImageView delete;
			public LinearLayout linem;

			public ViewHolder(View rootView) {
				this.rootView = rootView;
				this.line1 = (View) rootView.findViewById(R.id.line1);
				this.zhiwei = (TextView) rootView.findViewById(R.id.zhiwei);
				this.num = (TextView) rootView.findViewById(R.id.num);
				this.seeall = (TextView) rootView.findViewById(R.id.seeall);
				this.jia = (TextView) rootView.findViewById(R.id.jia);
				this.name1 = (TextView) rootView.findViewById(R.id.name1);
				this.add = (ImageView) rootView.findViewById(R.id.add);
				this.delete = (ImageView) rootView.findViewById(R.id.delete);
				this.linem = (LinearLayout) rootView.findViewById(R.id.linem);
			}
		}
	}

}
