/*
 * Gives typed access to the twelve child views of the item_splog_list layout. inflate builds the
 * tree and calls bind, which finds each child by id in declaration order and passes them, with the
 * root, to the private constructor. Callers then use the public fields, such as the add and delete
 * ImageViews, and getRoot. A missing child makes bind throw with its resource name, so the layout
 * file and this class must keep matching ids.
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

public final class ItemSplogListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView add;

    @androidx.annotation.NonNull
    public final ImageView delete;

    @androidx.annotation.NonNull
    public final TextView jia;

    /**
     * line, line1, line2 and statusDot are typed as plain View, so only View methods apply without
     * a cast.
     */
    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final View line1;

    @androidx.annotation.NonNull
    public final View line2;

    @androidx.annotation.NonNull
    public final LinearLayout linem;

    @androidx.annotation.NonNull
    public final TextView name1;

    @androidx.annotation.NonNull
    public final TextView num;

    @androidx.annotation.NonNull
    public final TextView seeall;

    /**
     * Bound from the id status_dot, not from an id spelled like the field.
     */
    @androidx.annotation.NonNull
    public final View statusDot;

    @androidx.annotation.NonNull
    public final TextView zhiwei;

    /**
     * The order of parameters matches the return in bind. Many share a type, so a reordering would
     * compile yet attach the wrong view to a field.
     */
    private ItemSplogListBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView add, @androidx.annotation.NonNull ImageView delete,
            @androidx.annotation.NonNull TextView jia, @androidx.annotation.NonNull View line,
            @androidx.annotation.NonNull View line1, @androidx.annotation.NonNull View line2,
            @androidx.annotation.NonNull LinearLayout linem, @androidx.annotation.NonNull TextView name1,
            @androidx.annotation.NonNull TextView num, @androidx.annotation.NonNull TextView seeall,
            @androidx.annotation.NonNull View statusDot, @androidx.annotation.NonNull TextView zhiwei) {
        this.rootView = rootView;
        this.add = add;
        this.delete = delete;
        this.jia = jia;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.linem = linem;
        this.name1 = name1;
        this.num = num;
        this.seeall = seeall;
        this.statusDot = statusDot;
        this.zhiwei = zhiwei;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSplogListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Without a parent, the item root comes back detached and with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSplogListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the call return the item root. It is added to parent only when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_splog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSplogListBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is updated before each lookup, and a null result breaks out at once. For example, if
        // num is absent, add through name1 succeed and id holds R.id.num. seeall, status_dot and
        // zhiwei are skipped, and the exception names num.
        missingId: {
            id = R.id.add;
            ImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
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

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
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

            id = R.id.zhiwei;
            TextView zhiwei = ViewBindings.findChildViewById(rootView, id);
            if (zhiwei == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The cast then requires the root to be
            // a LinearLayout, or a ClassCastException is thrown.
            return new ItemSplogListBinding((LinearLayout) rootView, add, delete, jia, line, line1,
                    line2, linem, name1, num, seeall, statusDot, zhiwei);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
