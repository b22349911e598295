/*
 * Sets up a web view from the intent's url and keeps navigation inside it. Both the title-bar back
 * button and the hardware back key go through goBack, which walks the page history before closing.
 * Subclasses swap the layout through layoutId, which onCreate calls. The fixedTitle flag, set once
 * in init, decides whether page titles may replace the bar title.
 */
package com.melmerio.agent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.melmerio.agent.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web page screen: loads the "url" extra in the page's web view, keeps links inside it and steps
 * back through its history before closing. The title is the "title" (or "stitle") extra, else the
 * page's own title.
 */
public class TcActivity extends BaseActivity {
    protected WebView webView;
    /**
     * True when a title or stitle extra was given; in that case page titles never overwrite it.
     */
    private boolean fixedTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
    }

    /**
     * Overridden to use another layout, which must still hold a web view with id webview because
     * init looks it up.
     */
    protected int layoutId() {
        return R.layout.activity_tc;
    }

    @Override
    public void init() {
        super.init();
        String titleText = getIntent().getStringExtra("title");
        // title wins over stitle; stitle is read only when title is missing or empty.
        if (TextUtils.isEmpty(titleText)) {
            titleText = getIntent().getStringExtra("stitle");
        }
        fixedTitle = !TextUtils.isEmpty(titleText);
        setTitleText(fixedTitle ? titleText : "");
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on before loading, so pages that rely on them work
        // on the first load.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps it here instead of
                // handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!fixedTitle) {
                    setTitleText(title);
                }
            }
        });
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }
    }

    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, whether it steps back a page or closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before the base teardown; the null check covers a screen closed
        // before init found the view.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
