/*
 * Reads a project seeded in the stub server back out of its store as the page's entity. Three
 * tests start a sub-list activity with extras built from that entity and wait for its rows to
 * appear. The fourth fills two detached list views through the detail activity's static lists
 * helper and compares each first row's texts. Every test seeds its own project under its own
 * title, and logIn runs before any activity is started.
 */
package com.melmerio.agent.activity.newhouse;

import com.google.gson.Gson;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.entity.NewHouseDetail;

import android.content.Intent;
import android.widget.ListView;

import com.melmerio.agent.widget.NoScrollListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;

import stubserver.StubServer;

/**
 * A project page's sub-lists (all house types, dynamics, discounts), started with the extras that NewHouseDetailActivity
 * passes from the project the server shows (the page itself needs the map engine's native library, absent here).
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectPageTest extends ComposeTest {

    /** The project as new-source/community/show/{id} answers it, read into the page's entity. */
    private static NewHouseDetail.Data project(String title) {
        // The value newProject returns is the key find looks up. Gson then maps the stored row's
        // JSON fields by name onto the page's entity.
        return new Gson().fromJson(StubServer.STORE.find("nh_communities", NewHouseTest.newProject(title)), NewHouseDetail.Data.class);
    }

    /**
     * The texts of the whole window are joined, so a check passes whether the text sits in a row,
     * a header or a label.
     */
    private static String texts(android.app.Activity a) {
        return Compose.viewTexts(a.getWindow().getDecorView());
    }

    @Test
    public void allHouseTypesOfTheProjectShow() {
        NewHouseDetail.Data p = project("P6户型楼盘");
        logIn();
        // The house types travel as one Serializable extra. The cast picks that putExtra overload,
        // so the list must be Serializable when the test runs.
        NewHouseAllHxActivity types = Robolectric.buildActivity(NewHouseAllHxActivity.class, new Intent(app(), NewHouseAllHxActivity.class)
                .putExtra("type", p.ownership_type).putExtra("data", (Serializable) p.house_type)).setup().get();
        // The rows may be filled after setup returns, so the test polls for a row before making
        // its plain assertions.
        waitUntil(() -> texts(types).contains("建面约108m²"));
        assertTrue(texts(types).contains("住宅"));   // the project's type beside each house type
        assertTrue(texts(types).contains("约180万/套"));   // the house type's total price with one 万
        printTexts(types.getWindow().getDecorView());
    }

    @Test
    public void dynamicsOfTheProjectShow() {
        NewHouseDetail.Data p = project("P6动态楼盘");
        logIn();
        NewHouseDtListActivity dynamics = Robolectric.buildActivity(NewHouseDtListActivity.class, new Intent(app(), NewHouseDtListActivity.class)
                .putExtra("data", (Serializable) p.dynamic)).setup().get();
        waitUntil(() -> texts(dynamics).contains("一期3号楼加推"));
        printTexts(dynamics.getWindow().getDecorView());
    }

    @Test
    public void discountsAndDynamicsFillThePageLists() {
        NewHouseDetail.Data p = project("P6页面优惠楼盘");
        // Neither list is attached to an activity, so only the adapters that lists sets on them
        // are exercised.
        ListView discounts = new NoScrollListView(app()), dynamics = new NoScrollListView(app());   // the page's listyhxx and dtlistview
        NewHouseDetailActivity.lists(p, discounts, dynamics);
        // getView with a null convertView inflates the first row afresh. The expected string is
        // its texts as viewTexts joins them with " | ", so a reordered row layout or a changed
        // date format breaks the test.
        assertEquals(" | 认购优惠 | 优惠价格:认购立减5000元 | 开始时间:2024-03-01   结束时间:2024-06-30",
                Compose.viewTexts(discounts.getAdapter().getView(0, null, discounts)));
        assertEquals(" | 一期3号楼加推 | 2024-03-15", Compose.viewTexts(dynamics.getAdapter().getView(0, null, dynamics)));
    }

    @Test
    public void discountsOfTheProjectShow() {
        NewHouseDetail.Data p = project("P6优惠楼盘");
        logIn();
        NewHouseYhxxListCpActivity discounts = Robolectric.buildActivity(NewHouseYhxxListCpActivity.class,
                new Intent(app(), NewHouseYhxxListCpActivity.class).putExtra("data", p)).setup().get();
        // Each await waits for its own text, so both the discount's title and its price line must
        // render.
        Compose.await(discounts, "认购优惠");
        Compose.await(discounts, "优惠价格:认购立减5000元");
        System.out.println(Compose.texts(discounts));
    }
}
