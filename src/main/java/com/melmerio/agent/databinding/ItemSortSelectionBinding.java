/*
 * Gives typed access to the TextView of the item_sort_selection layout. inflate creates the views
 * and calls bind, which finds the child and wraps it with the LinearLayout root. The field
 * tvSelection maps to the id tv_selection, so lookup and error messages use the underscored form.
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

public final class ItemSortSelectionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvSelection;

    private ItemSortSelectionBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView tvSelection) {
        this.rootView = rootView;
        this.tvSelection = tvSelection;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSortSelectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSortSelectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so this method returns the item root. Attaching happens only
        // through addView when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_sort_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSortSelectionBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // With a single lookup, a break always leaves id at R.id.tv_selection. The message is then
        // built from that resource name.
        missingId: {
            id = R.id.tv_selection;
            TextView tvSelection = ViewBindings.findChildViewById(rootView, id);
            if (tvSelection == null) {
                break missingId;
            }

            return new ItemSortSelectionBinding((LinearLayout) rootView, tvSelection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
