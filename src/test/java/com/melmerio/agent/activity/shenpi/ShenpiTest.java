package com.melmerio.agent.activity.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.ApplyTime;
import com.melmerio.agent.widget.wheel.views.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Office approvals (办公审批): a general approval started from the list is stored and listed; one without a reason is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ShenpiTest extends P6Test {

    /** Turns the wheel of the dialog just opened to row (in the order the settings list them) and confirms it. */
    private static void choose(int row) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.wheel_option)).setCurrentItem(row);
        click(d.findViewById(R.id.btn_sure));
    }

    private static SpFaqiActivity startGeneral() {
        SpListActivity list = open(SpListActivity.class, new Intent(app(), SpListActivity.class));
        click(list.findViewById(R.id.right));
        SpFaqiActivity form = open(SpFaqiActivity.class, nextStarted());
        waitUntil(() -> true);
        click(form.findViewById(R.id.splx));
        choose(1);   // 请假审批, 通用
        click(form.findViewById(R.id.splc));
        choose(0);   // the first flow of 通用: 用章申请
        return form;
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
        SpListActivity again = open(SpListActivity.class, new Intent(app(), SpListActivity.class));
        waitText(again, "用章申请");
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
        // the approval list opens the detail with the approval's id
        SpDetailActivity detail = open(SpDetailActivity.class, new Intent(app(), SpDetailActivity.class).putExtra("id", id));
        waitText(detail, "P6 申请用章，请审批");
        waitText(detail, "同意");
        click(detail.findViewById(R.id.op2));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("同意用章");
        click(reason.findViewById(R.id.positiveButton));
        waitUntil(() -> "已审批".equals(Store.str(StubServer.STORE.find("approvals", id), "status")));
        waitText(detail, "同意用章");   // the reloaded steps show the reviewer's reason
        printTexts(detail.getWindow().getDecorView());
    }

    @Test
    public void ccRecipientIsPickedForALeave() {
        logIn();
        // StartApplyActivity's 抄送 passes the leave being applied for
        Intent in = new Intent(app(), SpCsActivity.class).putExtra("data", new ApplyTime()).putExtra("type", "请假审批");
        SpCsActivity cc = open(SpCsActivity.class, in);
        android.widget.GridView people = cc.findViewById(R.id.gvren);
        android.view.View addCell = people.getAdapter().getView(0, null, people);   // no one yet: the add cell
        click(addCell.findViewById(R.id.add));
        Intent pick = nextStarted();
        shadowOf(cc).receiveResult(pick, 1, new Intent().putExtra("name", "张经纪").putExtra("agent_id", "1")
                .putExtra("orgname", "示例房产总部").putStringArrayListExtra("org_id", new java.util.ArrayList<>(java.util.List.of("1"))));
        click(cc.findViewById(R.id.back));
        assertEquals(1, shadowOf(cc).getResultCode());
        ApplyTime back = (ApplyTime) shadowOf(cc).getResultIntent().getSerializableExtra("data");
        assertEquals("1", back.remindAgent.get(0).agentId);
    }
}
