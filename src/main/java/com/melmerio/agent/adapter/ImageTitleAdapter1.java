package com.melmerio.agent.adapter;

import android.content.Context;

import java.util.List;

/**
 * The picture-type title list of the batch photo screens; the same list as ImageTitleAdapter.
 */
public class ImageTitleAdapter1 extends ImageTitleAdapter {

    public ImageTitleAdapter1(Context context, List<String> datas) {
        super(context, datas);
    }
}
