/*
 * Robolectric tests that drive follow-up (跟进) screens end to end against the stub server, checking
 * both what the screens show and what lands in StubServer.STORE. Most tests log in first, then
 * reach a form through the ClientTest helpers that store a client, open its detail and pick an
 * option. The private helpers chain together: typeNote fills and submits a 面谈 form, fromTheTile
 * opens the 跟进管理 list on its 客源 tab, listed polls that list for a note, and detailFromTheTile uses
 * both to open one record. Success is read from the next started screen, a toast, or a record
 * matched by its description in the store's traces.
 */
package com.melmerio.agent.activity.genjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

    /** A client of this test's own (name), then its detail's 写跟进 → 面谈: the follow-up form, with note typed and submitted. */
    private static CommonTrackActivity typeNote(String name, String note) {
        // The client is stored before its detail is opened, so the list that detailFromTheList
        // searches can find it by name.
        com.melmerio.agent.activity.client.ClientTest.storedClient(name);
        Intent form = com.melmerio.agent.activity.client.ClientTest.option(
                com.melmerio.agent.activity.client.ClientTest.detailFromTheList(name), R.id.track, "面谈");
        // Checking the target class first makes a wrong menu choice fail here, not later at launch
        // time.
        assertEquals(CommonTrackActivity.class.getName(), form.getComponent().getClassName());
        CommonTrackActivity track = launch(CommonTrackActivity.class, form);
        ((EditText) track.findViewById(R.id.note)).setText(note);
        // The result of the submit is not checked here. Callers assert a toast, or take the next
        // screen with nextScreen, depending on whether the note should be accepted.
        click(track.findViewById(R.id.submit));
        return track;
    }

    /** The 工作台 tile 跟进管理, its first tab switched from 房源 to 客源: the clients' follow-ups. */
    private static TrackRecordActivity fromTheTile() {
        // workTile returns the intent the tile starts, and the intent's component must be
        // TrackRecordActivity before the activity is launched.
        Intent tile = workTile("跟进管理");
        assertEquals(TrackRecordActivity.class.getName(), tile.getComponent().getClassName());
        TrackRecordActivity all = launchShown(TrackRecordActivity.class, tile);
        // The list is found once, before the loop. Later clicks only show or hide it, and the same
        // ListView is queried on each poll.
        android.widget.ListView sponsors = sponsorList(all.getWindow().getDecorView());
        com.melmerio.agent.widget.DropDownMenu menu = all.findViewById(R.id.filter_menu);
        waitUntil(() -> {   // the tab answers once the list's permissions have arrived
            if (!sponsors.isShown()) click(menu.tabMenuView.getChildAt(0));   // the 房源 tab opens its choices
            // Row 1 is the 客源 choice. sponsorList only accepts a list whose item 1 is named 客源.
            clickRow(sponsors, 1);
            // The header text 客源 | 类型 appears only after the switch has taken effect, so the loop
            // keeps clicking until it does.
            return texts(all).contains("客源 | 类型");
        });
        return all;
    }

    /** The 跟进管理 tile's 客源 tab, then the row of the follow-up with note: its detail, once it shows the note. */
    private static TrackDetailActivity detailFromTheTile(String note) {
        TrackRecordActivity all = fromTheTile();
        // The note was just submitted, so the list may not show it until a refresh. listed waits
        // for it before its row is tapped.
        listed(all, note);
        tapRow(find(all.getWindow().getDecorView(), android.widget.ListView.class), note);
        // nextStarted(TrackDetailActivity.class) takes the intent the row tap started. Launching
        // it gives the detail screen.
        TrackDetailActivity detail = launch(TrackDetailActivity.class, nextStarted(TrackDetailActivity.class));
        waitForText(detail, note);
        return detail;
    }

    /** Waits until the list shows note, pulling it down as a user does while it shows none. */
    private static void listed(TrackRecordActivity all, String note) {
        // Uses a one-element array because the lambda cannot assign to a local int, yet the count
        // must carry over between polls.
        int[] polls = {0};
        waitUntil(() -> {
            if (texts(all).contains(note)) return true;
            // A pull-to-refresh is fired on every 40th poll that misses the note, for example on
            // polls 40 and 80, not on every poll. This gives each reload time to finish.
            if (++polls[0] % 40 == 0) ((com.melmerio.agent.widget.PullToRefreshLayout) all.findViewById(R.id.refresh_layout)).refresh();
            return false;
        });
    }

    /** The first tab's list (房源, 客源), shown or not. */
    private static android.widget.ListView sponsorList(android.view.View v) {
        // Matches only a ListView whose adapter has exactly two items, where item 1 is a
        // BaseObject named 客源. Other list views in the window are skipped this way.
        if (v instanceof android.widget.ListView && ((android.widget.ListView) v).getAdapter() != null && ((android.widget.ListView) v).getAdapter().getCount() == 2
                && ((android.widget.ListView) v).getAdapter().getItem(1) instanceof com.melmerio.agent.entity.BaseObject
                && "客源".equals(((com.melmerio.agent.entity.BaseObject) ((android.widget.ListView) v).getAdapter().getItem(1)).name)) {
            return (android.widget.ListView) v;
        }
        // Searches depth-first through the child views and returns the first match found. It
        // returns null when no view in the tree matches.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = sponsorList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** 更多's date field (起 or 止): its date wheels turned to year-month-day, then 确定. */
    private static void pickDay(TrackRecordActivity all, int field, int year, int month, int day) {
        click(all.findViewById(field));
        // The date dialog is a DialogFragment looked up by its tag mDialogAll. Its Dialog holds
        // the wheel views.
        android.app.Dialog d = ((androidx.fragment.app.DialogFragment) all.getSupportFragmentManager().findFragmentByTag("mDialogAll")).getDialog();
        // The year wheel's index is the year minus (this year − 70). For example, if this year is
        // 2025, then 2024 maps to index 69. Months and days are 1-based, so their indexes are one
        // less.
        int[][] wheels = {{R.id.year, year - (java.time.LocalDate.now().getYear() - 70)}, {R.id.month, month - 1}, {R.id.day, day - 1}};   // years from 70 back
        for (int[] w : wheels) ((com.melmerio.agent.widget.wheel.views.WheelView) d.findViewById(w[0])).setCurrentItem(w[1]);
        // tv_sure confirms the dialog, which writes the chosen day into the field that was
        // clicked.
        click(d.findViewById(R.id.tv_sure));
    }

    /** 跟进管理 › 客源 lists this month's follow-ups; 更多's 起/止 2024-05-02 keeps the seeded call of that day, 止 then 05-03 its viewing too. */
    @Test
    public void startAndEndDatesKeepTheFollowUpsOfThoseDays() {
        logIn();
        // The note typed now falls in this month. It stays in the default list and drops out once
        // the range is set to the 2024 days.
        typeNote("测试日期跟进郝先生", "测试日期跟进：客户本月想看两居");
        nextScreen();
        TrackRecordActivity all = fromTheTile();
        listed(all, "测试日期跟进：客户本月想看两居");   // this month to date, the list's default
        // The seeded call of 2024-05-02 is outside the default range of this month to date, so it
        // must not show yet.
        assertTrue(!texts(all).contains("| 客户周末有空看房"));
        com.melmerio.agent.widget.DropDownMenu menu = all.findViewById(R.id.filter_menu);
        // The 更多 pane's confirm button is reached through the start-date field's parent, so the
        // lookup stays inside that pane.
        android.view.View confirm = ((android.view.View) all.findViewById(R.id.txt_date_start).getParent()).findViewById(R.id.txt_confirm);
        click(menu.tabMenuView.getChildAt(3));   // 更多
        pickDay(all, R.id.txt_date_start, 2024, 5, 2);
        // Start and end are both set to 05-02, a one-day range. It should keep the seeded call and
        // drop the seeded viewing and today's note.
        pickDay(all, R.id.txt_date_end, 2024, 5, 2);
        click(confirm);
        waitUntil(() -> texts(all).contains("| 客户周末有空看房") && !texts(all).contains("带看金水花园三居，客户满意采光")
                && !texts(all).contains("测试日期跟进：客户本月想看两居"));
        // 更多 is opened again, and only the end date moves to 05-03. The start stays at 05-02, so
        // the viewing of 05-03 joins the call.
        click(menu.tabMenuView.getChildAt(3));
        pickDay(all, R.id.txt_date_end, 2024, 5, 3);
        click(confirm);
        waitUntil(() -> texts(all).contains("| 客户周末有空看房") && texts(all).contains("带看金水花园三居，客户满意采光")
                && !texts(all).contains("测试日期跟进：客户本月想看两居"));
    }

    /** 面谈's 提醒时间 picked with the phone's clock at 23:10: 确定 gives no time of today already gone. */
    @Test
    public void aReminderPickedAfterElevenAtNightIsNotInThePast() {
        // Here the client is stored before logIn, unlike the tests that go through typeNote.
        com.melmerio.agent.activity.client.ClientTest.storedClient("测试深夜提醒卫先生");
        logIn();
        CommonTrackActivity track = launch(CommonTrackActivity.class, com.melmerio.agent.activity.client.ClientTest.option(
                com.melmerio.agent.activity.client.ClientTest.detailFromTheList("测试深夜提醒卫先生"), R.id.track, "面谈"));
        // The current default zone is saved, so the finally block can restore it and later tests
        // are not run in the made-up zone.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.time.ZonedDateTime utc = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC);
        // Gives the offset in minutes that turns the current UTC time into 23:10. For example, at
        // 15:00 UTC the offset is 1390 − 900 = 490 minutes (+8:10). At 23:30 UTC it is −20
        // minutes.
        int minutes = 23 * 60 + 10 - (utc.getHour() * 60 + utc.getMinute());   // the zone whose clock reads 23:10 now
        // SimpleTimeZone takes milliseconds, so the offset in minutes is multiplied by 60000.
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone(minutes * 60000, "P7-23:10"));
        try {
            click(track.findViewById(R.id.lineremindtime));
            // The date dialog is confirmed without turning any wheel, so the value it writes is
            // its own default.
            click(dialogWith(R.id.wv_date).findViewById(R.id.btn_sure));
            String picked = ((android.widget.TextView) track.findViewById(R.id.remindtime)).getText().toString();
            // now is formatted in the same zone and in the same yyyy-MM-dd HH:mm pattern as the
            // field. Comparing the two strings in dictionary order therefore orders them in time.
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
            assertTrue(picked + " is before " + now, picked.compareTo(now) > 0);
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /**
     * A 面谈 note submitted from the client's detail opens the client's follow-up list
     * (TrackRecordActivity1). It is stored as a trace tied to a client, and it shows in that list.
     */
    @Test
    public void recordedFollowUpIsStoredAndListedForTheClient() {
        logIn();
        typeNote("测试跟进柏先生", "测试跟进：客户想周末再看两套三居");
        Intent next = nextScreen();
        assertEquals(TrackRecordActivity1.class.getName(), next.getComponent().getClassName());
        // The trace is found by its unique description text. first returns the first matching
        // record.
        JsonObject saved = StubServer.STORE.first("traces", t -> "测试跟进：客户想周末再看两套三居".equals(Store.str(t, "description")));
        assertNotNull(saved);
        // trackable_type clients marks the trace as a client's, not a house's.
        assertEquals("clients", Store.str(saved, "trackable_type"));
        TrackRecordActivity1 list = launchShown(TrackRecordActivity1.class, next);
        waitForText(list, "测试跟进：客户想周末再看两套三居");
    }

    /**
     * The note recorded for a client appears in 跟进管理's 客源 list, and its row opens
     * TrackDetailActivity showing it.
     */
    @Test
    public void followUpTileListsItAndOpensItsDetail() {
        logIn();
        typeNote("测试跟进邵先生", "测试跟进：客户同意下周二看房");
        nextScreen();
        // detailFromTheTile does all the checking: it waits for the row, opens the detail, and
        // waits for the note there.
        detailFromTheTile("测试跟进：客户同意下周二看房");
    }

    /**
     * A three-character note is refused before any screen changes.
     */
    @Test
    public void aNoteShorterThanEightCharactersIsRefused() {
        logIn();
        typeNote("测试跟进章先生", "看过了");
        assertEquals("跟进内容至少输入8个字", toast());
        // Checks that the refusal left the form in place, with nothing launched.
        assertNoScreenOpened();
    }

    /**
     * The 有效 button on a follow-up's detail marks the stored trace as finished.
     */
    @Test
    public void aManagerApprovesAFollowUpAsValid() {
        logIn();
        typeNote("测试跟进祁先生", "测试跟进：复核客户预算仍为一百二十万");
        nextScreen();
        // The trace is captured right after submit, so its id can be used to reload it after the
        // approval.
        JsonObject saved = StubServer.STORE.first("traces", t -> "测试跟进：复核客户预算仍为一百二十万".equals(Store.str(t, "description")));
        TrackDetailActivity detail = detailFromTheTile("测试跟进：复核客户预算仍为一百二十万");
        click(detail.findViewById(R.id.valid));
        assertEquals("有效成功", toast());
        // The trace is read again by id, so the check sees the status as it is after the 有效 click.
        assertEquals("finished", Store.str(StubServer.STORE.find("traces", Store.str(saved, "id")), "status"));
    }

    /**
     * A 磋商 form needs a house from the picker and a phrase from 常用跟进. The submitted trace belongs
     * to the client, and its detail shows the house's summary line.
     */
    @Test
    public void consultationWithACommonPhraseIsStoredAndListed() {
        // storedClient returns the client's id, which is matched below against the trace's
        // trackable_id.
        String client = com.melmerio.agent.activity.client.ClientTest.storedClient("测试磋商许先生");
        logIn();
        Intent opened = com.melmerio.agent.activity.client.ClientTest.option(
                com.melmerio.agent.activity.client.ClientTest.detailFromTheList("测试磋商许先生"), R.id.track, "磋商");   // 写跟进 → 磋商
        assertEquals(DiscussTrackActivity.class.getName(), opened.getComponent().getClassName());
        DiscussTrackActivity form = launch(DiscussTrackActivity.class, opened);
        click(form.findViewById(R.id.selecthouse));
        // The popup that selecthouse opens offers the house sources. The cs row opens the system
        // house picker.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.cs));   // 磋商房源: the house picker
        Intent picker = nextScreen();
        com.melmerio.agent.entity.GetHouseListResult.HouseInfo house = new com.melmerio.agent.entity.GetHouseListResult.HouseInfo();
        house.setId(1);
        Bundle back = new Bundle();
        back.putParcelable("house_info", house);
        back.putString("resultId", "1");
        // The picker screen is skipped: the form gets result code 1 and a bundle with house_info
        // (id 1) and resultId 1, as if house 1 had been picked.
        shadowOf(form).receiveResult(picker, 1, new Intent().putExtra("bundle", back));
        click(form.findViewById(R.id.cygj));   // 常用跟进
        Intent phrases = nextStarted();
        assertEquals(CygjActivity.class.getName(), phrases.getComponent().getClassName());
        CygjActivity pick = launch(CygjActivity.class, phrases);
        waitForText(pick, "客户近期有看房意向，约周末看房");
        tapRow(pick, "客户近期有看房意向，约周末看房");
        click(pick.findViewById(R.id.right));   // 确定
        // The phrase screen's own result code and intent are passed back to the form, so the
        // form's result handling fills the note field.
        shadowOf(form).receiveResult(phrases, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("客户近期有看房意向，约周末看房", ((EditText) form.findViewById(R.id.note)).getText().toString());
        click(form.findViewById(R.id.submit));
        Intent next = nextScreen();
        assertEquals(TrackRecordActivity1.class.getName(), next.getComponent().getClassName());
        // The match needs both the client's id and the phrase, so a trace with the same text for
        // another client cannot satisfy it.
        JsonObject saved = StubServer.STORE.first("traces", t -> client.equals(Store.str(t, "trackable_id"))
                && "客户近期有看房意向，约周末看房".equals(Store.str(t, "description")));
        assertNotNull(saved);
        TrackRecordActivity1 list = launchShown(TrackRecordActivity1.class, next);
        waitForText(list, "客户近期有看房意向，约周末看房");
        tapRow(list, "客户近期有看房意向，约周末看房");
        TrackDetailActivity detail = launch(TrackDetailActivity.class, nextStarted(TrackDetailActivity.class));
        // The expected title is read from house 1 in the store, so the check follows the seeded
        // data.
        waitForText(detail, Store.str(StubServer.STORE.find("houses", "1"), "title"));   // 磋商房源: the house picked
        String line = ((android.widget.TextView) detail.findViewById(R.id.houseDetail)).getText().toString();
        assertEquals("金水区 · 3室2厅1卫 · 120㎡ · 150万", line);   // its 区域 · 户型 · 面积 · 价格
    }

    /**
     * A viewing (带看) is stored with type_name 带看. Its row in 跟进管理 opens LookHouseDetailActivity,
     * not TrackDetailActivity.
     */
    @Test
    public void recordedViewingOpensInItsDetail() {
        com.melmerio.agent.activity.client.ClientTest.storedClient("测试带看何先生");
        logIn();
        com.melmerio.agent.activity.client.ClientTest.viewing("测试带看何先生", "测试带看：两套都看了，偏好高楼层");
        nextScreen();
        JsonObject saved = StubServer.STORE.first("traces", t -> "测试带看：两套都看了，偏好高楼层".equals(Store.str(t, "description")));
        assertNotNull(saved);
        assertEquals("带看", Store.str(saved, "type_name"));
        TrackRecordActivity all = fromTheTile();
        listed(all, "测试带看：两套都看了，偏好高楼层");
        tapRow(find(all.getWindow().getDecorView(), android.widget.ListView.class), "测试带看：两套都看了，偏好高楼层");
        // For a viewing, the row starts LookHouseDetailActivity. nextStarted is asked for that
        // class.
        LookHouseDetailActivity detail = launch(LookHouseDetailActivity.class, nextStarted(LookHouseDetailActivity.class));
        waitForText(detail, "测试带看：两套都看了，偏好高楼层");
    }

    /**
     * A viewing note saved with no house picked is refused with a toast, and no screen opens.
     */
    @Test
    public void aViewingWithoutAHouseIsRefused() {
        com.melmerio.agent.activity.client.ClientTest.storedClient("测试带看苗先生");
        logIn();
        LookHouseActivity look = launch(LookHouseActivity.class, com.melmerio.agent.activity.client.ClientTest.option(
                com.melmerio.agent.activity.client.ClientTest.detailFromTheList("测试带看苗先生"), R.id.appoint, "创建带看"));
        ((EditText) look.findViewById(R.id.ed_bz)).setText("测试带看：没有选房源的记录");
        click(look.findViewById(R.id.save));
        assertEquals("请选择房源", toast());
        assertNoScreenOpened();
    }

    /**
     * A house from outside the system is added through HouseFxtActivity and AddFxtHouseActivity.
     * The list then returns it to its caller in the datas extra.
     */
    @Test
    public void aNonSystemHouseIsAddedToTheFollowUp() {
        com.melmerio.agent.activity.client.ClientTest.storedClient("测试外盘凤先生");
        logIn();
        LookHouseActivity look = launch(LookHouseActivity.class, com.melmerio.agent.activity.client.ClientTest.option(
                com.melmerio.agent.activity.client.ClientTest.detailFromTheList("测试外盘凤先生"), R.id.appoint, "创建带看"));
        click(look.findViewById(R.id.selecthouse));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.fxt));   // 非系统房源
        // A dialog asks to fill in the house's details, and its positive button leads to the house
        // list.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));   // 补充房源信息
        HouseFxtActivity list = launch(HouseFxtActivity.class, nextStarted(HouseFxtActivity.class));
        click(list.findViewById(R.id.right));   // 添加
        Intent add = nextStarted();
        assertEquals(AddFxtHouseActivity.class.getName(), add.getComponent().getClassName());
        AddFxtHouseActivity form = launch(AddFxtHouseActivity.class, add);
        ((EditText) form.findViewById(R.id.house)).setText("测试外盘：滨河花园");
        ((EditText) form.findViewById(R.id.area)).setText("89");
        click(form.findViewById(R.id.submit));
        // The add form's result is passed back to the list, which then shows the new house.
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitForText(list, "测试外盘：滨河花园");
        click(list.findViewById(R.id.add));   // 确定
        // Result code 1 is what the list sets on 确定. The first entry of datas is the house just
        // added.
        assertEquals(1, shadowOf(list).getResultCode());
        assertEquals("测试外盘：滨河花园", ((java.util.List<com.melmerio.agent.activity.genjin.entity.FxtHouse>) shadowOf(list).getResultIntent()
                .getSerializableExtra("datas")).get(0).community_name);
    }

    /**
     * A 新房带看 with an agent, a community, a count and a description is saved as an nh_looks record
     * for the client.
     */
    @Test
    public void newHouseViewingIsStored() {
        String client = com.melmerio.agent.activity.client.ClientTest.storedClient("测试新房吕先生");
        logIn();
        NewHouseLookActivity form = launch(NewHouseLookActivity.class, com.melmerio.agent.activity.client.ClientTest.option(
                com.melmerio.agent.activity.client.ClientTest.detailFromTheList("测试新房吕先生"), R.id.appoint, "新房带看"));
        click(form.findViewById(R.id.ll_agent));
        Intent agent = nextStarted();
        // The agent picker is skipped, and its result is given directly: agent_id 1 and a name.
        shadowOf(form).receiveResult(agent, 1, new Intent().putExtra("agent_id", "1").putExtra("name", "张经纪"));
        click(form.findViewById(R.id.xzlp));
        Intent community = nextStarted();
        // The community is built from JSON with Gson, so the nested city and district objects are
        // filled as the real picker would return them.
        com.melmerio.agent.entity.Community c = new com.google.gson.Gson().fromJson(
                "{\"id\": 1, \"title\": \"金水云著\", \"address\": \"金水区花园路88号\", \"city\": {\"name\": \"郑州市\"}, \"district\": {\"id\": 1, \"name\": \"金水区\"}}",
                com.melmerio.agent.entity.Community.class);
        shadowOf(form).receiveResult(community, 1, new Intent().putExtra("community", c));
        ((EditText) form.findViewById(R.id.num)).setText("2");
        ((EditText) form.findViewById(R.id.genjinDes)).setText("测试新房带看：客户对金水云著样板间满意");
        click(form.findViewById(R.id.save));
        // The form finishes after a successful save, which is waited for before the store is
        // checked.
        waitUntil(form::isFinishing);
        // The description is matched anywhere in the record's JSON text, so it does not depend on
        // which field holds it.
        assertNotNull(StubServer.STORE.first("nh_looks", l -> client.equals(Store.str(l, "client_id"))
                && l.toString().contains("测试新房带看：客户对金水云著样板间满意")));
    }
}
