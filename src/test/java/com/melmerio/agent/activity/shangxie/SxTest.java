package com.melmerio.agent.activity.shangxie;

import android.content.Intent;

import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Office / shop listings (写字楼): the sale list and an office's detail. */
@RunWith(RobolectricTestRunner.class)
public class SxTest extends P5Test {

    private static String office(String community) {
        return id(stored("houses", "uuid", "sx-" + community, "type", "hot", "category", "出售", "source_type", "2",
                "title", community + " 整层", "community_name", community, "district_name", "金水区", "arch_square", "500",
                "price", "800", "price_unit", "万", "unit_price", "16000", "property_address", "金水路8号"));
    }

    @Test
    public void officeSaleListShowsStoredOffice() {
        logIn();
        office("P5写字楼大厦");
        SxActivity list = open(SxActivity.class, new Intent().putExtra("from", 2));   // the home tile 写字楼
        waitUntil(() -> list.findViewById(com.melmerio.agent.R.id.ptr_header) != null);
        // the list loads when pulled down (nothing loads it on opening)
        ((com.melmerio.agent.widget.refresh.PtrFrameLayout) list.findViewById(com.melmerio.agent.R.id.ptr_header)).autoRefresh();
        waitShows(list, "P5写字楼大厦");
    }

    @Test
    public void officeDetailShowsTheOffice() {
        logIn();
        String id = office("P5写字楼详情");
        SxDetailActivity detail = open(SxDetailActivity.class, new Intent().putExtra("id", Integer.parseInt(id)).putExtra("category", "出售"));
        waitShows(detail, "P5写字楼详情");
    }
}
