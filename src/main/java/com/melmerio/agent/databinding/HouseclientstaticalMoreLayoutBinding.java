/*
 * Inflates the houseclientstatical_more_layout resource, or binds an existing copy, and exposes
 * its 20 required children as public final fields. They are one GridLayout, two NoScrollGridView
 * grids, nine text views, six linear layouts and two plain views. Both inflate overloads end in
 * bind, which searches the ids in declaration order and throws on the first one absent. Only after
 * all succeed does it call the private constructor, so no field is ever null. The binding only
 * holds references and sets no listeners or values on them.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class HouseclientstaticalMoreLayoutBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout's top element must be a LinearLayout.
     */
    @NonNull private final LinearLayout rootView;
    /**
     * This is the androidx GridLayout class, not android.widget.GridLayout; the layout must
     * declare the same class, or the cast in bind throws ClassCastException.
     */
    @NonNull public final GridLayout gridLayout;
    @NonNull public final NoScrollGridView gvStatus;
    @NonNull public final NoScrollGridView gvType;
    @NonNull public final TextView jibie;
    @NonNull public final LinearLayout layoutDepartment;
    @NonNull public final LinearLayout linezj;
    @NonNull public final LinearLayout linezw;
    @NonNull public final LinearLayout llDepartment;
    @NonNull public final LinearLayout llStatus;
    @NonNull public final LinearLayout llType;
    @NonNull public final TextView txtAgent;
    @NonNull public final TextView txtConfirm;
    @NonNull public final TextView txtDateEnd;
    @NonNull public final TextView txtDateStart;
    @NonNull public final TextView txtReset;
    @NonNull public final TextView txtSearchData;
    @NonNull public final TextView txtSubArea;
    /**
     * vLine and viewBlank are kept as plain View, so the layout may use any view class for these
     * two ids without breaking bind.
     */
    @NonNull public final View vLine;
    @NonNull public final View viewBlank;
    @NonNull public final TextView zhiwu;

    /**
     * Private: only bind constructs instances, after checking every argument; keep the parameter
     * order in step with bind's final call.
     */
    private HouseclientstaticalMoreLayoutBinding(
        @NonNull LinearLayout rootView,
        @NonNull GridLayout gridLayout,
        @NonNull NoScrollGridView gvStatus,
        @NonNull NoScrollGridView gvType,
        @NonNull TextView jibie,
        @NonNull LinearLayout layoutDepartment,
        @NonNull LinearLayout linezj,
        @NonNull LinearLayout linezw,
        @NonNull LinearLayout llDepartment,
        @NonNull LinearLayout llStatus,
        @NonNull LinearLayout llType,
        @NonNull TextView txtAgent,
        @NonNull TextView txtConfirm,
        @NonNull TextView txtDateEnd,
        @NonNull TextView txtDateStart,
        @NonNull TextView txtReset,
        @NonNull TextView txtSearchData,
        @NonNull TextView txtSubArea,
        @NonNull View vLine,
        @NonNull View viewBlank,
        @NonNull TextView zhiwu
    ) {
        this.rootView = rootView;
        this.gridLayout = gridLayout;
        this.gvStatus = gvStatus;
        this.gvType = gvType;
        this.jibie = jibie;
        this.layoutDepartment = layoutDepartment;
        this.linezj = linezj;
        this.linezw = linezw;
        this.llDepartment = llDepartment;
        this.llStatus = llStatus;
        this.llType = llType;
        this.txtAgent = txtAgent;
        this.txtConfirm = txtConfirm;
        this.txtDateEnd = txtDateEnd;
        this.txtDateStart = txtDateStart;
        this.txtReset = txtReset;
        this.txtSearchData = txtSearchData;
        this.txtSubArea = txtSubArea;
        this.vLine = vLine;
        this.viewBlank = viewBlank;
        this.zhiwu = zhiwu;
    }

    /**
     * Returns the same LinearLayout captured in bind, typed more narrowly than ViewBinding's View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseclientstaticalMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseclientstaticalMoreLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passes the parent only for layout params and attaches separately, so bind receives the
        // inflated root and not the parent. With attachToParent true, a null parent makes addView
        // throw NullPointerException.
        View view = inflater.inflate(R.layout.houseclientstatical_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Any view works as input as long as all 20 ids are found beneath it. Lookup order decides
     * which id is reported: if grid_layout and gv_status exist but gv_type does not, the message
     * names gv_type and nothing after it is searched.
     */
    @NonNull
    public static HouseclientstaticalMoreLayoutBinding bind(@NonNull View view) {
        // The same local id is overwritten before each lookup, so each failure branch reports the
        // id just tried.
        int id = R.id.grid_layout;
        GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(view, id);
        if (gridLayout == null) {
            throw missingView(view, id);
        }
        id = R.id.gv_status;
        NoScrollGridView gvStatus = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (gvStatus == null) {
            throw missingView(view, id);
        }
        // R.id.gv_type is also bound by HouseMoreLayoutBinding; the lookup is scoped to the view
        // passed in here, so the two layouts do not interfere.
        id = R.id.gv_type;
        NoScrollGridView gvType = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (gvType == null) {
            throw missingView(view, id);
        }
        id = R.id.jibie;
        TextView jibie = (TextView) ViewBindings.findChildViewById(view, id);
        if (jibie == null) {
            throw missingView(view, id);
        }
        id = R.id.layout_department;
        LinearLayout layoutDepartment = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutDepartment == null) {
            throw missingView(view, id);
        }
        id = R.id.linezj;
        LinearLayout linezj = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linezj == null) {
            throw missingView(view, id);
        }
        id = R.id.linezw;
        LinearLayout linezw = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linezw == null) {
            throw missingView(view, id);
        }
        id = R.id.ll_department;
        LinearLayout llDepartment = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llDepartment == null) {
            throw missingView(view, id);
        }
        id = R.id.ll_status;
        LinearLayout llStatus = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llStatus == null) {
            throw missingView(view, id);
        }
        id = R.id.ll_type;
        LinearLayout llType = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llType == null) {
            throw missingView(view, id);
        }
        id = R.id.txt_agent;
        TextView txtAgent = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtAgent == null) {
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
        id = R.id.txt_reset;
        TextView txtReset = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtReset == null) {
            throw missingView(view, id);
        }
        id = R.id.txt_search_data;
        TextView txtSearchData = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtSearchData == null) {
            throw missingView(view, id);
        }
        id = R.id.txt_sub_area;
        TextView txtSubArea = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtSubArea == null) {
            throw missingView(view, id);
        }
        id = R.id.v_line;
        // No cast is applied, so any view class carrying this id is accepted; only its absence
        // fails.
        View vLine = ViewBindings.findChildViewById(view, id);
        if (vLine == null) {
            throw missingView(view, id);
        }
        id = R.id.view_blank;
        View viewBlank = ViewBindings.findChildViewById(view, id);
        if (viewBlank == null) {
            throw missingView(view, id);
        }
        id = R.id.zhiwu;
        TextView zhiwu = (TextView) ViewBindings.findChildViewById(view, id);
        if (zhiwu == null) {
            throw missingView(view, id);
        }
        // The root cast runs last, after every child has been found, so a missing child is
        // reported before a wrong root type.
        return new HouseclientstaticalMoreLayoutBinding(
            (LinearLayout) view,
            gridLayout,
            gvStatus,
            gvType,
            jibie,
            layoutDepartment,
            linezj,
            linezw,
            llDepartment,
            llStatus,
            llType,
            txtAgent,
            txtConfirm,
            txtDateEnd,
            txtDateStart,
            txtReset,
            txtSearchData,
            txtSubArea,
            vLine,
            viewBlank,
            zhiwu
        );
    }

    /**
     * Returns the exception for the caller to throw, so the compiler sees each null branch end.
     * The text comes from Resources.getResourceName, which gives the package:type/entry form
     * instead of the integer id.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
