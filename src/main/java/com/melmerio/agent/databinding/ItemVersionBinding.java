/*
 * Maps the item_version layout, a LinearLayout root with four text views, to final typed fields.
 * inflate builds the layout and hands its root to bind, which can also be called on an existing
 * view. bind looks up the four ids in order and throws on the first one that is missing.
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

public final class ItemVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each of the four text fields is a descendant of rootView, found by its id in bind.
     */
    @NonNull
    public final TextView bottom;

    @NonNull
    public final TextView ckxq;

    @NonNull
    public final TextView data;

    @NonNull
    public final TextView top;

    private ItemVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView bottom,
            @NonNull TextView ckxq, @NonNull TextView data, @NonNull TextView top) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.ckxq = ckxq;
        this.data = data;
        this.top = top;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the parent only supplies layout params, and attaching waits for
        // addView. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVersionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.bottom;
            // Searches below rootView; a null ends the lookups early with id set to R.id.bottom.
            TextView bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.ckxq;
            TextView ckxq = ViewBindings.findChildViewById(rootView, id);
            if (ckxq == null) {
                break missingId;
            }

            id = R.id.data;
            TextView data = ViewBindings.findChildViewById(rootView, id);
            if (data == null) {
                break missingId;
            }

            id = R.id.top;
            TextView top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // All four were found; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ItemVersionBinding((LinearLayout) rootView, bottom, ckxq, data, top);
        }
        // If bottom and ckxq exist but data does not, id is R.id.data here, so the message ends
        // with id/data.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
