/*
 * Holds typed references to the views of the activity_warrant_track layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order, and either builds the binding or
 * throws naming the first id it could not find. Instances are made only through bind, so every
 * public view field is non-null once a binding exists.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * getRoot returns the LinearLayout at the top of the layout; the twenty-three public final fields
 * are the children that bind requires, fixed at construction.
 */
public final class ActivityWarrantTrackBinding implements ViewBinding {
    /**
     * Private so callers reach the root only through getRoot; it is the same view bind was given,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final RelativeLayout khcheck;

    /**
     * Declared as a plain View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final LinearLayout line2;

    @NonNull
    public final LinearLayout llClientDetail;

    @NonNull
    public final LinearLayout llShow;

    @NonNull
    public final LinearLayout llTimeFinish;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final LinearLayout llYzdetail;

    @NonNull
    public final EditText note;

    @NonNull
    public final EditText noteClient;

    @NonNull
    public final EditText noteYz;

    /**
     * Typed as NoScrollGridView from com.melmerio.agent.widget; if the layout declares another
     * class for this id, the implicit cast of the generic lookup in bind throws
     * ClassCastException.
     */
    @NonNull
    public final NoScrollGridView picListView;

    @NonNull
    public final TextView processStatus;

    @NonNull
    public final CheckBox rbnClient;

    @NonNull
    public final CheckBox rbnOwner;

    @NonNull
    public final TextView timeFinish;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView tvClientInfo;

    @NonNull
    public final TextView tvYzInfo;

    @NonNull
    public final RelativeLayout yzcheck;

    private ActivityWarrantTrackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull ImageView imgAdd, @NonNull RelativeLayout khcheck, @NonNull View line,
            @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout llClientDetail,
            @NonNull LinearLayout llShow, @NonNull LinearLayout llTimeFinish, @NonNull LinearLayout llType,
            @NonNull LinearLayout llYzdetail, @NonNull EditText note, @NonNull EditText noteClient,
            @NonNull EditText noteYz, @NonNull NoScrollGridView picListView, @NonNull TextView processStatus,
            @NonNull CheckBox rbnClient, @NonNull CheckBox rbnOwner, @NonNull TextView timeFinish,
            @NonNull TextView tips, @NonNull TextView tvClientInfo, @NonNull TextView tvYzInfo,
            @NonNull RelativeLayout yzcheck) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.imgAdd = imgAdd;
        this.khcheck = khcheck;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.llClientDetail = llClientDetail;
        this.llShow = llShow;
        this.llTimeFinish = llTimeFinish;
        this.llType = llType;
        this.llYzdetail = llYzdetail;
        this.note = note;
        this.noteClient = noteClient;
        this.noteYz = noteYz;
        this.picListView = picListView;
        this.processStatus = processStatus;
        this.rbnClient = rbnClient;
        this.rbnOwner = rbnOwner;
        this.timeFinish = timeFinish;
        this.tips = tips;
        this.tvClientInfo = tvClientInfo;
        this.tvYzInfo = tvYzInfo;
        this.yzcheck = yzcheck;
    }

    /**
     * Returns the exact root passed to bind, not a copy; after the one-argument inflate it has no
     * parent until the caller attaches it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * turned into LayoutParams until the caller adds the root to a container.
     */
    @NonNull
    public static ActivityWarrantTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly;
     * with false the parent only supplies LayoutParams for the inflated root.
     */
    @NonNull
    public static ActivityWarrantTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root; with true the inflater
        // would return the parent, and bind would search the wrong tree and cast the parent to
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_warrant_track, parent, false);
        if (attachToParent) {
            // Attaching after inflation gives the same tree as letting the inflater attach, while
            // root still points at the layout's root.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of an inflated activity_warrant_track layout; the root must be a
     * LinearLayout or the final cast throws ClassCastException.
     */
    @NonNull
    public static ActivityWarrantTrackBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code after it; the
        // only normal exit is the return, so the throw runs only after a break.
        missingId: {
            id = R.id.btn_submit;
            // A null here means no view with this id was found under rootView; a view of another
            // class with this id would instead fail the implicit cast to Button.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.img_add;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                // Lookups stop at the first miss, so only one id is reported even if several are
                // absent; for example, if btn_submit is found but img_add is not, id still holds
                // img_add's value when the block ends and the message names img_add.
                break missingId;
            }

            id = R.id.khcheck;
            RelativeLayout khcheck = ViewBindings.findChildViewById(rootView, id);
            if (khcheck == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_client_detail;
            LinearLayout llClientDetail = ViewBindings.findChildViewById(rootView, id);
            if (llClientDetail == null) {
                break missingId;
            }

            id = R.id.ll_show;
            LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
            if (llShow == null) {
                break missingId;
            }

            id = R.id.ll_time_finish;
            LinearLayout llTimeFinish = ViewBindings.findChildViewById(rootView, id);
            if (llTimeFinish == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.ll_yzdetail;
            LinearLayout llYzdetail = ViewBindings.findChildViewById(rootView, id);
            if (llYzdetail == null) {
                break missingId;
            }

            id = R.id.note;
            EditText note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.note_client;
            EditText noteClient = ViewBindings.findChildViewById(rootView, id);
            if (noteClient == null) {
                break missingId;
            }

            id = R.id.note_yz;
            EditText noteYz = ViewBindings.findChildViewById(rootView, id);
            if (noteYz == null) {
                break missingId;
            }

            id = R.id.picListView;
            NoScrollGridView picListView = ViewBindings.findChildViewById(rootView, id);
            if (picListView == null) {
                break missingId;
            }

            id = R.id.process_status;
            TextView processStatus = ViewBindings.findChildViewById(rootView, id);
            if (processStatus == null) {
                break missingId;
            }

            id = R.id.rbn_client;
            CheckBox rbnClient = ViewBindings.findChildViewById(rootView, id);
            if (rbnClient == null) {
                break missingId;
            }

            id = R.id.rbn_owner;
            CheckBox rbnOwner = ViewBindings.findChildViewById(rootView, id);
            if (rbnOwner == null) {
                break missingId;
            }

            id = R.id.time_finish;
            TextView timeFinish = ViewBindings.findChildViewById(rootView, id);
            if (timeFinish == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tv_client_info;
            TextView tvClientInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvClientInfo == null) {
                break missingId;
            }

            id = R.id.tv_yz_info;
            TextView tvYzInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvYzInfo == null) {
                break missingId;
            }

            id = R.id.yzcheck;
            RelativeLayout yzcheck = ViewBindings.findChildViewById(rootView, id);
            if (yzcheck == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups found a view; the cast assumes the
            // layout's root element is a LinearLayout.
            return new ActivityWarrantTrackBinding((LinearLayout) rootView, btnSubmit, imgAdd, khcheck, line,
                    line1, line2, llClientDetail, llShow, llTimeFinish, llType, llYzdetail, note, noteClient,
                    noteYz, picListView, processStatus, rbnClient, rbnOwner, timeFinish, tips, tvClientInfo,
                    tvYzInfo, yzcheck);
        }
        // Converts the numeric id left by the last assignment into its full resource name, so the
        // message names the view rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate and bind never hand a caller a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
