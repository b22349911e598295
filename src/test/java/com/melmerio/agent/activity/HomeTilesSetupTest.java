package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;

import org.junit.Test;
import java.util.ArrayList;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** 自定义首页应用 (tile 自定义): the chosen shortcut tiles are saved for the agent. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesSetupTest extends OfficeAppTest {

    private static TextView labelled(View root, String text) {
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
    public void chosenTilesAreSaved() {
        logIn();
        ArrayList<BaseObject> current = new ArrayList<>();   // the home grid's tiles, as HomeFragment1's 自定义 passes them
        current.add(new BaseObject(1, "日程", ""));
        current.add(new BaseObject(2, "考勤打卡", ""));
        AllYingyongActivity setup = launch(AllYingyongActivity.class, new Intent().putExtra("data", current));
        waitForText(setup, "计算器");
        View tile = labelled(setup.getWindow().getDecorView(), "计算器");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        click(tile);   // adds 计算器 after the chosen two
        click(setup.findViewById(R.id.right));   // 保存
        assertEquals("保存成功", toast());
        JsonObject saved = StubServer.STORE.first("icon_orders", o -> "1".equals(Store.str(o, "agent_id")));
        assertEquals("[\"日程\",\"考勤打卡\",\"计算器\"]", saved.get("params").toString());
    }
}
