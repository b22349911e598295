/*
 * Shows the sign records for one item whose id arrives in the launching Intent, and lets the user
 * edit, delete, verify, sign or copy links for each record. A pull-to-refresh listener set in
 * registerEvents calls getqsjl, which fetches the records and either builds a new ListAdapter or
 * shows the empty view. Each row's buttons are chosen from the record's verify_status and
 * sign_status text plus the is_new flag of the EntrustMoney passed in as "data". Verification runs
 * through a PopupWindow built by showRz, whose checkbox choices become codes sent by fazrS or
 * fazrS1. Successful actions, and a result of 1 from WtAddQsActivity, reload the list.
 */
package com.melmerio.agent.activity.weituo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.melmerio.agent.entity.EntrustMoney;
import com.melmerio.agent.entity.QsjlEntity;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.http.ContractRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OnlyRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WtQsjlActivity extends BaseActivity {
    /**
     * Read from the "id" extra in init. It keys the record fetch, is forwarded to WtAddQsActivity,
     * and is sent in both verification requests alongside the row's own record id.
     */
    private String id;
    private ActivityQsjlListBinding binding;
    private ContractRequest contractRequest;
    private OnlyRequest onlyRequest;
    public TextView title;
    public ImageView back;
    /**
     * Read from the "data" extra. Its is_new flag shapes each row's buttons, and its not_open_face
     * and only_sign_type fields decide which auth checkboxes the verification popup shows.
     */
    private EntrustMoney elContractDetail;
    /**
     * Read from preferences with a default of 0, and sent as a decimal string ("" + userid) in the
     * signing and verification requests.
     */
    private int userid;
    /**
     * The verification popup that is currently tracked, if any; showRz dismisses an open one
     * before building a new one.
     */
    private PopupWindow popWindow1 = null;
    /**
     * Replaced by a new adapter on every non-empty successful load rather than updated in place.
     */
    private ListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView, so its views (refreshLayout, newlist,
        // llempty, add) exist for the methods that follow.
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
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        contractRequest = new ContractRequest(mContext);
        onlyRequest = new OnlyRequest(mContext);
        id = getIntent().getStringExtra("id");
        elContractDetail = (EntrustMoney) getIntent().getSerializableExtra("data");


    }

    /**
     * Fetches the records for id and switches between the list and the empty view. A null or empty
     * contract_sign_records shows llempty and makes it the refresh target, so pull-to-refresh
     * still works with no rows.
     */
    private void getqsjl() {
        onlyRequest.getQsjl(id, QsjlEntity.class, new OkHttpCallback<QsjlEntity>() {
            @Override
            public void onResponse(HttpResponse<QsjlEntity> qsjlEntity) throws IOException {
                // refreshFinish runs before the status check, so the indicator stops on every HTTP
                // response, including non-200 ones, which leave the current list or empty view
                // unchanged.
                binding.refreshLayout.refreshFinish();
                if (qsjlEntity.response.code() == 200) {
                    if (qsjlEntity.result.contract_sign_records != null && qsjlEntity.result.contract_sign_records.size() > 0) {
                        binding.llempty.setVisibility(View.GONE);
                        binding.newlist.setVisibility(View.VISIBLE);
                        listAdapter = new ListAdapter(mContext, qsjlEntity.result.contract_sign_records);
                        binding.newlist.setAdapter(listAdapter);
                        // The refresh layout is pointed at whichever view is visible: newlist
                        // here, llempty in the else branch.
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
                // Stops the pull indicator after a network error so it does not keep spinning.
                hideProgressDialog();
                binding.refreshLayout.refreshFinish();
            }
        });
    }


    /**
     * Binds each QsjlEntity.Record to an item_qsjl_list row through xUtils injection into
     * ViewHolder. Row buttons call back into the activity for editing, deletion, verification and
     * signing.
     */
    class ListAdapter extends BaseListAdapter<QsjlEntity.Record> {
        public ListAdapter(Context mContext, List<QsjlEntity.Record> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(int position) {
            // Stores position in mPosition, inherited from BaseListAdapter, and redraws every row.
            mPosition = position;
            ListAdapter.this.notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A row is inflated and its views injected only when there is no convertView. A
            // recycled row carries its ViewHolder in its tag, so every text and visibility below
            // is set on every call; otherwise values from another record would remain.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_qsjl_list, null);
                holder = new ViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            QsjlEntity.Record mData = mDatas.get(position);
            // Joins name and hidden_mobile with two spaces and skips either one when it is empty.
            // For example, name "A" and mobile "B" give "A  B", while a mobile alone gives just
            // "B".
            String temp = "";
            if (!TextUtils.isEmpty(mDatas.get(position).name)) {
                temp = temp + mDatas.get(position).name;
            }
            if (!TextUtils.isEmpty(mDatas.get(position).hidden_mobile)) {
                if (!TextUtils.isEmpty(temp)) {
                    temp = temp + "  " + mDatas.get(position).hidden_mobile;
                } else {
                    temp = temp + mDatas.get(position).hidden_mobile;
                }
            }

            holder.xmdh.setText(temp);

            if (!TextUtils.isEmpty(mDatas.get(position).category)) {
                holder.kqlb.setText(mDatas.get(position).category);
            } else {
                holder.kqlb.setText("");
            }

            // linerzzt is hidden when the detail is_new and shown otherwise.
            if (elContractDetail.is_new) {
                holder.linerzzt.setVisibility(View.GONE);
            } else {
                holder.linerzzt.setVisibility(View.VISIBLE);
            }

            // A null contract_setting_keyword and an empty keyword name both fall back to "暂无".
            if (mDatas.get(position).contract_setting_keyword != null) {
                if (!TextUtils.isEmpty(mDatas.get(position).contract_setting_keyword.name)) {
                    holder.kqmc.setText(mDatas.get(position).contract_setting_keyword.name);
                } else {
                    holder.kqmc.setText("暂无");
                }
            } else {
                holder.kqmc.setText("暂无");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).verify_status)) {
                holder.rzzt.setText(mDatas.get(position).verify_status);
            } else {
                holder.rzzt.setText("暂无");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).sign_status)) {
                holder.qszt.setText(mDatas.get(position).sign_status);
            } else {
                holder.qszt.setText("暂无");
            }


            // bj, sc, fqrz and fqqs are chosen by verify_status and then sign_status, and the
            // first matching branch wins. Example: "认证成功" with "待签署", is_new true and an empty
            // sign_url shows bj, sc and fqqs ("发起签署") and hides fqrz. Any pair not listed, such as
            // "认证中" with "签署失败", hides all four.
            if ("待认证".equals(mDatas.get(position).verify_status)) {
                holder.bj.setVisibility(View.VISIBLE);
                holder.sc.setVisibility(View.VISIBLE);
                holder.fqrz.setVisibility(View.VISIBLE);
                holder.fqrz.setText("发起认证");
                holder.fqqs.setVisibility(View.GONE);
            } else if ("认证失败".equals(mDatas.get(position).verify_status)) {
                holder.bj.setVisibility(View.GONE);
                holder.sc.setVisibility(View.GONE);
                holder.fqrz.setVisibility(View.VISIBLE);
                holder.fqrz.setText("重新认证");
                holder.fqqs.setVisibility(View.GONE);
            } else if ("认证成功".equals(mDatas.get(position).verify_status) && "待签署".equals(mDatas.get(position).sign_status)) {
                // For is_new details, edit stays available only until a sign_url exists and delete
                // stays shown. Details that are not new show neither.
                if (elContractDetail.is_new) {
                    if (TextUtils.isEmpty(mDatas.get(position).sign_url)) {
                        holder.bj.setVisibility(View.VISIBLE);
                    } else {
                        holder.bj.setVisibility(View.GONE);
                    }
                    holder.sc.setVisibility(View.VISIBLE);
                } else {
                    holder.bj.setVisibility(View.GONE);
                    holder.sc.setVisibility(View.GONE);
                }

                holder.fqrz.setVisibility(View.GONE);
                holder.fqqs.setVisibility(View.VISIBLE);
                holder.fqqs.setText("发起签署");
            } else if ("认证成功".equals(mDatas.get(position).verify_status) && "签署失败".equals(mDatas.get(position).sign_status)) {
                holder.bj.setVisibility(View.GONE);
                if (elContractDetail.is_new) {
                    holder.sc.setVisibility(View.VISIBLE);
                } else {
                    holder.sc.setVisibility(View.GONE);
                }
                holder.fqrz.setVisibility(View.GONE);
                holder.fqqs.setVisibility(View.VISIBLE);
                holder.fqqs.setText("重新签署");
            } else if ("认证成功".equals(mDatas.get(position).verify_status) && "签署成功".equals(mDatas.get(position).sign_status)) {
                holder.bj.setVisibility(View.GONE);
                holder.sc.setVisibility(View.GONE);
                holder.fqrz.setVisibility(View.GONE);
                holder.fqqs.setVisibility(View.VISIBLE);
                // The button stays visible as a label reading "签署成功". The fqqs click handler
                // checks this text and sends nothing.
                holder.fqqs.setText("签署成功");
            } else if ("认证中".equals(mDatas.get(position).verify_status) && "待签署".equals(mDatas.get(position).sign_status)) {
                holder.bj.setVisibility(View.GONE);
                holder.sc.setVisibility(View.GONE);
                holder.fqrz.setVisibility(View.VISIBLE);
                holder.fqqs.setVisibility(View.GONE);
                holder.fqrz.setText("重新认证");
            } else {
                holder.bj.setVisibility(View.GONE);
                holder.sc.setVisibility(View.GONE);
                holder.fqrz.setVisibility(View.GONE);
                holder.fqqs.setVisibility(View.GONE);
            }

            // copyrz depends only on verify_status, not on the buttons chosen above. It also
            // accepts "重新认证" as a status value, and sign_status does not matter here.
            if ("待认证".equals(mData.verify_status) || "认证中".equals(mData.verify_status)
                    || "认证失败".equals(mData.verify_status) || "重新认证".equals(mData.verify_status)) {
                if (!TextUtils.isEmpty(mData.real_verify_url)) { //有实名认证url时copyrz显示，没有则不显示
                    holder.copyrz.setVisibility(View.VISIBLE);
                } else {
                    holder.copyrz.setVisibility(View.GONE);
                }
            } else {
                holder.copyrz.setVisibility(View.GONE);
            }

            if (("待签署".equals(mData.sign_status) || "签署失败".equals(mData.sign_status))
                    && "认证成功".equals(mData.verify_status)) { //认证成功才能显示进签署
                if (!TextUtils.isEmpty(mData.sign_url)) {  //有签署URL时copyqs显示，没有则不显示
                    holder.copyqs.setVisibility(View.VISIBLE);
                } else {
                    holder.copyqs.setVisibility(View.GONE);
                }
            } else {
                holder.copyqs.setVisibility(View.GONE);
            }
            // Listeners are attached again on every bind, so a recycled row's buttons act on the
            // record now at this position. The handlers capture mData and position.
            holder.copyqs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is visible only when this captured record's sign_url is
                    // non-empty.
                    copy(mData.sign_url);
                }
            });

            holder.copyrz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copy(mData.real_verify_url);
                }
            });

            holder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the record as "data" with the parent id. Request code 1 makes
                    // onActivityResult refresh when the child returns result 1.
                    Intent it = new Intent(mContext, WtAddQsActivity.class);
                    it.putExtra("data", (Serializable) mDatas.get(position));
                    it.putExtra("id", id);
                    startActivityForResult(it, 1);
                }
            });


            holder.sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete goes through a confirmation dialog. Only the positive button calls
                    // deleteS with the row's record id, and it dismisses the dialog first.
                    CustomDialog.Builder builder = new CustomDialog.Builder(
                            mContext);
                    builder.setMessage("");
                    builder.setTitle("确定删除？");

                    builder.setPositiveButton("确定",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    deleteS(mDatas.get(position).id);
                                }
                            });

                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                }
            });

            holder.fqrz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the verification popup for this row's record id.
                    showRz(mDatas.get(position).id);
                }
            });


            holder.fqqs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check reads the button's displayed label, so the "签署成功" label set in the
                    // branches above is what stops a repeat signing request.
                    if (!"签署成功".equals(holder.fqqs.getText().toString().trim())) {
                        fqqsS(mDatas.get(position).id);
                    }
                }
            });

            return convertView;
        }

        /**
         * Starts signing one record, sending userid as a string. On HTTP 200 it shows the server
         * message centered and reloads. Unlike deleteS and the verification calls, it does not
         * check result.code before reloading.
         */
        private void fqqsS(String recordId) {
            showProgressDialog();
            contractRequest.fqqsContract1(recordId, "" + userid, StartContract.class, new OkHttpCallback<StartContract>() {
                @Override
                public void onResponse(HttpResponse<StartContract> response) throws IOException {
                    hideProgressDialog();
                    if (response.response.code() == 200) {
                        AlertToastCenter(response.result.message);
                        getqsjl();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                }
            });
        }


        /**
         * The parameter shadows the activity's id field, so the record id, not the parent id, goes
         * to deleteQsr. The message is shown for any HTTP 200, but the list reloads only when
         * result.code is 1000.
         */
        private void deleteS(String id) {
            showProgressDialog();
            onlyRequest.deleteQsr(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                @Override
                public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                    hideProgressDialog();
                    if (response.response.code() == 200) {
                        AlertToast(response.result.message);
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
            @ViewInject(R.id.bj)
            TextView bj;
            @ViewInject(R.id.sc)
            TextView sc;
            @ViewInject(R.id.kqlb)
            TextView kqlb;
            @ViewInject(R.id.kqmc)
            TextView kqmc;
            @ViewInject(R.id.rzzt)
            TextView rzzt;
            @ViewInject(R.id.qszt)
            TextView qszt;
            @ViewInject(R.id.fqrz)
            TextView fqrz;
            @ViewInject(R.id.fqqs)
            TextView fqqs;
            @ViewInject(R.id.copyrz)
            TextView copyrz;
            @ViewInject(R.id.copyqs)
            TextView copyqs;
            @ViewInject(R.id.linerzzt)
            LinearLayout linerzzt;

        }
    }

    /**
     * Both request codes, 16 from the add button and 1 from a row's edit button, refresh the list
     * only when the child returned result code 1. Any other result leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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

    /**
     * Wires the back button, pull-to-refresh and the add button. The final post queues refresh()
     * on the refresh layout until the current setup pass has finished; it is the same call
     * onActivityResult uses to reload.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });

        binding.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getqsjl();
            }
        });

        // Opens WtAddQsActivity with only the parent id and no "data" record, under request code
        // 16.
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, WtAddQsActivity.class);
                it.putExtra("id", id);
                startActivityForResult(it, 16);
            }
        });

        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.refresh();
            }
        });

    }

    /**
     * Dismisses the popup and drops the reference only when it is showing; a popup that is not
     * showing stays referenced.
     */
    private void dissmissPopWindow1() {
        if (popWindow1 != null && popWindow1.isShowing()) {
            popWindow1.dismiss();
            popWindow1 = null;
        }
    }


    /**
     * Builds the verification popup for one record from dialog_dzht_confirm. The groups
     * persnal/company, rlsb/frlsb, sfz/gattxz/twtxz/hz and dgzz/dg/zz each act like radio groups.
     * qd turns the checked boxes into codes and calls fazrS for personal or fazrS1 for company.
     * The close icon, qx and the two blank views all dismiss it.
     */
    private void showRz(String recordId) {
        dissmissPopWindow1();
        View dialogView = View.inflate(WtQsjlActivity.this, R.layout.dialog_dzht_confirm, null);
        ImageView image = (ImageView) dialogView.findViewById(R.id.close);
        CheckBox rlsb = (CheckBox) dialogView.findViewById(R.id.rlsb);
        CheckBox frlsb = (CheckBox) dialogView.findViewById(R.id.frlsb);
        CheckBox sfz = (CheckBox) dialogView.findViewById(R.id.sfz);
        CheckBox gattxz = (CheckBox) dialogView.findViewById(R.id.gattxz);
        CheckBox twtxz = (CheckBox) dialogView.findViewById(R.id.twtxz);
        CheckBox hz = (CheckBox) dialogView.findViewById(R.id.hz);

        TextView qx = (TextView) dialogView.findViewById(R.id.qx);
        TextView qd = (TextView) dialogView.findViewById(R.id.qd);

        LinearLayout linepersonal = (LinearLayout) dialogView.findViewById(R.id.linepersonal);
        LinearLayout linecompany = (LinearLayout) dialogView.findViewById(R.id.linecompany);
        CheckBox dgzz = (CheckBox) dialogView.findViewById(R.id.dgzz);
        CheckBox dg = (CheckBox) dialogView.findViewById(R.id.dg);
        CheckBox zz = (CheckBox) dialogView.findViewById(R.id.zz);
        CheckBox persnal = (CheckBox) dialogView.findViewById(R.id.persnal);
        CheckBox company = (CheckBox) dialogView.findViewById(R.id.company);


        // Decides which of rlsb and frlsb appear. not_open_face shows only rlsb. Otherwise
        // only_sign_type 0 shows both, 1 shows only rlsb and 2 shows only frlsb. Any other value,
        // or a null detail, keeps the layout's own visibility.
        if (elContractDetail != null) {
            if (elContractDetail.not_open_face) {
                frlsb.setVisibility(View.GONE);
                rlsb.setVisibility(View.VISIBLE);
            } else {
                if (elContractDetail.only_sign_type == 0) {
                    rlsb.setVisibility(View.VISIBLE);
                    frlsb.setVisibility(View.VISIBLE);
                } else if (elContractDetail.only_sign_type == 1) {
                    rlsb.setVisibility(View.VISIBLE);
                    frlsb.setVisibility(View.GONE);
                } else if (elContractDetail.only_sign_type == 2) {
                    rlsb.setVisibility(View.GONE);
                    frlsb.setVisibility(View.VISIBLE);
                }
            }
        }


        dialogView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });
        dialogView.findViewById(R.id.view_blank1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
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

        // Checking persnal unchecks company and shows linepersonal instead of linecompany; company
        // does the reverse. Unchecking does nothing, so the user can end up with neither box
        // checked, which qd rejects.
        persnal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    company.setChecked(false);
                    linepersonal.setVisibility(View.VISIBLE);
                    linecompany.setVisibility(View.GONE);
                }
            }
        });

        company.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    persnal.setChecked(false);
                    linepersonal.setVisibility(View.GONE);
                    linecompany.setVisibility(View.VISIBLE);
                }

            }
        });

        // Checking any of dgzz, dg or zz unchecks the other two, and the auth and personal
        // certificate groups below follow the same pattern. A sibling unchecked this way fires its
        // own listener with false, which does nothing, so the calls do not loop.
        dgzz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dg.setChecked(false);
                    zz.setChecked(false);

                }

            }
        });

        dg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dgzz.setChecked(false);
                    zz.setChecked(false);
                }
            }
        });

        zz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dgzz.setChecked(false);
                    dg.setChecked(false);
                }
            }
        });

        rlsb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    frlsb.setChecked(false);
                }
            }
        });

        frlsb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rlsb.setChecked(false);
                }
            }
        });


        sfz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gattxz.setChecked(false);
                    twtxz.setChecked(false);
                    hz.setChecked(false);
                }
            }
        });

        gattxz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sfz.setChecked(false);
                    twtxz.setChecked(false);
                    hz.setChecked(false);
                }
            }
        });

        twtxz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sfz.setChecked(false);
                    gattxz.setChecked(false);
                    hz.setChecked(false);
                }
            }
        });

        hz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sfz.setChecked(false);
                    gattxz.setChecked(false);
                    twtxz.setChecked(false);
                }
            }
        });


        qd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // With neither persnal nor company checked, signKind stays empty and the user is
                // asked to choose before any request is sent.
                String signKind = "";
                String authType = "";
                String certType = "";
                String certTypeCompany = "";

                // Later tests overwrite earlier ones, so if both boxes were checked, company ("2")
                // would win. The same holds for the auth and certificate codes below.
                if (persnal.isChecked()) {
                    signKind = "1";
                }
                if (company.isChecked()) {
                    signKind = "2";
                }
                if (TextUtils.isEmpty(signKind)) {
                    AlertToast("请选择签署类型");
                    return;
                }

                boolean isPerson = false;
                if ("1".equals(signKind)) {
                    isPerson = true;
                } else {
                    isPerson = false;
                }

                // Example: persnal, frlsb and gattxz checked give signKind "1", authType "1" and
                // certType "B", sent as fazrS("1", recordId, "1", "B").
                if (isPerson) {

                    if (rlsb.isChecked()) {
                        authType = "0";
                    }
                    if (frlsb.isChecked()) {
                        authType = "1";
                    }

                    if (sfz.isChecked()) {
                        certType = "0";
                    }
                    if (gattxz.isChecked()) {
                        certType = "B";
                    }
                    if (twtxz.isChecked()) {
                        certType = "C";
                    }
                    if (hz.isChecked()) {
                        certType = "1";
                    }

                    // Both paths validate their choices. In the company branch, the user is
                    // asked to choose when none of dgzz, dg or zz is checked.
                    if (TextUtils.isEmpty(authType)) {
                        AlertToast("请选择认证类型");
                        return;
                    }
                    if (TextUtils.isEmpty(certType)) {
                        AlertToast("请选择证件类型");
                        return;
                    }

                    fazrS(signKind, recordId, authType, certType);

                } else {
                    // Example: dg checked gives certTypeCompany "1" and the call fazrS1("2",
                    // recordId, "1"). No auth type is sent for a company.
                    if (dgzz.isChecked()) {
                        certTypeCompany = "0";
                    }

                    if (dg.isChecked()) {
                        certTypeCompany = "1";
                    }

                    if (zz.isChecked()) {
                        certTypeCompany = "2";
                    }
                    if (TextUtils.isEmpty(certTypeCompany)) {
                        AlertToast("请选择证件类型");
                        return;
                    }

                    fazrS1(signKind, recordId, certTypeCompany);

                }

                // The popup closes only after a request is sent. Each validation toast returns
                // early and leaves the popup open for correction.
                dissmissPopWindow1();
            }
        });

        // The popup fills the window, takes focus and is shown centered over the decor view.
        // setClippingEnabled(false) lets it extend past the screen bounds that PopupWindow
        // normally enforces.
        popWindow1 = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow1.setFocusable(true);
        popWindow1.setAnimationStyle(R.style.AnimationPop_trans_top);
        popWindow1.setClippingEnabled(false);
        popWindow1.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Sends company verification through fqrzContractwt1: signKind, the parent id, the record id
     * (named contractNo here), userid as a string and the company certificate code. The server
     * message is shown for any response, and the list reloads only on HTTP 200 with result.code
     * 1000.
     */
    private void fazrS1(String signKind, String contractNo, String certType) {
        String ids = "" + userid;
        showProgressDialog();
        contractRequest.fqrzContractwt1(signKind, id, contractNo, ids, certType, StartContract.class, new OkHttpCallback<StartContract>() {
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
            }
        });
    }

    /**
     * Sends personal verification through fqrzContract1 with the same arguments as fazrS1, plus
     * authType placed before certType. It follows the same message and reload rule.
     */
    private void fazrS(String signKind, String contractNo, String authType, String certType) {
        String ids = "" + userid;
        showProgressDialog();
        contractRequest.fqrzContract1(signKind, id, contractNo, ids, authType, certType, StartContract.class, new OkHttpCallback<StartContract>() {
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
            }
        });
    }

}
