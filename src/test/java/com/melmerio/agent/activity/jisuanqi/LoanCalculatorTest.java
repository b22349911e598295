package com.melmerio.agent.activity.jisuanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Loan calculator (计算器): a commercial loan at the server's LPR gives its repayment schedule over the starting term;
 * its 等额本金 button shows that schedule; the amount is required, and a combined loan needs its fund part.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorTest extends OfficeAppTest {

    /** The 工作台 tile 计算器. */
    private static LoanComputeActivity calculator() {
        LoanComputeActivity c = launch(LoanComputeActivity.class, workTile("计算器"));
        waitUntil(() -> ((TextView) c.findViewById(R.id.slilv)).getText().length() > 0);   // the LPR from setting/drop-down
        return c;
    }

    @Test
    public void commercialLoanOpensItsSchedule() {
        logIn();
        LoanComputeActivity c = calculator();
        ((EditText) c.findViewById(R.id.dktotoal)).setText("100");
        click(c.findViewById(R.id.compute));   // 贷款年限 left at its start, the picker's first term
        Intent result = nextStarted();
        assertEquals(ComputeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1000000d, result.getDoubleExtra("dkze", 0), 0.001);
        double r = Double.parseDouble(((TextView) c.findViewById(R.id.slilv)).getText().toString()) / 100 / 12;
        int n = 30 * 12;
        assertEquals(1000000 * r * Math.pow(1 + r, n) / (Math.pow(1 + r, n) - 1), result.getDoubleExtra("bxmonth", 0), 0.01);
        ComputeResultActivity schedule = launch(ComputeResultActivity.class, result);
        printTexts(schedule.getWindow().getDecorView());
        // the 等额本金 button of the group swaps the list to that schedule: month 1 repays 1/360 of the loan with a full month's interest
        click(schedule.findViewById(R.id.rbdebj));
        android.widget.ListView months = schedule.findViewById(R.id.list);
        double firstMonth = 1000000d / n + 1000000 * result.getDoubleExtra("qlv", 0);
        waitUntil(() -> months.getChildCount() > 0 && Math.abs(firstMonth
                - Double.parseDouble(((TextView) months.getChildAt(0).findViewById(R.id.yuegong)).getText().toString())) < 0.01);
    }

    @Test
    public void anEmptyAmountIsRefused() {
        logIn();
        LoanComputeActivity c = calculator();
        click(c.findViewById(R.id.sfloan));   // 首付: its own fields, not the loan's
        assertTrue(c.findViewById(R.id.mianji).isShown() && !c.findViewById(R.id.dktotoal).isShown());
        click(c.findViewById(R.id.houseloan));
        assertTrue(c.findViewById(R.id.dktotoal).isShown() && !c.findViewById(R.id.mianji).isShown());
        click(c.findViewById(R.id.compute));
        assertEquals("请输入贷款总额", toast());
        assertNoScreenOpened();
    }

    @Test
    public void aCombinedLoanWithoutItsFundPartIsRefused() {
        logIn();
        LoanComputeActivity c = calculator();
        ((EditText) c.findViewById(R.id.dktotoal)).setText("100");
        click(c.findViewById(R.id.txtzhdk));   // 组合贷款, 公积金 left empty
        assertTrue(c.findViewById(R.id.gmoney).isShown() && !c.findViewById(R.id.slvfs).isShown());   // the combined rows only
        click(c.findViewById(R.id.compute));
        assertEquals("请输入公积金总额", toast());
        assertNoScreenOpened();
        click(c.findViewById(R.id.txtsydk));   // back to 商业贷款
        assertTrue(c.findViewById(R.id.slvfs).isShown() && !c.findViewById(R.id.gmoney).isShown());
    }

    /** 组合贷款: a refused fund share, then each share typed in turn gives the other the rest of the total. */
    @Test
    public void eachCombinedShareGivesTheOtherTheRest() {
        logIn();
        LoanComputeActivity c = calculator();
        ((EditText) c.findViewById(R.id.dktotoal)).setText("100");
        click(c.findViewById(R.id.txtzhdk));
        EditText fund = c.findViewById(R.id.gmoney), commercial = c.findViewById(R.id.smoney);
        fund.setText("100");
        assertEquals("公积金贷款额不能大于总额", toast());
        commercial.setText("60");
        assertEquals("40.00", fund.getText().toString());
        fund.setText("30");
        assertEquals("70.00", commercial.getText().toString());
    }

    /** 贷款类型 → 公积金贷款: the tab follows the picker, and 计算 computes the fund loan at the fund rate. */
    @Test
    public void aPickedFundLoanIsComputedAtTheFundRate() {
        logIn();
        LoanComputeActivity c = calculator();
        ((EditText) c.findViewById(R.id.dktotoal)).setText("100");
        click(c.findViewById(R.id.ll_type));
        android.app.Dialog d = dialogWith(R.id.wheel_option);
        ((com.melmerio.agent.widget.wheel.views.WheelView) d.findViewById(R.id.wheel_option)).setCurrentItem(1);   // 商业, 公积金, 组合
        click(d.findViewById(R.id.btn_sure));
        assertEquals(c.getResources().getColor(R.color.dhzjcolor), ((TextView) c.findViewById(R.id.txtgjjdk)).getCurrentTextColor());
        click(c.findViewById(R.id.compute));
        Intent result = nextStarted(ComputeResultActivity.class);
        double r = Double.parseDouble(((TextView) c.findViewById(R.id.gjjnlilv)).getText().toString()) / 100 / 12;
        assertEquals(r, result.getDoubleExtra("qlv", 0), 1e-9);
    }

    /** Offline, the options (the LPR) never come: picking 利率方式 then keeps the screen and the rate the user typed. */
    @Test
    public void aRateModePickedWithoutTheOptionsKeepsTheRate() {
        logIn();
        Intent tile = workTile("计算器");
        offline(() -> {   // the phone off the network
            LoanComputeActivity c = launch(LoanComputeActivity.class, tile);
            waitUntil(() -> "网络不可用,请检查网络".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            ((EditText) c.findViewById(R.id.slilv)).setText("4.2");
            click(c.findViewById(R.id.ll_slvfs));
            click(dialogWith(R.id.wheel_option).findViewById(R.id.btn_sure));   // 基准利率, the first
            assertEquals("基准利率", ((TextView) c.findViewById(R.id.slvfs)).getText().toString());
            assertEquals("4.2", ((TextView) c.findViewById(R.id.slilv)).getText().toString());
        });
    }

    /** Offline, the options (the LPR) never come: 计算 with the commercial rate still empty asks for it. */
    @Test
    public void computingWithoutTheRateAsksForIt() {
        logIn();
        Intent tile = workTile("计算器");
        offline(() -> {
            LoanComputeActivity c = launch(LoanComputeActivity.class, tile);
            waitUntil(() -> "网络不可用,请检查网络".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            ((EditText) c.findViewById(R.id.dktotoal)).setText("100");
            click(c.findViewById(R.id.compute));
            assertEquals("请输入商贷利率", toast());
            assertNoScreenOpened();
        });
    }

    /** 组合贷款: a share that is a lone "." (its 0 deleted) gives the other share nothing; typed on, it gives it the rest. */
    @Test
    public void aShareNotYetANumberGivesTheOtherNothing() {
        logIn();
        LoanComputeActivity c = calculator();
        ((EditText) c.findViewById(R.id.dktotoal)).setText("100");
        click(c.findViewById(R.id.txtzhdk));
        EditText fund = c.findViewById(R.id.gmoney), commercial = c.findViewById(R.id.smoney);
        commercial.setText(".");   // the field makes it "0."
        commercial.getText().delete(0, 1);
        assertEquals(".", commercial.getText().toString());
        assertEquals("", fund.getText().toString());
        commercial.append("5");
        assertEquals("99.50", fund.getText().toString());
        fund.setText(".");
        assertEquals("100.00", commercial.getText().toString());
        fund.getText().delete(0, 1);
        assertEquals("100.00", commercial.getText().toString());
    }
}
