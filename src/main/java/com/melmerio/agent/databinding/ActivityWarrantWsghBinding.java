/*
 * Holds typed references to the activity_warrant_wsgh layout's ten required children: seven
 * TextViews, two LinearLayouts and one EditText, under a LinearLayout root. Either inflate
 * overload builds the view tree and hands its root to bind. bind checks the ten ids in field order
 * and either returns a binding whose fields are all non-null or throws naming the first missing
 * id.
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

/**
 * getRoot returns the LinearLayout passed to bind, and the public fields are final, so a binding
 * always points at the views found when it was built.
 */
public final class ActivityWarrantWsghBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView blr;

    @NonNull
    public final TextView ghlx;

    @NonNull
    public final TextView houseUseAreaXing;

    @NonNull
    public final TextView jrjg;

    @NonNull
    public final TextView kssj;

    @NonNull
    public final LinearLayout llHouseType;

    @NonNull
    public final LinearLayout llHouseUseArea;

    @NonNull
    public final TextView start;

    @NonNull
    public final TextView yh;

    @NonNull
    public final EditText zh;

    /**
     * Private so instances come only from bind, after every lookup has returned a view.
     */
    private ActivityWarrantWsghBinding(@NonNull LinearLayout rootView, @NonNull TextView blr,
            @NonNull TextView ghlx, @NonNull TextView houseUseAreaXing, @NonNull TextView jrjg,
            @NonNull TextView kssj, @NonNull LinearLayout llHouseType, @NonNull LinearLayout llHouseUseArea,
            @NonNull TextView start, @NonNull TextView yh, @NonNull EditText zh) {
        this.rootView = rootView;
        this.blr = blr;
        this.ghlx = ghlx;
        this.houseUseAreaXing = houseUseAreaXing;
        this.jrjg = jrjg;
        this.kssj = kssj;
        this.llHouseType = llHouseType;
        this.llHouseUseArea = llHouseUseArea;
        this.start = start;
        this.yh = yh;
        this.zh = zh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWarrantWsghBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not applied until the caller
        // attaches it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWarrantWsghBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root; when
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_warrant_wsgh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWarrantWsghBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id still set to the id that failed; success leaves
        // through the return inside the block.
        missingId: {
            id = R.id.blr;
            TextView blr = ViewBindings.findChildViewById(rootView, id);
            if (blr == null) {
                break missingId;
            }

            // The order of lookups decides what is reported: if blr and ghlx are both absent, only
            // blr is named, because the first break ends the search.
            id = R.id.ghlx;
            TextView ghlx = ViewBindings.findChildViewById(rootView, id);
            if (ghlx == null) {
                break missingId;
            }

            id = R.id.houseUseAreaXing;
            TextView houseUseAreaXing = ViewBindings.findChildViewById(rootView, id);
            if (houseUseAreaXing == null) {
                break missingId;
            }

            id = R.id.jrjg;
            TextView jrjg = ViewBindings.findChildViewById(rootView, id);
            if (jrjg == null) {
                break missingId;
            }

            id = R.id.kssj;
            TextView kssj = ViewBindings.findChildViewById(rootView, id);
            if (kssj == null) {
                break missingId;
            }

            id = R.id.ll_houseType;
            LinearLayout llHouseType = ViewBindings.findChildViewById(rootView, id);
            if (llHouseType == null) {
                break missingId;
            }

            id = R.id.ll_houseUseArea;
            LinearLayout llHouseUseArea = ViewBindings.findChildViewById(rootView, id);
            if (llHouseUseArea == null) {
                break missingId;
            }

            id = R.id.start;
            TextView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.yh;
            TextView yh = ViewBindings.findChildViewById(rootView, id);
            if (yh == null) {
                break missingId;
            }

            id = R.id.zh;
            EditText zh = ViewBindings.findChildViewById(rootView, id);
            if (zh == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityWarrantWsghBinding((LinearLayout) rootView, blr, ghlx, houseUseAreaXing, jrjg,
                    kssj, llHouseType, llHouseUseArea, start, yh, zh);
        }
        // Turns the failing id into its resource name so the exception message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
