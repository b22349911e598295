/*
 * Screen for recording a follow-up against either a property listing or a client, chosen by the
 * "from" value in the launching bundle. initType reads that bundle, init and registerEvents wire
 * the views, and commit validates the note and then posts the shared AddFollow object through
 * TrackRequest with the location and any uploaded photos; on success goToActivity opens the track
 * record list. Photos come from the camera or a picker, go to the server through uploadImage into
 * sk_pic, and are shown by TablePhotoGridAdapter with a trailing add tile. In one house case a
 * grid of quick error types opens an error report screen, and a positive result from it triggers
 * commit1, an automatic submission with a generated description.
 */
package com.melmerio.agent.activity.genjin;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.baocuo.ReportErrorHouseActivity1;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.databinding.ActivityCommonfollow1Binding;
import com.melmerio.agent.entity.AddFollow;
import com.melmerio.agent.entity.AddSurveyFollow2;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ErrorTypeEntity;
import com.melmerio.agent.entity.GjEntity;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.SlideBackLayout;
import com.melmerio.agent.widget.wheel.DateTimePickerOtherDialog1;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements View.OnClickListener so that onClick can handle both the back arrow and the submit
 * button in one switch.
 */
public class CommonTrackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created once in init and reused by commit and commit1, so fields set on an earlier attempt,
     * such as reminder_time or original_trace_id, stay set on later attempts unless they are
     * overwritten.
     */
    AddFollow addFollow;
    /**
     * Filled from the launching bundle in initType; houseID and clientID are set only for the
     * matching "from" value, so the other one stays null.
     */
    private String traceid, type, typeName, price, lowprice, leaseprice, lowleaseprice, postTime, clientID, houseID,
            from, source_owner_id, index;
    /**
     * Server-side images already uploaded; the grid draws them and both submit paths copy them
     * into addFollow.link.
     */
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();
    private String filepath;
    private DateTimePickerOtherDialog1 dateTimePickerDialog;
    /**
     * Integer.MAX_VALUE leaves the grid with no practical cap, so the add tile is always shown.
     */
    private static final int MAX_TABLE_PHOTO_NUM = Integer.MAX_VALUE;
    /**
     * Serves as the picker's request code and also as the max_select_count passed to
     * SelectPhotoActivity, so the picker is limited to 5.
     */
    private static final int IMAGE_SELECTOR = 5;
    private TablePhotoGridAdapter mTableGridAdapter;
    /**
     * Local file paths waiting for upload; each camera or picker result replaces this list before
     * uploadImage sends it.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    private CommonRequest commonRequest;
    /**
     * Permission request codes handled by onRequestPermissionsResult: 100 for location, 101 for
     * camera capture and 102 for the photo picker.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    /**
     * Same value as the literal case 3 in onActivityResult, which handles the camera return.
     */
    private static final int PHOTO_CAMARE = 3;
    private static final int num = 5;
    /**
     * Second-precision timestamps for the shown follow time and for finished_at; the reminder time
     * uses minute precision instead.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private ActivityCommonfollow1Binding binding;
    private String selname;
    private HouseRequest houseRequest;
    /**
     * Read only for a client follow-up that carries a traceid, and sent as if_new together with
     * original_trace_id.
     */
    private boolean ifnew;
    /**
     * Stays null until getQuickErrorTypes gets a 200 response, because the error-type grid has no
     * adapter before then.
     */
    private ObjectSingleListAdapter1 typeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before bindingData runs because every other method reaches its views
        // through it.
        binding = ActivityCommonfollow1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The no-argument Handler posts to the current thread's looper, so showL runs on the UI
        // thread 200 ms after the window is attached.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showL();
            }
        }, 200);
    }

    TrackRequest trackRequest;

    @Override
    public void init() {
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        if (title != null) {
            title.setText("录入跟进");
        }
        // Must run first, because type, from and index, which are read further down in init, are
        // only set here.
        initType();
        addFollow = new AddFollow();
        // Shows the time the screen opened; the value actually submitted is taken again at submit
        // time.
        binding.followtime.setText(sdf2.format(new Date()));
        houseRequest = new HouseRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        if (title != null) {
            title.requestFocus();
        }
        // Swipe-back is not bound when type is "CKDH", whatever index holds.
        if (!"CKDH".equals(type)) {
            SlideBackLayout slideBackLayout = new SlideBackLayout(mContext);
            slideBackLayout.bind();
        }
        // The quick error grid is shown and loaded only when all three conditions hold; this is
        // the same case in which onBackPressed blocks leaving.
        if ("CKDH".equals(type)
                && !TextUtils.isEmpty(index)
                && "house".equals(from)) {
            binding.linebc.setVisibility(View.VISIBLE);
            getQuickErrorTypes();
        } else
            binding.linebc.setVisibility(View.GONE);
        binding.llFujian.setVisibility(View.VISIBLE);
        binding.gridView.setVisibility(View.VISIBLE);

        mTableGridAdapter = new TablePhotoGridAdapter();
        binding.gridView.setAdapter(mTableGridAdapter);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Tapping an error type opens the error report screen with request code 16;
        // onActivityResult submits automatically through commit1 when that screen returns 1.
        binding.gvbaocuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Entries whose alias is "true" are refused with a toast instead of opening the
                // report screen.
                if ("true".equals(typeAdapter.getItem(i).alias)) {
                    AlertToast("暂无法操作");
                } else {
                    selname = typeAdapter.getItem(i).name;
                    Intent intent = new Intent(CommonTrackActivity.this, ReportErrorHouseActivity1.class);
                    // houseID must hold an integer string here, or Integer.parseInt throws
                    // NumberFormatException.
                    intent.putExtra("id", Integer.parseInt(houseID));
                    intent.putExtra("uuid", binding.customid.getText().toString().trim());
                    intent.putExtra("btype", selname);
                    // The four price extras are passed only for this one error label.
                    if ("修改价格".equals(selname)) {
                        intent.putExtra("price", price);
                        intent.putExtra("lprice", lowprice);
                        intent.putExtra("leaseprice", leaseprice);
                        intent.putExtra("lleaseprice", lowleaseprice);
                    }
                    startActivityForResult(intent, 16);
                }
            }
        });
        binding.submit.setOnClickListener(this);
        back.setOnClickListener(this);
        // Keeps the counter beside the note in step with its length; the count uses the untrimmed
        // text, so "ab  " shows 4/100.
        binding.note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.gjnum.setText(editable.length() + "/100");
                } else {
                    binding.gjnum.setText("0/100");
                }
            }
        });
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the shown house or client number, trimmed, to the clipboard.
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", binding.customid.getText().toString().trim());
                mClipboardManager.setPrimaryClip(mClipData);
                AlertToast("复制成功");
            }
        });
        binding.lineremindtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTime();
            }
        });
        // Opens the common-phrase picker with a category that matches the record kind; the phrase
        // returned on request 66 replaces the note text.
        binding.cygj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommonTrackActivity.this, CygjActivity.class);
                if ("house".equals(from)) {
                    intent.putExtra("category", "sources");
                } else {
                    intent.putExtra("category", "clients");
                }
                // Only type "PK" gets the first label; every other type gets the second.
                if ("PK".equals(type)) {
                    intent.putExtra("type", "录入带看");
                } else {
                    intent.putExtra("type", "创建跟进");
                }
                startActivityForResult(intent, 66);
            }
        });
    }

    public void getQuickErrorTypes() {
        // Builds one BaseObject per returned entry, with id 0, from its key and disabled values;
        // on a non-200 status or a failure nothing is set, so the grid stays empty.
        houseRequest.getQuickErrorTypes(houseID, ErrorTypeEntity.class, new OkHttpCallback<ErrorTypeEntity>() {
            @Override
            public void onResponse(HttpResponse<ErrorTypeEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    List<BaseObject> list = new ArrayList<BaseObject>();
                    for (ErrorTypeEntity.Data data : response.result.data) {
                        list.add(new BaseObject(0, data.key, data.disabled));
                    }
                    typeAdapter = new ObjectSingleListAdapter1(mContext, list);
                    binding.gvbaocuo.setAdapter(typeAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    public void showL() {
        // Location is read only when both coarse and fine permissions are already granted;
        // otherwise an explanation is shown through TsOperate and both are requested under code
        // 100.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                getTxLocation();
            } catch (Exception exception) {
                // Exceptions from getTxLocation are only printed, so the screen still works
                // without a location and commit sends whatever myTxLocation holds.
                exception.printStackTrace();
            }
        } else {
            TsOperate("获取位置信息", "获取位置坐标信息，方便员工进行精准跟进");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    BAIDU_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case first dismisses the explanation window, then proceeds only if the first grant
        // result is PERMISSION_GRANTED; an empty result array, as after a cancelled request, does
        // nothing.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE: {
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        getTxLocation();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            break;
            case BAIDU_READ_CAMERA: {
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The photo goes to external storage, so capture is refused with a toast when
                    // that storage is not mounted.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        String files = CommonParameter.BASE_IMAGE_CACHE;
                        File file = new File(files);
                        if (!file.exists()) {
                            // If the cache directory can't be created, this break leaves the
                            // switch and no camera is started, with no message.
                            if (!file.mkdirs()) {
                                break;
                            }
                        }
                        // The name is the current time in milliseconds plus ".jpg", so each
                        // capture gets a new file, and the path is kept so the camera result can
                        // find it.
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The authority is the package name plus ".fileprovider" and must match a
                        // provider declared for the app; the two grant flags let the camera app
                        // write to that content URI.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(intent, PHOTO_CAMARE);
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
            }
            break;
            case BAIDU_READ_P: {
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The picker returns its paths under "select_result" to onActivityResult with
                    // request code IMAGE_SELECTOR.
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    intent.putExtra("max_select_count", IMAGE_SELECTOR);
                    startActivityForResult(intent, IMAGE_SELECTOR);
                }
            }
            break;
        }
    }

    private void showTime() {
        // The listener is attached after show(); a selection fills both the visible field and
        // addFollow, with minute precision.
        dateTimePickerDialog = new DateTimePickerOtherDialog1(mContext);
        dateTimePickerDialog.setTitle("请选择");
        dateTimePickerDialog.show();
        dateTimePickerDialog.setWarnTxtVisible(true);
        dateTimePickerDialog.setSelectListener(new DateTimePickerOtherDialog1.OnSelectListener() {
            @Override
            public void onSelect(Date date) {
                binding.remindtime.setText(DateUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                // is_date is set only here, so a follow-up without a chosen reminder leaves it at
                // whatever AddFollow defaults to.
                addFollow.is_date = true;
                addFollow.reminder_time = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
            }
        });
    }

    private void initType() {
        // The launching intent must carry a Bundle under "bundle"; getBundleExtra returns null
        // otherwise, and the first getString call then throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        traceid = bundle.getString("traceid");
        type = bundle.getString("type");
        typeName = bundle.getString("name");
        index = bundle.getString("index");
        // "from" defaults to an empty string, so the comparisons with "house" and "client" never
        // see null; any other value leaves both IDs and the labels unset.
        from = bundle.getString("from", "");
        price = bundle.getString("price");
        lowprice = bundle.getString("lprice");
        leaseprice = bundle.getString("leaseprice");
        lowleaseprice = bundle.getString("lleaseprice");
        source_owner_id = bundle.getString("source_owner_id");
        // The two branches differ only in which ID and number keys they read and in the label
        // texts.
        if ("house".equals(from)) {
            houseID = bundle.getString("houseId");
            binding.tips1.setText("房源名称");
            binding.name.setText(bundle.getString("name1"));
            binding.tips.setText("房源编号");
            binding.customid.setText(bundle.getString("houseUuid"));
        } else if ("client".equals(from)) {
            clientID = bundle.getString("clientId");
            binding.tips1.setText("客户姓名");
            binding.name.setText(bundle.getString("name1"));
            binding.tips.setText("客户编号");
            binding.customid.setText(bundle.getString("clientUuid"));
            if (!TextUtils.isEmpty(traceid)) {
                ifnew = bundle.getBoolean("ifnew");
            }
        }
        binding.followtype.setText(typeName);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                commit();
                break;
        }

    }

    private void commit() {
        // Checks run in order: the number must be non-empty (untrimmed), then the trimmed note
        // must be non-empty, then at least 8 characters, so "  abc  " fails the third check with a
        // trimmed length of 3.
        if (!(binding.customid.getText().toString().length() > 0)) {
            AlertToast("编号不能为空");
            return;
        }
        if (!(binding.note.getText().toString().trim().length() > 0)) {
            AlertToast("跟进内容不能为空");
            return;
        }
        if (!(binding.note.getText().toString().trim().length() >= 8)) {
            AlertToast("跟进内容至少输入8个字");
            return;
        }
        // The progress dialog opened here is closed in both callbacks of the addFollow request.
        showProgressDialog();
        addFollow.type = type;
        // finished_at is the submit time, not the time shown in followtime when the screen opened.
        postTime = sdf2.format(new Date());
        addFollow.finished_at = postTime;
        addFollow.description = binding.note.getText().toString().trim();
        // addFollow is created once in init and reused on every attempt, so link is cleared when
        // sk_pic is empty.
        if (sk_pic.size() > 0) {
            List<AddSurveyFollow2.Pic> list = new ArrayList<>();
            for (int i = 0; i < sk_pic.size(); i++) {
                AddSurveyFollow2.Pic pic = new AddSurveyFollow2.Pic();
                pic.url = sk_pic.get(i).url;
                pic.name = sk_pic.get(i).name;
                list.add(pic);
            }
            addFollow.link = list;
        } else {
            addFollow.link = null;
        }
        // The record is attached to the house or the client, and the other side's ID, which may be
        // null, goes in the inviterable fields.
        if ("house".equals(from)) {
            addFollow.trackable_type = "sources";
            addFollow.trackable_id = houseID;
            addFollow.inviterable_type = "clients";
            addFollow.inviterable_id = clientID;
            // source_owner_id is sent only in the case where the error grid is shown.
            if (!TextUtils.isEmpty(index) && "CKDH".equals(type)) {
                addFollow.source_owner_id = source_owner_id;
            }
        } else if ("client".equals(from)) {
            addFollow.trackable_type = "clients";
            addFollow.trackable_id = clientID;
            addFollow.inviterable_type = "sources";
            addFollow.inviterable_id = houseID;
            // A client follow-up that continues an earlier trace sends that trace's id and the
            // ifnew flag from the bundle.
            if (!TextUtils.isEmpty(traceid)) {
                addFollow.original_trace_id = traceid;
                addFollow.if_new = ifnew;
            }
        }
        trackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
            @Override
            public void onResponse(HttpResponse<GjEntity> response) {
                hideProgressDialog();
                // When OkHttpUtil.checkCode rejects the result body, the callback returns at once,
                // leaving any user message to checkCode.
                if (!OkHttpUtil.checkCode(response.result, mContext))
                    return;
                if (response.response.code() == 200) {
                    goToActivity();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("devuser", response.response.code() + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception message is shown only when it equals the network-unavailable text
                // exactly; any other failure shows the generic network_error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("devuser", e.getMessage());
            }
        });
    }

    /**
     * Runs without the note checks of commit: the description is a fixed prefix plus the error
     * label last selected in the grid, and source_owner_id is sent for every house follow-up, not
     * only when index and type match.
     */
    private void commit1() {
        showProgressDialog();
        addFollow.type = type;
        postTime = sdf2.format(new Date());
        addFollow.finished_at = postTime;
        addFollow.description = "快捷报错：" + selname;
        if ("house".equals(from)) {
            addFollow.source_owner_id = source_owner_id;
        }
        if (sk_pic.size() > 0) {
            List<AddSurveyFollow2.Pic> list = new ArrayList<>();
            for (int i = 0; i < sk_pic.size(); i++) {
                AddSurveyFollow2.Pic pic = new AddSurveyFollow2.Pic();
                pic.url = sk_pic.get(i).url;
                pic.name = sk_pic.get(i).name;
                list.add(pic);
            }
            addFollow.link = list;
        } else {
            addFollow.link = null;
        }
        if ("house".equals(from)) {
            addFollow.trackable_type = "sources";
            addFollow.trackable_id = houseID;
            addFollow.inviterable_type = "clients";
            addFollow.inviterable_id = clientID;
        } else if ("client".equals(from)) {
            addFollow.trackable_type = "clients";
            addFollow.trackable_id = clientID;
            addFollow.inviterable_type = "sources";
            addFollow.inviterable_id = houseID;
            if (!TextUtils.isEmpty(traceid)) {
                addFollow.original_trace_id = traceid;
                addFollow.if_new = ifnew;
            }
        }
        // Response handling is the same as in commit: checkCode, then goToActivity on 200,
        // otherwise the generic error toast.
        trackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
            @Override
            public void onResponse(HttpResponse<GjEntity> response) {
                hideProgressDialog();
                if (!OkHttpUtil.checkCode(response.result, mContext))
                    return;
                if (response.response.code() == 200) {
                    goToActivity();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("devuser", response.response.code() + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("devuser", e.getMessage());
            }
        });
    }

    private void goToActivity() {
        AlertToast("提交成功");
        // Result code 2 is set before finish so the caller can refresh, even though the record
        // list is opened as a new screen.
        setResult(2);
        if ("house".equals(from)) {
            Intent intent = new Intent(mContext, TrackRecordActivity1.class);
            intent.putExtra("sponsor", "sources");
            // The ID strings must parse as integers; a null or non-numeric value throws here. When
            // "from" is neither "house" nor "client", only the toast and the result are set and
            // the screen stays open.
            intent.putExtra("source_id", Integer.parseInt(houseID));
            intent.putExtra("from", 1);
            intent.putExtra("type", "");
            startActivity(intent);
            finish();
        } else if ("client".equals(from)) {
            Intent intent = new Intent(mContext, TrackRecordActivity1.class);
            intent.putExtra("sponsor", "clients");
            intent.putExtra("client_id", Integer.parseInt(clientID));
            intent.putExtra("from", 2);
            intent.putExtra("type", "");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void AlertToast(String s) {
        Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
        // 显示位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        // 显示
        toast.show();
    }

    @Override
    public void onBackPressed() {
        // In the "CKDH" case with a non-empty index, back is refused with a toast asking for a
        // follow-up, so the user has to submit to leave; the back arrow goes through here too.
        if (!"CKDH".equals(type)
                || TextUtils.isEmpty(index)) {
            super.onBackPressed();
        } else {
            AlertToast("请录入跟进");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only result code 1 from the error report screen counts as confirmed; any other
            // result leaves the form as it is.
            case 16:
                if (resultCode == 1)     // 报错页返回后直接提交
                {
                    commit1();
                }
                break;
            // Stores the returned video path; filepath is not read again in this class.
            case 666:
                if (resultCode == 1 && data != null) {
                    filepath = data.getStringExtra("video");
                }
                break;
            case 3:// 拍照返回
                // resultCode is not checked here; a cancelled capture leaves no file, so the
                // existence check is what skips it.
                if (camerePath1 != null &&
                        !camerePath1.equals("") && new File(camerePath1).exists()) {
                    if (mTableImgPaths != null) {
                        // The pending list holds only the new photo, so images already in sk_pic
                        // are not uploaded again.
                        mTableImgPaths.clear();
                        mTableImgPaths.add(camerePath1);
                    }
                    uploadImage(0);
                }
                break;
            case IMAGE_SELECTOR://图片选择器返回
                if (data != null) {
                    List<String> results = data.getStringArrayListExtra("select_result");
                    if (results != null && results.size() > 0) {
                        // The picker's list replaces the pending list; an empty or missing result
                        // shows a toast and uploads nothing.
                        mTableImgPaths = results;
                        uploadImage(0);
                    } else {
                        AlertToast("请选择图片");
                    }
                }
                break;
            case 66:
                if (resultCode == 1 && data != null) {
                    String str = data.getStringExtra("str");
                    binding.note.setText(str);
                }
                break;
        }
    }

    /**
     * Uploads every path in mTableImgPaths in one request; returned images are appended to sk_pic,
     * so earlier uploads remain, and the grid is refreshed. A non-200 status shows a toast, and a
     * transport failure only closes the dialog.
     */
    private void uploadImage(final int pos) {
        showProgressDialog("图片上传中...");
        // The request helper is created on the first upload and then reused.
        if (commonRequest == null) {
            commonRequest = new CommonRequest(mContext);
        }
        commonRequest.uploadBargainImageNoType(mTableImgPaths, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.images != null && response.result.images.size() > 0) {
                        sk_pic.addAll(response.result.images);
                        mTableGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    AlertToast("上传图片失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    PopupWindow popWindow;

    /**
     * Shows one cell per uploaded image plus a final add cell; it reads sk_pic directly and
     * depends on notifyDataSetChanged after each change to that list.
     */
    class TablePhotoGridAdapter extends BaseAdapter {
        ViewHolder viewHolder;

        public TablePhotoGridAdapter() {
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            // With two images the count is 3: positions 0 and 1 show the images and position 2 is
            // the add tile.
            if (sk_pic.size() >= MAX_TABLE_PHOTO_NUM)
                return MAX_TABLE_PHOTO_NUM;
            else
                return sk_pic.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            // The add-tile position has no backing image, so it returns null.
            if (i > sk_pic.size() - 1)
                return null;
            else
                return sk_pic.get(i);

        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh cell and ignores the recycled view, so the listeners
            // below always bind to the current index i.
            ViewHolder viewHolder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(viewHolder, view);
            // The position equal to the list size is the add tile; tapping it opens the
            // camera/picker choice window with the request and permission codes above and a count
            // of 5.
            if (i == sk_pic.size()) {
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (sk_pic.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_TABLE_PHOTO_NUM));
                        } else {
                            showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, num);
                        }
                    }
                });
                view.setTag(viewHolder);
            } else {
                UploadBargainImageResult.Image bean = sk_pic.get(i);
                Glide.with(CommonTrackActivity.this)
                        .load(PictureUtils.buildGlideUrl(bean.url))
                        .into(viewHolder.imgPhoto);
                viewHolder.imgDelete.setVisibility(View.VISIBLE);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The viewer gets every image URL plus the tapped index, so it can open on
                        // that image and page through the rest.
                        List<String> mPhotoPathList = new ArrayList<>();
                        for (UploadBargainImageResult.Image ss : sk_pic) {
                            mPhotoPathList.add(ss.url);
                        }
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", (ArrayList<String>) mPhotoPathList);
                        intent.putExtra("pos", i);
                        startActivity(intent);
                    }
                });
            }
            // Removes by the index captured when the cell was bound; notifyDataSetChanged then
            // rebinds every cell, so later cells take the shifted indices. Both branches remove
            // the entry in the same way.
            viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(sk_pic.get(i).id)) {
                        sk_pic.remove(i);
                        notifyDataSetChanged();
                    } else {
                        sk_pic.remove(i);
                        notifyDataSetChanged();
                    }
                }
            });

            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }


    /**
     * Single-choice list of quick error types; mPosition holds the chosen row, and -1 means none.
     */
    class ObjectSingleListAdapter1 extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        public ObjectSingleListAdapter1(Context context, List<BaseObject> objs) {
            super(context, objs);
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || null == mDatas || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        /**
         * 切换选中位置并刷新
         */
        @Override
        public void updateUI(final int p) {
            // Tapping the selected row again clears the choice: with mPosition at 2, updateUI(2)
            // sets -1, while updateUI(3) moves it to 3.
            if (mPosition == p) {
                mPosition = -1;
            } else {
                mPosition = p;
            }
            notifyDataSetChanged();
        }

        /**
         * @param p 位置
         */
        public void updateStatusUI(int p) {
            // Unlike updateUI this sets the position without toggling, so calling it twice with
            // the same p keeps that row selected.
            mPosition = p;
            notifyDataSetChanged();
        }

        /**
         * 设置数据源，并清空上次选中 ui.
         */
        @Override
        public void setDataSource(List<BaseObject> objects) {
            // The selection is reset before the new list is handed to the parent, so a stale
            // position can't point into the new data.
            mPosition = -1;
            super.setDataSource(objects);
        }

        public void setDataSources(List<BaseObject> objects) {
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The TextView is built once per recycled view with 10dp vertical padding, converted
            // to pixels, on the single-line centred 12sp text.
            if (convertView == null) {
                TextView tag = new TextView(mContext);
                convertView = tag;
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tag.setLayoutParams(params);
                tag.setGravity(Gravity.CENTER);
                tag.setTextSize(12f);
                tag.setMaxLines(1);
                final int pd = DisplayUtil.dip2px(mContext, 10f);
                tag.setPadding(0, pd, 0, pd);
            }
            TextView tag = (TextView) convertView;
            BaseObject obj = mDatas.get(position);
            tag.setText(obj.name);
            // Text, colour and background are set on every bind, because a recycled view keeps its
            // previous style; only alias "false" gets the green style, and any other value, null
            // included, gets gray.
            if ("false".equals(obj.alias)) {
                tag.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                tag.setBackgroundResource(R.drawable.rect_green_border_fill1);
            } else {
                tag.setTextColor(mContext.getResources().getColor(R.color.textc));
                tag.setBackgroundResource(R.drawable.rect_gray_border2);
            }
            return convertView;
        }
    }

}
