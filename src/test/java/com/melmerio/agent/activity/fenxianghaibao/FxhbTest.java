/*
 * Drives the poster-sharing screens of the agent app under Robolectric. Tests reach the poster
 * home from the work tab, open a category's page, tap a poster by its uuid to start the matching
 * editor, and then share or save it. Picker screens are replaced by results fed in with
 * receiveResult. Success is read from the stub store's share_clicks records, from toasts, view
 * visibility and texts, or from files written. The page's grid is drawn in Compose with Android
 * image views inside, so touchPoster finds a poster's index in the page's list and touches the
 * image view at that same index.
 */
package com.melmerio.agent.activity.fenxianghaibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.fragment.HomeTilesTest;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.P5Test;
import com.melmerio.agent.activity.kfd.KfdDetailActivity;
import com.melmerio.agent.activity.newhouse.NewHouseSelectActivity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.utils.OkHttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/** 分享海报: the poster home opens a category's page with the server's posters; the multi-house and new-house posters
 *  shared for the picked houses / project, and a viewing list's poster; the poster VIP offer; the web-shop and single-house posters saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class FxhbTest extends ComposeTest {

    /** From the start: the 工作台 tab's 分享海报 tile. */
    private static FxhbCpActivity posterHome() {
        // A fresh HomeActivity is launched and switched to the work tab, then the poster home is
        // launched from the intent the 分享海报 tile started.
        HomeActivity tabs = launch(HomeActivity.class, new Intent());
        click(tabs.findViewById(R.id.lwork));
        return launch(FxhbCpActivity.class, HomeTilesTest.tap(tabs, "分享海报"));
    }

    /** The house posters' page, as the poster home (entered from the start) opens it. */
    private static FxhbFlCpActivity housePosters() {
        FxhbCpActivity home = posterHome();
        Compose.await(home, "房源海报");
        // A fixed pause of 1.5 s: the tile text is shown before the category data arrives, so
        // waiting for the text alone is not enough; waitUntil returns once the clock passes the
        // mark.
        long loaded = System.currentTimeMillis() + 1500;   // the categories arrive behind the tiles
        waitUntil(() -> System.currentTimeMillis() > loaded);
        Compose.click(home, "房源海报");
        Intent page = nextStarted();
        assertEquals(FxhbFlCpActivity.class.getName(), page.getComponent().getClassName());
        // The category page is opened only from an intent that carries its data extra; a missing
        // extra fails here.
        assertNotNull(page.getSerializableExtra("data"));
        FxhbFlCpActivity category = launch(FxhbFlCpActivity.class, page);
        Compose.await(category, "单房源");
        return category;
    }

    /** Taps the poster uuid in the page's grid (its cells are image views) once the agent's VIP state is in; the editor it starts. */
    private static Intent tapPoster(FxhbFlCpActivity page, String uuid) {
        touchPoster(page, uuid);
        return nextStarted();
    }

    private static void touchPoster(FxhbFlCpActivity page, String uuid) {
        // No running OkHttp calls means the poster list and the agent's VIP state have been
        // fetched before the grid is read.
        waitUntil(() -> OkHttpUtil.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitUntil(() -> true);
        int at = 0;
        while (!uuid.equals(page.getListshow().get(at).uuid)) at++;
        List<ImageView> cells = new ArrayList<>();
        // The image views are collected depth first in view order; touching by index relies on
        // that order matching the list's.
        cells(page.getWindow().getDecorView(), cells);
        Compose.touch(cells.get(at));
    }

    private static void cells(View v, List<ImageView> out) {
        // Only image views whose parent is an AndroidViewHolder, the views embedded in Compose,
        // are grid cells; every group is still searched below.
        if (v instanceof ImageView && v.getParent() instanceof androidx.compose.ui.viewinterop.AndroidViewHolder) out.add((ImageView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) cells(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void houseCategoryOpensItsPosterPage() {
        logIn();
        // Prints the page's texts; the test passes if housePosters reaches the page showing 单房源.
        System.out.println(Compose.texts(housePosters()));
    }

    /** A copy of the first seeded house in a community of its own (海报花园), so the seeded house stays the only one of its kind. */
    private static String posterHouse() {
        // deepCopy keeps the first stored house unchanged; dropping id and community_id lets
        // insert give the copy its own id and separates it from the seeded community.
        JsonObject h = StubServer.STORE.first("houses", x -> true).deepCopy();
        h.remove("id");
        h.remove("community_id");
        h.addProperty("community_name", "海报花园");
        h.addProperty("title", "海报花园 3室2厅");
        return StubServer.STORE.insert("houses", h).get("id").getAsString();
    }

    @Test
    public void multiHousePosterSharesThePickedHouses() {
        logIn();
        String id = posterHouse();
        Intent open = tapPoster(housePosters(), "ps-3");   // 精品房源推荐: a template for several houses
        assertEquals(NewFxhbMutiDetailActivity.class.getName(), open.getComponent().getClassName());
        NewFxhbMutiDetailActivity poster = launch(NewFxhbMutiDetailActivity.class, open);
        // Waiting for the agent's name shows that the poster's data has loaded before the tabs are
        // clicked.
        waitUntil(() -> "张经纪".equals(((TextView) poster.findViewById(R.id.jjr)).getText().toString()));   // the agent's card
        click(poster.findViewById(R.id.wz));   // 文字: the 推荐语 box instead of the templates, and back
        assertTrue(poster.findViewById(R.id.etjy).isShown() && !poster.findViewById(R.id.recyclerview).isShown());
        click(poster.findViewById(R.id.mb));
        assertTrue(poster.findViewById(R.id.recyclerview).isShown() && !poster.findViewById(R.id.etjy).isShown());
        click(poster.findViewById(R.id.right));   // 选择房源
        Intent pick = nextStarted();
        assertEquals(HouseActivity1.class.getName(), pick.getComponent().getClassName());
        // The house picker's result is built by hand: a HouseInfo with only the new house's id,
        // sent in a list under "houselist" with an empty "urls" list.
        GetHouseListResult.HouseInfo house = new GetHouseListResult.HouseInfo();
        house.setId(Integer.parseInt(id));
        ArrayList<GetHouseListResult.HouseInfo> houses = new ArrayList<>();
        houses.add(house);
        shadowOf(poster).receiveResult(pick, 1, new Intent().putExtra("category", "出售").putExtra("id", house.getId())
                .putStringArrayListExtra("urls", new ArrayList<>()).putParcelableArrayListExtra("houselist", houses));
        click(poster.findViewById(R.id.fx));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.wx));
        // the poster goes to WeChat (not on this machine) with the houses' code; the app then records the share
        waitUntil(() -> StubServer.STORE.first("share_clicks", r -> "ps-3".equals(Store.str(r, "uuid")) && id.equals(Store.str(r, "source_id"))) != null);
    }

    @Test
    public void viewingListPosterIsSharedFromTheViewingList() {
        String house = posterHouse();
        JsonObject k = new JsonObject();
        k.addProperty("title", "海报看房单");
        k.addProperty("category", "出售");
        k.addProperty("content", "精品推荐");
        k.addProperty("agent_id", "1");
        // can_share and source_ids make the viewing list shareable and point it at the new house,
        // which is what the share click is later matched by.
        k.addProperty("can_share", true);
        JsonArray ids = new JsonArray();
        ids.add(house);
        k.add("source_ids", ids);
        StubServer.STORE.insert("look_source_orders", k);
        com.melmerio.agent.activity.kfd.KfdActivity1 lists = P5Test.fromHome("看房单", true, com.melmerio.agent.activity.kfd.KfdActivity1.class);
        P5Test.pick(lists.findViewById(R.id.list), "海报看房单");                  // 工作台 → 看房单 → the list's row
        KfdDetailActivity list = launch(KfdDetailActivity.class, nextStarted(KfdDetailActivity.class));
        waitUntil(() -> Compose.viewTexts(list.getWindow().getDecorView()).contains("海报看房单"));
        click(list.findViewById(R.id.fxhk));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.hbfx));   // 海报分享(多套)
        Intent open = nextStarted();
        assertEquals(NewFxhbMutiDetailActivity.class.getName(), open.getComponent().getClassName());
        NewFxhbMutiDetailActivity poster = launch(NewFxhbMutiDetailActivity.class, open);
        // The viewing list's content becomes the poster's 推荐语 text.
        assertEquals("精品推荐", ((TextView) poster.findViewById(R.id.etjy)).getText().toString());
        click(poster.findViewById(R.id.fx));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.wx));
        // The recorded share must carry the viewing list's house as source_id.
        waitUntil(() -> StubServer.STORE.first("share_clicks", r -> house.equals(Store.str(r, "source_id"))) != null);
    }

    @Test
    public void newHousePosterSharesThePickedProject() {
        String id = com.melmerio.agent.activity.newhouse.NewHouseTest.newProject("海报新房楼盘");
        logIn();
        Intent open = tapPoster(housePosters(), "ps-4");   // a template of a new-house project
        assertEquals(NewFxhbNsourceDetailActivity.class.getName(), open.getComponent().getClassName());
        NewFxhbNsourceDetailActivity poster = launch(NewFxhbNsourceDetailActivity.class, open);
        click(poster.findViewById(R.id.right));   // 选择楼盘
        Intent pick = nextStarted();
        assertEquals(NewHouseSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's result is the stored project deserialized with Gson into
        // GetNewHouseList.Data and sent under "data".
        GetNewHouseList.Data project = new Gson().fromJson(StubServer.STORE.find("nh_communities", id), GetNewHouseList.Data.class);
        shadowOf(poster).receiveResult(pick, 1, new Intent().putExtra("data", project));
        // Waiting until no calls are running lets the project's details load before the area and
        // room fields are read.
        waitUntil(() -> OkHttpUtil.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitUntil(() -> true);
        assertEquals("98-143m²", ((TextView) poster.findViewById(R.id.earea)).getText().toString());   // the project's area and rooms, each unit once
        assertEquals("3-4室", ((TextView) poster.findViewById(R.id.ehx)).getText().toString());
        click(poster.findViewById(R.id.fx));
        View share = shadowOf(app()).getLatestPopupWindow().getContentView();
        // the agent is no 获客宝 member: the project does not join his web shop, as the sheet says
        assertEquals("未开通获客宝会员，分享的楼盘不会加入个人网店", ((TextView) share.findViewById(R.id.txt)).getText().toString());
        click(share.findViewById(R.id.pyq));   // the poster, with the project's mini-program code, to the timeline; the click recorded for the project
        waitUntil(() -> StubServer.STORE.first("share_clicks", r -> "ps-4".equals(Store.str(r, "uuid")) && id.equals(Store.str(r, "source_id"))) != null);
    }

    /** The new-house poster (its template has no picture slot), a project with two photos picked, 封面图: a photo tapped shows picked. */
    @Test
    public void aTappedProjectPhotoOfTheNewHousePosterShowsPicked() {
        String id = com.melmerio.agent.activity.newhouse.NewHouseTest.newProject("海报相册楼盘");
        // Two photos are merged into the project, so the 封面图 grid has rows at positions 0 and 1.
        JsonObject pics = com.google.gson.JsonParser.parseString("{\"share_pics\": [\"https://erp.example/upload/nh-1.jpg\", \"https://erp.example/upload/nh-2.jpg\"]}").getAsJsonObject();
        StubServer.STORE.update("nh_communities", id, pics);
        logIn();
        NewFxhbNsourceDetailActivity poster = launch(NewFxhbNsourceDetailActivity.class, tapPoster(housePosters(), "ps-4"));
        click(poster.findViewById(R.id.right));   // 选择楼盘
        Intent pick = nextStarted();
        GetNewHouseList.Data project = new Gson().fromJson(StubServer.STORE.find("nh_communities", id), GetNewHouseList.Data.class);
        shadowOf(poster).receiveResult(pick, 1, new Intent().putExtra("data", project));
        click(poster.findViewById(R.id.fmt));   // 封面图: the project's photos
        android.widget.GridView photos = poster.findViewById(R.id.gridview);
        // Position 1 is the second photo; the first is left untouched.
        clickRow(photos, 1);
        // The tapped row's line view must have its background created from bg_pselected, the
        // picked look.
        assertEquals(R.drawable.bg_pselected, shadowOf(shownRow(photos, 1).findViewById(R.id.line).getBackground()).getCreatedFromResId());
    }

    @Test
    public void posterVipOffersThePackagesToANonMember() {
        logIn();
        touchPoster(housePosters(), "ps-2");   // a VIP-only template: the prompt's 去开通 opens the offer
        // The prompt's positive button is 去开通; it starts the VIP offer screen.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        Intent offer = nextStarted();
        assertEquals(KtfxhbActivity.class.getName(), offer.getComponent().getClassName());
        KtfxhbActivity vip = launch(KtfxhbActivity.class, offer);
        TextView expiry = vip.findViewById(R.id.time);
        // The expiry text shows that the agent has no membership.
        waitUntil(() -> expiry.getText().toString().equals("到期时间：未开通会员"));
        RecyclerView packages = vip.findViewById(R.id.recyclerview);
        waitUntil(() -> packages.getChildCount() > 0);
        assertTrue(Compose.viewTexts(packages).contains("30天"));
        // Clicking the first package sets the price field to that package's price.
        click(packages.getChildAt(0));
        assertEquals("99元", ((TextView) vip.findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void webShopPosterWithTheStoreQrIsSavedToTheGallery() {
        logIn();
        FxhbCpActivity home = posterHome();
        Compose.await(home, "网店推广");
        long loaded = System.currentTimeMillis() + 1500;   // the categories arrive behind the tiles
        waitUntil(() -> System.currentTimeMillis() > loaded);
        // The Compose semantics nodes are scanned in order: first to the 网店推广 title, then on to
        // the next 更多, so the 更多 of that row is touched and not one of an earlier row.
        List<SemanticsNode> nodes = Compose.nodes(home);
        int at = 0;
        while (!"网店推广".equals(Compose.text(nodes.get(at)))) at++;
        while (!"更多".equals(Compose.text(nodes.get(at)))) at++;
        Compose.touch(home, nodes.get(at));   // the 网店推广 row's 更多: its posters' page
        FxhbFlCpActivity page = launch(FxhbFlCpActivity.class, nextStarted());
        Compose.await(page, "全部");
        Intent open = tapPoster(page, "pw-1");
        assertEquals(NewFxhbWdDetailActivity.class.getName(), open.getComponent().getClassName());
        NewFxhbWdDetailActivity poster = launch(NewFxhbWdDetailActivity.class, open);
        ImageView qr = poster.findViewById(R.id.xbitmap);
        RecyclerView templates = poster.findViewById(R.id.recyclerview);
        // The store QR drawable and the templates both load asynchronously; the tabs are tested
        // only after both are in.
        waitUntil(() -> qr.getDrawable() != null && templates.getAdapter() != null && templates.getAdapter().getItemCount() > 0);
        click(poster.findViewById(R.id.ghtp));   // 更换图片: the photos instead of the templates, and back
        assertTrue(templates.isShown() && !poster.findViewById(R.id.picrecyview).isShown());
        click(poster.findViewById(R.id.mb));
        assertTrue(poster.findViewById(R.id.picrecyview).isShown() && !templates.isShown());
        click(poster.findViewById(R.id.fx));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.linexiazai));
        // The save to the gallery is judged by the 已保存到系统相册 toast.
        waitUntil(() -> "已保存到系统相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 二手房 → the house's hub → 分享 → 海报分享: the single-house poster, saved to the gallery. */
    @Test
    public void housePosterIsSavedToTheGallery() {
        // A house on sale in 海报花园 is stored so the second-hand list shows a row that hubOf can
        // find by that community name.
        StubServer.STORE.insert("houses", com.google.gson.JsonParser.parseString("{\"category\": \"出售\", \"title\": \"海报花园 3室2厅\","
                + " \"community_name\": \"海报花园\", \"arch_square\": \"98\", \"room\": \"3\", \"hall\": \"2\", \"price\": \"150\","
                + " \"price_unit\": \"万\", \"sale_status\": \"流通\", \"agent_id\": \"1\"}").getAsJsonObject());
        HouseDetailActivity2 hub = P5Test.hubOf(P5Test.fromHome("二手房", false, HouseActivity1.class), "海报花园");
        click(hub.findViewById(R.id.share));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.hbfx));
        NewFxhbSingleDetailActivity poster = launch(NewFxhbSingleDetailActivity.class, nextStarted(NewFxhbSingleDetailActivity.class));
        assertEquals("海报花园", ((TextView) poster.findViewById(R.id.ename)).getText().toString());
        RecyclerView templates = poster.findViewById(R.id.recyclerview);
        // Templates load asynchronously; the tab checks start once the adapter has items.
        waitUntil(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() > 0);
        assertTrue(templates.isShown() && !poster.findViewById(R.id.ename).isShown());   // 模板 first; 文字 shows the text fields only
        click(poster.findViewById(R.id.wz));
        assertTrue(poster.findViewById(R.id.ename).isShown() && !templates.isShown());
        click(poster.findViewById(R.id.mb));
        assertTrue(templates.isShown() && !poster.findViewById(R.id.ename).isShown());
        click(poster.findViewById(R.id.fx));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.xiazai));
        waitUntil(() -> "已保存到系统相册".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, at least one file whose name starts with haibao_ must exist in the
        // app's external pictures directory.
        assertTrue(poster.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).list((d, n) -> n.startsWith("haibao_")).length > 0);
    }
}
