package com.melmerio.agent.activity.dzht;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A deal's e-contracts (成交的电子合同, Compose): the contracts made for the deal are listed. */
@RunWith(RobolectricTestRunner.class)
public class ElContractCjListTest extends ComposeTest {

    @Test
    public void dealContractsAreListed() {
        JsonObject deal = StubServer.STORE.find("bargains", "1");
        deal.remove("id");
        deal.addProperty("agreement_no", "CJ-P6-HT");
        String id = StubServer.STORE.insert("bargains", deal).get("id").getAsString();
        JsonObject contract = new JsonObject();   // a contract generated for the deal, as tracking/contract/store keeps it
        contract.addProperty("bargain_id", id);
        contract.addProperty("agreement_no", "HT-P6-CJ01");
        contract.addProperty("template_name", "二手房买卖居间合同");
        contract.addProperty("bargain_type", "买卖");
        contract.addProperty("status", "待审核");
        contract.addProperty("sign_status", "未签署");
        contract.addProperty("created_at", "2026-12-10 10:00:00");
        StubServer.STORE.insert("contracts", contract);
        logIn();
        // DealBasicInfoFragment's 电子合同 passes the deal's id
        ElContractCjListCpActivity list = launch(ElContractCjListCpActivity.class,
                new Intent(app(), ElContractCjListCpActivity.class).putExtra("id", id));
        Compose.await(list, "HT-P6-CJ01");
        Compose.await(list, "二手房买卖居间合同");
        System.out.println(Compose.texts(list));
    }
}
