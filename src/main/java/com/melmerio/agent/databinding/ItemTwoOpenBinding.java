/*
 * Gives typed access to the two text views of the item_two_open layout, whose root is a
 * LinearLayout, either by inflating it or by binding an existing view.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemTwoOpenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titlet;

    @NonNull
    public final TextView tvContent;

    private ItemTwoOpenBinding(@NonNull LinearLayout rootView, @NonNull TextView titlet,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.titlet = titlet;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTwoOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not taken from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTwoOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent if one is given, while attaching happens only through
        // addView. That path needs a non-null parent.
        View root = inflater.inflate(R.layout.item_two_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTwoOpenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.titlet;
            // Searches below rootView only; a null here means no child has the titlet id.
            TextView titlet = ViewBindings.findChildViewById(rootView, id);
            if (titlet == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ItemTwoOpenBinding((LinearLayout) rootView, titlet, tvContent);
        }
        // If titlet is found but tv_content is not, id is R.id.tv_content at this point, and the
        // message ends with id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
