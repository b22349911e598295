/*
 * Drives the verification screens under Robolectric against StubServer's in-memory store. Each
 * test seeds its own rows through verification, reaches the screen by tapping through from
 * HomeActivity, acts through Compose text lookups, and then checks the store or the latest toast.
 * openFromTheList builds on openTheList, and every detail test relies on a row tap starting
 * HyglCpDetailActivity. Every test calls logIn first, and each seeds distinct community names and
 * uuids, which double as the texts the waits look for.
 */
package com.melmerio.agent.activity.hygl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.fragment.HomeTilesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 核验管理: the verification list and a verification's detail; approving, deleting and editing it; a rejection without its reason is refused. */
@RunWith(RobolectricTestRunner.class)
public class HyglTest extends ComposeTest {

    /**
     * Builds an unreviewed sale verification whose community fills both community fields; the
     * tests later read "id" from the returned object, so rows are addressed by the store's key,
     * not by uuid.
     */
    private static JsonObject verification(String community, String uuid) {
        JsonObject r = new JsonObject();
        r.addProperty("uuid", uuid);
        r.addProperty("community", community);
        r.addProperty("community_title", community);
        r.addProperty("source_uuid", "FY9001");
        r.addProperty("source_info", community + " 2室1厅 80㎡");
        r.addProperty("category", "出售");
        r.addProperty("type", "房本核验");
        r.addProperty("agent_id", 1);
        r.addProperty("agent_name", "张经纪");
        r.addProperty("org_id", "1");
        r.addProperty("status", "未审核");
        r.addProperty("verified_at", "2026-12-01");
        r.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd 09:00:00").format(new java.util.Date()));   // within the list's default month
        return StubServer.STORE.insert("verifications", r);
    }

    /** From the start: the 工作台 tab's 核验管理 tile. */
    private static HyglCpListActivity openTheList() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        // The tile's intent is launched directly, so the test opens the very screen the 核验管理 tile
        // targets rather than naming HyglCpListActivity's extras itself.
        return launch(HyglCpListActivity.class, HomeTilesTest.tap(home, "核验管理"));
    }

    /** The list entered from the start, then the verification's row; returns the detail the row opens. */
    private static HyglCpDetailActivity openFromTheList(String community) {
        HyglCpListActivity list = openTheList();
        Compose.await(list, community);
        Compose.touch(list, Compose.node(list, community));
        // Checking the started intent's class before launching it makes a wrong target fail here
        // instead of as a timeout in a later wait.
        Intent open = nextStarted();
        assertEquals(HyglCpDetailActivity.class.getName(), open.getComponent().getClassName());
        return launch(HyglCpDetailActivity.class, open);
    }

    @Test
    public void statusAndTradeTypeNarrowTheList() {
        logIn();
        verification("核验未审苑", "HY-FILTER-1");
        JsonObject sold = verification("核验已审售苑", "HY-FILTER-2");
        JsonObject let = verification("核验已审租苑", "HY-FILTER-3");
        // Three rows that differ one attribute at a time: status separates the first from the
        // others, and trade type (changed below) separates sold from let.
        for (JsonObject r : new JsonObject[] {sold, let}) {
            r.addProperty("status", "已审核");
            // The change reaches the screens only through this update, keyed by the id the insert
            // returned.
            StubServer.STORE.update("verifications", r.get("id").getAsString(), r);
        }
        let.addProperty("category", "出租");
        StubServer.STORE.update("verifications", let.get("id").getAsString(), let);
        HyglCpListActivity list = openTheList();
        Compose.await(list, "核验未审苑");
        Compose.touch(list, Compose.node(list, "未审核"));   // the status tab, then its 已审核 row
        // 已删除 appearing shows that the status options are open, so the following touch hits the
        // option rather than some other 已审核 text.
        Compose.await(list, "已删除");
        Compose.touch(list, Compose.node(list, "已审核"));
        Compose.await(list, "核验已审售苑");
        // The list reloads asynchronously; the unreviewed row vanishing is what proves the status
        // filter took effect.
        waitUntil(() -> !Compose.shows(list, "核验未审苑"));
        Compose.touch(list, Compose.node(list, "更多"));   // 交易类型 出租, then 确定
        Compose.await(list, "租售");
        Compose.touch(list, Compose.node(list, "出租"));
        Compose.touch(list, Compose.node(list, "确定"));
        // After 出租 is confirmed, the sale row must drop out while the let row stays.
        waitUntil(() -> !Compose.shows(list, "核验已审售苑"));
        assertEquals(true, Compose.shows(list, "核验已审租苑"));
    }

    @Test
    public void approvingMarksTheVerificationChecked() {
        logIn();
        JsonObject r = verification("核验审核苑", "HY-APPROVE-1");
        HyglCpDetailActivity detail = openFromTheList("核验审核苑");
        Compose.await(detail, "HY-APPROVE-1");
        Compose.click(detail, "审核");
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.positiveButton));
        // Approval is sent asynchronously, so the store is polled until the status flips rather
        // than read once.
        waitUntil(() -> "已审核".equals(StubServer.STORE.find("verifications", r.get("id").getAsString()).get("status").getAsString()));
    }

    @Test
    public void rejectingWithoutReasonIsRefused() {
        logIn();
        JsonObject r = verification("核验驳回苑", "HY-REBUT-1");
        HyglCpDetailActivity detail = openFromTheList("核验驳回苑");
        Compose.await(detail, "HY-REBUT-1");
        Compose.click(detail, "驳回");
        Dialog reason = ShadowDialog.getLatestDialog();
        // Only prints the dialog's texts to the test output; it asserts nothing.
        printTexts(reason.getWindow().getDecorView());
        click(reason.findViewById(R.id.positiveButton));
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        // The status still being 未审核 shows that the refused rejection changed nothing in the
        // store.
        assertEquals("未审核", StubServer.STORE.find("verifications", r.get("id").getAsString()).get("status").getAsString());
    }

    @Test
    public void deletingFromTheDetailRemovesIt() {
        logIn();
        JsonObject r = verification("核验删除苑", "HY-DELETE-1");
        HyglCpDetailActivity detail = openFromTheList("核验删除苑");
        Compose.await(detail, "HY-DELETE-1");
        Compose.click(detail, "操作");
        int bottom = detail.getWindow().getDecorView().getHeight();
        // The action sheet slides up; waiting until 删除's bottom edge lies within the window's
        // height ensures the click lands on a visible node.
        waitUntil(() -> Compose.node(detail, "删除").getBoundsInRoot().getBottom() <= bottom);
        Compose.click(detail, "删除");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // The detail finishing signals the delete completed, so the store lookup after it must
        // find nothing.
        waitUntil(detail::isFinishing);
        assertNull(StubServer.STORE.find("verifications", r.get("id").getAsString()));
    }

    @Test
    public void editFromTheDetailIsStored() {
        logIn();
        JsonObject r = verification("核验编辑苑", "HY-EDIT-1");
        HyglCpDetailActivity detail = openFromTheList("核验编辑苑");
        Compose.await(detail, "HY-EDIT-1");
        Compose.click(detail, "操作");   // the sheet with the actions beside the last two
        int bottom = detail.getWindow().getDecorView().getHeight();
        waitUntil(() -> Compose.node(detail, "编辑").getBoundsInRoot().getBottom() <= bottom);
        Compose.click(detail, "编辑");
        HyglCpEditActivity edit = launch(HyglCpEditActivity.class, nextStarted());
        Compose.await(edit, "HY-EDIT-1");
        // Replaces the text HY-EDIT-1 in the field that shows it; the final check reads uuid, and
        // the row is still found by its unchanged id.
        Compose.type(edit, "HY-EDIT-1", "HY-EDIT-2");
        Compose.click(edit, "保存");
        // Saving finishes the edit screen, so the stored uuid is read only after the save has gone
        // through.
        waitUntil(edit::isFinishing);
        assertEquals("HY-EDIT-2", StubServer.STORE.find("verifications", r.get("id").getAsString()).get("uuid").getAsString());
    }
}
