package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** 二维码登录: the home scan icon opens the scanner (ScanActivity); after scanning a PC login code, the agent confirms or cancels the web login. */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest extends OfficeAppTest {

    /** The scanned code as the scan step (qrcode-scan) leaves it. */
    private static String scanned(String uuid) {
        JsonObject l = new JsonObject();
        l.addProperty("uuid", uuid);
        l.addProperty("status", "scanned");
        l.addProperty("agent_id", 1);
        return Store.str(StubServer.STORE.insert("qrcode_logins", l), "id");
    }

    @Test
    public void scanningAPcLoginCodeOpensTheConfirmation() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, null);
        click(home.findViewById(R.id.iv_scan));
        Intent scan = nextScreen();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        launch(ScanActivity.class, scan);   // the camera finds the code; what it read goes back to the home tab
        org.robolectric.Shadows.shadowOf(home).receiveResult(scan, android.app.Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://erp.example/pc/login?uuid=test-uuid-scan"));
        Intent confirm = nextScreen();
        assertEquals(ConfirmLoginActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("test-uuid-scan", confirm.getStringExtra("uuid"));
        assertEquals("scanned", Store.str(StubServer.STORE.first("qrcode_logins", l -> "test-uuid-scan".equals(Store.str(l, "uuid"))), "status"));
    }

    @Test
    public void confirmingAuthorisesTheWebLogin() {
        String id = scanned("test-uuid-confirm");
        logIn();
        ConfirmLoginActivity confirm = launch(ConfirmLoginActivity.class, new Intent().putExtra("uuid", "test-uuid-confirm"));
        click(confirm.findViewById(R.id.tv_ok));
        waitUntil(() -> "authorized".equals(Store.str(StubServer.STORE.find("qrcode_logins", id), "status")));
        waitUntil(confirm::isFinishing);
        assertTrue(Store.str(StubServer.STORE.find("qrcode_logins", id), "token").length() > 0);
    }

    @Test
    public void cancellingRefusesTheWebLogin() {
        String id = scanned("test-uuid-cancel");
        logIn();
        ConfirmLoginActivity confirm = launch(ConfirmLoginActivity.class, new Intent().putExtra("uuid", "test-uuid-cancel"));
        click(confirm.findViewById(R.id.tv_cancle));
        waitUntil(() -> "cancelled".equals(Store.str(StubServer.STORE.find("qrcode_logins", id), "status")));
        assertEquals(true, confirm.isFinishing());
    }
}
