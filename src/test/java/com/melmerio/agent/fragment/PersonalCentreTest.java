/*
 * Robolectric tests of the 我的 tab's performance panel: myPanel logs in, opens the tab, takes
 * PersonalSubFragment out of PersonalFragment3's child fragments and waits until its figures are
 * shown. The leaderboard test follows the ranking link and waits for two seeded agent names. The
 * two level tests first insert a record rated "A" for agent 1 into the stub server's store, then
 * open the panel, tap the "A" cell of the matching grid and wait until the search screen it opens
 * lists that record. tapCell and labelled find a grid cell by any text inside it.
 */
package com.melmerio.agent.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.SearchSlfyActivity;
import com.melmerio.agent.activity.SearchSlkyActivity;
import com.melmerio.agent.activity.YjpmActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 我的 tab's performance panel (PersonalSubFragment): the leaderboard, and the houses / clients behind a level figure. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest extends OfficeAppTest {

    /** The 我的 tab's first page (my own figures), once they have arrived. */
    private static View myPanel() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lmy));
        // The panel sits two levels deep: the tab fragment, then its child fragment manager; get()
        // fails the test if either fragment is missing.
        View page = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalFragment3).findFirst().get().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalSubFragment).findFirst().get().getView();
        // The text 所属人 appearing is taken as the sign the figures have been filled in; until then
        // the grids may not yet hold the cells tapCell looks through.
        waitUntil(() -> texts(page).contains("所属人"));
        return page;
    }

    /** Taps the cell of a figure grid that shows label (the cell's line view takes the tap). */
    private static void tapCell(View grid, String label) {
        // The grid's direct children are taken as its cells; a grid that is not a ViewGroup fails
        // the cast.
        ViewGroup cells = (ViewGroup) grid;
        for (int i = 0; i < cells.getChildCount(); i++) {
            // The label may sit anywhere inside a cell, but the click goes to that cell's
            // R.id.line view; the first matching cell wins.
            if (labelled(cells.getChildAt(i), label) != null) {
                click(cells.getChildAt(i).findViewById(R.id.line));
                return;
            }
        }
        // Reached only when no cell holds the label; the message lists the grid's texts.
        throw new AssertionError("no '" + label + "' in:" + texts(grid));
    }

    /**
     * Same search as in the home tiles test, but without the visibility check, so a hidden label
     * can match too.
     */
    private static View labelled(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = labelled(((ViewGroup) v).getChildAt(i), label);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void leaderboardRanksTheAgents() {
        View panel = myPanel();
        // R.id.linepm is the link to the leaderboard.
        click(panel.findViewById(R.id.linepm));
        Intent board = nextScreen();
        assertEquals(YjpmActivity1.class.getName(), board.getComponent().getClassName());
        YjpmActivity1 ranking = launchShown(YjpmActivity1.class, board);
        waitForText(ranking, "张经纪");
        waitForText(ranking, "李经纪");
    }

    @Test
    public void houseLevelOpensThoseHouses() {
        JsonObject h = new JsonObject();
        h.addProperty("title", "业绩测试房 3室1厅");
        h.addProperty("community_name", "业绩测试小区");
        h.addProperty("category", "出售");
        h.addProperty("source_level", "A");
        // source_level "A" puts the house under the "A" cell of the house grid; the row is stored
        // before myPanel logs in and loads the panel.
        h.addProperty("agent_id", 1);
        StubServer.STORE.insert("houses", h);
        View panel = myPanel();
        tapCell(panel.findViewById(R.id.gv2), "A");
        Intent search = nextScreen();
        assertEquals(SearchSlfyActivity.class.getName(), search.getComponent().getClassName());
        // The community name is what the search list is expected to show for the inserted house.
        waitForText(launchShown(SearchSlfyActivity.class, search), "业绩测试小区");
    }

    @Test
    public void clientLevelOpensThoseClients() {
        JsonObject c = new JsonObject();
        c.addProperty("name", "业绩测试客户");
        c.addProperty("type", "求购");
        c.addProperty("client_level", "A");
        // client_level "A" puts the client under the "A" cell of the client grid, gv5.
        c.addProperty("agent_id", 1);
        StubServer.STORE.insert("clients", c);
        View panel = myPanel();
        tapCell(panel.findViewById(R.id.gv5), "A");
        Intent search = nextScreen();
        assertEquals(SearchSlkyActivity.class.getName(), search.getComponent().getClassName());
        // The client's name is what the search list is expected to show.
        waitForText(launchShown(SearchSlkyActivity.class, search), "业绩测试客户");
    }
}
