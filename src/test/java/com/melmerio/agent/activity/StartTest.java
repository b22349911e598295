/*
 * Drives the start screens with Robolectric: consent on a first start, login through the pause
 * page to home, refused logins, the four home tabs, and logout. Each test reads what the app did
 * from shared preferences, the latest toast, popup or dialog, or the next started activity intent,
 * so each assert comes after the click that causes it.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.melmerio.agent.AppTest;
import com.melmerio.agent.R;
import com.melmerio.agent.fragment.HomeFragment1;
import com.melmerio.agent.fragment.MsgFragment1;
import com.melmerio.agent.fragment.PersonalFragment3;
import com.melmerio.agent.fragment.WorkFragment1;
import com.melmerio.agent.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The start chain as a user runs it: consent, login, the pause page, the home tabs, logout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void consentOnFirstStartOpensTheGuide() {
        // The two flags make the welcome screen treat this as a first start; after consent,
        // firstshowxieyi must read true.
        PreferenceUtils.writeBoolConfig("firstshowxieyi", false, app());
        PreferenceUtils.writeBoolConfig("firstUse2018", true, app());
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        PopupWindow consent = shadowOf(app()).getLatestPopupWindow();
        printTexts(consent.getContentView());
        click(consent.getContentView().findViewById(R.id.ty));
        assertTrue(PreferenceUtils.readBoolConfig("firstshowxieyi", app()));
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginReachesHomeAndKeepsTokenAndLink() {
        // The two-argument typeLogin uses the default company code; the three-argument form takes
        // the code first, as the yping and empty-code tests show.
        LoginActivity login = typeLogin(MOBILE, PASSWORD);
        Intent next = nextStarted();
        // A successful login goes to ExcessivePagesActivity first, and that screen starts
        // HomeActivity once it is launched.
        assertEquals(ExcessivePagesActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PreferenceUtils.readStrConfig("token", app()).isEmpty());
        // The stored server address is the stub server's LINK with a trailing slash.
        assertEquals(StubServer.LINK + "/", PreferenceUtils.readStrConfig("base_url", app()));
        launch(ExcessivePagesActivity.class, next);
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        printTexts(launch(HomeActivity.class, home).getWindow().getDecorView());
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersMessage() {
        typeLogin(MOBILE, "wrong999");
        // The wrong-password refusal comes back from the server, so the test waits for a toast,
        // then checks that no activity was started.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Another company's code with an account of the seeded company: refused, and no one is logged in. */
    @Test
    public void anAccountIsRefusedUnderAnotherCompanysCode() {
        typeLogin("yping", MOBILE, PASSWORD);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该账号不属于此识别码的公司", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void emptyMobileIsRefused() {
        // Asserted without waiting: the empty-field toast is raised on the login click itself,
        // before any server answer.
        typeLogin("", PASSWORD);
        assertEquals("请输入登录账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCompanyCodeIsRefused() {
        typeLogin("", MOBILE, PASSWORD);
        assertEquals("请输入识别码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachHomeTabShowsItsFragment() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, null);
        // Parallel arrays: tabs[i] must show shown[i]. The home tab comes last, so returning to
        // home after the other tabs is covered.
        int[] tabs = {R.id.lmsg, R.id.lwork, R.id.lmy, R.id.lhome};
        Class<?>[] shown = {MsgFragment1.class, WorkFragment1.class, PersonalFragment3.class, HomeFragment1.class};
        for (int i = 0; i < tabs.length; i++) {
            click(home.findViewById(tabs[i]));
            Fragment visible = null;
            // The last visible fragment in the manager's list wins; if none is visible, visible
            // stays null and the class check throws a NullPointerException instead of failing an
            // assertion.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) visible = f;
            }
            assertEquals(shown[i], visible.getClass());
            printTexts(visible.getView());
        }
    }

    @Test
    public void logoutReturnsToLogin() {
        logIn();
        SettingActivity setting = launch(SettingActivity.class, null);
        click(setting.findViewById(R.id.logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Logout asks for confirmation first; the dialog's positive button is what leads back to
        // LoginActivity.
        click(confirm.findViewById(R.id.positiveButton));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Read with an empty default, the token must be empty after logout.
        assertEquals("", PreferenceUtils.readStrConfig("token", app(), ""));
    }
}
