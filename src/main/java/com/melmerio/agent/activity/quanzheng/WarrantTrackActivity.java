/*
 * Records the progress of one step of a warrant: its status, finish date, description, owner and
 * client notes, chosen detail items and photos, which are then posted to the server. init copies
 * the context from the launching Intent into fields, and initData fills the views from those
 * fields and seeds warrantTrackBean. Every later handler edits that one shared bean, and
 * submitData posts it. Confirming an owner or client pick in a popup posts the picks, and the
 * reply text goes into the matching note field. Uploaded photos are appended to
 * warrantTrackBean.pics, which the grid adapter reads directly.
 */
package com.melmerio.agent.activity.quanzheng;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.MessageBean;
import com.melmerio.agent.entity.SurveyTableImage;
import com.melmerio.agent.entity.UpLoadSurveyImageResult;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.entity.WarrantDetailResult;
import com.melmerio.agent.entity.WarrantTrackBean;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.http.WarrantRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 录入进度
 */
public class WarrantTrackActivity extends BaseActivity implements View.OnClickListener, ValuePairSelectorDialog.OnSelectListener {

    /**
     * Pressing this button runs checkParam, which checks and completes warrantTrackBean before
     * submitData posts it.
     */
    @ViewInject(R.id.btn_submit)
    private Button btn_submit;//提交
    /**
     * Shows the current status. initData reads its text back into warrantTrackBean.status, and
     * onSelect writes the chosen option's name into it.
     */
    @ViewInject(R.id.process_status)
    private TextView process_status;
    /**
     * Shows the finish date as yyyy-MM-dd. Tapping it opens showTimePicker, whose callback also
     * stores the date in warrantTrackBean.end_at.
     */
    @ViewInject(R.id.time_finish)
    private TextView time_finish;//完成时间
    /**
     * The photo grid, backed by TablePhotoGridAdapter, which reads warrantTrackBean.pics.
     */
    @ViewInject(R.id.picListView)
    private NoScrollGridView picListView;//图片
    /**
     * Starts the camera or photo selection flow through showTpCommonP.
     */
    @ViewInject(R.id.img_add)
    private ImageView img_add;//添加图片的按钮
    /**
     * Free text that checkParam copies into warrantTrackBean.description.
     */
    @ViewInject(R.id.note)
    private EditText note;//文字描述
    /**
     * Filled from the yzmessage extra or from a getMessages reply. checkParam sends its trimmed
     * text as source_message.
     */
    @ViewInject(R.id.note_yz)
    private EditText note_yz;//业主信息
    /**
     * Filled from the clientmessage extra or from a getMessages reply. checkParam sends its
     * trimmed text as client_message.
     */
    @ViewInject(R.id.note_client)
    private EditText note_client;//客户信息
    /**
     * Comma-joined owner detail items, either from ownerPrepare or from the last confirmed owner
     * popup.
     */
    @ViewInject(R.id.tv_yz_info)
    private TextView tv_yz_info;//选择业主业务信息
    /**
     * Comma-joined client detail items, either from clientPrepare or from the last confirmed
     * client popup.
     */
    @ViewInject(R.id.tv_client_info)
    private TextView tv_client_info;//选择客户业务信息
    /**
     * Its checked state becomes warrantTrackBean.sendOwner at submit time, and it also toggles
     * line1.
     */
    @ViewInject(R.id.rbn_owner)
    private CheckBox rbn_owner; //勾选框
    /**
     * Its checked state becomes warrantTrackBean.sendClient at submit time, and it also toggles
     * line2.
     */
    @ViewInject(R.id.rbn_client)
    private CheckBox rbn_client; //勾选框
    /**
     * Shown only while the status is 已完成, both in initData and in onSelect.
     */
    @ViewInject(R.id.ll_time_finish)
    private LinearLayout ll_time_finish;//完成时间
    /**
     * Toggled together with ll_time_finish, so it is visible only for 已完成.
     */
    @ViewInject(R.id.ll_show)
    private LinearLayout ll_show;
    /**
     * Tapping this opens the owner detail popup.
     */
    @ViewInject(R.id.ll_yzdetail)
    private LinearLayout ll_yzdetail;
    /**
     * Tapping this opens the client detail popup.
     */
    @ViewInject(R.id.ll_client_detail)
    private LinearLayout ll_client_detail;
    @ViewInject(R.id.line1)
    private LinearLayout line1; //下划线
    @ViewInject(R.id.line2)
    private LinearLayout line2; //下划线
    /**
     * Recreated each time showPopupWindow runs, and null until the owner popup has opened once.
     * The ll_yzdetail branch of onClick relies on it being current.
     */
    private ObjectMutiListAdapter optionMultiListAdapter;
    /**
     * Recreated each time showClientPopupWindow runs, and null until the client popup has opened
     * once.
     */
    private ObjectMutiListAdapter optionClientMultiListAdapter;
    /**
     * Created at the end of initData, after warrantTrackBean.pics may already hold the existing
     * pictures.
     */
    private TablePhotoGridAdapter mTableGridAdapter;
    /**
     * Names of the owner detail options. init replaces this initial list with the Intent extra.
     */
    private ArrayList<String> yzList = new ArrayList<>();
    /**
     * Names of the client detail options, replaced in init by the Intent extra.
     */
    private ArrayList<String> clientList = new ArrayList<>();
    /**
     * Pictures already attached to the entry. initData copies them into warrantTrackBean.pics.
     */
    private List<WarrantDetailResult.Voher_img_urls> contentPics = new ArrayList<>();
    /**
     * Client items chosen earlier. They are shown in tv_client_info and ticked when the client
     * popup opens.
     */
    private ArrayList<String> clientPrepare = new ArrayList<>();
    /**
     * Owner items chosen earlier. They are shown in tv_yz_info and ticked when the owner popup
     * opens.
     */
    private ArrayList<String> ownerPrepare = new ArrayList<>();
    /**
     * Adapter rows built from yzList. Each id is the list index, so the row at position i is
     * yzList.get(i).
     */
    private ArrayList<BaseObject> yzListDatas = new ArrayList<>();
    /**
     * Adapter rows built from clientList, with the same index-to-position mapping as yzListDatas.
     */
    private ArrayList<BaseObject> clientListDatas = new ArrayList<>();
    /**
     * Used only for the status choice. Its selection comes back through onSelect.
     */
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * The three status options, each with name and alias equal. onSelect stores the alias.
     */
    private List<BaseObject> datas = new ArrayList<>();
    private Boolean isTab = false;

    /**
     * The request body. Fields are filled step by step by initData, the popups, the picker, the
     * uploads and checkParam, and then posted by submitData.
     */
    private WarrantTrackBean warrantTrackBean;
    /**
     * The finish date from the extra. initData sets it on time_finish after the content date, so
     * when present it is the one shown.
     */
    private String endat;//初始完成时间
    /**
     * Sent as step_id and also used by getMessages.
     */
    private String stepId;//步骤id
    private String warrantId;//全证id
    private String transferTypeId;
    /**
     * Sent as content_id. It is null when no contentId extra was given.
     */
    private String contentId; //进度id
    /**
     * Carries the photo upload in uploadImage.
     */
    private CommonRequest mCommentRequest;
    private WarrantRequest warrantRequest;
    /**
     * The existing entry being edited, or null. When present, it pre-fills the status, date and
     * note fields.
     */
    private WarrantDetailResult.StepsBean.ContentBean contentBean;
    /**
     * Applied after contentBean's owner message, so this value is what note_yz shows.
     */
    private String yzmessage; // 业主信息
    /**
     * Applied after contentBean's client message, so this value is what note_client shows.
     */
    private String clientmessage;  //客户信息
    /**
     * Initial tick for rbn_client, false when the extra is absent.
     */
    private boolean sendClient;
    private boolean sendOwner;

    /**
     * The camera result returns to onActivityResult under PHOTO_CAMARE, and the selection screen
     * returns under IMAGE_SELECTOR.
     */
    private static final int PHOTO_CAMARE = 3;
    private static final int IMAGE_SELECTOR = 5;

    /**
     * Passed to SelectPhotoActivity as max_select_count.
     */
    private static final int MAX_TABLE_PHOTO_NUM = 1024;//最大相册数量
    /**
     * Carries the upload in uploadSurveyTableImage.
     */
    private TrackRequest trackRequest;


    /**
     * The camera permission request code, handled in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    /**
     * The storage read permission request code. Granting it opens SelectPhotoActivity.
     */
    private static final int BAIDU_READ_P = 102;
    private static final int PHOTO_ALBUM = 4;
    /**
     * Links handed to HousePicDetailActivity. It is rebuilt from pics on every photo tap.
     */
    List<String> imgData = new ArrayList<>();//查看大图

    /**
     * Only sets the layout. The view work is done in the init and registerEvents overrides of
     * BaseActivity hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warrant_track);
    }

    /**
     * Creates the dialog and request helpers, copies every extra into fields, wires the checkbox
     * underlines and then calls initData. That call must come last because initData reads all of
     * those fields.
     */
    @Override
    public void init() {
        super.init();
        title.setText("录入进度");
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        warrantTrackBean = new WarrantTrackBean();
        warrantRequest = new WarrantRequest(this);
        trackRequest = new TrackRequest(this);
        mCommentRequest = new CommonRequest(this);
        // A missing string extra leaves its field null. A missing list extra replaces the initial
        // empty list with null, which is why initData checks ownerPrepare, clientPrepare and
        // contentPics for null.
        endat = getIntent().getStringExtra("endat");
        stepId = getIntent().getStringExtra("stepId");
        warrantId = getIntent().getStringExtra("warrantId");
        transferTypeId = getIntent().getStringExtra("transferTypeId");
        yzList = getIntent().getStringArrayListExtra("yzList");
        clientList = getIntent().getStringArrayListExtra("clientList");

        contentPics = getIntent().getParcelableArrayListExtra("contentPics");

        clientPrepare = getIntent().getStringArrayListExtra("clientPrepare");
        ownerPrepare = getIntent().getStringArrayListExtra("ownerPrepare");

        contentId = getIntent().getStringExtra("contentId");
        contentBean = getIntent().getParcelableExtra("content");
        yzmessage = getIntent().getStringExtra("yzmessage");
        clientmessage = getIntent().getStringExtra("clientmessage");
        sendClient = getIntent().getBooleanExtra("sendClient",false);
        sendOwner = getIntent().getBooleanExtra("sendOwner",false);
        // Registered before initData calls setChecked, so an entry that starts ticked also shows
        // its underline.
        rbn_owner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    line1.setVisibility(View.VISIBLE);
                }else {
                    line1.setVisibility(View.GONE);
                }
            }
        });

        // Same rule for the client box and line2.
        rbn_client.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    line2.setVisibility(View.VISIBLE);
                }else {
                    line2.setVisibility(View.GONE);
                }
            }
        });
        initData();
    }

    /**
     * The date and notes are set in layers, and the later source wins. The date goes today, then
     * contentBean, then the endat extra; the notes go contentBean, then yzmessage and
     * clientmessage. The status and picture list come from contentBean only.
     */
    private void initData() {
        // Uses the same yyyy-MM-dd pattern the picker writes, so end_at has one format whichever
        // way it is set.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dates = new Date(System.currentTimeMillis());
        String formats = format.format(dates);
        time_finish.setText(formats);
        if (contentBean != null) {
            process_status.setText(contentBean.getStatus());
            // Keeps only the part before the first space, so a value shaped "date time" shows just
            // the date.
            String endat = contentBean.getUpdated_at().toString().trim();
            if (endat.length()>0){
                String[] split1 = endat.split(" ");
                if (split1.length>0){
                    time_finish.setText(split1[0]);
                }
            }
            note.setText(contentBean.getDescription());
            note_yz.setText(contentBean.getOwner_message());
            note_client.setText(contentBean.getClient_message());
        }
      // setChecked fires the listeners from init, so line1 and line2 follow the initial ticks.
      if(sendOwner){
            rbn_owner.setChecked(true);
        }
      if(sendClient){
      rbn_client.setChecked(true);
  }
         // Runs unconditionally. If the endat extra is absent, setText(null) leaves the view empty
         // and end_at becomes an empty string, so for 已完成 checkParam asks for a date until the
         // picker supplies one.
         time_finish.setText(endat);
         warrantTrackBean.end_at = time_finish.getText().toString().trim();

        // Joins the items with commas and then drops the trailing comma. For example, ["A","B"]
        // builds "A,B," and shows "A,B". The size check guarantees the string is non-empty before
        // substring.
        if (ownerPrepare != null && ownerPrepare.size() > 0) {
            String infos = "";
            for (int i = 0; i < ownerPrepare.size(); i++) {
                infos += ownerPrepare.get(i) + ",";
            }
            tv_yz_info.setText(infos.substring(0, infos.length() - 1));
        }

        if (clientPrepare != null && clientPrepare.size() > 0) {
            String infos = "";
            for (int i = 0; i < clientPrepare.size(); i++) {
                infos += clientPrepare.get(i) + ",";
            }
            tv_client_info.setText(infos.substring(0, infos.length() - 1));
        }

        // Replaces what contentBean put in these fields. A null extra empties them.
        note_yz.setText(yzmessage);
        note_client.setText(clientmessage);


        // The status is read back from the view, which only contentBean fills, and is stored in
        // warrantTrackBean.status so an edited entry can be submitted without reopening the dialog.
        String status = process_status.getText().toString().trim();
        warrantTrackBean.status = status;
        // Any other status leaves the date rows at their layout default.
        if (TextUtils.equals(status,"已完成")){
            ll_time_finish.setVisibility(View.VISIBLE);
            ll_show.setVisibility(View.VISIBLE);
        }


        // Cleared first so the list holds exactly the three options.
        datas.clear();
        datas.add(new BaseObject(0, "未办理", "未办理"));
        datas.add(new BaseObject(1, "办理中", "办理中"));
        datas.add(new BaseObject(2, "已完成", "已完成"));

        // Cleared and rebuilt with index ids so that updateUI(i) in the popups matches row i.
        yzListDatas.clear();
        clientListDatas.clear();
        for (int i = 0; i < yzList.size(); i++) {
            yzListDatas.add(new BaseObject(i, yzList.get(i), yzList.get(i)));
        }
        for (int i = 0; i < clientList.size(); i++) {
            clientListDatas.add(new BaseObject(i, clientList.get(i), clientList.get(i)));
        }
        // Copies into the bean's own picture type, carrying name, link and agent_id.
        if (contentPics != null && contentPics.size() > 0) {
            warrantTrackBean.pics = new ArrayList<>();
            for (WarrantDetailResult.Voher_img_urls pic : contentPics) {
                WarrantTrackBean.Voher_img_urls pic1 = new WarrantTrackBean.Voher_img_urls();
                pic1.name = pic.name;
                pic1.link = pic.link;
                pic1.agent_id = pic.agent_id;
                warrantTrackBean.pics.add(pic1);
            }
        }
        // The adapter constructor makes sure pics is non-null, so getCount is safe even without
        // existing pictures.
        mTableGridAdapter = new TablePhotoGridAdapter();
        picListView.setAdapter(mTableGridAdapter);

    }

    /**
     * Sends every registered click to onClick and the status dialog result to onSelect.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        process_status.setOnClickListener(this);
        time_finish.setOnClickListener(this);
        mSelectorDialog.setSelectListener(this);
        ll_yzdetail.setOnClickListener(this);
        ll_client_detail.setOnClickListener(this);
        img_add.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    /**
     * Dispatches on view id. Each branch opens a dialog or popup, submits, or starts the photo
     * flow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.process_status:
                // Passes the tapped view along, so onSelect receives it back as dialogParent.
                showSelectorDialog("进度状态", datas, v);
                break;
            case R.id.ll_yzdetail:
                // showPopupWindow must run first because it creates optionMultiListAdapter, which
                // this loop uses. updateUI toggles rather than sets, so only matches not already
                // ticked from checkOwnerValue are passed to it.
                showPopupWindow(v);
                if(ownerPrepare!=null&&ownerPrepare.size()>0){
                    for (int j = 0; j <ownerPrepare.size() ; j++) {
                        String infos = ownerPrepare.get(j);
                        for (int i = 0; i <yzList.size() ; i++) {
                            if (TextUtils.equals(yzList.get(i),infos) && !optionMultiListAdapter.getSelectedName().contains(infos)){
                                optionMultiListAdapter.updateUI(i);
                            }
                        }
                    }
                }

                break;
            case R.id.ll_client_detail:
                // showClientPopupWindow must run first because it creates
                // optionClientMultiListAdapter. As with the owner list, updateUI toggles, so only
                // entries not already ticked from checkClientValue are passed to it.
                showClientPopupWindow(v);
                if(clientPrepare!=null&&clientPrepare.size()>0){
                    for (int j = 0; j <clientPrepare.size() ; j++) {
                        String infos = clientPrepare.get(j);
                        for (int i = 0; i <clientList.size() ; i++) {
                            if (TextUtils.equals(clientList.get(i),infos) && !optionClientMultiListAdapter.getSelectedName().contains(infos)){
                                optionClientMultiListAdapter.updateUI(i);
                            }
                        }
                    }
                }
                break;
            // All checks and submission happen in checkParam.
            case R.id.btn_submit:
                checkParam();
                break;
            case R.id.img_add:
                // The 12 is the same value passed to showImageWindow when camera permission is
                // granted.
                showTpCommonP(PHOTO_CAMARE,IMAGE_SELECTOR,12,BAIDU_READ_CAMERA);
                break;
            // Stores the picked date in time_finish and end_at.
            case R.id.time_finish:
                showTimePicker(v);
                break;
            case R.id.ll_client:
                showTimePicker(v);
                break;
            default:
                break;
        }
    }

    private void checkParam() {
        // The status must come from the status dialog or the existing content. 已完成 additionally needs end_at, which the
        // picker or the endat extra supplies.
        if (TextUtils.isEmpty(warrantTrackBean.status)) {
            AlertToast("选择进度状态");
            return;
        }
        if ("已完成".equals(warrantTrackBean.status) && TextUtils.isEmpty(warrantTrackBean.end_at)) {
            AlertToast("请填写完成时间");
            return;
        }
        // These values are copied only now, after validation, so a rejected submit leaves them as
        // they were.
        warrantTrackBean.step_id = stepId;
        warrantTrackBean.warrant_id = warrantId;
        warrantTrackBean.transfer_type_id = transferTypeId;
        warrantTrackBean.description = note.getText().toString();
        // Reset before reading the boxes, so the bean reflects the current ticks on a repeated
        // submit.
        warrantTrackBean.sendOwner = false;
        warrantTrackBean.sendClient = false;
        if (rbn_owner.isChecked()) {
            warrantTrackBean.sendOwner = true;
        }
        if (rbn_client.isChecked()) {
            warrantTrackBean.sendClient = true;
        }

        // The owner note goes out under source_message.
        warrantTrackBean.source_message = note_yz.getText().toString().trim();
        warrantTrackBean.client_message = note_client.getText().toString().trim();
        submitData();
    }

    /**
     * Posts warrantTrackBean. The activity finishes with result 1 only when HTTP is 200 and the
     * body code is 1000.
     */
    private void submitData() {
        warrantTrackBean.content_id = contentId;
        showProgressDialog();
        warrantRequest.postTrack(warrantTrackBean, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> result) throws IOException {
                hideProgressDialog();

                if (result.response.code() == 200) {
                    if (result.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                    // Shown for every HTTP 200 reply, including the success one. A non-200 reply
                    // only hides the progress dialog.
                    AlertToast(result.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The entry stays open, so the user can submit again.
                hideProgressDialog();
                AlertToast("提交失败");
            }
        });
    }

    /**
     * A grant re-runs the step that needed the permission. A denial or empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("trackdev", "requestcode=" + requestCode);
        switch (requestCode) {
            case BAIDU_READ_CAMERA: //相机权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same arguments that img_add passes to showTpCommonP.
                    showImageWindow(PHOTO_CAMARE, IMAGE_SELECTOR, 12);
                }
                break;
            case BAIDU_READ_P: //外部存储的读权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The selection comes back under IMAGE_SELECTOR and is uploaded from
                    // onActivityResult.
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    intent.putExtra("max_select_count", MAX_TABLE_PHOTO_NUM);
                    startActivityForResult(intent, IMAGE_SELECTOR);
                }
                break;
        }
    }
    /**
     * Builds a new focusable owner multi-select popup each time, with a fresh adapter. It ticks
     * the items saved in checkOwnerValue, dims the window while open and restores it on dismiss.
     */
    private void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_warrant_track, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv_body = (ListView) contentView.findViewById(R.id.listview);
        TextView tv_submit = (TextView) contentView.findViewById(R.id.submit);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.cancel);
        optionMultiListAdapter = new ObjectMutiListAdapter(mContext, yzListDatas);
        lv_body.setAdapter(optionMultiListAdapter);
        // Created on first use, so the size check here and the confirm handler always have a list.
        if (warrantTrackBean.checkOwnerValue == null) {
            warrantTrackBean.checkOwnerValue = new ArrayList<>();
        }
        // Ticks each saved name by matching it against yzList, which gives the row index that
        // updateUI expects.
        if (warrantTrackBean.checkOwnerValue.size() > 0) {
            for (int j = 0; j < warrantTrackBean.checkOwnerValue.size(); j++) {
                String info = warrantTrackBean.checkOwnerValue.get(j);
                for (int i = 0; i < yzList.size(); i++) {
                    if (TextUtils.equals(yzList.get(i), info)) {
                        optionMultiListAdapter.updateUI(i);
                    }
                }
            }
        }
        // Each tap toggles one row. Nothing is saved until confirm.
        lv_body.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isTab = false;
                optionMultiListAdapter.updateUI(position);
            }
        });
        // dismiss also fires the dismiss listener, which restores the window alpha.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // An empty confirmation returns before the reset, so the previous checkOwnerValue
                // is kept.
                if (optionMultiListAdapter.getSelectedName().size()==0){
                    return;
                }
                // A new list replaces the old picks. getMessages then fetches the owner message
                // for them.
                warrantTrackBean.checkOwnerValue = new ArrayList<>();
                warrantTrackBean.checkOwnerValue.addAll(optionMultiListAdapter.getSelectedName());
                String infos = "";
                for (int i = 0; i < warrantTrackBean.checkOwnerValue.size(); i++) {
                    infos += warrantTrackBean.checkOwnerValue.get(i) + ",";
                }
                tv_yz_info.setText(infos.substring(0, infos.length() - 1));
                getMessages("checkOwnerValue",warrantTrackBean.checkOwnerValue);//获取客户信息,业主信息的信息
            }
        });
        // The picks are dropped. The next opening starts again from checkOwnerValue.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        popupWindow.setTouchable(true);
        // Returns false, so touches are handled normally and only logged.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                Log.i("popupdev", "onTouch : ");
                return false;
            }
        });
        // Dims the activity to 60% while the popup is open.
        backgroundAlpha(0.6f);
        // 设置好参数之后再show
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        // Runs on every dismissal, including confirm and outside touches, so the alpha is always
        // restored to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        // 从中间显示
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts a one-entry map from tag to the picks. The tag then decides which note field gets the
     * reply. For example, "checkOwnerValue" writes owner_message into note_yz.
     */
    private void getMessages(final String tag, List<String> list) {
        Map<String,List<String>> maps = new HashMap<>();
        maps.put(tag,list);
        showProgressDialog();
        warrantRequest.postMessage(stepId,maps, MessageBean.class, new OkHttpCallback<MessageBean>() {
            @Override
            public void onResponse(HttpResponse<MessageBean> result) throws IOException {
                hideProgressDialog();
                if (result.response.code() == 200) {
                    if (TextUtils.equals(tag,"checkOwnerValue")){
                        note_yz.setText(result.result.owner_message);
                    }else {
                        note_client.setText(result.result.client_message);
                    }
                }
            }

            // On failure or a non-200 reply, the note field keeps its current text.
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });

    }

    /**
     * Works like showPopupWindow for the client list, with its own title, adapter and
     * checkClientValue.
     */
    private void showClientPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popu_warrant_track, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv_body = (ListView) contentView.findViewById(R.id.listview);
        TextView tv_submit = (TextView) contentView.findViewById(R.id.submit);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        tv_title.setText("客户资料明细");
        optionClientMultiListAdapter = new ObjectMutiListAdapter(mContext, clientListDatas);
        lv_body.setAdapter(optionClientMultiListAdapter);
        // Created on first use, for the same reason as checkOwnerValue.
        if (warrantTrackBean.checkClientValue == null) {
            warrantTrackBean.checkClientValue = new ArrayList<>();
        }
        // Ticks each saved client pick by its index in clientList.
        if (warrantTrackBean.checkClientValue.size() > 0) {
            for (int j = 0; j < warrantTrackBean.checkClientValue.size(); j++) {
                String info = warrantTrackBean.checkClientValue.get(j);
                for (int i = 0; i < clientList.size(); i++) {
                    if (TextUtils.equals(clientList.get(i), info)) {
                        optionClientMultiListAdapter.updateUI(i);
                    }
                }
            }
        }
        lv_body.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                optionClientMultiListAdapter.updateUI(position);
            }
        });
        // The picks are dropped. The next opening restarts from checkClientValue.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // As in the owner popup, an empty confirmation returns before the reset, so the
                // previous checkClientValue is kept.
                if (optionClientMultiListAdapter.getSelectedName().size() == 0) {
                    return;
                }
                // A new list replaces the old picks. getMessages then fetches the client message
                // for them.
                warrantTrackBean.checkClientValue = new ArrayList<>();
                warrantTrackBean.checkClientValue.addAll(optionClientMultiListAdapter.getSelectedName());
                String infos = "";
                for (int i = 0; i < warrantTrackBean.checkClientValue.size(); i++) {
                    infos += warrantTrackBean.checkClientValue.get(i) + ",";
                }
                tv_client_info.setText(infos.substring(0, infos.length() - 1));
                getMessages("checkClientValue",warrantTrackBean.checkClientValue);//获取客户信息,业主信息的信息

            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                Log.i("popupdev", "onTouch : ");
                return false;
            }
        });
        // The same dimming and restore on dismiss as the owner popup.
        backgroundAlpha(0.6f);
        // 设置好参数之后再show
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        // 从中间显示
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window. 0.6f dims it behind a popup and 1f restores it.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Only the status dialog uses this. onSelect reads just the first chosen item, even in
     * multiple-choice mode.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> datas, View view) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(datas, view);
    }

    /**
     * Applies the dialog choice. An empty choice changes nothing.
     */
    @Override
    public void onSelect(List<BaseObject> selectedDatas, View dialogParent, int selectedPosition) {
        if (selectedDatas.size() == 0) {
            return;
        }
        if (dialogParent instanceof TextView) {
            ((TextView) dialogParent).setText(selectedDatas.get(0).name);
        }
        // A status other than 已完成 clears end_at and hides the date rows, so checkParam does not
        // ask for a date. After switching back, end_at stays null until the picker sets it, even
        // though time_finish still shows a date.
        if (dialogParent.getId() == R.id.process_status) {
            warrantTrackBean.status = selectedDatas.get(0).alias;
            if (TextUtils.equals("已完成",warrantTrackBean.status)){
                ll_time_finish.setVisibility(View.VISIBLE);
                ll_show.setVisibility(View.VISIBLE);
            }else {
                warrantTrackBean.end_at =null;
                ll_time_finish.setVisibility(View.GONE);
                ll_show.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Opens a year-month-day picker that spans 70 years before now to 10 years after.
     */
    private void showTimePicker(final View v) {

        //开始时间
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -70);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);


        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Starts from the current text. Only a picker opened from time_finish
                        // replaces it with the picked date.
                        String text0 = time_finish.getText().toString();

                        if (v.getId() == R.id.time_finish) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                            text0 = format.format(new Date(millseconds));
                        }
                        // An empty result leaves both the view and end_at unchanged.
                        if (!TextUtils.isEmpty(text0)) {
                            time_finish.setText(text0);
                            warrantTrackBean.end_at = text0;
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
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");

    }


    /**
     * Both branches refill mTableImgPaths and call uploadImage. The camera branch uploads only
     * when a file exists at camerePath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_CAMARE) {
            if (camerePath != null && new File(camerePath).exists()) {
                // The camera supplies one photo, so the batch is reset to just that path.
                mTableImgPaths.clear();
                mTableImgPaths.add(camerePath);
                uploadImage();
            }
        } else if (requestCode == IMAGE_SELECTOR) {
            if (data != null) {
                List<String> list = data.getStringArrayListExtra("select_result");
                if (list != null && list.size() > 0) {
                    // The selected list replaces the batch. The earlier paths are not kept.
                    mTableImgPaths = list;
                    uploadImage();
                } else {
                    // Shown when selection returns data but no paths.
                    AlertToast("请选择图片");
                }
            }
        }
    }

    /**
     * The paths of the current upload batch. Each result replaces them.
     */
    private List<String> mTableImgPaths = new ArrayList<>();

    /**
     * Uploads the whole batch in one request. On success it appends each returned image to
     * warrantTrackBean.pics, so earlier pictures are kept.
     */
    private void uploadImage() {
        showProgressDialog();
        mCommentRequest.uploadBargainImage(mTableImgPaths, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> result) {
                hideProgressDialog();
                if (result.response.code() == 200) {
                    // Created here too, in case pics was never set.
                    if (warrantTrackBean.pics == null) {
                        warrantTrackBean.pics = new ArrayList<>();
                    }
                    // Pictures are appended, and the grid refreshed, only when the server returns
                    // at least one image. A network failure closes the progress dialog and shows a
                    // message.
                    if (result.result.images != null && result.result.images.size() > 0) {
                        for (UploadBargainImageResult.Image image : result.result.images) {
                            WarrantTrackBean.Voher_img_urls pic = new WarrantTrackBean.Voher_img_urls();
                            pic.link = image.link;
                            pic.name = image.name;
                            pic.agent_id = image.agent_id;
                            warrantTrackBean.pics.add(pic);
                        }
                        mTableGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    AlertToast("上传图片失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("上传图片失败");
            }
        });
    }

    /**
     * Uploads the batch through trackRequest. Each returned url becomes a picture link without an
     * agent_id, and a success message is shown.
     */
    private void uploadSurveyTableImage() {
        showProgressDialog("图片上传中...");
        trackRequest.uploadSurveyTableImage(mTableImgPaths, UpLoadSurveyImageResult.class, new OkHttpCallback<UpLoadSurveyImageResult>() {
            @Override
            public void onResponse(HttpResponse<UpLoadSurveyImageResult> result) {
                hideProgressDialog();
                if (result.response.code() == 200) {
                    if (warrantTrackBean.pics == null) {
                        warrantTrackBean.pics = new ArrayList<>();
                    }
                    List<SurveyTableImage> data = result.result.data;
                    LogUtil.i("trackdev", "gson=" + new Gson().toJson(data));
                    for (SurveyTableImage imgs : data) {
                        WarrantTrackBean.Voher_img_urls pic = new WarrantTrackBean.Voher_img_urls();
                        pic.link = imgs.url;
                        pic.name = imgs.name;
                        warrantTrackBean.pics.add(pic);
                    }
                    mTableGridAdapter.notifyDataSetChanged();
                    AlertToast("上传图片成功");
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }


    /**
     * Works straight on warrantTrackBean.pics with no copy. Appends and removes elsewhere show up
     * after notifyDataSetChanged.
     */
    class TablePhotoGridAdapter extends BaseAdapter {

        /**
         * Ensures pics is non-null, so getCount and getItem never work on null.
         */
        public TablePhotoGridAdapter() {
            if (warrantTrackBean.pics == null) {
                warrantTrackBean.pics = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            return warrantTrackBean.pics.size();
        }

        @Override
        public WarrantTrackBean.Voher_img_urls getItem(int position) {
            return warrantTrackBean.pics.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row on every call instead of reusing convertView. Each row gets a delete
         * action and a tap that opens the full-size viewer.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
            String imgUrl = warrantTrackBean.pics.get(position).link;
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(imgUrl)).error(R.mipmap.icon_placeholder).into(holder.imgPhoto);
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the row was bound. notifyDataSetChanged then
                    // rebinds the rows, so later rows get their new indices.
                    warrantTrackBean.pics.remove(position);
                    notifyDataSetChanged();
                }
            });

            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilt from the current pics, so the viewer's order and the position passed
                    // to it match the grid.
                    imgData.clear();
                    for (WarrantTrackBean.Voher_img_urls img : warrantTrackBean.pics){
                      imgData.add(img.link);
                    }
                   Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                    intent.putStringArrayListExtra("images", (ArrayList<String>) imgData);
                    intent.putExtra("position", position);
                    intent.putExtra("from", 10);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Its fields are filled by x.view().inject from item_house_img_edit_grid.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;

            @ViewInject(R.id.txt_cover)
            public TextView txtCover;

            @ViewInject(R.id.delete)
            public ImageView imgDelete;
        }
    }

    /**
     * A multi-select list that matches selections by name. mSelectedOptions holds the ticked rows,
     * and each row shows a checked or unchecked icon depending on whether its name is selected.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {

        /**
         * Kept in the order the rows were ticked. getSelectedName returns the names in this order.
         */
        private List<BaseObject> mSelectedOptions = new ArrayList<>();

        /**
         * -1 means no single selection. It is only ever reset, in setDataSource.
         */
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        /**
         * Returns null while mPosition is -1 or there is no data.
         */
        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        /**
         * Builds a new list on each call. For example, ticking B and then A yields ["B","A"],
         * which is the order shown in the info text.
         */
        private List<String> getSelectedName() {
            List<String> strings = new ArrayList<>();
            for (BaseObject baseObject : mSelectedOptions) {
                strings.add(baseObject.name);
            }
            return strings;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        /**
         * Replaces the contents in place and then redraws.
         */
        private void setmSelectedOptions(List<BaseObject> selectedOptions) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(selectedOptions);
            notifyDataSetChanged();
        }

        /**
         * Toggles row position. It adds the row when its name is not selected and removes it
         * otherwise, so calling it twice with 2 leaves row 2 unticked. -1 clears everything, and a
         * position past the end is ignored.
         */
        @Override
        public void updateUI(int position) {
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject baseObject = mDatas.get(position);
                if (!getSelectedName().contains(baseObject.name)) {
                    mSelectedOptions.add(baseObject);
                } else {
                    // The object removed is the same mDatas instance that was added, so remove
                    // finds it.
                    mSelectedOptions.remove(baseObject);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Resets the single selection before the new data replaces the old.
         */
        @Override
        public void setDataSource(List<BaseObject> datas) {
            mPosition = -1;
            super.setDataSource(datas);
        }

        /**
         * Reuses convertView through the holder, so the check icon must be set again on every
         * bind.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(WarrantTrackActivity.this).inflate(R.layout.adapter_warrant_setting, parent,
                        false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (ImageView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            BaseObject baseObject = mDatas.get(position);
            // Decides the icon by name, which matches the rule updateUI uses to toggle.
            if (getSelectedName().contains(baseObject.name)) {
                holder.tv_check.setImageResource(R.mipmap.check_ok3);
            } else {
                holder.tv_check.setImageResource(R.mipmap.check_normal2);
            }

            holder.tv_name.setText(baseObject.name);
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            ImageView tv_check;
        }
    }
}
