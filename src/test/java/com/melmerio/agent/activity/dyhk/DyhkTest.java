/*
 * Tests the lead-gathering video screens reached from the home work tab. A helper clones a stored
 * video under a new uuid and adds one comment keyed to it, giving the list and the detail a known
 * row and lead to look for. The list test finds that row by reading each adapter item's public
 * uuid field. Other tests check that the first filter tab shows its pane only after a tap, and
 * that the talent search returns the picked talent's id in its result.
 */
package com.melmerio.agent.activity.dyhk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.fragment.HomeTilesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 抖音获客: the video list opens a video's detail, which shows the video and its comments (the leads); the talent search. */
@RunWith(RobolectricTestRunner.class)
public class DyhkTest extends ComposeTest {

    private static JsonObject film(String uuid, String title) {
        // The first stored video serves as a template; deepCopy leaves the stored row untouched,
        // and the id is removed so the insert assigns a fresh one.
        JsonObject f = StubServer.STORE.first("douyin_films", x -> true).deepCopy();
        f.remove("id");
        f.addProperty("uuid", uuid);
        f.addProperty("title", title);
        f.addProperty("published_at", "2026-12-15");
        f = StubServer.STORE.insert("douyin_films", f);
        JsonObject c = new JsonObject();
        // The comment is tied to the video only by film_uuid, and its nickname embeds the uuid so
        // the detail test can await a text unique to this video.
        c.addProperty("film_uuid", uuid);
        c.addProperty("nickname", "想看房的" + uuid);
        c.addProperty("content", "还有房吗");
        c.addProperty("commented_at", "2026-12-15 20:00:00");
        StubServer.STORE.insert("douyin_comments", c);
        return f;
    }

    private static String uuidOf(Object item) {
        try {
            // Reads a public uuid field by reflection, since the adapter items' type is not named
            // here; an item without such a field gives null.
            return String.valueOf(item.getClass().getField("uuid").get(item));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Test
    public void listFromItsTileOpensTheVideoDetail() {
        logIn();
        film("film-list-9", "抖音列表视频");
        DyhkMainActivity main = fromTheTile();
        ListView rows = main.findViewById(R.id.dyhklist);
        // A one-slot array lets the lambda record the matching position, and -1 means not found
        // yet.
        int[] at = {-1};
        waitUntil(() -> {
            // The adapter is checked on every pass because it may not be set yet; the whole list
            // is scanned, so the last match wins.
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                Object item = rows.getAdapter().getItem(i);
                if (item != null && "film-list-9".equals(uuidOf(item))) at[0] = i;
            }
            return at[0] >= 0;
        });
        assertEquals(true, Compose.viewTexts(rows.getAdapter().getView(at[0], null, rows)).contains("抖音列表视频"));   // drawn, not a blank padding row
        clickRow(rows, at[0]);
        Intent next = nextStarted(DyhkDetailCpActivity.class);
        // The detail receives the video's uuid in the id extra.
        assertEquals("film-list-9", next.getStringExtra("id"));
        DyhkDetailCpActivity detail = launch(DyhkDetailCpActivity.class, next);   // the video and its comments (the leads)
        Compose.await(detail, "想看房的film-list-9");
        System.out.println(Compose.texts(detail));
    }

    /** The 工作台 tile 抖音获客 (the company has Douyin leads on): its main screen. */
    private static DyhkMainActivity fromTheTile() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        click(home.findViewById(R.id.lwork));
        return launch(DyhkMainActivity.class, HomeTilesTest.tap(home, "抖音获客"));
    }

    /** 地区, the first tab, opens its pane over the list at a finger's tap; no pane shows before. */
    @Test
    public void firstTabOpensItsPane() {
        logIn();
        DyhkMainActivity main = fromTheTile();
        ViewGroup panes = main.findViewById(R.id.frameviews);
        assertEquals(false, panes.isShown());
        click(main.findViewById(R.id.ll_dq1));
        assertEquals(true, panes.getChildAt(0).isShown());
    }

    @Test
    public void talentSearchGivesBackTheChosenTalent() {
        logIn();
        DyhkMainActivity main = fromTheTile();
        click(main.findViewById(R.id.ll_search));   // 搜索达人
        DyhkSearchActivity search = launch(DyhkSearchActivity.class, nextStarted(DyhkSearchActivity.class));
        // Types the query into the field whose hint is 请输入, and the matching talent must appear
        // before it is picked.
        Compose.type(search, "请输入", "zzkf");
        Compose.await(search, "郑州看房");
        Compose.click(search, "郑州看房");
        // Picking a talent finishes the search screen, and its result intent carries the talent's
        // id as dyid.
        waitUntil(search::isFinishing);
        assertEquals("talent-01", shadowOf(search).getResultIntent().getStringExtra("dyid"));
    }
}
