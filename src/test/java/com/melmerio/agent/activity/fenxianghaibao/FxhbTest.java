package com.melmerio.agent.activity.fenxianghaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 分享海报: the poster home opens a category's page with the server's posters. */
@RunWith(RobolectricTestRunner.class)
public class FxhbTest extends ComposeTest {

    @Test
    public void houseCategoryOpensItsPosterPage() {
        logIn();
        FxhbCpActivity home = launch(FxhbCpActivity.class, null);
        Compose.await(home, "房源海报");
        long loaded = System.currentTimeMillis() + 1500;   // the categories arrive behind the tiles
        waitUntil(() -> System.currentTimeMillis() > loaded);
        Compose.click(home, "房源海报");
        Intent page = nextStarted();
        assertEquals(FxhbFlCpActivity.class.getName(), page.getComponent().getClassName());
        assertNotNull(page.getSerializableExtra("data"));
        FxhbFlCpActivity category = launch(FxhbFlCpActivity.class, page);
        Compose.await(category, "单房源");
        System.out.println(Compose.texts(category));
    }
}
