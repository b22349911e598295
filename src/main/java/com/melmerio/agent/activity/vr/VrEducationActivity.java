/*
 * Static tutorial screen: it inflates activity_vr_education and sets the toolbar title to the
 * wifi-connection tutorial text, adding nothing else.
 */
package com.melmerio.agent.activity.vr;

import android.os.Bundle;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;

public class VrEducationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_education);
    }


    @Override
    public void init() {
        super.init();
        setTitleText("连接wifi教程");
    }

}
