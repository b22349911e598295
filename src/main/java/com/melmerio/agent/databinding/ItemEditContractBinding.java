/*
 * Binds the item_edit_contract layout, whose LinearLayout root carries two EditText inputs,
 * several text views, an image, a RelativeLayout and a plain View. Unlike every other field, line
 * is not looked up. bind casts the root first and passes it both as the root and as line, then
 * resolves the nine children, throwing at the first absent one. inflate always routes through
 * bind, so inflated and existing views get the same checks.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * ViewBinding implementation for item_edit_contract.xml layout
 */
public final class ItemEditContractBinding implements ViewBinding {

    // ==================== 根布局 ====================
    private final LinearLayout rootView;

    // ==================== 业务数据 ====================
    public final LinearLayout line;  // 根布局本身
    public final ImageView qingkong;  // R.id.qingkong
    public final RelativeLayout rlHelp;  // R.id.rl_help
    public final TextView type;  // R.id.type
    public final TextView unit;  // R.id.unit
    /**
     * value and valuemutiable are both EditText bound to distinct ids; swapping the two arguments
     * in bind would still compile but would exchange the inputs.
     */
    public final EditText value;  // R.id.value
    public final TextView value1;  // R.id.value1
    public final EditText valuemutiable;  // R.id.valuemutiable
    /**
     * Plain View, so the element with this id may be of any View type.
     */
    public final View view;  // R.id.view
    public final TextView xing;  // R.id.xing

    /**
     * bind passes the same object as rootView and as line, and only bind calls this constructor.
     * As a result, getRoot() == line holds for every instance.
     */
    private ItemEditContractBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout line,
            @NonNull ImageView qingkong,
            @NonNull RelativeLayout rlHelp,
            @NonNull TextView type,
            @NonNull TextView unit,
            @NonNull EditText value,
            @NonNull TextView value1,
            @NonNull EditText valuemutiable,
            @NonNull View view,
            @NonNull TextView xing
    ) {
        this.rootView = rootView;
        this.line = line;
        this.qingkong = qingkong;
        this.rlHelp = rlHelp;
        this.type = type;
        this.unit = unit;
        this.value = value;
        this.value1 = value1;
        this.valuemutiable = valuemutiable;
        this.view = view;
        this.xing = xing;
    }

    /**
     * Returns the same LinearLayout object that the line field holds.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    // ==================== inflate 方法 ====================

    @NonNull
    public static ItemEditContractBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditContractBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is fixed to false so that the call yields the item root for bind. When
        // attachToParent is true, the root is added to the parent below.
        View view = inflater.inflate(R.layout.item_edit_contract, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Here the cast comes before any lookup. A root that is not a LinearLayout therefore throws
     * ClassCastException even when all ids are present, and before any missing-id error.
     */
    @NonNull
    public static ItemEditContractBinding bind(@NonNull View rootView) {
        // 强制类型转换为根布局类型
        LinearLayout root = (LinearLayout) rootView;

        // 绑定业务视图
        ImageView qingkong = ViewBindings.findChildViewById(rootView, R.id.qingkong);
        if (qingkong == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.qingkong)));
        }

        // rlHelp must be a RelativeLayout; a view with rl_help of another type fails with
        // ClassCastException at this assignment rather than at the null check.
        RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, R.id.rl_help);
        if (rlHelp == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.rl_help)));
        }

        TextView type = ViewBindings.findChildViewById(rootView, R.id.type);
        if (type == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.type)));
        }

        TextView unit = ViewBindings.findChildViewById(rootView, R.id.unit);
        if (unit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.unit)));
        }

        EditText value = ViewBindings.findChildViewById(rootView, R.id.value);
        if (value == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.value)));
        }

        TextView value1 = ViewBindings.findChildViewById(rootView, R.id.value1);
        if (value1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.value1)));
        }

        EditText valuemutiable = ViewBindings.findChildViewById(rootView, R.id.valuemutiable);
        if (valuemutiable == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.valuemutiable)));
        }

        View view = ViewBindings.findChildViewById(rootView, R.id.view);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.view)));
        }

        TextView xing = ViewBindings.findChildViewById(rootView, R.id.xing);
        if (xing == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.xing)));
        }

        // root fills both the root slot and line, so line is the root itself, not a child found by
        // id.
        return new ItemEditContractBinding(root, root, qingkong, rlHelp, type, unit,
                value, value1, valuemutiable, view, xing);
    }
}
