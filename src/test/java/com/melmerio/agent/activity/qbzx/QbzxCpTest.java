package com.melmerio.agent.activity.qbzx;

import android.content.Intent;

import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** 情报中心's Compose screens: the hub, the intel list (and linking one to a house), a house's linked intel. */
@RunWith(RobolectricTestRunner.class)
public class QbzxCpTest extends ComposeTest {

    private static String intel(String community, String date, String sourceId) {
        return P5Test.id(P5Test.stored("spider_sources", "category", "出售", "community", community, "title", community + " 南北三居",
                "house_type", "3室2厅", "room", "3", "arch_square", "118", "district", "金水区", "price", "148万",
                "avg_price", "12542元/㎡", "change_type", "新增", "date", date, "source_id", sourceId));
    }

    @Test
    public void hubShowsTheLatestMarketDynamics() {
        logIn();
        intel("P5情报动态小区", "2031-01-01", "");
        QbzxMainCpActivity hub = launch(QbzxMainCpActivity.class, new Intent(app(), QbzxMainCpActivity.class).putExtra("open", true));
        Compose.await(hub, "P5情报动态小区");
        System.out.println(Compose.texts(hub));
    }

    @Test
    public void intelLinkedToTheHouseIsStored() {
        logIn();
        String id = intel("P5情报关联小区", "2024-05-07", "");
        QbzxListCpActivity list = launch(QbzxListCpActivity.class, new Intent(app(), QbzxListCpActivity.class)
                .putExtra("id", "1").putExtra("bj", 3).putExtra("community", "P5情报关联小区").putExtra("category", "出售"));
        Compose.await(list, "P5情报关联小区");
        Compose.touch(list, Compose.node(list, "P5情报关联小区"));
        Compose.click(list, "关联");
        waitUntil(() -> "1".equals(Store.str(StubServer.STORE.find("spider_sources", id), "source_id")));
    }

    @Test
    public void houseShowsItsLinkedIntel() {
        logIn();
        intel("P5已关联情报小区", "2024-05-08", "2");
        QbzxGlListCpActivity list = launch(QbzxGlListCpActivity.class, new Intent(app(), QbzxGlListCpActivity.class)
                .putExtra("id", "2").putExtra("bj", 3).putExtra("community", "金水花园").putExtra("category", "出售"));
        Compose.await(list, "P5已关联情报小区");
    }
}
