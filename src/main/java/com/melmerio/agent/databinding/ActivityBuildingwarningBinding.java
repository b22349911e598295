/*
 * Binds the activity_buildingwarning layout to three typed views under a LinearLayout root: an
 * ImageView, a MyPullUpListView and a TextView. inflate builds the tree and calls bind. bind finds
 * each id in order and constructs the binding only if none is missing; otherwise it throws with
 * the missing id's resource name.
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
import com.melmerio.agent.widget.MyPullUpListView;

public final class ActivityBuildingwarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null once constructed, like listview and number, because bind throws before construction
     * if any lookup fails.
     */
    @NonNull
    public final ImageView empty;

    @NonNull
    public final MyPullUpListView listview;

    @NonNull
    public final TextView number;

    private ActivityBuildingwarningBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView empty, @NonNull MyPullUpListView listview,
            @NonNull TextView number) {
        this.rootView = rootView;
        this.empty = empty;
        this.listview = listview;
        this.number = number;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuildingwarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuildingwarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root; attaching, when
        // asked for, happens next through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_buildingwarning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuildingwarningBinding bind(@NonNull View rootView) {
        // Records the id of the current lookup so the error path can report which of the three
        // views was absent; for example, if only number is missing, empty and listview are found
        // first and the message names number.
        int id;
        missingId: {
            id = R.id.empty;
            ImageView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.listview;
            MyPullUpListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ActivityBuildingwarningBinding((LinearLayout) rootView, empty, listview,
                    number);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
