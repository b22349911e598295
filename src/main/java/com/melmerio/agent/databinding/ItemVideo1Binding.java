/*
 * Binds the item_video1 layout, a LinearLayout root with three image views, three text views, two
 * nested LinearLayouts and a plain View, to final fields. inflate builds the layout, optionally
 * adds it to a parent, and passes the root to bind, which can also wrap an existing view. bind
 * checks nine ids in a fixed order and throws on the first missing one. The field line is not
 * looked up: bind sets it to the root itself, so line and getRoot return the same object.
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

public final class ItemVideo1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checked;

    @NonNull
    public final TextView fsk;

    @NonNull
    public final ImageView imge;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LinearLayout liLocalUpload;

    @NonNull
    public final LinearLayout liOnSiteShooting;

    /**
     * Refers to the same object as rootView, not to a child, because bind assigns the root here.
     */
    @NonNull
    public final LinearLayout line;

    /**
     * Typed as plain View, so any widget class with the mask id passes the lookup.
     */
    @NonNull
    public final View mask;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView txtCover;

    private ItemVideo1Binding(@NonNull LinearLayout rootView, @NonNull ImageView checked,
            @NonNull TextView fsk, @NonNull ImageView imge, @NonNull ImageView iv,
            @NonNull LinearLayout liLocalUpload, @NonNull LinearLayout liOnSiteShooting,
            @NonNull LinearLayout line, @NonNull View mask, @NonNull TextView time,
            @NonNull TextView txtCover) {
        this.rootView = rootView;
        this.checked = checked;
        this.fsk = fsk;
        this.imge = imge;
        this.iv = iv;
        this.liLocalUpload = liLocalUpload;
        this.liOnSiteShooting = liOnSiteShooting;
        this.line = line;
        this.mask = mask;
        this.time = time;
        this.txtCover = txtCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideo1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideo1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params, and addView attaches it. attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_video1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideo1Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.checked;
            // Lookups search below rootView; the first null jumps past the block with id holding
            // that view's id.
            ImageView checked = ViewBindings.findChildViewById(rootView, id);
            if (checked == null) {
                break missingId;
            }

            id = R.id.fsk;
            TextView fsk = ViewBindings.findChildViewById(rootView, id);
            if (fsk == null) {
                break missingId;
            }

            id = R.id.imge;
            ImageView imge = ViewBindings.findChildViewById(rootView, id);
            if (imge == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.li_local_upload;
            // The lookup casts to LinearLayout on assignment, so a view of another type with this
            // id throws ClassCastException instead of breaking out.
            LinearLayout liLocalUpload = ViewBindings.findChildViewById(rootView, id);
            if (liLocalUpload == null) {
                break missingId;
            }

            id = R.id.li_on_site_shooting;
            LinearLayout liOnSiteShooting = ViewBindings.findChildViewById(rootView, id);
            if (liOnSiteShooting == null) {
                break missingId;
            }

            // No lookup and no change to id. The root itself becomes line, so line can never be
            // the missing view, and this cast fails with ClassCastException for a non-LinearLayout
            // root before mask is tried.
            LinearLayout line = (LinearLayout) rootView;

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.txt_cover;
            TextView txtCover = ViewBindings.findChildViewById(rootView, id);
            if (txtCover == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; rootView and line are passed the same
            // object.
            return new ItemVideo1Binding((LinearLayout) rootView, checked, fsk, imge, iv,
                    liLocalUpload, liOnSiteShooting, line, mask, time, txtCover);
        }
        // For example, if everything up to mask is present but time is not, id is R.id.time, and
        // the message ends with id/time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
