/*
 * Drives the pages reached from 我的 → 设置 and checks their server effects in the stub store. Each
 * test logs in, opens its page through fromSettings with the settings row's id, acts on it, and
 * asserts a toast and the stored record. The feedback tests check a saved record and a refusal of
 * empty text. The binding test seeds a binding, unbinds it and checks it is deleted. The about
 * test inserts a release record before logging in, then checks the agreement screen and the update
 * check.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Settings' own pages (我的 → 设置): feedback (用户反馈), the third-party binding (三方平台绑定), about (关于) and its agreement. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends OfficeAppTest {

    @Test
    public void feedbackIsStored() {
        // fromSettings starts from HomeActivity, so the session has to exist before the settings
        // row is tapped.
        logIn();
        FeedbackActivity form = launch(FeedbackActivity.class, fromSettings(R.id.feedback));
        ((EditText) form.findViewById(R.id.feedback)).setText("#android客户端反馈#测试反馈：列表加载慢");
        click(form.findViewById(R.id.submit));
        assertEquals("提交成功,感谢您的反馈", toast());
        // The record is matched by contains, not equals, so a prefix or suffix added to the typed
        // text still matches; the field name decription is used as the store keeps it.
        JsonObject saved = StubServer.STORE.first("feedbacks", f -> Store.str(f, "decription").contains("测试反馈：列表加载慢"));
        assertNotNull(saved);
        // The feedback must be recorded against the logged-in account's mobile.
        assertEquals(MOBILE, Store.str(saved, "mobile"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        logIn();
        FeedbackActivity form = launch(FeedbackActivity.class, fromSettings(R.id.feedback));
        ((EditText) form.findViewById(R.id.feedback)).setText("");
        click(form.findViewById(R.id.submit));
        assertEquals("请填写您的宝贵意见或建议", toast());
    }

    @Test
    public void unbindingRemovesTheBinding() {
        logIn();
        // Seeds a binding for agent 1 only if none is stored yet, so the page opens showing 已绑定
        // and a second insert is never made.
        if (StubServer.STORE.first("crm_binds", b -> "1".equals(Store.str(b, "agent_id"))) == null) {
            JsonObject b = new JsonObject();
            b.addProperty("agent_id", 1);
            StubServer.STORE.insert("crm_binds", b);
        }
        BindSmallProgramActivity bind = launch(BindSmallProgramActivity.class, fromSettings(R.id.rvptbd));
        waitForText(bind, "已绑定");
        click(bind.findViewById(R.id.rvlanfang));
        // The unbind row shows a confirmation dialog; its positive button sends the unbind
        // request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.positiveButton));
        assertEquals("解绑成功", toast());
        waitForText(bind, "未绑定");
        // The server must delete the binding row, not just change what the page shows.
        assertNull(StubServer.STORE.first("crm_binds", b -> "1".equals(Store.str(b, "agent_id"))));
    }

    @Test
    public void aboutOpensTheAgreementAndChecksForUpdates() {
        JsonObject r = new JsonObject();   // the newest android release is not newer than this build
        r.addProperty("platform", "android");
        r.addProperty("version", "0.0.1");
        r.addProperty("link", "");
        StubServer.STORE.insert("app_releases", r);
        logIn();
        SettingYinsiActivity about = launch(SettingYinsiActivity.class, fromSettings(R.id.about));
        click(about.findViewById(R.id.yonghuxieyi));
        // The agreement row must start XieyiActivity; the screen is then launched by hand to read
        // its title.
        Intent agreement = nextStarted();
        assertEquals(XieyiActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户服务协议", ((android.widget.TextView) launch(XieyiActivity.class, agreement).findViewById(R.id.title)).getText().toString());
        // With only the 0.0.1 release stored, the update check finds nothing newer and reports
        // 已是最新版本.
        click(about.findViewById(R.id.jcbbgx));
        assertEquals("已是最新版本", toast());
    }
}
