/*
 * Runs a form that either edits an existing viewing record or enters a new one, depending on which
 * intent extra is present. init fills the form fields and an LzEditParam from that extra; for a
 * new entry it uses the signed-in user and the current time instead. The text watchers, the two
 * date pickers and the agent picker then keep that param in step with the form. Both upload paths
 * add to the shared attachment list fujian, which the grid adapter shows and whose entries can be
 * deleted. On submit, flags in the config fetched by getBtx decide which fields are required,
 * fujian is copied into the param's links, and the edit or add request is sent; a body code of
 * 1000 sets result 1 and closes the screen.
 */
package com.melmerio.agent.activity.newhouselz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.newhouselz.entity.LzEditParam;
import com.melmerio.agent.activity.newhouselz.entity.PhotoLink;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.LzBbDetail;
import com.melmerio.agent.entity.NewBbParam;
import com.melmerio.agent.entity.RgDetail;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TuiSetEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LzEditDkActivity extends BaseActivity {

    @ViewInject(R.id.house)
    private TextView house;//楼盘名称
    @ViewInject(R.id.dkfh)
    private EditText dkfh;//带看房号
    @ViewInject(R.id.dkrs)
    private EditText dkrs;//带看人数
    @ViewInject(R.id.dkr)
    private TextView dkr;//带看人
    @ViewInject(R.id.tijiao)
    private TextView tijiao;//提交
    @ViewInject(R.id.bz)
    private EditText bz;//备注
    @ViewInject(R.id.bznum)
    private TextView bznum;//备注字数
    @ViewInject(R.id.time)
    private TextView time;//带看信息时间
    @ViewInject(R.id.remindtime)
    private TextView remindtime;//提醒时间
    @ViewInject(R.id.gridview)
    private NoScrollGridView gridview;//附件的gridview
    @ViewInject(R.id.vdksj)
    private View vdksj;

    /**
     * Request code under which image selection returns paths in the "select_result" extra. It is
     * handed to showCommonP, and its result is handled in onActivityResult.
     */
    private static final int IMAGE_FJ = 12;
    /**
     * Passed to showCommonP next to the two request codes; nothing else here reads it.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    /**
     * Caps the add tile. getCount stops at 17 cells, and the picker is asked for 16 minus the
     * current attachment count.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 16;//最多附件数

    /**
     * Attachment list shared by the adapter, both upload callbacks, the delete buttons and submit.
     * It is created in init only when one of the two extras is present, and those users
     * dereference it without a null check.
     */
    private ElcontractImage fujian;
    private FjGridAdapter fjGridAdapter;


    /**
     * Edit-mode source from the "data" extra. When it is non-null, submit calls editDk with its
     * id.
     */
    private RgDetail.Data data;
    /**
     * Add-mode source from the "bbdata" extra. When it is non-null, submit calls addDk.
     */
    private LzBbDetail.Data data1;
    /**
     * Local path of the file picked under request 77; uploadWenjian reads it.
     */
    private String path; //选择文件路径
    /**
     * Request body built up in several places: init, the three watchers, both pickers, the agent
     * picker result, and the links step in submit.
     */
    private LzEditParam lzEditParam;
    private CommonRequest commonRequest;
    private UserInfo userInfo;
    private NewHouseRequest newHouseRequest;
    /**
     * Config holding the new_source_look_select flags that decide required fields. It stays null
     * until getBtx gets a 200 response.
     */
    private TuiSetEntity tuiSetEntity;
    private SurveyRequest surveyRequest;
    /**
     * Shared by both pickers. Each picker reassigns it before showing its dialog.
     */
    private SimpleDateFormat sdf;
    private String mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lz_edit_dk);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("修改带看");
        // Created before the extras are read, so both branches write into the same object.
        lzEditParam = new LzEditParam();
        // Only the add branch dereferences userInfo, for the agent's name, id and org.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        data = (RgDetail.Data) getIntent().getSerializableExtra("data");
        data1 = (LzBbDetail.Data) getIntent().getSerializableExtra("bbdata");
        commonRequest = new CommonRequest(mContext);
        surveyRequest = new SurveyRequest(mContext);
        newHouseRequest = new NewHouseRequest(mContext);

        // Edit branch: the form and param start from the saved record. Its photo_link entries
        // become the starting attachments, keeping name, url and create time, so a resubmit sends
        // them back unchanged.
        if (data != null) {
            lzEditParam.new_source_report_id=data.new_source_report_id;
            house.setText(data.community_name);//楼盘

            lzEditParam.community_name=data.community_name;

            lzEditParam.community_id=data.community_id;
            lzEditParam.client_id=data.client_id;


            dkfh.setText(data.room_number);//带看房号
            lzEditParam.room_number=data.room_number;
            dkrs.setText(data.out_num);//带看人数
            lzEditParam.num=data.out_num;
            time.setText(data.new_look_at);//带看信息时间
            lzEditParam.signed_at=data.new_look_at;

            dkr.setText(data.agent_name);//带看人

            lzEditParam.agent_id=data.agent_id;
            lzEditParam.org_id=data.org_id;

            bz.setText(data.remark);//备注内容
            lzEditParam.content=data.remark;//备注内容

            fujian = new ElcontractImage();
            fujian.images = new ArrayList<>();
            if (data.photo_link != null && data.photo_link.size() > 0) {
                for (PhotoLink photoLink :
                        data.photo_link) {
                    ElcontractImage.Image image = new ElcontractImage.Image();
                    image.name = photoLink.name;
                    image.url = photoLink.link;//把以前的添加进去
                    image.create_at = photoLink.create_at;
                    fujian.images.add(image);
                }
            }
            fjGridAdapter = new FjGridAdapter();
            gridview.setAdapter(fjGridAdapter);
        }

        // Add branch. It runs after the edit branch, so if both extras were supplied, its title,
        // fields and fresh empty attachment list replace the edit values. The agent defaults to
        // the signed-in user.
        if (data1 != null) {
            setTitleText("录入带看");
            house.setText(data1.community_name);//楼盘

            lzEditParam.community_name=data1.community_name;
            lzEditParam.community_id=data1.community_id;
            lzEditParam.new_source_report_id=data1.id;
            lzEditParam.client_id=data1.client_id;

            dkr.setText(userInfo.getName());//带看人

            // Appending "" turns the id into the String the param field holds.
            lzEditParam.agent_id=userInfo.getId()+"";
            lzEditParam.org_id=userInfo.org_id;

            if(data1.n_report_info!=null){
                lzEditParam.status_zh=data1.n_report_info.status_zh;
            }

            // Uses the same pattern as selectTime, so the prefilled time has the format the time
            // picker would write.
            SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sdf.format(Calendar.getInstance().getTime());
            time.setText(date);
            lzEditParam.signed_at=date;
            fujian = new ElcontractImage();
            fujian.images = new ArrayList<>();
            fjGridAdapter = new FjGridAdapter();
            gridview.setAdapter(fjGridAdapter);
        }

        // Fetched on every open. Submit refuses to proceed until this has succeeded, and retries
        // the fetch when it has not.
        getBtx();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8 comes back from the agent picker opened by dkr. A null intent leaves the agent
        // as it was.
        if (requestCode == 8) {//经纪人
            if (data != null) {//经纪人
                String name = data.getStringExtra("name");
                String id = data.getStringExtra("agent_id");
                String orgname = data.getStringExtra("orgname");
                List<String> org_id = data.getStringArrayListExtra("org_id");

                lzEditParam.agent_id=id;
                // Only the first org id is kept. An empty list keeps the previous org_id, while
                // the agent id and the shown name still change.
                if(org_id.size()>0){
                    lzEditParam.org_id=org_id.get(0);
                }
                dkr.setText(name);
            }
        } else if (requestCode == 77) {
            // Request 77 is the file chooser; anything but RESULT_OK is ignored.
            if (resultCode == RESULT_OK) {
                // Get the Uri of the selected file
                Uri uri = data.getData();
                // A file scheme URI already carries a usable path. Other schemes are resolved by
                // FileUtil.getPath, and an empty result stops with a toast instead of uploading.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                    uploadWenjian();
                    return;
                }
                path = FileUtil.getPath(this, uri);
                if (TextUtils.isEmpty(path)) {
                    AlertToast("图片路径不能为空");
                    return;
                }
                // A content path is uploaded once it resolves to a local path.
                uploadWenjian();
            }
        } else if (requestCode == IMAGE_FJ) {
            if (data != null) {
                // All selected paths go to the server in one request.
                ArrayList<String> list = data.getStringArrayListExtra("select_result"); //获得已选择的图片
                uploadfjImage(list);
            }
        } else if (requestCode == 1000) {
            // Request 1000 is answered by opening the system chooser for any openable file. Its
            // result comes back under request 77.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 77);
        }
    }

    private void getBtx() {
        // Only a 200 response stores the config. On any other code, or on failure, tuiSetEntity
        // keeps its old value, and submit shows a toast and calls this again.
        newHouseRequest.getBtx(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    tuiSetEntity = response.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Uploads the single picked path. On a 200 with at least one entry, it appends only the first
     * returned entry to fujian and refreshes the grid. The progress dialog is hidden on both
     * success and failure.
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> imagePaths = new ArrayList<>();
        imagePaths.add(path);
        commonRequest.uploadWenjian(imagePaths, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                        ElcontractImage.Image image = new ElcontractImage.Image();
                        image.url = response.result.data.get(0).url;
                        image.name = response.result.data.get(0).title;
                        image.create_at = response.result.data.get(0).create_at;

                        fujian.images.add(image);
                        fjGridAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 上传带看附件
     */
    private void uploadfjImage(List<String> list) {
        // Each returned image is appended in server order, and the grid is refreshed once after
        // the loop. A 200 with no images adds nothing.
        showProgressDialog();
        surveyRequest.uploadSurveyImage(list, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {

                        for (SourceImageResult.SourceImage sourceImage :
                                response.result.sourceImages) {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = sourceImage.url;
                            image.name = sourceImage.name;
                            image.create_at = sourceImage.create_at;
                            fujian.images.add(image);
                        }
                        fjGridAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Checks run in order, and the first failing one shows its toast and returns, so one tap
        // shows at most one message. Each check applies only when its config flag is true.
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tuiSetEntity==null||tuiSetEntity.new_source_look_select==null){
                    AlertToast("配置获取失败");
                    getBtx();
                    return;
                }
                // Checks the field text, which the watcher copies into lzEditParam.num.
                if(tuiSetEntity.new_source_look_select.out_num&&TextUtils.isEmpty(dkrs.getText().toString())){
                    AlertToast("请输入带看人数");
                    return;
                }

                // Tests the param, not the text view. signed_at is prefilled in both branches,
                // from the record or the current time, and after that only the time picker changes
                // it.
                if(tuiSetEntity.new_source_look_select.new_look_at&&TextUtils.isEmpty(lzEditParam.signed_at)){
                    AlertToast("请选择带看时间");
                    return;
                }

                if(tuiSetEntity.new_source_look_select.new_look_at&&TextUtils.isEmpty(lzEditParam.signed_at)){
                    AlertToast("请选择带看时间");
                    return;
                }

                // Checks the field text, which the watcher copies trimmed into lzEditParam.content.
                if(tuiSetEntity.new_source_look_select.description&&TextUtils.isEmpty(bz.getText().toString())){
                    AlertToast("请填写带看内容");
                    return;
                }

                // The requirement is met by any attachment, whether it came from the record or
                // from either upload.
                if(tuiSetEntity.new_source_look_select.links&&(fujian.images==null||fujian.images.size()==0)){
                    AlertToast("请选择带看附件");
                    return;
                }

                // reminded_at is set only by selectTime1. So when reminder_time is on, the user
                // must pick a reminder date before submitting.
                if(tuiSetEntity.new_source_look_select.reminder_time&&TextUtils.isEmpty(lzEditParam.reminded_at)){
                    AlertToast("请选择设置日期提醒");
                    return;
                }


                // links is rebuilt on every submit, so repeated taps do not duplicate entries, and
                // stays empty when every attachment was removed.
                lzEditParam.links=new ArrayList<>();
                // Links keep fujian's order and copy url, name and create time one to one.
                if(fujian.images.size()>0){
                    for (ElcontractImage.Image image:fujian.images) {
                        NewBbParam.Link link=new NewBbParam.Link();
                        link.link=image.url;
                        link.name=image.name;
                        link.create_at=image.create_at;
                        lzEditParam.links.add(link);
                    }
                }


                // The mode follows the extras. Results arrive later in the request callbacks.
                if(data!=null){
                    editDk();
                }

                if(data1!=null){
                    addDk();
                }

            }
        });

        bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length while the param gets trimmed text. For
                // example, "  ab " shows "5/60" and stores "ab". Whitespace-only input shows
                // "0/60" and stores an empty string. Nothing in this watcher limits input length.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    bznum.setText(s.length() + "/60");
                    lzEditParam.content = s.toString().trim();
                } else {
                    bznum.setText("0/60");
                    lzEditParam.content = "";
                }
            }
        });

        dkfh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The room number follows the field, so clearing the field clears it.
                lzEditParam.room_number = s.toString().trim();
            }
        });

        dkrs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The head count is stored as trimmed text and never parsed as a number here.
                lzEditParam.num = s.toString().trim();
            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the time view makes the picker's id check pass, so signed_at gets
                // updated.
                selectTime(time);
            }
        });

        remindtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the reminder view makes the date picker's id check pass, so reminded_at
                // gets updated.
                selectTime1(remindtime);
            }
        });

        dkr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice returns under request 8 with "name", "agent_id" and "org_id" extras.
                Intent intent = new Intent(mContext, SelectHouseOrgActivity.class);
                intent.putExtra("from", "选择经纪人");
                startActivityForResult(intent,
                        8);
            }
        });

    }


    /**
     * 修改带看
     */
    private void editDk() {
        // Editing needs the record's id, so the method returns without a request when no edit
        // extra was given.
        if (data == null) {
            return;
        }
        showProgressDialog();
        newHouseRequest.lzEditDk(data.id, lzEditParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // Success needs both HTTP 200 and body code 1000. Any other body code shows
                    // the server message and keeps the screen open for another try. setResult(1)
                    // tells the caller a change was saved.
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 录入带看
     */
    private void addDk() {
        showProgressDialog();
        // No record id is passed. The report and client ids set in the add branch of init identify
        // what the viewing belongs to.
        newHouseRequest.lzAddDk(lzEditParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 选择时间
     */
    private void selectTime(final View v) {
        // Reassigns the shared field. The callback reads that field when a date is set, not a copy
        // made here.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The range is now plus or minus 3600L*24*365*10*1000 = 315,360,000,000 ms, that is 3650
        // days with leap days ignored. The long literal keeps the product from overflowing int.
        // The picker opens at the current moment with date and time wheels.
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Only the time view updates the label and signed_at; any other view
                        // passed in gets no effect.
                        mTime = sdf.format(new Date(millseconds));
                        if (v.getId() == R.id.time) {
                            time.setText(mTime);
                            lzEditParam.signed_at = mTime;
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
                .setMinMillseconds(System.currentTimeMillis() - 3600L * 24 * 365 * 10 * 1000)
                .setMaxMillseconds(System.currentTimeMillis() + 3600L * 24 * 365 * 10 * 1000)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.dhzjcolor))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.blackfont1))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .build().show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * 选择提醒日期
     */
    private void selectTime1(final View v) {
        // Date-only format, since the reminder keeps no time of day.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Same range as selectTime, but with only year, month and day wheels. The hour and minute
        // labels set below have no wheel to appear on.
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        mTime = sdf.format(new Date(millseconds));
                        if (v.getId() == R.id.remindtime) {
                            remindtime.setText(mTime);
                            lzEditParam.reminded_at=mTime;
                            // Choosing a date turns the reminder on. Nothing on this screen turns
                            // it off or clears reminded_at again.
                            lzEditParam.is_reminder=true;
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
                .setMinMillseconds(System.currentTimeMillis() - 3600L * 24 * 365 * 10 * 1000)
                .setMaxMillseconds(System.currentTimeMillis() + 3600L * 24 * 365 * 10 * 1000)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.dhzjcolor))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.blackfont1))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .build().show(getSupportFragmentManager(), "mDialogAll");
    }


    /**
     * Gives one cell per attachment followed by a trailing add tile.
     */
    class FjGridAdapter extends BaseAdapter {


        public FjGridAdapter() {
        }

        @Override
        public int getCount() {
            // With 3 attachments the count is 4, and cell 3 is the add tile. With 16 it is 17, and
            // cell 16 is the add tile, which only shows the limit toast. With 18, after uploads
            // that skip the cap, it stays 17: cells 0 to 16 show attachments and no add tile
            // appears.
            if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            }

            return fujian.images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The add tile's position has no attachment, so null is returned for it.
            if (position > fujian.images.size() - 1) {
                return null;
            }
            return fujian.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused. The holder is
            // filled by injection each time, and the tag set on the add tile is never read back.
            final ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            // The position equal to the list size is the add tile.
            if (position == fujian.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At 16 items or more, the tap only shows the limit message.
                        if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }
                        // For example, 5 attachments ask for up to 11 more, keeping the total at
                        // 16.
                        showCommonP(77, IMAGE_FJ, MAX_MFFJ_PHOTO_NUM - fujian.images.size(), BAIDU_READ_PHONE_STATE1);

                    }
                });
                convertView.setTag(holder);
                return convertView;
            } else {
                holder.txtCover.setVisibility(View.VISIBLE);
            }

            ElcontractImage.Image image = fujian.images.get(position);
            String url = image.url;
            // An empty url returns early. The cover stays visible, and the cell gets no preview or
            // delete handler.
            if (TextUtils.isEmpty(url)) {
                return convertView;
            }
            // file extension after the last dot
            String extension = url.substring((url.lastIndexOf(".") + 1), url.length());
            // The extension is whatever follows the last dot; a url with no dot yields the whole
            // url, since lastIndexOf returns -1. Matching is case-sensitive, so "PDF" skips the
            // pdf branch and falls to the isPhoto check or the generic icon.
            if (TextUtils.equals(extension, "doc")) {
                Glide.with(LzEditDkActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(extension, "docx")) {
                Glide.with(LzEditDkActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(extension, "pdf")) {
                Glide.with(LzEditDkActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
            } else if (TextUtils.equals(extension, "ppt")) {
                Glide.with(LzEditDkActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
            } else if (TextUtils.equals(extension, "rar")) {
                Glide.with(LzEditDkActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (TextUtils.equals(extension, "txt")) {
                Glide.with(LzEditDkActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
            } else if (TextUtils.equals(extension, "xls")) {
                Glide.with(LzEditDkActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(extension, "xlsx")) {
                Glide.with(LzEditDkActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(extension, "zip")) {
                Glide.with(LzEditDkActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (PictureUtils.isPhoto(extension)) {
                Glide.with(LzEditDkActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
            } else {
                Glide.with(LzEditDkActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
            }
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = fujian.images.get(position).url;
                    String extension = url.substring((url.lastIndexOf(".") + 1), url.length());
                    // Zip and rar files only show a toast. Photos open KeyImgActivty with a
                    // one-url list starting at index 0. Any other type goes to startFileBrowser.
                    if (TextUtils.equals(extension, "zip") || TextUtils.equals(extension, "rar")) {
                        AlertToast("该文件不支持在线预览");
                        return;
                    }
                    if (PictureUtils.isPhoto(extension)) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(fujian.images.get(position).url);
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", list);
                        intent.putExtra("pos", 0);
                        startActivity(intent);
                    } else {
                        startFileBrowser(fujian.images.get(position).url);
                    }
                }
            });
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the cell was drawn.
                    // notifyDataSetChanged redraws every cell, so the remaining cells' positions
                    // match list indices again.
                    fujian.images.remove(position);
                    notifyDataSetChanged();
                }
            });
            // The cover, made visible above, ends up hidden on every attachment cell that reaches
            // this point.
            holder.txtCover.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * The fields are filled by x.view().inject using the ids of item_elcontract_image.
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

}
