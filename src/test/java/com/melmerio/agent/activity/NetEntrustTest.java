/*
 * Seeds a pending entrust and an unread push for the logged-in employee, then opens the entrust
 * detail with both ids, as push routing would. Tapping accept must update the entrust's status,
 * set the result code and mark the push read on the stub server.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** 平台委托 detail opened from its push (crm_customer_create_source): the push is read, the entrust accepted. */
@RunWith(RobolectricTestRunner.class)
public class NetEntrustTest extends OfficeAppTest {

    @Test
    public void pushedEntrustIsShownAndAccepted() {
        JsonObject e = new JsonObject();
        e.addProperty("type", "出售");
        e.addProperty("user_name", "孙先生测试");
        e.addProperty("user_phone", "13700000099");
        e.addProperty("community_title", "委托测试小区");
        e.addProperty("high_price", "210");
        e.addProperty("status", "待受理");
        e.addProperty("status_zh", "待受理");
        String id = Store.str(StubServer.STORE.insert("net_entrusts", e), "id");
        JsonObject p = new JsonObject();
        p.addProperty("emp_id", "1");
        p.addProperty("type", "crm_customer_create_source");
        p.addProperty("is_read", "0");
        // The push belongs to emp_id "1" and starts unread, so the final assertion shows that
        // opening and accepting marked it read.
        String push = Store.str(StubServer.STORE.insert("crm_pushes", p), "id");
        logIn();
        NetEntrustDetailActivity detail = launch(NetEntrustDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("pushid", push));   // HomeActivity's push routing
        waitForText(detail, "委托测试小区");
        waitForText(detail, "孙先生测试");
        click(detail.findViewById(R.id.shouli));
        // The label only changes after the server answers, so the test waits before reading the
        // store.
        waitForText(detail, "已受理");
        assertEquals("已受理", Store.str(StubServer.STORE.find("net_entrusts", id), "status"));
        // The detail reports acceptance to its caller with result code 1.
        assertEquals(1, shadowOf(detail).getResultCode());
        assertEquals("1", Store.str(StubServer.STORE.find("crm_pushes", push), "is_read"));
    }
}
