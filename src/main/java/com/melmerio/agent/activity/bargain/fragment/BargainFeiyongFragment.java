/*
 * Shows the fee and commission figures for one record whose id comes from the host activity's
 * intent, and opens editor screens for them. The first pull-to-refresh calls getRequireOptions,
 * which on success calls getBarginDetail; every later refresh calls getBarginDetail directly. A
 * successful detail response is stored in barginDetail and bound to the views by initData through
 * the inner adapters. Click handlers open the related activities with startActivityForResult, and
 * onActivityResult reloads the detail when one of them returns result code 1.
 */
package com.melmerio.agent.activity.bargain.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.bargain.EditBargainYsyjActivity;
import com.melmerio.agent.activity.bargain.GlDsdfActivity;
import com.melmerio.agent.activity.bargain.GlFfykjxCpActivity;
import com.melmerio.agent.activity.bargain.GlFymxActivity;
import com.melmerio.agent.activity.bargain.GlYfsfActivity;
import com.melmerio.agent.activity.bargain.GlYjfcActivity;
import com.melmerio.agent.activity.bargain.GlYsssActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.FragmentFeiyongBargainBinding;
import com.melmerio.agent.entity.AgenciesBean;
import com.melmerio.agent.entity.AssignersBean;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.PaymentsBean;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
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
 * Keeps all state in instance fields that the network callbacks fill and initData reads, so the
 * refresh listener and every click handler see the latest successful response.
 */
public class BargainFeiyongFragment extends BaseFragment {
    private BargainOptions bargainOptions;
    private FragmentFeiyongBargainBinding binding;
    /**
     * Holds the last detail from an HTTP 200 response and stays null until one arrives; the click
     * handlers check it before reading record fields.
     */
    private BarginDetail barginDetail;

    private BarginRequest bargainRequest;
    /**
     * Comes from the host activity's "id" extra in init; it is null if that extra is missing, and
     * it is still sent to both GlYfsfActivity and GlYsssActivity and to getBargainDetail.
     */
    private String id;

    /**
     * Being static, this one flag is shared by every instance of the fragment rather than held per
     * screen.
     */
    private static boolean isOnBackRefresh;
    private boolean isFeeDown = false;
    //费用 佣金费用
    private TablePhotoGridAdapter1 mTableGridAdapter0; //一个接一个
    //费用 佣金费用
    private TablePhotoGridAdapter1 mTableGridAdapter1; //一个接一个
    // 应收佣金收款 列表
    private BargainFeiyongFragment.ListAdapter1 listAdapter1;
    private DecimalFormat fnum = new DecimalFormat("##0.00");
    private BargainFeiyongFragment.ListAdapter2 listAdapter2; //佣金分配
    private BargainFeiyongFragment.ListAdapter3 listAdapter3; //其它佣金分配
    /**
     * Stays true until an options response with code 200 arrives; while true, each refresh retries
     * getRequireOptions instead of loading the detail.
     */
    private boolean isFirst = true; //等于true 的时候 初始化基础数据

    /**
     * Options results are appended here, not replaced, so it grows only on the one successful
     * options call that clears isFirst.
     */
    private List<String> distrTypes = new ArrayList<>(); //接口通话获取的分配类型

    /**
     * Reused for every load: initData clears both assigner lists and refills them before wrapping
     * them in new adapters, so repeated refreshes do not duplicate rows.
     */
    private List<AssignersBean> assginerList = new ArrayList<>();
    private List<AssignersBean> otherAssginerList = new ArrayList<>();
    //底部
    private BargainFeiyongFragment.ListAdapteryfsf listAdapteryfsf; //应付收付
    private BargainFeiyongFragment.ListAdapterysss listAdapterysss; //应收实收
    /**
     * totalMoney, distrMoney and otherMoney reach GlYjfcActivity as the extras d1, d2 and d3 and
     * start at zero.
     */
    private double totalMoney = 0; //应收佣金金额
    private Double margin = 0D; //实收佣金金额
    private double distrMoney = 0D; //佣金分配金额
    private double otherMoney = 0D; //其它佣金分配金额
    public BargainFeiyongFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The one-argument binding inflate does not attach to container; the binding is kept
        // because every later view access goes through it.
        binding = FragmentFeiyongBargainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Returns the shared static isOnBackRefresh value.
     */
    public boolean OnBackRefresh() {
        if (isOnBackRefresh) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void init() {
        super.init();
        // Reads the id from the host activity, so the fragment must be attached to an activity
        // started with an "id" extra.
        id = getActivity().getIntent().getStringExtra("id");
        bargainRequest = new BarginRequest(getContext());

        // The scroll view is registered as the pull target before the first refresh starts; the
        // loading itself is done by the OnRefreshListener set in registerEvents.
        binding.basicSwipeRefreshLayout.setRefreshView(binding.scrollView);
        binding.basicSwipeRefreshLayout.refresh();
    }


    @Override
    protected void registerEvents() {
        super.registerEvents();
        // Unlike the handlers further down, the two linked-list buttons open even before any
        // detail has loaded; they then get only the fragment's id, and "bno" is added once the
        // detail's agreement_no is known.
        binding.glyfsf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), GlYfsfActivity.class);
                intent.putExtra("id",id);
                if(barginDetail!=null&&barginDetail.data!=null){
                    intent.putExtra("bno",barginDetail.data.agreement_no);
                }
                // Both of these buttons use request code 16, so onActivityResult handles them the
                // same way.
                startActivityForResult(intent,16);
            }
        });
        binding.glysss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), GlYsssActivity.class);
                intent.putExtra("id",id);
                if(barginDetail!=null&&barginDetail.data!=null){
                    intent.putExtra("bno",barginDetail.data.agreement_no);
                }
                startActivityForResult(intent,16);
            }
        });
        binding.basicSwipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If the options request failed or got a non-200 code, isFirst is still true and
                // the next pull retries the options before the detail.
                if (isFirst) {
                    getRequireOptions();
                } else {
                    getBarginDetail();
                }
            }
        });

        binding.ysyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until a detail has loaded; if data is null, the editor still opens
                // but with no "data" or "id" extra.
                if (barginDetail==null){
                    return;
                }
                Intent intent=new Intent(getContext(), EditBargainYsyjActivity.class);
                if (barginDetail!=null&&barginDetail.data!=null){
                    // The amount is turned into a String by concatenation, so the editor always
                    // receives text here.
                    intent.putExtra("data",""+barginDetail.data.receivable_commission);
                    intent.putExtra("id",barginDetail.data.id);
                }
                startActivityForResult(intent,100);
            }
        });
        /**
         * 总佣金
         */
        binding.zyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail==null){
                    return;
                }
                Intent intent=new Intent(getContext(), EditBargainYsyjActivity.class);
                if (barginDetail!=null&&barginDetail.data!=null){
                    intent.putExtra("data",""+barginDetail.data.all_receivable_commission);
                    intent.putExtra("id",barginDetail.data.id);
                }
                // The same editor serves both buttons; the extra "index" set to "1" marks the
                // total-commission case, and ysyj sends no index.
                intent.putExtra("index","1");
                startActivityForResult(intent,100);
            }
        });
//        费用/一个接一个/中介费
        binding.glffykjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These handlers need both the response and its data, because they read data.id
                // for the extra.
                if (barginDetail==null||barginDetail.data==null){
                    return;
                }
                Intent intent=new Intent(getContext(), GlFfykjxCpActivity.class);
                intent.putExtra("id",barginDetail.data.id);
                startActivityForResult(intent,101);
            }
        });

        /**
         * 费用/服务费
         */
        binding.glfymx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail==null||barginDetail.data==null){
                    return;
                }
                Intent intent=new Intent(getContext(), GlFymxActivity.class);
                // The agencies list is cast to Serializable for the intent; the cast succeeds for
                // ArrayList and fails at run time for a list type that does not implement it.
                intent.putExtra("datas", (Serializable) barginDetail.data.agencies);
                intent.putExtra("id",barginDetail.data.id);
                startActivityForResult(intent,101);
            }
        });

        /**
         * 中介分配/电商垫付
         */
        binding.gldsdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail==null||barginDetail.data==null){
                    return;
                }
                Intent intent=new Intent(getContext(), GlDsdfActivity.class);
                intent.putExtra("id",barginDetail.data.id);
                // Request code 102 is shared with the glyjfc button below, and codes 100 and 101
                // group the other editors; onActivityResult reloads the same way for each of them.
                startActivityForResult(intent,102);

            }
        });
        /**
         * 中介分配/佣金分成
         */
        binding.glyjfc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail==null||barginDetail.data==null){
                    return;
                }
                Intent intent=new Intent(getContext(), GlYjfcActivity.class);
                // Sends the three amount fields as doubles under d1, d2 and d3, with the record
                // id.
                intent.putExtra("d1",totalMoney);
                intent.putExtra("d2",distrMoney);
                intent.putExtra("d3",otherMoney);
                intent.putExtra("id",barginDetail.data.id);
                startActivityForResult(intent,102);

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the opened screen finishes with result code 1, which equals
        // Activity.RESULT_FIRST_USER and not RESULT_OK (-1). Any other result, and any request
        // code other than 100, 101, 102 or 16, leaves the shown data as it is.
        if (requestCode == 100) {
            if (resultCode == 1) {
                getBarginDetail();
            }
        }else if(requestCode==101){
            if (resultCode == 1) {
                getBarginDetail();
            }
        }else if(requestCode==102){
            if (resultCode == 1) {
                getBarginDetail();
            }
        }else if(requestCode==16){
            if (resultCode == 1) {
                getBarginDetail();
            }
        }
    }

    /**
     * Public entry for the host to start a pull-to-refresh, which goes through the same listener
     * as a user pull.
     */
    public void refresh() {
        binding.basicSwipeRefreshLayout.refresh();
    }

    /**
     * 获取合同详情数据
     */
    private void getBarginDetail() {
        bargainRequest.getBargainDetail(id, BarginDetail.class, new OkHttpCallback<BarginDetail>() {
            @Override
            public void onResponse(HttpResponse<BarginDetail> httpResponse) {
                // The refresh indicator is stopped first on both the success and the failure path,
                // so it stops even when the response is rejected.
                binding.basicSwipeRefreshLayout.refreshFinish();
                // Only status 200 replaces barginDetail; any other code keeps the previous detail
                // on screen and shows a toast.
                if (httpResponse.response.code() == 200) {
                    barginDetail = httpResponse.result;
                    initData();
                } else {
                    AlertToast("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                binding.basicSwipeRefreshLayout.refreshFinish();
                String error = "网络不可用,请检查网络";
                // The exception message is shown only when it equals the network-unavailable text
                // exactly; for example, a message of "timeout" shows the generic failure toast
                // instead.
                AlertToast(error.equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });
    }

    /**
     * 获取合同基础选项（分配类型）
     */
    private void getRequireOptions() {
        bargainRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onResponse(HttpResponse<BargainOptions> httpResponse) {
                binding.basicSwipeRefreshLayout.refreshFinish();
                if (httpResponse.response.code() == 200) {
                    // isFirst is cleared on any 200 response, before the result is checked, so
                    // when the result is null no detail is requested now and the next pull goes
                    // straight to getBarginDetail.
                    isFirst = false;
                    bargainOptions = httpResponse.result;
                    if (httpResponse != null && httpResponse.result != null) {
                        // The detail request runs only after the options arrive, so in this chain
                        // distrTypes is filled before the detail is first bound.
                        distrTypes.addAll(httpResponse.result.assign_fee_type);
                        getBarginDetail();
                    }
                } else {
                    AlertToast("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                binding.basicSwipeRefreshLayout.refreshFinish();
                String error = "网络不可用,请检查网络";
                AlertToast(error.equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });
    }


    /**
     * 赋值
     */
    private void initData() {
        // Returns early when there is no data, or when the fragment is detached or its activity is
        // finishing, because the network callback can arrive after the user has left the screen.
        if (barginDetail == null || barginDetail.data == null || getActivity() == null || getActivity().isFinishing() || !isAdded())
            return;

        //佣金汇总
        binding.yjyj.setText(barginDetail.data.paid_commission);//实收佣金
        binding.ysyj.setText(barginDetail.data.receivable_commission + "元"); //应收佣金
        binding.zyj.setText(barginDetail.data.all_receivable_commission + "元"); //总佣金
        //费用
        if (barginDetail.data.fees != null && barginDetail.data.fees.size() != 0) {
            mTableGridAdapter0 = new TablePhotoGridAdapter1(barginDetail.data.fees);
            binding.gffykjx.setAdapter(mTableGridAdapter0);
            binding.no0.setVisibility(View.GONE);
            binding.gffykjx.setVisibility(View.VISIBLE);
        } else {
            binding.no0.setVisibility(View.VISIBLE);
            binding.gffykjx.setVisibility(View.GONE);

        }

        if (barginDetail.data.agencies != null && barginDetail.data.agencies.size() != 0) {
            // Agencies use the same row adapter as fees because both are lists of AgenciesBean.
            mTableGridAdapter1 = new TablePhotoGridAdapter1(barginDetail.data.agencies);
            binding.gfymx.setAdapter(mTableGridAdapter1);
            binding.no1.setVisibility(View.GONE);
            binding.gfymx.setVisibility(View.VISIBLE);
        } else {
            binding.no1.setVisibility(View.VISIBLE);
            binding.gfymx.setVisibility(View.GONE);

        }

        // Payments are nested one level deeper, so the wrapper object and its inner data list are
        // both null-checked before the size test.
        if (barginDetail.data.payments != null && barginDetail.data.payments.data != null && barginDetail.data.payments.data.size() > 0) {
            listAdapter1 = new ListAdapter1(getActivity(), barginDetail.data.payments.data);
            binding.ldydf.setAdapter(listAdapter1);
            binding.no2.setVisibility(View.GONE);
            binding.ldydf.setVisibility(View.VISIBLE);
        } else {
            binding.no2.setVisibility(View.VISIBLE);
            binding.ldydf.setVisibility(View.GONE);
        }

        // Amounts are joined as text, so a missing value shows as "null" inside the label.
        binding.distribution2.setText("可分配金额：￥" + barginDetail.data.ratio_commission + "元");

        binding.distribution3.setText("可分配金额：￥" + barginDetail.data.rest_commission + "元");

        // The lists are cleared even when the matching info block is missing; in that case no new
        // adapter is built and the list view keeps its previous adapter.
        assginerList.clear();
        otherAssginerList.clear();

        if (barginDetail.data.assigners_info != null) {
            binding.totalpropotion.setText(barginDetail.data.assigners_info.all_ratio + "%");//所有的经纪人
            binding.totoalperfermance.setText(barginDetail.data.assigners_info.all_commission + "元");//所有的经纪人
            // Unlike the sections above, assigners have no placeholder: an empty list still gets
            // an adapter and simply shows no rows.
            if (barginDetail.data.assigners_info.assigners != null && barginDetail.data.assigners_info.assigners.size() > 0) {
                assginerList.addAll(barginDetail.data.assigners_info.assigners);
            }
            listAdapter2 = new ListAdapter2(getActivity(), assginerList);
            binding.lyjbl.setAdapter(listAdapter2); //佣金分配
        }
        // The other-assigner section mirrors the one above and fills its own totals, list and
        // adapter.
        if (barginDetail.data.other_assigners_info != null) {
            binding.ototalpropotion.setText(barginDetail.data.other_assigners_info.all_ratio + "%");//所有的经纪人
            binding.ototoalperfermance.setText(barginDetail.data.other_assigners_info.all_commission + "元");//所有的经纪人
            if (barginDetail.data.other_assigners_info.assigners != null && barginDetail.data.other_assigners_info.assigners.size() > 0) {
                otherAssginerList.addAll(barginDetail.data.other_assigners_info.assigners);
            }
            listAdapter3 = new ListAdapter3(getActivity(), otherAssginerList);
            binding.lqtyj.setAdapter(listAdapter3); //其他佣金分配
        }


        //应收实收
        if (barginDetail.data.flows != null && barginDetail.data.flows.size() > 0) {
            listAdapterysss = new ListAdapterysss(getContext(), barginDetail.data.flows);
            binding.lysss.setAdapter(listAdapterysss);
            binding.no4.setVisibility(View.GONE);
            binding.lysss.setVisibility(View.VISIBLE);
        } else {
            binding.no4.setVisibility(View.VISIBLE);
            binding.lysss.setVisibility(View.GONE);

        }
        //应付实付
        if (barginDetail.data.receipts != null && barginDetail.data.receipts.size() > 0) {
            // Receipts use the paying-side adapter, which changes the row labels, while flows
            // above use the receiving-side adapter.
            listAdapteryfsf = new ListAdapteryfsf(getContext(), barginDetail.data.receipts);
            binding.lyfsf.setAdapter(listAdapteryfsf);
            binding.no5.setVisibility(View.GONE);
            binding.lyfsf.setVisibility(View.VISIBLE);
        } else {
            binding.no5.setVisibility(View.VISIBLE);
            binding.lyfsf.setVisibility(View.GONE);
        }
    }


    /**
     * 费用 基础费用和补充费用
     */
    class TablePhotoGridAdapter1 extends BaseAdapter {
        /**
         * Never null, because the constructor replaces a null list with an empty one, so getCount
         * returns 0 rather than failing.
         */
        private List<AgenciesBean> mData;

        public TablePhotoGridAdapter1(List<AgenciesBean> data) {
            if (data == null)
                mData = new ArrayList<>();
            else
                mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just positions, since the beans carry no stable id here.
            return i;
        }

        /**
         * One holder field is shared by all calls; it is valid only within a single getView call,
         * and each row keeps its own holder in its view tag.
         */
        BargainFeiyongFragment.TablePhotoGridAdapter1.ViewHolder vh;

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated and bound by xUtils only when no recycled view is offered; a
            // recycled row reuses the holder stored in its tag.
            if (view == null) {
                vh = new BargainFeiyongFragment.TablePhotoGridAdapter1.ViewHolder();
                // Inflates through the fragment's activity, so this adapter must not bind rows
                // after the fragment is detached.
                view = getActivity().getLayoutInflater().inflate(R.layout.item_fee_detail, null);
                x.view().inject(vh, view);
                view.setTag(vh);
            } else {
                vh = (BargainFeiyongFragment.TablePhotoGridAdapter1.ViewHolder) view.getTag();
            }
            // Every field is overwritten on each call, so a recycled row never keeps another
            // item's text.
            vh.type.setText(mData.get(i).type);
            vh.commison.setText(mData.get(i).commission + "元");
            vh.bz.setText(mData.get(i).summary); //备注
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.type)
            public TextView type; // 类型

            @ViewInject(R.id.commison)
            public TextView commison; // 金额

            @ViewInject(R.id.bz)
            public TextView bz; // 备注

        }

    }

    /**
     * 应收佣金收款
     */
    class ListAdapter1 extends BaseListAdapter<PaymentsBean> {

        /**
         * mContext and mDatas, used in getView, are supplied by BaseListAdapter from these
         * constructor arguments.
         */
        public ListAdapter1(Context context, List<PaymentsBean> list) {
            super(context, list);
        }

        BargainFeiyongFragment.ListAdapter1.ViewHolder viewHolder;

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                viewHolder = new BargainFeiyongFragment.ListAdapter1.ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_bargin_verify3, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (BargainFeiyongFragment.ListAdapter1.ViewHolder) view.getTag();
            }

            // An empty or null type is written as "" so a recycled row does not show the previous
            // item's type.
            if (!TextUtils.isEmpty(mDatas.get(i).type)) {
                viewHolder.type.setText(mDatas.get(i).type);

            } else {
                viewHolder.type.setText("");
            }

            viewHolder.price1.setText(mDatas.get(i).receivable_commission+"元");
            viewHolder.price2.setText(mDatas.get(i).paid_commission+"元");
            viewHolder.price3.setText(mDatas.get(i).diff_commission+"元");

            return view;
        }

        /**
         * Left empty; rows are redrawn only through getView.
         */
        @Override public void updateUI(int index) {

        }

        class ViewHolder {
            @ViewInject(R.id.type) TextView type; // 类型

            @ViewInject(R.id.price1) TextView price1; //  应收佣金

            @ViewInject(R.id.price2) TextView price2; // 实收佣金

            @ViewInject(R.id.price3) TextView price3; // 差额

        }
    }


    /**
     * 佣金分配
     */
    class ListAdapter2 extends BaseListAdapter<AssignersBean> {

        public ListAdapter2(Context context, List<AssignersBean> list) {
            super(context, list);
        }

        /**
         * Shares the item_bargin_verify1 row layout with ListAdapter3, so both holders list the
         * same view ids.
         */
        ViewHolder viewHolder;

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_bargin_verify1, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The divider line is always hidden in these rows, while the bj view keeps its layout
            // visibility here.
            viewHolder.line.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(mDatas.get(i).org_name)) {
                viewHolder.address.setText(mDatas.get(i).org_name); //地址

            } else {
                viewHolder.address.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).agent_name)) {
                viewHolder.person.setText(mDatas.get(i).agent_name); //人员

            } else {
                viewHolder.person.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(i).category)) {
                viewHolder.excuse.setText(mDatas.get(i).category); //原因
            } else {
                viewHolder.excuse.setText("");
            }
            // The marker is shown only when agent_status equals "离职" exactly, and is hidden again
            // otherwise so a recycled row loses an old marker.
            if ("离职".equals(mDatas.get(i).agent_status)) {
                viewHolder.personstatus.setVisibility(View.VISIBLE);
                viewHolder.personstatus.setText("[离职]");
            } else {
                viewHolder.personstatus.setVisibility(View.GONE);
            }

            // Ratio and commission get their unit suffixes without an empty check, so a missing
            // value shows as "null%" or "null元".
            viewHolder.scale.setText(mDatas.get(i).ratio + "%"); //比例
            viewHolder.perfermance.setText(mDatas.get(i).commission + "元");

            viewHolder.bz.setText(mDatas.get(i).note);//备注
            return view;
        }

        @Override public void updateUI(int index) {

        }

        class ViewHolder {
            @ViewInject(R.id.address)
            TextView address; // 地址

            @ViewInject(R.id.person)
            TextView person; // 人员

            @ViewInject(R.id.personstatus)
            TextView personstatus; // 离职状态

            @ViewInject(R.id.excuse)
            TextView excuse;

            @ViewInject(R.id.scale)
            TextView scale;

            @ViewInject(R.id.perfermance)
            TextView perfermance;

            @ViewInject(R.id.bj)
            TextView bj;

            @ViewInject(R.id.bz)
            TextView bz;//备注

            @ViewInject(R.id.line)
            LinearLayout line;
        }
    }

    /**
     * 其他佣金分配
     */
    class ListAdapter3 extends BaseListAdapter<AssignersBean> {

        public ListAdapter3(Context context, List<AssignersBean> list) {
            super(context, list);
        }

        ViewHolder viewHolder;

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_bargin_verify1, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // This variant hides bj as well as the line, and never sets address, so that view
            // keeps the layout's default text.
            viewHolder.bj.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.GONE);

            // The same blank fallback and leave-status rule as in ListAdapter2, applied to the
            // fields this variant shows.
            if (!TextUtils.isEmpty(mDatas.get(i).agent_name)) {
                viewHolder.person.setText(mDatas.get(i).agent_name); //人员

            } else {
                viewHolder.person.setText("");
            }
            if ("离职".equals(mDatas.get(i).agent_status)) {
                viewHolder.personstatus.setVisibility(View.VISIBLE);
                viewHolder.personstatus.setText("[离职]");
            } else {
                viewHolder.personstatus.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mDatas.get(i).category)) {
                viewHolder.excuse.setText(mDatas.get(i).category); //原因
            } else {
                viewHolder.excuse.setText("");
            }

            // note is set directly, with no blank fallback.
            viewHolder.bz.setText(mDatas.get(i).note);//备注
            viewHolder.scale.setText(mDatas.get(i).ratio + "%"); //比例
            viewHolder.perfermance.setText(mDatas.get(i).commission + "元");

            return view;
        }

        @Override public void updateUI(int index) {

        }

        class ViewHolder {
            @ViewInject(R.id.address)
            TextView address; // 地址

            @ViewInject(R.id.person)
            TextView person; // 人员

            @ViewInject(R.id.personstatus)
            TextView personstatus; // 离职状态

            @ViewInject(R.id.excuse)
            TextView excuse;

            @ViewInject(R.id.scale)
            TextView scale;

            @ViewInject(R.id.perfermance)
            TextView perfermance;

            @ViewInject(R.id.bj)
            TextView bj;

            @ViewInject(R.id.bz)
            TextView bz;//备注

            @ViewInject(R.id.line)
            LinearLayout line;
        }
    }




    /**
     * Binds the receiving-side flow rows from data.flows into item_bargin_ysss and keeps the
     * layout's own label texts.
     */
    class ListAdapterysss extends BaseListAdapter<BarginDetail.DataBean.Flow> {

        public ListAdapterysss(Context context, List<BarginDetail.DataBean.Flow> list) {
            super(context, list);
        }

        ViewHolder viewHolder;

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_bargin_ysss, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Each text is set only when non-empty and cleared otherwise, because recycled rows
            // would otherwise keep the previous flow's values.
            final BarginDetail.DataBean.Flow clientBeans = mDatas.get(i);
            if (!TextUtils.isEmpty(clientBeans.expense_type)){
                viewHolder.fyx.setText(clientBeans.expense_type);
            }else {
                viewHolder.fyx.setText("");
            }
            // The 元 suffix is added only to a non-empty amount, so an empty amount shows a blank
            // field rather than a bare unit.
            if (!TextUtils.isEmpty(clientBeans.amount)){
                viewHolder.jiner.setText(clientBeans.amount+"元");
            }else {
                viewHolder.jiner.setText("");
            }
            if (!TextUtils.isEmpty(clientBeans.agent_name)){
                viewHolder.skr.setText(clientBeans.agent_name);
            }else {
                viewHolder.skr.setText("");
            }
            if (!TextUtils.isEmpty(clientBeans.income)){
                viewHolder.skrq.setText(clientBeans.income);
            }else {
                viewHolder.skrq.setText("");
            }
            if (!TextUtils.isEmpty(clientBeans.status)){
                viewHolder.shzt.setText(clientBeans.status);
            }else {
                viewHolder.shzt.setText("");
            }
            if (!TextUtils.isEmpty(clientBeans.assign_type)){
                viewHolder.lx.setText(clientBeans.assign_type);
            }else {
                viewHolder.lx.setText("");
            }

            return view;
        }

        @Override public void updateUI(int index) {

        }

        class ViewHolder {
            @ViewInject(R.id.fyx) TextView fyx; //费用项

            @ViewInject(R.id.jiner) TextView jiner; //金额

            @ViewInject(R.id.skr) TextView skr; // 收款人

            @ViewInject(R.id.skrq) TextView skrq; // 收款日期

            @ViewInject(R.id.shzt) TextView shzt; // 审核状态

            @ViewInject(R.id.lx) TextView lx; // 类型

        }
    }




    /**
     * Binds data.receipts with the same row layout and field rules as ListAdapterysss; the only
     * difference is the relabelled payer and payment-date captions.
     */
    class  ListAdapteryfsf extends BaseListAdapter<BarginDetail.DataBean.Flow> {

        public ListAdapteryfsf(Context context, List<BarginDetail.DataBean.Flow> list) {
            super(context, list);
        }

        ViewHolder viewHolder;

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_bargin_ysss, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            final BarginDetail.DataBean.Flow clientBeans = mDatas.get(i);
            if (!TextUtils.isEmpty(clientBeans.expense_type)){
                viewHolder.fyx.setText(clientBeans.expense_type);
            }else {
                viewHolder.fyx.setText("");
            }
            if (!TextUtils.isEmpty(clientBeans.amount)){
                viewHolder.jiner.setText(clientBeans.amount+"元");
            }else {
                viewHolder.jiner.setText("");
            }

            if (!TextUtils.isEmpty(clientBeans.agent_name)){
                viewHolder.skr.setText(clientBeans.agent_name);
            }else {
                viewHolder.skr.setText("");
            }
            if (!TextUtils.isEmpty(clientBeans.income)){
                viewHolder.skrq.setText(clientBeans.income);
            }else {
                viewHolder.skrq.setText("");
            }
            if (!TextUtils.isEmpty(clientBeans.status)){
                viewHolder.shzt.setText(clientBeans.status);
            }else {
                viewHolder.shzt.setText("");
            }
            if (!TextUtils.isEmpty(clientBeans.assign_type)){
                viewHolder.lx.setText(clientBeans.assign_type);
            }else {
                viewHolder.lx.setText("");
            }
            // These captions are reset on every bind, so the paying labels replace the layout's
            // default receiving labels on new and recycled rows alike.
            viewHolder.ren.setText("付款人：");
            viewHolder.time.setText("付款日期：");
            return view;
        }

        @Override public void updateUI(int index) {

        }

        class ViewHolder {
            @ViewInject(R.id.fyx) TextView fyx; //费用项

            @ViewInject(R.id.jiner) TextView jiner; //金额

            @ViewInject(R.id.ren) TextView ren; //收款人字段标记

            @ViewInject(R.id.skr) TextView skr; // 收款人

            @ViewInject(R.id.time) TextView time; // 收款日期字段标记

            @ViewInject(R.id.skrq) TextView skrq; // 收款日期

            @ViewInject(R.id.shzt) TextView shzt; // 审核状态

            @ViewInject(R.id.lx) TextView lx; // 类型

        }
    }


}
