/*
 * Binds the children of the house_more_filter_layout1 layout, whose root is a LinearLayout, to
 * typed final fields, so callers reach its check boxes, grids, text views and inner LinearLayout
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up the nineteen required children by id in a fixed order and builds the binding only
 * when every one is found; otherwise it throws and names the first id it could not find. Every
 * field is set once in the private constructor and never changes.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class HouseMoreFilterLayout1Binding implements ViewBinding {
    public final CheckBox cbCollected;
    public final CheckBox cbGoodhouse;
    public final TextView department;
    public final NoScrollGridView gvKey;
    public final NoScrollGridView gvOnly;
    public final NoScrollGridView gvOpenstatus;
    public final NoScrollGridView gvStatus;
    public final NoScrollGridView gvType;
    public final NoScrollGridView gvUsage;
    public final NoScrollGridView gvlevel;
    /**
     * The bound view itself, not a looked-up child, cast to LinearLayout in bind; it stays private
     * and is reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView txtConfirm;
    public final TextView txtDateEnd;
    public final TextView txtDateStart;
    public final TextView txtDateType;
    public final TextView txtPriceTitle;
    public final TextView txtReset;
    public final CheckBox vrHouse;
    public final TextView yezhu;
    public final LinearLayout yzline;

    /**
     * Only bind calls this, and only after each lookup has returned non-null, so every field of a
     * built binding holds a view.
     */
    private HouseMoreFilterLayout1Binding(LinearLayout rootView, CheckBox cbCollected, CheckBox cbGoodhouse, TextView department, NoScrollGridView gvKey, NoScrollGridView gvOnly, NoScrollGridView gvOpenstatus, NoScrollGridView gvStatus, NoScrollGridView gvType, NoScrollGridView gvUsage, NoScrollGridView gvlevel, TextView txtConfirm, TextView txtDateEnd, TextView txtDateStart, TextView txtDateType, TextView txtPriceTitle, TextView txtReset, CheckBox vrHouse, TextView yezhu, LinearLayout yzline) {
        this.rootView = rootView;
        this.cbCollected = cbCollected;
        this.cbGoodhouse = cbGoodhouse;
        this.department = department;
        this.gvKey = gvKey;
        this.gvOnly = gvOnly;
        this.gvOpenstatus = gvOpenstatus;
        this.gvStatus = gvStatus;
        this.gvType = gvType;
        this.gvUsage = gvUsage;
        this.gvlevel = gvlevel;
        this.txtConfirm = txtConfirm;
        this.txtDateEnd = txtDateEnd;
        this.txtDateStart = txtDateStart;
        this.txtDateType = txtDateType;
        this.txtPriceTitle = txtPriceTitle;
        this.txtReset = txtReset;
        this.vrHouse = vrHouse;
        this.yezhu = yezhu;
        this.yzline = yzline;
    }

    /**
     * Meets the ViewBinding contract with a covariant LinearLayout return, so callers get the
     * root's concrete type without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; whoever adds it
     * later must supply them.
     */
    public static HouseMoreFilterLayout1Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Precondition: viewGroup must be non-null whenever attachToParent is true, because it is
     * dereferenced to add the view; with false it may be null and then only loses its role as the
     * layout-params source.
     */
    public static HouseMoreFilterLayout1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Giving the parent but passing false lets the inflater build layout params from viewGroup
        // while leaving the view detached, so the returned view is always the layout's own root
        // and never the parent.
        View inflate = layoutInflater.inflate(R.layout.house_more_filter_layout1, viewGroup, false);
        // Attaching only after inflation keeps inflate pointing at the layout root in both cases,
        // which bind needs because it casts that view to LinearLayout.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup sits inside the previous non-null check, so the search stops at the first
     * missing view and later ids are never queried. Preconditions: view is this layout's root and
     * a LinearLayout, or the final cast throws ClassCastException; each cast also assumes the
     * layout declares that id with the matching widget type.
     */
    public static HouseMoreFilterLayout1Binding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.cb_collected;
        // findChildViewById searches the descendants of view, so the root itself never counts as a
        // match.
        CheckBox cbCollected = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_collected);
        if (cbCollected != null) {
            id = R.id.cb_goodhouse;
            CheckBox cbGoodhouse = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_goodhouse);
            if (cbGoodhouse != null) {
                id = R.id.department;
                TextView department = (TextView) ViewBindings.findChildViewById(view, R.id.department);
                if (department != null) {
                    id = R.id.gv_key;
                    NoScrollGridView gvKey = (NoScrollGridView) ViewBindings.findChildViewById(view, R.id.gv_key);
                    if (gvKey != null) {
                        id = R.id.gv_only;
                        NoScrollGridView gvOnly = (NoScrollGridView) ViewBindings.findChildViewById(view, R.id.gv_only);
                        if (gvOnly != null) {
                            id = R.id.gv_openstatus;
                            NoScrollGridView gvOpenstatus = (NoScrollGridView) ViewBindings.findChildViewById(view, R.id.gv_openstatus);
                            if (gvOpenstatus != null) {
                                id = R.id.gv_status;
                                NoScrollGridView gvStatus = (NoScrollGridView) ViewBindings.findChildViewById(view, R.id.gv_status);
                                if (gvStatus != null) {
                                    id = R.id.gv_type;
                                    NoScrollGridView gvType = (NoScrollGridView) ViewBindings.findChildViewById(view, R.id.gv_type);
                                    if (gvType != null) {
                                        id = R.id.gv_usage;
                                        NoScrollGridView gvUsage = (NoScrollGridView) ViewBindings.findChildViewById(view, R.id.gv_usage);
                                        if (gvUsage != null) {
                                            id = R.id.gvlevel;
                                            NoScrollGridView gvlevel = (NoScrollGridView) ViewBindings.findChildViewById(view, R.id.gvlevel);
                                            if (gvlevel != null) {
                                                id = R.id.txt_confirm;
                                                TextView txtConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.txt_confirm);
                                                if (txtConfirm != null) {
                                                    id = R.id.txt_date_end;
                                                    TextView txtDateEnd = (TextView) ViewBindings.findChildViewById(view, R.id.txt_date_end);
                                                    if (txtDateEnd != null) {
                                                        id = R.id.txt_date_start;
                                                        TextView txtDateStart = (TextView) ViewBindings.findChildViewById(view, R.id.txt_date_start);
                                                        if (txtDateStart != null) {
                                                            id = R.id.txt_date_type;
                                                            TextView txtDateType = (TextView) ViewBindings.findChildViewById(view, R.id.txt_date_type);
                                                            if (txtDateType != null) {
                                                                id = R.id.txt_price_title;
                                                                TextView txtPriceTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txt_price_title);
                                                                if (txtPriceTitle != null) {
                                                                    id = R.id.txt_reset;
                                                                    TextView txtReset = (TextView) ViewBindings.findChildViewById(view, R.id.txt_reset);
                                                                    if (txtReset != null) {
                                                                        id = R.id.vr_house;
                                                                        CheckBox vrHouse = (CheckBox) ViewBindings.findChildViewById(view, R.id.vr_house);
                                                                        if (vrHouse != null) {
                                                                            id = R.id.yezhu;
                                                                            TextView yezhu = (TextView) ViewBindings.findChildViewById(view, R.id.yezhu);
                                                                            if (yezhu != null) {
                                                                                id = R.id.yzline;
                                                                                LinearLayout yzline = (LinearLayout) ViewBindings.findChildViewById(view, R.id.yzline);
                                                                                if (yzline != null) {
                                                                                    // Reached only when all nineteen lookups succeeded;
                                                                                    // the arguments follow the constructor's parameter
                                                                                    // order, with view cast to LinearLayout as the root.
                                                                                    return new HouseMoreFilterLayout1Binding((LinearLayout) view, cbCollected, cbGoodhouse, department, gvKey, gvOnly, gvOpenstatus, gvStatus, gvType, gvUsage, gvlevel, txtConfirm, txtDateEnd, txtDateStart, txtDateType, txtPriceTitle, txtReset, vrHouse, yezhu, yzline);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever a lookup returns null, with id holding that view's id. Example: if
        // cb_collected and cb_goodhouse are found but department is not, id is R.id.department and
        // the message ends with that resource's full name, of the form package:id/department. A
        // NullPointerException is raised although nothing was dereferenced, so a caller catching
        // it sees a layout missing a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
