/*
 * Shows one entrust record, fetched by the "id" intent extra, and runs the actions the server
 * offers for it. getEntrustDetail stores the response in entrustMoney, and initEntrustDetail
 * renders the fields, four attachment grids, the log timeline and the bottom buttons, whose labels
 * come from entrustMoney.buttons. Every tap on op1, op2 or a popup entry hands its label to
 * caozuo, which opens a dialog, another screen or a request. Most successful requests and most
 * returning screens call getEntrustDetail again, so the view is rebuilt from fresh data.
 * entrustMoney stays null until the first detail response arrives.
 */
package com.melmerio.agent.activity.weituo;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.TcActivity3;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.pjgl.PjglZrssActivity;
import com.melmerio.agent.activity.pjgl.entity.AddDzpjParam;
import com.melmerio.agent.activity.shangxie.SxDetailActivity;
import com.melmerio.agent.activity.shenpi.SpDetailActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityWtdetailBinding;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.entity.ContractSecond;
import com.melmerio.agent.entity.EntrustMoney;
import com.melmerio.agent.entity.FqqsEntity;
import com.melmerio.agent.entity.GetEntrustDetailResult;
import com.melmerio.agent.entity.OnlyLink;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.entity.StartEntity;
import com.melmerio.agent.http.ContractRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OnlyRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Screen state lives in the fields below. entrustMoney is replaced as a whole on each successful
 * detail fetch, and initEntrustDetail copies onlyId, houseId and houseUuid out of it for the edit
 * screens.
 */
public class WtDetailActivity extends BaseActivity {
    private ActivityWtdetailBinding binding;
    public ImageView back;
    public TextView title, right;
    /**
     * Read from preferences in init with 0 as the fallback, then sent as a string to the signing
     * and download requests.
     */
    private int userid;
    private PopupWindow popWindowOper;
    /**
     * One selector dialog serves both signing steps. Its listener reacts only when the anchor view
     * is op2, and op2 is the view that every showSelectorDialog call in this class passes.
     */
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Holds the dialog built by showAlertDialog, so a second call while it is showing returns
     * early and the dialog's buttons can dismiss it.
     */
    private AlertDialog builder;
    /**
     * Both come from intent extras in init. ID keys every request on this screen; index is sent
     * only with the log calls getLog and getTpLog.
     */
    private String ID, index;
    private TypeAdapter typeAdapter;

    private OnlyRequest onlyRequest;
    private TrackRequest trackRequest;
    private String onlyId, houseUuid;
    private int houseId;
    private EntrustMoney entrustMoney;
    /**
     * Each image adapter is rebuilt on every render around one of the four attachment lists below.
     */
    private EntrustMoneyImageAdapter fycqzAdatper;
    private EntrustMoneyImageAdapter yzsfzAdatper;
    private EntrustMoneyImageAdapter qtAdatper;
    private EntrustMoneyImageAdapter wtxyAdatper;
    //实例化逻辑日志适配器
    private LogAdapter logAdapter;

    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult before
     * the downloaded file is saved. onActivityResult also handles 100, but for the edit screen's
     * return, which arrives through a different callback.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;

    //实例化姓名证件集合
    private List<OnlyLink> yzsfzlist = new ArrayList<>();
    //实例化房屋产权证集合
    private List<OnlyLink> fwcqzlist = new ArrayList<>();
    //实例化其他证件集合
    private List<OnlyLink> otherlist = new ArrayList<>();

    /**
     * Attachments whose type is "agreement". Like the three lists above, it is cleared and
     * refilled from only_link on every render.
     */
    private List<OnlyLink> wtxylist = new ArrayList<>();

    private ContractRequest contractRequest;
    /**
     * typeList2 holds authorised signers loaded by second2 and typeList1 holds signing subjects
     * loaded by startContract1; both are cleared before refill, so repeated taps do not stack
     * entries.
     */
    private List<BaseObject> typeList2 = new ArrayList<>();
    private List<BaseObject> typeList1 = new ArrayList<>();
    /**
     * URL from the last xznrp response. It is kept because the permission callback and the request
     * code 1000 return save the file later without receiving the URL again.
     */
    private String showurl;

    /**
     * The binding is assigned before bindingData runs, because every handler below reaches the
     * layout's views through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWtdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    /**
     * Must run before registerEvents, which dereferences back, right and mSelectorDialog assigned
     * here. The detail fetch and the view log start at once and both complete asynchronously, so
     * entrustMoney and the fields copied from it stay unset until the detail callback fires.
     */
    @Override
    public void init() {
        super.init();
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        right = findViewById(R.id.right);
        if (title != null) {
            title.setText("委托详情");
        }
        // Falls back to 0 when no user id has been stored.
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        contractRequest = new ContractRequest(mContext);
        trackRequest = new TrackRequest(mContext);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        right.setText("我要报错");
        setTitleText("委托详情");
        ID = getIntent().getStringExtra("id");
        index = getIntent().getStringExtra("index");
        onlyRequest = new OnlyRequest(mContext);
        // getLog runs independently of the detail fetch, so the two calls may finish in either
        // order.
        getEntrustDetail(ID);
        getLog();

    }

    /**
     * Reports a view of this record with ID and index. The response code is read but nothing else
     * is done with it, and failures are ignored.
     */
    private void getLog() {
        onlyRequest.getLog(ID, index, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                response.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * All listeners below are wired once; they read entrustMoney at tap time, so they always act
     * on the most recently fetched record.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInputMethod();
                finish();
            }
        });
        binding.str.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first detail response are ignored, and the agent picker opens
                // only when the server grants if_edit_agent. The pick comes back through request
                // code 1, which updates the agent via xgstr.
                if (entrustMoney == null) {
                    return;
                }
                if (entrustMoney.permission != null) {
                    if (entrustMoney.permission.if_edit_agent) {
                        Intent intent = new Intent(WtDetailActivity.this, SelectHouseOrgActivity.class);
                        intent.putExtra("from", "选择经纪人");
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });

        binding.linenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entrustMoney == null || entrustMoney.source == null) {
                    return;
                }
                // source_type "2" opens SxDetailActivity; any other value, null included, opens
                // HouseDetailActivity2. Both get the source id.
                if ("2".equals(entrustMoney.source.source_type)) {
                    startActivity(new Intent(mContext, SxDetailActivity.class).putExtra("id", entrustMoney.source.id));
                } else {
                    startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", entrustMoney.source.id));
                }
            }
        });

        binding.wtqrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entrustMoney == null) {
                    return;
                }
                // The image viewer expects a list, so the single confirm picture is wrapped in a
                // one-item list and shown from position 0.
                List<String> urls = new ArrayList<>();
                urls.add(entrustMoney.confirm_pic);
                Intent intent = new Intent(mContext, KeyImgActivty.class);
                intent.putStringArrayListExtra("url", (ArrayList<String>) urls);
                intent.putExtra("pos", 0);
                intent.putExtra("hx", "1");
                startActivity(intent);

            }
        });

        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {

            @Override
            public void onSelect(List<BaseObject> selectList, View view, int selectCode) {

                // Both selector steps post back here and the sentinel id decides the next step. -1
                // comes from startContract1 for a subject without investor and goes straight to
                // second1 with its customer id in alias. -2 comes from second2 for a chosen signer
                // and goes to third with the customer id and the sign record id in id1. Any other
                // id is a subject's real id, which second2 uses to load that subject's signers.
                // Only the first selected item is read.
                if (view.getId() == R.id.op2) {
                    LogUtil.i("wangbo", "idd=" + selectList.get(0).id);
                    if (selectList.get(0).id == -1) {
                        second1(selectList.get(0).alias);
                    } else if (selectList.get(0).id == -2) {
                        third(selectList.get(0).alias, selectList.get(0).id1);
                    } else {
                        second2(selectList.get(0).id);
                    }
                }

            }
        });

        binding.op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's displayed label is the command, so caozuo must contain the exact
                // text the server sent in buttons.
                caozuo(binding.op1.getText().toString().trim());
            }
        });

        binding.op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caozuo(binding.op2.getText().toString().trim());
            }
        });

        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads entrustMoney.source, so a detail fetch must have completed.
                ClipData clip = ClipData.newPlainText("Label", entrustMoney.source.uuid);
                clipboard.setPrimaryClip(clip);
                AlertToast("复制成功");
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns through request code 6, which refetches the detail whatever the result
                // code.
                startActivityForResult(new Intent(mContext, MaWeituoActivity.class)
                                .putParcelableArrayListExtra("mobiles", (ArrayList<? extends Parcelable>) entrustMoney.owners)
                                .putExtra("name", entrustMoney.source.title)
                                .putExtra("uuid", entrustMoney.source.uuid)
                                .putExtra("info", entrustMoney.address)
                                .putExtra("onlyId", onlyId)
                                .putExtra("index", 1),
                        6);

            }
        });

        binding.txtOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the popup listing the buttons beyond the last two shown on op1 and op2.
                moreOperate1();
            }
        });

    }

    /**
     * Loads the authorised signers for a sign record id and offers them in the selector. Each
     * entry gets id -2 so the listener routes the pick to third, with the signer's customer id
     * carried in alias and the record id in id1. Non-200 responses or empty data show nothing, and
     * failures are silent.
     */
    private void second2(int id1) {
        contractRequest.second2p1(id1, ContractSecond.class, new OkHttpCallback<ContractSecond>() {
            @Override
            public void onResponse(HttpResponse<ContractSecond> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.data != null && response.result.data.size() > 0) {
                        typeList2.clear();
                        for (ContractSecond.Data p : response.result.data) {
                            BaseObject entity = new BaseObject();
                            // -2 is the marker the selector listener checks to tell a signer pick
                            // from a subject pick.
                            entity.id = -2;
                            entity.name = p.agent_name;
                            entity.alias = p.customer_id;
                            entity.id1 = p.id;
                            typeList2.add(entity);
                            showSelectorDialog("选择授权人", typeList2, binding.op2);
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
     * Starts signing for the contract with the chosen customer id, the current user and the sign
     * record id, then opens the returned URL in whatever app handles ACTION_VIEW. Request code 66
     * makes the detail refresh on return. Empty data opens nothing.
     */
    private void third(String id, String id2) {
        onlyRequest.startContract(entrustMoney.contract_id, id, "" + userid, id2, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {
                    if (!TextUtils.isEmpty(response.result.data)) {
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
     * Sends the same request as third but with an empty sign record id, for subjects without
     * investor. It opens the URL with startActivity, so no refresh follows the return.
     */
    private void second1(String id) {
        onlyRequest.startContract(entrustMoney.contract_id, id, "" + userid, "", StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {
                    if (!TextUtils.isEmpty(response.result.data)) {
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

    //反审
    private void fanshen() {
        // The first callback submits: an empty reason shows a toast and leaves the dialog open,
        // otherwise the dialog closes and putEntrustRepprove sends the reason. The second callback
        // opens CygjActivity with request code 68 to pick a stored phrase.
        showEdittextCustomDialog1("反审", "理由", "请输入反审原因(必填)", "", this, new DialogCallBack() {
            @Override
            public void callBack(String res, Dialog dialog) {
                if (TextUtils.isEmpty(res)) {
                    AlertToast("请输入原因");
                    return;
                }
                dialog.dismiss();
                putEntrustRepprove(ID, res);

            }
        }, new DialogCallBack() {
            @Override
            public void callBack(String res, Dialog dialog) {
                Intent intent = new Intent(WtDetailActivity.this, CygjActivity.class);
                intent.putExtra("category", "bargains");
                intent.putExtra("type", "委托审核");
                startActivityForResult(intent, 68);

            }
        });
    }

    //审核
    private void shenhe() {
        // Type 2 selects the plain confirm layout in showAlertDialog, whose right button approves
        // because only type 1 means delete.
        showAlertDialog(2, "审核确定", "您正在审核" + entrustMoney.org_name + "提交的独家委托");
    }

    //无效
    private void bohui() {
        // Same flow as fanshen, except the reason goes to putEntrustReject.
        showEdittextCustomDialog1("无效", "理由", "请输入无效原因(必填)", "", this, new DialogCallBack() {
            @Override
            public void callBack(String res, Dialog dialog) {
                if (TextUtils.isEmpty(res)) {
                    AlertToast("请输入原因");
                    return;
                }
                dialog.dismiss();
                putEntrustReject(ID, res);
            }
        }, new DialogCallBack() {
            @Override
            public void callBack(String res, Dialog dialog) {
                Intent intent = new Intent(WtDetailActivity.this, CygjActivity.class);
                intent.putExtra("category", "bargains");
                intent.putExtra("type", "委托审核");
                startActivityForResult(intent, 68);

            }
        });
    }

    /**
     * Dispatches on the button label; a label not matched here falls through and nothing happens.
     * Labels come from the server and are compared exactly, trimmed by the callers for op1 and
     * op2.
     */
    private void caozuo(String name) {
        if ("作废电子委托".equals(name)) {
            // A non-empty reason is required; zf then voids the record and refetches when the
            // server answers code 1000.
            showEdittextCustomDialog("作废电子委托", "作废原因", "请输入作废原因",
                    "作废提交后，将向委托的业主发送作废通知短信,请谨慎操作。通知短信格式如下:您于**年**月**日**时**分与**公司签署的出售委托[编号2021****3]已作废，将以此条短信为作废凭证，请您了解并知晓。", this, new DialogCallBack() {
                        @Override
                        public void callBack(String res, Dialog dialog) {
                            if (TextUtils.isEmpty(res)) {
                                AlertToast("请填写作废原因");
                                return;
                            }
                            dialog.dismiss();
                            zf(res);
                        }
                    });
        } else if ("转入实收".equals(name)) {
            // Returns through request code 101, which has no branch in onActivityResult, so no
            // refresh follows.
            startActivityForResult(new Intent(mContext, PjglZrssActivity.class), 101);
        } else if ("签署记录".equals(name)) {
            // Request code 16 refetches the detail on return whatever the result.
            Intent intent = new Intent(mContext, WtQsjlActivity.class);
            intent.putExtra("id", ID);
            intent.putExtra("data", entrustMoney);
            startActivityForResult(intent, 16);
        } else if ("签署电子委托".equals(name)) {
            // The source id is added only when the record has a source; request code 102 refetches
            // on return.
            Intent intent = new Intent(mContext, WtScdzwtActivity.class);
            intent.putExtra("data", entrustMoney);
            intent.putExtra("index", "1");
            intent.putExtra("id", ID);
            if (entrustMoney.source != null) {
                intent.putExtra("sid", "" + entrustMoney.source.id);
            }
            startActivityForResult(intent, 102);
        } else if ("查看电子委托".equals(name)) {
            if (entrustMoney != null) {
                Uri uri = Uri.parse(entrustMoney.fadada_link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } else if ("发起签署".equals(name)) {

            // Signing needs a seal configured for the user's department. With flag false the user
            // first picks a signing subject through startContract1; with flag true startContract
            // reads the contract's own sign info.
            if (entrustMoney.has_seal) {
                if (!entrustMoney.flag) {
                    startContract1();
                } else {
                    startContract();
                }

            } else {
                AlertToast("请联系管理员为您所在部门配置签章");
            }

        } else if ("编辑电子委托".equals(name)) {
            // New-style records are edited through the template flow in updateDzwt; older ones
            // reopen WtScdzwtActivity with request code 100, which refetches on return.
            if (entrustMoney.is_new) {
                updateDzwt();
            } else {
                Intent intent = new Intent(mContext, WtScdzwtActivity.class);
                intent.putExtra("data", entrustMoney);
                intent.putExtra("id", ID);
                startActivityForResult(intent, 100);
            }

        } else if ("预览电子委托".equals(name)) {
            yldzwt();
        } else if ("下载电子委托".equals(name)) {
            xznrp();
        } else if ("无效".equals(name)) {
            bohui();
        } else if ("审核".equals(name)) {
            shenhe();
        } else if ("编辑".equals(name)) {
            checkbj();
        } else if ("删除".equals(name)) {
            // Type 1 is the only type whose confirm button deletes.
            showAlertDialog(1, "确定要删除吗？", "删除后,该操作不可以恢复,请谨慎操作");
        } else if ("反审".equals(name)) {
            fanshen();
        } else if ("发起确认".equals(name)) {
            getXcx();
        } else if ("解除委托".equals(name)) {

            // Asks for confirmation first; only the positive button runs jcwt.
            showDialog("温馨提示", "确定要解除委托吗?", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    jcwt();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        } else if ("审批中".equals(name)) {
            // Request code 106 refetches only when the approval screen returns result 1.
            if (entrustMoney != null) {
                Intent intent = new Intent(mContext, SpDetailActivity.class);
                intent.putExtra("id", entrustMoney.approve_id);
                startActivityForResult(intent, 106);
            }
        } else if ("提交审批".equals(name)) {
            // Asks for confirmation first; only the positive button runs tjsp.
            showDialog("是否确定将委托信息提交审批？", "提交审批后，将进入委托审批流程", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    tjsp();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        }

    }

    /**
     * Asks the server to reopen the record for editing as a new-style document. Success here is
     * result code 0, unlike the 1000 the other calls check. It sets result 1 for the caller and
     * opens TcActivity3 on the returned docTemplateFillUrl with request code 66, so the detail
     * refreshes on return; null data still opens TcActivity3, only without a url extra.
     */
    private void updateDzwt() {
        showProgressDialog();
        AddDzpjParam param = new AddDzpjParam();
        param.type = "edit";
        param.is_new = "1";
        onlyRequest.modDzwt(ID, param, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 0) {
                        setResult(1);
                        Intent intent = new Intent(mContext, TcActivity3.class);
                        if (response.result.data != null) {
                            intent.putExtra("url", response.result.data.docTemplateFillUrl);
                        }
                        startActivityForResult(intent, 66);
                    } else {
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
     * Asks the server whether editing is blocked. Only an HTTP 200 with status true stops here and
     * shows the server message; status false, any other HTTP code and a network failure all go on
     * to bj.
     */
    private void checkbj() {
        showProgressDialog();
        onlyRequest.checkbjwt(ID, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.status) {
                        AlertToast(response.result.message);
                    } else {
                        bj();
                    }
                } else {
                    bj();
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                bj();

            }
        });

    }

    /**
     * Returns early when no record is loaded. Otherwise it opens the edit screen with the owners,
     * source, permission flag and ids copied in initEntrustDetail, passes isnew false, and uses
     * request code 0, whose return always refetches.
     */
    private void bj() {
        if (entrustMoney == null) {
            return;
        }
        startActivityForResult(new Intent(mContext, MaWeituoActivity.class)
                        .putExtra("onlyId", onlyId)
                        .putParcelableArrayListExtra("mobiles", (ArrayList<? extends Parcelable>) entrustMoney.owners)
                        .putExtra("name", entrustMoney.source.title)
                        .putExtra("info", entrustMoney.address)
                        .putExtra("viewfj", entrustMoney.permission.view_agreement)
                        .putExtra("houseId", houseId)
                        .putExtra("uuid", houseUuid)
                        .putExtra("isnew", false)
                        .putExtra("type", entrustMoney.type),
                0);
    }

    /**
     * Cancels the entrust. Any 200 response shows the server message, and only code 1000 triggers
     * a refetch; failures just hide the progress dialog.
     */
    private void jcwt() {
        showProgressDialog();
        onlyRequest.jcwt(ID, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getEntrustDetail(ID);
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
     * Submits the record for approval, with the same response handling as jcwt.
     */
    private void tjsp() {
        showProgressDialog();
        onlyRequest.tjsp(ID, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getEntrustDetail(ID);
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
     * Asks for a download link for the record id and user. The link is kept in showurl before
     * showPpdf receives it with 100, so a later permission grant or the code 1000 return can save
     * the same file. Empty data and failures do nothing.
     */
    private void xznrp() {
        contractRequest.xznrp1("" + entrustMoney.id, "" + userid, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {
                    if (!TextUtils.isEmpty(response.result.data)) {
                        showurl = response.result.data;
                        showPpdf(showurl, 100);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Handles only the prompt with code 100, and only when the first permission was granted. On
     * Android 11 and later writing the file also needs all-files access, so without it
     * requestPermission is called and the save waits; on older versions the save runs at once with
     * showurl.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//判断是否有权去下载
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        //申请权限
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

    /**
     * Fetches the contract's own sign info. The server message is toasted before the HTTP code is
     * checked. With an investor, second2 lists signers for sign_info_id; without one, new-style
     * records stop with a prompt to configure signers, and older ones sign directly through third
     * with the returned customer id and no sign record id.
     */
    private void startContract() {
        contractRequest.startContractp1(entrustMoney.contract_id, StartEntity.class, new OkHttpCallback<StartEntity>() {
            @Override
            public void onResponse(HttpResponse<StartEntity> response) throws IOException {
                LogUtil.i("wangbo", "ss=" + new Gson().toJson(response.result));
                AlertToast(response.result.message);
                if (response.response.code() == 200) {
                    if (response.result.has_investor) {
                        second2(response.result.sign_info_id);
                    } else {
                        if (entrustMoney.is_new)
                            AlertToastCenter("请联系系统管理员配置签章授权人");
                        else
                            third(response.result.customer_id, "");
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Loads the signing subjects and shows them in the selector. Subjects with an investor keep
     * their real id, so picking one leads to second2; the rest get id -1 with their customer id in
     * alias, so picking one goes straight to second1. An empty list shows nothing.
     */
    private void startContract1() {
        showProgressDialog();
        trackRequest.startContractp(FqqsEntity.class, new OkHttpCallback<FqqsEntity>() {
            @Override
            public void onResponse(HttpResponse<FqqsEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    FqqsEntity mData1 = response.result;
                    if (mData1.contract_sign_infos != null && mData1.contract_sign_infos.size() > 0) {
                        typeList1.clear();
                        for (FqqsEntity.Data p : mData1.contract_sign_infos) {
                            BaseObject entity = new BaseObject();
                            if (p.has_investor) {
                                entity.id = p.id;

                            } else {
                                entity.id = -1;
                                entity.alias = p.customer_id;
                            }
                            entity.name = p.name;
                            typeList1.add(entity);

                        }
                        showSelectorDialog("签约主体", typeList1, binding.op2);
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
     * Does nothing if the dialog was never created. The view passed here comes back to onSelect,
     * which is how the listener recognises selections made from this screen's flows.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> mData, View v) {
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(mData, v);
    }

    /**
     * Opens the preview URL returned for the contract; empty data opens nothing.
     */
    private void yldzwt() {
        onlyRequest.yldzwt(entrustMoney.contract_id, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {
                    if (!TextUtils.isEmpty(response.result.data)) {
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
     * Voids the record with the given reason and refetches on code 1000.
     */
    private void zf(String reason) {
        showProgressDialog();
        onlyRequest.zf(ID, reason, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000)
                        getEntrustDetail(ID);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    //自定义dialog
    private void showAlertDialog(final int type, String title, String message) {
        // Two layouts are built: types 0 and 3 show a reason box whose commit calls
        // putEntrustReject or putEntrustRepprove, and any other type shows a title and message
        // whose right button deletes for type 1 and approves otherwise. The method returns early
        // while a dialog from it is still showing or when the activity is finishing or destroyed.
        if (builder != null && builder.isShowing()) {
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A new dialog replaces the previous reference each time, so the dismiss handlers below
        // always act on the current one.
        builder = new AlertDialog.Builder(WtDetailActivity.this, R.style.AnnouncementDialog).create();
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (type == 0 || type == 3) {
            view = inflater.inflate(R.layout.dialog_reject, null);
            ImageView dismiss = view.findViewById(R.id.dismiss);
            TextView reason = view.findViewById(R.id.reson);
            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder != null && builder.isShowing())
                        builder.dismiss();
                }
            });
            Button commit = view.findViewById(R.id.commit_reject);
            EditText et_reason = view.findViewById(R.id.reject_reason);
            if (type == 0) {
                reason.setText("驳回理由");
                et_reason.setHint("请输入驳回原因(必填)");
            } else if (type == 3) {
                reason.setText("反审理由");
                et_reason.setHint("请输入反审原因(必填)");
            }

            et_reason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Commit turns green once the trimmed reason is non-empty and gray again when
                    // cleared; the click handler checks again because the colour alone does not
                    // block taps.
                    if (!TextUtils.isEmpty(et_reason.getText().toString().trim())) {
                        commit.setBackgroundResource(R.drawable.wb_green_bg);
                    } else {
                        commit.setBackgroundResource(R.drawable.bg_gray_round_bar);
                    }
                }
            });
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The trimmed text is sent, so a reason of spaces only counts as empty and
                    // shows the toast instead.
                    if (!TextUtils.isEmpty(et_reason.getText().toString().trim())) {
                        if (type == 0) {
                            putEntrustReject(ID, et_reason.getText().toString().trim());
                        } else if (type == 3) {

                            putEntrustRepprove(ID, et_reason.getText().toString().trim());
                        }
                        if (builder != null && builder.isShowing()) {
                            builder.dismiss();
                        }
                    } else {
                        AlertToast("请输入原因");
                    }
                }
            });

        } else {
            view = inflater.inflate(R.layout.dialog_alert, null);
            TextView dialog_title = view.findViewById(R.id.dialog_titile);
            if (title != null) {
                dialog_title.setText(title);
            }
            TextView dialog_message = view.findViewById(R.id.dialog_message);
            if (message != null) {
                dialog_message.setText(message);
            }
            TextView leftButton = view.findViewById(R.id.button_left);
            TextView rightButton = view.findViewById(R.id.button_right);
            leftButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (builder != null && builder.isShowing()) {
                        builder.dismiss();
                    }
                }
            });
            rightButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Right button: type 1 deletes, every other type in this layout approves.
                    if (type == 1)
                        putEntrustDelete(ID);
                    else
                        putEntrustApprove(ID);
                    if (builder != null && builder.isShowing()) {
                        builder.dismiss();
                    }

                }
            });
        }

        // The custom view is set after show because AlertDialog installs its own content when
        // first shown, which would replace a view set earlier.
        builder.show();
        builder.setContentView(view);
        Window window = builder.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the reason box.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Shows progress, fetches the record, and on a 200 with a non-null entrustMoney replaces the
     * field and re-renders everything. Any other response keeps the old record and view as they
     * were.
     */
    private void getEntrustDetail(String id) {
        showProgressDialog();
        onlyRequest.getEntrustDetail1(id, GetEntrustDetailResult.class, new OkHttpCallback<GetEntrustDetailResult>() {
            @Override
            public void onResponse(HttpResponse<GetEntrustDetailResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result != null && response.result.entrustMoney != null) {
                        entrustMoney = response.result.entrustMoney;
                        entrustMoney.only_link = response.result.entrustMoney.only_link;
                        initEntrustDetail();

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
     * Renders every section from entrustMoney; optional text fields fall back to "暂无" when empty
     * or null. It also copies onlyId, houseId and houseUuid for the edit screens and rebuilds all
     * adapters, so repeated calls after each refetch start from cleared lists.
     */
    private void initEntrustDetail() {
        if (entrustMoney != null) {
            LogUtil.i("wangbo", "is=" + entrustMoney.is_can_error);
            binding.fy.setText(entrustMoney.source.title);
            binding.bh.setText(entrustMoney.source.uuid);
            if (!TextUtils.isEmpty(entrustMoney.address)) {
                binding.data.setText(entrustMoney.address);
            } else {
                binding.data.setText("暂无");
            }

            // The error-report link in the title bar appears only when the server allows it.
            if (entrustMoney.is_can_error) {
                right.setVisibility(View.VISIBLE);
            } else {
                right.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entrustMoney.type)) {
                binding.jylx.setText(entrustMoney.type);
            } else {
                binding.jylx.setText("暂无");
            }
            if (!TextUtils.isEmpty(entrustMoney.uuid)) {
                binding.wtbh.setText(entrustMoney.uuid);
            } else {
                binding.wtbh.setText("暂无");
            }
            if (!TextUtils.isEmpty(entrustMoney.only_type)) {
                binding.wtlx.setText(entrustMoney.only_type);
            } else {
                binding.wtlx.setText("暂无");
            }

            if (!TextUtils.isEmpty(entrustMoney.only_name)) {
                binding.wtr.setText(entrustMoney.only_name);
            } else {
                binding.wtr.setText("暂无");
            }
            if (!TextUtils.isEmpty(entrustMoney.source_price)) {
                binding.wtgpj.setText(entrustMoney.source_price);
            } else {
                binding.wtgpj.setText("暂无");
            }
            if (!TextUtils.isEmpty(entrustMoney.org_name)) {
                binding.str.setText(entrustMoney.org_name);
            } else {
                binding.str.setText("暂无");
            }
            if (!TextUtils.isEmpty(entrustMoney.filing_no)) {
                binding.wtbah.setText(entrustMoney.filing_no);
            } else {
                binding.wtbah.setText("暂无");
            }
            if (!TextUtils.isEmpty(entrustMoney.sign_type)) {
                binding.qyfs.setText(entrustMoney.sign_type);
            } else {
                binding.qyfs.setText("暂无");
            }
            if (!TextUtils.isEmpty(entrustMoney.decorate_status)) {
                binding.qyzt.setText(entrustMoney.decorate_status);
            } else {
                binding.qyzt.setText("暂无");
            }
            // The period reads start, " 至 ", end; with no expire_date the end becomes "不限". For
            // sign_date S and no expiry it shows "S 至 不限".
            String qianshu = entrustMoney.sign_date;
            String jieshu = "";
            if (!TextUtils.isEmpty(entrustMoney.expire_date)) {
                jieshu = entrustMoney.expire_date;
                qianshu = qianshu + " 至 " + jieshu;
            } else {
                qianshu = qianshu + " 至 不限";
            }
            if (!TextUtils.isEmpty(qianshu)) {
                binding.wtzq.setText(qianshu);
            } else {
                binding.wtzq.setText("暂无");
            }
            if (!TextUtils.isEmpty(entrustMoney.only_money)) {
                binding.bzj.setText(entrustMoney.only_money);
            } else {
                binding.bzj.setText("暂无");
            }

            if (!TextUtils.isEmpty(entrustMoney.note)) {
                binding.bz.setText(entrustMoney.note);
            } else {
                binding.bz.setText("暂无");
            }

            // Kept outside entrustMoney because bj sends all three as extras and the title-bar
            // handler sends onlyId.
            onlyId = entrustMoney.id + "";
            houseId = entrustMoney.source.id;
            houseUuid = entrustMoney.source.uuid;

            // Rejected states are shown with the invalid label, and their background comes from
            // the pink branch below. A status not listed in these checks keeps whatever background
            // the badge already had.
            if ("未通过".equals(entrustMoney.status) || "已驳回".equals(entrustMoney.status)) {
                binding.status.setText("已无效");
            } else {
                binding.status.setText(entrustMoney.status);
            }
            if ("未审核".equals(entrustMoney.status)) {
                binding.status.setBackgroundResource(R.drawable.bg_yellowmy);
            } else if ("已审核".equals(entrustMoney.status)) {
                binding.status.setBackgroundResource(R.drawable.bg_greenmy);

            } else if ("未通过".equals(entrustMoney.status) || "已驳回".equals(entrustMoney.status)
                    || "已无效".equals(entrustMoney.status) || "已删除".equals(entrustMoney.status)) {
                binding.status.setBackgroundResource(R.drawable.bg_pink);
            }

            // The confirmation block appears only when the feature is on; inside it either the
            // picture or the empty notice is visible, never both.
            if (entrustMoney.is_open_confirm) {
                binding.linewtqrs.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entrustMoney.confirm_pic)) {
                    binding.wtqrs.setVisibility(View.VISIBLE);
                    binding.zwwtqrs.setVisibility(View.GONE);

                    Glide.with(mContext)
                            .load(PictureUtils.buildGlideUrl(entrustMoney.confirm_pic))
                            .error(R.mipmap.icon_placeholder)
                            .into(binding.wtqrs);
                } else {
                    binding.wtqrs.setVisibility(View.GONE);
                    binding.zwwtqrs.setVisibility(View.VISIBLE);
                }
            } else {
                binding.linewtqrs.setVisibility(View.GONE);
            }

            if (entrustMoney.permission != null) {
                if (entrustMoney.permission.if_edit_agent) {
                    binding.str.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                } else {
                    binding.str.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                if (entrustMoney.permission.view_agreement) {
                    binding.linemain.setVisibility(View.VISIBLE);
                } else {
                    binding.linemain.setVisibility(View.GONE);
                }

                boolean if_approve = entrustMoney.permission.if_approve;
                boolean if_reapprove = entrustMoney.permission.if_reapprove;

                boolean if_show = false;
                // The more-operations link starts visible if any of edit, delete or confirm is
                // allowed, but the buttons block below overrides this whenever buttons has at
                // least one entry.
                if (entrustMoney.permission.if_edit || entrustMoney.permission.if_delete
                        || entrustMoney.permission.if_confirm) {
                    if_show = true;
                }
                if (if_show) {
                    binding.txtOperate.setVisibility(View.VISIBLE);
                } else {
                    binding.txtOperate.setVisibility(View.GONE);
                }

            }

            // Lists are cleared first so a refetch does not append to the previous items.
            // Attachments whose type matches none of the four values are not shown.
            yzsfzlist.clear();
            fwcqzlist.clear();
            otherlist.clear();
            wtxylist.clear();
            if (entrustMoney.only_link != null && entrustMoney.only_link.size() > 0) {
                for (OnlyLink temp : entrustMoney.only_link) {
                    if ("idcard".equals(temp.type)) {
                        yzsfzlist.add(temp);
                    }
                    if ("ownership".equals(temp.type)) {
                        fwcqzlist.add(temp);
                    }
                    if ("other".equals(temp.type)) {
                        otherlist.add(temp);
                    }
                    if ("agreement".equals(temp.type)) {
                        wtxylist.add(temp);
                    }

                }
            }
            // Each grid is swapped for its empty notice when its list is empty; the adapter is set
            // either way.
            if (yzsfzlist.size() == 0) {
                binding.wscyzsfz.setVisibility(View.VISIBLE);
                binding.grid1.setVisibility(View.GONE);
            } else {
                binding.wscyzsfz.setVisibility(View.GONE);
                binding.grid1.setVisibility(View.VISIBLE);
            }
            yzsfzAdatper = new EntrustMoneyImageAdapter(mContext, yzsfzlist, "业主身份证");
            binding.grid1.setAdapter(yzsfzAdatper);

            if (fwcqzlist.size() == 0) {
                binding.wscfwcqz.setVisibility(View.VISIBLE);
                binding.grid2.setVisibility(View.GONE);
            } else {
                binding.wscfwcqz.setVisibility(View.GONE);
                binding.grid2.setVisibility(View.VISIBLE);
            }
            fycqzAdatper = new EntrustMoneyImageAdapter(mContext, fwcqzlist, "房屋产权证");
            binding.grid2.setAdapter(fycqzAdatper);

            if (otherlist.size() == 0) {
                binding.wscqtzj.setVisibility(View.VISIBLE);
                binding.grid3.setVisibility(View.GONE);
            } else {
                binding.wscqtzj.setVisibility(View.GONE);
                binding.grid3.setVisibility(View.VISIBLE);
            }
            qtAdatper = new EntrustMoneyImageAdapter(mContext, otherlist, "其他证件");
            binding.grid3.setAdapter(qtAdatper);


            if (wtxylist.size() == 0) {
                binding.wscwtxy.setVisibility(View.VISIBLE);
                binding.grid4.setVisibility(View.GONE);
            } else {
                binding.wscwtxy.setVisibility(View.GONE);
                binding.grid4.setVisibility(View.VISIBLE);
            }
            wtxyAdatper = new EntrustMoneyImageAdapter(mContext, wtxylist, "委托协议");
            binding.grid4.setAdapter(wtxyAdatper);
            //实例化逻辑日志适配器
            logAdapter = new LogAdapter(mContext, entrustMoney.logs);
            binding.list.setAdapter(logAdapter);


            // Server order decides placement. One label fills op1, two fill op1 and op2, and more
            // than two put the last two on op1 and op2 and the rest behind txtOperate. With five
            // labels A to E, op1 shows D, op2 shows E and the popup lists A, B and C. An empty
            // list hides the bar; a null list leaves it as it was.
            if (entrustMoney.buttons != null) {
                if (entrustMoney.buttons.size() == 0) {
                    binding.llBottom.setVisibility(View.GONE);
                } else {
                    binding.llBottom.setVisibility(View.VISIBLE);

                    if (entrustMoney.buttons.size() == 1) {
                        binding.op1.setText(entrustMoney.buttons.get(0));
                        binding.op1.setVisibility(View.VISIBLE);
                        binding.op2.setVisibility(View.GONE);
                        binding.txtOperate.setVisibility(View.GONE);
                    }
                    if (entrustMoney.buttons.size() == 2) {
                        binding.op1.setText(entrustMoney.buttons.get(0));
                        binding.op1.setVisibility(View.VISIBLE);
                        binding.op2.setText(entrustMoney.buttons.get(1));
                        binding.op2.setVisibility(View.VISIBLE);
                        binding.txtOperate.setVisibility(View.GONE);
                    }

                    if (entrustMoney.buttons.size() > 2) {
                        binding.op1.setText(entrustMoney.buttons.get(entrustMoney.buttons.size() - 2));
                        binding.op1.setVisibility(View.VISIBLE);
                        binding.op2.setText(entrustMoney.buttons.get(entrustMoney.buttons.size() - 1));
                        binding.op2.setVisibility(View.VISIBLE);
                        binding.txtOperate.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }

    /**
     * Set to true after a successful reject, approve, delete or re-review.
     */
    private boolean isDone = false;

    /**
     * 委托无效(驳回)
     */
    private void putEntrustReject(String id, String reson) {
        // Marks the record invalid with the reason, creating onlyRequest first if it is still
        // null. On code 1000 it sets result 1 for the caller and refetches; a non-200 shows a
        // fixed failure toast. On network failure the exception message is shown only when it
        // equals the network-unavailable text, otherwise the same fixed toast.
        showProgressDialog();
        if (onlyRequest == null)
            onlyRequest = new OnlyRequest(mContext);
        onlyRequest.putEntrustReject(id, reson, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        isDone = true;
                        setResult(1);
                        getEntrustDetail(ID);
                    }
                } else {
                    AlertToast("无效失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "无效失败");
            }
        });
    }


    /**
     * 委托审核
     */
    private void putEntrustApprove(String id) {
        // Approves the record. The server message is toasted whatever the result code, and code
        // 1000 also sets result 1 and refetches.
        showProgressDialog();
        if (onlyRequest == null)
            onlyRequest = new OnlyRequest(mContext);
        onlyRequest.putEntrustApprove(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast(response.result.message);
                        isDone = true;
                        setResult(1);
                        getEntrustDetail(ID);
                    } else {
                        AlertToast(response.result.message);
                    }
                } else {
                    AlertToast("审核失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "审核失败");
            }
        });
    }

    /**
     * 委托删除
     */
    private void putEntrustDelete(String id) {
        // Deletes the record. On code 1000 it returns result 2 instead of 1 and closes the screen
        // rather than refetching, since the record is gone.
        showProgressDialog();
        if (onlyRequest == null)
            onlyRequest = new OnlyRequest(mContext);
        onlyRequest.putEntrustDelete(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        isDone = true;
                        setResult(2);
                        finish();
                    }
                } else {
                    AlertToast("删除失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "删除失败");
            }
        });
    }

    /**
     * 委托反审
     */
    private void putEntrustRepprove(String id, String reson) {
        // Sends the re-review reason, with the same success and failure handling as
        // putEntrustReject apart from the toast text.
        showProgressDialog();
        if (onlyRequest == null)
            onlyRequest = new OnlyRequest(mContext);
        onlyRequest.putEntrustRepprove(id, reson, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        isDone = true;
                        getEntrustDetail(ID);
                    }
                } else {
                    AlertToast("驳回失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "驳回失败");
            }
        });
    }

    /**
     * Shows one attachment category as thumbnails; type is the category label sent with the view
     * log when a thumbnail is tapped.
     */
    class EntrustMoneyImageAdapter extends BaseListAdapter<OnlyLink> {
        private String type;
        public EntrustMoneyImageAdapter(Context context, List<OnlyLink> datas, String type) {
            super(context, datas);
            this.type = type;
        }

        /**
         * Starts false, so the count equals the item count unless setCanEdit(true) is called.
         */
        private boolean canEditImg = false;

        public void setCanEdit(boolean flag) {
            canEditImg = flag;
        }

        @Override
        public int getCount() {
            // With editing on, one extra cell is counted on top of the items.
            if (!canEditImg) return mDatas.size();
            else return mDatas.size() + 1;
        }

        @Override
        public void updateUI(int position) {
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // xUtils fills the holder fields from their @ViewInject ids, and the holder is stored
            // as the tag so a recycled view skips inflation and injection.
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_image, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The delete icon is hidden on every cell because this screen only displays
            // attachments.
            viewHolder.imgDelete.setVisibility(View.GONE);
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).img_url))
                    .error(R.mipmap.zhanweitu1).into(viewHolder.imgPhoto);
            viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    intent = new Intent(mContext, HousePicDetailActivity.class);
                    // The viewer receives the whole category list and the tapped index, so it can
                    // page through the other images of that category.
                    intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) mDatas);
                    intent.putExtra("position", position);
                    intent.putExtra("from", 9);
                    mContext.startActivity(intent);
                    // Logged after the viewer starts, with this adapter's category label.
                    getTpLog(type);
                }
            });


            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
        }
    }

    /**
     * Nulls the field after dismissing so the next moreOperate1 builds a fresh popup; a popup that
     * is not showing is left alone.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Lists every button except the last two, which already sit on op1 and op2. With two or fewer
     * buttons size1 is zero or negative and the grid stays empty. The popup fills the screen;
     * tapping the blank area or cancel closes it, and tapping an entry runs caozuo with its label.
     */
    private void moreOperate1() {
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.dialog_bargain_op, null);
        GridView mGridView = (GridView) view.findViewById(R.id.gridview);
        ImageView cancle = view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);

        // buttons other than the last two shown at the bottom
        List<BaseObject> data = new ArrayList<>();
        int size1 = entrustMoney.buttons.size() - 2;
        for (int k = 0; k < size1; k++) {
            BaseObject type = new BaseObject(0, entrustMoney.buttons.get(k), "");
            data.add(type);
        }

        view.measure(0, 0);

        typeAdapter = new TypeAdapter(this, data);

        mGridView.setAdapter(typeAdapter);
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
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        // Disabling clipping lets the full-screen popup extend past the screen bounds.
        popWindowOper.setClippingEnabled(false);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Grid adapter for the popup: each cell shows a label with a matching icon, and a tap runs
     * caozuo with that label, then closes the popup.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {
        ViewHolder viewHolder;
        /**
         * -1 means no selection; updateUI stores a position and redraws, and getSelect returns
         * that item or null.
         */
        private int mUpdatePos = -1;

        public TypeAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            return (mUpdatePos == -1) ? null : mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            BaseObject obj = mDatas.get(position);

            viewHolder.type.setText(obj.name);

            // The icon is chosen by exact label text; several labels share one icon.
            if ("编辑".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.bianji);
            } else if ("审核".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.shenhe);
            } else if ("提交审批".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.shenhe);
            } else if ("审批中".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.shenhe);
            } else if ("无效".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.bohui);
            } else if ("删除".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.shanchu2);
            } else if ("发起确认".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.fqqr);
            } else if ("反审".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.tibao);
            } else if ("签署电子委托".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.opscdzpj);
            } else if ("编辑电子委托".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.opbianji);
            } else if ("预览电子委托".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            } else if ("下载电子委托".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.opxiazai);
            } else if ("查看电子委托".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            } else if ("签署记录".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            } else if ("解除委托".equals(obj.name)) {
                viewHolder.img.setImageResource(R.mipmap.oplahei);
            }
            // The click listener captures obj from this position, so a recycled cell always
            // dispatches the label it currently shows.
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caozuo(obj.name);
                    dissmissOperWindow();
                }
            });
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
        }
    }

    /**
     * Asks the server for a confirmation id. On HTTP 200 with code 1000 it launches a WeChat mini
     * program whose original id comes from origin_id, opening the page path below with that id as
     * the query value. Other responses and failures only hide the progress dialog.
     */
    private void getXcx() {
        showProgressDialog();
        onlyRequest.getXcx(ID, CommonData.class, new OkHttpCallback<CommonData>() {
            @Override
            public void onResponse(HttpResponse<CommonData> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200 && response.result.code == 1000) {
                    String id = response.result.data;
                    String AppID = "WECHAT_APP_ID_PLACEHOLDER";
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, AppID);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = response.result.origin_id;//填小程序原始id
                    req.path = "pages/entrustAuth/index?id=" + id;
                    LogUtil.i("wangbo", "path=" + req.path);
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    iwxapi.sendReq(req);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Codes 0, 6, 16, 66, 100 and 102 refetch whatever the result code, since those screens may
     * have changed the record. Code 106 refetches only on result 1, and code 101 has no branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            getEntrustDetail(ID);
        } else if (requestCode == 6) {
            getEntrustDetail(ID);
        } else if (requestCode == 102) {
            //签署电子委托
            getEntrustDetail(ID);
        } else if (requestCode == 100) {
            getEntrustDetail(ID);
        } else if (requestCode == 66) {
            getEntrustDetail(ID);
        } else if (requestCode == 16) {
            getEntrustDetail(ID);
        } else if (requestCode == 1) {//选择经纪人
            // The agent picker reports success with result 1. The first org id becomes the shop
            // id, or an empty string when none came back, and the chosen name is shown before the
            // server confirms the change.
            if (resultCode == 1) {
                String agent_id = data.getStringExtra("agent_id");
                List<String> org_ids = data.getStringArrayListExtra("org_id");
                binding.str.setText(data.getStringExtra("name"));
                String shop_id = "";
                if (org_ids != null && org_ids.size() > 0) {
                    shop_id = org_ids.get(0);
                }
                xgstr(agent_id, shop_id);
            }
        } else if (requestCode == 1000) {
            // Saves the file from the last download link kept in showurl.
            savePdf1(showurl);
        } else if (requestCode == 68) {
            // A phrase picked in CygjActivity arrives in the "str" extra, and only with result 1
            // and non-null data.
            if (resultCode == 1) {
                if (data != null) {
                    String s = data.getStringExtra("str");
                    et_reason.setText(s);

                }
            }
        } else if (requestCode == 106) {
            if (resultCode == 1) {
                getEntrustDetail(ID);
            }

        }
    }

    /**
     * Reassigns the record's agent and shop. Code 1000 sets result 1 and refetches, so the name
     * shown from the picker is replaced by the server's value.
     */
    private void xgstr(String agent_id, String shop_id) {
        showProgressDialog();
        onlyRequest.xgstr(ID, agent_id, shop_id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        getEntrustDetail(ID);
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
     * Timeline adapter for the record's log entries, with the same selection tracking as
     * TypeAdapter.
     */
    public class LogAdapter extends BaseListAdapter<EntrustMoney.Log> {
        ViewHolder viewHolder;
        private int mUpdatePos = -1;

        public LogAdapter(Context context, List<EntrustMoney.Log> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public EntrustMoney.Log getSelect() {
            return (mUpdatePos == -1) ? null : mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_wtlog_list, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            EntrustMoney.Log obj = mDatas.get(position);
            // Time, status and agent name pass through initDate, which cuts them to ten
            // characters; the remark is shown in full.
            viewHolder.time.setText(initDate(obj.updated_at));
            viewHolder.type.setText(initDate(obj.status));
            viewHolder.agent.setText(initDate(obj.agent_name));
            viewHolder.log.setText(obj.remark);

            // The connector above the first row and below the last row are hidden so the line only
            // joins entries, and a single row hides both. With three rows, row 0 lacks the top
            // line, row 2 the bottom line, and row 1 shows both.
            if (position == 0) {
                viewHolder.line1.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line1.setVisibility(View.VISIBLE);
            }

            if (position == (mDatas.size() - 1)) {
                viewHolder.line2.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line2.setVisibility(View.VISIBLE);
            }

            return view;
        }

        class ViewHolder {

            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.store_agent)
            TextView agent;
            @ViewInject(R.id.log)
            TextView log;
            @ViewInject(R.id.line1)
            View line1;
            @ViewInject(R.id.line2)
            View line2;
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;

        }
    }

    /**
     * Keeps the first 10 characters, so a "yyyy-MM-dd HH:mm:ss" value becomes "yyyy-MM-dd".
     * Strings of 10 characters or fewer, empty strings and null come back unchanged.
     */
    private String initDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            return (date.length() > 10) ? date.substring(0, 10) : date;
        }
        return date;
    }

    /**
     * Records which attachment category was viewed, together with ID and index. As with getLog,
     * the outcome is ignored.
     */
    private void getTpLog(String type) {
        onlyRequest.getTpLog(ID, index, type, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                response.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
