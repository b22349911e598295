/*
 * Inflates the house_more_layout resource, or binds a copy that already exists, and hands back an
 * object whose public final fields point at its 23 required child views. Those are ten
 * NoScrollGridView grids, five check boxes, six text views and two nested linear layouts. Both
 * inflate overloads end in bind. bind looks every id up under the root and stops at the first one
 * that is absent. Only after all lookups succeed does it call the private constructor, so a
 * returned instance never holds a null field.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Holds only the view references captured when bind ran and never queries the hierarchy again, so
 * a view that is later removed or replaced in the tree is not reflected in these final fields.
 */
public final class HouseMoreLayoutBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout's top element must be a LinearLayout or bind
     * fails with ClassCastException.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final NoScrollGridView bqgrid;
    @NonNull public final CheckBox bx;
    @NonNull public final CheckBox cbCollected;
    @NonNull public final CheckBox cbGoodhouse;
    @NonNull public final NoScrollGridView czlxgrid;
    @NonNull public final NoScrollGridView glqbgrid;
    /**
     * gvType and gvtype are two different grids, bound from the separate ids gv_type and gvtype;
     * their names differ only in case, so check which one a change is meant for.
     */
    @NonNull public final NoScrollGridView gvType;
    @NonNull public final NoScrollGridView gvUsage;
    @NonNull public final NoScrollGridView gvlevel;
    @NonNull public final NoScrollGridView gvtype;
    @NonNull public final LinearLayout lineczlx;
    @NonNull public final NoScrollGridView qbbdgrid;
    @NonNull public final CheckBox spHouse;
    @NonNull public final LinearLayout tline;
    @NonNull public final TextView txtConfirm;
    @NonNull public final TextView txtDateEnd;
    @NonNull public final TextView txtDateStart;
    @NonNull public final TextView txtDateType;
    @NonNull public final TextView txtPriceTitle;
    @NonNull public final TextView txtReset;
    @NonNull public final CheckBox vrHouse;
    @NonNull public final NoScrollGridView zxType;
    @NonNull public final NoScrollGridView zxdmgrid;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null; the parameter order must stay in step with the argument order of bind's final call.
     */
    private HouseMoreLayoutBinding(
        @NonNull LinearLayout rootView,
        @NonNull NoScrollGridView bqgrid,
        @NonNull CheckBox bx,
        @NonNull CheckBox cbCollected,
        @NonNull CheckBox cbGoodhouse,
        @NonNull NoScrollGridView czlxgrid,
        @NonNull NoScrollGridView glqbgrid,
        @NonNull NoScrollGridView gvType,
        @NonNull NoScrollGridView gvUsage,
        @NonNull NoScrollGridView gvlevel,
        @NonNull NoScrollGridView gvtype,
        @NonNull LinearLayout lineczlx,
        @NonNull NoScrollGridView qbbdgrid,
        @NonNull CheckBox spHouse,
        @NonNull LinearLayout tline,
        @NonNull TextView txtConfirm,
        @NonNull TextView txtDateEnd,
        @NonNull TextView txtDateStart,
        @NonNull TextView txtDateType,
        @NonNull TextView txtPriceTitle,
        @NonNull TextView txtReset,
        @NonNull CheckBox vrHouse,
        @NonNull NoScrollGridView zxType,
        @NonNull NoScrollGridView zxdmgrid
    ) {
        this.rootView = rootView;
        this.bqgrid = bqgrid;
        this.bx = bx;
        this.cbCollected = cbCollected;
        this.cbGoodhouse = cbGoodhouse;
        this.czlxgrid = czlxgrid;
        this.glqbgrid = glqbgrid;
        this.gvType = gvType;
        this.gvUsage = gvUsage;
        this.gvlevel = gvlevel;
        this.gvtype = gvtype;
        this.lineczlx = lineczlx;
        this.qbbdgrid = qbbdgrid;
        this.spHouse = spHouse;
        this.tline = tline;
        this.txtConfirm = txtConfirm;
        this.txtDateEnd = txtDateEnd;
        this.txtDateStart = txtDateStart;
        this.txtDateType = txtDateType;
        this.txtPriceTitle = txtPriceTitle;
        this.txtReset = txtReset;
        this.vrHouse = vrHouse;
        this.zxType = zxType;
        this.zxdmgrid = zxdmgrid;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseMoreLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always passes false to the inflater, even when attaching. The parent is still handed
        // over so the root gets layout params generated from it. Attaching separately keeps the
        // returned view the inflated root itself, rather than the parent that LayoutInflater
        // returns when it attaches.
        View view = inflater.inflate(R.layout.house_more_layout, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise this addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any view whose subtree contains all 23 ids, not only on views from inflate. The
     * lookups run in field order. For example, if bqgrid, bx and cb_collected are found but
     * cb_goodhouse is missing, the exception names cb_goodhouse and the later ids are never
     * searched.
     */
    @NonNull
    public static HouseMoreLayoutBinding bind(@NonNull View view) {
        // One id variable is reused for every lookup, so each failure branch reports exactly the
        // id that was just searched for.
        int id = R.id.bqgrid;
        // The cast relies on the layout: if a view with this id exists but is of a different
        // class, a ClassCastException is thrown instead of the missing-view error.
        NoScrollGridView bqgrid = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (bqgrid == null) {
            throw missingView(view, id);
        }
        id = R.id.bx;
        CheckBox bx = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (bx == null) {
            throw missingView(view, id);
        }
        id = R.id.cb_collected;
        CheckBox cbCollected = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (cbCollected == null) {
            throw missingView(view, id);
        }
        id = R.id.cb_goodhouse;
        CheckBox cbGoodhouse = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (cbGoodhouse == null) {
            throw missingView(view, id);
        }
        id = R.id.czlxgrid;
        NoScrollGridView czlxgrid = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (czlxgrid == null) {
            throw missingView(view, id);
        }
        id = R.id.glqbgrid;
        NoScrollGridView glqbgrid = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (glqbgrid == null) {
            throw missingView(view, id);
        }
        id = R.id.gv_type;
        NoScrollGridView gvType = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (gvType == null) {
            throw missingView(view, id);
        }
        id = R.id.gv_usage;
        NoScrollGridView gvUsage = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (gvUsage == null) {
            throw missingView(view, id);
        }
        id = R.id.gvlevel;
        NoScrollGridView gvlevel = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (gvlevel == null) {
            throw missingView(view, id);
        }
        id = R.id.gvtype;
        NoScrollGridView gvtype = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (gvtype == null) {
            throw missingView(view, id);
        }
        id = R.id.lineczlx;
        LinearLayout lineczlx = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (lineczlx == null) {
            throw missingView(view, id);
        }
        id = R.id.qbbdgrid;
        NoScrollGridView qbbdgrid = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (qbbdgrid == null) {
            throw missingView(view, id);
        }
        id = R.id.sp_house;
        CheckBox spHouse = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (spHouse == null) {
            throw missingView(view, id);
        }
        id = R.id.tline;
        LinearLayout tline = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (tline == null) {
            throw missingView(view, id);
        }
        id = R.id.txt_confirm;
        TextView txtConfirm = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtConfirm == null) {
            throw missingView(view, id);
        }
        id = R.id.txt_date_end;
        TextView txtDateEnd = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtDateEnd == null) {
            throw missingView(view, id);
        }
        id = R.id.txt_date_start;
        TextView txtDateStart = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtDateStart == null) {
            throw missingView(view, id);
        }
        id = R.id.txt_date_type;
        TextView txtDateType = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtDateType == null) {
            throw missingView(view, id);
        }
        id = R.id.txt_price_title;
        TextView txtPriceTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtPriceTitle == null) {
            throw missingView(view, id);
        }
        id = R.id.txt_reset;
        TextView txtReset = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtReset == null) {
            throw missingView(view, id);
        }
        id = R.id.vr_house;
        CheckBox vrHouse = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (vrHouse == null) {
            throw missingView(view, id);
        }
        id = R.id.zx_type;
        NoScrollGridView zxType = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (zxType == null) {
            throw missingView(view, id);
        }
        id = R.id.zxdmgrid;
        NoScrollGridView zxdmgrid = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (zxdmgrid == null) {
            throw missingView(view, id);
        }
        // The root is cast to LinearLayout only here, after every child lookup has succeeded, so a
        // missing child is reported before a wrong root type.
        return new HouseMoreLayoutBinding(
            (LinearLayout) view,
            bqgrid,
            bx,
            cbCollected,
            cbGoodhouse,
            czlxgrid,
            glqbgrid,
            gvType,
            gvUsage,
            gvlevel,
            gvtype,
            lineczlx,
            qbbdgrid,
            spHouse,
            tline,
            txtConfirm,
            txtDateEnd,
            txtDateStart,
            txtDateType,
            txtPriceTitle,
            txtReset,
            vrHouse,
            zxType,
            zxdmgrid
        );
    }

    /**
     * Builds the exception instead of throwing it, so each call site reads throw missingView(...)
     * and the compiler treats that branch as ending there. The message carries the full name from
     * Resources.getResourceName, in its package:type/entry form, which is easier to trace than the
     * raw integer id.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
