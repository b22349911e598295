/*
 * Shows one intent-money record, fetched by the "id" intent extra, and runs every action the
 * server allows on it. init() builds the request helpers and a two-page ViewPager2 (details and
 * operation log) and then calls getIntentPayDetails(). Its response lands in fillData(), which
 * turns the server's button labels into op1, op2 and the extra grid opened by txt_operate. Each
 * label is routed by text through caozuo() to a dialog, a network call or a child activity.
 * Signing goes through a chain of requests and selector picks before it opens a signing page, and
 * returned child activities and successful actions call refresh() to reload the page and both
 * fragments.
 */
package com.melmerio.agent.activity.yixiangjin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.dzht.ElandActivity;
import com.melmerio.agent.activity.yixiangjin.fragment.PayFragment;
import com.melmerio.agent.activity.yixiangjin.fragment.PayLogFragment;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.TrackTypeListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSecond;
import com.melmerio.agent.entity.FqqsEntity;
import com.melmerio.agent.entity.IntentPayInfo;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.entity.StartEntity;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.http.ContractRelationRequest;
import com.melmerio.agent.http.ContractRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.IntentMoneyRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ComboSwipeRefreshLayout;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 意向金详情
 */
public class IntentPayDetailActivity1 extends BaseActivity implements View.OnClickListener {

    /**
     * Serves the two fragments made by getPageFragments(); it is built in initViewpager() before
     * the tab mediator is attached.
     */
    private SimplePagerAdapter pagerAdapter;
    private String[] labels;


    /**
     * Deposit amount copied from the last loaded details in fillData(); it stays "" until the
     * first successful load and is passed to RefundActivity.
     */
    private String deposit = "";
    private int id;//意向金id
    /**
     * Current user's id read from preferences with 0 as the default; it is sent as a string to the
     * signing and download requests.
     */
    private int userid;

    private PayFragment payFragment;
    private PayLogFragment payLogFragment;
    private TrackRequest trackRequest;
    private IntentMoneyRequest intentMoneyRequest;
    private boolean isDone = false; // 页面操作成功回传数据

    /**
     * Last successful details response, set on each HTTP 200 in getIntentPayDetails(). It is null
     * until that first response arrives, and most actions read data fields from it.
     */
    private IntentPayInfo detailsInfo;

    /**
     * Request code for ModifyIntentPayActivity; onActivityResult() refreshes for it only when the
     * result code is 10.
     */
    private static final int REQUEST_CODE_MODIFY = 0x01;//修改

    /**
     * Contract/receipt type picker, inflated once in showTrackWindow() and reused on later calls.
     */
    private PopupWindow mTrackPopupWindow;

    @ViewInject(R.id.tablayout)
    private TabLayout tablayout;

    @ViewInject(R.id.refresh)
    private ComboSwipeRefreshLayout refresh;

    @ViewInject(R.id.op1)
    private TextView op1;

    @ViewInject(R.id.op2)
    private TextView op2;

    /**
     * "More operations" popup; dissmissOperWindow() sets it back to null, so moreOperate1() builds
     * a new one each time.
     */
    private PopupWindow popWindowOper;

    @ViewInject(R.id.txt_operate)
    private TextView txt_operate;

    @ViewInject(R.id.vp_intent)
    private ViewPager2 vpIntent;

    @ViewInject(R.id.layoutOprate)
    private LinearLayout layoutOprate;

    @ViewInject(R.id.clientNum)
    private TextView clientNum;

    @ViewInject(R.id.clientName)
    private TextView clientName;

    @ViewInject(R.id.copy)
    private ImageView copy;


    /**
     * Adapter of the popup grid currently shown by moreOperate1(); it is replaced on each call.
     */
    private TypeAdapter typeAdapter;
    private ContractRequest contractRequest;
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Signing-party options from startContract1()/startContract2(); cleared and refilled on each
     * non-empty response.
     */
    private List<BaseObject> typeList1 = new ArrayList<BaseObject>();
    /**
     * Authorizer options from second2()/second21(); each entry has id -2 so the selector listener
     * can tell them from signing parties.
     */
    private List<BaseObject> typeList2 = new ArrayList<BaseObject>();

    private ContractRelationRequest contractRelationRequest;
    /**
     * URL returned by xznrp(), kept in a field so the later permission callback and request code
     * 1000 can pass it to savePdf1().
     */
    private String showurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout; the view-injected fields are used later in init() and
        // registerEvents().
        setContentView(R.layout.activity_intent_pay_detail1);

    }

    @Override
    public void init() {
        // Order matters here: id must be read before initViewpager(), because getPageFragments()
        // puts it into both fragment bundles, and it is needed again by getIntentPayDetails(id).
        super.init();

        setTitleText("意向金详情");
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        // When the extra is missing, id is 0 and that 0 is sent to the details request and both
        // fragments.
        id = getIntent().getIntExtra("id", 0);

        // 获取数据
        trackRequest = new TrackRequest(mContext);
        contractRequest = new ContractRequest(mContext);
        contractRelationRequest = new ContractRelationRequest(mContext);
        intentMoneyRequest = new IntentMoneyRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        //设置viewPager
        initViewpager();
        // labels must be filled before attach(), because attach() configures every tab at once and
        // the callback indexes this array by page position: page 0 is details, page 1 is the log.
        labels = new String[]{"意向金详情", "操作日志"};
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tablayout, vpIntent, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(labels[position]);
            }
        });
        tabLayoutMediator.attach();

        // Starts the first async load; until it returns, detailsInfo is null and the action
        // buttons are not yet filled.
        getIntentPayDetails(id);
    }

    /**
     * 显示下拉框
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View v) {
        // Every caller passes op2 as the anchor, and the select listener in registerEvents() acts
        // only when the anchor id is R.id.op2.
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, v);
    }

    /**
     * Routes an action by its exact visible label. op1, op2 and the grid items all call it with
     * the button text from the server, so labels must match these strings exactly, and a label
     * matching no branch does nothing.
     */
    private void caozuo(String title) {
        // Both labels lead to the same confirmation, and only the confirm button calls fasong().
        if ("已发短信".equals(title) || "发送短信".equals(title)) {
            showDialog("发送电子票据", "确定要给客户发送电子票据吗?", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    fasong();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else if ("作废电子票据".equals(title)) {
            // The callback keeps the dialog open and shows a toast when the reason is empty. Only
            // a non-empty reason dismisses it and is sent through zf().
            showEdittextCustomDialog("作废电子票据", "作废原因", "请输入作废原因", "作废提交后，将向开票的客户发送作废通知短信，请谨慎操作。通知短信格式如下：您于**年**月**日**时**分与**公司签署的电子票据[编号2021****3]已作废，将以此短信作为作废凭证，请您了解并知晓。", IntentPayDetailActivity1.this, new DialogCallBack() {
                @Override
                public void callBack(String msgstr, Dialog dialog) {
                    if (TextUtils.isEmpty(msgstr)) {
                        AlertToast("请填写作废原因");
                        return;
                    }
                    dialog.dismiss();
                    zf(msgstr);
                }

            });

        } else if ("查看电子票据".equals(title)) {
            // The view and "查看签署" branches both open fadada_link from the loaded details with an
            // ACTION_VIEW intent; nothing happens before the details are loaded.
            if (detailsInfo != null && detailsInfo.data != null) {
                Uri uri = Uri.parse(detailsInfo.data.fadada_link);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }

        } else if ("生成合同/票据".equals(title)) {

            showTrackWindow();
        } else if ("查看签署".equals(title)) {
            if (detailsInfo != null && detailsInfo.data != null) {
                Uri uri = Uri.parse(detailsInfo.data.fadada_link);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        } else if ("发起签署".equals(title)) {
            // Signing start: without has_seal only a toast is shown. With flag false, the user
            // first picks a signing party (startContract2 for type "合同", otherwise
            // startContract1). With flag true, startContract() asks the server directly.
            if (detailsInfo != null && detailsInfo.data != null) {
                if(detailsInfo.data.has_seal){
                    if(!detailsInfo.data.flag){
                        if("合同".equals(detailsInfo.data.contract_type)){
                            startContract2();
                        }else{
                            startContract1();
                        }
                    }else{
                        startContract();
                    }
                }else{
                    AlertToast("请联系管理员为您所在部门配置签章");
                }
            }
        } else if ("编辑电子票据".equals(title)) {
            // Unlike the contract edit below, no "index" extra is sent and the id is
            // contract_relation_id. The result (code 100) refreshes the page in
            // onActivityResult().
            Intent intent = new Intent(mContext, IntentScdzwtActivity.class);
            intent.putExtra("data", detailsInfo.data);
            intent.putExtra("id", detailsInfo.data.contract_relation_id);
            startActivityForResult(intent, 100);
        } else if ("编辑电子合同".equals(title)) {
            // Same target as the receipt edit but with index "3"; the track window uses "1" and
            // "2" for the two create modes.
            Intent intent = new Intent(mContext, IntentScdzwtActivity.class);
            intent.putExtra("data", detailsInfo.data);
            intent.putExtra("index", "3");
            intent.putExtra("id", detailsInfo.data.contract_relation_id);
            startActivityForResult(intent, 100);
        } else if ("预览电子票据".equals(title)||"预览电子合同".equals(title)) {
            yldzwt();
        } else if ("下载电子票据".equals(title)||"下载电子合同".equals(title)) {
            xznrp();
        } else if ("编辑".equals(title)) {
            // The details object goes in a Bundle under "info" and the bundle under "data". The
            // result code 10 from that screen marks isDone and refreshes.
            if (detailsInfo != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", detailsInfo.data);
                intent.putExtra("data", bundle);
                intent.setClass(this, ModifyIntentPayActivity.class);
                startActivityForResult(intent, REQUEST_CODE_MODIFY);
            }

        } else if ("通过".equals(title)) {
            showDialog1();
        } else if ("驳回".equals(title)) {
            // Reject and refund both use request code 4, and onActivityResult() refreshes for it
            // whatever the result.
            Intent intent = new Intent(this, RejectActivity.class);
            intent.putExtra("id", "" + id);
            startActivityForResult(intent, 4);
        } else if ("到账".equals(title)) {
            showDialog3("" + id);
        } else if ("删除".equals(title)) {
            showDialog("提示", "确定删除", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteIntentPay(id);
                    // Dismisses through hideDialog() right after starting the delete.
                    // deleteIntentPay() shows its own progress dialog and finishes the activity on
                    // success.
                    hideDialog();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    hideDialog();
                }
            }, true);
        } else if ("退款".equals(title)) {
            Intent intent = new Intent(this, RefundActivity.class);
            intent.putExtra("id", "" + id);
            intent.putExtra("deposit", deposit);
            startActivityForResult(intent, 4);
        } else if ("签署记录".equals(title)) {
            // The id is sent as a string of contract_relation_id; request code 16 refreshes on
            // return.
            Intent intent = new Intent(mContext, IntentQsjlActivity.class);
            intent.putExtra("id", "" + detailsInfo.data.contract_relation_id);
            intent.putExtra("data1", detailsInfo.data);
            startActivityForResult(intent, 16);
        }
    }

    /**
     * Loads the signing parties for the non-contract path and fills typeList1. A party with an
     * investor keeps its real id; one without gets id -1 and carries customer_id in alias. The
     * select listener uses that split to choose the next request.
     */
    private void startContract1() {
        showProgressDialog();
        trackRequest.startContractp(FqqsEntity.class, new OkHttpCallback<FqqsEntity>() {
            @Override
            public void onResponse(HttpResponse<FqqsEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    FqqsEntity result = response.result;
                    // An empty or missing list opens no selector, so the user sees only the
                    // progress dialog close.
                    if (result.contract_sign_infos != null && result.contract_sign_infos.size() > 0) {
                        typeList1.clear();
                        for (FqqsEntity.Data data : result.contract_sign_infos) {
                            BaseObject baseObject = new BaseObject();
                            if (data.has_investor) {
                                baseObject.id = data.id;
                            } else {
                                baseObject.id = -1;
                                baseObject.alias = data.customer_id;
                            }
                            baseObject.name = data.name;
                            typeList1.add(baseObject);
                        }
                        // Anchored to op2 so the shared select listener in registerEvents()
                        // handles the pick.
                        showSelectorDialog("签约主体", typeList1, op2);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error);
                AlertToast(msg);
            }
        });
    }

    /**
     * Same as startContract1() but uses the startContractp1 request, called when contract_type is
     * "合同"; the id -1/alias encoding is identical.
     */
    private void startContract2() {
        showProgressDialog();
        trackRequest.startContractp1(FqqsEntity.class, new OkHttpCallback<FqqsEntity>() {
            @Override
            public void onResponse(HttpResponse<FqqsEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    FqqsEntity result = response.result;
                    if (result.contract_sign_infos != null && result.contract_sign_infos.size() > 0) {
                        typeList1.clear();
                        for (FqqsEntity.Data data : result.contract_sign_infos) {
                            BaseObject baseObject = new BaseObject();
                            if (data.has_investor) {
                                baseObject.id = data.id;
                            } else {
                                baseObject.id = -1;
                                baseObject.alias = data.customer_id;
                            }
                            baseObject.name = data.name;
                            typeList1.add(baseObject);
                        }
                        showSelectorDialog("签约主体", typeList1, op2);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error);
                AlertToast(msg);
            }
        });

    }

    /**
     * Used when the details flag is true. It asks the server, by contract_id, whether an investor
     * exists. With one, it continues to the authorizer list by sign_info_id; without one, it goes
     * straight to the signing page by customer_id. The "合同" type picks the "1"-suffixed variant at
     * each step.
     */
    private void startContract() {
        contractRequest.startContractp2(detailsInfo.data.contract_id,StartEntity.class, new OkHttpCallback<StartEntity>() {
            @Override
            public void onResponse(HttpResponse<StartEntity> response) throws IOException {
                //1.获取是否存在签约主体
                LogUtil.i("wangbo","ss="+new Gson().toJson(response.result));
                // The server message is shown before the status check.
                AlertToast(response.result.message);
                if ( response.response.code() == 200) {
                    if (response.result.has_investor) {
                        if ("合同".equals(detailsInfo.data.contract_type)) {
                            second21(response.result.sign_info_id);
                        } else {
                            second2(response.result.sign_info_id);
                        }

                    } else {
                        if ("合同".equals(detailsInfo.data.contract_type)) {
                            third1(response.result.customer_id);
                        } else {
                            third(response.result.customer_id);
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
     * Fills typeList2 with authorizers: id -2, name from agent_name, and customer_id in alias.
     * Picking one calls third() or third1() through the select listener.
     */
    private void second2(int sign_info_id) {
        contractRequest.second2p(sign_info_id,ContractSecond.class, new OkHttpCallback<ContractSecond>() {
            @Override
            public void onResponse(HttpResponse<ContractSecond> response) throws IOException {
                // The condition needs status 200 and a non-empty data list; otherwise nothing is
                // shown.
                if (response.response.code() == 200 && response.result.data != null && response.result.data.size() > 0) {
                    typeList2.clear();
                    for (ContractSecond.Data data : response.result.data) {
                        BaseObject baseObject = new BaseObject();
                        baseObject.id = -2;
                        baseObject.name = data.agent_name;
                        baseObject.alias = data.customer_id;
                        typeList2.add(baseObject);
                        // The selector is refreshed with the growing list on each loop pass, so
                        // after the loop it holds all entries.
                        showSelectorDialog("选择授权人", typeList2, op2);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Contract ("合同") variant of second2() using the second2p1 request; it builds the same id -2
     * entries.
     */
    private void second21(int sign_info_id) {
        contractRequest.second2p1(sign_info_id,ContractSecond.class, new OkHttpCallback<ContractSecond>() {
            @Override
            public void onResponse(HttpResponse<ContractSecond> response) throws IOException {
                if (response.response.code() == 200 && response.result.data != null && response.result.data.size() > 0) {
                    typeList2.clear();
                    for (ContractSecond.Data data : response.result.data) {
                        BaseObject baseObject = new BaseObject();
                        baseObject.id = -2;
                        baseObject.name = data.agent_name;
                        baseObject.alias = data.customer_id;
                        typeList2.add(baseObject);
                        showSelectorDialog("选择授权人", typeList2, op2);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Non-contract signing step: sends contract_id, the chosen customer_id and userid. A non-empty
     * URL in result.data opens ElandActivity, and its return (0x42) refreshes the page.
     */
    private void third(String customer_id) {
        contractRelationRequest.startContract(detailsInfo.data.contract_id, customer_id, "" + userid, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200 && !TextUtils.isEmpty(response.result.data)) {
                    String url1 = response.result.data;
                    Intent intent =new Intent(IntentPayDetailActivity1.this,ElandActivity.class);
                    intent.putExtra("url",url1);
                    startActivityForResult(intent, 0x42);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Contract variant of third(), calling startContractht with the same arguments and the same
     * ElandActivity/0x42 handoff.
     */
    private void third1(String customer_id) {
        contractRelationRequest.startContractht(detailsInfo.data.contract_id, customer_id, "" + userid, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200 && !TextUtils.isEmpty(response.result.data)) {
                    String url1 = response.result.data;
                    Intent intent =new Intent(IntentPayDetailActivity1.this,ElandActivity.class);
                    intent.putExtra("url",url1);
                    startActivityForResult(intent, 0x42);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Download step: asks for a file URL by contract_relation_id and userid. A non-empty URL is
     * saved in showurl before being passed to showPpdf() with 100, the code that
     * onRequestPermissionsResult() checks.
     */
    private void xznrp() {
        contractRequest.xznrp2(detailsInfo.data.contract_relation_id, "" + userid, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200 && !TextUtils.isEmpty(response.result.data)) {
                    showurl = response.result.data;
                    showPpdf(showurl, 100);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Reacts only to request code 100 with a granted first result. On Android 11 (R) and later it
     * also needs all-files access: without it, requestPermission() is called; with it, or on older
     * versions, savePdf1() saves showurl.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length != 0) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            requestPermission();
                        } else {
                            savePdf1(showurl);
                        }
                    } else {
                        savePdf1(showurl);
                    }
                }
            }
        }
    }
    /**
     * Preview by contract_id: a non-empty URL in the response is opened with ACTION_VIEW, and no
     * refresh follows.
     */
    private void yldzwt() {
        contractRelationRequest.yldzwt(detailsInfo.data.contract_id, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200 && !TextUtils.isEmpty(response.result.data)) {
                    String url1 = response.result.data;
                    Uri uri = Uri.parse(url1);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Sends the void reason typed in the dialog together with contract_relation_id. The server
     * message is shown for any HTTP 200, but the page reloads only when the body code is 1000.
     */
    private void zf(String commit) {
        showProgressDialog();
        contractRelationRequest.zf(detailsInfo.data.contract_relation_id, commit, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        refresh();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The connectivity message is shown as it is; any other exception text is replaced
                // by the generic network_error string. The same pattern is used in the other
                // failure callbacks.
                String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error);
                AlertToast(msg);
            }
        });
    }

    /**
     * Sends the receipt to the client by contract_relation_id. Body code 1000 shows a success
     * dialog and 1001 a failure dialog, and both then refresh. Other codes show nothing.
     */
    private void fasong() {
        showProgressDialog();
        contractRelationRequest.fasong(detailsInfo.data.contract_relation_id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {

                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("电子票据已成功发送至客户");
                        builder.setTitle("发送成功");
                        builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        refresh();
                    } else if (response.result.code == 1001) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("电子票据未成功发送至客户");
                        builder.setTitle("发送失败");
                        builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        refresh();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error);
                AlertToast(msg);
            }
        });
    }


    /**
     * The fragments are created here, once; refresh() later calls these same instances rather than
     * new ones.
     */
    private void initViewpager() {
        pagerAdapter = new SimplePagerAdapter(this, getPageFragments());
        vpIntent.setAdapter(pagerAdapter);
    }

    /**
     * Builds the two pages in tab order, details then log, each with its own bundle holding the
     * record id. The instances are kept in fields so refresh() can reach them.
     */
    private List<Fragment> getPageFragments() {
        List<Fragment> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        payFragment = new PayFragment();
        payFragment.setArguments(bundle);
        list.add(payFragment);

        payLogFragment = new PayLogFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("id", id);
        payLogFragment.setArguments(bundle1);

        list.add(payLogFragment);
        return list;
    }


    /**
     * Wires pull-to-refresh, the selector result, the two main buttons, the "more" button, the
     * client-name link and the copy icon. mSelectorDialog must already exist, so this relies on
     * init() running first.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();

        //下拉刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the spinner is stopped and refresh() runs. The reload itself is
                // async and does not hold the spinner.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh.setRefreshing(false);
                        refresh();
                    }
                }, 500);

            }
        });
        // Decodes the first selected entry. For example, a party entry with id -1 and alias "C1"
        // on a non-contract record calls second1("C1"). An authorizer (id -2) calls third() or
        // third1(), and any other id is a real sign-info id passed to second2() or second21().
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selectedList, View anchor, int choiceMode) {
                // Only op2-anchored selections are acted on; each selector in this class uses op2
                // as the anchor.
                if (anchor.getId() == R.id.op2) {
                    LogUtil.i("wangbo","idd="+selectedList.get(0).id);
                    if (selectedList.get(0).id == -1) {
                        if("合同".equals(detailsInfo.data.contract_type)){
                            third1(selectedList.get(0).alias);
                        }else{
                            second1(selectedList.get(0).alias);
                        }
                    } else if(selectedList.get(0).id == -2){
                        if ("合同".equals(detailsInfo.data.contract_type)) {
                            third1(selectedList.get(0).alias);
                        } else {
                            third(selectedList.get(0).alias);
                        }
                    }else{
                        if ("合同".equals(detailsInfo.data.contract_type)) {
                            second21(selectedList.get(0).id);
                        }else{
                            second2(selectedList.get(0).id);
                        }
                    }

                }
            }
        });
        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text is the action key, so whatever fillData() wrote there
                // decides the action.
                caozuo(op1.getText().toString().trim());
            }
        });
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caozuo(op2.getText().toString().trim());
            }
        });
        txt_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate1();
            }
        });
        clientName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsInfo != null && detailsInfo.data != null) {
                    // Opens the client screen with the client id from the loaded details; it does
                    // nothing before the first load.
                    startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id", detailsInfo.data.client.id));
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text shown in clientNum; fillData() hides the copy icon when the
                // client uuid is empty.
                copy(clientNum.getText().toString().trim());
            }
        });
    }

    /**
     * Same request and arguments as third(), but the URL opens in an external viewer with
     * ACTION_VIEW and no result is awaited. It is reached when a party without an investor is
     * picked on a non-contract record.
     */
    private void second1(String customer_id) {
        contractRelationRequest.startContract(detailsInfo.data.contract_id, customer_id, "" + userid, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200 && !TextUtils.isEmpty(response.result.data)) {
                    String url1 = response.result.data;
                    Uri uri = Uri.parse(url1);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void dissmissOperWindow() {
        if (null != popWindowOper && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            // Clearing the field makes the next moreOperate1() call build a new popup instead of
            // reusing this one.
            popWindowOper = null;
        }
    }

    /**
     * Shows, in a bottom popup grid, every button except the last two, which fillData() already
     * placed on op1 and op2. For example, buttons [A, B, C, D, E] put D and E on the buttons and
     * A, B, C in the grid.
     */
    private void moreOperate1() {
        dissmissOperWindow();

        View root = View.inflate(this, R.layout.dialog_bargain_op, null);
        GridView gridview = (GridView) root.findViewById(R.id.gridview);
        ImageView cancle = (ImageView) root.findViewById(R.id.cancle);
        final View blank = root.findViewById(R.id.blank);
        List<BaseObject> list = new ArrayList<>();
        // With two or fewer buttons this count is 0 or negative, the loop adds nothing and the
        // grid is empty; txt_operate is only visible when there are more than two.
        int count = detailsInfo.data.buttons.size() - 2;

        for (int i = 0; i < count; i++) {
            list.add(new BaseObject(0, detailsInfo.data.buttons.get(i), ""));
        }


        root.measure(0, 0);

        // Each grid item calls caozuo() with its label and then closes this popup.
        gridview.setAdapter(typeAdapter = new TypeAdapter(this, list));
        cancle.setOnClickListener(new View.OnClickListener() {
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


        // The window is focusable and fills the width, with height sized to its content; the close
        // icon and the blank area both dismiss it.
        popWindowOper = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());

        //设置好参数之后再show
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**
     * Loads the record and redraws the header and buttons. detailsInfo is replaced only on HTTP
     * 200; on other statuses it keeps its previous value and a toast is shown.
     */
    private void getIntentPayDetails(int id) {
        trackRequest.getIntentPayDetails(id, IntentPayInfo.class, new OkHttpCallback<IntentPayInfo>() {
            @Override
            public void onResponse(HttpResponse<IntentPayInfo> response) {
                if (response.response.code() == 200) {
                    // fillData() reads the response argument directly, so detailsInfo is assigned
                    // afterwards with the same object.
                    fillData(response.result);
                    detailsInfo = response.result;
                } else {
                    AlertToast("获取意向金详情失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error);
                AlertToast(msg);
            }
        });

    }


    /**
     * Deletes by the numeric record id. Body code 1000 sets result 1 and finishes, so the list
     * screen can reload.
     */
    private void deleteIntentPay(int id) {
        showProgressDialog();
        trackRequest.deleteIntentPay(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {

                    // isDone is set on any HTTP 200, before the body code is checked.
                    isDone = true;
                    if (response.result.code == 1000 ) {
                        AlertToast("删除成功");
                        setResult(1);
                        finish();
                    }
                } else {
                    AlertToast("删除失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("删除失败");
                String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error);
                AlertToast(msg);
            }

        });
    }

    /**
     * A null response or null data leaves the screen unchanged. Otherwise it stores the deposit,
     * shows the client name and uuid, and spreads the button labels: one label goes to op2 alone,
     * two fill op1 then op2, and more than two put the last two on op1/op2 and show txt_operate
     * for the rest.
     */
    private void fillData(IntentPayInfo result) {
        if (result != null && result.data != null) {
            deposit = result.data.deposit;
            clientName.setText(result.data.client.name);
            // With an empty uuid the number is cleared and the copy icon hidden, so no empty value
            // can be copied.
            if (!TextUtils.isEmpty(result.data.client.uuid)) {
                clientNum.setText(result.data.client.uuid);
                copy.setVisibility(View.VISIBLE);
            } else {
                clientNum.setText("");
                copy.setVisibility(View.GONE);
            }
            // A null buttons list changes nothing, so the button bar keeps its previous state; an
            // empty list hides the bar.
            if (result.data.buttons != null) {
                if (result.data.buttons.size() == 0) {
                    layoutOprate.setVisibility(View.GONE);
                } else {
                    layoutOprate.setVisibility(View.VISIBLE);
                    if (result.data.buttons.size() == 1) {
                        op2.setText(result.data.buttons.get(0));
                        op2.setVisibility(View.VISIBLE);
                        op1.setVisibility(View.GONE);
                        txt_operate.setVisibility(View.GONE);
                    }
                    if (result.data.buttons.size() == 2) {
                        op1.setText(result.data.buttons.get(0));
                        op1.setVisibility(View.VISIBLE);
                        op2.setText(result.data.buttons.get(1));
                        op2.setVisibility(View.VISIBLE);
                        txt_operate.setVisibility(View.GONE);
                    }
                    // The last two labels go on the buttons; for instance five labels put label 3
                    // on op1 and label 4 on op2.
                    if (result.data.buttons.size() > 2) {
                        op1.setText(result.data.buttons.get(result.data.buttons.size() - 2));
                        op1.setVisibility(View.VISIBLE);
                        op2.setText(result.data.buttons.get(result.data.buttons.size() - 1));
                        op2.setVisibility(View.VISIBLE);
                        txt_operate.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * The modify screen refreshes only when it returns 10; the other listed codes (4, 6, 102, 100,
     * 0x42, 16) refresh whatever the result. Code 1000 saves the PDF at showurl instead of
     * refreshing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 10 from the modify screen also marks isDone, so leaving with Back reports
        // result 1.
        if (requestCode == REQUEST_CODE_MODIFY) {
            if (resultCode == 10) {
                isDone = true;
                refresh();
            }
        } else if (requestCode == 4) {
            refresh();
        } else if (requestCode == 6) {
            refresh();
        } else if (requestCode == 102) {
            refresh();
        } else if (requestCode == 100) {
            refresh();
        } else if (requestCode == 0x42) {
            refresh();
        } else if (requestCode == 16) {
            refresh();
        } else if (requestCode == 1000) {
            savePdf1(showurl);
        }
    }

    /**
     * Reloads the details and then refreshes both pages; the header reload is async, while the
     * fragment refresh calls happen right away.
     */
    public void refresh() {
        getIntentPayDetails(id);

        if (payFragment != null) {
            payFragment.refresh();
        }
        if (payLogFragment != null && payLogFragment.isAdded()) {   // the log tab is made only once it is shown
            payLogFragment.refresh();
        }
    }

    /**
     * Only the back view is handled; other views that reach this listener do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * The id parameter is the record id as a string and shadows the field; the confirm button
     * dismisses and calls arrivalIntentMoney().
     */
    private void showDialog3(final String id) {

        showDialog("到账审核", "确定处理到账操作吗？", "到账", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                arrivalIntentMoney(id);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);
    }

    /**
     * Marks the money as arrived. A null response or inner response is ignored; on HTTP 200 the
     * server message is shown and code 1000 refreshes. Other statuses show "操作失败".
     */
    private void arrivalIntentMoney(String id) {
        showProgressDialog();
        intentMoneyRequest.arrivalIntentMoney(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response == null || response.response == null) return;
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        AlertToast(response.result.message);
                        if (response.result.code == 1000) {
                            refresh();
                        }
                    }
                } else {
                    AlertToast("操作失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Unlike the other network failures here, this one falls back to "操作失败" instead of
                // the network_error string.
                String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "操作失败";
                AlertToast(msg);
            }

        });
    }

    /**
     * Confirmation for "通过"; only the confirm button calls passIntentMoney().
     */
    private void showDialog1() {
        showDialog("温馨提示", "确定通过吗？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                passIntentMoney();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);
    }

    /**
     * Approves the record by id; it has the same null guards, message toast and refresh on code
     * 1000 as arrivalIntentMoney().
     */
    private void passIntentMoney() {
        showProgressDialog();
        intentMoneyRequest.passIntentMoney(id + "", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response == null || response.response == null) return;
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        AlertToast(response.result.message);
                        if (response.result.code == 1000) {
                            refresh();
                        }
                    }
                } else {
                    AlertToast("操作失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "操作失败";
                AlertToast(msg);
            }

        });
    }

    /**
     * 点击生成合同/票据例菜单弹框
     */
    private void showTrackWindow() {
        // The window and its two fixed choices are built once; later calls only show the cached
        // window again.
        if (mTrackPopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popwindow_track, null, false);
            mTrackPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
            TextView title = (TextView) view.findViewById(R.id.title);
            ListView trackListView = (ListView) view.findViewById(R.id.trackList);
            LinearLayout linem = (LinearLayout) view.findViewById(R.id.linem);
            // The inner panel is set to wrap its content, so the list sits at the bottom inside
            // the full-screen window.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linem.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linem.setLayoutParams(layoutParams);
            List<TrackType> list = new ArrayList<>();
            title.setText("选择合同类型");


            TrackType trackType1 = new TrackType();
            trackType1.name = "生成电子合同";
            TrackType trackType = new TrackType();
            trackType.name = "生成电子票据";
            list.add(trackType1);
            list.add(trackType);

            trackListView.setAdapter(new TrackTypeListAdapter(mContext, list));
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });
            view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });
            trackListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // "生成电子合同" opens the create screen with index "2" and any other row with index
                    // "1". Both pass the record id as a string and use request code 102, which
                    // refreshes on return.
                    if ("生成电子合同".equals(list.get(position).name)) {
                        Intent intent = new Intent(mContext, IntentScdzwtActivity.class);
                        intent.putExtra("data", detailsInfo.data);
                        intent.putExtra("index", "2");
                        // The outer id is qualified because the callback's own id parameter (the
                        // row id) would otherwise shadow it.
                        intent.putExtra("id", "" + IntentPayDetailActivity1.this.id);
                        startActivityForResult(intent, 102);
                    } else {
                        Intent intent = new Intent(mContext, IntentScdzwtActivity.class);
                        intent.putExtra("data", detailsInfo.data);
                        intent.putExtra("index", "1");
                        intent.putExtra("id", "" + IntentPayDetailActivity1.this.id);
                        startActivityForResult(intent, 102);
                    }
                    hideTrackWindow();
                }
            });
            mTrackPopupWindow.setAnimationStyle(R.style.AnimationPop);
            mTrackPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // Shown at the bottom of the decor view each time, whether the window was just built or
        // reused.
        mTrackPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Only dismisses; the cached window is kept for the next showTrackWindow().
     */
    private void hideTrackWindow() {
        if (mTrackPopupWindow != null && mTrackPopupWindow.isShowing()) {
            mTrackPopupWindow.dismiss();
        }
    }

    /**
     * Reports result 1 when a delete or a successful modify happened during this visit, so the
     * caller can reload.
     */
    @Override
    public void onBackPressed() {
        if (isDone) {
            setResult(1);//通知列表刷新数据
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Grid adapter for the extra operations: each item shows its label, an icon chosen by label,
     * and runs caozuo() on tap.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {

        /**
         * -1 means nothing has been selected; updateUI() stores a position and redraws the grid.
         */
        private int mUpdatePos = -1;
        ViewHolder viewHolder;


        public TypeAdapter(Context context, List<BaseObject> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            // getSelect() returns null while nothing is selected, otherwise the item at the stored
            // position.
            if (mUpdatePos == -1) return null;
            else return mDatas.get(mUpdatePos);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Views are recycled through the ViewHolder stored as the view tag; the holder fields
            // are filled by xUtils view injection.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final BaseObject doc = mDatas.get(position);
            viewHolder.type.setText(doc.name);

            // The icon is chosen by exact label. A label not listed here gets no setImageResource
            // call in this pass.
            if ("编辑".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.bianji);
            } else if ("通过".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.queren);
            } else if ("驳回".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.bohui);
            } else if ("删除".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.shanchu2);
            } else if ("发起确认".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.fqqr);
            } else if ("反审".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.tibao);
            } else if ("签署电子票据".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opscdzpj);
            } else if ("编辑电子票据".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opbianji);
            } else if ("编辑电子合同".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opbianji);
            } else if ("预览电子票据".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            } else if ("预览电子合同".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            } else if ("下载电子合同".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opxiazai);
            } else if ("下载电子票据".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opxiazai);
            } else if ("查看电子票据".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            } else if ("到账".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opintent);
            } else if ("退款".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opzrss);
            } else if ("查看签署".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            } else if ("签署记录".equals(doc.name)) {
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            }
            // The listener is set on each bind, so a recycled view always calls caozuo() with its
            // current item's label.
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caozuo(doc.name);
                    dissmissOperWindow();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
        }
    }

    /**
     * ViewPager adapter
     */
    class SimplePagerAdapter extends FragmentStateAdapter {
        /**
         * Pages are served from this prebuilt list instead of being created per position, so
         * createFragment() returns the exact instances the activity keeps in fields.
         */
        private List<Fragment> data;

        public SimplePagerAdapter(FragmentActivity fragmentActivity, List<Fragment> data) {
            super(fragmentActivity);
            this.data = data;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 is PayFragment and 1 is PayLogFragment, matching labels in init().
            return data.get(position);
        }

        @Override
        public int getItemCount() {
            // Always 2 here, since getPageFragments() adds exactly two fragments.
            return data.size();
        }
    }


}
