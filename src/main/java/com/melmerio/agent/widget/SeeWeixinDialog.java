/*
 * Builds the WeChat-id dialog. The Builder's setters store the three texts, the cancelable flag,
 * and each button's text and listener. create() inflates the binding, fills in the texts and
 * passes each button to bindButton, returning the dialog unshown.
 */
package com.melmerio.agent.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.melmerio.agent.R;
import com.melmerio.agent.databinding.DialogWeixinBinding;

/**
 * Shows a looked-up WeChat id (R.layout.dialog_weixin): the owner's name, the id and how many
 * times it has been viewed, with up to two buttons. Built with {@link Builder}.
 */
public class SeeWeixinDialog extends Dialog {
    public SeeWeixinDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        /**
         * Kept as a string and shown as given; the builder does no formatting of the count.
         */
        private String times;
        private String name;
        private String mobile;
        /**
         * True by default, so the back key closes the dialog unless setCancelable(false) is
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

        public Builder setTimes(String times) {
            this.times = times;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /** The WeChat id shown. */
        public Builder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Passing null text hides this button in create(), whatever the listener is.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** A button without text is hidden; one without listener just closes the dialog. */
        public SeeWeixinDialog create() {
            final SeeWeixinDialog dialog = new SeeWeixinDialog(context, R.style.dialog);
            DialogWeixinBinding binding = DialogWeixinBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(cancelable);
            // Fields never set are passed as null, which a TextView shows as empty.
            binding.times.setText(times);
            binding.name.setText(name);
            binding.mobile.setText(mobile);
            bindButton(dialog, binding.positiveButton, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, binding.negativeButton, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void bindButton(final Dialog dialog, Button button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // Only null hides the button; an empty string still shows an empty button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // Here a listener replaces the dismiss rather than running before it. With a listener
            // set, the dialog stays open unless the listener closes it, for example by calling
            // dismiss on the dialog it receives.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    // which is BUTTON_POSITIVE or BUTTON_NEGATIVE, so one listener can serve both
                    // buttons.
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
