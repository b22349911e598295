/*
 * Both tests open the board through board(): a logged-in home screen, a click on addhome, and a
 * check that the started intent names MyBord before that intent is launched. One test compares the
 * board's texts before and after the year period tab. The other follows the settings icon to
 * Signboardsetup and reads the toast its save button gives.
 */
package com.melmerio.agent.activity.signboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melmerio.agent.Compose;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 看板 (the home screen's button): the board shows its metric sections per period; its settings page opens from it. */
@RunWith(RobolectricTestRunner.class)
public class SignboardTest extends OfficeAppTest {

    /** The home screen's 看板 button. */
    private static MyBord board() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, null);
        click(home.findViewById(R.id.addhome));
        // Checking the started intent's class first means a wrong target fails here, not at a
        // later view lookup.
        Intent opened = nextScreen();
        assertEquals(MyBord.class.getName(), opened.getComponent().getClassName());
        return launch(MyBord.class, opened);
    }

    @Test
    public void periodTabShowsThatPeriodsMetrics() {
        MyBord board = board();
        View root = board.getWindow().getDecorView();
        waitUntil(() -> Compose.viewTexts(root).contains("新增房源"));
        // The year figure must be absent before the tab is clicked, so the later wait proves the
        // tab changed the metrics rather than finding text already on screen.
        assertFalse(Compose.viewTexts(root).contains("16880"));
        click(board.findViewById(R.id.tvPeriodYear));
        waitUntil(() -> Compose.viewTexts(root).contains("16880"));   // the year's 房源总跟进
    }

    @Test
    public void settingsOpenFromTheBoardAndSaveIsReserved() {
        MyBord board = board();
        click(board.findViewById(R.id.ivSetting));
        assertEquals(Signboardsetup.class.getName(), nextStarted().getComponent().getClassName());
        Signboardsetup setup = launch(Signboardsetup.class, null);
        click(setup.findViewById(R.id.tvSave));
        assertEquals("保存功能已预留", ShadowToast.getTextOfLatestToast());
        assertTrue(Compose.viewTexts(setup.getWindow().getDecorView()).length() > 0);
    }
}
