package com.melmerio.agent.activity.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.AddClientBaseInfoActivity;
import com.melmerio.agent.widget.PullToRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Clients (客源): add in two steps, the list tabs, the detail hub, and the add form's rules. */
@RunWith(RobolectricTestRunner.class)
public class ClientTest extends OfficeAppTest {

    /** Fills step 1 (基本信息) as a user does: name, buy, male, phone, relation and source from their pickers. */
    private static AddClientBaseInfoActivity stepOne(String name, String phone) {
        AddClientBaseInfoActivity base = launch(AddClientBaseInfoActivity.class, new Intent());
        waitUntil(() -> true);
        ((EditText) base.findViewById(R.id.client_name)).setText(name);
        ((CheckBox) base.findViewById(R.id.qg)).setChecked(true);
        ((CheckBox) base.findViewById(R.id.man)).setChecked(true);
        ((EditText) base.findViewById(R.id.client_iphone)).setText(phone);
        for (int picker : new int[] {R.id.client_relation, R.id.client_deal_content}) {
            click(base.findViewById(picker));
            click(dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure));
        }
        return base;
    }

    @Test
    public void addClientInTwoStepsOpensItsDetail() {
        logIn();
        AddClientBaseInfoActivity base = stepOne("测试赵先生", "13911110001");
        click(base.findViewById(R.id.add_needs_bt));
        Intent step2 = nextStarted();
        assertEquals(ClientAddDetailActivity.class.getName(), step2.getComponent().getClassName());
        ClientAddDetailActivity detail = launch(ClientAddDetailActivity.class, step2);
        waitUntil(() -> true);
        ((EditText) detail.findViewById(R.id.pricemin)).setText("100");
        ((EditText) detail.findViewById(R.id.pricemax)).setText("150");
        click(detail.findViewById(R.id.bc));
        Intent opened = nextStarted();
        assertEquals(ClientDetailActivity1.class.getName(), opened.getComponent().getClassName());
        JsonObject saved = StubServer.STORE.first("clients", c -> "测试赵先生".equals(Store.str(c, "name")));
        assertNotNull(saved);
        assertEquals("求购", Store.str(saved, "type"));
        assertEquals(Store.str(saved, "id"), String.valueOf(opened.getIntExtra("id", 0)));
        ClientDetailActivity1 hub = launch(ClientDetailActivity1.class, opened);
        waitForText(hub, "测试赵先生");
    }

    /** Both add steps with a budget; returns the intent that opens the new client's detail. */
    private static Intent addClient(String name, String phone) {
        AddClientBaseInfoActivity base = stepOne(name, phone);
        click(base.findViewById(R.id.add_needs_bt));
        ClientAddDetailActivity detail = launch(ClientAddDetailActivity.class, nextStarted());
        waitUntil(() -> true);
        ((EditText) detail.findViewById(R.id.pricemax)).setText("90");
        click(detail.findViewById(R.id.bc));
        return nextStarted();
    }

    private static void pullDown(ClientActivity list) {
        ((PullToRefreshLayout) list.findViewById(R.id.refresh_layout)).refresh();   // the user pulls down
    }

    @Test
    public void collectedClientIsListedUnderCollectedClients() {
        logIn();
        Intent opened = addClient("测试周先生", "13911110004");
        ClientDetailActivity1 hub = launch(ClientDetailActivity1.class, opened);
        waitForText(hub, "测试周先生");
        click(hub.findViewById(R.id.cb_collect1));
        String id = String.valueOf(opened.getIntExtra("id", 0));
        waitUntil(() -> "1".equals(Store.str(StubServer.STORE.find("clients", id), "book_mark")));
        ClientActivity collected = launch(ClientActivity.class, new Intent().putExtra("from", 4));   // tile 收藏客源
        pullDown(collected);
        waitForText(collected, "测试周先生");
    }

    @Test
    public void buyTabListsAStoredClient() {
        logIn();
        addClient("测试钱女士", "13911110002");
        ClientActivity list = launch(ClientActivity.class, new Intent().putExtra("from", 1));   // tile 客源
        pullDown(list);
        waitForText(list, "测试钱女士");
    }

    @Test
    public void emptyNameIsRefused() {
        logIn();
        AddClientBaseInfoActivity base = stepOne("", "13911110003");
        click(base.findViewById(R.id.add_needs_bt));
        assertEquals("请输入必填项", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aPhoneAlreadyStoredIsRefusedWithTheServersMessage() {
        logIn();
        AddClientBaseInfoActivity base = stepOne("测试孙先生", "13900000011");   // the seeded client's phone
        click(base.findViewById(R.id.add_needs_bt));
        assertEquals("客户录入重复：该电话已登记在客源 王先生 名下", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
