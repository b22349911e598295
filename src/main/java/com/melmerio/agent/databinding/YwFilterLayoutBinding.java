/*
 * Binds the views of the yw_filter_layout layout to typed final fields: seven NoScrollGridView
 * instances, a ClearEditText, two LinearLayout containers and several text and plain views.
 * inflate builds the tree and passes it to bind, or a caller binds an existing root directly. bind
 * looks up sixteen required children in a fixed order. It constructs the binding only when every
 * one is present, and otherwise throws with the name of the first missing id.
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
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * All public fields are non-null once an instance exists, since only bind calls the constructor
 * and only after each lookup succeeds.
 */
public final class YwFilterLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind requires it to be a LinearLayout and casts it before
     * construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoScrollGridView gvKey;

    @NonNull
    public final NoScrollGridView gvOnly;

    @NonNull
    public final NoScrollGridView gvScope;

    @NonNull
    public final NoScrollGridView gvSk;

    @NonNull
    public final NoScrollGridView gvSp;

    @NonNull
    public final NoScrollGridView gvStatus;

    @NonNull
    public final NoScrollGridView gvYz;

    @NonNull
    public final TextView jsselect;

    @NonNull
    public final TextView jstype;

    @NonNull
    public final LinearLayout line;

    @NonNull
    public final LinearLayout lyz;

    @NonNull
    public final TextView numtype;

    /**
     * Typed as the app's ClearEditText, so the view found under numword must be that class or a
     * subclass.
     */
    @NonNull
    public final ClearEditText numword;

    @NonNull
    public final TextView txtConfirm;

    @NonNull
    public final TextView txtReset;

    /**
     * Kept as plain View, so its widget class is not constrained.
     */
    @NonNull
    public final View viewBlank;

    /**
     * Private, so callers must go through bind or inflate and cannot supply views from different
     * trees.
     */
    private YwFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvKey,
            @NonNull NoScrollGridView gvOnly, @NonNull NoScrollGridView gvScope,
            @NonNull NoScrollGridView gvSk, @NonNull NoScrollGridView gvSp,
            @NonNull NoScrollGridView gvStatus, @NonNull NoScrollGridView gvYz,
            @NonNull TextView jsselect, @NonNull TextView jstype, @NonNull LinearLayout line,
            @NonNull LinearLayout lyz, @NonNull TextView numtype, @NonNull ClearEditText numword,
            @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull View viewBlank) {
        this.rootView = rootView;
        this.gvKey = gvKey;
        this.gvOnly = gvOnly;
        this.gvScope = gvScope;
        this.gvSk = gvSk;
        this.gvSp = gvSp;
        this.gvStatus = gvStatus;
        this.gvYz = gvYz;
        this.jsselect = jsselect;
        this.jstype = jstype;
        this.line = line;
        this.lyz = lyz;
        this.numtype = numtype;
        this.numword = numword;
        this.txtConfirm = txtConfirm;
        this.txtReset = txtReset;
        this.viewBlank = viewBlank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the root is neither attached nor given container layout params.
     */
    @NonNull
    public static YwFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YwFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to build layout params for the root; attaching stays false so
        // addView below is the single place the view is added.
        View root = inflater.inflate(R.layout.yw_filter_layout, parent, false);
        // This path dereferences parent, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YwFilterLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it below.
        int id;
        // Lookups run top to bottom and id is set before each one; with gv_key and gv_only present
        // but gv_scope absent, the break leaves id at R.id.gv_scope, so only that name reaches the
        // message.
        missingId: {
            id = R.id.gv_key;
            // The generic lookup is cast on assignment, so a view of another class under gv_key
            // throws ClassCastException rather than breaking out.
            NoScrollGridView gvKey = ViewBindings.findChildViewById(rootView, id);
            if (gvKey == null) {
                break missingId;
            }

            id = R.id.gv_only;
            NoScrollGridView gvOnly = ViewBindings.findChildViewById(rootView, id);
            if (gvOnly == null) {
                break missingId;
            }

            id = R.id.gv_scope;
            NoScrollGridView gvScope = ViewBindings.findChildViewById(rootView, id);
            if (gvScope == null) {
                break missingId;
            }

            id = R.id.gv_sk;
            NoScrollGridView gvSk = ViewBindings.findChildViewById(rootView, id);
            if (gvSk == null) {
                break missingId;
            }

            id = R.id.gv_sp;
            NoScrollGridView gvSp = ViewBindings.findChildViewById(rootView, id);
            if (gvSp == null) {
                break missingId;
            }

            id = R.id.gv_status;
            NoScrollGridView gvStatus = ViewBindings.findChildViewById(rootView, id);
            if (gvStatus == null) {
                break missingId;
            }

            id = R.id.gv_yz;
            NoScrollGridView gvYz = ViewBindings.findChildViewById(rootView, id);
            if (gvYz == null) {
                break missingId;
            }

            id = R.id.jsselect;
            TextView jsselect = ViewBindings.findChildViewById(rootView, id);
            if (jsselect == null) {
                break missingId;
            }

            id = R.id.jstype;
            TextView jstype = ViewBindings.findChildViewById(rootView, id);
            if (jstype == null) {
                break missingId;
            }

            id = R.id.line;
            LinearLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lyz;
            LinearLayout lyz = ViewBindings.findChildViewById(rootView, id);
            if (lyz == null) {
                break missingId;
            }

            id = R.id.numtype;
            TextView numtype = ViewBindings.findChildViewById(rootView, id);
            if (numtype == null) {
                break missingId;
            }

            id = R.id.numword;
            // A plain EditText under this id would fail the cast to ClearEditText with a
            // ClassCastException.
            ClearEditText numword = ViewBindings.findChildViewById(rootView, id);
            if (numword == null) {
                break missingId;
            }

            id = R.id.txt_confirm;
            TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txt_reset;
            TextView txtReset = ViewBindings.findChildViewById(rootView, id);
            if (txtReset == null) {
                break missingId;
            }

            id = R.id.view_blank;
            // Any view class matches here, because the target type is View.
            View viewBlank = ViewBindings.findChildViewById(rootView, id);
            if (viewBlank == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned views; the root cast can still throw
            // if the root is not a LinearLayout.
            return new YwFilterLayoutBinding((LinearLayout) rootView, gvKey, gvOnly, gvScope, gvSk,
                    gvSp, gvStatus, gvYz, jsselect, jstype, line, lyz, numtype, numword, txtConfirm,
                    txtReset, viewBlank);
        }
        // getResourceName yields the package:type/entry name of the missing id, or throws
        // Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view always ends in this exception; bind never returns null or a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
