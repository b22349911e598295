package com.melmerio.agent.activity.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.kaoqin.AttendanceActivity;
import com.melmerio.agent.activity.kaoqin.StartApplyActivity;
import com.melmerio.agent.fragment.HomeTilesTest;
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
public class ShenpiTest extends OfficeAppTest {

    /** Turns the wheel of the dialog just opened to row (in the order the settings list them) and confirms it. */
    private static void choose(int row) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.wheel_option)).setCurrentItem(row);
        click(d.findViewById(R.id.btn_sure));
    }

    private static SpFaqiActivity startGeneral() {
        SpListActivity list = launchShown(SpListActivity.class, new Intent(app(), SpListActivity.class));
        click(list.findViewById(R.id.right));
        SpFaqiActivity form = launchShown(SpFaqiActivity.class, nextStarted());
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
        SpListActivity again = launchShown(SpListActivity.class, new Intent(app(), SpListActivity.class));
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
        // the approval list opens the detail with the approval's id
        SpDetailActivity detail = launchShown(SpDetailActivity.class, new Intent(app(), SpDetailActivity.class).putExtra("id", id));
        waitForText(detail, "P6 申请用章，请审批");
        waitForText(detail, "同意");
        click(detail.findViewById(R.id.op2));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("同意用章");
        click(reason.findViewById(R.id.positiveButton));
        waitUntil(() -> "已审批".equals(Store.str(StubServer.STORE.find("approvals", id), "status")));
        waitForText(detail, "同意用章");   // the reloaded steps show the reviewer's reason
        printTexts(detail.getWindow().getDecorView());
    }

    /** Answers the agent picker that the screen just opened with one colleague. */
    private static void pickAgent(android.app.Activity screen, String name, String id) {
        shadowOf(screen).receiveResult(nextScreen(), 1, new Intent().putExtra("name", name).putExtra("agent_id", id)
                .putExtra("orgname", "示例房产总部").putStringArrayListExtra("org_id", new java.util.ArrayList<>(java.util.List.of("1"))));
    }

    @Test
    public void ccRecipientIsPickedForALeave() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        AttendanceActivity host = launch(AttendanceActivity.class, HomeTilesTest.tap(home, "考勤打卡"));
        tapDragButton(host);   // the calendar's + (请假)
        StartApplyActivity form = launchShown(StartApplyActivity.class, nextScreen());
        click(form.findViewById(R.id.apply_type));   // the server's first leave type, with its flow and 抄送 row
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        android.widget.ListView steps = form.findViewById(R.id.splclist);
        waitUntil(() -> steps.getChildCount() > 0);
        for (String[] agent : new String[][] {{"张经纪", "1"}, {"李经纪", "2"}}) {
            click(steps.getChildAt(steps.getChildCount() - 1).findViewById(R.id.add));
            pickAgent(form, agent[0], agent[1]);
        }
        waitForText(form, "抄送2人");
        click(steps.getChildAt(steps.getChildCount() - 1).findViewById(R.id.seeall));   // 查看全部
        Intent all = nextScreen();
        SpCsActivity cc = launchShown(SpCsActivity.class, all);
        android.widget.GridView people = cc.findViewById(R.id.gvren);
        assertEquals(3, people.getAdapter().getCount());   // the two, then the add cell
        click(people.getAdapter().getView(2, null, people).findViewById(R.id.add));
        pickAgent(cc, "王经纪", "3");
        click(cc.findViewById(R.id.back));
        assertEquals(1, shadowOf(cc).getResultCode());
        shadowOf(form).receiveResult(all, 1, shadowOf(cc).getResultIntent());
        waitForText(form, "抄送3人");
    }
}
