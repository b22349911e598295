/*
 * Binds the item_tuitui_log layout, a LinearLayout root holding four text views and four plain
 * views, to final public fields. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind. bind can also be used on a view that was inflated elsewhere.
 * It checks all eight ids in a fixed order and stops at the first missing one by throwing
 * NullPointerException with that id's name, so only a complete set yields a binding.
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

/**
 * View binding class for item_tuitui_log
 */
public final class ItemTuituiLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView czAgent;

    /**
     * Typed only as View, like line1, line2 and statusDot, so a widget of any class with this id
     * passes the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View statusDot;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView type;

    private ItemTuituiLogBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
            @NonNull TextView czAgent, @NonNull View line, @NonNull View line1, @NonNull View line2,
            @NonNull View statusDot, @NonNull TextView time, @NonNull TextView type) {
        this.rootView = rootView;
        this.content = content;
        this.czAgent = czAgent;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.statusDot = statusDot;
        this.time = time;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTuituiLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach, so the root has no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTuituiLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params here; attaching is left to the addView
        // call below. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_tuitui_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTuituiLogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.content;
            // Looks among the children of rootView; a null result sends control straight past the
            // block to the error path.
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cz_agent;
            TextView czAgent = ViewBindings.findChildViewById(rootView, id);
            if (czAgent == null) {
                break missingId;
            }

            id = R.id.line;
            // For plain View fields the lookup only needs the id to exist, since any view type
            // fits.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.status_dot;
            View statusDot = ViewBindings.findChildViewById(rootView, id);
            if (statusDot == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeed; a root that is not a LinearLayout fails
            // the cast with ClassCastException.
            return new ItemTuituiLogBinding((LinearLayout) rootView, content, czAgent, line, line1,
                    line2, statusDot, time, type);
        }
        // Turns the failing id into its resource name, for example one ending in id/status_dot
        // when the first five views exist but status_dot does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
