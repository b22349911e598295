/*
 * Binds the views of the activity_play1 layout to typed fields. inflate builds the tree and bind
 * looks up eight child views by ID; the constructor then stores them with the root. If an ID is
 * missing, bind stops at the first one and throws NullPointerException naming it, so a binding is
 * returned only when all eight are found. One of the nine public fields, line, is not looked up at
 * all but reuses the root.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityPlay1Binding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so any other root type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout liLocalUpload;

    @NonNull
    public final LinearLayout liOnSiteShooting;

    /**
     * Same object as rootView; bind assigns it without an ID lookup, so it can never be the cause
     * of the missing-view error.
     */
    @NonNull
    public final LinearLayout line;

    @NonNull
    public final ImageView play;

    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final TextView time;

    @NonNull
    public final SurfaceView videoview;

    @NonNull
    public final TextView xzsp;

    /**
     * Called only from bind, which passes rootView and line as the same reference.
     */
    private ActivityPlay1Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull LinearLayout liLocalUpload, @NonNull LinearLayout liOnSiteShooting,
            @NonNull LinearLayout line, @NonNull ImageView play, @NonNull SeekBar sbProgress,
            @NonNull TextView time, @NonNull SurfaceView videoview, @NonNull TextView xzsp) {
        this.rootView = rootView;
        this.back = back;
        this.liLocalUpload = liLocalUpload;
        this.liOnSiteShooting = liOnSiteShooting;
        this.line = line;
        this.play = play;
        this.sbProgress = sbProgress;
        this.time = time;
        this.videoview = videoview;
        this.xzsp = xzsp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlay1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlay1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root for bind; parent must
        // be non-null when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_play1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlay1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it naming the view that was not
            // found. For example, a layout lacking R.id.play passes the first three lookups and
            // the root cast, then reports play without searching for sb_progress, time, videoview
            // or xzsp.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.li_local_upload;
            LinearLayout liLocalUpload = ViewBindings.findChildViewById(rootView, id);
            if (liLocalUpload == null) {
                break missingId;
            }

            id = R.id.li_on_site_shooting;
            LinearLayout liOnSiteShooting = ViewBindings.findChildViewById(rootView, id);
            if (liOnSiteShooting == null) {
                break missingId;
            }

            // The "line" view is the root layout itself.
            LinearLayout line = (LinearLayout) rootView;

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.sb_progress;
            SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.videoview;
            SurfaceView videoview = ViewBindings.findChildViewById(rootView, id);
            if (videoview == null) {
                break missingId;
            }

            id = R.id.xzsp;
            TextView xzsp = ViewBindings.findChildViewById(rootView, id);
            if (xzsp == null) {
                break missingId;
            }

            // rootView is cast a second time here, giving the same reference already stored in
            // line.
            return new ActivityPlay1Binding((LinearLayout) rootView, back, liLocalUpload,
                    liOnSiteShooting, line, play, sbProgress, time, videoview, xzsp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID is reported, since the lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
