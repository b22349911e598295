/*
 * Binds the two child views of the activity_play layout, videoview and xzsp, to typed fields.
 * inflate builds the tree and bind looks both views up by ID; if one is missing, bind throws
 * NullPointerException naming the first ID it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.playview1.AliyunVodPlayerView;

public final class ActivityPlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's own player widget, so the lookup's implicit cast throws
     * ClassCastException if the ID is on a view of another class.
     */
    @NonNull
    public final AliyunVodPlayerView videoview;

    @NonNull
    public final TextView xzsp;

    private ActivityPlayBinding(@NonNull LinearLayout rootView,
            @NonNull AliyunVodPlayerView videoview, @NonNull TextView xzsp) {
        this.rootView = rootView;
        this.videoview = videoview;
        this.xzsp = xzsp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup; if videoview is missing, id keeps R.id.videoview and
            // xzsp is never searched.
            id = R.id.videoview;
            AliyunVodPlayerView videoview = ViewBindings.findChildViewById(rootView, id);
            if (videoview == null) {
                break missingId;
            }

            id = R.id.xzsp;
            TextView xzsp = ViewBindings.findChildViewById(rootView, id);
            if (xzsp == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; any other root type fails here with
            // ClassCastException.
            return new ActivityPlayBinding((LinearLayout) rootView, videoview, xzsp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
