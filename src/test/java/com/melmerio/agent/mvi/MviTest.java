package com.melmerio.agent.mvi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.melmerio.agent.AppTest;
import com.melmerio.agent.Compose;
import com.melmerio.agent.activity.bargain.BargainTest;
import com.melmerio.agent.mvi.ui.activity.CollectionLetterActivity;
import com.melmerio.agent.mvi.ui.activity.DetailsDiscountApprovalActivity;
import com.melmerio.agent.mvi.ui.activity.DetailsHousingLeadsActivity;
import com.melmerio.agent.mvi.ui.activity.GuestLeadActivity;
import com.melmerio.agent.mvi.ui.activity.IntensiveCultivationMapActivity;
import com.melmerio.agent.mvi.ui.activity.LeadDetailsActivity;
import com.melmerio.agent.mvi.ui.activity.LetterDetailsActivity;
import com.melmerio.agent.mvi.ui.activity.ModificationContractActivity;
import com.melmerio.agent.mvi.ui.activity.ReturnOrderDetailsActivity;
import com.melmerio.agent.mvi.ui.activity.ReturnOrderManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The MVI screens of a deal and of leads: each list and detail shows what the server's store holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class MviTest extends AppTest {
    private static final String DEAL = "9089";

    /** A copy of the collection's first record with the given fields, stored as a new record. */
    private static JsonObject record(String coll, String... kv) {
        JsonObject r = StubServer.STORE.first(coll, x -> true).deepCopy();
        r.remove("id");
        for (int i = 0; i < kv.length; i += 2) r.addProperty(kv[i], kv[i + 1]);
        return StubServer.STORE.insert(coll, r);
    }

    private static <T extends Activity> T open(Class<T> type, String id) {
        return launch(type, new Intent(app(), type).putExtra("id", id));
    }

    private static void shows(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        try {
            waitUntil(() -> Compose.viewTexts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in" + Compose.viewTexts(root));
        }
    }

    @Test
    public void collectionLettersOfADealShow() {
        String deal = BargainTest.newDeal("CJ-W7-HJ");
        record("bargain_letters", "bargain_id", deal, "agent_name", "函件人庚");
        logIn();
        Intent letters = BargainTest.operate(BargainTest.detailFromTheList("CJ-W7-HJ"), "催收发函");
        org.junit.Assert.assertEquals(CollectionLetterActivity.class.getName(), letters.getComponent().getClassName());
        shows(launch(CollectionLetterActivity.class, letters), "函件人庚");
    }

    @Test
    public void letterDetailShows() {
        logIn();
        JsonObject l = record("bargain_letters", "bargain_id", DEAL, "agent_name", "函件人辛");
        shows(open(LetterDetailsActivity.class, l.get("id").getAsString()), "函件人辛");
    }

    @Test
    public void returnOrdersOfADealShow() {
        logIn();
        record("bargain_backs", "bargain_id", DEAL, "agent_name", "退单人壬");
        shows(open(ReturnOrderManagementActivity.class, DEAL), "退单人壬");
    }

    @Test
    public void returnOrderDetailShows() {
        logIn();
        JsonObject b = record("bargain_backs", "bargain_id", DEAL, "charge_back_reason", "退单原因癸");
        shows(open(ReturnOrderDetailsActivity.class, b.get("id").getAsString()), "退单原因癸");
    }

    @Test
    public void contractChangesOfADealShow() {
        String deal = BargainTest.newDeal("CJ-W7-BG");
        record("bargain_change_infos", "bargain_id", deal, "agent_name", "变更人子");
        logIn();
        Intent changes = BargainTest.operate(BargainTest.detailFromTheList("CJ-W7-BG"), "合同变更");
        org.junit.Assert.assertEquals(ModificationContractActivity.class.getName(), changes.getComponent().getClassName());
        shows(launch(ModificationContractActivity.class, changes), "变更人子");
    }

    @Test
    public void discountApprovalDetailShows() {
        logIn();
        JsonObject d = record("discount_applies", "approve_no", "ZK-P89-2", "owner_name", "折扣业主寅");
        shows(open(DetailsDiscountApprovalActivity.class, d.get("id").getAsString()), "折扣业主寅");
    }

    @Test
    public void houseLeadsShow() {
        logIn();
        record("source_reports", "address", "线索路卯号", "resource_type", "source_data");
        shows(launch(GuestLeadActivity.class, null), "线索路卯号");
    }

    @Test
    public void houseLeadDetailShows() {
        logIn();
        JsonObject r = record("source_reports", "name", "线索业主辰", "resource_type", "source_data");
        shows(open(DetailsHousingLeadsActivity.class, r.get("id").getAsString()), "线索业主辰");
    }

    @Test
    public void clientLeadDetailShows() {
        logIn();
        JsonObject r = record("source_reports", "name", "线索客户巳", "resource_type", "client_data");
        shows(open(LeadDetailsActivity.class, r.get("id").getAsString()), "线索客户巳");
    }

    @Test
    public void buildingsOfACommunityShow() {
        logIn();
        JsonObject b = new JsonObject();
        b.addProperty("name", "午号楼");
        b.addProperty("community_id", "9089");
        StubServer.STORE.insert("ridgepoles", b);
        shows(launch(IntensiveCultivationMapActivity.class, new Intent(app(), IntensiveCultivationMapActivity.class)
                .putExtra("id", "9089").putExtra("title", "午苑")), "午号楼");
    }
}
