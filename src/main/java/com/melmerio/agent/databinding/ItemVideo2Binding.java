/*
 * Wraps the item_video2 layout, a LinearLayout root with three image views and a plain View, in
 * final fields. inflate builds the layout and passes its root to bind, which can also take an
 * existing view. bind looks up four ids in order and throws on the first missing one. It also sets
 * line to the root itself, so line and getRoot refer to the same object.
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

public final class ItemVideo2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checked;

    @NonNull
    public final ImageView imge;

    @NonNull
    public final ImageView iv;

    /**
     * Same object as rootView; bind assigns the root here rather than finding a child.
     */
    @NonNull
    public final LinearLayout line;

    @NonNull
    public final View mask;

    private ItemVideo2Binding(@NonNull LinearLayout rootView, @NonNull ImageView checked,
            @NonNull ImageView imge, @NonNull ImageView iv, @NonNull LinearLayout line,
            @NonNull View mask) {
        this.rootView = rootView;
        this.checked = checked;
        this.imge = imge;
        this.iv = iv;
        this.line = line;
        this.mask = mask;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideo2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideo2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and addView does the attaching. That step needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_video2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideo2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.checked;
            // Searches the descendants of rootView; a null sends control to the error path with id
            // set to R.id.checked.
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

            // The root serves as line without any lookup, so id keeps R.id.iv until mask is tried.
            // A non-LinearLayout root fails this cast with ClassCastException.
            LinearLayout line = (LinearLayout) rootView;

            id = R.id.mask;
            // Typed as plain View, so a widget of any class with the mask id is accepted.
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new ItemVideo2Binding((LinearLayout) rootView, checked, imge, iv, line, mask);
        }
        // If checked, imge and iv exist but mask does not, id is R.id.mask, and the message ends
        // with id/mask.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
