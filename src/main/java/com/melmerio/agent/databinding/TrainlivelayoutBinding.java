/*
 * Connects the trainlivelayout layout to five typed child views under a LinearLayout root. inflate
 * builds the tree from the resource, optionally adds it to a parent, and passes the root to bind.
 * bind looks up close, empty, linelayout, list and view_blank in that order and creates the holder
 * only when all five are found. Otherwise it throws with the first missing id.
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

public final class TrainlivelayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final ImageView empty;

    @NonNull
    public final LinearLayout linelayout;

    /**
     * Holds a reference to the widget and nothing more. No adapter or listener is set here.
     */
    @NonNull
    public final MyPullUpListView list;

    /**
     * Typed as plain View, so view_blank may be any widget class; the other lookups require their
     * declared classes.
     */
    @NonNull
    public final View viewBlank;

    private TrainlivelayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
            @NonNull ImageView empty, @NonNull LinearLayout linelayout,
            @NonNull MyPullUpListView list, @NonNull View viewBlank) {
        this.rootView = rootView;
        this.close = close;
        this.empty = empty;
        this.linelayout = linelayout;
        this.list = list;
        this.viewBlank = viewBlank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainlivelayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrainlivelayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout's own root as the result rather than the parent, while parent
        // still supplies layout parameters. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.trainlivelayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainlivelayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block before the constructor, leaving id set to the
        // failing view. Example: if close and empty exist but linelayout does not, id stays
        // R.id.linelayout and the message names it.
        missingId: {
            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.empty;
            ImageView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.linelayout;
            LinearLayout linelayout = ViewBindings.findChildViewById(rootView, id);
            if (linelayout == null) {
                break missingId;
            }

            id = R.id.list;
            MyPullUpListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.view_blank;
            View viewBlank = ViewBindings.findChildViewById(rootView, id);
            if (viewBlank == null) {
                break missingId;
            }

            return new TrainlivelayoutBinding((LinearLayout) rootView, close, empty, linelayout,
                    list, viewBlank);
        }
        // getResourceName gives the package:type/entry form of the id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
