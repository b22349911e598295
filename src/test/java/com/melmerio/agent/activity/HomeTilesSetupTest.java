/*
 * Exercises the home-tile setup screen: it is opened from the home grid's 自定义 tile, a tenth tile
 * is refused, one tile is removed and re-added, and the saved order is checked in the stub store.
 * labelled finds views by their exact text, and the click loops climb from a label to the nearest
 * clickable ancestor.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** 自定义首页应用 (tile 自定义): the chosen shortcut tiles are saved for the agent. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesSetupTest extends OfficeAppTest {

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * given text, or null if none matches.
     */
    private static TextView labelled(View root, String text) {
        // contentEquals compares the characters, so styled or spanned text still matches a plain
        // string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = labelled(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void chosenTilesShowAndAChangeIsSaved() {
        logIn();
        AllYingyongActivity setup = launch(AllYingyongActivity.class,
                com.melmerio.agent.fragment.HomeTilesTest.tap(launch(HomeActivity.class, new Intent()), "自定义"));   // the home grid's last tile
        waitForText(setup, "计算器");
        androidx.recyclerview.widget.RecyclerView chosen = setup.findViewById(R.id.recyclerview);
        // Nine children means every chosen tile has been laid out, so the counts below start from
        // a full grid.
        waitUntil(() -> chosen.getChildCount() == 9);   // the home grid's nine tiles, each laid out
        assertTrue(texts(chosen), texts(chosen).contains("日程"));
        // The search spans the whole window because 计算器 sits in the unchosen grids, not in the
        // chosen list.
        View tile = labelled(setup.getWindow().getDecorView(), "计算器");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        click(tile);
        assertEquals("首页应用已达到九个，不可添加", toast());   // the home grid holds nine already
        // The search is limited to the chosen list so that the 办公审批 tile in the office grid is not
        // found instead.
        View approvals = labelled(chosen, "办公审批");
        while (!approvals.hasOnClickListeners()) approvals = (View) approvals.getParent();
        click(approvals);   // its delete badge: 办公审批 leaves the chosen tiles
        waitUntil(() -> chosen.getChildCount() == 8 && !texts(chosen).contains("办公审批"));
        android.widget.GridView office = setup.findViewById(R.id.gv6);   // the office tiles' grid
        // Only laid-out cells are children, so this finds 办公审批 only if its cell is currently on
        // screen.
        for (int i = 0; i < office.getChildCount(); i++) {
            View cell = office.getChildAt(i);
            if (texts(cell).contains("办公审批")) click(cell.findViewById(R.id.ll_content));   // and comes back from its grid, now the last
        }
        waitUntil(() -> chosen.getChildCount() == 9);
        click(setup.findViewById(R.id.right));   // 保存
        assertEquals("保存成功", toast());
        // The saved order is looked up by the logged-in agent's agent_id.
        JsonObject saved = StubServer.STORE.first("icon_orders", o -> "1".equals(Store.str(o, "agent_id")));
        String params = saved.get("params").toString();
        // Splitting on commas gives nine entries only while no tile name contains a comma;
        // endsWith checks that the re-added tile was appended last.
        assertTrue(params, params.contains("\"日程\"") && params.endsWith("\"办公审批\"]") && !params.contains("计算器") && params.split(",").length == 9);
    }

}
