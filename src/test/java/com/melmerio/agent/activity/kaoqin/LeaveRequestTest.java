package com.melmerio.agent.activity.kaoqin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.shenpi.SpCsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 请假申请 (考勤打卡 → the calendar's +): a leave with the server's first type is sent for approval; type and reason are required. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRequestTest extends OfficeAppTest {

    /** 工作台 tile 考勤打卡, then the calendar's + (请假). */
    private static StartApplyActivity leaveForm() {
        tapDragButton(launch(AttendanceActivity.class, workTile("考勤打卡")));
        return launch(StartApplyActivity.class, nextScreen());
    }

    private static StartApplyActivity withType() {
        StartApplyActivity form = leaveForm();
        click(form.findViewById(R.id.apply_type));   // the server's leave types (setting/approve)
        click(dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure));
        return form;
    }

    @Test
    public void leaveRequestIsSentForApproval() {
        logIn();
        StartApplyActivity form = withType();
        ((EditText) form.findViewById(R.id.excuse)).setText("测试请假：家中有事");
        click(form.findViewById(R.id.submit));
        assertEquals("操作成功", toast());
        assertNotNull(StubServer.STORE.first("approvals", a -> a.toString().contains("测试请假：家中有事")));
    }

    @Test
    public void aLeaveWithoutTypeOrReasonIsRefused() {
        logIn();
        StartApplyActivity bare = leaveForm();
        click(bare.findViewById(R.id.submit));
        assertEquals("请选择请假类型", toast());
        StartApplyActivity typed = withType();
        click(typed.findViewById(R.id.submit));
        assertEquals("请写入请假事由", toast());
    }

    /** Answers the agent picker that the screen just opened with one colleague. */
    private static void pickAgent(android.app.Activity screen, String name, String id) {
        shadowOf(screen).receiveResult(nextScreen(), 1, new Intent().putExtra("name", name).putExtra("agent_id", id)
                .putExtra("orgname", "示例房产总部").putStringArrayListExtra("org_id", new java.util.ArrayList<>(java.util.List.of("1"))));
    }

    /** 抄送: two recipients picked on the form, 查看全部 opens them all (SpCsActivity), where a third is added and brought back. */
    @Test
    public void ccRecipientsAreSeenInFullAndAdded() {
        logIn();
        StartApplyActivity form = withType();   // the server's first leave type, with its flow and 抄送 row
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
        click(people.getChildAt(2).findViewById(R.id.add));
        pickAgent(cc, "王经纪", "3");
        click(cc.findViewById(R.id.back));
        assertEquals(1, shadowOf(cc).getResultCode());
        shadowOf(form).receiveResult(all, 1, shadowOf(cc).getResultIntent());
        waitForText(form, "抄送3人");
    }

    /** 抄送's full view (SpCsActivity): a recipient deleted there is taken off its count. */
    @Test
    public void ccRecipientDeletedInFullIsUncounted() {
        logIn();
        StartApplyActivity form = withType();
        android.widget.ListView steps = form.findViewById(R.id.splclist);
        waitUntil(() -> steps.getChildCount() > 0);
        for (String[] agent : new String[][] {{"张经纪", "1"}, {"李经纪", "2"}}) {
            click(steps.getChildAt(steps.getChildCount() - 1).findViewById(R.id.add));
            pickAgent(form, agent[0], agent[1]);
        }
        click(steps.getChildAt(steps.getChildCount() - 1).findViewById(R.id.seeall));   // 查看全部
        SpCsActivity cc = launchShown(SpCsActivity.class, nextScreen());
        waitForText(cc, "抄送2人");
        click(((android.widget.GridView) cc.findViewById(R.id.gvren)).getChildAt(0).findViewById(R.id.delete));
        waitForText(cc, "抄送1人");
    }
}
