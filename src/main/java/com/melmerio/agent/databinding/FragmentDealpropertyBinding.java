/*
 * Binds the fragment_dealproperty layout to typed view fields. Either inflate overload builds the
 * view tree from that layout and passes its root to bind, which looks up fourteen descendant views
 * by id and hands them, with the root, to the private constructor; bind can also be called on a
 * tree inflated elsewhere. The object keeps only final references, so once built each field always
 * points at the same view. If any id cannot be found, an exception is thrown and no binding is
 * returned.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class FragmentDealpropertyBinding implements // NOPMD
        ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
     * LinearLayout, not a wrapper around it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final NoScrollListView nslState;

    @NonNull
    public final RelativeLayout rlStatus;

    @NonNull
    public final ScrollView svDetail;

    @NonNull
    public final PullToRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView transactor;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvTransferStatus;

    @NonNull
    public final TextView tvTransferType;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no argument
     * arrives null; the body just stores the references.
     */
    private FragmentDealpropertyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
            @NonNull LinearLayout llData, @NonNull NoScrollListView nslState, @NonNull RelativeLayout rlStatus,
            @NonNull ScrollView svDetail, @NonNull PullToRefreshLayout swipeRefreshLayout,
            @NonNull TextView transactor, @NonNull TextView tvApply, @NonNull TextView tvBank,
            @NonNull TextView tvCreateTime, @NonNull TextView tvName, @NonNull TextView tvOpen,
            @NonNull TextView tvTransferStatus, @NonNull TextView tvTransferType) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.llData = llData;
        this.nslState = nslState;
        this.rlStatus = rlStatus;
        this.svDetail = svDetail;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.transactor = transactor;
        this.tvApply = tvApply;
        this.tvBank = tvBank;
        this.tvCreateTime = tvCreateTime;
        this.tvName = tvName;
        this.tvOpen = tvOpen;
        this.tvTransferStatus = tvTransferStatus;
        this.tvTransferType = tvTransferType;
    }

    /**
     * Returns the LinearLayout that bind received, for the caller to attach to a parent or
     * display.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout_ attributes on the layout's root element have no container to build
     * params against, and the view comes back detached.
     */
    @NonNull
    public static FragmentDealpropertyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDealpropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create layout params for the root, while
        // attachToRoot stays false; attaching by hand below keeps root pointing at the inflated
        // view, whereas inflating with attachToRoot true would return the parent and bind would
        // search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_dealproperty, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast at the end throws ClassCastException, and each
     * widget found must match the declared type of its variable.
     */
    @NonNull
    public static FragmentDealpropertyBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still in "id".
        int id;
        missingId: {
            // findChildViewById searches the children of rootView and their descendants, never
            // rootView itself, and returns the match under the earliest child. Ids are checked in
            // field order, so if tv_bank and tv_name are both absent, the block is left at tv_bank
            // and only that id is reported.
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.nsl_state;
            NoScrollListView nslState = ViewBindings.findChildViewById(rootView, id);
            if (nslState == null) {
                break missingId;
            }

            id = R.id.rl_status;
            RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
            if (rlStatus == null) {
                break missingId;
            }

            id = R.id.sv_detail;
            ScrollView svDetail = ViewBindings.findChildViewById(rootView, id);
            if (svDetail == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.transactor;
            TextView transactor = ViewBindings.findChildViewById(rootView, id);
            if (transactor == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tv_bank;
            TextView tvBank = ViewBindings.findChildViewById(rootView, id);
            if (tvBank == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_transfer_status;
            TextView tvTransferStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferStatus == null) {
                break missingId;
            }

            id = R.id.tv_transfer_type;
            TextView tvTransferType = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferType == null) {
                break missingId;
            }

            return new FragmentDealpropertyBinding((LinearLayout) rootView, ivStatus, llData,
                    nslState, rlStatus, svDetail, swipeRefreshLayout, transactor, tvApply, tvBank,
                    tvCreateTime, tvName, tvOpen, tvTransferStatus, tvTransferType);
        }
        // getResourceName turns the int id into its package:type/entry name, one ending in
        // :id/tv_bank for example, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never get a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
