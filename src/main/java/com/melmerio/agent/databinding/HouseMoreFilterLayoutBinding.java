/*
 * Binds the children of the house_more_filter_layout layout to typed final fields. It exposes the
 * same nineteen children and field names as HouseMoreFilterLayout1Binding but inflates a different
 * layout resource. The inflate overloads create the tree and delegate to bind. bind resolves each
 * child by id in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id. Fields are assigned once in the private
 * constructor.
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

public final class HouseMoreFilterLayoutBinding implements ViewBinding {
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
     * Holds the view passed to bind rather than a looked-up child; getRoot is its only accessor.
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
     * Called solely from bind after every lookup has succeeded, so no field of a returned binding
     * is null.
     */
    private HouseMoreFilterLayoutBinding(LinearLayout rootView, CheckBox cbCollected, CheckBox cbGoodhouse, TextView department, NoScrollGridView gvKey, NoScrollGridView gvOnly, NoScrollGridView gvOpenstatus, NoScrollGridView gvStatus, NoScrollGridView gvType, NoScrollGridView gvUsage, NoScrollGridView gvlevel, TextView txtConfirm, TextView txtDateEnd, TextView txtDateStart, TextView txtDateType, TextView txtPriceTitle, TextView txtReset, CheckBox vrHouse, TextView yezhu, LinearLayout yzline) {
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
     * Narrows the return type to LinearLayout, which holds because bind casts the root to that
     * type before construction.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience overload with no parent and no attachment; the caller adds the returned root to
     * a container and supplies its layout params.
     */
    public static HouseMoreFilterLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, viewGroup must not be null, since addView is called on it; a null
     * viewGroup with false is allowed.
     */
    public static HouseMoreFilterLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the inflater still reads layout params from viewGroup but
        // returns the inflated root itself, which is the view bind expects to receive.
        View inflate = layoutInflater.inflate(R.layout.house_more_filter_layout, viewGroup, false);
        // Adding the view here rather than through the inflater keeps the returned view the layout
        // root whether or not it is attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks each required child in turn and stops at the first absent one, so ids after a missing
     * view are never looked up. Precondition: view must be the LinearLayout root of this layout,
     * and each found view must be of the declared widget type, or a cast throws
     * ClassCastException.
     */
    public static HouseMoreFilterLayoutBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.cb_collected;
        // Only descendants of view are searched; passing a child of the layout instead of its root
        // makes lookups for views outside that child fail.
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
                                                                                    // Only reached with every lookup non-null; view is
                                                                                    // cast to LinearLayout and becomes the binding's
                                                                                    // root.
                                                                                    return new HouseMoreFilterLayoutBinding((LinearLayout) view, cbCollected, cbGoodhouse, department, gvKey, gvOnly, gvOpenstatus, gvStatus, gvType, gvUsage, gvlevel, txtConfirm, txtDateEnd, txtDateStart, txtDateType, txtPriceTitle, txtReset, vrHouse, yezhu, yzline);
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
        // Runs when any lookup fails, with id set to the failing view's id. Example: if every view
        // up to txt_reset is found but vr_house is absent, id is R.id.vr_house and the message is
        // the fixed prefix followed by that resource's full name, of the form package:id/vr_house.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
