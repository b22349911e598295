/*
 * Shows five float values from the launching Intent in text views and closes itself when the
 * compute view is clicked; it does no calculation of its own.
 */
package com.melmerio.agent.activity.jisuanqi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;

import org.xutils.view.annotation.ViewInject;

public class ComputeSfResultActivity extends BaseActivity {
    @ViewInject(R.id.qsnum)
    private TextView qsnum;
    @ViewInject(R.id.jyfei)
    private TextView jyfei;
    @ViewInject(R.id.wxfei)
    private TextView wxfei;
    @ViewInject(R.id.qsdjfei)
    private TextView qsdjfei;
    @ViewInject(R.id.total)
    private TextView total;
    @ViewInject(R.id.compute)
    private TextView compute;

    private float qs;
    private float sxf;
    private float wxjj;
    private float qsdjf;
    private float sftotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sf_result);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("税费计算结果");

        // Each missing extra reads as 0; floats are shown by string concatenation, so 1500 appears
        // as 1500.0 and values of ten million or more appear in exponent form.
        Intent intent = getIntent();
        qs = intent.getFloatExtra("qs",0);
        wxjj = intent.getFloatExtra("wxjj",0);
        qsdjf = intent.getFloatExtra("qsdjf",0);
        sxf = intent.getFloatExtra("sxf",0);
        sftotal = intent.getFloatExtra("total",0);

        qsnum.setText(""+qs);
        // The sxf value is the one shown in the jyfei view.
        jyfei.setText(""+sxf);
        wxfei.setText(""+wxjj);
        qsdjfei.setText(""+qsdjf);
        total.setText(""+sftotal);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        compute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity so the screen beneath it in the back stack is shown again.
                ComputeSfResultActivity.this.finish();
            }
        });
    }

}
