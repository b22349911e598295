package com.melmerio.agent.activity.genjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void consultationWithACommonPhraseIsStoredAndListed() {
        String client = com.melmerio.agent.activity.client.ClientTest.storedClient("测试磋商许先生");
        logIn();
        Intent opened = com.melmerio.agent.activity.client.ClientTest.option(
                com.melmerio.agent.activity.client.ClientTest.detailFromTheList("测试磋商许先生"), R.id.track, "磋商");   // 写跟进 → 磋商
        assertEquals(DiscussTrackActivity.class.getName(), opened.getComponent().getClassName());
        DiscussTrackActivity form = launch(DiscussTrackActivity.class, opened);
        click(form.findViewById(R.id.selecthouse));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.cs));   // 磋商房源: the house picker
        Intent picker = nextScreen();
        com.melmerio.agent.entity.GetHouseListResult.HouseInfo house = new com.melmerio.agent.entity.GetHouseListResult.HouseInfo();
        house.setId(1);
        Bundle back = new Bundle();
        back.putParcelable("house_info", house);
        back.putString("resultId", "1");
        shadowOf(form).receiveResult(picker, 1, new Intent().putExtra("bundle", back));
        click(form.findViewById(R.id.cygj));   // 常用跟进
        Intent phrases = nextStarted();
        assertEquals(CygjActivity.class.getName(), phrases.getComponent().getClassName());
        CygjActivity pick = launch(CygjActivity.class, phrases);
        waitForText(pick, "客户近期有看房意向，约周末看房");
        tapRow(pick, "客户近期有看房意向，约周末看房");
        click(pick.findViewById(R.id.right));   // 确定
        shadowOf(form).receiveResult(phrases, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("客户近期有看房意向，约周末看房", ((EditText) form.findViewById(R.id.note)).getText().toString());
        click(form.findViewById(R.id.submit));
        Intent next = nextScreen();
        assertEquals(TrackRecordActivity1.class.getName(), next.getComponent().getClassName());
        JsonObject saved = StubServer.STORE.first("traces", t -> client.equals(Store.str(t, "trackable_id"))
                && "客户近期有看房意向，约周末看房".equals(Store.str(t, "description")));
        assertNotNull(saved);
        waitForText(launchShown(TrackRecordActivity1.class, next), "客户近期有看房意向，约周末看房");
    }

    @Test
    public void recordedViewingOpensInItsDetail() {
        com.melmerio.agent.activity.client.ClientTest.storedClient("测试带看何先生");
        logIn();
        com.melmerio.agent.activity.client.ClientTest.viewing("测试带看何先生", "测试带看：两套都看了，偏好高楼层");
        nextScreen();
        JsonObject saved = StubServer.STORE.first("traces", t -> "测试带看：两套都看了，偏好高楼层".equals(Store.str(t, "description")));
        assertNotNull(saved);
        assertEquals("带看", Store.str(saved, "type_name"));
        LookHouseDetailActivity detail = launch(LookHouseDetailActivity.class,
                new Intent().putExtra("trackID", Integer.parseInt(Store.str(saved, "id"))));   // as the 跟进记录 row opens a viewing
        waitForText(detail, "测试带看：两套都看了，偏好高楼层");
    }

    @Test
    public void aViewingWithoutAHouseIsRefused() {
        logIn();
        Bundle b = new Bundle();
        b.putString("clientId", "1");
        b.putString("clientUuid", "KY1700000000001");
        b.putString("type", "DK");
        LookHouseActivity look = launch(LookHouseActivity.class, new Intent().putExtra("bundle", b));
        ((EditText) look.findViewById(R.id.ed_bz)).setText("测试带看：没有选房源的记录");
        click(look.findViewById(R.id.save));
        assertEquals("请选择房源", toast());
        assertNoScreenOpened();
    }

    @Test
    public void aNonSystemHouseIsAddedToTheFollowUp() {
        logIn();
        HouseFxtActivity list = launch(HouseFxtActivity.class, new Intent());   // 带看 → 非系统房源 → 补充房源信息
        click(list.findViewById(R.id.right));   // 添加
        Intent add = nextStarted();
        assertEquals(AddFxtHouseActivity.class.getName(), add.getComponent().getClassName());
        AddFxtHouseActivity form = launch(AddFxtHouseActivity.class, add);
        ((EditText) form.findViewById(R.id.house)).setText("测试外盘：滨河花园");
        ((EditText) form.findViewById(R.id.area)).setText("89");
        click(form.findViewById(R.id.submit));
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitForText(list, "测试外盘：滨河花园");
        click(list.findViewById(R.id.add));   // 确定
        assertEquals(1, shadowOf(list).getResultCode());
        assertEquals("测试外盘：滨河花园", ((java.util.List<com.melmerio.agent.activity.genjin.entity.FxtHouse>) shadowOf(list).getResultIntent()
                .getSerializableExtra("datas")).get(0).community_name);
    }

    @Test
    public void newHouseViewingIsStored() {
        String client = com.melmerio.agent.activity.client.ClientTest.storedClient("测试新房吕先生");
        logIn();
        Bundle b = new Bundle();   // as the client detail's 写跟进 → 新房带看 passes it
        b.putString("id", client);
        b.putString("uuid", "KY-" + client);
        b.putString("clientName", "测试新房吕先生");
        NewHouseLookActivity form = launch(NewHouseLookActivity.class, new Intent().putExtra("bundle", b));
        click(form.findViewById(R.id.ll_agent));
        Intent agent = nextStarted();
        shadowOf(form).receiveResult(agent, 1, new Intent().putExtra("agent_id", "1").putExtra("name", "张经纪"));
        click(form.findViewById(R.id.xzlp));
        Intent community = nextStarted();
        com.melmerio.agent.entity.Community c = new com.google.gson.Gson().fromJson(
                "{\"id\": 1, \"title\": \"金水云著\", \"address\": \"金水区花园路88号\", \"city\": {\"name\": \"郑州市\"}, \"district\": {\"id\": 1, \"name\": \"金水区\"}}",
                com.melmerio.agent.entity.Community.class);
        shadowOf(form).receiveResult(community, 1, new Intent().putExtra("community", c));
        ((EditText) form.findViewById(R.id.num)).setText("2");
        ((EditText) form.findViewById(R.id.genjinDes)).setText("测试新房带看：客户对金水云著样板间满意");
        click(form.findViewById(R.id.save));
        waitUntil(form::isFinishing);
        assertNotNull(StubServer.STORE.first("nh_looks", l -> client.equals(Store.str(l, "client_id"))
                && l.toString().contains("测试新房带看：客户对金水云著样板间满意")));
    }
}
