/*
 * Holds typed, final references to the views of the work_more_search_layout layout, so callers can
 * reach each one without repeated id lookups. A caller either inflates the layout through an
 * inflate overload, which then binds the new tree, or passes an already inflated root to bind.
 * bind resolves sixteen required children by id in a fixed order. It builds the instance only when
 * all of them are found, and throws otherwise. The private constructor sets every reference once.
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
 * Every public field is non-null after construction, because the constructor is reached only after
 * each lookup in bind has returned a view.
 */
public final class WorkMoreSearchLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the supplied root to LinearLayout,
     * so a root of another type fails with ClassCastException once all lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agent;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView keyDataType;

    @NonNull
    public final LinearLayout layoutDepartment;

    @NonNull
    public final TextView org;

    @NonNull
    public final TextView space;

    @NonNull
    public final TextView txtAgent;

    @NonNull
    public final TextView txtConfirm;

    @NonNull
    public final TextView txtDateEnd;

    @NonNull
    public final TextView txtDateStart;

    @NonNull
    public final TextView txtGroup;

    @NonNull
    public final TextView txtReset;

    @NonNull
    public final TextView txtSearchData;

    @NonNull
    public final TextView txtStore;

    @NonNull
    public final TextView txtSubArea;

    @NonNull
    public final View viewBlank;

    /**
     * Private, so instances come only from bind, which passes views found under the same root.
     */
    private WorkMoreSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
            @NonNull TextView cancel, @NonNull TextView keyDataType,
            @NonNull LinearLayout layoutDepartment, @NonNull TextView org, @NonNull TextView space,
            @NonNull TextView txtAgent, @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd,
            @NonNull TextView txtDateStart, @NonNull TextView txtGroup, @NonNull TextView txtReset,
            @NonNull TextView txtSearchData, @NonNull TextView txtStore,
            @NonNull TextView txtSubArea, @NonNull View viewBlank) {
        this.rootView = rootView;
        this.agent = agent;
        this.cancel = cancel;
        this.keyDataType = keyDataType;
        this.layoutDepartment = layoutDepartment;
        this.org = org;
        this.space = space;
        this.txtAgent = txtAgent;
        this.txtConfirm = txtConfirm;
        this.txtDateEnd = txtDateEnd;
        this.txtDateStart = txtDateStart;
        this.txtGroup = txtGroup;
        this.txtReset = txtReset;
        this.txtSearchData = txtSearchData;
        this.txtStore = txtStore;
        this.txtSubArea = txtSubArea;
        this.viewBlank = viewBlank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is not attached;
     * the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static WorkMoreSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkMoreSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to inflate only so the root's layout params are built for it;
        // attaching is left false here and done once by addView below.
        View root = inflater.inflate(R.layout.work_more_search_layout, parent, false);
        // parent is dereferenced on this path, so it must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root, including one inflated elsewhere, as long as it contains every required id
     * somewhere among its descendants.
     */
    @NonNull
    public static WorkMoreSearchLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it below.
        int id;
        // id is overwritten before each lookup, so the break leaves it on the first missing view:
        // if agent is found but cancel is not, id holds R.id.cancel and later missing views go
        // unreported.
        missingId: {
            id = R.id.agent;
            // The generic lookup is cast to the variable's type on assignment, so a view of the
            // wrong class under this id throws ClassCastException rather than breaking out.
            TextView agent = ViewBindings.findChildViewById(rootView, id);
            if (agent == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.key_data_type;
            TextView keyDataType = ViewBindings.findChildViewById(rootView, id);
            if (keyDataType == null) {
                break missingId;
            }

            id = R.id.layout_department;
            LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
            if (layoutDepartment == null) {
                break missingId;
            }

            id = R.id.org;
            TextView org = ViewBindings.findChildViewById(rootView, id);
            if (org == null) {
                break missingId;
            }

            id = R.id.space;
            TextView space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.txt_agent;
            TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
            if (txtAgent == null) {
                break missingId;
            }

            id = R.id.txt_confirm;
            TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txt_date_end;
            TextView txtDateEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtDateEnd == null) {
                break missingId;
            }

            id = R.id.txt_date_start;
            TextView txtDateStart = ViewBindings.findChildViewById(rootView, id);
            if (txtDateStart == null) {
                break missingId;
            }

            id = R.id.txt_group;
            TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
            if (txtGroup == null) {
                break missingId;
            }

            id = R.id.txt_reset;
            TextView txtReset = ViewBindings.findChildViewById(rootView, id);
            if (txtReset == null) {
                break missingId;
            }

            id = R.id.txt_search_data;
            TextView txtSearchData = ViewBindings.findChildViewById(rootView, id);
            if (txtSearchData == null) {
                break missingId;
            }

            id = R.id.txt_store;
            TextView txtStore = ViewBindings.findChildViewById(rootView, id);
            if (txtStore == null) {
                break missingId;
            }

            id = R.id.txt_sub_area;
            TextView txtSubArea = ViewBindings.findChildViewById(rootView, id);
            if (txtSubArea == null) {
                break missingId;
            }

            id = R.id.view_blank;
            // Declared as plain View, so any widget class carrying view_blank is accepted here.
            View viewBlank = ViewBindings.findChildViewById(rootView, id);
            if (viewBlank == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view.
            return new WorkMoreSearchLayoutBinding((LinearLayout) rootView, agent, cancel,
                    keyDataType, layoutDepartment, org, space, txtAgent, txtConfirm, txtDateEnd,
                    txtDateStart, txtGroup, txtReset, txtSearchData, txtStore, txtSubArea,
                    viewBlank);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message
        // names the view; it throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets either a fully filled binding or this exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
