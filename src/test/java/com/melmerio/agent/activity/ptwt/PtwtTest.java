/*
 * Drives the platform-entrust screens end to end under Robolectric against the stub server's
 * store. A record is inserted into net_entrusts, and the home screen's work tab and 平台委托 tile lead
 * to the entrust list. The row whose item id matches the inserted record is tapped, and
 * detailFromTheList checks that the started intent targets PtwtDetailCpActivity and carries that
 * id before launching it, so both tests start from the same screen. One test only waits for the
 * entrust's user name. The other accepts the entrust, waits for the stored status to change, and
 * follows 操作日报 to the log list.
 */
package com.melmerio.agent.activity.ptwt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetNetEntrustListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 平台委托: the entrust list opens an entrust's detail, which shows the server's record; accepting it shows in its log. */
@RunWith(RobolectricTestRunner.class)
public class PtwtTest extends ComposeTest {

    /**
     * Builds a sale entrust holding the fields the list and detail read, and stores it; callers
     * read the id from the returned object, so they must use the return value rather than r.
     */
    private static JsonObject entrust(String title) {
        JsonObject r = new JsonObject();
        r.addProperty("type", "出售");
        r.addProperty("address", "委托路2号");
        r.addProperty("house_title", title);
        r.addProperty("community_title", title);
        r.addProperty("price", "150");
        r.addProperty("high_price", "150");   // the list shows a sale's high_price
        r.addProperty("arch_square", "90");
        r.addProperty("come_from", "官网");
        r.addProperty("room_title", "2室1厅");
        r.addProperty("user_name", "委托人乙");
        r.addProperty("username", "委托人乙");
        r.addProperty("user_phone", "13700000099");
        r.addProperty("status", "待受理");
        r.addProperty("status_zh", "待受理");
        r.addProperty("is_store_source", "0");
        r.addProperty("source_id", "");
        r.addProperty("created_at", "2026-12-10 08:30:00");
        return StubServer.STORE.insert("net_entrusts", r);
    }

    /** 工作台's 平台委托, then the entrust's row: the detail the list opens, with the entrust's id. */
    private static PtwtDetailCpActivity detailFromTheList(JsonObject e) {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        NetEntrustActivity list = launch(NetEntrustActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "平台委托"));
        ListView rows = list.findViewById(R.id.listView);
        // A one-element array holds the matched row index because the lambda cannot assign a
        // local; -1 means no row has matched yet.
        int[] at = {-1};
        waitUntil(() -> {
            // The adapter may still be null or empty while the list loads, so each poll checks it
            // again; a later match overwrites an earlier one, so with duplicate ids the last row
            // wins.
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                Object item = rows.getAdapter().getItem(i);
                if (item instanceof GetNetEntrustListResult.NetEntrust && e.get("id").getAsString().equals(((GetNetEntrustListResult.NetEntrust) item).id)) at[0] = i;
            }
            return at[0] >= 0;
        });
        printTexts(rows);
        // Once waitUntil has returned, at[0] is no longer -1, so a real row is clicked.
        clickRow(rows, at[0]);
        Intent next = nextStarted();
        // The row must start the detail screen with the entrust's id as the string extra id; both
        // are checked before that intent is launched.
        assertEquals(PtwtDetailCpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(e.get("id").getAsString(), next.getStringExtra("id"));
        return launch(PtwtDetailCpActivity.class, next);
    }

    @Test
    public void listOpensTheEntrustsDetail() {
        logIn();
        PtwtDetailCpActivity detail = detailFromTheList(entrust("委托详情苑"));
        Compose.await(detail, "委托人乙");
        System.out.println(Compose.texts(detail));
    }

    @Test
    public void acceptingTheEntrustIsStoredAndLogged() {
        logIn();
        JsonObject e = entrust("委托受理苑");
        String id = e.get("id").getAsString();
        PtwtDetailCpActivity detail = detailFromTheList(e);
        Compose.await(detail, "我要受理");
        Compose.click(detail, "我要受理");
        // The store is polled until the accept request has changed status, so the screen check
        // that follows sees the server-side result.
        waitUntil(() -> "已受理".equals(StubServer.STORE.find("net_entrusts", id).get("status").getAsString()));
        Compose.await(detail, "已受理");
        // The log screen is opened only after the acceptance is stored, so its list should include
        // the accept entry.
        Compose.click(detail, "操作日报");
        Intent next = nextStarted();
        assertEquals(PtwtLogListCpActivity.class.getName(), next.getComponent().getClassName());
        PtwtLogListCpActivity log = launch(PtwtLogListCpActivity.class, next);
        Compose.await(log, "受理了委托");
    }
}
