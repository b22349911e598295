/*
 * Binds the item_docs layout, a LinearLayout root holding the apply_fujians text and the img_doc
 * image. Either inflate overload inflates the layout and passes the new root to bind. bind finds
 * both children, throws if one is absent and stores them in a new instance whose fields never
 * change.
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
 * ViewBinding implementation for item_docs.xml layout
 */
public final class ItemDocsBinding implements ViewBinding {

    // ==================== 根布局 ====================
    private final LinearLayout rootView;

    // ==================== 业务数据 ====================
    public final TextView applyFujians;  // R.id.apply_fujians
    public final ImageView imgDoc;  // R.id.img_doc

    private ItemDocsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView applyFujians,
            @NonNull ImageView imgDoc
    ) {
        this.rootView = rootView;
        this.applyFujians = applyFujians;
        this.imgDoc = imgDoc;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    // ==================== inflate 方法 ====================

    @NonNull
    public static ItemDocsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the inflater does not turn the root element's layout_ attributes
        // into layout params; use the three-argument overload with the intended parent when those
        // attributes matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.item_docs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * findChildViewById searches the root's children and their descendants, so both ids must sit
     * below the root. applyFujians is checked before imgDoc, so when both are missing the message
     * names only apply_fujians.
     */
    @NonNull
    public static ItemDocsBinding bind(@NonNull View rootView) {
        // 绑定业务视图
        TextView applyFujians = ViewBindings.findChildViewById(rootView, R.id.apply_fujians);
        if (applyFujians == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.apply_fujians)));
        }

        ImageView imgDoc = ViewBindings.findChildViewById(rootView, R.id.img_doc);
        if (imgDoc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.img_doc)));
        }

        return new ItemDocsBinding((LinearLayout) rootView, applyFujians, imgDoc);
    }
}
