package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

    /** Logs in, scans a PC login code from the home scan icon and opens the confirmation the app starts; the scan is stored. */
    private static ConfirmLoginActivity scan(String uuid) {
        logIn();
        HomeActivity home = launch(HomeActivity.class, null);
        click(home.findViewById(R.id.iv_scan));
        Intent scan = nextScreen();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        launch(ScanActivity.class, scan);   // the camera finds the code; what it read goes back to the home tab
        org.robolectric.Shadows.shadowOf(home).receiveResult(scan, android.app.Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://erp.example/pc/login?uuid=" + uuid));
        Intent confirm = nextScreen();
        assertEquals(ConfirmLoginActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(uuid, confirm.getStringExtra("uuid"));
        assertEquals("scanned", Store.str(StubServer.STORE.first("qrcode_logins", l -> uuid.equals(Store.str(l, "uuid"))), "status"));
        return launch(ConfirmLoginActivity.class, confirm);
    }

    private static String id(String uuid) {
        return Store.str(StubServer.STORE.first("qrcode_logins", l -> uuid.equals(Store.str(l, "uuid"))), "id");
    }

    @Test
    public void confirmingAuthorisesTheWebLogin() {
        ConfirmLoginActivity confirm = scan("test-uuid-confirm");
        String id = id("test-uuid-confirm");
        click(confirm.findViewById(R.id.tv_ok));
        waitUntil(() -> "authorized".equals(Store.str(StubServer.STORE.find("qrcode_logins", id), "status")));
        waitUntil(confirm::isFinishing);
        assertTrue(Store.str(StubServer.STORE.find("qrcode_logins", id), "token").length() > 0);
    }

    @Test
    public void cancellingRefusesTheWebLogin() {
        ConfirmLoginActivity confirm = scan("test-uuid-cancel");
        String id = id("test-uuid-cancel");
        click(confirm.findViewById(R.id.tv_cancle));
        waitUntil(() -> "cancelled".equals(Store.str(StubServer.STORE.find("qrcode_logins", id), "status")));
        assertEquals(true, confirm.isFinishing());
    }
}
