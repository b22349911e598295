/*
 * Gives typed access to the single TextView of the item_single_multiple_choice_tag layout. inflate
 * builds the views and calls bind, which finds the child and wraps it with the LinearLayout root.
 * The layout id is tv_reason while the field is tvReason, so error messages show the underscored
 * id.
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

public final class ItemSingleMultipleChoiceTagBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvReason;

    private ItemSingleMultipleChoiceTagBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView tvReason) {
        this.rootView = rootView;
        this.tvReason = tvReason;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSingleMultipleChoiceTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSingleMultipleChoiceTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached so it can be returned directly. It is attached only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_single_multiple_choice_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSingleMultipleChoiceTagBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Only one view is required, so any exception thrown here names tv_reason. The cast below
        // also needs the root to be a LinearLayout.
        missingId: {
            id = R.id.tv_reason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            return new ItemSingleMultipleChoiceTagBinding((LinearLayout) rootView, tvReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
