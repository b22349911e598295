/*
 * Tests the call note (通话纪要) that opens after a call is dialled from the client list or a house
 * detail. afterCall goes from the client row's 打电话 through the numbers popup and the 呼叫
 * confirmation to CallTraceActivity. The first two tests save or refuse a note there. The third
 * test inserts its own house, goes through the owner's 拨打, the agent's line and MakingCallDialog,
 * picks 回访跟进 as the follow-up type, and checks the stored trace type.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.fragment.ClientRowsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** 通话纪要: after a privacy-line call from the client list (客源 → a row's 打电话), the phone follow-up note is stored; a short note is refused. */
@RunWith(RobolectricTestRunner.class)
public class CallNoteTest extends OfficeAppTest {

    /** The client list row's 打电话, its number's call button, then 呼叫 on the privacy line to dial: the call note opens. */
    private static CallTraceActivity afterCall(String client) {
        // ClientRowsTest.client and row are used to reach the named client's row in the client
        // list.
        ClientRowsTest.client(client);
        click(ClientRowsTest.row(client).findViewById(R.id.ddh));
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null);   // the client's numbers
        ListView numbers = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1);
        // The popup's list fills after the window shows, so the first row is tapped only once it
        // exists.
        waitUntil(() -> numbers.getChildCount() > 0);
        click(numbers.getChildAt(0).findViewById(R.id.call));
        click(dialogWith(R.id.positiveButton).findViewById(R.id.positiveButton));   // 呼叫
        // Confirming the call must start CallTraceActivity, which is then launched from that
        // intent.
        Intent note = nextScreen();
        assertEquals(CallTraceActivity.class.getName(), note.getComponent().getClassName());
        return launch(CallTraceActivity.class, note);
    }

    @Test
    public void callNoteIsStoredAsAPhoneFollowUp() {
        logIn();
        CallTraceActivity note = afterCall("测试蒋先生");
        ((EditText) note.findViewById(R.id.note)).setText("测试通话：客户周末有空看房");
        click(note.findViewById(R.id.submit));
        assertEquals("添加成功", toast());
        // The note screen closes itself after a successful save.
        assertTrue(note.isFinishing());
        JsonObject saved = StubServer.STORE.first("traces", t -> "测试通话：客户周末有空看房".equals(Store.str(t, "description")));
        assertNotNull(saved);
        // The trace is linked to the client record through trackable_type and trackable_id, not
        // through the client's name.
        assertEquals("clients", Store.str(saved, "trackable_type"));
        assertEquals(Store.str(StubServer.STORE.first("clients", c -> "测试蒋先生".equals(Store.str(c, "name"))), "id"), Store.str(saved, "trackable_id"));
    }

    @Test
    public void aShortCallNoteIsRefused() {
        logIn();
        CallTraceActivity note = afterCall("测试沈先生");
        ((EditText) note.findViewById(R.id.note)).setText("已联系");
        click(note.findViewById(R.id.submit));
        // 已联系 has 3 characters; 3 is below the 8 the message asks for, so the form refuses it.
        assertEquals("备注至少输入8个字", toast());
    }

    /** A house whose owner's calls may be logged as a revisit (if_source_client_return): the house's 电话 → the owner's 拨打
     *  on the agent's line → 拨打, then the note's 跟进方式 picked as 回访跟进: the note is stored as a revisit (HFGJ). */
    @Test
    public void callNoteTypePickedAsRevisitIsStored() {
        // The house has one owner number, and its permissions include is_call_owner and
        // if_source_client_return, which the revisit follow-up type needs.
        StubServer.STORE.insert("houses", com.google.gson.JsonParser.parseString("{\"title\": \"回访类型测试花园 2室1厅\", \"community_name\": \"回访类型测试花园\", "
                + "\"uuid\": \"P6-TRACK-0009\", \"category\": \"出售\", \"sale_status\": \"流通\", \"agent_id\": 1, \"mobiles\": [{\"id\": \"p6t9\", "
                + "\"type\": \"owner1\", \"relation\": \"业主\", \"username\": \"P6赵先生\", \"mobile\": \"13900000069\"}], "
                + "\"permissions\": {\"if_mobile\": true, \"if_view_mobile\": true, \"is_call_owner\": true, \"if_source_client_return\": true}}").getAsJsonObject());
        // P5Test.fromHome opens the 二手房 list, and hubOf opens this house's detail from it.
        com.melmerio.agent.activity.house.HouseDetailActivity2 hub = com.melmerio.agent.activity.house.P5Test.hubOf(com.melmerio.agent.activity.house.P5Test.fromHome(
                "二手房", false, com.melmerio.agent.activity.house.HouseActivity1.class), "回访类型测试花园");
        click(hub.findViewById(R.id.txt_call));
        // Waits for the popup and for its number list, since the popup can appear before its
        // content is set.
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1) != null);
        ListView owners = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1);
        // Exactly one row, matching the house's single mobiles entry.
        waitUntil(() -> owners.getChildCount() == 1);
        click(owners.getChildAt(0).findViewById(R.id.call));   // the owner's 拨打
        click(dialogWith(R.id.tv_first).findViewById(R.id.tv_first));   // the agent's line
        // MakingCallDialog is looked up as a fragment tagged with its class name.
        String tag = com.melmerio.agent.mvi.ui.dialog.MakingCallDialog.class.getName();
        // The fragment is added before its Dialog is created, so both must exist before tv_call
        // can be tapped.
        waitUntil(() -> hub.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((androidx.fragment.app.DialogFragment) hub.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        click(((androidx.fragment.app.DialogFragment) hub.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.tv_call));   // 拨打
        // nextStarted with a class picks the CallTraceActivity intent among whatever screens were
        // started.
        CallTraceActivity note = launch(CallTraceActivity.class, nextStarted(CallTraceActivity.class));
        click(note.findViewById(R.id.followtype));
        android.app.Dialog types = dialogWith(R.id.wheel_option);
        ((com.melmerio.agent.widget.wheel.views.WheelView) types.findViewById(R.id.wheel_option)).setCurrentItem(1);   // 回访跟进
        click(types.findViewById(R.id.btn_sure));
        ((EditText) note.findViewById(R.id.note)).setText("测试通话：业主回访说价格可再谈");
        click(note.findViewById(R.id.submit));
        // The save is asynchronous, so the store is checked only once the note screen has closed.
        waitUntil(note::isFinishing);
        // Choosing 回访跟进 must store the trace type HFGJ.
        assertEquals("HFGJ", Store.str(StubServer.STORE.first("traces", t -> "测试通话：业主回访说价格可再谈".equals(Store.str(t, "description"))), "type"));
    }
}
