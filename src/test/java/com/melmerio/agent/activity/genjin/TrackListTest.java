/*
 * Robolectric tests of a house's follow-up list (TrackListCpActivity, built with Compose), each
 * using a house it inserts into StubServer.STORE itself. A test reaches the house's detail
 * (HouseDetailActivity2) through P5Test.hubOf, records or seeds follow-ups, then opens the
 * detail's 跟进 list. It waits for texts with Compose.await, or clicks a tab with Compose.click. The
 * follow-ups come from a note typed on 写跟进, a call note after dialing the owner, seeded copies of
 * a viewing, and a viewing made from a client's hub.
 */
package com.melmerio.agent.activity.genjin;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.CallTraceActivity;
import com.melmerio.agent.activity.house.P5Test;
import com.melmerio.agent.mvi.ui.dialog.MakingCallDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** A house's 跟进 list (Compose, from the house detail): a follow-up recorded for the house shows there. */
@RunWith(RobolectricTestRunner.class)
public class TrackListTest extends ComposeTest {

    /**
     * A note submitted through the house's 写跟进 → 电话跟进 appears in the house's Compose follow-up
     * list.
     */
    @Test
    public void aHousesFollowUpIsListed() {
        JsonObject h = new JsonObject();   // a sale house of the test's own
        h.addProperty("title", "跟进列表测试花园 2室1厅");
        h.addProperty("community_name", "跟进列表测试花园");
        h.addProperty("uuid", "P6-TRACK-0001");   // the form's 编号
        h.addProperty("category", "出售");
        h.addProperty("sale_status", "流通");
        h.addProperty("agent_id", 1);
        // The house is inserted before the detail is opened, so the 二手房 list that hubOf searches
        // already contains it.
        StubServer.STORE.insert("houses", h);
        HouseDetailActivity2 hub = P5Test.hubOf(P5Test.fromHome("二手房", false, HouseActivity1.class), "跟进列表测试花园");
        waitUntil(() -> {   // 写跟进 (a tap before the follow-up types have arrived fetches them)
            click(hub.findViewById(R.id.txt_track));
            // The loop ends only when a popup is showing. The first tap may just fetch the types,
            // and a later tap shows them.
            return shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing();
        });
        // The popup's trackList holds the follow-up types. pick taps the row whose text is 电话跟进.
        android.widget.ListView types = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.trackList);
        P5Test.pick(types, "电话跟进");
        CommonTrackActivity track = launch(CommonTrackActivity.class, nextStarted(CommonTrackActivity.class));
        ((EditText) track.findViewById(R.id.note)).setText("测试跟进：业主说钥匙放在物业");
        click(track.findViewById(R.id.submit));
        // The form moves on to TrackRecordActivity1 after the submit succeeds, and this intent is
        // taken to confirm it.
        nextStarted(TrackRecordActivity1.class);
        click(hub.findViewById(R.id.layout_track));   // the detail's 跟进 list
        TrackListCpActivity list = launch(TrackListCpActivity.class, nextStarted(TrackListCpActivity.class));
        // The list's title is awaited first, so the note is looked for only once the Compose
        // screen is up.
        Compose.await(list, "跟进记录");
        Compose.await(list, "测试跟进：业主说钥匙放在物业");
    }

    /** The house's 电话 → the owner's 拨打 on the agent's line → 拨打: the call note is listed in the house's 跟进 as 电话跟进. */
    @Test
    public void anOwnersCallNoteIsListedAsAPhoneFollowUp() {
        // The house carries one mobiles entry, an owner1 contact with relation 业主. That entry is
        // the single row the 电话 popup should list.
        JsonObject h = com.google.gson.JsonParser.parseString("{\"title\": \"跟进电话测试花园 2室1厅\", \"community_name\": \"跟进电话测试花园\", "
                + "\"uuid\": \"P6-TRACK-0002\", \"category\": \"出售\", \"sale_status\": \"流通\", \"agent_id\": 1, \"mobiles\": [{\"id\": \"p6t1\", "
                + "\"type\": \"owner1\", \"relation\": \"业主\", \"username\": \"P6钱先生\", \"mobile\": \"13900000061\"}]}").getAsJsonObject();
        StubServer.STORE.insert("houses", h);
        HouseDetailActivity2 hub = P5Test.hubOf(P5Test.fromHome("二手房", false, HouseActivity1.class), "跟进电话测试花园");
        click(hub.findViewById(R.id.txt_call));
        // The popup and its mobileList1 may not exist right after the tap, so both are waited for.
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1) != null);
        ListView owners = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1);
        // Only one contact is stored, so the list is ready once it has one child row.
        waitUntil(() -> owners.getChildCount() == 1);
        click(owners.getChildAt(0).findViewById(R.id.call));   // the owner's 拨打
        // The dialog is waited for until it has its tv_first choice, which is the line the call
        // goes out on.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_first) != null);
        assertEquals("房源默认拨打“业主”电话", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_first));   // the agent's line
        // The making-call dialog is a fragment tagged with its class name, and that tag is used to
        // look it up.
        String tag = MakingCallDialog.class.getName();
        waitUntil(() -> hub.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        // The fragment and its Dialog are both non-null before tv_call is clicked, which the wait
        // above ensures.
        click(((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.tv_call));   // 拨打: the dialer is handed the line
        CallTraceActivity note = launch(CallTraceActivity.class, nextStarted(CallTraceActivity.class));
        ((EditText) note.findViewById(R.id.note)).setText("测试通话：业主说周六上午可看房");
        click(note.findViewById(R.id.submit));
        // The call-note screen finishes after a successful submit, so the store is checked only
        // after that.
        waitUntil(note::isFinishing);
        // The stored trace's type_name is what the list shows, and it must be 电话跟进 for a call
        // note.
        assertEquals("电话跟进", Store.str(StubServer.STORE.first("traces", t -> "测试通话：业主说周六上午可看房".equals(Store.str(t, "description"))), "type_name"));
        click(hub.findViewById(R.id.layout_track));   // the detail's 跟进 list
        TrackListCpActivity list = launch(TrackListCpActivity.class, nextStarted(TrackListCpActivity.class));
        Compose.await(list, "测试通话：业主说周六上午可看房");
        // The list has to show both the note and its type label.
        Compose.await(list, "电话跟进");
    }

    /** A house with three viewings: its 跟进 → 带看记录 lists them and, under them, that there are no more. */
    @Test
    public void aHousesFewViewingsEndWithNoMoreToLoad() {
        JsonObject h = com.google.gson.JsonParser.parseString("{\"title\": \"带看尾页测试花园 2室1厅\", \"community_name\": \"带看尾页测试花园\", "
                + "\"uuid\": \"P6-TRACK-0004\", \"category\": \"出售\", \"sale_status\": \"流通\", \"agent_id\": 1}").getAsJsonObject();
        // insert returns the stored record with its id. The id is kept as a string for the JSON
        // built below.
        String house = StubServer.STORE.insert("houses", h).get("id").getAsString();
        for (int i = 1; i <= 3; i++) {
            JsonObject t = StubServer.STORE.find("traces", "2");   // the seeded viewing, made one of this house's
            // The id is removed before each insert, so the copy is not a duplicate of the seeded
            // record's id.
            t.remove("id");
            t.addProperty("description", "测试带看尾页：第" + i + "次");
            // sources is set to a one-element array holding the new house's id. This is what ties
            // each copy to this house.
            t.add("sources", com.google.gson.JsonParser.parseString("[{\"id\": " + house + "}]"));
            StubServer.STORE.insert("traces", t);
        }
        HouseDetailActivity2 hub = P5Test.hubOf(P5Test.fromHome("二手房", false, HouseActivity1.class), "带看尾页测试花园");
        click(hub.findViewById(R.id.layout_track));   // the detail's 跟进 list
        TrackListCpActivity list = launch(TrackListCpActivity.class, nextStarted(TrackListCpActivity.class));
        Compose.await(list, "带看记录");
        // 带看记录 is a tab of the list. Clicking it switches to the house's viewings.
        Compose.click(list, "带看记录");
        Compose.await(list, "测试带看尾页：第1次");
        // After the three copies, the list ends with its no-more-data footer.
        Compose.await(list, "没有更多数据");
    }

    /** 客源 → 新增, the client's 带看 → 创建带看 of a house: the house's 跟进 → 带看记录 lists the viewing. */
    @Test
    public void aViewingMadeFromAClientsHubIsListedUnderTheHousesViewings() {
        JsonObject h = com.google.gson.JsonParser.parseString("{\"title\": \"带看列表测试花园 3室2厅\", \"community_name\": \"带看列表测试花园\", "
                + "\"uuid\": \"P6-TRACK-0003\", \"category\": \"出售\", \"sale_status\": \"流通\", \"agent_id\": 1}").getAsJsonObject();
        // The house id is kept as an int, as ClientTest.viewing takes it to pick this house for
        // the viewing.
        int house = StubServer.STORE.insert("houses", h).get("id").getAsInt();
        logIn();
        // A new client is added through the app's form rather than stored directly, so the viewing
        // is made from that client's hub.
        com.melmerio.agent.activity.client.ClientTest.addClient("测试带看列表孔先生", "13911115566");
        com.melmerio.agent.activity.client.ClientTest.viewing("测试带看列表孔先生", "测试带看：孔先生看了带看列表测试花园", house);
        // Consumes the follow-up list that opens after the viewing is saved, which shows the save
        // succeeded.
        nextStarted(TrackRecordActivity1.class);
        // This test opens the house hub through P5Test.tile rather than fromHome.
        HouseDetailActivity2 hub = P5Test.hubOf(P5Test.tile("二手房", false, HouseActivity1.class), "带看列表测试花园");
        click(hub.findViewById(R.id.layout_track));   // the detail's 跟进 list
        TrackListCpActivity list = launch(TrackListCpActivity.class, nextStarted(TrackListCpActivity.class));
        Compose.await(list, "带看记录");
        Compose.click(list, "带看记录");
        Compose.await(list, "测试带看：孔先生看了带看列表测试花园");
    }
}
