/*
 * Tests the channel screens against the stub server. channels() goes from a fresh home screen's
 * work tab to the channel list, and addForm() opens that list's add form; each test logs in first.
 * The add test answers the department-agent picker with a hand-made result intent, saves, and
 * checks both the nh_channels store and a newly loaded list. The other test submits without a
 * department and expects a toast with the form left open.
 */
package com.melmerio.agent.activity.newhouse.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.DepartmentAgentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** New-house channels (新房渠道): add one from the list and see it listed; a channel needs its department. */
@RunWith(RobolectricTestRunner.class)
public class QudaoTest extends P6Test {

    /** The 工作台 tile 新房渠道 (the company has channels on): the channel list. */
    private static QudaoListActivity channels() {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        return open(QudaoListActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "新房渠道"));
    }

    /** The channel list's 新增: the add form. */
    private static QudaoAddActivity addForm() {
        // Each call to channels() launches a new home screen, so the form always starts from a
        // fresh list.
        click(channels().findViewById(R.id.right));
        return open(QudaoAddActivity.class, nextStarted(QudaoAddActivity.class));
    }

    @Test
    public void addedChannelIsStoredAndListed() {
        logIn();
        QudaoAddActivity add = addForm();
        click(add.findViewById(R.id.xzry));
        // The picker screen is never run: the test only checks that xzry started
        // DepartmentAgentActivity, then delivers the agent and org extras to the form under
        // request code 1, as if that screen had returned them.
        Intent pick = nextStarted();
        assertEquals(DepartmentAgentActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(add).receiveResult(pick, 1, new Intent().putExtra("id", "1").putExtra("name", "张经纪")
                .putExtra("org_id", "1").putExtra("org_name", "示例房产总部"));
        ((EditText) add.findViewById(R.id.qdm)).setText("P6QD001");
        ((EditText) add.findViewById(R.id.remark)).setText("社区团购渠道");
        click(add.findViewById(R.id.submit));
        waitUntil(add::isFinishing);
        // The row must hold both the typed code as name and agent_id "1" from the faked pick,
        // which ties the picker result to the save.
        assertNotNull(StubServer.STORE.first("nh_channels", r -> "P6QD001".equals(Store.str(r, "name"))
                && "1".equals(Store.str(r, "agent_id"))));
        // channels() builds a new home screen and list, so the new code is looked for in a fresh
        // load.
        QudaoListActivity again = channels();
        waitText(again, "P6QD001");
        printTexts(again.getWindow().getDecorView());
    }

    @Test
    public void channelWithoutDepartmentIsRefused() {
        logIn();
        QudaoAddActivity add = addForm();
        ((EditText) add.findViewById(R.id.qdm)).setText("P6QD002");
        click(add.findViewById(R.id.submit));
        // Only the channel code is typed and no department is picked.
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
