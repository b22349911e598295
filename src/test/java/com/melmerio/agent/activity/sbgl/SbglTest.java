/*
 * Drives the device-management screens end to end against the stub server's STORE. Each test seeds
 * records, logs in, reaches the list through the home tile with fromTile, then acts on list rows,
 * the 更多 filter sheet or a detail's op buttons. page picks the live fragment for a scene, and
 * rowOf finds a row in it by its text. phoneDetail chains the two to open one device's detail.
 * Results are checked on the stored records and on the texts the views show, with waitUntil
 * covering loads that finish after the action.
 */
package com.melmerio.agent.activity.sbgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** 设备管理: the phone list shows a stored device and its more-filter narrows it; a device's detail shows its record and
 *  locks it; a PC code accepted from its detail; binding an authorisation code. */
@RunWith(RobolectricTestRunner.class)
public class SbglTest extends ComposeTest {

    /**
     * Deep-copies the first stored agent_devices record, so the new device carries every field
     * that record has without editing it. It then drops id so insert assigns a fresh one, and
     * returns what insert returns, from which callers read that id. The store must already hold an
     * agent_devices record to copy.
     */
    private static JsonObject device(String agent, String no) {
        JsonObject d = StubServer.STORE.first("agent_devices", x -> true).deepCopy();
        d.remove("id");
        d.addProperty("agent_name", agent);
        d.addProperty("device_no", no);
        d.addProperty("created_at", "2026-12-02 09:00:00");
        return StubServer.STORE.insert("agent_devices", d);
    }

    @Test
    public void phoneListShowsAStoredDevice() {
        logIn();
        device("设备列表人", "dev-list-0003");
        SbglListActivity list = fromTile();
        // Only the 手机端 page is searched, and the check is handed to waitUntil because the rows
        // appear after the list's load.
        waitUntil(() -> rowOf(page(list, "sjd"), "设备列表人") != null);
    }

    /** The 工作台 tile 设备管理: the list the app starts. */
    private static SbglListActivity fromTile() {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        // The work tab lwork is opened before the tile is looked up by its label 设备管理; the intent
        // HomeTilesTest.tap yields is the one that launches the list.
        click(home.findViewById(R.id.lwork));
        return launch(SbglListActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "设备管理"));
    }

    /** The phone list narrowed by 更多 to a device number, then that device's row: the detail the row starts. */
    private static SbglDetailActivity phoneDetail(String no, String agent) {
        SbglListActivity list = fromTile();
        // Narrowing by device number first means only the matching device is listed, however many
        // devices other tests stored.
        click(list.findViewById(R.id.tv_more));
        View more = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) more.findViewById(R.id.numword)).setText(no);
        click(more.findViewById(R.id.txt_confirm));
        // A one-element array lets the lambda hand back the row it matched, since a lambda may
        // only capture effectively final locals. The row clicked is therefore the one the
        // condition found.
        View[] row = new View[1];
        waitUntil(() -> (row[0] = rowOf(page(list, "sjd"), agent)) != null);
        click(row[0]);
        // The detail is launched with the intent the row click started, so it gets the extras,
        // such as id, that the list put there.
        return launch(SbglDetailActivity.class, nextStarted(SbglDetailActivity.class));
    }

    /** The row (its linemain) of a page's list that shows text, the list scrolled to it as a user does; null if none. */
    private static View rowOf(View page, String text) {
        // A null page, or a page without R.id.list, leaves rows null; the loop guard then ends at
        // once and the method returns null.
        android.widget.ListView rows = page == null ? null : page.findViewById(R.id.list);
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            View row = shownRow(rows, i);
            // Items whose root is not linemain are skipped even if they contain the text, and the
            // first matching position wins.
            if (row.getId() == R.id.linemain && Compose.viewTexts(row).contains(text)) return row;
        }
        return null;
    }

    @Test
    public void moreFilterNarrowsThePhoneListToTheTypedWord() {
        logIn();
        device("更多筛选人", "dev-more-0004");
        device("别的设备人", "dev-other-0005");
        SbglListActivity list = fromTile();
        waitUntil(() -> rowOf(page(list, "sjd"), "别的设备人") != null);
        click(list.findViewById(R.id.tv_more));   // 更多: the filter sheet (the layout MoreFragment would show)
        View more = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) more.findViewById(R.id.numword)).setText("dev-more-0004");
        click(more.findViewById(R.id.txt_confirm));
        // Both halves must hold together; checking only that the typed device shows would also
        // pass on a list that was never filtered.
        waitUntil(() -> rowOf(page(list, "sjd"), "更多筛选人") != null && rowOf(page(list, "sjd"), "别的设备人") == null);
    }

    /** The list's page of a scene (sjd: 手机端, hmd: 黑名单): the pages live in ViewPager2's fragments, or null. */
    private static View page(SbglListActivity list, String scene) {
        // Both scenes' SjdFragments can be alive at once, so the scene argument picks the right
        // one, and fragments without a created view are skipped. requireArguments throws if a
        // SjdFragment has no arguments.
        return list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SjdFragment && f.getView() != null
                && scene.equals(f.requireArguments().getString("scene"))).map(f -> f.getView()).findFirst().orElse(null);
    }

    @Test
    public void blacklistedDeviceShowsInTheBlacklistTab() {
        logIn();
        // The id is kept so the record can be looked up again in the store after the detail has
        // acted on it.
        String id = device("设备拉黑人", "dev-black-0007").get("id").getAsString();
        SbglDetailActivity detail = phoneDetail("dev-black-0007", "设备拉黑人");
        TextView op = detail.findViewById(R.id.op1);
        // Clicking only once op1 reads 拉黑 makes sure the detail has loaded the record and set the
        // button's action.
        waitUntil(() -> "拉黑".equals(op.getText().toString()));
        click(op);
        // The change reaches the store only after the dialog's positiveButton is confirmed;
        // is_black is then compared as the string "true".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "true".equals(Store.str(StubServer.STORE.find("agent_devices", id), "is_black")));
        // A new list is opened from the tile so the 黑名单 page loads after the store changed; index
        // 2 is that tab.
        SbglListActivity list = fromTile();
        click(((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(2).view);   // 黑名单
        waitUntil(() -> rowOf(page(list, "hmd"), "设备拉黑人") != null);
    }

    @Test
    public void lockingFromTheDetailIsStoredAndShown() {
        logIn();
        JsonObject d = device("设备禁用人", "dev-lock-0006");
        String id = d.get("id").getAsString();
        SbglDetailActivity detail = phoneDetail("dev-lock-0006", "设备禁用人");
        TextView right = detail.findViewById(R.id.op2);
        waitUntil(() -> "禁用".equals(right.getText().toString()));
        click(right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // The stored status is compared as the literal 禁用 before the label is checked, so both the
        // write and the reload are proven.
        waitUntil(() -> "禁用".equals(StubServer.STORE.find("agent_devices", id).get("status").getAsString()));
        waitUntil(() -> "启用".equals(right.getText().toString()));   // the reloaded detail offers to enable it again
    }

    @Test
    public void acceptingAPcCodeFromItsDetailIsStored() {
        logIn();
        // A PC entry is written straight into mac_addresses with status 待审核, the state in which
        // its detail offers 审核.
        JsonObject m = new JsonObject();
        m.addProperty("mac", "AA:BB:CC:00:11:99");
        m.addProperty("params", "P6财务电脑");
        m.addProperty("agent_id", "1");
        m.addProperty("status", "待审核");
        String id = StubServer.STORE.insert("mac_addresses", m).get("id").getAsString();
        SbglListActivity list = fromTile();
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.tab_layout);
        click(tabs.getTabAt(1).view);   // PC端
        View[] row = new View[1];
        // PC rows live in PcdFragment, not SjdFragment, so page() does not apply. Every
        // PcdFragment with a view is searched, and the first row showing the params text is kept.
        waitUntil(() -> (row[0] = list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PcdFragment && f.getView() != null).map(f -> rowOf(f.getView(), "P6财务电脑"))
                .filter(r -> r != null).findFirst().orElse(null)) != null);
        click(row[0]);
        Intent opened = nextStarted(SbglDetailActivity.class);
        // String.valueOf lets the extra be stored as a number or as a string and still equal the
        // stored id.
        assertEquals(id, String.valueOf(opened.getExtras().get("id")));
        SbglDetailActivity detail = launch(SbglDetailActivity.class, opened);
        TextView right = detail.findViewById(R.id.op2);
        // After 审核 is confirmed, the record reads 已审核 and the same button then reads 禁用.
        waitUntil(() -> "审核".equals(right.getText().toString()));
        click(right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitUntil(() -> "已审核".equals(StubServer.STORE.find("mac_addresses", id).get("status").getAsString()));
        waitUntil(() -> "禁用".equals(right.getText().toString()));
    }

    @Test
    public void deviceDetailShowsTheDevice() {
        logIn();
        JsonObject d = device("设备人丁", "dev-detail-0002");
        SbglDetailActivity detail = phoneDetail("dev-detail-0002", "设备人丁");
        // This checks the detail received the seeded id. The texts are waited for, since the
        // record loads after the activity starts.
        assertEquals(d.get("id").getAsString(), String.valueOf(detail.getIntent().getExtras().get("id")));
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> Compose.viewTexts(root).contains("dev-detail-0002"));
        assertEquals(true, Compose.viewTexts(root).contains("设备人丁"));
    }

    @Test
    public void boundCodeIsStoredAndAnEmptyOneRefused() {
        logIn();
        SbglListActivity list = fromTile();
        click(((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).view);   // PC端
        // bdsqm belongs to the list activity and is clicked after the PC端 tab is selected.
        click(list.findViewById(R.id.bdsqm));
        SbglSqmActivity bind = launch(SbglSqmActivity.class, nextStarted(SbglSqmActivity.class));
        // Submitting with an empty esqm must raise the toast 请输入授权码; the form is then filled and
        // submitted again.
        click(bind.findViewById(R.id.submit));
        assertEquals("请输入授权码", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.esqm)).setText("AA:BB:CC:00:11:22");
        ((EditText) bind.findViewById(R.id.bz)).setText("前台电脑");
        click(bind.findViewById(R.id.submit));
        // The activity finishing marks a successful bind. The store must then hold one
        // mac_addresses record with both the typed mac and the remark as params.
        waitUntil(bind::isFinishing);
        assertNotNull(StubServer.STORE.first("mac_addresses", m -> "AA:BB:CC:00:11:22".equals(Store.str(m, "mac"))
                && "前台电脑".equals(Store.str(m, "params"))));
    }
}
