/*
 * Seeds numbers into the stub store's safety_callers table, then drives the inspection screens
 * reached from the home work tab. A list row opens the detail, the detail's forbid popup changes
 * the stored status and reason, and an empty reason is refused with a toast. The more filter
 * narrows the list by a name chosen on a separate search screen, and the banner opens the notice.
 * The helpers chain as fromTile, then detail, then forbid, and every test seeds before it opens
 * the list.
 */
package com.melmerio.agent.activity.dhzj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Phone quality inspection (电话质检): the list opens a number's detail; a manager forbids dialing it; the reason is required. */
@RunWith(RobolectricTestRunner.class)
public class CallCheckTest extends OfficeAppTest {

    /** A checked number as the inspection back office records it. */
    private static String number(String name) {
        // Numbers default to the normal status, which the forbid tests must start from.
        return number(name, "正常");
    }

    private static String number(String name, String status) {
        JsonObject s = new JsonObject();
        s.addProperty("uuid", "SC-" + name);
        s.addProperty("name", name);
        s.addProperty("phone", "136****0101");
        s.addProperty("level", "middle");
        s.addProperty("status", status);
        s.addProperty("range", "全公司");
        s.addProperty("category", "客源");
        s.addProperty("apply_status", "0");
        // Nanoseconds are dropped so the timestamp has no fractional part, and the T separator
        // becomes a space, giving a date, a space, then the time.
        s.addProperty("forbid_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        // Returns the id the store assigned, which the tests use to read the record back.
        return Store.str(StubServer.STORE.insert("safety_callers", s), "id");
    }

    /** The number's row in the list from the 电话质检 tile: the detail it starts. */
    private static DhzjDetailActivity detail(String name) {
        DhzjListActivity list = fromTile();
        waitForText(list, name);
        tapRow(find(list.getWindow().getDecorView(), ListView.class), name);
        // The started intent is taken by class, so only a detail screen is accepted.
        DhzjDetailActivity d = launch(DhzjDetailActivity.class, nextStarted(DhzjDetailActivity.class));
        waitUntil(() -> true);
        return d;
    }

    /** Opens the forbid popup, picks high risk, types the reason and confirms. */
    private static void forbid(DhzjDetailActivity d, String reason) {
        click(d.findViewById(R.id.jb));
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        // High risk is picked before the reason is typed, and the confirm button then submits
        // both.
        click(pop.findViewById(R.id.gao));
        ((EditText) pop.findViewById(R.id.yuanyin)).setText(reason);
        click(pop.findViewById(R.id.qd));
    }

    /** The 工作台 tile 电话质检: the list the app starts. */
    private static DhzjListActivity fromTile() {
        com.melmerio.agent.activity.HomeActivity home = launch(com.melmerio.agent.activity.HomeActivity.class, new Intent());
        click(home.findViewById(com.melmerio.agent.R.id.lwork));
        // HomeTilesTest.tap returns the intent the tile starts, which is launched here and shown.
        return launchShown(DhzjListActivity.class, com.melmerio.agent.fragment.HomeTilesTest.tap(home, "电话质检"));
    }

    @Test
    public void listedNumberOpensItsDetail() {
        number("测试质检甲", "禁拨");   // the 质检 tab lists forbidden numbers
        logIn();
        DhzjListActivity list = fromTile();
        waitForText(list, "测试质检甲");
        tapRow(find(list.getWindow().getDecorView(), ListView.class), "测试质检甲");
        Intent opened = nextStarted();
        assertEquals(DhzjDetailActivity.class.getName(), opened.getComponent().getClassName());
        waitForText(launch(DhzjDetailActivity.class, opened), "测试质检甲");
    }

    @Test
    public void aManagerForbidsDialingANumber() {
        String id = number("测试质检乙");
        logIn();
        DhzjDetailActivity d = detail("测试质检乙");
        waitForText(d, "测试质检乙");
        forbid(d, "客户多次投诉");
        // The status is polled because the change lands after the click; the reason is checked
        // only once the status has changed.
        waitUntil(() -> "禁拨".equals(Store.str(StubServer.STORE.find("safety_callers", id), "status")));
        assertEquals("客户多次投诉", Store.str(StubServer.STORE.find("safety_callers", id), "forbid_reason"));
    }

    @Test
    public void forbiddingWithoutAReasonIsRefused() {
        String id = number("测试质检丙");
        logIn();
        DhzjDetailActivity d = detail("测试质检丙");
        waitForText(d, "测试质检丙");
        forbid(d, "");
        // Besides the toast, nothing changes: the stored status stays normal.
        assertEquals("请填写原因", toast());
        assertEquals("正常", Store.str(StubServer.STORE.find("safety_callers", id), "status"));
    }

    @Test
    public void searchingByNameNarrowsTheList() {
        number("测试质检丁", "禁拨");
        number("测试质检戊", "禁拨");
        logIn();
        DhzjListActivity list = fromTile();
        waitForText(list, "测试质检丁");
        click(((com.melmerio.agent.widget.DropDownMenu) list.findViewById(R.id.filter_menu)).tabMenuView.getChildAt(3));   // 更多
        View more = list.findViewById(R.id.housenum);   // the 更多 filter panel
        while (more.findViewById(R.id.txt_confirm) == null) more = (View) more.getParent();
        click(more.findViewById(R.id.name));   // 联系姓名
        Intent search = nextStarted(DhzjSearchActivity.class);
        assertEquals(DhzjSearchActivity.class.getName(), search.getComponent().getClassName());
        DhzjSearchActivity word = launch(DhzjSearchActivity.class, search);
        ((EditText) word.findViewById(R.id.edt_search_word)).setText("测试质检戊");
        click(word.findViewById(R.id.right));   // 确定
        // The search screen was launched on its own, so its result code and intent are handed to
        // the list here, as the system would on return.
        shadowOf(list).receiveResult(search, shadowOf(word).getResultCode(), shadowOf(word).getResultIntent());
        // Confirming the panel applies the chosen name to the list.
        click(more.findViewById(R.id.txt_confirm));
        // Both conditions are awaited together, so the test passes only once the other seeded name
        // is gone.
        waitUntil(() -> texts(list).contains("测试质检戊") && !texts(list).contains("测试质检丁"));
    }

    @Test
    public void theBannerOpensTheInspectionNotice() {
        logIn();
        DhzjListActivity list = fromTile();
        click(list.findViewById(R.id.imgdhzj));
        Intent notice = nextStarted(DhzjGgDetailActivity.class);
        assertEquals(DhzjGgDetailActivity.class.getName(), notice.getComponent().getClassName());
        waitForText(launch(DhzjGgDetailActivity.class, notice), "电话质检");
    }
}
