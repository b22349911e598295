package com.melmerio.agent.activity.shouye;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.StubServer;

/** 房源 / 客源小助手: the houses and the clients of a reminder category, as the home counters open them. */
@RunWith(RobolectricTestRunner.class)
public class ShouyeTest extends ComposeTest {

    private static JsonObject flagged(String coll, JsonObject r, String category) {
        r.remove("id");
        r.addProperty("small_helper", category);   // StartRoutes' small helper answers the records of that category
        return StubServer.STORE.insert(coll, r);
    }

    @Test
    public void houseHelperListsTheHousesOfItsCategory() {
        logIn();
        JsonObject h = StubServer.STORE.first("houses", x -> true).deepCopy();
        h.addProperty("title", "未实勘小助手房 3室");
        h.addProperty("community_name", "小助手苑");
        flagged("houses", h, "survey");
        // its pull-to-refresh spinner always turns (above the list), so frames come as the clock moves, as on a device
        ShadowChoreographer.setPaused(true);
        ActivityController<HelpHouseCpActivity> screen = Robolectric.buildActivity(HelpHouseCpActivity.class,
                new Intent(app(), HelpHouseCpActivity.class).putExtra("category", "survey").putExtra("pos", 1));
        try {
            HelpHouseCpActivity list = screen.setup().get();
            Compose.await(list, "未实勘小助手房 3室");
            System.out.println(Compose.texts(list));
        } finally {
            screen.destroy();   // its spinner would go on turning in the next test's frames
            ShadowChoreographer.reset();
        }
    }

    @Test
    public void clientHelperListsTheClientsOfItsCategory() {
        logIn();
        JsonObject c = StubServer.STORE.first("clients", x -> !"1".equals(stubserver.Store.str(x, "new_type"))).deepCopy();
        c.addProperty("name", "未带看客丙");
        flagged("clients", c, "trace");
        HelpClientCpActivity list = launch(HelpClientCpActivity.class,
                new Intent(app(), HelpClientCpActivity.class).putExtra("category", "trace").putExtra("pos", 1));
        Compose.await(list, "未带看客丙");
        System.out.println(Compose.texts(list));
    }
}
