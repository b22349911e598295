/*
 * Binds the four TextViews of the dialog_secondary_confirmation layout to typed fields on a
 * LinearLayout root. inflate builds the tree from the layout and hands it to bind, and bind can
 * also be called on an existing tree. Either all four views are found or it throws, naming the
 * first missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * 二次确认弹窗，对应布局 {@code dialog_secondary_confirmation.xml}。
 */
public final class DialogSecondaryConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvSave;

    /**
     * Private; bind is the only caller and passes only views it has checked are non-null.
     */
    private DialogSecondaryConfirmationBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView tvCancel,
                                               @NonNull TextView tvContent,
                                               @NonNull TextView tvHint,
                                               @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvHint = tvHint;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSecondaryConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSecondaryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflates detached and adds to parent by hand, so the value passed to bind is the
        // layout's root whatever attachToParent is. parent is only dereferenced when
        // attachToParent is true, and must then be non-null.
        View root = inflater.inflate(R.layout.dialog_secondary_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSecondaryConfirmationBinding bind(@NonNull View rootView) {
        // Lookups run cancel, content, hint, then save, and id tracks the one being tried. If only
        // tv_content and tv_save are absent, the exception after the block reports tv_content.
        int id = R.id.tv_cancel;
        missingId: {
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) break missingId;

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) break missingId;

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) break missingId;

            // The cast assumes the layout's outermost element is a LinearLayout; any other root
            // type throws ClassCastException here.
            return new DialogSecondaryConfirmationBinding((LinearLayout) rootView, tvCancel, tvContent, tvHint, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
