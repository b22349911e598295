/*
 * Builds a dialog that lists the required fields still empty. The Builder keeps the names and a
 * button listener, and create() inflates the binding, fills the list and wires the button.
 */
package com.melmerio.agent.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import com.melmerio.agent.R;
import com.melmerio.agent.databinding.DialogRequiredfieldsBinding;

import java.util.List;

/**
 * Lists the required fields still empty (R.layout.dialog_requiredfields) with one button, which
 * calls the listener and closes the dialog. Built with {@link Builder}.
 */
public class RequiredFieldsDialog extends Dialog {
    public RequiredFieldsDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private List<String> fields;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRequiredFields(List<String> fields) {
            this.fields = fields;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public RequiredFieldsDialog create() {
            // Uses the app's dialog style, like the other builders in this package.
            final RequiredFieldsDialog dialog = new RequiredFieldsDialog(context, R.style.dialog);
            DialogRequiredfieldsBinding binding = DialogRequiredfieldsBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            // Shows one simple_list_item_1 row per string, in list order. The adapter reads the
            // list given to setRequiredFields, so that list has to be set before create().
            binding.listview.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, fields));
            // The listener runs first with BUTTON_POSITIVE, then the dialog closes whether or not
            // a listener was set.
            binding.positiveButton.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
                dialog.dismiss();
            });
            return dialog;
        }
    }
}
