/*
 * Checks the buttons on the client list's rows. Each test inserts a client into the stub store,
 * based on the seeded client 1, before logging in, then opens 客源 from home and finds that client's
 * row by its text. The call test opens the numbers popup and checks the dialogs showing the full
 * number and the WeChat id. The follow-up tests pick the first follow-up type, fill
 * CommonTrackActivity and check that the saved trace points at the right client. row() refreshes
 * the list before waiting, so clients inserted by the test are listed.
 */
package com.melmerio.agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.genjin.CommonTrackActivity;
import com.melmerio.agent.widget.PullToRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** The client list's rows (BaseFragment's jobs): 打电话 lists the numbers, whose 查看 and 微信 show them in full; 写跟进 records a follow-up. */
@RunWith(RobolectricTestRunner.class)
public class ClientRowsTest extends OfficeAppTest {

    /** A client of the agent's with one number and its WeChat, as the add form stores it (the seeded one's shape). */
    public static String client(String name) {
        // Starts from the stored client 1 and removes its id before the insert, whose returned row
        // gives the new id.
        JsonObject c = StubServer.STORE.find("clients", "1"), m = new JsonObject();
        c.remove("id");
        c.addProperty("name", name);
        m.addProperty("mobile", "13900000077");
        m.addProperty("wechat", "wx_13900000077");
        m.addProperty("username", name);
        JsonArray ms = new JsonArray();
        ms.add(m);
        // The insert comes first, because the contact's id below is derived from the client's new
        // id.
        String id = Store.str(StubServer.STORE.insert("clients", c), "id");
        // For example, client id 7 gives contact id 1007. m is already in ms, so the id set here
        // is part of the array the update writes.
        m.addProperty("id", String.valueOf(1000 + Integer.parseInt(id)));   // contact ids are unique across clients
        JsonObject f = new JsonObject();
        f.add("mobiles", ms);
        // The mobiles array is written by a second update once the contact id is known.
        StubServer.STORE.update("clients", id, f);
        return id;
    }

    /** Home tile 客源, its buy tab once it lists name; returns that row. */
    public static View row(String name) {
        // A fresh HomeActivity; the list is launched from the intent its 客源 tile starts.
        HomeActivity home = launch(HomeActivity.class, new Intent());
        ClientActivity list = launchShown(ClientActivity.class, HomeTilesTest.tap(home, "客源"));
        ((PullToRefreshLayout) list.findViewById(R.id.refresh_layout)).refresh();
        waitForText(list, name);
        ListView rows = find(list.getWindow().getDecorView(), ListView.class);
        // Only rows now laid out are searched, so name must be on screen; if no row holds it, an
        // AssertionError names it.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** Waits until the app shows a dialog with text, and returns it. */
    private static android.app.Dialog dialogShows(String text) {
        try {
            // The latest dialog must be showing and hold text; an older dialog that is dismissed
            // does not count.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            // On timeout the error names the latest dialog's texts, or no dialog, and the latest
            // toast, keeping the first failure as its cause.
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            throw new AssertionError("no '" + text + "' in " + (d == null ? "no dialog" : texts(d.getWindow().getDecorView()))
                    + "; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theCallButtonShowsTheNumberAndWechatInFull() {
        // The client is inserted before logIn, so the list loads with it.
        client("测试孙先生");
        logIn();
        click(row("测试孙先生").findViewById(R.id.ddh));
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null);   // once the numbers arrive
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        ListView numbers = pop.findViewById(R.id.mobileList1);
        waitUntil(() -> numbers.getChildCount() > 0);
        View number = numbers.getChildAt(0);   // the row the user sees
        click(number.findViewById(R.id.see));
        // The number dialog is closed before the WeChat button is tapped.
        dialogShows("13900000077").dismiss();
        click(number.findViewById(R.id.weixin));
        // client() set the contact's username to the client's name, so the WeChat dialog is
        // expected to show it.
        assertTrue(texts(dialogShows("wx_13900000077").getWindow().getDecorView()).contains("测试孙先生"));   // this client's contact
    }

    @Test
    public void theFollowUpButtonRecordsAFollowUp() {
        String id = client("测试冯先生");
        logIn();
        View row = row("测试冯先生");
        click(row.findViewById(R.id.xgj));   // the first tap loads the follow-up types
        // The second tap opens the types popup.
        click(row.findViewById(R.id.xgj));
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null);
        ListView types = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.trackList);
        waitUntil(() -> texts(types).contains("电话跟进"));
        // Row 0 is the first type, which the wait above expects 电话跟进 to be in.
        clickRow(types, 0);
        Intent form = nextScreen();
        assertEquals(CommonTrackActivity.class.getName(), form.getComponent().getClassName());
        CommonTrackActivity track = launch(CommonTrackActivity.class, form);
        ((EditText) track.findViewById(R.id.note)).setText("测试跟进：冯先生想看学区房");
        click(track.findViewById(R.id.submit));
        waitUntil(() -> StubServer.STORE.first("traces", t -> "测试跟进：冯先生想看学区房".equals(Store.str(t, "description"))) != null);
        JsonObject saved = StubServer.STORE.first("traces", t -> "测试跟进：冯先生想看学区房".equals(Store.str(t, "description")));
        // On failure the saved trace is printed; it must point at this client's id with
        // trackable_type clients.
        assertTrue(saved.toString(), id.equals(Store.str(saved, "trackable_id")) && "clients".equals(Store.str(saved, "trackable_type")));
    }

    /** 写跟进 on one client, closed, then on another row of the same list: the follow-up is the second client's. */
    @Test
    public void aSecondClientsFollowUpIsRecordedOnThatClient() {
        // Two clients; only the second one's id is kept, as the trace must point at it.
        client("测试褚先生");
        String id = client("测试卫先生");
        logIn();
        View first = row("测试褚先生");
        click(first.findViewById(R.id.xgj));   // the first tap loads the follow-up types
        click(first.findViewById(R.id.xgj));
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null);
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        // Closes the popup opened from the first row without picking a type.
        click(pop.findViewById(R.id.cancle));
        // The second row is searched in the same ListView as the first, so it must also be laid
        // out.
        ListView rows = (ListView) first.getParent();
        View second = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("测试卫先生")) second = rows.getChildAt(i);
        }
        // A single tap, as the first row's taps already loaded the types.
        click(second.findViewById(R.id.xgj));
        // The test expects the same popup view as before to show again, now for the second client.
        ListView types = pop.findViewById(R.id.trackList);
        waitUntil(() -> types.isShown() && texts(types).contains("电话跟进"));
        clickRow(types, 0);
        CommonTrackActivity track = launch(CommonTrackActivity.class, nextScreen());
        ((EditText) track.findViewById(R.id.note)).setText("测试跟进：卫先生要两居室");
        click(track.findViewById(R.id.submit));
        waitUntil(() -> StubServer.STORE.first("traces", t -> "测试跟进：卫先生要两居室".equals(Store.str(t, "description"))) != null);
        JsonObject saved = StubServer.STORE.first("traces", t -> "测试跟进：卫先生要两居室".equals(Store.str(t, "description")));
        // The trace must carry the second client's id, not the first one's.
        assertEquals(saved.toString(), id, Store.str(saved, "trackable_id"));
    }
}
