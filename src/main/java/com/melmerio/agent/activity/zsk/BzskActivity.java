/*
 * Help-manual screen with two text entries that both open ZskActivity. The first entry passes
 * index "1" and the second passes no extra. ZskActivity treats any non-empty index as
 * knowledge-base mode and anything else as question mode.
 */
package com.melmerio.agent.activity.zsk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * Function:帮助手册
 */
public class BzskActivity extends BaseActivity {
    @ViewInject(R.id.zsk)
    private TextView zsk;
    @ViewInject(R.id.ynjd)
    private TextView ynjd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzsc);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("帮助手册");
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        zsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ZskActivity.class);
                // Only the emptiness of this value is tested in ZskActivity, which then uses
                // category "knowledge" and the 知识库 title.
                i.putExtra("index", "1");
                startActivity(i);
            }
        });
        ynjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ZskActivity.class);
                // With no index extra, ZskActivity falls back to category "question" and the 疑难解答
                // title.
                startActivity(i);
            }
        });
    }
}
