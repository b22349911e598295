package com.melmerio.agent.activity.house;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.AppTest;

import stubserver.StubServer;

/** What the job tests of the house part (P5) share: a record of their own in the store, and the screen's texts. */
public abstract class P5Test extends AppTest {

    /** Starts a screen as the user sees it: set up, shown and holding the window focus (some lists load on focus). */
    public static <T extends Activity> T open(Class<T> type, android.content.Intent intent) {
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** Stores a record built from key/value pairs; returns it with its id. */
    public static JsonObject stored(String coll, String... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.addProperty(kv[i], kv[i + 1]);
        return StubServer.STORE.insert(coll, r);
    }

    public static String id(JsonObject r) {
        return r.get("id").getAsString();
    }

    /** Waits until the activity shows text (in any visible TextView); prints the screen either way. */
    public static void waitShows(Activity a, String text) {
        try {
            waitUntil(() -> shows(a.getWindow().getDecorView(), text));
        } finally {
            printTexts(a.getWindow().getDecorView());
        }
    }

    /** Clicks a view and starts the screen that the click starts, as the app does. */
    public static <T extends Activity> T follow(View v, Class<T> type) {
        if (v != null) click(v);
        android.content.Intent next = nextStarted();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Logs in, starts HomeActivity and taps its tile (on the 工作台 tab when work); returns the screen the app starts, shown. */
    public static <T extends Activity> T fromHome(String tile, boolean work, Class<T> type) {
        logIn();
        return tile(tile, work, type);
    }

    /** As fromHome, for the agent the test has logged in. */
    public static <T extends Activity> T tile(String tile, boolean work, Class<T> type) {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new android.content.Intent());
        if (work) click(home.findViewById(com.melmerio.agent.R.id.lwork));
        android.content.Intent next = com.melmerio.agent.fragment.HomeTilesTest.tap(home, tile);
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** The row of a house list (HouseActivity1's tabs) that shows text, once the list has it. */
    public static View row(Activity list, String text) {
        waitShows(list, text);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(com.melmerio.agent.R.id.recyclelist);
        for (int i = 0; i < rows.getChildCount(); i++) if (shows(rows.getChildAt(i), text)) return rows.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    /** Taps a house row and opens the house hub that the app starts. */
    public static HouseDetailActivity2 hubOf(Activity list, String community) {
        click(row(list, community).findViewById(com.melmerio.agent.R.id.ll_content));
        android.content.Intent next = nextScreen();
        org.junit.Assert.assertEquals(HouseDetailActivity2.class.getName(), next.getComponent().getClassName());
        HouseDetailActivity2 d = open(HouseDetailActivity2.class, next);
        waitShows(d, community);
        okhttp3.Dispatcher calls = com.melmerio.agent.utils.OkHttpUtil.getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);   // its other answers too, so the page
        waitUntil(() -> true);                                              // no longer grows above a control scrolled to
        return d;
    }

    public static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The position of the row that shows name, once the list (a grid or a list view) has it; -1 before. */
    public static int row(android.widget.AdapterView<?> list, String name) {
        if (list.getAdapter() == null) return -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (shows(list.getAdapter().getView(i, null, list), name)) return i;
        return -1;
    }

    /** Taps the row named name once the list shows it and its answers are in (a search's answer replaces the list it started on). */
    public static void pick(android.widget.AdapterView<?> list, String name) {
        okhttp3.Dispatcher calls = com.melmerio.agent.utils.OkHttpUtil.getOkHttpClient().dispatcher();
        waitUntil(() -> row(list, name) >= 0 && calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        waitUntil(() -> row(list, name) >= 0);                          // the last answer, posted meanwhile, is on the list
        int i = row(list, name);
        clickRow(list, i);
    }

    /** The building → unit → floor → door picker dialog (dialog_room_picker) of the screen, once it is up. */
    public static android.app.Dialog roomPicker(android.app.Activity screen) {
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && of(org.robolectric.shadows.ShadowDialog.getLatestDialog().getContext()) == screen
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.melmerio.agent.R.id.gv_ridgepole) != null);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    public static android.content.Context of(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c;
    }

    public static void pickDoor(android.app.Dialog rooms, String building, String unit, String floor, String door) {
        pick(rooms.findViewById(com.melmerio.agent.R.id.gv_ridgepole), building);
        pick(rooms.findViewById(com.melmerio.agent.R.id.gv_unit), unit);
        pick(rooms.findViewById(com.melmerio.agent.R.id.gv_floor), floor);
        pick(rooms.findViewById(com.melmerio.agent.R.id.gv_door), door);
    }

    /** The 分享 window of the house list's row that shows text. */
    public static View shareOfRow(Activity list, String text) {
        click(row(list, text).findViewById(com.melmerio.agent.R.id.fxhk));
        return org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** The hub's 更多 window. */
    public static android.view.View moreWindow(HouseDetailActivity2 d) {
        click(d.findViewById(com.melmerio.agent.R.id.txt_operate));
        android.widget.PopupWindow w = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow();
        org.junit.Assert.assertTrue(w.isShowing());
        return w.getContentView();
    }

    /** The item of the 更多 window's house grid named name, as the grid shows it (scrolled to it). */
    public static android.view.View moreItem(HouseDetailActivity2 d, String name) {
        android.widget.GridView grid = moreWindow(d).findViewById(com.melmerio.agent.R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (!shows(grid.getAdapter().getView(i, null, grid), name)) continue;
            return shownRow(grid, i).findViewById(com.melmerio.agent.R.id.ll_content);
        }
        throw new AssertionError("no " + name);
    }

}
