/*
 * Wraps the item_district layout: inflate creates the view tree and hands its root to bind, which
 * looks up the check image and the name text and throws if either is missing. bind then builds an
 * instance holding both views and the LinearLayout root. The constructor is private, so bind is
 * the only way an instance is made, and each stored view is fixed once set.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * ViewBinding implementation for item_district.xml layout
 */
public final class ItemDistrictBinding implements ViewBinding {

    // ==================== 根布局 ====================
    private final LinearLayout rootView;

    // ==================== 业务数据 ====================
    public final ImageView check;  // R.id.check
    public final TextView name;  // R.id.name

    private ItemDistrictBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView check,
            @NonNull TextView name
    ) {
        this.rootView = rootView;
        this.check = check;
        this.name = name;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    // ==================== inflate 方法 ====================

    @NonNull
    public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDistrictBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params for the item root.
        // Attach is always false so that the call returns the item root rather than the parent,
        // which is what bind needs; attaching is done by hand below.
        View view = inflater.inflate(R.layout.item_district, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in field order, and the first missing id throws NullPointerException whose
     * message ends with the full resource name, e.g. ending in id/check. The root cast comes last,
     * so a root that is not a LinearLayout fails with ClassCastException only after both views are
     * found.
     */
    @NonNull
    public static ItemDistrictBinding bind(@NonNull View rootView) {
        // 绑定业务视图
        ImageView check = ViewBindings.findChildViewById(rootView, R.id.check);
        if (check == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.check)));
        }

        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.name)));
        }

        return new ItemDistrictBinding((LinearLayout) rootView, check, name);
    }
}
