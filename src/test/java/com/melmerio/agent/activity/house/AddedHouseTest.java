package com.melmerio.agent.activity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

import stubserver.Store;
import stubserver.StubServer;

/** Houses entered through the app (二手房 → 录入 → 开盘 → the form → 保存), and what their hub then offers. */
@RunWith(RobolectricTestRunner.class)
public class AddedHouseTest extends P5Test {

    /** The house that the last enter() saved. */
    private static JsonObject saved;

    /** For the agent logged in: 二手房 → 录入, a community of district 1 (金水区) with one free door, the owner, 开盘 on side
     *  (R.id.sale / R.id.rent) → the form, filled by fill, with no 户型 → 保存; returns the new house's hub. */
    public static HouseDetailActivity2 enter(String community, int side, Consumer<HouseAddEditInfoActivity> fill) {
        JsonObject c = stored("communities", "title", community, "door_count", "1", "if_sale", "true", "if_lease", "true", "district_id", "1");
        JsonObject r = stored("ridgepoles", "name", community + "1栋", "community_id", id(c));
        String door = String.valueOf(93000 + Integer.parseInt(id(c)));
        StubServer.STORE.insert("ridgepole_units", JsonParser.parseString("{\"name\": \"1单元\", \"ridgepole_id\": \"" + id(r) + "\", \"has_unity\": \"1\", \"max_layer\": 18,"
                + " \"floors\": [{\"id\": \"" + door + "\", \"name\": \"1\", \"doors\": [{\"id\": \"" + door + "01\", \"name\": \"101\", \"floor_id\": \"" + door + "\", \"type\": \"\"}]}]}").getAsJsonObject());
        HouseActivity1 houses = tile("二手房", false, HouseActivity1.class);
        click(houses.findViewById(R.id.addHouse));
        AddHouseSimpleActivity add = open(AddHouseSimpleActivity.class, nextStarted(AddHouseSimpleActivity.class));
        GridView come = add.findViewById(R.id.lygrid);
        waitUntil(() -> come.getAdapter() != null && come.getAdapter().getCount() > 0);   // its config has come
        pickCommunity(add, community);
        pickDoor(roomPicker(add), community + "1栋", "1单元", "1层", "101");
        assertTrue(add.findViewById(R.id.houseRidgeInfo).isShown());          // the community has buildings: the door is picked, not typed
        assertFalse(add.findViewById(R.id.linealayout).isShown());
        clickRow(come, 0);
        ((EditText) add.findViewById(R.id.houseOwnerName)).setText("P5业主");
        ((EditText) add.findViewById(R.id.houseOwnerMobile)).setText("13900000031");
        click(add.findViewById(R.id.lineyzgx));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        click(add.findViewById(R.id.kaipan));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(side));
        HouseAddEditInfoActivity form = open(HouseAddEditInfoActivity.class, nextStarted(HouseAddEditInfoActivity.class));
        GridView from = form.findViewById(R.id.laiyuangrid);
        waitUntil(() -> from.getAdapter() != null && from.getAdapter().getCount() > 0);
        for (int pane : new int[] {R.id.ll_sale, R.id.ll_sale_bz, R.id.esale, R.id.csdengjigrid, R.id.salebz}) {   // the side's own rows only
            assertEquals(side == R.id.sale, form.findViewById(pane).isShown());
        }
        for (int pane : new int[] {R.id.ll_rent, R.id.ll_rent_bz, R.id.erent, R.id.czdengjigrid, R.id.rentbz}) {
            assertEquals(side == R.id.rent, form.findViewById(pane).isShown());
        }
        ((EditText) form.findViewById(R.id.houseBuildArea)).setText("100");
        ((EditText) form.findViewById(side == R.id.rent ? R.id.erent : R.id.esale)).setText(side == R.id.rent ? "3000" : "150");
        ((EditText) form.findViewById(side == R.id.rent ? R.id.erentdj : R.id.esaledj)).setText(side == R.id.rent ? "2800" : "140");   // 底价: the company requires both
        fill.accept(form);
        click(form.findViewById(R.id.savekp));
        Intent detail = nextStarted(HouseDetailActivity2.class);
        saved = StubServer.STORE.find("houses", String.valueOf(detail.getIntExtra("id", 0)));
        HouseDetailActivity2 d = open(HouseDetailActivity2.class, detail);
        waitShows(d, community);
        return d;
    }

    /** 录入 → 小区名称: the community picked in the search screen, handed back to the form. */
    private static void pickCommunity(AddHouseSimpleActivity add, String community) {
        click(add.findViewById(R.id.linexqmc));
        Intent searchIntent = nextStarted(SearchAddHouseActivity.class);
        SearchAddHouseActivity search = open(SearchAddHouseActivity.class, searchIntent);
        ((EditText) search.findViewById(R.id.edsearch)).setText(community);
        pick(search.findViewById(R.id.slistview), community);
        waitUntil(search::isFinishing);
        shadowOf(add).receiveResult(searchIntent, 1, shadowOf(search).getResultIntent());
    }

    /** 录入 on a community with no buildings on file asks for the door by hand (楼栋号, 单元号, 楼层号, 门牌号, 总楼层) in place of
     *  楼栋信息; picking a community with buildings then brings 楼栋信息 and its picker back. */
    @Test
    public void communityWithoutBuildingsAsksForItsDoorByHand() {
        logIn();
        stored("communities", "title", "P5无楼栋花园", "door_count", "1", "if_sale", "true", "if_lease", "true", "district_id", "1");
        JsonObject built = stored("communities", "title", "P5有楼栋花园", "door_count", "1", "if_sale", "true", "if_lease", "true", "district_id", "1");
        stored("ridgepoles", "name", "P5有楼栋花园1栋", "community_id", id(built));
        HouseActivity1 houses = tile("二手房", false, HouseActivity1.class);
        click(houses.findViewById(R.id.addHouse));
        AddHouseSimpleActivity add = open(AddHouseSimpleActivity.class, nextStarted(AddHouseSimpleActivity.class));
        int[] byHand = {R.id.lou, R.id.unit, R.id.floor, R.id.hao, R.id.totalfloor};
        pickCommunity(add, "P5无楼栋花园");
        waitUntil(() -> add.findViewById(R.id.linealayout).isShown());
        for (int field : byHand) assertTrue(add.findViewById(field).isShown());
        assertFalse(add.findViewById(R.id.houseRidgeInfo).isShown());
        pickCommunity(add, "P5有楼栋花园");
        android.app.Dialog rooms = roomPicker(add);
        waitUntil(() -> add.findViewById(R.id.houseRidgeInfo).isShown());
        for (int field : byHand) assertFalse(add.findViewById(field).isShown());
        rooms.dismiss();
    }

    /** A sale entered on a picked door: its hub reads its state [流通] beside 出售, and 二手房 lists it on 1/18层 (the door's floor, of its unit's 18). */
    @Test
    public void saleOnAPickedDoorShowsItsStateAndListsItsFloor() {
        logIn();
        HouseDetailActivity2 d = enter("H2楼层花园", R.id.sale, form -> { });
        waitShows(d, "[流通]");
        assertTrue(shows(d.getWindow().getDecorView(), "15000元/㎡"));       // 150万 over 100㎡
        long at = System.currentTimeMillis() + 400;                          // the new home's own tab tap, which xUtils drops within 300 ms of 保存
        waitUntil(() -> System.currentTimeMillis() > at);
        View row = row(tile("二手房", false, HouseActivity1.class), "H2楼层花园");
        assertEquals("1/18层", ((android.widget.TextView) row.findViewById(R.id.louceng)).getText().toString());
    }

    /** The form's 契税日期 row, and its 到期日 row once 房屋现状 is 在租, take the dates picked; 期望出售时间 the time picked. */
    @Test
    public void formRowsTakeTheDatesPicked() {
        logIn();
        String today = java.time.LocalDate.now().toString();
        enter("P5日期花园", R.id.sale, form -> {
            pickToday(form, form.findViewById(R.id.lineqsrq));
            assertEquals(today + " | 不满两年", ((android.widget.TextView) form.findViewById(R.id.qsrq)).getText().toString());
            GridView status = form.findViewById(R.id.fyxzgrid);
            clickRow(status, row(status, "在租"));
            pickToday(form, form.findViewById(R.id.linedq));
            GridView time = form.findViewById(R.id.cssjgrid);
            clickRow(time, row(time, "三个月内"));
        });
        assertEquals("三个月内", Store.str(saved, "excepted_time"));
        assertEquals(today, Store.str(saved, "tax_date_time"));
        assertEquals(today, Store.str(saved, "lease_expired_at"));
    }

    /** A house entered with no 户型: the hub's 更多信息 shows its community's district; 实勘's form heads it 金水区--100m², and the survey is
     *  stored without rooms; the house is titled by its community. */
    @Test
    public void houseWithoutLayoutIsTitledAndSurveyedInItsDistrict() {
        logIn();
        HouseDetailActivity2 d = enter("P5无户型花园", R.id.sale, form -> { });
        click(d.findViewById(R.id.ckgd));   // 点击查看更多信息: 所属区域 is among them
        waitShows(d, "金水区");
        assertEquals("P5无户型花园", Store.str(saved, "title"));
        click(d.findViewById(R.id.layoutsk));
        com.melmerio.agent.activity.sk.InsertMeasureTrackActivity1 sk = open(com.melmerio.agent.activity.sk.InsertMeasureTrackActivity1.class,
                nextStarted(com.melmerio.agent.activity.sk.InsertMeasureTrackActivity1.class));
        waitShows(sk, "金水区--100m²");
        ((EditText) sk.findViewById(R.id.housedesnote)).setText("P5无户型实勘");
        click(sk.findViewById(R.id.submit));
        waitUntil(() -> StubServer.STORE.first("surveys", s -> "P5无户型实勘".equals(Store.str(s, "content"))) != null);
        assertNull(Store.str(StubServer.STORE.first("surveys", s -> "P5无户型实勘".equals(Store.str(s, "content"))), "room_type"));
    }

    /** A tianjin agent's new house → 更多 → 联系电话: the owner entered is its contact and its main number, with 拨打, 查看 and the dial
     *  icon, not 删除; 查看 shows the number. */
    @Test
    public void ownerEnteredIsTheMainNumberTheAgentMayCallAndView() {
        logInAs("tianjin", "13800000005");
        HouseDhActivity dh = follow(moreItem(enter("P5津业主花园", R.id.sale, form -> { }), "联系电话"), HouseDhActivity.class);
        waitShows(dh, "业主:P**");
        ListView list = dh.findViewById(R.id.contact_list);
        waitUntil(() -> list.getChildCount() == 1);
        View owner = list.getChildAt(0);
        for (int id : new int[] {R.id.callable, R.id.see, R.id.call}) assertTrue(owner.findViewById(id).isShown());
        assertFalse(owner.findViewById(R.id.delete).isShown());
        SeeHouseMoblieActivity see = follow(owner.findViewById(R.id.see), SeeHouseMoblieActivity.class);
        waitShows(see, "13900000031");
    }

    /** A new house's 更多 offers 网店上架 (it is not listed yet), which lists it (then 网店下架 is offered), and 图片管理 offers the groups of its rooms. */
    @Test
    public void newHouseOffersListingAndItsRoomsPictureGroups() {
        logIn();
        HouseDetailActivity2 d = enter("P5图片分组花园", R.id.sale, form -> { });
        click(moreItem(d, "网店上架"));                                       // listed, the reloaded hub offers 网店下架
        waitUntil(() -> {
            shadowOf(app()).getLatestPopupWindow().dismiss();
            try {
                return moreItem(d, "网店下架") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        shadowOf(app()).getLatestPopupWindow().dismiss();
        HouseTpActivity1 pics = follow(moreItem(d, "图片管理"), HouseTpActivity1.class);
        waitShows(pics, "客厅");
        assertTrue(shows(pics.getWindow().getDecorView(), "卫生间"));
    }

    /** A new rental is let (流通): its 委托 opens the entrust form; 更多 → 报错 offers 修改租金 and 修改出租状态, and lays out 租金. */
    @Test
    public void newRentalIsEntrustedAndReportsItsRent() {
        logIn();
        HouseDetailActivity2 d = enter("P5新租花园", R.id.rent, form -> { });
        assertEquals("流通", Store.str(saved, "lease_status"));
        click(d.findViewById(R.id.layoutonly));
        assertEquals(com.melmerio.agent.activity.weituo.MaWeituoActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(moreWindow(d).findViewById(R.id.ll_bc));
        com.melmerio.agent.activity.baocuo.ReportErrorHouseActivity1 report = open(com.melmerio.agent.activity.baocuo.ReportErrorHouseActivity1.class,
                nextStarted(com.melmerio.agent.activity.baocuo.ReportErrorHouseActivity1.class));
        for (String type : new String[] {"修改租金", "修改出租状态", "修改租金"}) {      // the rental's types: 修改基本信息, 修改租金, 修改出租状态, ...
            waitUntil(() -> {                                               // the types come with the report settings
                click(report.findViewById(R.id.txt_type));
                android.app.Dialog t = ShadowDialog.getLatestDialog();
                return t != null && t.isShowing() && t.findViewById(R.id.wheel_option) != null;
            });
            android.app.Dialog types = ShadowDialog.getLatestDialog();
            ((com.melmerio.agent.widget.wheel.views.WheelView) types.findViewById(R.id.wheel_option)).setCurrentItem("修改租金".equals(type) ? 1 : 2);
            click(types.findViewById(R.id.btn_sure));
            waitShows(report, type);
            boolean rent = "修改租金".equals(type);                          // each type shows its own rows only
            assertEquals(rent, report.findViewById(R.id.layout_input1).isShown());
            assertEquals(!rent, report.findViewById(R.id.layout_childOption).isShown());
            assertFalse(report.findViewById(R.id.ll_addphone).isShown() || report.findViewById(R.id.line_type_close).isShown());
            if (!rent) assertTrue(shows(report.findViewById(R.id.childOption), "流通"));   // 出租状态's first state
        }
    }
}
