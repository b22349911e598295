/*
 * Robolectric tests that reach each MVI screen the way a user does, through a deal's detail in
 * 成交管理, a work tile or a dialog, against a stub server whose in-memory STORE the tests seed
 * beforehand and read afterwards. Helpers build records by copying the first seeded row of a
 * table, dropping its id and pointing it at a fresh deal from BargainTest.newDeal; they then open
 * the matching detail screen and wait until it shows that record. Each test taps form controls,
 * dialogs found by their class-name tag and list rows found by text, then checks a toast for a
 * refused form or the stored row for an accepted one. Every deal gets a contract number built from
 * the test's own agent name, reason or fixed code, which is how each test finds its deal in lists
 * that also hold others.
 */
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmerio.agent.AppTest;
import com.melmerio.agent.Compose;
import com.melmerio.agent.R;
import com.melmerio.agent.mvi.ui.activity.AttachmentSealActivity;
import com.melmerio.agent.mvi.ui.activity.InitiateApprovalActivity;
import com.melmerio.agent.mvi.ui.activity.DetailsDiscountApprovalActivity;
import com.melmerio.agent.mvi.ui.activity.DiscountApprovalActivity;
import com.melmerio.agent.mvi.ui.activity.InitiateDiscountApprovalActivity;
import com.melmerio.agent.mvi.ui.activity.LetterDetailsActivity;
import com.melmerio.agent.mvi.ui.activity.ModificationContractActivity;
import com.melmerio.agent.mvi.ui.activity.ModificationContractAuditActivity;
import com.melmerio.agent.mvi.ui.activity.QueryEnterpriseInformationActivity;
import com.melmerio.agent.mvi.ui.activity.RelatedTransactionActivity;
import com.melmerio.agent.mvi.ui.activity.ReturnOrderDetailsActivity;
import com.melmerio.agent.mvi.ui.activity.SendStateActivity;
import com.melmerio.agent.mvi.ui.dialog.LetterDetailsMoreDialog;
import com.melmerio.agent.mvi.ui.dialog.SecondaryConfirmationDialog;
import com.melmerio.agent.mvi.ui.dialog.MultipleChoiceDialog;
import com.melmerio.agent.mvi.ui.dialog.SingleMultipleChoiceDialog;
import com.melmerio.agent.mvi.ui.dialog.TimeSelectionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** The MVI forms: a letter's send state saved from its detail, deleting a letter, a return order submitted for approval, a discount approval linked to a deal contract, deleting a contract change, the enterprise lookup; a send state without its method is refused. */
@RunWith(RobolectricTestRunner.class)
public class MviFormsTest extends AppTest {

    /** A letter sent by agent for a deal of its own (contract number CJ-agent). */
    public static JsonObject letter(String agent) {
        // The first seeded letter is deep-copied so the seeded row stays as it is; its id is
        // removed so insert gives the copy a new one.
        JsonObject r = StubServer.STORE.first("bargain_letters", x -> true).deepCopy();
        r.remove("id");
        // The agent name doubles as the deal's contract-number suffix, which letterDetail later
        // uses to find the deal again.
        r.addProperty("bargain_id", com.melmerio.agent.activity.bargain.BargainTest.newDeal("CJ-" + agent));
        r.addProperty("agent_name", agent);
        r.addProperty("send_status", "未发送");
        // An empty send method is what lets the refusal test save without one.
        r.addProperty("send_method", "");
        r.addProperty("sent_at", "2026-12-01 10:00");
        // The stored row is returned; tests read its new id from it to look the letter up
        // afterwards.
        return StubServer.STORE.insert("bargain_letters", r);
    }

    /** Clicks the row of a list whose texts hold text, once the list has laid it out. */
    public static void clickRow(View root, String text) {
        // A one-element array, because the lambda below cannot assign a local variable.
        View[] row = {null};
        // Each poll scans the rows now laid out. The first row containing text is taken, and a
        // later row replaces it only when one of its " | "-separated pieces equals text exactly;
        // among several exact rows the last wins. Example: searching 变更格式条款 over rows 不变更格式条款 then
        // 变更格式条款 takes the first on containment, then switches to the second.
        waitUntil(() -> {
            // The list is null until it has been inflated, so the loop guards against that on each
            // poll.
            RecyclerView list = find(root);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                String texts = Compose.viewTexts(list.getChildAt(i));
                // a row showing exactly this text wins over one whose text only holds it ("不变更格式条款")
                if (texts.contains(text) && (row[0] == null || java.util.Arrays.asList(texts.split(" \\| ")).contains(text))) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        // Clicks the whole row view, not a child inside it.
        click(row[0]);
    }

    /**
     * Depth-first, the first RecyclerView in child order; a screen with several lists yields the
     * first one.
     */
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

    /** The letter's deal in 成交管理, its 催收发函, then the letter's row: its detail, once it shows the letter. */
    public static LetterDetailsActivity letterDetail(JsonObject l) {
        String agent = l.get("agent_name").getAsString();
        Intent letters = com.melmerio.agent.activity.bargain.BargainTest.operate(
                com.melmerio.agent.activity.bargain.BargainTest.detailFromTheList("CJ-" + agent), "催收发函");
        // The letters list is opened from the deal's 催收发函 intent, and the row is picked by the
        // agent name it shows.
        clickRow(launch(com.melmerio.agent.mvi.ui.activity.CollectionLetterActivity.class, letters).getWindow().getDecorView(), agent);
        LetterDetailsActivity detail = launch(LetterDetailsActivity.class, nextStarted(LetterDetailsActivity.class));
        View root = detail.getWindow().getDecorView();
        // The detail loads asynchronously; the agent name appearing means the letter has arrived.
        waitUntil(() -> Compose.viewTexts(root).contains(agent));
        return detail;
    }

    /** The bltf tenant (退单 opens its return orders): a return order with reason for a deal of its own (contract number
     *  CJ-reason), then 成交管理 → the deal's 退单 → the order's row: its detail, once it shows the reason. */
    public static ReturnOrderDetailsActivity returnOrderDetail(String reason, String... kv) {
        JsonObject b = StubServer.STORE.first("bargain_backs", x -> true).deepCopy();
        b.remove("id");
        b.addProperty("bargain_id", com.melmerio.agent.activity.bargain.BargainTest.newDeal("CJ-" + reason));
        b.addProperty("charge_back_reason", reason);
        // kv holds key, value pairs in turn, so its length must be even; the pairs override fields
        // of the copied row.
        for (int i = 0; i < kv.length; i += 2) b.addProperty(kv[i], kv[i + 1]);
        StubServer.STORE.insert("bargain_backs", b);
        // The login comes after the row is stored, so the session sees the seeded order from the
        // start.
        logInAs("bltf", "13800000003");
        Intent orders = com.melmerio.agent.activity.bargain.BargainTest.action(
                com.melmerio.agent.activity.bargain.BargainTest.detailFromTheList("CJ-" + reason), "退单");
        // Checks that 退单 leads to the return order list before the list is launched.
        assertEquals(com.melmerio.agent.mvi.ui.activity.ReturnOrderManagementActivity.class.getName(), orders.getComponent().getClassName());
        clickRow(launch(com.melmerio.agent.mvi.ui.activity.ReturnOrderManagementActivity.class, orders).getWindow().getDecorView(), "张经纪");   // the deal's one order, by its seeded agent
        ReturnOrderDetailsActivity detail = launch(ReturnOrderDetailsActivity.class, nextStarted(ReturnOrderDetailsActivity.class));
        View root = detail.getWindow().getDecorView();
        // The reason appearing means the detail has loaded this order.
        waitUntil(() -> Compose.viewTexts(root).contains(reason));
        return detail;
    }

    /** The bltf tenant (佣金定档 is its tile): 工作台 → 佣金定档 → the row of the approval numbered approveNo: its detail. */
    public static DetailsDiscountApprovalActivity discountApprovalDetail(String approveNo) {
        DiscountApprovalActivity approvals = discountApprovals(approveNo);
        clickRow(approvals.getWindow().getDecorView(), approveNo);
        // Launches the detail with the intent the row click started.
        return launch(DetailsDiscountApprovalActivity.class, nextStarted(DetailsDiscountApprovalActivity.class));
    }

    /** 佣金定档, once it lists the approval approveNo. */
    static DiscountApprovalActivity discountApprovals(String approveNo) {
        logInAs("bltf", "13800000003");
        DiscountApprovalActivity approvals = MviTest.fromTheTile("佣金定档", DiscountApprovalActivity.class);
        View root = approvals.getWindow().getDecorView();
        // Counts polls across calls of the lambda, which cannot keep a plain int.
        int[] polls = {0};
        waitUntil(() -> {   // the opening refresh and the empty list's next page can cross and leave it empty: the user pulls it down
            if (Compose.viewTexts(root).contains(approveNo)) return true;
            // Every 40th poll (the 40th, 80th and so on) triggers a pull-down refresh, leaving
            // time between refreshes for each one to answer.
            if (++polls[0] % 40 == 0) ((com.melmerio.agent.widget.refresh.PtrFrameLayout) approvals.findViewById(R.id.ptrFrameLayout)).autoRefresh();
            return false;
        });
        return approvals;
    }

    /** A deal of its own in 成交管理 with a contract change of approve status, then its 合同变更: the changes. */
    private static ModificationContractActivity changesOf(String agreementNo, String status) {
        JsonObject c = StubServer.STORE.first("bargain_change_infos", x -> true).deepCopy();
        c.remove("id");
        // The change's bargain_id is the id of a fresh deal with the given contract number; the
        // tests look that deal up again by agreement_no.
        c.addProperty("bargain_id", com.melmerio.agent.activity.bargain.BargainTest.newDeal(agreementNo));
        c.addProperty("approve_status", status);
        StubServer.STORE.insert("bargain_change_infos", c);
        // The changes screen is launched from the deal's 合同变更 intent.
        return launch(ModificationContractActivity.class, com.melmerio.agent.activity.bargain.BargainTest.operate(
                com.melmerio.agent.activity.bargain.BargainTest.detailFromTheList(agreementNo), "合同变更"));
    }

    /** The letter's detail with 更多 → action clicked. */
    private static LetterDetailsActivity moreAction(JsonObject l, String action) {
        LetterDetailsActivity detail = letterDetail(l);
        click(detail.findViewById(R.id.li_more));
        DialogFragment more = dialog(detail, LetterDetailsMoreDialog.class);
        // The action's text is awaited inside the dialog first, since clickRow needs the list laid
        // out.
        waitUntil(() -> Compose.viewTexts(more.getDialog().getWindow().getDecorView()).contains(action));
        clickRow(more.getDialog().getWindow().getDecorView(), action);
        return detail;
    }

    private static DialogFragment dialog(androidx.fragment.app.FragmentActivity a, Class<?> type) {
        // The dialog is found by the tag equal to its class name; both the fragment and its Dialog
        // are awaited, because getDialog() stays null until the fragment has created it.
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag(type.getName()) != null
                && ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(type.getName())).getDialog() != null);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** From the letter's detail, 更多 → 发送状态 opens the send-state form with the letter. */
    private static SendStateActivity sendStateOf(JsonObject l) {
        moreAction(l, "发送状态");
        // Takes whatever was started next and checks it is the send-state form.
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
        // A send method has been typed, so the save is expected to go through.
        click(form.findViewById(R.id.tv_save));
        waitUntil(form::isFinishing);
        // The form must finish with RESULT_OK, then the typed method must be in the stored letter.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("EMS快递", StubServer.STORE.find("bargain_letters", l.get("id").getAsString()).get("send_method").getAsString());
    }

    @Test
    public void sendStateWithoutMethodIsRefused() {
        logIn();
        // No method is typed and the letter's stored method is empty, so the save must be refused.
        SendStateActivity form = sendStateOf(letter("发送人申"));
        click(form.findViewById(R.id.tv_save));
        assertEquals("请输入发送方式", ShadowToast.getTextOfLatestToast());
        // A refused form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void enterpriseLookupListsMatchesAndGivesBackTheChosenOne() {
        com.melmerio.agent.activity.bargain.BargainTest.draft("CJ-MVI-QY");
        logInAs("bltf", "13800000003");   // a bltf tenant's deal form asks the owner's nature
        // 成交管理 → the draft deal's 编辑 → 下一步 (the owner) → 业主性质 企业客户 → 业主企业信息
        com.melmerio.agent.activity.bargain.AddBargainActivity form = launch(com.melmerio.agent.activity.bargain.AddBargainActivity.class,
                com.melmerio.agent.activity.bargain.BargainTest.action(com.melmerio.agent.activity.bargain.BargainTest.detailFromTheList("CJ-MVI-QY"), "编辑"));
        waitUntil(() -> Compose.viewTexts(form.getWindow().getDecorView()).contains("CJ-MVI-QY"));
        // The owner section is held now; its views are looked up inside it after 下一步 reveals them.
        View owner = form.findViewById(R.id.layoutqt2);
        click(form.findViewById(R.id.next));
        // The owner-nature row appears only after the step change, so the test waits for it before
        // clicking.
        waitUntil(() -> owner.findViewById(R.id.ll_owner_nature).getVisibility() == View.VISIBLE);
        click(owner.findViewById(R.id.ll_owner_nature));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));   // 企业客户, the first
        click(owner.findViewById(R.id.ll_owner_supplier_code));
        // The lookup intent is kept so the result can later be delivered against it.
        Intent lookup = nextStarted(QueryEnterpriseInformationActivity.class);
        QueryEnterpriseInformationActivity query = launch(QueryEnterpriseInformationActivity.class, lookup);
        View root = query.getWindow().getDecorView();
        waitUntil(() -> Compose.viewTexts(root).contains("郑州安居装饰有限公司"));   // on open: every supplier
        ((EditText) query.findViewById(R.id.et_search)).setText("搬家");
        // Typing filters the list; a supplier without the word vanishing shows the search has been
        // applied.
        waitUntil(() -> !Compose.viewTexts(root).contains("安居装饰"));
        assertTrue(Compose.viewTexts(root).contains("郑州顺达搬家服务有限公司"));
        // Matches the row by a part of its name; picking it finishes the lookup.
        clickRow(root, "顺达搬家");
        assertTrue(query.isFinishing());
        // The chosen supplier's code is handed back under the "code" extra.
        assertEquals("91410100MA0000002X", shadowOf(query).getResultIntent().getStringExtra("code"));
        // The lookup's result intent is handed to the deal form under the same request intent, as
        // the system would on return, so the form's result handling runs.
        shadowOf(form).receiveResult(lookup, Activity.RESULT_OK, shadowOf(query).getResultIntent());
        // The form must show the chosen supplier's full name.
        assertEquals("郑州顺达搬家服务有限公司", ((TextView) owner.findViewById(R.id.tv_owner_supplier_code)).getText().toString());
    }

    @Test
    public void deletingALetterRemovesIt() {
        logIn();
        JsonObject l = letter("删除人酉");
        LetterDetailsActivity detail = moreAction(l, "删除");
        // Deleting asks for confirmation first; tv_save is the dialog's confirm button.
        DialogFragment confirm = dialog(detail, SecondaryConfirmationDialog.class);
        click(confirm.getDialog().findViewById(R.id.tv_save));
        // The letter row vanishing from the store means the delete reached the server.
        waitUntil(() -> StubServer.STORE.find("bargain_letters", l.get("id").getAsString()) == null);
    }

    @Test
    public void returnOrderSubmittedForApprovalIsRunning() {
        // Seeded as 待发起 with an empty document_url, the state in which the test expects the submit
        // button to be shown.
        ReturnOrderDetailsActivity detail = returnOrderDetail("退单原因戌", "approve_status", "待发起", "document_url", "");
        // returnOrderDetail returns no id, so the order is found again by its unique reason.
        String id = StubServer.STORE.first("bargain_backs", r -> "退单原因戌".equals(Store.str(r, "charge_back_reason"))).get("id").getAsString();
        View submit = detail.findViewById(R.id.tv_submit_approval);
        waitUntil(() -> submit.getVisibility() == View.VISIBLE);
        click(submit);
        DialogFragment confirm = dialog(detail, SecondaryConfirmationDialog.class);
        click(confirm.getDialog().findViewById(R.id.tv_save));
        // Submitting must move the stored order to 审批中.
        waitUntil(() -> "审批中".equals(StubServer.STORE.find("bargain_backs", id).get("approve_status").getAsString()));
    }

    @Test
    public void discountApprovalLinkedToADealContract() {
        JsonObject d = StubServer.STORE.first("discount_applies", x -> true).deepCopy();
        d.remove("id");
        d.remove("bargain_no");
        d.addProperty("approve_no", "ZK-P89-LINK");
        // The id the store assigned is kept to read the approval back later.
        String id = StubServer.STORE.insert("discount_applies", d).get("id").getAsString();
        DetailsDiscountApprovalActivity detail = discountApprovalDetail("ZK-P89-LINK");
        View relate = detail.findViewById(R.id.tv_related_deal);
        waitUntil(() -> relate.getVisibility() == View.VISIBLE);   // 关联成交, while it has no deal
        click(relate);
        RelatedTransactionActivity link = launch(RelatedTransactionActivity.class, nextStarted(RelatedTransactionActivity.class));
        // Confirming before any contract is chosen must be refused with a toast.
        click(link.findViewById(R.id.tv_determine_association));
        assertEquals("请选择要关联的合同", ShadowToast.getTextOfLatestToast());
        ((EditText) link.findViewById(R.id.et_search)).setText("XY20240002");
        View root = link.getWindow().getDecorView();
        // Waits until the search has narrowed the list: the wanted contract shown and the other
        // one gone.
        waitUntil(() -> Compose.viewTexts(root).contains("XY20240002") && !Compose.viewTexts(root).contains("XY20240001"));
        clickRow(root, "XY20240002");
        click(link.findViewById(R.id.tv_determine_association));
        // The link must write the chosen contract number into the approval's bargain_no.
        waitUntil(() -> "XY20240002".equals(Store.str(StubServer.STORE.find("discount_applies", id), "bargain_no")));
    }

    @Test
    public void deletingAContractChangeRemovesIt() {
        logIn();
        ModificationContractActivity changes = changesOf("CJ-MVI-DEL", "待发起");
        // Two lookups: the deal with this agreement number, then the change whose bargain_id
        // equals that deal's id.
        String id = Store.str(StubServer.STORE.first("bargain_change_infos", x -> Store.str(StubServer.STORE.first("bargains",
                b -> "CJ-MVI-DEL".equals(Store.str(b, "agreement_no"))), "id").equals(Store.str(x, "bargain_id"))), "id");
        RecyclerView list = find(changes.getWindow().getDecorView());
        // The first row must exist and have its delete button shown before it can be tapped.
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_delete) != null
                && list.getChildAt(0).findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        DialogFragment confirm = dialog(changes, SecondaryConfirmationDialog.class);
        click(confirm.getDialog().findViewById(R.id.tv_save));
        // The change vanishing from the store means the delete went through after confirming.
        waitUntil(() -> StubServer.STORE.find("bargain_change_infos", id) == null);
    }

    @Test
    public void approvalStartedFromTheLetterIsRunningAndWithoutReasonRefused() {
        logIn();
        JsonObject l = letter("发起人亥");
        l.addProperty("approve_status", "待发起");
        // The status is set on the returned row and written back, so the detail loads the letter
        // as 待发起.
        StubServer.STORE.update("bargain_letters", l.get("id").getAsString(), l);
        LetterDetailsActivity detail = letterDetail(l);
        click(detail.findViewById(R.id.tv_start_approval));
        InitiateApprovalActivity start = launch(InitiateApprovalActivity.class, nextStarted());
        // Starting without a reason must be refused with a toast.
        click(start.findViewById(R.id.tv_start));
        assertEquals("请输入事由", ShadowToast.getTextOfLatestToast());
        ((EditText) start.findViewById(R.id.ed_reason)).setText("客户逾期未回款");
        click(start.findViewById(R.id.tv_start));
        waitUntil(start::isFinishing);
        // Once the form finishes, the stored letter must be 审批中.
        assertEquals("审批中", StubServer.STORE.find("bargain_letters", l.get("id").getAsString()).get("approve_status").getAsString());
    }

    @Test
    public void sealAttachmentUploadedForTheLetterIsStored() throws java.io.IOException {
        logIn();
        JsonObject l = letter("用章人子");
        moreAction(l, "用章附件");
        AttachmentSealActivity seal = launch(AttachmentSealActivity.class, nextStarted());
        // Writes a 120 by 80 JPEG into the cache directory as the image the picker will hand back.
        java.io.File scan = new java.io.File(app().getCacheDir(), "seal.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(scan)) {
            android.graphics.Bitmap.createBitmap(120, 80, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Both read permissions are granted, covering whichever one the screen checks.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView tiles = find(seal.getWindow().getDecorView());
        waitUntil(() -> tiles.getChildCount() > 0);
        click(tiles.getChildAt(tiles.getChildCount() - 1));   // the add tile
        // The add tile opens a popup; its gallery entry is taken from the most recent popup
        // window.
        View gallery = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gallery);
        waitUntil(() -> gallery.isShown() && gallery.getWidth() > 0);   // the popup lays out once it shows
        click(gallery);
        Intent pick = nextStarted();
        // Delivers the picker's answer by hand: the file path in a list under "select_result".
        shadowOf(seal).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.List.of(scan.getPath()))));
        // Two items are expected: the picked image and the add tile.
        waitUntil(() -> tiles.getAdapter().getItemCount() == 2);
        click(seal.findViewById(R.id.tv_save));
        waitUntil(seal::isFinishing);
        // The stored attachment URLs must mention the uploaded file's name.
        assertTrue(StubServer.STORE.find("bargain_letters", l.get("id").getAsString()).get("seal_attachment_urls").toString().contains("seal"));
    }

    @Test
    public void contractChangeApprovalStartedIsRunning() {
        logIn();
        ModificationContractActivity changes = changesOf("CJ-MVI-SP", "待发起");
        String id = Store.str(StubServer.STORE.first("bargain_change_infos", x -> Store.str(StubServer.STORE.first("bargains",
                b -> "CJ-MVI-SP".equals(Store.str(b, "agreement_no"))), "id").equals(Store.str(x, "bargain_id"))), "id");
        RecyclerView list = find(changes.getWindow().getDecorView());
        // The first row must have its start-approval button shown before it can be tapped.
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_initiate_approval) != null
                && list.getChildAt(0).findViewById(R.id.tv_initiate_approval).getVisibility() == View.VISIBLE);
        click(list.getChildAt(0).findViewById(R.id.tv_initiate_approval));
        ModificationContractAuditActivity audit = launch(ModificationContractAuditActivity.class, nextStarted());
        click(audit.findViewById(R.id.tv_start));
        // Starting without format clauses chosen must be refused with a toast.
        assertEquals("请选择合同变更格式条款", ShadowToast.getTextOfLatestToast());
        click(audit.findViewById(R.id.li_format_clauses));
        DialogFragment clauses = dialog(audit, SingleMultipleChoiceDialog.class);
        clickRow(clauses.getDialog().getWindow().getDecorView(), "变更格式条款");
        // The chosen clause must show on the form before the reason is typed.
        waitUntil(() -> "变更格式条款".equals(((android.widget.TextView) audit.findViewById(R.id.tv_format_clauses)).getText().toString()));
        ((EditText) audit.findViewById(R.id.ed_reason)).setText("付款方式变更");
        click(audit.findViewById(R.id.tv_start));
        waitUntil(audit::isFinishing);
        JsonObject saved = StubServer.STORE.find("bargain_change_infos", id);
        assertEquals("审批中", saved.get("approve_status").getAsString());
        // The choice is stored as text in is_change_format_zh.
        assertEquals("变更格式条款", saved.get("is_change_format_zh").getAsString());
    }

    @Test
    public void discountApprovalRaisedIsRunning() {
        logInAs("bltf", "13800000003");   // 佣金定档 is a bltf tenant's tile
        DiscountApprovalActivity approvals = MviTest.fromTheTile("佣金定档", DiscountApprovalActivity.class);
        View start = approvals.findViewById(R.id.right);
        waitUntil(() -> start.getVisibility() == View.VISIBLE);
        // until the approval settings have arrived a tap only asks for them: the user taps again
        waitUntil(() -> {
            click(start);
            // peekNextStartedActivity does not consume the intent, so nextStarted below can still
            // take it.
            return org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity() != null;
        });
        InitiateDiscountApprovalActivity form = launch(InitiateDiscountApprovalActivity.class, nextStarted(InitiateDiscountApprovalActivity.class));
        click(form.findViewById(R.id.li_business_type));
        // Business type is a multiple-choice dialog; the discount range below is single-choice.
        clickRow(dialog(form, MultipleChoiceDialog.class).getDialog().getWindow().getDecorView(), "认购");
        click(form.findViewById(R.id.li_apply_discount_range));
        clickRow(dialog(form, SingleMultipleChoiceDialog.class).getDialog().getWindow().getDecorView(), "认购折扣");
        click(form.findViewById(R.id.tv_select_department));
        Intent picker = nextStarted();
        // The agent picker's answer is given with result code 1, which equals
        // Activity.RESULT_FIRST_USER, not RESULT_OK, together with the agent's name, id and
        // organisation ids.
        shadowOf(form).receiveResult(picker, 1, new Intent().putExtra("name", "张经纪").putExtra("agent_id", "1")
                .putStringArrayListExtra("org_id", new java.util.ArrayList<>(java.util.List.of("1"))));
        click(form.findViewById(R.id.li_application_date));
        // The last child of the calendar view is the one tapped to pick a day.
        View days = ((ViewGroup) dialog(form, TimeSelectionDialog.class).getDialog().findViewById(R.id.calendarView)).getChildAt(
                ((ViewGroup) dialog(form, TimeSelectionDialog.class).getDialog().findViewById(R.id.calendarView)).getChildCount() - 1);
        // The tap needs a laid-out view so its centre can be computed.
        waitUntil(() -> days.getWidth() > 0);
        long now = android.os.SystemClock.uptimeMillis();
        float x = days.getWidth() / 2f, y = days.getHeight() / 2f;
        // A down and an up event 50 ms apart at the view's centre give the calendar a tap at a
        // position, from which it picks a day.
        days.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        days.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        TextView date = form.findViewById(R.id.tv_application_date);
        // Some date text appearing means the pick reached the form.
        waitUntil(() -> date.getText().length() > 0);
        ((EditText) form.findViewById(R.id.et_deal_address)).setText("折扣路66号");
        ((EditText) form.findViewById(R.id.et_owner_name)).setText("业主甲");
        ((EditText) form.findViewById(R.id.et_customer_name)).setText("客户乙");
        ((EditText) form.findViewById(R.id.et_contract_amount)).setText("1200000");
        ((EditText) form.findViewById(R.id.et_service_fee_amount)).setText("20000");
        ((EditText) form.findViewById(R.id.et_reasons)).setText("老客户转介绍");
        click(form.findViewById(R.id.tv_start));
        waitUntil(form::isFinishing);
        // The saved approval is found by its typed address.
        JsonObject saved = StubServer.STORE.first("discount_applies", a -> "折扣路66号".equals(Store.str(a, "bargain_address")));
        assertEquals("认购折扣", saved.get("approve_setting_name").getAsString());
        assertEquals("审批中", saved.get("status").getAsString());
    }

    @Test
    public void callDialogSwitchesTheAgentsCallingLine() {
        logIn();
        // A bare FragmentActivity serves as host, so the dialog is shown without any real screen.
        androidx.fragment.app.FragmentActivity house = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        boolean[] called = {false};
        // The two callbacks are Kotlin functions and so return Unit; the second one records
        // whether it ran.
        new com.melmerio.agent.mvi.ui.dialog.MakingCallDialog("13900000009", "true", () -> kotlin.Unit.INSTANCE,
                () -> { called[0] = true; return kotlin.Unit.INSTANCE; })   // as the house detail shows it after a direct call
                .show(house.getSupportFragmentManager(), "MakingCallDialog");
        waitUntil(() -> house.getSupportFragmentManager().findFragmentByTag("MakingCallDialog") != null);
        DialogFragment call = (DialogFragment) house.getSupportFragmentManager().findFragmentByTag("MakingCallDialog");
        waitUntil(() -> call.getDialog() != null);
        // With these arguments the switch-line row must be shown.
        assertEquals(View.VISIBLE, call.getDialog().findViewById(R.id.ll_switch_line).getVisibility());
        // Counts the stored line changes first, so exactly one new one can be expected after the
        // tap.
        int before = StubServer.STORE.list("call_line_changes", x -> true).size();
        click(call.getDialog().findViewById(R.id.tv_switch_line));
        waitUntil(() -> StubServer.STORE.list("call_line_changes", x -> true).size() == before + 1);
        // Switching the line must not run the second callback.
        assertFalse(called[0]);
    }
}
