/*
 * Binds the activity_bl_bargin_fqtd layout to 22 typed view fields, so callers reach each view
 * directly instead of calling findViewById again and again. Either inflate overload inflates the
 * layout and hands the root to bind, and bind can also be called on a root inflated elsewhere.
 * bind looks up every view by its R.id and stops at the first one that is absent. Otherwise it
 * passes all of them to the private constructor, so a binding object exists only when the whole
 * set was found. Instances share no state, and each holds only the views of the tree it was built
 * from.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityBlBarginFqtdBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed as LinearLayout because bind casts the root to that class;
     * it is the only view that is not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field below is set once by the constructor and is never null afterwards,
     * because bind throws before it constructs if any lookup returns null; the same references
     * stay valid for the life of this binding.
     */
    @NonNull
    public final TextView add;

    @NonNull
    public final TextView addRefundFee;

    @NonNull
    public final EditText bz;

    @NonNull
    public final TextView bznum;

    @NonNull
    public final TextView cjbh;

    @NonNull
    public final NoScrollGridView gridView;

    @NonNull
    public final TextView htbh;

    @NonNull
    public final LinearLayout liExpenseBreakdown;

    @NonNull
    public final LinearLayout liReasonRelease;

    @NonNull
    public final LinearLayout liReleaseMethod;

    @NonNull
    public final NoScrollListView listview;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView sctdmx;

    @NonNull
    public final TextView ssje;

    @NonNull
    public final EditText tdje;

    @NonNull
    public final TextView tdrq;

    @NonNull
    public final TextView tijiao;

    @NonNull
    public final TextView tvReasonRelease;

    @NonNull
    public final TextView tvRefundFeePlaceholder;

    @NonNull
    public final TextView tvReleaseMethod;

    @NonNull
    public final TextView ysje;

    @NonNull
    public final TextView zanwu;

    /**
     * Private, so instances come only from bind, which has already found every argument; the
     * constructor just stores the references without checking them.
     */
    private ActivityBlBarginFqtdBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
            @NonNull TextView addRefundFee, @NonNull EditText bz, @NonNull TextView bznum,
            @NonNull TextView cjbh, @NonNull NoScrollGridView gridView, @NonNull TextView htbh,
            @NonNull LinearLayout liExpenseBreakdown, @NonNull LinearLayout liReasonRelease,
            @NonNull LinearLayout liReleaseMethod, @NonNull NoScrollListView listview,
            @NonNull RecyclerView recyclerView, @NonNull TextView sctdmx, @NonNull TextView ssje,
            @NonNull EditText tdje, @NonNull TextView tdrq, @NonNull TextView tijiao,
            @NonNull TextView tvReasonRelease, @NonNull TextView tvRefundFeePlaceholder,
            @NonNull TextView tvReleaseMethod, @NonNull TextView ysje, @NonNull TextView zanwu) {
        this.rootView = rootView;
        this.add = add;
        this.addRefundFee = addRefundFee;
        this.bz = bz;
        this.bznum = bznum;
        this.cjbh = cjbh;
        this.gridView = gridView;
        this.htbh = htbh;
        this.liExpenseBreakdown = liExpenseBreakdown;
        this.liReasonRelease = liReasonRelease;
        this.liReleaseMethod = liReleaseMethod;
        this.listview = listview;
        this.recyclerView = recyclerView;
        this.sctdmx = sctdmx;
        this.ssje = ssje;
        this.tdje = tdje;
        this.tdrq = tdrq;
        this.tijiao = tijiao;
        this.tvReasonRelease = tvReasonRelease;
        this.tvRefundFeePlaceholder = tvRefundFeePlaceholder;
        this.tvReleaseMethod = tvReleaseMethod;
        this.ysje = ysje;
        this.zanwu = zanwu;
    }

    /**
     * Returns the root captured by bind; the ViewBinding interface lets generic code reach the
     * tree without knowing this class.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root element's layout_ attributes have
     * no parent to turn them into LayoutParams; the caller adds the returned root itself.
     */
    @NonNull
    public static ActivityBlBarginFqtdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlBarginFqtdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching by hand keeps the returned view as the layout's own
        // root; with true, LayoutInflater would return the parent instead and bind would search
        // the wrong view. The parent is still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_bl_bargin_fqtd, parent, false);
        // attachToParent true needs a non-null parent; with a null parent the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlBarginFqtdBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block and set before each lookup, so when a lookup
        // breaks out it still holds the resource id of the view that was not found, and the error
        // path after the block reads it to name that view.
        int id;
        // Lookups run in a fixed order and the first null ends the block, so only one missing view
        // is reported even if several are absent; for example, if both add_refund_fee and tdje are
        // gone, the message names add_refund_fee.
        missingId: {
            id = R.id.add;
            // findChildViewById returns a generic type, so the result is cast to TextView at this
            // assignment; a view of another class under this id throws ClassCastException, not the
            // NullPointerException below.
            TextView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.add_refund_fee;
            TextView addRefundFee = ViewBindings.findChildViewById(rootView, id);
            if (addRefundFee == null) {
                break missingId;
            }

            id = R.id.bz;
            EditText bz = ViewBindings.findChildViewById(rootView, id);
            if (bz == null) {
                break missingId;
            }

            id = R.id.bznum;
            TextView bznum = ViewBindings.findChildViewById(rootView, id);
            if (bznum == null) {
                break missingId;
            }

            id = R.id.cjbh;
            TextView cjbh = ViewBindings.findChildViewById(rootView, id);
            if (cjbh == null) {
                break missingId;
            }

            id = R.id.gridView;
            NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.htbh;
            TextView htbh = ViewBindings.findChildViewById(rootView, id);
            if (htbh == null) {
                break missingId;
            }

            id = R.id.li_expense_breakdown;
            LinearLayout liExpenseBreakdown = ViewBindings.findChildViewById(rootView, id);
            if (liExpenseBreakdown == null) {
                break missingId;
            }

            id = R.id.li_reason_release;
            LinearLayout liReasonRelease = ViewBindings.findChildViewById(rootView, id);
            if (liReasonRelease == null) {
                break missingId;
            }

            id = R.id.li_release_method;
            LinearLayout liReleaseMethod = ViewBindings.findChildViewById(rootView, id);
            if (liReleaseMethod == null) {
                break missingId;
            }

            id = R.id.listview;
            NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sctdmx;
            TextView sctdmx = ViewBindings.findChildViewById(rootView, id);
            if (sctdmx == null) {
                break missingId;
            }

            id = R.id.ssje;
            TextView ssje = ViewBindings.findChildViewById(rootView, id);
            if (ssje == null) {
                break missingId;
            }

            id = R.id.tdje;
            EditText tdje = ViewBindings.findChildViewById(rootView, id);
            if (tdje == null) {
                break missingId;
            }

            id = R.id.tdrq;
            TextView tdrq = ViewBindings.findChildViewById(rootView, id);
            if (tdrq == null) {
                break missingId;
            }

            id = R.id.tijiao;
            TextView tijiao = ViewBindings.findChildViewById(rootView, id);
            if (tijiao == null) {
                break missingId;
            }

            id = R.id.tv_reason_release;
            TextView tvReasonRelease = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonRelease == null) {
                break missingId;
            }

            id = R.id.tv_refund_fee_placeholder;
            TextView tvRefundFeePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundFeePlaceholder == null) {
                break missingId;
            }

            id = R.id.tv_release_method;
            TextView tvReleaseMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvReleaseMethod == null) {
                break missingId;
            }

            id = R.id.ysje;
            TextView ysje = ViewBindings.findChildViewById(rootView, id);
            if (ysje == null) {
                break missingId;
            }

            id = R.id.zanwu;
            TextView zanwu = ViewBindings.findChildViewById(rootView, id);
            if (zanwu == null) {
                break missingId;
            }

            // Reached only when all 22 lookups succeed; the root is cast to LinearLayout here, so
            // a layout whose top element is another class fails with ClassCastException after
            // every lookup has passed.
            return new ActivityBlBarginFqtdBinding((LinearLayout) rootView, add, addRefundFee, bz,
                    bznum, cjbh, gridView, htbh, liExpenseBreakdown, liReasonRelease,
                    liReleaseMethod, listview, recyclerView, sctdmx, ssje, tdje, tdrq, tijiao,
                    tvReasonRelease, tvRefundFeePlaceholder, tvReleaseMethod, ysje, zanwu);
        }
        // Reached only by a break; getResourceName turns the stored int id into its full
        // package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
