/*
 * Gives typed access to the single image view inside a supporting-item row laid out in a
 * LinearLayout. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * existing view to bind. Every path ends in bind, which finds the child by ID and either returns a
 * binding or throws an exception that names the missing ID.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/** ViewBinding for {@code item_supporting.xml}. */
@SuppressWarnings("all")
public final class ItemSupportingBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView iv;

    /**
     * Reached only from bind, after iv has been found.
     */
    private ItemSupportingBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                  @androidx.annotation.NonNull ImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSupportingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSupportingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflates without attaching, so the explicit addView below is the single place the row
        // joins the parent, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_supporting, parent, false);
        if (attachToParent) {
            parent.addView(root);
            return bind(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSupportingBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the error path with id still
        // holding R.id.iv.
        missingId:
        {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new ItemSupportingBinding((LinearLayout) rootView, iv);
        }
        // Resolves the failed id to its resource name, so the message shows a name rather than a
        // number.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
