/*
 * Robolectric tests that log in, launch the home screen, switch tabs and tap tiles or links by
 * their visible text, then check which activity each tap starts. tap carries the shared work: it
 * waits for a visible label with the title, lets the houses list and every pending OkHttp call
 * settle so the grid is not rebuilt under it, then clicks the label's nearest clickable ancestor
 * and returns the intent that was started. The college test goes on to launch the page the tile
 * opened and checks what its WebView loaded. The personal-tab test finds PersonalFragment3 among
 * the activity's fragments and follows its avatar and settings links.
 */
package com.melmerio.agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.work.WorkTableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 工作台 tab's tile grid (a tile, found by its title, opens the screen its title names; the college tile its web page) and the 我的 tab's links. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest extends OfficeAppTest {

    /**
     * Depth-first search for the first TextView whose text equals title, or null. A view that is
     * not VISIBLE cuts off its whole subtree, so tiles on a hidden tab or inside a hidden
     * container are never matched.
     */
    private static TextView titled(View root, String title) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = titled(((ViewGroup) root).getChildAt(i), title);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the tile showing title: the nearest clickable view around its label. */
    public static Intent tap(HomeActivity home, String title) {
        try {
            // If the label never shows up, the AssertionError is rethrown with every text on
            // screen, each fragment (marked when shown) and whether the activity is finishing, so
            // the failure tells which tab or state was actually up.
            waitUntil(() -> titled(home.getWindow().getDecorView(), title) != null);
        } catch (AssertionError e) {
            StringBuilder frags = new StringBuilder();
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                frags.append(' ').append(f.getClass().getSimpleName()).append(f.isVisible() ? "(shown)" : "");
            }
            throw new AssertionError("no tile '" + title + "' in:" + texts(home) + " fragments:" + frags + " finishing=" + home.isFinishing(), e);
        }
        // the home tab's houses, when they come, put its list back at its top: a user waits for them before scrolling to a tile
        android.widget.ListView houses = home.findViewById(R.id.hothouselist);
        // Only a shown list whose adapter is a HeaderViewListAdapter is waited on; its wrapped
        // adapter turning non-null is taken as the houses having arrived, after which the list no
        // longer jumps back to its top.
        if (houses != null && houses.isShown() && houses.getAdapter() instanceof android.widget.HeaderViewListAdapter)
            waitUntil(() -> ((android.widget.HeaderViewListAdapter) houses.getAdapter()).getWrappedAdapter() != null);
        okhttp3.Dispatcher calls = com.melmerio.agent.utils.OkHttpUtil.getOkHttpClient().dispatcher();
        // Both counts must reach zero: a call that is queued but not yet running would otherwise
        // let the wait pass early.
        waitUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);   // the version check, when it answers, lays the tiles out anew (setSx)
        waitUntil(() -> true);
        // The label is looked up again instead of reusing the one found above, because the version
        // check's answer may have laid the tiles out anew since then.
        View v = titled(home.getWindow().getDecorView(), title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The label itself usually has no listener, so the walk above climbs to the tile's
        // container that does, and that container is what gets the click.
        click(v);
        return nextScreen();   // a permission prompt the screen asks first is passed over
    }

    @Test
    public void homeTabGridsOpenTheirScreens() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // Both taps go to the same home screen, which stays in place, so each tap's intent is
        // checked on its own.
        assertEquals(com.melmerio.agent.activity.house.HouseActivity1.class.getName(), tap(home, "二手房").getComponent().getClassName());
        assertEquals(com.melmerio.agent.activity.richeng.RemindCanlenderActivity.class.getName(), tap(home, "日程").getComponent().getClassName());
    }

    @Test
    public void workTabTileOpensItsScreen() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // Switches to the work tab first; because titled skips views that are not visible, only
        // this tab's tiles can then match.
        click(home.findViewById(R.id.lwork));
        assertEquals(WorkTableActivity.class.getName(), tap(home, "工作报告").getComponent().getClassName());
    }

    @Test
    public void collegeTileOpensTheCollegePage() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        Intent opened = tap(home, "在线学院");   // the server's college name (home/college gives its address)
        assertEquals(com.melmerio.agent.activity.TcActivity.class.getName(), opened.getComponent().getClassName());
        // The page is launched with the exact intent the tile built, so whatever the tile put into
        // it reaches the page.
        com.melmerio.agent.activity.TcActivity page = launch(com.melmerio.agent.activity.TcActivity.class, opened);
        assertEquals("https://wap.example/college",
                org.robolectric.Shadows.shadowOf(find(page.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl());
        // The page's back button must finish it.
        click(page.findViewById(R.id.back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void personalTabOpensProfileAndSettings() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lmy));
        // get() fails the test if no PersonalFragment3 has been added for the tab.
        View tab = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PersonalFragment3).findFirst().get().getView();
        click(tab.findViewById(R.id.agent_avar));
        assertEquals(com.melmerio.agent.activity.personal.PersonalCpActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(tab.findViewById(R.id.personl_setting));
        Intent settings = nextScreen();
        assertEquals(com.melmerio.agent.activity.SettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen receives the logged-in mobile number under the "mobile" extra.
        assertEquals(MOBILE, settings.getStringExtra("mobile"));
    }
}
