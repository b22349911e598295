/*
 * Binds a layout whose root is itself the text view, so bind needs no child lookup and only checks
 * for null and casts. The inflate overloads inflate the resource and delegate to bind, and getRoot
 * returns that same text view.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

/** ViewBinding for {@code item_support.xml}. */
@SuppressWarnings("all")
public final class ItemSupportBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final TextView rootView;
    /**
     * Refers to the same object as rootView, because the layout has no separate child.
     */
    @androidx.annotation.NonNull
    public final TextView txt;

    private ItemSupportBinding(@androidx.annotation.NonNull TextView rootView,
                               @androidx.annotation.NonNull TextView txt) {
        this.rootView = rootView;
        this.txt = txt;
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSupportBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSupportBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Layout params come from parent, but attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
            return bind(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSupportBinding bind(@androidx.annotation.NonNull View rootView) {
        // Reports the null root by name rather than failing later inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a TextView.
        TextView txt = (TextView) rootView;
        return new ItemSupportBinding((TextView) rootView, txt);
    }
}
