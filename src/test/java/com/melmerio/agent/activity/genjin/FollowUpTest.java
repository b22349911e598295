package com.melmerio.agent.activity.genjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Follow-ups (跟进): record one for a client, the client's follow-up list, the 跟进记录 list and its detail, the note rules. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest extends OfficeAppTest {

    /** The bundle a client detail passes for a phone follow-up (NhClientDetailActivity.goToTrack), for the seeded client 1. */
    private static Intent trackClientOne() {
        Bundle b = new Bundle();
        b.putString("clientId", "1");
        b.putString("clientUuid", "KY1700000000001");
        b.putString("category", "求购");
        b.putString("type", "CKDH");
        b.putString("name", "查看电话跟进");
        b.putString("from", "client");
        return new Intent().putExtra("bundle", b);
    }

    /** The same form for the seeded house 1, as a house screen passes it. */
    private static Intent trackHouseOne() {
        Bundle b = new Bundle();
        b.putString("houseId", "1");
        b.putString("houseUuid", "house-0001");
        b.putString("name1", "金水花园 3室2厅");
        b.putString("type", "CKDH");
        b.putString("name", "查看电话跟进");
        b.putString("from", "house");
        return new Intent().putExtra("bundle", b);
    }

    private static CommonTrackActivity typeNote(String note) {
        return typeNote(trackClientOne(), note);
    }

    private static CommonTrackActivity typeNote(Intent form, String note) {
        CommonTrackActivity track = launch(CommonTrackActivity.class, form);
        ((EditText) track.findViewById(R.id.note)).setText(note);
        click(track.findViewById(R.id.submit));
        return track;
    }

    @Test
    public void recordedFollowUpIsStoredAndListedForTheClient() {
        logIn();
        typeNote("测试跟进：客户想周末再看两套三居");
        Intent next = nextStarted();
        assertEquals(TrackRecordActivity1.class.getName(), next.getComponent().getClassName());
        JsonObject saved = StubServer.STORE.first("traces", t -> "测试跟进：客户想周末再看两套三居".equals(Store.str(t, "description")));
        assertNotNull(saved);
        assertEquals("clients", Store.str(saved, "trackable_type"));
        TrackRecordActivity1 list = launchShown(TrackRecordActivity1.class, next);
        waitForText(list, "测试跟进：客户想周末再看两套三居");
    }

    @Test
    public void followUpTileListsItAndOpensItsDetail() {
        logIn();
        typeNote(trackHouseOne(), "测试跟进：业主同意下周二看房");
        nextStarted();
        TrackRecordActivity all = launchShown(TrackRecordActivity.class, new Intent().putExtra("type", ""));   // tile 跟进记录
        waitForText(all, "测试跟进：业主同意下周二看房");
        tapRow(find(all.getWindow().getDecorView(), android.widget.ListView.class), "测试跟进：业主同意下周二看房");
        Intent detail = nextStarted();
        assertEquals(TrackDetailActivity.class.getName(), detail.getComponent().getClassName());
        waitForText(launch(TrackDetailActivity.class, detail), "测试跟进：业主同意下周二看房");
    }

    @Test
    public void aNoteShorterThanEightCharactersIsRefused() {
        logIn();
        typeNote("看过了");
        assertEquals("跟进内容至少输入8个字", toast());
        assertNoScreenOpened();
    }

    @Test
    public void aManagerApprovesAFollowUpAsValid() {
        logIn();
        typeNote(trackHouseOne(), "测试跟进：复核业主报价仍为一百二十万");
        nextStarted();
        JsonObject saved = StubServer.STORE.first("traces", t -> "测试跟进：复核业主报价仍为一百二十万".equals(Store.str(t, "description")));
        TrackDetailActivity detail = launch(TrackDetailActivity.class,
                new Intent().putExtra("trackID", Integer.parseInt(Store.str(saved, "id"))));   // as the list row passes it
        waitForText(detail, "测试跟进：复核业主报价仍为一百二十万");
        click(detail.findViewById(R.id.valid));
        assertEquals("有效成功", toast());
        assertEquals("finished", Store.str(StubServer.STORE.find("traces", Store.str(saved, "id")), "status"));
    }
}
