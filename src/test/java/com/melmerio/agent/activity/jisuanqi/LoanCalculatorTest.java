package com.melmerio.agent.activity.jisuanqi;

import static org.junit.Assert.assertEquals;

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
 * the amount is required, and a combined loan needs its fund part.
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
        printTexts(launch(ComputeResultActivity.class, result).getWindow().getDecorView());
    }

    @Test
    public void anEmptyAmountIsRefused() {
        logIn();
        LoanComputeActivity c = calculator();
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
        click(c.findViewById(R.id.compute));
        assertEquals("请输入公积金总额", toast());
        assertNoScreenOpened();
    }
}
