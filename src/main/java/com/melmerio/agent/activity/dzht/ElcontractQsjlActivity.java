/*
 * Shows the signing records of one contract and lets the user add, edit, delete or revoke them and
 * start verification or signing for each. The contract id comes from the "id" intent extra and the
 * contract detail from "data"; init stores them with the user id and the two request helpers
 * before registerEvents wires the buttons and queues the first refresh. Every load goes through
 * getqsjl, which rebuilds the list adapter from the server response. Each row's buttons call back
 * into the activity, either straight to a ContractRequest or TrackRequest call or through one of
 * two popup dialogs that collect channel and identity choices first. A successful call reloads the
 * records through getqsjl, and some also share a WeChat mini program message through qrz. The
 * detail's data.is_new value decides which row layout, buttons and signing path apply.
 */
package com.melmerio.agent.activity.dzht;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityQsjlListBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ElContractDetail;
import com.melmerio.agent.entity.QsjlEntity;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.ContractRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ElcontractQsjlActivity extends BaseActivity {
    /**
     * Looked up by id in init rather than through the binding; title is null-checked there, but
     * back is used without a check in registerEvents.
     */
    public TextView title;
    public ImageView back;

    /**
     * View binding for this screen; its refreshLayout, llempty, newlist and add views are used
     * throughout, so it must be inflated before init or registerEvents touch them.
     */
    private ActivityQsjlListBinding binding;
    /**
     * Read from the "data" extra and then only read. The add button and every getView call use
     * data.is_new without a null check, so callers are expected to pass this extra.
     */
    private ElContractDetail elContractDetail;
    /**
     * Holds the signing dialog built by showQs; reset to null after dismissal so each showQs
     * builds a fresh window.
     */
    private PopupWindow popWindow2 = null;
    /**
     * Holds the verification dialog built by showRz, with the same dismiss-and-null rule as
     * popWindow2.
     */
    private PopupWindow popWindow1 = null;
    private ContractRequest contractRequest;
    private TrackRequest trackRequest;
    /**
     * Contract id from the "id" extra, sent to getQsjl, to the fqrzContract calls and to
     * ElContractAddQsActivity.
     */
    private String id;
    public UserInfo userInfo;
    /**
     * Stored user id, default 0 when none is saved; every request sends it as a string through
     * userid + "".
     */
    private int userid;
    /**
     * Replaced with a new adapter on each successful load that returns records, never updated in
     * place.
     */
    private ListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created and set as the content view before anything reads its views.
        binding = ActivityQsjlListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();

        title = (TextView) this.findViewById(R.id.title);
        back = (ImageView) this.findViewById(R.id.back);
        if (title != null) {
            title.setText("签署记录");
        }

        // userInfo may be null here; qrz checks for that and falls back to a title without a name.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);

        contractRequest = new ContractRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        // Both extras are read once; getqsjl, the dialogs and the adapter all reuse these fields
        // rather than reading the intent again.
        id = getIntent().getStringExtra("id");
        elContractDetail = (ElContractDetail) getIntent().getSerializableExtra("data");

    }

    /**
     * Loads the records for contract id and redraws the list. Nothing is shown or changed unless
     * the HTTP status is 200; an empty or null record list shows the empty view instead. For
     * example, a response holding three records builds a three-row adapter, while zero records
     * hides newlist and shows llempty. Failures only stop the refresh spinner, with no message.
     */
    private void getqsjl() {
        trackRequest.getQsjl(id, QsjlEntity.class, new OkHttpCallback<QsjlEntity>() {
            @Override
            public void onResponse(HttpResponse<QsjlEntity> response) throws IOException {
                // Runs before any branch so the pull-to-refresh indicator stops for every
                // response, including non-200 ones.
                binding.refreshLayout.refreshFinish();
                // Any other status leaves the previous list or empty view on screen unchanged.
                if (response.response.code() == 200) {
                    if (response.result.contract_sign_records == null || response.result.contract_sign_records.size() <= 0) {//暂无数据
                        binding.llempty.setVisibility(View.VISIBLE);
                        binding.newlist.setVisibility(View.GONE);
                        // The refresh layout is pointed at whichever view is now visible, the
                        // empty placeholder here and the list in the other branch.
                        binding.refreshLayout.setRefreshView(binding.llempty);
                    } else {//有数据
                        binding.llempty.setVisibility(View.GONE);
                        binding.newlist.setVisibility(View.VISIBLE);
                        // A fresh adapter over the response list; its rows read mDatas at click
                        // time, so they always act on the list from the latest load.
                        listAdapter = new ListAdapter(mContext, response.result.contract_sign_records);
                        binding.newlist.setAdapter(listAdapter);
                        binding.refreshLayout.setRefreshView(binding.newlist);

                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Same handling as the success path for the spinner; the old list stays on screen.
                hideProgressDialog();
                binding.refreshLayout.refreshFinish();
            }
        });
    }


    /**
     * Request 16 comes from the add button and 1 from a row's edit button. Only result code 1
     * triggers a reload, so any other result, such as leaving the add screen without saving, keeps
     * the current list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 16) {
            if (resultCode == 1) {
                binding.refreshLayout.refresh();
            }
        } else {
            if (requestCode == 1) {
                if (resultCode == 1) {
                    binding.refreshLayout.refresh();
                }
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        // The keyboard is hidden before finishing so it does not linger over the previous screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInputMethod();
                finish();
            }
        });

        // Each pull on the layout reloads the records through getqsjl.
        binding.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getqsjl();
            }
        });
        // Opens the add screen with no "data" extra, which is what separates adding from the row
        // edit path that passes the record.
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ElContractAddQsActivity.class);
                intent.putExtra("id", id);
                // Needs elContractDetail from init; the add screen receives the same is_new value
                // the rows use.
                intent.putExtra("is_new", elContractDetail.data.is_new);
                startActivityForResult(intent, 16);
            }
        });

        // The runnable is queued on the UI thread and runs once the layout is attached, so the
        // first load starts after the screen is in place.
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.refresh();
            }
        });

    }

    /**
     * Starts signing for one record on the is_new "1" path, with no dialog; cid is the record id,
     * sent with the user id. A status of 200 shows the server message, and result code 1000 then
     * reloads the list.
     */
    private void fqqsEqb(String cid) {
        showProgressDialog();
        contractRequest.fqqsContractEqb(cid, userid + "", StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToastCenter(response.result.message);
                    if (response.result.code == 1000) {
                        getqsjl();
                    } else {
                        AlertToastCenter(response.result.message);
                    }

                }


            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToastCenter("网络请求失败");
            }
        });
    }


    /**
     * Starts signing for one record on the older path, with w as the channel chosen in showQs ("0"
     * or "1"). On result code 1000 it asks the user to forward the link, shares the returned
     * mnp_share_url and app_id through qrz whatever the channel, and reloads the list.
     */
    private void fqqsS(String cid, String w) {
        showProgressDialog();
        contractRequest.fqqsContract(cid, userid + "", w, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        AlertToast("请转发给业主或客户进行签署");
                        qrz(response.result.mnp_share_url, response.result.app_id);
                        getqsjl();
                    } else {
                        AlertToast(response.result.message);
                    }

                }


            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络请求失败");
            }
        });
    }

    /**
     * Dismisses and clears only a window that is showing; showQs overwrites the field anyway, so a
     * window that exists but is hidden is simply replaced.
     */
    private void dissmissPopWindow2() {
        if (popWindow2 != null && popWindow2.isShowing()) {
            popWindow2.dismiss();
            popWindow2 = null;
        }
    }

    /**
     * Builds the signing dialog from the same layout as showRz, titled "发起签署". Any earlier dialog
     * is closed first so only one is open at a time. Only the two channel boxes are used here.
     */
    private void showQs(String cid) {
        dissmissPopWindow2();
        View view = View.inflate(this, R.layout.dialog_dzht_new_confirm, null);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        LinearLayout lineduanxin = (LinearLayout) view.findViewById(R.id.lineduanxin);
        TextView txt = (TextView) view.findViewById(R.id.txt);
        txt.setText("发起签署");
        CheckBox duanxin = (CheckBox) view.findViewById(R.id.duanxin);
        CheckBox xiaochengxu = (CheckBox) view.findViewById(R.id.xiaochengxu);
        TextView qx = (TextView) view.findViewById(R.id.qx);
        TextView qd = (TextView) view.findViewById(R.id.qd);
        // This block holds identity and document choices that only the verification dialog needs,
        // so it stays hidden for signing.
        lineduanxin.setVisibility(View.GONE);
        // Taps on the blank areas around the card close the dialog, as do close and cancel below.
        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow2();
            }
        });
        view.findViewById(R.id.view_blank1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow2();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow2();
            }
        });
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow2();
            }
        });

        // The two channel boxes exclude each other: checking one unchecks the other. Unchecking
        // does nothing, so both may end up unchecked, which confirm rejects.
        duanxin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    xiaochengxu.setChecked(false);

                }
            }
        });
        xiaochengxu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    duanxin.setChecked(false);

                }
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // duanxin maps to "0" and xiaochengxu to "1". With neither checked, i stays empty,
                // a toast asks for a channel and the dialog stays open. For example, xiaochengxu
                // checked calls fqqsS(cid, "1") and then closes the dialog.
                String i = "";
                if (duanxin.isChecked()) {
                    i = "0";
                }
                if (xiaochengxu.isChecked()) {
                    i = "1";
                }
                if (TextUtils.isEmpty(i)) {
                    AlertToastCenter("请选择认证渠道");
                } else {
                    fqqsS(cid, i);
                    dissmissPopWindow2();
                }

            }
        });


        // Full-screen window with a transparent background (color 0). Focusable so it receives
        // touches and the back key, and clipping disabled so it may extend past the screen edges.
        // It is centered on the decor view.
        popWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow2.setBackgroundDrawable(new ColorDrawable(0));
        popWindow2.setFocusable(true);
        popWindow2.setAnimationStyle(R.style.AnimationPop_trans_top);
        popWindow2.setClippingEnabled(false);

        popWindow2.showAtLocation(ElcontractQsjlActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }


    /**
     * Same dismiss-and-clear rule as dissmissPopWindow2, for the verification dialog.
     */
    private void dissmissPopWindow1() {
        if (popWindow1 != null && popWindow1.isShowing()) {
            popWindow1.dismiss();
            popWindow1 = null;
        }
    }

    /**
     * Builds the verification dialog for one record; cid is the record id passed by the row's fqrz
     * button. Choices are gathered from several exclusive checkbox groups and turned into codes
     * when confirm is tapped, which then calls fazrS0, fazrS or fazrS1.
     */
    private void showRz(String cid) {
        dissmissPopWindow1();
        View view = View.inflate(this, R.layout.dialog_dzht_new_confirm, null);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        LinearLayout lineduanxin = (LinearLayout) view.findViewById(R.id.lineduanxin);
        CheckBox duanxin = (CheckBox) view.findViewById(R.id.duanxin);
        CheckBox xiaochengxu = (CheckBox) view.findViewById(R.id.xiaochengxu);
        CheckBox rlsb = (CheckBox) view.findViewById(R.id.rlsb);
        CheckBox frlsb = (CheckBox) view.findViewById(R.id.frlsb);
        CheckBox sfz = (CheckBox) view.findViewById(R.id.sfz);
        CheckBox gattxz = (CheckBox) view.findViewById(R.id.gattxz);
        CheckBox twtxz = (CheckBox) view.findViewById(R.id.twtxz);
        CheckBox hz = (CheckBox) view.findViewById(R.id.hz);
        TextView qx = (TextView) view.findViewById(R.id.qx);
        TextView qd = (TextView) view.findViewById(R.id.qd);
        LinearLayout linepersonal = (LinearLayout) view.findViewById(R.id.linepersonal);
        LinearLayout linecompany = (LinearLayout) view.findViewById(R.id.linecompany);
        CheckBox dgzz = (CheckBox) view.findViewById(R.id.dgzz);
        CheckBox dg = (CheckBox) view.findViewById(R.id.dg);
        CheckBox zz = (CheckBox) view.findViewById(R.id.zz);
        CheckBox persnal = (CheckBox) view.findViewById(R.id.persnal);
        CheckBox company = (CheckBox) view.findViewById(R.id.company);

        // Decides which face-check boxes appear. not_open_face shows only rlsb. Otherwise
        // sign_type 0 shows both, 1 only rlsb and 2 only frlsb. Any other sign_type, or a null
        // detail, keeps the layout's own visibility.
        if (elContractDetail != null) {
            if (elContractDetail.data.not_open_face) {
                frlsb.setVisibility(View.GONE);
                rlsb.setVisibility(View.VISIBLE);
            } else {
                if (elContractDetail.data.sign_type == 0) {
                    rlsb.setVisibility(View.VISIBLE);
                    frlsb.setVisibility(View.VISIBLE);
                } else if (elContractDetail.data.sign_type == 1) {
                    rlsb.setVisibility(View.VISIBLE);
                    frlsb.setVisibility(View.GONE);
                } else if (elContractDetail.data.sign_type == 2) {
                    rlsb.setVisibility(View.GONE);
                    frlsb.setVisibility(View.VISIBLE);
                }
            }

        }
        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });
        view.findViewById(R.id.view_blank1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });

        // Checking the first channel reveals the identity block and unchecks the second channel;
        // checking the second hides the block again, since that path needs no identity details.
        duanxin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    xiaochengxu.setChecked(false);
                    lineduanxin.setVisibility(View.VISIBLE);
                }
            }
        });
        xiaochengxu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    duanxin.setChecked(false);
                    lineduanxin.setVisibility(View.GONE);
                }
            }
        });
        // Personal and company exclude each other and switch between the personal and company
        // document panels.
        persnal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    company.setChecked(false);
                    linepersonal.setVisibility(View.VISIBLE);
                    linecompany.setVisibility(View.GONE);
                }
            }
        });
        persnal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    company.setChecked(false);
                    linepersonal.setVisibility(View.VISIBLE);
                    linecompany.setVisibility(View.GONE);
                }
            }
        });
        company.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    persnal.setChecked(false);
                    linepersonal.setVisibility(View.GONE);
                    linecompany.setVisibility(View.VISIBLE);
                }
            }
        });

        // The three company document boxes form a group where checking any one unchecks the other
        // two.
        dgzz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    dg.setChecked(false);
                    zz.setChecked(false);
                }
            }
        });
        dg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    dgzz.setChecked(false);
                    zz.setChecked(false);
                }
            }
        });
        zz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    dgzz.setChecked(false);
                    dg.setChecked(false);
                }
            }
        });

        // The two face-check boxes exclude each other; the confirm handler reads rlsb as "0" and
        // frlsb as "1".
        rlsb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    frlsb.setChecked(false);
                }
            }
        });
        frlsb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rlsb.setChecked(false);
                }
            }
        });

        // The four personal document boxes form a group where checking any one unchecks the other
        // three.
        sfz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    gattxz.setChecked(false);
                    twtxz.setChecked(false);
                    hz.setChecked(false);
                }
            }
        });
        gattxz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sfz.setChecked(false);
                    twtxz.setChecked(false);
                    hz.setChecked(false);
                }
            }
        });
        twtxz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sfz.setChecked(false);
                    gattxz.setChecked(false);
                    hz.setChecked(false);
                }
            }
        });
        hz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sfz.setChecked(false);
                    gattxz.setChecked(false);
                    twtxz.setChecked(false);
                }
            }
        });

        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same channel mapping as in showQs: duanxin gives "0" and xiaochengxu gives "1",
                // and an empty choice keeps the dialog open with a toast.
                String i = "";
                if (duanxin.isChecked()) {
                    i = "0";
                }
                if (xiaochengxu.isChecked()) {
                    i = "1";
                }
                if (TextUtils.isEmpty(i)) {
                    AlertToastCenter("请选择认证渠道");
                } else {
                    // Channel "1" skips every identity question and goes straight to fazrS0 with
                    // the record id.
                    if ("1".equals(i)) {
                        fazrS0(i, cid);
                    } else {
                        //选择身份类型
                        String i1 = "";
                        // persnal gives "1" and company gives "2"; neither checked shows a toast
                        // and sends nothing.
                        if (persnal.isChecked()) {
                            i1 = "1";
                        }
                        if (company.isChecked()) {
                            i1 = "2";
                        }
                        if (TextUtils.isEmpty(i1)) {
                            AlertToastCenter("请选择身份类型");
                        } else {
                            if ("1".equals(i1)) {
                                // Personal path: i2 is the face-check code (rlsb "0", frlsb "1")
                                // and i3 the document code (sfz "0", gattxz "B", twtxz "C", hz
                                // "1"). For example, duanxin, persnal, frlsb and hz together call
                                // fazrS("0", "1", cid, "1", "1").
                                String i2 = "";  //实名
                                if (rlsb.isChecked()) {
                                    i2 = "0";
                                }
                                if (frlsb.isChecked()) {
                                    i2 = "1";
                                }
                                //证件类型
                                String i3 = "";//证件
                                if (sfz.isChecked()) {
                                    i3 = "0";
                                }
                                if (gattxz.isChecked()) {
                                    i3 = "B";
                                }
                                if (twtxz.isChecked()) {
                                    i3 = "C";
                                }
                                if (hz.isChecked()) {
                                    i3 = "1";
                                }
                                if (TextUtils.isEmpty(i2)) {
                                    AlertToast("请选择认证类型");
                                } else {
                                    if (TextUtils.isEmpty(i3)) {
                                        AlertToast("请选择证件类型");
                                    } else {
                                        fazrS(i, i1, cid, i2, i3);
                                    }

                                }
                            } else {
                                //对公
                                String i3 = "";//证件
                                // Company path: the document code is dgzz "0", dg "1" or zz "2"; a
                                // missing choice shows a toast and nothing is sent.
                                if (dgzz.isChecked()) {
                                    i3 = "0";
                                }
                                if (dg.isChecked()) {
                                    i3 = "1";
                                }
                                if (zz.isChecked()) {
                                    i3 = "2";
                                }
                                if (TextUtils.isEmpty(i3)) {
                                    AlertToast("请选择证件类型");
                                } else {
                                    fazrS1(i, i1, cid, i3);
                                }

                            }
                        }
                    }

                    // Reached whenever a channel was chosen, whether a request was sent or only a
                    // toast was shown.
                    dissmissPopWindow1();
                }

            }
        });


        // Same window setup as the signing dialog: full screen, transparent, focusable, unclipped
        // and centered.
        popWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow1.setBackgroundDrawable(new ColorDrawable(0));
        popWindow1.setFocusable(true);
        popWindow1.setAnimationStyle(R.style.AnimationPop_trans_top);
        popWindow1.setClippingEnabled(false);

        popWindow1.showAtLocation(ElcontractQsjlActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Starts verification through the mini program channel. w is the channel "1", and userno
     * receives the record id from showRz; both are sent with contract id and the user id. On
     * result code 1000 the user is asked to forward the link, which is shared through qrz, and the
     * list reloads; other codes show the server message.
     */
    private void fazrS0(String w, String userno) {
        showProgressDialog();
        contractRequest.fqrzContract0(w, id, userno, userid + "", StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast("请转发给业主或客户进行认证");
                        qrz(response.result.mnp_share_url, response.result.app_id);
                        getqsjl();
                    } else {
                        AlertToast(response.result.message);
                    }

                }


            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络请求失败");
            }
        });
    }

    /**
     * Sends a WeChat mini program share to a chat. s is used both as the fallback webpage URL and
     * as the mini program path, and appid names the mini program. miniprogramType 0 is the release
     * build. The title carries the stored user's name when one is set, for example a name N gives
     * "N邀请您进行电子签约". The cover image is decoded from a bundled resource. The result of sendReq is
     * not checked.
     */
    private void qrz(String s, String appid) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = s; // 兼容低版本的网页链接
        miniProgram.miniprogramType = 0;// 正式版
        miniProgram.userName = appid;     // 小程序原始id
        miniProgram.path = s;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        if (userInfo != null) {
            msg.title = userInfo.getName() + "邀请您进行电子签约";// 小程序消息title
        } else {
            msg.title = "邀请您进行电子签约";// 小程序消息title
        }

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.hkbshare);//小程序消息封面图片
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Starts company verification with channel w, identity r1 ("2"), record id cid and document
     * code r3 from showRz, along with contract id and the user id. The server message is shown for
     * every response, and the list reloads only when the status is 200 and the result code is
     * 1000.
     */
    private void fazrS1(String w, String r1, String cid, String r3) {
        showProgressDialog();
        contractRequest.fqrzContract11(w, r1, id, cid, userid + "", r3, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                hideProgressDialog();
                AlertToast(response.result.message);
                if (response.response.code() == 200 && response.result.code == 1000) {
                    getqsjl();
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络请求失败");
            }
        });

    }


    /**
     * Starts personal verification, like fazrS1 but also sending the face-check code r2 and the
     * personal document code r3.
     */
    private void fazrS(String w, String r1, String cid, String r2, String r3) {
        showProgressDialog();
        contractRequest.fqrzContract(w, r1, id, cid, userid + "", r2, r3, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                hideProgressDialog();
                AlertToast(response.result.message);
                if (response.response.code() == 200 && response.result.code == 1000) {//成功
                    getqsjl();
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络请求失败");
            }
        });
    }

    /**
     * Inner, non-static adapter, so its rows read elContractDetail and id and call the activity's
     * request and dialog methods directly.
     */
    class ListAdapter extends BaseListAdapter<QsjlEntity.Record> {


        public ListAdapter(Context paramContext, List<QsjlEntity.Record> paramList) {
            super(paramContext, paramList);
        }

        /**
         * Stores the position in the base adapter's mPosition and redraws every row.
         */
        @Override
        public void updateUI(int paramInt) {
            this.mPosition = paramInt;
            notifyDataSetChanged();
        }

        /**
         * Binds one record to a row, reusing recycled views through ViewHolder. A reused view
         * keeps whatever text and visibility its last record set, so each branch below must set
         * every view it depends on. Click listeners are set again on each bind so they point at
         * the current position.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_qsjl_list_dzht, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // row and mDatas.get(position) are the same record; both forms are used below.
            QsjlEntity.Record row = mDatas.get(position);

            // Starts from an empty string so a null or empty name shows as blank text.
            String name = "";
            if (!TextUtils.isEmpty(mDatas.get(position).name)) {
                name = name + mDatas.get(position).name;
            }
            // On the is_new "1" path, a person_type of "1" shows the person's name and any other
            // type shows company_name; the older path always shows the name.
            if ("1".equals(elContractDetail.data.is_new)) {
                if ("1".equals(row.person_type)) {
                    viewHolder.xmdh.setText(name);
                } else {
                    viewHolder.xmdh.setText(row.company_name);
                }

            } else {
                viewHolder.xmdh.setText(name);
            }
            // is_new "1" shows the document block and the sign status in qszt and hides the
            // verification status row. A person_type of "1" hides the operator name line and uses
            // signer labels, while other types show the operator's name with operator labels. The
            // older path shows the verification row, puts the sign status in qsztfdd and always
            // uses signer labels.
            if ("1".equals(elContractDetail.data.is_new)) {
                viewHolder.linerzzt.setVisibility(View.GONE);
                viewHolder.linezj.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(row.card_type)) {
                    viewHolder.zjlx.setText(row.card_type);
                } else {
                    viewHolder.zjlx.setText("暂无");
                }
                if (!TextUtils.isEmpty(row.card_number)) {
                    viewHolder.zjhm.setText(row.card_number);
                } else {
                    viewHolder.zjhm.setText("暂无");
                }
                if (!TextUtils.isEmpty(mDatas.get(position).sign_status)) {
                    viewHolder.qszt.setText(mDatas.get(position).sign_status);
                } else {
                    viewHolder.qszt.setText("暂无");
                }
                viewHolder.qszt.setVisibility(View.VISIBLE);
                viewHolder.lineqszt.setVisibility(View.GONE);

                if ("1".equals(row.person_type)) {
                    viewHolder.linexm.setVisibility(View.GONE);
                    viewHolder.tphone.setText("签署人电话");
                    viewHolder.tzjlx.setText("签署人证件类型");
                    viewHolder.tzjhm.setText("签署人证件号码");
                } else {
                    viewHolder.linexm.setVisibility(View.VISIBLE);
                    viewHolder.tname.setText("经办人姓名");
                    viewHolder.name.setText(row.name);
                    viewHolder.tphone.setText("经办人电话");
                    viewHolder.tzjlx.setText("经办人证件类型");
                    viewHolder.tzjhm.setText("经办人证件号码");
                }
            } else {
                viewHolder.linerzzt.setVisibility(View.VISIBLE);
                viewHolder.linezj.setVisibility(View.GONE);
                viewHolder.linexm.setVisibility(View.GONE);
                viewHolder.tphone.setText("签署人电话");
                viewHolder.qszt.setVisibility(View.GONE);
                viewHolder.lineqszt.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mDatas.get(position).sign_status)) {
                    viewHolder.qsztfdd.setText(mDatas.get(position).sign_status);
                } else {
                    viewHolder.qsztfdd.setText("暂无");
                }
                viewHolder.tzjlx.setText("签署人证件类型");
                viewHolder.tzjhm.setText("签署人证件号码");
            }

            // The masked mobile number is shown as is, or blank when missing.
            if (!TextUtils.isEmpty(mDatas.get(position).hidden_mobile)) {
                viewHolder.phone.setText(mDatas.get(position).hidden_mobile);
            } else {
                viewHolder.phone.setText("");
            }

            // Category and keyword name fall back to "暂无" (none), including when the keyword
            // object itself is null.
            if (!TextUtils.isEmpty(mDatas.get(position).category)) {
                viewHolder.kqlb.setText(mDatas.get(position).category);
            } else {
                viewHolder.kqlb.setText("暂无");
            }
            if (mDatas.get(position).contract_setting_keyword != null) {
                if (!TextUtils.isEmpty(mDatas.get(position).contract_setting_keyword.name)) {
                    viewHolder.kqmc.setText(mDatas.get(position).contract_setting_keyword.name);
                } else {
                    viewHolder.kqmc.setText("暂无");
                }
            } else {
                viewHolder.kqmc.setText("暂无");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).verify_status)) {
                viewHolder.rzzt.setText(mDatas.get(position).verify_status);
            } else {
                viewHolder.rzzt.setText("暂无");
            }

            //待认证
            if ("待认证".equals(mDatas.get(position).verify_status)) {
                // The status chain below stops at the first match, so order matters: combined
                // verify and sign checks come before the sign-only "签署中" and "已撤销" checks.
                // Awaiting verification ("待认证") allows edit and delete and offers "发起认证" (start
                // verification), and hides signing and revoke.
                viewHolder.bj.setVisibility(View.VISIBLE);
                viewHolder.sc.setVisibility(View.VISIBLE);

                viewHolder.fqrz.setVisibility(View.VISIBLE);
                viewHolder.fqrz.setText("发起认证");
                viewHolder.cxqs.setVisibility(View.GONE);
                viewHolder.copyqs.setVisibility(View.GONE);

                viewHolder.fqqs.setVisibility(View.GONE);
            } else if ("认证失败".equals(mDatas.get(position).verify_status)) {
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.VISIBLE);
                viewHolder.fqrz.setVisibility(View.VISIBLE);
                viewHolder.fqrz.setText("重新认证");

                viewHolder.fqqs.setVisibility(View.GONE);
            } else if ("认证成功".equals(mDatas.get(position).verify_status) && "待签署".equals(mDatas.get(position).sign_status)) {
                if ("1".equals(elContractDetail.data.is_new)) {
                    viewHolder.bj.setVisibility(View.VISIBLE);
                    viewHolder.sc.setVisibility(View.VISIBLE);
                    viewHolder.cxqs.setVisibility(View.GONE);
                    viewHolder.copyqs.setVisibility(View.GONE);
                } else {
                    viewHolder.bj.setVisibility(View.GONE);
                    viewHolder.sc.setVisibility(View.GONE);
                }

                viewHolder.fqrz.setVisibility(View.GONE);

                viewHolder.fqqs.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setText("发起签署");
            } else if ("认证成功".equals(mDatas.get(position).verify_status) && "签署失败".equals(mDatas.get(position).sign_status)) {
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.cxqs.setVisibility(View.GONE);

                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setText("重新签署");
            } else if ("认证成功".equals(mDatas.get(position).verify_status) && "签署成功".equals(mDatas.get(position).sign_status)) {
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);

                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.cxqs.setVisibility(View.GONE);
                viewHolder.copyqs.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.GONE);
                viewHolder.fqqs.setText("签署成功");
            } else if ("认证中".equals(mDatas.get(position).verify_status) && "待签署".equals(mDatas.get(position).sign_status)) {
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);

                viewHolder.fqrz.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setVisibility(View.GONE);
                viewHolder.fqrz.setText("重新认证");
            } else if ("签署中".equals(mDatas.get(position).sign_status)) {
                viewHolder.cxqs.setVisibility(View.VISIBLE);
                viewHolder.copyqs.setVisibility(View.VISIBLE);
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.GONE);
            } else if ("已撤销".equals(mDatas.get(position).sign_status)) {
                viewHolder.cxqs.setVisibility(View.GONE);
                viewHolder.copyqs.setVisibility(View.GONE);
                viewHolder.bj.setVisibility(View.VISIBLE);
                viewHolder.sc.setVisibility(View.VISIBLE);
                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setText("发起签署");
            }

            // The copy-verify-link button needs both an unfinished verification status and a
            // non-empty real_verify_url; every other row hides it.
            if ("待认证".equals(row.verify_status) || "认证中".equals(row.verify_status) || "认证失败".equals(row.verify_status) || "重新认证".equals(row.verify_status)) {
                if (!TextUtils.isEmpty(row.real_verify_url)) {
                    viewHolder.copyrz.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.copyrz.setVisibility(View.GONE);
                }
            } else {
                viewHolder.copyrz.setVisibility(View.GONE);
            }

            // Older path only: copy-sign-link shows for a verified record that is awaiting signing
            // or failed signing and has a sign_url, and is hidden otherwise. On the is_new "1"
            // path copyqs keeps what the status chain set.
            if (!"1".equals(elContractDetail.data.is_new)) {
                if ("待签署".equals(row.sign_status) || "签署失败".equals(row.sign_status)) {
                    if ("认证成功".equals(row.verify_status)) {
                        if (!TextUtils.isEmpty(row.sign_url)) {
                            viewHolder.copyqs.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.copyqs.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.copyqs.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.copyqs.setVisibility(View.GONE);
                }
            }


            // Copies this row's sign link through the activity's copy method.
            viewHolder.copyqs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ElcontractQsjlActivity.this.copy(row.sign_url);
                }
            });

            viewHolder.copyrz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ElcontractQsjlActivity.this.copy(row.real_verify_url);
                }
            });

            // Opens the add screen in edit mode with this record as "data", using request code 1
            // so onActivityResult reloads on result 1.
            viewHolder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ElContractAddQsActivity.class);
                    intent.putExtra("data", (Serializable) mDatas.get(position));
                    intent.putExtra("id", id);
                    intent.putExtra("is_new", elContractDetail.data.is_new);
                    ElcontractQsjlActivity.this.startActivityForResult(intent, 1);
                }
            });

            // Asks for confirmation before deleting; only the positive button calls deleteS with
            // the record id read at click time.
            viewHolder.sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("");
                    builder.setTitle("确定删除？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteS(mDatas.get(position).id);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();

                }
            });

            // Asks for confirmation before revoking signing; only the positive button calls cxqsS.
            viewHolder.cxqs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("");
                    builder.setTitle("确定撤销签署吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            cxqsS(mDatas.get(position).id);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                }
            });

            // Opens the verification dialog for this record.
            viewHolder.fqrz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ElcontractQsjlActivity.this.showRz(mDatas.get(position).id);
                }
            });

            viewHolder.fqqs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button reading "签署成功" does nothing. Otherwise is_new "1" starts signing at
                    // once through fqqsEqb, and the older path first opens the channel dialog in
                    // showQs.
                    if (!"签署成功".equals(viewHolder.fqqs.getText().toString().trim())) {
                        if ("1".equals(elContractDetail.data.is_new)) {
                            ElcontractQsjlActivity.this.fqqsEqb(mDatas.get(position).id);
                        } else {
                            ElcontractQsjlActivity.this.showQs(mDatas.get(position).id);
                        }
                    }
                }
            });

            return view;
        }


        /**
         * Revokes signing for record qsid. The server message is shown through the adapter's own
         * toast on status 200, and result code 1000 reloads the whole list.
         */
        private void cxqsS(String qsid) {
            ElcontractQsjlActivity.this.showProgressDialog();
            trackRequest.cxqsQs(qsid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                @Override
                public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                    ElcontractQsjlActivity.this.hideProgressDialog();
                    if (response.response.code() == 200) {
                        ListAdapter.this.AlertToast(response.result.message);
                        if (response.result.code == 1000) {
                            ElcontractQsjlActivity.this.getqsjl();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    ElcontractQsjlActivity.this.hideProgressDialog();
                    ElcontractQsjlActivity.this.AlertToast("网络请求失败");
                }
            });
        }

        /**
         * Deletes record qsid with the same response handling as cxqsS, reloading the list on
         * result code 1000.
         */
        private void deleteS(String qsid) {
            ElcontractQsjlActivity.this.showProgressDialog();
            trackRequest.deleteQsr(qsid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                @Override
                public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                    ElcontractQsjlActivity.this.hideProgressDialog();
                    if (response.response.code() == 200) {
                        ListAdapter.this.AlertToast(response.result.message);
                        if (response.result.code == 1000) {
                            ElcontractQsjlActivity.this.getqsjl();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    ElcontractQsjlActivity.this.hideProgressDialog();
                    ElcontractQsjlActivity.this.AlertToast("网络请求失败");
                }
            });
        }

        class ViewHolder {
            @ViewInject(R.id.xmdh)
            TextView xmdh;
            @ViewInject(R.id.phone)//电话
            TextView phone;
            @ViewInject(R.id.tphone)
            TextView tphone;

            @ViewInject(R.id.linezj)
            LinearLayout linezj;
            @ViewInject(R.id.zjlx)
            TextView zjlx;
            @ViewInject(R.id.tzjlx)
            TextView tzjlx;
            @ViewInject(R.id.zjhm)
            TextView zjhm;
            @ViewInject(R.id.tzjhm)
            TextView tzjhm;
            @ViewInject(R.id.qszt)
            TextView qszt;

            @ViewInject(R.id.linexm)
            LinearLayout linexm;
            @ViewInject(R.id.name)//姓名
            TextView name;
            @ViewInject(R.id.tname)
            TextView tname;

            @ViewInject(R.id.linerzzt)
            LinearLayout linerzzt;
            @ViewInject(R.id.qsztfdd)
            TextView qsztfdd;

            @ViewInject(R.id.kqmc)
            TextView kqmc;
            @ViewInject(R.id.kqlb)
            TextView kqlb;
            @ViewInject(R.id.rzzt)
            TextView rzzt;
            @ViewInject(R.id.fqrz)
            TextView fqrz;
            @ViewInject(R.id.fqqs)
            TextView fqqs;
            @ViewInject(R.id.copyrz)
            TextView copyrz;
            @ViewInject(R.id.copyqs)
            TextView copyqs;
            @ViewInject(R.id.lineqszt)
            LinearLayout lineqszt;

            @ViewInject(R.id.bj)
            TextView bj;
            @ViewInject(R.id.sc)
            TextView sc;
            @ViewInject(R.id.cxqs)
            TextView cxqs;
        }
    }
}
