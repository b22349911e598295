/*
 * Displays one reminder's details, all taken as ready-made strings from the launching Intent
 * extras, with no request and no editing.
 */
package com.melmerio.agent.activity.house;

import android.os.Bundle;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class RemindDetailActivity extends BaseActivity {
    @ViewInject(R.id.person) private TextView person;
    @ViewInject(R.id.createtime) private TextView createtime;
    @ViewInject(R.id.remindtime) private TextView remindtime;
    @ViewInject(R.id.reminddata) private TextView reminddata;
    @ViewInject(R.id.remindscope) private TextView remindscope;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_detail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("提醒详情");
        String person1 = getIntent().getStringExtra("person");
        person.setText(person1);
        String ctime = getIntent().getStringExtra("ctime");
        createtime.setText(ctime);
        String ttime = getIntent().getStringExtra("ttime");
        remindtime.setText(ttime);
        String content = getIntent().getStringExtra("content");
        reminddata.setText(content);
        // Each scope entry becomes its own bullet line ending in a newline, so entries A and B
        // give •A, a newline, •B and a newline. A null or empty list leaves the field blank.
        List<String> scope = getIntent().getStringArrayListExtra("scope");
        String scopedata = "";
        if (scope != null && scope.size() > 0){
            for (String s : scope) {
                scopedata += "•" + s + "\n";
            }
        }
        remindscope.setText(scopedata);
    }
}
