/*
 * Binds the views of the activity_pjgl_zrss layout to typed fields, so callers reach them without
 * repeated findViewById calls. inflate builds the view tree and hands it to bind. bind can also be
 * called on a tree inflated elsewhere; it looks up 22 child views by ID in a fixed order and
 * passes them to the private constructor. A binding is created only when every lookup succeeds, so
 * each public field is non-null for the binding's whole life. The fields hold the same view
 * objects that sit in the tree, so changes made through them show on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityPjglZrssBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so a tree whose root is any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed EditText, so callers can read and change its text directly; skje is the only other
     * EditText bound here.
     */
    @NonNull
    public final EditText bz;

    @NonNull
    public final TextView bznum;

    @NonNull
    public final TextView epjbh;

    @NonNull
    public final TextView fyx;

    /**
     * Typed as the app's NoScrollGridView rather than a plain GridView, so its own methods are
     * reachable without a cast; listview follows the same rule with NoScrollListView.
     */
    @NonNull
    public final NoScrollGridView gridView;

    @NonNull
    public final TextView htbh;

    @NonNull
    public final NoScrollListView listview;

    @NonNull
    public final LinearLayout llpjbh;

    @NonNull
    public final TextView skbm;

    @NonNull
    public final TextView skfs;

    @NonNull
    public final EditText skje;

    @NonNull
    public final TextView skr;

    @NonNull
    public final TextView tijiao;

    @NonNull
    public final TextView time;

    /**
     * Plain View, like the other v-prefixed fields below, so only View methods such as
     * setVisibility apply without a cast.
     */
    @NonNull
    public final View vfyx;

    @NonNull
    public final View vhtbh;

    @NonNull
    public final View vpjbh;

    @NonNull
    public final View vskbm;

    @NonNull
    public final View vskfs;

    @NonNull
    public final View vskje;

    @NonNull
    public final View vskrq;

    @NonNull
    public final View vskry;

    /**
     * Only bind calls this, after every argument has been found, which is what keeps the non-null
     * annotations true.
     */
    private ActivityPjglZrssBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
            @NonNull TextView bznum, @NonNull TextView epjbh, @NonNull TextView fyx,
            @NonNull NoScrollGridView gridView, @NonNull TextView htbh,
            @NonNull NoScrollListView listview, @NonNull LinearLayout llpjbh,
            @NonNull TextView skbm, @NonNull TextView skfs, @NonNull EditText skje,
            @NonNull TextView skr, @NonNull TextView tijiao, @NonNull TextView time,
            @NonNull View vfyx, @NonNull View vhtbh, @NonNull View vpjbh, @NonNull View vskbm,
            @NonNull View vskfs, @NonNull View vskje, @NonNull View vskrq, @NonNull View vskry) {
        this.rootView = rootView;
        this.bz = bz;
        this.bznum = bznum;
        this.epjbh = epjbh;
        this.fyx = fyx;
        this.gridView = gridView;
        this.htbh = htbh;
        this.listview = listview;
        this.llpjbh = llpjbh;
        this.skbm = skbm;
        this.skfs = skfs;
        this.skje = skje;
        this.skr = skr;
        this.tijiao = tijiao;
        this.time = time;
        this.vfyx = vfyx;
        this.vhtbh = vhtbh;
        this.vpjbh = vpjbh;
        this.vskbm = vskbm;
        this.vskfs = vskfs;
        this.vskje = vskje;
        this.vskrq = vskrq;
        this.vskry = vskry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build LayoutParams for the root
     * element, so its layout_ attributes are not applied.
     */
    @NonNull
    public static ActivityPjglZrssBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPjglZrssBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root rather than the parent, which
        // is the view bind must receive; the parent, when given, still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_pjgl_zrss, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPjglZrssBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails and breaks out of the labelled
        // block it still holds the ID that was not found.
        int id;
        // Lookups run in field order and stop at the first null. For example, if R.id.skje is
        // absent, the ten views before it are found, id becomes R.id.skje, the break fires and the
        // eleven after it are never searched, so the error names skje alone.
        missingId: {
            id = R.id.bz;
            // findChildViewById searches below rootView and returns null for an absent ID; the
            // target type comes from the variable, so a view of the wrong class gives
            // ClassCastException rather than null.
            EditText bz = ViewBindings.findChildViewById(rootView, id);
            if (bz == null) {
                break missingId;
            }

            id = R.id.bznum;
            TextView bznum = ViewBindings.findChildViewById(rootView, id);
            if (bznum == null) {
                break missingId;
            }

            id = R.id.epjbh;
            TextView epjbh = ViewBindings.findChildViewById(rootView, id);
            if (epjbh == null) {
                break missingId;
            }

            id = R.id.fyx;
            TextView fyx = ViewBindings.findChildViewById(rootView, id);
            if (fyx == null) {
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

            id = R.id.listview;
            NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.llpjbh;
            LinearLayout llpjbh = ViewBindings.findChildViewById(rootView, id);
            if (llpjbh == null) {
                break missingId;
            }

            id = R.id.skbm;
            TextView skbm = ViewBindings.findChildViewById(rootView, id);
            if (skbm == null) {
                break missingId;
            }

            id = R.id.skfs;
            TextView skfs = ViewBindings.findChildViewById(rootView, id);
            if (skfs == null) {
                break missingId;
            }

            id = R.id.skje;
            EditText skje = ViewBindings.findChildViewById(rootView, id);
            if (skje == null) {
                break missingId;
            }

            id = R.id.skr;
            TextView skr = ViewBindings.findChildViewById(rootView, id);
            if (skr == null) {
                break missingId;
            }

            id = R.id.tijiao;
            TextView tijiao = ViewBindings.findChildViewById(rootView, id);
            if (tijiao == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.vfyx;
            View vfyx = ViewBindings.findChildViewById(rootView, id);
            if (vfyx == null) {
                break missingId;
            }

            id = R.id.vhtbh;
            View vhtbh = ViewBindings.findChildViewById(rootView, id);
            if (vhtbh == null) {
                break missingId;
            }

            id = R.id.vpjbh;
            View vpjbh = ViewBindings.findChildViewById(rootView, id);
            if (vpjbh == null) {
                break missingId;
            }

            id = R.id.vskbm;
            View vskbm = ViewBindings.findChildViewById(rootView, id);
            if (vskbm == null) {
                break missingId;
            }

            id = R.id.vskfs;
            View vskfs = ViewBindings.findChildViewById(rootView, id);
            if (vskfs == null) {
                break missingId;
            }

            id = R.id.vskje;
            View vskje = ViewBindings.findChildViewById(rootView, id);
            if (vskje == null) {
                break missingId;
            }

            id = R.id.vskrq;
            View vskrq = ViewBindings.findChildViewById(rootView, id);
            if (vskrq == null) {
                break missingId;
            }

            id = R.id.vskry;
            View vskry = ViewBindings.findChildViewById(rootView, id);
            if (vskry == null) {
                break missingId;
            }

            // Reached only once all 22 lookups have succeeded; the cast assumes the layout's root
            // is a LinearLayout.
            return new ActivityPjglZrssBinding((LinearLayout) rootView, bz, bznum, epjbh, fyx,
                    gridView, htbh, listview, llpjbh, skbm, skfs, skje, skr, tijiao, time, vfyx,
                    vhtbh, vpjbh, vskbm, vskfs, vskje, vskrq, vskry);
        }
        // Reached only through a break. The message carries the full resource name in
        // package:type/entry form, e.g. "com.melmerio.agent:id/bz".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller ever gets a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
