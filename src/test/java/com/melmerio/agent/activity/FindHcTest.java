/*
 * Covers the search screens that start from the home search bar and from a photographer-order
 * filter. The first test toggles FindHcActivity between client and house search, checks that
 * client results are filtered by the typed name, then opens a community's houses and confirms the
 * stub server recorded the search so the reopened screen lists it. The second test confirms
 * SearchHouseActivity2 returns the tapped community's name to its caller.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Community search: 找房 (home search bar → FindHcActivity) opens a community's houses and remembers it; the photographer-order filter returns one. */
@RunWith(RobolectricTestRunner.class)
public class FindHcTest extends OfficeAppTest {

    @Test
    public void searchedCommunityOpensItsHousesAndIsRemembered() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.searchhc));   // the home search bar
        FindHcActivity find = launchShown(FindHcActivity.class, nextScreen());
        click(find.findViewById(R.id.fcline));   // 找客 shows the client search only, 找房 brings the house search back
        // isShown is checked on both fields so that a screen showing both inputs at once also
        // fails.
        assertTrue(find.findViewById(R.id.searchclient).isShown() && !find.findViewById(R.id.searchhouse).isShown());
        ((EditText) find.findViewById(R.id.searchclient)).setText("刘女士");   // a client found by the name typed, no type picked
        android.widget.ListView found = find.findViewById(R.id.sclistview);
        // Results load asynchronously; waiting for the list to be shown and to hold the name
        // avoids reading an empty list.
        waitUntil(() -> found.isShown() && texts(found).contains("刘女士"));
        // A second stored client is absent, so the list is filtered by the typed name and does not
        // show every client.
        assertTrue(texts(found), !texts(found).contains("王先生"));
        assertTrue(texts(found), texts(found).contains("郑州市—流通"));   // her city (所在城市) and status
        // fhline switches back to house search, and the assertion below checks the client field is
        // hidden again.
        click(find.findViewById(R.id.fhline));
        assertTrue(find.findViewById(R.id.searchhouse).isShown() && !find.findViewById(R.id.searchclient).isShown());
        ((EditText) find.findViewById(R.id.searchhouse)).setText("绿城");
        waitForText(find, "绿城小区");
        tapRow(find, "绿城小区");
        click(find.findViewById(R.id.right));
        Intent houses = nextScreen();
        assertEquals(HouseActivity1.class.getName(), houses.getComponent().getClassName());
        // The csid extra must match the community_id the stored search record holds below, tying
        // the opened list to the tapped community.
        assertEquals("2", houses.getStringExtra("csid"));
        // The search is stored by a separate request, so the test polls the store instead of
        // asserting at once.
        waitUntil(() -> StubServer.STORE.first("community_searches", r -> "2".equals(Store.str(r, "community_id"))) != null);
        // The search screen is reopened from the same home activity, and 绿城小区 must now be listed
        // without any typing.
        click(home.findViewById(R.id.searchhc));
        FindHcActivity again = launchShown(FindHcActivity.class, nextScreen());
        waitForText(again, "绿城小区");   // 最近搜索
    }
    @Test
    public void photographerOrderFilterPicksASearchedCommunity() {
        logIn();
        SearchHouseActivity2 search = launchShown(SearchHouseActivity2.class, new Intent());   // SheysListActivity's 楼盘 filter
        ((EditText) search.findViewById(R.id.edsearch)).setText("金水");
        waitForText(search, "金水花园");
        tapRow(search, "金水花园");
        click(search.findViewById(R.id.right));
        // The filter returns result code 2 with the community's name as its extra.
        assertEquals(2, shadowOf(search).getResultCode());
        assertEquals("金水花园", shadowOf(search).getResultIntent().getStringExtra("name"));
    }
}
