/*
 * Shows one bill record fetched by the "id" intent extra, and offers the operations the server
 * allows on it. getPjDetail loads the record into pjglDetail, initData fills the text views with
 * each value or a placeholder, and getLog then fills the log tab. Each operation label, whether on
 * op1, op2 or in the "more" popup, goes through caozuo, which either calls a request helper or
 * starts a child screen; onActivityResult reloads the record when those screens return. The
 * signing flow passes through mSelectorDialog, whose listener routes on marker ids stored in the
 * list entries, and the download flow keeps its URL in showurl until storage permission is
 * settled.
 */
package com.melmerio.agent.activity.pjgl;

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
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.TcActivity3;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSecond;
import com.melmerio.agent.entity.FqqsEntity;
import com.melmerio.agent.entity.PjglDetail;
import com.melmerio.agent.entity.PjglLog;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.entity.StartEntity;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.ContractRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Fields annotated with ViewInject are bound to views of the layout set in onCreate through xUtils
 * view injection; the other fields hold request helpers and state that is loaded or rebuilt at run
 * time.
 */
public class PjglDetailActivity extends BaseActivity {

    /**
     * Each text view from here down to bz shows one field of the loaded record and is written only
     * in initData.
     */
    @ViewInject(R.id.sfxm)
    private TextView sfxm;

    @ViewInject(R.id.wydz)
    private TextView wydz;
    @ViewInject(R.id.skb)
    private TextView skb;
    @ViewInject(R.id.htbh)
    private TextView htbh;
    @ViewInject(R.id.qszt)
    private TextView qszt;
    @ViewInject(R.id.zrsszt)
    private TextView zrsszt;

    @ViewInject(R.id.zrssje)
    private TextView zrssje;
    @ViewInject(R.id.pjbh)
    private TextView pjbh;
    @ViewInject(R.id.pjzt)
    private TextView pjzt;
    @ViewInject(R.id.kpry)
    private TextView kpry;
    @ViewInject(R.id.kpbm)
    private TextView kpbm;
    @ViewInject(R.id.dycs)
    private TextView dycs;
    @ViewInject(R.id.skry)
    private TextView skry;
    @ViewInject(R.id.skfs)
    private TextView skfs;
    @ViewInject(R.id.skrq)
    private TextView skrq;
    @ViewInject(R.id.fkjexx)
    private TextView fkjexx;
    @ViewInject(R.id.fkjedx)
    private TextView fkjedx;
    @ViewInject(R.id.fkrxm)
    private TextView fkrxm;
    @ViewInject(R.id.fkrdh)
    private TextView fkrdh;
    @ViewInject(R.id.fkrdz)
    private TextView fkrdz;

    @ViewInject(R.id.bz)
    private TextView bz;

    /**
     * The two visible operation buttons; their current text, trimmed, is the label that caozuo
     * dispatches on.
     */
    @ViewInject(R.id.op1)
    private TextView op1;
    @ViewInject(R.id.op2)
    private TextView op2;

    /**
     * Container of the operation buttons, hidden when the server returns an empty button list.
     */
    @ViewInject(R.id.lineb)
    private LinearLayout  lineb;
    /**
     * Latest record from a successful detail response; it stays null until then, and caozuo and
     * the signing and download helpers read from it.
     */
    private PjglDetail.Data pjglDetail;
    /**
     * Record key taken from the launching intent; the detail, log, send, void and electronic-bill
     * edit requests all use it.
     */
    private String id;
    private TypeAdapter           typeAdapter;
    private PopupWindow           popWindowOper;

    private PopupWindow           popWindowOper1;
    /**
     * Option lists for the selector dialog, cleared and rebuilt on each request; typeList2 entries
     * carry id -2 and typeList1 entries carry either -1 or a real id, which onSelect reads to pick
     * the next step.
     */
    private List<BaseObject>        typeList2 = new ArrayList<>();
    private List<BaseObject>        typeList1 = new ArrayList<>();
    private CommissionRequest commissionRequest;
    private TrackRequest trackRequest;
    /**
     * One dialog serves both selector lists; the listener set in registerEvents decides what a
     * choice does.
     */
    private ValuePairSelectorDialog mSelectorDialog;
    private ContractRequest contractRequest;

    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.scollview)
    private ScrollView scollview;
    @ViewInject(R.id.listview)
    private ListView listview;
    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.view1)
    private View view1;
    @ViewInject(R.id.view2)
    private View view2;

    @ViewInject(R.id.linelog)
    private LinearLayout linelog;
    private LogAdapter logAdapter;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.txt_operate1)
    private TextView txt_operate1;
    @ViewInject(R.id.copy1)
    private ImageView copy1;
    @ViewInject(R.id.copy2)
    private ImageView copy2;
    @ViewInject(R.id.line1)
    private LinearLayout line1;
    @ViewInject(R.id.line2)
    private LinearLayout line2;
    @ViewInject(R.id.log)
    private TextView log;
    @ViewInject(R.id.pjxq)
    private TextView pjxq;

    /**
     * User id read from preferences, with 0 when unset; it is sent as a string to the sign-start
     * and download requests.
     */
    private int userid;
    /**
     * Request code that onRequestPermissionsResult checks before it saves the downloaded file.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjgl_detail);
    }

    /**
     * The request helpers must exist before getPjDetail runs, because its callback chain uses
     * commissionRequest; the screen opens on the details tab with its underline and highlighted
     * title.
     */
    @Override
    public void init() {
        super.init();
        setTitleText("票据详情");
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        trackRequest = new TrackRequest(mContext);
        contractRequest = new ContractRequest(mContext);
        commissionRequest = new CommissionRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // getStringExtra returns null when the extra is absent, and that null is what the requests
        // would then receive.
        id = getIntent().getStringExtra("id");

        linelog.setVisibility(View.GONE);
        scollview.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.INVISIBLE);
        pjxq.setTextColor(getResources().getColor(R.color.dhzjcolor));
        // Ties the pull-to-refresh gesture to the scroll view so that pulling from its top
        // triggers onRefresh.
        swipeRefreshLayout.setRefreshView(scollview);
        getPjDetail();

    }


    /**
     * Child screens started with codes 100, 101 and 102 report a change with result code 1, which
     * reloads the record; code 66 reloads whatever the result code; code 1000 retries the save
     * with the URL kept in showurl. For example, returning from the edit screen (code 100) with
     * result 1 calls getPjDetail, while result 0 leaves the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100){
            if(resultCode==1){
                getPjDetail();
            }
        }

        if(requestCode==102){
            if(resultCode==1){
                getPjDetail();
            }
        }else if(requestCode == 66) {
            getPjDetail();
        }
        if (requestCode == 101) {
            if (resultCode == 1) {
                getPjDetail();
            }
        }else if (requestCode == 1000) {
            savePdf1(showurl);
        } else if (requestCode == 66) {
            getPjDetail();
        }
    }


    /**
     * The refresh spinner is stopped in both outcomes. Only an HTTP 200 replaces pjglDetail and
     * refreshes the views, so after any other status the old values stay on screen. The log is
     * fetched only after the detail has loaded.
     */
    private void getPjDetail(){
        commissionRequest.getPjDetail(id, PjglDetail.class, new OkHttpCallback<PjglDetail>() {
            @Override
            public void onResponse(HttpResponse<PjglDetail> response) throws IOException {
                // Called first so the pull-to-refresh indicator ends even if a later step throws.
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    pjglDetail=response.result.data;

                    initData();
                    getLog();
                }

            }
            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();

            }
        });
    }


    /**
     * Fills the log tab: a non-empty list gets a fresh adapter and hides the empty image, while a
     * null or empty result shows the image instead. A failed request leaves the tab as it was.
     */
    private void getLog(){

        commissionRequest.getPjLog(id, PjglLog.class, new OkHttpCallback<PjglLog>() {
            @Override
            public void onResponse(HttpResponse<PjglLog> response) throws IOException {
                // The null and size checks come before any use, so a body without note_logs falls
                // to the empty state.
                if (response.result!=null&&response.result.note_logs != null && response.result.note_logs.size()>0) {

                    logAdapter = new LogAdapter(mContext, response.result.note_logs);
                    listview.setAdapter(logAdapter);
                    empty.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }


            }
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so every field below shows the
     * placeholder text when the server leaves it out. Nothing happens when pjglDetail is null.
     */
    private void initData() {
        if (pjglDetail != null){

            if (!TextUtils.isEmpty(pjglDetail.expense_type)) {
                sfxm.setText(pjglDetail.expense_type);
            } else {
                sfxm.setText("暂无");
            }


            if (!TextUtils.isEmpty(pjglDetail.owner_address)) {
                wydz.setText(pjglDetail.owner_address);
            } else {
                wydz.setText("暂无");
            }

            // Only the value "source" maps to the first label; any other non-empty payer_type
            // shows the second one.
            if (!TextUtils.isEmpty(pjglDetail.payer_type)) {
                if ("source".equals(pjglDetail.payer_type)) {
                    skb.setText("房源");
                } else {
                    skb.setText("客源");
                }
            } else {
                skb.setText("暂无");
            }

            // The copy icon appears only when there is a real number to copy, so the placeholder
            // text can never be copied.
            if (!TextUtils.isEmpty(pjglDetail.agreement_no)) {
                htbh.setText(pjglDetail.agreement_no);
                copy1.setVisibility(View.VISIBLE);
            } else {
                htbh.setText("暂无");
                copy1.setVisibility(View.GONE);

            }

            if (!TextUtils.isEmpty(pjglDetail.sign_status_zh)) {
                qszt.setText(pjglDetail.sign_status_zh);
            } else {
                qszt.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.transfer_status)) {
                zrsszt.setText(pjglDetail.transfer_status);
            } else {
                zrsszt.setText("暂无");
            }


            // The currency unit is appended only to a real amount, never to the placeholder.
            if (!TextUtils.isEmpty(pjglDetail.flow_amount)) {
                zrssje.setText(pjglDetail.flow_amount + "元");
            } else {
                zrssje.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.uuid)) {
                pjbh.setText(pjglDetail.uuid);
                copy2.setVisibility(View.VISIBLE);
            } else {
                pjbh.setText("暂无");
                copy2.setVisibility(View.GONE);

            }

            if (!TextUtils.isEmpty(pjglDetail.status)) {
                pjzt.setText(pjglDetail.status);
            } else {
                pjzt.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.agent_name)) {
                kpry.setText(pjglDetail.agent_name);
            } else {
                kpry.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.org_name)) {
                kpbm.setText(pjglDetail.org_name);
            } else {
                kpbm.setText("暂无");
            }


            if (!TextUtils.isEmpty(pjglDetail.print_times)) {
                dycs.setText(pjglDetail.print_times);
            } else {
                dycs.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.operator)) {
                skry.setText(pjglDetail.operator);
            } else {
                skry.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.received_type)) {
                skfs.setText(pjglDetail.received_type);
            } else {
                skfs.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.received_at)) {
                skrq.setText(pjglDetail.received_at);
            } else {
                skrq.setText("暂无");
            }


            if (!TextUtils.isEmpty(pjglDetail.payer_amount)) {
                fkjexx.setText(pjglDetail.payer_amount);
            } else {
                fkjexx.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.payer_capital_amount)) {
                fkjedx.setText(pjglDetail.payer_capital_amount);
            } else {
                fkjedx.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.real_payer)) {
                fkrxm.setText(pjglDetail.real_payer);
            } else {
                fkrxm.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.payer_hidden_phone)) {
                fkrdh.setText(pjglDetail.payer_hidden_phone);
            } else {
                fkrdh.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.payer_address)) {
                fkrdz.setText(pjglDetail.payer_address);
            } else {
                fkrdz.setText("暂无");
            }

            if (!TextUtils.isEmpty(pjglDetail.description)) {
                bz.setText(pjglDetail.description);
            } else {
                bz.setText("暂无");

            }


            // A null list leaves the button bar as it was. An empty list hides it. One label goes
            // on op1 only, two labels fill op1 and op2, and more than two put the last two on the
            // buttons and show the "more" entry for the rest. Example: [a, b, c, d, e] gives op1 =
            // d, op2 = e, and the popup lists a, b, c.
            if (pjglDetail.buttons != null) {
                if (pjglDetail.buttons.size() == 0) {
                    lineb.setVisibility(View.GONE);
                } else {
                    lineb.setVisibility(View.VISIBLE);
                    if (pjglDetail.buttons.size() == 1) {
                        op1.setText(pjglDetail.buttons.get(0));
                        op1.setVisibility(View.VISIBLE);
                        op2.setVisibility(View.GONE);
                        txt_operate1.setVisibility(View.GONE);

                    }

                    if (pjglDetail.buttons.size() == 2) {
                        op1.setText(pjglDetail.buttons.get(0));
                        op1.setVisibility(View.VISIBLE);
                        op2.setText(pjglDetail.buttons.get(1));
                        op2.setVisibility(View.VISIBLE);
                        txt_operate1.setVisibility(View.GONE);

                    }
                    if (pjglDetail.buttons.size() > 2) {
                        op1.setText(pjglDetail.buttons.get(pjglDetail.buttons.size() - 2));
                        op1.setVisibility(View.VISIBLE);
                        op2.setText(pjglDetail.buttons.get(pjglDetail.buttons.size() - 1));
                        op2.setVisibility(View.VISIBLE);
                        txt_operate1.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

    }

    /**
     * Wires the refresh gesture, the address dialog, the operation buttons, the selector result,
     * the copy icons, the tab switch and the "more" popup.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPjDetail();
            }
        });

        // The address line can be cut short on screen, so tapping it shows the whole displayed
        // text in a dialog.
        wydz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(wydz.getText().toString());
                builder.setTitle("物业地址");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        });


        // Runs after every layout pass: if the last visible line of the address is ellipsized, an
        // arrow icon is added on the right to show that there is more text to tap for.
        wydz.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = wydz.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    // The line count is checked first because getEllipsisCount needs a valid line
                    // index, and a layout with no lines would give -1.
                    if (lines > 0)
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            wydz.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                    R.mipmap.go6, 0);

                        }
                }
            }
        });

        // Both buttons act by their label text, so the same button can stand for different
        // operations after each reload.
        op1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                caozuo(op1.getText().toString().trim());
            }
        });

        op2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                caozuo(op2.getText().toString().trim());
            }
        });


        // Both option lists are shown with op2 as their host, so only that host is handled. The
        // first selected entry decides the step: id -1 means no authorized person and goes to
        // second1 with the customer id in alias; id -2 is a chosen authorized person and goes to
        // third with alias and id1; any other id is a sign-info id and goes to second2 to list its
        // authorized persons.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {

            @Override
            public void onSelect(List<BaseObject> datas, View locationHost, int result) {
                if (locationHost.getId() == R.id.op2) {
                    if(datas.get(0).id==-1){
                        second1(datas.get(0).alias);
                    }

                    else if(datas.get(0).id==-2){
                        third(datas.get(0).alias,datas.get(0).id1);
                    }else {
                        second2(datas.get(0).id);
                    }
                }
            }
        });
        // Each copy icon passes the text currently shown next to it to copy.
        copy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(htbh.getText().toString().trim());
            }
        });
        copy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(pjbh.getText().toString().trim());
            }
        });

        // The details tab and the log tab toggle opposite to each other: the title colours, the
        // underline views view1 and view2, and the visibility of the refresh layout versus the log
        // container.
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pjxq.setTextColor(getResources().getColor(R.color.dhzjcolor));
                log.setTextColor(getResources().getColor(R.color.textc3));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                linelog.setVisibility(View.GONE);
            }
        });

        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log.setTextColor(getResources().getColor(R.color.dhzjcolor));
                pjxq.setTextColor(getResources().getColor(R.color.textc3));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                linelog.setVisibility(View.VISIBLE);
            }
        });

        txt_operate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate1();

            }
        });

    }


    /**
     * Dispatches purely on the label text, which must match the server's button strings exactly; a
     * label that matches no branch does nothing. Branches that start child screens pass the loaded
     * record under "data" and choose the request code that onActivityResult uses to reload.
     */
    private void caozuo(String cz) {
        // Both labels lead to the same confirmation, then fasong.
        if ("已发短信".equals(cz) || "发送短信".equals(cz)) {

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

        } else if ("作废电子票据".equals(cz)) {
            // The dialog needs a reason: an empty one shows a toast and returns before dismiss, so
            // the dialog stays open for another try.
            showEdittextCustomDialog("作废电子票据", "作废原因", "请输入作废原因", "作废提交后，将向开票的客户发送作废通知短信，请谨慎操作。通知短信格式如下：您于**年**月**日**时**分与**公司签署的电子票据[编号2021****3]已作废，将以此短信作为作废凭证，请您了解并知晓。", this, new DialogCallBack() {
                @Override
                public void callBack(String info, Dialog dialog) {
                    if (TextUtils.isEmpty(info))
                    {
                        AlertToast("请填写作废原因");
                        return;
                    }
                    dialog.dismiss();

                    zf(info);

                }
            });
        } else if ("转入实收".equals(cz)) {

            // Returning with result code 1 under request code 101 reloads the record.
            Intent intent = new Intent(mContext, PjglZrssActivity.class);
            intent.putExtra("data", pjglDetail);
            startActivityForResult(intent, 101);

        } else if ("生成电子票据".equals(cz)) {
            // Unlike the edit path further down, this launch adds "index" = "1", which tells the
            // same screen it was opened for creation; it returns under code 102.
            Intent intent = new Intent(mContext, PjglScdzpjActivity.class);
            intent.putExtra("data", pjglDetail);
            intent.putExtra("index","1");
            intent.putExtra("id",id);
            startActivityForResult(intent,102);

        } else if ("修改票据".equals(cz)) {
            Intent intent = new Intent(mContext, PjglAddActivity.class);
            intent.putExtra("data", pjglDetail);
            startActivityForResult(intent, 100);

        } else if ("查看签署".equals(cz)) {
            // Opens the record's signing link in whatever app handles ACTION_VIEW for that URI.
            if (pjglDetail != null) {
                Uri uri = Uri.parse(pjglDetail.fadada_link);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        } else if ("发起签署".equals(cz)) {
            // Signing needs has_seal. With flag false the user first picks a signing party through
            // startContract1; with flag true the contract is started directly through
            // startContract.
            if (pjglDetail.has_seal) {
                if (!pjglDetail.flag) {
                    startContract1();
                } else {
                    startContract();
                }
            } else {
                AlertToast("请联系管理员为您所在部门配置签章");
            }

        } else if ("编辑电子票据".equals(cz)) {
            // New-style records are edited through a server call that returns a fill-in URL; older
            // ones reopen the creation screen without the "index" extra, under request code 100.
            if(pjglDetail.is_new){
                updateDzpj();
            }else {
                Intent intent = new Intent(mContext, PjglScdzpjActivity.class);
                intent.putExtra("data", pjglDetail);
                intent.putExtra("id",id);
                startActivityForResult(intent, 100);
            }

        }else if ("预览电子票据".equals(cz)) {
           yldzpj();

        }
    else if ("下载电子票据".equals(cz)) {
            xznrp();
        }
        }

    /**
     * On HTTP 200 with body code 0, it sets result 1 for whoever started this screen and opens
     * TcActivity3 with the returned fill URL under code 66, so returning reloads the record. If
     * data is null the screen opens without a URL. Any other body code shows the server message.
     */
    private void updateDzpj(){
        showProgressDialog();
        commissionRequest.modDzpjEqb(id, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if(response.result.code==0){
                        setResult(1);
                        Intent intent = new Intent(mContext, TcActivity3.class);
                        if(response.result.data!=null){
                            intent.putExtra("url", response.result.data.docTemplateFillUrl);
                        }
                        startActivityForResult(intent, 66);
                    }else {
                        AlertToast(response.result.message);
                    }
                } else {
                    AlertToast("请求错误");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }
    /**
     * 取消GridView list的显示
     */
    private void dissmissOperWindow1() {
        // The field is cleared after dismiss so that the next moreOperate1 builds a fresh popup.
        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }

    /**
     * 更多操作
     */
    private void moreOperate1() {

        // Closes any popup still open before a new one replaces popWindowOper1.
        dissmissOperWindow1();

        View views = View.inflate(this, R.layout.dialog_bargain_op, null);
        GridView gridview = (GridView) views.findViewById(R.id.gridview);
        ImageView cancle = (ImageView) views.findViewById(R.id.cancle);
        View blank = views.findViewById(R.id.blank);
        List<BaseObject> data=new ArrayList<>();
        // Reached only through txt_operate1, which initData shows only when there are more than
        // two labels. The loop leaves out the last two, already on op1 and op2; for example four
        // labels put indexes 0 and 1 in the grid.
        int size=pjglDetail.buttons.size();

        for (int i = 0; i < size - 2; i++) {
            data.add(new BaseObject(0,pjglDetail.buttons.get(i),""));

        }

        // A measure spec of 0 means UNSPECIFIED with size 0, so the view is measured at its
        // natural size.
        views.measure(0, 0);


        // Each grid item runs caozuo with its label and then closes this popup.
        typeAdapter = new TypeAdapter(this,data);
        gridview.setAdapter(typeAdapter);


        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        // The cancel icon and the blank area both close the popup through dissmissOperWindow1,
        // which also clears the field.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        // Full width, content height, anchored to the bottom of the window's decor view and
        // centred horizontally.
        popWindowOper1 = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        popWindowOper1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    /**
     * After HTTP 200, body code 1000 shows a success dialog and 1001 a failure dialog, and both
     * reload the record so the button labels update; other body codes show nothing. Network
     * failure only hides the progress dialog.
     */
    private void fasong() {
        showProgressDialog();
        commissionRequest.fasong(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if(response.result.code==1000){
                        final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("电子票据已成功发送至客户");
                        builder.setTitle("发送成功");
                        builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        getPjDetail();
                    }else if(response.result.code==1001){
                        final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("电子票据未成功发送至客户");
                        builder.setTitle("发送失败");
                        builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        getPjDetail();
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
     * With HTTP 200 the server message is always shown, but the record reloads only when the body
     * code is 1000. Network failure shows the generic error string.
     */
    private void zf(String info) {

        showProgressDialog();
        commissionRequest.zf(id, info, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {

                    AlertToast(response.result.message);
                    if(response.result.code==1000){
                        getPjDetail();
                    }
                }

            }
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * The server message is shown before the status check. When has_investor is set, the returned
     * sign_info_id is used to list authorized persons. Otherwise new-style records stop with a
     * hint, and older ones start signing at once with the customer id and an empty sign-info id.
     */
    private void startContract(){
        contractRequest.startContractp(pjglDetail.contract_id, StartEntity.class, new OkHttpCallback<StartEntity>() {
            @Override
            public void onResponse(HttpResponse<StartEntity> response) throws IOException {

                AlertToast(response.result.message);
                if (response.response.code() == 200) {
                    if(response.result.has_investor){
                        second2( response.result.sign_info_id);
                    }else {
                        if(pjglDetail.is_new){
                            AlertToastCenter("请联系系统管理员配置签章授权人");
                        }else {
                            third(response.result.customer_id,"");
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
     * Starts signing without a sign-info id and opens the returned URL with startActivity, so
     * coming back does not reload the record.
     */
    private void second1(String customer_id){
        commissionRequest.startContract(pjglDetail.contract_id, customer_id, userid+"", "", StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {
                    if(!TextUtils.isEmpty(response.result.data)){
                        Uri uri = Uri.parse(response.result.data);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Same request as second1 but with a sign-info id, and the URL opens under code 66, so coming
     * back reloads the record.
     */
    private void third(String customer_id,String sign_info_id){
        commissionRequest.startContract(pjglDetail.contract_id, customer_id, userid+"", sign_info_id, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {
                    if(!TextUtils.isEmpty(response.result.data)){
                        Uri uri = Uri.parse(response.result.data);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivityForResult(intent, 66);
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }


    /**
     * Each authorized person becomes an entry with id -2, the customer id in alias and its own id
     * in id1, so that picking it in the selector leads to third. An empty or missing list shows no
     * dialog.
     */
    private void second2(int id1){

        contractRequest.second2p(id1, ContractSecond.class, new OkHttpCallback<ContractSecond>() {
            @Override
            public void onResponse(HttpResponse<ContractSecond> response) throws IOException {
                if (response.response.code() == 200) {
                    if(response.result.data!=null&&response.result.data.size()>0){
                        typeList2.clear();
                        for (ContractSecond.Data data : response.result.data) {
                            BaseObject entity=new BaseObject();
                            entity.id=-2;
                            entity.name=data.agent_name;
                            entity.alias=data.customer_id;
                            entity.id1=data.id;
                            typeList2.add(entity);
                        }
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
     * Lists the signing parties. A party with has_investor keeps its real id, so picking it goes
     * to second2; one without gets -1 and its customer id in alias, so picking it goes to second1.
     * A null or empty list shows no dialog.
     */
    private void startContract1(){
        showProgressDialog();
        trackRequest.startContractp( FqqsEntity.class, new OkHttpCallback<FqqsEntity>() {
            @Override
            public void onResponse(HttpResponse<FqqsEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    FqqsEntity entity = response.result;
                    if(entity.contract_sign_infos!=null&&entity.contract_sign_infos.size()>0){
                        typeList1.clear();
                        for (FqqsEntity.Data data : entity.contract_sign_infos) {
                            BaseObject entity1=new BaseObject();
                            if(data.has_investor){
                                entity1.id=data.id;
                            }else {
                                entity1.id=-1;
                                entity1.alias=data.customer_id;
                            }
                            entity1.name=data.name;
                            typeList1.add(entity1);
                        }

                        showSelectorDialog("签约主体", typeList1, op2);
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
     * The host view passed here is what onSelect compares against, so both lists use op2. The call
     * does nothing if the dialog was never created.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View view) {
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, view);
    }



    /**
     * Asks for a preview link for the record's contract and opens it in an external viewer; an
     * empty link or a non-200 status does nothing.
     */
    private void yldzpj(){
        commissionRequest.yldzpj(pjglDetail.contract_id, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {

                    if(!TextUtils.isEmpty(response.result.data)){
                        Uri uri = Uri.parse(response.result.data);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Draws the operation log as a timeline: each row has a connector above (line1) and below
     * (line). The first row hides the upper one and the last hides the lower one, so a single
     * entry shows neither.
     */
    public class LogAdapter extends BaseListAdapter<PjglLog.Log> {

        public LogAdapter(Context context, List<PjglLog.Log> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int itemPosition) {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogAdapter.ViewHolder view;
            if (convertView == null) {
                // Inflated without a parent, and the holder is stored in the tag so that recycled
                // rows skip the findViewById lookups.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tuitui_log, null);
                view = new LogAdapter.ViewHolder(convertView);
                convertView.setTag(view);
            } else {
                view = (LogAdapter.ViewHolder) convertView.getTag();
            }
            PjglLog.Log entity = mDatas.get(position);
            if(position==0){
                view.line1.setVisibility(View.INVISIBLE);
            }else {
                view.line1.setVisibility(View.VISIBLE);
            }
            if(position==mDatas.size()-1){
                view.line.setVisibility(View.INVISIBLE);
            }else {
                view.line.setVisibility(View.VISIBLE);
            }
            // The time is set as received, with no placeholder, unlike the other two fields.
            view.time.setText(entity.created_at);
            if(!TextUtils.isEmpty(entity.description)){
                view.content.setText(entity.description);
            }else {
                view.content.setText("暂无");
            }
            // A missing agent object and an empty name both fall back to the placeholder.
            if(entity.agent!=null){
                if(!TextUtils.isEmpty(entity.agent.name)){
                    view.cz_agent.setText(entity.agent.name);
                }else {
                    view.cz_agent.setText("暂无");
                }
            }else {
                view.cz_agent.setText("暂无");
            }
            return convertView;
        }

        public class ViewHolder {
            public View   rootView;
            public TextView time,cz_agent,content;
            public View line,line1;
            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.line1 = (View) rootView.findViewById(R.id.line1);
                this.time = (TextView) rootView.findViewById(R.id.time);
                this.content = (TextView) rootView.findViewById(R.id.content);
                this.cz_agent = (TextView)rootView.findViewById(R.id.cz_agent);
                this.line = (View) rootView.findViewById(R.id.line);
            }
        }
    }
    private void dissmissOperWindow() {
        // Same dismiss-and-clear pattern as dissmissOperWindow1, applied to popWindowOper.
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }


    /**
     * Download URL from the latest xznrp response, kept so that the permission callback and
     * request code 1000 can save it after their asynchronous step.
     */
    private String showurl;
    /**
     * Uses the loaded record's own id rather than the intent's id, together with the user id; a
     * non-empty URL is stored and passed to showPpdf with code 100.
     */
    private void xznrp(){
        contractRequest.xznrp(pjglDetail.id, userid+"", StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {

                    if(!TextUtils.isEmpty(response.result.data)){
                        showurl=response.result.data;
                        showPpdf(showurl,100);
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Acts only when this request code comes back with its first permission granted; a denial, or
     * an empty result array from a cancelled request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("liming","requestcode="+requestCode);

        // On API 30 and above, file saving also needs all-files access. Without it, the user is
        // sent to request it, and saving waits for the result.
        if(requestCode==BAIDU_READ_PHONE_STATE&&grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                if (!Environment.isExternalStorageManager()) {
                    requestPermission();
                }else {
                    savePdf1(showurl);
                }
            }else {
                savePdf1(showurl);
            }

        }


    }

    /**
     * Fills the grid in the "more" popup with one icon and label per operation. updateUI records a
     * position, and getSelect returns that entry, or null while no position has been set.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {
        private int mUpdatePos = -1; // 该属性标识一个需要更新的位置
        /**
         * Reassigned on every getView call, so it only ever holds the holder of the row most
         * recently bound; each row's own holder lives in its view tag.
         */
        ViewHolder viewHolder;

        public TypeAdapter(Context context, List<BaseObject> data) {
            super(context, data);
        }

        @Override
        public void updateUI(int itemPosition) {
            mUpdatePos = itemPosition;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null);
                viewHolder = new ViewHolder();
                // Fills the holder's ViewInject fields from the row view just inflated.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);

            // The icon is chosen by the label text; a label not listed here keeps whatever image
            // the layout or a reused row already shows.
            if("下载电子票据".equals(baseObject.name)){
                viewHolder.img.setImageResource(R.mipmap.opxiazai);
            }else  if("编辑电子票据".equals(baseObject.name)){
                viewHolder.img.setImageResource(R.mipmap.opbianji);
            }else  if("修改票据".equals(baseObject.name)){
                viewHolder.img.setImageResource(R.mipmap.bianji);
            }else  if("转入实收".equals(baseObject.name)){
                viewHolder.img.setImageResource(R.mipmap.opzrss);
            }else  if("查看签署".equals(baseObject.name)){
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            }else  if("作废电子票据".equals(baseObject.name)){
                viewHolder.img.setImageResource(R.mipmap.opzuofei);
            }else  if("发起签署".equals(baseObject.name)){
                viewHolder.img.setImageResource(R.mipmap.opfqqs);
            }else  if("生成电子票据".equals(baseObject.name)){
                viewHolder.img.setImageResource(R.mipmap.opscdzpj);
            }else  if("发送短信".equals(baseObject.name)||"已发短信".equals(baseObject.name)){
                viewHolder.img.setImageResource(R.mipmap.opduanxin);
            }else  if("预览电子票据".equals(baseObject.name)){
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            }

            // The listener is set on every bind, so a reused row acts on the label now shown in it
            // rather than on the one it showed before.
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caozuo(baseObject.name);
                    dissmissOperWindow1();
                }
            });

            return convertView;
        }

        /**
         * Its fields are filled by the injection call in getView, not by constructor lookups.
         */
        class ViewHolder {
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
        }
    }

}
