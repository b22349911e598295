/*
 * Robolectric tests log in, store a house in the stub server through house(), and reach its share
 * screens from the 二手房 list or the house's detail hub. They check what those screens write to
 * StubServer.STORE, to the clipboard and to toasts. share() finds a row's share window by the
 * stored community name, so each test uses its own community to keep the rows apart.
 */
package com.melmerio.agent.activity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Sharing a house: WeChat card, Douyin pictures, the AI copy chat and the promotional texts (the outside apps are stand-ins). */
@RunWith(RobolectricTestRunner.class)
public class HouseShareTest extends P5Test {

    private static JsonObject house(String community) {
        // The title, description and address are built from the community name, so each test can
        // find its row and the texts derived from it.
        return stored("houses", "category", "出售", "title", community + " 2室1厅", "community_name", community, "room_type", "2室1厅1卫",
                "arch_square", "88", "price", "99", "price_unit", "万", "description", community + "南北通透", "property_address", "P5路1号", "sale_status", "流通");
    }

    /** The 分享 window of the house's row on the 二手房 list (the test has logged in). */
    private static android.view.View share(JsonObject h) {
        return shareOfRow(tile("二手房", false, HouseActivity1.class), Store.str(h, "community_name"));
    }

    @Test
    public void wechatShareIsCountedAndShowsTheUnpaidNotice() {
        logIn();
        JsonObject h = house("P5微信花园");
        ShareWxActivity share = follow(share(h).findViewById(R.id.wx), ShareWxActivity.class);
        waitShows(share, "未开通获客宝会员");                             // not a member: the share joins no web shop
        click(share.findViewById(R.id.fx));
        // Tapping share records a share_clicks row keyed by the house id, and the wait is for that
        // row.
        waitUntil(() -> StubServer.STORE.first("share_clicks", r -> id(h).equals(Store.str(r, "source_id"))) != null);
        click(share.findViewById(R.id.copyfx));                          // 复制链接: the house's jump link
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        waitUntil(clip::hasPrimaryClip);
        // The copied link is the jump address followed by the stored house's id.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("https://wap.example/jump/source/" + id(h)));
    }

    @Test
    public void douyinListsThePicturesButNotThePanorama() {
        logIn();
        JsonObject h = house("P5抖音花园");
        // Two picture groups are added, 客厅 and VR全景图, each with one picture.
        StubServer.STORE.update("houses", id(h), com.google.gson.JsonParser.parseString("{\"edit_pics\": [{\"title\": \"客厅\", \"pics\": [{\"id\": 7701, \"url\": \"https://erp.example/upload/p5dy.jpg\"}]},"
                + " {\"title\": \"VR全景图\", \"pics\": [{\"id\": 7702, \"url\": \"https://erp.example/upload/p5dyvr.jpg\"}]}]}").getAsJsonObject());
        HouseDetailActivity2 d = hubOf(tile("二手房", false, HouseActivity1.class), "P5抖音花园");
        click(d.findViewById(R.id.share));                                // the hub's 分享 → 抖音 passes the house's pictures
        // 分享 on the hub shows a popup window, and its 抖音 entry is taken from Robolectric's latest
        // popup.
        ShareDouYinActivity dy = follow(org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.douyin), ShareDouYinActivity.class);
        // One grid item means only the 客厅 picture was listed and the panorama group was left out.
        assertEquals(1, ((GridView) dy.findViewById(R.id.gridview)).getAdapter().getCount());
        click(dy.findViewById(R.id.txt_conform));
        // The toast uses a custom view, so its text is read from the message TextView inside it.
        assertEquals("请先选择图片或视频", ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aiChatAnswersFromTheHouseAndCountsTheQuestion() {
        logIn();
        JsonObject h = house("P5AI花园");
        HouseAiChatRActivity ai = follow(share(h).findViewById(R.id.ai), HouseAiChatRActivity.class);   // 分享 → AI生成文案
        waitShows(ai, "P5AI花园");
        // The chat shows the stored description before any question is sent.
        waitShows(ai, "P5AI花园南北通透");
        ((EditText) ai.findViewById(R.id.ed_answer)).setText("P5写一段温馨风格的文案");
        click(ai.findViewById(R.id.btn_send));
        waitShows(ai, "P5AI花园 2室1厅。P5路1号。");                      // the streamed answer, up to [complete]
        assertTrue(shows(ai.getWindow().getDecorView(), "4/5"));              // one of the day's five uses
    }

    @Test
    public void promotionalTextIsListedAndCopied() {
        Compose.reset();
        logIn();
        JsonObject h = house("P5文案花园");
        com.melmerio.agent.activity.ShareQqActivity moments = follow(share(h).findViewById(R.id.pyq), com.melmerio.agent.activity.ShareQqActivity.class);
        HouseShareListCpActivity texts = follow(moments.findViewById(R.id.znwa), HouseShareListCpActivity.class);   // 朋友圈 → 智能文案
        // The listed text begins with the community name followed by the stored room_type, 2室1厅1卫.
        Compose.await(texts, "P5文案花园，2室1厅1卫");
        Compose.touch(texts, Compose.node(texts, "P5文案花园，2室1厅1卫"));   // picks the text
        Compose.click(texts, "复制文案并分享到朋友圈");
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        waitUntil(clip::hasPrimaryClip);
        // The clipboard receives the text picked in the list.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("P5文案花园，2室1厅1卫"));
    }
}
