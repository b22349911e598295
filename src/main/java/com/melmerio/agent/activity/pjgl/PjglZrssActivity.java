/*
 * Collects one receipt entry and posts it as a list with one request row per fee item. init
 * pre-fills zrssParam from the PjglDetail.Data extra and the stored user, and getDp loads the
 * payment methods. Picking a contract number (request 100) runs getFyx, which builds listnums.
 * Choosing fee items from listnums runs getFyx1, which fills pjglFyxEntity and the FyxAdapter
 * rows. A row's manual split comes back under request 101 into that row's details. On submit,
 * checkinput validates the form, then each row is copied with the header values from zrssParam and
 * zrss sends the list.
 */
package com.melmerio.agent.activity.pjgl;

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
import com.melmerio.agent.activity.pjgl.entity.Link;
import com.melmerio.agent.activity.pjgl.entity.PjglNumParam;
import com.melmerio.agent.activity.pjgl.entity.ZrssListParam;
import com.melmerio.agent.activity.pjgl.entity.ZrssParam;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.Fyrr;
import com.melmerio.agent.entity.FyrrEntity;
import com.melmerio.agent.entity.PjglDetail;
import com.melmerio.agent.entity.PjglFyxEntity;
import com.melmerio.agent.entity.PjglNumEntity;
import com.melmerio.agent.entity.TuiSetEntity;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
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
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialogSelected;
import com.google.gson.Gson;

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

public class PjglZrssActivity extends BaseActivity {
    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.bznum)
    private TextView bznum;
    @ViewInject(R.id.htbh)
    private TextView htbh;
    @ViewInject(R.id.skfs)
    private TextView skfs;
    @ViewInject(R.id.skje)
    private EditText skje;
    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    @ViewInject(R.id.fyx)
    private TextView fyx;
    @ViewInject(R.id.skr)
    private TextView skr;
    @ViewInject(R.id.skbm)
    private TextView skbm;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.llpjbh)
    private LinearLayout llpjbh;
    @ViewInject(R.id.epjbh)
    private TextView epjbh;
    @ViewInject(R.id.tijiao)
    private TextView tijiao;

    /**
     * These underline views belong to the form fields. checkinput resets each of them to textc7,
     * then turns the first failing field's line redfont2.
     */
    @ViewInject(R.id.vhtbh)
    private View vhtbh;
    @ViewInject(R.id.vskbm)
    private View vskbm;
    @ViewInject(R.id.vskry)
    private View vskry;
    @ViewInject(R.id.vskje)
    private View vskje;
    @ViewInject(R.id.vskfs)
    private View vskfs;
    @ViewInject(R.id.vfyx)
    private View vfyx;
    @ViewInject(R.id.vpjbh)
    private View vpjbh;
    @ViewInject(R.id.vskrq)
    private View vskrq;

    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;
    /**
     * Holds the images the server returned after upload. Each successful upload appends to it, and
     * the grid's delete button removes from it. The grid draws from this list, and submit turns
     * each entry into a Link with its name and url.
     */
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();
    private BargainPhotoGridAdapter mBargainGridAdapter;
    private CommissionRequest commissionRequest;
    private UserInfo userInfo;
    /**
     * Detail passed in the intent extra "data". It may be null, in which case init skips the
     * prefill. checkinput reads payer_amount and flow_amount from it for the amount limit.
     */
    private PjglDetail.Data data;
    /**
     * Integer.MAX_VALUE means the photo grid in practice always shows the trailing add tile.
     */
    private static final int MAX_TABLE_PHOTO_NUM = Integer.MAX_VALUE; // 最大可上传图片数量
    /**
     * Request codes for permissions and child screens. BAIDU_READ_CAMERA serves both as the camera
     * permission code and as the result code of PjglSdfyActivity. IMAGE_SELECTOR is also sent as
     * the gallery's max_select_count.
     */
    private static final int BAIDU_READ_P = 102;
    private static final int IMAGE_SELECTOR = 5;
    private static final int PHOTO_CAMARE = 1;
    private static final int BAIDU_READ_CAMERA = 101;
    /**
     * Options for the fee-item selector, built by getFyx. An entry gets alias "true" when the
     * contract already has an agency of that type. It is null until a contract is picked and is
     * reset to null when a different contract is chosen, which blocks the fee selector.
     */
    private List<BaseObject> listnums;
    /**
     * type, sourceid and bid are copied from the contract by getFyx and only forwarded to
     * PjglSdfyActivity.
     */
    private String type;
    private BarginRequest barginRequest;
    private CommonRequest mCommonRequest;
    private List<BaseObject> skfslist = new ArrayList<>();
    private List<BaseObject> pjbhlist = new ArrayList<>();
    private List<BaseObject> pjbhlist1 = new ArrayList<>();
    /**
     * Local file paths for the next upload. A gallery result replaces the list, and a camera
     * result clears it and adds the single captured path.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    private ValuePairSelectorDialogSelected mSelectorDialog;
    TimePickerDialog mDateDialog;
    private String no;
    private String bargainid;
    private String sourceid;
    /**
     * Index of the fee row whose split screen is open. FyxAdapter sets it before launching, and
     * the BAIDU_READ_CAMERA result reads it to know which row receives the details.
     */
    private int selectpos=-1;
    PopupWindow popWindow;

    private String bid;
    private String mCameraPicPath;
    /**
     * pjglNumParam is the query for getFyx1 (type_name, payment_names, payment_data). zrssParam
     * gathers the header values that submit copies into every row. zrssListParam is the request
     * body, carrying note_id and the per-row data list.
     */
    private PjglNumParam pjglNumParam;
    private ZrssListParam zrssListParam;
    private ZrssParam zrssParam;
    private PjglNumEntity pjglNumEntity;
    private PjglFyxEntity pjglFyxEntity;
    private FyxAdapter fyxAdapter;
    private TuiSetEntity tuiSetEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjgl_zrss);
    }

    @Override
    public void init() {
        super.init();
        pjglNumParam=new PjglNumParam();
        zrssListParam=new ZrssListParam();
        zrssParam=new ZrssParam();
        commissionRequest = new CommissionRequest(mContext);
        userInfo= PreferenceUtils.readObjectConfig("user_info", this,UserInfo.class);
        data=(PjglDetail.Data)getIntent().getSerializableExtra("data");
        // getDp uses commissionRequest, so the call has to stay after commissionRequest is created
        // above.
        getDp();
        setTitleText("转入合同实收");
        // The default receipt date is today, in the same year-month-day dash format that
        // showTimePicker writes into zrssParam.income.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String s = simpleDateFormat.format(new Date());
        time.setText(s);
        zrssParam.income=s;
        // With a detail present, the payee, note id, agent, org, payment method, amount and bill
        // number all come from it. Both the view and zrssParam are set, so validation sees the
        // values without any user input.
        if(data!=null) {
            skr.setText(data.operator);
            zrssListParam.note_id=data.id;
            zrssParam.agent_id=data.operator_id;
            zrssParam.agent_name=data.operator;
            zrssParam.org_id=data.operator_org_id;
            skfs.setText(data.received_type);
            zrssParam.pay_method=data.received_type;
            skje.setText(data.payer_amount);
            zrssParam.amount=data.payer_amount;
            epjbh.setText(data.uuid);
            zrssParam.bill_no=data.uuid;
            // The department is defaulted only when the stored user info and its org both exist.
            // Otherwise the user must pick one before checkinput passes.
            if (userInfo != null && userInfo.org!=null) {
                skbm.setText(userInfo.org.name);
                zrssParam.collection_dept_id=userInfo.org.id;
                zrssParam.collection_dept_name=userInfo.org.name;
            }
        }
        mCommonRequest = new CommonRequest(mContext);

        barginRequest = new BarginRequest(mContext);
        mSelectorDialog =new ValuePairSelectorDialogSelected(mContext);
        // The adapter constructor makes sure sk_pic is not null before the grid first asks for its
        // count.
        mBargainGridAdapter=new BargainPhotoGridAdapter();
        gridView.setAdapter(mBargainGridAdapter);
    }

    /**
     * Fetches the settings and appends one BaseObject, carrying only a name, to skfslist for each
     * payment method string. The list is never cleared here. A non-200 response or a network
     * failure leaves skfslist empty, so the payment-method selector then has no options.
     */
    private void getDp(){
        commissionRequest.getPjglSet(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                // The body is read only on HTTP 200. Any other status is ignored without a
                // message.
                if (response.response.code() == 200){
                    tuiSetEntity=response.result;

                    if(tuiSetEntity.payment_methods!=null) {
                        for (String bean : tuiSetEntity.payment_methods) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = bean;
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
     * Dispatches on the request code. Department (3) is accepted whenever data is present, with no
     * resultCode check. Agent (2), contract (100) and split (BAIDU_READ_CAMERA) require resultCode
     * 1 and non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (data != null) {
                String orgname = data.getStringExtra("org_name");
                String orgid = data.getStringExtra("org_id");
                skbm.setText(orgname);
                zrssParam.collection_dept_id=orgid;
                zrssParam.collection_dept_name=orgname;
            }
        }
        else if (requestCode == 2) {
            if(resultCode==1&&data!=null) {
                zrssParam.agent_id=data.getStringExtra("agent_id");
                // Only the first org id from the agent screen is used. An empty or missing list
                // keeps the org_id from the detail.
                List<String> list=data.getStringArrayListExtra("org_id");
                if(list!=null&&list.size()>0)
                zrssParam.org_id=list.get(0);
                skr.setText(data.getStringExtra("name"));
                zrssParam.agent_name=data.getStringExtra("name");
            }
        }
        //打开图库文件回调
        else if (requestCode == IMAGE_SELECTOR) {
            if (data != null) {
                // A cancelled gallery returns null data and is ignored. An empty selection shows a
                // toast and uploads nothing.
                List<String> picPaths = data.getStringArrayListExtra("select_result");
                if (picPaths != null && picPaths.size() > 0) {
                    mTableImgPaths = picPaths;
                    uploadImage(0);
                } else {
                    AlertToast("请选择图片");
                }
            }

        }
        //拍照回调
        else if (requestCode == PHOTO_CAMARE) {
            // resultCode is not checked on this branch. Instead, a cancelled capture leaves no
            // file at camerePath1, so nothing is uploaded.
            if(camerePath1 == null || camerePath1.equals("") || !(new File(camerePath1).exists()))
                return;
            if (mTableImgPaths != null) {
                mTableImgPaths.clear();
                mTableImgPaths.add(camerePath1);
            }
            uploadImage(0);
        }else if(requestCode == 100){
            if(resultCode==1&&data!=null) {
                String no = data.getStringExtra("no");
                // When the user picks a different contract, the fee rows, adapter, label and
                // options from the old one are dropped so they cannot be submitted against it.
                // Picking the same number again keeps the loaded rows and only refreshes listnums.
                if (!TextUtils.equals(no, zrssParam.bargain_no)) {
                    pjglFyxEntity=null;
                    fyxAdapter=null;
                    listview.setAdapter(null);
                    fyx.setText("");
                    listnums=null;
                }
                htbh.setText(no);
                zrssParam.bargain_no=no;
                if (!TextUtils.isEmpty(no)){
                    getFyx(no);
                }
            }
        }
        else if(requestCode == BAIDU_READ_CAMERA){
            if(resultCode==1&&data!=null){
                // The returned split rows replace whatever details the selected fee row had
                // before. A non-empty details list later makes submit mark that row as manual
                // assignment.
                FyrrEntity fyrrEntity=(FyrrEntity) data.getSerializableExtra("data");
                PjglFyxEntity.Data fyxData=pjglFyxEntity.data.get(selectpos);
                fyxData.details=new ArrayList<>();
                fyxData.details.addAll(fyrrEntity.data);
            }
        }
    }
    /**
     * Stores the contract ids, company and type for submission and for the split screen. It then
     * rebuilds listnums with one entry per agency_fee_types name, checking it against the
     * contract's agencies. For example, fee types [A, B] and agencies of type [B] give A with no
     * alias and B with alias "true". If agency_fee_types is null, listnums stays empty and the fee
     * selector refuses to open.
     */
    private void getFyx(String no){
        commissionRequest.getfyx(no, PjglNumEntity.class, new OkHttpCallback<PjglNumEntity>() {
            @Override
            public void onResponse(HttpResponse<PjglNumEntity> response) throws IOException {
                if (response.response.code() == 200){
                    pjglNumEntity=response.result;
                    bid=pjglNumEntity.bargain.id;
                    zrssParam.bargain_id=pjglNumEntity.bargain.id;
                    zrssParam.company_id=pjglNumEntity.bargain.company_id;
                    pjglNumParam.type_name=pjglNumEntity.bargain.type;
                    type = pjglNumEntity.bargain.type;
                    sourceid = pjglNumEntity.bargain.source_id;
                    listnums=new ArrayList<>();
                    if(pjglNumEntity.agency_fee_types!=null) {
                        for (String bean : pjglNumEntity.agency_fee_types) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = bean;
                            // Stops at the first agency whose type matches, so duplicate agencies
                            // still mark the entry only once.
                            for (PjglNumEntity.Agency bean1:pjglNumEntity.bargain.agencies){
                                if (baseObject.name.equals(bean1.type)){
                                    baseObject.alias="true";
                                    break;
                                }

                            }
                            listnums.add(baseObject);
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
     * Posts pjglNumParam and replaces both pjglFyxEntity and the adapter. The adapter receives
     * pjglFyxEntity.data itself, so amounts typed into rows and details set from the split screen
     * are stored in the same list that checkinput and submit read.
     */
    private void getFyx1(){
        commissionRequest.getfyx1(pjglNumParam, PjglFyxEntity.class, new OkHttpCallback<PjglFyxEntity>() {
            @Override
            public void onResponse(HttpResponse<PjglFyxEntity> response) throws IOException {
                if (response.response.code() == 200){
                    pjglFyxEntity=response.result;
                    fyxAdapter=new FyxAdapter(pjglFyxEntity.data,mContext);
                    listview.setAdapter(fyxAdapter);

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Sends every path in mTableImgPaths in one request. On success the returned images are
     * appended to sk_pic, so earlier uploads stay in the grid. A non-200 response shows a failure
     * toast, while a network failure only closes the progress dialog.
     */
    private void uploadImage(final int pos) {

        showProgressDialog("图片上传中...");
        LogUtil.e("xxxx","111");
        mCommonRequest.uploadBargainImageNoType(mTableImgPaths, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> response) {
                LogUtil.e("xxxx","22");
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.images != null && response.result.images.size() > 0) {
                        sk_pic.addAll(response.result.images);
                        LogUtil.e("xxxx",""+sk_pic.size());
                        LogUtil.e("xxxx",""+sk_pic.size());
                        mBargainGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    AlertToast("上传图片失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("xxxx",e.toString());
                LogUtil.e("xxxx","333");
                hideProgressDialog();
            }
        });
    }
    @Override
    public void registerEvents() {
        super.registerEvents();
        fyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fee items can only be chosen after a contract has been picked and getFyx has
                // filled listnums.
                if (listnums!=null&&listnums.size()!=0)
                    showSelectorDialog1("选择费用项",listnums,fyx);
                else AlertToast("请先选择合同编号");
            }
        });
        skje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())){
                    String  t=s.toString();
                    int posDot = t.indexOf(".");
                    if (posDot >= 0) {
                        if (t.startsWith(".")&&posDot==0){
                            s.insert(0,"0");
                            return;
                        }

                        if (t.startsWith("0")&&t.length()>1&&(posDot==-1||posDot>1)){
                            s.delete(0,1);
                            return;
                        }

                        if(t.length()-posDot-1>2)
                            s.delete(posDot+3,posDot+4);
                    }
                    zrssParam.amount=s.toString();
                }
            }
        });
        skfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("费用项", skfslist, skfs);
            }
        });
        htbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail's bargain id is sent as "id" only when a detail exists. The chosen
                // number comes back under request 100.
                Intent intent =new Intent(mContext, PjglSearchNumActivity.class);
                if (data!=null)intent.putExtra("id",data.bargain_id);
                startActivityForResult(intent,100);
            }
        });
        llpjbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(time);
            }
        });
        // Shows the character count against 120, for example 35 characters gives "35/120". The
        // length itself is not limited here.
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
                    bznum.setText(s.length() + "/120");
                } else {
                    bznum.setText("0/120");
                }
            }
        });
        // Runs only if checkinput passes, which guarantees that pjglFyxEntity is loaded. The data
        // list is rebuilt on each click, so a retry after a failed submit does not duplicate rows.
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput()){
                    zrssListParam.data=new ArrayList<>();
                    for (PjglFyxEntity.Data bean:pjglFyxEntity.data){
                        ZrssParam  param=new ZrssParam();
                        param.amount=bean.amount;
                        param.expense_type=bean.expense_type;
                        param.is_payment=bean.is_payment;
                        // A row with split details is sent with the manual assignment label and
                        // those details. Otherwise it gets the automatic label and null details.
                        if (bean.details!=null&&bean.details.size()>0){
                            param.assign_type="手动分佣";
                            param.details=bean.details;
                        }else {
                            param.assign_type="自动分佣";
                            param.details=null;
                        }
                        param.bargain_no=zrssParam.bargain_no;
                        param.bargain_id=zrssParam.bargain_id;
                        param.company_id=zrssParam.company_id;
                        param.collection_dept_id=zrssParam.collection_dept_id;
                        param.collection_dept_name=zrssParam.collection_dept_name;
                        param.org_id=zrssParam.org_id;
                        param.agent_id=zrssParam.agent_id;
                        param.agent_name=zrssParam.agent_name;
                        param.income=zrssParam.income;
                        param.pay_method=zrssParam.pay_method;
                        // Total amount and remark are read fresh from the fields, not from
                        // zrssParam, so every row carries the same trimmed values the user sees.
                        param.total_amount=skje.getText().toString().trim();
                        param.bill_no=zrssParam.bill_no;
                        param.remark=bz.getText().toString().trim();
                        // Each row receives its own list holding a Link for every uploaded image.
                        // With no images, img_url is null rather than empty.
                        if (sk_pic!=null&&sk_pic.size()>0){
                            param.img_url=new ArrayList<>();
                            for (UploadBargainImageResult.Image bean1:sk_pic){
                               Link link=new Link();
                               link.name=bean1.name;
                               link.link=bean1.url;
                               param.img_url.add(link);
                            }
                        }else {
                            param.img_url=null;
                        }
                        zrssListParam.data.add(param);
                    }
                    zrss();
                }
            }
        });
        // Opens the selector in choice mode 2 over skfslist. The pick is handled by the skfs case
        // of the select listener below.
        skfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("收款方式", skfslist, skfs);
            }
        });
        skbm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                list.add("1");
                // Passes org_id ["1"] and index "1" to the department picker. The result is read
                // under request code 3.
                startActivityForResult(new Intent(PjglZrssActivity.this, DepartmentSelectPActivity.class).putStringArrayListExtra("org_id", (ArrayList<String>) list).putExtra("index", "1"), 3);

            }
        });
        skr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is read under request code 2, where only resultCode 1 is accepted.
                Intent intent =new Intent(PjglZrssActivity.this, SelectHouseOrgActivity.class);
                intent.putExtra("from","选择经纪人");
                startActivityForResult(intent,2);
            }
        });
        // An empty selection is ignored. The view's id decides which field the choice fills.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialogSelected.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> l, View v, int position) {
                if (l == null || l.size() == 0)
                    return;
                switch (v.getId()) {
                    case R.id.skfs:
                        // Only the first selected item is used for the payment method.
                        zrssParam.pay_method=l.get(0).name;
                        ((TextView) v).setText(l.get(0).name);
                        break;
                    case R.id.fyx:
                        // Every selected name goes into payment_names, and the label joins them
                        // with trailing spaces, so A and B show as "A B ". payment_data is the
                        // current total, or "0" when the total is empty, and getFyx1 then reloads
                        // the rows. Changing the total later does not reload them.
                        pjglNumParam.payment_names =new ArrayList<>();
                        String s="";
                        for (BaseObject bean:l){
                            s += bean.name + " ";
                            pjglNumParam.payment_names.add(bean.name);
                        }
                        ((TextView)v).setText(s);
                        if (!TextUtils.isEmpty(skje.getText().toString().trim()))
                        pjglNumParam.payment_data=skje.getText().toString().trim();
                        else pjglNumParam.payment_data="0";
                        getFyx1();
                        break;
                }
            }
        });
    }
    /**
     * The message is shown on any HTTP 200. Only a body code of 1000 returns result 1 to the
     * caller and closes the screen. A network failure hides the dialog and shows a message.
     */
    private void zrss(){
        showProgressDialog();
        commissionRequest.zrss(zrssListParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                // The progress dialog closes before the status check, so it also closes on a
                // non-200 response, which shows no message.
                hideProgressDialog();
                if (response.response.code() == 200){
                    AlertToast(response.result.message);
                    if (response.result.code==1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络异常，提交失败");
            }
        });
    }
    /**
     * Checks the fields in a fixed order and stops at the first failure: contract, department,
     * agent, amount text, payment method, remaining limit, fee rows loaded, each row amount
     * filled, row sum equal to total, and each split sum equal to its row.
     */
    private boolean checkinput(){
        vhtbh.setBackgroundColor(getResources().getColor(R.color.textc7));
        vskbm.setBackgroundColor(getResources().getColor(R.color.textc7));
        vskry.setBackgroundColor(getResources().getColor(R.color.textc7));
        vskje.setBackgroundColor(getResources().getColor(R.color.textc7));
        vskfs.setBackgroundColor(getResources().getColor(R.color.textc7));
        vpjbh.setBackgroundColor(getResources().getColor(R.color.textc7));
        vfyx.setBackgroundColor(getResources().getColor(R.color.textc7));
        if (TextUtils.isEmpty(zrssParam.bargain_no)) {
            AlertToast("请输入合同编号");
            vhtbh.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (TextUtils.isEmpty(zrssParam.collection_dept_id)) {
            AlertToast("请选择收款部门");
            vskbm.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (TextUtils.isEmpty(zrssParam.agent_id)) {
            AlertToast("请选择收款人");
            vskry.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (TextUtils.isEmpty(skje.getText().toString().trim())) {
            AlertToast("请填写收款金额");
            vskje.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        if (TextUtils.isEmpty(zrssParam.pay_method)) {
            AlertToast("请选择收款方式");
            vskfs.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        double num=Double.parseDouble(skje.getText().toString().trim());
        double num2;
        double num3;
        // The limit is payer_amount minus flow_amount, with empty values counted as 0. For
        // example, 1000 and 300 leave 700, so 700 passes and 700.01 is rejected.
        if (!TextUtils.isEmpty(data.payer_amount))
        num2=Double.parseDouble(data.payer_amount);
        else num2=0;
        if (!TextUtils.isEmpty(data.flow_amount))
        num3=Double.parseDouble(data.flow_amount);
        else num3=0;
        double  pay= num2- num3;
        LogUtil.i("debug_tag","pay="+pay);
        LogUtil.i("debug_tag","pay="+num);
        if (num>pay){
            AlertToast("对不起，您所输入的金额已超过票据剩余转入实收金额，请重新填写！");
            return false;
        }
        if (pjglFyxEntity==null) {
            AlertToast("请选择费用项");
            vfyx.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        LogUtil.i("debug_tag","datad="+new Gson().toJson(pjglFyxEntity));
        for (PjglFyxEntity.Data bean:pjglFyxEntity.data) {
            LogUtil.i("debug_tag","amou="+bean.amount);
            if (TextUtils.isEmpty(bean.amount)) {
                AlertToast("请填写" + bean.expense_type);
                return false;
            }
        }
        // BigDecimal compareTo ignores scale, so a total of "100" matches rows "60" and "40.00".
        // Number text that BigDecimal cannot parse throws, and the exception message is shown as
        // the failure.
        try {
            BigDecimal p=BigDecimal.ZERO;
            for (PjglFyxEntity.Data bean2 : pjglFyxEntity.data) {
                if (!TextUtils.isEmpty(bean2.amount))
                p = p.add(new BigDecimal(bean2.amount.trim()));
            }
            if (new BigDecimal(skje.getText().toString().trim()).compareTo(p) != 0) {
                AlertToast("费用明细总金额不等于收款金额");
                return false;
            }
            for (PjglFyxEntity.Data bean:pjglFyxEntity.data) {
               if (!TextUtils.isEmpty(bean.amount)){
                   BigDecimal odd=new BigDecimal(bean.amount.trim());
                // Only rows with split details are checked. Their Fyrr amounts go through
                // BigDecimal.valueOf, so splits 60 and 40 sum to 100.0, which matches a row of
                // "100".
                if (bean.details!=null&&bean.details.size()>0){
                    BigDecimal pp= BigDecimal.ZERO;
                    for (Fyrr bean1:bean.details){
                        if (!TextUtils.isEmpty(bean1.amount+"")){
                            pp=pp.add(BigDecimal.valueOf(bean1.amount));
                        }

                    }
                    if (pp.compareTo(odd)!=0){
                        AlertToast("实收金额与分配金额不一致,请重新分配");
                        return false;
                    }
                }
               }
            }

        } catch (Exception e) {
            AlertToast(e.getMessage());
            return false;
        }
        return  true;
    }
    /**
     * Returns silently if the dialog is null. It binds the options to view v, whose id later
     * selects the onSelect branch. It differs from showSelectorDialog1 only in using choice mode 2
     * instead of 1.
     */
    private void showSelectorDialog(String title, final List<? extends BaseObject> data, View v) {
        if (mSelectorDialog == null)
            return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(data,v);
    }
    private void showSelectorDialog1(String title, final List<? extends BaseObject> data, View v) {
        if (mSelectorDialog == null)
            return;
        mSelectorDialog.setChoiceMode(1);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(data,v);
    }

    /**
     * Limits the picker to ten years on either side of now and starts it at the current time,
     * showing year, month and day only. The chosen date is written to zrssParam.income in the same
     * format init uses.
     */
    private void showTimePicker(View v) {
        Calendar mindate =     Calendar.getInstance();
        mindate.add(Calendar.YEAR, -10);
        Calendar maxdate =     Calendar.getInstance();
        maxdate.add(Calendar.YEAR, 10);
        mDateDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String s = simpleDateFormat.format(new Date(millseconds));
                        zrssParam.income=s;
                        ((TextView)v).setText(s);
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
                .setMinMillseconds(mindate.getTimeInMillis())
                .setMaxMillseconds(maxdate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor((getResources().getColor(R.color.timepicker_toolbar_bg)))
                .setWheelItemTextSize(16)
                .build();
        mDateDialog.show(getSupportFragmentManager(), "mDialogAll");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("debug_tag","requestcode="+requestCode);
        // These request codes are the ones the photo grid's add tile passes to showImageWindow1. A
        // denied permission does nothing.
        switch (requestCode){
            case BAIDU_READ_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String state = Environment.getExternalStorageState(); //拿到sdcard是否可用的状态码
                        if (Environment.MEDIA_MOUNTED.equals(state)) {   //如果可用
                            // Makes sure the cache directory exists, then sets camerePath1 to a
                            // timestamp-named jpg inside it. The camera writes there through a
                            // FileProvider uri with the package name plus ".fileprovider" as
                            // authority. The PHOTO_CAMARE result then uploads that file if it
                            // exists.
                            String dir = CommonParameter.BASE_IMAGE_CACHE;
                            File file = new File(dir);
                            if (file.exists() || file.mkdirs()) {
                                camerePath1 =
                                        CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                                Intent openCameraInent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                openCameraInent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                                openCameraInent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                startActivityForResult(openCameraInent, PHOTO_CAMARE);
                            }
                        } else {
                            AlertToast("SD卡不可用");
                        }
                }
                break;
            case BAIDU_READ_P:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    // IMAGE_SELECTOR, which is 5, also serves as the maximum number of images the
                    // gallery lets the user pick.
                    intent.putExtra("max_select_count", IMAGE_SELECTOR);
                    startActivityForResult(intent, IMAGE_SELECTOR);
                }
                break;
        }
    }

    //上传图片的adapter
    class BargainPhotoGridAdapter extends BaseAdapter {

        public BargainPhotoGridAdapter() {
            if (sk_pic == null)
                sk_pic = new ArrayList<>();
        }

        @Override
        public int getCount() {
            if (sk_pic.size() >= MAX_TABLE_PHOTO_NUM)
                return MAX_TABLE_PHOTO_NUM;
            else
                return sk_pic.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position > sk_pic.size() - 1)
                return null;
            else
                return sk_pic.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Inflates a fresh view on every call and ignores convertView, so listeners never
            // carry over from one position to another.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, convertView);
            // The add tile is the position just past the last image. It hides delete and opens the
            // camera-or-gallery chooser.
            if (position == sk_pic.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sk_pic.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num,
                                    MAX_TABLE_PHOTO_NUM));
                            return;
                        }
                        showImageWindow1(1, 5, BAIDU_READ_CAMERA, BAIDU_READ_P, IMAGE_SELECTOR);
                    }
                });
                convertView.setTag(holder);
            } else {
                // Image tiles load through Glide with the URL built by PictureUtils. Tapping one
                // opens the viewer with every image URL and this position.
                final UploadBargainImageResult.Image bid = sk_pic.get(position);
                Glide.with(PjglZrssActivity.this).load(PictureUtils.buildGlideUrl(bid.url)).into(holder.imgPhoto);
                holder.imgDelete.setVisibility(View.VISIBLE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> strings = new ArrayList<>();
                        for (UploadBargainImageResult.Image uid : sk_pic) {
                            strings.add(uid.url);
                        }

                        Intent intent = new Intent(PjglZrssActivity.this.mContext, HousePicDetailActivity.class);
                        intent.putStringArrayListExtra("images", strings);
                        intent.putExtra("position", position);
                        intent.putExtra("from", 10);

                        startActivity(intent);

                    }
                });
            }
            // Whether or not the image has an id, it is removed only from sk_pic and the grid is
            // redrawn. The server is not called, and the add tile's delete button is hidden.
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
     * Shows one row per fee item with an editable amount and a split button. mDates is the same
     * list as pjglFyxEntity.data, so edits here change the data that checkinput validates and
     * submit sends.
     */
    public class FyxAdapter extends BaseAdapter {
        private List<PjglFyxEntity.Data> mDates;
        private Context mContext;

        private int mPosition = -1;

        public void updatep(int position){
            mPosition=position;
           notifyDataSetChanged();
        }
        public FyxAdapter(Context mContext) {
            this.mContext = mContext;
        }
        public FyxAdapter(List<PjglFyxEntity.Data> mDates, Context mContext){
            this.mDates = mDates;
            this.mContext = mContext;
        }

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
            // Rows are inflated fresh each time. The amount text is set before the watcher is
            // attached, so filling the row does not trigger the watcher.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pjgl_fyx, null);
            final ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
            holder.type.setText(mDates.get(position).expense_type);
            holder.data.setText(mDates.get(position).amount);
            holder.data.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Applies the same dot normalisation as the total amount field, then stores the
                // trimmed text in the row. Clearing the field keeps the row's previous amount.
                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString().trim())){
                        String  t=s.toString();
                        int posDot = t.indexOf(".");
                        if (posDot >= 0) {
                            if (t.startsWith(".")&&posDot==0){
                                s.insert(0,"0");
                                return;
                            }

                            if (t.startsWith("0")&&t.length()>1&&(posDot==-1||posDot>1)){
                                s.delete(0,1);
                                return;
                            }

                            if(t.length()-posDot-1>2)
                                s.delete(posDot+3,posDot+4);
                        }

                        mDates.get(position).amount=s.toString().trim();
                    }
                }
            });
            // The split screen opens only when the row has an amount, which it receives as "num"
            // along with the contract values. selectpos records the row so the BAIDU_READ_CAMERA
            // result writes the details into it.
            holder.sdfy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(holder.data.getText().toString().trim())){
                        selectpos=position;
                        Intent intent=new Intent(mContext,PjglSdfyActivity.class);
                        intent.putExtra("num",holder.data.getText().toString().trim());
                        intent.putExtra("sid", sourceid);
                        intent.putExtra("type", type);
                        intent.putExtra("fylx",mDates.get(position).expense_type);
                        intent.putExtra("bid",bid);
                        startActivityForResult(intent,BAIDU_READ_CAMERA);
                    }else {
                        AlertToast("请输入金额");
                    }
                }
            });
            return view;
        }
        /**
         * Looks up the row's type label, amount field and split button by id once per inflated
         * view.
         */
        public class ViewHolder {

            public TextView type;
            public EditText data;
            public TextView sdfy;

            public ViewHolder(View view) {
                type = (TextView) view.findViewById(R.id.type);
                data = (EditText) view.findViewById(R.id.data);
                sdfy = (TextView) view.findViewById(R.id.sdfy);
            }
        }
    }
}
