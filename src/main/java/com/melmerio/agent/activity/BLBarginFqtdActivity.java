/*
 * Runs the form for entering a chargeback (退单) against the bargain whose id arrives in the "id"
 * intent extra, and sends it to the server. getMx loads the base info, and the user then picks
 * reason, method and date, adds refund fee items, builds a commission breakdown and attaches
 * images or files. All input gathers in mBLBarginFqtdParam, which the two inner adapters read
 * directly and checkinput completes and validates before fqtd posts it. Order matters: the reason
 * and method pickers do nothing until getMx has succeeded. The fee items must be totalled into
 * commission_amount before a breakdown can be generated, and the breakdown must sum to that total
 * for submission to pass.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.bargain.BargainTdmxActivity;
import com.melmerio.agent.activity.bargain.entity.BLBarginFqtdParam;
import com.melmerio.agent.entity.AssignersBean22;
import com.melmerio.agent.entity.BLBarginTdmx;
import com.melmerio.agent.entity.BargainYsssEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.GetAppBargainBackExpenseTypeInfo;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.mvi.model.MultipleChoice;
import com.melmerio.agent.mvi.ui.adapter.RefundFeeAdapter;
import com.melmerio.agent.mvi.ui.dialog.AddRefundFeeItemDialog;
import com.melmerio.agent.mvi.ui.dialog.EditRefundFeeItemDialog;
import com.melmerio.agent.mvi.ui.dialog.MultipleChoiceDialog;
import com.melmerio.agent.mvi.ui.dialog.SecondaryConfirmationDialog;
import com.melmerio.agent.mvi.ui.dialog.SingleMultipleChoiceDialog;
import com.melmerio.agent.mvi.ui.dialog.TimeSelectionDialog;
import com.melmerio.agent.utils.BigDecimalUtils;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.MyLinearLayoutManager;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BLBarginFqtdActivity extends BaseActivity {


    @ViewInject(R.id.htbh)
    private TextView htbh;
    @ViewInject(R.id.cjbh)
    private TextView cjbh;

    @ViewInject(R.id.ysje)
    private TextView ysje;
    @ViewInject(R.id.ssje)
    private TextView ssje;
    @ViewInject(R.id.tdrq)
    private TextView tdrq;

    @ViewInject(R.id.bznum)
    private TextView bznum;
    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;
    @ViewInject(R.id.add)
    private TextView add;
    @ViewInject(R.id.txtje)
    private TextView txtje;
    @ViewInject(R.id.sctdmx)
    private TextView sctdmx;
    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    @ViewInject(R.id.zanwu)
    private TextView zanwu;
    @ViewInject(R.id.tijiao)
    private TextView tijiao;

    /**
     * Stays null until sctd gets a non-empty breakdown or the first manual row comes back through
     * request code 101.
     */
    private ListAdapter listAdapter;

    /**
     * Upper bound on attachments; the grid shows one extra cell for uploading on top of this.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 16;
    /**
     * Request code for the photo picker; onActivityResult uploads whatever paths come back under
     * it.
     */
    private static final int IMAGE_FJ = 12;
    /**
     * Permission request code; onRequestPermissionsResult matches it before opening the photo
     * picker.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;

    /**
     * Server base info; null until getMx succeeds, and both pickers and checkinput test it first.
     */
    private BLBarginTdmx bLBarginTdmx;
    private BarginRequest barginRequest;
    /**
     * Bargain id from the intent; every request on this screen is keyed by it.
     */
    private String id;
    private MffjGridAdapter mffjGridAdapter;
    private SurveyRequest surveyRequest;
    private CommonRequest commonRequest;
    /**
     * File path chosen under request code 77, read by uploadWenjian.
     */
    private String path;
    private BargainYsssEntity bargainYsssEntity;
    private UserInfo userInfo;
    @ViewInject(R.id.add_refund_fee)
    private TextView addRefundFee;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.tv_reason_release)
    private TextView mTvReasonRelease;
    @ViewInject(R.id.li_reason_release)
    private LinearLayout mLiReasonRelease;
    @ViewInject(R.id.tv_release_method)
    private TextView mTvReleaseMethod;
    @ViewInject(R.id.li_release_method)
    private LinearLayout liReleaseMethod;
    @ViewInject(R.id.tv_refund_fee_placeholder)
    private TextView tvRefundFeePlaceholder;
    @ViewInject(R.id.li_expense_breakdown)
    private LinearLayout liExpenseBreakdown;
    /**
     * Request body built up across the whole screen: pickers, upload callbacks, sctd and
     * checkinput each write their own fields into it.
     */
    private BLBarginFqtdParam mBLBarginFqtdParam = new BLBarginFqtdParam();
    /**
     * Each item is an expense type entry from the server, carrying the user-entered
     * import_refunded_amount that calculateTheAmount sums.
     */
    private RefundFeeAdapter mRefundFeeAdapter = new RefundFeeAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bl_bargin_fqtd);

    }

    @Override
    public void init() {
        super.init();
        setTitleText("录入退单");
        id = getIntent().getStringExtra("id");
        barginRequest = new BarginRequest(mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        mffjGridAdapter = new MffjGridAdapter();
        gridView.setAdapter(mffjGridAdapter);
        // Asynchronous; the form can be used before it returns, which is why the pickers and
        // checkinput guard against a null bLBarginTdmx.
        getMx();
        //退单费用
        initAdapter();
        initOnClick();
    }

    /**
     * Index of the breakdown row being edited; set before BargainTdmxActivity is started with
     * request code 100 and used when its result replaces that row.
     */
    private int selPos = -1;

    private void initOnClick() {
        addRefundFee.setOnClickListener(view -> {
            // 获取退费类型列表
            getAppBargainBackExpenseTypeInfo();
        });
        // Deletion goes through a confirmation dialog. calculateTheAmount returns without change
        // once the list is empty, so removing the last item leaves commission_amount at its
        // previous total.
        mRefundFeeAdapter.addOnItemChildClickListener(R.id.tv_delete, (adapter, view, position) -> {
            new SecondaryConfirmationDialog("确认删除退款费用项?", "", () -> {
                mRefundFeeAdapter.removeAt(position);
                calculateTheAmount();
                if (mRefundFeeAdapter.getItemCount() == 0) {
                    tvRefundFeePlaceholder.setVisibility(View.VISIBLE);
                    liExpenseBreakdown.setVisibility(View.GONE);
                }
                // The dialog callbacks are Kotlin function types, so a Java lambda must return a
                // Unit value; the other callbacks here return null in its place.
                return Unit.INSTANCE;
            }).show(getSupportFragmentManager(),SecondaryConfirmationDialog.class.getName());
        });
        mRefundFeeAdapter.addOnItemChildClickListener(R.id.tv_edit, (adapter, view, position) -> {
            // The callback ignores the dto it receives and only refreshes the row and the total,
            // so an edit shows up only if it was made on the item passed in.
            new EditRefundFeeItemDialog(mRefundFeeAdapter.getItem(position),(dto) -> {
                mRefundFeeAdapter.notifyItemChanged(position);
                calculateTheAmount();
                return null;
            }).show(getSupportFragmentManager(),EditRefundFeeItemDialog.class.getName());
        });
        mLiReasonRelease.setOnClickListener(view -> {
            // No options until base info has loaded, or when the server sent none; the tap is then
            // ignored.
            if (bLBarginTdmx == null || bLBarginTdmx.charge_back_reasons == null || bLBarginTdmx.charge_back_reasons.isEmpty()) {
                return;
            }
            // The choice list mirrors charge_back_reasons index by index, so the index the dialog
            // returns maps straight back to the reason and its id.
            List<MultipleChoice> list = new ArrayList<>();
            for (BLBarginTdmx.BLBarginTdmxChargeBackReasonsDTO dto : bLBarginTdmx.charge_back_reasons) {
                list.add(new MultipleChoice(dto.name,false));
            }
            new MultipleChoiceDialog("解除原因",list,(map, index) -> {
                mTvReasonRelease.setText(bLBarginTdmx.charge_back_reasons.get(index).name);
                mBLBarginFqtdParam.charge_back_reason = bLBarginTdmx.charge_back_reasons.get(index).id;
                return null;
            }).show(getSupportFragmentManager(),MultipleChoiceDialog.class.getName());

        });
        // Same pattern as the reason picker, but over charge_back_methods and with the
        // single-choice dialog.
        liReleaseMethod.setOnClickListener(view -> {
            if (bLBarginTdmx == null || bLBarginTdmx.charge_back_methods == null || bLBarginTdmx.charge_back_methods.isEmpty()) {
                return;
            }
            List<MultipleChoice> list = new ArrayList<>();
            for (BLBarginTdmx.BLBarginTdmxChargeBackMethodsDTO dto : bLBarginTdmx.charge_back_methods) {
                list.add(new MultipleChoice(dto.name,false));
            }
            new SingleMultipleChoiceDialog("解除方式",list,(map, index) -> {
                mTvReleaseMethod.setText(bLBarginTdmx.charge_back_methods.get(index).name);
                mBLBarginFqtdParam.charge_back_method = bLBarginTdmx.charge_back_methods.get(index).id;
                return null;
            }).show(getSupportFragmentManager(),SingleMultipleChoiceDialog.class.getName());
        });

    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mRefundFeeAdapter);
        mRefundFeeAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn);
    }

    /**
     * Fills the header amounts and numbers and seeds bargain_id in the request body. When
     * isNewOrStock is true the reason and method rows are hidden, and checkinput skips them too.
     */
    private void getMx() {
        barginRequest.getAppBargainBackBaseInfo(id, BLBarginTdmx.class, new OkHttpCallback<BLBarginTdmx>() {
            @Override
            public void onResponse(HttpResponse<BLBarginTdmx> response) throws IOException {
                // Only the HTTP status is checked; result fields are used directly after it.
                if (response.response.code() == 200) {
                    bLBarginTdmx = response.result;
                    ysje.setText(bLBarginTdmx.receivable_commission);
                    ssje.setText(bLBarginTdmx.flow_receipts);
                    htbh.setText(bLBarginTdmx.agreement_no);
                    cjbh.setText(bLBarginTdmx.bargain_id);
                    mBLBarginFqtdParam.bargain_id = bLBarginTdmx.bargain_id;
                    if (bLBarginTdmx.isNewOrStock) {
                        mLiReasonRelease.setVisibility(View.GONE);
                        liReleaseMethod.setVisibility(View.GONE);
                    }
                }
            }

            // Failure leaves bLBarginTdmx null; checkinput then calls getMx again when the user
            // submits.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fetches the expense types that can be refunded and offers in the add dialog only those not
     * already in the fee list, so each type is added at most once.
     */
    private void getAppBargainBackExpenseTypeInfo() {
        showProgressDialog();
        barginRequest.getAppBargainBackExpenseTypeInfo(id, GetAppBargainBackExpenseTypeInfo.class, new OkHttpCallback<GetAppBargainBackExpenseTypeInfo>() {
            @Override
            public void onResponse(HttpResponse<GetAppBargainBackExpenseTypeInfo> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200 && response.result != null && response.result.data != null && !response.result.data.isEmpty()
                ) {
                    // Filtering is by expense_type: if the server returns A, B and C and B is
                    // already listed, the dialog offers A and C. The emptiness check above runs
                    // before this filter.
                    if (!mRefundFeeAdapter.getItems().isEmpty()) {
                        for (GetAppBargainBackExpenseTypeInfo.GetAppBargainBackExpenseTypeInfoDataDTO dto : mRefundFeeAdapter.getItems()) {
                            response.result.data.removeIf(dto1 -> dto.expense_type.equals(dto1.expense_type));
                        }
                    }
                    // A new item is inserted at the top of the list, and the total is recomputed
                    // straight away.
                    new AddRefundFeeItemDialog(response.result.data, dto -> {
                        tvRefundFeePlaceholder.setVisibility(View.GONE);
                        liExpenseBreakdown.setVisibility(View.VISIBLE);
                        mRefundFeeAdapter.add(0, dto);
                        calculateTheAmount();
                        return null;
                    }).show(getSupportFragmentManager(),AddRefundFeeItemDialog.class.getName());
                } else {
                    AlertToast("暂无数据");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Sums import_refunded_amount over all fee items as decimal strings with BigDecimalUtils.add,
     * skipping blank entries. For example, "100.5", "" and "20" give "120.5". The result becomes
     * commission_amount, the figure sctd generates a breakdown for and checkinput compares the
     * breakdown against.
     */
    public void calculateTheAmount() {
        // On an empty list nothing is written, so commission_amount keeps whatever it held before.
        if (mRefundFeeAdapter.getItems().isEmpty()) {
            return;
        }
        String refundAmount = "0";
        for (GetAppBargainBackExpenseTypeInfo.GetAppBargainBackExpenseTypeInfoDataDTO dto : mRefundFeeAdapter.getItems()) {
            if (TextUtils.isEmpty(dto.import_refunded_amount)) {
                continue;
            }
            refundAmount = BigDecimalUtils.add(refundAmount, dto.import_refunded_amount);
        }
        mBLBarginFqtdParam.commission_amount = refundAmount;
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Submission validates first; the remark is copied in only after checkinput passes, just
        // before posting.
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (checkinput()) {
                        mBLBarginFqtdParam.remark = bz.getText().toString().trim();
                        fqtd();
                    }
                } catch (Exception e) {
                    // checkinput is declared to throw Exception, so a checked exception from it is
                    // rethrown unchecked here.
                    throw new RuntimeException(e);
                }
            }
        });
        tdrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(tdrq);
            }
        });
        // Manual breakdown row: the current commission total goes as the double "d1", so
        // commission_amount must hold a parseable number, and the result returns under request
        // code 101.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BargainTdmxActivity.class);
                intent.putExtra("d1", Double.parseDouble(mBLBarginFqtdParam.commission_amount));
                intent.putExtra("id", id);
                startActivityForResult(intent, 101);
            }
        });
        sctdmx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A breakdown is requested only when BigDecimalUtils.compares accepts
                // commission_amount against "0"; otherwise the user is asked to add a refund
                // amount.
                if (BigDecimalUtils.compares(mBLBarginFqtdParam.commission_amount, "0")) {
                    sctd(mBLBarginFqtdParam.commission_amount);
                } else {
                    AlertToast("请添加退款金额");
                }
            }
        });
    }

    /**
     * Posts the whole request body. On HTTP 200 the server message is always shown, but the screen
     * closes with RESULT_OK only when the business code is 1000.
     */
    private void fqtd() {
        showProgressDialog();
        barginRequest.createAppBargainBack(mBLBarginFqtdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(RESULT_OK);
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
     * Checks run in a fixed order, and the first failure shows its toast and returns false. On the
     * way it rebuilds refund_fees and overwrites each assigner's amount, so these side effects
     * happen even when a later check fails.
     */
    private boolean checkinput() throws Exception {
        // Missing base info triggers a reload, so a second tap can pass once it arrives.
        if (bLBarginTdmx == null) {
            AlertToast("暂无数据");
            getMx();
            return false;
        }
        // Reason and method are required only when the rows were visible, that is, when
        // isNewOrStock is false.
        if (!bLBarginTdmx.isNewOrStock && TextUtils.isEmpty(mBLBarginFqtdParam.charge_back_reason)) {
            AlertToast("请选择解除原因");
            return false;
        }
        if (!bLBarginTdmx.isNewOrStock && TextUtils.isEmpty(mBLBarginFqtdParam.charge_back_method)) {
            AlertToast("请选择解除方式");
            return false;
        }
        if (TextUtils.isEmpty(mBLBarginFqtdParam.charge_back_date)) {
            AlertToast("请选择退单日期");
            return false;
        }
        // 退款费用
        if (mRefundFeeAdapter.getItems().isEmpty()) {
            AlertToast("请生添加退单费用");
            return false;
        }
        // Cleared first so that repeated submit taps don't add duplicate entries; the list is
        // rebuilt from the current fee items each time.
        mBLBarginFqtdParam.refund_fees.clear();

        for (GetAppBargainBackExpenseTypeInfo.GetAppBargainBackExpenseTypeInfoDataDTO dto : mRefundFeeAdapter.getItems()) {
            BLBarginFqtdParam.BLBarginFqtdParamRefundFees refundFees = new BLBarginFqtdParam.BLBarginFqtdParamRefundFees();
            refundFees.expense_type = dto.expense_type;
            refundFees.total_amount = dto.total_amount;
            refundFees.refunded_amount = dto.refunded_amount;
            refundFees.refundable_amount = dto.refundable_amount;
            // The user-entered figure is sent as refund_amount, next to the server-supplied totals
            // of that expense type.
            refundFees.refund_amount = dto.import_refunded_amount;
            mBLBarginFqtdParam.refund_fees.add(refundFees);
        }

        // The breakdown comes either from sctd or from rows added manually through
        // BargainTdmxActivity.
        if (mBLBarginFqtdParam.assigners == null || mBLBarginFqtdParam.assigners.isEmpty()) {
            AlertToast("请生成退单明细");
            return false;
        }
        BigDecimal tdmx = BigDecimal.ZERO;
        for (AssignersBean22 assignersBean22 : mBLBarginFqtdParam.assigners) {
            // amount is set to reject_commission for every row, so the submitted amount matches
            // the shown refund figure. With rows of 60 and 40 and commission_amount "100", tdmx
            // reaches 100 and the check below passes.
            assignersBean22.amount = assignersBean22.reject_commission;
            String i;
            if (!TextUtils.isEmpty(assignersBean22.amount)) {
                i = assignersBean22.amount;
                tdmx = tdmx.add(new BigDecimal(i));
            }
        }

        // Both sides are parsed to BigDecimal and compared by value, so the breakdown total must equal
        // commission_amount exactly; a blank reject_commission adds nothing to the total.
        if (tdmx.compareTo(new BigDecimal(mBLBarginFqtdParam.commission_amount)) != 0) {
            AlertToast("退佣明细总额与退佣金额不一致，请检查！");
            return false;
        }
        return true;
    }

    /**
     * Asks the server for a breakdown of the given amount. A non-empty answer replaces the whole
     * assigners list, dropping any rows added manually. An empty answer only shows the placeholder
     * and leaves the existing assigners in place.
     */
    private void sctd(String tdje) {
        barginRequest.sctd(id, tdje, BargainYsssEntity.class, new OkHttpCallback<BargainYsssEntity>() {
            @Override
            public void onResponse(HttpResponse<BargainYsssEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // Manual adding is revealed here, after any HTTP 200 reply, whether or not it
                    // holds rows.
                    add.setVisibility(View.VISIBLE);
                    bargainYsssEntity = response.result;
                    if (bargainYsssEntity.bargain_assigners != null && bargainYsssEntity.bargain_assigners.size() > 0) {
                        zanwu.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        // ListAdapter receives this same list object, so edits and deletions made
                        // in the list also change the request body.
                        mBLBarginFqtdParam.assigners = new ArrayList<>();
                        mBLBarginFqtdParam.assigners.addAll(bargainYsssEntity.bargain_assigners);
                        listAdapter = new ListAdapter(mBLBarginFqtdParam.assigners);
                        listview.setAdapter(listAdapter);
                    } else {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is uploaded, whatever the resultCode, and the method
        // returns early.
        if (requestCode == IMAGE_FJ) {
            if (data != null) {
                List<String> mffjResults = data.getStringArrayListExtra("select_result");
                uploadMffjImage(mffjResults);
            }
            return;
        } else if (requestCode == 77) {
            if (resultCode == RESULT_OK) {
                // Get the Uri of the selected file
                Uri uri = data.getData();
                String scheme = uri.getScheme();
                if ("file".equalsIgnoreCase(scheme)) {
                    path = uri.getPath();
                    uploadWenjian();
                    return;
                }
                path = FileUtil.getPath(this, uri);
                uploadWenjian();
            }
        } else if (requestCode == 100) {
            if (resultCode == 1) {
                AssignersBean22 assignersBean = (AssignersBean22) data.getSerializableExtra("data");
                mBLBarginFqtdParam.assigners.set(selPos, assignersBean);
                listAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 101) {
            if (resultCode == 1) {
                AssignersBean22 assignersBean = (AssignersBean22) data.getSerializableExtra("data");
                if (mBLBarginFqtdParam.assigners == null) {
                    mBLBarginFqtdParam.assigners = new ArrayList<>();
                }
                mBLBarginFqtdParam.assigners.add(assignersBean);
                if (listAdapter == null) {
                    listAdapter = new ListAdapter(mBLBarginFqtdParam.assigners);
                    listview.setAdapter(listAdapter);
                }
                zanwu.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Uploads the picked photos and appends each returned url and name to img_url, then refreshes
     * the grid; nothing is added if the response is empty.
     */
    private void uploadMffjImage(List<String> mffjResults) {
        showProgressDialog();
        if (surveyRequest == null) {
            surveyRequest = new SurveyRequest(mContext);
        }
        surveyRequest.uploadSurveyImage(mffjResults, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200 && response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                    for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                        BLBarginFqtdParam.BLBarginFqtdParamImgUrl imgUrl = new BLBarginFqtdParam.BLBarginFqtdParamImgUrl();
                        imgUrl.url = sourceImage.url;
                        imgUrl.name = sourceImage.name;
                        mBLBarginFqtdParam.img_url.add(imgUrl);
                    }
                    mffjGridAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * The formatted time goes both into the tapped TextView and into charge_back_date, the field
     * checkinput requires.
     */
    private void showTimePicker(View view) {
        // 解除日期
        new TimeSelectionDialog((entity) -> {
            ((TextView) view).setText(entity.getTimeFormat());
            mBLBarginFqtdParam.charge_back_date = entity.getTimeFormat();
            return null;
        }).show(getSupportFragmentManager(),TimeSelectionDialog.class.getName());
    }

    /**
     * Grid over img_url with a trailing upload cell; every cell reads the request body's list
     * directly.
     */
    class MffjGridAdapter extends BaseAdapter {
        public MffjGridAdapter() {
        }

        @Override
        public int getCount() {
            // With 3 attachments this gives 4 cells, the last being the upload cell. At 16 it
            // gives 17: position 16 equals the size, so the upload cell still shows and a tap on
            // it reports the limit.
            if (mBLBarginFqtdParam.img_url.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            } else {
                return mBLBarginFqtdParam.img_url.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // The upload cell's position lies past the list and maps to null.
            if (position > mBLBarginFqtdParam.img_url.size() - 1) {
                return null;
            } else {
                return mBLBarginFqtdParam.img_url.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call instead of reusing convertView, and the
            // listeners capture this call's position.
            ViewHolder viewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(viewHolder, convertView);
            // The position equal to the list size is the upload cell.
            if (position == mBLBarginFqtdParam.img_url.size()) {
                viewHolder.txtCover.setVisibility(View.GONE);
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                viewHolder.delete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBLBarginFqtdParam.img_url.size() == MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }
                        // Passes the request codes handled in onActivityResult and
                        // onRequestPermissionsResult and the number of slots still free.
                        showCommonPsk(IMAGE_FJ, MAX_MFFJ_PHOTO_NUM - mBLBarginFqtdParam.img_url.size(), "", BAIDU_READ_PHONE_STATE1);
                    }
                });
                convertView.setTag(viewHolder);
            } else {
                viewHolder.txtCover.setVisibility(View.GONE);
                String url = mBLBarginFqtdParam.img_url.get(position).url;
                viewHolder.delete.setVisibility(View.VISIBLE);

                //截取 . 后的字符串
                String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                if (TextUtils.equals(substring, "doc")) {
                    Glide.with(BLBarginFqtdActivity.this).load(R.mipmap.doc).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(substring, "docx")) {
                    Glide.with(BLBarginFqtdActivity.this).load(R.mipmap.docx).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(substring, "pdf")) {
                    Glide.with(BLBarginFqtdActivity.this).load(R.mipmap.pdf).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(substring, "ppt")) {
                    Glide.with(BLBarginFqtdActivity.this).load(R.mipmap.ppt).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(substring, "rar")) {
                    Glide.with(BLBarginFqtdActivity.this).load(R.mipmap.rar).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(substring, "txt")) {
                    Glide.with(BLBarginFqtdActivity.this).load(R.mipmap.txt).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(substring, "xls")) {
                    Glide.with(BLBarginFqtdActivity.this).load(R.mipmap.xls).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(substring, "xlsx")) {
                    Glide.with(BLBarginFqtdActivity.this).load(R.mipmap.xlsx).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(substring, "zip")) {
                    Glide.with(BLBarginFqtdActivity.this).load(R.mipmap.zip).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(substring, "png") || TextUtils.equals(substring, "jpg") || TextUtils.equals(substring, "jpeg")) {
                    Glide.with(BLBarginFqtdActivity.this).load(PictureUtils.buildGlideUrl(url)).into(viewHolder.imgPhoto);
                } else {
                    Glide.with(BLBarginFqtdActivity.this).load(R.mipmap.wendang).into(viewHolder.imgPhoto);
                }

                viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured when the cell was built, then rebuilds
                        // the grid so every position is bound afresh.
                        mBLBarginFqtdParam.img_url.remove(position);
                        mffjGridAdapter.notifyDataSetChanged();
                    }
                });
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = mBLBarginFqtdParam.img_url.get(position).url;
                        //截取 . 后的字符串
                        String substring1 = url.substring(url.lastIndexOf(".") + 1, url.length());
                        // Preview depends on the extension: archives are refused, images open in
                        // KeyImgActivty with a one-url list, and anything else goes to
                        // startFileBrowser.
                        if (TextUtils.equals(substring1, "zip") ||
                                TextUtils.equals(substring1, "rar")) {
                            AlertToast("该文件不支持在线预览");
                        } else if (TextUtils.equals(substring1, "jpeg") || TextUtils.equals(substring1, "jpg") || TextUtils.equals(substring1, "png")) {
                            List<String> list = new ArrayList<>();
                            list.add(mBLBarginFqtdParam.img_url.get(position).url);

                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                            intent.putExtra("pos", position);
                            startActivity(intent);
                        } else {
                            startFileBrowser(mBLBarginFqtdParam.img_url.get(position).url);
                        }
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView delete;
        }

    }

    /**
     * Renders the breakdown rows. Its list is normally the same object as
     * mBLBarginFqtdParam.assigners, so changes made here reach the request body.
     */
    class ListAdapter extends BaseAdapter {
        ViewHolder viewHolder;
        private List<AssignersBean22> mData;

        public ListAdapter(List<AssignersBean22> mData) {
            // A null list is replaced by a private empty one that is not linked to the request
            // body.
            if (mData == null) {
                this.mData = new ArrayList<>();
            } else {
                this.mData = mData;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard convertView reuse, with the holder kept in the view's tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_bargin_tdmx, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            AssignersBean22 assignersBean = mData.get(position);
            viewHolder.agent.setText(assignersBean.agent_name + "/" + assignersBean.org_name);
            // Rows that carry an id hide the delete button; only rows without an id can be
            // removed.
            if (!TextUtils.isEmpty(assignersBean.id)) {
                viewHolder.shanchu.setVisibility(View.GONE);
            } else {
                viewHolder.shanchu.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(assignersBean.category)) {
                viewHolder.fyyy.setText(assignersBean.category);
            } else {
                viewHolder.fyyy.setText("");
            }
            // Blank fields show as empty text; the ratio gets a "%" suffix and the amounts get
            // "元".
            if (!TextUtils.isEmpty(assignersBean.ratio)) {
                viewHolder.fybl.setText(assignersBean.ratio + "%");
            } else {
                viewHolder.fybl.setText("");
            }
            if (!TextUtils.isEmpty(assignersBean.commission)) {
                viewHolder.fyyj.setText(assignersBean.commission + "元");
            } else {
                viewHolder.fyyj.setText("");
            }
            if (!TextUtils.isEmpty(assignersBean.reject_commission)) {
                viewHolder.tdje.setText(assignersBean.reject_commission + "元");
            } else {
                viewHolder.tdje.setText("");
            }
            viewHolder.bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records which row is being edited so the result under request code 100 can
                    // replace it in place.
                    selPos = position;
                    Intent intent = new Intent(mContext, BargainTdmxActivity.class);
                    intent.putExtra("data", (Serializable) mData.get(position));
                    intent.putExtra("id", id);
                    intent.putExtra("d1", Double.parseDouble(mBLBarginFqtdParam.commission_amount));
                    startActivityForResult(intent, 100);
                }
            });
            viewHolder.shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes from the shared list, so the request body loses the row too.
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.agent)
            public TextView agent;
            @ViewInject(R.id.fyyy)
            public TextView fyyy;
            @ViewInject(R.id.fybl)
            public TextView fybl;
            @ViewInject(R.id.fyyj)
            public TextView fyyj;
            @ViewInject(R.id.tdje)
            public TextView tdje;
            @ViewInject(R.id.bianji)
            public TextView bianji;
            @ViewInject(R.id.shanchu)
            public TextView shanchu;
        }

    }

    /**
     * Uploads the single file at path. The returned entries join img_url just like photos, so they
     * count against the same grid limit.
     */
    private void uploadWenjian() {
        showProgressDialog();
        if (commonRequest == null) {
            commonRequest = new CommonRequest(mContext);
        }
        List<String> strings = new ArrayList<>();
        strings.add(path);
        commonRequest.uploadWenjian(strings, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200 && response.result != null && response.result.data != null && response.result.data.size() > 0) {
                    for (DataEntity.Data data : response.result.data) {
                        BLBarginFqtdParam.BLBarginFqtdParamImgUrl imgUrl = new BLBarginFqtdParam.BLBarginFqtdParamImgUrl();
                        imgUrl.url = data.url;
                        imgUrl.name = data.name;
                        mBLBarginFqtdParam.img_url.add(imgUrl);
                    }
                    mffjGridAdapter.notifyDataSetChanged();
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
        // The photo picker opens only after this permission request is granted, and it is limited
        // to the selections still free under MAX_MFFJ_PHOTO_NUM.
        if (requestCode == BAIDU_READ_PHONE_STATE1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The chosen paths come back through onActivityResult under IMAGE_FJ as the
            // select_result list, which is then uploaded.
            Intent intent = new Intent(mContext, SelectPhotoActivity.class);
            // The limit passed is what is still free in the grid.
            intent.putExtra("max_select_count", MAX_MFFJ_PHOTO_NUM - mBLBarginFqtdParam.img_url.size());
            startActivityForResult(intent, IMAGE_FJ);
        }
    }
}
