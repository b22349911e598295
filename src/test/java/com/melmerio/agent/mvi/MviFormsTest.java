package com.melmerio.agent.mvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmerio.agent.AppTest;
import com.melmerio.agent.Compose;
import com.melmerio.agent.R;
import com.melmerio.agent.mvi.ui.activity.LetterDetailsActivity;
import com.melmerio.agent.mvi.ui.activity.ModificationContractActivity;
import com.melmerio.agent.mvi.ui.activity.QueryEnterpriseInformationActivity;
import com.melmerio.agent.mvi.ui.activity.RelatedTransactionActivity;
import com.melmerio.agent.mvi.ui.activity.ReturnOrderDetailsActivity;
import com.melmerio.agent.mvi.ui.activity.SendStateActivity;
import com.melmerio.agent.mvi.ui.dialog.LetterDetailsMoreDialog;
import com.melmerio.agent.mvi.ui.dialog.SecondaryConfirmationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** The MVI forms: a letter's send state saved from its detail, deleting a letter, a return order submitted for approval, a discount approval linked to a deal contract, deleting a contract change, the enterprise lookup; a send state without its method is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class MviFormsTest extends AppTest {

    private static JsonObject letter(String agent) {
        JsonObject r = StubServer.STORE.first("bargain_letters", x -> true).deepCopy();
        r.remove("id");
        r.addProperty("bargain_id", "9089");
        r.addProperty("agent_name", agent);
        r.addProperty("send_status", "未发送");
        r.addProperty("send_method", "");
        r.addProperty("sent_at", "2026-12-01 10:00");
        return StubServer.STORE.insert("bargain_letters", r);
    }

    /** Clicks the row of a list whose texts hold text, once the list has laid it out. */
    private static void clickRow(View root, String text) {
        View[] row = {null};
        waitUntil(() -> {
            RecyclerView list = find(root);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (Compose.viewTexts(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The letter's detail with 更多 → action clicked. */
    private static LetterDetailsActivity moreAction(JsonObject l, String action) {
        LetterDetailsActivity detail = launch(LetterDetailsActivity.class,
                new Intent(app(), LetterDetailsActivity.class).putExtra("id", l.get("id").getAsString()));
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> Compose.viewTexts(root).contains(l.get("agent_name").getAsString()));
        detail.findViewById(R.id.li_more).performClick();
        DialogFragment more = dialog(detail, LetterDetailsMoreDialog.class);
        waitUntil(() -> Compose.viewTexts(more.getDialog().getWindow().getDecorView()).contains(action));
        clickRow(more.getDialog().getWindow().getDecorView(), action);
        return detail;
    }

    private static DialogFragment dialog(androidx.fragment.app.FragmentActivity a, Class<?> type) {
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag(type.getName()) != null
                && ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(type.getName())).getDialog() != null);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** From the letter's detail, 更多 → 发送状态 opens the send-state form with the letter. */
    private static SendStateActivity sendStateOf(JsonObject l) {
        moreAction(l, "发送状态");
        Intent form = nextStarted();
        assertEquals(SendStateActivity.class.getName(), form.getComponent().getClassName());
        return launch(SendStateActivity.class, form);
    }

    @Test
    public void sendStateSavedFromTheLetterIsStored() {
        logIn();
        JsonObject l = letter("发送人未");
        SendStateActivity form = sendStateOf(l);
        ((EditText) form.findViewById(R.id.et_send_method)).setText("EMS快递");
        form.findViewById(R.id.tv_save).performClick();
        waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("EMS快递", StubServer.STORE.find("bargain_letters", l.get("id").getAsString()).get("send_method").getAsString());
    }

    @Test
    public void sendStateWithoutMethodIsRefused() {
        logIn();
        SendStateActivity form = sendStateOf(letter("发送人申"));
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入发送方式", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void enterpriseLookupListsMatchesAndGivesBackTheChosenOne() {
        logIn();
        QueryEnterpriseInformationActivity query = launch(QueryEnterpriseInformationActivity.class, null);
        View root = query.getWindow().getDecorView();
        waitUntil(() -> Compose.viewTexts(root).contains("郑州安居装饰有限公司"));   // on open: every supplier
        ((EditText) query.findViewById(R.id.et_search)).setText("搬家");
        waitUntil(() -> !Compose.viewTexts(root).contains("安居装饰"));
        assertTrue(Compose.viewTexts(root).contains("郑州顺达搬家服务有限公司"));
        clickRow(root, "顺达搬家");
        assertTrue(query.isFinishing());
        assertEquals("91410100MA0000002X", shadowOf(query).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void deletingALetterRemovesIt() {
        logIn();
        JsonObject l = letter("删除人酉");
        LetterDetailsActivity detail = moreAction(l, "删除");
        DialogFragment confirm = dialog(detail, SecondaryConfirmationDialog.class);
        confirm.getDialog().findViewById(R.id.tv_save).performClick();
        waitUntil(() -> StubServer.STORE.find("bargain_letters", l.get("id").getAsString()) == null);
    }

    @Test
    public void returnOrderSubmittedForApprovalIsRunning() {
        logIn();
        JsonObject b = StubServer.STORE.first("bargain_backs", x -> true).deepCopy();
        b.remove("id");
        b.addProperty("bargain_id", "9089");
        b.addProperty("charge_back_reason", "退单原因戌");
        b.addProperty("approve_status", "待发起");
        b.addProperty("document_url", "");
        String id = StubServer.STORE.insert("bargain_backs", b).get("id").getAsString();
        ReturnOrderDetailsActivity detail = launch(ReturnOrderDetailsActivity.class,
                new Intent(app(), ReturnOrderDetailsActivity.class).putExtra("id", id));
        View submit = detail.findViewById(R.id.tv_submit_approval);
        waitUntil(() -> submit.getVisibility() == View.VISIBLE && Compose.viewTexts(detail.getWindow().getDecorView()).contains("退单原因戌"));
        submit.performClick();
        DialogFragment confirm = dialog(detail, SecondaryConfirmationDialog.class);
        confirm.getDialog().findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "审批中".equals(StubServer.STORE.find("bargain_backs", id).get("approve_status").getAsString()));
    }

    @Test
    public void discountApprovalLinkedToADealContract() {
        logIn();
        JsonObject d = StubServer.STORE.first("discount_applies", x -> true).deepCopy();
        d.remove("id");
        d.remove("bargain_no");
        d.addProperty("approve_no", "ZK-P89-LINK");
        String id = StubServer.STORE.insert("discount_applies", d).get("id").getAsString();
        RelatedTransactionActivity link = launch(RelatedTransactionActivity.class,
                new Intent(app(), RelatedTransactionActivity.class).putExtra("id", id).putExtra("type", "1"));
        link.findViewById(R.id.tv_determine_association).performClick();
        assertEquals("请选择要关联的合同", ShadowToast.getTextOfLatestToast());
        ((EditText) link.findViewById(R.id.et_search)).setText("XY20240002");
        View root = link.getWindow().getDecorView();
        waitUntil(() -> Compose.viewTexts(root).contains("XY20240002") && !Compose.viewTexts(root).contains("XY20240001"));
        clickRow(root, "XY20240002");
        link.findViewById(R.id.tv_determine_association).performClick();
        waitUntil(() -> "XY20240002".equals(Store.str(StubServer.STORE.find("discount_applies", id), "bargain_no")));
    }

    @Test
    public void deletingAContractChangeRemovesIt() {
        logIn();
        JsonObject c = StubServer.STORE.first("bargain_change_infos", x -> true).deepCopy();
        c.remove("id");
        c.addProperty("bargain_id", "9090");
        c.addProperty("approve_status", "待发起");
        String id = StubServer.STORE.insert("bargain_change_infos", c).get("id").getAsString();
        ModificationContractActivity changes = launch(ModificationContractActivity.class,
                new Intent(app(), ModificationContractActivity.class).putExtra("id", "9090"));
        RecyclerView list = find(changes.getWindow().getDecorView());
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_delete) != null
                && list.getChildAt(0).findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        DialogFragment confirm = dialog(changes, SecondaryConfirmationDialog.class);
        confirm.getDialog().findViewById(R.id.tv_save).performClick();
        waitUntil(() -> StubServer.STORE.find("bargain_change_infos", id) == null);
    }
}
