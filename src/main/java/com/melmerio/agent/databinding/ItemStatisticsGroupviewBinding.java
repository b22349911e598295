/*
 * Wraps an inflated statistics group row so callers reach its two text views as typed fields
 * instead of repeated ID lookups. Both inflate overloads funnel into bind, which resolves each
 * child by resource ID and builds the instance through the private constructor. getRoot hands back
 * the outer LinearLayout. Binding fails fast with a named exception when the layout lacks a
 * required child.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/** ViewBinding for {@code item_statistics_groupview.xml}. */
@SuppressWarnings("all")
public final class ItemStatisticsGroupviewBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView days;
    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * Private, so the only way to get an instance is through bind, which has already found every
     * argument in the view tree.
     */
    private ItemStatisticsGroupviewBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                           @androidx.annotation.NonNull TextView days,
                                           @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.days = days;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemStatisticsGroupviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the row gets no parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemStatisticsGroupviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                         @androidx.annotation.Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is passed only for its layout params, and attaching is done by addView below,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_statistics_groupview, parent, false);
        if (attachToParent) {
            parent.addView(root);
            return bind(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemStatisticsGroupviewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves id naming the first missing
        // child, checking days before title.
        missingId:
        {
            id = R.id.days;
            TextView days = ViewBindings.findChildViewById(rootView, id);
            if (days == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemStatisticsGroupviewBinding((LinearLayout) rootView, days, title);
        }
        // getResourceName turns the numeric id into a readable resource name for the exception
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
