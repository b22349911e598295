package com.melmerio.agent.activity.weituo;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubserver.Store;
import stubserver.StubServer;

/** Owner entrusts (委托): an ordinary entrust entered for a house is stored and listed in 委托管理. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class EntrustTest extends P6Test {

    @Test
    public void entrustEnteredForAHouseIsListed() {
        logIn();
        // HouseDetailActivity2's 委托 on a sale house
        Intent in = new Intent(app(), MaWeituoActivity.class).putParcelableArrayListExtra("mobiles", new ArrayList<>())
                .putExtra("price", "150").putExtra("name", "金水花园").putExtra("info", "3室2厅 120㎡").putExtra("houseId", 1)
                .putExtra("uuid", "house-0001").putExtra("isnew", true).putExtra("sc", true).putExtra("rc", true).putExtra("type", "出售委托");
        MaWeituoActivity form = open(MaWeituoActivity.class, in);
        waitUntil(() -> true);
        ((EditText) form.findViewById(R.id.wtrxm)).setText("P6赵女士");
        click(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        assertNotNull(StubServer.STORE.first("entrusts", r -> "1".equals(Store.str(r, "source_id"))));
        EntrustMoneyActivity list = open(EntrustMoneyActivity.class, new Intent(app(), EntrustMoneyActivity.class));
        waitText(list, "金水");
        printTexts(list.getWindow().getDecorView());
    }
}
