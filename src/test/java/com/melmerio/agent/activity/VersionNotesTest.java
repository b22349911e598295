/*
 * Seeds an Android release into the stub server's app_releases, then goes settings → 关于 → 版本说明. It
 * finds the release's row by its version text and checks that tapping it opens
 * VersionDetailActivity showing the release's feature text.
 */
package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 版本说明 (settings → 关于 → 版本说明): the release list opens one release's notes. */
@RunWith(RobolectricTestRunner.class)
public class VersionNotesTest extends OfficeAppTest {

    @Test
    public void releaseOpensItsNotes() {
        JsonObject r = new JsonObject();   // a release as the update service publishes it
        r.addProperty("platform", "android");
        r.addProperty("version", "9.8.7");
        r.addProperty("feature", "测试版本：新增房源批量导出");
        r.addProperty("is_popup", "0");
        r.addProperty("is_update", "");
        r.addProperty("download_url", "https://updates.example/download/agent-9.8.7.apk");
        r.addProperty("link", "");
        // Inserted before login and before the list screen is launched, so the release list can
        // already include it.
        StubServer.STORE.insert("app_releases", r);
        logIn();
        SettingYinsiActivity about = launch(SettingYinsiActivity.class, fromSettings(R.id.about));
        click(about.findViewById(R.id.bbsm));   // 版本说明
        VersionActivity list = launchShown(VersionActivity.class, nextScreen());
        waitForText(list, "9.8.7");
        // The row is found by the version string shown on it; the detail is then checked for the
        // feature text stored with the release.
        tapRow(list, "9.8.7");
        Intent opened = nextStarted();
        assertEquals(VersionDetailActivity.class.getName(), opened.getComponent().getClassName());
        waitForText(launch(VersionDetailActivity.class, opened), "测试版本：新增房源批量导出");
    }
}
