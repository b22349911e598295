/*
 * Tests of `OkHttpUtil`'s response checks. One runs a real request path: a login whose stored
 * token the server no longer accepts. The other two call `checkCode` and `check1001` directly on a
 * hand-built `BaseEntity`. The cases are code 10001, where only the password-changed message
 * clears the stored token and opens login, and code 1001, where a non-empty message is shown as a
 * toast.
 */
package com.melmerio.agent.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.melmerio.agent.AppTest;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.LoginActivity;
import com.melmerio.agent.entity.BaseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The envelope checks every request passes: an expired login, a changed password, a 1001 message. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilTest extends AppTest {

    @Test
    public void anExpiredLoginClearsTheTokenAndOpensLogin() {
        logIn();
        // Overwrites the token saved by `logIn`, so the next request is sent with a value the
        // server rejects.
        PreferenceUtils.writeStrConfig("token", "expired", app());
        // Launching the home screen triggers a request carrying the overwritten token.
        launch(HomeActivity.class, null);
        // The token is cleared asynchronously, so the test waits for it rather than asserting at
        // once.
        waitUntil(() -> PreferenceUtils.readStrConfig("token", app(), "").isEmpty());
        assertEquals("登录状态失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void code10001ClearsTheTokenOnlyWhenThePasswordChanged() {
        // The login screen is launched only to serve as the context `checkCode` needs.
        LoginActivity screen = launch(LoginActivity.class, null);
        PreferenceUtils.writeStrConfig("token", "kept", app());
        // `checkCode` returns false for 10001 either way. The difference lies in its side effects,
        // checked next.
        assertFalse(OkHttpUtil.checkCode(entity(10001, "请重新登录"), screen));
        assertEquals("kept", PreferenceUtils.readStrConfig("token", app(), ""));
        // With the password-changed message, the token is cleared and the login screen is started.
        assertFalse(OkHttpUtil.checkCode(entity(10001, "该账号密码已被修改，请重新登录"), screen));
        assertEquals("", PreferenceUtils.readStrConfig("token", app(), ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void code1001ShowsItsMessageOnly() {
        // An empty message produces no toast. `assertNull` holds because no toast has been shown
        // earlier in this test.
        OkHttpUtil.check1001(entity(1001, ""), app());
        assertNull(ShadowToast.getTextOfLatestToast());
        OkHttpUtil.check1001(entity(1001, "公司识别码不存在"), app());
        assertEquals("公司识别码不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a response envelope with only code and message set, enough for both checks.
     */
    private static BaseEntity entity(int code, String message) {
        BaseEntity e = new BaseEntity();
        e.code = code;
        e.message = message;
        return e;
    }
}
