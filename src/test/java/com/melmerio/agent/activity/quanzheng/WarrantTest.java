/*
 * Tests warrant (权证) handling from a deal's transfer application through the warrant list, detail,
 * step progress, start and completion, against the stub server's store. apply() creates a deal via
 * BargainTest, applies for its transfer from the deal detail's 产权 tab, and returns the warrant
 * whose bargain_id is that deal's id. detail() reaches that warrant's detail through the work
 * tab's 权证管理 tile and the 过户状态 filter. Tests also change warrants directly in the store, using
 * copies with other agreement numbers, types, banks or bargain_id, and check both screen text and
 * stored fields such as steps, status and end_at.
 */
package com.melmerio.agent.activity.quanzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.bargain.OwnerTransferActivity;
import com.melmerio.agent.widget.wheel.views.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Warrants (权证): a transfer applied for on a deal becomes a warrant that the warrant list and detail show. */
@RunWith(RobolectricTestRunner.class)
public class WarrantTest extends P6Test {

    /** Applies for the transfer of a deal of this test's own from its detail's 产权 tab (申请过户); returns the warrant. */
    private static JsonObject apply(String agreementNo) {
        String id = com.melmerio.agent.activity.bargain.BargainTest.newDeal(agreementNo);   // with the seeded deal's fee line
        View property = com.melmerio.agent.activity.bargain.BargainTest.tab(com.melmerio.agent.activity.bargain.BargainTest.detailFromTheList(agreementNo),
                R.id.rb_property, com.melmerio.agent.activity.bargain.fragment.DealPropertyFragment.class);   // the 产权 tab
        View applyButton = property.findViewById(R.id.tv_apply);
        // The button can be laid out before the deal has loaded; waiting for both visibility and a
        // click listener keeps the tap from landing on a button that does nothing yet.
        waitUntil(() -> applyButton.getVisibility() == View.VISIBLE && applyButton.hasOnClickListeners());
        click(applyButton);   // 申请过户
        Intent next = nextStarted();
        assertEquals(OwnerTransferActivity.class.getName(), next.getComponent().getClassName());
        OwnerTransferActivity apply = open(OwnerTransferActivity.class, next);
        waitUntil(() -> ((TextView) apply.findViewById(R.id.tv_warrant_type)).length() > 0);   // the first transfer type is preselected
        click(apply.findViewById(R.id.tv_submit));
        // Finishing marks the end of the submit, and the store lookup below runs only after it.
        waitUntil(apply::isFinishing);
        // Picks the first warrant whose bargain_id equals the new deal's id, so each test finds
        // the warrant of its own deal; appliedTransferIsListedAndShown checks that the result is
        // not null.
        return StubServer.STORE.first("warrants", w -> id.equals(Store.str(w, "bargain_id")));
    }

    /** The 工作台 tile 权证管理, its 过户状态 filter set to status (the list shows 办理中 by default), then the row of the warrant of the deal agreementNo: its detail. */
    private static WarrantDetail2Activity detail(String agreementNo, String status) {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        WarrantActivity list = open(WarrantActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "权证管理"));
        waitText(list, "办理中");   // the statuses have come
        // Child 0 of the drop-down's tab row is the 过户状态 filter; the status list it opens is then
        // tapped on the row showing status.
        click(((com.melmerio.agent.widget.DropDownMenu) list.findViewById(R.id.filter_menu)).tabMenuView.getChildAt(0));
        tapRow((android.widget.ListView) list.findViewById(R.id.status_list), status);
        waitText(list, agreementNo);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclelist);
        // Every laid-out row whose text contains the agreement number is clicked, which opens that
        // warrant's detail.
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains(agreementNo)) click(rows.getChildAt(i));
        WarrantDetail2Activity detail = open(WarrantDetail2Activity.class, nextStarted(WarrantDetail2Activity.class));
        waitText(detail, agreementNo);
        return detail;
    }

    @Test
    public void appliedTransferIsListedAndShown() {
        logIn();
        JsonObject warrant = apply("CJ-P6-WARRANT");
        assertNotNull(warrant);
        WarrantDetail2Activity detail = detail("CJ-P6-WARRANT", "待启动");   // applied, its transfer not started yet
        waitText(detail, "120m²");   // the deal's area, as the seeded deal holds it
        printTexts(detail.getWindow().getDecorView());
        assertEquals("张经纪", ((TextView) detail.findViewById(R.id.deal_name)).getText().toString());   // 办理人: the agent who applied
        com.melmerio.agent.activity.bargain.DealDetailActivity deal = com.melmerio.agent.activity.bargain.BargainTest.detailFromTheList("CJ-P6-WARRANT");
        click(deal.findViewById(R.id.clientline));   // the deal's client → 客户轨迹 → 权证: the warrant under its org and 办理人
        com.melmerio.agent.activity.client.ClientDetailActivity1 client = open(com.melmerio.agent.activity.client.ClientDetailActivity1.class,
                nextStarted(com.melmerio.agent.activity.client.ClientDetailActivity1.class));
        waitUntil(() -> client.findViewById(R.id.layoutjd).isShown());
        click(client.findViewById(R.id.layoutjd));
        com.melmerio.agent.activity.client.ClientGuijiActivity trail = open(com.melmerio.agent.activity.client.ClientGuijiActivity.class,
                nextStarted(com.melmerio.agent.activity.client.ClientGuijiActivity.class));
        androidx.recyclerview.widget.RecyclerView tabs = trail.findViewById(R.id.rv_image_type);
        // The trail's tab row needs all four tabs before it scrolls, so that scrollToPosition(3)
        // has a fourth item to reach.
        waitUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 4);
        tabs.scrollToPosition(3);   // the user swipes the tab row to 权证
        waitUntil(() -> texts(tabs).contains("权证"));
        // The 权证 tab is found by text among the laid-out children, because after scrolling a
        // child's index is not its adapter position.
        click(java.util.stream.IntStream.range(0, tabs.getChildCount()).mapToObj(tabs::getChildAt)
                .filter(tab -> texts(tab).contains("权证")).findFirst().get());
        waitText(trail, "成交详情");   // the 过户 row alone
        String row = texts(trail.findViewById(R.id.listview));
        // With row as the message, a failure prints the row's actual text.
        assertTrue(row, row.contains("示例房产总部 张经纪"));
    }

    @Test
    public void filtersKeepTheWarrantsOfTheTypeAndBankPicked() {
        logIn();
        JsonObject w = apply("CJ-F11-QZ-A");
        // B differs from A only in transfer_type_id and C only in bank_name, so the type and bank
        // filters below must each drop exactly one of them and keep A.
        for (String[] v : new String[][] {{"CJ-F11-QZ-A", "2", "工商银行"}, {"CJ-F11-QZ-B", "1", "工商银行"}, {"CJ-F11-QZ-C", "2", "建设银行"}}) {
            JsonObject f = w.deepCopy();   // under way (办理中, the list's default), of the type and bank
            // The id is removed so that insert assigns a new one; for the matching variant, update
            // is keyed by w's own id instead.
            f.remove("id");
            f.addProperty("agreement_no", v[0]);
            f.addProperty("transfer_type_id", v[1]);
            f.addProperty("bank_name", v[2]);
            f.addProperty("status", "办理中");
            // When the variant's agreement number is the applied warrant's own, that warrant is
            // overwritten in place rather than joined by a second row with the same number.
            if (v[0].equals(Store.str(w, "agreement_no"))) StubServer.STORE.update("warrants", Store.str(w, "id"), f);
            else StubServer.STORE.insert("warrants", f);
        }
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        WarrantActivity list = open(WarrantActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "权证管理"));
        // Waiting for C shows the list holds the changed records before any filter is set.
        waitText(list, "CJ-F11-QZ-C");
        com.melmerio.agent.widget.DropDownMenu menu = list.findViewById(R.id.filter_menu);
        click(menu.tabMenuView.getChildAt(1));   // 过户类型
        tapRow(com.melmerio.agent.activity.weituo.EntrustTest.shownStatusList(menu), "二手房过户");
        click(menu.tabMenuView.getChildAt(2));   // 更多 → 银行类型: 不限, 工商银行, ...
        click(list.findViewById(R.id.bank));
        // The bank picker is the latest dialog; wheel item 1 is the first bank after 不限, in the
        // order noted above.
        Dialog banks = ShadowDialog.getLatestDialog();
        ((WheelView) banks.findViewById(R.id.wheel_option)).setCurrentItem(1);
        click(banks.findViewById(R.id.btn_sure));
        // Confirm applies the type and bank filters together in one reload.
        click(list.findViewById(R.id.txt_confirm));
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclelist);
        // All three conditions are polled together, because the old rows stay until the filtered
        // reload replaces them.
        waitUntil(() -> texts(rows).contains("CJ-F11-QZ-A") && !texts(rows).contains("CJ-F11-QZ-B") && !texts(rows).contains("CJ-F11-QZ-C"));
    }

    @Test
    public void stepProgressIsEntered() {
        logIn();
        JsonObject warrant = apply("CJ-P6-STEP");
        WarrantDetail2Activity detail = detail("CJ-P6-STEP", "待启动");
        // findViewById returns the first match in the tree, which is the first step's button.
        View track = detail.getWindow().getDecorView().findViewById(R.id.tv_track);   // 录入进度 of the first step
        waitUntil(() -> track.getVisibility() == View.VISIBLE);
        click(track);
        Intent next = nextStarted();
        assertEquals(WarrantTrackActivity.class.getName(), next.getComponent().getClassName());
        WarrantTrackActivity form = open(WarrantTrackActivity.class, next);
        click(form.findViewById(R.id.process_status));
        Dialog status = ShadowDialog.getLatestDialog();   // a wheel: the screen's CHOICE_MODE_MULTIPLE is the dialog's single choice
        ((WheelView) status.findViewById(R.id.wheel_option)).setCurrentItem(2);   // 未办理, 办理中, 已完成
        click(status.findViewById(R.id.btn_sure));
        pickToday(form, form.findViewById(R.id.time_finish));   // 已完成 asks for its 完成时间: today, from the date wheel
        ((EditText) form.findViewById(R.id.note)).setText("已递交过户材料");
        click(form.findViewById(R.id.btn_submit));
        // Finishing marks the save, and the store is read only after it.
        waitUntil(form::isFinishing);
        // Step 0 in the store is the first step shown in the detail; its first content entry holds
        // the note typed above.
        JsonObject step = StubServer.STORE.find("warrants", Store.str(warrant, "id")).getAsJsonArray("steps").get(0).getAsJsonObject();
        assertEquals("已完成", Store.str(step, "status"));
        // end_at holds only a yyyy-MM-dd date, the day pickToday chose.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), Store.str(step, "end_at"));
        assertEquals("已递交过户材料", Store.str(step.getAsJsonArray("contents").get(0).getAsJsonObject(), "description"));
        WarrantDetail2Activity again = detail("CJ-P6-STEP", "办理中");   // a step entered: the warrant under way
        waitText(again, "已递交过户材料");
    }

    @Test
    public void completedWarrantIsFoundByItsCompletionDate() {
        logIn();
        String id = Store.str(apply("CJ-P6-DONE"), "id");
        WarrantDetail2Activity detail = detail("CJ-P6-DONE", "待启动");
        android.widget.ListView steps = detail.findViewById(R.id.listview_warrantdetail);
        // More than one row means the header and at least one step.
        waitUntil(() -> steps.getCount() > 1);
        for (int i = 1; i < steps.getCount(); i++) {   // each step's 审核 → 通过 (row 0 is the header)
            // A final copy of i that the lambda below can use.
            int at = i;
            // The laid-out row at position at; its 审核 button opens the dialog whose positive
            // button passes the step.
            click(shownRow(steps, at).findViewById(R.id.tv_verify));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            // List row i maps to stored step i-1 because row 0 is the header. The check on
            // OkHttp's running calls keeps the next click off a list that is still reloading.
            waitUntil(() -> "已通过".equals(Store.str(StubServer.STORE.find("warrants", id).getAsJsonArray("steps").get(at - 1).getAsJsonObject(), "examine_status"))
                    && com.melmerio.agent.utils.OkHttpUtil.getOkHttpClient().dispatcher().runningCallsCount() == 0);   // and the detail reloaded
        }
        JsonObject done = StubServer.STORE.find("warrants", id);
        // With every step passed, the warrant's status in the store has become 完成过户.
        assertEquals("完成过户", Store.str(done, "status"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), Store.str(done, "end_at"));   // no step end date entered: today
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        WarrantActivity list = open(WarrantActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "权证管理"));
        waitText(list, "办理中");
        com.melmerio.agent.widget.DropDownMenu menu = list.findViewById(R.id.filter_menu);
        click(menu.tabMenuView.getChildAt(0));   // 过户状态
        tapRow((android.widget.ListView) list.findViewById(R.id.status_list), "完成过户");
        click(menu.tabMenuView.getChildAt(2));   // 更多 → 日期类型: 不限, 申请日期, 完成日期
        click(list.findViewById(R.id.date_type));
        // Wheel item 2 is 完成日期, in the order 不限, 申请日期, 完成日期.
        Dialog types = ShadowDialog.getLatestDialog();
        ((WheelView) types.findViewById(R.id.wheel_option)).setCurrentItem(2);
        click(types.findViewById(R.id.btn_sure));
        for (int at : new int[] {R.id.txt_date_start, R.id.txt_date_end}) {   // today to today
            pickToday(list, list.findViewById(at));
        }
        click(list.findViewById(R.id.txt_confirm));
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclelist);
        // The date-type filter is on completion date from today to today, which the completed
        // warrant's end_at matches.
        waitUntil(() -> texts(rows).contains("CJ-P6-DONE"));
    }

    /** A warrant whose deal is gone (its detail holds no bargain): tapping the detail's 电话 icon leaves the screen up. */
    @Test
    public void phoneOfAWarrantWithoutItsDealKeepsTheDetail() {
        logIn();
        // deepCopy leaves the applied warrant untouched, and removing id makes insert add a second
        // warrant beside it.
        JsonObject w = apply("CJ-P6-NODEAL").deepCopy();
        w.remove("id");
        w.addProperty("agreement_no", "CJ-P6-NODEAL2");
        // With bargain_id set to "0", the detail loads a warrant that has no deal behind it.
        w.addProperty("bargain_id", "0");
        // 办理中 is the list's default status, so the row shows without touching the filter.
        w.addProperty("status", "办理中");
        StubServer.STORE.insert("warrants", w);
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        WarrantActivity list = open(WarrantActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "权证管理"));
        waitText(list, "CJ-P6-NODEAL2");
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclelist);
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains("CJ-P6-NODEAL2")) click(rows.getChildAt(i));
        WarrantDetail2Activity detail = open(WarrantDetail2Activity.class, nextStarted(WarrantDetail2Activity.class));
        View phone = detail.findViewById(R.id.phone_client);
        waitUntil(() -> phone.getVisibility() == View.VISIBLE);
        click(phone);
        // The check follows the tap with no wait, so the screen must still be up right after the
        // tap.
        assertTrue(!detail.isFinishing());
    }

    @Test
    public void waitingTransferIsStarted() {
        logIn();
        JsonObject warrant = apply("CJ-P6-START");
        String id = Store.str(warrant, "id");
        WarrantDetail2Activity detail = detail("CJ-P6-START", "待启动");
        View start = detail.findViewById(R.id.start);
        waitUntil(() -> start.getVisibility() == View.VISIBLE);
        click(start);
        Intent next = nextStarted();
        assertEquals(WarrantWsghActivity.class.getName(), next.getComponent().getClassName());
        WarrantWsghActivity form = open(WarrantWsghActivity.class, next);
        waitUntil(() -> true);
        click(form.findViewById(R.id.blr));   // the handler (办理人), from the agent picker
        Intent pick = nextStarted();
        // The picker screen is not run; its result is delivered to the form with request code 1
        // and the name and agent_id extras.
        shadowOf(form).receiveResult(pick, 1, new Intent().putExtra("name", "张经纪").putExtra("agent_id", "1"));
        click(form.findViewById(R.id.start));
        // Starting asks for confirmation, and the positive button sends it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(form::isFinishing);
        // The stored status moves from 待启动 to 办理中, and detail() then finds the warrant under that
        // filter.
        assertEquals("办理中", Store.str(StubServer.STORE.find("warrants", id), "status"));
        detail("CJ-P6-START", "办理中");
    }
}
