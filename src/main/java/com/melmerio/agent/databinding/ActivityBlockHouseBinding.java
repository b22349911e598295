/*
 * Binds the activity_block_house layout to 24 typed view fields, seven of them AppCompatCheckBox,
 * so an activity can reach each view directly. The two inflate overloads build the view tree and
 * delegate to bind. bind resolves each id in turn and calls the private constructor only once all
 * of them have been found. A layout edit that drops or renames any of these ids therefore shows up
 * at bind time as an exception naming the id, not later as a null field.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityBlockHouseBinding implements ViewBinding {
    /**
     * Top of the tree; bind casts the incoming root to LinearLayout, so the layout's outermost
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText beizhu;

    @NonNull
    public final TextView blockphone;

    @NonNull
    public final LinearLayout blockphoneline;

    @NonNull
    public final TextView communityinfo;

    @NonNull
    public final TextView communityname;

    @NonNull
    public final TextView communitynum;

    @NonNull
    public final ImageView copy;

    @NonNull
    public final TextView excuse;

    /**
     * fdh through flj are seven separate AppCompatCheckBox fields; this class reads none of their
     * checked state and links them in no way, each being only a reference.
     */
    @NonNull
    public final AppCompatCheckBox fdh;

    @NonNull
    public final AppCompatCheckBox fdy;

    @NonNull
    public final AppCompatCheckBox fdz;

    @NonNull
    public final AppCompatCheckBox ffh;

    @NonNull
    public final AppCompatCheckBox flc;

    @NonNull
    public final AppCompatCheckBox fld;

    @NonNull
    public final AppCompatCheckBox flj;

    @NonNull
    public final ImageView help;

    @NonNull
    public final TextView keyTypeXing;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llfdz;

    @NonNull
    public final TextView person;

    @NonNull
    public final NoScrollGridView photolist;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView type;

    /**
     * Stores 25 references in the order bind passes them; that order must match bind's call
     * exactly, since most parameters share a type and a swap would still compile but put views in
     * the wrong fields.
     */
    private ActivityBlockHouseBinding(@NonNull LinearLayout rootView, @NonNull EditText beizhu,
            @NonNull TextView blockphone, @NonNull LinearLayout blockphoneline,
            @NonNull TextView communityinfo, @NonNull TextView communityname,
            @NonNull TextView communitynum, @NonNull ImageView copy, @NonNull TextView excuse,
            @NonNull AppCompatCheckBox fdh, @NonNull AppCompatCheckBox fdy,
            @NonNull AppCompatCheckBox fdz, @NonNull AppCompatCheckBox ffh,
            @NonNull AppCompatCheckBox flc, @NonNull AppCompatCheckBox fld,
            @NonNull AppCompatCheckBox flj, @NonNull ImageView help, @NonNull TextView keyTypeXing,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llfdz, @NonNull TextView person,
            @NonNull NoScrollGridView photolist, @NonNull TextView submit, @NonNull TextView time,
            @NonNull TextView type) {
        this.rootView = rootView;
        this.beizhu = beizhu;
        this.blockphone = blockphone;
        this.blockphoneline = blockphoneline;
        this.communityinfo = communityinfo;
        this.communityname = communityname;
        this.communitynum = communitynum;
        this.copy = copy;
        this.excuse = excuse;
        this.fdh = fdh;
        this.fdy = fdy;
        this.fdz = fdz;
        this.ffh = ffh;
        this.flc = flc;
        this.fld = fld;
        this.flj = flj;
        this.help = help;
        this.keyTypeXing = keyTypeXing;
        this.llBottom = llBottom;
        this.llfdz = llfdz;
        this.person = person;
        this.photolist = photolist;
        this.submit = submit;
        this.time = time;
        this.type = type;
    }

    /**
     * Satisfies ViewBinding by returning the same root object that was given to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root is neither attached nor given LayoutParams from a parent.
     */
    @NonNull
    public static ActivityBlockHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlockHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the inflater returns the layout root itself, which is
        // what bind expects; attaching, when requested, is then done by addView.
        View root = inflater.inflate(R.layout.activity_block_house, parent, false);
        if (attachToParent) {
            // Assumes parent is non-null whenever attachToParent is true; otherwise this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlockHouseBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it is the id of the first view that was not
        // found.
        int id;
        // The labelled block gives every failed lookup a single exit: each null check breaks out
        // to the shared error code after the block, so that code is not repeated 24 times.
        missingId: {
            id = R.id.beizhu;
            // The generic return is cast to EditText on assignment, so if beizhu belongs to a
            // different widget class the call fails with ClassCastException instead of reaching
            // the missing-id path.
            EditText beizhu = ViewBindings.findChildViewById(rootView, id);
            if (beizhu == null) {
                break missingId;
            }

            id = R.id.blockphone;
            TextView blockphone = ViewBindings.findChildViewById(rootView, id);
            if (blockphone == null) {
                break missingId;
            }

            id = R.id.blockphoneline;
            LinearLayout blockphoneline = ViewBindings.findChildViewById(rootView, id);
            if (blockphoneline == null) {
                break missingId;
            }

            id = R.id.communityinfo;
            TextView communityinfo = ViewBindings.findChildViewById(rootView, id);
            if (communityinfo == null) {
                break missingId;
            }

            id = R.id.communityname;
            TextView communityname = ViewBindings.findChildViewById(rootView, id);
            if (communityname == null) {
                break missingId;
            }

            id = R.id.communitynum;
            TextView communitynum = ViewBindings.findChildViewById(rootView, id);
            if (communitynum == null) {
                break missingId;
            }

            id = R.id.copy;
            ImageView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.excuse;
            TextView excuse = ViewBindings.findChildViewById(rootView, id);
            if (excuse == null) {
                break missingId;
            }

            id = R.id.fdh;
            // Lookups run top to bottom; for example, if fdh and photolist are both missing, bind
            // stops here and reports only fdh, and photolist is never searched.
            AppCompatCheckBox fdh = ViewBindings.findChildViewById(rootView, id);
            if (fdh == null) {
                break missingId;
            }

            id = R.id.fdy;
            AppCompatCheckBox fdy = ViewBindings.findChildViewById(rootView, id);
            if (fdy == null) {
                break missingId;
            }

            id = R.id.fdz;
            AppCompatCheckBox fdz = ViewBindings.findChildViewById(rootView, id);
            if (fdz == null) {
                break missingId;
            }

            id = R.id.ffh;
            AppCompatCheckBox ffh = ViewBindings.findChildViewById(rootView, id);
            if (ffh == null) {
                break missingId;
            }

            id = R.id.flc;
            AppCompatCheckBox flc = ViewBindings.findChildViewById(rootView, id);
            if (flc == null) {
                break missingId;
            }

            id = R.id.fld;
            AppCompatCheckBox fld = ViewBindings.findChildViewById(rootView, id);
            if (fld == null) {
                break missingId;
            }

            id = R.id.flj;
            AppCompatCheckBox flj = ViewBindings.findChildViewById(rootView, id);
            if (flj == null) {
                break missingId;
            }

            id = R.id.help;
            ImageView help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.keyTypeXing;
            TextView keyTypeXing = ViewBindings.findChildViewById(rootView, id);
            if (keyTypeXing == null) {
                break missingId;
            }

            // The field is llBottom while the resource id is ll_bottom; the only link between them
            // is this R.id reference, so renaming the id in the layout means changing this line
            // too.
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llfdz;
            LinearLayout llfdz = ViewBindings.findChildViewById(rootView, id);
            if (llfdz == null) {
                break missingId;
            }

            id = R.id.person;
            TextView person = ViewBindings.findChildViewById(rootView, id);
            if (person == null) {
                break missingId;
            }

            id = R.id.photolist;
            NoScrollGridView photolist = ViewBindings.findChildViewById(rootView, id);
            if (photolist == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Reached only after all 24 lookups succeed; the LinearLayout cast can still throw
            // ClassCastException if the layout root is some other class.
            return new ActivityBlockHouseBinding((LinearLayout) rootView, beizhu, blockphone,
                    blockphoneline, communityinfo, communityname, communitynum, copy, excuse, fdh,
                    fdy, fdz, ffh, flc, fld, flj, help, keyTypeXing, llBottom, llfdz, person,
                    photolist, submit, time, type);
        }
        // Converts the stored int id into its resource name so the exception message names the
        // view, for example the entry for R.id.fdh when that lookup broke.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly here means no caller ever holds a binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
