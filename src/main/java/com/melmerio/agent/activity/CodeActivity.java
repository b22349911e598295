/*
 * Shows a QR code web page in a WebView, loading the address from the "url" extra and titling it
 * as the user's own code or the store's code depending on the "if_my" extra. The back key walks
 * the page history first, a failed host lookup swaps the page for a failure image, and links with
 * non-web schemes are handed to other apps. onDestroy empties and destroys the WebView.
 */
package com.melmerio.agent.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.LogUtil;

import org.xutils.view.annotation.ViewInject;

/** 二维码页面*/
public class CodeActivity extends BaseActivity {
    @ViewInject(R.id.webView)
    WebView mWebView;
    @ViewInject(R.id.loadFail)ImageView loadFail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
    }

    @Override
    public void init() {
        super.init();
        // With no url, nothing is loaded and no progress dialog is shown, but the title and
        // settings are still applied.
        String curUrl = getIntent().getStringExtra("url");
        String ifMy = getIntent().getStringExtra("if_my");
        LogUtil.i("curUrl",curUrl);
        if (!TextUtils.isEmpty(curUrl)) {
            initUi(curUrl);
        }
        //如果if_my为true,则显示“我的二维码”，否则显示“门店二维码”
        if ("true".equals(ifMy))
            title.setText("我的二维码");
        else title.setText("门店二维码");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.canGoForward();
        mWebView.canGoBack();
        mWebView.goBackOrForward(1);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back in the page history. If the failure image is showing, it closes
        // the screen; otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.getVisibility() == View.VISIBLE && mWebView.canGoBack()) {
                mWebView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
            if (loadFail.getVisibility() == View.VISIBLE) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initUi(String url) {
        // The dialog stays up until onPageFinished hides it.
        showProgressDialog("正在加载");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.i("mWebView",errorCode+description);
                // Only -2 (WebViewClient.ERROR_HOST_LOOKUP) hides the page and shows the failure
                // image; other errors are only logged.
                switch (errorCode) {
                    case -2://没有网络
                        mWebView.setVisibility(View.GONE);
                        loadFail.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("mWebView",url);
                // A link such as a tel: URI is opened with ACTION_VIEW and logged if no app
                // handles it; returning true keeps the WebView from loading it. http and https
                // links return false and load in place.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.i("mWebView", e.toString());
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressDialog();
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Blanks the content and history, detaches the view from its parent before destroy(),
            // and clears the field so the null check skips a second teardown.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
