/*
 * Drives the Compose screens that hub rows 3 to 5 start, in Robolectric. Every test calls logIn
 * first and seeds the stub server's store with rows for agent 1. It then launches the screen from
 * the Intent that HkbnTest.hubRow returns and waits for the seeded text, or taps and polls the
 * store until the change lands. Compose.await, type, click and touch work on the screen's
 * semantics tree, and Store.str reads stored fields back as strings. inRowOf and below search that
 * tree for a control in the same list row as some text.
 */
package com.melmerio.agent.activity.hkbn;

import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsNode;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** 获客宝's Compose screens reached from the hub: visitor dynamics, the shop's houses, shop info and its auto replies. */
@RunWith(RobolectricTestRunner.class)
public class HkbnCpTest extends ComposeTest {

    @Test
    public void dynamicsShowAStoredVisit() {
        logIn();
        // The row's id is read back so that the track below can point at this customer through
        // customer_id.
        String visitor = P5Test.id(P5Test.stored("crm_customers", "agent_id", "1", "uuid", "cust-p5dyn", "nickname", "P5动态访客",
                "is_top", "0", "is_black", "0"));
        P5Test.stored("crm_tracks", "agent_id", "1", "customer_id", visitor, "sid_type", "favorite", "action", "收藏",
                "date", "2031-01-01 10:00:00", "human_date", "01-01 10:00");
        HkbClientDynamicCpActivity dyn = launch(HkbClientDynamicCpActivity.class, HkbnTest.hubRow(3));   // 访客动态
        Compose.await(dyn, "P5动态访客");
    }

    @Test
    public void shopHousesShowAStoredHouse() {
        logIn();
        // The row is built by hand so that erp_id goes in as a JSON number and in_store and is_top
        // go in as JSON booleans, not strings.
        JsonObject h = new JsonObject();
        h.addProperty("agent_id", "1");
        h.addProperty("erp_id", 1);
        h.addProperty("in_store", true);
        h.addProperty("is_top", true);
        h.addProperty("category", "出售");
        h.addProperty("community_name", "P5网店花园");
        h.addProperty("house_type", "2室1厅");
        h.addProperty("total", "99万");
        h.addProperty("updated_at", "2031-01-01 09:00:00");
        StubServer.STORE.insert("crm_sources", h);
        HkbListCpActivity list = launch(HkbListCpActivity.class, HkbnTest.hubRow(4));   // 网店房源
        Compose.await(list, "P5网店花园");
    }

    @Test
    public void shopInfoIsSaved() {
        logIn();
        HkbNetWorkInfoCpActivity info = launch(HkbNetWorkInfoCpActivity.class, HkbnTest.hubRow(5));   // 网店信息
        // The stored name is read before anything is typed, so the test can wait for the field
        // that shows it and then type over exactly that text.
        String name = shopName();
        Compose.await(info, name);
        Compose.type(info, name, "P5的网店");
        Compose.click(info, "保存");
        // This polls until the agent's crm_stores row carries the typed name; the click alone does
        // not mean the save has reached the store.
        waitUntil(() -> "P5的网店".equals(shopName()));
    }

    @Test
    public void autoReplyMadeDefaultIsStored() {
        logIn();
        // The id is kept so the very same reply row can be looked up after the tap.
        String id = P5Test.id(P5Test.stored("crm_auto_replies", "agent_id", "1", "shop_id", "1", "content", "P5自动回复：稍后联系您"));
        HkbNetWorkInfoCpActivity info = launch(HkbNetWorkInfoCpActivity.class, HkbnTest.hubRow(5));   // 网店信息
        Compose.await(info, shopName());   // its shop shown, as a user taps on
        Compose.await(info, "自动回复设置");
        Compose.touch(info, Compose.node(info, "自动回复设置"));
        // The touch only starts an Intent; launching from nextStarted gives the replies screen the
        // extras that the shop screen passed.
        HkbAutoReplyCpActivity replies = launch(HkbAutoReplyCpActivity.class, nextStarted(HkbAutoReplyCpActivity.class));
        Compose.await(replies, "P5自动回复：稍后联系您");
        // The button is located relative to this reply's text, so the 设为默认 in its own row is hit
        // even when other rows have one too.
        Compose.touch(replies, inRowOf(Compose.node(replies, "P5自动回复：稍后联系您"), "设为默认"));
        waitUntil(() -> "1".equals(Store.str(StubServer.STORE.find("crm_auto_replies", id), "is_default")));
    }

    /** The stored name of the agent's shop (网店信息). */
    private static String shopName() {
        return Store.str(StubServer.STORE.first("crm_stores", r -> "1".equals(Store.str(r, "agent_id"))), "name");
    }

    /** The node showing text in the same list row as n (a sibling of one of n's ancestors, or below it). */
    private static SemanticsNode inRowOf(SemanticsNode n, String text) {
        // This climbs from n's parent and searches each ancestor's subtree in turn, nearest
        // ancestor first. The first hit is therefore the closest match to n: when the reply text's
        // parent row holds 设为默认, it is found on the first step. Reaching the root without a match
        // throws.
        for (SemanticsNode p = n.getParent(); p != null; p = p.getParent()) {
            SemanticsNode m = below(p, text);
            if (m != null) return m;
        }
        throw new AssertionError("no " + text + " by " + Compose.text(n));
    }

    /**
     * This is a depth-first search in child order. A child is compared before its descendants, the
     * match must be exact, and p itself is never compared; the result is null when nothing
     * matches.
     */
    private static SemanticsNode below(SemanticsNode p, String text) {
        for (SemanticsNode c : p.getChildren()) {
            if (Compose.text(c).equals(text)) return c;
            SemanticsNode m = below(c, text);
            if (m != null) return m;
        }
        return null;
    }

    @Test
    public void shopInfoWithoutANameIsRefused() {
        logIn();
        HkbNetWorkInfoCpActivity info = launch(HkbNetWorkInfoCpActivity.class, HkbnTest.hubRow(5));   // 网店信息
        String name = shopName();
        Compose.await(info, name);
        // Typing an empty string over the current name clears the title field.
        Compose.type(info, name, "");
        Compose.click(info, "保存");
        org.junit.Assert.assertEquals("请输入网店标题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refused save leaves the stored name as it was before the test.
        org.junit.Assert.assertEquals(name, shopName());
    }

    @Test
    public void dynamicsOpenTheVisitorWhoseDetailOpensTheLinkScreen() {
        logIn();
        // The visitor copies the seeded customer, so fields not overridden there, such as the
        // phone, are the seed's.
        String visitor = HkbnTest.visitor("P5动态关联访客");
        P5Test.stored("crm_tracks", "agent_id", "1", "customer_id", visitor, "sid_type", "favorite", "action", "收藏",
                "date", "2031-01-02 10:00:00", "human_date", "01-02 10:00");
        HkbClientDynamicCpActivity dyn = launch(HkbClientDynamicCpActivity.class, HkbnTest.hubRow(3));   // 访客动态
        Compose.await(dyn, "P5动态关联访客");
        Compose.touch(dyn, Compose.node(dyn, "P5动态关联访客"));
        Intent open = nextStarted(HkbnClientDetailActivity.class);
        org.junit.Assert.assertEquals(HkbnClientDetailActivity.class.getName(), open.getComponent().getClassName());
        org.junit.Assert.assertNull(open.getStringExtra("vip"));   // dynamics pass no membership, so the detail's gate stays open
        HkbnClientDetailActivity detail = P5Test.open(HkbnClientDetailActivity.class, open);
        P5Test.waitShows(detail, "P5动态关联访客");
        // The detail is a classic View screen, so its 关联 is clicked by view id and not through
        // Compose.
        click(detail.findViewById(com.melmerio.agent.R.id.guanlian));
        Intent link = nextStarted(HkbGlskActivity.class);
        org.junit.Assert.assertEquals(HkbGlskActivity.class.getName(), link.getComponent().getClassName());
        // The link screen receives the id that the store assigned to this test's visitor copy.
        org.junit.Assert.assertEquals(visitor, link.getStringExtra("id"));
        org.junit.Assert.assertEquals("13900000001", link.getStringExtra("phone"));   // the visitor's phone, for a client added there
    }
}
