package com.melmerio.agent.activity.kaoqin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 请假申请 (from the attendance calendar): a leave with the server's first type is sent for approval; type and reason are required. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRequestTest extends OfficeAppTest {

    private static StartApplyActivity withType() {
        StartApplyActivity form = launch(StartApplyActivity.class, new Intent());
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
        StartApplyActivity bare = launch(StartApplyActivity.class, new Intent());
        click(bare.findViewById(R.id.submit));
        assertEquals("请选择请假类型", toast());
        StartApplyActivity typed = withType();
        click(typed.findViewById(R.id.submit));
        assertEquals("请写入请假事由", toast());
    }
}
