/*
 * Gives typed access to the item_signboard_setup_subitem layout's ivCheck and tvSubItemName.
 * inflate builds the views and calls bind, which finds both children and passes them with the root
 * to the private constructor. If either is missing, bind throws and names the id it could not
 * find.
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

public final class ItemSignboardSetupSubitemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivCheck;

    @androidx.annotation.NonNull
    public final TextView tvSubItemName;

    private ItemSignboardSetupSubitemBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivCheck, @androidx.annotation.NonNull TextView tvSubItemName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvSubItemName = tvSubItemName;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSignboardSetupSubitemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSignboardSetupSubitemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the item root is returned rather than the parent. It is added
        // to the parent only when attachToParent is true, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_signboard_setup_subitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSignboardSetupSubitemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Lookups run in order ivCheck, then tvSubItemName, each setting id first. If ivCheck is
        // absent, id is R.id.ivCheck and tvSubItemName is never searched. If only tvSubItemName is
        // absent, id ends as R.id.tvSubItemName.
        missingId: {
            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tvSubItemName;
            TextView tvSubItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubItemName == null) {
                break missingId;
            }

            return new ItemSignboardSetupSubitemBinding((LinearLayout) rootView, ivCheck, tvSubItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
