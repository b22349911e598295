/*
 * Launches three web-view screens under Robolectric and checks what each loads, how it is titled,
 * and how it is shared and closed. Every test logs in first. An intent started by a click is read
 * with nextStarted, checked, then launched by hand to continue the flow.
 */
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

/** Web-page screens: a titled policy page (关于 → 隐私政策), the year report with its share, and my QR-code page (个人网店). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends OfficeAppTest {

    @Test
    public void privacyPolicyOpensAsATitledPage() {
        logIn();
        SettingYinsiActivity about = launch(SettingYinsiActivity.class, new Intent());
        click(about.findViewById(R.id.yinsizhengce));
        // The click only starts an intent; its target class and title extra are asserted before
        // the page is launched from that same intent.
        Intent opened = nextStarted();
        assertEquals(TcActivity1.class.getName(), opened.getComponent().getClassName());
        assertEquals("隐私政策", opened.getStringExtra("title"));
        TcActivity1 page = launch(TcActivity1.class, opened);
        assertEquals("隐私政策", ((android.widget.TextView) page.findViewById(R.id.title)).getText().toString());
        // The web view's shadow reports the last URL handed to it, which must be the policy
        // address.
        assertEquals("https://www.company.example/julan.html",
                shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void yearReportPageSharesItsLink() {
        logIn();
        // HomeActivity's year-report popup (查看) passes the report, its share link and share text
        TcActivity2 page = launch(TcActivity2.class, new Intent().putExtra("url", "https://wap.example/tool/agentViewYearReport?id=1")
                .putExtra("shareurl", "https://wap.example/s/year-1").putExtra("scontent", "我的年度回顾"));
        assertEquals("https://wap.example/tool/agentViewYearReport?id=1",
                shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        // The title bar's right text view serves as this page's share button.
        android.widget.TextView share = page.findViewById(R.id.right);
        assertEquals("分享", share.getText().toString());
        click(share);
        Intent chooser = nextStarted();
        // The chooser wraps the send intent under EXTRA_INTENT; its text is the scontent extra, a
        // newline, then the shareurl extra.
        assertEquals("我的年度回顾\nhttps://wap.example/s/year-1",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        click(page.findViewById(R.id.back));                             // the title bar's back closes the page
        org.junit.Assert.assertTrue(page.isFinishing());
    }

    @Test
    public void myQrCodePageLoadsMyShop() {
        logIn();
        CodeActivity code = launch(CodeActivity.class, new Intent()
                .putExtra("if_my", "true").putExtra("url", "https://wap.example/shop/agent-0001"));   // HomeFragment1's 个人网店
        // The title is awaited first, so the URL check runs only after the page has set itself up.
        waitForText(code, "我的二维码");
        assertEquals("https://wap.example/shop/agent-0001",
                shadowOf(find(code.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }
}
