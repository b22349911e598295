/*
 * Records a received payment against one bargain: the user enters the collected total, picks fee
 * items, sets each item's amount and can split an item by hand, attaches uploaded photos, and
 * submits. init fills default header values into zrssParam and starts two requests, getDp for the
 * payment-method options and getFyx for the bargain's ids, type and source. Choosing fee items
 * calls getFyx1, whose fee lines are shown by FyxAdapter; the adapter writes each line's amount
 * back into that same list, and the manual split comes back through onActivityResult. On submit,
 * checkinput compares the item totals against the collected total, then one request row is built
 * per fee line and posted by zrss. The fee picker refuses to open until a collected amount is
 * entered, and submit cannot pass until getFyx1 has loaded lines.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentSelectPActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.bargain.entity.BargainZrssListParam;
import com.melmerio.agent.activity.bargain.entity.BarginZrssParam;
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

/**
 * 新增实收
 */
public class BargainZrssActivity extends BaseActivity {

    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    @ViewInject(R.id.pos)
    private EditText pos;
    @ViewInject(R.id.fyx)
    private TextView fyx;

    @ViewInject(R.id.bz)
    private EditText bz;
    /**
     * Rebuilt on every successful getFyx1 response and bound to listview; it edits
     * pjglFyxEntity.data in place.
     */
    private FyxAdapter fyxAdapter;
    /**
     * One dialog serves both the fee-item picker and the payment-method picker, so its select
     * listener tells them apart by the view that opened it.
     */
    private ValuePairSelectorDialog mSelectorDialog;
    //费用项数据
    private List<BaseObject> listnums;
    private CommissionRequest commissionRequest;
    private UserInfo userInfo;
    private CommonRequest mCommonRequest;
    /**
     * bid starts as the "id" extra and is overwritten with the server's bargain id once getFyx
     * returns; it is then passed to the manual-split screen.
     */
    private String id, bid;
    /**
     * type and sourceid both come from the getFyx response and are forwarded to the manual-split
     * screen.
     */
    private String type;
    private String sourceid;
    /**
     * Request body for getFyx1: type_name is set from the bargain, and payment_names and
     * payment_data are set from the fee-item selection.
     */
    private PjglNumParam pjglNumParam;
    private PjglNumEntity pjglNumEntity;
    /**
     * Fee lines returned by getFyx1. Its data list is shared with FyxAdapter and is read again by
     * checkinput and by the submit loop.
     */
    private PjglFyxEntity pjglFyxEntity;

    @ViewInject(R.id.vfyx)
    private View vfyx;
    @ViewInject(R.id.vpjbh)
    private View vpjbh;
    @ViewInject(R.id.vskje)
    private View vskje;
    @ViewInject(R.id.vskfs)
    private View vskfs;
    @ViewInject(R.id.vskbm)
    private View vskbm;
    @ViewInject(R.id.vskry)
    private View vskry;
    @ViewInject(R.id.vskrq)
    private View vskrq;

    @ViewInject(R.id.tijiao)
    private TextView tijiao;
    /**
     * Row index of the fee line whose manual split is open, so the result can be stored on that
     * line; -1 until a split is started.
     */
    private int selectpos = -1;

    @ViewInject(R.id.skfs)
    private TextView skfs;
    private TuiSetEntity tuiSetEntity;
    /**
     * Payment-method options, filled asynchronously by getDp. If the picker opens before that
     * response arrives, it shows an empty list.
     */
    private List<BaseObject> skfslist = new ArrayList<>();
    @ViewInject(R.id.skr)
    private TextView skr;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.skje)
    private EditText skje;
    @ViewInject(R.id.bznum)
    private TextView bznum;
    @ViewInject(R.id.skbm)
    private TextView skbm;
    /**
     * Holds the header fields shared by every fee line, such as date, department, agent, bargain
     * ids and payment method; the submit copies these into each row.
     */
    private BarginZrssParam zrssParam;
    /**
     * Request body posted by zrss, with one BarginZrssParam per fee line.
     */
    private BargainZrssListParam zrssListParam;
    @ViewInject(R.id.shengcheng)
    private ImageView shengcheng;
    @ViewInject(R.id.epjbh)
    private EditText epjbh;
    /**
     * "open" intent extra that shows or hides the manual-split button on each fee row.
     */
    private boolean open;

    //编号
    private String bno;

    TimePickerDialog mDateDialog;
    PopupWindow popWindow;
    /**
     * Local paths for the next upload only; it is replaced on each pick or capture.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    /**
     * Images already uploaded. Each upload appends to this list, so it builds up across batches,
     * and it backs both the photo grid and the submitted img_url links.
     */
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();

    @ViewInject(R.id.llpjbh)
    private LinearLayout llpjbh;
    private String mCameraPicPath;
    /**
     * Set to Integer.MAX_VALUE, so in practice the grid never drops its trailing upload tile.
     */
    private static final int MAX_TABLE_PHOTO_NUM = Integer.MAX_VALUE;

    /**
     * This code is used twice: as a permission request code for the camera, and as the activity
     * request code for the manual-split screen. The two come back through different callbacks, so
     * they do not clash.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    /**
     * Request code for the multi-photo picker started after the storage permission is granted.
     */
    private static final int IMAGE_SELECTOR = 5;

    /**
     * Request code for the system camera capture started in onRequestPermissionsResult.
     */
    private static final int PHOTO_CAMARE = 6;
    //grid
    private BargainPhotoGridAdapter mBargainGridAdapter;
    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargin_zrss);
    }

    /**
     * Reads the "id", "bno" and "open" extras, fills zrssParam with defaults (today's date, the
     * bargain number, the user's department and the user as agent), starts the two loading
     * requests and builds the fee options from the "datas" extra.
     */
    @Override
    public void init() {
        super.init();

        setTitleText("新增实收");
        pjglNumParam = new PjglNumParam();
        bid = getIntent().getStringExtra("id");
        bno = getIntent().getStringExtra("bno");
        open = getIntent().getBooleanExtra("open", false);
        zrssListParam = new BargainZrssListParam();
        commissionRequest = new CommissionRequest(mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        zrssParam = new BarginZrssParam();
        // The date is formatted as yyyy-MM-dd, for example 2 March 2024 becomes "2024-03-02";
        // showTimePicker later uses the same pattern for income.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String format = simpleDateFormat.format(new Date());
        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        mCommonRequest = new CommonRequest(mContext);

        time.setText(format);
        zrssParam.income = format;
        zrssParam.bargain_no = bno;
        // The department is filled only when the stored user has an org; otherwise skbm stays
        // blank until the user picks one.
        if (userInfo != null) {
            if (userInfo.org != null) {
                skbm.setText(userInfo.org.name);
                zrssParam.collection_dept_id = userInfo.org.id;
                zrssParam.collection_dept_name = userInfo.org.name;
            }
        }
        skr.setText(userInfo.getName());
        zrssParam.agent_id = userInfo.getId() + "";
        zrssParam.agent_name = userInfo.getName();
        zrssParam.org_id = userInfo.org_id;
        // Both requests run in parallel, and nothing here waits for them; the fields they fill are
        // only read later, on user actions.
        getDp();
        getFyx(bno);
        mBargainGridAdapter = new BargainPhotoGridAdapter();
        gridView.setAdapter(mBargainGridAdapter);

        // Each string in the "datas" extra becomes a BaseObject with only its name set. These are
        // the options in the fee-item picker, and their names are later sent as payment_names.
        listnums = new ArrayList<>();
        //数据转换
        List<String> paymentDatas = getIntent().getStringArrayListExtra("datas");
        if (paymentDatas != null) {
            for (String paymentData : paymentDatas) {
                BaseObject object = new BaseObject();
                object.name = paymentData;
                listnums.add(object);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The agent picker counts only with result code 1. Only the first org id it returns is
        // kept, so ["12","30"] sets org_id to "12".
        if (requestCode == 2) {
            if (resultCode == 1) {
                if (data != null) {
                    String id = data.getStringExtra("agent_id");
                    zrssParam.agent_id = id;
                    ArrayList<String> orgs = data.getStringArrayListExtra("org_id");
                    if (orgs != null && orgs.size() > 0) {
                        zrssParam.org_id = orgs.get(0);
                    }
                    skr.setText(data.getStringExtra("name"));
                    zrssParam.agent_name = data.getStringExtra("name");
                }
            }
        } else if (requestCode == 1) {
            // The department result has no result-code check; any result that carries data
            // overwrites both the department id and the name.
            if (data != null) {
                String name = data.getStringExtra("org_name");
                String id = data.getStringExtra("org_id");
                skbm.setText(name);
                zrssParam.collection_dept_id = id;
                zrssParam.collection_dept_name = name;
            }
        } else if (requestCode == IMAGE_SELECTOR) {
            // The selected paths replace the pending upload list. An empty selection uploads
            // nothing and shows a prompt instead.
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                if (list != null && list.size() > 0) {
                    mTableImgPaths = list;
                    uploadImage();
                } else {
                    AlertToast("请选择图片");
                }
            }
        } else if (requestCode == PHOTO_CAMARE) {
            // The capture is uploaded only if camerePath1 names a file that exists. A cancelled
            // capture leaves no file, so nothing is sent.
            if (camerePath1 != null && !camerePath1.equals("") && new File(camerePath1).exists()) {
                if (mTableImgPaths != null) {
                    mTableImgPaths.clear();
                    mTableImgPaths.add(camerePath1);
                }
                uploadImage();
            }
        } else if (requestCode == BAIDU_READ_CAMERA) {
            // The manual-split result replaces the details of the row chosen by selectpos. On
            // submit, a non-empty details list makes that line a manual split.
            if (resultCode == 1) {
                if (data != null) {
                    FyrrEntity fyrrEntity = (FyrrEntity) data.getSerializableExtra("data");
                    // The manual-split screen is only opened after pjglFyxEntity has loaded and
                    // selectpos has been set by the row's click.
                    PjglFyxEntity.Data data1 = pjglFyxEntity.data.get(selectpos);
                    data1.details = new ArrayList<>();
                    data1.details.addAll(fyrrEntity.data);
                }
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Asks the server for a new bill number and writes it into the bill-number field.
        shengcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scpjbh();
            }
        });

        // Keeps the collected amount as a decimal with at most two places, and copies each
        // accepted value into zrssParam.amount.
        skje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The rewrite rules below only run when the text contains a dot. Each edit to s
                // fires this watcher again, which is why the rules return early and let that later
                // pass finish the job.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    if (posDot >= 0) {
                        // A leading dot gets a zero in front: ".5" becomes "0.5", and the next
                        // pass stores it.
                        if (temp.startsWith(".") && posDot == 0) {
                            s.insert(0, "0");
                            return;
                        }
                        // With a leading zero before a dot at index 2 or later, the zero is
                        // dropped: "05.5" becomes "5.5". A single "0." is kept, because there
                        // posDot is 1.
                        if (temp.startsWith("0") && temp.length() > 1) {
                            if (posDot == -1 || posDot > 1) {
                                s.delete(0, 1);
                                return;
                            }
                        }
                        // More than two decimals trims the third: "12.345" has posDot 2, 6-2-1=3
                        // decimals, so delete(5,6) gives "12.34".
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    // Only non-empty text is copied, so clearing the field does not reset
                    // zrssParam.amount.
                    zrssParam.amount = s.toString();
                }
            }
        });
        // Submit: checkinput must pass first. Then each fee line becomes its own request row
        // carrying the shared header fields, and all rows are posted together.
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput()) {
                    // The list is rebuilt on every tap, so a second submit after a failure sends
                    // no duplicate rows.
                    zrssListParam.data = new ArrayList<>();
                    for (PjglFyxEntity.Data data : pjglFyxEntity.data) {
                        BarginZrssParam param = new BarginZrssParam();
                        param.amount = data.amount;
                        param.expense_type = data.expense_type;
                        param.is_payment = data.is_payment;
                        // A line that has manual-split details is labelled as a manual split and
                        // carries those details; any other line gets the automatic label and null
                        // details.
                        if (data.details != null && data.details.size() > 0) {
                            param.assign_type = "手动分佣";
                            param.details = data.details;
                        } else {
                            param.assign_type = "自动分佣";
                            param.details = null;
                        }
                        param.bargain_no = zrssParam.bargain_no;
                        param.bargain_id = zrssParam.bargain_id;
                        param.company_id = zrssParam.company_id;
                        param.collection_dept_id = zrssParam.collection_dept_id;
                        param.collection_dept_name = zrssParam.collection_dept_name;
                        param.org_id = zrssParam.org_id;
                        param.agent_id = zrssParam.agent_id;
                        param.agent_name = zrssParam.agent_name;
                        param.income = zrssParam.income;
                        param.is_commission = zrssParam.is_commission;
                        param.pay_method = zrssParam.pay_method;
                        // total_amount, bill_no, pos_no and remark are read from the fields at
                        // submit time, so every row carries the same collected total as the whole
                        // payment.
                        param.total_amount = skje.getText().toString().trim();
                        param.bill_no = epjbh.getText().toString().trim();
                        param.pos_no = pos.getText().toString().trim();
                        param.remark = bz.getText().toString().trim();

                        // Every row gets its own copy of the link list built from all uploaded
                        // images. With no images, img_url is null rather than empty.
                        if (sk_pic != null && sk_pic.size() > 0) {
                            param.img_url = new ArrayList<>();
                            for (UploadBargainImageResult.Image image : sk_pic) {
                                Link link = new Link();
                                link.name = image.name;
                                link.link = image.url;
                                param.img_url.add(link);
                            }
                        } else {
                            param.img_url = null;
                        }

                        zrssListParam.data.add(param);
                    }
                    zrss();
                }
            }
        });

        // The counter shows length out of 60, for example "12/60". The 60 itself is not enforced
        // here.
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
        // The payment methods come from getDp. The picker opens in choice mode 2, and only the
        // first selected entry is used.
        skfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectorDialog("收款方式", skfslist, skfs);
            }
        });
        // With an empty selection nothing changes; otherwise the opening view's id decides which
        // field gets the selection.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> books, View view, int type) {
                if (books == null || books.size() == 0) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.fyx:
                        // Builds payment_names in selection order and shows the names joined by
                        // spaces: choosing "A" and "B" shows "A B ".
                        pjglNumParam.payment_names = new ArrayList<>();
                        String string = "";
                        for (BaseObject baseObject : books) {
                            pjglNumParam.payment_names.add(baseObject.name);
                            string += baseObject.name + " ";
                        }
                        ((TextView) view).setText(string);
                        // Sends the collected amount with the names, or "0" when the field is
                        // empty, then reloads the fee lines to match the new selection.
                        if (!TextUtils.isEmpty(skje.getText().toString().trim())) {
                            pjglNumParam.payment_data = skje.getText().toString().trim();
                        } else {
                            pjglNumParam.payment_data = "0";
                        }
                        getFyx1();
                        break;
                    case R.id.skfs:
                        // Only the first selected method is stored and displayed.
                        zrssParam.pay_method = books.get(0).name;
                        ((TextView) view).setText(books.get(0).name);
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
        // Opens the agent picker; its result comes back under request code 2 in onActivityResult.
        skr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BargainZrssActivity.this, SelectHouseOrgActivity.class);
                intent.putExtra("from", "选择经纪人");
                startActivityForResult(intent, 2);
            }
        });
        skbm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the department picker with a fixed org list ["1"] and index "1"; the pick
                // comes back under request code 1.
                List<String> orgId = new ArrayList<>();
                orgId.add("1");
                startActivityForResult(new Intent(BargainZrssActivity.this, DepartmentSelectPActivity.class).putStringArrayListExtra("org_id",
                        (ArrayList<String>) orgId).putExtra("index", "1"), 1);
            }
        });
        fyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fee items depend on the collected amount, so the picker stays closed until
                // zrssParam.amount has a value.
                if (TextUtils.isEmpty(zrssParam.amount)) {
                    AlertToast("请填写收款金额");
                    return;
                }
                showSelectorDialog1("选择费用项", listnums, fyx);
            }
        });
    }

    /**
     * Posts every fee row in one request. On HTTP 200 the server message is shown, and only result
     * code 1000 closes the screen with result 1; any other code keeps the form open for another
     * try.
     */
    private void zrss() {
        showProgressDialog();
        commissionRequest.zrssbargin(zrssListParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
                AlertToast("提交失败,请检查网络后重试");
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // A non-200 HTTP status just hides the progress dialog and shows nothing.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Loads the bargain by number and id. Later steps need its data, so a network failure closes
     * the screen.
     */
    private void getFyx(String bno) {
        commissionRequest.getfyx1(bno, bid, PjglNumEntity.class, new OkHttpCallback<PjglNumEntity>() {
            @Override
            public void onFailure(Call call, IOException exception) {
                AlertToast("合同信息加载失败,请检查网络后重试");
                finish();
            }

            @Override
            public void onResponse(HttpResponse<PjglNumEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    pjglNumEntity = response.result;
                    // The server's bargain id replaces the extra and also fills bargain_id.
                    // Company, type and source are also taken here for the submit and the
                    // manual-split screen.
                    bid = pjglNumEntity.bargain.id;
                    zrssParam.bargain_id = pjglNumEntity.bargain.id;
                    zrssParam.company_id = pjglNumEntity.bargain.company_id;
                    pjglNumParam.type_name = pjglNumEntity.bargain.type;
                    type = pjglNumEntity.bargain.type;
                    sourceid = pjglNumEntity.bargain.source_id;
                }
            }
        });
    }

    /**
     * Fetches the fee lines for the chosen names and amount. A failure is silent, and the previous
     * lines, if any, stay on screen.
     */
    private void getFyx1() {
        commissionRequest.getfyx1(pjglNumParam, PjglFyxEntity.class, new OkHttpCallback<PjglFyxEntity>() {
            @Override
            public void onFailure(Call call, IOException exception) {

            }

            @Override
            public void onResponse(HttpResponse<PjglFyxEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    pjglFyxEntity = response.result;
                    // A fresh adapter wraps the response list itself, so the amounts typed into
                    // the rows land in pjglFyxEntity.data.
                    fyxAdapter = new FyxAdapter(pjglFyxEntity.data, mContext);
                    listview.setAdapter(fyxAdapter);
                }
            }
        });
    }

    /**
     * 显示选择框
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list,
                                    View view) {
        if (mSelectorDialog == null) {
            return;
        }
        // Choice mode 2 is used for the payment-method picker. Passing the anchor view lets the
        // select listener route the result.
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, view);
    }

    /**
     * 显示选择框
     */
    private void showSelectorDialog1(String title, List<? extends BaseObject> list,
                                     View view) {
        if (mSelectorDialog == null) {
            return;
        }
        // Same as showSelectorDialog but with choice mode 1; it is used for the fee-item picker,
        // whose listener reads every selected entry.
        mSelectorDialog.setChoiceMode(1);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, view);
    }

    /**
     * Loads the payment-method options into skfslist; a failure or a missing list leaves the
     * options empty.
     */
    private void getDp() {
        commissionRequest.getPjglSet(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onFailure(Call call, IOException exception) {

            }

            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    tuiSetEntity = response.result;
                    // The request is only made once, from init, so the entries are appended only
                    // once.
                    if (tuiSetEntity.payment_methods != null) {
                        for (String method : tuiSetEntity.payment_methods) {
                            BaseObject object = new BaseObject();
                            object.name = method;
                            skfslist.add(object);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true only if the required fields are set, every fee line has an amount, the line
     * amounts add up to the collected total, and every manual split adds up to its line amount.
     */
    private boolean checkinput() {
        int count = 0;
        // The underlines are reset first, so fields fixed since the last try lose their red mark.
        vpjbh.setBackgroundColor(getResources().getColor(R.color.textc7));
        vskje.setBackgroundColor(getResources().getColor(R.color.textc7));
        vfyx.setBackgroundColor(getResources().getColor(R.color.textc7));
        if (TextUtils.isEmpty(zrssParam.amount)) {
            count++;
            vskje.setBackgroundColor(getResources().getColor(R.color.red));
        }
        if (TextUtils.isEmpty(epjbh.getText().toString().trim())) {
            count++;
            vpjbh.setBackgroundColor(getResources().getColor(R.color.red));
        }

        // No fee lines yet counts as a missing field, and returning before the loops below
        // prevents a null access.
        if (pjglFyxEntity == null) {
            count++;
            vfyx.setBackgroundColor(getResources().getColor(R.color.redfont2));
        }
        // All three required checks are counted before one combined prompt, so every missing field
        // is marked at once.
        if (count > 0) {
            AlertToast("请填写必填项");
            return false;
        }
        // The first line without an amount stops the check, and the prompt names that line's
        // expense type.
        for (PjglFyxEntity.Data data : pjglFyxEntity.data) {
            if (TextUtils.isEmpty(data.amount)) {
                AlertToast("请填写" + data.expense_type);
                return false;
            }
        }
        try {
            // BigDecimal compareTo ignores scale: lines "60" and "40.00" add to 100.00, which
            // equals a collected "100", so the check passes.
            BigDecimal amount1 = BigDecimal.ZERO;
            for (PjglFyxEntity.Data data : pjglFyxEntity.data) {
                if (!TextUtils.isEmpty(data.amount)) {
                    amount1 = amount1.add(new BigDecimal(data.amount));
                }
            }
            // A collected text that does not parse, such as an empty field, throws here and ends
            // in the catch below.
            if (new BigDecimal(skje.getText().toString().trim()).compareTo(amount1) != 0) {
                AlertToast("费用明细总金额不等于收款金额");
                return false;
            }


            // Each line with manual details must match its amount exactly: 50 split as 20 and 30
            // passes, and 20 and 25 fails.
            for (PjglFyxEntity.Data data : pjglFyxEntity.data) {
                if (!TextUtils.isEmpty(data.amount)) {
                    BigDecimal amount = new BigDecimal(data.amount);
                    if (data.details != null && data.details.size() > 0) {
                        BigDecimal amountfy = BigDecimal.ZERO;
                        for (Fyrr fyrr : data.details) {
                            if (!TextUtils.isEmpty(fyrr.amount + "")) {
                                amountfy = amountfy.add(new BigDecimal(String.valueOf(fyrr.amount)));
                            }
                        }
                        if (amountfy.compareTo(amount) != 0) {

                            AlertToast("实收金额与分配金额不一致,请重新分配");
                            return false;
                        }
                    }
                }
            }


        } catch (Exception e) {
            // Any parse error, such as a malformed amount, is shown as the exception message and
            // blocks the submit.
            AlertToast(e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Gets a new bill number from the server and shows it; failures are silent.
     */
    private void scpjbh() {
        commissionRequest.getPjglUuid(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onFailure(Call call, IOException exception) {

            }

            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    epjbh.setText(response.result.uuid);
                    // bill_no is set here too, but the submit still reads the final value from the
                    // editable field.
                    zrssParam.bill_no = response.result.uuid;
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        // Uploads the paths in mTableImgPaths under a progress dialog. Images returned by the
        // server are appended to sk_pic, and the grid is refreshed.
        showProgressDialog("图片上传中...");
        mCommonRequest.uploadBargainImageNoType(mTableImgPaths, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onFailure(Call call, IOException exception) {
                LogUtil.e("xxxx", exception.toString());
                LogUtil.e("xxxx", "333");
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.images != null && response.result.images.size() > 0) {
                        // Nothing is added when the server returns no images, even on HTTP 200.
                        sk_pic.addAll(response.result.images);
                        mBargainGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Only non-200 replies show an error; a network failure is only logged.
                    AlertToast("上传图片失败");
                }
            }
        });
    }

    /**
     * Grid of uploaded images followed by one upload tile; tapping a photo opens the viewer, and
     * the delete button removes it from sk_pic.
     */
    class BargainPhotoGridAdapter extends BaseAdapter {
        public BargainPhotoGridAdapter() {
            super();
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        /**
         * The count is the image count plus the upload tile: three images give four cells.
         */
        @Override
        public int getCount() {
            if (sk_pic.size() >= MAX_TABLE_PHOTO_NUM) {
                return MAX_TABLE_PHOTO_NUM;
            } else {
                return sk_pic.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // The upload-tile position has no backing image, so it returns null.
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
            // A fresh view is inflated for every cell and convertView is ignored, so no click
            // listeners carry over from a recycled cell.
            ViewHolder viewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(viewHolder, convertView);
            //最后一个显示上传图片
            if (position == sk_pic.size()) {
                // The cell at index sk_pic.size() is the upload tile; it hides its delete button
                // because it has no image to remove.
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The size check compares against the constant cap before the picker
                        // opens.
                        if (sk_pic.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_TABLE_PHOTO_NUM));
                            return;
                        }
                        // showImageWindow1 gets the camera, picker and both permission request
                        // codes, so each path's result returns to the matching callback.
                        showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, 5);
                    }
                });
                convertView.setTag(viewHolder);
            } else {//显示已经选择图片
                // Images load through PictureUtils.buildGlideUrl rather than as raw URL strings.
                UploadBargainImageResult.Image image = sk_pic.get(position);
                Glide.with(BargainZrssActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(viewHolder.imgPhoto);
                viewHolder.imgDelete.setVisibility(View.VISIBLE);
                //放大查看图片
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every uploaded image URL is passed, along with the tapped index, so the
                        // viewer can page through all of them.
                        ArrayList<String> list = new ArrayList<>();
                        for (UploadBargainImageResult.Image imagePath : sk_pic) {
                            list.add(imagePath.url);
                        }
                        Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                        intent.putStringArrayListExtra("images", list);
                        intent.putExtra("position", position);
                        intent.putExtra("from", 10);
                        startActivity(intent);
                    }
                });
            }

            // Both branches remove the image at this position only from the local list and refresh
            // the grid; no request is made.
            viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //在线撤销
                    if (!TextUtils.isEmpty(sk_pic.get(position).id)) {
                        sk_pic.remove(position);
                        notifyDataSetChanged();
                    } else {//下线撤销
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
        }
    }

    /**
     * Date-only picker limited to ten years either side of now. The chosen date is written to the
     * tapped view and to zrssParam.income.
     */
    private void showTimePicker(final View v) {
        Calendar calendar = Calendar.getInstance();
        // Both bounds come from separate calendars, because calling add on one shared instance
        // would move both.
        calendar.add(Calendar.YEAR, -10);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, 10);
        mDateDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String format = simpleDateFormat.format(new Date(millseconds));
                        ((TextView) v).setText(format);
                        // The same yyyy-MM-dd format as the default set in init, so the income
                        // value keeps one form.
                        zrssParam.income = format;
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
                .setMaxMillseconds(calendar2.getTimeInMillis())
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
     * After a permission is granted, starts the camera or the photo picker; a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            //相机
            case BAIDU_READ_CAMERA:
                // The camera needs mounted external storage and a cache folder that exists or can
                // be made; otherwise it does not start.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (Environment.MEDIA_MOUNTED.equals(Environment
                            .getExternalStorageState())) {
                        File baseDir = new File(CommonParameter.BASE_IMAGE_CACHE);
                        if (baseDir.exists() || baseDir.mkdirs()) {
                            // The file name is the current time in milliseconds plus ".jpg", for
                            // example "1700000000000.jpg" in the cache folder.
                            mCameraPicPath = CommonParameter.BASE_IMAGE_CACHE
                                    + System.currentTimeMillis() + ".jpg";
                            Intent intent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            // A Uri for the file as EXTRA_OUTPUT means the camera writes the full image to
                            // that path and returns no data in the result intent.
                            Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(mCameraPicPath));
                            // The content Uri comes from the FileProvider authority packageName +
                            // ".fileprovider", and the read and write grants let the camera app
                            // write to it.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            // The capture result arrives as PHOTO_CAMARE in onActivityResult.
                            startActivityForResult(intent, PHOTO_CAMARE);
                        }
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
                break;

            case BAIDU_READ_P:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent1 = new Intent(mContext, SelectPhotoActivity.class);
                    // The photo picker allows at most five photos per pick.
                    intent1.putExtra("max_select_count", 5);
                    startActivityForResult(intent1, IMAGE_SELECTOR);
                }
                break;
        }
    }


    /**
     * Lists the fee lines. Each row shows the expense type, an editable amount bound to its line,
     * and a manual-split button that is visible only when open is true.
     */
    public class FyxAdapter extends BaseAdapter {
        /**
         * This is the same list held by pjglFyxEntity, so any edit here changes what is validated
         * and submitted.
         */
        private List<PjglFyxEntity.Data> mDates;
        private int mPosition = -1;
        private Context mContext;

        public FyxAdapter(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * The constructor used by getFyx1; the list is kept by reference, not copied.
         */
        public FyxAdapter(List<PjglFyxEntity.Data> dates, Context context) {
            mDates = dates;
            mContext = context;
        }

        /**
         * 更新数据，并记录选择的功能
         *
         * @param position
         */
        public void updatep(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        /**
         * The list must be non-null, which holds when the two-argument constructor is given a
         * loaded response.
         */
        @Override
        public int getCount() {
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
            // A new row view and a new watcher are made each time, so watchers never pile up on a
            // reused EditText.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pjgl_fyx, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            holder.type.setText(mDates.get(position).expense_type);
            holder.data.setText(mDates.get(position).amount);
            // The "open" extra is read in init.
            if (open) {
                holder.sdfy.setVisibility(View.VISIBLE);
            } else {
                holder.sdfy.setVisibility(View.GONE);
            }
            // Applies the same two-decimal rules as the collected-amount field, then stores the
            // trimmed text into this row's line.
            holder.data.addTextChangedListener(new TextWatcher() {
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
                        if (posDot >= 0) {
                            if (temp.startsWith(".") && posDot == 0) {
                                s.insert(0, "0");
                                return;
                            }
                            if (temp.startsWith("0") && temp.length() > 1) {
                                if (posDot == -1 || posDot > 1) {
                                    s.delete(0, 1);
                                    return;
                                }
                            }
                            if (temp.length() - posDot - 1 > 2) {
                                s.delete(posDot + 3, posDot + 4);
                            }
                        }
                        // As with the collected amount, clearing the field keeps the previous
                        // value on the line.
                        mDates.get(position).amount = s.toString().trim();
                    }
                }
            });
            // Opens the manual-split screen for this row, passing the row amount, the bargain's
            // source, type and id, and the expense type.
            holder.sdfy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The split needs a base amount, so an empty row amount only shows a prompt.
                    if (!TextUtils.isEmpty(holder.data.getText().toString().trim())) {
                        // The row is remembered so that onActivityResult stores the returned split
                        // on this line.
                        selectpos = position;
                        Intent intent = new Intent(mContext, PjglSdfyActivity.class);
                        intent.putExtra("num", holder.data.getText().toString().trim());
                        intent.putExtra("sid", sourceid);
                        intent.putExtra("type", type);
                        intent.putExtra("fylx", mDates.get(position).expense_type);
                        intent.putExtra("bid", bid);
                        // The result comes back under BAIDU_READ_CAMERA and is accepted only with
                        // result code 1.
                        startActivityForResult(intent, BAIDU_READ_CAMERA);
                    } else {
                        AlertToast("请输入金额");
                    }
                }
            });
            return convertView;
        }

        /**
         * Holds the three row views found by id: type label, amount field and split button.
         */
        public class ViewHolder {
            public TextView type, sdfy;
            public EditText data;

            public ViewHolder(View itemView) {
                type = (TextView) itemView.findViewById(R.id.type);
                data = (EditText) itemView.findViewById(R.id.data);
                sdfy = (TextView) itemView.findViewById(R.id.sdfy);
            }
        }

    }
}
