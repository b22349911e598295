package com.melmerio.agent.activity.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.widget.wheel.views.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Office approvals (工作台 → 办公审批): a general approval started from the list is stored and listed; one without a reason is refused. */
@RunWith(RobolectricTestRunner.class)
public class ShenpiTest extends OfficeAppTest {

    /** Turns the wheel of the dialog just opened to row (in the order the settings list them) and confirms it. */
    private static void choose(int row) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.wheel_option)).setCurrentItem(row);
        click(d.findViewById(R.id.btn_sure));
    }

    /** The 工作台 tile 办公审批. */
    private static SpListActivity approvals() {
        return launchShown(SpListActivity.class, workTile("办公审批"));
    }

    private static SpFaqiActivity startGeneral() {
        SpListActivity list = approvals();
        click(list.findViewById(R.id.right));
        SpFaqiActivity form = launchShown(SpFaqiActivity.class, nextStarted());
        waitUntil(() -> true);
        click(form.findViewById(R.id.splx));
        choose(0);   // 请假审批: the leave form only
        assertTrue(form.findViewById(R.id.shiyou1).isShown() && !form.findViewById(R.id.shiyou).isShown());
        click(form.findViewById(R.id.splx));
        choose(1);   // 请假审批, 通用
        assertTrue(form.findViewById(R.id.shiyou).isShown() && !form.findViewById(R.id.shiyou1).isShown());
        click(form.findViewById(R.id.splc));
        choose(0);   // the first flow of 通用: 用章申请
        return form;
    }

    /** The tile again: the list's row of the approval id opens its detail. */
    private static SpDetailActivity detailOf(String id) {
        SpListActivity list = approvals();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclelist);
        int[] at = {-1};
        waitUntil(() -> {
            java.util.List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) if (id.equals(String.valueOf(((com.melmerio.agent.entity.Matter) data.get(i)).id))) at[0] = i;
            return at[0] >= 0;
        });
        rows.scrollToPosition(at[0]);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(at[0]) != null);
        click(rows.findViewHolderForAdapterPosition(at[0]).itemView);
        return launchShown(SpDetailActivity.class, nextStarted(SpDetailActivity.class));
    }

    @Test
    public void startedApprovalIsStoredAndListed() {
        logIn();
        SpFaqiActivity form = startGeneral();
        ((EditText) form.findViewById(R.id.shiyou)).setText("P6 申请加盖公章用于购房合同");
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        assertNotNull(StubServer.STORE.first("approvals", r -> "P6 申请加盖公章用于购房合同".equals(Store.str(r, "reason"))
                && "3".equals(Store.str(r, "approve_setting_id"))));
        SpListActivity again = approvals();
        waitForText(again, "用章申请");
        printTexts(again.getWindow().getDecorView());
    }

    @Test
    public void approvalWithoutReasonIsRefused() {
        logIn();
        SpFaqiActivity form = startGeneral();
        click(form.findViewById(R.id.submit));
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void approvalIsAgreedOnItsDetail() {
        logIn();
        SpFaqiActivity form = startGeneral();
        ((EditText) form.findViewById(R.id.shiyou)).setText("P6 申请用章，请审批");
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        String id = Store.str(StubServer.STORE.first("approvals", r -> "P6 申请用章，请审批".equals(Store.str(r, "reason"))), "id");
        SpDetailActivity detail = detailOf(id);
        waitForText(detail, "P6 申请用章，请审批");
        assertTrue(detail.findViewById(R.id.shiyou).isShown());   // a general approval: none of the contract, deal or entrust rows
        assertFalse(detail.findViewById(R.id.htbh).isShown() || detail.findViewById(R.id.cjbhyw).isShown() || detail.findViewById(R.id.wtbh).isShown());
        waitForText(detail, "同意");
        click(detail.findViewById(R.id.op2));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("同意用章");
        click(reason.findViewById(R.id.positiveButton));
        waitUntil(() -> "已审批".equals(Store.str(StubServer.STORE.find("approvals", id), "status")));
        waitForText(detail, "同意用章");   // the reloaded steps show the reviewer's reason
        printTexts(detail.getWindow().getDecorView());
    }

    /** A 业务审批 (成交审批) with a step still waiting: its detail's flow shows that last step's operator and status (a business approval has no cc row). */
    @Test
    public void aBusinessApprovalShowsItsLastStep() {
        com.google.gson.JsonObject a = com.google.gson.JsonParser.parseString("{\"agent_id\": \"1\", \"agent_name\": \"张经纪\", \"type\": \"业务审批\", "
                + "\"small_type\": \"成交审批\", \"approve_setting_name\": \"成交审批\", \"approve_setting_title\": \"成交审批\", \"title\": \"张经纪的成交审批\", "
                + "\"status\": \"待审批\", \"steps\": [{\"node_name\": \"发起申请\", \"status\": \"已提交\", \"operator_name\": \"张经纪\", \"created_at\": \"2024-05-02 10:00:00\"}, "
                + "{\"node_name\": \"店长复核\", \"status\": \"待审批\", \"operator_name\": \"李经纪\", \"created_at\": \"\"}]}").getAsJsonObject();
        String id = Store.str(StubServer.STORE.insert("approvals", a), "id");
        logIn();
        SpDetailActivity detail = detailOf(id);
        waitForText(detail, "李经纪(待审批)");
    }
}
