/*
 * Drives the contacts screen against the stub server: after login, each test opens it from the
 * work tile, waits for the seeded colleague and acts on that row. Opening the row must start the
 * agent detail. A manager's lock and unlock must reach the colleague's record in the stub store. A
 * message sent from a row's popup must show in the colleague's own messages once logged in as
 * them, and it must go to the row tapped last. Offline, the screen must show the network toast and
 * stop its refresh spinner.
 */
package com.melmerio.agent.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melmerio.agent.Compose;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.ContactsActivity2;
import com.melmerio.agent.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Contacts (通讯录): colleagues are listed, one opens the agent detail with the server's record, and a message reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends OfficeAppTest {

    /** 工作台 tile 通讯录, once it lists the colleague. */
    private static ContactsActivity2 contacts() {
        // Waiting for the colleague's name makes sure the list has loaded before any test looks at
        // its rows.
        ContactsActivity2 contacts = launchShown(ContactsActivity2.class, workTile("通讯录"));
        waitForText(contacts, "李经纪");
        return contacts;
    }

    @Test
    public void aColleagueOpensTheAgentDetail() {
        Compose.reset();
        logIn();
        ContactsActivity2 contacts = contacts();
        tapRow(find(contacts.getWindow().getDecorView(), ListView.class), "李经纪");
        Intent opened = nextScreen();
        assertEquals(AgentDetailCpActivity.class.getName(), opened.getComponent().getClassName());
        AgentDetailCpActivity detail = launch(AgentDetailCpActivity.class, opened);
        Compose.await(detail, "李经纪");
        Compose.await(detail, "示例房产一店");
        // No text on the detail may read null; on failure the message lists the screen's texts.
        assertFalse(Compose.texts(detail), Compose.shows(detail, "null"));
    }

    /** Opened off the network: the screen says so and its spinner stops. */
    @Test
    public void openedOfflineShowsTheNetworkErrorAndStopsTheSpinner() {
        logIn();
        Intent tile = workTile("通讯录");
        offline(() -> {   // the phone off the network
            ContactsActivity2 contacts = launchShown(ContactsActivity2.class, tile);
            // waitUntil polls until the latest toast carries the network text, and only then is
            // the spinner checked.
            waitUntil(() -> "网络不可用,请检查网络".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            assertFalse(find(contacts.getWindow().getDecorView(), androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class).isRefreshing());
        });
    }

    @Test
    public void aManagerLocksAndUnlocksAColleague() {
        Compose.reset();
        logIn();   // the seeded agent manages the store
        ContactsActivity2 contacts = contacts();
        tapRow(find(contacts.getWindow().getDecorView(), ListView.class), "李经纪");
        AgentDetailCpActivity detail = launch(AgentDetailCpActivity.class, nextScreen());
        Compose.await(detail, "锁定");
        Compose.click(detail, "锁定");
        Compose.await(detail, "确定");
        Compose.click(detail, "确定");
        // Lock state is read back from the stub store, where user 2 is the colleague tapped here
        // and locked is kept as the string true or false.
        waitUntil(() -> "true".equals(Store.str(StubServer.STORE.find("users", "2"), "locked")));
        Compose.await(detail, "解锁");   // the detail again: the colleague is locked now
        Compose.click(detail, "解锁");
        Compose.await(detail, "确定");
        Compose.click(detail, "确定");
        waitUntil(() -> "false".equals(Store.str(StubServer.STORE.find("users", "2"), "locked")));
        Compose.await(detail, "锁定");
        // After unlocking, only 锁定 may be shown, so a 解锁 button left on screen fails the test.
        assertFalse(Compose.texts(detail), Compose.shows(detail, "解锁"));
    }

    @Test
    public void aMessageToAColleagueShowsInTheirMessages() {
        logIn();
        ListView rows = find(contacts().getWindow().getDecorView(), ListView.class);
        // Every row whose text contains the name gets its talk button clicked, and the popup used
        // next is whichever opened last.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("李经纪")) click(rows.getChildAt(i).findViewById(R.id.talk));   // 发消息
        }
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.input)).setText("测试消息：明早九点门店开会");
        click(pop.findViewById(R.id.send));
        assertEquals("发送成功", toast());

        // Signs in as the colleague with their phone and password; nextStarted takes the screen
        // the login starts, and home is then launched directly.
        typeLogin("13800000002", "test5678");   // the colleague
        nextStarted();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lmsg));
        waitForText(home, "测试消息：明早九点门店开会");
        // The message row must show its kind label with a title, and never null as the title.
        assertTrue(texts(home), texts(home).contains("[站内信]  消息") && !texts(home).contains("[站内信]  null"));
    }

    @Test
    public void aMessageAfterAPopupClosedByBackGoesToTheColleagueTappedNext() {
        logIn();
        ListView rows = find(contacts().getWindow().getDecorView(), ListView.class);
        // After the loop, li is the colleague's row and other is the last row without the name, so
        // the test needs at least one other row.
        View li = null, other = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("李经纪")) li = rows.getChildAt(i); else other = rows.getChildAt(i);
        }
        click(other.findViewById(R.id.talk));   // 发消息 to another colleague, then back
        shadowOf(app()).getLatestPopupWindow().dismiss();
        click(li.findViewById(R.id.talk));
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.input)).setText("测试消息：下午三点看房");
        click(pop.findViewById(R.id.send));
        assertEquals("发送成功", toast());
        // The stored message must name agent 2, the colleague tapped second, not the one whose
        // popup was closed; get(0) needs at least one matching message.
        assertEquals("2", Store.str(StubServer.STORE.list("messages", m -> "测试消息：下午三点看房".equals(Store.str(m, "content"))).get(0), "agent_id"));
    }
}
