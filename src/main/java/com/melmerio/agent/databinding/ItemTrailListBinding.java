/*
 * Holds typed references to the views of the item_trail_list layout: four text views and one image
 * view under a LinearLayout root. A caller can inflate the layout through either inflate overload,
 * and both end in bind. A caller can also pass an already inflated view straight to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all five are found;
 * otherwise it throws, naming the first absent id.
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

public final class ItemTrailListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView person;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView type;

    private ItemTrailListBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
            @NonNull TextView person, @NonNull TextView time, @NonNull TextView title,
            @NonNull ImageView type) {
        this.rootView = rootView;
        this.address = address;
        this.person = person;
        this.time = time;
        this.title = title;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrailListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent only supply layout params; attaching happens in the
        // addView step below. When attachToParent is true, parent must be non-null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_trail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrailListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.address;
            // Searches the descendants of rootView, not rootView itself, and yields null when none
            // carries this id.
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.person;
            TextView person = ViewBindings.findChildViewById(rootView, id);
            if (person == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type;
            ImageView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemTrailListBinding((LinearLayout) rootView, address, person, time, title,
                    type);
        }
        // id still holds the last id tried. For example, if address and person were found but time
        // was not, id is R.id.time, and the message ends with id/time in the package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
