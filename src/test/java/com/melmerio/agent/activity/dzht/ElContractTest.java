package com.melmerio.agent.activity.dzht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Electronic contracts (电子合同): 新增 asks for the signing way and the deal type, then opens the template form, which needs a template. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ElContractTest extends P6Test {

    @Test
    public void newContractNeedsATemplate() {
        logIn();
        ElContractListActivity list = open(ElContractListActivity.class, new Intent(app(), ElContractListActivity.class));
        waitUntil(() -> {   // 新增 answers once the contract settings have arrived
            click(list.findViewById(R.id.right));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog signing = ShadowDialog.getLatestDialog();
        click(signing.findViewById(R.id.btn_sure));   // the first signing way the settings offer
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());   // then the deal type, a second later
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Intent next = nextStarted();
        assertEquals(AddElcontractActivity.class.getName(), next.getComponent().getClassName());
        AddElcontractActivity form = open(AddElcontractActivity.class, next);
        waitUntil(() -> true);
        ((EditText) form.findViewById(R.id.ehtbh)).setText("HT-P6-0001");
        click(form.findViewById(R.id.add));
        assertEquals("请选择模板", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
