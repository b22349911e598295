/*
 * Builds a modal note dialog. Builder collects the texts, a cancel flag and one submit listener,
 * and create inflates the binding, copies the values in and wires the buttons. The dialog keeps
 * its input field so that getInputTxt can read it after create.
 */
package com.melmerio.agent.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.melmerio.agent.R;
import com.melmerio.agent.databinding.DialogCkdhTraceBinding;

/**
 * Asks for the follow-up note owed after viewing a phone number (R.layout.dialog_ckdh_trace):
 * title, message, optional tips and an input; the submit listener reads the input with
 * {@link #getInputTxt()} and closes the dialog itself. Built with {@link Builder}.
 */
public class CkdhTraceDialog extends Dialog {
    /**
     * Set only by Builder.create; a dialog made with the public constructor has none.
     */
    private EditText input;

    public CkdhTraceDialog(Context context, int theme) {
        super(context, theme);
    }

    /** The note typed so far, trimmed. */
    public String getInputTxt() {
        // Text of only whitespace gives an empty string.
        return input.getText().toString().trim();
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to true: the back key may close the dialog and the cancel button shows.
         */
        private boolean cancelable = true;
        private String title;
        private String message;
        private String hint;
        private String tips;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public CkdhTraceDialog create() {
            // Uses the app's R.style.dialog theme.
            final CkdhTraceDialog dialog = new CkdhTraceDialog(context, R.style.dialog);
            DialogCkdhTraceBinding binding = DialogCkdhTraceBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(cancelable);
            dialog.input = binding.edtInput;
            binding.title.setText(title);
            binding.message.setText(message);
            // A null hint keeps the layout's own hint, while title, message and tips are set even
            // when null.
            if (hint != null) {
                binding.edtInput.setHint(hint);
            }
            binding.tips.setText(tips);
            // The tips row is hidden when tips is null or empty.
            binding.tips.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
            binding.positiveButton.setText(positiveText);
            // Submit does not close the dialog; the listener decides, for example after checking
            // that getInputTxt is not empty.
            binding.positiveButton.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            // A non-cancelable dialog also hides its cancel button, so only the submit listener
            // can end it.
            binding.negativeButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
            // Cancel dismisses the dialog without calling any listener.
            binding.negativeButton.setOnClickListener(v -> dialog.dismiss());
            return dialog;
        }
    }
}
