/*
 * Robolectric tests for the community (楼盘) screens, several built with Compose, read through the
 * Compose helper and fed from the stub server's store. community() inserts a community together
 * with a details record copied from community 1. detailOf walks from the home screen's 楼盘 tile
 * through the search to the community's detail, and most tests start there. Each test logs in
 * first. Results from the search and city screens are handed to the list through its shadow.
 */
package com.melmerio.agent.activity.loupan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.compose.ui.semantics.SemanticsNode;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.fragment.HomeTilesTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** 楼盘: the community list and its search, a community's detail and its network-sign records, from the server's store. */
@RunWith(RobolectricTestRunner.class)
public class LoupanTest extends OfficeAppTest {   // as ComposeTest, with nextScreen (the list asks for the location first)

    /**
     * Compose.reset runs before each test.
     */
    @Before
    public void composeReady() {
        Compose.reset();
    }

    /**
     * Inserts a community in business 1, district 1 and city 1 with an address and coordinates. It
     * then stores a copy of community 1's details pointing at the new id. A details row for
     * community 1 must exist, or first returns null and deepCopy throws.
     */
    public static JsonObject community(String title) {
        JsonObject r = new JsonObject();
        r.addProperty("business_id", "1");
        r.addProperty("district_id", 1);
        r.addProperty("city_id", 1);
        r.addProperty("title", title);
        r.addProperty("address", "测试路9号");
        r.addProperty("pos_cox", "34.7466");
        r.addProperty("pos_coy", "113.6253");
        r = StubServer.STORE.insert("communities", r);
        // Copying leaves the seeded details record untouched when its id and community_id are
        // changed below.
        JsonObject more = StubServer.STORE.first("community_details", d -> "1".equals(d.get("community_id").getAsString())).deepCopy();
        more.remove("id");
        // r now holds the inserted row, so its id is the one the store assigned.
        more.add("community_id", r.get("id"));
        StubServer.STORE.insert("community_details", more);   // its media, tags and statistics, as a seeded community has
        return r;
    }

    /** From the start: the 工作台 tab's 楼盘 tile. */
    private static LoupanListNewCpActivity openTheList() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // lwork switches home to the 工作台 tab, where HomeTilesTest.tap finds the 楼盘 tile.
        click(home.findViewById(R.id.lwork));
        return launch(LoupanListNewCpActivity.class, HomeTilesTest.tap(home, "楼盘"));
    }

    /** The list entered from the start, then the community's row; returns the detail once it shows the community. */
    public static LoupanDetailActivity detailOf(String title) {
        LoupanListNewCpActivity list = openTheList();
        // A seeded community showing means the list has loaded before the search is opened.
        Compose.await(list, "金水花园");
        Compose.click(list, "搜索楼盘");   // the community by its name, as the list holds many
        Intent searchIntent = nextStarted(LoupanSearchCpActivity.class);
        LoupanSearchCpActivity search = launch(LoupanSearchCpActivity.class, searchIntent);
        Compose.await(search, "请输入");
        Compose.type(search, "请输入", title);
        Compose.click(search, "确定");
        // The search screen's result intent goes to the list with result code 1, as
        // searchNarrowsTheListToTheWord also does.
        shadowOf(list).receiveResult(searchIntent, 1, shadowOf(search).getResultIntent());
        // Collects every Compose node whose text equals the title.
        java.util.function.Supplier<List<SemanticsNode>> titled = () -> Compose.nodes(list).stream()
                .filter(n -> title.equals(Compose.text(n))).collect(java.util.stream.Collectors.toList());
        // More than one node is needed: the search bar shows the title at once, and the matching
        // row appears only after the search.
        waitUntil(() -> titled.get().size() > 1);   // the search bar shows the title at once, the row once the list is searched
        // The node with the largest top is the lowest on screen, which is the row and not the bar.
        Compose.touch(list, titled.get().stream().max(java.util.Comparator.comparing(n -> n.getBoundsInRoot().getTop())).get());   // the row, below the bar
        Intent open = nextScreen();
        assertEquals(LoupanDetailActivity.class.getName(), open.getComponent().getClassName());
        LoupanDetailActivity detail = launch(LoupanDetailActivity.class, open);
        TextView shown = detail.findViewById(R.id.txt_community_title);
        // The title view is empty until the detail loads, so the test waits for any text before
        // comparing it exactly.
        waitUntil(() -> shown.getText().length() > 0);
        assertEquals(title, shown.getText().toString());
        return detail;
    }

    @Test
    public void seededCommunityOpensItsDetailWithItsPhotos() {
        logIn();
        LoupanDetailActivity detail = detailOf("绿城小区");
        TextView page = detail.findViewById(R.id.page);
        // page shows the photo counter; 1/1 is the seeded community's single picture.
        waitUntil(() -> "1/1".contentEquals(page.getText()));   // its one 实景图
    }

    @Test
    public void communityWithNoPhotoRecordOpensItsDetail() {
        logIn();
        JsonObject r = new JsonObject();
        r.addProperty("business_id", "1");
        r.addProperty("district_id", 1);
        r.addProperty("city_id", 1);
        r.addProperty("title", "无图小区");
        // The community is inserted directly without community(), so it has no details record to
        // supply photos.
        StubServer.STORE.insert("communities", r);   // no community_details record: no photos
        TextView page = detailOf("无图小区").findViewById(R.id.page);
        // With nothing to count, the page counter is not shown.
        assertEquals(false, page.isShown());   // no picture to count
    }

    @Test
    public void networkSignsOfTheCommunityShow() {
        logIn();
        JsonObject c = community("网签苑");
        JsonObject s = new JsonObject();
        // The sign record is tied to the new community through its id, so only this community's
        // records list should hold it.
        s.add("community_id", c.get("id"));
        s.addProperty("address", "网签苑1号楼101");
        s.addProperty("company_name", "示例房产");
        s.addProperty("signed_at", "2026-11-02");
        StubServer.STORE.insert("community_network_signs", s);
        // ckwqjl opens the network-sign records list.
        click(detailOf("网签苑").findViewById(R.id.ckwqjl));
        LoupanWqListCpActivity wq = launch(LoupanWqListCpActivity.class, nextStarted());
        Compose.await(wq, "网签苑1号楼101");
    }

    @Test
    public void dealsOfTheCommunityShow() {
        logIn();
        JsonObject c = community("成交苑");
        JsonObject d = new JsonObject();
        d.add("community_id", c.get("id"));
        d.addProperty("bargain_type", "sale");
        d.addProperty("room", "4室2厅");
        d.addProperty("price", "321万");
        d.addProperty("fixtured_at", "2026-11-05");
        StubServer.STORE.insert("community_bargains", d);
        // ckcjjl opens the deal records list of the community.
        click(detailOf("成交苑").findViewById(R.id.ckcjjl));
        LoupanCjListCpActivity cj = launch(LoupanCjListCpActivity.class, nextStarted());
        Compose.await(cj, "4室2厅");
        // The list shows the deal date after the prefix 成交日期: .
        assertEquals(true, Compose.shows(cj, "成交日期: 2026-11-05"));
    }

    @Test
    public void searchNarrowsTheListToTheWord() {
        logIn();
        community("楼盘搜索苑");
        LoupanListNewCpActivity list = openTheList();
        Compose.await(list, "金水花园");
        Compose.click(list, "搜索楼盘");
        Intent searchIntent = nextStarted(LoupanSearchCpActivity.class);
        LoupanSearchCpActivity search = launch(LoupanSearchCpActivity.class, searchIntent);
        Compose.await(search, "请输入");
        Compose.type(search, "请输入", "搜索苑");
        Compose.click(search, "确定");
        // The typed word comes back to the list in the extra word.
        assertEquals("搜索苑", shadowOf(search).getResultIntent().getStringExtra("word"));
        shadowOf(list).receiveResult(searchIntent, 1, shadowOf(search).getResultIntent());
        Compose.await(list, "楼盘搜索苑");
        // The seeded community dropping out shows the list was narrowed, not just added to.
        waitUntil(() -> !Compose.shows(list, "金水花园"));
    }

    @Test
    public void profileFromTheDetailShowsTheCommunityInfo() {
        logIn();
        JsonObject c = community("简介苑");
        // This finds the details copy that community() made, matching it by the new community's
        // id.
        JsonObject more = StubServer.STORE.first("community_details", d -> c.get("id").getAsString().equals(d.get("community_id").getAsString()));
        // The address sits in hidden_info.base_info, and the update writes the edited record back
        // under its own id.
        more.getAsJsonObject("hidden_info").getAsJsonObject("base_info").addProperty("address", "简介路18号");
        StubServer.STORE.update("community_details", more.get("id").getAsString(), more);
        LoupanDetailActivity detail = detailOf("简介苑");
        // ckgd starts the info screen, which should show the edited address.
        click(detail.findViewById(R.id.ckgd));
        Intent next = nextStarted();
        assertEquals(LoupanInfoCpActivity.class.getName(), next.getComponent().getClassName());
        LoupanInfoCpActivity info = launch(LoupanInfoCpActivity.class, next);
        Compose.await(info, "简介路18号");
    }

    /** 楼盘 searched for a word: the quick tab 有房本 keeps the community with its 房本, not the one without; the city 开封市
     *  then keeps the community there, not the one in 郑州. */
    @Test
    public void certTabAndCityFilterTheList() {
        logIn();
        community("筛选有证苑");
        JsonObject none = new JsonObject();
        none.addProperty("city_id", 1);
        // This community gets only a city and a title and no details record, so it has no 房本 for
        // the tab to match.
        none.addProperty("title", "筛选无证苑");                             // no community_details: no 房本
        StubServer.STORE.insert("communities", none);
        JsonObject city = new JsonObject();
        city.addProperty("city_id", 2);
        // The third community gets city_id 2 after insert, and keeps the copied details with their
        // 房本.
        StubServer.STORE.update("communities", community("筛选开封苑").get("id").getAsString(), city);   // 开封市's, with its 房本
        JsonObject open = new JsonObject();
        open.addProperty("name", "开封市");
        open.addProperty("pinyin", "kaifeng");
        // An open-city row named 开封市 lets the city picker list that city.
        StubServer.STORE.insert("nh_open_cities", open);
        LoupanListNewCpActivity list = openTheList();
        Compose.await(list, "金水花园");
        Compose.click(list, "搜索楼盘");
        Intent searchIntent = nextStarted(LoupanSearchCpActivity.class);
        LoupanSearchCpActivity search = launch(LoupanSearchCpActivity.class, searchIntent);
        Compose.await(search, "请输入");
        // 筛选 matches all three test communities, so each filter has a row to drop.
        Compose.type(search, "请输入", "筛选");
        Compose.click(search, "确定");
        shadowOf(list).receiveResult(searchIntent, 1, shadowOf(search).getResultIntent());
        Compose.await(list, "筛选无证苑");
        // The 有房本 tab should drop the community without details and keep the one with them.
        Compose.click(list, "有房本");                                      // the quick tab
        waitUntil(() -> !Compose.shows(list, "筛选无证苑"));
        Compose.await(list, "筛选有证苑");
        // The city shown beside the search starts the city picker, and its intent is kept to
        // return the picker's result.
        Compose.click(list, "郑州");                                         // the city beside the search
        Intent toCities = nextStarted();
        com.melmerio.agent.activity.newhouse.NewHouseCityActivity cities = launch(com.melmerio.agent.activity.newhouse.NewHouseCityActivity.class, toCities);
        tapRow(cities, "开封市");
        // The picker's result goes to the list, which then lists the chosen city's communities.
        shadowOf(list).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        Compose.await(list, "筛选开封苑");
        // Once the 开封 community shows and the 郑州 one with 房本 leaves, the city filter has replaced
        // the previous city.
        waitUntil(() -> !Compose.shows(list, "筛选有证苑"));
    }
}
