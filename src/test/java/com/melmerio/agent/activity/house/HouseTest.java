/*
 * These Robolectric tests drive the second-hand house screens end to end against the stub server's
 * in-memory store, from home tiles through list tabs, popup filters, dialogs, pickers and the add
 * form. Each test first seeds records with stored() or ownHouse(), then opens a screen with
 * fromHome() or tile(), which log in, tap a home tile and open the started activity with window
 * focus. Loading is asynchronous, so every check polls through waitUntil(), usually waiting for an
 * unwanted row to vanish before waiting for the wanted one. Seeded communities carry a "P5" prefix
 * so their rows can be told apart from other records in the store. Results are read back either
 * from the screen's text or from the records the app wrote to StubServer.STORE.
 */
package com.melmerio.agent.activity.house;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Second-hand houses: lists, add, detail and its actions. */
@RunWith(RobolectricTestRunner.class)
public class HouseTest extends P5Test {

    /** 二手房 → HouseActivity1's 出售 tab (SaleHouseFragmentN): a community picked in the search keeps only its houses. */
    @Test
    public void saleListFiltersByThePickedCommunity() {
        // The search screen's adapter finds this community. stored() only adds string properties,
        // so door_count is the string "0".
        stored("communities", "title", "P5筛选花园", "door_count", "0");
        // Two sale houses in different communities. Only the first may remain once its community
        // is picked.
        stored("houses", "category", "出售", "title", "P5筛选 2室1厅", "community_name", "P5筛选花园", "price", "88", "sale_status", "流通");
        stored("houses", "category", "出售", "title", "P5别处 2室1厅", "community_name", "P5别处花园", "price", "86", "sale_status", "流通");
        // fromHome asserts that the tile started HouseActivity1 and opens it as the user sees it,
        // holding window focus.
        HouseActivity1 list = fromHome("二手房", false, HouseActivity1.class);
        // Waiting for the other community first proves the list had loaded unfiltered, so its
        // later absence comes from the filter and not from a list still loading.
        waitShows(list, "P5别处花园");
        click(list.findViewById(com.melmerio.agent.R.id.searchlp));
        // The intent is kept so the search's result can be routed back to the list below.
        Intent next = nextStarted();
        SearchHouseActivity1 search = open(SearchHouseActivity1.class, next);
        android.widget.ListView rows = search.findViewById(com.melmerio.agent.R.id.slistview);
        ((android.widget.EditText) search.findViewById(com.melmerio.agent.R.id.edsearch)).setText("P5筛选");
        // Typing starts the search. The wait holds until the adapter has exactly one match, the
        // P5筛选花园 community.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        clickRow(rows, 0);
        // R.id.right confirms the picked row, after which the search screen finishes with a
        // result.
        click(search.findViewById(com.melmerio.agent.R.id.right));
        waitUntil(search::isFinishing);
        // Robolectric does not pass a finished activity's result back by itself. This hands the
        // search's result intent to the list under request code 2.
        org.robolectric.Shadows.shadowOf(list).receiveResult(next, 2, org.robolectric.Shadows.shadowOf(search).getResultIntent());
        // The unwanted community must vanish before the wanted one is checked, so a stale list
        // cannot pass the test.
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5别处花园"));
        waitShows(list, "P5筛选花园");
        // The picked community's row must be as wide as the window's decor view.
        assertEquals(list.getWindow().getDecorView().getWidth(), row(list, "P5筛选花园").getWidth());   // a row spans the screen
    }

    /** 二手房's 出售 tab: 区域 → 金水区 keeps the houses whose community lies there; then 单价 → 10000-15000 keeps those priced in it. */
    @Test
    public void saleListFiltersByDistrictAndUnitPrice() {
        // The test expects 金水区 to select the two communities with district_id "1" and to drop the
        // one with "2".
        stored("communities", "title", "P5金水价内", "district_id", "1");
        stored("communities", "title", "P5金水价外", "district_id", "1");
        stored("communities", "title", "P5中原小区", "district_id", "2");
        // Unit prices of 12000 and 20000 fall inside and outside 10000-15000. The 中原 house copies
        // the first house's prices, so only the district filter can drop it.
        stored("houses", "category", "出售", "title", "P5 2室", "community_name", "P5金水价内", "price", "100", "unit_price", "12000", "sale_status", "流通");
        stored("houses", "category", "出售", "title", "P5 2室", "community_name", "P5金水价外", "price", "180", "unit_price", "20000", "sale_status", "流通");
        stored("houses", "category", "出售", "title", "P5 2室", "community_name", "P5中原小区", "price", "100", "unit_price", "12000", "sale_status", "流通");
        HouseActivity1 list = fromHome("二手房", false, HouseActivity1.class);
        waitShows(list, "P5中原小区");
        // The sale tab fragment's view holds the filter bar (区域, 价格).
        android.view.View tab = list.mSaleHouseFragment.getView();
        click(tab.findViewById(com.melmerio.agent.R.id.quyu));
        // The district list lives in the content of the latest popup window.
        android.widget.ListView districts = popup().findViewById(com.melmerio.agent.R.id.list_district);
        // pick waits until 金水区 is listed and no HTTP call is running or queued, then taps it.
        pick(districts, "金水区");
        click(popup().findViewById(com.melmerio.agent.R.id.txt_confirm));
        // Once the district filter applies, 中原 disappears while 金水价外, in 金水区, stays.
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5中原小区"));
        waitShows(list, "P5金水价外");
        click(tab.findViewById(com.melmerio.agent.R.id.jiage));
        android.view.View filter = popup();
        // Inside the 价格 popup, 单价 is picked first so the unit-price grid gets its ranges.
        pick(filter.findViewById(com.melmerio.agent.R.id.list), "单价");
        pick(filter.findViewById(com.melmerio.agent.R.id.gv_houseunitPrice), "10000-15000");
        click(filter.findViewById(com.melmerio.agent.R.id.txt_confirm));
        // The unit-price range drops the 20000 house, and the assert below shows the district
        // filter is still in force.
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5金水价外"));
        waitShows(list, "P5金水价内");
        assertEquals(false, shows(list.getWindow().getDecorView(), "P5中原小区"));
    }

    /** A sale entered through 录入 (150万 on 120㎡): its row reads 12500元/㎡, and 价格 → 单价 10000-15000 keeps it. */
    @Test
    public void enteredSaleKeepsItsUnitPrice() {
        // tile() does not log in by itself, so the login must come before entering the house and
        // opening the list.
        logIn();
        // A house at 20000元/㎡ that the unit-price filter must remove.
        stored("houses", "category", "出售", "title", "P5单价外 2室", "community_name", "P5单价外花园", "price", "200", "unit_price", "20000", "sale_status", "流通");
        // The form's build area is set to 120. With the 150万 price from the method's comment,
        // 1,500,000 / 120 gives the 12500元/㎡ checked below.
        AddedHouseTest.enter("P5单价录入花园", com.melmerio.agent.R.id.sale,
                form -> ((android.widget.EditText) form.findViewById(com.melmerio.agent.R.id.houseBuildArea)).setText("120"));
        long at = System.currentTimeMillis() + 400;                          // the new home's own tab tap, which xUtils drops within 300 ms of 保存
        // Busy-waits past the moment computed above before the home tile is tapped.
        waitUntil(() -> System.currentTimeMillis() > at);
        // tile and not fromHome, since the agent is already logged in.
        HouseActivity1 list = tile("二手房", false, HouseActivity1.class);
        // The row's unit price field reads 12500元/㎡, traced from 150万 on 120㎡.
        assertEquals("12500元/㎡", ((android.widget.TextView) row(list, "P5单价录入花园").findViewById(com.melmerio.agent.R.id.houseUnitPriceOrArea)).getText().toString());
        android.view.View tab = list.mSaleHouseFragment.getView();
        click(tab.findViewById(com.melmerio.agent.R.id.jiage));
        android.view.View filter = popup();
        pick(filter.findViewById(com.melmerio.agent.R.id.list), "单价");
        pick(filter.findViewById(com.melmerio.agent.R.id.gv_houseunitPrice), "10000-15000");
        click(filter.findViewById(com.melmerio.agent.R.id.txt_confirm));
        // The 20000 house leaves, and the entered house, at 12500, stays inside 10000-15000.
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5单价外花园"));
        waitShows(list, "P5单价录入花园");
    }

    /** A sale house of the agent's own, opened (流通), with an owner who has WeChat. */
    private static com.google.gson.JsonObject ownHouse(String community) {
        // agent_id "1" makes the house the agent's own. high_price 99 and low_price 95 are the
        // prices that the 改价 test later replaces.
        com.google.gson.JsonObject h = stored("houses", "category", "出售", "title", community + " 2室1厅", "community_name", community, "price", "99",
                "high_price", "99", "low_price", "95", "arch_square", "90", "sale_status", "流通", "agent_id", "1");
        // The owner entry's id joins "p5o" with the house id, so each seeded house gets its own
        // owner record, with a mobile number and a WeChat id.
        com.google.gson.JsonObject f = com.google.gson.JsonParser.parseString("{\"mobiles\": [{\"id\": \"p5o" + id(h) + "\", \"type\": \"owner1\","
                + " \"relation\": \"业主\", \"username\": \"P5业主\", \"mobile\": \"13900000011\", \"wechat\": \"p5wx011\"}]}").getAsJsonObject();
        // Writes the mobiles onto the stored house and returns what the store's update returns.
        return stubserver.StubServer.STORE.update("houses", id(h), f);
    }

    /**
     * The content of the most recent popup window the app showed. It must be called after the
     * click that opens the popup, or it returns an earlier one.
     */
    private static android.view.View popup() {
        return org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** The row's 跟进: the follow-up typed in its window is stored on the house. */
    @Test
    public void rowFollowUpIsStored() {
        // The own, opened house is needed for the row's follow-up action.
        com.google.gson.JsonObject h = ownHouse("P5行跟进花园");
        HouseActivity1 list = fromHome("二手房", false, HouseActivity1.class);
        click(row(list, "P5行跟进花园").findViewById(com.melmerio.agent.R.id.gjwh));
        android.view.View w = popup();
        // followtype opens a type dialog, and btn_sure accepts its current choice.
        click(w.findViewById(com.melmerio.agent.R.id.followtype));
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(types.findViewById(com.melmerio.agent.R.id.btn_sure));
        ((android.widget.EditText) w.findViewById(com.melmerio.agent.R.id.note)).setText("P5业主同意周末看房");
        // qd confirms the window and sends the follow-up.
        click(w.findViewById(com.melmerio.agent.R.id.qd));
        // Passes once a record in "traces" has this house's id as trackable_id and the typed note
        // as description.
        waitUntil(() -> stubserver.StubServer.STORE.first("traces", t -> id(h).equals(stubserver.Store.str(t, "trackable_id"))
                && "P5业主同意周末看房".equals(stubserver.Store.str(t, "description"))) != null);
    }

    /** The row's 改价 on an opened house of the agent's own: the new prices are stored. */
    @Test
    public void rowPriceChangeIsStored() {
        // The house starts at 99 high and 95 low, so the new values show the stored prices
        // changed.
        com.google.gson.JsonObject h = ownHouse("P5行改价花园");
        HouseActivity1 list = fromHome("二手房", false, HouseActivity1.class);
        click(row(list, "P5行改价花园").findViewById(com.melmerio.agent.R.id.xgbj));
        android.view.View w = popup();
        ((android.widget.EditText) w.findViewById(com.melmerio.agent.R.id.eprice)).setText("93");
        ((android.widget.EditText) w.findViewById(com.melmerio.agent.R.id.edijia)).setText("90");
        click(w.findViewById(com.melmerio.agent.R.id.qd));
        // The wait covers the asynchronous save. Once high_price is "93", low_price is checked at
        // once.
        waitUntil(() -> "93".equals(stubserver.Store.str(stubserver.StubServer.STORE.find("houses", id(h)), "high_price")));
        assertEquals("90", stubserver.Store.str(stubserver.StubServer.STORE.find("houses", id(h)), "low_price"));
    }

    /** The row's 联系业主: the owner's call has no line here, so the number is shown; 微信 shows the owner's WeChat. */
    @Test
    public void rowContactsTheOwner() {
        // Seeds an owner with mobile 13900000011 and WeChat p5wx011.
        ownHouse("P5行业主花园");
        HouseActivity1 list = fromHome("二手房", false, HouseActivity1.class);
        click(row(list, "P5行业主花园").findViewById(com.melmerio.agent.R.id.lxyz));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow() != null);   // the owners' answer first
        android.widget.ListView owners = popup().findViewById(com.melmerio.agent.R.id.mobileList1);
        // The adapter count and the laid-out child count are both awaited, since getChildAt(0)
        // needs the row to be laid out.
        waitUntil(() -> owners.getAdapter() != null && owners.getAdapter().getCount() == 1);
        waitUntil(() -> owners.getChildCount() == 1);
        android.view.View owner = owners.getChildAt(0);
        // The call button raises a dialog saying no phone line is configured.
        click(owner.findViewById(com.melmerio.agent.R.id.call));
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂未配置电话线路"));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.melmerio.agent.R.id.positiveButton));   // 查看电话
        waitUntil(() -> shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13900000011"));
        // Closes the number dialog before the WeChat tap.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        click(owner.findViewById(com.melmerio.agent.R.id.weixin));
        // The latest dialog must show the owner's WeChat id.
        waitUntil(() -> shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "p5wx011"));
    }

    /** 收藏房源 (work tile): only the houses marked 关注. */
    @Test
    public void markedHousesListOnlyTheMarked() {
        // book_mark "true" marks this house.
        stored("houses", "category", "出售", "title", "P5收藏 2室", "community_name", "P5收藏花园", "price", "90", "sale_status", "流通", "book_mark", "true");
        // This house is the agent's own but is not marked, so the list must not be the agent's own
        // houses either.
        stored("houses", "category", "出售", "title", "P5未收藏 2室", "community_name", "P5未收藏花园", "price", "91", "sale_status", "流通", "agent_id", "1");
        // work = true taps the lwork tab first, where the 收藏房源 tile sits.
        HouseActivity1 list = fromHome("收藏房源", true, HouseActivity1.class);
        waitShows(list, "P5收藏花园");
        assertEquals(false, shows(list.getWindow().getDecorView(), "P5未收藏花园"));
    }

    /** 租赁 → HouseActivity1's 出租 tab (RentHouseFragmentN): the 租价 range typed in its filter keeps only the houses in it. */
    @Test
    public void rentListFiltersByTheRentRange() {
        // A lease price of 2000 lies inside the 1500-2500 range typed below, and 5000 lies outside
        // it.
        stored("houses", "category", "出租", "title", "P5租金内 1室", "community_name", "P5租金内花园", "price", "2000", "lease_price", "2000", "sale_status", "流通");
        stored("houses", "category", "出租", "title", "P5租金外 1室", "community_name", "P5租金外花园", "price", "5000", "lease_price", "5000", "sale_status", "流通");
        HouseActivity1 list = fromHome("租赁", false, HouseActivity1.class);
        waitShows(list, "P5租金外花园");
        android.view.View tab = list.mRentHouseFragment.getView();
        click(tab.findViewById(com.melmerio.agent.R.id.jiage));
        // The same as popup(), reading the price filter's content.
        android.view.View filter = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) filter.findViewById(com.melmerio.agent.R.id.lowPrice)).setText("1500");
        ((android.widget.EditText) filter.findViewById(com.melmerio.agent.R.id.highPrice)).setText("2500");
        click(filter.findViewById(com.melmerio.agent.R.id.txt_confirm));
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5租金外花园"));
        waitShows(list, "P5租金内花园");
        // The recycler view only binds rows near what is in view, so the loop scrolls to each
        // position before reading it.
        androidx.recyclerview.widget.RecyclerView rows = tab.findViewById(com.melmerio.agent.R.id.recyclelist);
        android.view.View seeded = null;                                   // the seeded 绿城小区 rental (2200), one row in view at a time
        for (int i = 0; seeded == null && i < rows.getAdapter().getItemCount(); i++) {
            // An effectively final copy of i, so the lambda can capture it.
            int at = i;
            rows.scrollToPosition(at);
            waitUntil(() -> rows.findViewHolderForAdapterPosition(at) != null);
            // Stops at the first row showing 绿城小区. If none does, seeded stays null and the click
            // below fails the test.
            if (shows(rows.findViewHolderForAdapterPosition(at).itemView, "绿城小区")) seeded = rows.findViewHolderForAdapterPosition(at).itemView;
        }
        click(seeded.findViewById(com.melmerio.agent.R.id.ll_content));
        // nextScreen() yields the intent the row started, and the opened hub must read the seeded
        // rent.
        waitShows(open(HouseDetailActivity2.class, nextScreen()), "当前租金2200元");   // its hub reads its rent
    }

    /** 租赁's 出租 tab: the 有VR chip keeps only houses with a panorama, and stays in force when the 价格 filter is confirmed. */
    @Test
    public void rentVrChipStaysOnAfterTheFilterConfirm() {
        // Two houses have a panorama_url, one inside and one outside the rent range. The third has
        // none.
        stored("houses", "category", "出租", "title", "P5全景内 1室", "community_name", "P5全景内花园", "price", "2000", "lease_price", "2000", "sale_status", "流通", "panorama_url", "https://vr.example/tour/p5in");
        stored("houses", "category", "出租", "title", "P5全景外 1室", "community_name", "P5全景外花园", "price", "5000", "lease_price", "5000", "sale_status", "流通", "panorama_url", "https://vr.example/tour/p5out");
        stored("houses", "category", "出租", "title", "P5无全景 1室", "community_name", "P5无全景花园", "price", "2000", "lease_price", "2000", "sale_status", "流通");
        HouseActivity1 list = fromHome("租赁", false, HouseActivity1.class);
        waitShows(list, "P5无全景花园");
        android.view.View tab = list.mRentHouseFragment.getView();
        androidx.recyclerview.widget.RecyclerView chips = tab.findViewById(com.melmerio.agent.R.id.typerecycle);
        // Position 2 is expected to be the 有VR chip, which the assert below confirms.
        chips.scrollToPosition(2);                                            // 有图片, 有视频, 有VR, 有钥匙
        waitUntil(() -> chips.findViewHolderForAdapterPosition(2) != null);
        android.view.View vr = chips.findViewHolderForAdapterPosition(2).itemView.findViewById(com.melmerio.agent.R.id.name);
        assertEquals("有VR", ((android.widget.TextView) vr).getText().toString());
        click(vr);
        // The chip alone removes the house without a panorama and keeps both panorama houses.
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5无全景花园"));
        waitShows(list, "P5全景外花园");
        click(tab.findViewById(com.melmerio.agent.R.id.jiage));
        ((android.widget.EditText) popup().findViewById(com.melmerio.agent.R.id.lowPrice)).setText("1500");
        ((android.widget.EditText) popup().findViewById(com.melmerio.agent.R.id.highPrice)).setText("2500");
        click(popup().findViewById(com.melmerio.agent.R.id.txt_confirm));
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5全景外花园"));   // the filtered answer is in (one row in view)
        // After the price confirm, the no-panorama house is still absent, so the chip kept working
        // alongside the range.
        assertEquals(false, shows(list.getWindow().getDecorView(), "P5无全景花园"));
        waitShows(list, "P5全景内花园");
    }

    /** A company that verifies houses (if_source_verify, kept as `yz` when the home loads its settings): 租赁's filter offers 验真. */
    @Test
    public void rentFilterOffersVerificationWhenTheCompanyVerifies() {
        // Only if_source_verify is set, and update applies it to the first app_settings record
        // found.
        com.google.gson.JsonObject on = new com.google.gson.JsonObject();
        String settings = id(stubserver.StubServer.STORE.first("app_settings", r -> true));
        on.addProperty("if_source_verify", true);
        stubserver.StubServer.STORE.update("app_settings", settings, on);
        // The finally block turns the setting back to false even when a step fails, so later tests
        // see it off.
        try {
            logIn();
            com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
            waitUntil(() -> com.melmerio.agent.utils.PreferenceUtils.readBoolConfig("yz", app(), false));   // the home's settings are in
            // The home screen already launched above is reused for the tile tap, since the setting
            // was loaded into it.
            HouseActivity1 list = open(HouseActivity1.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "租赁"));
            click(list.mRentHouseFragment.getView().findViewById(com.melmerio.agent.R.id.jiage));
            // The rent filter's popup must offer 验真.
            waitUntil(() -> shows(org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView(), "验真"));
        } finally {
            on.addProperty("if_source_verify", false);
            stubserver.StubServer.STORE.update("app_settings", settings, on);
        }
    }

    /**
     * Tapping addHouse must start AddHouseSimpleActivity, and nextStarted(Class) returns that
     * intent for the check.
     */
    @Test
    public void addButtonOpensTheAddForm() {
        HouseActivity1 list = fromHome("二手房", false, HouseActivity1.class);
        click(list.findViewById(com.melmerio.agent.R.id.addHouse));
        assertEquals(AddHouseSimpleActivity.class.getName(), nextStarted(AddHouseSimpleActivity.class).getComponent().getClassName());
    }

    /** HouseActivity1's 租售 tab: SrHouseFragmentN; 租赁's 出租 tab lists the house at its rent. */
    @Test
    public void saleAndRentTabListsStoredHouse() {
        // A 租售 house carries both a sale price (120) and a lease price (3500), and is open for
        // both.
        stored("houses", "category", "租售", "title", "P5租售 3室", "community_name", "P5租售花园", "price", "120", "high_price", "120",
                "lease_price", "3500", "sale_status", "流通", "lease_status", "流通");
        HouseActivity1 list = fromHome("二手房", false, HouseActivity1.class);
        // zsline switches HouseActivity1 to its 租售 tab.
        click(list.findViewById(com.melmerio.agent.R.id.zsline));
        waitShows(list, "P5租售花园");
        // Opens the 租赁 tile in the same session, whose 出租 tab also lists the 租售 house.
        android.view.View tab = tile("租赁", false, HouseActivity1.class).mRentHouseFragment.getView();
        androidx.recyclerview.widget.RecyclerView rows = tab.findViewById(com.melmerio.agent.R.id.recyclelist);
        waitUntil(() -> rows.getChildCount() > 0 && shows(rows.getChildAt(0), "P5租售花园"));      // the newest first
        // The rent list shows the lease price 3500, not the sale price 120.
        assertEquals("3500", ((android.widget.TextView) rows.getChildAt(0).findViewById(com.melmerio.agent.R.id.housePrice)).getText().toString());
    }

    /** The 租售 tab's 排序 names what it orders by (默认排序 alone on its row, then each field's pair); 面积降序 lists the larger house first. */
    @Test
    public void saleAndRentTabOrdersByAreaDescending() {
        // Areas of 990 and 45. The large house is stored first, so with the newest first the small
        // one leads.
        stored("houses", "category", "租售", "title", "P5大面积 4室", "community_name", "P5大面积花园", "price", "300",
                "high_price", "300", "lease_price", "9000", "arch_square", "990", "sale_status", "流通", "lease_status", "流通");
        stored("houses", "category", "租售", "title", "P5小面积 1室", "community_name", "P5小面积花园", "price", "60",
                "high_price", "60", "lease_price", "1500", "arch_square", "45", "sale_status", "流通", "lease_status", "流通");
        // Runs the shared ordering steps on these two houses.
        byArea();
    }

    /**
     * The 租售 tab lists into a ListView, so positions come from row(AdapterView, String), which
     * returns -1 while a name is missing.
     */
    private static void byArea() {
        HouseActivity1 list = fromHome("二手房", false, HouseActivity1.class);
        click(list.findViewById(com.melmerio.agent.R.id.zsline));
        android.view.View tab = list.mSrHouseFragment.getView();
        android.widget.ListView rows = tab.findViewById(com.melmerio.agent.R.id.list);
        // The large house must sit below the small one. Since row returns -1 for a missing name,
        // checking the small one at >= 0 also ensures both are listed.
        waitUntil(() -> row(rows, "P5大面积花园") > row(rows, "P5小面积花园") && row(rows, "P5小面积花园") >= 0);   // the newest first
        click(tab.findViewById(com.melmerio.agent.R.id.paixu));
        // The sort options are cells of a recycler view inside the latest popup.
        androidx.recyclerview.widget.RecyclerView cells = popup().findViewById(com.melmerio.agent.R.id.pxrecycle);
        waitUntil(() -> cells.getChildCount() > 0);
        // The first cell must be 默认排序.
        assertEquals("默认排序", ((android.widget.TextView) cells.getChildAt(0).findViewById(com.melmerio.agent.R.id.name)).getText().toString());
        android.view.View byArea = null;
        // The loop does not break, so the last cell showing 面积降序 is the one tapped.
        for (int i = 0; i < cells.getChildCount(); i++) if (shows(cells.getChildAt(i), "面积降序")) byArea = cells.getChildAt(i);
        assertEquals(cells.getChildAt(0).getLeft(), byArea.getLeft());         // a pair's first cell starts its row
        click(byArea.findViewById(com.melmerio.agent.R.id.name));
        // After sorting by descending area, the large house moves above the small one.
        waitUntil(() -> row(rows, "P5小面积花园") > row(rows, "P5大面积花园") && row(rows, "P5大面积花园") >= 0);
    }

    /** HouseActivity1's 仅核盘 tab: HpHouseFragmentN (held houses, 暂缓). */
    @Test
    public void verifyTabListsHeldHouse() {
        // 仅核盘 category with sale_status 暂缓, the held state this tab lists.
        stored("houses", "category", "仅核盘", "title", "P5核盘 2室", "community_name", "P5核盘花园", "price", "80", "sale_status", "暂缓");
        HouseActivity1 list = fromHome("二手房", false, HouseActivity1.class);
        // jhpline switches to the 仅核盘 tab.
        click(list.findViewById(com.melmerio.agent.R.id.jhpline));
        waitShows(list, "P5核盘花园");
    }

    /** 租赁 → the 出租 tab's filter → 角色人's org field opens the org and agent picker. */
    @Test
    public void roleFilterPickerShowsOrgAndAgents() {
        HouseActivity1 list = fromHome("租赁", false, HouseActivity1.class);
        click(list.mRentHouseFragment.getView().findViewById(com.melmerio.agent.R.id.jiage));
        android.view.View filter = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        // jsselect, the org field of the 角色人 filter, starts HouseDepActivity1.
        click(filter.findViewById(com.melmerio.agent.R.id.jsselect));
        HouseDepActivity1 picker = launch(HouseDepActivity1.class, nextStarted(HouseDepActivity1.class));
        // The picker must show both the org and its agent before the search is tried.
        waitShows(picker, "示例房产总部");
        waitShows(picker, "张经纪");
        android.widget.EditText search = picker.findViewById(com.melmerio.agent.R.id.edt_search_word);
        search.setText("张");   // the results pane shows alone, the search box and tabs stay
        // With a search word, the results pane linexb shows and the org tree scroll is hidden.
        org.junit.Assert.assertTrue(picker.findViewById(com.melmerio.agent.R.id.linexb).isShown() && !picker.findViewById(com.melmerio.agent.R.id.scroll).isShown());
        click(picker.findViewById(com.melmerio.agent.R.id.line22));   // 按部门
        search.setText("");   // cleared: the tree comes back
        // With the word cleared, the tree shows again and the results pane is hidden.
        org.junit.Assert.assertTrue(picker.findViewById(com.melmerio.agent.R.id.scroll).isShown() && !picker.findViewById(com.melmerio.agent.R.id.linexb).isShown());
        // The search box and the tab line11 stay visible in both states.
        org.junit.Assert.assertTrue(search.isShown() && picker.findViewById(com.melmerio.agent.R.id.line11).isShown());
    }

    /** 二手房 → 录入 (AddHouseSimpleActivity) → its 楼盘 field: the community searched for is returned. */
    @Test
    public void communitySearchReturnsThePickedCommunity() {
        // Built by hand, not with stored(), so door_count is stored as the number 24, while
        // stored() only adds strings.
        com.google.gson.JsonObject c = new com.google.gson.JsonObject();
        c.addProperty("title", "P5字典花园");
        c.addProperty("door_count", 24);
        stubserver.StubServer.STORE.insert("communities", c);
        HouseActivity1 houses = fromHome("二手房", false, HouseActivity1.class);
        click(houses.findViewById(com.melmerio.agent.R.id.addHouse));
        AddHouseSimpleActivity add = open(AddHouseSimpleActivity.class, nextStarted(AddHouseSimpleActivity.class));
        waitUntil(() -> ((android.widget.AdapterView<?>) add.findViewById(com.melmerio.agent.R.id.lygrid)).getAdapter() != null);   // its config has come
        // linexqmc, the form's 楼盘 field, starts SearchAddHouseActivity.
        click(add.findViewById(com.melmerio.agent.R.id.linexqmc));
        SearchAddHouseActivity search = launch(SearchAddHouseActivity.class, nextStarted(SearchAddHouseActivity.class));
        android.widget.ListView list = search.findViewById(com.melmerio.agent.R.id.slistview);
        waitUntil(() -> list.getAdapter() != null);                        // the whole dictionary first
        ((android.widget.EditText) search.findViewById(com.melmerio.agent.R.id.edsearch)).setText("P5字典");
        // The typed prefix narrows the list to the one P5字典 community.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        waitShows(search, "P5字典花园");
        // Picking a row finishes the search with a result.
        clickRow(list, 0);
        waitUntil(search::isFinishing);
        // The result intent carries the picked community as the serializable extra "community",
        // read here as a Community.
        com.melmerio.agent.entity.Community picked = (com.melmerio.agent.entity.Community)
                org.robolectric.Shadows.shadowOf(search).getResultIntent().getSerializableExtra("community");
        assertEquals("P5字典花园", picked.getTitle());
    }
}
