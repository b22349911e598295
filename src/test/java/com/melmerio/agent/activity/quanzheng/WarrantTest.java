package com.melmerio.agent.activity.quanzheng;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.bargain.OwnerTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.StubServer;

/** Warrants (权证): a transfer applied for on a deal becomes a warrant that the warrant list and detail show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class WarrantTest extends P6Test {

    @Test
    public void appliedTransferIsListedAndShown() {
        JsonObject deal = StubServer.STORE.find("bargains", "1");
        deal.remove("id");
        deal.addProperty("agreement_no", "CJ-P6-WARRANT");
        String id = StubServer.STORE.insert("bargains", deal).get("id").getAsString();
        logIn();
        // DealPropertyFragment's 申请过户 passes the deal as bargain_id
        OwnerTransferActivity apply = open(OwnerTransferActivity.class, new Intent(app(), OwnerTransferActivity.class).putExtra("bargain_id", id));
        waitUntil(() -> ((TextView) apply.findViewById(R.id.tv_warrant_type)).length() > 0);   // the first transfer type is preselected
        click(apply.findViewById(R.id.tv_submit));
        waitUntil(apply::isFinishing);
        JsonObject warrant = StubServer.STORE.first("warrants", w -> id.equals(Store.str(w, "bargain_id")));
        assertNotNull(warrant);
        WarrantActivity list = open(WarrantActivity.class, new Intent(app(), WarrantActivity.class));
        waitText(list, "CJ-P6-WARRANT");
        printTexts(list.getWindow().getDecorView());
        WarrantDetail2Activity detail = open(WarrantDetail2Activity.class,
                new Intent(app(), WarrantDetail2Activity.class).putExtra("id", Store.str(warrant, "id")));
        waitText(detail, "CJ-P6-WARRANT");
        printTexts(detail.getWindow().getDecorView());
    }
}
