/*
 * Robolectric tests of the 获客宝 screens, built on P5Test's helpers: stored adds a record to the
 * stub store, open launches a screen, and waitShows waits for text. Most tests open the 分享记录 list
 * from a hub row given by HkbnTest.hubRow. They check a stored share, the map intent for the 出租
 * tab, the 楼盘 search result, and the new-house price filter. One test opens an older chat and
 * binds its socket service by hand, so an answer sent over it reaches the stub store's
 * crm_messages.
 */
package com.melmerio.agent.activity.hkb;

import android.content.Intent;

import com.melmerio.agent.activity.house.P5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 获客宝 share records (分享记录). */
@RunWith(RobolectricTestRunner.class)
public class HkbTest extends P5Test {

    @Test
    public void shareRecordsFromTheHubShowStoredShare() {
        logIn();
        // The share is stored for agent 1 in the 出售 category, the tab the list opens on, with the
        // community name that is awaited below.
        stored("crm_shares", "agent_id", "1", "category", "出售", "source_id", "1", "title", "P5分享花园 3室", "community_name", "P5分享花园",
                "type", "3室2厅1卫", "square", "120", "total", "150", "price", "12500", "district_id", "1", "room", "3",
                "created_at", "2030-01-01 09:30:00");
        HkbFxjlActivity list = open(HkbFxjlActivity.class, com.melmerio.agent.activity.hkbn.HkbnTest.hubRow(7));   // 分享记录
        waitShows(list, "P5分享花园");
    }

    @Test
    public void shareRecordsMapButtonOpensTheMapOfTheTab() {
        logIn();
        HkbFxjlActivity list = open(HkbFxjlActivity.class, com.melmerio.agent.activity.hkbn.HkbnTest.hubRow(7));   // 分享记录
        // The 出租 tab is chosen first, so the map intent's category should follow the tab.
        click(list.findViewById(com.melmerio.agent.R.id.rentline));   // 出租
        click(list.findViewById(com.melmerio.agent.R.id.imgView_map));
        // nextStarted is asked for MapActivity, and only the intent's extras are checked. The map
        // screen itself is never launched.
        Intent map = nextStarted(com.melmerio.agent.activity.house.MapActivity.class);
        org.junit.Assert.assertEquals("出租", map.getStringExtra("category"));
        org.junit.Assert.assertEquals(2, map.getIntExtra("from", 0));
        // MapActivity's MapView loads the map SDK's native library (txmapengine), which cannot load here
    }

    @Test
    public void olderChatShowsMessagesAndKeepsTheAnswer() {
        logIn();
        // A customer's unread text message is stored for cust-p5old, the id the chat is opened
        // with.
        stored("crm_messages", "agent_id", "1", "customer_uuid", "cust-p5old", "from_id", "cust-p5old", "to_id", "agent-0001",
                "sender", "customer", "type", "text", "content", "P5旧版聊天消息", "sent_at", "2030-01-01 10:00:00", "is_read", "0");
        // the chat binds the socket service, as the system would start it
        com.melmerio.agent.activity.hkb.service.JWebSocketClientService socket = org.robolectric.Robolectric
                .buildService(com.melmerio.agent.activity.hkb.service.JWebSocketClientService.class).create().get();
        // The service's binder is registered for its ComponentName, so the chat's bindService call
        // connects to this instance.
        org.robolectric.Shadows.shadowOf(app()).setComponentNameAndServiceForBindService(new android.content.ComponentName(app(),
                com.melmerio.agent.activity.hkb.service.JWebSocketClientService.class), socket.onBind(new Intent()));
        HkbMsgDetailActivity chat = open(HkbMsgDetailActivity.class, new Intent().putExtra("id", "cust-p5old").putExtra("name", "P5旧访客"));
        waitShows(chat, "P5旧版聊天消息");
        // the agent answers over the socket; the answer joins the chat history
        waitUntil(() -> socket.client.isOpen());
        ((android.widget.EditText) chat.findViewById(com.melmerio.agent.R.id.ed_answer)).setText("P5旧版回复：在的");
        click(chat.findViewById(com.melmerio.agent.R.id.btn_send));
        // The wait ends when crm_messages holds the answer text for this customer with sender
        // agent, that is, the message as the agent's.
        waitUntil(() -> stubserver.StubServer.STORE.first("crm_messages", r -> "P5旧版回复：在的".equals(stubserver.Store.str(r, "content"))
                && "cust-p5old".equals(stubserver.Store.str(r, "customer_uuid")) && "agent".equals(stubserver.Store.str(r, "sender"))) != null);
    }

    @Test
    public void communitySearchReturnsThePickedCommunity() {
        logIn();
        HkbFxjlActivity shares = open(HkbFxjlActivity.class, com.melmerio.agent.activity.hkbn.HkbnTest.hubRow(7));   // 分享记录, its 出售 tab
        // The 出售 tab's SaleFragment is found by type among the fragments the list has added.
        androidx.fragment.app.Fragment sale = shares.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.melmerio.agent.activity.hkb.fragment.SaleFragment).findFirst().get();
        click(sale.requireView().findViewById(com.melmerio.agent.R.id.searchlp));   // the filter's 楼盘 search
        HkbSearchHouseActivity search = open(HkbSearchHouseActivity.class, nextStarted(HkbSearchHouseActivity.class));
        ((android.widget.EditText) search.findViewById(com.melmerio.agent.R.id.edsearch)).setText("金水");
        waitShows(search, "金水花园");
        android.widget.ListView rows = search.findViewById(com.melmerio.agent.R.id.slistview);
        // Tapping row 0, the first result, picks it. The search then finishes with the name in its
        // result intent.
        clickRow(rows, 0);
        org.junit.Assert.assertTrue(search.isFinishing());
        org.junit.Assert.assertEquals("金水花园", org.robolectric.Shadows.shadowOf(search).getResultIntent().getStringExtra("name"));
    }

    /** 租售 (the new-house share records), its 价格: the band tapped again is cleared, not read as a band. */
    @Test
    public void newHousePriceBandTappedAgainIsCleared() {
        logIn();
        HkbFxjlActivity shares = open(HkbFxjlActivity.class, com.melmerio.agent.activity.hkbn.HkbnTest.hubRow(7));   // 分享记录
        click(shares.findViewById(com.melmerio.agent.R.id.zsline));   // 租售
        // The 租售 fragment is set on the activity after the tab click. Both it and its view are
        // waited for before the filter is used.
        waitUntil(() -> shares.mXfHouseFragment != null && shares.mXfHouseFragment.getView() != null);
        com.melmerio.agent.widget.DropDownMenu menu = shares.mXfHouseFragment.requireView().findViewById(com.melmerio.agent.R.id.filter_menu);
        click(menu.tabMenuView.getChildAt(1));   // 价格
        android.widget.AdapterView<?> prices = menu.findViewById(com.melmerio.agent.R.id.gv_housePrice);
        pick(prices, "100-200万");
        // The second pick of the same band is the case under test. It should clear the band.
        pick(prices, "100-200万");   // the same band again
        android.view.View pane = prices;
        while (pane.findViewById(com.melmerio.agent.R.id.txt_reset) == null) pane = (android.view.View) pane.getParent();
        // The pane's reset button reads 取消, the state with no band chosen.
        org.junit.Assert.assertEquals("取消", ((android.widget.TextView) pane.findViewById(com.melmerio.agent.R.id.txt_reset)).getText().toString());
    }
}
