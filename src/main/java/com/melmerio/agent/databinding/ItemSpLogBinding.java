/*
 * Gives typed access to the seventeen child views of the item_sp_log layout. inflate builds the
 * tree and passes the root to bind, which looks up every child in the order the fields are
 * declared. If all are found, they go with the root to the private constructor, and callers then
 * read the public fields and getRoot. Any missing id stops bind with an exception naming it, and a
 * root that is not a LinearLayout fails at the cast. The layout file and this class must therefore
 * keep the same ids and view types.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemSpLogBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView data1;

    @androidx.annotation.NonNull
    public final TextView data2;

    @androidx.annotation.NonNull
    public final ImageView img1;

    @androidx.annotation.NonNull
    public final ImageView img2;

    @androidx.annotation.NonNull
    public final TextView jia;

    /**
     * Typed only as View, like line1, line2 and statusDot, so only View methods are available on
     * it without a cast.
     */
    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final View line1;

    @androidx.annotation.NonNull
    public final View line2;

    @androidx.annotation.NonNull
    public final LinearLayout linecotent;

    @androidx.annotation.NonNull
    public final LinearLayout lineimg1;

    @androidx.annotation.NonNull
    public final LinearLayout lineimg2;

    /**
     * linem, linecotent, lineimg1 and lineimg2 are LinearLayouts, so children can be added or
     * visibility set on the group as a whole.
     */
    @androidx.annotation.NonNull
    public final LinearLayout linem;

    @androidx.annotation.NonNull
    public final TextView name1;

    @androidx.annotation.NonNull
    public final TextView nodename;

    @androidx.annotation.NonNull
    public final TextView seeall;

    /**
     * Field statusDot is bound from the id status_dot; the field name and the id differ in form.
     */
    @androidx.annotation.NonNull
    public final View statusDot;

    @androidx.annotation.NonNull
    public final TextView time;

    /**
     * Arguments must arrive in the same order as bind passes them. Several share a type (TextView,
     * View, LinearLayout), so swapping two of the same type would still compile but bind the wrong
     * views.
     */
    private ItemSpLogBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView data1, @androidx.annotation.NonNull TextView data2,
            @androidx.annotation.NonNull ImageView img1, @androidx.annotation.NonNull ImageView img2, @androidx.annotation.NonNull TextView jia,
            @androidx.annotation.NonNull View line, @androidx.annotation.NonNull View line1, @androidx.annotation.NonNull View line2,
            @androidx.annotation.NonNull LinearLayout linecotent, @androidx.annotation.NonNull LinearLayout lineimg1,
            @androidx.annotation.NonNull LinearLayout lineimg2, @androidx.annotation.NonNull LinearLayout linem,
            @androidx.annotation.NonNull TextView name1, @androidx.annotation.NonNull TextView nodename, @androidx.annotation.NonNull TextView seeall,
            @androidx.annotation.NonNull View statusDot, @androidx.annotation.NonNull TextView time) {
        this.rootView = rootView;
        this.data1 = data1;
        this.data2 = data2;
        this.img1 = img1;
        this.img2 = img2;
        this.jia = jia;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.linecotent = linecotent;
        this.lineimg1 = lineimg1;
        this.lineimg2 = lineimg2;
        this.linem = linem;
        this.name1 = name1;
        this.nodename = nodename;
        this.seeall = seeall;
        this.statusDot = statusDot;
        this.time = time;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSpLogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSpLogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root; parent, if given, only shapes
        // its layout params. addView is called only for attachToParent true, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.item_sp_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSpLogBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step sets id and then breaks on null, so id names the first missing view and later
        // views are not searched. For example, if status_dot is absent, the fifteen lookups before
        // it succeed and id is R.id.status_dot. time is never checked, and the message ends with
        // that resource name.
        missingId: {
            id = R.id.data1;
            TextView data1 = ViewBindings.findChildViewById(rootView, id);
            if (data1 == null) {
                break missingId;
            }

            id = R.id.data2;
            TextView data2 = ViewBindings.findChildViewById(rootView, id);
            if (data2 == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.jia;
            TextView jia = ViewBindings.findChildViewById(rootView, id);
            if (jia == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.linecotent;
            LinearLayout linecotent = ViewBindings.findChildViewById(rootView, id);
            if (linecotent == null) {
                break missingId;
            }

            id = R.id.lineimg1;
            LinearLayout lineimg1 = ViewBindings.findChildViewById(rootView, id);
            if (lineimg1 == null) {
                break missingId;
            }

            id = R.id.lineimg2;
            LinearLayout lineimg2 = ViewBindings.findChildViewById(rootView, id);
            if (lineimg2 == null) {
                break missingId;
            }

            id = R.id.linem;
            LinearLayout linem = ViewBindings.findChildViewById(rootView, id);
            if (linem == null) {
                break missingId;
            }

            id = R.id.name1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.nodename;
            TextView nodename = ViewBindings.findChildViewById(rootView, id);
            if (nodename == null) {
                break missingId;
            }

            id = R.id.seeall;
            TextView seeall = ViewBindings.findChildViewById(rootView, id);
            if (seeall == null) {
                break missingId;
            }

            id = R.id.status_dot;
            View statusDot = ViewBindings.findChildViewById(rootView, id);
            if (statusDot == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all seventeen lookups succeed. A root of
            // another type raises ClassCastException here.
            return new ItemSpLogBinding((LinearLayout) rootView, data1, data2, img1, img2, jia, line,
                    line1, line2, linecotent, lineimg1, lineimg2, linem, name1, nodename, seeall,
                    statusDot, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
