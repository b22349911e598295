/*
 * Builds the second confirm dialog from R.layout.dialog_normal1 with a smaller builder: title,
 * message and two buttons. create() inflates the layout, fills the title and message, wires both
 * buttons through bindButton and returns the dialog unshown. There are no cancelable, gravity,
 * colour or index settings, so the dialog keeps Dialog's default cancel behaviour and the layout's
 * look.
 */
package com.melmerio.agent.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.databinding.DialogNormal1Binding;

/**
 * The second form of the confirm dialog (R.layout.dialog_normal1, without an icon): a title, a
 * message and up to two buttons, built with {@link Builder}.
 */
public class CustomDialog1 extends Dialog {

    public CustomDialog1(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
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
        public CustomDialog1 create() {
            final CustomDialog1 dialog = new CustomDialog1(context, R.style.dialog);
            DialogNormal1Binding binding = DialogNormal1Binding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            binding.title.setText(title);
            // A null or empty title hides the title view. The message view is always shown, even
            // when the message is empty.
            binding.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            binding.message.setText(message);
            bindButton(dialog, binding.positiveButton, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, binding.negativeButton, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void bindButton(final CustomDialog1 dialog, android.widget.Button button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // Only null text hides the button. An empty string still shows a blank, clickable
            // button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // A set listener replaces the default dismiss, so it must close the dialog itself if
            // needed. The which value tells it BUTTON_POSITIVE or BUTTON_NEGATIVE.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
