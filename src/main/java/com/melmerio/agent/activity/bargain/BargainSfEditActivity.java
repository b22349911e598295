/*
 * Screen for editing an existing actual-payment record on a bargain. It loads the record passed in
 * the Intent into both the form views and a BarginSfParam, and keeps that object in step as the
 * user edits fields, picks values in dialogs or sub-screens, and adds or removes receipt images.
 * Three background requests run on start: bargain details for the commission-split screen,
 * payment-method options, and (on demand) a generated bill number. On submit, the form is
 * validated, images and split details are folded into BarginSfParam, and the whole object is sent
 * through editSf; a server code of 1000 closes the screen with result 1.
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
import com.melmerio.agent.entity.SsDetailEntity;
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
import java.math.BigDecimal;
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

public class BargainSfEditActivity extends BaseActivity {
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.fkr)
    private TextView fkr;
    @ViewInject(R.id.fkbm)
    private TextView fkbm;
    @ViewInject(R.id.fyx)
    private TextView fyx;
    @ViewInject(R.id.fkfs)
    private TextView fkfs;
    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.sdfy)
    private TextView sdfy;
    @ViewInject(R.id.sfje)
    private EditText sfje;
    @ViewInject(R.id.vsfje)
    private View vsfje;
    @ViewInject(R.id.epjbh)
    private EditText epjbh;
    @ViewInject(R.id.vpjbh)
    private View vpjbh;
    @ViewInject(R.id.vfkry)
    private View vfkry;
    @ViewInject(R.id.vfkrq)
    private View vfkrq;
    @ViewInject(R.id.vfkbm)
    private View vfkbm;
    @ViewInject(R.id.vfkfs)
    private View vfkfs;
    @ViewInject(R.id.vfyx)
    private View vfyx;
    @ViewInject(R.id.bznum)
    private TextView bznum;
    @ViewInject(R.id.llpjbh)
    private LinearLayout llpjbh;
    @ViewInject(R.id.shengcheng)
    private ImageView shengcheng;
    @ViewInject(R.id.tijiao)
    private TextView tijiao;
    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;
    TimePickerDialog mDateDialog;
    private ValuePairSelectorDialogSelected mSelectorDialog;
    private CommonRequest mCommonRequest;
    private TuiSetEntity tuiSetEntity;
    /**
     * Payment-method options for the fkfs selector, appended by getDp when the settings response
     * arrives; the list stays empty until then.
     */
    private List<BaseObject> fkfslist = new ArrayList<>();
    private BargainPhotoGridAdapter mBargainGridAdapter;
    private static final int IMAGE_SELECTOR = 0x5;
    private static final int BAIDU_READ_P = 0x66;

    private static final int PHOTO_CAMARE = 0x6;
    private static final int BAIDU_READ_CAMERA = 0x65;
    /**
     * Local file paths waiting to be uploaded; replaced by gallery results or reset to the single
     * camera file before each uploadImage call.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    /**
     * With the cap at Integer.MAX_VALUE, the size check in getCount and the add tile is not
     * reached in practice, so the grid always shows every image plus one add cell.
     */
    private static final int MAX_TABLE_PHOTO_NUM = Integer.MAX_VALUE;
    private String mCameraPicPath;
    /**
     * Filled only by the getFyx response and forwarded to the commission-split screen; they stay
     * null until that response arrives.
     */
    private String sourceid, type, bid;
    private CommissionRequest commissionRequest;
    PopupWindow popWindow;
    private UserInfo userInfo;
    private PjglNumEntity pjglNumEntity;


    /**
     * Record being edited, from the "data" extra; its id is the key passed to editSf on submit.
     */
    private SsDetailEntity.Data data;
    /**
     * Request body sent on submit; every field edit, dialog result and sub-screen result writes
     * into it, and validation reads from it rather than from the views.
     */
    private BarginSfParam barginSfParam;
    private String bno;
    /**
     * Expense-type choices, built from the "fyx" string list extra with each string used as both
     * key and name.
     */
    private List<BaseObject> fyxs = new ArrayList<>();
    /**
     * Receipt images shown in the grid and later converted to Link objects for img_url on submit.
     */
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargin_tjsf);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("修改实付");
        commissionRequest = new CommissionRequest(mContext);
        barginSfParam = new BarginSfParam();
        // Everything in the block below depends on this extra; without it the form stays blank and
        // no grid adapter is set.
        data = (SsDetailEntity.Data) getIntent().getSerializableExtra("data");
        bno = getIntent().getStringExtra("bno");
        if (data != null) {
            barginSfParam.bargain_no = data.bargain_uuid;
            barginSfParam.bargain_id = data.bargain_id;
            barginSfParam.income = data.income;
            time.setText(data.income);
            fkr.setText(data.agent_name);
            barginSfParam.agent_id=data.agent_id;
            barginSfParam.org_id=data.org_id;
            barginSfParam.agent_name=data.agent_name;
            fkbm.setText(data.collection_dept_name);
            barginSfParam.collection_dept_id=data.collection_dept_id;
            barginSfParam.collection_dept_name=data.collection_dept_name;
            fyx.setText(data.expense_type);
            barginSfParam.expense_type=data.expense_type;
            epjbh.setText(data.bill_no);
            barginSfParam.bill_no=data.bill_no;
            barginSfParam.assign_type = data.assign_type;
            // Split details are copied only for a manual split, so an automatic split starts with
            // details null and checkinput skips the total check.
            if ("手动分佣".equals(barginSfParam.assign_type)){
                barginSfParam.details=new ArrayList<>();
                barginSfParam.details.addAll(data.details);
            }
            fkfs.setText(data.received_type);
            barginSfParam.pay_method=data.received_type;
            bz.setText(data.remark);
            barginSfParam.remark=data.remark;
            // Any non-digit character (minus sign, decimal point) sends the amount through parsing
            // so it is shown as a positive value, e.g. "-120.5" becomes "120.5" and "-120" becomes
            // "120.0"; a plain "250" is kept as given.
            if (!TextUtils.isDigitsOnly(data.amount)) {
                double amont = Double.parseDouble(data.amount);
                barginSfParam.amount = Math.abs(amont) + "";
                sfje.setText(Math.abs(amont) + "");
            } else {
                barginSfParam.amount = data.amount;
                sfje.setText(data.amount);
            }

            // The commission-split button is shown only when the record has commission enabled.
            if (data.open_commission) {
                sdfy.setVisibility(View.VISIBLE);
            } else {
                sdfy.setVisibility(View.GONE);
            }
            // Server Link entries (name, link) are turned into Image entries (name, url) so the
            // grid and the upload results share one list type.
            if (data.img_url != null && data.img_url.size() > 0) {
                for (Link link : data.img_url) {
                    UploadBargainImageResult.Image image = new UploadBargainImageResult.Image();
                    image.name = link.name;
                    image.url = link.link;
                    sk_pic.add(image);
                }
            }
            // The adapter is created only after sk_pic is filled, so the first layout already
            // shows the existing images plus the add tile.
            mBargainGridAdapter = new BargainPhotoGridAdapter();
            gridView.setAdapter(mBargainGridAdapter);
        }
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        List<String> strings = getIntent().getStringArrayListExtra("fyx");
        if (strings != null && strings.size() > 0) {
            fyxs.clear();
            for (String stri : strings) {
                BaseObject baseEntity = new BaseObject(1, stri, stri);
                fyxs.add(baseEntity);
            }
        }
        mSelectorDialog = new ValuePairSelectorDialogSelected(mContext);
        mCommonRequest = new CommonRequest(mContext);
        // Both requests are asynchronous; their results land in fkfslist, bid, type and sourceid
        // some time after init returns.
        getDp();
        getFyx(bno);

    }

    /**
     * Asks the server for bargain info by bargain number and id, and stores the id, company, type
     * and source id that the commission-split screen needs.
     */
    private void getFyx(String bno) {
        if (data == null) {
            return;
        }
        commissionRequest.getfyx1(bno, data.bargain_id, PjglNumEntity.class, new OkHttpCallback<PjglNumEntity>() {
            @Override
            public void onResponse(HttpResponse<PjglNumEntity> response) throws IOException {
                if (response.response.code() == 200) {

                    pjglNumEntity = response.result;
                    // bargain_id from the initial record is overwritten here with the id returned
                    // by this lookup.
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
       // Opens the manual commission-split screen, which needs an expense type and an amount to
       // divide; its result comes back under request code 0X65.
       sdfy.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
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
                   if (data!=null)
                   {
                       intent.putExtra("id", data.id);
                   }
                   startActivityForResult(intent, 0X65);

               } else {
                   AlertToast("请输入金额");
               }

           }
       });
        // Keeps the remark counter in the form "n/60", e.g. "12/60" after twelve characters.
        bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    bznum.setText(editable.length() + "/60");
                } else {
                    bznum.setText("0/60");
                }
            }
        });

        // One listener serves both selectors; the id of the view passed to showSelectorDialog
        // decides whether the pick becomes the payment method or the expense type, and only the
        // first selected pair is used.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialogSelected.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selectedValuePairs, View v, int id) {
                if (selectedValuePairs == null || selectedValuePairs.size() == 0)
                    return;
                switch (v.getId()) {
                    case R.id.fkfs:
                        ((TextView) v).setText(selectedValuePairs.get(0).name);
                        barginSfParam.pay_method = selectedValuePairs.get(0).name;
                        break;
                    case R.id.fyx:
                        ((TextView) v).setText(selectedValuePairs.get(0).name);
                        barginSfParam.expense_type = selectedValuePairs.get(0).name;
                        break;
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
                scpjbh();
            }
        });
        // Normalises the typed amount in place and mirrors it into barginSfParam.amount; each edit
        // of the Editable fires this watcher again, so one fix is applied per pass.
        sfje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    String temp = editable.toString();


                    // 含小数点时：补全开头的0，去掉多余的开头0，小数最多保留两位
                    int posDot = temp.indexOf(".");
                    if (posDot >= 0) {
                        // A leading dot gets a zero, e.g. ".5" becomes "0.5".
                        if (temp.startsWith(".") && posDot == 0) {
                            editable.insert(0, "0");
                        } else if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                            editable.delete(0, 1);
                        } else if (temp.length() - posDot - 1 > 2) {
                            editable.delete(posDot + 2 + 1, posDot + 3 + 1);
                        }
                    }
                    // Read after the edits so the stored amount matches what is shown once the
                    // watcher settles.
                    barginSfParam.amount = editable.toString().trim();

                } else {
                    barginSfParam.amount = "";
                }
            }
        });
        //选择人员
        fkr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agent picker replies under request code 2 with resultCode 1, carrying
                // agent_id, org_id and name.
                Intent intent = new Intent(BargainSfEditActivity.this, SelectHouseOrgActivity.class);
                intent.putExtra("from", "选择经纪人");
                startActivityForResult(intent, 2);
            }
        });
        //选择部门
        fkbm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The department picker is started with a fixed org_id list of "1" and index "1",
                // and replies under request code 1.
                ArrayList<String> list = new ArrayList<>();
                list.add("1");
                startActivityForResult(new Intent(BargainSfEditActivity.this, DepartmentSelectPActivity.class).putStringArrayListExtra("org_id", list).putExtra("index", "1"), 1);
            }
        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bill number is copied before validation because checkinput reads it from
                // barginSfParam, not from the view.
                barginSfParam.bill_no = epjbh.getText().toString().trim();
                if (!checkinput()) {
                    return;
                }
                barginSfParam.remark=bz.getText().toString().trim();
                // img_url is rebuilt from the current grid each time, so removed images are
                // dropped and an empty grid sends null.
                if (sk_pic!=null&&sk_pic.size()>0)
                {
                    barginSfParam.img_url=new ArrayList<>();
                    for (UploadBargainImageResult.Image image:sk_pic)
                    {
                        Link link=new Link();
                        link.name=image.name;
                        link.link=image.url;
                        barginSfParam.img_url.add(link);
                    }
                }else
                {
                    barginSfParam.img_url=null;
                }
                // With no split type set, the record is treated as an automatic split; both
                // automatic cases clear details so no stale manual split is sent.
                if (TextUtils.isEmpty(barginSfParam.assign_type)) {
                    barginSfParam.assign_type = "自动分佣";
                    barginSfParam.details=null;
                }
                else if ("自动分佣".equals(barginSfParam.assign_type)){
                    barginSfParam.details=null;
                }
                zrss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The agent result is applied only when resultCode is 1; org_id takes the first entry of
        // the returned list.
        if (requestCode == 2) {
            if (resultCode == 1) {
                if (data != null) {
                    barginSfParam.agent_id=data.getStringExtra("agent_id");
                    List<String> org_id = data.getStringArrayListExtra("org_id");
                    if (org_id!=null&&org_id.size()>0)
                    {
                        barginSfParam.org_id=org_id.get(0);
                    }
                    barginSfParam.agent_name = data.getStringExtra("name");
                    fkr.setText(data.getStringExtra("name"));
                }
            }
        } else if (requestCode == 1) {
            // Department results are applied whenever data is present, whatever the resultCode.
            if (data != null) {
                String org_name = data.getStringExtra("org_name");
                String org_id = data.getStringExtra("org_id");
                fkbm.setText(org_name);
                barginSfParam.collection_dept_id = org_id;
                barginSfParam.collection_dept_name=org_name;
            }
        } else if (requestCode == IMAGE_SELECTOR) {
            // Gallery selections replace the pending path list and are uploaded at once; uploaded
            // images are appended to, not replacing, sk_pic.
            if (data != null) {
                List<String> result = data.getStringArrayListExtra("select_result");
                if (result != null && result.size() > 0) {
                    mTableImgPaths = result;
                    uploadImage();
                } else {
                    AlertToast("请选择图片");
                }
            }
        } else if (requestCode == PHOTO_CAMARE) {
            // camerePath1 is the file the camera was told to write in onRequestPermissionsResult;
            // the upload runs only if that file now exists.
            if (camerePath1 != null && !camerePath1.equals("") && new File(camerePath1).exists()) {
                if (mTableImgPaths != null) {
                    mTableImgPaths.clear();
                    mTableImgPaths.add(camerePath1);
                }

                uploadImage();
            }
        } else if (requestCode == 0X65) {
            // A confirmed commission split replaces any earlier details and marks the record as a
            // manual split, so checkinput will compare their sum with the amount.
            if (resultCode == 1) {
                if (data != null) {
                    FyrrEntity fyrrEntity = (FyrrEntity) data.getSerializableExtra("data");
                    barginSfParam.details = new ArrayList<>();
                    barginSfParam.details.addAll(fyrrEntity.data);
                    barginSfParam.assign_type = "手动分佣";
                }
            }
        }
    }

    /**
     * Sends the edited record; the server message is shown for any HTTP 200, but the screen closes
     * with result 1 only when the body code is 1000.
     */
    private void zrss() {
        showProgressDialog();
        commissionRequest.editSf(data.id, barginSfParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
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
                AlertToast("提交失败");
            }
        });
    }

    /**
     * Resets the three underline views to the normal colour, marks each missing required field,
     * and then checks that any split details add up to the amount.
     */
    private boolean checkinput() {
        vpjbh.setBackgroundColor(getResources().getColor(R.color.textc7));
        vsfje.setBackgroundColor(getResources().getColor(R.color.textc7));
        vfyx.setBackgroundColor(getResources().getColor(R.color.textc7));
        int num = 0;

        // All three required fields are checked before returning, so every missing one is
        // highlighted at once, not just the first.
        if (TextUtils.isEmpty(barginSfParam.amount)) {
            num++;
            vsfje.setBackgroundColor(getResources().getColor(R.color.red));
        }
        if (TextUtils.isEmpty(barginSfParam.bill_no)) {
            num++;
            vpjbh.setBackgroundColor(getResources().getColor(R.color.red));
        }
        //费用项
        if (TextUtils.isEmpty(barginSfParam.expense_type)) {
            num++;
            vfyx.setBackgroundColor(getResources().getColor(R.color.redfont2));
        }



        if (num > 0) {
            AlertToast("请填写必填项");
            return false;
        }
        // BigDecimal sums avoid double rounding and compareTo ignores scale, e.g. amount "300"
        // against details 100.5 and 199.5 gives 300.0 versus 300.0 and passes.
        if (!TextUtils.isEmpty(barginSfParam.amount)) {
            double sfje = Double.parseDouble(barginSfParam.amount);
            if (barginSfParam.details != null && barginSfParam.details.size() > 0) {
                BigDecimal fenpei = BigDecimal.ZERO;
                for (Fyrr fyrr : barginSfParam.details) {
                    if (!TextUtils.isEmpty(fyrr.amount + "")) {
                        fenpei = fenpei.add(BigDecimal.valueOf(fyrr.amount));
                    }
                }
                if (fenpei.compareTo(BigDecimal.valueOf(sfje)) != 0) {
                    AlertToast("实付金额与分配金额不一致,请重新分配");
                    return false;
                }
            }
        }

        return true;
    }
    /**
     * Asks the server for a fresh bill number and puts it in both the field and barginSfParam.
     */
    private void scpjbh(){
        commissionRequest.getPjglUuid(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> tuiSetEntityHttpResponse) throws IOException {
                if (tuiSetEntityHttpResponse.response.code() == 200) {
                    TuiSetEntity tuiSetEntity=tuiSetEntityHttpResponse.result;
                    epjbh.setText(tuiSetEntity.uuid);
                    barginSfParam.bill_no=tuiSetEntity.uuid;

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Loads payment-method settings and appends each method name to fkfslist for the payment
     * selector.
     */
    private void getDp() {
        commissionRequest.getPjglSet(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> tuiSetEntityHttpResponse) throws IOException {
                if (tuiSetEntityHttpResponse.response.code() == 200) {
                    tuiSetEntity = tuiSetEntityHttpResponse.result;
                    if (tuiSetEntity.payment_methods != null) {
                        for (String string : tuiSetEntity.payment_methods) {
                            BaseObject baseEntity = new BaseObject();
                            baseEntity.name = string;
                            fkfslist.add(baseEntity);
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
     * Grid of receipt images with one extra upload tile at the end; positions 0 to size-1 are
     * images and position size is the tile.
     */
    class BargainPhotoGridAdapter extends BaseAdapter {

        public BargainPhotoGridAdapter() {
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {

            // For example, three images give a count of 4, the last cell being the upload tile.
            if (sk_pic.size() >= MAX_TABLE_PHOTO_NUM) {
                return MAX_TABLE_PHOTO_NUM;
            }
            return sk_pic.size() + 1;
        }

        @Override
        public Object getItem(int arg0) {
            // The upload tile position has no backing item, so it returns null.
            if (arg0 > sk_pic.size() - 1) {
                return null;
            }
            return sk_pic.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated and injected on every call, so convertView is never reused and
            // no holder state carries over between positions.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, convertView);
            // The upload tile shows the upload icon with no delete button and opens the
            // camera/gallery chooser.
            if (position == sk_pic.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sk_pic.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_TABLE_PHOTO_NUM));
                            return;
                        }
                        // The permission request codes passed here lead to
                        // onRequestPermissionsResult, which starts the camera or the photo picker.
                        showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, IMAGE_SELECTOR);
                    }
                });
                convertView.setTag(holder);
            } else {
                // Image cells load the remote URL through Glide and open a full-screen viewer at
                // this position with every image URL in order.
                final UploadBargainImageResult.Image photo = sk_pic.get(position);
                Glide.with(BargainSfEditActivity.this)
                        .load(PictureUtils.buildGlideUrl(photo.url))
                        .into(holder.imgPhoto);
                holder.imgDelete.setVisibility(View.VISIBLE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> images = new ArrayList<String>();
                        for (UploadBargainImageResult.Image photo : sk_pic) {
                            images.add(photo.url);
                        }
                        Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                        intent.putStringArrayListExtra("images", images);
                        intent.putExtra("position", position);
                        intent.putExtra("from",10);
                        startActivity(intent);
                    }
                });
            }
            // Deleting removes the image from sk_pic only; the change reaches the server when
            // submit rebuilds img_url.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches do the same thing, so images with and without an id are
                    // removed alike.
                    if (TextUtils.isEmpty(sk_pic.get(position).id)) {
                        sk_pic.remove(position);
                        mBargainGridAdapter.notifyDataSetChanged();
                    } else {

                        sk_pic.remove(position);
                        mBargainGridAdapter.notifyDataSetChanged();
                    }
                }
            });
            return convertView;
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
     * Uploads every path in mTableImgPaths and appends the returned images to the grid; a non-200
     * reply shows an error, a transport failure only logs and hides the progress dialog.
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
     * Date-only picker limited to ten years either side of now; the chosen day is written as
     * yyyy-MM-dd into both income and the clicked view.
     */
    private void showTimePicker(final View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -10);
        final Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, 10);
        mDateDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        barginSfParam.income=text;
                        ((TextView) v).setText(text);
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
                .setMinMillseconds(calendar.getTimeInMillis())
                .setMaxMillseconds(calendar1.getTimeInMillis())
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
     * Hands the option list and the target view to the shared selector; the select listener set in
     * registerEvents later uses that view's id to decide which field to update.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> values, View v) {
        if (mSelectorDialog == null)
            return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(values, v);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // After camera permission is granted, the cache folder is created if needed and a
            // timestamped .jpg path is made for the capture.
            case BAIDU_READ_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        File file = new File(CommonParameter.BASE_IMAGE_CACHE);
                        if (!file.exists()) {
                            if (!file.mkdirs()) {
                                return;
                            }
                        }
                        // Stored so the PHOTO_CAMARE result branch can find and upload the photo.
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app gets a FileProvider content URI under this app's
                        // ".fileprovider" authority, and the grant flags let it write to that
                        // file.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(intent, PHOTO_CAMARE);
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
                break;
            // After storage permission is granted, the photo picker opens allowing up to five
            // images, returned under IMAGE_SELECTOR.
            case BAIDU_READ_P:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    intent.putExtra("max_select_count", 5);
                    startActivityForResult(intent, IMAGE_SELECTOR);
                }
                break;
        }
    }
}
