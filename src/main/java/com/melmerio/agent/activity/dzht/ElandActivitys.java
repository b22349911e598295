/*
 * Shows, in an X5WebView, the page whose address comes from the intent's "url" extra, and copies
 * each page title into the screen title. registerEvents reads webView, so init must have run
 * before it. Links open in the same view. Both the title-bar back button and the hardware back key
 * step back through the web history before closing the screen.
 */
package com.melmerio.agent.activity.dzht;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.utils.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 审批详情: shows the approval detail page named by the "url" extra. Unlike ElandActivity, which
 * opens the document itself, this is a plain page; its title becomes the screen title.
 */
public class ElandActivitys extends BaseActivity {
    private X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc1);
    }

    @Override
    public void init() {
        super.init();
        // The title is cleared until onReceivedTitle supplies the loaded page's own title.
        setTitleText("");
        webView = (X5WebView) findViewById(R.id.webview);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitleText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Links inside the approval page stay in this view.
                view.loadUrl(s);
                // Returning true after loading the URL here keeps navigation inside this view.
                return true;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // The screen closes only once there is no web history left to go back through.
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            // Returning before super handles the key keeps the activity open after stepping back.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
