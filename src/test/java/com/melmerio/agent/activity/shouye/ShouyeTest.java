package com.melmerio.agent.activity.shouye;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.house.AddedHouseTest;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.P5Test;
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

    /** A copy of the first seeded house, entered today (its 开盘人 kept unless open is false), with no survey, key, entrust or deal. */
    private static String house(String title, boolean open) {
        JsonObject h = StubServer.STORE.first("houses", x -> true).deepCopy();
        h.remove("id");
        h.addProperty("title", title);
        h.addProperty("community_name", "小助手苑");
        if (!open) h.remove("roles");
        return stubserver.Store.str(StubServer.STORE.insert("houses", h), "id");
    }

    @Test
    public void houseHelperFromItsHomeRowOpensAHouseAndSwitchesCategory() {
        logIn();
        String survey = house("未实勘小助手房 3室", true);   // no survey, opened
        String open = house("未开盘小助手房 2室", false);   // no 开盘人, but surveyed
        P5Test.stored("surveys", "source_id", open, "status", "待审核");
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

    /** Lets 400 ms pass before a new home: it taps its own home tab, which xUtils drops within 300 ms of the last click. */
    private static void apart() {
        long at = System.currentTimeMillis() + 400;
        waitUntil(() -> System.currentTimeMillis() > at);
    }

    /** A house entered through 二手房 → 录入, with no key and no survey, counts under 无钥匙 and 未实勘; a client with no intention money under 无意向金. */
    @Test
    public void helperCountersCountAnEnteredHouseWithNoKeyOrSurvey() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        int keys = count(home, R.id.chouserecycle, "无钥匙"), surveys = count(home, R.id.chouserecycle, "未实勘"),
                deposits = count(home, R.id.cclientrecycle, "无意向金");
        apart();
        AddedHouseTest.enter("小助手新录花园", R.id.sale, form -> { });   // no key, no survey (its 二手房 tile is on a new home)
        JsonObject c = StubServer.STORE.first("clients", x -> true).deepCopy();
        c.remove("id");
        StubServer.STORE.insert("clients", c);
        apart();
        HomeActivity again = launch(HomeActivity.class, new Intent());
        assertEquals(keys + 1, count(again, R.id.chouserecycle, "无钥匙"));
        assertEquals(surveys + 1, count(again, R.id.chouserecycle, "未实勘"));
        assertEquals(deposits + 1, count(again, R.id.cclientrecycle, "无意向金"));
    }

    /** 未带看 lists a client with no viewing, its gender read as the client hub reads it (m: 先生). */
    @Test
    public void clientHelperListsTheClientsOfItsCategory() {
        logIn();
        JsonObject c = StubServer.STORE.first("clients", x -> !"1".equals(stubserver.Store.str(x, "new_type"))).deepCopy();
        c.remove("id");
        c.addProperty("name", "未带看客丙");   // no viewing yet
        c.addProperty("gender", "m");
        StubServer.STORE.insert("clients", c);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        HelpClientCpActivity list = launch(HelpClientCpActivity.class, HomeTilesTest.tap(home, "未带看"));
        Compose.await(list, "未带看客丙/先生");   // gender m reads 先生, as the client hub reads it
    }

    /** A house entered through the app with its opener lists under 未实勘 with its 出售开盘人 (the agent's store and name). */
    @Test
    public void houseHelperShowsTheOpenerOfAnEnteredHouse() {
        logIn();
        AddedHouseTest.enter("H2开盘人花园", R.id.sale, form -> { });
        apart();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        Intent opened = HomeTilesTest.tap(home, "未实勘");
        ShadowChoreographer.setPaused(true);   // as in the first test: its spinner turns as the clock moves
        ActivityController<HelpHouseCpActivity> screen = Robolectric.buildActivity(HelpHouseCpActivity.class, opened);
        try {
            HelpHouseCpActivity list = screen.setup().get();
            Compose.await(list, "H2开盘人花园");
            String row = Compose.texts(list).split("H2开盘人花园", 2)[1];   // the newest first: the row's own 开盘人 comes next
            org.junit.Assert.assertTrue(row, row.substring(row.indexOf("开盘人") - 2).startsWith("出售开盘人:示例房产总部 张经纪"));
        } finally {
            screen.destroy();
            ShadowChoreographer.reset();
        }
    }
}
