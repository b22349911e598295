/*
 * Shows the commission split for the record whose "id" comes from the launching intent, and lets
 * the user add or edit split entries. getYjfc loads a YjfcDetail through BarginRequest, keeps it
 * in yjfcDetail and fills the summary text views and two lists, one per assigner group, each drawn
 * by its own adapter. Both add buttons, the options dialog and each row's edit button open a child
 * screen for result, passing the id and, as "d1", the amount still open to split. When any of
 * those screens returns result code 1, onActivityResult sets the same code on this activity and
 * reloads the detail, so the screen and its caller stay current.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.AssignersBean;
import com.melmerio.agent.entity.YjfcDetail;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GlYjfcActivity extends BaseActivity {
    @ViewInject(R.id.zje)
    private TextView zje;
    @ViewInject(R.id.kfpje)
    private TextView kfpje;
    @ViewInject(R.id.tjfpbl)
    private TextView tjfpbl;
    @ViewInject(R.id.zfcbl)
    private TextView zfcbl;
    @ViewInject(R.id.zfcyj)
    private TextView zfcyj;
    @ViewInject(R.id.kfpjeqt)
    private TextView kfpjeqt;
    @ViewInject(R.id.tjqtyj)
    private TextView tjqtyj;
    @ViewInject(R.id.qtzfcbl)
    private TextView qtzfcbl;
    @ViewInject(R.id.qtzfcyj)
    private TextView qtzfcyj;
    @ViewInject(R.id.listyjbl)
    private NoScrollListView listyjbl;
    @ViewInject(R.id.no1)
    private TextView no1;
    @ViewInject(R.id.listqtyj)
    private NoScrollListView listqtyj;
    @ViewInject(R.id.no2)
    private TextView no2;

    /**
     * Created in init and given its select listener in registerEvents, so init must run first or
     * setSelectListener fails on null.
     */
    private OptionsDialog mOptionsDialog;

    private double totalMoney = 0;
    /**
     * Base amount that initRatio scales by the summed ratio; it starts at 0 and nothing shown here
     * assigns it.
     */
    private double distrMoney = 0;
    private double otherMoney = 0;
    private BarginRequest barginRequest;
    private String id;
    /**
     * Unchecked cast of the "datas" intent extra, which must be a serializable List of
     * AssignersBean or the cast can fail.
     */
    private List<AssignersBean> assigners;
    /**
     * Last successful load; null until the first 200 response arrives, and read by the click
     * handlers to decide whether an add screen may open.
     */
    private YjfcDetail yjfcDetail;
    /**
     * Two fixed decimals with at least one integer digit, e.g. 12.5 becomes "12.50" and 0 becomes
     * "0.00".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00");

    /**
     * Backing lists handed to the adapters by reference; getYjfc clears and refills them on each
     * load that returns entries.
     */
    private List<AssignersBean> assginerList = new ArrayList<>();
    private List<AssignersBean> otherAssginerList = new ArrayList<>();

    private ListAdapter1 listAdapter1;
    private ListAdapter2 listAdapter2;
    /**
     * The two option labels set in init; the select listener treats any choice other than the
     * second label as a request to add a split entry.
     */
    private List<String> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gl_yjfc);

    }

    @Override
    public void init() {
        // barginRequest must be built before getYjfc, which uses it, and the id must be read first
        // because getYjfc sends it.
        super.init();
        setTitleText("业绩分成");
        barginRequest = new BarginRequest(mContext);
        id = getIntent().getStringExtra("id");
        getYjfc();
        mOptionsDialog = new OptionsDialog(mContext);
        // Cleared before adding so the list holds exactly the two labels even if init runs again.
        types.clear();
        types.add("其他分成人员");
        types.add("客源首录人");
        assigners = (List<AssignersBean>) getIntent().getSerializableExtra("datas");
    }


    /**
     * Fetches the split detail for id and paints the screen; it is called once from init and again
     * after each child screen reports a change.
     */
    private void getYjfc() {
        barginRequest.getBargainYjfc(id, YjfcDetail.class, new OkHttpCallback<YjfcDetail>() {
            @Override
            public void onResponse(HttpResponse<YjfcDetail> response) throws IOException {
                // Only a 200 response updates anything, so on any other status the previous values
                // stay on screen.
                if (response.response.code() == 200) {
                    yjfcDetail = response.result;
                    // Each section is painted only when its part of the response is non-null, so a
                    // missing part leaves that section's earlier text unchanged.
                    if (response.result.distribution_commission != null) {
                        zje.setText("可分配总金额：￥" + response.result.distribution_commission.distribution_commission);
                        kfpje.setText("可分配金额：￥" + response.result.distribution_commission.ratio_commission);
                        kfpjeqt.setText("可分配金额：￥" + response.result.distribution_commission.rest_commission);
                    }

                    if (response.result.assigners_info != null) {
                        zfcbl.setText(response.result.assigners_info.all_ratio + "%");
                        zfcyj.setText(response.result.assigners_info.all_commission);
                        // A null or empty entry list hides the list and shows the matching
                        // placeholder text instead of an empty list.
                        if (response.result.assigners_info.assigners != null && response.result.assigners_info.assigners.size() > 0) {
                            assginerList.clear();
                            assginerList.addAll(response.result.assigners_info.assigners);
                            // A new adapter is built on every load over the same refilled list,
                            // which replaces the old one on the view.
                            listAdapter1 = new ListAdapter1(mContext, assginerList);
                            listyjbl.setAdapter(listAdapter1);
                            listyjbl.setVisibility(View.VISIBLE);
                            no1.setVisibility(View.GONE);
                        } else {
                            listyjbl.setVisibility(View.GONE);
                            no1.setVisibility(View.VISIBLE);
                        }
                    }

                    // Same handling as the first group, using the second list, placeholder and
                    // rest_commission-based amount.
                    if (response.result.other_assigners_info != null) {
                        qtzfcbl.setText(response.result.other_assigners_info.all_ratio + "%");
                        qtzfcyj.setText(response.result.other_assigners_info.all_commission);
                        if (response.result.other_assigners_info.assigners != null && response.result.other_assigners_info.assigners.size() > 0) {
                            otherAssginerList.clear();
                            otherAssginerList.addAll(response.result.other_assigners_info.assigners);
                            listqtyj.setVisibility(View.VISIBLE);
                            no2.setVisibility(View.GONE);
                            listAdapter2 = new ListAdapter2(mContext, otherAssginerList);
                            listqtyj.setAdapter(listAdapter2);
                        } else {
                            listqtyj.setVisibility(View.GONE);
                            no2.setVisibility(View.VISIBLE);
                        }
                    }


                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        tjfpbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen unless ratio_commission parses to exactly zero: "0.00"
                // shows the toast, "150.5" opens the screen, and a detail not yet loaded or an
                // empty string also opens it. A value that is not numeric throws
                // NumberFormatException from parseDouble.
                if (yjfcDetail == null || yjfcDetail.distribution_commission == null ||
                        TextUtils.isEmpty(yjfcDetail.distribution_commission.ratio_commission) ||
                        Double.parseDouble(yjfcDetail.distribution_commission.ratio_commission) != 0) {
                    Intent intent = new Intent(mContext, AddBargainYjfcActivity.class);
                    intent.putExtra("id", id);
                    // "d1" is attached only when a value exists, so the child screen must cope
                    // with the extra being absent.
                    if (yjfcDetail != null && yjfcDetail.distribution_commission != null
                            && !TextUtils.isEmpty(yjfcDetail.distribution_commission.ratio_commission)) {
                        intent.putExtra("d1", Double.parseDouble(yjfcDetail.distribution_commission.ratio_commission));
                    }

                    // Request code 102 is one of the codes onActivityResult reloads on.
                    startActivityForResult(intent, 102);
                } else {
                    AlertToast("当前无可分配金额,请在费用明细中添加费用项");
                }

            }
        });

        tjqtyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the first button but on rest_commission, e.g. "0" shows the toast
                // and "80" opens the other-split add screen.
                if (yjfcDetail == null || yjfcDetail.distribution_commission == null ||
                        TextUtils.isEmpty(yjfcDetail.distribution_commission.rest_commission) ||
                        Double.parseDouble(yjfcDetail.distribution_commission.rest_commission) != 0) {
                    Intent intent = new Intent(mContext, AddBargainOtfcActivity.class);
                    intent.putExtra("id", id);
                    if (yjfcDetail != null && yjfcDetail.distribution_commission != null
                            && !TextUtils.isEmpty(yjfcDetail.distribution_commission.rest_commission)) {
                        intent.putExtra("d1", Double.parseDouble(yjfcDetail.distribution_commission.rest_commission));
                    }

                    // Request code 111 leads to the same reload path in onActivityResult.
                    startActivityForResult(intent, 111);
                } else {
                    AlertToast("当前无可分配金额");
                }

            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> result, View view, int position) {
                // Acts only when the anchor view is a TextView and exactly one option was picked.
                if (view instanceof TextView && result.size() == 1) {
                    String text = "";
                    for (String item : result) {
                        text += item;

                    }
                    // Any choice other than the second label opens the same add screen as the
                    // first button, with request code 102.
                    if (!"客源首录人".equals(result.get(0))) {
                        Intent intent = new Intent(mContext, AddBargainYjfcActivity.class);
                        intent.putExtra("id", id);
                        // Unlike the button handlers this reads distribution_commission without
                        // null checks, so it needs a loaded detail that includes that part.
                        if (!TextUtils.isEmpty(yjfcDetail.distribution_commission.ratio_commission)) {
                            intent.putExtra("d1", Double.parseDouble(yjfcDetail.distribution_commission.ratio_commission));
                        }

                        startActivityForResult(intent, 102);
                    }
                }

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All five request codes get the same handling. Only result code 1 triggers it, so a child
        // screen finishing with RESULT_OK (-1) or cancelling causes no reload. Setting 1 here
        // passes the change up to the screen that opened this one.
        if (requestCode == 101) {
            if (resultCode == 1) {
                setResult(1);
                getYjfc();
            }
        } else if (requestCode == 102) {
            if (resultCode == 1) {
                setResult(1);
                getYjfc();
            }
        } else if (requestCode == 103) {
            if (resultCode == 1) {
                setResult(1);
                getYjfc();
            }
        } else if (requestCode == 110) {
            if (resultCode == 1) {
                setResult(1);
                getYjfc();
            }
        } else if (requestCode == 111) {
            if (resultCode == 1) {
                setResult(1);
                getYjfc();
            }
        }

    }


    /**
     * Recomputes the first group's totals from assginerList. Entries missing either ratio or
     * commission are skipped entirely, e.g. ratios "30" and "20" give "50.00%". The commission
     * shown is distrMoney times that percent, so with distrMoney 0 it reads "0.00元".
     */
    private void initRatio() {
        double ratio = 0;
        double total = 0;

        for (AssignersBean item : assginerList) {
            if (!TextUtils.isEmpty(item.ratio) && !TextUtils.isEmpty(item.commission)) {
                ratio += Double.parseDouble(item.ratio);
                total += Double.parseDouble(item.commission);
            }
        }
        zfcbl.setText(fnum.format(ratio) + "%");
        zfcyj.setText(fnum.format(distrMoney * (ratio / 100)) + "元");
    }


    /**
     * Draws rows of the first group; each row's edit button opens EditBargainYjfcActivity for that
     * entry.
     */
    class ListAdapter1 extends BaseListAdapter<AssignersBean> {
        ViewHolder viewHolder;

        public ListAdapter1(Context context, List<AssignersBean> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Standard holder reuse: a new row is inflated and injected only when no recycled view
            // is given, otherwise the holder is taken back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bargin_verify11, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Shows "agent/org" when both names exist, the agent alone when org is empty, and
            // clears the text when the agent name is empty so recycled rows show no stale text.
            if (!TextUtils.isEmpty(mDatas.get(position).agent_name)) {
                if (!TextUtils.isEmpty(mDatas.get(position).org_name)) {
                    viewHolder.address.setText(mDatas.get(position).agent_name + "/" + mDatas.get(position).org_name);
                } else {
                    viewHolder.address.setText(mDatas.get(position).agent_name);
                }
            } else {
                viewHolder.address.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).leader)) {
                viewHolder.person.setText(mDatas.get(position).leader);
            } else {
                viewHolder.person.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).category)) {
                viewHolder.excuse.setText(mDatas.get(position).category);
            } else {
                viewHolder.excuse.setText("");
            }

            // Ratio and commission are appended to their unit text as they are, without the empty
            // checks used for the fields above.
            viewHolder.scale.setText(mDatas.get(position).ratio + "%");
            viewHolder.perfermance.setText(mDatas.get(position).commission + "元");
            viewHolder.bz.setText(mDatas.get(position).note);

            // A new listener is set on every bind so a recycled view always edits the entry now at
            // this position.
            viewHolder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EditBargainYjfcActivity.class);
                    // The row's entry is sent as a Serializable extra, together with the record id
                    // and, if present, ratio_commission as "d1".
                    intent.putExtra("data", (Serializable) mDatas.get(position));
                    intent.putExtra("id", id);
                    if (!TextUtils.isEmpty(yjfcDetail.distribution_commission.ratio_commission)) {
                        intent.putExtra("d1", Double.parseDouble(yjfcDetail.distribution_commission.ratio_commission));
                    }

                    startActivityForResult(intent, 101);
                    // Records which row was last opened for editing; it is stored after the launch
                    // call, while this activity is still running.
                    sposition = position;
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            @ViewInject(R.id.address)
            TextView address;
            @ViewInject(R.id.person)
            TextView person;
            @ViewInject(R.id.excuse)
            TextView excuse;
            @ViewInject(R.id.personstatus)
            TextView personstatus;
            @ViewInject(R.id.scale)
            TextView scale;
            @ViewInject(R.id.perfermance)
            TextView perfermance;
            @ViewInject(R.id.bj)
            TextView bj;
            @ViewInject(R.id.bz)
            TextView bz;
        }
    }

    /**
     * Mirrors ListAdapter1 for the second group, without the personstatus view in its holder.
     */
    class ListAdapter2 extends BaseListAdapter<AssignersBean> {

        ViewHolder viewHolder;

        public ListAdapter2(Context context, List<AssignersBean> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bargin_verify11, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (!TextUtils.isEmpty(mDatas.get(position).agent_name)) {
                if (!TextUtils.isEmpty(mDatas.get(position).org_name)) {
                    viewHolder.address.setText(mDatas.get(position).agent_name + "/" + mDatas.get(position).org_name);
                } else {
                    viewHolder.address.setText(mDatas.get(position).agent_name);
                }
            } else {
                viewHolder.address.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).leader)) {
                viewHolder.person.setText(mDatas.get(position).leader);
            } else {
                viewHolder.person.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).category)) {
                viewHolder.excuse.setText(mDatas.get(position).category);
            } else {
                viewHolder.excuse.setText("");
            }
            viewHolder.scale.setText(mDatas.get(position).ratio + "%");
            viewHolder.perfermance.setText(mDatas.get(position).commission + "元");
            viewHolder.bz.setText(mDatas.get(position).note);

            viewHolder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edits go to EditBargainOtfcActivity, with rest_commission as "d1" when
                    // present.
                    Intent intent = new Intent(mContext, EditBargainOtfcActivity.class);
                    intent.putExtra("data", (Serializable) mDatas.get(position));
                    intent.putExtra("id", id);
                    if (!TextUtils.isEmpty(yjfcDetail.distribution_commission.rest_commission)) {
                        intent.putExtra("d1", Double.parseDouble(yjfcDetail.distribution_commission.rest_commission));
                    }
                    // Request code 110 is handled by the same reload branch as the others.
                    startActivityForResult(intent, 110);
                    // Position of the second-group row last opened for editing.
                    oSposition = position;
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            @ViewInject(R.id.address)
            TextView address;
            @ViewInject(R.id.person)
            TextView person;
            @ViewInject(R.id.excuse)
            TextView excuse;
            @ViewInject(R.id.scale)
            TextView scale;
            @ViewInject(R.id.perfermance)
            TextView perfermance;
            @ViewInject(R.id.bj)
            TextView bj;
            @ViewInject(R.id.bz)
            TextView bz;
        }
    }

    /**
     * -1 means no row has been opened for editing yet; the adapters set these fields on each edit
     * tap.
     */
    private int sposition = -1;
    private int oSposition = -1;

}
