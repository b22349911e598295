/*
 * Drives the agent app's electronic-contract screens end to end under Robolectric against a stub
 * server. Each test seeds records in StubServer.STORE, logs in, walks the screens by clicking
 * views and dialogs, and then asserts on what the store holds after the app's requests. The
 * helpers listFromTheTile and detailFromTheList start from the home tabs, so each test reaches a
 * screen the way a user does. fillFirstTemplate is shared by the letter, change and termination
 * forms. Screens load asynchronously, so most steps poll with waitUntil before clicking. Picker
 * screens are never run: the test builds their results and feeds them back with receiveResult.
 */
package com.melmerio.agent.activity.dzht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Electronic contracts (电子合同): 新增 asks for the signing way and the deal type, then opens the template form, which needs a template; a deal's contract change and a return order's termination are generated from their templates. */
@RunWith(RobolectricTestRunner.class)
public class ElContractTest extends P6Test {

    /**
     * Covers the whole 新增 path: the signing-way and deal-type dialogs, the server-issued number,
     * the refusal without a template, the date terms, the client pick, and the saved record.
     */
    @Test
    public void newContractIsMadeFromATemplate() {
        // storedClient puts a client in the store and returns its id; that id later comes back as
        // the client picker's result and is asserted on the saved contract.
        String client = com.melmerio.agent.activity.client.ClientTest.storedClient("测试合同魏先生");
        JsonObject phone = new JsonObject();   // the client's terms (name, phone) come from the client once picked
        phone.addProperty("mobile", "13911115555");
        // The mobile is merged into the stored client before login, so it is already there when
        // the form reads the picked client.
        StubServer.STORE.update("clients", client, phone);
        logIn();
        ElContractListActivity list = listFromTheTile();
        // The click is repeated inside the poll because a tap before the settings arrive opens no
        // dialog; the loop retries until a dialog is showing.
        waitUntil(() -> {   // 新增 answers once the contract settings have arrived
            click(list.findViewById(R.id.right));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog signing = ShadowDialog.getLatestDialog();
        click(signing.findViewById(R.id.btn_sure));   // the first signing way the settings offer
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());   // then the deal type, a second later
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // nextStarted gives the intent the last click started; the test opens the activity from it
        // itself and first checks that the intent targets the template form.
        Intent next = nextStarted();
        assertEquals(AddElcontractActivity.class.getName(), next.getComponent().getClassName());
        AddElcontractActivity form = open(AddElcontractActivity.class, next);
        EditText number = form.findViewById(R.id.ehtbh);   // 合同编号: issued by the server, the field then locked
        // Both conditions are needed: a non-empty field alone could be read before the server's
        // number is final, and a locked field alone could still be empty.
        waitUntil(() -> number.length() > 0 && !number.isFocusable());
        // The number is captured now because it is the only key used afterwards to find the saved
        // contract in the store.
        String no = number.getText().toString();
        // Submitting before any template is chosen must be refused with the 请选择模板 toast, which
        // shows that the template check runs before the save.
        click(form.findViewById(R.id.add));
        assertEquals("请选择模板", ShadowToast.getTextOfLatestToast());
        fillTemplate(form, "12");   // 房屋买卖居间合同: its terms show under their labels
        android.widget.ListView terms = form.findViewById(R.id.listview);
        waitUntil(() -> terms.getChildCount() > 0);
        // Only rows currently laid out as children are visited; every row whose texts include the
        // 签约日期 label gets today's date through its value1 picker.
        for (int i = 0; i < terms.getChildCount(); i++) {
            android.view.View row = terms.getChildAt(i);   // the row the user sees
            if (texts(row).contains("签约日期")) {   // a date term: its picker
                pickToday(form, row.findViewById(R.id.value1));
            }
        }
        click(form.findViewById(R.id.clientnum));   // 客源: the client list as a picker
        // Tapping 客源 opens a popup window; its cs entry starts the client picker, whose intent is
        // read next.
        click(org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.cs));
        Intent pick = nextStarted();
        // The picker's result is delivered directly with request code 1: the client id and a uuid
        // made as "KY-" plus that id, so an id of 7 would give "KY-7".
        org.robolectric.Shadows.shadowOf(form).receiveResult(pick, 1, new Intent().putExtra("id", client).putExtra("uuid", "KY-" + client));
        click(form.findViewById(R.id.add));
        // The form finishing is what signals that the save went through; only then is the store
        // read.
        waitUntil(form::isFinishing);
        // The saved contract is found by the captured number, then checked for the template name
        // and the picked client's id.
        JsonObject saved = StubServer.STORE.first("contracts", c -> no.equals(Store.str(c, "agreement_no")));
        assertEquals("房屋买卖居间合同", Store.str(saved, "template_name"));
        assertEquals(client, Store.str(saved, "client_id"));
    }

    /**
     * Checks the order house first, template second: the owner term of the template, picked after
     * the house, must show that house's owner.
     */
    @Test
    public void houseTakenBeforeTheTemplateFillsItsOwnerTerm() {
        JsonObject owned = new JsonObject();
        owned.addProperty("owner_name", "合同业主陶女士");
        String house = com.melmerio.agent.activity.ViewerTest.ownHouse("合同先选房花园");
        // The owner name is merged into the stored house so the form has a name to fill into the
        // owner term.
        StubServer.STORE.update("houses", house, owned);
        logIn();
        ElContractListActivity list = listFromTheTile();
        waitUntil(() -> {
            click(list.findViewById(R.id.right));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        AddElcontractActivity form = open(AddElcontractActivity.class, nextStarted(AddElcontractActivity.class));
        click(form.findViewById(R.id.housenum));   // 房源编号, above 模板: the house picker
        click(org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.cs));
        Intent pick = nextStarted();
        // The house picker's result is built by hand: a HouseInfo carrying only the stored house's
        // id, parcelled under "house_info" in a Bundle that goes into the intent's "bundle" extra.
        com.melmerio.agent.entity.GetHouseListResult.HouseInfo info = new com.melmerio.agent.entity.GetHouseListResult.HouseInfo();
        info.setId(Integer.parseInt(house));
        android.os.Bundle back = new android.os.Bundle();
        back.putParcelable("house_info", info);
        org.robolectric.Shadows.shadowOf(form).receiveResult(pick, 1, new Intent().putExtra("bundle", back));
        // The 模板 tap is retried until the template dialog with its confirm button is up, because
        // the templates load asynchronously.
        waitUntil(() -> {   // then the template: its owner term shows the house's owner
            click(form.findViewById(R.id.moban));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.btn_sure) != null;
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        android.widget.ListView terms = form.findViewById(R.id.listview);
        // Passes once any text in the terms list equals the owner name merged into the house.
        waitUntil(() -> texts(terms).contains("合同业主陶女士"));
    }

    /** The 电子合同 tile of the 工作台 tab: the contract list. */
    private static ElContractListActivity listFromTheTile() {
        // A fresh HomeActivity is launched each time, so every caller starts from the home screen
        // regardless of earlier steps.
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));   // 工作台
        Intent tile = com.melmerio.agent.fragment.HomeTilesTest.tap(home, "电子合同");
        // The tile's intent must target the contract list before it is opened; a wrong tile fails
        // here rather than on a later lookup.
        assertEquals(ElContractListActivity.class.getName(), tile.getComponent().getClassName());
        return open(ElContractListActivity.class, tile);
    }

    /** The 电子合同 tile, then the row of the contract numbered no: its detail. */
    private static ElContractDetailActivity detailFromTheList(String no) {
        ElContractListActivity list = listFromTheTile();
        // Waits until the contract's number appears in the list, so its row exists before the rows
        // are scanned.
        waitText(list, no);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclelist);
        // Every laid-out row whose texts contain the number is clicked; with a number unique to
        // the test that is a single row.
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains(no)) click(rows.getChildAt(i));
        ElContractDetailActivity detail = open(ElContractDetailActivity.class, nextStarted(ElContractDetailActivity.class));
        // Waiting for the number on the detail makes sure its data has loaded before the caller
        // clicks an operation button.
        waitText(detail, no);
        return detail;
    }

    @Test
    public void contractIsSubmittedForReviewOnItsDetail() {
        JsonObject contract = new JsonObject();   // a contract generated but not yet submitted, as the server lists it
        contract.addProperty("agreement_no", "HT-P6-DETAIL");
        contract.addProperty("template_name", "二手房买卖居间合同");
        contract.addProperty("client_name", "王先生");
        contract.addProperty("owner_name", "赵女士");
        contract.addProperty("status", "待提交");
        // The button array is the list of operations the server offers for this contract; the test
        // expects 提交审核 to land on op1.
        contract.add("button", new com.google.gson.Gson().toJsonTree(new String[] {"删除", "作废", "编辑", "提交审核"}));
        // insert returns the stored record with its new id, which is used later to read back the
        // contract's status.
        String id = StubServer.STORE.insert("contracts", contract).get("id").getAsString();
        logIn();
        ElContractDetailActivity detail = detailFromTheList("HT-P6-DETAIL");
        waitText(detail, "提交审核");
        click(detail.findViewById(R.id.op1));
        // The confirm dialog's positive button sends the submission; without it the status stays
        // 待提交.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // Polls the store until the server side has set the status to 待审核.
        waitUntil(() -> "待审核".equals(Store.str(StubServer.STORE.find("contracts", id), "status")));
        waitText(detail, "撤回");   // the reviewer's actions
        // Dumps the detail's texts to the test output; it asserts nothing.
        printTexts(detail.getWindow().getDecorView());
    }

    @Test
    public void contractDetailListsItsOtherDocumentsAndSavesItsAttachments() {
        com.melmerio.agent.Compose.reset();
        JsonObject pic = new JsonObject();
        pic.addProperty("category", "client");
        pic.addProperty("name", "P6身份证");
        pic.addProperty("link", "https://erp.example/upload/p6-id.jpg");
        JsonObject contract = new JsonObject();   // a reviewed contract: its detail offers other documents and attachments
        contract.addProperty("agreement_no", "HT-P6-MAIN");
        contract.addProperty("status", "已审核");
        contract.add("pics", new com.google.gson.JsonArray());
        // The contract carries one picture record with a category, name and link, which the upload
        // screen loads as the existing attachment.
        contract.getAsJsonArray("pics").add(pic);
        contract.add("button", new com.google.gson.Gson().toJsonTree(new String[] {"签订其他文件", "上传附件"}));
        String id = StubServer.STORE.insert("contracts", contract).get("id").getAsString();
        JsonObject other = new JsonObject();      // a document signed under it
        other.addProperty("agreement_no", "HT-P6-OTHER");
        // contract_id links this second contract to the main one, so it is expected in the main
        // contract's list of other documents.
        other.addProperty("contract_id", id);
        StubServer.STORE.insert("contracts", other);
        logIn();
        ElContractDetailActivity detail = detailFromTheList("HT-P6-MAIN");
        click(detail.findViewById(R.id.op2));     // 签订其他文件
        ElContractListCpActivity others = open(ElContractListCpActivity.class, nextStarted());
        // Compose.await waits until the Compose-drawn list shows the other document's number.
        com.melmerio.agent.Compose.await(others, "HT-P6-OTHER");
        click(detail.findViewById(R.id.op1));     // 上传附件: the contract's attachments, saved back
        UploadDzhtCpActivity upload = open(UploadDzhtCpActivity.class, nextStarted());
        JsonObject cleared = new JsonObject();    // so that what the save sends is what the store then holds
        cleared.add("pics", new com.google.gson.JsonArray());
        // The store's pics are emptied only after the upload screen has loaded them, so the final
        // assertion can pass only if the save wrote the attachment back.
        StubServer.STORE.update("contracts", id, cleared);
        com.melmerio.agent.Compose.touch(upload, com.melmerio.agent.Compose.node(upload, "保存"));
        waitUntil(upload::isFinishing);
        // The first stored picture's link must equal the one seeded at the start, which shows the
        // save sent back the loaded attachment.
        assertEquals("https://erp.example/upload/p6-id.jpg", Store.str(StubServer.STORE.find("contracts", id)
                .getAsJsonArray("pics").get(0).getAsJsonObject(), "link"));
    }

    /**
     * Edits one text term from the detail's 编辑 and checks that the stored term's val is replaced.
     */
    @Test
    public void contractTermIsEditedFromItsDetail() {
        JsonObject term = new JsonObject();   // a required text term of the lease template, as the contract keeps it
        term.addProperty("key", "BCTK");
        term.addProperty("value", "补充条款");
        term.addProperty("type", "text");
        // require 1 marks the term as required; val is its current value, which the edit form
        // starts from.
        term.addProperty("require", 1);
        term.addProperty("val", "押二付一");
        com.google.gson.JsonArray params = new com.google.gson.JsonArray();
        params.add(term);
        JsonObject contract = new JsonObject();
        contract.addProperty("agreement_no", "HT-P6-EDIT");
        contract.addProperty("contract_setting_id", "2");
        contract.addProperty("template_name", "房屋租赁居间合同");
        contract.addProperty("status", "待提交");
        contract.add("params", params);
        contract.add("button", new com.google.gson.Gson().toJsonTree(new String[] {"删除", "作废", "编辑", "提交审核"}));
        String id = StubServer.STORE.insert("contracts", contract).get("id").getAsString();
        logIn();
        ElContractDetailActivity detail = detailFromTheList("HT-P6-EDIT");
        click(detail.findViewById(R.id.op2));   // 编辑
        Intent next = nextStarted();
        assertEquals(ElcontractEditActivity.class.getName(), next.getComponent().getClassName());
        ElcontractEditActivity form = open(ElcontractEditActivity.class, next);
        // A row view is built for position 0 through the adapter rather than taken from the list's
        // children; the assertion passes only if text typed into its value field reaches what the
        // save sends.
        android.widget.ListView terms = form.findViewById(R.id.listview);
        ((EditText) terms.getAdapter().getView(0, null, terms).findViewById(R.id.value)).setText("押一付三");
        click(form.findViewById(R.id.add));
        waitUntil(form::isFinishing);
        // The first params entry of the stored contract must now hold the new value.
        JsonObject saved = StubServer.STORE.find("contracts", id).getAsJsonArray("params").get(0).getAsJsonObject();
        assertEquals("押一付三", Store.str(saved, "val"));
    }

    @Test
    public void collectionLetterIsGeneratedForADeal() {
        // newDeal stores a deal with the given number and returns its id, which is later used to
        // find the letter made for it.
        String dealId = com.melmerio.agent.activity.bargain.BargainTest.newDeal("CJ-P6-CSFH");
        logIn();
        // the deal's 催收发函, then the letters' 创建 → 催收函
        Intent letters = com.melmerio.agent.activity.bargain.BargainTest.operate(
                com.melmerio.agent.activity.bargain.BargainTest.detailFromTheList("CJ-P6-CSFH"), "催收发函");
        com.melmerio.agent.mvi.ui.activity.CollectionLetterActivity list = open(com.melmerio.agent.mvi.ui.activity.CollectionLetterActivity.class, letters);
        // The list's right button shows a DialogFragment tagged with its class name; the test
        // finds it by that tag to reach its 催收函 entry.
        click(list.findViewById(R.id.right));
        androidx.fragment.app.DialogFragment kinds = (androidx.fragment.app.DialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag(com.melmerio.agent.mvi.ui.dialog.CollectionLetterEstablishDialog.class.getName());
        click(kinds.getDialog().findViewById(R.id.tv_recovery_letter));
        Intent next = nextStarted(CollectionContractActivity.class);
        // The form is shared, so the started intent is checked to carry form = bargain_collection
        // before it is opened.
        assertEquals("bargain_collection", next.getStringExtra("form"));
        CollectionContractActivity form = open(CollectionContractActivity.class, next);
        fillFirstTemplate(form, "请于三日内支付剩余佣金");   // 催收函
        // The letter is found by its deal id; its template name shows that the first template
        // offered was 催收函.
        JsonObject letter = StubServer.STORE.first("bargain_letters", r -> dealId.equals(Store.str(r, "bargain_id")));
        assertEquals("催收函", Store.str(letter, "template_name"));
    }

    /** Picks the first template the form's 模板 offers, fills its one term and submits; the form closes when saved. */
    private static void fillFirstTemplate(android.app.Activity form, String term) {
        // The tap sits inside the poll because a tap before the templates arrive opens no dialog
        // with a confirm button.
        waitUntil(() -> {   // the templates answer a moment after the screen opens
            click(form.findViewById(R.id.moban));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.btn_sure) != null;
        });
        // Confirming without choosing takes whichever template the dialog offers first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // Only the first term is filled, so the helper suits templates whose first row has an
        // EditText value field; such a row is expected to be the only required one.
        android.widget.ListView terms = form.findViewById(R.id.listview);
        // Waiting for a non-empty adapter makes sure the chosen template's terms have arrived
        // before row 0 is built.
        waitUntil(() -> terms.getAdapter() != null && terms.getAdapter().getCount() > 0);
        ((EditText) terms.getAdapter().getView(0, null, terms).findViewById(R.id.value)).setText(term);
        click(form.findViewById(R.id.add));
        // Returns only once the form finishes, so callers can read the store straight after.
        waitUntil(form::isFinishing);
    }

    @Test
    public void contractChangeIsGeneratedForADeal() {
        String dealId = com.melmerio.agent.activity.bargain.BargainTest.newDeal("CJ-P6-BG");
        logIn();
        // the deal's 合同变更, then the changes' 新增
        Intent changes = com.melmerio.agent.activity.bargain.BargainTest.operate(
                com.melmerio.agent.activity.bargain.BargainTest.detailFromTheList("CJ-P6-BG"), "合同变更");
        com.melmerio.agent.mvi.ui.activity.ModificationContractActivity list = open(com.melmerio.agent.mvi.ui.activity.ModificationContractActivity.class, changes);
        click(list.findViewById(R.id.right));
        // Unlike the letters list, the changes list's right button starts the generation form
        // directly, without a kind dialog.
        ChangeContractGenerationActivity form = open(ChangeContractGenerationActivity.class, nextStarted(ChangeContractGenerationActivity.class));
        fillFirstTemplate(form, "付款方式改为一次性付款");
        // The change is found by its deal id; its template name shows which template came first.
        JsonObject change = StubServer.STORE.first("bargain_change_infos", r -> dealId.equals(Store.str(r, "bargain_id")));
        assertEquals("合同变更协议", Store.str(change, "template_name"));
    }

    @Test
    public void returnOrderTerminationIsGenerated() {
        // the deal's 退单, the order's row, then its 解除合同
        com.melmerio.agent.mvi.ui.activity.ReturnOrderDetailsActivity detail = com.melmerio.agent.mvi.MviFormsTest.returnOrderDetail("解除原因丑", "document_url", "");
        // The back order is found by its reason text, which only this test uses, to get the id
        // read back at the end.
        String backId = StubServer.STORE.first("bargain_backs", r -> "解除原因丑".equals(Store.str(r, "charge_back_reason"))).get("id").getAsString();
        click(detail.findViewById(R.id.tv_release_contract));
        ReturnOrderContractActivity form = open(ReturnOrderContractActivity.class, nextStarted(ReturnOrderContractActivity.class));
        fillFirstTemplate(form, "双方协商一致解除合同");
        // The termination's template name is read from the back order's own record.
        assertEquals("解除合同协议", Store.str(StubServer.STORE.find("bargain_backs", backId), "template_name"));
    }

    @Test
    public void signerIsAddedToTheContractsSigners() {
        JsonObject contract = new JsonObject();   // a contract whose signers the server offers
        contract.addProperty("agreement_no", "HT-P6-QSJL");
        contract.addProperty("template_name", "二手房买卖居间合同");
        contract.addProperty("is_new", "0");
        contract.add("button", new com.google.gson.Gson().toJsonTree(new String[] {"签署记录"}));
        String id = StubServer.STORE.insert("contracts", contract).get("id").getAsString();
        JsonObject signer = new JsonObject();
        // owner "contracts" together with contract_id ties the seeded signer to this contract, so
        // it is listed on the signers screen.
        signer.addProperty("owner", "contracts");
        signer.addProperty("contract_id", id);
        signer.addProperty("name", "P6褚先生");
        StubServer.STORE.insert("sign_records", signer);
        logIn();
        ElContractDetailActivity detail = detailFromTheList("HT-P6-QSJL");
        waitText(detail, "签署记录");
        click(detail.findViewById(R.id.op1));
        Intent next = nextStarted();
        assertEquals(ElcontractQsjlActivity.class.getName(), next.getComponent().getClassName());
        ElcontractQsjlActivity signers = open(ElcontractQsjlActivity.class, next);
        waitText(signers, "P6褚先生");
        click(signers.findViewById(R.id.add));
        Intent add = nextStarted();
        ElContractAddQsActivity form = open(ElContractAddQsActivity.class, add);
        click(form.findViewById(R.id.kqlb));   // 快签类别: 房源
        // Each dialog's confirm is clicked without a choice, so the first entry is taken: 房源 for
        // the kind and the first keyword for 选择快签.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        click(form.findViewById(R.id.xzkq));   // its first keyword
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        ((EditText) form.findViewById(R.id.qsr)).setText("P6卫女士");
        ((EditText) form.findViewById(R.id.qsdh)).setText("13900000005");
        click(form.findViewById(R.id.add));
        waitUntil(form::isFinishing);
        // The new signer is found by contract id and name; its category must be 房源, the kind taken
        // in the first dialog.
        assertEquals("房源", Store.str(StubServer.STORE.first("sign_records", r -> id.equals(Store.str(r, "contract_id"))
                && "P6卫女士".equals(Store.str(r, "name"))), "category"));
        // A result with no data is delivered to the signers screen; the test expects it to reload
        // and then show the new signer.
        org.robolectric.Shadows.shadowOf(signers).receiveResult(add, 1, null);
        waitText(signers, "P6卫女士");
    }

    @Test
    public void letterFileIsShownAndItsLinkCopied() {
        // The seeded letter 2 is the template for a new one; its id is removed so the insert
        // further on stores a separate record with a fresh id.
        JsonObject approved = StubServer.STORE.find("bargain_letters", "2");   // as the seeded letter 2: approved, with its file
        approved.remove("id");
        approved.addProperty("agent_name", "函件人乙");
        // The copy is bound to a newly stored deal, so the letter detail is reached through that
        // deal.
        approved.addProperty("bargain_id", com.melmerio.agent.activity.bargain.BargainTest.newDeal("CJ-函件人乙"));
        logIn();
        // the deal's 催收发函, then the letter's row
        com.melmerio.agent.mvi.ui.activity.LetterDetailsActivity letter = com.melmerio.agent.mvi.MviFormsTest.letterDetail(
                StubServer.STORE.insert("bargain_letters", approved));
        // The approval link appears only after the letter's data has loaded, so the test waits for
        // it to become visible.
        waitUntil(() -> letter.findViewById(R.id.tv_approval_detail).getVisibility() == android.view.View.VISIBLE);
        click(letter.findViewById(R.id.tv_approval_detail));
        Intent approval = nextStarted();
        assertEquals(ElandActivitys.class.getName(), approval.getComponent().getClassName());
        assertEquals("https://erp.example/approve/SP20240302002", approval.getStringExtra("url"));
        // Opening the approval screen with that url must not make it finish at once.
        assertFalse(open(ElandActivitys.class, approval).isFinishing());
        click(letter.findViewById(R.id.tv_view_letter));
        Intent next = nextStarted();
        assertEquals(ElandActivity.class.getName(), next.getComponent().getClassName());
        ElandActivity file = open(ElandActivity.class, next);
        // The copy action puts the file's url on the clipboard; it is compared with the url the
        // letter's intent carried.
        click(file.findViewById(R.id.copy_link));
        android.content.ClipboardManager clips = (android.content.ClipboardManager) app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(next.getStringExtra("url"), clips.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("https://erp.example/upload/letter-2.pdf", next.getStringExtra("url"));
    }
}
