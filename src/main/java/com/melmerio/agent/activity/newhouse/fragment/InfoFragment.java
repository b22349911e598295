/*
 * Shows one ChengjiaoEntity record, loaded by the "id" intent extra, and offers the actions its
 * permissions allow. init reads the intent extras and builds the request objects. Every load then
 * goes through the pull-to-refresh layout into onRefresh. The first successful load fetches
 * BargainOptions and then the detail; later loads fetch only the detail. initData copies the
 * record into the text views, the two picture grids and the action buttons. Each action confirms
 * in a dialog, posts through BarginRequest, and on server code 1000 refreshes the page, or
 * finishes the activity after a delete.
 */
package com.melmerio.agent.activity.newhouse.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity;
import com.melmerio.agent.activity.newhouse.chengjiao.AddChengjiaoActivity;
import com.melmerio.agent.activity.newhouse.chengjiao.ChengjiaoLogActivity;
import com.melmerio.agent.activity.newhouse.chengjiao.UploadFujianActivity;
import com.melmerio.agent.activity.newhouselz.LzBbDetailActivity;
import com.melmerio.agent.activity.yixiangjin.RejectActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ChengjiaoEntity;
import com.melmerio.agent.entity.ConfirmStatus1;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.MyDialog;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Acts as its own click listener for the approve, confirm, delete and submission view ids, and as
 * the refresh listener that drives every data load.
 */
public class InfoFragment extends BaseFragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {
    private NewHouseRequest newHouseRequest;
    private ChengjiaoEntity chengjiaoEntity;
    /**
     * Set each time showApproveDialog inflates its view and read by approveo, so they always refer
     * to the most recently built approve dialog.
     */
    private CheckBox housetatus, clientstatus, houseinfo, clientinfo;
    private TextView approveconfirm;
    private ImageView cancels;
    /**
     * Record id taken from the host activity's intent in init; every request, the reject screen
     * and the log screen use it.
     */
    private String id;
    private String bargainId;
    private Bundle bundle;
    /**
     * Read from preferences in init; the value "lianzhong" makes the report view open
     * LzBbDetailActivity instead of NewHouseBbDetailActivity.
     */
    private String location;
    @ViewInject(R.id.client_mobile_call)
    private ImageView client_mobile_call;
    @ViewInject(R.id.client_mobile_see)
    private ImageView clientMobileSee;
    @ViewInject(R.id.house_mobile_call)
    private ImageView house_mobile_call;
    @ViewInject(R.id.house_mobile_see)
    private ImageView houseMobileSee;
    /**
     * Set when the phone number of the person or client is shown in place; both start false.
     */
    private boolean isCall = false;
    @ViewInject(R.id.line_perfermance)
    private LinearLayout linePerfermance;

    private int tag;
    @ViewInject(R.id.txt_operate)
    private TextView txt_operate;
    @ViewInject(R.id.txt1)
    private TextView txt1;
    @ViewInject(R.id.txt3)
    private TextView txt3;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_nhcjinfo, container, false);
        // The xUtils injector matches each annotated field to its view id in the inflated tree; a
        // field whose id is absent from the layout stays null.
        x.view().inject(this, inflate);
        return inflate;
    }

    @ViewInject(R.id.shzt)
    private TextView shzt;
    @ViewInject(R.id.htbh)
    private TextView htbh;
    @ViewInject(R.id.qyrq)
    private TextView qyrq;
    @ViewInject(R.id.cjlp)
    private TextView cjlp;
    @ViewInject(R.id.cjfh)
    private TextView cjfh;
    @ViewInject(R.id.cjdj)
    private TextView cjdj;
    @ViewInject(R.id.cjje)
    private TextView cjje;
    @ViewInject(R.id.mianji)
    private TextView mianji;
    @ViewInject(R.id.huxing)
    private TextView huxing;
    @ViewInject(R.id.fkfs)
    private TextView fkfs;
    @ViewInject(R.id.qyfs)
    private TextView qyfs;
    @ViewInject(R.id.qyr)
    private TextView qyr;
    @ViewInject(R.id.khbh)
    private TextView khbh;
    @ViewInject(R.id.khxm)
    private TextView khxm;
    @ViewInject(R.id.khdh)
    private TextView khdh;
    @ViewInject(R.id.sfz)
    private TextView sfz;
    @ViewInject(R.id.jzdz)
    private TextView jzdz;
    @ViewInject(R.id.view1)
    private View view1;
    @ViewInject(R.id.view2)
    private View view2;
    @ViewInject(R.id.scrollView)
    private ScrollView scrollView;
    @ViewInject(R.id.gridmffj)
    private NoScrollGridView gridmffj;
    @ViewInject(R.id.gridqtfj)
    private NoScrollGridView gridqtfj;
    private View mApproveView;

    private boolean isFeeDown = false;
    private boolean isRecivePaidDown = false;
    private boolean isPerfermanceDown = false;

    private ArrayList<String> urlList = new ArrayList<>();

    /**
     * The three doubles and fnum are plain fields; fnum formats with two fixed decimals, so 3.5
     * becomes "3.50".
     */
    private Double margin = 0.00;

    private boolean isRead = false;

    private DecimalFormat fnum = new DecimalFormat("##0.00");//格式化小数，
    private double totalMoney = 0;
    private double distrMoney = 0;
    private double otherMoney = 0;

    /**
     * Both adapters are replaced on every initData call rather than updated in place.
     */
    private ImagAdapter mffjAdapter;
    private ImagAdapter qtffAdapter;
    private BargainOptions bargainOptions;
    /**
     * Stays true until the common options load with HTTP 200; onRefresh checks it to decide
     * whether to fetch them first.
     */
    private boolean isFirst = true; //是否是第一次加载
    private PopupWindow popWindowOper;
    private BarginRequest bargainRequest;

    private CallRequest callRequest;
    private HouseRequest houseRequest;
    private ClientRequest clientRequest;
    /**
     * Intent extra "from"; the value 1 means the screen was opened from a message, which enables
     * the read-marking in init.
     */
    private int from = 0;
    private MsgRequest msgRequest;
    private String hasRead;
    private String msgId;
    /**
     * Filled from assign_fee_type each time the options load; addAll appends, so entries from
     * earlier loads stay in the list.
     */
    private List<String> distrTypes = new ArrayList<>();
    /**
     * Static, so the flag is shared by every instance of this fragment and outlives any one of
     * them; it is set after a MODIFY_BARGAIN result and cleared only by setBackRefresh.
     */
    private static boolean isOnBackRefresh;
    private boolean isOperate = false;
    /**
     * Request codes that onActivityResult uses to tell returning screens apart; the edit screen
     * uses the literal 101 and the log screen 66.
     */
    private static final int MODIFY_BARGAIN = 10;
    private static final int REJECT = 1;
    @ViewInject(R.id.bohui)
    private TextView bohui;
    @ViewInject(R.id.shenhe)
    private TextView shenhe;
    @ViewInject(R.id.queren)
    private TextView queren;
    @ViewInject(R.id.tibao)
    private TextView tibao;
    @ViewInject(R.id.basic_swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.jylx)
    private TextView jylx;
    @ViewInject(R.id.gj)
    private TextView gj;
    @ViewInject(R.id.yzbh)
    private TextView yzbh;

    @ViewInject(R.id.layoutgyr)
    private LinearLayout layoutgyr;
    @ViewInject(R.id.layoutwtr)
    private LinearLayout layoutwtr;
    @ViewInject(R.id.layoutcwtr)
    private LinearLayout layoutcwtr;
    @ViewInject(R.id.ll_dkje)
    private LinearLayout ll_dkje;
    @ViewInject(R.id.dkje)
    private TextView dkje;
    private HouseRequest mHouseRequest;
    private boolean isPersonNumOpen = false;
    private boolean isClientNumOpen = false;

    /**
     * Must run after view injection, because it configures swipeRefreshLayout. It also reads all
     * intent extras the fragment relies on.
     */
    @Override
    public void init() {
        super.init();
        newHouseRequest =  new NewHouseRequest(getContext());
        id = getActivity().getIntent().getStringExtra("id");
        location = PreferenceUtils.readStrConfig("location", getContext());
        callRequest = new CallRequest(getActivity());
        mHouseRequest = new HouseRequest(getActivity());
        from = getActivity().getIntent().getIntExtra("from", 0);
        // The message is marked read only when opened from a message (from == 1) and the "if_read"
        // extra equals exactly "未读"; any other value, or null, skips the call.
        if (from == 1) {
            hasRead = getActivity().getIntent().getStringExtra("if_read");
            msgId = getActivity().getIntent().getStringExtra("msg_id");
            if ("未读".equals(hasRead)) {
                theMsgRead();
            }
        }
        LogUtil.d("devtag", "id=" + id);
        houseRequest = new HouseRequest(getActivity());
        bargainRequest = new BarginRequest(getActivity());
        clientRequest = new ClientRequest(getActivity());
        // Tells the refresh layout which scrolling child decides when a pull may start.
        swipeRefreshLayout.setRefreshView(scrollView);
    }

    /**
     * Makes firstRefresh a one-shot. The first call starts a refresh through onRefresh, and later
     * calls do nothing even if that load failed.
     */
    private boolean firstfreshed = true;
    public void firstRefresh(){
        if(firstfreshed){
            swipeRefreshLayout.refresh();
            firstfreshed = false;
        }
    }

    //阅读交易消息
    private void theMsgRead() {
        // isRead turns true only after a response with code 1000. A failed or rejected attempt
        // leaves it false, so a later call sends the request again.
        if (isRead) return;
        // Created lazily on the first read request and reused after that.
        if (msgRequest == null) {
            msgRequest = new MsgRequest(getActivity());
        }
        msgRequest.readMsg(msgId, ReadErrorMsg.class, new OkHttpCallback<ReadErrorMsg>() {
            @Override
            public void onResponse(HttpResponse<ReadErrorMsg > response) {
                if (response.response.code() == 200) {

                    ReadErrorMsg result = response.result;
                    if (response.result != null && response.result.code == 1000) {
                        isRead = true;
                    }
                } else {
                    AlertToast("读取数据失败" + response.response.code() + " " + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only a non-null exception message produces a toast; the known network message is
                // shown as is, and any other text is replaced by a generic failure text.
                if (e != null && e.getMessage() != null) {
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "读取数据失败");
                }
            }
        });

    }

    /**
     * Loads the record and always ends the refresh animation first, on success or failure. A 200
     * response stores the parsed result, even if it is null, and initData checks for null itself.
     */
    private void getBarginDetail() {
        newHouseRequest.getChengjiaoDetail(id, ChengjiaoEntity.class, new OkHttpCallback<ChengjiaoEntity>() {
            @Override
            public void onResponse(HttpResponse<ChengjiaoEntity> response) {
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    chengjiaoEntity = response.result;
                    initData();
                } else {
                    AlertToast("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                // Only the exact network-unavailable message is passed through to the user; all
                // other failures show the generic text.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });


    }

    /**
     * Returns at most the first 10 characters; for example "abcdefghijkl" becomes "abcdefghij".
     * Null, empty strings and strings of 10 characters or fewer come back unchanged.
     */
    private String initStr(String str) {
        if (!TextUtils.isEmpty(str) && str.length() > 10) {
            return str.substring(0, 10);
        } else {
            return str;
        }

    }


    /**
     * First step of the first load. On HTTP 200 it stores the options, clears isFirst and chains
     * to getBarginDetail, so the detail always loads after the options. On any other status the
     * detail is not fetched and isFirst stays true, so the next pull tries the options again.
     */
    private void getRequireOptions() {
        bargainRequest.getBargainCommon( BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onResponse(HttpResponse<BargainOptions> response) {
                // Finishes the refresh before chaining; getBarginDetail finishes it again when its
                // own response arrives.
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    bargainOptions = response.result;
                    isFirst = false;
                    if (response != null && response.result != null) {
                        distrTypes.addAll(response.result.assign_fee_type);
                    }
                    getBarginDetail();
                } else {
                    AlertToast("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });
    }

    /**
     * Copies the record into the views. It returns without touching anything when there is no
     * record or data, or when the fragment is no longer attached. That can happen because the
     * response arrives asynchronously after the user has left.
     */
    private void initData() {
        if (chengjiaoEntity != null && chengjiaoEntity.data != null) {
            if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                return;
            }
            // Each text field follows the same rule: a null or empty value shows the placeholder
            // "暂无", otherwise the raw value, with "元" added to prices and "m²" to the area.
            if (!TextUtils.isEmpty(chengjiaoEntity.data.type)) {
                jylx.setText(chengjiaoEntity.data.type);
            } else {
                jylx.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.agreement_no)) {
                htbh.setText(chengjiaoEntity.data.agreement_no);
            } else {
                htbh.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.fixtured_at)) {
                // The signing date is cut to its first 10 characters by initStr.
                qyrq.setText(initStr(chengjiaoEntity.data.fixtured_at));
            } else {
                qyrq.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.community)) {
                cjlp.setText(chengjiaoEntity.data.community);
            } else {
                cjlp.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.property_address)) {
                cjfh.setText(chengjiaoEntity.data.property_address);
            } else {
                cjfh.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.price)) {
                cjje.setText(chengjiaoEntity.data.price + "元");
            } else {
                cjje.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.house_type)) {
                huxing.setText(chengjiaoEntity.data.house_type);
            } else {
                huxing.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.source_area)) {
                mianji.setText(chengjiaoEntity.data.source_area + "m²");
            } else {
                mianji.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.unit_price)) {
                cjdj.setText(chengjiaoEntity.data.unit_price + "元");
            } else {
                cjdj.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.payment_method)) {
                fkfs.setText(chengjiaoEntity.data.payment_method);
            } else {
                fkfs.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.sign_type)) {
                qyfs.setText(chengjiaoEntity.data.sign_type);
            } else {
                qyfs.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.agent)) {
                qyr.setText(chengjiaoEntity.data.agent);
            } else {
                qyr.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.status)) {
                shzt.setText(chengjiaoEntity.data.status);
            } else {
                shzt.setText("暂无");
            }


            if (!TextUtils.isEmpty(chengjiaoEntity.data.client_uuid)) {
                khbh.setText(chengjiaoEntity.data.client_uuid);
            } else {
                khbh.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.client_name)) {
                khxm.setText(chengjiaoEntity.data.client_name);
            } else {
                khxm.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.client_phone)) {
                khdh.setText(chengjiaoEntity.data.client_phone);
            } else {
                khdh.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.client_idcard)) {
                sfz.setText(chengjiaoEntity.data.client_idcard);
            } else {
                sfz.setText("暂无");
            }
            if (!TextUtils.isEmpty(chengjiaoEntity.data.client_address)) {
                jzdz.setText(chengjiaoEntity.data.client_address);
            } else {
                jzdz.setText("暂无");
            }
            urlList.clear();


            // A null picture list is replaced by an empty one. This lets the grids below be built
            // and the upload screen receive a list instead of null.
            if(chengjiaoEntity.data.pics==null){
                chengjiaoEntity.data.pics=new ArrayList<>();
            }

            // Without the if_view_pics permission, or with no permissions object, the grids are
            // hidden and txt1/txt3 are shown instead. The grid adapters are still built below
            // either way.
            if(chengjiaoEntity.data.permissions != null && chengjiaoEntity.data.permissions.if_view_pics){
                txt1.setVisibility(View.GONE);
                txt3.setVisibility(View.GONE);
                gridmffj.setVisibility(View.VISIBLE);
                gridqtfj.setVisibility(View.VISIBLE);
            }else {
                txt1.setVisibility(View.VISIBLE);
                txt3.setVisibility(View.VISIBLE);
                gridmffj.setVisibility(View.GONE);
                gridqtfj.setVisibility(View.GONE);
            }

            List<ChengjiaoEntity.Data.Pic> picList = new ArrayList<>();
            List<ChengjiaoEntity.Data.Pic> picList1 = new ArrayList<>();
            // Pictures are split by category: "client" goes to the first grid and "other" to the
            // second. Any other category is shown in neither grid. The adapters are rebuilt on
            // every load, so an empty list clears both grids.
            if (chengjiaoEntity.data.pics != null) {
                for (ChengjiaoEntity.Data.Pic pic : chengjiaoEntity.data.pics) {
                    if ("client".equals(pic.category)) {
                        picList.add(pic);
                    }
                    if ("other".equals(pic.category)) {
                        picList1.add(pic);
                    }
                }
                // Each grid gets its own adapter, so tapping a picture opens only the links of
                // that grid.
                mffjAdapter = new ImagAdapter(getContext(), picList);
                gridmffj.setAdapter(mffjAdapter);
                qtffAdapter = new ImagAdapter(getContext(), picList1);
                gridqtfj.setAdapter(qtffAdapter);

            }
            // With a null permissions object the four buttons keep whatever visibility they had
            // before, from the layout or an earlier load.
            if (chengjiaoEntity.data.permissions != null) {
                if (chengjiaoEntity.data.permissions.if_approve) {
                    shenhe.setVisibility(View.VISIBLE);
                } else {
                    shenhe.setVisibility(View.GONE);
                }
                if (chengjiaoEntity.data.permissions.if_rebut) {
                    bohui.setVisibility(View.VISIBLE);
                } else {
                    bohui.setVisibility(View.GONE);
                }
                if (chengjiaoEntity.data.permissions.if_pass) {
                    queren.setVisibility(View.VISIBLE);
                } else {
                    queren.setVisibility(View.GONE);
                }
                if (chengjiaoEntity.data.permissions.if_submission) {
                    tibao.setVisibility(View.VISIBLE);
                } else {
                    tibao.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Every result that matters only counts when resultCode is 1; other codes, and request code 66
     * from the log screen, change nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REJECT:
                if (resultCode == 1) {
                    swipeRefreshLayout.refresh();
                }
                break;
            case MODIFY_BARGAIN:
                if (resultCode == 1) {
                    // Only a return from the upload screen (MODIFY_BARGAIN) sets the shared
                    // back-refresh flag, in addition to reloading.
                    isOnBackRefresh = true;
                    swipeRefreshLayout.refresh();
                }
                break;
            case 101:
                if (resultCode == 1) {
                    swipeRefreshLayout.refresh();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Reports the static flag set after a MODIFY_BARGAIN result; it stays true until
     * setBackRefresh clears it.
     */
    public boolean OnBackRefresh() {
        if (isOnBackRefresh) {
            return true;
        }
        return false;
    }

    public void setBackRefresh() {
        isOnBackRefresh = false;
    }

    /**
     * Starts the layout's refresh, which reaches onRefresh through the listener set in
     * registerEvents.
     */
    public void refresh() {
        swipeRefreshLayout.refresh();
    }



    /**
     * Wires the four action buttons, the more-actions text and the refresh listener. It must run
     * before any refresh is started, or onRefresh is never called.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApproveDialog();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
        tibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubmissionDialog();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        bohui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens RejectActivity with tag 2, the record id, its type and its if_approve
                // permission. The handler reads chengjiaoEntity.data and its permissions, so it
                // needs a loaded record. The REJECT request code makes the screen reload when it
                // returns resultCode 1.
                startActivityForResult(new Intent(getContext(), RejectActivity.class).putExtra("tag", 2).putExtra("id", id).putExtra("type",chengjiaoEntity.data.type).putExtra("bool",chengjiaoEntity.data.permissions.if_approve), REJECT);
            }
        });
        txt_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate();
            }
        });

    }

    //操作类型选择框
    private TypeAdapter typeAdapter;
    /**
     * Builds and shows the bottom action popup. Any open popup is closed first because
     * popWindowOper holds only one. The list order is edit, delete and upload when permitted, the
     * log entry always, and the report view when new_source_report_id is not empty. For example,
     * only if_edit with no report id gives "编辑" and "操作日志". With no record loaded, nothing is
     * shown.
     */
    private void moreOperate() {
        dissmissOperWindow();
        View schedule = View.inflate(getContext(), R.layout.dialog_bargain_op, null);
        GridView gridView = (GridView) schedule.findViewById(R.id.gridview);
        ImageView cancle = (ImageView) schedule.findViewById(R.id.cancle);
        View blank = schedule.findViewById(R.id.blank);
        List<BaseObject> list = new ArrayList<>();
        // TypeAdapter picks icons and click actions by these exact names, so renaming one here
        // needs the same change there.
        BaseObject edit = new BaseObject(0, "编辑", "");
        BaseObject delete = new BaseObject(0, "删除", "");
        BaseObject type5 = new BaseObject(0, "上传附件", "");
        BaseObject type0 = new BaseObject(0, "操作日志", "");
        BaseObject type3 = new BaseObject(0, "查看报备", "");


        schedule.measure(0,0);
        if (chengjiaoEntity != null&&chengjiaoEntity.data!=null) {
            if (chengjiaoEntity.data.permissions != null) {
                if (chengjiaoEntity.data.permissions.if_edit) {
                    list.add(edit);
                }
                if (chengjiaoEntity.data.permissions.if_delete) {
                    list.add(delete);
                }
                if (chengjiaoEntity.data.permissions.if_upload_pic) {
                    list.add(type5);
                }
            }
            list.add(type0);

            if (!TextUtils.isEmpty(chengjiaoEntity.data.new_source_report_id)) {
                list.add(type3);
            }
            typeAdapter = new TypeAdapter(getContext(), list);
            gridView.setAdapter(typeAdapter);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissOperWindow();
                }
            });
            blank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dissmissOperWindow();
                }
            });
            // The popup is full width, wraps its height and is focusable, and it is anchored at
            // the bottom centre of the fragment's root view.
            popWindowOper = new PopupWindow(schedule,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popWindowOper.setAnimationStyle(R.style.AnimationPop);
            popWindowOper.setBackgroundDrawable(new BitmapDrawable());
            //自吸获取焦点
            popWindowOper.setFocusable(true);
            //弹窗位置设置
            popWindowOper.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
    /**
     * Closes and forgets the popup only while it is showing; the action popup and the person popup
     * both use this field, so opening one closes the other.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }
    /**
     * Fills a popup with one person's details. Type 1 shows the 共有人 titles. Type 2 shows the 委托人
     * titles and hides line1 to line3. Any other type keeps the layout's own titles. Null or empty
     * fields are shown as empty text, and the know, cancel and blank areas all close the popup.
     */
    private void showgry(int type,BarginDetail.DataBean.Client client) {
        dissmissOperWindow();
        View schedule = View.inflate(getContext(), R.layout.pop_gyrxx_cj, null);
        TextView xx=(TextView) schedule.findViewById(R.id.xx);
        TextView xm=(TextView) schedule.findViewById(R.id.xm);
        TextView gyrxm=(TextView) schedule.findViewById(R.id.gyrxm);
        TextView lxdh=(TextView) schedule.findViewById(R.id.lxdh);
        TextView sfzh=(TextView) schedule.findViewById(R.id.sfzh);
        TextView gj=(TextView) schedule.findViewById(R.id.gj);
        TextView yzbh=(TextView) schedule.findViewById(R.id.yzbh);
        TextView dz=(TextView) schedule.findViewById(R.id.dz);

        LinearLayout line1=(LinearLayout) schedule.findViewById(R.id.line1);
        LinearLayout line2=(LinearLayout) schedule.findViewById(R.id.line2);
        LinearLayout line3=(LinearLayout) schedule.findViewById(R.id.line3);

        TextView  know = (TextView) schedule.findViewById(R.id.know);
        TextView cancle = (TextView) schedule.findViewById(R.id.cancle);
        View blank = schedule.findViewById(R.id.view_blank);

        if(type==1){
            xx.setText("共有人信息");
            xm.setText("共有人姓名");
        }else if(type==2){
            xx.setText("委托人信息");
            xm.setText("委托人姓名");
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(client.name)){
            gyrxm.setText(client.name);
        }else {
            gyrxm.setText("");
        }

        if(!TextUtils.isEmpty(client.phone)){
            lxdh.setText(client.phone);
        }else {
            lxdh.setText("");
        }

        if(!TextUtils.isEmpty(client.idcard)){
            sfzh.setText(client.idcard);
        }else {
            sfzh.setText("");
        }
        if(!TextUtils.isEmpty(client.nationality)){
            gj.setText(client.nationality);
        }else {
            gj.setText("");
        }
        if(!TextUtils.isEmpty(client.zipconde)){
            yzbh.setText(client.zipconde);
        }else {
            yzbh.setText("");
        }
        if(!TextUtils.isEmpty(client.address)){
            dz.setText(client.address);
        }else {
            dz.setText("");
        }

        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissOperWindow();
            }
        });
        popWindowOper = new PopupWindow(schedule,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        //自吸获取焦点
        popWindowOper.setFocusable(true);
        //弹窗位置设置
        popWindowOper.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Routes by view id to the same dialogs the individual buttons open; ids not listed are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.approve:
                showApproveDialog();
                break;
            case R.id.confirm:
                showConfirmDialog();
                break;
            case R.id.delete:
                showDeleteDialog();
                break;
            case R.id.submission:
                showSubmissionDialog();
                break;

            default:
                break;
        }
    }


    /**
     * Asks for confirmation first; only the positive button calls bargainSubmission, and both
     * buttons close the dialog.
     */
    private void showSubmissionDialog() {
        showDialog("温馨提示", "是否确定将当前成交提报？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                bargainSubmission();

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);
    }

    /**
     * Casts the host to BaseActivity for the progress dialog, so the fragment must sit in a
     * BaseActivity. On HTTP 200 the server message is shown for any result code, but only code
     * 1000 reloads the page. A null result returns silently after hiding the progress dialog.
     */
    private void bargainSubmission() {
        ((BaseActivity) getActivity()).showProgressDialog();
        bargainRequest.bargainSubmission(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result == null) return;
                    if (response.result.code == 1000) {
                        isFirst = false;
                        // isFirst is cleared here too, so the reload that follows fetches only the
                        // detail.
                        isOperate = true;
                        swipeRefreshLayout.refresh();
                    }
                    AlertToast(response.result.message);
                } else {
                    AlertToast("操作失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "操作失败");
            }
        });
    }

    /**
     * Rebuilds the dialog view and rebinds the four checkbox fields on every call. It reads
     * chengjiaoEntity.data.type, so it needs a loaded record. For type "新房" both house checkboxes
     * are forced off and disabled, which makes approveo send 0 for is_source and
     * source_update_info.
     */
    private void showApproveDialog() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        mApproveView = inflater.inflate(R.layout.dialog_bargain_confirm, null);
        housetatus = (CheckBox) mApproveView.findViewById(R.id.housestatus);
        clientstatus = (CheckBox) mApproveView.findViewById(R.id.clientstatus);
        houseinfo = (CheckBox) mApproveView.findViewById(R.id.houseinfo);
        clientinfo = (CheckBox) mApproveView.findViewById(R.id.clientinfo);
        approveconfirm = (TextView) mApproveView.findViewById(R.id.confirm);
        cancels = (ImageView) mApproveView.findViewById(R.id.cancels);
        if("新房".equals(chengjiaoEntity.data.type)){
            houseinfo.setChecked(false);
            houseinfo.setEnabled(false);
            housetatus.setChecked(false);
            housetatus.setEnabled(false);
        }

        dialog3 = new MyDialog(getContext());
        dialog3.setContentView(mApproveView);
        dialog3.show();
        cancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
                dialog3 = null;
            }
        });
        approveconfirm.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // approveo reads the checkboxes before the dialog is dismissed and dialog3
                // cleared; the request then completes on its own.
                approveo();
                dialog3.dismiss();
                dialog3 = null;

            }
        });

    }

    /**
     * Holds the approve dialog while it is open and is cleared when either of its buttons closes
     * it.
     */
    MyDialog dialog3;


    /**
     * Maps each checkbox to 1 when checked and 0 otherwise. For example, only housestatus checked
     * sends is_source 1, is_client 0, source_update_info 0 and client_update_info 0. On code 1000
     * the page reloads the same way as the other actions.
     */
    private void approveo() {
        ConfirmStatus1 status = new ConfirmStatus1();
        if (housetatus.isChecked()) {
            status.is_source = 1;
        } else {
            status.is_source = 0;
        }
        if (clientstatus.isChecked()) {
            status.is_client = 1;
        } else {
            status.is_client = 0;
        }
        if (houseinfo.isChecked()) {
            status.source_update_info = 1;
        } else {
            status.source_update_info = 0;
        }
        if (clientinfo.isChecked()) {
            status.client_update_info = 1;
        } else {
            status.client_update_info = 0;
        }
        ((BaseActivity) getActivity()).showProgressDialog();
        bargainRequest.approveBargain2(id, status, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                // Returns without a toast when there is no response or status; the progress dialog
                // has already been hidden above.
                if (response == null || response.response == null) return;
                if (response.response.code() == 200) {
                    if (response.result == null) return;
                    AlertToast(response.result.message);
                    LogUtil.i("devtag", "code11111111=" + new Gson().toJson(response.result));
                    if (response.result.code == 1000) {
                        isFirst = false;
                        isOperate = true;
                        LogUtil.i("devtag", "5555tttt");
                        swipeRefreshLayout.refresh();
                    }
                } else {
                    AlertToast("操作失败");
                }

            }


            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "操作失败");
            }
        });
    }

    /**
     * Confirms first and then posts the "cancel" operation through refuseo.
     */
    private void showRefuseDialog() {

        showDialog("温馨提示", "确定退单吗？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                refuseo();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);
    }

    /**
     * Confirms first and then posts the "reject" operation through deleteo, which closes the
     * screen on success.
     */
    private void showDeleteDialog() {
        showDialog("温馨提示", "是否确定将当前成交删除？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteo();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);
    }

    /**
     * Confirms first and then posts the "reapprove" operation through unpaproveo.
     */
    private void showUnpproveDialog() {

        showDialog("温馨提示", "确定反审吗？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                unpaproveo();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);
    }

    /**
     * Confirms first and then posts the "pass" operation through confirmo.
     */
    private void showConfirmDialog() {
        showDialog("温馨提示", "是否确定将当前成交确认？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                confirmo();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);
    }


    /**
     * Same pattern as the other operateBargain callers: the shared loading dialog shows before the
     * request and closes in both callbacks. The server message is toasted on HTTP 200, and code
     * 1000 clears isFirst, marks an operation done and reloads.
     */
    private void confirmo() {
        LoadingDialog.showLoadingDialog(getActivity());
        bargainRequest.operateBargain(id, "pass", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response == null || response.response == null) return;
                if (response.response.code() == 200) {
                    if (response.result == null) return;
                    AlertToast(response.result.message);
                    LogUtil.d("devtag", "code=" + response.result.code);
                    if (response.result.code == 1000){
                        isFirst = false;
                        isOperate = true;
                        swipeRefreshLayout.refresh();
                        }
                } else {
                    AlertToast("操作失败");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "操作失败");
            }
        });
    }

    /**
     * Differs from confirmo only in the operation string "reapprove".
     */
    private void unpaproveo() {
        LoadingDialog.showLoadingDialog(getActivity());
        bargainRequest.operateBargain(id, "reapprove", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response == null || response.response == null) return;
                if (response.response.code() == 200) {
                    if (response.result == null) return;
                    AlertToast(response.result.message);
                    LogUtil.d("devtag", "code=" + response.result.code);
                    if (response.result.code == 1000){
                        isFirst = false;
                        isOperate = true;
                        swipeRefreshLayout.refresh();
                        }
                } else {
                    AlertToast("操作失败");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "操作失败");
            }
        });
    }

    /**
     * Posts "reject". On code 1000 it does not reload; it sets result 1 on the host activity and
     * finishes it, since the record is no longer shown.
     */
    private void deleteo() {
        LoadingDialog.showLoadingDialog(getActivity());
        bargainRequest.operateBargain(id, "reject", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response == null || response.response == null) return;
                if (response.response.code() == 200) {
                    if (response.result == null) return;
                    AlertToast(response.result.message);
                    LogUtil.d("devtag", "code=" + response.result.code);
                    if (response.result.code == 1000){
                        isOperate = true;
                        getActivity().setResult(1);
                        getActivity().finish();
                        }
                } else {
                    AlertToast("操作失败");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "操作失败");
            }
        });
    }

    /**
     * Differs from confirmo only in the operation string "cancel".
     */
    private void refuseo() {
        LoadingDialog.showLoadingDialog(getActivity());
        bargainRequest.operateBargain(id, "cancel", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response == null || response.response == null) return;
                if (response.response.code() == 200) {
                    if (response.result == null) return;
                    AlertToast(response.result.message);
                    LogUtil.d("devtag", "code=" + response.result.code);
                    if (response.result.code == 1000){
                        isFirst = false;
                        isOperate = true;
                        swipeRefreshLayout.refresh();
                        }
                } else {
                    AlertToast("操作失败");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "操作失败");
            }
        });
    }

    /**
     * Uses the options-then-detail chain until isFirst is false, then loads only the detail. A
     * successful action also clears isFirst, so after one the options are not fetched again.
     */
    @Override
    public void onRefresh() {
        if (isFirst) {
            getRequireOptions();

        } else {

            getBarginDetail();
        }
    }


    /**
     * Grid adapter for one category of pictures; it inflates a new item view for every position
     * instead of reusing convertView.
     */
    class ImagAdapter extends BaseListAdapter<ChengjiaoEntity.Data.Pic> {
        public ImagAdapter(Context mContext, List<ChengjiaoEntity.Data.Pic> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid, null);
            ViewHolder viewHolder = new ViewHolder(inflate);
            // The item layout is shared with an editable grid; the delete icon is hidden because
            // pictures here are view-only.
            viewHolder.deleteImg.setVisibility(View.GONE);
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).link)).into(viewHolder.imgPhoto);
            viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects the links of this adapter's list only and passes the tapped index
                    // as "pos". For example, tapping the third of five pictures sends five links
                    // and pos 2.
                    ArrayList<String> strings = new ArrayList<String>();
                    for (ChengjiaoEntity.Data.Pic pic : mDatas) {
                        strings.add(pic.link);
                    }
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    intent.putStringArrayListExtra("url", strings);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            });
            return inflate;
        }

        /**
         * Selection is not tracked for pictures, so this is left empty.
         */
        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            ImageView deleteImg;
            ImageView imgPhoto;

            public ViewHolder(View inflate) {
                deleteImg = (ImageView) inflate.findViewById(R.id.delete);
                imgPhoto = (ImageView) inflate.findViewById(R.id.imgView_photo);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        LogUtil.i("onPause", "------onPause");
        super.onPause();
    }

    /**
     * Grid adapter for the action popup; it reuses convertView through a tag-stored holder filled
     * by xUtils injection.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {


        /**
         * -1 means nothing is selected; updateUI stores a position and redraws the list.
         */
        private int mUpdatePos = -1;
        ViewHolder viewHolder;

        public TypeAdapter(Context context, List<BaseObject> mDatas) {
            super(context, mDatas);
        }

        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        /**
         * Returns null while no position has been selected, otherwise the item at the stored
         * position.
         */
        public BaseObject getSelect() {
            if (mUpdatePos == -1) return null;
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            final BaseObject baseObject = mDatas.get(position);

            viewHolder.type.setText(baseObject.name);

            // The icon is chosen by the item's name; a name not listed keeps the image already in
            // the view.
            if ("编辑".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.bianji);
            } else if ("删除".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.shanchu2);
            } else if ("操作日志".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.tibao);

            }
            else if ("上传附件".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.scfj);
            }else if ("查看报备".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.seereport);
            }

            // Dispatches by name. Upload returns with MODIFY_BARGAIN, edit with 101 and the log
            // with 66, which onActivityResult ignores. The popup is closed after every tap,
            // whatever the name.
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if ("上传附件".equals(baseObject.name)){
                       // Passes the record's picture list as a Serializable extra; initData has
                       // already replaced a null list with an empty one.
                       startActivityForResult(new Intent(getActivity(), UploadFujianActivity.class).putExtra("id", chengjiaoEntity.data.id).putExtra("pic", (Serializable) chengjiaoEntity.data.pics), MODIFY_BARGAIN);
                    }
                    else

                    if ("编辑".equals(baseObject.name)) {
                        Intent itt = new Intent(getContext(), AddChengjiaoActivity.class);
                        // The whole data object goes to the edit screen, which returns resultCode
                        // 1 to trigger a reload.
                        itt.putExtra("edata", chengjiaoEntity.data);
                        startActivityForResult(itt, 101);
                    } else if ("确认".equals(baseObject.name)) {
                        showConfirmDialog();
                    } else if ("审核".equals(baseObject.name)) {
                        showApproveDialog();
                    } else if ("驳回".equals(baseObject.name)) {
                    } else if ("操作日志".equals(baseObject.name)) {
                        Intent i=new Intent(mContext, ChengjiaoLogActivity.class);
                        i.putExtra("id",id);
                        startActivityForResult(i,66);
                    }  else if ("删除".equals(baseObject.name)) {
                        showDeleteDialog();
                    } else if ("查看报备".equals(baseObject.name)) {
                        // The report screen is chosen by location: "lianzhong" opens
                        // LzBbDetailActivity, and any other value, including null, opens
                        // NewHouseBbDetailActivity.
                        if (!TextUtils.isEmpty(chengjiaoEntity.data.new_source_report_id)){
                            if(!"lianzhong".equals(location)){
                                startActivity(new Intent(getActivity(), NewHouseBbDetailActivity.class).putExtra("id", chengjiaoEntity.data.new_source_report_id));
                            }else {
                                startActivity(new Intent(getActivity(), LzBbDetailActivity.class).putExtra("id", chengjiaoEntity.data.new_source_report_id));
                            }
                        }
                    }
                    dissmissOperWindow();
                }
            });
            return convertView;
        }

        /**
         * Fields filled by xUtils from item_home_type; scheduleBadge is injected but not set by
         * getView.
         */
        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
            @ViewInject(R.id.img)
            ImageView img;

            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
        }
    }

}
