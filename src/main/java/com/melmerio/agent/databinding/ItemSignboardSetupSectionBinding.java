/*
 * Gives typed access to the six views of the item_signboard_setup_section layout, one of them the
 * RecyclerView rvMetrics. inflate builds the tree and passes the root to bind, which finds each
 * child in a fixed order and gives them, with the root, to the private constructor. The
 * RecyclerView is only handed out here: no adapter or layout manager is set in this class. A
 * missing id or a root that is not a LinearLayout makes bind throw, so the layout and these fields
 * must stay in step.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemSignboardSetupSectionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivSectionExpand;

    @androidx.annotation.NonNull
    public final RelativeLayout layoutSectionHeader;

    @androidx.annotation.NonNull
    public final RecyclerView rvMetrics;

    @androidx.annotation.NonNull
    public final TextView tvSectionHint;

    @androidx.annotation.NonNull
    public final TextView tvSectionMenu;

    @androidx.annotation.NonNull
    public final TextView tvSectionTitle;

    private ItemSignboardSetupSectionBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivSectionExpand, @androidx.annotation.NonNull RelativeLayout layoutSectionHeader, @androidx.annotation.NonNull RecyclerView rvMetrics, @androidx.annotation.NonNull TextView tvSectionHint, @androidx.annotation.NonNull TextView tvSectionMenu, @androidx.annotation.NonNull TextView tvSectionTitle) {
        this.rootView = rootView;
        this.ivSectionExpand = ivSectionExpand;
        this.layoutSectionHeader = layoutSectionHeader;
        this.rvMetrics = rvMetrics;
        this.tvSectionHint = tvSectionHint;
        this.tvSectionMenu = tvSectionMenu;
        this.tvSectionTitle = tvSectionTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSignboardSetupSectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without layout params from a container,
        // which suits callers that add it themselves.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSignboardSetupSectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; a given parent only
        // shapes its layout params. addView runs only when attachToParent is true, and in that
        // case parent must not be null.
        View root = inflater.inflate(R.layout.item_signboard_setup_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSignboardSetupSectionBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup and breaks on null, skipping every later
        // lookup. For example, if layoutSectionHeader is absent, ivSectionExpand passes and id
        // holds R.id.layoutSectionHeader. rvMetrics and the text views are then never looked up,
        // and the message names only that first missing id.
        missingId: {
            id = R.id.ivSectionExpand;
            ImageView ivSectionExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionExpand == null) {
                break missingId;
            }

            id = R.id.layoutSectionHeader;
            RelativeLayout layoutSectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutSectionHeader == null) {
                break missingId;
            }

            id = R.id.rvMetrics;
            RecyclerView rvMetrics = ViewBindings.findChildViewById(rootView, id);
            if (rvMetrics == null) {
                break missingId;
            }

            id = R.id.tvSectionHint;
            TextView tvSectionHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionHint == null) {
                break missingId;
            }

            id = R.id.tvSectionMenu;
            TextView tvSectionMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionMenu == null) {
                break missingId;
            }

            id = R.id.tvSectionTitle;
            TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionTitle == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed. A root of another type therefore
            // fails here with ClassCastException, not with the NullPointerException below.
            return new ItemSignboardSetupSectionBinding((LinearLayout) rootView, ivSectionExpand,
                    layoutSectionHeader, rvMetrics, tvSectionHint, tvSectionMenu, tvSectionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
