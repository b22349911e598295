package com.melmerio.agent.activity.fenxianghaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void posterVipOffersThePackagesToANonMember() {
        logIn();
        KtfxhbActivity vip = launch(KtfxhbActivity.class, null);   // as the VIP prompt of a VIP-only poster starts it
        TextView expiry = vip.findViewById(R.id.time);
        waitUntil(() -> expiry.getText().toString().equals("到期时间：未开通会员"));
        RecyclerView packages = vip.findViewById(R.id.recyclerview);
        waitUntil(() -> packages.getChildCount() > 0);
        assertTrue(Compose.viewTexts(packages).contains("30天"));
        packages.getChildAt(0).performClick();
        assertEquals("99元", ((TextView) vip.findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void webShopPosterWithTheStoreQrIsSavedToTheGallery() {
        logIn();
        NewFxhbWdDetailActivity poster = launch(NewFxhbWdDetailActivity.class, new Intent(app(), NewFxhbWdDetailActivity.class)
                .putExtra("index", "1").putExtra("id", "ps-1").putExtra("vip", true));   // as the poster home opens it for a template
        ImageView qr = poster.findViewById(R.id.xbitmap);
        RecyclerView templates = poster.findViewById(R.id.recyclerview);
        waitUntil(() -> qr.getDrawable() != null && templates.getAdapter() != null && templates.getAdapter().getItemCount() > 0);
        poster.findViewById(R.id.fx).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.linexiazai).performClick();
        waitUntil(() -> "已保存到系统相册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
