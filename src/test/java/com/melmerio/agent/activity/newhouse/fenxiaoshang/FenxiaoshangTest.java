/*
 * Drives the distributor screens end to end under Robolectric against the stub server. Each test
 * logs in, launches the home screen, and reaches the distributor list through its work-tab tile.
 * addForm then opens the add form, which the add test fills and saves and the refusal test submits
 * without a city. The edit test reaches the same form from an existing distributor's detail. Saves
 * are checked in the stub store's nh_distributors collection and in a list reopened from the tile;
 * refusals are checked by the latest toast and by the form staying open.
 */
package com.melmerio.agent.activity.newhouse.fenxiaoshang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melmerio.agent.P6Test;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** New-house distributors (新房分销商): one added from the list (city, channel, manager) is stored and listed; the city comes first. */
@RunWith(RobolectricTestRunner.class)
public class FenxiaoshangTest extends P6Test {

    /**
     * Index-based row tap: it waits until the adapter exists and holds more than row items, so row
     * 0 needs a count of at least 1, before clicking; clicking earlier would target a row the list
     * has not loaded yet.
     */
    private static void tapRow(ListView list, int row) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        clickRow(list, row);
    }

    /** 工作台 → 新房分销商 (the company has distributors on) → its 新增: the form. */
    private static FenxiaoshangAddActivity addForm(com.melmerio.agent.activity.HomeActivity home) {
        // The work tab is selected before the tile is looked up on the home screen by its title.
        click(home.findViewById(R.id.lwork));
        FenxiaoshangListActivity list = open(FenxiaoshangListActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "新房分销商"));
        // The list's title-bar button right starts the add form, which is then opened from the
        // intent it started.
        click(list.findViewById(R.id.right));
        FenxiaoshangAddActivity add = open(FenxiaoshangAddActivity.class, nextStarted(FenxiaoshangAddActivity.class));
        waitUntil(() -> true);
        return add;
    }

    @Test
    public void addedDistributorIsStoredAndListed() {
        logIn();
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        FenxiaoshangAddActivity add = addForm(home);
        click(add.findViewById(R.id.szcs));
        // The picker is read as the latest popup window, so this lookup must come right after the
        // click on szcs.
        View city = shadowOf(app()).getLatestPopupWindow().getContentView();
        // Province row 0 is picked first; the city list is then tapped only once its rows have
        // loaded, since tapRow waits on the adapter's count.
        tapRow(city.findViewById(R.id.list1), 0);   // 河南省
        tapRow(city.findViewById(R.id.list2), 0);   // 郑州市
        click(city.findViewById(R.id.sure));
        click(add.findViewById(R.id.ssqd));
        // The channel picker is a dialog that may not exist yet, so the wait checks both that one
        // exists and that it is showing before its confirm button takes the default choice.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));   // the first channel
        ((EditText) add.findViewById(R.id.fxsmc)).setText("P6安居分销");
        ((EditText) add.findViewById(R.id.gly)).setText("李经理");
        ((EditText) add.findViewById(R.id.lxdh)).setText("13500000009");
        // The store is checked only after the form is finishing, which is the sign the save came
        // back from the stub server.
        click(add.findViewById(R.id.submit));
        waitUntil(add::isFinishing);
        // The stored row is matched by the distributor name typed into fxsmc.
        assertNotNull(StubServer.STORE.first("nh_distributors", r -> "P6安居分销".equals(Store.str(r, "name"))));
        // A second list opened from the same tile must show the new name, so the stored row is
        // also served back to the list.
        FenxiaoshangListActivity again = open(FenxiaoshangListActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "新房分销商"));   // the list again, from its tile
        waitText(again, "P6安居分销");
        printTexts(again.getWindow().getDecorView());
    }

    @Test
    public void distributorWithoutCityIsRefused() {
        logIn();
        // Only the name is filled and no city is picked, so submit must be refused with a toast
        // while the form stays open.
        FenxiaoshangAddActivity add = addForm(launch(com.melmerio.agent.activity.HomeActivity.class, new Intent()));
        ((EditText) add.findViewById(R.id.fxsmc)).setText("P6安居分销");
        click(add.findViewById(R.id.submit));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** A distributor's detail → 更多 → 修改信息, then 所在城市 confirmed with no province or city picked: refused, and the form keeps its city. */
    @Test
    public void editedDistributorsCityConfirmedUnpickedIsRefused() {
        logIn();
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        FenxiaoshangListActivity list = open(FenxiaoshangListActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "新房分销商"));
        // Taps the existing distributor by its shown name, through the text-based overload rather
        // than the local index-based tapRow.
        tapRow((ListView) list.findViewById(R.id.list), "家园置业");
        FenxiaoshangDetailActivity detail = open(FenxiaoshangDetailActivity.class, nextStarted(FenxiaoshangDetailActivity.class));
        waitText(detail, "家园置业");
        // txt_operate opens the more-actions popup; its grid fills after it shows, so the test
        // waits for a child before clicking cell 0.
        click(detail.findViewById(R.id.txt_operate));
        android.widget.GridView ops = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.gridview);
        waitUntil(() -> ops.getChildCount() > 0);
        click(ops.getChildAt(0).findViewById(R.id.ll_content));   // 修改信息
        FenxiaoshangAddActivity edit = open(FenxiaoshangAddActivity.class, nextStarted(FenxiaoshangAddActivity.class));
        waitUntil(() -> true);
        click(edit.findViewById(R.id.szcs));
        // The city popup is confirmed straight away, without a province or city row being tapped.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.sure));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // After the refusal, szcs must still show the city the distributor already had, so an
        // empty pick does not overwrite it.
        assertEquals("郑州市", ((android.widget.TextView) edit.findViewById(R.id.szcs)).getText().toString());
    }
}
