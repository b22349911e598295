/*
 * Gives typed access to the item_statistics_childview layout's two TextViews, blackText and
 * grayText. inflate builds the views and hands the root to bind, which finds both children and
 * wraps them with the LinearLayout root. A missing child makes bind throw with the id it could not
 * find.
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

public final class ItemStatisticsChildviewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView blackText;

    @androidx.annotation.NonNull
    public final TextView grayText;

    /**
     * Both arguments are TextViews, so passing them in the wrong order would compile but swap the
     * two fields; bind passes blackText first.
     */
    private ItemStatisticsChildviewBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView blackText,
            @androidx.annotation.NonNull TextView grayText) {
        this.rootView = rootView;
        this.blackText = blackText;
        this.grayText = grayText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemStatisticsChildviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemStatisticsChildviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and returned as is. It joins parent only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_statistics_childview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemStatisticsChildviewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // blackText is looked up first, so if both views are missing the message names blackText.
        // grayText is reported only when blackText was found.
        missingId: {
            id = R.id.blackText;
            TextView blackText = ViewBindings.findChildViewById(rootView, id);
            if (blackText == null) {
                break missingId;
            }

            id = R.id.grayText;
            TextView grayText = ViewBindings.findChildViewById(rootView, id);
            if (grayText == null) {
                break missingId;
            }

            return new ItemStatisticsChildviewBinding((LinearLayout) rootView, blackText, grayText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
