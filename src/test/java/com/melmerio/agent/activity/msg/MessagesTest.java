/*
 * Drives the app's message screens under Robolectric against an in-process stub server whose STORE
 * is seeded before login and read back afterwards to see what the screens sent. message() inserts
 * a message and returns its stored id. messageTab() opens the home screen's message tab.
 * tapMessage and rowOf find a row through rowsWith, which searches the view tree for the innermost
 * visible RecyclerView holding the text. When a row is opened, the tests check the target class of
 * the Intent it started and then launch that activity themselves with the same Intent.
 */
package com.melmerio.agent.activity.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.msg.fragment.XiaoxiFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Messages (消息 tab): the list shows a stored message and opens its detail by type; a thread takes a reply. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends OfficeAppTest {

    /** A message to the seeded agent as the back office sends it. */
    private static String message(String type, String content, String... more) {
        // Every message starts with is_read false, so the warning test can watch that field turn
        // to "true" once the detail has been opened.
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("mini_type", "站内信");
        m.addProperty("title", content);
        m.addProperty("content", content);
        m.addProperty("agent_name", "李经纪");
        m.addProperty("sender_name", "李经纪");
        m.addProperty("agent_id", 1);
        m.addProperty("is_read", false);
        // Extra fields arrive as key/value pairs. For more = {"status", "a", "agent_org", "b"} the
        // loop runs at i = 0 and i = 2, and a trailing odd key is dropped because i + 1 must stay
        // below the length. A pair whose key repeats a fixed field replaces that field's value.
        for (int i = 0; i + 1 < more.length; i += 2) m.addProperty(more[i], more[i + 1]);
        // Returns the id the store gave the inserted record, as a string, so a test can look the
        // record up again after the app has changed it.
        return Store.str(StubServer.STORE.insert("messages", m), "id");
    }

    /** The 消息 tab of the home screen once it shows text. */
    private static HomeActivity messageTab(String text) {
        // Launched with a null Intent. The click on lmsg switches tabs, and waitForText holds
        // until the seeded text has loaded.
        HomeActivity home = launch(HomeActivity.class, null);
        click(home.findViewById(R.id.lmsg));
        waitForText(home, text);
        // Proves the text came from the message page: some visible top-level fragment must itself
        // hold a visible XiaoxiFragment1 among its child fragments, so the same text showing
        // elsewhere on the home screen would not pass.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isVisible()
                && f.getChildFragmentManager().getFragments().stream().anyMatch(p -> p instanceof XiaoxiFragment1 && p.isVisible())));
        return home;
    }

    /** Taps the row of the visible message list that shows text. */
    private static void tapMessage(HomeActivity home, String text) {
        RecyclerView list = rowsWith(home.getWindow().getDecorView(), text);
        // Only rows currently laid out as children of the list are checked, so the text must sit
        // on a row within the visible part of the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** The row of the visible message list that shows text. */
    private static View rowOf(HomeActivity home, String text) {
        RecyclerView list = rowsWith(home.getWindow().getDecorView(), text);
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row with " + text);
    }

    /** The innermost list showing text (ViewPager2 holds its pages in a RecyclerView too). */
    private static RecyclerView rowsWith(View v, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, so pages of a
        // ViewPager2 that are not showing cannot match.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Children are searched before the view itself, depth first, so a RecyclerView nested
        // inside an outer one (rows inside a pager page) is returned in preference to the outer
        // list that also contains the text.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = rowsWith(((android.view.ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        // Reached only when no child matched, so the list returned is the deepest one whose texts
        // include the text; any other view gives null.
        return v instanceof RecyclerView && texts(v).contains(text) ? (RecyclerView) v : null;
    }

    @Test
    public void anInboxMessageOpensItsThreadWhichTakesAReply() {
        // The inbox message's id is kept so the reply can be checked on its stored record. The
        // approval message is a second row, used to compare linesp on both kinds of row.
        String id = message("收件箱", "测试站内信：请今天回访王先生");
        message("审批", "测试审批消息", "approve_type", "用章申请", "status", "待审批", "agent_org", "测试审批部");
        logIn();
        HomeActivity home = messageTab("测试站内信：请今天回访王先生");
        waitForText(home, "测试审批部的用章申请");   // an approval's row shows its 审批 rows, an inbox row none
        assertTrue(rowOf(home, "测试审批部的用章申请").findViewById(R.id.linesp).isShown());
        assertTrue(!rowOf(home, "测试站内信：请今天回访王先生").findViewById(R.id.linesp).isShown());
        tapMessage(home, "测试站内信：请今天回访王先生");
        // nextScreen yields the Intent the tap started. The test checks its target and then starts
        // that activity itself with the same Intent.
        Intent opened = nextScreen();
        assertEquals(ErrorDetailActivity.class.getName(), opened.getComponent().getClassName());
        ErrorDetailActivity thread = launch(ErrorDetailActivity.class, opened);
        waitForText(thread, "测试站内信：请今天回访王先生");
        ((android.widget.EditText) thread.findViewById(R.id.ed_answer)).setText("测试回复：已经回访过了");
        click(thread.findViewById(R.id.btn_send));
        // The reply is searched for in the stored message's whole JSON text, so any field holding
        // it satisfies the wait.
        waitUntil(() -> StubServer.STORE.find("messages", id).toString().contains("测试回复：已经回访过了"));
        android.widget.ListView replies = thread.findViewById(R.id.lv_error_detail);
        waitUntil(() -> replies.getAdapter().getCount() == 2);   // the thread reloads with the reply
        // Position 1 is the reply, after the original message at position 0. Either the adapter
        // item's string form or the texts of the row view built for position 1 must carry it.
        assertTrue(replies.getAdapter().getItem(1).toString().contains("测试回复") || texts(replies.getAdapter().getView(1, null, replies)).contains("测试回复：已经回访过了"));
    }

    @Test
    public void aWarningMessageOpensItsDetailAndIsRead() {
        // The extra pairs add type_zh and warning_type to the common fields.
        String id = message("预警", "测试预警：房源三十天未跟进", "type_zh", "房源预警", "warning_type", "source.no_trace");
        logIn();
        HomeActivity home = messageTab("测试预警：房源三十天未跟进");
        tapMessage(home, "测试预警：房源三十天未跟进");
        Intent opened = nextScreen();
        assertEquals(EarlyWarningMsgDetailActivity.class.getName(), opened.getComponent().getClassName());
        EarlyWarningMsgDetailActivity detail = launch(EarlyWarningMsgDetailActivity.class, opened);
        waitForText(detail, "测试预警：房源三十天未跟进");
        // Opening the detail must mark the message read on the server: Store.str reads is_read
        // back as the string "true" once the app has updated it from false.
        waitUntil(() -> "true".equals(Store.str(StubServer.STORE.find("messages", id), "is_read")));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        message("收件箱", "测试站内信：空回复");
        logIn();
        tapMessage(messageTab("测试站内信：空回复"), "测试站内信：空回复");
        ErrorDetailActivity thread = launch(ErrorDetailActivity.class, nextScreen());
        waitForText(thread, "测试站内信：空回复");
        // Send is tapped with the answer field left empty. Only the toast is checked, not the
        // store.
        click(thread.findViewById(R.id.btn_send));
        assertEquals("发送数据不能为空", toast());
    }

    @Test
    public void theLeadsPushesAndChatsAreListed() {
        JsonObject push = new JsonObject(), chat = new JsonObject();   // a visitor's push and message as the web store records them
        push.addProperty("emp_id", "1");
        push.addProperty("customer_uuid", "cust-0001");
        push.addProperty("title", "访客提醒");
        push.addProperty("body", "测试推送：访客收藏了东区花园");
        // is_read is stored here as the string "0", unlike the boolean that message() stores.
        push.addProperty("is_read", "0");
        StubServer.STORE.insert("crm_pushes", push);
        chat.addProperty("agent_id", "1");
        chat.addProperty("customer_uuid", "cust-p7-visitor");   // a visitor of its own: the list shows each visitor's last message
        chat.addProperty("content", "测试留言：请问周末能看房吗");
        chat.addProperty("sender", "customer");
        chat.addProperty("is_read", "0");
        chat.addProperty("sent_at", "2030-06-01 10:00:00");   // the newest dialog, first in the list
        StubServer.STORE.insert("crm_messages", chat);
        logIn();
        HkbnMsgActivity pushes = launch(HkbnMsgActivity.class, com.melmerio.agent.activity.hkbn.HkbnTest.hubRow(1));   // 获客宝 → 最新消息
        waitForText(pushes, "测试推送：访客收藏了东区花园");
        // A real instance of the chat service is built and created through Robolectric so that its
        // onBind binder exists. That binder is registered before the chat list is launched, so the
        // list's binding receives it.
        com.melmerio.agent.activity.hkb.service.JWebSocketClientService socket =
                org.robolectric.Robolectric.buildService(com.melmerio.agent.activity.hkb.service.JWebSocketClientService.class).create().get();
        org.robolectric.Shadows.shadowOf(app()).setComponentNameAndServiceForBindService(   // the chat list binds the chat service
                new android.content.ComponentName(app(), com.melmerio.agent.activity.hkb.service.JWebSocketClientService.class), socket.onBind(null));
        HkbnMsgActivity chats = launch(HkbnMsgActivity.class, com.melmerio.agent.activity.hkbn.HkbnTest.hubRow(2));   // 获客宝 → 微聊
        waitForText(chats, "测试留言：请问周末能看房吗");
    }

    @Test
    public void theReportRemindersListShowsAStoredReminder() {
        // The reminder's id is used to attach the report object to the same message record.
        String id = message("报备提醒", "测试报备提醒：东湖新城的报备明天到期");
        JsonObject report = new JsonObject(), f = new JsonObject();   // the report the reminder is about
        report.addProperty("community_title", "测试楼盘：东湖新城");
        report.addProperty("report_name", "张经纪");
        report.addProperty("report_mobile", "13800000001");
        report.addProperty("client_name", "王先生");
        // The visit time is computed from the run date: one day ahead of it, at 10:00:00.
        report.addProperty("previewed_at", java.time.LocalDate.now().plusDays(1) + " 10:00:00");
        f.add("report", report);
        // update is given only the report field, for the reminder's id.
        StubServer.STORE.update("messages", id, f);
        logIn();
        ReportActivity list = launchShown(ReportActivity.class, new Intent());   // nothing in the app starts it yet
        waitForText(list, "测试楼盘：东湖新城");
    }

    @Test
    public void theApprovalNoticesListAnAttendanceRequest() {
        JsonObject a = new JsonObject();   // a make-up clock request as 补卡申请 stores it
        // Yesterday's date in the form LocalDate.toString gives. The start and end times append
        // clock times to it.
        String day = java.time.LocalDate.now().minusDays(1).toString();
        a.addProperty("type", "补卡审批");
        a.addProperty("approve_setting_name", "补卡");
        a.addProperty("is_attendance", true);
        a.addProperty("agent_id", "99");   // an agent who never logs in here, so no one's own day shows it
        a.addProperty("agent_name", "测试补卡人");
        a.addProperty("agent_org", "示例房产总部");
        a.addProperty("apply_content", "测试补卡：外出忘记打卡");
        a.addProperty("status", "待审批");
        a.addProperty("start_time", day + " 09:00:00");
        a.addProperty("end_time", day + " 18:00:00");
        StubServer.STORE.insert("approvals", a);
        logIn();
        AttendanceNoticeActivity notices = launchShown(AttendanceNoticeActivity.class, new Intent());   // nothing in the app starts it yet
        waitForText(notices, "测试补卡人的补卡");
    }

    @Test
    public void theInboxListShowsAStoredMessage() {
        message("收件箱", "测试站内信：下午三点门店例会");
        logIn();
        MsgListActivity inbox = launchShown(MsgListActivity.class, new Intent().putExtra("type", 5));   // 收件箱; nothing in the app starts it yet
        android.widget.ListView rows = inbox.findViewById(R.id.list_msg);
        // Polls until the adapter exists and one of its items is a DataBean whose content equals
        // the seeded text. Items of other types are skipped, and a null adapter counts as not
        // loaded yet.
        waitUntil(() -> {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                Object row = rows.getAdapter().getItem(i);
                if (row instanceof com.melmerio.agent.entity.ErrorMsgResult.DataBean
                        && "测试站内信：下午三点门店例会".equals(((com.melmerio.agent.entity.ErrorMsgResult.DataBean) row).content)) return true;
            }
            return false;
        });
    }
}
