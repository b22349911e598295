package com.melmerio.agent.widget;

import android.app.Dialog;
import android.content.Context;

import com.melmerio.agent.R;

/**
 * A plain dialog in the app's dialog style, for a content view the caller sets.
 */
public class MyDialog extends Dialog {
    public MyDialog(Context context) {
        super(context, R.style.dialog);
    }
}
