/*
 * Binds the item_vr_img_edit_grid layout, a LinearLayout root with two image views, to final typed
 * fields. inflate builds the layout and passes the root to bind, which can also take an existing
 * view. bind looks up both ids in order and throws on the first missing one.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemVrImgEditGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView imgViewPhoto;

    private ItemVrImgEditGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
            @NonNull ImageView imgViewPhoto) {
        this.rootView = rootView;
        this.delete = delete;
        this.imgViewPhoto = imgViewPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVrImgEditGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVrImgEditGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params, and addView below attaches. When attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_vr_img_edit_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVrImgEditGridBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.delete;
            // Searches the descendants of rootView; a null breaks out with id set to R.id.delete.
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.imgView_photo;
            ImageView imgViewPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgViewPhoto == null) {
                break missingId;
            }

            // Both views were found; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ItemVrImgEditGridBinding((LinearLayout) rootView, delete, imgViewPhoto);
        }
        // If delete exists but imgView_photo does not, id is R.id.imgView_photo, and the message
        // ends with id/imgView_photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
