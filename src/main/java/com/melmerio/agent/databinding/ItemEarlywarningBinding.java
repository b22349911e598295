/*
 * Binds the item_earlywarning layout, a LinearLayout root with number and title text views.
 * inflate builds the tree and passes its root to bind. bind requires both views, throws
 * NullPointerException naming the first one missing, and wraps them in a new instance.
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
 * ViewBinding implementation for item_earlywarning.xml layout
 */
public final class ItemEarlywarningBinding implements ViewBinding {

    // ==================== 根布局 ====================
    private final LinearLayout rootView;

    // ==================== 业务数据 ====================
    public final TextView number;  // R.id.number
    public final TextView title;  // R.id.title

    private ItemEarlywarningBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView number,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.number = number;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    // ==================== inflate 方法 ====================

    @NonNull
    public static ItemEarlywarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached, and without a parent the
        // root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEarlywarningBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach false lets the inflater create params of the parent's type
        // for the root, while still returning the root itself for bind.
        View view = inflater.inflate(R.layout.item_earlywarning, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemEarlywarningBinding bind(@NonNull View rootView) {
        // 绑定业务视图
        TextView number = ViewBindings.findChildViewById(rootView, R.id.number);
        if (number == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.number)));
        }

        // Checked after number, so when both views are missing only number is reported.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.title)));
        }

        return new ItemEarlywarningBinding((LinearLayout) rootView, number, title);
    }
}
