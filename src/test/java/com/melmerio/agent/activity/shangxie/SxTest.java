/*
 * Exercises the office (写字楼) listing screens through the P5Test helpers. office seeds a houses
 * record with fixed fields, and each test opens the list from the home tile. Tests then check what
 * the list, its DropDownMenu filters, the detail and the add and edit forms show or store. The
 * filter tests set each record's district, unit_price or arch_square so it lands on one known side
 * of a filter. shownOf resolves ids shared by several menu panes to the pane that is showing. The
 * add test walks the whole home '+' flow, passing a result between activities by hand with
 * receiveResult.
 */
package com.melmerio.agent.activity.shangxie;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Office / shop listings (写字楼): the sale and rent lists, an office's detail, add and edit. */
@RunWith(RobolectricTestRunner.class)
public class SxTest extends P5Test {

    /**
     * Stores an office under uuid "sx-" + community, titled community + " 整层", with source_type
     * "2", area 500 and unit price 16000. It returns the new record's id. category decides whether
     * the 出售 or the 出租 tab lists it.
     */
    private static String office(String community, String category) {
        return id(stored("houses", "uuid", "sx-" + community, "type", "hot", "category", category, "source_type", "2",
                "title", community + " 整层", "community_name", community, "district_name", "金水区", "arch_square", "500",
                "price", "800", "price_unit", "万", "unit_price", "16000", "sale_status", "流通", "property_address", "金水路8号", "room", "1", "hall", "0", "toilet", "1", "come_from", "来电", "high_price", "800"));
    }

    /** The home tile 写字楼 (the company has offices on): offices only, no residential house. */
    @Test
    public void officeSaleListShowsStoredOffice() {
        office("P5写字楼大厦", "出售");
        // A residential record is stored with the same category and sale_status, so the final
        // assertion proves the office list leaves it out rather than merely showing nothing.
        stored("houses", "category", "出售", "title", "P5住宅 2室", "community_name", "P5住宅花园", "price", "90", "sale_status", "流通");
        SxActivity list = fromHome("写字楼", false, SxActivity.class);
        waitShows(list, "P5写字楼大厦");                                             // loads on opening
        assertEquals(false, shows(list.getWindow().getDecorView(), "P5住宅花园"));
    }

    /** 写字楼's 出售 tab: 区域 → 金水区 keeps the offices whose community lies there; 价格's 单价 → 10000-15000k keeps the offices
     *  priced in it; then 业务's 房源编号 keeps the one numbered so. */
    @Test
    public void officeSaleListFiltersByUnitPriceAndNumber() {
        // The communities are titled as the offices' community_name. district_id decides which
        // side of the 区域 filter each office falls on: three offices in district 1, and P5中原大厦 in
        // district 2.
        for (String office : new String[] {"P5单价大厦", "P5单价广场", "P5高价大厦"}) stored("communities", "title", office, "district_id", "1");
        stored("communities", "title", "P5中原大厦", "district_id", "2");
        // These offices get unit_price 12000, inside 10000-15000, while P5高价大厦 keeps office()'s
        // 16000 and falls outside.
        for (String office : new String[] {"P5单价大厦", "P5单价广场"})
            StubServer.STORE.update("houses", office(office, "出售"), com.google.gson.JsonParser.parseString("{\"unit_price\": \"12000\"}").getAsJsonObject());
        office("P5高价大厦", "出售");                                        // 16000元/㎡
        // P5中原大厦 also gets 12000, so it would pass the price filter and is kept out only by its
        // district.
        StubServer.STORE.update("houses", office("P5中原大厦", "出售"), com.google.gson.JsonParser.parseString("{\"unit_price\": \"12000\"}").getAsJsonObject());
        SxActivity list = fromHome("写字楼", false, SxActivity.class);
        waitShows(list, "P5中原大厦");
        // Filters accumulate: each later tab narrows the result of the ones before it rather than
        // replacing it.
        com.melmerio.agent.widget.DropDownMenu menu = list.mSaleHouseFragment.getView().findViewById(R.id.filter_menu);
        click(menu.tabMenuView.getChildAt(0));                            // 区域
        pick((android.widget.AdapterView<?>) shownOf(menu, R.id.list_district), "金水区");
        click(shownOf(menu, R.id.txt_confirm));
        // The disappearance is waited for before the remaining rows are checked, since the old
        // rows stay until the reload.
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5中原大厦"));
        waitShows(list, "P5高价大厦");
        click(menu.tabMenuView.getChildAt(1));                            // 价格
        pick((android.widget.AdapterView<?>) shownOf(menu, R.id.gv_houseunitPrice), "10000-15000k");
        click(shownOf(menu, R.id.txt_confirm));
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5高价大厦"));
        waitShows(list, "P5单价广场");
        // P5中原大厦 would match the price range, so its absence shows the district filter survived
        // the price step.
        assertEquals(false, shows(list.getWindow().getDecorView(), "P5中原大厦"));   // priced in it, in 中原区
        click(menu.tabMenuView.getChildAt(2));                            // 业务
        ((EditText) shownOf(menu, R.id.numword)).setText("sx-P5单价大厦");
        click(shownOf(menu, R.id.txt_confirm));
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5单价广场"));
        waitShows(list, "P5单价大厦");
        // After the number filter, neither P5高价大厦 nor the text 正商城 may show anywhere in the
        // window.
        assertEquals(false, shows(list.getWindow().getDecorView(), "P5高价大厦") || shows(list.getWindow().getDecorView(), "正商城"));
    }

    /** The view with id under root that shows (the open pane's, of the panes that share the id). */
    private static android.view.View shownOf(android.view.View root, int id) {
        // Searches depth-first, pre-order. A view matches only when its id equals the one sought
        // and isShown is true; isShown is false under any hidden ancestor, so closed panes that
        // reuse the id are skipped. The first match in child order is returned, or null.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View v = shownOf(((android.view.ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        return null;
    }

    /** 写字楼 → its 出租 tab (RentSxFragment). */
    @Test
    public void officeRentListShowsStoredOffice() {
        office("P5写字楼出租", "出租");
        SxActivity list = fromHome("写字楼", false, SxActivity.class);
        click(list.findViewById(R.id.rentline));
        waitShows(list, "P5写字楼出租");
        androidx.recyclerview.widget.RecyclerView rows = list.mRentHouseFragment.getView().findViewById(R.id.recyclelist);
        // Only the RecyclerView's laid-out children are checked, and each row showing the office
        // must be exactly as wide as the decor view.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (shows(rows.getChildAt(i), "P5写字楼出租")) assertEquals(list.getWindow().getDecorView().getWidth(), rows.getChildAt(i).getWidth());   // the row spans the screen
    }

    /** 写字楼's 出租 tab → 更多 → 面积 120㎡以上: the 500㎡ office stays, the 80㎡ one goes. */
    @Test
    public void officeRentListFiltersByOpenEndedArea() {
        office("P5大面积出租", "出租");
        // The second office is cut to 80, so 120㎡以上, which has no upper bound, drops it while
        // office()'s 500 keeps the first.
        StubServer.STORE.update("houses", office("P5小面积出租", "出租"), com.google.gson.JsonParser.parseString("{\"arch_square\": \"80\"}").getAsJsonObject());
        SxActivity list = fromHome("写字楼", false, SxActivity.class);
        click(list.findViewById(R.id.rentline));
        // The smaller office is waited for first, so its later absence comes from the filter and
        // not from a list that had not yet loaded.
        waitShows(list, "P5小面积出租");
        com.melmerio.agent.widget.DropDownMenu menu = list.mRentHouseFragment.getView().findViewById(R.id.filter_menu);
        click(menu.tabMenuView.getChildAt(3));                            // 更多
        pick((android.widget.AdapterView<?>) shownOf(menu, R.id.gv_houseArea), "120㎡以上");
        click(shownOf(menu, R.id.txt_confirm));
        waitUntil(() -> !shows(list.getWindow().getDecorView(), "P5小面积出租"));
        waitShows(list, "P5大面积出租");
    }

    /** 写字楼 → the office's row opens its detail. */
    @Test
    public void officeDetailShowsTheOffice() {
        office("P5写字楼详情", "出售");
        SxActivity list = fromHome("写字楼", false, SxActivity.class);
        // The click goes to ll_content inside the row, and the intent it starts is the one the
        // detail opens with.
        click(row(list, "P5写字楼详情").findViewById(R.id.ll_content));
        SxDetailActivity detail = open(SxDetailActivity.class, nextStarted(SxDetailActivity.class));
        waitShows(detail, "P5写字楼详情");
    }

    /** Home '+' → 写字楼 (the company opens houses): a community with its doors locked, a free door, the owner, 出售 → the office
     *  form → 保存: the office is stored and the 写字楼 tile's list shows it. */
    @Test
    public void officeSavedFromHomeIsListed() {
        // The community has one door and is open for sale and lease. The ridgepole and the unit,
        // with nested floors and doors, are built by hand so the room picker can step 座, 单元, 层,
        // door.
        com.google.gson.JsonObject c = stored("communities", "title", "P5录入大厦", "door_count", "1", "if_sale", "true", "if_lease", "true");
        com.google.gson.JsonObject r = stored("ridgepoles", "name", "P5A座", "community_id", id(c));
        com.google.gson.JsonObject unit = com.google.gson.JsonParser.parseString("{\"name\": \"P5一单元\", \"ridgepole_id\": \"" + id(r) + "\", \"has_unity\": \"1\","
                + " \"floors\": [{\"id\": \"9101\", \"name\": \"10层\", \"doors\": [{\"id\": \"910101\", \"name\": \"1001\", \"floor_id\": \"9101\", \"type\": \"\"}]}]}").getAsJsonObject();
        StubServer.STORE.insert("ridgepole_units", unit);
        logIn();
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        // '+' is clicked again on each poll until the popup shows txt_add_sx, since a popup opened
        // before the company's settings arrive lacks it.
        waitUntil(() -> {                                                  // '+' waits for the company's settings
            click(home.findViewById(R.id.add));
            android.widget.PopupWindow w = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow();
            return w != null && w.isShowing() && w.getContentView().findViewById(R.id.txt_add_sx) != null;
        });
        click(org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_add_sx));
        Intent addIntent = nextStarted(com.melmerio.agent.activity.house.AddHouseSimpleActivity.class);
        com.melmerio.agent.activity.house.AddHouseSimpleActivity add = open(com.melmerio.agent.activity.house.AddHouseSimpleActivity.class, addIntent);
        GridView from = add.findViewById(R.id.lygrid);
        waitUntil(() -> from.getAdapter() != null && from.getAdapter().getCount() > 0);   // its config has come
        click(add.findViewById(R.id.linexqmc));
        Intent searchIntent = nextStarted();
        com.melmerio.agent.activity.house.SearchAddHouseActivity search = open(com.melmerio.agent.activity.house.SearchAddHouseActivity.class, searchIntent);
        ((EditText) search.findViewById(R.id.edsearch)).setText("P5录入");
        pick(search.findViewById(R.id.slistview), "P5录入大厦");
        waitUntil(search::isFinishing);                                    // a community with its doors locked may be picked
        // The search's result intent is delivered to the add form with request code 1, so the form
        // receives the picked community.
        org.robolectric.Shadows.shadowOf(add).receiveResult(searchIntent, 1, org.robolectric.Shadows.shadowOf(search).getResultIntent());
        pickDoor(roomPicker(add), "P5A座", "P5一单元", "10层", "1001");
        // The first source in lygrid is chosen, which the earlier wait ensured exists.
        clickRow(from, 0);
        ((EditText) add.findViewById(R.id.houseOwnerName)).setText("P5业主");
        ((EditText) add.findViewById(R.id.weixin)).setText("p5wx1001");
        click(add.findViewById(R.id.lineyzgx));
        // Confirms the dialog that lineyzgx opens with its btn_sure.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        click(add.findViewById(R.id.kaipan));
        click(org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.sale));
        Intent formIntent = nextStarted();
        // The sale entry of the kaipan popup must start SxAddEditInfoActivity, checked by class
        // name before the form is opened.
        assertEquals(SxAddEditInfoActivity.class.getName(), formIntent.getComponent().getClassName());
        SxAddEditInfoActivity form = open(SxAddEditInfoActivity.class, formIntent);
        GridView come = form.findViewById(R.id.laiyuangrid);
        waitUntil(() -> come.getAdapter() != null && come.getAdapter().getCount() > 0);
        ((EditText) form.findViewById(R.id.houseBuildArea)).setText("320");
        ((EditText) form.findViewById(R.id.esale)).setText("600");
        ((EditText) form.findViewById(R.id.esaledj)).setText("580");       // 底价: the company requires both
        click(form.findViewById(R.id.savekp));
        Intent next = nextStarted();
        // The next activity's int extra id names the saved house. Its high_price must equal the
        // 600 typed into esale, and its source_type must equal the "2" office() uses.
        com.google.gson.JsonObject h = StubServer.STORE.find("houses", String.valueOf(next.getIntExtra("id", 0)));
        assertEquals("600", Store.str(h, "high_price"));
        assertEquals("2", Store.str(h, "source_type"));
        assertEquals("写字楼", Store.str(h, "community_type"));          // the 物业类型 the hub shows: an office's door is a 写字楼
        // The 写字楼 tile is tapped on the same home, and the list it opens must show the new
        // office's community.
        SxActivity list = open(SxActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "写字楼"));
        waitShows(list, "P5录入大厦");
    }

    /** 写字楼 → the row's 编辑 on an office of the agent's own: the new area is stored. */
    @Test
    public void officeEditedIsStored() {
        String id = office("P5改写字楼", "出售");
        // The update runs before the list opens, so the row is built with agent_id "1" and offers
        // edit.
        StubServer.STORE.update("houses", id, com.google.gson.JsonParser.parseString("{\"agent_id\": \"1\"}").getAsJsonObject());
        SxActivity list = fromHome("写字楼", false, SxActivity.class);
        click(row(list, "P5改写字楼").findViewById(R.id.edit));
        SxAddEditInfoActivity form = open(SxAddEditInfoActivity.class, nextStarted(SxAddEditInfoActivity.class));
        EditText area = form.findViewById(R.id.houseBuildArea);
        // The form's prefill of 500 from the stored record is waited for; text typed earlier could
        // be overwritten by that load.
        waitUntil(() -> area.getText().toString().equals("500"));
        area.setText("520");
        click(form.findViewById(R.id.savekp));
        waitUntil(form::isFinishing);
        // After the form finishes, the stored arch_square must read the typed 520.
        assertEquals("520", Store.str(StubServer.STORE.find("houses", id), "arch_square"));
    }
}
