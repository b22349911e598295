/*
 * Creates a deal and one contract row linked to it by bargain_id. It then follows the deal's 电子合同
 * action from the deal list and checks that the action starts the contract list, which must show
 * the contract's number and template name.
 */
package com.melmerio.agent.activity.dzht;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.activity.bargain.BargainTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A deal's e-contracts (成交的电子合同, Compose, the deal's 电子合同): the contracts made for the deal are listed. */
@RunWith(RobolectricTestRunner.class)
public class ElContractCjListTest extends ComposeTest {

    @Test
    public void dealContractsAreListed() {
        // newDeal returns the stored deal's id, which the contract row carries as bargain_id so
        // the contract belongs to this deal.
        String id = BargainTest.newDeal("CJ-P6-HT");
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
        Intent contracts = BargainTest.action(BargainTest.detailFromTheList("CJ-P6-HT"), "电子合同");   // 成交管理 → the deal → 电子合同
        // The action's intent must name the contract list screen before that screen is launched
        // with it.
        assertEquals(ElContractCjListCpActivity.class.getName(), contracts.getComponent().getClassName());
        ElContractCjListCpActivity list = launch(ElContractCjListCpActivity.class, contracts);
        Compose.await(list, "HT-P6-CJ01");
        Compose.await(list, "二手房买卖居间合同");
        System.out.println(Compose.texts(list));
    }
}
