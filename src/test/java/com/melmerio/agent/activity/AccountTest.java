/*
 * Tests the change-password form reached from 我的 → 设置 → 修改密码, working against the stub server's
 * users collection. changeForm fills the old password and the new one twice, then submits. A
 * correct change must open LoginActivity and store the new password, which the test then puts
 * back. A wrong old password must be refused with the server's message and leave the stored
 * password as it was.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** The logged-in agent's account: change password (我的 → 设置 → 修改密码) and its refusal. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends OfficeAppTest {

    /**
     * Both new-password fields get the same value, so only the old password decides whether the
     * server accepts the change.
     */
    private static ChangeAndResetPwdActivity changeForm(String old, String next) {
        ChangeAndResetPwdActivity form = launch(ChangeAndResetPwdActivity.class, fromSettings(R.id.ll_changepwd));   // 设置 → 修改密码
        ((EditText) form.findViewById(R.id.oldpwd)).setText(old);
        ((EditText) form.findViewById(R.id.newpwd1)).setText(next);
        ((EditText) form.findViewById(R.id.newpwd2)).setText(next);
        click(form.findViewById(R.id.commit));
        return form;
    }

    @Test
    public void changedPasswordIsStoredAndLeadsToLogin() {
        logIn();
        // The finally block runs even when an assertion fails, so a half-passed test cannot leave
        // the account with newpass88.
        try {
            changeForm(PASSWORD, "newpass88");
            // After a successful change the app sends the agent to LoginActivity.
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            // The new password has to reach the users record found by the account's mobile.
            assertEquals("newpass88", Store.str(StubServer.STORE.first("users", u -> MOBILE.equals(Store.str(u, "mobile"))), "password"));
        } finally {
            JsonObject back = new JsonObject();   // the other tests log in with the seeded password
            back.addProperty("password", PASSWORD);
            StubServer.STORE.update("users", Store.str(StubServer.STORE.first("users", u -> MOBILE.equals(Store.str(u, "mobile"))), "id"), back);
        }
    }

    @Test
    public void aWrongOldPasswordIsRefusedByTheServer() {
        logIn();
        // wrong999 does not match the stored password, so the refusal comes from the server.
        changeForm("wrong999", "newpass88");
        assertEquals("原密码错误", toast());
        // A refused change must leave the stored password at PASSWORD.
        assertEquals(PASSWORD, Store.str(StubServer.STORE.first("users", u -> MOBILE.equals(Store.str(u, "mobile"))), "password"));
    }
}
