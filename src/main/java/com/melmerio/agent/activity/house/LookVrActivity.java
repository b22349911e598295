/*
 * Shows a web page in an X5WebView, with a title and detail text passed in by the launching
 * Intent. init reads the extras and starts loading url. registerEvents attaches a progress
 * callback that drives the app's progress dialog.
 */
package com.melmerio.agent.activity.house;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.utils.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.xutils.view.annotation.ViewInject;

/**
 * Vr编辑显示
 */
public class LookVrActivity extends BaseActivity {

    @ViewInject(R.id.pb)
    ProgressBar progressBar;
    @ViewInject(R.id.webview)
    X5WebView webview;
    private String url;
    private boolean isdelete,isedit;
    @ViewInject(R.id.vr)
    private ImageView delete;
    @ViewInject(R.id.edit)
    private ImageView edit;
    @ViewInject(R.id.title1)
    TextView title1;
    private PopupWindow popWindow;
    private static final int REFRESH_COMPLETE = 1;
    private String shareUrl,name,content,houseId;
    @ViewInject(R.id.data)
    TextView data;
    private String detail;
    @ViewInject(R.id.linedata)
    private LinearLayout linedata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_vr);
    }

    @Override
    public void init() {
        super.init();
        isedit = getIntent().getBooleanExtra("edit",false);
        isdelete = getIntent().getBooleanExtra("delete",false);
        url = getIntent().getStringExtra("url");
        shareUrl = getIntent().getStringExtra("imgurl");
        name = getIntent().getStringExtra("name");
        content = getIntent().getStringExtra("content");
        houseId = getIntent().getStringExtra("houseId");
        detail = getIntent().getStringExtra("detail");
        setTitleText(name);
        title1.setText(name);
        data.setText(detail);
        // A plain WebViewClient keeps link navigation inside this view.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
        webview.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // Without a houseId extra the linedata row is hidden. Its text is still set but not shown.
        if (TextUtils.isEmpty(houseId)){
            linedata.setVisibility(View.GONE);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!isDestroy(LookVrActivity.this)){
                    showProgressDialog();
                }
                if (newProgress == 100){
                    hideProgressDialog();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }
}
