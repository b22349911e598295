package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

/** 通话纪要: after a platform call to a client, the phone follow-up note is stored; a short note is refused. */
@RunWith(RobolectricTestRunner.class)
public class CallNoteTest extends OfficeAppTest {

    /** The bundle a client detail passes once its platform call starts (NhClientDetailActivity). */
    private static CallTraceActivity afterCall() {
        Bundle b = new Bundle();
        b.putString("toable_type", "clients");
        b.putString("toable_id", "1");
        b.putString("orderId", "ORDER-test");
        b.putString("callId", "CALL-test");
        return launch(CallTraceActivity.class, new Intent().putExtra("bundle", b));
    }

    @Test
    public void callNoteIsStoredAsAPhoneFollowUp() {
        logIn();
        CallTraceActivity note = afterCall();
        ((EditText) note.findViewById(R.id.note)).setText("测试通话：客户周末有空看房");
        click(note.findViewById(R.id.submit));
        assertEquals("添加成功", toast());
        assertTrue(note.isFinishing());
        JsonObject saved = StubServer.STORE.first("traces", t -> "测试通话：客户周末有空看房".equals(Store.str(t, "description")));
        assertNotNull(saved);
        assertEquals("clients", Store.str(saved, "trackable_type"));
    }

    @Test
    public void aShortCallNoteIsRefused() {
        logIn();
        CallTraceActivity note = afterCall();
        ((EditText) note.findViewById(R.id.note)).setText("已联系");
        click(note.findViewById(R.id.submit));
        assertEquals("备注至少输入8个字", toast());
    }
}
