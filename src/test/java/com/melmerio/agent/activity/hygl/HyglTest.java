package com.melmerio.agent.activity.hygl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 核验管理: the verification list and a verification's detail; approving, deleting and editing it; a rejection without its reason is refused. */
@RunWith(RobolectricTestRunner.class)
public class HyglTest extends ComposeTest {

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
        r.addProperty("created_at", "2026-12-01 09:00:00");
        return StubServer.STORE.insert("verifications", r);
    }

    @Test
    public void listShowsStoredVerifications() {
        logIn();
        verification("核验列表苑", "HY-LIST-1");
        HyglCpListActivity list = launch(HyglCpListActivity.class, null);
        Compose.await(list, "核验列表苑");
        System.out.println(Compose.texts(list));
    }

    @Test
    public void detailShowsTheVerification() {
        logIn();
        JsonObject r = verification("核验详情苑", "HY-DETAIL-1");
        HyglCpDetailActivity detail = launch(HyglCpDetailActivity.class,
                new Intent(app(), HyglCpDetailActivity.class).putExtra("id", r.get("id").getAsString()));
        Compose.await(detail, "HY-DETAIL-1");
        System.out.println(Compose.texts(detail));
    }

    @Test
    public void approvingMarksTheVerificationChecked() {
        logIn();
        JsonObject r = verification("核验审核苑", "HY-APPROVE-1");
        HyglCpDetailActivity detail = launch(HyglCpDetailActivity.class,
                new Intent(app(), HyglCpDetailActivity.class).putExtra("id", r.get("id").getAsString()));
        Compose.await(detail, "HY-APPROVE-1");
        Compose.click(detail, "审核");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positiveButton).performClick();
        waitUntil(() -> "已审核".equals(StubServer.STORE.find("verifications", r.get("id").getAsString()).get("status").getAsString()));
    }

    @Test
    public void rejectingWithoutReasonIsRefused() {
        logIn();
        JsonObject r = verification("核验驳回苑", "HY-REBUT-1");
        HyglCpDetailActivity detail = launch(HyglCpDetailActivity.class,
                new Intent(app(), HyglCpDetailActivity.class).putExtra("id", r.get("id").getAsString()));
        Compose.await(detail, "HY-REBUT-1");
        Compose.click(detail, "驳回");
        Dialog reason = ShadowDialog.getLatestDialog();
        printTexts(reason.getWindow().getDecorView());
        reason.findViewById(R.id.positiveButton).performClick();
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        assertEquals("未审核", StubServer.STORE.find("verifications", r.get("id").getAsString()).get("status").getAsString());
    }

    @Test
    public void deletingFromTheDetailRemovesIt() {
        logIn();
        JsonObject r = verification("核验删除苑", "HY-DELETE-1");
        HyglCpDetailActivity detail = launch(HyglCpDetailActivity.class,
                new Intent(app(), HyglCpDetailActivity.class).putExtra("id", r.get("id").getAsString()));
        Compose.await(detail, "HY-DELETE-1");
        Compose.click(detail, "操作");
        int bottom = detail.getWindow().getDecorView().getHeight();
        waitUntil(() -> Compose.node(detail, "删除").getBoundsInRoot().getBottom() <= bottom);
        Compose.click(detail, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitUntil(detail::isFinishing);
        assertNull(StubServer.STORE.find("verifications", r.get("id").getAsString()));
    }

    @Test
    public void editFromTheDetailIsStored() {
        logIn();
        JsonObject r = verification("核验编辑苑", "HY-EDIT-1");
        HyglCpDetailActivity detail = launch(HyglCpDetailActivity.class,
                new Intent(app(), HyglCpDetailActivity.class).putExtra("id", r.get("id").getAsString()));
        Compose.await(detail, "HY-EDIT-1");
        Compose.click(detail, "操作");   // the sheet with the actions beside the last two
        int bottom = detail.getWindow().getDecorView().getHeight();
        waitUntil(() -> Compose.node(detail, "编辑").getBoundsInRoot().getBottom() <= bottom);
        Compose.click(detail, "编辑");
        HyglCpEditActivity edit = launch(HyglCpEditActivity.class, nextStarted());
        Compose.await(edit, "HY-EDIT-1");
        Compose.type(edit, "HY-EDIT-1", "HY-EDIT-2");
        Compose.click(edit, "保存");
        waitUntil(edit::isFinishing);
        assertEquals("HY-EDIT-2", StubServer.STORE.find("verifications", r.get("id").getAsString()).get("uuid").getAsString());
    }
}
