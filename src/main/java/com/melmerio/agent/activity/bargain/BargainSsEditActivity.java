/*
 * Lets the user edit an existing payment-received record for a bargain and post the changes back
 * to the server. init reads the record from the "data" intent extra, copies its values into both
 * the form and the shared request object zrssParam, then loads the payment methods and, in two
 * chained calls, the bargain's fee items. Pickers, child screens and the fee-item list each write
 * their result into zrssParam or into the fee entries held in pjglFyxEntity. Those entries are
 * only copied into zrssParam when submit is tapped, after checkinput passes. Submitting needs the
 * fee list to have loaded, because checkinput rejects a null pjglFyxEntity.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.melmerio.agent.activity.bargain.entity.BarginSsEditParam;
import com.melmerio.agent.activity.pjgl.PjglSdfyActivity;
import com.melmerio.agent.activity.pjgl.entity.Link;
import com.melmerio.agent.activity.pjgl.entity.PjglNumParam;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.Fyrr;
import com.melmerio.agent.entity.FyrrEntity;
import com.melmerio.agent.entity.PjglFyxEntity;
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
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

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

public class BargainSsEditActivity extends BaseActivity {
    @ViewInject(R.id.skfs)
    private TextView skfs;
    @ViewInject(R.id.fyx)
    private TextView fyx;
    @ViewInject(R.id.skbm)
    private TextView skbm;
    @ViewInject(R.id.skr)
    private TextView skr;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.pos)
    private EditText pos;
    @ViewInject(R.id.epjbh)
    private EditText epjbh;
    @ViewInject(R.id.shengcheng)
    private ImageView shengcheng;
    @ViewInject(R.id.skje)
    private EditText skje;
    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;
    @ViewInject(R.id.bznum)
    private TextView bznum;
    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.tijiao)
    private TextView tijiao;
    /**
     * Fee entries from the last getFyx1 response. Their amounts and split details are edited in
     * place by FyxAdapter and by the result of request code 101, then copied into zrssParam on
     * submit.
     */
    private PjglFyxEntity pjglFyxEntity;
    @ViewInject(R.id.llpjbh)
    private LinearLayout llpjbh;
    @ViewInject(R.id.lineje)
    private LinearLayout lineje;
    @ViewInject(R.id.vpjbh)
    private View vpjbh;
    @ViewInject(R.id.vskje)
    private View vskje;
    @ViewInject(R.id.vskfs)
    private View vskfs;
    @ViewInject(R.id.vskrq)
    private View vskrq;
    @ViewInject(R.id.vskry)
    private View vskry;
    @ViewInject(R.id.vskbm)
    private View vskbm;
    @ViewInject(R.id.vfyx)
    private View vfyx;
    private TuiSetEntity tuiSetEntity;
    /**
     * Payment-method options filled by getDp. getDp only appends to this list and never clears it.
     */
    private List<BaseObject> skfslist = new ArrayList<>();
    /**
     * Query for the fee-item lookup: bargain type, selected fee names and the amount. getFyx and
     * the fee-item picker both fill it before calling getFyx1.
     */
    private PjglNumParam pjglNumParam;
    private PjglNumEntity pjglNumEntity;
    /**
     * Request body sent by zrss. It is seeded from the edited record in init and then updated by
     * every picker and by the submit handler.
     */
    private BarginSsEditParam zrssParam;
    private CommissionRequest commissionRequest;
    PopupWindow popWindow;
    private UserInfo userInfo;
    private FyxAdapter fyxAdapter;
    private String bno;
    /**
     * Bargain type and source id from the getFyx response. They are passed on to the manual-split
     * screen.
     */
    private String type;
    private String sourceid;
    /**
     * Bargain id from the getFyx response, passed to the manual-split screen as "bid".
     */
    private String bid;
    /**
     * The record being edited. getFyx, zrss and FyxAdapter all read it without a null check of
     * their own, so they rely on it having been set here.
     */
    private SsDetailEntity.Data data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargin_zrss);


    }

    @Override
    public void init() {
        super.init();
        setTitleText("修改实收");
        lineje.setVisibility(View.GONE);
        // When the extra is missing, none of the form is filled, the photo grid gets no adapter
        // and getFyx returns without loading fee items.
        data = (SsDetailEntity.Data) getIntent().getSerializableExtra("data");

        pjglNumParam = new PjglNumParam();
        zrssParam = new BarginSsEditParam();
        bno = getIntent().getStringExtra("bno");
        if (data != null) {
            zrssParam.bargain_no = data.bargain_uuid;
            zrssParam.bargain_id = data.bargain_id;
            zrssParam.income = data.income;
            time.setText(data.income);
            skr.setText(data.agent_name);
            zrssParam.agent_id = data.agent_id;
            zrssParam.org_id =data.org_id;
            zrssParam.agent_name = data.agent_name;
            skbm.setText(data.collection_dept_name);
            zrssParam.collection_dept_id = data.collection_dept_id;
            zrssParam.collection_dept_name = data.collection_dept_name;
            fyx.setText(data.expense_type);
            zrssParam.expense_type = data.expense_type;
            zrssParam.assign_type = data.assign_type;
            // A manual split's details are copied now so that getFyx1 can attach them to the first
            // fee entry once the fee list loads (index 1).
            if ("手动分佣".equals(zrssParam.assign_type)) {
                zrssParam.details = new ArrayList<>();
                zrssParam.details.addAll(data.details);
            }

            epjbh.setText(data.bill_no);
            zrssParam.bill_no = data.bill_no;
            pos.setText(data.pos_no);
            zrssParam.pos_no = data.pos_no;
            skfs.setText(data.received_type);
            zrssParam.pay_method = data.received_type;
            bz.setText(data.remark);
            zrssParam.remark = data.remark;
            // Server links are turned into upload-result images, so existing photos and new
            // uploads share one list and one grid adapter.
            if (data.img_url != null && data.img_url.size() > 0) {
                for (Link link : data.img_url) {
                    UploadBargainImageResult.Image image = new UploadBargainImageResult.Image();
                    image.name = link.name;
                    image.url = link.link;
                    sk_pic.add(image);
                }
            }

            mBargainGridAdapter = new BargainPhotoGridAdapter();
            gridView.setAdapter(mBargainGridAdapter);
        }
        commissionRequest = new CommissionRequest(mContext);
        userInfo = PreferenceUtils.readObjectConfig(
                "user_info", this, UserInfo.class);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        mCommonRequest = new CommonRequest(mContext);
        // Both loads are asynchronous and their order isn't fixed. Until getFyx's chain completes,
        // pjglFyxEntity stays null and submit is rejected by checkinput.
        getDp();
        getFyx(bno);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request code 2 is the agent picker started from skr. Only resultCode 1 is accepted, and
        // only the first returned org id is kept.
        if (requestCode == 2) {
            if (resultCode == 1 && intent != null) {

                zrssParam.agent_id = intent.getStringExtra("agent_id");
                List<String> list = intent.getStringArrayListExtra("org_id");
                if (list!=null&&list.size()>0){
                    zrssParam.org_id = list.get(0);
                }

                skr.setText(intent.getStringExtra("name"));
                zrssParam.agent_name = intent.getStringExtra("name");


            }
        } else if (requestCode == 1) {
            if (intent != null) {
                String str = intent.getStringExtra("org_name");
                String str_id = intent.getStringExtra("org_id");

                skbm.setText(str);
                zrssParam.collection_dept_id = str_id;
                zrssParam.collection_dept_name = str;


            }
        } else if (requestCode == IMAGE_SELECTOR) {
            if (intent != null) {
                List<String> selected = intent.getStringArrayListExtra("select_result");
                if (selected != null && selected.size() > 0) {
                    // The selected path list replaces mTableImgPaths. A later camera shot then
                    // clears and refills this same list.
                    mTableImgPaths = selected;
                    uploadImage();
                } else {
                    AlertToast("请选择图片");
                }
            }
        } else if (requestCode == PHOTO_CAMARE) {
            // camerePath1 is set in onRequestPermissionsResult before the camera starts. Uploading
            // only when that file exists skips the case where no picture was saved.
            if (camerePath1 != null && !camerePath1.equals("")) {
                File file = new File(camerePath1);
                if (file.exists()) {
                    if (mTableImgPaths != null) {
                        mTableImgPaths.clear();
                        mTableImgPaths.add(camerePath1);
                    }
                    uploadImage();
                }
            }
        } else if (requestCode == 101) {
            if (resultCode == 1 && intent != null) {
                FyrrEntity fyrrEntity = (FyrrEntity) intent.getSerializableExtra("data");
                // selectpos is the fee row whose split button was tapped. The returned split
                // replaces that entry's details, and checkinput later compares their sum with the
                // entry amount.
                PjglFyxEntity.Data data = pjglFyxEntity.data.get(selectpos);
                data.details = new ArrayList<>();
                data.details.addAll(fyrrEntity.data);


            }

        }


    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        shengcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scpjbh();
            }
        });
        // Limits the amount field to a plain number with at most two decimals. The checks run only
        // when the text contains a dot. ".5" becomes "0.5". "012.3" loses its leading zero and
        // becomes "12.3". "1.234" loses its third decimal and becomes "1.23".
        skje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String temp = editable.toString().trim();
                if (!TextUtils.isEmpty(temp)) {
                    String posDot = editable.toString();
                    int posDot1 = posDot.indexOf(".");
                    if (posDot1 >= 0) {
                        if (posDot.startsWith(".") && posDot1 == 0) {
                            // Editing the Editable calls this watcher again. The nested call
                            // stores the corrected text, so returning here skips a second, stale
                            // write.
                            editable.insert(0, "0");
                            return;
                        } else if (posDot.startsWith("0") && posDot.length() > 1 && (posDot1 == -1 || posDot1 > 1)) {
                            editable.delete(0, 1);
                            return;
                        } else if ((posDot.length() - posDot1 - 1) > 2) {
                            editable.delete(posDot1 + 3, posDot1 + 4);
                        }
                    }
                    // The row holding this field is hidden in init, and submit overwrites
                    // zrssParam.amount from the fee entries anyway.
                    zrssParam.amount = editable.toString();
                }
            }
        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bill number is read from the field right before validation, so a number
                // typed by hand counts as well as a generated one.
                zrssParam.bill_no = epjbh.getText().toString().trim();
                if (checkinput()) {

                    // Each pass overwrites the same fields, so the last fee entry's values are the
                    // ones sent. An entry with no split details is sent as an automatic split with
                    // details set to null.
                    for (PjglFyxEntity.Data data : pjglFyxEntity.data) {
                        if (data.details==null||data.details.size()==0){
                            zrssParam.assign_type = "自动分佣";
                            zrssParam.details = null;
                        }else {
                            zrssParam.assign_type ="手动分佣";
                            zrssParam.details = data.details;
                        }
                        zrssParam.is_payment = data.is_payment;
                        zrssParam.expense_type = data.expense_type;
                        zrssParam.amount = data.amount;
                    }

                    zrssParam.remark = bz.getText().toString().trim();
                    // Every photo left in the grid is sent as a name and link pair. When the grid
                    // is empty, img_url is sent as null rather than as an empty list.
                    if (sk_pic != null && sk_pic.size() > 0) {
                        zrssParam.img_url = new ArrayList<>();
                        for (UploadBargainImageResult.Image image : sk_pic) {
                            Link link = new Link();
                            link.name = image.name;
                            link.link = image.url;
                            zrssParam.img_url.add(link);
                        }
                    }else {
                        zrssParam.img_url = null;
                    }
                    zrssParam.pos_no = pos.getText().toString().trim();
                    zrss();
                }


            }
        });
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
                    // Shows the remark length against a 60-character limit, for example "12/60".
                    bznum.setText(editable.length() + "" + "/60");
                } else {
                    bznum.setText("0/60");
                }
            }
        });
        skfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectorDialog("收款方式", skfslist, skfs);
            }
        });
        // The dialog runs in multiple-choice mode, but only the first selected item is used. The
        // view id tells which field opened the dialog.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> dataList, View v, int position) {
                if (dataList != null && dataList.size() != 0) {
                    switch (v.getId()) {
                        case R.id.skfs:
                            zrssParam.pay_method = dataList.get(0).name;
                            ((TextView) v).setText(dataList.get(0).name);
                            break;
                        // Choosing a fee item reloads the fee list for that one name. The amount
                        // comes from the hidden amount field, or "0" if it is empty. index 2 keeps
                        // getFyx1 from re-attaching the record's original split.
                        case R.id.fyx:
                            pjglNumParam.payment_names = new ArrayList<>();
                            pjglNumParam.payment_names.add(dataList.get(0).name);
                            String str = "";
                            str += dataList.get(0).name;
                            ((TextView) v).setText(str);

                            if (!TextUtils.isEmpty(skje.getText().toString().trim())) {
                                pjglNumParam.payment_data = skje.getText().toString().trim();
                            } else {
                                pjglNumParam.payment_data = "0";
                            }
                            index = 2;
                            getFyx1();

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
        skr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BargainSsEditActivity.this, SelectHouseOrgActivity.class);
                intent.putExtra("from",  "选择经纪人");
                startActivityForResult(intent, 2);
            }
        });
        skbm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the department picker with a fixed org id list and index value. Its result
                // comes back under request code 1.
                List<String> list = new ArrayList<>();
                list.add("1");
                startActivityForResult(new Intent(BargainSsEditActivity.this, DepartmentSelectPActivity.class).putStringArrayListExtra("org_id", (ArrayList<String>) list).putExtra("index", "1"), 1);
            }
        });
        fyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listnums is built in getFyx. It is null until that call succeeds.
                showSelectorDialog("选择费用项", listnums, fyx);//费用项
            }
        });
    }

    /**
     * Posts zrssParam against the record id. The server message is shown on any HTTP 200, but the
     * screen returns result 1 and closes only when the body code is 1000.
     */
    private void zrss() {
        showProgressDialog();
        commissionRequest.editSs(data.id,zrssParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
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
     * Loads the bargain for this record, which fills bid, type, sourceid, company_id and the
     * fee-name options in listnums. It then seeds pjglNumParam with the record's own expense type
     * and amount and calls getFyx1 in initial-load mode (index 1).
     */
    private void getFyx(String bno) {
        if (data == null)
            return;
        commissionRequest.getfyx1(bno,data.bargain_id, PjglNumEntity.class, new OkHttpCallback<PjglNumEntity>() {
            @Override
            public void onResponse(HttpResponse<PjglNumEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    pjglNumEntity = response.result;
                    bid = pjglNumEntity.bargain.id;
                    zrssParam.company_id = pjglNumEntity.bargain.company_id;
                    pjglNumParam.type_name = pjglNumEntity.bargain.type;
                    type = pjglNumEntity.bargain.type;
                    sourceid = pjglNumEntity.bargain.source_id;
                    listnums = new ArrayList<>();
                    // Each agency's type becomes one option of the fee-item picker.
                    for (PjglNumEntity.Agency agency : pjglNumEntity.bargain.agencies) {
                        BaseObject baseObject = new BaseObject();
                        baseObject.name = agency.type;
                        listnums.add(baseObject);
                    }
                    pjglNumParam.payment_names = new ArrayList<>();
                    pjglNumParam.payment_names.add(data.expense_type);
                    pjglNumParam.payment_data = data.amount;
                    index = 1;
                    getFyx1();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Tells getFyx1 why it was called: 1 for the first load from the record, 2 for a fee item
     * picked by the user.
     */
    private int index;

    /**
     * Replaces pjglFyxEntity with the fee entries for pjglNumParam and rebuilds the row adapter.
     * Any split details attached to the old entries through request 101 are dropped by this
     * reload.
     */
    private void getFyx1() {

        commissionRequest.getfyx1(pjglNumParam, PjglFyxEntity.class, new OkHttpCallback<PjglFyxEntity>() {
            @Override
            public void onResponse(HttpResponse<PjglFyxEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    pjglFyxEntity = response.result;
                    // Only on the first load, and only when the record was a manual split, is the
                    // saved split put back onto the first fee entry.
                    if (index == 1) {
                        if ("手动分佣".equals(zrssParam.assign_type)) {
                            if (pjglFyxEntity.data != null && pjglFyxEntity.data.size() > 0) {
                                pjglFyxEntity.data.get(0).details = zrssParam.details;
                            }
                        }
                    }

                    fyxAdapter = new FyxAdapter(pjglFyxEntity.data, mContext);

                    listview.setAdapter(fyxAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });


    }

    /**
     * Loads the payment-method names into skfslist, which feeds the dialog opened from skfs.
     */
    private void getDp() {
        commissionRequest.getPjglSet(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    tuiSetEntity = response.result;
                    if (tuiSetEntity.payment_methods != null) {
                        for (String str : tuiSetEntity.payment_methods) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = str;
                            skfslist.add(baseObject);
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
     * Returns true only if all checks pass. The bill number and a loaded fee list are checked
     * first, and each missing one turns its underline red before a single toast. After that every
     * fee entry needs an amount. Any entry that has split details must match its split total.
     */
    private boolean checkinput() {
        // Both underlines are reset first, so a field fixed since the last attempt loses its red
        // mark.
        vpjbh.setBackgroundColor(getResources().getColor(R.color.textc7));
        vfyx.setBackgroundColor(getResources().getColor(R.color.textc7));
        int index = 0;
        if (TextUtils.isEmpty(zrssParam.bill_no)) {
            index++;
            vpjbh.setBackgroundColor(getResources().getColor(R.color.red));
        }

        if (pjglFyxEntity==null){
            index++;
            vfyx.setBackgroundColor(getResources().getColor(R.color.redfont2));
        }
        if (index > 0) {
            AlertToast("请填写必填项");
            return false;
        }

        // Stops at the first entry without an amount and names its expense type in the message.
        for (PjglFyxEntity.Data data : pjglFyxEntity.data){
            if(TextUtils.isEmpty(data.amount)){
                AlertToast("请填写"+data.expense_type);
                return false;
            }
        }
        try {

            for (PjglFyxEntity.Data data : pjglFyxEntity.data) {
                if (!TextUtils.isEmpty(data.amount)) {

                    // An amount that isn't a number throws here. The catch below shows the
                    // exception message and fails the check.
                    double sk = Double.parseDouble(data.amount);
                    if (data.details != null && data.details.size() > 0) {
                        double json = 0;
                        for (Fyrr link : data.details) {
                            if (!TextUtils.isEmpty("" + link.amount)) {
                                json += link.amount;
                            }

                        }
                        // The split amounts must add up exactly to the entry's amount. For
                        // example, 100 passes with splits of 60 and 40 and fails with 60 and 30.
                        // The comparison is made in whole cents.
                        if (Math.round(json * 100) != Math.round(sk * 100)) {
                            AlertToast("实收金额与分配金额不一致,请重新分配");
                            return false;
                        }
                    }
                }

            }

            return true;
        } catch (Exception e) {
            AlertToast(e.getMessage());
            return false;
        }

    }

    /**
     * Asks the server for a new bill number and puts it in both the field and zrssParam.
     */
    private void scpjbh() {

        commissionRequest.getPjglUuid(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    epjbh.setText(response.result.uuid);
                    zrssParam.bill_no = response.result.uuid;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private CommonRequest mCommonRequest;
    private List<String> mTableImgPaths = new ArrayList<>();
    /**
     * Photos shown in the grid and sent on submit. It starts with the record's existing images,
     * uploads are appended, and deletions remove entries.
     */
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();

    /**
     * Uploads every path in mTableImgPaths in one request and appends the returned images to
     * sk_pic. On a network failure the error is only logged and the dialog is hidden.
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

    private ValuePairSelectorDialog mSelectorDialog;

    /**
     * 显示
     *
     * @param title：标题
     * @param list：数据
     * @param v：显示选择结果的视图
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View v) {
        // The dialog is created in init, so a call made before init does nothing.
        if (mSelectorDialog == null)
            return;
        mSelectorDialog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, v);
    }

    TimePickerDialog mDateDialog;

    /**
     * Date picker limited to ten years either side of today, opening on the current date rather
     * than the record's date. The chosen day is stored as yyyy-MM-dd in both the view and
     * zrssParam.income.
     */
    private void showTimePicker(final View view) {
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.add(Calendar.YEAR, -10);

        Calendar calendarMax = Calendar.getInstance();
        calendarMax.add(Calendar.YEAR, 10);

        mDateDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        ((TextView) view).setText(text);
                        zrssParam.income = text;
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
                .setMinMillseconds(calendarMin.getTimeInMillis())
                .setMaxMillseconds(calendarMax.getTimeInMillis())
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
     * Permission request codes used by the photo pop-up. IMAGE_SELECTOR and PHOTO_CAMARE are the
     * activity request codes handled in onActivityResult.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    private static final int IMAGE_SELECTOR = 5;
    /**
     * Set to Integer.MAX_VALUE, so the photo count is in practice unlimited and the add cell
     * always shows.
     */
    private static final int MAX_TABLE_PHOTO_NUM = Integer.MAX_VALUE;
    private static final int PHOTO_CAMARE = 6;
    private String mCameraPicPath;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        // The camera writes to a new timestamp-named JPEG in the cache directory.
                        // The file is shared through the app's FileProvider, whose authority is
                        // the package name plus ".fileprovider", and the camera is given read and
                        // write access to it.
                        File dir = new File(CommonParameter.BASE_IMAGE_CACHE);
                        if (dir.exists() || dir.mkdirs()) {
                            camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                            Intent takeFromCameraIntent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            takeFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                            takeFromCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            takeFromCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            takeFromCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            startActivityForResult(takeFromCameraIntent, PHOTO_CAMARE);
                        }

                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
            }
            break;
            case BAIDU_READ_P: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //选择相册
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    // The gallery screen allows up to five photos per pick. Its result comes back
                    // as IMAGE_SELECTOR.
                    intent.putExtra("max_select_count", 5);
                    startActivityForResult(intent, IMAGE_SELECTOR);
                }
            }
            break;
        }
    }

    /**
     * Photo grid over sk_pic with one extra trailing cell that opens the camera-or-gallery pop-up.
     * A tap on a photo opens the full-screen viewer at that position.
     */
    class BargainPhotoGridAdapter extends BaseAdapter {

        public BargainPhotoGridAdapter() {
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            if (sk_pic.size() >= MAX_TABLE_PHOTO_NUM) {
                return MAX_TABLE_PHOTO_NUM;
            }
            // The extra cell is the add tile. For example, with 3 photos there are 4 cells and
            // position 3 is the add tile.
            return sk_pic.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position > sk_pic.size() - 1)
                return null;
            return sk_pic.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder h;
            // A new view is inflated for every call and convertView is never reused, so no state
            // carries over from a recycled cell.
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            h = new ViewHolder();
            x.view().inject(h, convertView);
            if (position == sk_pic.size()) {

                h.imgPhoto.setImageResource(R.mipmap.upload3);
                h.imgDelete.setVisibility(View.GONE);
                h.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sk_pic.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_TABLE_PHOTO_NUM));
                            return;
                        }
                        showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, IMAGE_SELECTOR);
                    }
                });

                convertView.setTag(h);
            } else {
                UploadBargainImageResult.Image image = sk_pic.get(position);

                Glide.with(BargainSsEditActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(h.imgPhoto);
                h.imgDelete.setVisibility(View.VISIBLE);
                h.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<String> imgurl = new ArrayList<>();
                        for (UploadBargainImageResult.Image image1 : sk_pic) {
                            imgurl.add(image1.url);
                        }
                        BargainSsEditActivity.this.startActivity(new Intent(mContext, HousePicDetailActivity.class)
                                .putStringArrayListExtra("images", (ArrayList<String>) imgurl)
                                .putExtra("position", position).putExtra("from", 10));
                    }
                });
            }
            h.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches remove the image at this position and redraw the grid, so
                    // record images and new uploads are deleted the same way.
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

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;

            public ViewHolder() {
            }
        }
    }

    private BargainPhotoGridAdapter mBargainGridAdapter;
    private int selectpos = -1;

    /**
     * One row per fee entry, each with an amount field and a manual-split button. Edits go
     * straight into the entries it shares with pjglFyxEntity.
     */
    public class FyxAdapter extends BaseAdapter {
        private Context mContext;
        private int mPosition = -1;

        private List<PjglFyxEntity.Data> mDates;

        public FyxAdapter(List<PjglFyxEntity.Data> mDates, Context mContext) {
            this.mDates = mDates;
            this.mContext = mContext;
        }
        public FyxAdapter(Context mContext) {

            this.mContext = mContext;
        }

        public void updatep(int positon) {
            this.mPosition = positon;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // mDates comes straight from the response, so a null data list fails here.
            return mDates.size();
        }

        @Override
        public Object getItem(int position) {
            return mDates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_pjgl_fyx, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            holder.type.setText(mDates.get(position).expense_type);
            // selectAm is shared by all rows. Once any amount has been typed, every row shows that
            // value on rebuild and takes it as its amount. Until then each row's amount is reset
            // to the edited record's amount.
            if (!TextUtils.isEmpty(selectAm)) {
                mDates.get(position).amount = selectAm;
                // The text is set before the watcher is attached below, so filling the row doesn't
                // run the amount formatting or overwrite selectAm.
                holder.data.setText(selectAm);
            } else {
                mDates.get(position).amount =data.amount;
                holder.data.setText(mDates.get(position).amount);
            }


            // The split button's visibility depends on the edited record's open_commission flag,
            // not on the row, so every row shows it or every row hides it.
            if (data.open_commission) {
                holder.sdfy.setVisibility(View.VISIBLE);
            } else {
                holder.sdfy.setVisibility(View.GONE);
            }

            holder.data.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    String temp = editable.toString().trim();
                    if (!TextUtils.isEmpty(temp)) {
                        String posDot = editable.toString();
                        int posDot1 = posDot.indexOf(".");
                        if (posDot1 >= 0) {
                            if (posDot.startsWith(".") && posDot1 == 0) {
                                editable.insert(0, "0");
                                return;
                            } else if (posDot.startsWith("0") && posDot.length() > 1 && (posDot1 == -1 || posDot1 > 1)) {
                                editable.delete(0, 1);
                                return;
                            } else if ((posDot.length() - posDot1 - 1) > 2) {
                                editable.delete(posDot1 + 3, posDot1 + 4);
                            }
                        }
                       mDates.get(position).amount = editable.toString().trim();
                        selectAm = editable.toString().trim();
                    }
                }
            });

            holder.sdfy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The current amount is passed as "num" together with the bargain and record
                    // ids. selectpos records which row the split returned under request code 101
                    // belongs to.
                    if (!TextUtils.isEmpty(holder.data.getText().toString().trim())) {
                        selectpos = position;
                        Intent intent = new Intent(mContext, PjglSdfyActivity.class);
                        intent.putExtra("num", holder.data.getText().toString().trim());
                        intent.putExtra("sid", sourceid);
                        intent.putExtra("type", type);
                        intent.putExtra("fylx", mDates.get(position).expense_type);
                        intent.putExtra("bid", bid);
                        if (data!=null)
                        intent.putExtra("id",data.id);
                        startActivityForResult(intent, 101);
                    } else {
                        AlertToast("请输入金额");
                    }
                }
            });

            return convertView;
        }

        public class ViewHolder {

            public TextView type;
            public EditText data;
            public TextView sdfy;

            public ViewHolder(View convertView) {
                type = (TextView) convertView.findViewById(R.id.type);
                data = (EditText) convertView.findViewById(R.id.data);
                sdfy = (TextView) convertView.findViewById(R.id.sdfy);
            }
        }

    }
    /**
     * Fee-item options for the fyx dialog, built from the bargain's agencies in getFyx.
     */
    private List<BaseObject> listnums;
    /**
     * Last amount typed in any fee row. FyxAdapter reads it on every rebuild.
     */
    private String selectAm;
}
