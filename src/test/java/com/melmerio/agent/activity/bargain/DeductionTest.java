package com.melmerio.agent.activity.bargain;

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
        JsonObject deal = StubServer.STORE.find("bargains", "1");
        deal.remove("id");
        deal.addProperty("agreement_no", "CJ-P6-KJX");
        String id = StubServer.STORE.insert("bargains", deal).get("id").getAsString();
        logIn();
        // BargainFeiyongFragment's 非分佣扣减项 passes the deal's id
        Intent in = new Intent(app(), GlFfykjxCpActivity.class).putExtra("id", id);
        GlFfykjxCpActivity list = launch(GlFfykjxCpActivity.class, in);
        Compose.await(list, "添加");
        Compose.touch(list, Compose.node(list, "添加"));
        Intent next = nextStarted();
        FfyjxAeCpActivity add = launch(FfyjxAeCpActivity.class, next);
        Compose.await(add, "费用项");
        Compose.touch(add, Compose.node(add, "费用项"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();   // the first deduction type
        waitUntil(() -> true);
        Compose.type(add, "请输入", "800");
        androidx.compose.ui.semantics.SemanticsNode save = null;   // the button, after the title of the same text
        for (androidx.compose.ui.semantics.SemanticsNode n : Compose.nodes(add)) if ("新增".equals(Compose.text(n))) save = n;
        Compose.touch(add, save);
        try {
            waitUntil(add::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("not saved: " + Compose.texts(add) + " / " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e);
        }
        JsonObject fee = StubServer.STORE.first("bargain_fees", r -> id.equals(Store.str(r, "bargain_id")));
        assertNotNull(fee);
        GlFfykjxCpActivity again = launch(GlFfykjxCpActivity.class, in);
        Compose.await(again, "金额：800元");
        System.out.println(Compose.texts(again));
    }
}
