package com.melmerio.agent.activity.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Keys (钥匙). */
@RunWith(RobolectricTestRunner.class)
public class KeyTest extends P5Test {

    @Test
    public void keyListShowsStoredKey() {
        logIn();
        stored("source_keys", "source_id", "1", "community_name", "P5钥匙小区", "key_type", "机械钥匙", "key_number", "P5K",
                "agent_name", "张三", "agent_id", "1", "status", "在店", "approve_status", "approved", "org_name", "示例房产总部");
        KeyListKtActivity list = open(KeyListKtActivity.class, null);
        waitShows(list, "P5钥匙小区");
    }

    @Test
    public void keyWithoutCountIsRefused() {
        logIn();
        KeyAeKtActivity add = open(KeyAeKtActivity.class, new Intent().putExtra("id", 2).putExtra("uuid", "house-0002")
                .putExtra("name", "金水花园").putExtra("info", "金水区-3室2厅-120m²"));
        click(add.findViewById(R.id.submit));
        assertEquals("请填写钥匙数量", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.STORE.first("source_keys", r -> "2".equals(Store.str(r, "source_id"))));
    }
}
