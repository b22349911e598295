package com.melmerio.agent.activity.richeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.fragment.HomeTilesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.Store;
import stubserver.StubServer;

/** Schedules (日程): a viewing appointment is listed, opens its detail, and is deleted from there. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends OfficeAppTest {

    /** A viewing appointment as the client's 录入带看 stores it (the seeded one's shape), due on day. */
    private static String appointment(String text, LocalDate day) {
        JsonObject s = StubServer.STORE.find("schedules", "1");
        s.remove("id");
        s.addProperty("description", text);
        s.addProperty("content", text);
        s.addProperty("due_at", day + " 10:00:00");
        return Store.str(StubServer.STORE.insert("schedules", s), "id");
    }

    /** A 提醒 as a house's 提醒 stores it (the seeded one's shape, naming the seed's client 1), due on day. */
    private static String remindSchedule(String text, LocalDate day) {
        String id = appointment(text, day);
        JsonObject tx = new JsonObject();
        tx.addProperty("type", "TX");
        tx.addProperty("type_name", "提醒");
        StubServer.STORE.update("schedules", id, tx);
        return id;
    }

    /** A reminder as 新建提醒 stores it (the seeded one's shape), not repeated, on day. */
    private static void reminder(String text, LocalDate day) {
        JsonObject r = StubServer.STORE.find("custom_schedules", "1");
        r.remove("id");
        r.addProperty("content", text);
        r.addProperty("repetition_type", "once");
        r.addProperty("startDate", day + " 09:00");
        StubServer.STORE.insert("custom_schedules", r);
    }

    /** The home tile 日程: the calendar. */
    private static RemindCanlenderActivity calendar() {
        return launchShown(RemindCanlenderActivity.class, HomeTilesTest.tap(launch(HomeActivity.class, new Intent()), "日程"));
    }

    /** The home tile 日程, then its 查看全部: the schedules and reminders screen. */
    private static RemindScheduleActivity allSchedules() {
        RemindCanlenderActivity calendar = calendar();
        click(calendar.findViewById(R.id.see_all));   // 查看全部
        return launch(RemindScheduleActivity.class, nextScreen());
    }

    /** 日程 → 查看全部 → the schedule row showing text: its detail screen. */
    private static ScheduleDetailActivity openSchedule(String text) {
        RemindScheduleActivity host = allSchedules();
        waitForText(host, text);
        tapRow(find(host.getWindow().getDecorView(), ListView.class), text);
        return launch(ScheduleDetailActivity.class, nextStarted(ScheduleDetailActivity.class));
    }

    /** Taps a date field, turns its picker's year wheel on by years from now, and confirms. */
    private static void pick(androidx.fragment.app.FragmentActivity a, android.view.View field, int years) {
        click(field);
        android.app.Dialog d = ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mDialogAll")).getDialog();
        com.melmerio.agent.widget.wheel.views.WheelView year = d.findViewById(R.id.year);
        year.setCurrentItem(year.getCurrentItem() + years);
        click(d.findViewById(R.id.tv_sure));
    }

    /** The shown tab's 更多: its panel, opened. */
    private static android.view.View more(RemindScheduleActivity host) {
        com.melmerio.agent.widget.DropDownMenu menu = host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.filter_menu) != null)
                .findFirst().get().getView().findViewById(R.id.filter_menu);
        click(menu.tabMenuView.getChildAt(2));   // 更多
        return (android.view.View) menu.findViewById(R.id.txt_confirm).getParent();
    }

    /** The texts of the shown list row that holds text ("" while none does). */
    private static String rowWith(android.view.View v, String text) {
        if (!v.isShown() || !(v instanceof android.view.ViewGroup)) return "";
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View c = ((android.view.ViewGroup) v).getChildAt(i);
            String t = v instanceof ListView ? texts(c) : rowWith(c, text);
            if (t.contains(text)) return t;
        }
        return "";
    }

    /** 日程's + 新建提醒: text for 示例房产一店, from now to years on, repeated as the repeat list's row; returns the form's intent once saved. */
    private static Intent newReminder(RemindCanlenderActivity calendar, String text, int repeat, int years) {
        return newReminder(calendar, text, repeat, years, false);
    }

    /** As above; with reopen, the 重复 popup is opened again and closed untouched before saving. */
    private static Intent newReminder(RemindCanlenderActivity calendar, String text, int repeat, int years, boolean reopen) {
        return newReminder(calendar, text, repeat, years, reopen, false);
    }

    /** As above; with untick too, the reopened popup's tick on the repeat row is tapped away before it closes. */
    private static Intent newReminder(RemindCanlenderActivity calendar, String text, int repeat, int years, boolean reopen, boolean untick) {
        tapDragButton(calendar);   // + 新建提醒
        Intent add = nextScreen();
        NewRemindActivity form = launch(NewRemindActivity.class, add);
        ((android.widget.EditText) form.findViewById(R.id.remindDes)).setText(text);
        click(form.findViewById(R.id.linescope));
        Intent scope = nextStarted();
        assertEquals(com.melmerio.agent.activity.DepartmentSelectPActivity.class.getName(), scope.getComponent().getClassName());
        shadowOf(form).receiveResult(scope, 1, new Intent().putExtra("org_name", "示例房产一店").putExtra("org_id", "2"));
        pick(form, form.findViewById(R.id.txttimestart), 0);
        pick(form, form.findViewById(R.id.txttimeend), years);
        click(form.findViewById(R.id.linepinci));   // 重复
        android.view.View choice = shadowOf(app()).getLatestPopupWindow().getContentView();
        ListView choices = choice.findViewById(R.id.pincilist);
        waitUntil(() -> choices.getChildCount() > 0);
        clickRow(choices, repeat);
        click(choice.findViewById(R.id.view_blank));
        if (reopen) {
            click(form.findViewById(R.id.linepinci));
            android.view.View again = shadowOf(app()).getLatestPopupWindow().getContentView();
            if (untick) clickRow(again.findViewById(R.id.pincilist), repeat);
            click(again.findViewById(R.id.view_blank));
        }
        click(form.findViewById(R.id.tv_commichouse));
        waitUntil(form::isFinishing);
        return add;
    }

    @Test
    public void listedScheduleOpensAndIsDeleted() {
        String id = appointment("测试日程：带客户看绿城小区", LocalDate.now().plusDays(1));
        logIn();
        RemindScheduleActivity host = allSchedules();
        waitForText(host, "测试日程：带客户看绿城小区");
        assertTrue(host.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.melmerio.agent.activity.richeng.fragment.ScheduleFragment && f.isVisible()));
        tapRow(find(host.getWindow().getDecorView(), ListView.class), "测试日程：带客户看绿城小区");
        Intent opened = nextScreen();   // a permission prompt asked meanwhile is passed over
        assertEquals(ScheduleDetailActivity.class.getName(), opened.getComponent().getClassName());
        ScheduleDetailActivity detail = launch(ScheduleDetailActivity.class, opened);
        waitForText(detail, "测试日程：带客户看绿城小区");
        click(detail.findViewById(R.id.txt_operate));   // 更多 → the actions sheet
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> StubServer.STORE.find("schedules", id) == null);
        assertNull(StubServer.STORE.find("schedules", id));
    }

    /** The home screen's schedule line lists today's schedules and, in its 自定义提醒 tab, today's reminders, and no other day's,
     *  each time (the second time on the cached options). */
    @Test
    public void theHomeScheduleLineListsTodaysSchedules() {
        appointment("测试日程：今天上午带看", LocalDate.now());
        appointment("测试日程：明天上午带看", LocalDate.now().plusDays(1));
        reminder("测试提醒：今天交周报", LocalDate.now());
        reminder("测试提醒：明天交月报", LocalDate.now().plusDays(1));
        logIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        for (int visit = 0; visit < 2; visit++) {
            click(home.findViewById(R.id.lineschedule));
            RemindScheduleActivity line = launch(RemindScheduleActivity.class, nextScreen());
            waitForText(line, "测试日程：今天上午带看");
            assertFalse(texts(line).contains("测试日程：明天上午带看"));
            click(line.findViewById(R.id.rb_let));   // tab 自定义提醒
            waitForText(line, "测试提醒：今天交周报");
            assertFalse(texts(line).contains("测试提醒：明天交月报"));
        }
    }

    /** 日程 → 查看全部 and its 自定义提醒 tab: each list takes the room left below the tabs and filters, so three rows show at once. */
    @Test
    public void theListsShowTheirRowsInTheRoomLeft() {
        for (int i = 1; i <= 3; i++) {
            appointment("测试日程：排满第" + i + "条", LocalDate.now().plusDays(3));
            reminder("测试提醒：排满第" + i + "条", LocalDate.now().plusDays(3));
        }
        logIn();
        RemindScheduleActivity host = allSchedules();
        for (int i = 1; i <= 3; i++) waitForText(host, "测试日程：排满第" + i + "条");
        click(host.findViewById(R.id.rb_let));   // tab 自定义提醒
        for (int i = 1; i <= 3; i++) waitForText(host, "测试提醒：排满第" + i + "条");
    }

    /** 日程 → a viewing appointment → 完成: the viewing form opens on its houses, and saving it finishes the appointment. */
    @Test
    public void anAppointmentIsCompletedByItsViewing() {
        String id = appointment("测试日程：看完就完成", LocalDate.now().plusDays(2));
        logIn();
        ScheduleDetailActivity detail = openSchedule("测试日程：看完就完成");
        waitUntil(() -> ((ListView) detail.findViewById(R.id.houselist)).getChildCount() > 0);   // its houses, which 完成 takes along
        click(detail.findViewById(R.id.complete));
        com.melmerio.agent.activity.genjin.LookHouseActivity look = launch(com.melmerio.agent.activity.genjin.LookHouseActivity.class,
                nextStarted(com.melmerio.agent.activity.genjin.LookHouseActivity.class));
        ((android.widget.EditText) look.findViewById(R.id.ed_bz)).setText("测试带看：按日程看完两套");
        click(look.findViewById(R.id.save));
        waitUntil(() -> "finished".equals(Store.str(StubServer.STORE.find("schedules", id), "status")));
        assertNotNull(StubServer.STORE.first("traces", t -> "测试带看：按日程看完两套".equals(Store.str(t, "description"))));
    }

    /** 日程 → a reminder → 继续提醒 → 1小时后 → 确定: the reminder is due an hour on. */
    @Test
    public void aReminderIsPutOffByAQuickPick() {
        String id = remindSchedule("测试提醒：回访业主", LocalDate.now().plusDays(1));
        logIn();
        ScheduleDetailActivity detail = openSchedule("测试提醒：回访业主");
        waitForText(detail, "测试提醒：回访业主");
        android.widget.ListView houses = detail.findViewById(R.id.houselist);
        waitUntil(() -> houses.getAdapter() != null && houses.getAdapter().getCount() > 0);   // its house too, the screen settled
        click(detail.findViewById(R.id.remind_next));   // 继续提醒
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        android.widget.GridView quick = picker.findViewById(R.id.gv_date);
        waitUntil(() -> quick.getChildCount() > 0);
        tapRow(quick, "1小时后");
        java.time.format.DateTimeFormatter minute = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        String from = java.time.LocalDateTime.now().plusHours(1).format(minute);
        click(picker.findViewById(R.id.btn_sure));
        String to = java.time.LocalDateTime.now().plusHours(1).format(minute);
        waitUntil(() -> !Store.str(StubServer.STORE.find("schedules", id), "due_at").startsWith(LocalDate.now().plusDays(1) + " 10:00"));
        String due = Store.str(StubServer.STORE.find("schedules", id), "due_at");
        assertTrue(due, due.compareTo(from) >= 0 && due.compareTo(to) <= 0);
    }

    /** 日程 → 查看全部 → a 提醒 that names a client: a finger on its client card opens that client. */
    @Test
    public void aRemindersClientCardOpensTheClient() {
        remindSchedule("测试提醒：回访王先生", LocalDate.now().plusDays(1));
        logIn();
        ScheduleDetailActivity detail = openSchedule("测试提醒：回访王先生");
        ListView card = detail.findViewById(R.id.clientlist);
        waitUntil(() -> card.getChildCount() > 0);
        clickRow(card, 0);
        assertEquals(1, nextStarted(com.melmerio.agent.activity.client.ClientDetailActivity1.class).getIntExtra("id", 0));
    }

    @Test
    public void customReminderIsListedAndFinished() {
        JsonObject r = StubServer.STORE.find("custom_schedules", "1");   // a reminder as 新建提醒 stores it
        r.remove("id");
        r.addProperty("content", "测试提醒：周五前交房源报表");
        String id = Store.str(StubServer.STORE.insert("custom_schedules", r), "id");
        logIn();
        RemindScheduleActivity host = allSchedules();
        click(host.findViewById(R.id.rb_let));   // tab 自定义提醒
        waitForText(host, "测试提醒：周五前交房源报表");
        tapRow(host, "测试提醒：周五前交房源报表");
        Intent opened = nextStarted();
        assertEquals(ScheduleDetailActivity1.class.getName(), opened.getComponent().getClassName());
        ScheduleDetailActivity1 detail = launch(ScheduleDetailActivity1.class, opened);
        click(detail.findViewById(R.id.complete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "finished".equals(Store.str(StubServer.STORE.find("custom_schedules", id), "status")));
    }

    @Test
    public void newReminderIsStoredAndShownInTheCalendar() {
        logIn();
        RemindCanlenderActivity calendar = calendar();
        Intent add = newReminder(calendar, "测试提醒：月底前整理客户回访", 0, 0);   // 重复: the first choice
        JsonObject saved = StubServer.STORE.first("custom_schedules", r -> "测试提醒：月底前整理客户回访".equals(Store.str(r, "content")));
        assertNotNull(saved);
        shadowOf(calendar).receiveResult(add, 0, null);   // back on the calendar, which reloads
        waitForText(calendar, "测试提醒：月底前整理客户回访");
        waitForText(calendar, Store.str(saved, "startDate").substring(0, 16));   // due at the time picked with the start

    }

    /** 新建提醒 with its 重复 popup opened again and closed untouched: the repeat still shown is saved. */
    @Test
    public void aRepeatChoiceOutlastsItsPopupReopened() {
        logIn();
        newReminder(calendar(), "测试提醒：h7重开重复", 1, 0, true);   // 每天
        assertNotNull(StubServer.STORE.first("custom_schedules", r -> "测试提醒：h7重开重复".equals(Store.str(r, "content"))));
    }

    /** 新建提醒 with its 重复 popup reopened and the tick on 每天 tapped away: 每天 still shows, and it is what is saved. */
    @Test
    public void aRepeatUntickedOnReopeningIsStillSaved() {
        logIn();
        newReminder(calendar(), "测试提醒：h7取消重复勾选", 1, 0, true, true);   // 每天
        assertEquals("day", Store.str(StubServer.STORE.first("custom_schedules", r -> "测试提醒：h7取消重复勾选".equals(Store.str(r, "content"))), "repetition_type"));
    }

    /** A reminder entered as 每天 for a year: 日程 → 查看全部 → 自定义提醒, filtered to that day next year, lists it due that day. */
    @Test
    public void aRepeatingReminderIsDueOnTheDayFiltered() {
        logIn();
        newReminder(calendar(), "测试提醒：h4每天巡盘", 1, 1);   // 每天, until a year on
        RemindScheduleActivity host = allSchedules();
        click(host.findViewById(R.id.rb_let));   // tab 自定义提醒
        waitForText(host, "测试提醒：h4每天巡盘");
        android.view.View more = more(host);
        pick(host, more.findViewById(R.id.txt_date_start), 1);
        pick(host, more.findViewById(R.id.txt_date_end), 1);
        click(more.findViewById(R.id.txt_confirm));
        String day = LocalDate.now().plusYears(1).toString();
        waitUntil(() -> rowWith(host.getWindow().getDecorView(), "测试提醒：h4每天巡盘").contains(day));
    }

    /** 日程 → 查看全部 → 更多: 结束日期 shows while empty, and the day picked there ends the list. */
    @Test
    public void theListEndsOnTheEndDatePicked() {
        appointment("测试日程：h4今天看房", LocalDate.now());
        appointment("测试日程：h4明年看房", LocalDate.now().plusYears(1));
        logIn();
        RemindScheduleActivity host = allSchedules();
        waitForText(host, "测试日程：h4明年看房");
        android.view.View more = more(host);
        pick(host, more.findViewById(R.id.txt_date_end), 0);   // today
        click(more.findViewById(R.id.txt_confirm));
        waitUntil(() -> texts(host).contains("测试日程：h4今天看房") && !texts(host).contains("测试日程：h4明年看房"));
    }

    @Test
    public void aReminderIsEdited() {
        JsonObject r = StubServer.STORE.find("custom_schedules", "1");
        r.remove("id");
        r.addProperty("content", "测试提醒：待修改的提醒");
        r.addProperty("endDate", java.time.LocalDate.now().plusMonths(1).toString());   // 新建提醒 asks for an end
        String id = Store.str(StubServer.STORE.insert("custom_schedules", r), "id");
        logIn();
        RemindScheduleActivity host = allSchedules();
        click(host.findViewById(R.id.rb_let));   // tab 自定义提醒
        waitForText(host, "测试提醒：待修改的提醒");
        assertTrue(host.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.melmerio.agent.activity.richeng.fragment.ScheduleFragment1 && f.isVisible()));
        tapRow(host, "测试提醒：待修改的提醒");
        ScheduleDetailActivity1 detail = launch(ScheduleDetailActivity1.class, nextStarted());
        click(detail.findViewById(R.id.modify));
        Intent edit = nextStarted();
        assertEquals(ModifyRemindActivity.class.getName(), edit.getComponent().getClassName());
        ModifyRemindActivity form = launch(ModifyRemindActivity.class, edit);
        android.widget.EditText text = form.findViewById(R.id.remindDes);
        waitUntil(() -> "测试提醒：待修改的提醒".contentEquals(text.getText()));
        text.setText("测试提醒：已修改的提醒");
        click(form.findViewById(R.id.modify));   // 修改
        waitUntil(() -> "测试提醒：已修改的提醒".equals(Store.str(StubServer.STORE.find("custom_schedules", id), "content")));
    }

    /** 修改: 重复 picked as 每天, then reopened and its tick tapped away before closing: the label keeps 每天, and so does the saved reminder. */
    @Test
    public void anEditedRepeatIsSavedAsItsLabelShows() {
        JsonObject r = StubServer.STORE.find("custom_schedules", "1");   // repeated 每周
        r.remove("id");
        r.addProperty("content", "测试提醒：改为每天");
        r.addProperty("endDate", java.time.LocalDate.now().plusMonths(1).toString());
        String id = Store.str(StubServer.STORE.insert("custom_schedules", r), "id");
        logIn();
        RemindScheduleActivity host = allSchedules();
        click(host.findViewById(R.id.rb_let));   // tab 自定义提醒
        waitForText(host, "测试提醒：改为每天");
        tapRow(host, "测试提醒：改为每天");
        ScheduleDetailActivity1 detail = launch(ScheduleDetailActivity1.class, nextStarted());
        click(detail.findViewById(R.id.modify));
        ModifyRemindActivity form = launch(ModifyRemindActivity.class, nextStarted());
        waitUntil(() -> "测试提醒：改为每天".contentEquals(((android.widget.EditText) form.findViewById(R.id.remindDes)).getText()));
        for (int open = 0; open < 2; open++) {   // the second time the tick on 每天 is tapped away
            click(form.findViewById(R.id.linepinci));   // 重复
            android.view.View choice = shadowOf(app()).getLatestPopupWindow().getContentView();
            ListView choices = choice.findViewById(R.id.pincilist);
            waitUntil(() -> choices.getChildCount() > 0);
            clickRow(choices, 1);   // 每天
            click(choice.findViewById(R.id.view_blank));
        }
        assertEquals("每天", ((android.widget.TextView) form.findViewById(R.id.txtpinci)).getText().toString());
        click(form.findViewById(R.id.modify));   // 修改
        waitUntil(form::isFinishing);
        assertEquals("day", Store.str(StubServer.STORE.find("custom_schedules", id), "repetition_type"));
    }
}
