/*
 * Binds the activity_callrecord layout to four members: an ImageView, a MyPullUpListView, a
 * PullToRefreshLayout, and an included title section held as its own CommonTitleBinding rather
 * than as a plain view. inflate builds the tree and calls bind. bind finds each id in order and
 * wraps the title view with CommonTitleBinding.bind. It constructs this binding only if every
 * lookup succeeds.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

/**
 * 电话记录
 */
public final class ActivityCallrecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView empty;

    /**
     * Holds the nested binding object built from the title view, not the view itself.
     */
    @NonNull
    public final CommonTitleBinding layoutTitle;

    @NonNull
    public final MyPullUpListView listview;

    @NonNull
    public final PullToRefreshLayout swipeRefreshLayout;

    private ActivityCallrecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
            @NonNull CommonTitleBinding layoutTitle, @NonNull MyPullUpListView listview,
            @NonNull PullToRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.empty = empty;
        this.layoutTitle = layoutTitle;
        this.listview = listview;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallrecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallrecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_callrecord, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallrecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty;
            ImageView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Found as a plain View and passed whole to CommonTitleBinding.bind; if it is null,
            // the break takes this class's own missing-id path.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Runs before listview and swipeRefreshLayout are looked up, so an exception from
            // CommonTitleBinding.bind propagates first, and the message for any later missing id
            // here is never built.
            CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

            id = R.id.listview;
            MyPullUpListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Built only after every lookup and the nested bind succeed; the root cast to
            // LinearLayout can still throw ClassCastException.
            return new ActivityCallrecordBinding((LinearLayout) rootView, empty, binding_layoutTitle,
                    listview, swipeRefreshLayout);
        }
        // id is the last one set before the break; for example, it is R.id.swipeRefreshLayout if
        // only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
