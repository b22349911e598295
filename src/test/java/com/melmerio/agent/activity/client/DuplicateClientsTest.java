package com.melmerio.agent.activity.client;

import android.content.Intent;

import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 重客详情: the client detail's duplicates link lists the duplicate clients' numbers, each with 复制. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateClientsTest extends ComposeTest {

    @Test
    public void duplicatesAreListedByNumber() {
        logIn();
        ArrayList<String> uuids = new ArrayList<>(List.of("KY1700000000001", "KY1700000000777"));   // the detail's repeat_client_uuids
        ClientCkCpActivity table = launch(ClientCkCpActivity.class, new Intent().putStringArrayListExtra("data", uuids));
        Compose.await(table, "重客详情");
        Compose.await(table, "KY1700000000777");
        Compose.click(table, "复制");
        Compose.await(table, "KY1700000000001");
    }
}
