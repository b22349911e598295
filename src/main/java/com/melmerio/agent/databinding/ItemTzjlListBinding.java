/*
 * Wraps the item_tzjl_list layout, a LinearLayout root with six text views and one nested
 * LinearLayout, in final typed fields. inflate creates the layout, optionally adds it to a parent,
 * and passes the root to bind, which can also be called directly on an existing view. bind checks
 * the seven ids in a fixed order and builds the binding only when every one is present. Otherwise
 * it throws NullPointerException naming the first missing id.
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

public final class ItemTzjlListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agent;

    @NonNull
    public final TextView currentStatus;

    @NonNull
    public final TextView fenshu;

    @NonNull
    public final TextView lrrq;

    /**
     * A nested LinearLayout rather than a text view; a view with id rl of another type makes bind
     * fail with ClassCastException.
     */
    @NonNull
    public final LinearLayout rl;

    @NonNull
    public final TextView tzrq;

    @NonNull
    public final TextView tzx;

    private ItemTzjlListBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
            @NonNull TextView currentStatus, @NonNull TextView fenshu, @NonNull TextView lrrq,
            @NonNull LinearLayout rl, @NonNull TextView tzrq, @NonNull TextView tzx) {
        this.rootView = rootView;
        this.agent = agent;
        this.currentStatus = currentStatus;
        this.fenshu = fenshu;
        this.lrrq = lrrq;
        this.rl = rl;
        this.tzrq = tzrq;
        this.tzx = tzx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTzjlListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTzjlListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and addView below does the attaching.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_tzjl_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTzjlListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.agent;
            // Finds descendants of rootView; a null jumps past the labeled block with id still set
            // to R.id.agent.
            TextView agent = ViewBindings.findChildViewById(rootView, id);
            if (agent == null) {
                break missingId;
            }

            id = R.id.current_status;
            TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
            if (currentStatus == null) {
                break missingId;
            }

            id = R.id.fenshu;
            TextView fenshu = ViewBindings.findChildViewById(rootView, id);
            if (fenshu == null) {
                break missingId;
            }

            id = R.id.lrrq;
            TextView lrrq = ViewBindings.findChildViewById(rootView, id);
            if (lrrq == null) {
                break missingId;
            }

            id = R.id.rl;
            // The generic lookup casts to LinearLayout on assignment, so a mismatched view type
            // throws ClassCastException rather than breaking out.
            LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.tzrq;
            TextView tzrq = ViewBindings.findChildViewById(rootView, id);
            if (tzrq == null) {
                break missingId;
            }

            id = R.id.tzx;
            TextView tzx = ViewBindings.findChildViewById(rootView, id);
            if (tzx == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ItemTzjlListBinding((LinearLayout) rootView, agent, currentStatus, fenshu,
                    lrrq, rl, tzrq, tzx);
        }
        // Names the first id that failed. For example, with agent through lrrq present but rl
        // absent, id is R.id.rl, and the message ends with id/rl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
