package com.melmerio.agent.activity.shouye;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.fragment.HomeTilesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.StubServer;

/** 房源 / 客源小助手: the houses and the clients of a reminder category, as the home counters open them. */
@RunWith(RobolectricTestRunner.class)
public class ShouyeTest extends ComposeTest {

    private static JsonObject flagged(String coll, JsonObject r, String category) {
        r.remove("id");
        r.addProperty("small_helper", category);   // StartRoutes' small helper answers the records of that category
        return StubServer.STORE.insert(coll, r);
    }

    private static JsonObject house(String title, String category) {
        JsonObject h = StubServer.STORE.first("houses", x -> true).deepCopy();
        h.addProperty("title", title);
        h.addProperty("community_name", "小助手苑");
        return flagged("houses", h, category);
    }

    @Test
    public void houseHelperFromItsHomeRowOpensAHouseAndSwitchesCategory() {
        logIn();
        String survey = stubserver.Store.str(house("未实勘小助手房 3室", "survey"), "id");
        String open = stubserver.Store.str(house("未开盘小助手房 2室", "open"), "id");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        Intent opened = HomeTilesTest.tap(home, "未实勘");
        // its pull-to-refresh spinner always turns (above the list), so frames come as the clock moves, as on a device
        ShadowChoreographer.setPaused(true);
        ActivityController<HelpHouseCpActivity> screen = Robolectric.buildActivity(HelpHouseCpActivity.class, opened);
        try {
            HelpHouseCpActivity list = screen.setup().get();
            Compose.await(list, "未实勘小助手房 3室");
            Compose.touch(list, Compose.node(list, "未实勘小助手房 3室"));
            Intent detail = nextStarted();
            assertEquals(HouseDetailActivity2.class.getName(), detail.getComponent().getClassName());
            assertEquals(Integer.parseInt(survey), detail.getIntExtra("id", 0));
            Compose.touch(list, Compose.node(list, "未开盘"));
            // the tab's category's houses replace the rows
            Compose.await(list, "未开盘小助手房 2室");
            org.junit.Assert.assertFalse(Compose.shows(list, "未实勘小助手房 3室"));
            Compose.touch(list, Compose.node(list, "未开盘小助手房 2室"));
            assertEquals(Integer.parseInt(open), nextStarted(HouseDetailActivity2.class).getIntExtra("id", 0));
        } finally {
            screen.destroy();   // its spinner would go on turning in the next test's frames
            ShadowChoreographer.reset();
        }
    }

    /** The count the home tab's helper grid (houses or clients) shows under a category's title. */
    private static int count(HomeActivity home, int grid, String title) {
        String[] t = {""};   // its rows' name | num, as the grid binds them
        waitUntil(() -> home.findViewById(grid) != null && (t[0] = Compose.viewTexts(home.findViewById(grid))).contains(title + " | "));   // the home tab comes after the screen
        return Integer.parseInt(t[0].substring(t[0].indexOf(title + " | ") + title.length() + 3).split(" ")[0]);
    }

    @Test
    public void helperCountersCountTheMarkedHousesAndClients() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        int keys = count(home, R.id.chouserecycle, "无钥匙"), deposits = count(home, R.id.cclientrecycle, "无意向金");
        house("无钥匙小助手房 1室", "key");
        flagged("clients", StubServer.STORE.first("clients", x -> true).deepCopy(), "deposit");
        long at = System.currentTimeMillis() + 400;   // the new home taps its own home tab, which xUtils drops within 300 ms of the last
        waitUntil(() -> System.currentTimeMillis() > at);
        HomeActivity again = launch(HomeActivity.class, new Intent());
        assertEquals(keys + 1, count(again, R.id.chouserecycle, "无钥匙"));
        assertEquals(deposits + 1, count(again, R.id.cclientrecycle, "无意向金"));
    }

    @Test
    public void clientHelperListsTheClientsOfItsCategory() {
        logIn();
        JsonObject c = StubServer.STORE.first("clients", x -> !"1".equals(stubserver.Store.str(x, "new_type"))).deepCopy();
        c.addProperty("name", "未带看客丙");
        flagged("clients", c, "trace");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        HelpClientCpActivity list = launch(HelpClientCpActivity.class, HomeTilesTest.tap(home, "未带看"));
        Compose.await(list, "未带看客丙");
        System.out.println(Compose.texts(list));
    }
}
