/*
 * Binds the item_elcontract_list layout: a LinearLayout root holding seven text views, bh, dzqz,
 * jylx, mbmc, person, status and time. inflate builds the tree and forwards the root to bind. bind
 * resolves each id in that order and throws NullPointerException at the first one missing;
 * otherwise it hands the cast root and all seven text views to the private constructor. The
 * instance keeps only these final references.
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
 * ViewBinding implementation for item_elcontract_list.xml layout
 */
public final class ItemElcontractListBinding implements ViewBinding {

    // ==================== 根布局 ====================
    private final LinearLayout rootView;

    // ==================== 业务数据 ====================
    public final TextView bh;  // R.id.bh
    public final TextView dzqz;  // R.id.dzqz
    public final TextView jylx;  // R.id.jylx
    public final TextView mbmc;  // R.id.mbmc
    public final TextView person;  // R.id.person
    public final TextView status;  // R.id.status
    public final TextView time;  // R.id.time

    /**
     * All seven parameters are TextView, so bind's positional call is the only thing tying each id
     * to its field. A reordered argument list would compile and put text in the wrong view.
     */
    private ItemElcontractListBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView bh,
            @NonNull TextView dzqz,
            @NonNull TextView jylx,
            @NonNull TextView mbmc,
            @NonNull TextView person,
            @NonNull TextView status,
            @NonNull TextView time
    ) {
        this.rootView = rootView;
        this.bh = bh;
        this.dzqz = dzqz;
        this.jylx = jylx;
        this.mbmc = mbmc;
        this.person = person;
        this.status = status;
        this.time = time;
    }

    /**
     * Returns the stored root, the same LinearLayout object that inflate created or the caller
     * passed to bind.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    // ==================== inflate 方法 ====================

    @NonNull
    public static ItemElcontractListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must add getRoot() to a container itself if the
        // item is to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemElcontractListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is fixed to false so that the call returns the item root for bind, while the
        // parent still decides the layout params type.
        View view = inflater.inflate(R.layout.item_elcontract_list, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; addView appends the item after the
            // parent's existing children.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any existing view that holds these ids below it. A view that is not a ViewGroup has
     * no children, so the first lookup fails and bh is reported missing.
     */
    @NonNull
    public static ItemElcontractListBinding bind(@NonNull View rootView) {
        // 绑定业务视图
        TextView bh = ViewBindings.findChildViewById(rootView, R.id.bh);
        if (bh == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.bh)));
        }

        TextView dzqz = ViewBindings.findChildViewById(rootView, R.id.dzqz);
        if (dzqz == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.dzqz)));
        }

        TextView jylx = ViewBindings.findChildViewById(rootView, R.id.jylx);
        if (jylx == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.jylx)));
        }

        TextView mbmc = ViewBindings.findChildViewById(rootView, R.id.mbmc);
        if (mbmc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.mbmc)));
        }

        TextView person = ViewBindings.findChildViewById(rootView, R.id.person);
        if (person == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.person)));
        }

        TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
        if (status == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.status)));
        }

        TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
        if (time == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.time)));
        }

        // The LinearLayout cast runs last, after all seven lookups; a root of another type throws
        // ClassCastException here.
        return new ItemElcontractListBinding((LinearLayout) rootView, bh, dzqz, jylx, mbmc, person, status, time);
    }
}
