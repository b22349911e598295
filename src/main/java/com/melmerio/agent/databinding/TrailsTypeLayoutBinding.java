/*
 * Wraps the trails_type_layout root and exposes no child views. inflate builds the tree and
 * optionally attaches it, and bind only checks and casts the root. Callers get typed access to the
 * root alone.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

public final class TrailsTypeLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private TrailsTypeLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrailsTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrailsTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trails_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrailsTypeLayoutBinding bind(@NonNull View rootView) {
        // Rejects null with a message naming rootView. A root that is not a LinearLayout fails the
        // cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TrailsTypeLayoutBinding((LinearLayout) rootView);
    }
}
