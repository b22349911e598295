/*
 * Connects the tzgl_more_layout layout to five child views under a LinearLayout root. inflate
 * builds the tree from the resource and optionally adds it to a parent. bind then looks up rysd,
 * txt_confirm, txt_reset, view_blank and zzzt in that order. Only when all five are found does
 * bind build the immutable holder; otherwise it throws with the first missing id.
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

public final class TzglMoreLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rysd;

    @NonNull
    public final TextView txtConfirm;

    @NonNull
    public final TextView txtReset;

    /**
     * Typed as plain View, so any widget class at view_blank is accepted.
     */
    @NonNull
    public final View viewBlank;

    @NonNull
    public final TextView zzzt;

    /**
     * rysd, txtConfirm, txtReset and zzzt are all TextViews, so reordering the arguments in bind
     * would compile and bind the wrong views.
     */
    private TzglMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView rysd,
            @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull View viewBlank,
            @NonNull TextView zzzt) {
        this.rootView = rootView;
        this.rysd = rysd;
        this.txtConfirm = txtConfirm;
        this.txtReset = txtReset;
        this.viewBlank = viewBlank;
        this.zzzt = zzzt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TzglMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TzglMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout's own root rather than the parent, and parent still supplies
        // its layout parameters. Attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.tzgl_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TzglMoreLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still holding the failing view. Example:
        // if rysd and txt_confirm exist but txt_reset is absent, id stays R.id.txt_reset and the
        // exception names it.
        missingId: {
            id = R.id.rysd;
            TextView rysd = ViewBindings.findChildViewById(rootView, id);
            if (rysd == null) {
                break missingId;
            }

            id = R.id.txt_confirm;
            TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txt_reset;
            TextView txtReset = ViewBindings.findChildViewById(rootView, id);
            if (txtReset == null) {
                break missingId;
            }

            id = R.id.view_blank;
            View viewBlank = ViewBindings.findChildViewById(rootView, id);
            if (viewBlank == null) {
                break missingId;
            }

            id = R.id.zzzt;
            TextView zzzt = ViewBindings.findChildViewById(rootView, id);
            if (zzzt == null) {
                break missingId;
            }

            return new TzglMoreLayoutBinding((LinearLayout) rootView, rysd, txtConfirm, txtReset,
                    viewBlank, zzzt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
