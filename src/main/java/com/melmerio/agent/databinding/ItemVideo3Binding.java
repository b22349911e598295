/*
 * Binds the item_video3 layout, a LinearLayout root with three image views, a plain View and a
 * nested RelativeLayout, to final fields. inflate builds the layout, optionally adds it to a
 * parent, and hands the root to bind, which can also be called on an existing view. bind checks
 * five ids in a fixed order and throws NullPointerException naming the first missing one. line is
 * not looked up: bind sets it to the root itself.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemVideo3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checked;

    @NonNull
    public final ImageView imge;

    @NonNull
    public final ImageView iv;

    /**
     * Same object as rootView, set by bind instead of being found among the children.
     */
    @NonNull
    public final LinearLayout line;

    @NonNull
    public final View mask;

    /**
     * A RelativeLayout child; a view with id re_checked of another type makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout reChecked;

    private ItemVideo3Binding(@NonNull LinearLayout rootView, @NonNull ImageView checked,
            @NonNull ImageView imge, @NonNull ImageView iv, @NonNull LinearLayout line,
            @NonNull View mask, @NonNull RelativeLayout reChecked) {
        this.rootView = rootView;
        this.checked = checked;
        this.imge = imge;
        this.iv = iv;
        this.line = line;
        this.mask = mask;
        this.reChecked = reChecked;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideo3Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideo3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and addView attaches. attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_video3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideo3Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.checked;
            // Looks below rootView only; a null ends the lookups with id set to R.id.checked.
            ImageView checked = ViewBindings.findChildViewById(rootView, id);
            if (checked == null) {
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

            // No lookup here, so id stays R.id.iv until mask is tried. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout line = (LinearLayout) rootView;

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.re_checked;
            // The lookup casts to RelativeLayout on assignment, so a wrong view type throws
            // ClassCastException rather than breaking out.
            RelativeLayout reChecked = ViewBindings.findChildViewById(rootView, id);
            if (reChecked == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded; rootView and line get the same
            // object.
            return new ItemVideo3Binding((LinearLayout) rootView, checked, imge, iv, line, mask,
                    reChecked);
        }
        // For example, with mask present but re_checked absent, id is R.id.re_checked, and the
        // message ends with id/re_checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
