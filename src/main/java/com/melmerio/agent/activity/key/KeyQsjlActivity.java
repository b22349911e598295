/*
 * Shows the signing records for one id passed in the intent and lets the user add, edit, delete,
 * verify and sign each record. init reads the id, the logged-in user id and an optional details
 * object from the intent and preferences. Pull-to-refresh calls getqsjl, which rebuilds
 * ListAdapter from the server's records. Row buttons open KeyAddQsActivity, a delete dialog, the
 * verification popup built in showRz, or a sign request. Every request that succeeds ends by
 * calling getqsjl again, so the list is always reloaded from the server and never patched locally.
 */
package com.melmerio.agent.activity.key;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.melmerio.agent.entity.GetKeyDetails;
import com.melmerio.agent.entity.QsjlEntity;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.http.ContractRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KeyRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class KeyQsjlActivity extends BaseActivity {
    /**
     * View binding for the list screen; it is assigned in onCreate and read by registerEvents and
     * by every network callback.
     */
    private ActivityQsjlListBinding binding;
    public ImageView back;
    private KeyRequest keyRequest;
    public TextView title;
    private String id;
    private ListAdapter listAdapter;
    /**
     * Logged-in user id from preferences, 0 when none is stored; it is sent as a string in the
     * verify and sign requests.
     */
    private int userid;
    private ContractRequest contractRequest;
    /**
     * Optional object from the "data" extra; it can be null, so every read of it below checks for
     * null first.
     */
    private GetKeyDetails.Data details;
    /**
     * The verification popup. At most one is kept; showRz dismisses any open one before it builds
     * a new one.
     */
    private PopupWindow popWindow1 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before bindingData() runs, because registerEvents and the callbacks
        // dereference it.
        binding = ActivityQsjlListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
         title = findViewById(R.id.title);
         back = findViewById(R.id.back);
        title.setText("签署记录");
        // The default of 0 is used when no "userid" preference exists.
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        contractRequest = new ContractRequest(mContext);
        keyRequest = new KeyRequest(mContext);
        id = getIntent().getStringExtra("id");
        details = (GetKeyDetails.Data) getIntent().getSerializableExtra("data");
    }

    private void getqsjl() {
        // Loads the records for the activity's id. The list and the empty view are swapped by
        // whether records came back, and the refresh layout is pointed at whichever one is
        // visible.
        keyRequest.getQsjl(id, QsjlEntity.class, new OkHttpCallback<QsjlEntity>() {


                    @Override
                    public void onResponse(HttpResponse<QsjlEntity> response) throws IOException {
                        // Ends the refresh animation first, so it stops even when the HTTP code is
                        // not 200 and the screen is left unchanged.
                        binding.refreshLayout.refreshFinish();
                        if (response.response.code() == 200) {
                            // A null list and an empty list are both treated as no records and
                            // show llempty.
                            if (response.result.records != null && response.result.records.size() > 0) {
                                binding.llempty.setVisibility(View.GONE);
                                binding.newlist.setVisibility(View.VISIBLE);
                                // A new adapter is built on each load instead of updating the old
                                // one, so rows always reflect the latest response.
                                listAdapter = new ListAdapter(mContext, response.result.records);
                                binding.newlist.setAdapter(listAdapter);
                                binding.refreshLayout.setRefreshView(binding.newlist);
                            } else {
                                binding.llempty.setVisibility(View.VISIBLE);
                                binding.newlist.setVisibility(View.GONE);
                                binding.refreshLayout.setRefreshView(binding.llempty);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        binding.refreshLayout.refreshFinish();
                    }
                }

        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16 is the request code of the add button and 1 is the code of a row's edit button; in
        // both cases a result code of 1 triggers a reload.
        if (requestCode == 16) {
            if (resultCode == 1) {
                binding.refreshLayout.refresh();
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                binding.refreshLayout.refresh();
            }

        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                KeyQsjlActivity.this.finish();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getqsjl();
            }
        });
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, KeyAddQsActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 16);
            }
        });


        // Posting defers refresh() until the layout's message queue runs, after the listeners
        // above are set and the view is attached, so the first load goes through the same path as
        // a pull.
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.refresh();
            }
        });

    }

    /**
     * Clears the field after dismissing, so a later call sees null and does nothing.
     */
    private void dissmissPopWindow1() {
        if (popWindow1 != null && popWindow1.isShowing()) {
            popWindow1.dismiss();
            popWindow1 = null;
        }
    }

    /**
     * Builds and shows the full-screen verification popup for one record; id is that record's id,
     * not the activity's id field.
     */
    private void showRz(String id) {
        dissmissPopWindow1();
        View view = View.inflate(this, R.layout.dialog_dzht_confirm, null);
        ImageView close = view.findViewById(R.id.close);
        CheckBox rlsb = view.findViewById(R.id.rlsb);
        CheckBox frlsb = view.findViewById(R.id.frlsb);
        CheckBox sfz = view.findViewById(R.id.sfz);
        CheckBox gattxz = view.findViewById(R.id.gattxz);
        CheckBox twtxz = view.findViewById(R.id.twtxz);
        CheckBox hz = view.findViewById(R.id.hz);

        TextView qx = view.findViewById(R.id.qx);
        TextView qd = view.findViewById(R.id.qd);
        LinearLayout linepersonal = view.findViewById(R.id.linepersonal);
        LinearLayout linecompany = view.findViewById(R.id.linecompany);
        CheckBox dgzz = view.findViewById(R.id.dgzz);
        CheckBox dg = view.findViewById(R.id.dg);
        CheckBox zz = view.findViewById(R.id.zz);
        CheckBox persnal = view.findViewById(R.id.persnal);
        CheckBox company = view.findViewById(R.id.company);

        // Which identity check boxes appear depends on details: not_open_face shows only rlsb;
        // otherwise sign_type 0 shows rlsb and frlsb, 1 shows only rlsb, and 2 shows only frlsb.
        // Any other sign_type, or a null details, leaves the layout's default visibility.
        if (details != null) {
            if (details.not_open_face) {
                frlsb.setVisibility(View.GONE);
                rlsb.setVisibility(View.VISIBLE);
            } else {
                if (details.sign_type == 0) {
                    rlsb.setVisibility(View.VISIBLE);
                    frlsb.setVisibility(View.VISIBLE);
                } else if (details.sign_type == 1) {
                    rlsb.setVisibility(View.VISIBLE);
                    frlsb.setVisibility(View.GONE);
                } else if (details.sign_type == 2) {
                    rlsb.setVisibility(View.GONE);
                    frlsb.setVisibility(View.VISIBLE);
                }
            }

        }
        // Taps on either blank area, on close or on qx all dismiss the popup without sending
        // anything.
        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissPopWindow1();
            }
        });
        view.findViewById(R.id.view_blank1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissPopWindow1();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissPopWindow1();
            }
        });

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissPopWindow1();
            }
        });
        // persnal and company act as a radio pair. Checking one clears the other and shows its
        // matching option panel, while unchecking does nothing.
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

        // dgzz, dg and zz form one exclusive group. Calling setChecked(false) on a sibling fires
        // its listener with false, which returns at once, so the handlers cannot loop.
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

        // rlsb and frlsb form an exclusive pair in the same way.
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
        // sfz, gattxz, twtxz and hz are one exclusive group of four: checking any of them clears
        // the other three.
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
        // Turns the checked boxes into request codes. When persnal is checked, signtype is "1",
        // and when company is checked it is "2". Because the boxes are exclusive, at most one of
        // each group's assignments takes effect.
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String signtype = "";
                String authtypes = "";
                String identitytypes = "";
                if (persnal.isChecked()) {
                    signtype = "1";
                }
                if (company.isChecked()) {
                    signtype = "2";
                }

                // In the personal branch, rlsb maps to authtypes "0" and frlsb to "1". sfz maps to
                // identitytypes "0", gattxz to "B", twtxz to "C" and hz to "1". For example, frlsb
                // plus hz sends authtypes "1" and identitytypes "1".
                if ("1".equals(signtype)) {
                    if (rlsb.isChecked()) {
                        authtypes = "0";
                    }
                    if (frlsb.isChecked()) {
                        authtypes = "1";
                    }
                    if (sfz.isChecked()) {
                        identitytypes = "0";
                    }
                    if (gattxz.isChecked()) {
                        identitytypes = "B";
                    }
                    if (twtxz.isChecked()) {
                        identitytypes = "C";
                    }
                    if (hz.isChecked()) {
                        identitytypes = "1";
                    }
                    // When a choice is missing, the method returns before dismissing, so the popup
                    // stays open for the user to finish.
                    if (TextUtils.isEmpty(authtypes)) {
                        AlertToast("请选择认证类型");
                        return;
                    }
                    if (TextUtils.isEmpty(identitytypes)) {
                        AlertToast("请选择证件类型");
                        return;
                    }
                    fazrS(signtype, id, authtypes, identitytypes);
                } else {
                    // In the company branch, dgzz maps to "0", dg to "1" and zz to "2", and no
                    // selection is checked before the request is sent.
                    if (dgzz.isChecked()) {
                        authtypes = "0";
                    }
                    if (dg.isChecked()) {
                        authtypes = "1";
                    }
                    if (zz.isChecked()) {
                        authtypes = "2";
                    }
                    fazrS1(signtype, id, authtypes);
                }
                // Dismissed right after the request starts; the result arrives later in the
                // request callback.
                dissmissPopWindow1();

            }
        });
        // MATCH_PARENT in both directions lets the layout's blank views cover the screen around
        // the dialog.
        popWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background together with setFocusable(true) lets the window take key
        // events, so Back closes it.
        popWindow1.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popWindow1.setFocusable(true);
        popWindow1.setAnimationStyle(R.style.AnimationPop_trans_top);//设置动画
        // With clipping off, the popup may extend past the screen bounds instead of being kept
        // inside them.
        popWindow1.setClippingEnabled(false);
        popWindow1.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);


    }

    /**
     * Sends a company verification request. The activity's id field goes first and the record id
     * second; the parameter named id shadows the field, which is why this.id is used.
     */
    private void fazrS1(String signtype, String id, String authtypes) {
        showProgressDialog();
        contractRequest.fqrzContractkey2(signtype, this.id, id,
                "" + userid,
                authtypes, StartContract.class, new OkHttpCallback<StartContract>() {
                    @Override
                    public void onResponse(HttpResponse<StartContract> response) throws IOException {
                        hideProgressDialog();
                        // The server message is shown before the HTTP code is checked. The list is
                        // reloaded only when the HTTP code is 200 and the body code is 1000.
                        AlertToast(response.result.message);
                        if (response.response.code() == 200) {
                            if (response.result.code == 1000) {
                                getqsjl();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Sends a personal verification request with the identity type as an extra argument. Like
     * fazrS1, it passes the activity's id and then the record id, and reloads only on HTTP 200
     * with body code 1000.
     */
    private void fazrS(String signtype1, String id, String authtypes, String identitytypes) {
        showProgressDialog();
        contractRequest.fqrzContract2(signtype1, this.id, id,
                "" + userid,
                authtypes, identitytypes, StartContract.class, new OkHttpCallback<StartContract>() {
                    @Override
                    public void onResponse(HttpResponse<StartContract> response) throws IOException {
                        hideProgressDialog();
                        AlertToast(response.result.message);
                        if (response.response.code() == 200) {
                            if (response.result.code == 1000) {
                                getqsjl();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                    }
                });
    }

    class ViewHolder {
        @ViewInject(R.id.xmdh)
        TextView xmdh;
        @ViewInject(R.id.kqlb)
        TextView kqlb;
        @ViewInject(R.id.kqmc)
        TextView kqmc;
        @ViewInject(R.id.rzzt)
        TextView rzzt;
        @ViewInject(R.id.qszt)
        TextView qszt;
        @ViewInject(R.id.bj)
        TextView bj;
        @ViewInject(R.id.copyqs)
        TextView copyqs;
        @ViewInject(R.id.sc)
        TextView sc;
        @ViewInject(R.id.fqrz)
        TextView fqrz;
        @ViewInject(R.id.fqqs)
        TextView fqqs;
        @ViewInject(R.id.linerzzt)
        LinearLayout linerzzt;
        @ViewInject(R.id.copyrz)
        TextView copyrz;

    }


    /**
     * Binds QsjlEntity.Record items to rows. The activity's fields are used directly through the
     * inner-class reference: details controls which parts show, and id, userid and both request
     * objects are used by the row actions.
     */
    class ListAdapter extends BaseListAdapter<QsjlEntity.Record> {

        public ListAdapter(Context context, List<QsjlEntity.Record> objects) {
            super(context, objects);
        }

        @Override
        public void updateUI(int pos) {
            this.mPosition = pos;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row is inflated only when no recycled view is offered; otherwise the holder
            // saved in the tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_qsjl_list, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            QsjlEntity.Record record = mDatas.get(position);
            // Joins the name and the hidden mobile with two spaces, and adds the spaces only when
            // both are present. For example, name "A" and mobile "138****0000" give "A
            // 138****0000", while a mobile alone gives "138****0000".
            String xmdhs = "";
            if (!TextUtils.isEmpty(mDatas.get(position).name)) {
                xmdhs += mDatas.get(position).name;
            }

            if (!TextUtils.isEmpty(mDatas.get(position).hidden_mobile)) {
                if (!TextUtils.isEmpty(xmdhs)) {
                    xmdhs += "  " + mDatas.get(position).hidden_mobile;
                } else {
                    xmdhs += mDatas.get(position).hidden_mobile;
                }
            }
            viewHolder.xmdh.setText(xmdhs);
            if (!TextUtils.isEmpty(mDatas.get(position).category)) {
                viewHolder.kqlb.setText(mDatas.get(position).category);
            } else {
                viewHolder.kqlb.setText("");
            }
            // Falls back to "暂无" both when contract_setting_keyword is null and when its name is
            // empty.
            if (mDatas.get(position).contract_setting_keyword != null) {
                if (!TextUtils.isEmpty(mDatas.get(position).contract_setting_keyword.name)) {
                    viewHolder.kqmc.setText(mDatas.get(position).contract_setting_keyword.name);
                } else {
                    viewHolder.kqmc.setText("暂无");
                }
            } else {
                viewHolder.kqmc.setText("暂无");
            }
            // The linerzzt row is hidden only when details exists and is_new is true, so a null
            // details keeps it visible.
            if (details != null && details.is_new) {
                viewHolder.linerzzt.setVisibility(View.GONE);
            } else {
                viewHolder.linerzzt.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mDatas.get(position).verify_status)) {
                viewHolder.rzzt.setText(mDatas.get(position).verify_status);
            } else {
                viewHolder.rzzt.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).sign_status)) {
                viewHolder.qszt.setText(mDatas.get(position).sign_status);
            } else {
                viewHolder.qszt.setText("暂无");
            }
            // The verify_status and sign_status pairs below drive which of bj, sc, fqrz and fqqs
            // show. A pair not listed hides all four.
            if ("待认证".equals(mDatas.get(position).verify_status)) {
                viewHolder.bj.setVisibility(View.VISIBLE);
                viewHolder.sc.setVisibility(View.VISIBLE);
                viewHolder.fqrz.setVisibility(View.VISIBLE);
                viewHolder.fqrz.setText("发起认证");
                viewHolder.fqqs.setVisibility(View.GONE);
            } else if ("认证失败".equals(mDatas.get(position).verify_status)) {
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.fqrz.setVisibility(View.VISIBLE);
                viewHolder.fqrz.setText("重新认证");
                viewHolder.fqqs.setVisibility(View.GONE);
            } else if ("认证成功".equals(mDatas.get(position).verify_status) && "待签署".equals(mDatas.get(position).sign_status)) {
                // When details.is_new is set, bj shows only while sign_url is empty and sc always
                // shows; otherwise both are hidden. Every record in this state shows fqqs labelled
                // "发起签署".
                if (details != null && details.is_new) {
                    if (TextUtils.isEmpty(mDatas.get(position).sign_url)) {
                        viewHolder.bj.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.bj.setVisibility(View.GONE);
                    }
                    viewHolder.sc.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.bj.setVisibility(View.GONE);
                    viewHolder.sc.setVisibility(View.GONE);
                }

                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setText("发起签署");
            } else if ("认证成功".equals(mDatas.get(position).verify_status) && "签署失败".equals(mDatas.get(position).sign_status)) {
                viewHolder.bj.setVisibility(View.GONE);
                if (details != null && details.is_new) {
                    viewHolder.sc.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.sc.setVisibility(View.GONE);
                }

                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setText("重新签署");
            } else if ("认证成功".equals(mDatas.get(position).verify_status) && "签署成功".equals(mDatas.get(position).sign_status)) {
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setText("签署成功");
            } else if ("认证中".equals(mDatas.get(position).verify_status) && "待签署".equals(mDatas.get(position).sign_status)) {
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.fqrz.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setVisibility(View.GONE);
                viewHolder.fqrz.setText("重新认证");

            } else {
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.GONE);
            }
            // copyrz shows only for the four listed verify_status values, and only when
            // real_verify_url is not empty.
            if ("待认证".equals(record.verify_status) || "认证中".equals(record.verify_status) || "认证失败".equals(record.verify_status) || "重新认证".equals(record.verify_status)) {
                if (!TextUtils.isEmpty(record.real_verify_url)) {
                    viewHolder.copyrz.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.copyrz.setVisibility(View.GONE);
                }
            } else {
                viewHolder.copyrz.setVisibility(View.GONE);
            }
            // && binds tighter than ||, so the test reads: (sign_status is neither "待签署" nor
            // "签署失败") or verify_status is not "认证成功". As a result, copyqs can show only for "认证成功"
            // with "待签署" or "签署失败", and then only when sign_url is not empty. For example, "认证成功"
            // with "签署成功" hides it.
            if (!"待签署".equals(record.sign_status) && !"签署失败".equals(record.sign_status) || !"认证成功".equals(record.verify_status)) {
                viewHolder.copyqs.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(record.sign_url)) {
                    viewHolder.copyqs.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.copyqs.setVisibility(View.GONE);
                }
            }

            // All listeners are set again on every bind, so a recycled row acts on its current
            // record and position, not on the row it last showed.
            viewHolder.copyqs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the record captured for this row to the activity's copy method, even
                    // if the list is rebuilt before the tap.
                    KeyQsjlActivity.this.copy(record.sign_url);
                }
            });
            viewHolder.copyrz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyQsjlActivity.this.copy(record.real_verify_url);
                }
            });
            viewHolder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //编辑
                    Intent intent = new Intent(mContext, KeyAddQsActivity.class);
                    // Sends the whole record as the "data" extra along with the activity's id.
                    // Request code 1 makes onActivityResult reload the list when the editor
                    // returns 1.
                    intent.putExtra("data", (Serializable) mDatas.get(position));
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //删除
                    final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("");
                    builder.setTitle("确定删除？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Reads the record by position when the button is tapped, not when the
                            // row was bound.
                            deleteS(mDatas.get(position).id);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            viewHolder.fqrz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the verification popup for this record; its id becomes the record-id
                    // argument of fazrS or fazrS1.
                    showRz(mDatas.get(position).id);
                }
            });
            // A final copy of the holder so the click listener can read the button's current
            // label.
            final ViewHolder holder = viewHolder;
            viewHolder.fqqs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends nothing when the button shows "签署成功", which is the label set for
                    // records that are already signed; every other label sends a sign request.
                    if (!"签署成功".equals(holder.fqqs.getText().toString().trim())) {
                        fqqsS(mDatas.get(position).id);
                    }
                }
            });
            return convertView;
        }

        /**
         * Starts signing for record id s. Unlike the other requests, it reloads the list on any
         * HTTP 200 without checking the body code.
         */
        private void fqqsS(String s) {
            KeyQsjlActivity.this.showProgressDialog();
            contractRequest.fqqsContract2(
                    s, "" + userid, StartContract.class, new OkHttpCallback<StartContract>() {
                        @Override
                        public void onResponse(HttpResponse<StartContract> response) throws IOException {
                            KeyQsjlActivity.this.hideProgressDialog();
                            if (response.response.code() == 200) {
                                KeyQsjlActivity.this.AlertToastCenter(response.result.message);
                                getqsjl();
                            }

                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            KeyQsjlActivity.this.hideProgressDialog();
                        }
                    });
        }

        /**
         * Deletes one signing record by its id; the server message is shown on HTTP 200, and the
         * list is reloaded only when the body code is 1000.
         */
        private void deleteS(String id) {
            KeyQsjlActivity.this.showProgressDialog();
            keyRequest.deleteQsr(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                @Override
                public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                    KeyQsjlActivity.this.hideProgressDialog();

                    if (response.response.code() == 200) {
                        ListAdapter.this.AlertToast(response.result.message);
                        if (response.result.code == 1000) {
                            getqsjl();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    KeyQsjlActivity.this.hideProgressDialog();
                    KeyQsjlActivity.this.AlertToast("网络异常，请稍后重试");
                }
            });
        }
    }
}
