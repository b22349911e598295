package com.melmerio.agent.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.databinding.DialogPicBinding;

/**
 * The picture notice dialog (R.layout.dialog_pic): the layout's own title and texts with one
 * confirm button, built with {@link Builder}.
 */
public class PicDialog extends Dialog {

    public PicDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /** Builds the dialog; the confirm button calls its listener, or just closes the dialog without one. */
        public PicDialog create() {
            final PicDialog dialog = new PicDialog(context, R.style.dialog);
            DialogPicBinding binding = DialogPicBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            binding.negativeButton.setVisibility(View.GONE);
            binding.positiveButton.setText(positiveText);
            binding.positiveButton.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
