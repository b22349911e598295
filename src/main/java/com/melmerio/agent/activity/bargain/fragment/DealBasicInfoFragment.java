/*
 * Shows the basic-information tab of a deal detail screen and runs the actions offered on it. A
 * pull-to-refresh first loads the shared BargainOptions once and then the deal detail. initData
 * then fills the info list, the owner and client blocks, the attachment grids and up to two inline
 * action buttons from that detail. Button labels sent in the detail are dispatched by caozuo to
 * other screens, to confirmation dialogs or to bargainRequest calls; most successful operations
 * start another refresh, while a delete finishes the activity. Owner and client phone numbers can
 * be revealed or called through HouseRequest and ClientRequest, and the shared tag field decides
 * which party a call trace records.
 */
package com.melmerio.agent.activity.bargain.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.PhoneStateListener;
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.bargain.AddBargainActivity;
import com.melmerio.agent.activity.bargain.BargainTrackActivity;
import com.melmerio.agent.activity.bargain.BargainTuidanActivity;
import com.melmerio.agent.activity.bargain.ChangeOwnerCpActivity;
import com.melmerio.agent.activity.bargain.UploadBargainActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.dzht.ElContractCjListCpActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity;
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity;
import com.melmerio.agent.activity.newhouselz.LzBbDetailActivity;
import com.melmerio.agent.activity.shangxie.SxDetailActivity;
import com.melmerio.agent.activity.shenpi.SpDetailActivity;
import com.melmerio.agent.activity.yixiangjin.RejectActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.FragmentDealbasicinfoBinding;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BargainSet;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.ConfirmStatus;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.Param1;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.mvi.ui.activity.CollectionLetterActivity;
import com.melmerio.agent.mvi.ui.activity.ModificationContractActivity;
import com.melmerio.agent.mvi.ui.activity.ReturnOrderManagementActivity;
import com.melmerio.agent.utils.BargainCallMobileDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.MyDialog;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 成交详情页基本信息
 */


public class DealBasicInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Deal id, read in init from the host activity's intent extra "id". It keys every
     * bargainRequest call and is forwarded to most screens opened from caozuo.
     */
    private String id;
    /**
     * Latest successful detail response, assigned only in getBarginDetail and null until then.
     * Click handlers that dereference it without a null check rely on a load having completed
     * first.
     */
    private BarginDetail barginDetail;
    private BarginRequest bargainRequest;
    private HouseRequest houseRequest;
    private MsgRequest msgRequest;
    /**
     * Adapters for the info list and the three attachment grids are recreated on every initData
     * pass rather than updated in place.
     */
    private InfoListAdapter infoListAdapter;
    private ImagAdapter mffjAdapter;
    private ImagAdapter maiffjAdapter;
    private ImagAdapter qtffAdapter;
    /**
     * Cleared at the start of every initData pass.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    private Double margin = 0.0;
    private boolean isRead = false;
    private String msgId;
    private DecimalFormat fnum = new DecimalFormat("##0.00");
    /**
     * True until the options request succeeds. The refresh listener uses it to choose between
     * loading options then detail, or loading the detail alone. Every successful operation
     * callback also sets it to false, so the refresh it starts fetches only the detail.
     */
    private boolean isFirst = true;
    /**
     * Shared options from getRequireOptions. initData and the phone handlers read is_special_local
     * from it, so it has to be loaded before the first detail is shown; chaining getBarginDetail
     * inside the options callback makes sure of that.
     */
    private BargainOptions bargainOptions;
    private ClientRequest clientRequest;
    /**
     * Intent extra "from". Only when it equals 1 does init read the message extras and try to mark
     * that message read.
     */
    private int from = 0;
    private String hasRead;
    /**
     * Set to true whenever a submission, approval or other operation returns code 1000.
     */
    private boolean isOperate = false;
    private CallRequest callRequest;
    private MyPhoneStateListener listener;
    /**
     * One-shot guard so that firstRefresh starts the pull-to-refresh only on its first call.
     */
    private boolean firstfreshed = true;
    /**
     * Fee types copied from the options response in getRequireOptions. addAll appends without
     * clearing, so each successful options call adds its entries again.
     */
    private List<String> distrTypes = new ArrayList<>();  //分配费类型
    /**
     * Used by call() for owner calls, while houseRequest, created separately in init, serves
     * lookMobileHouse.
     */
    private HouseRequest mHouseRequest;
    /**
     * Request code for RejectActivity. deleteo and approvedel21c also pass it to setResult, so the
     * host activity receives result code 1 after a deletion.
     */
    private static final int REJECT = 1;
    /**
     * Request code for the upload and owner-replacement screens; a result of 1 also raises the
     * static back-refresh flag.
     */
    private static final int MODIFY_BARGAIN = 10;
    private FragmentDealbasicinfoBinding binding;
    /**
     * Value stored under the "location" preference. caozuo and the approve button compare it with
     * "jinse", "21c" and "lianzhong" to pick which approval or report flow to use.
     */
    private String location;
    private TypeAdapter typeAdapter;
    /**
     * Visibility of the four checkbox rows in the approval dialog. showApproveDialog resets all
     * four to true and then clears those the BargainSet hides. approveo, approvefs and
     * approvedel21c copy a checkbox into confirmStatus only when its row is visible.
     */
    private boolean showhs = true;
    private boolean showcs = true;
    private boolean showhi = true;
    private boolean showci = true;
    /**
     * Set to true when a call request answers with mode "two_way", the branch that shows a waiting
     * toast instead of the dial dialog.
     */
    private boolean isCall = false;
    private PopupWindow popWindowOper;
    private View mApproveView;
    private TextView approveconfirm;
    private ImageView cancels;
    /**
     * Checkbox configuration fetched by approvej for the selected action and consumed by
     * showApproveDialog.
     */
    private BargainSet bargainSet;
    private CheckBox housetatus, clientstatus, houseinfo, clientinfo;
    /**
     * Static, so a single value is shared by every instance of this fragment for the life of the
     * process. A MODIFY_BARGAIN result of 1 raises it, OnBackRefresh reports it, and
     * setBackRefresh clears it.
     */
    private static boolean isOnBackRefresh;
    /**
     * Body sent with the approve, reverse-approve and 21c delete requests. showApproveDialog
     * creates it fresh, hidden rows force their field to false, and the approve methods fill the
     * rest from the checkboxes.
     */
    private ConfirmStatus confirmStatus;
    /**
     * Call-trace extras built when a call response arrives and consumed by the dialog's call
     * button, which then sets it back to null. Because it is a field, a second call response
     * overwrites the first one's extras.
     */
    private Bundle bundle;
    private PopupWindow popWindowOper1;
    /**
     * Suffix of the attachment last chosen for download. It is kept so that
     * onRequestPermissionsResult and onActivityResult can call downLoadFj again after a permission
     * round-trip.
     */
    private String selExt = "";
    /**
     * Written by every ImagAdapter constructor from the "if_open_tp_houzhui" preference. When
     * false, image thumbnails are requested with "!t400" appended to the link.
     */
    private boolean isTp = false;
    /**
     * Approval dialog from showApproveDialog; both of its buttons dismiss it and set this field
     * back to null.
     */
    MyDialog dialog3;

    /**
     * The view binding created here is used by every other method, so none of them may run before
     * onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDealbasicinfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Starts the pull-to-refresh once; any later call does nothing because firstfreshed is cleared
     * after the first one.
     */
    public void firstRefresh() {
        if (firstfreshed) {
            binding.basicSwipeRefreshLayout.refresh();
            firstfreshed = false;
        }
    }

    /**
     * Reads the intent extras and builds the request helpers. When the screen was opened with from
     * == 1 and if_read equals "未读", it asks the server to mark the message read.
     */
    @Override
    public void init() {
        super.init();
        id = getActivity().getIntent().getStringExtra("id");
        location = PreferenceUtils.readStrConfig("location", getContext());
        listener = new MyPhoneStateListener();
        callRequest = new CallRequest(getActivity());
        mHouseRequest = new HouseRequest(getActivity());
        from = getActivity().getIntent().getIntExtra("from", 0);
        if (from == 1) {
            hasRead = getActivity().getIntent().getStringExtra("if_read");
            msgId = getActivity().getIntent().getStringExtra("msg_id");
            if ("未读".equals(hasRead))
                theMsgRead();
        }
        houseRequest = new HouseRequest(getActivity());
        bargainRequest = new BarginRequest(getActivity());
        clientRequest = new ClientRequest(getActivity());
        // Links the pull-to-refresh layout to the scroll view that holds the page content.
        binding.basicSwipeRefreshLayout.setRefreshView(binding.scrollView);
    }

    /**
     * Marks msgId read at most once per fragment instance: isRead short-circuits later calls, and
     * the MsgRequest is created lazily on first use.
     */
    private void theMsgRead() {
        if (isRead) {
            return;
        }
        if (msgRequest == null) {
            msgRequest = new MsgRequest(getActivity());
        }
        msgRequest.readMsg(msgId, ReadErrorMsg.class, new OkHttpCallback<ReadErrorMsg>() {
            @Override
            public void onResponse(HttpResponse<ReadErrorMsg> response) {
                // Only HTTP 200 with code 1000 sets isRead. Any other body code leaves it false,
                // so a later call tries again; a non-200 status shows the status code and message.
                if (response.response.code() == 200) {
                    ReadErrorMsg read = response.result;
                    if (read != null && read.code == 1000) {
                        isRead = true;
                    }

                } else {
                    AlertToast("读取数据失败" + response.response.code() + " " + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Same toast rule used throughout: the exception's own text is shown only when it
                // exactly equals the network-unavailable message, otherwise a fixed fallback. Here
                // nothing is shown when the exception or its message is null.
                if (e != null && e.getMessage() != null) {
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "读取数据失败");
                }
            }
        });
    }

    /**
     * Loads the deal detail for id. On success it stores the result and rebuilds the page through
     * initData.
     */
    private void getBarginDetail() {
        bargainRequest.getBargainDetail(id, BarginDetail.class, new OkHttpCallback<BarginDetail>() {
            @Override
            public void onResponse(HttpResponse<BarginDetail> response) {
                // The refresh spinner is stopped before the status is checked, so it stops on
                // every outcome.
                binding.basicSwipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    // Body code 1001 shows the server message and closes the whole activity
                    // instead of rendering the page.
                    if (response.result.code == 1001) {
                        AlertToast(response.result.message);
                        getActivity().finish();
                    } else {
                        barginDetail = response.result;
                        initData();
                    }
                } else {
                    AlertToast("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                binding.basicSwipeRefreshLayout.refreshFinish();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });
    }

    /**
     * Keeps at most the first 10 characters; null, empty or short strings come back unchanged. For
     * example, a 19-character value "abcdefghijklmnopqrs" becomes "abcdefghij".
     */
    private String initStr(String str) {
        String result = str;
        if (!TextUtils.isEmpty(result) && result.length() > 10) {
            result = result.substring(0, 10);
        }
        return result;
    }

    /**
     * Fetches the shared options on the first refresh only. On success it chains straight into
     * getBarginDetail, so the detail is always rendered with options present; on failure the
     * detail is not requested at all.
     */
    private void getRequireOptions() {
        bargainRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onResponse(HttpResponse<BargainOptions> response) {
                binding.basicSwipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    bargainOptions = response.result;
                    // After this, refreshes skip the options call and go straight to the detail
                    // request.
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
                binding.basicSwipeRefreshLayout.refreshFinish();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });
    }


    /**
     * Rebuilds the whole page from barginDetail and bargainOptions. It returns early if either the
     * detail or its data is missing, or if the fragment is no longer attached to a live activity,
     * because every later step touches views and the Context.
     */
    private void initData() {
        if (barginDetail == null)
            return;
        if (barginDetail.data == null)
            return;
        if (getActivity() == null || getActivity().isFinishing() || !isAdded())
            return;

        // The follow-up entry button lrgj is shown only when the options mark the site as
        // special-local and the detail grants bargain_trace permission.
        if (bargainOptions.is_special_local) {
            if (barginDetail.data.permission != null && barginDetail.data.permission.bargain_trace) {
                binding.lrgj.setVisibility(View.VISIBLE);
            } else {
                binding.lrgj.setVisibility(View.GONE);
            }
        } else {
            binding.lrgj.setVisibility(View.GONE);
        }

        // The last two server buttons become inline buttons and any earlier ones go to the popup
        // opened by txtOperate1. With buttons [A, B, C, D], op1 shows C, op2 shows D and the popup
        // lists A and B; with [A] only op1 shows A. A null list leaves the button bar untouched.
        if (barginDetail.data.buttons != null) {
            if (barginDetail.data.buttons.size() == 0) {
                binding.lineb.setVisibility(View.GONE);
            } else {
                binding.lineb.setVisibility(View.VISIBLE);
                if (barginDetail.data.buttons.size() == 1) {
                    binding.op1.setText(barginDetail.data.buttons.get(0));
                    binding.op1.setVisibility(View.VISIBLE);
                    binding.op2.setVisibility(View.GONE);
                    binding.txtOperate1.setVisibility(View.GONE);
                }
                if (barginDetail.data.buttons.size() == 2) {
                    binding.op1.setText(barginDetail.data.buttons.get(0));
                    binding.op1.setVisibility(View.VISIBLE);
                    binding.op2.setText(barginDetail.data.buttons.get(1));
                    binding.op2.setVisibility(View.VISIBLE);
                    binding.txtOperate1.setVisibility(View.GONE);
                }
                if (barginDetail.data.buttons.size() > 2) {
                    binding.op1.setText(barginDetail.data.buttons.get(barginDetail.data.buttons.size() - 2));
                    binding.op1.setVisibility(View.VISIBLE);
                    binding.op2.setText(barginDetail.data.buttons.get(barginDetail.data.buttons.size() - 1));
                    binding.op2.setVisibility(View.VISIBLE);
                    binding.txtOperate1.setVisibility(View.VISIBLE);
                }
            }
        }
        // Each Param1 is one label/value row. Rows are built up front and added in a different
        // order per deal type; a null or empty txt is shown as "暂无" by InfoListAdapter.
        List<Param1> datas = new ArrayList<>();
        Param1 bind = new Param1();
        bind.display_name = "合同编号";
        bind.txt = barginDetail.data.agreement_no;
        Param1 mapno = new Param1();
        mapno.display_name = "楼盘名称";
        if (barginDetail.data.source != null)
            mapno.txt = barginDetail.data.source.title;

        Param1 type = new Param1();
        type.display_name = "交易类型";
        type.txt = barginDetail.data.type;

        Param1 status = new Param1();
        status.display_name = "付款方式";
        if (!TextUtils.isEmpty(barginDetail.data.payment_method)) {
            status.txt = barginDetail.data.payment_method;
        } else {
            status.txt = "";
        }

        Param1 yblpno = new Param1();
        yblpno.display_name = "物业地址";
        if (barginDetail.data.source != null)
            yblpno.txt = barginDetail.data.source.property_address;

        Param1 sign = new Param1();
        sign.display_name = "签约人员";
        if (barginDetail.data.agent_info != null)
            sign.txt = barginDetail.data.agent_info.org_info;

        Param1 contractTime = new Param1();
        contractTime.display_name = "签约日期";
        contractTime.txt = barginDetail.data.fixtured_at;

        Param1 contractType = new Param1();
        contractType.display_name = "签约方式";
        contractType.txt = barginDetail.data.sign_type;


        // Owner blocks are switched back on for every pass, because only the "新房" branch hides
        // them.
        binding.lienyzzl.setVisibility(View.VISIBLE);
        binding.llYzxx.setVisibility(View.VISIBLE);
        // For type "买卖", rows are contract number, property name, type, house number, price,
        // payment method, optional loan amount, then transfer date, consignment number,
        // certificate number, address, signer, sign date and sign method.
        if ("买卖".equals(barginDetail.data.type)) {
            Param1 source2 = new Param1();
            source2.display_name = "房源编号";
            if (barginDetail.data.source != null)
                source2.txt = barginDetail.data.source.uuid;
            Param1 money = new Param1();
            money.display_name = "成交金额";
            money.txt = barginDetail.data.rated_price;
            Param1 fpno = new Param1();
            fpno.display_name = "过户日期";
            fpno.txt = barginDetail.data.closed_at;
            Param1 consignorno = new Param1();
            consignorno.display_name = "委托编号";
            if (barginDetail.data.source != null)
                consignorno.txt = barginDetail.data.source.source_consignor_code;
            Param1 quanno = new Param1();
            quanno.display_name = "产权证号";
            if (barginDetail.data.source != null)
                quanno.txt = barginDetail.data.source.property_no;

            datas.add(bind);
            datas.add(mapno);
            datas.add(type);
            datas.add(source2);
            datas.add(money);
            datas.add(status);

            // The loan-amount row appears only when the payment method is exactly "按揭贷款" or "公积金";
            // any other value omits it.
            if ("按揭贷款".equals(barginDetail.data.payment_method) || "公积金".equals(barginDetail.data.payment_method)) {
                Param1 djmoney = new Param1();
                djmoney.display_name = "贷款金额";
                djmoney.txt = barginDetail.data.payment_amount;
                datas.add(djmoney);
            }

            datas.add(fpno);
            datas.add(consignorno);
            datas.add(quanno);
            datas.add(yblpno);
            datas.add(sign);
            datas.add(contractTime);
            datas.add(contractType);

            infoListAdapter = new InfoListAdapter(getContext(), datas);
            binding.listview.setAdapter(infoListAdapter);
        } else if ("新房".equals(barginDetail.data.type)) {
            datas.add(bind);
            Param1 loupan = new Param1();
            loupan.display_name = "楼盘名称";
            loupan.txt = barginDetail.data.community_title;
            datas.add(loupan);
            datas.add(type);
            datas.add(status);
            if ("按揭贷款".equals(barginDetail.data.payment_method) || "公积金".equals(barginDetail.data.payment_method)) {
                Param1 djmoney = new Param1();
                djmoney.display_name = "贷款金额";
                djmoney.txt = barginDetail.data.payment_amount;
                datas.add(djmoney);
            }
            Param1 zjtype = new Param1();
            zjtype.display_name = "签约方式";
            zjtype.txt = barginDetail.data.sign_type;
            datas.add(zjtype);
            Param1 addres = new Param1();
            addres.display_name = "物业地址";
            addres.txt = barginDetail.data.property_address;
            datas.add(addres);
            datas.add(sign);
            datas.add(contractTime);

            Param1 money = new Param1();
            money.display_name = "成交金额";
            money.txt = barginDetail.data.rated_price;
            datas.add(money);

            Param1 yjyj = new Param1();
            yjyj.display_name = "预计业绩";
            yjyj.txt = barginDetail.data.paid_commission;
            datas.add(yjyj);

            Param1 menpai = new Param1();
            menpai.display_name = "房屋门牌";
            menpai.txt = barginDetail.data.house_number;
            datas.add(menpai);

            Param1 qudao = new Param1();
            qudao.display_name = "渠道";
            qudao.txt = barginDetail.data.report_channel;
            datas.add(qudao);

            infoListAdapter = new InfoListAdapter(getContext(), datas);
            binding.listview.setAdapter(infoListAdapter);

            binding.lienyzzl.setVisibility(View.GONE);
            binding.llYzxx.setVisibility(View.GONE);
        } else if ("租赁".equals(barginDetail.data.type)) {
            Param1 source2 = new Param1();
            source2.display_name = "房源编号";
            if (barginDetail.data.source != null)
                source2.txt = barginDetail.data.source.uuid;
            Param1 rentedMoney = new Param1();
            rentedMoney.display_name = "月租金";
            rentedMoney.txt = barginDetail.data.rated_price;
            Param1 rentedTime = new Param1();
            rentedTime.display_name = "出租日期";
            if (!TextUtils.isEmpty(barginDetail.data.start_at)) {
                rentedTime.txt = initStr(barginDetail.data.start_at);
                if (!TextUtils.isEmpty(barginDetail.data.stop_at)) {
                    rentedTime.txt += "-" + initStr(barginDetail.data.stop_at);
                }
            }
            datas.add(bind);
            datas.add(mapno);
            datas.add(type);
            datas.add(source2);
            datas.add(rentedMoney);
            datas.add(status);
            datas.add(rentedTime);
            datas.add(yblpno);
            datas.add(sign);
            datas.add(contractTime);
            datas.add(contractType);
            infoListAdapter = new InfoListAdapter(getContext(), datas);
            binding.listview.setAdapter(infoListAdapter);
        } else {
            Param1 money = new Param1();
            money.display_name = "成交金额";
            money.txt = barginDetail.data.rated_price;
            datas.add(bind);
            datas.add(mapno);
            datas.add(type);
            datas.add(money);
            datas.add(status);
            datas.add(yblpno);
            datas.add(sign);
            datas.add(contractTime);
            datas.add(contractType);
            infoListAdapter = new InfoListAdapter(getContext(), datas);
            binding.listview.setAdapter(infoListAdapter);
        }
        // Owner name and ID card come from bargain_source first; the source block below overwrites
        // the name whenever source is present.
        if (barginDetail.data.bargain_source != null) {
            if (!TextUtils.isEmpty(barginDetail.data.bargain_source.owner.name)) {
                binding.person.setText(barginDetail.data.bargain_source.owner.name);
            } else {
                binding.person.setText("暂无");
            }

            binding.idcardGong.setText(!TextUtils.isEmpty(barginDetail.data.bargain_source.owner.idcard) ? barginDetail.data.bargain_source.owner.idcard : "暂无");
            binding.zjlx.setText(barginDetail.data.bargain_source.owner.card_type + "：");

        }
        // Each of these four rows is shown only when both the code and its display text are
        // non-empty. initData makes them visible here but never hides them.
        if (!TextUtils.isEmpty(barginDetail.data.owner_nature) && !TextUtils.isEmpty(barginDetail.data.owner_nature_zh)) {
            binding.llOwnerNature.setVisibility(View.VISIBLE);
            binding.tvOwnerNature.setText(barginDetail.data.owner_nature_zh);
        }
        if (!TextUtils.isEmpty(barginDetail.data.owner_supplier_code) && !TextUtils.isEmpty(barginDetail.data.owner_supplier_name)) {
            binding.llOwnerSupplierCode.setVisibility(View.VISIBLE);
            binding.tvOwnerSupplierCode.setText(barginDetail.data.owner_supplier_name);
        }
        if (!TextUtils.isEmpty(barginDetail.data.client_nature) && !TextUtils.isEmpty(barginDetail.data.client_nature_zh)) {
            binding.llClientNature.setVisibility(View.VISIBLE);
            binding.tvClientNature.setText(barginDetail.data.client_nature_zh);
        }
        if (!TextUtils.isEmpty(barginDetail.data.client_supplier_code) && !TextUtils.isEmpty(barginDetail.data.client_supplier_name)) {
            binding.llClientSupplierCode.setVisibility(View.VISIBLE);
            binding.tvClientSupplierCode.setText(barginDetail.data.client_supplier_name);
        }
        // Either the description text or the txtno placeholder is shown, never both.
        if (!TextUtils.isEmpty(barginDetail.data.description)) {
            binding.note.setText(barginDetail.data.description);
            binding.note.setVisibility(View.VISIBLE);
            binding.txtno.setVisibility(View.GONE);
        } else {
            binding.note.setVisibility(View.GONE);
            binding.txtno.setVisibility(View.VISIBLE);
        }

        if (barginDetail.data.source != null) {
            if (!TextUtils.isEmpty(barginDetail.data.source.owner_name)) {
                binding.person.setText(barginDetail.data.source.owner_name);
            } else {
                binding.person.setText("暂无");
            }

            if (TextUtils.isEmpty(String.valueOf(barginDetail.data.source.id))) {
                binding.houseMobileSee.setVisibility(View.INVISIBLE);
                if (barginDetail.data.source.mobile != null) {
                    if (!TextUtils.isEmpty(barginDetail.data.source.mobile.mobile)) {
                        binding.personPhone.setText(barginDetail.data.source.mobile.mobile);
                    } else {
                        binding.personPhone.setText("暂无");
                    }
                } else {
                    binding.personPhone.setText("暂无");
                }
            } else {
                // The owner's reveal button appears only when a mobile object exists and allows
                // viewing. The direct call button also needs is_special_local, so a site without
                // it can reveal the number but not call from here.
                if (barginDetail.data.source.mobile == null) {
                    binding.houseMobileSee.setVisibility(View.INVISIBLE);
                } else {
                    if (barginDetail.data.source.mobile.if_view_mobile) {
                        binding.houseMobileSee.setVisibility(View.VISIBLE);
                        if (bargainOptions.is_special_local) {
                            binding.houseMobileCall.setVisibility(View.VISIBLE);
                        } else {
                            binding.houseMobileCall.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        binding.houseMobileSee.setVisibility(View.INVISIBLE);
                    }
                }

                // The reveal button above decides whether the full number can be shown later; this
                // line shows the owner_phone value, or "暂无" when it is empty.
                if (!TextUtils.isEmpty(barginDetail.data.source.owner_phone)) {
                    binding.personPhone.setText(barginDetail.data.source.owner_phone);
                } else {
                    binding.personPhone.setText("暂无");
                }
            }

        }

        if (barginDetail.data.client != null) {
            if (!TextUtils.isEmpty(barginDetail.data.client.client_name)) {
                binding.clientName.setText(barginDetail.data.client.client_name);
            } else {
                binding.clientName.setText("暂无");
            }
            if (!TextUtils.isEmpty(barginDetail.data.client.uuid)) {
                binding.clientNum.setText(barginDetail.data.client.uuid);
            } else {
                binding.clientNum.setText("暂无");
            }
            // A client without uuid or with id 0 has no detail page, so the row's click listener
            // is removed and its arrow hidden.
            if (barginDetail.data.client.uuid == null || barginDetail.data.client.id == 0) {
                binding.clientline.setOnClickListener(null);
                binding.ivClientGo.setVisibility(View.INVISIBLE);

            }


            if (TextUtils.isEmpty(String.valueOf(barginDetail.data.client.id))) {
                binding.ivClientGo.setVisibility(View.INVISIBLE);
                binding.clientMobileSee.setVisibility(View.INVISIBLE);
                binding.clientline.setOnClickListener(null);
                if (barginDetail.data.client.mobile != null && barginDetail.data.client.mobile.mobile != null) {
                    binding.clientPhone.setText(barginDetail.data.client.mobile.mobile);
                } else {
                    binding.clientPhone.setText("暂无");
                }
            } else {
                // Same reveal and call rules as the owner block, but based on the client's own
                // if_view_mobile flag instead of the mobile object's.
                if (barginDetail.data.client.mobile == null) {
                    binding.clientMobileSee.setVisibility(View.INVISIBLE);
                } else {
                    if (barginDetail.data.client.if_view_mobile) {
                        binding.clientMobileSee.setVisibility(View.VISIBLE);
                        if (bargainOptions.is_special_local) {
                            binding.clientMobileCall.setVisibility(View.VISIBLE);
                        } else {
                            binding.clientMobileCall.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        binding.clientMobileSee.setVisibility(View.INVISIBLE);
                    }
                }
                if (!TextUtils.isEmpty(barginDetail.data.client.client_phone)) {
                    binding.clientPhone.setText(barginDetail.data.client.client_phone);
                } else {
                    binding.clientPhone.setText("暂无");
                }
            }
            if (!TextUtils.isEmpty(barginDetail.data.client.client_come_from)) {
                binding.clientFrom.setText(barginDetail.data.client.client_come_from);
            } else {
                binding.clientFrom.setText("暂无");
            }
            if (!TextUtils.isEmpty(barginDetail.data.client.client_come_from)) {
                binding.clientFrom.setText(barginDetail.data.client.client_come_from);
            } else {
                binding.clientFrom.setText("暂无");
            }
            if (!TextUtils.isEmpty(barginDetail.data.client.idcard)) {
                binding.sfzh.setText(barginDetail.data.client.idcard);
            } else {
                binding.sfzh.setText("暂无");
            }
            binding.zjlx1.setText(barginDetail.data.client.card_type + "：");

        }
        // Attachments are regrouped from scratch on every pass.
        urlList.clear();
        // Replacing a null list with an empty one keeps the upload screen, which receives pics as
        // an extra, from getting null.
        if (barginDetail.data.pics == null) {
            barginDetail.data.pics = new ArrayList<>();
        }

        // When permission is null the attachment area is left exactly as the previous pass or the
        // layout set it.
        if (barginDetail.data.permission != null) {
            if (barginDetail.data.permission.if_view_pics) {
                binding.gridmffj.setVisibility(View.VISIBLE);
                binding.gridmaiffj.setVisibility(View.VISIBLE);
                binding.gridqtfj.setVisibility(View.VISIBLE);
                List<BarginDetail.DataBean.Pic> mfDataBeans = new ArrayList<>();   //买方附件
                List<BarginDetail.DataBean.Pic> maifDataBeans = new ArrayList<>();  //卖方附件
                List<BarginDetail.DataBean.Pic> qtDataBeans = new ArrayList<>();    //其他附件
                // An empty list shows "暂无附件" in all three sections, while missing view permission
                // further down shows "暂无权限查看附件".
                if (barginDetail.data.pics == null || barginDetail.data.pics.size() <= 0) {
                    binding.gridmffj.setVisibility(View.GONE);
                    binding.gridmaiffj.setVisibility(View.GONE);
                    binding.gridqtfj.setVisibility(View.GONE);
                    binding.txt1.setVisibility(View.VISIBLE);
                    binding.txt2.setVisibility(View.VISIBLE);
                    binding.txt3.setVisibility(View.VISIBLE);
                    binding.txt1.setText("暂无附件");
                    binding.txt2.setText("暂无附件");
                    binding.txt3.setText("暂无附件");
                } else {
                    // Files are sorted into buyer, seller and other grids by category "client",
                    // "owner" or "other". A file with any other category is dropped: for
                    // categories [client, other, x], grid one gets one file, grid two is empty and
                    // grid three gets one.
                    for (BarginDetail.DataBean.Pic file : barginDetail.data.pics) {
                        if ("client".equals(file.category)) {
                            mfDataBeans.add(file);
                        }
                        if ("owner".equals(file.category)) {
                            maifDataBeans.add(file);
                        }
                        if ("other".equals(file.category)) {
                            qtDataBeans.add(file);
                        }
                    }
                    if (mfDataBeans.size() == 0) {
                        binding.gridmffj.setVisibility(View.GONE);
                        binding.txt1.setVisibility(View.VISIBLE);
                        binding.txt1.setText("暂无附件");
                    } else {
                        mffjAdapter = new ImagAdapter(getContext(), mfDataBeans);
                        binding.gridmffj.setAdapter(mffjAdapter);
                        binding.gridmffj.setVisibility(View.VISIBLE);
                        binding.txt1.setVisibility(View.GONE);
                    }

                    if (maifDataBeans.size() == 0) {
                        binding.gridmaiffj.setVisibility(View.GONE);
                        binding.txt2.setVisibility(View.VISIBLE);
                        binding.txt2.setText("暂无附件");
                    } else {
                        maiffjAdapter = new ImagAdapter(getContext(), maifDataBeans);
                        binding.gridmaiffj.setAdapter(maiffjAdapter);
                        binding.gridmaiffj.setVisibility(View.VISIBLE);
                        binding.txt2.setVisibility(View.GONE);
                    }
                    if (qtDataBeans.size() == 0) {
                        binding.gridqtfj.setVisibility(View.GONE);
                        binding.txt3.setVisibility(View.VISIBLE);
                        binding.txt3.setText("暂无附件");
                    } else {
                        qtffAdapter = new ImagAdapter(getContext(), qtDataBeans);
                        binding.gridqtfj.setAdapter(qtffAdapter);
                        binding.gridqtfj.setVisibility(View.VISIBLE);
                        binding.txt3.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.gridmffj.setVisibility(View.GONE);
                binding.gridmaiffj.setVisibility(View.GONE);
                binding.gridqtfj.setVisibility(View.GONE);
                binding.txt1.setVisibility(View.VISIBLE);
                binding.txt2.setVisibility(View.VISIBLE);
                binding.txt3.setVisibility(View.VISIBLE);
                binding.txt1.setText("暂无权限查看附件");
                binding.txt2.setText("暂无权限查看附件");
                binding.txt3.setText("暂无权限查看附件");
            }
        }

    }


    /**
     * Label/value list for the deal info rows. Only the "楼盘名称" row of a new-house deal and the
     * "房源编号" row of other deals can carry an arrow and open a detail screen.
     */
    class InfoListAdapter extends BaseListAdapter<Param1> {
        ViewHolder viewHolder;
        private Drawable checkedDrawable;
        private boolean isSure = true;

        public void setSure(boolean sure) {
            isSure = sure;
        }

        public InfoListAdapter(Context context, List<Param1> mDatas) {
            super(context, mDatas);
        }

        @Override
        public Param1 getItem(int position) {
            return (Param1) super.getItem(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated for every position and convertView is ignored, so no state
            // carries over between rows.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bargin_info, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
            viewHolder.type.setText(mDatas.get(position).display_name);
            if (!TextUtils.isEmpty(mDatas.get(position).txt)) {
                viewHolder.value.setText(mDatas.get(position).txt);
            } else {
                viewHolder.value.setText("暂无");
            }

            // The arrow on a new-house deal depends on community_id; on other deals it depends on
            // a non-empty source.id. Every other row always hides it.
            if ("新房".equals(barginDetail.data.type)) {
                if ("楼盘名称".equals(mDatas.get(position).display_name)) {
                    if (!TextUtils.isEmpty(barginDetail.data.community_id)) {
                        viewHolder.go.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.go.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.go.setVisibility(View.GONE);
                }
            } else {
                if ("房源编号".equals(mDatas.get(position).display_name)) {
                    if (barginDetail.data.source != null && !TextUtils.isEmpty(barginDetail.data.source.id)) {
                        viewHolder.go.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.go.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.go.setVisibility(View.GONE);
                }
            }
            // Every row gets a click listener, but it only acts for the same label and id
            // conditions that show the arrow.
            viewHolder.line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("新房".equals(barginDetail.data.type)) {
                        if ("楼盘名称".equals(mDatas.get(position).display_name) && !TextUtils.isEmpty(barginDetail.data.community_id)) {
                            startActivity(new Intent(mContext, NewHouseDetailActivity.class).putExtra("id", barginDetail.data.community_id));
                        }
                    } else {
                        if ("房源编号".equals(mDatas.get(position).display_name) && barginDetail.data.source != null && !TextUtils.isEmpty(barginDetail.data.source.id)) {
                            // A source_type of "2" opens SxDetailActivity; any other value opens
                            // HouseDetailActivity2. Both receive the id parsed as an int.
                            boolean sx = "2".equals(barginDetail.data.source.source_type);
                            // A source.id that is not numeric makes parseInt throw, and the catch
                            // swallows it, so the tap simply opens nothing.
                            try {
                                if (sx) {
                                    startActivity(new Intent(mContext, SxDetailActivity.class).putExtra("id", Integer.parseInt(barginDetail.data.source.id)));
                                } else {
                                    startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", Integer.parseInt(barginDetail.data.source.id)));
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int pos) {

        }

        class ViewHolder {
            @ViewInject(R.id.go)
            ImageView go;
            @ViewInject(R.id.line)
            LinearLayout line;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.value)
            TextView value;
        }
    }

    /**
     * Handles request 3000 for the attachment download. On Android R and later, download proceeds
     * only if all-files access is already granted, otherwise requestPermission is called. Older
     * versions download right after the permission is granted. The download reuses downloadfj and
     * the saved selExt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // 先判断有没有权限
                    if (Environment.isExternalStorageManager()) {
                        downLoadFj(downloadfj, selExt);
                    } else {
                        requestPermission();
                    }
                } else {
                    downLoadFj(downloadfj, selExt);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REJECT, 101 (edit) and MODIFY_BARGAIN refresh the page only when the result code is 1.
        // MODIFY_BARGAIN also raises the static back-refresh flag for the host to read.
        switch (requestCode) {
            case REJECT:
                if (resultCode == 1) {
                    binding.basicSwipeRefreshLayout.refresh();
                }
                break;
            case MODIFY_BARGAIN:
                if (resultCode == 1) {
                    isOnBackRefresh = true;
                    binding.basicSwipeRefreshLayout.refresh();
                }
                break;
            case 101:
                if (resultCode == 1) {
                    binding.basicSwipeRefreshLayout.refresh();
                }
                break;
            // Request 2000 retries the download whatever the result code, reusing the saved link
            // and selExt.
            case 2000:
                downLoadFj(downloadfj, selExt);
                break;
        }
    }

    /**
     * Lets the host ask whether an upload or owner replacement changed the deal; the flag stays
     * raised until setBackRefresh clears it.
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
     * Public entry for the host to start a reload; it goes through the same pull-to-refresh
     * listener as a user pull.
     */
    public void refresh() {
        binding.basicSwipeRefreshLayout.refresh();
    }


    /**
     * Wires every button on the page. Most handlers read barginDetail, so they assume a detail has
     * been loaded before the user can tap them.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();

        // Inline buttons carry no id of their own; their current text is passed to caozuo, which
        // decides the action.
        binding.op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                caozuo(binding.op1.getText().toString().trim());
            }
        });
        binding.op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                caozuo(binding.op2.getText().toString().trim());
            }
        });

        // Opens the upload screen with the current pictures; a result of 1 refreshes and raises
        // the back-refresh flag.
        binding.scfj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), UploadBargainActivity.class)
                        .putExtra("id", barginDetail.data.id)
                        .putExtra("pic", (Serializable) barginDetail.data.pics), MODIFY_BARGAIN);

            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog();

            }
        });
        // Sites whose location is "jinse" first fetch checkbox options and show the approval
        // dialog; all others approve directly through approveo1.
        binding.approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("jinse".equals(location)) {
                    approvej("审核");
                } else {
                    approveo1();

                }

            }
        });
        binding.submission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSubmissionDialog();
            }
        });

        // RejectActivity receives tag 2, the deal id, its type and the if_approve permission; a
        // result of 1 refreshes the page.
        binding.reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), RejectActivity.class).putExtra("tag", 2).putExtra("id", id).putExtra("type",
                        barginDetail.data.type).putExtra("bool", barginDetail.data.permission.if_approve), REJECT);
            }
        });
        // If viewing is allowed, special-local sites show the call/record dialog, while others
        // reveal the stored mobile in place and hide the button so it cannot be tapped again. If
        // not allowed, the server's permission message is shown.
        binding.houseMobileSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (barginDetail == null || barginDetail.data == null || barginDetail.data.source == null || barginDetail.data.source.mobile == null) {
                    return;
                }
                if (barginDetail.data.source.mobile.if_view_mobile) {
                    if (bargainOptions.is_special_local) {
                        showMobileDialog();
                    } else {
                        //直接看
                        binding.personPhone.setText(barginDetail.data.source.mobile.mobile);
                        binding.houseMobileSee.setVisibility(View.INVISIBLE);
                    }

                } else {
                    if (barginDetail.data.permission != null) {
                        AlertToast(barginDetail.data.permission.if_view_mobile_message);
                    }

                }
            }
        });
        // tag is set after call() returns but before its response can show the dialog, so the
        // dialog's call button sees 1 and records source_id.
        binding.houseMobileCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call("");
                tag = 1;
            }
        });
        // Setting tag to 2 makes the call dialog record client_id instead of source_id.
        binding.clientMobileCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callClient("");
                tag = 2;
            }
        });
        binding.clientMobileSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (barginDetail == null || barginDetail.data == null || barginDetail.data.client == null) {
                    return;
                }
                if (barginDetail.data.client.if_view_mobile) {
                    if (bargainOptions.is_special_local) {
                        showMobileClientDialog();
                    } else {
                        //直接看
                        binding.clientPhone.setText(barginDetail.data.client.mobile.mobile);
                        binding.clientMobileSee.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (barginDetail.data.permission != null) {
                        AlertToast(barginDetail.data.permission.if_view_mobile_message);
                    }
                }
            }
        });

        // The first successful refresh loads options and then the detail; after isFirst is
        // cleared, refreshes fetch only the detail.
        binding.basicSwipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isFirst) {
                    getRequireOptions();
                } else {
                    getBarginDetail();
                }

            }
        });
        // Opens the client detail page for client.id; initData removes this listener when the
        // client has no uuid or id 0.
        binding.clientline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (barginDetail == null || barginDetail.data == null || barginDetail.data.client == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ClientDetailActivity1.class);
                intent.putExtra("id", barginDetail.data.client.id);
                startActivity(intent);
            }
        });

        // Opens the popup that holds every server button except the last two.
        binding.txtOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreOperate1();
            }
        });
        // Opens the manual follow-up screen with tag "1" and trace type "手动录入" for this deal.
        binding.lrgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("bargain_id", id);
                bundle.putString("tag", "1");
                bundle.putString("trace_type", "手动录入");
                Intent intent = new Intent(getContext(), BargainTrackActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Both kinds of row open the same popup through showgry: type 1 labels it for co-owners,
        // type 2 for consignors of either the owner side or the client side.
        binding.layoutgyr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //共有人
                if (barginDetail.data != null && barginDetail.data.bargain_source != null) {
                    showgry(1, barginDetail.data.bargain_source.common);
                }
            }
        });
        binding.layoutwtr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //委托人
                if (barginDetail != null && barginDetail.data != null && barginDetail.data.bargain_source != null) {
                    showgry(2, barginDetail.data.bargain_source.consignor);
                }
            }
        });
        binding.layoutcwtr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //客源委托人
                if (barginDetail != null && barginDetail.data != null && barginDetail.data.bargain_client != null) {
                    showgry(2, barginDetail.data.bargain_client.consignor);
                }
            }
        });
    }


    /**
     * Dismisses and forgets the action popup, but only when it is showing; a popup that exists but
     * is hidden keeps its reference.
     */
    private void dissmissOperWindow1() {
        if (popWindowOper1 != null) {
            if (popWindowOper1.isShowing()) {
                popWindowOper1.dismiss();
                popWindowOper1 = null;
            }
        }
    }

    /**
     * 更多操作
     */
    private void moreOperate1() {
        // Any open action popup is closed first, so at most one is on screen.
        dissmissOperWindow1();
        View view = View.inflate(getContext(), R.layout.dialog_bargain_op, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        ImageView blank = (ImageView) view.findViewById(R.id.cancle);
        View viewBlank = (View) view.findViewById(R.id.blank);
        final List<BaseObject> data = new ArrayList<>();
        if (barginDetail == null) {
            return;
        }
        // Adds buttons 0 through size-3, the ones not already shown inline; with 5 buttons that is
        // indices 0, 1 and 2. With 2 or fewer buttons the loop runs zero times and the popup opens
        // empty.
        for (int i = 0; i < barginDetail.data.buttons.size() - 2; i++) {
            data.add(new BaseObject(0, barginDetail.data.buttons.get(i), ""));
        }

        view.measure(0, 0);
        typeAdapter = new TypeAdapter(getContext(), data);
        gridView.setAdapter(typeAdapter);
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        viewBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });

        // The focusable popup with a background drawable can be dismissed by an outside tap as
        // well as by its cancel and blank areas; it is anchored to the bottom centre of the
        // fragment's view.
        popWindowOper1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        popWindowOper1.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 成交操作
     *
     * @param str
     */
    private void caozuo(String str) {
        // Maps a button label to its action. Labels not listed here do nothing, so a new server
        // button needs a branch both here and in TypeAdapter's icon list.
        if ("退单".equals(str)) {
            String readStrConfig = PreferenceUtils.readStrConfig("app_local", getContext());
            // The "app_local" preference picks the refund screen: values "bltf", "bl", "bltf-test"
            // or "ueo" open ReturnOrderManagementActivity, any other value opens
            // BargainTuidanActivity.
            if ("bltf".equals(readStrConfig) || "bl".equals(readStrConfig) || "bltf-test".equals(readStrConfig) || "ueo".equals(readStrConfig)) {
                Intent intent = new Intent(getContext(), ReturnOrderManagementActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), BargainTuidanActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

        } else if ("反审".equals(str)) {

            approvej("反审");
        } else if ("删除".equals(str)) {
            // Location "21c" deletes through the checkbox dialog and delectBargain; all other
            // sites confirm with a plain dialog and send the "reject" operation.
            if (location.equals("21c")) {
                approvej("删除");
            } else {
                showDeleteDialog();
            }
        } else if ("提报".equals(str)) {
            showSubmissionDialog();
        } else if ("驳回".equals(str)) {
            startActivityForResult(new Intent(getContext(), RejectActivity.class).putExtra("tag", 2).putExtra("id", id).putExtra("type",
                    barginDetail.data.type).putExtra("bool", barginDetail.data.permission.if_approve), REJECT);
        } else if ("审核".equals(str)) {
            if ("jinse".equals(location)) {
                approvej("审核");
            } else {
                approveo1();

            }
        } else if ("编辑".equals(str)) {
            // The whole BarginDetail goes to the edit screen as an intent extra; a result of 1
            // under request code 101 refreshes this page.
            Intent intent = new Intent(getContext(), AddBargainActivity.class);
            intent.putExtra("data", barginDetail);
            startActivityForResult(intent, 101);
        } else if ("确认".equals(str)) {
            showConfirmDialog();
        } else if ("录入跟进".equals(str)) {
            Bundle bundle = new Bundle();
            bundle.putString("bargain_id", id);
            bundle.putString("tag", "1");
            bundle.putString("trace_type", "手动录入");
            Intent intent = new Intent(getContext(), BargainTrackActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("上传附件".equals(str)) {
            startActivityForResult(new Intent(getActivity(), UploadBargainActivity.class)
                    .putExtra("id", barginDetail.data.id)
                    .putExtra("pic", (Serializable) barginDetail.data.pics), MODIFY_BARGAIN);
        } else if ("查看报备".equals(str)) {
            // Nothing happens when new_source_report_id is empty; otherwise location "lianzhong"
            // opens LzBbDetailActivity and any other location opens NewHouseBbDetailActivity.
            if (!TextUtils.isEmpty(barginDetail.data.new_source_report_id)) {
                if ("lianzhong".equals(location)) {
                    startActivity(new Intent(getActivity(), LzBbDetailActivity.class).putExtra("id", barginDetail.data.new_source_report_id));
                } else {
                    startActivity(new Intent(getActivity(), NewHouseBbDetailActivity.class).putExtra("id", barginDetail.data.new_source_report_id));

                }
            }
        } else if ("替换业主".equals(str)) {
            // Shares MODIFY_BARGAIN with the upload screen, so a successful owner replacement also
            // raises the back-refresh flag.
            startActivityForResult(new Intent(getActivity(), ChangeOwnerCpActivity.class).putExtra("id", id), MODIFY_BARGAIN);
        } else if ("电子合同".equals(str)) {
            startActivity(new Intent(getActivity(), ElContractCjListCpActivity.class).putExtra("id", id));
        } else if ("催收发函".equals(str)) {
            // These two actions need a non-empty deal id and show a prompt instead of opening the
            // screen when it is missing.
            if (!TextUtils.isEmpty(id)) {
                Intent intent = new Intent(getActivity(), CollectionLetterActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            } else {
                AlertToast("请选择要操作的订单");
            }
        } else if ("合同变更".equals(str)) {
            if (!TextUtils.isEmpty(id)) {
                Intent intent = new Intent(getActivity(), ModificationContractActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            } else {
                AlertToast("请选择要操作的订单");
            }
        } else if ("审批中".equals(str)) {
            // Opens the approval record by approve_id rather than by the deal id.
            if (barginDetail != null && barginDetail.data != null) {
                Intent intent = new Intent(getActivity(), SpDetailActivity.class);
                intent.putExtra("id", barginDetail.data.approve_id);
                startActivity(intent);
            }
        }
    }


    /**
     * Same dismiss-only-if-showing rule as dissmissOperWindow1, applied to the person popup.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null) {
            if (popWindowOper.isShowing()) {
                popWindowOper.dismiss();
                popWindowOper = null;
            }
        }
    }


    /**
     * Fills and shows the person popup for a co-owner (type 1) or a consignor (type 2). Every
     * empty field shows "暂无". It closes any person popup already open before creating a new one.
     */
    private void showgry(int type, BarginDetail.DataBean.Client gry) {
        dissmissOperWindow();
        View view = View.inflate(getContext(), R.layout.pop_gyrxx_cj, null);
        TextView bt = (TextView) view.findViewById(R.id.xx);
        TextView gyr = (TextView) view.findViewById(R.id.xm);
        TextView gyrname = (TextView) view.findViewById(R.id.gyrxm);
        TextView sjhm = (TextView) view.findViewById(R.id.lxdh);
        TextView zjhm = (TextView) view.findViewById(R.id.sfzh);
        TextView nationality = (TextView) view.findViewById(R.id.gj);
        TextView zipconde = (TextView) view.findViewById(R.id.yzbh);
        TextView address = (TextView) view.findViewById(R.id.dz);
        LinearLayout line1 = (LinearLayout) view.findViewById(R.id.line1);
        LinearLayout line2 = (LinearLayout) view.findViewById(R.id.line2);
        LinearLayout line3 = (LinearLayout) view.findViewById(R.id.line3);

        TextView know = (TextView) view.findViewById(R.id.know);
        TextView blank = (TextView) view.findViewById(R.id.cancle);

        View viewBlank = (View) view.findViewById(R.id.view_blank);
        // Both types hide the same three extra rows and differ only in title and name label; any
        // other type leaves the layout's defaults.
        if (type == 1) {
            bt.setText("共有人信息");
            gyr.setText("共有人姓名：");
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);

        } else if (type == 2) {
            bt.setText("委托人信息");
            gyr.setText("委托人姓名：");
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(gry.name)) {
            gyrname.setText(gry.name);
        } else {
            gyrname.setText("暂无");
        }

        if (!TextUtils.isEmpty(gry.phone)) {
            sjhm.setText(gry.phone);
        } else {
            sjhm.setText("暂无");
        }
        if (!TextUtils.isEmpty(gry.idcard)) {
            zjhm.setText(gry.idcard);
        } else {
            zjhm.setText("暂无");
        }
        if (!TextUtils.isEmpty(gry.nationality)) {
            nationality.setText(gry.nationality);
        } else {
            nationality.setText("暂无");
        }
        if (!TextUtils.isEmpty(gry.zipconde)) {
            zipconde.setText(gry.zipconde);
        } else {
            zipconde.setText("暂无");
        }
        if (!TextUtils.isEmpty(gry.address)) {
            address.setText(gry.address);
        } else {
            address.setText("暂无");
        }
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });

        viewBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dissmissOperWindow();

            }
        });

        // Same bottom-anchored focusable popup setup as the action popup; know, cancel and the
        // blank area all close it.
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * The fragment's own View.OnClickListener. Its branches repeat the logic of the listeners set
     * in registerEvents, keyed by view id, and add the tv_edit and delete cases.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.house_mobile_see:
                if (barginDetail == null || barginDetail.data == null || barginDetail.data.source == null || barginDetail.data.source.mobile == null) {
                    return;
                }
                if (barginDetail.data.source.mobile.if_view_mobile) {
                    if (bargainOptions.is_special_local) {
                        showMobileDialog();
                    } else {
                        //直接看
                        binding.personPhone.setText(barginDetail.data.source.mobile.mobile);
                        binding.houseMobileSee.setVisibility(View.INVISIBLE);
                    }

                } else {
                    if (barginDetail.data.permission != null) {
                        AlertToast(barginDetail.data.permission.if_view_mobile_message);
                    }

                }

                break;
            case R.id.client_mobile_see:
                if (barginDetail == null || barginDetail.data == null || barginDetail.data.client == null) {
                    return;
                }
                if (barginDetail.data.client.if_view_mobile) {
                    if (bargainOptions.is_special_local) {
                        showMobileClientDialog();
                    } else {
                        //直接看
                        binding.clientPhone.setText(barginDetail.data.client.mobile.mobile);
                        binding.clientMobileSee.setVisibility(View.INVISIBLE);
                    }

                } else {
                    if (barginDetail.data.permission != null) {
                        AlertToast(barginDetail.data.permission.if_view_mobile_message);
                    }

                }
                break;
            case R.id.clientline:
                if (barginDetail == null || barginDetail.data == null || barginDetail.data.client == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ClientDetailActivity1.class);
                intent.putExtra("id", barginDetail.data.client.id);
                startActivity(intent);
                break;
            case R.id.reject:
                startActivityForResult(new Intent(getContext(), RejectActivity.class).putExtra("tag", 2).putExtra("id", id).putExtra("type",
                        barginDetail.data.type).putExtra("bool", barginDetail.data.permission.if_approve), REJECT);
                break;
            // The upload screen opens here only when the user may upload pictures but not edit the
            // deal.
            case R.id.tv_edit:
                if (!barginDetail.data.permission.if_edit && barginDetail.data.permission.if_upload_pic) {
                    //添加附件按钮
                    startActivityForResult(new Intent(getActivity(), UploadBargainActivity.class)
                            .putExtra("id", barginDetail.data.id)
                            .putExtra("pic", (Serializable) barginDetail.data.pics), MODIFY_BARGAIN);
                }
                break;

            case R.id.submission:
                showSubmissionDialog();
                break;

            case R.id.house_mobile_call:
                call("");
                tag = 1;
                break;
            case R.id.client_mobile_call:
                callClient("");
                tag = 2;
                break;
            case R.id.delete:
                showDeleteDialog();
                break;

        }

    }

    /**
     * Asks for confirmation before submitting; only the positive button calls bargainSubmission.
     */
    private void showSubmissionDialog() {
        showDialog("温馨提示", "确定提报吗？", "确定", "取消", new DialogInterface.OnClickListener() {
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
     * Submits the deal. The host activity must be a BaseActivity because its progress dialog is
     * used. Code 1000 marks the operation done and reloads the page, and the server message is
     * shown for every 200 response.
     */
    private void bargainSubmission() {
        ((BaseActivity) getActivity()).showProgressDialog();
        bargainRequest.bargainSubmission(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        isFirst = false;
                        isOperate = true;
                        binding.basicSwipeRefreshLayout.refresh();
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
     * Builds the approval dialog with four checkboxes. For each BargainSet info entry, model
     * "is_source", "is_client", "source_update_info" or "client_update_info" can hide its row,
     * which also forces that confirmStatus field to false, or disable and uncheck its checkbox.
     * Example: an "is_client" entry with show false hides row lkyzt, sets showcs false and keeps
     * is_client false in the request.
     */
    private void showApproveDialog(String tag) {
        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mApproveView = factory.inflate(R.layout.dialog_bargain_confirm, null);
        housetatus = (CheckBox) mApproveView.findViewById(R.id.housestatus);
        clientstatus = (CheckBox) mApproveView.findViewById(R.id.clientstatus);
        houseinfo = (CheckBox) mApproveView.findViewById(R.id.houseinfo);
        clientinfo = (CheckBox) mApproveView.findViewById(R.id.clientinfo);
        approveconfirm = (TextView) mApproveView.findViewById(R.id.confirm);
        LinearLayout lfyzt = (LinearLayout) mApproveView.findViewById(R.id.lfyzt);
        LinearLayout lkyzt = (LinearLayout) mApproveView.findViewById(R.id.lkyzt);
        LinearLayout lfyxx = (LinearLayout) mApproveView.findViewById(R.id.lfyxx);
        LinearLayout lkyxx = (LinearLayout) mApproveView.findViewById(R.id.lkyxx);
        confirmStatus = new ConfirmStatus();
        showhs = true;
        showcs = true;
        showhi = true;
        showci = true;
        if (bargainSet != null && bargainSet.info != null && bargainSet.info.size() > 0) {
            for (BargainSet.Info info : bargainSet.info) {
                if ((info.model).equals("is_source")) {
                    if (!info.show) {
                        showhs = false;
                        lfyzt.setVisibility(View.GONE);
                        confirmStatus.is_source = false;
                    }
                    if (info.disabled) {
                        housetatus.setEnabled(false);
                        housetatus.setChecked(false);
                    }
                }
                if ((info.model).equals("is_client")) {
                    if (!info.show) {
                        showcs = false;
                        lkyzt.setVisibility(View.GONE);
                        confirmStatus.is_client = false;
                    }
                    if (info.disabled) {
                        clientstatus.setEnabled(false);
                        clientstatus.setChecked(false);
                    }
                }
                if ((info.model).equals("source_update_info")) {
                    if (!info.show) {
                        showhi = false;
                        lfyxx.setVisibility(View.GONE);
                        confirmStatus.source_update_info = false;
                    }
                    if (info.disabled) {
                        houseinfo.setEnabled(false);
                        houseinfo.setChecked(false);
                    }
                }
                if ((info.model).equals("client_update_info")) {
                    if (!info.show) {
                        showci = false;
                        lkyxx.setVisibility(View.GONE);
                        confirmStatus.client_update_info = false;
                    }
                    if (info.disabled) {
                        clientinfo.setEnabled(false);
                        clientinfo.setChecked(false);
                    }

                }
            }
        }
        cancels = (ImageView) mApproveView.findViewById(R.id.cancels);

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

        // The same dialog serves three actions; the tag passed to approvej picks approveo for
        // "审核", approvefs for "反审" and approvedel21c for "删除", and the dialog closes after the
        // request starts.
        approveconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("审核".equals(tag)) {
                    approveo();
                } else if ("反审".equals(tag)) {
                    approvefs();
                } else if ("删除".equals(tag)) {
                    approvedel21c();
                }

                dialog3.dismiss();
                dialog3 = null;
            }
        });
    }

    /**
     * Fetches the checkbox configuration for the given action and opens the approval dialog. A
     * non-200 response or a network failure only hides the progress dialog, with no message.
     */
    private void approvej(String tag) {
        ((BaseActivity) getActivity()).showProgressDialog();
        bargainRequest.getApproveSet(id, tag, BargainSet.class, new OkHttpCallback<BargainSet>() {
            @Override
            public void onResponse(HttpResponse<BargainSet> response) throws IOException {
                ((BaseActivity) getActivity()).hideProgressDialog();
                if (response.response.code() == 200) {
                    bargainSet = response.result;
                    showApproveDialog(tag);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) getActivity()).hideProgressDialog();

            }
        });
    }

    /**
     * Copies visible checkboxes into confirmStatus and sends the delete. On code 1000 the host
     * activity gets result 1 and finishes, so there is no refresh.
     */
    private void approvedel21c() {
        if (showhs) {
            if (housetatus.isChecked()) {
                confirmStatus.is_source = true;
            } else {
                confirmStatus.is_source = false;
            }
        }
        if (showcs) {
            if (clientstatus.isChecked()) {
                confirmStatus.is_client = true;
            } else {
                confirmStatus.is_client = false;
            }

        }
        if (showhi) {
            if (houseinfo.isChecked()) {
                confirmStatus.source_update_info = true;
            } else {
                confirmStatus.source_update_info = false;
            }

        }
        if (showci) {
            if (clientinfo.isChecked()) {
                confirmStatus.client_update_info = true;
            } else {
                confirmStatus.client_update_info = false;
            }

        }
        ((BaseActivity) getActivity()).showProgressDialog();
        bargainRequest.delectBargain(id, confirmStatus, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                if (response != null && response.response != null) {
                    if (response.response.code() == 200) {
                        if (response.result != null) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                isOperate = true;
                                getActivity().setResult(REJECT);
                                getActivity().finish();
                            }
                        }
                    } else {
                        AlertToast("操作失败");
                    }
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
     * Same checkbox copying as approveo, but sent as a reverse-approval; code 1000 reloads the
     * page.
     */
    private void approvefs() {
        if (showhs) {
            if (housetatus.isChecked()) {
                confirmStatus.is_source = true;
            } else {
                confirmStatus.is_source = false;
            }
        }
        if (showcs) {
            if (clientstatus.isChecked()) {
                confirmStatus.is_client = true;
            } else {
                confirmStatus.is_client = false;
            }

        }
        if (showhi) {
            if (houseinfo.isChecked()) {
                confirmStatus.source_update_info = true;
            } else {
                confirmStatus.source_update_info = false;
            }

        }
        if (showci) {
            if (clientinfo.isChecked()) {
                confirmStatus.client_update_info = true;
            } else {
                confirmStatus.client_update_info = false;
            }

        }
        ((BaseActivity) getActivity()).showProgressDialog();
        bargainRequest.fanshenBargain(id, confirmStatus, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                if (response != null && response.response != null) {
                    if (response.response.code() == 200) {
                        if (response.result != null) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                isFirst = false;
                                isOperate = true;
                                binding.basicSwipeRefreshLayout.refresh();
                            }
                        }
                    } else {
                        AlertToast("操作失败");
                    }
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
     * Copies each visible checkbox into confirmStatus (hidden rows keep the false set by the
     * dialog) and sends the approval. Code 1000 reloads the page.
     */
    private void approveo() {
        if (showhs) {
            if (housetatus.isChecked()) {
                confirmStatus.is_source = true;
            } else {
                confirmStatus.is_source = false;
            }
        }
        if (showcs) {
            if (clientstatus.isChecked()) {
                confirmStatus.is_client = true;
            } else {
                confirmStatus.is_client = false;
            }

        }
        if (showhi) {
            if (houseinfo.isChecked()) {
                confirmStatus.source_update_info = true;
            } else {
                confirmStatus.source_update_info = false;
            }

        }
        if (showci) {
            if (clientinfo.isChecked()) {
                confirmStatus.client_update_info = true;
            } else {
                confirmStatus.client_update_info = false;
            }

        }
        ((BaseActivity) getActivity()).showProgressDialog();
        bargainRequest.approveBargain1(id, confirmStatus, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                if (response != null && response.response != null) {
                    if (response.response.code() == 200) {
                        if (response.result != null) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                isFirst = false;
                                isOperate = true;
                                binding.basicSwipeRefreshLayout.refresh();
                            }
                        }
                    } else {
                        AlertToast("操作失败");
                    }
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
     * Approval without the checkbox dialog, used when location is not "jinse". The request carries
     * only the deal id, with the same 1000-reloads rule.
     */
    private void approveo1() {
        ((BaseActivity) getActivity()).showProgressDialog();
        bargainRequest.approveBargain2(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                ((BaseActivity) getActivity()).hideProgressDialog();
                if (response != null && response.response != null) {
                    if (response.response.code() == 200) {
                        if (response.result != null) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                isFirst = false;
                                isOperate = true;
                                binding.basicSwipeRefreshLayout.refresh();
                            }
                        }
                    } else {
                        AlertToast("操作失败");
                    }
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
     * Requests a call to the deal's client. Code 1001 only shows the message. A "two_way" mode
     * waits for a callback; any other mode shows caller_show with call and cancel buttons.
     */
    private void callClient(final String type) {
        LoadingDialog.showLoadingDialog(getActivity());
        clientRequest.call1(barginDetail.data.id, barginDetail.data.client.id, type, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200) {
                    final CallResponse result = response.result;

                    if (response.result.code == 1001) {
                        AlertToast(response.result.message);
                    } else {

                        // Trace extras are prepared before the mode check so the dialog's call
                        // button can add party ids and launch BargainTrackActivity with them.
                        bundle = new Bundle();
                        bundle.putString("toable_type", "clients");
                        bundle.putString("toable_id", barginDetail.data.client.id + "");
                        bundle.putString("orderId", result.orderId);
                        bundle.putString("callId", result.callSid);

                        if (result != null) {

                            if (!TextUtils.isEmpty(result.mode) && result.mode.equals("two_way")) {
                                AlertToastLong("正在回拨，请耐心等待...");
                                isCall = true;
                            } else {
                                showDialog(result.caller_show, null, "呼叫", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        bundle.putString("bargain_id", barginDetail.data.id);

                                        // tag picks which id goes into the trace; the client-call
                                        // handlers set it to 2, so client_id is recorded.
                                        if (tag == 1) {
                                            bundle.putString("source_id", barginDetail.data.source.id + "");
                                        } else {
                                            bundle.putString("client_id", barginDetail.data.client.id + "");

                                        }
                                        bundle.putString("trace_type", "拨打电话");
                                        bundle.putString("tag", "2");
                                        bundle.putBoolean("iscall", true);
                                        Intent intent = new Intent(getActivity(), BargainTrackActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        // Cleared after use, so one response's extras are not
                                        // reused for a later call.
                                        bundle = null;
                                        // 拨打电话
                                        Intent intent1 = new Intent(Intent.ACTION_DIAL);
                                        intent1.setData(Uri.parse("tel:" + result.caller_show));
                                        startActivity(intent1);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Cancelling the dialog tells the server to drop the call
                                        // by its callSid.
                                        cancelCall(result.callSid);
                                    }
                                }, false);

                            }
                        }
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Which party a call or view trace belongs to: 1 for the owner, read as source_id, and
     * anything else for the client, read as client_id. Click handlers set it before the dialog
     * buttons that read it can be tapped.
     */
    private int tag;

    /**
     * Owner counterpart of callClient, using the source id and toable_type "sources". It also
     * stores the request's type in the trace extras, and treats either code or status_code 1001 as
     * a refusal.
     */
    private void call(final String type) {
        LoadingDialog.showLoadingDialog(getActivity());
        mHouseRequest.call1(barginDetail.data.id, barginDetail.data.source.id, type, CallResponse.class,
                new OkHttpCallback<CallResponse>() {
                    @Override
                    public void onResponse(HttpResponse<CallResponse> response) {
                        if (response.response.code() == 200) {
                            // The loading dialog is closed here and on the non-200 path below.
                            LoadingDialog.dismissLoadingDialog();
                            final CallResponse result = response.result;
                            if (response.result.code == 1001 || response.result.status_code == 1001) {
                                AlertToast(response.result.message);
                            } else {
                                bundle = new Bundle();
                                bundle.putString("toable_type", "sources");
                                bundle.putString("toable_id", barginDetail.data.source.id + "");
                                bundle.putString("orderId", result.orderId);
                                bundle.putString("type", type);
                                bundle.putString("callId", result.callSid);
                                if (result != null) {

                                    if (!TextUtils.isEmpty(result.mode) && result.mode.equals("two_way")) {
                                        AlertToastLong("正在回拨，请耐心等待...");
                                        isCall = true;
                                    } else {
                                        showDialog(result.caller_show, null, "呼叫", "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                bundle.putString("bargain_id", barginDetail.data.id);

                                                if (tag == 1) {
                                                    bundle.putString("source_id", barginDetail.data.source.id + "");
                                                } else {
                                                    bundle.putString("client_id", barginDetail.data.client.id + "");

                                                }
                                                bundle.putString("trace_type", "拨打电话");
                                                bundle.putString("tag", "2");
                                                bundle.putBoolean("iscall", true);
                                                Intent intent = new Intent(getActivity(), BargainTrackActivity.class);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                bundle = null;
                                                // 拨打电话
                                                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                                                intent1.setData(Uri.parse("tel:" + result.caller_show));
                                                startActivity(intent1);

                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                cancelCall(result.callSid);
                                            }
                                        }, false);

                                    }
                                }
                            }
                        } else {
                            LoadingDialog.dismissLoadingDialog();
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LoadingDialog.dismissLoadingDialog();
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                    }
                });
    }


    /**
     * Records a "查看电话" trace without placing a call; the reveal dialogs' cancel buttons set tag
     * first so the right party id is used.
     */
    private void jump() {
        Bundle bundle = new Bundle();
        bundle.putString("bargain_id", barginDetail.data.id);

        if (tag == 1) {
            bundle.putString("source_id", barginDetail.data.source.id + "");
        } else {
            bundle.putString("client_id", barginDetail.data.client.id + "");
        }

        bundle.putString("trace_type", "查看电话");
        bundle.putString("tag", "2");
        Intent intent = new Intent(getActivity(), BargainTrackActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The parameter shadows the deal id field and carries the callSid. The response is ignored
     * apart from closing the loading dialog.
     */
    private void cancelCall(String id) {
        LoadingDialog.showLoadingDialog(getActivity());
        callRequest.callCancel(id, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> response) {
                LoadingDialog.dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
            }
        });
    }


    /**
     * Reports an owner-number view to the server. Code 1000 ends silently, any other code shows
     * the server's message in a dialog, and non-200 or network failure shows a toast.
     */
    private void lookMobileHouse() {
        if (barginDetail == null || barginDetail.data == null || barginDetail.data.source == null || barginDetail.data.source.mobile == null) {
            return;
        }
        LoadingDialog.showLoadingDialog(getActivity());
        houseRequest.lookMobileS(barginDetail.data.source.id, barginDetail.data.source.mobile.mobile, LookMobileResponse.class,
                new OkHttpCallback<LookMobileResponse>() {
                    @Override
                    public void onResponse(HttpResponse<LookMobileResponse> response) {
                        LoadingDialog.dismissLoadingDialog();
                        if (response.response.code() == 200) {
                            if (response.result.code == 1000) {
                                return;
                            } else {
                                showDialog("提示", response.result.message, "确定", null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null, false);
                            }

                        } else {
                            AlertToast("查看电话失败,请稍后再试");
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LoadingDialog.dismissLoadingDialog();
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "查看电话失败,请稍后再试");
                    }
                });
    }

    /**
     * Shows the client's name and number. "呼叫" starts callClient and "取消" records only a view
     * trace through jump; both set tag to 2.
     */
    public void showMobileClientDialog() {
        BargainCallMobileDialog.Builder dialog = new BargainCallMobileDialog.Builder(getActivity());
        dialog.setTimes(null);
        dialog.setName(barginDetail.data.client.client_name);
        dialog.setMobile(barginDetail.data.client.mobile.mobile);
        dialog.setCancelable(false);
        dialog.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callClient("");
                tag = 2;
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // tag is set before jump because jump reads it immediately to choose client_id.
                tag = 2;
                jump();

            }
        });
        dialog.create().show();
    }

    //房源电话
    public void showMobileDialog() {
        // Owner counterpart of showMobileClientDialog, using owner_name and the source's mobile;
        // both buttons set tag to 1, and the cancel path records a view trace.
        BargainCallMobileDialog.Builder dialog = new BargainCallMobileDialog.Builder(getActivity());
        dialog.setTimes(null);
        dialog.setName(barginDetail.data.source.owner_name);
        dialog.setMobile(barginDetail.data.source.mobile.mobile);
        dialog.setCancelable(false);
        dialog.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                call("");
                tag = 1;
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tag = 1;
                jump();

            }
        });
        dialog.create().show();
    }


    /**
     * Reports a client-number view by client id and mobile_type. Only a non-200 status or a
     * network failure produces a message.
     */
    private void lookMobileClient() {
        if (barginDetail == null || barginDetail.data == null || barginDetail.data.client == null || barginDetail.data.client.mobile == null) {
            return;
        }
        LoadingDialog.showLoadingDialog(getActivity());
        clientRequest.lookMobile(barginDetail.data.client.id, barginDetail.data.client.mobile.mobile_type, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200) {
                    int code = response.result.code;
                } else {
                    AlertToast("查看电话失败,请稍后再试");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "查看电话失败,请稍后再试");
            }
        });
    }

    /**
     * 退单提示
     */
    private void showRefuseDialog() {
        // Confirmation step before refuseo sends the "cancel" operation.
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
     * 删除提示
     */
    private void showDeleteDialog() {
        // Confirmation step before deleteo sends the "reject" operation.
        showDialog("温馨提示", "确定删除吗？", "确定", "取消", new DialogInterface.OnClickListener() {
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
     * 反审提示
     */
    private void showUnpproveDialog() {
        // Confirmation step before unpaproveo sends the "reapprove" operation.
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
     * 确认提示
     */
    private void showConfirmDialog() {
        // Confirmation step before confirmo sends the "pass" operation.
        showDialog("温馨提示", "确定确认吗？", "确定", "取消", new DialogInterface.OnClickListener() {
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
     * Sends operation "pass" for the deal; code 1000 marks the operation done and reloads the
     * page, and any 200 response shows the server message.
     */
    private void confirmo() {
        LoadingDialog.showLoadingDialog(getActivity());
        bargainRequest.operateBargain(id, "pass", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response != null && response.response != null) {
                    if (response.response.code() == 200) {
                        if (response.result != null) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                isFirst = false;
                                isOperate = true;
                                binding.basicSwipeRefreshLayout.refresh();
                            }
                        }
                    } else {
                        AlertToast("操作失败");
                    }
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
     * Same flow as confirmo with operation "reapprove".
     */
    private void unpaproveo() {
        LoadingDialog.showLoadingDialog(getActivity());
        bargainRequest.operateBargain(id, "reapprove", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response != null && response.response != null) {
                    if (response.response.code() == 200) {
                        if (response.result != null) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                isFirst = false;
                                isOperate = true;
                                binding.basicSwipeRefreshLayout.refresh();
                            }
                        }
                    } else {
                        AlertToast("操作失败");
                    }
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
     * Sends operation "reject"; on code 1000 the host activity gets result 1 and finishes instead
     * of reloading.
     */
    private void deleteo() {
        LoadingDialog.showLoadingDialog(getActivity());
        bargainRequest.operateBargain(id, "reject", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response != null && response.response != null) {
                    if (response.response.code() == 200) {
                        if (response.result != null) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                isOperate = true;
                                getActivity().setResult(REJECT);
                                getActivity().finish();
                            }
                        }
                    } else {
                        AlertToast("操作失败");
                    }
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
     * Same flow as confirmo with operation "cancel".
     */
    private void refuseo() {
        LoadingDialog.showLoadingDialog(getActivity());
        bargainRequest.operateBargain(id, "cancel", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response != null && response.response != null) {
                    if (response.response.code() == 200) {
                        if (response.result != null) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                isFirst = false;
                                isOperate = true;
                                binding.basicSwipeRefreshLayout.refresh();
                            }
                        }
                    } else {
                        AlertToast("操作失败");
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "操作失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        // Logs the pause before handing off to the base implementation.
        LogUtil.i("onPause", "------onPause");
        super.onPause();

    }

    /**
     * Passes call-state changes straight to PhoneStateListener; init creates one instance into
     * listener.
     */
    private class MyPhoneStateListener extends PhoneStateListener {


        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    /**
     * Grid adapter for the action popup; each cell shows a label with a matching icon and runs
     * caozuo for that label when tapped.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {
        ViewHolder viewHolder;
        private int mUpdatePos = -1;

        /**
         * Remembers one selected position and redraws; -1 means nothing is selected.
         */
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public TypeAdapter(Context context, List<BaseObject> mDatas) {
            super(context, mDatas);
        }

        /**
         * Returns null until updateUI has set a position; otherwise the item at that index.
         */
        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            } else {
                return mDatas.get(mUpdatePos);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Unlike InfoListAdapter, rows here are reused through the holder kept in the view's
            // tag.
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
            // Icons are chosen by exact label text; a label not listed gets no setImageResource
            // call here.
            if ("编辑".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.bianji);
            } else if ("审核".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.shenhe);
            }  else if ("审批中".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.shenhe);
            }else if ("退单".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.bohui);
            } else if ("删除".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.shanchu2);
            } else if ("确认".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.queren);
            } else if ("提报".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.tibao);
            } else if ("上传附件".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.scfj);
            } else if ("反审".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.fanshen);
            } else if ("录入跟进".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            } else if ("查看报备".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.seereport);
            } else if ("替换业主".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.thyz);
            } else if ("驳回".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.bohui);
            } else if ("电子合同".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.dzht);
            }else if ("催收发函".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.csfh);
            }else if ("合同变更".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.htbg);
            }
            // Runs the action first and then closes the popup that holds this grid.
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caozuo(baseObject.name);
                    dissmissOperWindow1();
                }
            });
            return convertView;
        }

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

    /**
     * Attachment grid adapter. It shows a type icon or a thumbnail per file and opens images in
     * KeyImgActivty and other files through startFileBrowser.
     */
    class ImagAdapter extends BaseListAdapter<BarginDetail.DataBean.Pic> {
        public ImagAdapter(Context mContext, List<BarginDetail.DataBean.Pic> mDatas) {
            super(mContext, mDatas);
            // Every construction rereads the preference into the fragment-wide isTp, so all three
            // grids share the last value read.
            if (mContext != null) {
                isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", mContext, false);
            }

        }

        @Override
        public View getView(final int position, View arg1, ViewGroup arg2) {
            // A new cell is inflated for every position, ignoring the recycled view.
            View view = DealBasicInfoFragment.this.getLayoutInflater().inflate(
                    R.layout.item_house_img_edit_grid_fdl, null);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.deleteImg.setVisibility(View.GONE);
            // A file with an empty link returns the bare cell with no icon and no click handlers.
            if (TextUtils.isEmpty(mDatas.get(position).link))
                return view;
            else {
                String fileSuffix = mDatas.get(position).suffix;
                // Known document and archive suffixes get a fixed icon; unknown suffixes fall
                // through to the generic wendang icon at the end.
                if (TextUtils.equals(fileSuffix, "doc") || TextUtils.equals(fileSuffix, "word")) {
                    Glide.with(DealBasicInfoFragment.this.getContext()).load(R.mipmap.doc).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(fileSuffix, "docx")) {
                    Glide.with(DealBasicInfoFragment.this.getContext()).load(R.mipmap.docx).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(fileSuffix, "pdf")) {
                    Glide.with(DealBasicInfoFragment.this.getContext()).load(R.mipmap.pdf).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(fileSuffix, "ppt")) {
                    Glide.with(DealBasicInfoFragment.this.getContext()).load(R.mipmap.ppt).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(fileSuffix, "rar")) {
                    Glide.with(DealBasicInfoFragment.this.getContext()).load(R.mipmap.rar).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(fileSuffix, "txt")) {
                    Glide.with(DealBasicInfoFragment.this.getContext()).load(R.mipmap.txt).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(fileSuffix, "xls")) {
                    Glide.with(DealBasicInfoFragment.this.getContext()).load(R.mipmap.xls).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(fileSuffix, "xlsx")) {
                    Glide.with(DealBasicInfoFragment.this.getContext()).load(R.mipmap.xlsx).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(fileSuffix, "zip")) {
                    Glide.with(DealBasicInfoFragment.this.getContext()).load(R.mipmap.zip).into(viewHolder.imgPhoto);
                } else if (TextUtils.equals(fileSuffix, "photo") || TextUtils.equals(fileSuffix, "jpeg") || TextUtils.equals(fileSuffix, "png") || TextUtils.equals(fileSuffix, "jpg")) {
                    if (isTp) {
                        Glide.with((Context) mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).link))
                                .error(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);
                    } else {
                        Glide.with((Context) mContext)
                                .load(PictureUtils.buildGlideUrl(mDatas.get(position).link + "!t400"))
                                .error(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);
                    }
                } else {
                    Glide.with(DealBasicInfoFragment.this.getContext()).load(R.mipmap.wendang).into(viewHolder.imgPhoto);
                }
            }
            // The download button stays hidden even though a listener is attached below.
            viewHolder.xiazai.setVisibility(View.GONE);
            viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String lin = mDatas.get(position).link;
                    String fileSuffix = mDatas.get(position).suffix;
                    // Zip and rar show a no-preview toast, and only suffix "photo" opens the image
                    // viewer with a one-item list at position 0. Every other suffix, including
                    // "jpg" and "png", is handed to startFileBrowser.
                    if (TextUtils.equals(fileSuffix, "zip") || TextUtils.equals(fileSuffix, "rar")) {
                        AlertToast("该文件不支持在线预览");
                    } else if (TextUtils.equals(fileSuffix, "photo")) {
                        ArrayList<String> nFxImgs = new ArrayList<>();
                        nFxImgs.add(mDatas.get(position).link);
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", nFxImgs);
                        intent.putExtra("pos", 0);
                        startActivity(intent);
                    } else {
                        startFileBrowser(mDatas.get(position).link);
                    }
                }
            });
            viewHolder.xiazai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selExt is saved before showFj so the permission and activity-result
                    // callbacks can retry the download with the same suffix.
                    selExt = mDatas.get(position).suffix;
                    showFj(mDatas.get(position).link, mDatas.get(position).suffix);

                }
            });

            return view;
        }


        /**
         * Looks up the three cell views by id once per inflated cell.
         */
        class ViewHolder {
            ImageView imgPhoto;
            ImageView deleteImg;
            TextView xiazai;

            public ViewHolder(View view) {

                deleteImg = (ImageView) view.findViewById(R.id.delete);
                imgPhoto = (ImageView) view.findViewById(R.id.imgView_photo);
                xiazai = (TextView) view.findViewById(R.id.xiazai);
            }
        }

        @Override
        public void updateUI(int pos) {

        }
    }
}
