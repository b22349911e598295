/*
 * Shows one electronic contract and runs the operations the server allows on it. init reads the
 * "id" extra and the stored userid, then starts getDetail() and getLogs() together. getDetail()
 * keeps the answer in elContractDetail and data, and initData() fills the screen from it.
 * getLogs() appends pages into the logs list that LogAdapter shows. Operation buttons carry the
 * server's labels, and caozuo() picks the action by label. Confirmation dialogs, the reason dialog
 * and the verification popup end in TrackRequest or ContractRequest calls. Their answers either
 * reload the page (DoneCallback) or open a link (OpenUrlCallback). Every reload also sets
 * RESULT_OK for the caller.
 */
package com.melmerio.agent.activity.dzht;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.bargain.AddBargainActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityElcontractDetailBinding;
import com.melmerio.agent.databinding.AdapterElcontractImageBinding;
import com.melmerio.agent.databinding.ItemContractBinding;
import com.melmerio.agent.databinding.ItemDzhtLogBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractLogResult;
import com.melmerio.agent.entity.ElContractDetail;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.http.ContractRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.MyPullUpListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 电子合同详情: one contract read from contract/{id} ("id" extra). Shows its parameters, the owner,
 * client and other attachments and the operation log; the operations offered are the server's
 * button labels (the last two on op1/op2, the rest behind txtOperate).
 */
public class ElContractDetailActivity extends BaseActivity {
    private ActivityElcontractDetailBinding binding;
    private TrackRequest trackRequest;
    private ContractRequest contractRequest;
    /**
     * Read from the "id" extra and passed to every contract request.
     */
    private String id;
    /**
     * Read from preferences with 0 as the default. It is sent as a string to signing, verification
     * and download.
     */
    private int userid;
    /**
     * Both stay null until the first successful detail answer. caozuo and moreOperate return early
     * while data is null. The whole response is passed to the signing-record page.
     */
    private ElContractDetail elContractDetail;
    private ElContractDetail.Data data;
    /**
     * Both popups are set to null after being dismissed. Each opener first closes the previous
     * popup.
     */
    private PopupWindow popWindowOper;
    private PopupWindow popWindow1;
    /**
     * The reason dialog of 作废, 取消审核 and 撤回; ReasonSubmitClickListener closes it after sending.
     */
    public AlertDialog builder1;
    /**
     * The next log page to ask for. It starts at 1 and advances only after a page that is not the
     * last.
     */
    private int page = 1;
    /**
     * Blocks scroll-triggered loads while a request is in flight. After the last page it stays
     * true to stop further loads. reload() calls getLogs() directly, so it bypasses this guard.
     */
    private boolean isloading = false;
    /**
     * Shared with LogAdapter; pages are appended in the order they arrive.
     */
    private final List<ContractLogResult.Data> logs = new ArrayList<>();
    private LogAdapter logAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityElcontractDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        binding.stausTitle.title.setText("合同详情");
        id = getIntent().getStringExtra("id");
        // Stored under "userid"; 0 when absent.
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        trackRequest = new TrackRequest(mContext);
        contractRequest = new ContractRequest(mContext);
        logAdapter = new LogAdapter(mContext, logs);
        binding.loglistview.setAdapter(logAdapter);
        // The detail request and the log request run independently, so either one may answer
        // first.
        getDetail();
        getLogs();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        binding.stausTitle.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.copyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(binding.htbh.getText().toString());
            }
        });
        binding.copy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(binding.housenum.getText().toString());
            }
        });
        binding.copy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(binding.clientnum.getText().toString());
            }
        });
        binding.op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caozuo(binding.op1.getText().toString());
            }
        });
        binding.op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caozuo(binding.op2.getText().toString());
            }
        });
        binding.txtOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate();
            }
        });
        binding.loglistview.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                if (!isloading) {
                    getLogs();
                }
            }
        });
    }

    private void getDetail() {
        showProgressDialog();
        trackRequest.getContractDetail(id, ElContractDetail.class, new OkHttpCallback<ElContractDetail>() {
            @Override
            public void onResponse(HttpResponse<ElContractDetail> response) throws IOException {
                hideProgressDialog();
                // The screen is filled only when the HTTP code is 200 and both result and data are
                // present. Anything else toasts the server message, or the network-error text when
                // there is none.
                if (response.response.code() == 200 && response.result != null && response.result.data != null) {
                    elContractDetail = response.result;
                    data = response.result.data;
                    initData();
                } else {
                    AlertToast(response.result != null && !TextUtils.isEmpty(response.result.message)
                            ? response.result.message : getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    private void getLogs() {
        isloading = true;
        trackRequest.getLogList(id, page, ContractLogResult.class, new OkHttpCallback<ContractLogResult>() {
            @Override
            public void onResponse(HttpResponse<ContractLogResult> response) throws IOException {
                isloading = false;
                // A non-200 answer or a missing data list leaves page unchanged, so the next
                // scroll asks for the same page again.
                if (response.response.code() == 200 && response.result != null && response.result.data != null) {
                    logs.addAll(response.result.data);
                    logAdapter.notifyDataSetChanged();
                    // Once the last page is in, a further scroll to the bottom loads nothing.
                    if (response.result.meta != null && response.result.meta.pagination != null
                            && page >= response.result.meta.pagination.totalPages) {
                        isloading = true;
                        binding.loglistview.setFinishFooter();
                    } else {
                        page++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // After a failure, page is unchanged, so the next scroll to the bottom retries the
                // same page.
                isloading = false;
            }
        });
    }

    private void initData() {
        binding.htbh.setText(data.agreement_no);
        binding.moban.setText(data.template_name);
        binding.khxm.setText(data.client_name);
        binding.yzxm.setText(data.owner_name);
        binding.qyfs.setText(data.contract_sign_type);
        binding.housenum.setText(data.source_uuid);
        binding.clientnum.setText(data.client_uuid);
        binding.start.setText(data.store_org_name);
        // Missing params give an empty list, so the adapter always gets a list.
        binding.listview.setAdapter(new ContractDeatailListAdapter(mContext,
                data.params == null ? new ArrayList<Param>() : data.params));
        List<ElContractDetail.Data.Pic> owner = new ArrayList<>();
        List<ElContractDetail.Data.Pic> client = new ArrayList<>();
        List<ElContractDetail.Data.Pic> other = new ArrayList<>();
        // Attachments are sorted into the three grids by category. A category other than owner,
        // client or other is shown in no grid.
        if (data.pics != null) {
            for (ElContractDetail.Data.Pic pic : data.pics) {
                if ("owner".equals(pic.category)) {
                    owner.add(pic);
                } else if ("client".equals(pic.category)) {
                    client.add(pic);
                } else if ("other".equals(pic.category)) {
                    other.add(pic);
                }
            }
        }
        binding.gridmaiffj.setAdapter(new ImagAdapter(mContext, owner));
        binding.gridmffj.setAdapter(new ImagAdapter(mContext, client));
        binding.gridqtfj.setAdapter(new ImagAdapter(mContext, other));
        // The last two buttons sit on op2 and op1; any others are behind txtOperate.
        List<String> buttons = data.button == null ? new ArrayList<String>() : data.button;
        // Example with buttons [A, B, C, D]: op1 shows D, op2 shows C, txtOperate is visible, and
        // A and B are listed in moreOperate's popup. With one button, only op1 and the bottom bar
        // show.
        int n = buttons.size();
        binding.op1.setVisibility(n >= 1 ? View.VISIBLE : View.GONE);
        binding.op2.setVisibility(n >= 2 ? View.VISIBLE : View.GONE);
        binding.txtOperate.setVisibility(n > 2 ? View.VISIBLE : View.GONE);
        binding.llBottom1.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        if (n >= 1) binding.op1.setText(buttons.get(n - 1));
        if (n >= 2) binding.op2.setText(buttons.get(n - 2));
    }

    /**
     * Lists every server button except the last two, which are already on op1 and op2.
     */
    private void moreOperate() {
        dissmissOperWindow();
        if (data == null || data.button == null) return;
        View view = View.inflate(this, R.layout.dialog_bargain_op, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        List<BaseObject> list = new ArrayList<>();
        // With two or fewer buttons the bound is 0 or less, so the grid is empty.
        for (int k = 0; k < data.button.size() - 2; k++) {
            list.add(new BaseObject(0, data.button.get(k), ""));
        }
        gridView.setAdapter(new TypeAdapter(this, list));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        };
        view.findViewById(R.id.cancle).setOnClickListener(close);
        view.findViewById(R.id.blank).setOnClickListener(close);
        // A full-screen focusable popup; the cancel view and the blank area close it.
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The field is cleared only when the popup is showing, so a later open always starts fresh.
     */
    public void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    public void dissmissPopWindow1() {
        if (popWindow1 != null && popWindow1.isShowing()) {
            popWindow1.dismiss();
            popWindow1 = null;
        }
    }

    /**
     * Runs the operation whose label the server sent. A label with no case here does nothing.
     */
    public void caozuo(String name) {
        // Nothing runs until the first detail answer has set data.
        if (data == null) return;
        if ("编辑".equals(name)) {
            Intent intent = new Intent(mContext, ElcontractEditActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("type", data.type_class);
            // The request codes 100, 101 and 102 are not told apart: onActivityResult reloads on
            // RESULT_OK whatever the code.
            startActivityForResult(intent, 100);
        } else if ("删除".equals(name)) {
            showDialog("确定要删除吗？", "删除后,该操作不可以恢复,请谨慎操作", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deleted();
                }
            }, new CaozuoFirstCancelListener());
        } else if ("提交审核".equals(name)) {
            showDialog("提交审核", "确定要提交审核吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Each confirm button dismisses its dialog before sending the request. The
                    // cancel listeners are separate classes.
                    trackRequest.shnrtj(id, BaseEntity.class, new DoneCallback());
                }
            }, new TjshDismissClickListener());
        } else if ("审核".equals(name)) {
            showDialog("审核", "确定审核通过吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    trackRequest.shnr(id, BaseEntity.class, new DoneCallback());
                }
            }, new ShDismissClickListener());
        } else if ("作废".equals(name)) {
            showReason(1, "作废原因");
        } else if ("取消审核".equals(name)) {
            showReason(2, "取消审核原因");
        } else if ("撤回".equals(name)) {
            showReason(3, "撤回原因");
        } else if ("业主认证".equals(name)) {
            showRz(1);
        } else if ("客户认证".equals(name)) {
            showRz(2);
        } else if ("签署记录".equals(name)) {
            Intent intent = new Intent(mContext, ElcontractQsjlActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("data", elContractDetail);
            startActivityForResult(intent, 101);
        } else if ("发起签署".equals(name)) {
            showDialog("发起签署", "确定要发起签署吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The third argument is passed as given. The answer's link opens in
                    // ElandActivity.
                    contractRequest.fqqsContract(id, "" + userid, "0", StartContract.class, new OpenUrlCallback());
                }
            }, new FsDismissClickListener());
        } else if ("预览合同".equals(name)) {
            // Preview is sent at once, without a confirmation.
            contractRequest.ylnr(id, StartContract.class, new OpenUrlCallback());
        } else if ("用印".equals(name)) {
            showDialog("用印", "确定要开始用印吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    trackRequest.xxyl(id, StartContract.class, new OpenUrlCallback());
                }
            }, new CaozuoSecondCancelListener());
        } else if ("下载合同".equals(name)) {
            xznr();
        } else if ("生成成交".equals(name)) {
            startActivityForResult(new Intent(mContext, AddBargainActivity.class).putExtra("data1", data), 102);
        } else if ("上传附件".equals(name)) {
            // These two pages are started without a result, so returning from them does not
            // reload. The "pic" extra gets a fresh ArrayList of the attachments, empty when there
            // are none.
            startActivity(new Intent(mContext, UploadDzhtCpActivity.class).putExtra("id", id)
                    .putExtra("pic", new ArrayList<>(data.pics == null ? new ArrayList<ElContractDetail.Data.Pic>() : data.pics)));
        } else if ("签订其他文件".equals(name)) {
            startActivity(new Intent(mContext, ElContractListCpActivity.class).putExtra("id", id));
        }
    }

    /**
     * Deletion shows no progress dialog. Only HTTP 200 counts as success.
     */
    private void deleted() {
        trackRequest.deleted(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                // RESULT_OK lets the caller refresh its list after this page closes.
                if (response.response.code() == 200) {
                    AlertToast("删除成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (response.result != null) {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * The index reaches ReasonSubmitClickListener: 1 for 作废, 2 for 取消审核, 3 for 撤回, matching the
     * zf, qxsh and bh methods.
     */
    private void showReason(int index, String title) {
        // A reason dialog already on screen blocks opening a second one.
        if (builder1 != null && builder1.isShowing()) return;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_reject, null);
        ((TextView) view.findViewById(R.id.reson)).setText(title);
        EditText reason = view.findViewById(R.id.reject_reason);
        reason.setHint("请输入" + title + "(必填)");
        Button commit = view.findViewById(R.id.commit_reject);
        reason.addTextChangedListener(new ReasonTextWatcher(reason, commit));
        // The listener gets the field, the index and this activity; the text watcher gets the
        // field and the commit button.
        commit.setOnClickListener(new ReasonSubmitClickListener(reason, index, this));
        view.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder1.dismiss();
            }
        });
        // A new dialog replaces builder1 each time, so the dismiss listener above closes the
        // current one.
        builder1 = new AlertDialog.Builder(mContext, R.style.AnnouncementDialog).create();
        builder1.setView(view);
        builder1.show();
    }

    /**
     * 认证: index 1 verifies the owner, any other the client. The boxes of each group act as radio
     * buttons; RzSubmitClickListener reads them.
     */
    private void showRz(int index) {
        // data is non-null here because caozuo returns before reaching showRz when it is null.
        dissmissPopWindow1();
        View view = View.inflate(this, R.layout.dialog_dzht_confirm, null);
        CheckBox rlsb = view.findViewById(R.id.rlsb);
        CheckBox frlsb = view.findViewById(R.id.frlsb);
        CheckBox sfz = view.findViewById(R.id.sfz);
        CheckBox gattxz = view.findViewById(R.id.gattxz);
        CheckBox twtxz = view.findViewById(R.id.twtxz);
        CheckBox hz = view.findViewById(R.id.hz);
        // When not_open_face is set, frlsb is hidden, leaving rlsb as the only box in its group.
        if (data.not_open_face) {
            frlsb.setVisibility(View.GONE);
        }
        rlsb.setOnCheckedChangeListener(new RzUncheckFrlsbListener(frlsb));
        frlsb.setOnCheckedChangeListener(new RzUncheckRlsbListener(rlsb));
        sfz.setOnCheckedChangeListener(new RzUncheckGattTwtHzListener(gattxz, twtxz, hz));
        gattxz.setOnCheckedChangeListener(new RzUncheckSfzTwtHzListener(sfz, twtxz, hz));
        twtxz.setOnCheckedChangeListener(new RzUncheckSfzGattHzListener(sfz, gattxz, hz));
        hz.setOnCheckedChangeListener(new RzUncheckSfzGattTwtListener(sfz, gattxz, twtxz));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        };
        view.findViewById(R.id.close).setOnClickListener(close);
        view.findViewById(R.id.qx).setOnClickListener(close);
        view.findViewById(R.id.view_blank).setOnClickListener(close);
        view.findViewById(R.id.view_blank1).setOnClickListener(close);
        // The index passed here tells RzSubmitClickListener whether the owner or the client is
        // being verified.
        view.findViewById(R.id.qd).setOnClickListener(new RzSubmitClickListener(rlsb, frlsb, sfz, gattxz, twtxz, hz, this, index));
        popWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow1.setBackgroundDrawable(new BitmapDrawable());
        popWindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Owner verification (yzrz) and client verification (khrz) send the chosen method and type
     * with the contract and user ids. The returned link opens in ElandActivity.
     */
    public void yzrzContract(String authMethod, String authType) {
        contractRequest.yzrzContract(id, "" + userid, authMethod, authType, StartContract.class, new OpenUrlCallback());
    }

    public void khzrContract(String authMethod, String authType) {
        contractRequest.khrzContract(id, "" + userid, authMethod, authType, StartContract.class, new OpenUrlCallback());
    }

    /**
     * 作废, 取消审核 and 撤回 each send the entered reason; DoneCallback reloads the page on success.
     */
    public void zf(String reason) {
        trackRequest.zf(id, reason, BaseEntity.class, new DoneCallback());
    }

    public void qxsh(String reason) {
        trackRequest.qxsh(id, reason, BaseEntity.class, new DoneCallback());
    }

    public void bh(String reason) {
        trackRequest.bh(id, reason, BaseEntity.class, new DoneCallback());
    }

    /**
     * 下载合同: asks for the file link, then saves it under the app's download folder.
     */
    private void xznr() {
        contractRequest.xznr(id, "" + userid, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200 && response.result != null && !TextUtils.isEmpty(response.result.data)) {
                    String url = response.result.data;
                    // Example: with an empty agreement_no and id "12", the file is named "12.pdf".
                    String name = (TextUtils.isEmpty(data.agreement_no) ? id : data.agreement_no) + ".pdf";
                    // The returned link is fetched with a plain GET. SavePdfFileCallback gets the
                    // app's external Downloads folder, the file name and this activity.
                    OkHttpUtils.get().url(url).build().execute(new SavePdfFileCallback(
                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), name,
                            ElContractDetailActivity.this));
                } else {
                    AlertToast("保存失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * After a change the detail and log are read again, and the caller's list is told to refresh.
     */
    private void reload() {
        // RESULT_OK is set before reloading, so the caller refreshes even if the user leaves right
        // away.
        setResult(RESULT_OK);
        // page and logs are reset before the new requests, so old and new pages do not mix.
        page = 1;
        logs.clear();
        logAdapter.notifyDataSetChanged();
        getDetail();
        getLogs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any started page returning RESULT_OK triggers a reload, whatever its request code.
        if (resultCode == RESULT_OK) {
            reload();
        }
    }

    /**
     * Handles answers that only report success or failure: 200 toasts and reloads, anything else
     * toasts the server message if one came back.
     */
    private class DoneCallback implements OkHttpCallback<BaseEntity> {
        @Override
        public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
            if (response.response.code() == 200) {
                AlertToast("操作成功");
                reload();
            } else if (response.result != null) {
                AlertToast(response.result.message);
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            AlertToast(getString(R.string.network_error));
        }
    }

    /**
     * The answer's data is a page link (signing, verification, preview), opened in ElandActivity.
     */
    private class OpenUrlCallback implements OkHttpCallback<StartContract> {
        @Override
        public void onResponse(HttpResponse<StartContract> response) throws IOException {
            // A 200 answer with empty data falls through to the message toast.
            if (response.response.code() == 200 && response.result != null && !TextUtils.isEmpty(response.result.data)) {
                startActivity(new Intent(mContext, ElandActivity.class).putExtra("url", response.result.data));
            } else if (response.result != null) {
                AlertToast(response.result.message);
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            AlertToast(getString(R.string.network_error));
        }
    }

    /**
     * The contract's parameters: label, value, and a help mark when the parameter has a description.
     */
    public class ContractDeatailListAdapter extends BaseListAdapter<Param> {
        public ContractDeatailListAdapter(Context context, List<Param> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int position) {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            ItemContractBinding item = ItemContractBinding.inflate(LayoutInflater.from(mContext), parent, false);
            Param param = mDatas.get(position);
            // value holds the parameter's label and val its text.
            item.type.setText(param.value);
            String val = param.val;
            // Example: a select parameter with selected ["A", "B"] shows "A B". Other types show
            // val unchanged.
            if ("select".equals(param.type) && param.selected != null) {
                val = TextUtils.join(" ", param.selected);
            }
            item.value.setText(val);
            item.valuemutiable.setVisibility(View.GONE);
            item.rlHelp.setVisibility(TextUtils.isEmpty(param.description) ? View.GONE : View.VISIBLE);
            // The click listener is attached even when rlHelp is hidden for a parameter without a
            // description.
            item.rlHelp.setOnClickListener(new ContractDetailItemClickListener(this, position));
            return item.getRoot();
        }
    }

    /**
     * Read-only attachment grid; a tap previews the file (ImagItemClickListener).
     */
    public class ImagAdapter extends BaseListAdapter<ElContractDetail.Data.Pic> {
        public ImagAdapter(Context context, List<ElContractDetail.Data.Pic> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int position) {
        }

        /**
         * These two methods forward to the activity, so holders of the adapter can toast and open
         * files.
         */
        public void AlertToast(String msg) {
            ElContractDetailActivity.this.AlertToast(msg);
        }

        public void startFileBrowser(String path) {
            ElContractDetailActivity.this.startFileBrowser(path);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AdapterElcontractImageBinding item = AdapterElcontractImageBinding.inflate(LayoutInflater.from(mContext), parent, false);
            ElContractDetail.Data.Pic pic = mDatas.get(position);
            // The delete and re-upload icons are hidden, which keeps this grid read-only.
            item.shanchu.setVisibility(View.GONE);
            item.cxsc.setVisibility(View.GONE);
            item.gffjlx.setText(pic.name);
            // Only a "photo" suffix loads a thumbnail from the link. Other files show the
            // placeholder.
            if ("photo".equals(pic.suffix)) {
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(pic.link)).into(item.ivHouse);
            } else {
                item.ivHouse.setImageResource(R.mipmap.icon_placeholder);
            }
            item.ivHouse.setOnClickListener(new ImagItemClickListener(this, position, ElContractDetailActivity.this));
            return item.getRoot();
        }
    }

    private class LogAdapter extends BaseListAdapter<ContractLogResult.Data> {
        LogAdapter(Context context, List<ContractLogResult.Data> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int position) {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemDzhtLogBinding item = ItemDzhtLogBinding.inflate(LayoutInflater.from(mContext), parent, false);
            ContractLogResult.Data log = mDatas.get(position);
            item.content.setText(log.content);
            item.agent.setText(log.agent_name);
            item.time.setText(log.created_at);
            // The timeline's connector lines: the first entry hides the upper line and the last
            // hides the lower one. A single entry hides both.
            item.line1.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            item.line2.setVisibility(position == mDatas.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            return item.getRoot();
        }
    }

    private class TypeAdapter extends BaseListAdapter<BaseObject> {
        TypeAdapter(Context context, List<BaseObject> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int position) {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every entry gets the same icon and is inflated with no parent.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null);
            BaseObject baseObject = mDatas.get(position);
            ((TextView) view.findViewById(R.id.type)).setText(baseObject.name);
            ((ImageView) view.findViewById(R.id.img)).setImageResource(R.mipmap.bianji);
            // The tap handler receives this activity and the tapped entry, whose name is the
            // button label.
            view.findViewById(R.id.ll_content).setOnClickListener(new TypeItemClickListener(ElContractDetailActivity.this, baseObject));
            return view;
        }
    }
}
