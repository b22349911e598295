/*
 * Builds a one-button notice dialog. The Builder collects the image, message, listener and
 * cancelable flag, and create() inflates the view binding, applies them and wires the button. The
 * returned dialog is not shown until the caller calls show().
 */
package com.melmerio.agent.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.melmerio.agent.R;
import com.melmerio.agent.databinding.DialogNewBinding;

/**
 * A notice with a picture, a message and one button (R.layout.dialog_new); the button calls the
 * listener and closes the dialog. Built with {@link Builder}.
 */
public class NewCustomDialog extends Dialog {
    public NewCustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private int imageResourceId;
        private String message;
        private DialogInterface.OnClickListener listener;
        /**
         * True by default, so the back key cancels the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImageResourceId(int imageResourceId) {
            this.imageResourceId = imageResourceId;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public NewCustomDialog create() {
            final NewCustomDialog dialog = new NewCustomDialog(context, R.style.dialog);
            DialogNewBinding binding = DialogNewBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(cancelable);
            // 0 serves as the "not set" mark, since Android never hands out 0 as a resource id. A
            // Builder given only setMessage therefore keeps whatever drawable dialog_new declares.
            if (imageResourceId != 0) {
                binding.image.setImageResource(imageResourceId);
            }
            binding.text.setText(message);
            // The listener runs first and receives the dialog with BUTTON_POSITIVE as which. The
            // dialog is dismissed afterwards in every case, so a listener need not close it
            // itself.
            binding.button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
                dialog.dismiss();
            });
            return dialog;
        }
    }
}
