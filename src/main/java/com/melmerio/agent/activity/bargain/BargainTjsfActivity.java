/*
 * Builds the screen for adding a payment record to a bargain, collecting the values into one
 * shared BarginSfParam and posting it with commissionRequest.zrsf. init seeds the record from
 * intent extras ("bno", "id", "open", "fyx"), from the stored UserInfo and from today's date, then
 * starts two requests: getDp fills the payment-method options and getFyx fills bargain ids, type
 * and source id. Click listeners, text watchers and onActivityResult write each user choice back
 * into barginSfParam as it happens. Photos flow from the add cell of the grid adapter, through a
 * permission callback, to the camera or SelectPhotoActivity, and then through uploadImage into
 * sk_pic. The submit button runs checkinput, derives remark, img_url and assign_type, and calls
 * zrss, which finishes with result 1 when the server answers code 1000.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentSelectPActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.bargain.entity.BarginSfParam;
import com.melmerio.agent.activity.pjgl.PjglSdfyActivity;
import com.melmerio.agent.activity.pjgl.entity.Link;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.Fyrr;
import com.melmerio.agent.entity.FyrrEntity;
import com.melmerio.agent.entity.PjglNumEntity;
import com.melmerio.agent.entity.TuiSetEntity;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialogSelected;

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

/**
 * Form state lives in barginSfParam rather than being read from the views at submit time, so every
 * input path (watchers, selector callback, picker results, network callbacks) must update that
 * object directly.
 */
public class BargainTjsfActivity extends BaseActivity{
    /**
     * A single selector dialog serves both the "fkfs" and "fyx" pickers; the target view passed to
     * showSelectorDialog is handed back in onSelect and decides which field is written.
     */
    private ValuePairSelectorDialogSelected mSelectorDialog;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.sfje)
    private EditText sfje;
    @ViewInject(R.id.fkfs)
    private TextView fkfs;
    @ViewInject(R.id.fkbm)
    private TextView fkbm;
    @ViewInject(R.id.fkr)
    private TextView fkr;
    @ViewInject(R.id.fyx)
    private TextView fyx;
    @ViewInject(R.id.shengcheng)
    private ImageView shengcheng;
    @ViewInject(R.id.vsfje)
    private View vsfje;
    @ViewInject(R.id.vfkfs)
    private View vfkfs;
    @ViewInject(R.id.vfkbm)
    private View vfkbm;
    @ViewInject(R.id.vfkry)
    private View vfkry;
    @ViewInject(R.id.vfyx)
    private View vfyx;
    @ViewInject(R.id.vfkrq)
    private View vfkrq;
    @ViewInject(R.id.vpjbh)
    private View vpjbh;
    @ViewInject(R.id.llpjbh)
    private LinearLayout llpjbh;
    @ViewInject(R.id.epjbh)
    private EditText epjbh;

    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.bznum)
    private TextView bznum;

    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;

    /**
     * Shows one cell per entry in sk_pic plus a trailing add cell.
     */
    private BargainPhotoGridAdapter mBargainGridAdapter;
    /**
     * Images already uploaded to the server; uploadImage appends to this list, the delete button
     * removes from it, and submit converts it into barginSfParam.img_url.
     */
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();
    private static final int IMAGE_SELECTOR = 5;
    /**
     * Compared against sk_pic.size() when the add cell is tapped, before the image source window
     * opens.
     */
    private static final int MAX_TABLE_PHOTO_NUM = Integer.MAX_VALUE; //最大图片张数
    private static final int PHOTO_CAMARE = 6;
    /**
     * Serves both as the permission request code for the camera and as the activity request code
     * for PjglSdfyActivity; the two arrive in different callbacks, so the values do not clash.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    private List<BaseObject> fkfslist = new ArrayList<>();
    /**
     * Local file paths for the current upload batch only; it is replaced by the gallery result or
     * reset to the single camera path before each upload.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    private String mCameraPicPath;
    PopupWindow popWindow;

    @ViewInject(R.id.sdfy)
    private TextView sdfy;

    @ViewInject(R.id.tijiao)
    private TextView tijiao;

    private BarginSfParam barginSfParam;

    private UserInfo userInfo;

    /**
     * Taken from the "bno" extra and used both as barginSfParam.bargain_no and as the key for
     * getFyx.
     */
    private String bno;
    /**
     * Starts as the "id" extra and is overwritten with the bargain id from the getFyx response
     * once that response arrives.
     */
    private String bid;
    /**
     * When false, the "sdfy" entry is hidden, so the manual distribution flow can't start and
     * submit always falls back to automatic assign_type.
     */
    private boolean open;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargin_tjsf);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("新增实付");
        commissionRequest = new CommissionRequest(mContext);
        barginSfParam = new BarginSfParam();
        bno = getIntent().getStringExtra("bno");
        open = getIntent().getBooleanExtra("open", false);
        bid = getIntent().getStringExtra("id");
        if (open) {
            sdfy.setVisibility(View.VISIBLE);
        } else {
            sdfy.setVisibility(View.GONE);
        }

        // May be null when nothing has been stored, so each use below is guarded.
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String c = sdf.format(new Date());
        time.setText(c);

        // The date starts as today in the same "yyyy-MM-dd" form the picker writes, so a record is
        // complete without ever opening the picker.
        barginSfParam.income = c;
        barginSfParam.bargain_no = bno;
        // The collecting department defaults to the user's own org and is replaced later only by a
        // DepartmentSelectPActivity result.
        if (userInfo != null && userInfo.org != null) {
            fkbm.setText(userInfo.org.name);
            barginSfParam.collection_dept_id = userInfo.org.id;
            barginSfParam.collection_dept_name = userInfo.org.name;
        }
        if (userInfo != null) {
            fkr.setText(userInfo.getName());
            // The numeric id is turned into a String by concatenation because the request field is
            // a String.
            barginSfParam.agent_id = userInfo.getId() + "";
            barginSfParam.agent_name = userInfo.getName();
            barginSfParam.org_id = userInfo.org_id;
        }


        mBargainGridAdapter = new BargainTjsfActivity.BargainPhotoGridAdapter();
        gridView.setAdapter(mBargainGridAdapter);
        // Options for the "fyx" picker come only from this extra; when it is missing or empty,
        // fyxs stays empty and the picker opens with no choices.
        List<String> stringArrayListExtra = getIntent().getStringArrayListExtra("fyx");

        if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
            fyxs.clear();
            for (String s: stringArrayListExtra
                 ) {
                BaseObject baseObject = new BaseObject(1, s, s);
                fyxs.add(baseObject);
            }
        }
        // These are created before the requests and before registerEvents dereferences
        // mSelectorDialog, which would otherwise fail on null.
        mSelectorDialog = new ValuePairSelectorDialogSelected(mContext);
        mCommonRequest = new CommonRequest(mContext);
        getDp();

        getFyx(bno);
    }

    /**
     * On HTTP 200 it stores the entity, replaces bid, and fills bargain_id, company_id, type and
     * sourceid. Any other status, or a network failure, leaves those values as they were, so the
     * "sdfy" click then forwards whatever they hold.
     */
    private void getFyx(String bno) {
        commissionRequest.getfyx1(bno, bid, PjglNumEntity.class, new OkHttpCallback<PjglNumEntity>() {
            @Override
            public void onResponse(HttpResponse<PjglNumEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    pjglNumEntity = response.result;
                    bid = pjglNumEntity.bargain.id;

                    barginSfParam.bargain_id = pjglNumEntity.bargain.id;
                    barginSfParam.company_id = pjglNumEntity.bargain.company_id;
                    type = pjglNumEntity.bargain.type;
                    sourceid = pjglNumEntity.bargain.source_id;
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

        sdfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expense type is checked first because PjglSdfyActivity receives it as
                // "fylx"; the trimmed amount is required next and is passed as "num".
                if (TextUtils.isEmpty(barginSfParam.expense_type)) {
                    AlertToast("请填写费用项");
                    return;
                }
                if (!TextUtils.isEmpty(sfje.getText().toString().trim())) {
                    Intent intent = new Intent(mContext, PjglSdfyActivity.class);
                    intent.putExtra("num", sfje.getText().toString().trim());
                    intent.putExtra("sid", sourceid);
                    intent.putExtra("type", type);
                    intent.putExtra("fylx", barginSfParam.expense_type);
                    intent.putExtra("bid", bid);
                    // The result comes back in the BAIDU_READ_CAMERA branch of onActivityResult,
                    // which installs manual details.
                    startActivityForResult(intent, BAIDU_READ_CAMERA);
                } else {
                    AlertToast("请输入金额");
                }
            }
        });

        // Keeps the counter in step with the remark length: for example, 12 characters shows
        // "12/60". The watcher only displays the count and does not cut the text.
        bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    bznum.setText(s.length() + "/60");
                } else {
                    bznum.setText("0/60");
                }
            }
        });

        // Only the first element of the selection is used; a null or empty selection changes
        // nothing. Both the label and the matching barginSfParam field get the option's name.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialogSelected.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selectedList, View target, int which) {
                if (selectedList != null && selectedList.size() != 0) {
                    switch (target.getId()) {
                        case R.id.fkfs:
                            ((TextView) target).setText(selectedList.get(0).name);
                            barginSfParam.pay_method = selectedList.get(0).name;
                            break;
                        case R.id.fyx:
                            ((TextView) target).setText(selectedList.get(0).name);
                            barginSfParam.expense_type = selectedList.get(0).name;
                            break;
                    }
                }
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(time);
            }
        });
        fkfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fkfslist is filled asynchronously by getDp, so it is empty until that response
                // arrives.
                showSelectorDialog("付款方式", fkfslist, fkfs);
            }
        });
        fyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectorDialog("费用项", fyxs, fyx);
            }
        });
        shengcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bill number can only be generated this way; checkinput reads
                // barginSfParam.bill_no, not the text in epjbh.
                scpjbh();
            }
        });
        // Normalises the amount as it is typed. Changing the Editable inside afterTextChanged runs
        // this watcher again, so each correction is finished by the nested call.
        sfje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    // The clean-up steps below run only when the text contains a dot.
                    if (posDot >= 0) {
                        // 不能输入.
                        if (temp.startsWith(".") && posDot == 0) {
                            s.insert(0, "0");
                            return;
                        }
                        // 不能输入连续两个0
                        if (temp.startsWith("0") && (temp.length() > 1) && ((posDot == -1) || (posDot > 1))) {
                            s.delete(0, 1);
                            return;
                        }

                        // More than two decimals trims one character at posDot+3. "1.234" has
                        // 5-1-1 = 3 decimals, so index 4 is deleted, giving "1.23". A longer paste
                        // such as "1.2345" is trimmed one digit per nested call until two remain.
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }

                    // There is no return after the decimal trim, so this line stores the
                    // Editable's current, already trimmed text.
                    barginSfParam.amount = s.toString().trim();
                } else {
                    // Clearing the field resets amount to null, so checkinput flags it as missing.
                    barginSfParam.amount = null;
                }
            }
        });
        // Request 2 is applied only when the picker returns result code 1 with data.
        fkr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BargainTjsfActivity.this, SelectHouseOrgActivity.class);
                intent.putExtra("from", "选择经纪人");
                startActivityForResult(intent, 2);
            }
        });
        fkbm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The department picker is always opened with org_id ["1"] and index "1".
                List<String> companyids = new ArrayList<>();
                companyids.add("1");
                Intent intent = new Intent(BargainTjsfActivity.this, DepartmentSelectPActivity.class);
                intent.putStringArrayListExtra("org_id", (ArrayList<String>) companyids).putExtra("index", "1");
                startActivityForResult(intent, 1);
            }
        });

        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkinput()) {
                    barginSfParam.remark = bz.getText().toString().trim();

                    // img_url is rebuilt from sk_pic on every submit, and set to null when there
                    // are no images, so deleted photos are never sent.
                    if (sk_pic != null && sk_pic.size() > 0) {
                        barginSfParam.img_url = new ArrayList<>();
                        for (UploadBargainImageResult.Image image : sk_pic) {
                            Link link = new Link();
                            link.name = image.name;
                            link.link = image.url;
                            barginSfParam.img_url.add(link);
                        }
                    } else {
                        barginSfParam.img_url = null;
                    }

                    // Without a manual distribution result, the record is sent as automatic and
                    // any details are cleared.
                    if (TextUtils.isEmpty(barginSfParam.assign_type)) {
                        barginSfParam.assign_type = "自动分佣";
                        barginSfParam.details = null;
                    }
                    zrss();
                }
            }
        });

    }

    /**
     * Resets the three required-field underlines and then marks each missing one in red; sum
     * counts the misses and any miss stops submission with one toast.
     */
    private boolean checkinput() {
        int sum = 0;
        vpjbh.setBackgroundColor(getResources().getColor(R.color.textc7));
        vsfje.setBackgroundColor(getResources().getColor(R.color.textc7));
        vfyx.setBackgroundColor(getResources().getColor(R.color.textc7));
        if (TextUtils.isEmpty(barginSfParam.amount)) {
            sum++;
            vsfje.setBackgroundColor(getResources().getColor(R.color.red));
        }
        // bill_no is set only by the scpjbh response, so typing into epjbh alone does not satisfy
        // this check.
        if (TextUtils.isEmpty(barginSfParam.bill_no)) {
            sum++;
            vpjbh.setBackgroundColor(getResources().getColor(R.color.red));
        }
        if (TextUtils.isEmpty(barginSfParam.expense_type)) {
            sum++;
            vfyx.setBackgroundColor(getResources().getColor(R.color.redfont2));
        }
        if (sum > 0) {
            AlertToast("请填写必填项");
            return false;
        }

        // When manual details are present, their amounts must add up to the paid amount.
        if (!TextUtils.isEmpty(barginSfParam.amount)) {
            double sfje = Double.parseDouble(barginSfParam.amount);
            if (barginSfParam.details != null && barginSfParam.details.size() > 0) {
                double fqje = 0;
                for (Fyrr fyrr : barginSfParam.details) {
                    if (!TextUtils.isEmpty(fyrr.amount + "")) {
                        fqje = fqje + fyrr.amount;
                    }
                }
                // Both sides are compared in cents to absorb floating-point error: a total of
                // 99.99999999999999 rounds to 10000, the same as an amount of "100".
                if (Math.round(fqje * 100) != Math.round(sfje * 100)) {
                    AlertToast("实付金额与分配金额不一致,请重新分配");
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Asks the server for a new uuid and uses it both as the visible bill number and as
     * barginSfParam.bill_no; a failed request leaves both unchanged.
     */
    private void scpjbh() {
        commissionRequest.getPjglUuid(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    epjbh.setText(response.result.uuid);
                    barginSfParam.bill_no = response.result.uuid;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private CommissionRequest commissionRequest;

    private List<BaseObject> fyxs = new ArrayList<>();
    private PjglNumEntity pjglNumEntity;
    private String type;
    private String sourceid;

    private TuiSetEntity tuiSetEntity;
    /**
     * Appends each server payment method as a selector option that has only its name set. init
     * calls it once; a second call would add duplicate entries.
     */
    private void getDp() {
        commissionRequest.getPjglSet(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    tuiSetEntity = response.result;
                    if (tuiSetEntity.payment_methods != null) {
                        for (String s : tuiSetEntity.payment_methods) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = s;
                            fkfslist.add(baseObject);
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
     * Dispatches by request code: 2 is the agent, 1 the department, IMAGE_SELECTOR the gallery,
     * PHOTO_CAMARE the camera, and BAIDU_READ_CAMERA the manual distribution.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == 1 && data != null) {
                barginSfParam.agent_id = data.getStringExtra("agent_id");

                // Only the first org id of the chosen agent is kept.
                List<String> orgids = data.getStringArrayListExtra("org_id");
                if (orgids != null && orgids.size() > 0) {
                    barginSfParam.org_id = orgids.get(0);
                }
                fkr.setText(data.getStringExtra("name"));

                barginSfParam.agent_name = data.getStringExtra("name");
            }
        } else if (requestCode == 1) {
            // The department branch does not check resultCode; any non-null data is applied.
            if (data != null) {
                String name = data.getStringExtra("org_name");
                String org_id = data.getStringExtra("org_id");
                fkbm.setText(name);
                barginSfParam.collection_dept_id = org_id;
                barginSfParam.collection_dept_name = name;
            }
        } else if (requestCode == IMAGE_SELECTOR) {
            if (data != null) {
                List<String> temp = data.getStringArrayListExtra("select_result");
                if (temp != null && temp.size() > 0) {
                    // The picker's list replaces the batch list, so each upload sends only the
                    // newly chosen files.
                    mTableImgPaths = temp;
                    uploadImage();
                } else {
                    AlertToast("请选择图片");
                }
            }
        } else if (requestCode == PHOTO_CAMARE) {
            // The camera returns no data here; the photo is uploaded only if a file exists at the
            // path chosen before the camera was launched.
            if (camerePath1 != null && !camerePath1.equals("") && new File(camerePath1).exists()) {
                // The batch is cleared first so that only this photo is uploaded.
                if (mTableImgPaths != null) {
                    mTableImgPaths.clear();
                    mTableImgPaths.add(camerePath1);
                }
                uploadImage();
            }
        } else if (requestCode == BAIDU_READ_CAMERA) {
            if (resultCode == 1 && data != null) {
                // Replaces any earlier details with the returned list and marks the record as
                // manual, which makes checkinput compare the totals.
                FyrrEntity fyrrEntity = (FyrrEntity) data.getSerializableExtra("data");
                barginSfParam.details = new ArrayList<>();
                barginSfParam.details.addAll(fyrrEntity.data);
                barginSfParam.assign_type = "手动分佣";
            }
        }
    }

    /**
     * The progress dialog is hidden on every outcome. The server message is shown for any HTTP
     * 200, but only code 1000 returns result 1 and closes the screen; other codes keep the form
     * open so it can be sent again.
     */
    private void zrss() {
        showProgressDialog();
        commissionRequest.zrsf(barginSfParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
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
     * Runs the action that was waiting for a permission: BAIDU_READ_CAMERA opens the camera and
     * BAIDU_READ_P opens the gallery. A denied permission does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File dir = new File(CommonParameter.BASE_IMAGE_CACHE);
                    // If the cache directory neither exists nor can be created, the camera is not
                    // started.
                    if (dir.exists() || dir.mkdirs()) {
                        // A file name made from the current milliseconds gives each capture its
                        // own file.
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The authority must match a FileProvider declared as packageName +
                        // ".fileprovider". The grant flags let the camera app write to the content
                        // Uri.
                        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(camerePath1));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(intent, PHOTO_CAMARE);
                    }
                } else {
                    AlertToast("SD卡不可用");
                }
            }
        } else if (requestCode == BAIDU_READ_P) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent selectPhotoIntent = new Intent(mContext, SelectPhotoActivity.class);
                // At most 5 photos are selected per batch; earlier uploads stay in sk_pic.
                selectPhotoIntent.putExtra("max_select_count", 5);
                startActivityForResult(selectPhotoIntent, IMAGE_SELECTOR);
            }
        }
    }

    private CommonRequest mCommonRequest;

    /**
     * Uploads the current batch. On HTTP 200 the returned images are appended to sk_pic, so the
     * grid accumulates across batches; an empty image list changes nothing. Other statuses show a
     * toast, and failures are only logged.
     */
    private void uploadImage() {
        showProgressDialog("图片上传中...");
        mCommonRequest.uploadBargainImageNoType(mTableImgPaths, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.images != null && response.result.images.size() > 0) {
                        sk_pic.addAll(response.result.images);
                        mBargainGridAdapter.notifyDataSetChanged();
                    }

                } else {
                    AlertToast("上传图片失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("xxxx", e.toString());
                LogUtil.e("xxxx", "333");
                hideProgressDialog();
            }
        });
    }

    /**
     * For example, 2 images give 3 cells: positions 0 and 1 show images, and position 2 is the add
     * cell.
     */
    class BargainPhotoGridAdapter extends BaseAdapter {

        public BargainPhotoGridAdapter() {
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            // Keeps size()+1 from overflowing when the list is already at Integer.MAX_VALUE.
            if (sk_pic.size() >= Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            } else {
                return sk_pic.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no backing item, so it returns null.
            if (position > sk_pic.size() - 1) {
                return null;
            } else {
                return sk_pic.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused; xUtils then binds
            // the ViewHolder fields by their ids.
            ViewHolder holder = new BargainPhotoGridAdapter.ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, convertView);

            // The cell at index sk_pic.size() is the add cell: it has no delete button, and
            // tapping it opens the image source window with the camera, gallery and permission
            // request codes.
            if (position == sk_pic.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sk_pic.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_TABLE_PHOTO_NUM));
                        } else {
                            showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, IMAGE_SELECTOR);
                        }
                    }
                });
                convertView.setTag(holder);
            } else {
                UploadBargainImageResult.Image image = sk_pic.get(position);
                // The image is loaded through PictureUtils.buildGlideUrl rather than from the raw
                // url string.
                Glide.with(BargainTjsfActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                holder.imgDelete.setVisibility(View.VISIBLE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer gets every uploaded url along with the tapped position, so it
                        // can page through all images.
                        ArrayList<String> urls = new ArrayList<>();
                        for (UploadBargainImageResult.Image image : sk_pic) {
                            urls.add(image.url);
                        }
                        Intent pic = new Intent(mContext, HousePicDetailActivity.class);
                        pic.putStringArrayListExtra("images", urls);
                        pic.putExtra("position", position);
                        pic.putExtra("from", 10);
                        startActivity(pic);
                    }
                });
            }

            // This removes the entry at this cell's position from sk_pic and redraws. The add cell
            // also gets the listener, but its button is hidden there.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(sk_pic.get(position).id)) {
                        sk_pic.remove(position);
                        notifyDataSetChanged();
                    } else {
                        sk_pic.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }

        /**
         * Fields are filled by x.view().inject from the inflated row, matched by their ids.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;

            @ViewInject(R.id.delete)
            public ImageView imgDelete;

            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }

    TimePickerDialog mDateDialog;

    /**
     * Offers dates from ten years before to ten years after now, year/month/day only. The chosen
     * date is written to barginSfParam.income and to the label in the same format init uses.
     */
    private void showTimePicker(View view) {
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -10);

        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR,10);
        mDateDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String currentTime = sdf.format(new Date(millseconds));
                        barginSfParam.income = currentTime;


                        ((TextView)view).setText(currentTime);
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("报错时间")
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
                .build();


        mDateDialog.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Does nothing if the dialog has not been created. The target view is stored with the options
     * and comes back in onSelect to choose the field to update.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> layouts, View target) {
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(layouts, target);

    }

}
