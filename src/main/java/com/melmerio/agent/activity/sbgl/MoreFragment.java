/*
 * Shows a dialog built from the more-options layout, with a custom style, no title bar, and
 * dismissal when the user touches outside it.
 */
package com.melmerio.agent.activity.sbgl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.melmerio.agent.R;

public class MoreFragment extends DialogFragment {

    /**
     * Holds the dialog built in onCreateDialog, which replaces it on each call.
     */
    Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sbgl_more_layout);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
