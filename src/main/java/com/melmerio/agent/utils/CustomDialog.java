/*
 * Builds a themed confirm dialog from R.layout.dialog_normal. The Builder's chained setters only
 * store values, so their order doesn't matter and a later call replaces an earlier one. create()
 * inflates the layout through view binding, applies every stored value in one pass and returns a
 * dialog that is not yet shown. Both buttons go through the same bindButton helper, so they follow
 * one rule for hiding, labelling and clicking.
 */
package com.melmerio.agent.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.databinding.DialogNormalBinding;

/**
 * The app's confirm dialog (R.layout.dialog_normal): a title, a message and up to two buttons,
 * built with {@link Builder}.
 */
public class CustomDialog extends Dialog {

    /**
     * theme is the style resource handed to Dialog; create() always passes R.style.dialog.
     */
    public CustomDialog(Context context, int theme) {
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
        /**
         * Defaults to true, so the back key closes the dialog unless setCancelable(false) is
         * called before create().
         */
        private boolean cancelable = true;
        private String index;
        /**
         * Null keeps the gravity set in the layout. It is a boxed Integer so that "not set" can be
         * told apart from a gravity value of 0.
         */
        private Integer messageGravity;
        private boolean negativeBlue;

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

        /** The server's message for a possibly already known client; it may carry HTML markup. */
        public Builder setFirstClientMessage(String message) {
            // Legacy mode turns tags such as <br> or <font> into spans that the message TextView
            // draws. A null message stays null, so the message view is left empty.
            this.message = message == null ? null : Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        /** Index "1" is the title-led form: an empty message is not shown. */
        public Builder setIndex(String index) {
            this.index = index;
            return this;
        }

        /** "蓝色" writes the negative button in blue. */
        public Builder setNegativeColor(String color) {
            // Any other value, null included, sets negativeBlue to false, so a later call can undo
            // an earlier blue setting.
            this.negativeBlue = "蓝色".equals(color);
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
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context, R.style.dialog);
            DialogNormalBinding binding = DialogNormalBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(cancelable);
            binding.title.setText(title);
            // A null or empty title collapses the title view, so a message-only dialog has no
            // blank row above the message.
            binding.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            binding.message.setText(message);
            // The empty message view is hidden only when index is "1". With any other index it
            // stays visible and keeps its space.
            if ("1".equals(index) && TextUtils.isEmpty(message)) {
                binding.message.setVisibility(View.GONE);
            }
            if (messageGravity != null) {
                // Applied only when a gravity was set, so dialogs built without it keep the
                // layout's alignment.
                binding.message.setGravity(messageGravity);
            }
            if (negativeBlue) {
                // Only the text colour changes; the button's background stays as the layout draws
                // it.
                binding.negativeButton.setTextColor(context.getResources().getColor(R.color.blue));
            }
            bindButton(dialog, binding.positiveButton, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, binding.negativeButton, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void bindButton(final CustomDialog dialog, android.widget.Button button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // Only null hides the button. An empty string still shows a blank button that can be
            // clicked.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // A given listener replaces the dismiss: it receives the dialog and BUTTON_POSITIVE or
            // BUTTON_NEGATIVE, and must call dismiss() itself if the dialog should close.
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
