package com.melmerio.agent.utils;

import android.content.Context;

/**
 * The phone number dialog of the deal screens; the same dialog as {@link CallMobileDialog}.
 */
public class BargainCallMobileDialog extends CallMobileDialog {

    public BargainCallMobileDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends CallMobileDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
