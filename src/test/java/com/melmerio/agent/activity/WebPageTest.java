package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Web-page screens: a titled policy page (关于 → 隐私政策) and my QR-code page (个人网店). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends OfficeAppTest {

    @Test
    public void privacyPolicyOpensAsATitledPage() {
        logIn();
        SettingYinsiActivity about = launch(SettingYinsiActivity.class, new Intent());
        click(about.findViewById(R.id.yinsizhengce));
        Intent opened = nextStarted();
        assertEquals(TcActivity1.class.getName(), opened.getComponent().getClassName());
        assertEquals("隐私政策", opened.getStringExtra("title"));
        TcActivity1 page = launch(TcActivity1.class, opened);
        assertEquals("隐私政策", ((android.widget.TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("https://www.company.example/julan.html",
                shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void myQrCodePageLoadsMyShop() {
        logIn();
        CodeActivity code = launch(CodeActivity.class, new Intent()
                .putExtra("if_my", "true").putExtra("url", "https://wap.example/shop/agent-0001"));   // HomeFragment1's 个人网店
        waitForText(code, "我的二维码");
        assertEquals("https://wap.example/shop/agent-0001",
                shadowOf(find(code.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }
}
