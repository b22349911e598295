/*
 * Builder collects texts, cancelability and button callbacks, and each create() call turns them
 * into a new dialog. It inflates the layout through view binding, fills in the name, number and
 * view count, then wires both buttons. Setters may come in any order before create(); changes made
 * afterwards do not reach a dialog already built.
 */
package com.melmerio.agent.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.databinding.DialogMobileBinding;

/**
 * The phone number dialog (R.layout.dialog_mobile): the owner's or client's name and number, how
 * often the number has been viewed, and up to two buttons, built with {@link Builder}.
 */
public class CallMobileDialog extends Dialog {

    public CallMobileDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String times;
        private String name;
        private String mobile;
        /**
         * Defaults to true, so the back key closes the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view count; null hides the count line. */
        public Builder setTimes(String times) {
            this.times = times;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** Builds the dialog; a button without text is hidden, a button without listener just closes it. */
        public CallMobileDialog create() {
            // R.style.dialog gives the window its look; the dialog is not shown here, so the
            // caller must call show().
            final CallMobileDialog dialog = new CallMobileDialog(context, R.style.dialog);
            DialogMobileBinding binding = DialogMobileBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(cancelable);
            binding.name.setText(name);
            binding.mobile.setText(mobile);
            if (times == null) {
                binding.times.setVisibility(View.GONE);
            } else {
                // For example, times "3" gives 已查看3次; an empty string still shows the line, since
                // only null hides it.
                binding.times.setText("已查看" + times + "次");
            }
            // which is passed on so that a single listener can tell the two buttons apart.
            bindButton(dialog, binding.positiveButton, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, binding.negativeButton, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void bindButton(final CallMobileDialog dialog, android.widget.Button button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // Only null hides the button; an empty text still gives a visible blank button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                // A listener replaces the default close, so the dialog stays open unless the
                // listener dismisses it itself.
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
