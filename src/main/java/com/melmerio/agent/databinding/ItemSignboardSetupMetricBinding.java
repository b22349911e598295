/*
 * Gives typed access to the views of the item_signboard_setup_metric layout. inflate builds the
 * view tree and passes its root to bind, which looks up ivVisibility, tvDrag and tvName and hands
 * them, with the root, to the private constructor. Callers then read the public fields and getRoot
 * instead of searching by id. bind throws if a child is missing, so the layout file and this class
 * must keep the same ids.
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

public final class ItemSignboardSetupMetricBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivVisibility;

    @androidx.annotation.NonNull
    public final TextView tvDrag;

    @androidx.annotation.NonNull
    public final TextView tvName;

    private ItemSignboardSetupMetricBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivVisibility, @androidx.annotation.NonNull TextView tvDrag, @androidx.annotation.NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivVisibility = ivVisibility;
        this.tvDrag = tvDrag;
        this.tvName = tvName;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSignboardSetupMetricBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSignboardSetupMetricBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned rather than the parent, and
        // parent only supplies layout params. Passing attachToParent as true needs a non-null
        // parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.item_signboard_setup_metric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSignboardSetupMetricBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the first missing view. For
        // example, with tvDrag absent, ivVisibility passes and id stays R.id.tvDrag. The exception
        // then ends with that resource name, in the form package:id/tvDrag.
        missingId: {
            id = R.id.ivVisibility;
            ImageView ivVisibility = ViewBindings.findChildViewById(rootView, id);
            if (ivVisibility == null) {
                break missingId;
            }

            id = R.id.tvDrag;
            TextView tvDrag = ViewBindings.findChildViewById(rootView, id);
            if (tvDrag == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemSignboardSetupMetricBinding((LinearLayout) rootView, ivVisibility, tvDrag, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
