/*
 * Uses the same single-web-view pattern as TcActivity, but on the platform WebView. The title
 * always follows the page, and the back key steps back only while history remains. The share
 * button appears only when a shareurl extra is present. Its click builds a plain-text ACTION_SEND
 * from scontent and shareurl at the moment of tapping.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melmerio.agent.R;

/**
 * Year report page: loads the "url" extra; 分享 hands the "scontent" text and the "shareurl" link
 * to the system share sheet.
 */
public class TcActivity2 extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc2);
    }

    @Override
    public void init() {
        super.init();
        // Clears the bar title until the page reports its own.
        setTitleText("");
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // Without a shareurl there is nothing to share, so the right button is left as the layout
        // set it.
        if (right != null && !TextUtils.isEmpty(getIntent().getStringExtra("shareurl"))) {
            right.setVisibility(View.VISIBLE);
            right.setText("分享");
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitleText(title);
            }
        });
        if (right != null) {
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = getIntent().getStringExtra("scontent");
                    String shareUrl = getIntent().getStringExtra("shareurl");
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    // With scontent "Report" and a link, the text is "Report", a line break, then
                    // the link; an empty scontent sends the link alone.
                    send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(content) ? shareUrl : content + "\n" + shareUrl);
                    // The chooser lets the user pick the receiving app each time.
                    startActivity(Intent.createChooser(send, "分享"));
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no page history the key falls through to the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
