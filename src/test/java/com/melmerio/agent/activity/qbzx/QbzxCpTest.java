/*
 * Exercises the intel (情报) screens against the stub server, storing intel records in
 * spider_sources and houses in houses through P5Test helpers, with each test starting from the
 * home screen. One path goes through the work tab's 情报中心 hub, scrolling its Compose list until the
 * intel row shows, and opens the intel detail. The other path, linkedIntelOf, opens a house from
 * the second-hand list and then the hub's 更多 → 情报房源 entry, checking that the house id is passed
 * on. From there, a linked intel's detail is opened, or a new intel is linked and its source_id is
 * checked in the store.
 */
package com.melmerio.agent.activity.qbzx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.P5Test;
import com.melmerio.agent.fragment.HomeTilesTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** 情报中心 from the start: the hub's market dynamics and an intel house's detail; a house's linked intel (更多 → 情报房源) and linking one to it. */
@RunWith(RobolectricTestRunner.class)
public class QbzxCpTest extends OfficeAppTest {   // as ComposeTest, with OfficeAppTest's finders

    @Before
    public void composeReady() {
        // Runs before every test, so each one begins from Compose.reset's state whichever test ran
        // before it.
        Compose.reset();
    }

    /**
     * Stores an intel record for community on date. Tests pass a house id as sourceId to start it
     * linked, or an empty string when the linking test must do the link itself.
     */
    private static JsonObject intel(String community, String date, String sourceId) {
        JsonObject r = P5Test.stored("spider_sources", "category", "出售", "community", community, "title", community + " 南北三居",
                "house_type", "3室2厅", "room", "3", "arch_square", "118", "district", "金水区", "price", "148万",
                "avg_price", "12542元/㎡", "change_type", "新增", "date", date, "source_id", sourceId, "ke_url", "https://wap.example/spider/9");
        // The three list fields are added after the record is stored and then saved with update
        // under its id, so the returned record carries them as empty arrays.
        for (String list : new String[] {"tag", "new_tag", "images"}) r.add(list, new JsonArray());   // its tags, as the crawl gives them
        return StubServer.STORE.update("spider_sources", P5Test.id(r), r);
    }

    /**
     * A for-sale house in circulation; its community_name is the text linkedIntelOf looks for in
     * the house list and on the hub.
     */
    private static JsonObject house(String community) {
        return P5Test.stored("houses", "category", "出售", "title", community + " 3室", "community_name", community, "price", "150",
                "sale_status", "流通", "room", "3", "is_reflection", "true");
    }

    /** From the start: the 二手房 tile, the house's row, then the hub's 更多 → 情报房源. */
    private static QbzxGlListCpActivity linkedIntelOf(JsonObject h) {
        String community = Store.str(h, "community_name");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        HouseActivity1 houses = launch(HouseActivity1.class, HomeTilesTest.tap(home, "二手房"));
        waitForText(houses, community);
        RecyclerView rows = find(houses.getWindow().getDecorView(), RecyclerView.class);   // the 出售 tab's rows
        long apart = System.currentTimeMillis() + 1000;   // the list drops a tap within a second of the tile's (BtnDoubleClickUtil)
        waitUntil(() -> System.currentTimeMillis() > apart);
        // Only laid-out child rows are checked, so the house must be within the first screen of
        // the 出售 tab. Each row showing the community has its content view clicked.
        for (int i = 0; i < rows.getChildCount(); i++) if (P5Test.shows(rows.getChildAt(i), community)) click(rows.getChildAt(i).findViewById(R.id.ll_content));
        HouseDetailActivity2 hub = launchShown(HouseDetailActivity2.class, nextScreen());
        waitForText(hub, community);
        // The 情报房源 entry must forward the house's own id; the linked-intel test depends on that id
        // to list the record whose source_id names the house.
        click(P5Test.moreItem(hub, "情报房源"));
        Intent next = nextStarted();
        assertEquals(P5Test.id(h), next.getStringExtra("id"));
        return launch(QbzxGlListCpActivity.class, next);
    }

    @Test
    public void hubRowOpensTheIntelHouse() {
        logIn();
        intel("P5情报动态小区", "2031-01-01", "");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        QbzxMainCpActivity hub = launch(QbzxMainCpActivity.class, HomeTilesTest.tap(home, "情报中心"));
        // Each poll either finds the row or scrolls once; swipeUp always returns false, so a
        // scroll never ends the wait by itself.
        waitUntil(() -> Compose.shows(hub, "P5情报动态小区  3室2厅") || swipeUp(hub));   // 改盘动态's row, scrolled to on a phone
        Compose.click(hub, "P5情报动态小区  3室2厅");
        Intent open = nextStarted();
        assertEquals(QbzxDetailActivity.class.getName(), open.getComponent().getClassName());
        QbzxDetailActivity detail = launch(QbzxDetailActivity.class, open);
        P5Test.waitShows(detail, "P5情报动态小区 南北三居");
    }

    @Test
    public void houseShowsItsLinkedIntelAndItsDetail() {
        logIn();
        JsonObject h = house("P5已关联情报小区");
        JsonObject linked = intel("P5已关联情报小区", "2024-05-08", P5Test.id(h));
        QbzxGlListCpActivity list = linkedIntelOf(h);
        Compose.await(list, "P5已关联情报小区");
        Compose.touch(list, Compose.node(list, "P5已关联情报小区"));
        Intent open = nextStarted();
        // The detail must be opened with the linked intel record's id, not the house's.
        assertEquals(P5Test.id(linked), open.getStringExtra("id"));
        P5Test.waitShows(launch(QbzxDetailActivity.class, open), "P5已关联情报小区 南北三居");
    }

    @Test
    public void intelLinkedToTheHouseIsStored() {
        logIn();
        String id = P5Test.id(intel("P5情报关联小区", "2024-05-07", ""));
        JsonObject h = house("P5情报关联小区");
        QbzxGlListCpActivity linked = linkedIntelOf(h);
        // Linking goes through the picker list: the intel row is touched to select it, then 关联 is
        // pressed. Success is read from the store, where the intel's source_id must become the
        // house id.
        Compose.click(linked, "+关联情报房源");
        QbzxListCpActivity list = launch(QbzxListCpActivity.class, nextStarted());
        Compose.await(list, "P5情报关联小区");
        Compose.touch(list, Compose.node(list, "P5情报关联小区"));
        Compose.click(list, "关联");
        waitUntil(() -> P5Test.id(h).equals(Store.str(StubServer.STORE.find("spider_sources", id), "source_id")));
    }

    /** Scrolls the screen's list a step down as a finger's swipe does (its ScrollBy action); false, so a wait goes on. */
    @SuppressWarnings("unchecked")
    private static boolean swipeUp(android.app.Activity a) {
        // Scans the screen's semantics nodes and scrolls only the first one that offers ScrollBy,
        // with an offset of 0 across and 300 down; with no such node nothing scrolls and the wait
        // simply polls again.
        for (androidx.compose.ui.semantics.SemanticsNode n : Compose.nodes(a)) {
            // Nodes without the scroll action are passed over.
            if (!n.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getScrollBy())) continue;
            ((androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function2<Float, Float, Boolean>>)
                    n.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getScrollBy())).getAction().invoke(0f, 300f);
            break;
        }
        return false;
    }
}
