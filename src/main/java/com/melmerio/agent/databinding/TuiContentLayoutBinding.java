/*
 * Connects the tui_content_layout layout to six typed child views under a LinearLayout root. These
 * are two images, a list, a linear layout, a refresh layout and a text view. inflate builds the
 * tree from the resource, optionally attaches it, and passes the root to bind. bind looks each id
 * up in a fixed order and calls the private constructor only after all six are found. Otherwise it
 * throws with the first id it could not find.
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
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class TuiContentLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView empty;

    @NonNull
    public final MyPullUpListView2 list;

    @NonNull
    public final LinearLayout llSelectedNum;

    @NonNull
    public final ImageView nowifi;

    /**
     * list and refreshLayout are each found from the root. bind does not check that the list is
     * nested inside the refresh layout.
     */
    @NonNull
    public final PullToRefreshLayout refreshLayout;

    @NonNull
    public final TextView sure;

    private TuiContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
            @NonNull MyPullUpListView2 list, @NonNull LinearLayout llSelectedNum,
            @NonNull ImageView nowifi, @NonNull PullToRefreshLayout refreshLayout,
            @NonNull TextView sure) {
        this.rootView = rootView;
        this.empty = empty;
        this.list = list;
        this.llSelectedNum = llSelectedNum;
        this.nowifi = nowifi;
        this.refreshLayout = refreshLayout;
        this.sure = sure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TuiContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TuiContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's root rather than the parent, while parent still
        // lets its layout parameters be built. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.tui_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TuiContentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its search, and a null result breaks out of the labeled block,
        // skipping construction. Example: if empty and list are found but ll_selectedNum is
        // missing, id stays R.id.ll_selectedNum.
        missingId: {
            id = R.id.empty;
            ImageView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.list;
            MyPullUpListView2 list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.ll_selectedNum;
            LinearLayout llSelectedNum = ViewBindings.findChildViewById(rootView, id);
            if (llSelectedNum == null) {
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

            id = R.id.sure;
            TextView sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new TuiContentLayoutBinding((LinearLayout) rootView, empty, list, llSelectedNum,
                    nowifi, refreshLayout, sure);
        }
        // The reported name comes from getResourceName, so it reads as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
