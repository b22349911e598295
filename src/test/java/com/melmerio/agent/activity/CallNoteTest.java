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
        ClientRowsTest.client(client);
        click(ClientRowsTest.row(client).findViewById(R.id.ddh));
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null);   // the client's numbers
        ListView numbers = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mobileList1);
        waitUntil(() -> numbers.getChildCount() > 0);
        click(numbers.getChildAt(0).findViewById(R.id.call));
        click(dialogWith(R.id.positiveButton).findViewById(R.id.positiveButton));   // 呼叫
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
        assertTrue(note.isFinishing());
        JsonObject saved = StubServer.STORE.first("traces", t -> "测试通话：客户周末有空看房".equals(Store.str(t, "description")));
        assertNotNull(saved);
        assertEquals("clients", Store.str(saved, "trackable_type"));
        assertEquals(Store.str(StubServer.STORE.first("clients", c -> "测试蒋先生".equals(Store.str(c, "name"))), "id"), Store.str(saved, "trackable_id"));
    }

    @Test
    public void aShortCallNoteIsRefused() {
        logIn();
        CallTraceActivity note = afterCall("测试沈先生");
        ((EditText) note.findViewById(R.id.note)).setText("已联系");
        click(note.findViewById(R.id.submit));
        assertEquals("备注至少输入8个字", toast());
    }
}
