/*
 * Inflates the house_type_suffix layout, or binds an existing one, and keeps its LinearLayout root
 * plus the single TextView with id tempValue.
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

public final class HouseTypeSuffixBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tempValue;

    private HouseTypeSuffixBinding(@NonNull LinearLayout rootView, @NonNull TextView tempValue) {
        this.rootView = rootView;
        this.tempValue = tempValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseTypeSuffixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseTypeSuffixBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching, so the returned view is the root; the parent, if given, only
        // supplies layout params, and it must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.house_type_suffix, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HouseTypeSuffixBinding bind(@NonNull View view) {
        // The only required child. If the subtree lacks it, the exception names tempValue's
        // resource; a view of another class under this id causes a ClassCastException instead.
        int id = R.id.tempValue;
        TextView tempValue = (TextView) ViewBindings.findChildViewById(view, id);
        if (tempValue == null) {
            throw missingView(view, id);
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new HouseTypeSuffixBinding((LinearLayout) view, tempValue);
    }

    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
