/*
 * Binds the item_dyhk_list layout, whose LinearLayout root holds fifteen required child views: the
 * CircleImageView avator, several texts and images, and the imgframe and linemain containers.
 * inflate creates the tree and passes its root to bind. bind looks up every id in field order and
 * stops at the first absent one by throwing; otherwise it passes the cast root plus all fifteen
 * views to the private constructor. The instance only holds these references, set once, so callers
 * reach each view by field instead of repeating lookups.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;

/**
 * ViewBinding implementation for item_dyhk_list.xml layout
 */
public final class ItemDyhkListBinding implements ViewBinding {

    // ==================== 根布局 ====================
    private final LinearLayout rootView;

    // ==================== 业务数据 ====================
    public final CircleImageView avator;  // R.id.avator
    public final TextView content;  // R.id.content
    public final ImageView empty;  // R.id.empty
    public final TextView fss;  // R.id.fss
    public final ImageView img;  // R.id.img
    /**
     * Typed as FrameLayout, so the view carrying this id must be a FrameLayout or a subclass. A
     * view of another type fails with ClassCastException at its assignment in bind.
     */
    public final FrameLayout imgframe;  // R.id.imgframe
    public final ImageView imgvideo;  // R.id.imgvideo
    /**
     * Found by id below the root, so this is a nested LinearLayout, not the object getRoot
     * returns.
     */
    public final LinearLayout linemain;  // R.id.linemain
    public final TextView name;  // R.id.name
    public final TextView notxt;  // R.id.notxt
    /**
     * num1 through num4 are four separate text views, each resolved and null-checked on its own in
     * bind.
     */
    public final TextView num1;  // R.id.num1
    public final TextView num2;  // R.id.num2
    public final TextView num3;  // R.id.num3
    public final TextView num4;  // R.id.num4
    public final TextView time;  // R.id.time

    /**
     * Parameters follow the field order, and bind passes them by position. Reordering either list
     * without the other would still compile but would silently swap views of the same type, such
     * as num1 and num2.
     */
    private ItemDyhkListBinding(
            @NonNull LinearLayout rootView,
            @NonNull CircleImageView avator,
            @NonNull TextView content,
            @NonNull ImageView empty,
            @NonNull TextView fss,
            @NonNull ImageView img,
            @NonNull FrameLayout imgframe,
            @NonNull ImageView imgvideo,
            @NonNull LinearLayout linemain,
            @NonNull TextView name,
            @NonNull TextView notxt,
            @NonNull TextView num1,
            @NonNull TextView num2,
            @NonNull TextView num3,
            @NonNull TextView num4,
            @NonNull TextView time
    ) {
        this.rootView = rootView;
        this.avator = avator;
        this.content = content;
        this.empty = empty;
        this.fss = fss;
        this.img = img;
        this.imgframe = imgframe;
        this.imgvideo = imgvideo;
        this.linemain = linemain;
        this.name = name;
        this.notxt = notxt;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.time = time;
    }

    /**
     * Declared to return LinearLayout rather than View, so callers get the root's concrete type
     * without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    // ==================== inflate 方法 ====================

    @NonNull
    public static ItemDyhkListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDyhkListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is fixed to false so that the inflated item root, not the parent, comes back for
        // bind. The parent still supplies the type of layout params created for the root.
        View view = inflater.inflate(R.layout.item_dyhk_list, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; addView appends the item after the
            // parent's existing children.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts any view whose descendants carry these ids, not only one from inflate. A view that
     * is not a ViewGroup has no children, so the first lookup returns null and the avator check
     * throws.
     */
    @NonNull
    public static ItemDyhkListBinding bind(@NonNull View rootView) {
        // 绑定业务视图
        CircleImageView avator = ViewBindings.findChildViewById(rootView, R.id.avator);
        // Each check builds its message from getResourceName, so a missing avator is reported by a
        // full name ending in id/avator rather than by a bare number.
        if (avator == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.avator)));
        }

        TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.content)));
        }

        ImageView empty = ViewBindings.findChildViewById(rootView, R.id.empty);
        if (empty == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.empty)));
        }

        TextView fss = ViewBindings.findChildViewById(rootView, R.id.fss);
        if (fss == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.fss)));
        }

        ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
        if (img == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.img)));
        }

        FrameLayout imgframe = ViewBindings.findChildViewById(rootView, R.id.imgframe);
        if (imgframe == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.imgframe)));
        }

        ImageView imgvideo = ViewBindings.findChildViewById(rootView, R.id.imgvideo);
        if (imgvideo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.imgvideo)));
        }

        LinearLayout linemain = ViewBindings.findChildViewById(rootView, R.id.linemain);
        if (linemain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.linemain)));
        }

        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.name)));
        }

        TextView notxt = ViewBindings.findChildViewById(rootView, R.id.notxt);
        if (notxt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.notxt)));
        }

        TextView num1 = ViewBindings.findChildViewById(rootView, R.id.num1);
        if (num1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.num1)));
        }

        TextView num2 = ViewBindings.findChildViewById(rootView, R.id.num2);
        if (num2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.num2)));
        }

        TextView num3 = ViewBindings.findChildViewById(rootView, R.id.num3);
        if (num3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.num3)));
        }

        TextView num4 = ViewBindings.findChildViewById(rootView, R.id.num4);
        if (num4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.num4)));
        }

        TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
        if (time == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.time)));
        }

        // The root cast happens only after all fifteen lookups succeed; a root that is not a
        // LinearLayout throws ClassCastException here.
        return new ItemDyhkListBinding((LinearLayout) rootView, avator, content, empty, fss, img,
                imgframe, imgvideo, linemain, name, notxt, num1,
                num2, num3, num4, time);
    }
}
