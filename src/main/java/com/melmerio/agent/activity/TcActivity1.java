package com.melmerio.agent.activity;

import com.melmerio.agent.R;

/**
 * Web page with a fixed title: the "url" extra under the "title" extra (see TcActivity).
 */
public class TcActivity1 extends TcActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_tc1;
    }
}
