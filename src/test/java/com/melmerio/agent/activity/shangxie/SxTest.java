package com.melmerio.agent.activity.shangxie;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.P5Test;
import com.melmerio.agent.entity.HouseParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Office / shop listings (写字楼): the sale and rent lists, an office's detail, add and edit. */
@RunWith(RobolectricTestRunner.class)
public class SxTest extends P5Test {

    private static String office(String community, String category) {
        return id(stored("houses", "uuid", "sx-" + community, "type", "hot", "category", category, "source_type", "2",
                "title", community + " 整层", "community_name", community, "district_name", "金水区", "arch_square", "500",
                "price", "800", "price_unit", "万", "unit_price", "16000", "property_address", "金水路8号", "room", "1", "hall", "0", "toilet", "1", "come_from", "来电", "high_price", "800"));
    }

    @Test
    public void officeSaleListShowsStoredOffice() {
        logIn();
        office("P5写字楼大厦", "出售");
        SxActivity list = open(SxActivity.class, new Intent().putExtra("from", 2));   // the home tile 写字楼
        waitShows(list, "P5写字楼大厦");                                             // loads on opening
    }

    @Test
    public void officeRentListShowsStoredOffice() {
        logIn();
        office("P5写字楼出租", "出租");
        SxActivity list = open(SxActivity.class, new Intent().putExtra("from", 2).putExtra("category", "lease_open"));
        waitShows(list, "P5写字楼出租");
    }

    @Test
    public void officeDetailShowsTheOffice() {
        logIn();
        String id = office("P5写字楼详情", "出售");
        SxDetailActivity detail = open(SxDetailActivity.class, new Intent().putExtra("id", Integer.parseInt(id)).putExtra("category", "出售"));
        waitShows(detail, "P5写字楼详情");
    }

    @Test
    public void officeAddedIsStoredAndListed() {
        logIn();
        // AddHouseSimpleActivity sends an office (source_type 2) here with the picked door
        HouseParam picked = new HouseParam();
        picked.community_name = "P5新写字楼";
        picked.open_category = "出售";
        picked.door_id = "p5sxdoor";
        picked.source_type = "2";
        SxAddEditInfoActivity form = open(SxAddEditInfoActivity.class, new Intent().putExtra("house", picked).putExtra("doorid", "p5sxdoor")
                .putExtra("houseRidgeInfo", "A座1单元1001"));
        GridView from = form.findViewById(R.id.laiyuangrid);
        waitUntil(() -> from.getAdapter() != null && from.getAdapter().getCount() > 0);
        ((EditText) form.findViewById(R.id.houseBuildArea)).setText("320");
        ((EditText) form.findViewById(R.id.esale)).setText("600");
        from.performItemClick(null, 0, 0);
        click(form.findViewById(R.id.savekp));
        Intent next = nextStarted();
        assertEquals("600", Store.str(StubServer.STORE.find("houses", String.valueOf(next.getIntExtra("id", 0))), "high_price"));
        SxActivity list = open(SxActivity.class, new Intent().putExtra("from", 2));
        waitShows(list, "P5新写字楼");
    }

    @Test
    public void officeEditedIsStored() {
        logIn();
        String id = office("P5改写字楼", "出售");
        // the list's 编辑 passes the office's id and uuid
        SxAddEditInfoActivity form = open(SxAddEditInfoActivity.class, new Intent().putExtra("id", Integer.parseInt(id)).putExtra("uuid", "sx-P5改写字楼"));
        EditText area = form.findViewById(R.id.houseBuildArea);
        waitUntil(() -> area.getText().toString().equals("500"));
        area.setText("520");
        click(form.findViewById(R.id.savekp));
        waitUntil(form::isFinishing);
        assertEquals("520", Store.str(StubServer.STORE.find("houses", id), "arch_square"));
    }
}
