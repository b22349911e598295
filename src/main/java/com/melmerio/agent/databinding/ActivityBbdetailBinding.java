/*
 * Builds a typed holder for the activity_bbdetail layout, so callers get each required child view
 * as a field instead of calling findViewById. Either inflate overload ends in bind, which looks up
 * every id in a fixed order and only reaches the private constructor once all of them are found. A
 * missing id makes bind throw a NullPointerException naming that id, so a returned binding never
 * holds a null view. The root must be a LinearLayout, because bind casts it to one before building
 * the holder. The fields are final and assigned once, so a binding keeps pointing at the view tree
 * it was built from.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Each public field maps to one id in activity_bbdetail. To add a view, a maintainer must add a
 * field, a constructor parameter, an assignment, a lookup in bind and an argument in the return
 * call, all in matching positions.
 */
public final class ActivityBbdetailBinding implements ViewBinding {
    /**
     * Holds the same object bind received, cast to LinearLayout. It is private and exposed only
     * through getRoot, so callers cannot swap the root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and every other public field is guaranteed non-null, because bind breaks out before
     * construction if any lookup returns null. The annotation states that guarantee for callers.
     */
    @NonNull
    public final TextView address;

    @NonNull
    public final TextView bbr;

    @NonNull
    public final TextView bbsj;

    @NonNull
    public final TextView bh;

    @NonNull
    public final TextView bz;

    @NonNull
    public final ImageView cj;

    @NonNull
    public final TextView cjgj;

    @NonNull
    public final ImageView dk;

    @NonNull
    public final TextView dkrs;

    @NonNull
    public final TextView fz;

    /**
     * This is one of five fields typed as the app's NoScrollListView.
     * ViewBindings.findChildViewById is generic, so the assignment in bind inserts a cast. If the
     * layout gave this id to a view of another class, bind would fail with a ClassCastException
     * rather than the missing-view message.
     */
    @NonNull
    public final NoScrollListView gjlistview;

    /**
     * Declared as the app's NoScrollGridView, so the cast in bind applies to this field as it does
     * to the list fields. A view of the wrong class under gridfj throws ClassCastException.
     */
    @NonNull
    public final NoScrollGridView gridfj;

    @NonNull
    public final TextView gx;

    @NonNull
    public final TextView gz;

    @NonNull
    public final TextView hx;

    @NonNull
    public final ImageView imNonet;

    @NonNull
    public final LinearLayout layoutDk;

    @NonNull
    public final LinearLayout layoutRg;

    @NonNull
    public final LinearLayout layoutbb;

    @NonNull
    public final LinearLayout layoutcj;

    @NonNull
    public final NoScrollListView listbb;

    @NonNull
    public final NoScrollListView listclient;

    @NonNull
    public final NoScrollListView listzdy;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final NoScrollListView loglistview;

    @NonNull
    public final TextView lrdk;

    @NonNull
    public final TextView lxdhbbr;

    @NonNull
    public final LinearLayout maincontent;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView person;

    @NonNull
    public final TextView phone;

    @NonNull
    public final ImageView rc;

    @NonNull
    public final ImageView rg;

    @NonNull
    public final TextView shzt;

    @NonNull
    public final TextView store;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView txt;

    @NonNull
    public final TextView txtDk;

    @NonNull
    public final TextView txtOperate;

    @NonNull
    public final TextView txtRg;

    @NonNull
    public final TextView txtbb;

    @NonNull
    public final TextView txtcj;

    @NonNull
    public final TextView typetxt;

    /**
     * Typed as plain View, as are v2 to v4, so the lookup accepts any view class under this id and
     * can only fail by returning null.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    @NonNull
    public final View v4;

    @NonNull
    public final TextView whr;

    @NonNull
    public final TextView yjdk;

    @NonNull
    public final TextView ys;

    @NonNull
    public final ImageView yy;

    /**
     * The constructor is private, so bind is the only way to create a binding, and bind calls it
     * only after every lookup succeeded. Many neighbouring parameters share the type TextView, so
     * swapping two arguments in the call compiles and silently binds the wrong views.
     */
    private ActivityBbdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
            @NonNull TextView bbr, @NonNull TextView bbsj, @NonNull TextView bh,
            @NonNull TextView bz, @NonNull ImageView cj, @NonNull TextView cjgj,
            @NonNull ImageView dk, @NonNull TextView dkrs, @NonNull TextView fz,
            @NonNull NoScrollListView gjlistview, @NonNull NoScrollGridView gridfj,
            @NonNull TextView gx, @NonNull TextView gz, @NonNull TextView hx,
            @NonNull ImageView imNonet, @NonNull LinearLayout layoutDk,
            @NonNull LinearLayout layoutRg, @NonNull LinearLayout layoutbb,
            @NonNull LinearLayout layoutcj, @NonNull NoScrollListView listbb,
            @NonNull NoScrollListView listclient, @NonNull NoScrollListView listzdy,
            @NonNull LinearLayout llBottom, @NonNull NoScrollListView loglistview,
            @NonNull TextView lrdk, @NonNull TextView lxdhbbr,
            @NonNull LinearLayout maincontent, @NonNull TextView name, @NonNull TextView person,
            @NonNull TextView phone, @NonNull ImageView rc, @NonNull ImageView rg,
            @NonNull TextView shzt, @NonNull TextView store, @NonNull TextView title1,
            @NonNull TextView txt, @NonNull TextView txtDk, @NonNull TextView txtOperate,
            @NonNull TextView txtRg, @NonNull TextView txtbb, @NonNull TextView txtcj,
            @NonNull TextView typetxt, @NonNull View v1, @NonNull View v2, @NonNull View v3,
            @NonNull View v4, @NonNull TextView whr, @NonNull TextView yjdk, @NonNull TextView ys,
            @NonNull ImageView yy) {
        // The assignments copy the parameters one to one with no checks, relying on bind having
        // rejected nulls already.
        this.rootView = rootView;
        this.address = address;
        this.bbr = bbr;
        this.bbsj = bbsj;
        this.bh = bh;
        this.bz = bz;
        this.cj = cj;
        this.cjgj = cjgj;
        this.dk = dk;
        this.dkrs = dkrs;
        this.fz = fz;
        this.gjlistview = gjlistview;
        this.gridfj = gridfj;
        this.gx = gx;
        this.gz = gz;
        this.hx = hx;
        this.imNonet = imNonet;
        this.layoutDk = layoutDk;
        this.layoutRg = layoutRg;
        this.layoutbb = layoutbb;
        this.layoutcj = layoutcj;
        this.listbb = listbb;
        this.listclient = listclient;
        this.listzdy = listzdy;
        this.llBottom = llBottom;
        this.loglistview = loglistview;
        this.lrdk = lrdk;
        this.lxdhbbr = lxdhbbr;
        this.maincontent = maincontent;
        this.name = name;
        this.person = person;
        this.phone = phone;
        this.rc = rc;
        this.rg = rg;
        this.shzt = shzt;
        this.store = store;
        this.title1 = title1;
        this.txt = txt;
        this.txtDk = txtDk;
        this.txtOperate = txtOperate;
        this.txtRg = txtRg;
        this.txtbb = txtbb;
        this.txtcj = txtcj;
        this.typetxt = typetxt;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.whr = whr;
        this.yjdk = yjdk;
        this.ys = ys;
        this.yy = yy;
    }

    /**
     * Required by the ViewBinding interface; narrowed to LinearLayout so callers can use it
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to bind. After inflate(parent, true) that root is the inflated
        // view, not the parent it was added to.
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. With a null parent, the inflater has no
     * parent to resolve the layout's root layout parameters against.
     */
    @NonNull
    public static ActivityBbdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
     * throws. When attachToParent is false, parent is still passed to the inflater.
     */
    @NonNull
    public static ActivityBbdetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true. The
        // attach-true form of inflate returns the parent, and bind needs the inflated root itself.
        View root = inflater.inflate(R.layout.activity_bbdetail, parent, false);
        // Attaching happens here by hand, after inflation, so the view returned by inflate is
        // still the layout's own root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so the same checks and the same missing-view exception
        // apply however the binding was created.
        return bind(root);
    }

    /**
     * rootView must be the inflated activity_bbdetail root, or another LinearLayout holding all
     * these ids. Lookups run in field order and stop at the first null, so only one missing id is
     * reported even when several are absent.
     */
    @NonNull
    public static ActivityBbdetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id of the failed lookup is still readable
        // after break. Each lookup first stores its id here, so at the throw it holds the id that
        // returned null.
        int id;
        // The labeled block turns each null check into a jump past the return. Code after the
        // block is reached only when a lookup failed, which is why no flag is needed to tell
        // success from failure.
        missingId: {
            // First lookup. If the layout lacks address, bind stops here and none of the later ids
            // are checked.
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.bbr;
            TextView bbr = ViewBindings.findChildViewById(rootView, id);
            if (bbr == null) {
                break missingId;
            }

            id = R.id.bbsj;
            TextView bbsj = ViewBindings.findChildViewById(rootView, id);
            if (bbsj == null) {
                break missingId;
            }

            id = R.id.bh;
            TextView bh = ViewBindings.findChildViewById(rootView, id);
            if (bh == null) {
                break missingId;
            }

            id = R.id.bz;
            TextView bz = ViewBindings.findChildViewById(rootView, id);
            if (bz == null) {
                break missingId;
            }

            id = R.id.cj;
            ImageView cj = ViewBindings.findChildViewById(rootView, id);
            if (cj == null) {
                break missingId;
            }

            id = R.id.cjgj;
            TextView cjgj = ViewBindings.findChildViewById(rootView, id);
            if (cjgj == null) {
                break missingId;
            }

            id = R.id.dk;
            ImageView dk = ViewBindings.findChildViewById(rootView, id);
            if (dk == null) {
                break missingId;
            }

            id = R.id.dkrs;
            TextView dkrs = ViewBindings.findChildViewById(rootView, id);
            if (dkrs == null) {
                break missingId;
            }

            id = R.id.fz;
            TextView fz = ViewBindings.findChildViewById(rootView, id);
            if (fz == null) {
                break missingId;
            }

            // From here the lookups feed the custom list and grid fields. The generic cast at each
            // assignment means a mistyped view fails here with ClassCastException instead of
            // breaking out.
            id = R.id.gjlistview;
            NoScrollListView gjlistview = ViewBindings.findChildViewById(rootView, id);
            if (gjlistview == null) {
                break missingId;
            }

            id = R.id.gridfj;
            NoScrollGridView gridfj = ViewBindings.findChildViewById(rootView, id);
            if (gridfj == null) {
                break missingId;
            }

            id = R.id.gx;
            TextView gx = ViewBindings.findChildViewById(rootView, id);
            if (gx == null) {
                break missingId;
            }

            id = R.id.gz;
            TextView gz = ViewBindings.findChildViewById(rootView, id);
            if (gz == null) {
                break missingId;
            }

            id = R.id.hx;
            TextView hx = ViewBindings.findChildViewById(rootView, id);
            if (hx == null) {
                break missingId;
            }

            id = R.id.im_nonet;
            ImageView imNonet = ViewBindings.findChildViewById(rootView, id);
            if (imNonet == null) {
                break missingId;
            }

            id = R.id.layout_dk;
            LinearLayout layoutDk = ViewBindings.findChildViewById(rootView, id);
            if (layoutDk == null) {
                break missingId;
            }

            id = R.id.layout_rg;
            LinearLayout layoutRg = ViewBindings.findChildViewById(rootView, id);
            if (layoutRg == null) {
                break missingId;
            }

            id = R.id.layoutbb;
            LinearLayout layoutbb = ViewBindings.findChildViewById(rootView, id);
            if (layoutbb == null) {
                break missingId;
            }

            id = R.id.layoutcj;
            LinearLayout layoutcj = ViewBindings.findChildViewById(rootView, id);
            if (layoutcj == null) {
                break missingId;
            }

            id = R.id.listbb;
            NoScrollListView listbb = ViewBindings.findChildViewById(rootView, id);
            if (listbb == null) {
                break missingId;
            }

            id = R.id.listclient;
            NoScrollListView listclient = ViewBindings.findChildViewById(rootView, id);
            if (listclient == null) {
                break missingId;
            }

            id = R.id.listzdy;
            NoScrollListView listzdy = ViewBindings.findChildViewById(rootView, id);
            if (listzdy == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.loglistview;
            NoScrollListView loglistview = ViewBindings.findChildViewById(rootView, id);
            if (loglistview == null) {
                break missingId;
            }

            id = R.id.lrdk;
            TextView lrdk = ViewBindings.findChildViewById(rootView, id);
            if (lrdk == null) {
                break missingId;
            }

            id = R.id.lxdhbbr;
            TextView lxdhbbr = ViewBindings.findChildViewById(rootView, id);
            if (lxdhbbr == null) {
                break missingId;
            }

            id = R.id.maincontent;
            LinearLayout maincontent = ViewBindings.findChildViewById(rootView, id);
            if (maincontent == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.person;
            TextView person = ViewBindings.findChildViewById(rootView, id);
            if (person == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.rc;
            ImageView rc = ViewBindings.findChildViewById(rootView, id);
            if (rc == null) {
                break missingId;
            }

            id = R.id.rg;
            ImageView rg = ViewBindings.findChildViewById(rootView, id);
            if (rg == null) {
                break missingId;
            }

            id = R.id.shzt;
            TextView shzt = ViewBindings.findChildViewById(rootView, id);
            if (shzt == null) {
                break missingId;
            }

            id = R.id.store;
            TextView store = ViewBindings.findChildViewById(rootView, id);
            if (store == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            id = R.id.txt_dk;
            TextView txtDk = ViewBindings.findChildViewById(rootView, id);
            if (txtDk == null) {
                break missingId;
            }

            id = R.id.txt_operate;
            TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
            if (txtOperate == null) {
                break missingId;
            }

            id = R.id.txt_rg;
            TextView txtRg = ViewBindings.findChildViewById(rootView, id);
            if (txtRg == null) {
                break missingId;
            }

            id = R.id.txtbb;
            TextView txtbb = ViewBindings.findChildViewById(rootView, id);
            if (txtbb == null) {
                break missingId;
            }

            id = R.id.txtcj;
            TextView txtcj = ViewBindings.findChildViewById(rootView, id);
            if (txtcj == null) {
                break missingId;
            }

            id = R.id.typetxt;
            TextView typetxt = ViewBindings.findChildViewById(rootView, id);
            if (typetxt == null) {
                break missingId;
            }

            // The four View lookups from v1 to v4 need no cast, so a null result is their only
            // failure.
            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.whr;
            TextView whr = ViewBindings.findChildViewById(rootView, id);
            if (whr == null) {
                break missingId;
            }

            id = R.id.yjdk;
            TextView yjdk = ViewBindings.findChildViewById(rootView, id);
            if (yjdk == null) {
                break missingId;
            }

            id = R.id.ys;
            TextView ys = ViewBindings.findChildViewById(rootView, id);
            if (ys == null) {
                break missingId;
            }

            // Last lookup. Passing this check means every field from address to yy was found and
            // is non-null.
            id = R.id.yy;
            ImageView yy = ViewBindings.findChildViewById(rootView, id);
            if (yy == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed. A complete set of ids under a
            // non-LinearLayout root still fails, with ClassCastException rather than the
            // missing-view message. The argument order must match the constructor's parameter
            // order exactly.
            return new ActivityBbdetailBinding((LinearLayout) rootView, address, bbr, bbsj, bh, bz,
                    cj, cjgj, dk, dkrs, fz, gjlistview, gridfj, gx, gz, hx, imNonet, layoutDk,
                    layoutRg, layoutbb, layoutcj, listbb, listclient, listzdy, llBottom, loglistview,
                    lrdk, lxdhbbr, maincontent, name, person, phone, rc, rg, shzt, store, title1,
                    txt, txtDk, txtOperate, txtRg, txtbb, txtcj, typetxt, v1, v2, v3, v4, whr, yjdk,
                    ys, yy);
        }
        // This reads the id left by the failed lookup, so the message names the first missing view
        // in lookup order, e.g. "Missing required view with ID: com.melmerio.agent:id/bbr" when bbr
        // is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no dereference failed, so callers see one
        // exception type for any missing view. The message uses the resource name rather than the
        // raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
