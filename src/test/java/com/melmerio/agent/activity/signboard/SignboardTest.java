package com.melmerio.agent.activity.signboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melmerio.agent.AppTest;
import com.melmerio.agent.Compose;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 看板: the board shows its metric sections per period; its settings page opens from it. */
@RunWith(RobolectricTestRunner.class)
public class SignboardTest extends AppTest {

    @Test
    public void periodTabShowsThatPeriodsMetrics() {
        MyBord board = launch(MyBord.class, null);
        View root = board.getWindow().getDecorView();
        waitUntil(() -> Compose.viewTexts(root).contains("新增房源"));
        assertFalse(Compose.viewTexts(root).contains("16880"));
        board.findViewById(R.id.tvPeriodYear).performClick();
        waitUntil(() -> Compose.viewTexts(root).contains("16880"));   // the year's 房源总跟进
    }

    @Test
    public void settingsOpenFromTheBoardAndSaveIsReserved() {
        MyBord board = launch(MyBord.class, null);
        board.findViewById(R.id.ivSetting).performClick();
        assertEquals(Signboardsetup.class.getName(), nextStarted().getComponent().getClassName());
        Signboardsetup setup = launch(Signboardsetup.class, null);
        setup.findViewById(R.id.tvSave).performClick();
        assertEquals("保存功能已预留", ShadowToast.getTextOfLatestToast());
        assertTrue(Compose.viewTexts(setup.getWindow().getDecorView()).length() > 0);
    }
}
