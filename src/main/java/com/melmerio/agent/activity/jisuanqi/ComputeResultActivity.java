/*
 * Shows a loan result screen with two repayment schedules built from values passed in the
 * launching Intent. init reads the totals, rates and balances and fills the header views with the
 * equal-payment figures. It then builds one list of monthly rows for the equal-payment plan
 * (bxParams) and one for the equal-principal plan (bjParams), from one loan or from two loans
 * combined, depending on index. The ListView adapter starts on bxParams. The two header tabs and
 * the radio group then swap the adapter's data between the two prebuilt lists, and the tabs also
 * rewrite the header totals.
 */
package com.melmerio.agent.activity.jisuanqi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.ComputeItemParam;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ComputeResultActivity extends BaseActivity {
    @ViewInject(R.id.dijian)
    private TextView dijian;
    @ViewInject(R.id.zonglixi)
    private TextView zonglixi;
    @ViewInject(R.id.benxiheji)
    private TextView benxiheji;
    @ViewInject(R.id.txtdebx)
    private TextView txtdebx;
    @ViewInject(R.id.txtdebj)
    private TextView txtdebj;

    /**
     * Header values read once in init; the bx fields feed the equal-payment view and the bj fields
     * the equal-principal view.
     */
    private double fdijian;
    private double fbxmonth;
    private double fbjmonth;
    private int ibxyear;
    private int ibjyear;
    private double fbxlixi;
    private double fbjlixi;
    private double fbxtotal;
    private double fbjtotal;
    /**
     * Rate and balance of the single loan; the rate is multiplied by the current balance once per
     * row, so it acts as a per-month rate.
     */
    private double qlv;
    private double dkze;
    /**
     * Rates, starting balances and fixed payments of the two parts of a combined loan, used only
     * when index is 1.
     */
    private double sqlv;
    private double gqlv;
    private double gdkze;
    private double sdkze;
    private double gbxmonth;
    private double sbxmonth;
    private int index; //0-单方，1-组合

    @ViewInject(R.id.list)
    private ListView list;

    private List<ComputeItemParam> bxParams = new ArrayList<>();
    private List<ComputeItemParam> bjParams = new ArrayList<>();

    ComputeListAdapter computeListAdapter;
    /**
     * Always prints two decimals with no forced integer digit, so 1480 gives 1480.00 and 0.5 gives
     * .50.
     */
    DecimalFormat df = new DecimalFormat("#.00");

    @ViewInject(R.id.yuegong)
    private TextView yuegong;
    @ViewInject(R.id.nianxian)
    private TextView nianxian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compute_result);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("房屋贷款计算结果");

        Intent intent = getIntent();
        // Absent extras default to 0; a zero year count yields empty schedules because the loops
        // below then run zero times.
        fdijian = intent.getDoubleExtra("dijian", 0);
        fbxmonth = intent.getDoubleExtra("bxmonth", 0);
        fbjmonth = intent.getDoubleExtra("bjmonth", 0);
        ibxyear = intent.getIntExtra("bxyear", 0);
        ibjyear = intent.getIntExtra("bjyear", 0);
        fbxlixi = intent.getDoubleExtra("bxlixi", 0);
        fbjlixi = intent.getDoubleExtra("bjlixi", 0);
        fbxtotal = intent.getDoubleExtra("bxtotal", 0);
        fbjtotal = intent.getDoubleExtra("bjtotal", 0);
        qlv = intent.getDoubleExtra("qlv", 0);
        dkze = intent.getDoubleExtra("dkze", 0);

        dijian.setText("每月递减约"+df.format(fdijian)+"元");
        yuegong.setText(df.format(fbxmonth));
        // The header starts on the equal-payment view, where this line is hidden; the txtdebj
        // handler shows it again.
        dijian.setVisibility(View.GONE);
        nianxian.setText(ibxyear + "年");
        zonglixi.setText(df.format(fbxlixi) + "元");
        benxiheji.setText(df.format(fbxtotal) + "元");

        //组合
        gqlv = getIntent().getDoubleExtra("gqlv", 0);
        sqlv = getIntent().getDoubleExtra("sqlv", 0);
        gdkze = getIntent().getDoubleExtra("gdkze", 0);
        sdkze = getIntent().getDoubleExtra("sdkze", 0);
        gbxmonth = intent.getDoubleExtra("gbxmonth", 0);
        sbxmonth = intent.getDoubleExtra("sbxmonth", 0);

        // Any value other than 1 falls through to the single-loan branch.
        index = getIntent().getIntExtra("index", 0);

        if (index == 1) {
            bxParams.clear();
            // One row per month, so an ibxyear of 20 gives 240 rows.
            int num = ibxyear * 12;

            double gcurrentDkze = gdkze;
            double scurrentDkze = sdkze;

            for (int i = 0; i < num; i++) {
                ComputeItemParam item = new ComputeItemParam();
                item.qishu = i + 1;
                item.yuegong = "" + df.format(fbxmonth);

                // Each part's interest is its remaining balance times its own rate; principal is
                // what remains of the fixed payment, taken per part to lower each balance and as a
                // whole for the row.
                double xgLixi = gcurrentDkze*gqlv;
                double xsLixi = scurrentDkze*sqlv;

                double xbj = fbxmonth - xgLixi-xsLixi;
                double gxbj = gbxmonth - xgLixi;
                double sxbj = sbxmonth - xsLixi;

                // Both balances are lowered only after this month's interest is computed, so the
                // next row charges interest on the reduced balance.
                scurrentDkze -= sxbj;

                item.lixi = "" + df.format(xgLixi+xsLixi);
                item.benjin = "" + df.format(xbj);
                bxParams.add(item);

                gcurrentDkze -= gxbj;
            }

            bjParams.clear();
            int num2 = ibjyear * 12;
            // Each part repays the same principal every month, e.g. gdkze 240000 over 120 months
            // gives 2000; with num2 of 0 this double division gives Infinity or NaN, but the loop
            // never runs.
            double gxbj = gdkze / num2;
            double sxbj = sdkze / num2;
            double[] xgybgs = new double[num2];
            double[] xsybgs = new double[num2];
            for (int i = 0; i < num2; i++) {
                ComputeItemParam item = new ComputeItemParam();
                item.qishu = i + 1;

                // The balance before month i is the start minus i equal principal parts, so
                // interest falls each month while principal stays fixed.
                double xgcurrentdkze = gdkze - i*gxbj;
                double xscurrentdkze = sdkze - i*sxbj;
                xgybgs[i] = xgcurrentdkze*gqlv + gxbj;
                xsybgs[i] = xscurrentdkze*sqlv + sxbj;

                double xlixi = xgcurrentdkze * gqlv + xscurrentdkze * sqlv;
                item.lixi = "" + df.format(xlixi);
                item.benjin = "" + df.format(gxbj + sxbj);
                // The row payment is both parts' interest plus both principal parts.
                item.yuegong = "" + df.format(xgybgs[i]+xsybgs[i]);
                bjParams.add(item);
            }

        } else {
            bxParams.clear();
            int num = ibxyear * 12;
            double currentDkze = dkze;
            // Example: dkze 120000, qlv 0.004 and fbxmonth 1000 give row 1 an interest of 480 and
            // a principal of 520, leaving 119480 for row 2.
            for (int i = 0; i < num; i++) {
                ComputeItemParam item = new ComputeItemParam();
                item.qishu = i + 1;
                item.yuegong = "" + df.format(fbxmonth);

                double xLixi = currentDkze * qlv;
                double xbj = fbxmonth - xLixi;
                currentDkze -= xbj;
                item.lixi = "" + df.format(xLixi);
                item.benjin = "" + df.format(xbj);
                bxParams.add(item);
            }

            bjParams.clear();
            int num2 = ibjyear * 12;
            // Example: dkze 120000 over 120 months gives a principal of 1000; at qlv 0.004, row 1
            // has interest 480 and payment 1480, and row 2, on 119000, has interest 476 and
            // payment 1476.
            double xbj = dkze / num2;
            double[] xybgs = new double[num2];
            for (int i = 0; i < num2; i++) {
                ComputeItemParam item = new ComputeItemParam();
                item.qishu = i + 1;
                double xgcurrentdkze = dkze - i * xbj;
                xybgs[i] = xgcurrentdkze * qlv + xbj;
                double xlixi = xgcurrentdkze * qlv;
                item.lixi = df.format(xlixi);
                item.benjin = "" + df.format(xbj);
                item.yuegong = "" + df.format(xybgs[i]);
                bjParams.add(item);
            }
        }

        // The list starts on the equal-payment rows to match the header values set above.
        computeListAdapter = new ComputeListAdapter(mContext, bxParams);
        list.setAdapter(computeListAdapter);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        // Both tab handlers use computeListAdapter, so init must have created it first.
        txtdebx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtdebx.setTextColor(getResources().getColor(R.color.dhzjcolor));
                txtdebj.setTextColor(getResources().getColor(R.color.textc3));

                // The selected tab gets the highlight color and the larger font, and the other tab
                // the smaller one; sizes are read from dimension resources and applied in pixels.
                txtdebx.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        mContext.getResources().getDimension(R.dimen.alivc_common_font_16));
                txtdebj.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        mContext.getResources().getDimension(R.dimen.text_size_15));

                yuegong.setText(df.format(fbxmonth));
                dijian.setVisibility(View.GONE);
                nianxian.setText(ibxyear + "年");
                zonglixi.setText(df.format(fbxlixi) + "元");
                benxiheji.setText(df.format(fbxtotal) + "元");
                computeListAdapter.setDataSource(bxParams);
            }
        });

        txtdebj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtdebx.setTextColor(getResources().getColor(R.color.textc3));
                txtdebj.setTextColor(getResources().getColor(R.color.dhzjcolor));

                txtdebx.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        mContext.getResources().getDimension(R.dimen.text_size_15));
                txtdebj.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        mContext.getResources().getDimension(R.dimen.alivc_common_font_16));

                // Switches the header to the equal-principal figures read in init and shows the
                // per-month decrease line.
                yuegong.setText(df.format(fbjmonth));
                dijian.setVisibility(View.VISIBLE);
                nianxian.setText(ibjyear + "年");
                zonglixi.setText(df.format(fbjlixi) + "元");
                benxiheji.setText(df.format(fbjtotal) + "元");
                computeListAdapter.setDataSource(bjParams);
            }
        });
    }

    /**
     * Bound by xUtils to the rgdkation radio group; it only swaps the list data and leaves the
     * header texts as they are, and any other checked id is ignored.
     */
    @Event(value = R.id.rgdkation, type = RadioGroup.OnCheckedChangeListener.class)
    private void onCheckChanged(RadioGroup group, int checkId) {
        switch (checkId) {
            case R.id.rbdebx: {
                computeListAdapter.setDataSource(bxParams);
            }
            break;

            case R.id.rbdebj: {
                computeListAdapter.setDataSource(bjParams);
            }
            break;
        }
    }

    /**
     * Renders each ComputeItemParam as one row of period number, payment, principal and interest,
     * all already formatted as strings in init.
     */
    class ComputeListAdapter extends BaseListAdapter<ComputeItemParam> {
        /**
         * Reassigned on every getView call, so it holds the holder of whichever row was bound
         * last.
         */
        ViewHolder viewHolder;

        public ComputeListAdapter(Context context, List<ComputeItemParam> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int mPosition) {
            // Stores the position in the base adapter's mPosition and redraws every row.
            this.mPosition = mPosition;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a row only when no recycled view is given; xUtils injects the holder's
            // views once, and the holder is kept in the view tag so reused rows skip the lookups.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_compute, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.qishu.setText("" + mDatas.get(i).qishu);
            viewHolder.yuegong.setText(mDatas.get(i).yuegong);
            viewHolder.benjin.setText(mDatas.get(i).benjin);
            viewHolder.lixi.setText(mDatas.get(i).lixi);
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.qishu)
            TextView qishu;
            @ViewInject(R.id.yuegong)
            TextView yuegong;
            @ViewInject(R.id.benjin)
            TextView benjin;
            @ViewInject(R.id.lixi)
            TextView lixi;
        }
    }
}
