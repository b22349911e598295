/*
 * Binds the item_dzht_log layout: a LinearLayout root with text views for agent, content, time and
 * type, plus four children kept as plain View (line, line1, line2, statusDot). inflate produces
 * the tree and forwards its root to bind. bind resolves each id in turn, throws at the first
 * missing one and builds the instance from the results.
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
 * ViewBinding implementation for item_dzht_log.xml layout
 */
public final class ItemDzhtLogBinding implements ViewBinding {

    // ==================== 根布局 ====================
    private final LinearLayout rootView;

    // ==================== 业务数据 ====================
    public final TextView agent;  // R.id.agent
    public final TextView content;  // R.id.content
    /**
     * Declared as plain View, like line1, line2 and statusDot. The bound view may therefore be of
     * any View type, and without a cast only View methods such as setVisibility or
     * setBackgroundColor are reachable.
     */
    public final View line;  // R.id.line
    public final View line1;  // R.id.line1
    public final View line2;  // R.id.line2
    public final View statusDot;  // R.id.status_dot
    public final TextView time;  // R.id.time
    public final TextView type;  // R.id.type

    /**
     * Private: instances come only from bind, which has already checked that every argument was
     * found and is non-null.
     */
    private ItemDzhtLogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView agent,
            @NonNull TextView content,
            @NonNull View line,
            @NonNull View line1,
            @NonNull View line2,
            @NonNull View statusDot,
            @NonNull TextView time,
            @NonNull TextView type
    ) {
        this.rootView = rootView;
        this.agent = agent;
        this.content = content;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.statusDot = statusDot;
        this.time = time;
        this.type = type;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    // ==================== inflate 方法 ====================

    @NonNull
    public static ItemDzhtLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDzhtLogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is fixed to false so that this call returns the item root rather than the parent,
        // which bind needs. Attaching, when asked for, is the addView call below.
        View view = inflater.inflate(R.layout.item_dzht_log, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The eight lookups run in the order agent, content, line, line1, line2, status_dot, time,
     * type. If both line and time were missing, the exception would name line, because it is
     * checked first.
     */
    @NonNull
    public static ItemDzhtLogBinding bind(@NonNull View rootView) {
        // 绑定业务视图
        TextView agent = ViewBindings.findChildViewById(rootView, R.id.agent);
        if (agent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.agent)));
        }

        TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.content)));
        }

        View line = ViewBindings.findChildViewById(rootView, R.id.line);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.line)));
        }

        View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
        if (line1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.line1)));
        }

        View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
        if (line2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.line2)));
        }

        View statusDot = ViewBindings.findChildViewById(rootView, R.id.status_dot);
        if (statusDot == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.status_dot)));
        }

        TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
        if (time == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.time)));
        }

        TextView type = ViewBindings.findChildViewById(rootView, R.id.type);
        if (type == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.type)));
        }

        // The LinearLayout cast runs only after all eight views are found, so a missing id is
        // reported before a wrong root type.
        return new ItemDzhtLogBinding((LinearLayout) rootView, agent, content, line, line1, line2, statusDot, time, type);
    }
}
