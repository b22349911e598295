/*
 * Drives the deduction screens of a deal end to end against the stub server. Each test seeds a
 * deal, logs in, opens the deal's fee tab from the deal list, taps the deduction entry and
 * launches each started activity by hand from the captured intent. The first test adds a
 * deduction, checks the stored row, then edits its amount and checks the new value. The second
 * saves without a fee item and checks that nothing is stored and the editor stays open. Stored
 * rows are matched to the deal by bargain_id.
 */
package com.melmerio.agent.activity.bargain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** 非分佣扣减项 (Compose): a deduction added to a deal is stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class DeductionTest extends ComposeTest {

    @Test
    public void deductionIsAddedAndListed() {
        String id = BargainTest.newDeal("CJ-P6-KJX");
        logIn();
        android.view.View feeTab = BargainTest.tab(BargainTest.detailFromTheList("CJ-P6-KJX"), R.id.rb_fyxq,
                com.melmerio.agent.activity.bargain.fragment.BargainFeiyongFragment.class);   // 费用详情
        click(feeTab.findViewById(R.id.glffykjx));   // 非分佣扣减项
        Intent in = nextStarted();
        assertEquals(GlFfykjxCpActivity.class.getName(), in.getComponent().getClassName());
        // The list screen is launched from the captured intent, and the same intent is reused
        // later to reopen it.
        GlFfykjxCpActivity list = launch(GlFfykjxCpActivity.class, in);
        Compose.await(list, "添加");
        Compose.touch(list, Compose.node(list, "添加"));
        Intent next = nextStarted();
        FfyjxAeCpActivity add = launch(FfyjxAeCpActivity.class, next);
        Compose.await(add, "费用项");
        Compose.touch(add, Compose.node(add, "费用项"));
        // The fee item picker is a classic dialog, not Compose, so the test waits until
        // ShadowDialog reports it showing before confirming.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));   // the first deduction type
        Compose.type(add, "请输入", "800");
        androidx.compose.ui.semantics.SemanticsNode save = null;   // the button, after the title of the same text
        for (androidx.compose.ui.semantics.SemanticsNode n : Compose.nodes(add)) if ("新增".equals(Compose.text(n))) save = n;
        Compose.touch(add, save);
        // Wrapping the wait turns a timeout into a message that carries the screen's texts and the
        // latest toast, so a refused save shows why.
        try {
            waitUntil(add::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("not saved: " + Compose.texts(add) + " / " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e);
        }
        JsonObject fee = StubServer.STORE.first("bargain_fees", r -> id.equals(Store.str(r, "bargain_id")));
        assertNotNull(fee);
        // Launching a fresh list from the first intent makes the new row show its amount as
        // 金额：800元.
        GlFfykjxCpActivity again = launch(GlFfykjxCpActivity.class, in);
        Compose.await(again, "金额：800元");
        Compose.touch(again, Compose.node(again, "编辑"));   // the row's 编辑 opens it in the editor
        FfyjxAeCpActivity edit = launch(FfyjxAeCpActivity.class, nextStarted());
        Compose.await(edit, "800");
        // The field is located by the text it now shows, 800, and given 650.
        Compose.type(edit, "800", "650");
        // The variable save is reused; the edit screen's button is found by 保存 instead of 新增.
        for (androidx.compose.ui.semantics.SemanticsNode n : Compose.nodes(edit)) if ("保存".equals(Compose.text(n))) save = n;
        Compose.touch(edit, save);
        waitUntil(edit::isFinishing);
        // The amount is stored under commission, and the row is looked up by the id read after the
        // first save.
        assertEquals("650", Store.str(StubServer.STORE.find("bargain_fees", Store.str(fee, "id")), "commission"));
    }
    @Test
    public void deductionWithoutAFeeItemIsRefused() {
        String id = BargainTest.newDeal("CJ-P6-KJX0");
        logIn();
        android.view.View feeTab = BargainTest.tab(BargainTest.detailFromTheList("CJ-P6-KJX0"), R.id.rb_fyxq,
                com.melmerio.agent.activity.bargain.fragment.BargainFeiyongFragment.class);   // 费用详情
        click(feeTab.findViewById(R.id.glffykjx));   // 非分佣扣减项
        GlFfykjxCpActivity list = launch(GlFfykjxCpActivity.class, nextStarted());
        Compose.await(list, "添加");
        Compose.touch(list, Compose.node(list, "添加"));
        FfyjxAeCpActivity add = launch(FfyjxAeCpActivity.class, nextStarted());
        Compose.await(add, "费用项");
        Compose.type(add, "请输入", "800");   // the amount, but no fee item picked
        androidx.compose.ui.semantics.SemanticsNode save = null;
        for (androidx.compose.ui.semantics.SemanticsNode n : Compose.nodes(add)) if ("新增".equals(Compose.text(n))) save = n;
        Compose.touch(add, save);
        // With no finish to wait for, the test waits until no HTTP call is running, then waits
        // once more before checking the store.
        waitUntil(() -> com.melmerio.agent.utils.OkHttpUtil.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitUntil(() -> true);
        assertEquals(null, StubServer.STORE.first("bargain_fees", r -> id.equals(Store.str(r, "bargain_id"))));
        // The editor must still be open, which shows the save was refused rather than completed.
        assertEquals(false, add.isFinishing());
    }
}
