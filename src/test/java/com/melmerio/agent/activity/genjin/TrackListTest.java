package com.melmerio.agent.activity.genjin;

import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A house's 跟进 list (Compose, from the house detail): a follow-up recorded for the house shows there. */
@RunWith(RobolectricTestRunner.class)
public class TrackListTest extends ComposeTest {

    @Test
    public void aHousesFollowUpIsListed() {
        JsonObject h = new JsonObject();   // a sale house of the test's own
        h.addProperty("title", "跟进列表测试花园 2室1厅");
        h.addProperty("community_name", "跟进列表测试花园");
        h.addProperty("uuid", "P6-TRACK-0001");   // the form's 编号
        h.addProperty("category", "出售");
        h.addProperty("sale_status", "流通");
        h.addProperty("agent_id", 1);
        StubServer.STORE.insert("houses", h);
        HouseDetailActivity2 hub = P5Test.hubOf(P5Test.fromHome("二手房", false, HouseActivity1.class), "跟进列表测试花园");
        waitUntil(() -> {   // 写跟进 (a tap before the follow-up types have arrived fetches them)
            click(hub.findViewById(R.id.txt_track));
            return shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing();
        });
        android.widget.ListView types = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.trackList);
        P5Test.pick(types, "电话跟进");
        CommonTrackActivity track = launch(CommonTrackActivity.class, nextStarted(CommonTrackActivity.class));
        ((EditText) track.findViewById(R.id.note)).setText("测试跟进：业主说钥匙放在物业");
        click(track.findViewById(R.id.submit));
        nextStarted(TrackRecordActivity1.class);
        click(hub.findViewById(R.id.layout_track));   // the detail's 跟进 list
        TrackListCpActivity list = launch(TrackListCpActivity.class, nextStarted(TrackListCpActivity.class));
        Compose.await(list, "跟进记录");
        Compose.await(list, "测试跟进：业主说钥匙放在物业");
    }
}
