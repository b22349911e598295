/*
 * Lets the user edit an existing approval request and post the changes as an update to that
 * record. The form is prefilled from a parcelable in the launching intent; the user can change the
 * start and end times, reason, note, images and file attachments. Images and non-image attachments
 * live in two separate lists (sk_pic and fileTypeBeans) that share a combined cap of five, checked
 * before any picker opens. Images upload one at a time through chained callbacks, while a document
 * uploads alone after the system file chooser returns. Approval nodes are fetched once during init
 * and listed read-only. On submit, checkInput copies the form text and both lists' server URLs
 * into the request bean, and saveData then posts it under the record's id.
 */
package com.melmerio.agent.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.ApprovalBean1;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommonNode;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.EditApprocalBean;
import com.melmerio.agent.entity.UpLoadSurveyImageResult;
import com.melmerio.agent.entity.UploadIntrustImageResult;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.DateTimePickerOtherDialog1;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Acts as its own click listener for the two time rows and the submit button; the attachment
 * button and the grid cells use their own anonymous listeners.
 */
public class EditApprovalOther1Activity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.line_start_time)
    LinearLayout lineStartTime;
    @ViewInject(R.id.start_time)
    private TextView txtStartTime;

    @ViewInject(R.id.line_end_time)
    LinearLayout lineEndTime;
    @ViewInject(R.id.end_time)
    private TextView txtEndTime;
    @ViewInject(R.id.excuse)
    private EditText reason;
    @ViewInject(R.id.grid_table_photo)
    private NoScrollGridView mTablePhotoGrid;

    @ViewInject(R.id.note)
    private EditText note;

    @ViewInject(R.id.submit)
    private TextView submit;
    private DateTimePickerOtherDialog1 dateTimePickerDialog;
    private DateTimePickerOtherDialog1 dateTimePickerDialog1;
    private AttendanceRequest approvalRequest;
    private CommonRequest commonRequest;
    private ApprovalBean1 approvalBean;
    /**
     * Images shown in the grid; each entry holds a server URL, taken either from the record being
     * edited or from a finished upload, and these URLs are what submit sends.
     */
    public List<UploadIntrustImageResult.Image> sk_pic = new ArrayList<>();
    /**
     * Cap shared by images and attachments: the add checks compare sk_pic plus fileTypeBeans
     * against 5, and pickers are given 5 minus both counts, e.g. 2 images and 1 file leave 2
     * slots.
     */
    private int MAX_TABLE_PHOTO_NUM = 5; // 默认最大上传5张
    /**
     * Local paths queued for the current image upload run; uploadImage walks it by index.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    private String userId;
    private IntrustPhotoGridAdapter mTableGridAdapter;
    private String startType;
    private String endType;
    private float days;
    /**
     * Approval setting id from the "other" extra; used both to load the approval nodes and as
     * approve_setting_id when saving.
     */
    private String datasother;
    private EditApprocalBean editApprocalBean;
    /**
     * Approval nodes from the server; the response replaces this list, and the node adapter's
     * getView reads this outer field directly.
     */
    private List<CommonNode.DataBean> datas = new ArrayList<>();
    /**
     * Scratch list rebuilt on every checkInput call: attachment URLs first, then image URLs.
     */
    private List<String> picDatas = new ArrayList<>();
    private ListAdapter1 listAdapter1;
    @ViewInject(R.id.person_approval)
    NoScrollListView person_approval;
    @ViewInject(R.id.fujianlist)
    NoScrollListView fujianlist;

    private WenjianAdapter1 wenjianAdapter;
    /**
     * Camera (3) and gallery (5) results come back to onActivityResult; 101 to 103 come back to
     * onRequestPermissionsResult. The file chooser uses the literal code 66.
     */
    private static final int PHOTO_CAMARE = 3;
    private static final int IMAGE_SELECTOR = 5;
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    private static final int BAIDU_READ_P1 = 103;
    private int FujinNum = 0;
    @ViewInject(R.id.addfujian)
    ImageView addfujian;
    /**
     * Non-image attachments shown in the file list; seeded from the record's files whose is_image
     * is false and extended by uploadWenjian.
     */
    private List<EditApprocalBean.FileTypeBean> fileTypeBeans = new ArrayList<>();
    private int MAX_ATTACHMENT_COUNT = 10;
    private ArrayList<Uri> photoPaths = new ArrayList<>();
    private ArrayList<Uri> docPaths = new ArrayList<>();
    private String mCameraPicPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_other1);
    }

    @Override
    public void init() {
        // All extras are read before initData, because initData dereferences editApprocalBean and
        // needs datasother for the node request.
        super.init();
        approvalRequest = new AttendanceRequest(mContext);
        // The launching intent must carry extras; "other", "title" and the "data" parcelable are
        // all read from them.
        datasother = getIntent().getExtras().getString("other");
        String other = getIntent().getExtras().getString("title");
        setTitleText(other);
        editApprocalBean = getIntent().getExtras().getParcelable("data");
        LogUtil.i("devlog", "eit=" + new Gson().toJson(editApprocalBean));
        // User id is stored as an int in preferences (default 0) and turned into a string for the
        // image upload call.
        userId = PreferenceUtils.readIntConfig("userid", mContext, 0) + "";
        commonRequest = new CommonRequest(mContext);
        // The grid adapter is attached before initData fills sk_pic, so the notify call there
        // redraws it.
        mTableGridAdapter = new IntrustPhotoGridAdapter();
        mTablePhotoGrid.setAdapter(mTableGridAdapter);
        approvalBean = new ApprovalBean1();
        initData();
    }

    private void initData() {
        // Prefills the form from the record. Submit reads this label text, not startTime or
        // endTime, so times the user never touches are sent back unchanged.
        txtStartTime.setText(editApprocalBean.start_at);
        txtEndTime.setText(editApprocalBean.end_at);
        reason.setText(editApprocalBean.reason);
        note.setText(editApprocalBean.remark);
        // Existing server image URLs become grid entries without being uploaded again.
        for (String pic : editApprocalBean.pics
        ) {
            UploadIntrustImageResult.Image image = new UploadIntrustImageResult.Image();
            image.img_url = pic;
            sk_pic.add(image);
        }
        mTableGridAdapter.notifyDataSetChanged();
        for (EditApprocalBean.FileTypeBean fileType : editApprocalBean.files
        ) {
            if (!fileType.is_image)
                fileTypeBeans.add(fileType);
        }
        wenjianAdapter = new WenjianAdapter1(this, fileTypeBeans);
        fujianlist.setAdapter(wenjianAdapter);
        showProgressDialog();
        // Loads the approval nodes for this setting; the progress dialog stays up until either
        // callback runs.
        approvalRequest.getCommonNode(datasother, CommonNode.class, new OkHttpCallback<CommonNode>() {

            @Override
            public void onResponse(HttpResponse<CommonNode> result) throws IOException {
                hideProgressDialog();
                // Only HTTP 200 replaces datas; on any other code the list stays empty and no
                // adapter is set.
                if (result.response.code() == 200) {
                    datas = result.result.getData();
                    // The adapter is built once and reused; its getView reads the outer datas
                    // field rather than the list handed to the constructor.
                    if (listAdapter1 == null) {
                        listAdapter1 = new ListAdapter1(EditApprovalOther1Activity.this, datas);
                    }
                    person_approval.setAdapter(listAdapter1);
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
                System.out.println("===========");
            }
        });
    }

    /**
     * Opens the system file chooser. Before Android 13 it first checks storage read and write
     * permissions; from 13 on it checks READ_MEDIA_IMAGES. If permission is missing, the request
     * goes out under BAIDU_READ_P, and the chooser is opened later from
     * onRequestPermissionsResult.
     */
    public void showP() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                // 应用没有读写SD卡权限，通过Android6.0动态获取读写权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, BAIDU_READ_P);
            } else {
                // 应用已获得读写SD卡权限
                requestPermission();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"),
                        66);

            }
        } else {
            // From Android 13 the storage permissions are split by media type, so only the
            // image-read permission is checked.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                // 应用没有读取图片权限，动态获取
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}, BAIDU_READ_P);
            } else {
                // 应用已获得读取图片权限
                requestPermission();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"),
                        66);

            }
        }

    }

    /**
     * ActivityCompat.requestPermissions方法的回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("devlog", "requestcode=" + requestCode);
        // Dispatches on the request code. Each branch checks only the first grant result, so for
        // the two-permission storage request only the write permission decides.
        switch (requestCode) {
            case BAIDU_READ_CAMERA:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Camera capture needs mounted external storage to hold its output file.
                    String sdStatus = Environment.getExternalStorageState();
                    if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {  //检测sd是否可用
                        AlertToast("SD卡不可用");
                        return;
                    }
                    // The cache directory is created first; if mkdirs fails, the capture is
                    // dropped without a message.
                    String name = CommonParameter.BASE_IMAGE_CACHE;
                    File file = new File(name);
                    if (!file.exists()) {
                        if (!file.mkdirs()) {
                            return;
                        }
                    }
                    // Output file is named by the current milliseconds, e.g. BASE_IMAGE_CACHE +
                    // "12345.jpg"; the camera branch of onActivityResult checks this same path.
                    camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to a content URI from the app's FileProvider, whose
                    // authority is the package name plus ".fileprovider".
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent, PHOTO_CAMARE);
                }
                break;
            case BAIDU_READ_P:
                // Granting storage access resumes the file pick that showP could not start.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 应用已获得读写SD卡权限
                    requestPermission();
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);

                    startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"),
                            66);
                }

                break;
            case BAIDU_READ_P1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The gallery picker may return at most the remaining slots, counted across
                    // both lists.
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    intent.putExtra("max_select_count", MAX_TABLE_PHOTO_NUM - sk_pic.size() - fileTypeBeans.size());
                    startActivityForResult(intent, IMAGE_SELECTOR);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        lineStartTime.setOnClickListener(this);
        lineEndTime.setOnClickListener(this);
        submit.setOnClickListener(this);
        addfujian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Combined cap check before the file chooser, e.g. 3 images plus 2 files equal 5,
                // which blocks another add.
                if ((sk_pic.size() + fileTypeBeans.size()) >= 5) {
                    AlertToast("图片和附件不能超过5个");
                    return;
                }
                showP();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_start_time:
                showTimePicker(lineStartTime);
                break;
            case R.id.line_end_time:
                showTimePicker(lineEndTime);
                break;
            case R.id.submit:
                // checkInput also fills approvalBean as a side effect, so it must run before
                // saveData; saving happens only when it returns true.
                if (checkInput()) {
                    saveData();

                }
                break;

        }

    }

    /**
     * Posts the filled bean as an update of the edited record's id. Success needs HTTP 200 and a
     * body code of 1000, after which the screen closes; the server message is toasted on any 200
     * reply, whatever its code.
     */
    private void saveData() {
        showProgressDialog();
        // The setting id is set here rather than in checkInput.
        approvalBean.approve_setting_id = datasother;
        approvalRequest.postCommonUpdate(editApprocalBean.id, approvalBean, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> result) throws IOException {
                hideProgressDialog();
                if (result.response.code() == 200) {
                    AlertToast(result.result.message);
                    if (result.result.code == 1000) {
                        finish();
                        setResult(RESULT_CANCELED);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
                System.out.println("===========");
            }
        });

    }

    /**
     * Copies the trimmed form text into approvalBean and rebuilds its file list before validating,
     * so the bean changes even when validation fails. The only check that can fail is an empty
     * reason.
     */
    private boolean checkInput() {
        String startTime = txtStartTime.getText().toString().trim();
        String endTime = txtEndTime.getText().toString().trim();
        String excuse = reason.getText().toString().trim();
        String noteTxt = note.getText().toString().trim();
        picDatas.clear();
        // Attachments go first and images second, so the files list sent has document URLs before
        // image URLs.
        for (int i = 0; i < fileTypeBeans.size(); i++) {
            picDatas.add(fileTypeBeans.get(i).url);
        }
        for (UploadIntrustImageResult.Image image : sk_pic
        ) {
            picDatas.add(image.img_url);
        }
        approvalBean.started_at = startTime;
        approvalBean.ended_at = endTime;
        approvalBean.reason = excuse;
        approvalBean.note = noteTxt;
        // 每次提交前重新生成附件列表，避免重复累加
        if (approvalBean.files != null)
            approvalBean.files.clear();
        // When both lists are empty, the cleared files list stays empty.
        if (picDatas.size() > 0)
            approvalBean.files.addAll(picDatas);
        if (TextUtils.isEmpty(approvalBean.reason)) {
            AlertToast("请输入事由");
            return false;
        }
        return true;

    }

    /**
     * Last dates chosen in a picker on this screen. Both start null, so the ordering check applies
     * only after both pickers have been used, never against the prefilled text.
     */
    private Date startTime, endTime;

    /**
     * Shows a full date-time picker spanning 70 years back to 10 years ahead, starting at the
     * current time. The id of the clicked row decides which field the choice updates.
     */
    private void showTimePicker(View v) {
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.add(Calendar.YEAR, -70);
        Calendar calendarMax = Calendar.getInstance();
        calendarMax.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        switch (v.getId()) {
                            case R.id.line_start_time:
                                // Formatting to minutes and parsing back drops seconds and
                                // milliseconds, e.g. 09:30:45.123 becomes 09:30.
                                String text = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millseconds));
                                startTime = DateUtil.stringtoDate(text, "yyyy-MM-dd HH:mm");
                                // A start later than the stored end is rejected with a toast; the
                                // field already holds the new date while the label keeps the old
                                // text.
                                if (startTime != null && endTime != null && isTime()) {
                                    AlertToast("开始时间要小于结束时间");
                                    return;
                                }
                                txtStartTime.setText(DateUtil.dateToString(startTime, "yyyy-MM-dd HH:mm"));
                                break;
                            case R.id.line_end_time:
                                String text1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millseconds));
                                endTime = DateUtil.stringtoDate(text1, "yyyy-MM-dd HH:mm");
                                // Same check for the end; equal times pass, because isTime needs
                                // the start to be strictly later.
                                if (startTime != null && endTime != null && isTime()) {
                                    AlertToast("结束时间要大于开始时间");
                                    return;
                                }
                                txtEndTime.setText(DateUtil.dateToString(endTime, "yyyy-MM-dd HH:mm"));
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
                .setMinMillseconds(calendarMin.getTimeInMillis())
                .setMaxMillseconds(calendarMax.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.app_theme_color))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build()
                .show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Start-time picker built on the wheel dialog; it sets startTime from the chosen Date and
     * applies the same ordering check before updating the label.
     */
    private void showStartTime() {
        dateTimePickerDialog = new DateTimePickerOtherDialog1(mContext);
        dateTimePickerDialog.setTitle("开始时间");
        dateTimePickerDialog.show();
        dateTimePickerDialog.setSelectListener(new DateTimePickerOtherDialog1.OnSelectListener() {
            @Override
            public void onSelect(Date date) {
                {
                    startTime = date;
                    if (startTime != null && endTime != null && isTime()) {
                        AlertToast("开始时间要小于结束时间");
                        return;
                    }
                    txtStartTime.setText(DateUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                }

            }
        });
    }

    /**
     * Local path of the file being uploaded; the upload callback also reads it to build the
     * attachment's title and extension.
     */
    private String path;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {

            // Gallery result: the selected paths replace the upload queue, which starts at index
            // 0; an empty selection only shows a toast.
            case IMAGE_SELECTOR:
                if (intent != null) {
                    ArrayList<String> listStr = intent.getStringArrayListExtra("select_result");
                    if (listStr != null && listStr.size() > 0) {
                        mTableImgPaths = listStr;
                        uploadImage(0);
                    } else {
                        AlertToast("请选择图片");
                    }

                }
                break;
            case PHOTO_CAMARE:
                // This branch does not check resultCode; whether the output file exists decides if
                // an upload starts.
                if (new File(camerePath1).exists()) {
                    // The queue is cleared so only the new photo is uploaded.
                    mTableImgPaths.clear();
                    mTableImgPaths.add(camerePath1);
                    uploadImage(0);
                }
                break;
            case 66:
                if (resultCode == RESULT_OK) {
                    Uri uri = intent.getData();
                    Toast.makeText(EditApprovalOther1Activity.this, uri.getPath(), Toast.LENGTH_SHORT).show();
                    if ("file".equalsIgnoreCase(uri.getScheme())) {
                        path = uri.getPath();
                        uploadWenjian();
                        return;
                    }
                    path = FileUtil.getPath(EditApprovalOther1Activity.this, uri);
                    uploadWenjian();
                }
                break;

        }
    }

    /**
     * Uploads the single file at path. If the reply carries at least one entry, it adds a
     * non-image attachment with the first entry's URL, the full local path as title, and the text
     * after the last dot as extension, e.g. /x/report.pdf gives pdf.
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> d = new ArrayList<>();
        d.add(path);
        commonRequest.uploadWenjian(d, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<DataEntity> result) throws IOException {
                hideProgressDialog();
                if (result.response.code() == 200) {
                    if (result.result != null) {
                        if (result.result.data != null && result.result.data.size() > 0) {
                            EditApprocalBean.FileTypeBean img = new EditApprocalBean.FileTypeBean();
                            img.is_image = false;
                            // With no dot in the path, lastIndexOf returns -1, so the extension
                            // becomes the whole path.
                            img.ext = path.substring(path.lastIndexOf(".") + 1, path.length());
                            img.title = path;

                            img.url = result.result.data.get(0).url;
                            fileTypeBeans.add(img);
                            wenjianAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Grid of uploaded images plus one trailing add cell; the add cell disappears once sk_pic
     * reaches MAX_TABLE_PHOTO_NUM.
     */
    class IntrustPhotoGridAdapter extends BaseAdapter {
        public IntrustPhotoGridAdapter() {
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            // Example: 3 images give 4 cells, the last being the add cell; 5 images give exactly 5
            // cells and no add cell.
            if (sk_pic.size() >= MAX_TABLE_PHOTO_NUM)
                return MAX_TABLE_PHOTO_NUM;
            return sk_pic.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The add cell's position has no backing image, so it returns null.
            if (position > sk_pic.size() - 1) {
                return null;
            }
            return sk_pic.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is never reused, so each cell
            // binds its listeners fresh.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid, null);
            x.view().inject(holder, convertView);

            // The position equal to the list size is the add cell, which exists only while the
            // count is below the cap.
            if (position == sk_pic.size()) {
                // 加号
                holder.imgPhoto.setEnabled(true);
                holder.imgPhoto.setImageResource(R.mipmap.upload);
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Same combined cap as the attachment button.
                        if ((sk_pic.size() + fileTypeBeans.size()) >= 5) {
                            AlertToast("图片和附件不能超过5个");
                            return;
                        }
                        // Passes the camera and gallery request codes, the camera and storage
                        // permission codes, and the number of free slots left across both lists.
                        showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, MAX_TABLE_PHOTO_NUM - sk_pic.size() - fileTypeBeans.size());

                    }
                });
                convertView.setTag(holder);
            } else {
                // 图片加载
                holder.imgPhoto.setEnabled(false);
                final UploadIntrustImageResult.Image intrustImage = sk_pic.get(position);
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(intrustImage.img_url)).error(R.mipmap.icon_placeholder).into(holder.imgPhoto);
                holder.imgDelete.setVisibility(View.VISIBLE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                        // Hands the whole image list and the tapped index to the preview screen.
                        intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) sk_pic);
                        intent.putExtra("position", position);
                        intent.putExtra("from", 9);
                        startActivity(intent);
                    }
                });
            }
            // The delete listener is also set on the add cell, where the delete icon is hidden. It
            // removes by the bound position, then redraws the grid.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    sk_pic.remove(position);
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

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
     * Uploads mTableImgPaths one at a time. Each callback, on success or failure, either starts
     * the next index or, after the last one, shows a toast and hides the dialog. Each successful
     * reply appends the first returned name and URL to sk_pic. Example: 3 paths run indices 0, 1
     * and 2, and finish when time + 1 equals 3.
     */
    private void uploadImage(final int time) {
        // The dialog is shown again for each index and hidden only after the last path.
        showProgressDialog("图片上传中...");
        commonRequest.uploadIntrustImage(userId, new File(mTableImgPaths.get(time)), UpLoadSurveyImageResult.class,
                new OkHttpCallback<UpLoadSurveyImageResult>() {
                    @Override
                    public void onResponse(HttpResponse<UpLoadSurveyImageResult> result) {
                        if (result.response.code() == 200) {
                            if (result.result.data != null && result.result.data.size() > 0) {
                                UploadIntrustImageResult.Image uploadIntrustImageResult = new UploadIntrustImageResult.Image();
                                uploadIntrustImageResult.img_name = result.result.data.get(0).name;
                                uploadIntrustImageResult.img_url = result.result.data.get(0).url;

                                sk_pic.add(uploadIntrustImageResult);
                                mTableGridAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Images are numbered from 1 in the toast, so index 0 reports image 1.
                            AlertToast("第" + (time + 1) + "张上传失败");
                        }
                        if (time + 1 == mTableImgPaths.size()) {
                            AlertToast("上传图片完毕");
                            hideProgressDialog();
                        } else {
                            uploadImage(time + 1);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException exception) {
                        AlertToast("第" + (time + 1) + "张上传失败");
                        if (time + 1 == mTableImgPaths.size()) {
                            AlertToast("上传图片完毕");
                            hideProgressDialog();
                        } else {
                            uploadImage(time + 1);
                        }
                    }
                });

    }

    /**
     * Returns true only when startTime is strictly after endTime, compared at minute precision
     * through format and parse; a parse error yields false. Both dates must be non-null before
     * calling.
     */
    private boolean isTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String stime1 = format.format(startTime);
        String etime = format.format(endTime);
        // 设置要比较的两个时间
        Date now = null;
        Date date = null;
        try {
            now = format.parse(stime1);
            date = format.parse(etime);
            /** 比较大小 */
            long l = now.getTime();
            long ll = date.getTime();
            if (l > ll) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows each approval node as one row of its operator names joined by "|", e.g. [A, B, C]
     * gives A|B|C.
     */
    class ListAdapter1 extends BaseListAdapter<CommonNode.DataBean> {

        public ListAdapter1(Context mContext, List<CommonNode.DataBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(int position) {

        }

        /**
         * A single holder field is shared across calls and reassigned in each getView.
         */
        ViewHolder viewHolder;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_person_approval, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Reads the outer datas field by position.
            List<String> operators = datas.get(position).getOperators();
            String name = "";
            for (int i = 0; i < operators.size(); i++) {
                name += operators.get(i);
                if (i < operators.size() - 1) {
                    name += "|";
                }
            }
            viewHolder.tv_name.setText(name);

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.tv_name)
            private TextView tv_name;
        }
    }

    /**
     * 附件
     */
    class WenjianAdapter1 extends BaseListAdapter<EditApprocalBean.FileTypeBean> {

        public WenjianAdapter1(Context mContext, List<EditApprocalBean.FileTypeBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(int position) {

        }

        ViewHolder viewHolder;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_file, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            EditApprocalBean.FileTypeBean bean = mDatas.get(position);
            // The icon is chosen by an exact, case-sensitive extension match; anything else,
            // including "PDF" in upper case, gets the generic document icon.
            String extTxt = bean.ext;
            if (TextUtils.equals(extTxt, "doc")) {
                Glide.with(EditApprovalOther1Activity.this).load(R.mipmap.doc).into(viewHolder.image);
            } else if (TextUtils.equals(extTxt, "docx")) {
                Glide.with(EditApprovalOther1Activity.this).load(R.mipmap.docx).into(viewHolder.image);
            } else if (TextUtils.equals(extTxt, "pdf")) {
                Glide.with(EditApprovalOther1Activity.this).load(R.mipmap.pdf).into(viewHolder.image);
            } else if (TextUtils.equals(extTxt, "ppt")) {
                Glide.with(EditApprovalOther1Activity.this).load(R.mipmap.ppt).into(viewHolder.image);
            } else if (TextUtils.equals(extTxt, "rar")) {
                Glide.with(EditApprovalOther1Activity.this).load(R.mipmap.rar).into(viewHolder.image);
            } else if (TextUtils.equals(extTxt, "txt")) {
                Glide.with(EditApprovalOther1Activity.this).load(R.mipmap.txt).into(viewHolder.image);
            } else if (TextUtils.equals(extTxt, "xls")) {
                Glide.with(EditApprovalOther1Activity.this).load(R.mipmap.xls).into(viewHolder.image);
            } else if (TextUtils.equals(extTxt, "xlsx")) {
                Glide.with(EditApprovalOther1Activity.this).load(R.mipmap.xlsx).into(viewHolder.image);
            } else if (TextUtils.equals(extTxt, "zip")) {
                Glide.with(EditApprovalOther1Activity.this).load(R.mipmap.zip).into(viewHolder.image);
            } else {
                Glide.with(EditApprovalOther1Activity.this).load(R.mipmap.wendang).into(viewHolder.image);
            }
            // Shows the title after its last slash, e.g. /sdcard/a/report.pdf shows report.pdf; a
            // title of exactly 图片 shows the extension instead.
            if (!"图片".equals(bean.title)) {
                String name = bean.title.substring(bean.title.lastIndexOf("/") + 1, bean.title.length());
                viewHolder.name.setText(name);
            } else {
                LogUtil.i("devlog", "ext=" + bean.ext);
                viewHolder.name.setText(bean.ext);
            }


            viewHolder.delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes by the position captured when the row was bound, then redraws.
                    fileTypeBeans.remove(position);
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            ImageView image;
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.delete)
            TextView delete;
        }
    }

    /**
     * Lists operator strings under one shared name; each row shows the name, its operator, and the
     * name's first character as icon text.
     */
    class ListItemAdapter1 extends BaseAdapter {

        List<String> data;
        String name;

        public ListItemAdapter1(String name, List<String> data) {
            this.data = data;
            this.name = name;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        ViewHolder viewHolder;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.approval_person, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.name.setText(name);
            viewHolder.poerator.setText(data.get(position));
            // The name must be non-empty, since the icon takes its first character.
            viewHolder.tv_icon.setText(name.substring(0, 1));

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.name)
            private TextView name;
            @ViewInject(R.id.poerator)
            private TextView poerator;
            @ViewInject(R.id.tv_icon)
            private TextView tv_icon;
        }
    }

}
