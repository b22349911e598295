/*
 * Shows two remark strings taken from the launching Intent's "t1" and "t2" extras in two
 * TextViews, with no editing or network use.
 */
package com.melmerio.agent.activity.newhouse.wodekehu;

import android.os.Bundle;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;

import org.xutils.view.annotation.ViewInject;

public class NhClientBzActivity extends BaseActivity {

    @ViewInject(R.id.ggbz)
    private TextView ggbz;
    @ViewInject(R.id.ysbz)
    private TextView ysbz;

    private String t1;
    private String t2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nh_kybz);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("备注");

        // A missing extra yields null, and TextView shows null as empty text.
        t1 = getIntent().getStringExtra("t1");
        t2 = getIntent().getStringExtra("t2");

        ggbz.setText(t1);
        ysbz.setText(t2);
    }
}
