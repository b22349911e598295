/*
 * Runs a home-loan calculator with two tabs. The loan tab offers commercial, housing-fund and
 * combined loans, and the fee tab works out purchase fees from area and price. Selector dialogs
 * and popups fill text views and rate fields. The compute button reads those views into shared
 * numeric fields, computes equal-installment and equal-principal schedules, and starts
 * ComputeResultActivity with the results as extras. For combined loans, the gmoney and smoney
 * watchers keep the fund and commercial shares summing to the loan total, guarded by the isfirst
 * and isSecond flags. getOptions loads the LPR from the server and rebuilds the commercial
 * discount presets from it, and computeSf sends the fee breakdown to ComputeSfResultActivity.
 */
package com.melmerio.agent.activity.jisuanqi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class LoanComputeActivity extends BaseActivity
{
    @ViewInject(R.id.mianji)
    private EditText mianji;
    @ViewInject(R.id.moneysf)
    private EditText moneysf;
    @ViewInject(R.id.first)
    private TextView first;
    @ViewInject(R.id.ll_first)
    private LinearLayout llfirst;
    @ViewInject(R.id.housetype)
    private TextView housetype;
    @ViewInject(R.id.ll_housetype)
    private LinearLayout llhousetype;
    @ViewInject(R.id.computetype)
    private TextView computetype;
    @ViewInject(R.id.ll_computetype)
    private LinearLayout llcomputetype;
    @ViewInject(R.id.compute)
    private TextView compute;
    @ViewInject(R.id.money)
    private EditText money;
    @ViewInject(R.id.ratio)
    private TextView ratio;
    @ViewInject(R.id.ll_ratio)
    private LinearLayout llratio;
    @ViewInject(R.id.year)
    private TextView year;
    @ViewInject(R.id.ll_year)
    private LinearLayout llyear;

    /**
     * Loan total in the same unit as money; every payment method multiplies it by 10000 before
     * using it, so 210 here becomes 2,100,000.
     */
    @ViewInject(R.id.dktotoal)
    private EditText dktotoal;
    @ViewInject(R.id.slilv)
    private EditText slilv;
    @ViewInject(R.id.slvfs)
    private TextView slvfs;
    @ViewInject(R.id.ll_slvfs)
    private LinearLayout llslvfs;
    @ViewInject(R.id.adkze)
    private CheckBox adkze;
    @ViewInject(R.id.gjjnlilv)
    private EditText gjjnlilv;
    @ViewInject(R.id.gjjlilv)
    private TextView gjjlilv;
    @ViewInject(R.id.afwzj)
    private CheckBox afwzj;
    @ViewInject(R.id.go)
    private ImageView go;
    @ViewInject(R.id.esjd)
    private EditText esjd;
    @ViewInject(R.id.ll_sjd)
    private LinearLayout llsjd;
    @ViewInject(R.id.ll_slilv)
    private LinearLayout llslilv;
    @ViewInject(R.id.ll_gjjlilv)
    private LinearLayout llgjjlilv;

    @ViewInject(R.id.txtsydk)
    private TextView txtsydk;
    @ViewInject(R.id.txtzhdk)
    private TextView txtzhdk;
    @ViewInject(R.id.txtgjjdk)
    private TextView txtgjjdk;
    @ViewInject(R.id.linedk)
    private LinearLayout linedk;
    @ViewInject(R.id.sline)
    private LinearLayout sline;
    @ViewInject(R.id.gline)
    private LinearLayout gline;
    @ViewInject(R.id.zhdline)
    private LinearLayout zhdline;
    @ViewInject(R.id.smoney)
    private EditText smoney;
    @ViewInject(R.id.zslilv)
    private EditText zslilv;
    @ViewInject(R.id.zslvfs)
    private TextView zslvfs;
    @ViewInject(R.id.ll_zslvfs)
    private LinearLayout llzslvfs;
    @ViewInject(R.id.gmoney)
    private EditText gmoney;
    @ViewInject(R.id.zgjjnlilv)
    private EditText zgjjnlilv;
    @ViewInject(R.id.zgjjlilv)
    private TextView zgjjlilv;
    @ViewInject(R.id.ll_zgjjlilv)
    private LinearLayout llzgjjlilv;
    @ViewInject(R.id.bililine)
    private LinearLayout bililine;
    @ViewInject(R.id.rl_help)
    private RelativeLayout rlhelp;
    @ViewInject(R.id.loantype)
    private TextView loantype;
    @ViewInject(R.id.ll_type)
    private LinearLayout lltype;
    @ViewInject(R.id.zgo)
    private ImageView zgo;
    @ViewInject(R.id.zesjd)
    private EditText zesjd;
    @ViewInject(R.id.ll_zsjd)
    private LinearLayout llzsjd;
    @ViewInject(R.id.ll_zslilv)
    private LinearLayout llzslilv;
    @ViewInject(R.id.houseloan)
    private TextView houseloan;
    @ViewInject(R.id.sfloan)
    private TextView sfloan;

    @ViewInject(R.id.lineloanhouse)
    private LinearLayout lineloanhouse;
    @ViewInject(R.id.linesfloan)
    private LinearLayout linesfloan;

    @ViewInject(R.id.v_sf)
    private View vsf;
    @ViewInject(R.id.v_loan)
    private View vloan;
    /**
     * One dialog is shared by every selector row; the single select listener set in registerEvents
     * tells the rows apart by the id of the view each call passes in.
     */
    private ValuePairSelectorDialog mSelectorDialog;

    private SettingNetRequest settingNetRequest;
    private List<BaseObject> sSettings = new ArrayList<>();
    /**
     * Fund-rate presets: name is the label shown in gjjlilv or zgjjlilv, and alias is the rate
     * text copied into the matching editable rate field.
     */
    private List<BaseObject> sGjjs = new ArrayList<>();
    /**
     * Commercial discount presets shown in the rate popups; getOptions replaces the three fixed
     * entries with 0.7, 0.8 and 0.9 times the loaded LPR.
     */
    private List<BaseObject> sSyds = new ArrayList<>();
    /**
     * Loan-type choices; the names must match the strings onSelect and the compute click compare
     * against.
     */
    private List<BaseObject> typeObject;


    private List<BaseObject> sHouseType = new ArrayList<>();
    private List<BaseObject> sHasHouse = new ArrayList<>();

    private List<BaseObject> sComputeType = new ArrayList<>();

    /**
     * Down-payment share labels; computeLoanNum and the money watcher map each label to a factor
     * from 0.8 down to 0.2.
     */
    private List<BaseObject> ratioObject;
    /**
     * Term labels in years; the compute methods parse the chosen one with Integer.parseInt, so
     * each name must stay a plain integer.
     */
    private List<BaseObject> yearObject;

    /**
     * Rate-mode choices; choosing "LPR" shows the basis-point row, and any other choice shows the
     * preset arrow instead.
     */
    private List<BaseObject> slvfsType = new ArrayList<>();

    /**
     * Caps amount fields at two decimals. A lone "." typed into an empty field becomes "0.".
     * Returning "" drops the typed text, and returning null keeps it. The test looks at the whole
     * existing text, not at where the cursor is, so once "12.34" is present, any further typed
     * character is dropped.
     */
    private InputFilter lengthFilter = new InputFilter()
    {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            if (dest.length() == 0 && source.equals("."))
            {
                return "0.";
            }
            String[] str = dest.toString().split("\\.");
            if (str.length > 1 && str[1].length() == 2)
            {
                return "";
            }
            return null;
        }
    };
    /**
     * Chosen loan tab; the compute click dispatches on this string, so it must be one of the three
     * typeObject names.
     */
    private String selectType = "商业贷款";
    private boolean isfirst = false;
    private boolean isSecond = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_compute);
    }

    @Override
    public void init()
    {
        super.init();
        setTitleText("房贷计算器");

        // An optional area and price can arrive as extras; the price fills both the fee-tab price
        // and the loan-tab house price.
        String mianjis = getIntent().getStringExtra("mianji");
        if (!TextUtils.isEmpty(mianjis))
        {
            mianji.setText(mianjis);
        }

        String moneys = getIntent().getStringExtra("price");
        if (!TextUtils.isEmpty(moneys))
        {
            moneysf.setText(moneys);
            money.setText(moneys);
        }

        // Only the four amount fields get the two-decimal filter; the rate fields accept any
        // length.
        dktotoal.setFilters(new InputFilter[]{lengthFilter});
        gmoney.setFilters(new InputFilter[]{lengthFilter});
        smoney.setFilters(new InputFilter[]{lengthFilter});
        money.setFilters(new InputFilter[]{lengthFilter});
        settingNetRequest = new SettingNetRequest(mContext);

        // Starts on the commercial tab of the loan view, which matches the state txtsydk's click
        // and houseloan's click produce.
        housetype.setText("普通住宅");
        first.setText("首套");
        zhdline.setVisibility(View.GONE);
        sline.setVisibility(View.VISIBLE);
        gline.setVisibility(View.GONE);
        selectType = "商业贷款";

        vloan.setVisibility(View.VISIBLE);
        vsf.setVisibility(View.INVISIBLE);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // These three names are also what onSelect maps back to a tab click for the loantype row.
        typeObject = new ArrayList<>();
        BaseObject syObject = new BaseObject();
        syObject.name = "商业贷款";
        BaseObject gObject = new BaseObject();
        gObject.name = "公积金贷款";
        BaseObject zhObject = new BaseObject();
        zhObject.name = "组合贷款";
        typeObject.add(syObject);
        typeObject.add(gObject);
        typeObject.add(zhObject);


        // Fixed fund-rate presets, with the first one also written into both fund rate fields as
        // the starting value.
        BaseObject object = new BaseObject();
        object.name = "最新公积金利率";
        object.alias = "3.25";
        BaseObject object1 = new BaseObject();
        object1.name = "1.1倍";
        object1.alias = "3.58";
        BaseObject object2 = new BaseObject();
        object2.name = "1.2倍";
        object2.alias = "3.90";
        sGjjs.add(object);
        sGjjs.add(object1);
        sGjjs.add(object2);

        // Placeholder discount presets, used only until getOptions succeeds with a non-empty
        // bank_lpr.
        BaseObject sydobject = new BaseObject();
        sydobject.name = "7折";
        sydobject.alias = "3.43";
        BaseObject sydobject2 = new BaseObject();
        sydobject2.name = "8折";
        sydobject2.alias = "3.92";
        BaseObject sydobject3 = new BaseObject();
        sydobject3.name = "9折";
        sydobject3.alias = "4.41";
        sSyds.add(sydobject);
        sSyds.add(sydobject2);
        sSyds.add(sydobject3);

        gjjlilv.setText("最新公积金利率");
        gjjnlilv.setText("3.25");

        zgjjlilv.setText("最新公积金利率");
        zgjjnlilv.setText("3.25");

        // The default label must be one of the ratioObject names, or the money watcher keeps the
        // previous loannum.
        ratio.setText("7成");
        ratioObject = new ArrayList<>();
        BaseObject object9 = new BaseObject();
        object9.name = "8成";
        ratioObject.add(object9);
        BaseObject object4 = new BaseObject();
        object4.name = "7成";
        ratioObject.add(object4);
        BaseObject object5 = new BaseObject();
        object5.name = "6成";
        ratioObject.add(object5);
        BaseObject object6 = new BaseObject();
        object6.name = "5成";
        ratioObject.add(object6);
        BaseObject object7 = new BaseObject();
        object7.name = "4成";
        ratioObject.add(object7);
        BaseObject object8 = new BaseObject();
        object8.name = "3成";
        ratioObject.add(object8);
        BaseObject object10 = new BaseObject();
        object10.name = "2成";
        ratioObject.add(object10);

        initYear();

        initShuifei();

        // Starts with the ratio line hidden, and with both basis-point rows shown and both preset
        // arrows hidden, the same visibility onSelect sets when LPR is chosen.
        bililine.setVisibility(View.GONE);

        llsjd.setVisibility(View.VISIBLE);
        llzsjd.setVisibility(View.VISIBLE);

        go.setVisibility(View.INVISIBLE);
        zgo.setVisibility(View.INVISIBLE);

        // Runs last so that the rate fields it fills, and the sSyds list it replaces, already
        // exist.
        getOptions();
    }

    /**
     * Builds the fee-tab choices and the rate-mode choices; computeSf compares the house-type and
     * first-home texts with these exact names.
     */
    private void initShuifei()
    {

        BaseObject object10 = new BaseObject();
        object10.name = "普通住宅";
        BaseObject object11 = new BaseObject();
        object11.name = "非普通住宅";
        sHouseType.add(object10);
        sHouseType.add(object11);

        BaseObject object12 = new BaseObject();
        object12.name = "首套";
        BaseObject object13 = new BaseObject();
        object13.name = "二套房";
        sHasHouse.add(object12);
        sHasHouse.add(object13);

        BaseObject object14 = new BaseObject();
        object14.name = "按贷款总额";
        BaseObject object15 = new BaseObject();
        object15.name = "按房屋总价";
        sComputeType.add(object14);
        sComputeType.add(object15);


        BaseObject object16 = new BaseObject();
        object16.name = "基准利率";
        BaseObject object17 = new BaseObject();
        object17.name = "LPR";
        slvfsType.add(object16);
        slvfsType.add(object17);
    }

    private CommonRequest mCommonRequest;

    private CommonOptions mCommonOptions;

    /**
     * Fetches the common options with the stored token, or "" when none is saved, and keeps them
     * in mCommonOptions for the rate-mode selector.
     */
    private void getOptions()
    {
        if (mCommonRequest == null)
            mCommonRequest = new CommonRequest(mContext);
        showProgressDialog();
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>()
        {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response)
            {
                // Hidden on every response and on failure, so the progress dialog never stays up.
                hideProgressDialog();
                if (response.response.code() == 200)
                {
                    mCommonOptions = response.result;
                    // Both rate fields are written before the empty check, so an empty LPR leaves
                    // them blank and the compute click asks for a rate.
                    slilv.setText(mCommonOptions.bank_lpr);
                    zslilv.setText(mCommonOptions.bank_lpr);
                    if (TextUtils.isEmpty(mCommonOptions.bank_lpr))
                        return;
                    // Rebuilds the presets from the LPR: for 4.65, the entries are about 3.255,
                    // 3.72 and 4.185. The alias holds the full double text, and parseDouble throws
                    // when bank_lpr is not a number.
                    sSyds.clear();
                    double bank_lpr = Double.parseDouble(mCommonOptions.bank_lpr);
                    double m7 = 0.7 * bank_lpr;
                    double m8 = 0.8 * bank_lpr;
                    double m9 = 0.9 * bank_lpr;
                    LogUtil.i("loancompute", "d7=" + m7 + " d8=" + m8 + " d9=" + m9);
                    BaseObject object2 = new BaseObject();
                    object2.name = "7折";
                    object2.alias = m7 + "";
                    BaseObject object3 = new BaseObject();
                    object3.name = "8折";
                    object3.alias = m8 + "";
                    BaseObject object4 = new BaseObject();
                    object4.name = "9折";
                    object4.alias = m9 + "";
                    sSyds.add(object2);
                    sSyds.add(object3);
                    sSyds.add(object4);
                } else
                {
                    AlertToast(response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e)
            {
                hideProgressDialog();
                // Only that exact network message is shown as is; any other IOException shows the
                // generic options-failure text.
                String errMsg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取选项失败";
                AlertToast(errMsg);
            }
        });
    }

    /**
     * Terms run from 30 down to 5 years; a choice of "30" gives 360 monthly periods in the compute
     * methods.
     */
    private void initYear()
    {
        yearObject = new ArrayList<>();
        BaseObject object17 = new BaseObject();
        object17.name = "30";
        yearObject.add(object17);
        BaseObject object11 = new BaseObject();
        object11.name = "25";
        yearObject.add(object11);
        BaseObject object18 = new BaseObject();
        object18.name = "20";
        yearObject.add(object18);
        BaseObject object19 = new BaseObject();
        object19.name = "15";
        yearObject.add(object19);
        BaseObject object20 = new BaseObject();
        object20.name = "10";
        yearObject.add(object20);
        BaseObject object21 = new BaseObject();
        object21.name = "5";
        yearObject.add(object21);
    }

    @Override
    public void registerEvents()
    {
        super.registerEvents();
        // adkze and afwzj behave like a radio pair: checking one unchecks the other and sets the
        // ratio line. Unchecking does nothing, so both can end up unchecked.
        adkze.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    bililine.setVisibility(View.GONE);
                    afwzj.setChecked(false);
                }
            }
        });

        afwzj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    bililine.setVisibility(View.VISIBLE);
                    adkze.setChecked(false);
                }
            }
        });

        // The three tab handlers are also driven by performClick from onSelect. Each one colours
        // its own label, shows its own input line and sets selectType.
        txtsydk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                txtsydk.setTextColor(getResources().getColor(R.color.dhzjcolor));
                txtzhdk.setTextColor(getResources().getColor(R.color.textc3));
                txtgjjdk.setTextColor(getResources().getColor(R.color.textc3));

                zhdline.setVisibility(View.GONE);
                sline.setVisibility(View.VISIBLE);
                gline.setVisibility(View.GONE);
                selectType = "商业贷款";
            }
        });

        txtzhdk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                txtsydk.setTextColor(getResources().getColor(R.color.textc3));
                txtzhdk.setTextColor(getResources().getColor(R.color.dhzjcolor));
                txtgjjdk.setTextColor(getResources().getColor(R.color.textc3));

                zhdline.setVisibility(View.VISIBLE);
                sline.setVisibility(View.GONE);
                gline.setVisibility(View.GONE);
                selectType = "组合贷款";
            }
        });

        txtgjjdk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                txtsydk.setTextColor(getResources().getColor(R.color.textc3));
                txtzhdk.setTextColor(getResources().getColor(R.color.textc3));
                txtgjjdk.setTextColor(getResources().getColor(R.color.dhzjcolor));

                zhdline.setVisibility(View.GONE);
                sline.setVisibility(View.GONE);
                gline.setVisibility(View.VISIBLE);
                selectType = "公积金贷款";
            }
        });

        // Shows the LPR rule as a one-button dialog; the compute click follows the same rule,
        // adding basis points divided by 100 to the rate.
        rlhelp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CustomDialog.Builder customBuilder = new CustomDialog.Builder(LoanComputeActivity.this.mContext);
                String str = "当利率方式为LPR时，商贷利率为LPR基准利率+基点，如4.65%+100‱=5.65%，以此类推";
                customBuilder.setMessage(str);
                customBuilder.setTitle("利率规则");
                customBuilder.setIndex("1");
                customBuilder.setNegativeButton("我知道了", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
                customBuilder.create().show();
            }
        });

        // The arrow opens the commercial preset popup only while it is visible, which onSelect
        // allows only when the rate mode is not LPR.
        go.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (go.getVisibility() == View.VISIBLE)
                {
                    showlilv();
                }
            }
        });

        zgo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (zgo.getVisibility() == View.VISIBLE)
                {
                    showzlilv();
                }
            }
        });

        // Both rate-mode rows share slvfsType; onSelect tells them apart by the target view, slvfs
        // or zslvfs.
        llslvfs.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showSelectorDialog("利率方式", slvfsType, slvfs);
            }
        });
        llzslvfs.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showSelectorDialog("利率方式", slvfsType, zslvfs);
            }
        });

        llcomputetype.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (sComputeType != null && sComputeType.size() > 0)
                {
                    showSelectorDialog("计算公式", sComputeType, computetype);
                }
            }
        });

        llhousetype.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (sHouseType != null && sHouseType.size() > 0)
                {
                    showSelectorDialog("房屋类型", sHouseType, housetype);
                }
            }
        });

        llfirst.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (sHasHouse != null && sHasHouse.size() > 0)
                {
                    showSelectorDialog("是否首套", sHasHouse, first);
                }
            }
        });

        llgjjlilv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (sGjjs != null && sGjjs.size() > 0)
                {
                    showSelectorDialog("公积金利率", sGjjs, gjjlilv);
                }
            }
        });

        llzgjjlilv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (sGjjs != null && sGjjs.size() > 0)
                {
                    showSelectorDialog("公积金利率", sGjjs, zgjjlilv);
                }
            }
        });

        // The loan tab is recognised by lineloanhouse being visible, which only the houseloan and
        // sfloan clicks change; otherwise the fee calculation runs.
        compute.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LogUtil.i("loancompute", "hhhhhhhh");
                if (lineloanhouse.getVisibility() == View.VISIBLE)
                {
                    if ("商业贷款".equals(selectType))
                    {
                        // Empty until the options bring the LPR, or when they bring none.
                        if (TextUtils.isEmpty(slilv.getText().toString()))
                        {
                            AlertToast("请输入商贷利率");
                            return;
                        }
                        // In LPR mode the basis points are added after dividing by 100: a rate of
                        // 4.65 with 100 typed gives 5.65. With no basis points, the plain rate is
                        // used.
                        if ("LPR".equals(slvfs.getText().toString()))
                        {
                            if (!TextUtils.isEmpty(esjd.getText().toString()))
                            {
                                double sjlv = Double.parseDouble(esjd.getText().toString());
                                sjlv = sjlv / 100;
                                double lv = sjlv + Double.parseDouble(slilv.getText().toString());
                                LogUtil.i("loancompute", "lv=" + lv);
                                computeResultS1(lv);
                            } else
                            {
                                double lv = Double.parseDouble(slilv.getText().toString());
                                computeResultS1(lv);
                            }
                        } else
                        {
                            double lv = Double.parseDouble(slilv.getText().toString());
                            LogUtil.i("loancompute", "lv1=" + lv);
                            computeResultS1(lv);
                        }
                    } else if ("公积金贷款".equals(selectType))
                    {
                        // The fund loan reads its rate straight from gjjnlilv, using the EditText
                        // overload.
                        computeResultS1(gjjnlilv);
                    } else
                    {
                        // Combined order matters: the fund share fills the g-fields, the
                        // commercial share fills the s-fields, and only then does computeZuhe add
                        // them and open the results. An empty rate stops the click after the fund
                        // share is already computed.
                        if (!computeZuheResult1()) return;
                        if (TextUtils.isEmpty(zslilv.getText().toString()))
                        {
                            AlertToast("请输入商贷利率");
                            return;
                        }
                        if ("LPR".equals(zslvfs.getText().toString()))
                        {
                            if (!TextUtils.isEmpty(zesjd.getText().toString()))
                            {
                                double sjlv = Double.parseDouble(zesjd.getText().toString());
                                sjlv = sjlv / 100;
                                double lv = sjlv + Double.parseDouble(zslilv.getText().toString());
                                LogUtil.i("loancompute", "lv=" + lv);
                                computeZuheResult2(lv);
                            } else
                            {
                                double lv = Double.parseDouble(zslilv.getText().toString());
                                computeZuheResult2(lv);
                            }
                        } else
                        {
                            double lv = Double.parseDouble(zslilv.getText().toString());
                            LogUtil.i("loancompute", "lv1=" + lv);
                            computeZuheResult2(lv);
                        }
                        computeZuhe();
                    }
                } else
                {
                    computeSf();
                }
            }
        });

        // Every selection first writes the chosen name into a TextView target; the id branches
        // below then add side effects such as tab switches or rate updates.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener()
        {
            @Override
            public void onSelect(List<BaseObject> selectItems, View view, int position)
            {
                if (view instanceof TextView)
                {
                    ((TextView) view).setText(selectItems.get(0).name);
                }

                // Mapping the name back to a tab click keeps the tab colours, the visible line and
                // selectType in step with the loan-type label.
                if (view.getId() == R.id.loantype)
                {
                    if ("组合贷款".equals(selectItems.get(0).name))
                    {
                        txtzhdk.performClick();
                    } else if ("商业贷款".equals(selectItems.get(0).name))
                    {
                        txtsydk.performClick();
                    } else
                    {
                        txtgjjdk.performClick();
                    }
                } else if (view.getId() == R.id.ratio)
                {
                    // Picking a share recomputes the loan total straight away from the house
                    // price.
                    computeLoanNum(selectItems.get(0).name);
                } else if (view.getId() == R.id.year)
                {
                    // the selected year is read from the text view when computing
                } else if (view.getId() == R.id.city)
                {
                    // Copies the alias into the commercial rate for a view with the city id.
                    slilv.setText(selectItems.get(0).alias);
                } else if (view.getId() == R.id.gjjlilv)
                {
                    gjjnlilv.setText(selectItems.get(0).alias);
                } else if (view.getId() == R.id.zgjjlilv)
                {
                    zgjjnlilv.setText(selectItems.get(0).alias);
                } else if (view.getId() == R.id.computetype)
                {
                    // Only "按贷款总额" hides the ratio line; any other compute type shows it.
                    if ("按贷款总额".equals(selectItems.get(0).name))
                    {
                        bililine.setVisibility(View.GONE);
                    } else
                    {
                        bililine.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.slvfs)
                {
                    if ("LPR".equals(selectItems.get(0).name))
                    {
                        llsjd.setVisibility(View.VISIBLE);
                        go.setVisibility(View.INVISIBLE);
                        // Both modes reset the rate to the bank_lpr loaded in getOptions; until it has
                        // loaded, the rate is kept.
                        if (mCommonOptions != null)
                            slilv.setText(mCommonOptions.bank_lpr);
                    } else
                    {
                        llsjd.setVisibility(View.GONE);
                        go.setVisibility(View.VISIBLE);
                        if (mCommonOptions != null)
                            slilv.setText(mCommonOptions.bank_lpr);
                    }
                } else if (view.getId() == R.id.zslvfs)
                {
                    if ("LPR".equals(selectItems.get(0).name))
                    {
                        llzsjd.setVisibility(View.VISIBLE);
                        zgo.setVisibility(View.INVISIBLE);
                        if (mCommonOptions != null)
                            zslilv.setText(mCommonOptions.bank_lpr);
                    } else
                    {
                        llzsjd.setVisibility(View.GONE);
                        zgo.setVisibility(View.VISIBLE);
                        if (mCommonOptions != null)
                            zslilv.setText(mCommonOptions.bank_lpr);
                    }
                }
            }
        });

        // Switching tabs also flips the underline views, and the compute click reads lineloanhouse
        // to decide between loan and fee calculation.
        houseloan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                linedk.setVisibility(View.VISIBLE);
                lineloanhouse.setVisibility(View.VISIBLE);
                linesfloan.setVisibility(View.GONE);
                vloan.setVisibility(View.VISIBLE);
                vsf.setVisibility(View.INVISIBLE);
            }
        });

        sfloan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                linedk.setVisibility(View.GONE);
                linesfloan.setVisibility(View.VISIBLE);
                lineloanhouse.setVisibility(View.GONE);
                vloan.setVisibility(View.INVISIBLE);
                vsf.setVisibility(View.VISIBLE);
            }
        });

        lltype.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (typeObject != null && typeObject.size() > 0)
                {
                    showSelectorDialog("贷款类型", typeObject, loantype);
                }
            }
        });

        llratio.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (ratioObject != null && ratioObject.size() > 0)
                {
                    showSelectorDialog("贷款类型", ratioObject, ratio);
                }
            }
        });
        llyear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (yearObject != null && yearObject.size() > 0)
                {
                    showSelectorDialog("贷款年限", yearObject, year);
                }
            }
        });

        // Keeps the loan total in step with the house price. For example, 300 at "7成" gives 210,
        // shown as "210.00". A label outside the list leaves loannum as it was, and results below
        // 1 show without a leading zero, such as ".50".
        money.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (TextUtils.isEmpty(s.toString()))
                    return;
                totalnum = Double.parseDouble(s.toString());
                String str = ratio.getText().toString();
                LogUtil.i("loancompute", "tnum=" + totalnum);
                if ("8成".equals(str))
                {
                    loannum = totalnum * 0.8;
                } else if ("7成".equals(str))
                {
                    loannum = totalnum * 0.7;
                } else if ("6成".equals(str))
                {
                    loannum = totalnum * 0.6;
                } else if ("5成".equals(str))
                {
                    loannum = totalnum * 0.5;
                } else if ("4成".equals(str))
                {
                    loannum = totalnum * 0.4;
                } else if ("3成".equals(str))
                {
                    loannum = totalnum * 0.3;
                } else if ("2成".equals(str))
                {
                    loannum = totalnum * 0.2;
                }
                DecimalFormat temp = new DecimalFormat(".00");
                String str1 = temp.format(loannum);
                dktotoal.setText(str1 + "");
            }
        });

        // Derives the commercial share from the fund share: with a total of 100 and a fund share
        // of 40, smoney becomes "60.00". The total must be filled first.
        gmoney.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (TextUtils.isEmpty(s.toString()))
                    return;
                if (TextUtils.isEmpty(dktotoal.getText().toString()))
                {
                    AlertToast("请输入贷款总额");
                    return;
                }
                // Skips the pass when the text equals the amount last computed. This stops a value
                // written by this watcher or the smoney watcher from starting another round. Text
                // that is not a number yet, such as a lone ".", gives the other share nothing.
                try
                {
                    if (Double.valueOf(Double.parseDouble(s.toString())) == gnum)
                        return;
                } catch (Exception e)
                {
                    return;
                }
                String temp = s.toString();
                // This flag is set only while the smoney watcher writes into gmoney, so that write
                // is not sent back to smoney.
                if (isSecond)
                {
                    isSecond = false;
                    return;
                }
                // These edits change s, which runs this watcher again on the new text before the
                // current pass goes on.
                int posDot = temp.indexOf(".");
                if (posDot >= 0)
                {
                    // A leading dot gets a "0" in front, and this pass stops, leaving the rerun to
                    // handle "0.x".
                    if (temp.startsWith(".") && posDot == 0)
                    {
                        s.insert(0, "0");
                        return;
                    }
                    // A leading zero before a multi-digit integer part is removed, so "05.1"
                    // becomes "5.1", and the rerun handles the rest.
                    if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1))
                    {
                        s.delete(0, 1);
                        return;
                    }
                    // A third decimal digit is cut off, so "1.234" becomes "1.23".
                    if (temp.length() - posDot - 1 > 2)
                    {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                loannum = Double.parseDouble(dktotoal.getText().toString());
                gnum = Double.parseDouble(s.toString());
                // Equal is rejected as well, so the fund share must leave some commercial share;
                // the commercial field is then left as it was.
                if (gnum >= loannum)
                {
                    AlertToast("公积金贷款额不能大于总额");
                    return;
                }
                snum = loannum - gnum;
                LogUtil.i("loancompute", "ll=" + snum);
                // Tells the smoney watcher that this change comes from this watcher, so it must
                // not write back into gmoney; cleared again once setText returns.
                isfirst = true;
                smoney.setText(fnum.format(snum) + "");
                isfirst = false;
            }
        });

        // Mirrors the gmoney watcher the other way: with a total of 100 and a commercial share of
        // 30, gmoney becomes "70.00".
        smoney.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (TextUtils.isEmpty(s.toString()))
                    return;
                if (TextUtils.isEmpty(dktotoal.getText().toString()))
                {
                    AlertToast("请输入贷款总额");
                    return;
                }
                try
                {
                    // Text that is not a number yet, such as a lone ".", gives the other share
                    // nothing until it is.
                    if (Double.valueOf(Double.parseDouble(s.toString())) == snum)
                        return;
                } catch (Exception e)
                {
                    return;
                }
                if (TextUtils.isEmpty(s.toString()))
                    return;
                // This flag is set only while the gmoney watcher writes into smoney, so that write
                // is not sent back to gmoney.
                if (isfirst)
                {
                    isfirst = false;
                    return;
                }
                loannum = Double.parseDouble(dktotoal.getText().toString());
                snum = Double.parseDouble(s.toString());
                LogUtil.i("loancompute", "loannum=" + loannum);
                // Equal is rejected as well, so at least some fund share must remain.
                if (snum >= loannum)
                {
                    AlertToast("商业贷款额不能大于总额");
                    return;
                }
                gnum = loannum - snum;
                // Raised only while gmoney.setText runs, so it affects the change that setText
                // triggers, not the user's next gmoney change.
                isSecond = true;
                gmoney.setText(fnum.format(gnum) + "");
                isSecond = false;
            }
        });
    }

    /**
     * Clears the reference only when the popup was showing, so the next popup always starts from a
     * new window.
     */
    private void dissmissOperWindow()
    {
        if (null != popWindowOper && popWindowOper.isShowing())
        {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Holds at most one rate popup; both popup builders close any open one first.
     */
    private PopupWindow popWindowOper;

    /**
     * Popup for the commercial rate when the mode is not LPR. Picking a discount preset copies its
     * alias into slilv, and confirming a typed multiple sets slilv to that multiple times 4.9, so
     * 0.85 gives about 4.165.
     */
    private void showlilv()
    {
        dissmissOperWindow();
        View popView = View.inflate(this, R.layout.popwindow_compute, null);
        ListView list = popView.findViewById(R.id.list);
        final EditText bs = popView.findViewById(R.id.bs);
        TextView queren = popView.findViewById(R.id.queren);
        TextView cancle = popView.findViewById(R.id.cancle);
        View blank = popView.findViewById(R.id.blank);
        // A new adapter each time means no preset starts marked as chosen.
        mLvAdapter = new ObjectSingleListAdapter(mContext, sSyds);
        list.setAdapter(mLvAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Marks the item first, so getSelectedObject returns it rather than null.
                mLvAdapter.updateUI(position);
                slilv.setText(mLvAdapter.getSelectedObject().alias);
                dissmissOperWindow();
            }
        });
        queren.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String str = bs.getText().toString();
                if (!TextUtils.isEmpty(str))
                {
                    slilv.setText((Double.parseDouble(str.trim()) * 4.9) + "");
                    dissmissOperWindow();
                }
            }
        });
        popView.measure(0, 0);
        cancle.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dissmissOperWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dissmissOperWindow();
            }
        });
        // Full-width popup anchored to the bottom of the window; being focusable lets the multiple
        // field take typing.
        popWindowOper = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Same popup as showlilv, but every choice goes into the combined loan's commercial rate,
     * zslilv.
     */
    private void showzlilv()
    {
        dissmissOperWindow();
        View popView = View.inflate(this, R.layout.popwindow_compute, null);
        ListView list = popView.findViewById(R.id.list);
        final EditText bs = popView.findViewById(R.id.bs);
        TextView queren = popView.findViewById(R.id.queren);
        TextView cancle = popView.findViewById(R.id.cancle);
        View blank = popView.findViewById(R.id.blank);
        mLvAdapter = new ObjectSingleListAdapter(mContext, sSyds);
        list.setAdapter(mLvAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                mLvAdapter.updateUI(position);
                zslilv.setText(mLvAdapter.getSelectedObject().alias);
                dissmissOperWindow();
            }
        });
        queren.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String str = bs.getText().toString();
                if (!TextUtils.isEmpty(str))
                {
                    zslilv.setText((Double.parseDouble(str.trim()) * 4.9) + "");
                    dissmissOperWindow();
                }
            }
        });
        popView.measure(0, 0);
        cancle.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dissmissOperWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dissmissOperWindow();
            }
        });
        popWindowOper = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shared by both popups; only the popup that is open has set it most recently.
     */
    private ObjectSingleListAdapter mLvAdapter;

    /**
     * name: value数据结构的单选适配器 <br/>
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject>
    {

        // 当前选择项
        private int mPosition = -1;

        /**
         * Starts with nothing chosen, because mPosition is -1.
         */
        public ObjectSingleListAdapter(Context context, List<BaseObject> mDatas)
        {
            super(context, mDatas);
        }

        /**
         * Returns null until updateUI has run or when the list is empty. mPosition is not checked
         * against the list size.
         */
        public BaseObject getSelectedObject()
        {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0)
            {
                return null;
            } else
            {
                return mDatas.get(mPosition);
            }
        }

        /**
         * Redraws the list so that only the row at position gets the highlight and the check mark.
         */
        @Override
        public void updateUI(int position)
        {
            mPosition = position;
            notifyDataSetChanged();
        }

        /**
         * A new data set drops the old choice, because the old position would point into different
         * data.
         */
        @Override
        public void setDataSource(List<BaseObject> mDatas)
        {
            mPosition = -1;
            super.setDataSource(mDatas);
        }

        /**
         * Reuses recycled rows through their ViewHolder tag. Colour and check visibility are set
         * on every call, so a recycled row never keeps another row's highlight.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder = null;
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(LoanComputeActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(mDatas.get(position).name);
            if (position == mPosition)
            {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else
            {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder
        {
            TextView tv_name;
            TextView tv_check;
        }
    }

    /**
     * Fee parts in yuan, passed as float extras to the fee result screen.
     */
    private float qs;
    private float wxjj;
    private float qsdjf;
    private float sxf;
    private float sftotal;

    /**
     * Worked example: area 100 and price 200 give 2,000,000. As a first home over 90 in area, qs
     * is 30,000; wxjj is 60,000; qsdjf is 80; and an ordinary home gives sxf 300. The total is
     * 90,380.
     */
    private void computeSf()
    {
        if (TextUtils.isEmpty(mianji.getText().toString()))
        {
            AlertToast("请输入面积");
            return;
        }
        if (TextUtils.isEmpty(moneysf.getText().toString()))
        {
            AlertToast("请输入价格");
            return;
        }

        float sf = Float.parseFloat(mianji.getText().toString());
        // The price is entered in units of 10000, so it is scaled here before any rate is applied.
        float money = Float.parseFloat(moneysf.getText().toString()) * 10000;
        // The rate of qs depends on both the first-home label and whether the area is above 90;
        // any other label gives 0.
        if (first.getText().toString().equals("首套"))
        {
            if (sf > 90)
            {
                qs = (float) (money * 0.015);
            } else if (sf <= 90)
            {
                qs = (float) (money * 0.01);
            } else
            {
                qs = 0;
            }
        } else if (first.getText().toString().equals("二套房"))
        {
            if (sf > 90)
            {
                qs = (float) (money * 0.02);
            } else if (sf <= 90)
            {
                qs = (float) (money * 0.01);
            } else
            {
                qs = 0;
            }
        } else
        {
            qs = 0;
        }

        wxjj = (float) (money * 0.03);
        qsdjf = 80;

        // sxf is per unit of area: 3 for "普通住宅" and 11 for any other type.
        if (housetype.getText().toString().equals("普通住宅"))
        {
            sxf = sf * 3;
        } else
        {
            sxf = sf * 11;
        }

        sftotal = qs + wxjj + qsdjf + sxf;

        Intent intent = new Intent(LoanComputeActivity.this, ComputeSfResultActivity.class);
        intent.putExtra("qs", qs);
        intent.putExtra("wxjj", wxjj);
        intent.putExtra("qsdjf", qsdjf);
        intent.putExtra("sxf", sxf);
        intent.putExtra("total", sftotal);

        startActivity(intent);
    }

    /**
     * Shared calculation state: loannum, snum and gnum are written by the watchers and the compute
     * methods. The unprefixed results come from computeResultS1 or computeZuhe, and the g- and
     * s-prefixed ones come from the two combined-share methods.
     */
    private int qishu;
    private double loannum;
    private int nian;
    private double snum;
    private double gnum;
    private double qlv;
    private double sqlv;
    private double dijian;
    private double bxmonth;
    private double firstmonth;
    private double bxlixi;
    private double bxtotal;
    private double bjlixi;
    private double bjtotal;
    private double gdijian;
    private double gbxmonth;
    private double gfirstmonth;
    private double gbxlixi;
    private double gbxtotal;
    private double gbjlixi;
    private double gbjtotal;
    private double sdijian;
    private double sbxmonth;
    private double sfirstmonth;
    private double sbxlixi;
    private double sbxtotal;
    private double sbjlixi;
    private double sbjtotal;
    private double gqlv;
    private double totalnum;
    /**
     * Formats derived shares for the two share fields, for example 60 becomes "60.00".
     */
    DecimalFormat fnum = new DecimalFormat("#.00");//设置保留位数

    /**
     * Adds the fund and commercial results, so it needs computeZuheResult1 and computeZuheResult2
     * to have run first in the same click. nian comes from whichever of them ran last.
     */
    private void computeZuhe()
    {
        dijian = gdijian + sdijian;
        bxmonth = gbxmonth + sbxmonth;
        firstmonth = gfirstmonth + sfirstmonth;
        bxlixi = gbxlixi + sbxlixi;
        bjlixi = gbjlixi + sbjlixi;
        bxtotal = gbxtotal + sbxtotal;
        bjtotal = gbjtotal + sbjtotal;

        Intent intent = new Intent(LoanComputeActivity.this, ComputeResultActivity.class);
        intent.putExtra("dijian", dijian);
        intent.putExtra("bxmonth", bxmonth);
        intent.putExtra("bjmonth", firstmonth);
        intent.putExtra("bxyear", nian);
        intent.putExtra("bjyear", nian);
        intent.putExtra("bxlixi", bxlixi);
        intent.putExtra("bjlixi", bjlixi);
        intent.putExtra("bxtotal", bxtotal);
        intent.putExtra("bjtotal", bjtotal);
        LogUtil.i("loancompute", "bxlixi=" + bxlixi);
        LogUtil.i("loancompute", "bxtotal=" + bxtotal);
        LogUtil.i("loancompute", "bjtotal=" + bjtotal);
        LogUtil.i("loancompute", "bjlixi=" + bjlixi);
        LogUtil.i("loancompute", "dijian=" + dijian);
        LogUtil.i("loancompute", "firstmonth=" + firstmonth);
        LogUtil.i("loancompute", "bxmonth=" + bxmonth);


        intent.putExtra("gqlv", gqlv);
        intent.putExtra("sqlv", sqlv);
        // The shares are stored in units of 10000, so they are scaled to yuan for the result
        // screen, for example 60 becomes 600,000.
        double gjj = gnum * 10000;
        double sd = snum * 10000;

        intent.putExtra("gdkze", gjj);
        intent.putExtra("sdkze", sd);

        intent.putExtra("gbxmonth", gbxmonth);
        intent.putExtra("sbxmonth", sbxmonth);

        // The index extra is set only on this combined path; the single-loan paths send qlv and
        // dkze instead.
        intent.putExtra("index", 1);
        LogUtil.i("loancompute", "gjj=" + gjj + " sd=" + sd);
        startActivity(intent);
    }

    /**
     * Runs when a share label is picked. For example, a price of 300 at "6成" gives 180, shown as
     * "180.00". An empty price changes nothing.
     */
    private void computeLoanNum(String str)
    {
        String str1 = money.getText().toString();
        if (TextUtils.isEmpty(str1))
            return;
        totalnum = Double.parseDouble(str1);
        if ("8成".equals(str))
        {
            loannum = totalnum * 0.8;
        } else if ("7成".equals(str))
        {
            loannum = totalnum * 0.7;
        } else if ("6成".equals(str))
        {
            loannum = totalnum * 0.6;
        } else if ("5成".equals(str))
        {
            loannum = totalnum * 0.5;
        } else if ("4成".equals(str))
        {
            loannum = totalnum * 0.4;
        } else if ("3成".equals(str))
        {
            loannum = totalnum * 0.3;
        } else if ("2成".equals(str))
        {
            loannum = totalnum * 0.2;
        }
        DecimalFormat temp = new DecimalFormat(".00");
        String str2 = temp.format(loannum);
        dktotoal.setText(str2 + "");
    }

    /**
     * Worked example at 4.9 over 30 years for 1,000,000 in yuan: the rate per period is about
     * 0.0040833, and 360 periods give an equal payment of about 5307.27, about 910,616 in
     * interest. A rate of 0 makes r3 zero and these results NaN.
     */
    private void computeResultS1(double lv)
    {
        if (TextUtils.isEmpty(dktotoal.getText().toString()))
        {
            AlertToast("请输入贷款总额");
            return;
        }
        loannum = Double.parseDouble(dktotoal.getText().toString());
        // Integer.parseInt on the term label throws unless it is a plain integer.
        nian = Integer.parseInt(year.getText().toString());
        qishu = nian * 12;
        LogUtil.i("loancompute", "qishu=" + qishu);
        LogUtil.i("loancompute", "loannum=" + loannum);
        double dkze = loannum * 10000;
        qlv = lv / 100 / 12;
        double r1 = qlv + 1;
        // Equal-installment formula: the payment is P·r·(1+r)^n / ((1+r)^n − 1).
        double r2 = (Math.pow(r1, qishu) * qlv);
        double r3 = Math.pow(r1, qishu) - 1;
        double r4 = r2 * dkze;
        double r5 = r4 / r3;
        double total = r5 * qishu;
        bxlixi = total - dkze;
        bxtotal = total;
        bxmonth = r5;

        // Equal-principal schedule: each payment is P/n plus interest on what is still owed. For
        // the same loan, the first payment is about 6861.11, and the loop leaves dijian as the
        // steady monthly drop, m1·qlv, about 11.34, with a total of about 1,737,041.67.
        double m1 = dkze / qishu;
        double sum = 0;
        double[] ji = new double[qishu];
        double last = 0;
        for (int i = 0; i < qishu; i++)
        {
            double d = Double.valueOf(m1 + qlv * (dkze - m1 * i));
            ji[i] = d;
            sum += d;
            dijian = last - d;
            last = d;
            if (i == 0)
            {
                firstmonth = d;
            }
        }
        bjtotal = sum;
        bjlixi = sum - dkze;
        LogUtil.i("loancompute", "bxlixi=" + bxlixi);
        LogUtil.i("loancompute", "bxtotal=" + bxtotal);
        LogUtil.i("loancompute", "bjtotal=" + bjtotal);
        LogUtil.i("loancompute", "bjlixi=" + bjlixi);
        LogUtil.i("loancompute", "dijian=" + dijian);
        LogUtil.i("loancompute", "firstmonth=" + firstmonth);
        LogUtil.i("loancompute", "bxmonth=" + bxmonth);

        Intent intent = new Intent(LoanComputeActivity.this, ComputeResultActivity.class);
        intent.putExtra("dijian", dijian);
        intent.putExtra("bxmonth", bxmonth);
        intent.putExtra("bjmonth", firstmonth);
        intent.putExtra("bxyear", nian);
        intent.putExtra("bjyear", nian);
        intent.putExtra("bxlixi", bxlixi);
        intent.putExtra("bjlixi", bjlixi);
        intent.putExtra("bxtotal", bxtotal);
        intent.putExtra("bjtotal", bjtotal);
        intent.putExtra("qlv", qlv);
        intent.putExtra("dkze", dkze);

        startActivity(intent);
    }

    /**
     * Same schedules as the double overload, but it reads the yearly rate in percent from the
     * given field; the fund-loan branch passes gjjnlilv.
     */
    private void computeResultS1(EditText lv)
    {
        if (TextUtils.isEmpty(dktotoal.getText().toString()))
        {
            AlertToast("请输入贷款总额");
            return;
        }
        loannum = Double.parseDouble(dktotoal.getText().toString());
        nian = Integer.parseInt(year.getText().toString());
        qishu = nian * 12;
        LogUtil.i("loancompute", "qishu=" + qishu);
        LogUtil.i("loancompute", "loannum=" + loannum);
        double dkze = loannum * 10000;
        qlv = Double.parseDouble(lv.getText().toString()) / 100 / 12;
        double r1 = qlv + 1;
        double r2 = (Math.pow(r1, qishu) * qlv);
        double r3 = Math.pow(r1, qishu) - 1;
        double r4 = r2 * dkze;
        double r5 = r4 / r3;
        double total = r5 * qishu;
        bxlixi = total - dkze;
        bxtotal = total;
        bxmonth = r5;
        double m1 = dkze / qishu;
        double sum = 0;
        double[] ji = new double[qishu];
        double last = 0;
        for (int i = 0; i < qishu; i++)
        {
            double d = Double.valueOf(m1 + qlv * (dkze - m1 * i));
            ji[i] = d;
            sum += d;
            dijian = last - d;
            last = d;
            if (i == 0)
            {
                firstmonth = d;
            }
        }
        bjtotal = sum;
        bjlixi = sum - dkze;
        LogUtil.i("loancompute", "bxlixi=" + bxlixi);
        LogUtil.i("loancompute", "bxtotal=" + bxtotal);
        LogUtil.i("loancompute", "bjtotal=" + bjtotal);
        LogUtil.i("loancompute", "bjlixi=" + bjlixi);
        LogUtil.i("loancompute", "dijian=" + dijian);
        LogUtil.i("loancompute", "firstmonth=" + firstmonth);
        LogUtil.i("loancompute", "bxmonth=" + bxmonth);


        Intent intent = new Intent(LoanComputeActivity.this, ComputeResultActivity.class);
        intent.putExtra("dijian", dijian);
        intent.putExtra("bxmonth", bxmonth);
        intent.putExtra("bjmonth", firstmonth);
        intent.putExtra("bxyear", nian);
        intent.putExtra("bjyear", nian);
        intent.putExtra("bxlixi", bxlixi);
        intent.putExtra("bjlixi", bjlixi);
        intent.putExtra("bxtotal", bxtotal);
        intent.putExtra("bjtotal", bjtotal);
        intent.putExtra("qlv", qlv);
        intent.putExtra("dkze", dkze);

        startActivity(intent);
    }

    /**
     * Computes both schemes for the fund share of a combined loan into the g-prefixed fields; it
     * opens nothing. Returns false, and the compute click stops, when the fund amount is empty.
     */
    private boolean computeZuheResult1()
    {
        if (TextUtils.isEmpty(gmoney.getText().toString()))
        {
            AlertToast("请输入公积金总额");
            return false;
        }
        // Uses the gnum field that the share watchers set, not the gmoney text, so the fund share
        // is whatever the watchers last worked out.
        nian = Integer.parseInt(year.getText().toString());
        qishu = nian * 12;
        LogUtil.i("loancompute", "qishu=" + qishu);
        LogUtil.i("loancompute", "loannum=" + loannum);
        double dkze = gnum * 10000;
        gqlv = Double.parseDouble(zgjjnlilv.getText().toString()) / 100 / 12;
        double r1 = gqlv + 1;
        double r2 = (Math.pow(r1, qishu) * gqlv);
        double r3 = Math.pow(r1, qishu) - 1;
        double r4 = r2 * dkze;
        double r5 = r4 / r3;
        double total = r5 * qishu;
        gbxlixi = total - dkze;
        gbxtotal = total;
        gbxmonth = r5;
        double m1 = dkze / qishu;
        double sum = 0;
        double[] ji = new double[qishu];
        // This local shadows the nian field and only carries the previous payment, so the field
        // keeps the parsed term.
        double nian = 0;
        for (int i = 0; i < qishu; i++)
        {
            // Each payment is cast to float here, so these sums carry float rounding, unlike
            // computeResultS1.
            double d = (float) (m1 + gqlv * (dkze - m1 * i));
            ji[i] = d;
            sum += d;
            gdijian = nian - d;
            nian = d;
            if (i == 0)
            {
                gfirstmonth = d;
            }
        }
        gbjtotal = sum;
        gbjlixi = sum - dkze;
        return true;
    }

    /**
     * Commercial share of a combined loan: the same schedules on snum times 10000 at the given
     * yearly rate, stored in the s-prefixed fields. It opens nothing itself.
     */
    private void computeZuheResult2(double lv)
    {
        nian = Integer.parseInt(year.getText().toString());
        qishu = nian * 12;
        LogUtil.i("loancompute", "qishu=" + qishu);
        LogUtil.i("loancompute", "loannum=" + loannum);
        double dkze = snum * 10000;
        sqlv = lv / 100 / 12;
        double r1 = sqlv + 1;
        double r2 = (Math.pow(r1, qishu) * sqlv);
        double r3 = Math.pow(r1, qishu) - 1;
        double r4 = r2 * dkze;
        double r5 = r4 / r3;
        double total = r5 * qishu;
        sbxlixi = total - dkze;
        sbxtotal = total;
        sbxmonth = r5;
        double m1 = dkze / qishu;
        double sum = 0;
        double[] ji = new double[qishu];
        // Shadows the nian field, which keeps the parsed term read later by computeZuhe.
        double nian = 0;
        for (int i = 0; i < qishu; i++)
        {
            double d = (float) (m1 + sqlv * (dkze - m1 * i));
            ji[i] = d;
            sum += d;
            sdijian = nian - d;
            nian = d;
            if (i == 0)
            {
                sfirstmonth = d;
            }
        }
        sbjtotal = sum;
        sbjlixi = sum - dkze;
    }

    /**
     * 显示选择框
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> optionObjects, View v)
    {
        if (mSelectorDialog == null)
        {
            return;
        }
        // Applies the title, the options and the target view to the shared dialog; the select
        // listener later branches on the id of the view it gets, which every caller here sets to
        // the row's label view.
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(optionObjects, v);
    }
}
