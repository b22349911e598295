/*
 * Lets an agent record a chargeback against one bargain, identified by the "id" extra. init loads
 * the bargain's figures through getMx and copies them into barginFqtdParam, the one request object
 * that every handler writes to and fqtd sends. The user enters a chargeback amount and date.
 * Per-assignee rows come from the server (sctd) or are added and edited through
 * BargainTdmxActivity. Images and files are uploaded, and their URLs are collected in the same
 * object. checkinput must pass before submission: the date and amount are required, at least one
 * row must exist, the rows must sum exactly to the amount, and the amount may not exceed the
 * amount received.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.bargain.entity.BarginFqtdParam;
import com.melmerio.agent.entity.AssignersBean22;
import com.melmerio.agent.entity.BargainYsssEntity;
import com.melmerio.agent.entity.BarginTdmx;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.io.Serializable;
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

public class BarginFqtdActivity extends BaseActivity {


    @ViewInject(R.id.htbh)
    private TextView htbh;
    @ViewInject(R.id.cjbh)
    private TextView cjbh;
    @ViewInject(R.id.txtje)
    private TextView txtje;
    @ViewInject(R.id.ssje)
    private TextView ssje;
    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    @ViewInject(R.id.tdrq)
    private TextView tdrq;
    @ViewInject(R.id.add)
    private TextView add;
    @ViewInject(R.id.zanwu)
    private TextView zanwu;
    @ViewInject(R.id.tdje)
    private EditText tdje;
    @ViewInject(R.id.sctdmx)
    private TextView sctdmx;
    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.bznum)
    private TextView bznum;

    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;

    @ViewInject(R.id.tijiao)
    private TextView tijiao;
    @ViewInject(R.id.vtdje)
    private View vtdje;
    @ViewInject(R.id.vtdrq)
    private View vtdrq;

    /**
     * Last response of sctd; its bargain_assigners are copied into barginFqtdParam.assigners, so
     * later edits do not touch this object.
     */
    private BargainYsssEntity bargainYsssEntity;

    /**
     * Accumulates every value that fqtd submits: bargain fields from getMx, amount from the text
     * watcher, date from the picker, rows from sctd or onActivityResult, and attachment URLs from
     * the uploads.
     */
    private BarginFqtdParam barginFqtdParam;

    private ListAdapter listAdapter;
    private BarginTdmx barginTdmx;
    private MffjGridAdapter mffjGridAdapter;
    /**
     * Attachment cap shared by the grid's cell count, the add tile's guard and the picker's
     * remaining selection count.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 16;
    /**
     * Permission request code, checked in onRequestPermissionsResult; it is separate from the
     * activity request codes handled in onActivityResult.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    /**
     * Request code under which the photo picker returns its selection to onActivityResult.
     */
    private static final int IMAGE_FJ = 12;
    /**
     * Bargain id from the launching intent; it is sent with every detail, generate and submit
     * request and passed on to BargainTdmxActivity.
     */
    private String id;
    private BarginRequest barginRequest;
    private CommonRequest commonRequest; // 上传文件
    private SurveyRequest surveyRequest;
    private UserInfo userInfo;
    /**
     * Row being edited in BargainTdmxActivity, set just before launching it with request code 100
     * so that the result replaces the right entry; it stays -1 until an edit starts.
     */
    private int selPos=-1;
    /**
     * Rebuilt on every tap of the date field.
     */
    TimePickerDialog mDateDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargin_fqtd);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("录入退单");
        Intent intent = getIntent();
        // The id must be read before getMx at the end of init, because the detail request uses it.
        id= intent.getStringExtra("id");
        this.barginRequest = new BarginRequest(mContext);
        // Reads the logged-in user stored under "user_info"; its id and name become the agent
        // fields of the submission.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        barginFqtdParam=new BarginFqtdParam();
        barginFqtdParam.agent_id=""+userInfo.getId();
        barginFqtdParam.agent_name=userInfo.getName();
        // Created before the grid adapter is set, because MffjGridAdapter.getCount reads its size
        // immediately.
        barginFqtdParam.img_url=new ArrayList<>();
        mffjGridAdapter=new MffjGridAdapter();
        gridView.setAdapter(mffjGridAdapter);
        getMx();
    }

    /**
     * 获取明细
     */
    private void getMx() {
        barginRequest.getTdmx(id, BarginTdmx.class, new OkHttpCallback<BarginTdmx>() {
            @Override
            public void onResponse(HttpResponse<BarginTdmx> result) throws IOException {
                // Only an HTTP 200 fills the labels; the business fields of barginFqtdParam stay
                // unset otherwise.
                if(result.response.code()==200)
                {
                    barginTdmx=result.result;
                    txtje.setText(barginTdmx.reject_type);
                    ssje.setText(barginTdmx.receipts);
                    htbh.setText(barginTdmx.agreement_no);
                    cjbh.setText(barginTdmx.bargain_id);

                    // These bargain fields are copied into the submission here and nowhere else in
                    // this screen.
                    barginFqtdParam.bargain_id=barginTdmx.bargain_id;
                    barginFqtdParam.bargain_no=barginTdmx.agreement_no;
                    barginFqtdParam.company_id=barginTdmx.company_id;
                    barginFqtdParam.type=barginTdmx.type;
                    // The amount received becomes total_commission, which checkinput uses as the
                    // upper bound for the chargeback amount.
                    barginFqtdParam.total_commission=barginTdmx.receipts;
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
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from validation, such as a number that fails to parse, is rethrown
                // unchecked rather than handled here.
                try {
                    if(checkinput()) {
                        // The remark is read only at submit time; the amount and date are already
                        // in barginFqtdParam from their own listeners.
                        barginFqtdParam.remark=bz.getText().toString().trim();
                        fqtd();
                    }
                }catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
            }
        });
        tdrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(tdrq);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chargeback amount is required first, because BargainTdmxActivity receives it
                // as "d1" to work with the row amount.
                if(TextUtils.isEmpty(tdje.getText().toString().trim()))
                {
                    AlertToast("退单金额不能为空");
                    return;
                }
                String tdje1=tdje.getText().toString().trim();
                Intent intent=new Intent(mContext,BargainTdmxActivity.class);
                intent.putExtra("d1", Double.parseDouble(tdje1));
                intent.putExtra("id",id);
                startActivityForResult(intent,101);
            }
        });
        sctdmx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(tdje.getText().toString().trim()))
                {
                    AlertToast("退单金额不能为空");
                    return;
                }
                String tdje1=tdje.getText().toString().trim();
                // The amount is sent as the trimmed text, not parsed, so its form is whatever the
                // text watcher left.
                sctd(tdje1);
            }
        });
        // Normalises the amount as it is typed and mirrors it into commission_amount; clearing the
        // field sets that to null, which checkinput treats as missing.
        tdje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    String s1 = s.toString();
                    int index = s1.indexOf(".");
                    // A leading zero before other integer digits is dropped: "035" has no dot, so
                    // it becomes "35". "0.5" has its dot at index 1 and is kept. The edit
                    // re-enters this watcher, which then stores the new text, so this pass
                    // returns.
                    if (s1.startsWith("0") && s1.length() > 1 && (index == -1 || index > 1)) {//是否035这种
                        s.delete(0, 1);
                        return;
                    }
                    if (index >= 0) {//有点
                        // ".5" becomes "0.5"; the insert re-triggers the watcher, which stores the
                        // result.
                        if (s1.startsWith(".") && index == 0) {//小数点第一位
                            s.insert(0, "0");
                            return;
                        } else {
                            // Digits after the dot: "1.234" has its dot at index 1, so i = 5 - 1 -
                            // 1 = 3 and the character at index 4 is removed, leaving "1.23".
                            // Because a paste can add several digits, each re-entry trims one more
                            // until two remain.
                            int i = s1.length() - index - 1;
                            if (i > 2) {//小数超过两位
                                s.delete(index + 3, index + 4);
                            }
                        }
                    }
                    // s is the live Editable, so it already reflects any trimming done above.
                    barginFqtdParam.commission_amount=s.toString();
                } else {
                    barginFqtdParam.commission_amount=null;
                }
            }
        });
    }

    /**
     * 提交
     */
    private void fqtd() {
        // The progress dialog is hidden in both the response and the failure path.
        showProgressDialog();
        barginRequest.fqtd(id, barginFqtdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> result) throws IOException {
                hideProgressDialog();
                if(result.response.code()==200)
                {
                    AlertToast(result.result.message);
                    // The server's message is shown on any HTTP 200, but only business code 1000
                    // closes the screen, with result 1, so the caller can tell a submission
                    // happened.
                    if(result.result.code==1000)
                    {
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
     * 校验必填项及退单明细
     */
    private boolean checkinput() throws Exception{
        int count=0;
        // Both underlines are reset to the normal colour first, so a field fixed since the last
        // attempt no longer shows red.
        vtdrq.setBackgroundColor(getResources().getColor(R.color.textc7));
        vtdje.setBackgroundColor(getResources().getColor(R.color.textc7));
        if(TextUtils.isEmpty(barginFqtdParam.charge_back_date))
        {
            vtdrq.setBackgroundColor(getResources().getColor(R.color.red));
            count++;
        }
        if(TextUtils.isEmpty(barginFqtdParam.commission_amount))
        {
            vtdje.setBackgroundColor(getResources().getColor(R.color.red));
            count++;
        }
        if(count>0)
        {
            AlertToast("请填写必填项");
            return false;
        }
        // Rows must exist before the totals can be compared; they come from sctd or from adding
        // one by hand.
        if(barginFqtdParam.assigners==null||barginFqtdParam.assigners.size()==0)
        {
            AlertToast("请生成退单明细");
            return false;
        }
        BigDecimal sum=BigDecimal.ZERO;
        for (AssignersBean22 assigners:barginFqtdParam.assigners)
        {
            // Each row's reject_commission is copied into amount, and that is the field submitted.
            // A row with an empty value adds nothing to the sum.
            assigners.amount=assigners.reject_commission;
            if(!TextUtils.isEmpty(assigners.amount)) {
                double d1=Double.parseDouble(assigners.amount);
                sum = sum.add(BigDecimal.valueOf(d1));
            }
        }
        double commission_amount=Double.parseDouble(barginFqtdParam.commission_amount);
        // compareTo ignores scale, so rows of 100.5 and 49.5 (sum 150.0) match an amount typed as
        // "150". equals would treat 150.0 and 150 as different.
        if(sum.compareTo(BigDecimal.valueOf(commission_amount))!=0)
        {
            AlertToast("退佣明细总额与退佣金额不一致，请检查！");
            return false;
        }
        if(!TextUtils.isEmpty(barginFqtdParam.total_commission))
        {
            // The bound applies only when getMx supplied a received amount.
            if(commission_amount>Double.parseDouble(barginFqtdParam.total_commission))
            {
                AlertToastCenter("退单金额不能大于实收金额，请检查！");
                return false;
            }
        }
        return true;
    }

    /**
     * 生成退单
     */
    private void sctd(String d1) {
        // Asks the server to split the entered amount into per-assignee rows for this bargain.
        barginRequest.sctd(id, d1, BargainYsssEntity.class, new OkHttpCallback<BargainYsssEntity>() {
            @Override
            public void onResponse(HttpResponse<BargainYsssEntity> result) throws IOException {
                if(result.response.code()==200)
                {
                    // The add button appears only after a successful generate call.
                    add.setVisibility(View.VISIBLE);
                    bargainYsssEntity=result.result;
                    if(bargainYsssEntity.bargain_assigners!=null&&bargainYsssEntity.bargain_assigners.size()>0)
                    {
                        zanwu.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        // The generated rows replace any earlier list, and a new adapter is bound
                        // to it, so rows added or edited before this are discarded.
                        barginFqtdParam.assigners=new ArrayList<>();
                        barginFqtdParam.assigners.addAll(bargainYsssEntity.bargain_assigners);
                        listAdapter=new ListAdapter(barginFqtdParam.assigners);
                        listview.setAdapter(listAdapter);
                    }else
                    {
                        zanwu.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * 选择日期
     */
    private void showTimePicker(final View v) {
        // The picker allows dates from ten years before to ten years after now and opens on the
        // current time, showing only year, month and day.
        Calendar cale = null;
        cale = Calendar.getInstance();
        cale.add(Calendar.YEAR, -10);
        Calendar cale1 = null;
        cale1 = Calendar.getInstance();
        cale1.add(Calendar.YEAR, 10);
        mDateDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The format is "yyyy-MM-dd", with zero-padded month and day; the same
                        // text goes to the label and to charge_back_date, the value checkinput
                        // requires.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String text = sdf.format(new Date(millseconds));
                        ((TextView) v).setText(text);
                        barginFqtdParam.charge_back_date=text;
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
                .setMinMillseconds(cale.getTimeInMillis())
                .setMaxMillseconds(cale1.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDateDialog.show(getSupportFragmentManager(), "mDialogAll");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo selection comes back as local paths under "select_result"; they are uploaded here
        // and the URLs are appended in uploadMffjImage.
        if (requestCode == IMAGE_FJ) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                uploadMffjImage((ArrayList<String>) pathList);
            }
        } else if (requestCode == 77) {
            // A picked document: a file URI already carries its path, and any other scheme is
            // resolved through FileUtil. The result is stored in path, which uploadWenjian reads
            // next.
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                } else {
                    path = FileUtil.getPath(this, uri);
                }
                uploadWenjian();
            }
        } else if (requestCode == 100) {
            if (resultCode ==1) {
                AssignersBean22 assignersBean22=(AssignersBean22)data.getSerializableExtra("data");
                // Result 1 from an edit replaces the row at selPos in place; the adapter shares
                // this list, so refreshing it shows the change.
                barginFqtdParam.assigners.set(selPos,assignersBean22);
                listAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 101) {
            if (resultCode ==1) {
                AssignersBean22 assignersBean22=(AssignersBean22)data.getSerializableExtra("data");
                // Adding by hand may happen before sctd ever ran, so the list and the adapter are
                // created here on first use.
                if(barginFqtdParam.assigners==null)
                {
                    barginFqtdParam.assigners=new ArrayList<>();
                }
                barginFqtdParam.assigners.add(assignersBean22);
                if(listAdapter==null)
                {
                    listAdapter=new ListAdapter(barginFqtdParam.assigners);
                    listview.setAdapter(listAdapter);
                }
                zanwu.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                listAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * 上传图片
     */
    private void uploadMffjImage(List<String> pathList) {
        showProgressDialog();
        // The request helper is created on first upload and reused afterwards.
        if (surveyRequest == null) {
            surveyRequest = new SurveyRequest(mContext);
        }
        surveyRequest.uploadSurveyImage(pathList, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> result) throws IOException {
                hideProgressDialog();
                if (result.response.code() == 200) {
                    if (result.result.sourceImages != null && result.result.sourceImages.size() > 0) {
                        // Returned URLs are appended in response order to the same list that the
                        // grid renders.
                        for (SourceImageResult.SourceImage sourceImage : result.result.sourceImages) {
                            barginFqtdParam.img_url.add(sourceImage.url);
                        }
                        mffjGridAdapter.notifyDataSetChanged();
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
     * Handoff between onActivityResult, which sets it, and uploadWenjian, which reads it.
     */
    private String path;

    /**
     * 上传文件
     */
    private void uploadWenjian() {
        showProgressDialog();
        if (commonRequest == null) {
            commonRequest = new CommonRequest(mContext);
        }
        // One file per upload; only the first URL in the response is kept.
        List<String> pathList = new ArrayList<>();
        pathList.add(path);
        commonRequest.uploadWenjian(pathList, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> result) throws IOException {
                hideProgressDialog();
                if (result.response.code() == 200) {
                    if (result.result != null && result.result.data != null && result.result.data.size() > 0) {
                        barginFqtdParam.img_url.add(result.result.data.get(0).url);
                        mffjGridAdapter.notifyDataSetChanged();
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The photo picker opens only if the first requested permission was granted. Its selection
        // limit is what remains of the grid's limit of 16.
        if (requestCode == BAIDU_READ_PHONE_STATE1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                intent.putExtra("max_select_count", MAX_MFFJ_PHOTO_NUM - barginFqtdParam.img_url.size());
                startActivityForResult(intent, IMAGE_FJ);
            }
        }
    }

    /**
     * Shows the attachment URLs followed by one trailing add tile.
     */
    class MffjGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            // With 3 URLs the count is 4: positions 0 to 2 show files and position 3 is the add
            // tile. At 16 URLs the count stops at 17, and the add tile then refuses more.
            if (barginFqtdParam.img_url.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            }
            return barginFqtdParam.img_url.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The add-tile position has no backing URL, so null is returned there.
            if (position > barginFqtdParam.img_url.size() - 1) {
                return null;
            }
            return barginFqtdParam.img_url.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            ViewHolder h = new ViewHolder();
            View view = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(h, view);
            // The position equal to the list size is the add tile; it has no delete button and
            // opens the picker with the remaining quota.
            if (position == barginFqtdParam.img_url.size()) {
                h.txtCover.setVisibility(View.GONE);
                h.imgPhoto.setImageResource(R.mipmap.upload3);
                h.delete.setVisibility(View.GONE);
                h.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (barginFqtdParam.img_url.size() == MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }
                        showCommonPsk(IMAGE_FJ, MAX_MFFJ_PHOTO_NUM - barginFqtdParam.img_url.size(), "", BAIDU_READ_PHONE_STATE1);
                    }
                });
                view.setTag(h);
                return view;
            }
            h.txtCover.setVisibility(View.GONE);
            final String path = barginFqtdParam.img_url.get(position);
            h.delete.setVisibility(View.VISIBLE);
            // The text after the last dot selects the icon; with no dot, lastIndexOf gives -1, the
            // whole path becomes the extension, and the generic icon is used. Matching is
            // case-sensitive, so "JPG" also gets the generic icon.
            String mExtension = path.substring(path.lastIndexOf(".") + 1, path.length());
            if (TextUtils.equals(mExtension, "doc")) {
                Glide.with(BarginFqtdActivity.this).load(R.mipmap.doc).into(h.imgPhoto);
            } else if (TextUtils.equals(mExtension, "docx")) {
                Glide.with(BarginFqtdActivity.this).load(R.mipmap.docx).into(h.imgPhoto);
            } else if (TextUtils.equals(mExtension, "pdf")) {
                Glide.with(BarginFqtdActivity.this).load(R.mipmap.pdf).into(h.imgPhoto);
            } else if (TextUtils.equals(mExtension, "ppt")) {
                Glide.with(BarginFqtdActivity.this).load(R.mipmap.ppt).into(h.imgPhoto);
            } else if (TextUtils.equals(mExtension, "rar")) {
                Glide.with(BarginFqtdActivity.this).load(R.mipmap.rar).into(h.imgPhoto);
            } else if (TextUtils.equals(mExtension, "txt")) {
                Glide.with(BarginFqtdActivity.this).load(R.mipmap.txt).into(h.imgPhoto);
            } else if (TextUtils.equals(mExtension, "xls")) {
                Glide.with(BarginFqtdActivity.this).load(R.mipmap.xls).into(h.imgPhoto);
            } else if (TextUtils.equals(mExtension, "xlsx")) {
                Glide.with(BarginFqtdActivity.this).load(R.mipmap.xlsx).into(h.imgPhoto);
            } else if (TextUtils.equals(mExtension, "zip")) {
                Glide.with(BarginFqtdActivity.this).load(R.mipmap.zip).into(h.imgPhoto);
            } else if (TextUtils.equals(mExtension, "png") || TextUtils.equals(mExtension, "jpg") || TextUtils.equals(mExtension, "jpeg")) {
                // Only png, jpg and jpeg load the remote file itself; every other type shows a
                // fixed icon.
                Glide.with(BarginFqtdActivity.this).load(PictureUtils.buildGlideUrl(path)).into(h.imgPhoto);// 直接显示图片
            } else {
                Glide.with(BarginFqtdActivity.this).load(R.mipmap.wendang).into(h.imgPhoto);
            }

            h.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured when this cell was bound; notifyDataSetChanged
                    // rebinds every cell, so later cells pick up their shifted positions.
                    barginFqtdParam.img_url.remove(position);
                    notifyDataSetChanged();
                }
            });
            h.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String path = barginFqtdParam.img_url.get(position);
                    String mExtension = path.substring(path.lastIndexOf(".") + 1, path.length());
                    if (TextUtils.equals(mExtension, "zip") || TextUtils.equals(mExtension, "rar")) {
                        AlertToast("该文件不支持在线预览");
                        return;
                    }
                    // Only jpeg, jpg and png open in the image viewer. All other files go
                    // through startFileBrowser.
                    if (TextUtils.equals(mExtension, "jpeg") || TextUtils.equals(mExtension, "jpg") || TextUtils.equals(mExtension, "png")) {
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add(barginFqtdParam.img_url.get(position));
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", urls);
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    } else {
                        startFileBrowser(barginFqtdParam.img_url.get(position));
                    }

                }
            });

            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            TextView txtCover;
            @ViewInject(R.id.delete)
            ImageView delete;
        }
    }

    /**
     * Lists the chargeback rows, editing or removing entries in the list it was given.
     */
    class ListAdapter extends BaseAdapter {
        ViewHolder viewHolder;
        private List<AssignersBean22> mData;

        /**
         * The list is kept, not copied, so removals here change barginFqtdParam.assigners
         * directly. A null argument gets a private empty list.
         */
        public ListAdapter(List<AssignersBean22> data) {
            if (data == null) {
                this.mData = new ArrayList<>();
            } else {
                this.mData = data;
            }
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Recycled rows reuse their holder, which is why every field below is set in both
            // branches: an empty value clears text left from an earlier row.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_bargin_tdmx, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            AssignersBean22 o = mData.get(position);
            viewHolder.agent.setText(o.agent_name+"/"+o.org_name);
            // Rows carrying an id cannot be removed here; only rows whose id is empty show the
            // delete button.
            if (!TextUtils.isEmpty(o.id)) {
                viewHolder.shanchu.setVisibility(View.GONE);
            } else {
                viewHolder.shanchu.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(o.category)) {
                viewHolder.fyyy.setText(o.category);
            } else {
                viewHolder.fyyy.setText("");
            }
            if (!TextUtils.isEmpty(o.ratio)) {
                viewHolder.fybl.setText(o.ratio+"%");
            } else {
                viewHolder.fybl.setText("");
            }
            if (!TextUtils.isEmpty(o.commission)) {
                viewHolder.fyyj.setText(o.commission+"元");
            } else {
                viewHolder.fyyj.setText("");
            }
            if (!TextUtils.isEmpty(o.reject_commission)) {
                viewHolder.tdje.setText(o.reject_commission+"元");
            } else {
                viewHolder.tdje.setText("");
            }
            viewHolder.bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tdje1=tdje.getText().toString().trim();
                    if(TextUtils.isEmpty(tdje1))
                    {
                        AlertToast("退单金额不能为空");
                        return;
                    }
                    // selPos records which row the result with request code 100 will replace; the
                    // current amount is passed as a double, as for adding.
                    selPos=position;
                    Intent intent=new Intent(mContext,BargainTdmxActivity.class);
                    intent.putExtra("data",(Serializable) mData.get(position));
                    intent.putExtra("id",id);
                    intent.putExtra("d1", Double.parseDouble(tdje1));
                    startActivityForResult(intent,100);
                }
            });
            viewHolder.shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes from the shared list, and the refresh rebinds rows so their
                    // positions stay current.
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });

            return view;
        }

        class ViewHolder {


            @ViewInject(R.id.tdje)
            public TextView tdje;

            @ViewInject(R.id.fyyj)
            public TextView fyyj;

            @ViewInject(R.id.fybl)
            public TextView fybl;

            @ViewInject(R.id.fyyy)
            public TextView fyyy;

            @ViewInject(R.id.agent)
            public TextView agent;

            @ViewInject(R.id.shanchu)
            public TextView shanchu;

            @ViewInject(R.id.bianji)
            public TextView bianji;
        }

    }
}
