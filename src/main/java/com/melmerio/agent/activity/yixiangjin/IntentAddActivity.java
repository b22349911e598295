/*
 * Collects one deposit entry for a client and posts it to the server. Agent and client identifiers
 * arrive as launch-intent extras, and a single AddIntentParam accumulates the request piece by
 * piece: the house picker result sets source_id, the date picker sets the two dates, the options
 * dialog sets the payment method, and each finished image upload appends links that the photo grid
 * shows from the same list. On submit, checkinput validates the required values, the trimmed text
 * fields are copied in, and addIntent sends everything. registerEvents relies on mOptionsDialog,
 * which is created in init.
 */
package com.melmerio.agent.activity.yixiangjin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.activity.yixiangjin.entity.AddIntentParam;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import androidx.core.content.FileProvider;

/**
 * Request codes for started activities are 16 (house pickers), 66 (common phrases), 3 (camera) and
 * 5 (gallery), and 101/102 are permission codes; onActivityResult and onRequestPermissionsResult
 * dispatch on these values, so any new code must not clash with them.
 */
public class IntentAddActivity extends BaseActivity {
    @ViewInject(R.id.khxm)
    private TextView khxm;
    /**
     * Shows the client uuid extra; the copy button reads its text back rather than the field.
     */
    @ViewInject(R.id.uuid)
    private TextView uuid;
    /**
     * Visible only when the uuid extra is non-empty, as set in init.
     */
    @ViewInject(R.id.copy)
    private ImageView copy;
    @ViewInject(R.id.xuanze)
    private TextView xuanze;
    @ViewInject(R.id.lineskrq)
    private LinearLayout lineskrq;
    @ViewInject(R.id.lineyxcjr)
    private LinearLayout lineyxcjr;

    @ViewInject(R.id.yxje)
    private EditText yxje;
    @ViewInject(R.id.epjbh)
    private EditText epjbh;
    @ViewInject(R.id.jjr)
    private TextView jjr;
    /**
     * Declared as a plain View; the options dialog writes the chosen text into it only when it is
     * a TextView at runtime.
     */
    @ViewInject(R.id.skfs)
    private View skfs;
    @ViewInject(R.id.skrq)
    private TextView skrq;
    @ViewInject(R.id.yxcjr)
    private TextView yxcjr;
    @ViewInject(R.id.ebz)
    private EditText ebz;
    /**
     * Remark length counter, kept current by the TextWatcher on ebz.
     */
    @ViewInject(R.id.bznum)
    private TextView bznum;
    @ViewInject(R.id.submit)
    private TextView submit;
    @ViewInject(R.id.cyy)
    private TextView cyy;
    /**
     * The five v* views are field underlines; checkinput resets all of them to the normal color
     * and turns the first failing one red.
     */
    @ViewInject(R.id.vfangyuan)
    private View vfangyuan;
    @ViewInject(R.id.vyxje)
    private View vyxje;
    @ViewInject(R.id.vyxcjj)
    private View vyxcjj;
    @ViewInject(R.id.vskrq)
    private View vskrq;
    @ViewInject(R.id.vyxcjr)
    private View vyxcjr;
    @ViewInject(R.id.yxcjj)
    private EditText yxcjj;
    @ViewInject(R.id.unit)
    private TextView unit;
    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;
    private UserInfo userInfo;
    private ClientRequest clientRequest;
    private OptionsDialog mOptionsDialog;
    @ViewInject(R.id.yzxm)
    private TextView yzxm;
    /**
     * Payment method choices from the "data" extra; when it is null, tapping skfs does nothing.
     */
    private List<String> payways;
    private String agentid, orgid, clientID, agentname, clientUuid, name, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_intent_pay);
    }

    /**
     * Shared request body: filled by pickers and upload callbacks over time, then completed from
     * the text fields on submit.
     */
    AddIntentParam addIntentParam;
    PopupWindow popWindow;

    @Override
    public void init() {
        super.init();
        setTitleText("意向金录入");
        clientRequest = new ClientRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        agentid = getIntent().getStringExtra("agentid");
        orgid = getIntent().getStringExtra("orgid");
        agentname = getIntent().getStringExtra("agentname");
        clientID = getIntent().getStringExtra("id");
        clientUuid = getIntent().getStringExtra("uuid");
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        payways = getIntent().getStringArrayListExtra("data");
        // Only the exact type string "求购" switches the amount unit label to "万"; any other value,
        // including null, shows "元".
        if ("求购".equals(type)) {
            unit.setText("万");
        } else {
            unit.setText("元");
        }
        khxm.setText(name);
        uuid.setText(clientUuid);
        addIntentParam = new AddIntentParam();
        if (!TextUtils.isEmpty(clientUuid)) {
            copy.setVisibility(View.VISIBLE);
        } else {
            copy.setVisibility(View.GONE);
        }
        // userInfo is read from the "user_info" preference entry.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        jjr.setText(agentname);
        // The links list must exist before the adapter is built, so the adapter, the upload
        // callback and the delete button all work on this one ArrayList instance; the adapter
        // casts it to ArrayList.
        addIntentParam.links = new ArrayList<>();
        tablePhotoGridAdapter = new TablePhotoGridAdapter(addIntentParam.links);
        gridView.setAdapter(tablePhotoGridAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    // Setting source_id is what lets checkinput pass its first check; the name is
                    // shown only for display.
                    addIntentParam.source_id = bundle.getString("resultId");
                    String name = bundle.getString("name");
                    yzxm.setText(name);
                }
            }
        } else if (requestCode == PHOTO_CAMARE) {//拍照
            // The file is checked because camerePath1 is set before the camera is launched, and it
            // may not exist if the capture was cancelled.
            if (!camerePath1.equals("") && new File(camerePath1).exists()) {
                // For a camera shot, paths is replaced by just this one path.
                if (paths != null) {
                    paths.clear();
                    paths.add(camerePath1);
                }


                showProgressDialog("上传图片中");
                upLoadKeyImgs(camerePath1);
            }
        } else if (requestCode == IMAGE_SELECTOR && null != data) {//图库
            // Every selected path is uploaded as a separate request, and each response appends its
            // own links to the grid.
            paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                showProgressDialog("上传图片中");

                for (String path : paths) {
                    if (path != null) {
                        upLoadKeyImgs(path);
                    }
                }
            }
        } else if (requestCode == 66 && resultCode == 1) {
            if (data != null) {
                String str = data.getStringExtra("str");
                ebz.setText(str);
            }
        }
    }

    /**
     * Created lazily on the first upload and reused after that.
     */
    private CommonRequest mCommentRequest;
    /**
     * 更新表格图片 UI
     */
    private TablePhotoGridAdapter tablePhotoGridAdapter;
    private List<String> paths = new ArrayList<>();

    /**
     * 更新关键图照片
     */
    private void upLoadKeyImgs(String path) {
        if (mCommentRequest == null) {
            mCommentRequest = new CommonRequest(mContext);
        }
        String id = PreferenceUtils.readIntConfig("userid", mContext, 0) + "";
        mCommentRequest.upLoadKeyImgs(id, new File(path), SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) {
                hideProgressDialog();
                // Only the HTTP status gates the append; result code 1000 decides just whether the
                // success toast is shown.
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast("图片上传成功");
                    }
                    List<SourceImageResult.SourceImage> sourceImages = response.result.sourceImages;

                    // Guards against the list having been replaced with null; normally init
                    // already created it.
                    if (addIntentParam.links == null) {
                        addIntentParam.links = new ArrayList<>();
                    }

                    if (sourceImages != null && sourceImages.size() > 0) {
                        for (SourceImageResult.SourceImage img : sourceImages) {
                            AddIntentParam.Link link = new AddIntentParam.Link();
                            link.name = img.name;
                            link.url = img.url;
                            addIntentParam.links.add(link);
                        }
                        // The grid refreshes only when at least one image came back.
                        tablePhotoGridAdapter.notifyDataSetChanged();
                    }
                    mCameraPicPath = "";
                } else {
                    hideProgressDialog();
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
                // A failed upload clears the whole pending path list, not just this file.
                paths.clear();
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntentAddActivity.this, CygjActivity.class);
                intent.putExtra("category", "clients");
                intent.putExtra("type", "收意向金");
                // Request code 66 matches the onActivityResult branch that puts the returned "str"
                // into the remark field.
                startActivityForResult(intent, 66);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first. source_id, both dates, payment_method and links are
                // already set by other callbacks, so only the typed fields are copied here,
                // trimmed.
                if (checkinput()) {
                    addIntentParam.bill_no = epjbh.getText().toString().trim();
                    addIntentParam.deposit = yxje.getText().toString().trim();
                    addIntentParam.price = yxcjj.getText().toString().trim();
                    addIntentParam.description = ebz.getText().toString().trim();
                    addIntentParam.agent_id = agentid;
                    addIntentParam.org_id = orgid;

                    addIntent();

                }
            }
        });
        ebz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over a fixed 100; for example, 37 characters shows
                // "37/100". The 100 is display text only and is not enforced here.
                if (!TextUtils.isEmpty(s.toString())) {
                    bznum.setText(s.length() + "/100");
                } else {
                    bznum.setText("0/100");
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever text the uuid view holds, using the base activity's copy helper.
                copy(uuid.getText().toString().trim());
            }
        });
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseDialog();
            }
        });
        lineskrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(skrq);
            }
        });
        lineyxcjr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(yxcjr);
            }
        });
        skfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payways != null) {
                    mOptionsDialog.setTitle("请选择收款方式");
                    mOptionsDialog.setChoiceMode(2);
                    // skfs is passed as the target view and comes back as the view argument of
                    // onSelect, which is how the listener knows which field to update.
                    mOptionsDialog.setOptionData(payways, skfs);
                }
            }
        });
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {

            @Override
            public void onSelect(List<String> selected, View view, int type) {
                if (view instanceof TextView) {
                    if (selected.size() > 0) {
                        String str = "";
                        for (String name : selected) {
                            str += name + " ";
                        }
                        ((TextView) view).setText(str);
                    } else if (selected.size() == 0) {
                        ((TextView) view).setText("");
                    }
                    // The switch routes by view id, so the dialog could serve other fields; only
                    // skfs updates the request.
                    switch (view.getId()) {

                        case R.id.skfs:
                            addIntentParam.payment_method = selected.size() > 0 ? selected.get(0) : null;
                            break;
                    }
                }
            }
        });

    }

    /**
     * Posts clientID with the accumulated parameters. On HTTP 200 the server message is always
     * toasted, but only result code 1000 sets result code 1 and closes the screen. Network failure
     * just hides the progress dialog.
     */
    private void addIntent() {
        showProgressDialog();
        clientRequest.addIntent(clientID, addIntentParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code==1000){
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

    private boolean checkinput() {
        // All underlines go back to the normal color first, so a field flagged on an earlier
        // attempt is cleared before checking again.
        vfangyuan.setBackgroundColor(getResources().getColor(R.color.textc7));
        vskrq.setBackgroundColor(getResources().getColor(R.color.textc7));
        vyxje.setBackgroundColor(getResources().getColor(R.color.textc7));
        vyxcjj.setBackgroundColor(getResources().getColor(R.color.textc7));
        vyxcjr.setBackgroundColor(getResources().getColor(R.color.textc7));

        // Checks run in order (house, receipt date, deposit amount, deal price, deal date) and
        // stop at the first failure, so at most one underline is red. Bill number, payment method,
        // remark and photos are optional.
        if (TextUtils.isEmpty(addIntentParam.source_id)) {
            AlertToast("请选择房源");
            vfangyuan.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (TextUtils.isEmpty(addIntentParam.fixed_at)) {
            AlertToast("请选择收款日期");
            vskrq.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (TextUtils.isEmpty(yxje.getText().toString().trim())) {
            AlertToast("请输入意向金额");
            vyxje.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (TextUtils.isEmpty(yxcjj.getText().toString().trim())) {
            AlertToast("请输入意向成交价");
            vyxcjj.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (TextUtils.isEmpty(addIntentParam.proposal_at)) {
            AlertToast("请选择意向成交日");
            vyxcjr.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }

        return true;
    }

    /**
     * Allows dates from 70 years before today to 10 years after it, keeping today's month and day
     * at both ends, and starts at the current time. The chosen date is stored as yyyy-MM-dd text
     * in the request field that matches targetView's id.
     */
    private void showTimePicker(final View targetView) {
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.YEAR, -70);
        Calendar c2 = Calendar.getInstance();
        c2.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Only the skrq and yxcjr ids are handled; any other target view ignores
                        // the chosen date.
                        switch (targetView.getId()) {
                            case R.id.skrq:
                                String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                addIntentParam.fixed_at = text;
                                skrq.setText(text);
                                break;
                            case R.id.yxcjr:
                                String text1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                addIntentParam.proposal_at = text1;
                                yxcjr.setText(text1);
                                break;
                        }
                        return;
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
                .setMinMillseconds(c1.getTimeInMillis())
                .setMaxMillseconds(c2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build()
                .show(getSupportFragmentManager(), "mDialogAll");
    }


    /**
     * Dismisses only a popup that is showing, then drops the reference so the next showHouseDialog
     * builds a fresh one.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    private PopupWindow popWindowOper;

    /**
     * Closes any open popup before building a new one, so only one selector is shown at a time.
     */
    private void showHouseDialog() {
        dissmissOperWindow();
        View view = View.inflate(IntentAddActivity.this, R.layout.popwindow_house_select, null);
        TextView cs = (TextView) view.findViewById(R.id.cs);
        TextView fyb = (TextView) view.findViewById(R.id.fyb);
        TextView fxt = (TextView) view.findViewById(R.id.fxt);
        TextView xzl = (TextView) view.findViewById(R.id.xzl);
        // INVISIBLE rather than GONE keeps that option's space in the layout while hiding it.
        fxt.setVisibility(View.INVISIBLE);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);

        //测量弹窗的宽高
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = view.getMeasuredWidth();
        int popupHeight = view.getMeasuredHeight();

        // All three options start their picker with request code 16, from=4 and single selection,
        // so each result lands in the same onActivityResult branch. cs and fyb both open
        // HouseActivity1 and differ only in the "fyb" flag, while xzl opens SxActivity.
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent1 = new Intent(IntentAddActivity.this, HouseActivity1.class);
                intent1.putExtra("from", 4);
                intent1.putExtra("is_single_select", "true");
                intent1.putExtra("fyb", false);
                startActivityForResult(intent1, 16);
            }
        });
        xzl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent1 = new Intent(IntentAddActivity.this, SxActivity.class);
                intent1.putExtra("from", 4);
                intent1.putExtra("is_single_select", "true");
                intent1.putExtra("fyb", false);
                startActivityForResult(intent1, 16);
            }
        });
        fyb.setOnClickListener(new View.OnClickListener() {//房源宝
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent1 = new Intent(IntentAddActivity.this, HouseActivity1.class);
                intent1.putExtra("from", 4);
                intent1.putExtra("is_single_select", "true");
                intent1.putExtra("fyb", true);
                startActivityForResult(intent1, 16);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        // A focusable window with a non-null background drawable lets a tap outside or the back
        // key close it.
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);

        // Anchored to the bottom of the activity's decor view, full width, with its content
        // height.
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("zhangsan", "requestcode=" + requestCode);
        switch (requestCode) {
            case BAIDU_READ_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The camera path needs mounted external storage and an existing or newly
                    // created cache directory; if the directory cannot be created, nothing
                    // happens.
                    if (Environment.MEDIA_MOUNTED.equals(Environment
                            .getExternalStorageState())) {
                        File vFile = new File(CommonParameter.BASE_IMAGE_CACHE);
                        if (vFile.exists()
                                || vFile.mkdirs()) {
                            // The file name is the current time in milliseconds, so a value of
                            // 12345 gives BASE_IMAGE_CACHE + "12345.jpg".
                            camerePath1 = CommonParameter.BASE_IMAGE_CACHE
                                    + System.currentTimeMillis()
                                    + ".jpg";
                            Intent intent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            // The file is exposed through a FileProvider with authority
                            // "<package>.fileprovider" and passed as EXTRA_OUTPUT, so the camera
                            // writes the full image to camerePath1, which onActivityResult then
                            // checks.
                            Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(
                                    camerePath1));
                            intent.putExtra(
                                    MediaStore.EXTRA_OUTPUT, uri);
                            intent.putExtra(
                                    MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            startActivityForResult(intent,
                                    PHOTO_CAMARE);
                        }
                    } else {
                        AlertToast("SD卡不可用");
                    }

                }

                break;
            case BAIDU_READ_P:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent1 = new Intent(mContext,
                            SelectPhotoActivity.class);
                    // Limits the gallery to the remaining slots; for example, with 2 images
                    // attached the selector allows 4.
                    intent1.putExtra("max_select_count", MAX_TABLE_PHOTO_NUM
                            - addIntentParam.links.size());
                    startActivityForResult(intent1, IMAGE_SELECTOR);
                }

                break;
        }
    }

    private static final int PHOTO_CAMARE = 3;//拍照
    private static final int IMAGE_SELECTOR = 5;//图库

    /**
     * The cap is applied both by the add cell in the grid and by the gallery's selection count.
     */
    private static final int MAX_TABLE_PHOTO_NUM = 6;
    private String mCameraPicPath = "";

    /**
     * Shows one cell per attached link plus a trailing add cell; for example, 2 links give 3
     * cells, with positions 0 and 1 as photos and position 2 as the add button.
     */
    class TablePhotoGridAdapter extends BaseAdapter {

        private ArrayList<AddIntentParam.Link> intentImgUrl;
        ViewHolder viewHolder;

        public TablePhotoGridAdapter(List<AddIntentParam.Link> intentImgUrl) {
            // The cast requires an ArrayList, which init provides.
            this.intentImgUrl = (ArrayList<AddIntentParam.Link>) intentImgUrl;
        }


        @Override
        public int getCount() {
            return intentImgUrl.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for the trailing add cell, whose position equals the list size.
            if (position > (intentImgUrl.size() - 1)) {
                return null;
            }
            return intentImgUrl.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new cell and injects its views into a new holder through xUtils
            // annotations.
            viewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(
                    R.layout.item_house_img_edit_grid, null);
            x.view().inject(viewHolder, convertView);
            // The add cell hides the delete icon. Its tap opens the image source window with the
            // gallery and permission request codes, unless six images are already attached.
            if (position == intentImgUrl.size()) {
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto
                        .setImageResource(R.mipmap.upload3);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (intentImgUrl.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num,
                                    MAX_TABLE_PHOTO_NUM));
                            return;
                        }
                        showImageWindow1(3, IMAGE_SELECTOR,
                                BAIDU_READ_CAMERA, BAIDU_READ_P, IMAGE_SELECTOR);
                    }
                });
                return convertView;
            } else {
                // Tapping a photo opens the viewer with all current URLs and this cell's position,
                // so it can start on the tapped image.
                viewHolder.imgPhoto
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtil.i("view", position + "");
                                List<String> list = new ArrayList<>();
                                for (AddIntentParam.Link link : intentImgUrl) {
                                    list.add(link.url);
                                }
                                Intent intent = new Intent(mContext, KeyImgActivty.class);
                                intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                                intent.putExtra("pos", position);
                                startActivity(intent);
                            }
                        });

                viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is removed from addIntentParam.links, which is the same list
                        // the adapter reads, so the refresh drops the cell and shifts later
                        // positions down.
                        addIntentParam.links.remove(position);
                        TablePhotoGridAdapter.this.notifyDataSetChanged();
                    }
                });
                // Loads the URL with Glide and shows the placeholder icon if loading fails.
                Glide.with(IntentAddActivity.this).load(intentImgUrl.get(position).url).error(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);

                return convertView;
            }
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
}
