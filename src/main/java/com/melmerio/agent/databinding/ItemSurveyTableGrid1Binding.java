/*
 * Binds a grid cell made of a FrameLayout holding a delete icon, a photo image and a cover text
 * view, and exposes them as public final fields. Both inflate overloads inflate the cell layout
 * and hand the root to bind. bind looks up the three children in a fixed order and builds the
 * binding only when all are present. When one is missing it throws a NullPointerException whose
 * message carries the resource name of the first absent ID.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/** ViewBinding for {@code item_survey_table_grid1.xml}. */
@SuppressWarnings("all")
public final class ItemSurveyTableGrid1Binding implements ViewBinding {

    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView delete;
    /**
     * Holds the view found under R.id.imgView_photo.
     */
    @androidx.annotation.NonNull
    public final ImageView imgViewPhoto;
    @androidx.annotation.NonNull
    public final TextView txtCover;

    private ItemSurveyTableGrid1Binding(@androidx.annotation.NonNull FrameLayout rootView,
                                        @androidx.annotation.NonNull ImageView delete,
                                        @androidx.annotation.NonNull ImageView imgViewPhoto,
                                        @androidx.annotation.NonNull TextView txtCover) {
        this.rootView = rootView;
        this.delete = delete;
        this.imgViewPhoto = imgViewPhoto;
        this.txtCover = txtCover;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSurveyTableGrid1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Produces a detached cell with no parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSurveyTableGrid1Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so attachToParent true with a
        // null parent fails at that call.
        View root = inflater.inflate(R.layout.item_survey_table_grid1, parent, false);
        if (attachToParent) {
            parent.addView(root);
            return bind(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSurveyTableGrid1Binding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. If delete is found but imgView_photo is not, id
        // equals R.id.imgView_photo when the block exits, and that name appears in the message.
        missingId:
        {
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }
            id = R.id.imgView_photo;
            ImageView imgViewPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgViewPhoto == null) {
                break missingId;
            }
            id = R.id.txt_cover;
            TextView txtCover = ViewBindings.findChildViewById(rootView, id);
            if (txtCover == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout's top view is not a
            // FrameLayout.
            return new ItemSurveyTableGrid1Binding((FrameLayout) rootView, delete, imgViewPhoto, txtCover);
        }
        // Reached only through a break, so id always names a lookup that returned null.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
