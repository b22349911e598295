/*
 * Binds the activity_bzsc layout to its two TextViews, ynjd and zsk, under a LinearLayout root.
 * inflate delegates to bind, and bind either finds both ids and builds the binding or throws,
 * naming the first missing one.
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

public final class ActivityBzscBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ynjd;

    @NonNull
    public final TextView zsk;

    private ActivityBzscBinding(@NonNull LinearLayout rootView, @NonNull TextView ynjd,
            @NonNull TextView zsk) {
        this.rootView = rootView;
        this.ynjd = ynjd;
        this.zsk = zsk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBzscBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBzscBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the returned view as the layout root for bind; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_bzsc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBzscBinding bind(@NonNull View rootView) {
        int id;
        // Checks ynjd before zsk, so if both are missing only ynjd is reported.
        missingId: {
            id = R.id.ynjd;
            // A view of another class under this id fails here, at the TextView cast on
            // assignment, rather than on the missing-id path.
            TextView ynjd = ViewBindings.findChildViewById(rootView, id);
            if (ynjd == null) {
                break missingId;
            }

            id = R.id.zsk;
            TextView zsk = ViewBindings.findChildViewById(rootView, id);
            if (zsk == null) {
                break missingId;
            }

            return new ActivityBzscBinding((LinearLayout) rootView, ynjd, zsk);
        }
        // Reached only by a break, with id still set to the resource id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
