package com.melmerio.agent.activity.fenxianghaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.HouseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.StubServer;

/** 分享海报: the poster home opens a category's page with the server's posters; the poster VIP offer; the web-shop and single-house posters saved to the gallery. */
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

    @Test
    public void housePosterIsSavedToTheGallery() {
        logIn();
        JsonObject h = StubServer.STORE.first("houses", x -> true).deepCopy();
        h.remove("id");
        h = StubServer.STORE.insert("houses", h);
        HouseInfo house = new Gson().fromJson("{\"id\": " + h.get("id") + ", \"community_name\": \"海报花园\", \"arch_square\": \"98\","
                + " \"room\": \"3\", \"hall\": \"2\", \"price_unit\": \"万\"}", HouseInfo.class);
        NewFxhbSingleDetailActivity poster = launch(NewFxhbSingleDetailActivity.class, new Intent(app(), NewFxhbSingleDetailActivity.class)
                .putExtra("vip", false).putExtra("bz", 3).putExtra("category", "出售").putExtra("data", house)
                .putStringArrayListExtra("urls", new ArrayList<>()).putExtra("price", "150万"));   // as the house detail's 分享海报 opens it
        assertEquals("海报花园", ((TextView) poster.findViewById(R.id.ename)).getText().toString());
        RecyclerView templates = poster.findViewById(R.id.recyclerview);
        waitUntil(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() > 0);
        poster.findViewById(R.id.fx).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.xiazai).performClick();
        waitUntil(() -> "已保存到系统相册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(poster.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).list((d, n) -> n.startsWith("haibao_")).length > 0);
    }
}
