/*
 * Seeds one photographer bill waiting for acceptance, opens it from the 工作台 tile 摄影订单, and accepts
 * it on its detail with 立即接单 and the dialog's positive button. The check is made on the stub
 * server's store rather than the screen, so it passes only when the accept reaches the server.
 */
package com.melmerio.agent.activity.sheyingshi;

import com.google.gson.JsonObject;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Photographer orders (摄影订单). Booking one from the house hub: HouseDetailTest.photographerBookedFromTheHub. */
@RunWith(RobolectricTestRunner.class)
public class SheysTest extends P5Test {

    /** 工作台 → 摄影订单: the order shows in the list; its row opens the detail, where 立即接单 takes it. */
    @Test
    public void orderAcceptedFromTheOrderList() {
        JsonObject b = stored("photographer_bills", "bill_no", "SYP5002", "source_id", "1", "source_info", "金水花园 3室2厅",
                "community_name", "金水花园", "photo_type", "普通拍摄", "photographer_id", "1", "photographer", "李摄影",
                "agent_id", "1", "agent_name", "张三", "order_interval", "2024-05-10 上午", "status", "待接单");
        SheysListActivity list = fromHome("摄影订单", true, SheysListActivity.class);
        waitShows(list, "SYP5002");
        pick(list.findViewById(R.id.list), "SYP5002");
        SheysDetailActivity d = open(SheysDetailActivity.class, nextStarted(SheysDetailActivity.class));
        // The detail fills in after it opens, so the test waits until ljjd is shown before
        // clicking it.
        waitUntil(() -> d.findViewById(R.id.ljjd).isShown());
        printTexts(d.getWindow().getDecorView());
        click(d.findViewById(R.id.ljjd));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // The seeded bill is looked up in the store by its id, and the wait ends only when its
        // status has moved from 待接单 to 已接单.
        waitUntil(() -> "已接单".equals(StubServer.STORE.find("photographer_bills", id(b)).get("status").getAsString()));
    }
}
