/*
 * Binds the fragment_hkb_xf layout to five views under a LinearLayout root: two ImageViews, a
 * SwipeMenuListView, a PullToRefreshLayout and a TextView. inflate builds the tree and passes it
 * to bind, which finds each view by id and either returns a complete binding or throws on the
 * first absent one.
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
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

public final class FragmentHkbXfBinding implements // NOPMD
        ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView empty;

    @NonNull
    public final SwipeMenuListView list;

    @NonNull
    public final ImageView nowifi;

    /**
     * Bound from R.id.refresh_layout, with the underscore dropped and the next letter capitalised.
     */
    @NonNull
    public final PullToRefreshLayout refreshLayout;

    @NonNull
    public final TextView searchlp;

    private FragmentHkbXfBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
            @NonNull SwipeMenuListView list, @NonNull ImageView nowifi,
            @NonNull PullToRefreshLayout refreshLayout, @NonNull TextView searchlp) {
        this.rootView = rootView;
        this.empty = empty;
        this.list = list;
        this.nowifi = nowifi;
        this.refreshLayout = refreshLayout;
        this.searchlp = searchlp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHkbXfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater; attaching is done by addView so root
     * stays the inflated view, and a null parent with attachToParent true fails there.
     */
    @NonNull
    public static FragmentHkbXfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hkb_xf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding all five ids among its descendants; the root itself
     * is not searched.
     */
    @NonNull
    public static FragmentHkbXfBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still in "id".
        int id;
        missingId: {
            // Checked first, so if empty and searchlp are both absent, only empty is named in the
            // exception.
            id = R.id.empty;
            ImageView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.list;
            SwipeMenuListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.nowifi;
            ImageView nowifi = ViewBindings.findChildViewById(rootView, id);
            if (nowifi == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.searchlp;
            TextView searchlp = ViewBindings.findChildViewById(rootView, id);
            if (searchlp == null) {
                break missingId;
            }

            return new FragmentHkbXfBinding((LinearLayout) rootView, empty, list, nowifi,
                    refreshLayout, searchlp);
        }
        // Converts the failing id to its resource name for the message; no partial binding is ever
        // returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
