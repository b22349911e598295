package com.melmerio.agent.activity.key;

import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
