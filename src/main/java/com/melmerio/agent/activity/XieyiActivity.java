/*
 * Shows the user service agreement page with its layout and title; the welcome popup's agreement
 * link opens it.
 */
package com.melmerio.agent.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.melmerio.agent.R;

import org.xutils.view.annotation.ViewInject;

public class XieyiActivity extends BaseActivity {
    @ViewInject(R.id.txtxieyi)
    private TextView txtXieyi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        setTitleText("用户服务协议");
    }
}
