/*
 * Binds the views of the activity_discussfollow layout to typed, final fields so callers can reach
 * them without their own id lookups. Either inflate method inflates the layout and passes its root
 * to bind, or a caller hands bind a view it already has. bind looks up every required child by id
 * in a fixed order and builds the object only if all are found. Otherwise it throws, naming the
 * first id it could not find. The root of the layout must be a LinearLayout, since bind casts it
 * to that type.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.AbSwipeMenuListView;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Instances come only from bind, through the private constructor, so every public field refers to
 * a view that was present when the binding was made, and none is ever reassigned.
 */
public final class ActivityDiscussfollowBinding implements ViewBinding {
    /**
     * Top view of the bound tree, kept under its LinearLayout type so getRoot can return it
     * without a cast.
     */
    private final LinearLayout rootView;

    /**
     * Each public field holds the view found under the id of the same name, spelled in camel case
     * where the id has underscores, as with dc_layout and dcLayout.
     */
    public final ImageView copy;

    public final LinearLayout custom1;

    public final LinearLayout custom2;

    public final TextView customid;

    public final TextView customnum;

    public final RatingBar customrate;

    public final RatingBar customrate1;

    public final TextView customrate1tip;

    public final RatingBar customrate2;

    public final TextView customrate2tip;

    public final EditText customratenote;

    public final TextView customratetip;

    public final TextView cygj;

    /**
     * Found under R.id.dc_layout; its type is the project's own DragContainerLayout widget, so
     * bind's lookup must find a view of that class under the id.
     */
    public final DragContainerLayout dcLayout;

    public final TextView followtype;

    public final TextView gjnum;

    public final NoScrollGridView gridView;

    public final ImageView imgAskForLeave;

    public final TextView khxm;

    public final LinearLayout lineremindtime;

    /**
     * The two list fields have different types: listview needs an AbSwipeMenuListView under
     * R.id.listview, and listview1 needs a NoScrollListView under R.id.listview1.
     */
    public final AbSwipeMenuListView listview;

    public final NoScrollListView listview1;

    public final LinearLayout llOwnerRate;

    public final EditText note;

    public final LinearLayout owner1;

    public final LinearLayout owner2;

    public final TextView ownernum;

    public final RatingBar ownerrate;

    public final RatingBar ownerrate1;

    public final TextView ownerrate1tip;

    public final EditText ownerratenote;

    public final TextView ownerratetip;

    public final TextView remindtime;

    public final TextView selecthouse;

    public final TextView submit;

    public final TextView txthouse;

    /**
     * Parameters arrive in the same order as bind's call passes them. Many share a type, such as
     * TextView or RatingBar, so swapping two of them in either place would still compile but would
     * point fields at the wrong views.
     */
    private ActivityDiscussfollowBinding(LinearLayout rootView, ImageView copy, LinearLayout custom1,
            LinearLayout custom2, TextView customid, TextView customnum, RatingBar customrate,
            RatingBar customrate1, TextView customrate1tip, RatingBar customrate2, TextView customrate2tip,
            EditText customratenote, TextView customratetip, TextView cygj, DragContainerLayout dcLayout,
            TextView followtype, TextView gjnum, NoScrollGridView gridView, ImageView imgAskForLeave, TextView khxm,
            LinearLayout lineremindtime, AbSwipeMenuListView listview, NoScrollListView listview1,
            LinearLayout llOwnerRate, EditText note, LinearLayout owner1, LinearLayout owner2, TextView ownernum,
            RatingBar ownerrate, RatingBar ownerrate1, TextView ownerrate1tip, EditText ownerratenote,
            TextView ownerratetip, TextView remindtime, TextView selecthouse, TextView submit, TextView txthouse) {
        this.rootView = rootView;
        this.copy = copy;
        this.custom1 = custom1;
        this.custom2 = custom2;
        this.customid = customid;
        this.customnum = customnum;
        this.customrate = customrate;
        this.customrate1 = customrate1;
        this.customrate1tip = customrate1tip;
        this.customrate2 = customrate2;
        this.customrate2tip = customrate2tip;
        this.customratenote = customratenote;
        this.customratetip = customratetip;
        this.cygj = cygj;
        this.dcLayout = dcLayout;
        this.followtype = followtype;
        this.gjnum = gjnum;
        this.gridView = gridView;
        this.imgAskForLeave = imgAskForLeave;
        this.khxm = khxm;
        this.lineremindtime = lineremindtime;
        this.listview = listview;
        this.listview1 = listview1;
        this.llOwnerRate = llOwnerRate;
        this.note = note;
        this.owner1 = owner1;
        this.owner2 = owner2;
        this.ownernum = ownernum;
        this.ownerrate = ownerrate;
        this.ownerrate1 = ownerrate1;
        this.ownerrate1tip = ownerrate1tip;
        this.ownerratenote = ownerratenote;
        this.ownerratetip = ownerratetip;
        this.remindtime = remindtime;
        this.selecthouse = selecthouse;
        this.submit = submit;
        this.txthouse = txthouse;
    }

    /**
     * Returns the same root view that bind received, not a copy, so views reached through it and
     * through the fields belong to the same tree.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflater has no parent to build the root's layout
     * parameters from and the result is left unattached.
     */
    public static ActivityDiscussfollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDiscussfollowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachment always off, even when the caller asked for it. With attachment
        // on, the inflater would return the parent rather than the layout's root, and bind needs
        // the root. The parent is still passed so the root gets layout parameters that fit that
        // parent.
        View root = inflater.inflate(R.layout.activity_discussfollow, parent, false);
        // Adding the root by hand gives the same attached result; a true flag with a null parent
        // reaches addView on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all the required ids, whether it came from inflate or from
     * elsewhere. Each lookup assigns its result to a typed local, so a view of another class under
     * one of these ids fails with a ClassCastException rather than a missing-view error.
     */
    public static ActivityDiscussfollowBinding bind(View rootView) {
        // Each lookup that finds no view breaks out with its id, which is reported below.
        int id;
        // The labeled block lets any failed lookup leave early: break skips the constructor call
        // and falls through to the throw below, with id still set to the lookup that failed.
        missingId: {
            // Ids are checked in this fixed order and the first one that is missing is the one
            // reported. For example, if copy is found but custom1 is not, id holds R.id.custom1
            // when the break runs and the message names that id.
            id = R.id.copy;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when none carries the id.
            ImageView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.custom1;
            LinearLayout custom1 = ViewBindings.findChildViewById(rootView, id);
            if (custom1 == null) {
                break missingId;
            }

            id = R.id.custom2;
            LinearLayout custom2 = ViewBindings.findChildViewById(rootView, id);
            if (custom2 == null) {
                break missingId;
            }

            id = R.id.customid;
            TextView customid = ViewBindings.findChildViewById(rootView, id);
            if (customid == null) {
                break missingId;
            }

            id = R.id.customnum;
            TextView customnum = ViewBindings.findChildViewById(rootView, id);
            if (customnum == null) {
                break missingId;
            }

            id = R.id.customrate;
            RatingBar customrate = ViewBindings.findChildViewById(rootView, id);
            if (customrate == null) {
                break missingId;
            }

            id = R.id.customrate1;
            RatingBar customrate1 = ViewBindings.findChildViewById(rootView, id);
            if (customrate1 == null) {
                break missingId;
            }

            id = R.id.customrate1tip;
            TextView customrate1tip = ViewBindings.findChildViewById(rootView, id);
            if (customrate1tip == null) {
                break missingId;
            }

            id = R.id.customrate2;
            RatingBar customrate2 = ViewBindings.findChildViewById(rootView, id);
            if (customrate2 == null) {
                break missingId;
            }

            id = R.id.customrate2tip;
            TextView customrate2tip = ViewBindings.findChildViewById(rootView, id);
            if (customrate2tip == null) {
                break missingId;
            }

            id = R.id.customratenote;
            EditText customratenote = ViewBindings.findChildViewById(rootView, id);
            if (customratenote == null) {
                break missingId;
            }

            id = R.id.customratetip;
            TextView customratetip = ViewBindings.findChildViewById(rootView, id);
            if (customratetip == null) {
                break missingId;
            }

            id = R.id.cygj;
            TextView cygj = ViewBindings.findChildViewById(rootView, id);
            if (cygj == null) {
                break missingId;
            }

            // The resource id is dc_layout while the local and field are dcLayout; the same
            // renaming applies to img_ask_for_leave and ll_owner_rate.
            id = R.id.dc_layout;
            DragContainerLayout dcLayout = ViewBindings.findChildViewById(rootView, id);
            if (dcLayout == null) {
                break missingId;
            }

            id = R.id.followtype;
            TextView followtype = ViewBindings.findChildViewById(rootView, id);
            if (followtype == null) {
                break missingId;
            }

            id = R.id.gjnum;
            TextView gjnum = ViewBindings.findChildViewById(rootView, id);
            if (gjnum == null) {
                break missingId;
            }

            id = R.id.gridView;
            NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.img_ask_for_leave;
            ImageView imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
            if (imgAskForLeave == null) {
                break missingId;
            }

            id = R.id.khxm;
            TextView khxm = ViewBindings.findChildViewById(rootView, id);
            if (khxm == null) {
                break missingId;
            }

            id = R.id.lineremindtime;
            LinearLayout lineremindtime = ViewBindings.findChildViewById(rootView, id);
            if (lineremindtime == null) {
                break missingId;
            }

            // The id must belong to an AbSwipeMenuListView here, while listview1 below must be a
            // NoScrollListView; a plain list view under either id would fail at the cast.
            id = R.id.listview;
            AbSwipeMenuListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.listview1;
            NoScrollListView listview1 = ViewBindings.findChildViewById(rootView, id);
            if (listview1 == null) {
                break missingId;
            }

            id = R.id.ll_owner_rate;
            LinearLayout llOwnerRate = ViewBindings.findChildViewById(rootView, id);
            if (llOwnerRate == null) {
                break missingId;
            }

            id = R.id.note;
            EditText note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.owner1;
            LinearLayout owner1 = ViewBindings.findChildViewById(rootView, id);
            if (owner1 == null) {
                break missingId;
            }

            id = R.id.owner2;
            LinearLayout owner2 = ViewBindings.findChildViewById(rootView, id);
            if (owner2 == null) {
                break missingId;
            }

            id = R.id.ownernum;
            TextView ownernum = ViewBindings.findChildViewById(rootView, id);
            if (ownernum == null) {
                break missingId;
            }

            id = R.id.ownerrate;
            RatingBar ownerrate = ViewBindings.findChildViewById(rootView, id);
            if (ownerrate == null) {
                break missingId;
            }

            id = R.id.ownerrate1;
            RatingBar ownerrate1 = ViewBindings.findChildViewById(rootView, id);
            if (ownerrate1 == null) {
                break missingId;
            }

            id = R.id.ownerrate1tip;
            TextView ownerrate1tip = ViewBindings.findChildViewById(rootView, id);
            if (ownerrate1tip == null) {
                break missingId;
            }

            id = R.id.ownerratenote;
            EditText ownerratenote = ViewBindings.findChildViewById(rootView, id);
            if (ownerratenote == null) {
                break missingId;
            }

            id = R.id.ownerratetip;
            TextView ownerratetip = ViewBindings.findChildViewById(rootView, id);
            if (ownerratetip == null) {
                break missingId;
            }

            id = R.id.remindtime;
            TextView remindtime = ViewBindings.findChildViewById(rootView, id);
            if (remindtime == null) {
                break missingId;
            }

            id = R.id.selecthouse;
            TextView selecthouse = ViewBindings.findChildViewById(rootView, id);
            if (selecthouse == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Last required view. Once its check passes, every local is known to be non-null, so
            // the constructor receives no missing values.
            id = R.id.txthouse;
            TextView txthouse = ViewBindings.findChildViewById(rootView, id);
            if (txthouse == null) {
                break missingId;
            }

            // Only here is rootView cast to LinearLayout, so a root of another type is rejected
            // after all children are found, with a ClassCastException rather than the missing-view
            // message.
            return new ActivityDiscussfollowBinding((LinearLayout) rootView, copy, custom1, custom2, customid,
                    customnum, customrate, customrate1, customrate1tip, customrate2, customrate2tip, customratenote,
                    customratetip, cygj, dcLayout, followtype, gjnum, gridView, imgAskForLeave, khxm, lineremindtime,
                    listview, listview1, llOwnerRate, note, owner1, owner2, ownernum, ownerrate, ownerrate1,
                    ownerrate1tip, ownerratenote, ownerratetip, remindtime, selecthouse, submit, txthouse);
        }
        // Reached only through a break. Resources.getResourceName turns the numeric id into its
        // full package, type and entry name, so the message names the view rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException that carries the resource name, so a caller sees
        // which required view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
