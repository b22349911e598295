/*
 * Binds the views of the activity_play_and_export layout, whose root is a ConstraintLayout, to
 * typed fields. inflate builds the tree and hands it to bind, which looks up 16 child views by ID
 * in field order and passes them to the private constructor. The first ID that cannot be found
 * stops the lookups, and bind throws NullPointerException naming it, so every field of a returned
 * binding is non-null. Unlike the activity_play1 binding, line here is found by ID among the
 * root's descendants.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsatra.sdkmedia.player.image.InstaImagePlayerView;
import com.melsatra.sdkmedia.player.video.InstaVideoPlayerView;
import com.melmerio.agent.R;

public final class ActivityPlayAndExportBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to ConstraintLayout, so a tree with another
     * root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnExportOriginal;

    @NonNull
    public final Button btnExportThumbnail;

    /**
     * A ConstraintLayout Group is a helper found by ID like any child; changing its visibility
     * applies to the views it references.
     */
    @NonNull
    public final Group groupProgress;

    @NonNull
    public final LinearLayout line;

    /**
     * Typed as the imported image and video player views, so the lookup's implicit cast throws
     * ClassCastException if these IDs sit on views of another class.
     */
    @NonNull
    public final InstaImagePlayerView playerImage;

    @NonNull
    public final InstaVideoPlayerView playerVideo;

    /**
     * Each radio button is bound on its own, apart from rgImageMode, so callers can check or read
     * a single button without going through the group.
     */
    @NonNull
    public final RadioButton rbFisheye;

    @NonNull
    public final RadioButton rbNormal;

    @NonNull
    public final RadioButton rbPerspective;

    @NonNull
    public final RadioButton rbPlane;

    @NonNull
    public final TextView restart;

    @NonNull
    public final RadioGroup rgImageMode;

    @NonNull
    public final TextView save;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvTotal;

    /**
     * Called only from bind, once all 16 views have been found.
     */
    private ActivityPlayAndExportBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnExportOriginal, @NonNull Button btnExportThumbnail,
            @NonNull Group groupProgress, @NonNull LinearLayout line,
            @NonNull InstaImagePlayerView playerImage, @NonNull InstaVideoPlayerView playerVideo,
            @NonNull RadioButton rbFisheye, @NonNull RadioButton rbNormal,
            @NonNull RadioButton rbPerspective, @NonNull RadioButton rbPlane,
            @NonNull TextView restart, @NonNull RadioGroup rgImageMode, @NonNull TextView save,
            @NonNull SeekBar seekBar, @NonNull TextView tvCurrent, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.btnExportOriginal = btnExportOriginal;
        this.btnExportThumbnail = btnExportThumbnail;
        this.groupProgress = groupProgress;
        this.line = line;
        this.playerImage = playerImage;
        this.playerVideo = playerVideo;
        this.rbFisheye = rbFisheye;
        this.rbNormal = rbNormal;
        this.rbPerspective = rbPerspective;
        this.rbPlane = rbPlane;
        this.restart = restart;
        this.rgImageMode = rgImageMode;
        this.save = save;
        this.seekBar = seekBar;
        this.tvCurrent = tvCurrent;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayAndExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayAndExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root, not the parent; when attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_play_and_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayAndExportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so a break out of the labelled block leaves it holding
            // the ID that was not found.
            id = R.id.btn_export_original;
            Button btnExportOriginal = ViewBindings.findChildViewById(rootView, id);
            if (btnExportOriginal == null) {
                break missingId;
            }

            id = R.id.btn_export_thumbnail;
            Button btnExportThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (btnExportThumbnail == null) {
                break missingId;
            }

            id = R.id.group_progress;
            Group groupProgress = ViewBindings.findChildViewById(rootView, id);
            if (groupProgress == null) {
                break missingId;
            }

            // Searched among the descendants of rootView, so a layout must give this ID to a
            // LinearLayout below the root for the lookup to succeed.
            id = R.id.line;
            LinearLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // For example, if R.id.player_video is absent, the five lookups before it succeed, id
            // becomes R.id.player_video, the break fires and the ten views after it are not
            // searched.
            id = R.id.player_image;
            InstaImagePlayerView playerImage = ViewBindings.findChildViewById(rootView, id);
            if (playerImage == null) {
                break missingId;
            }

            id = R.id.player_video;
            InstaVideoPlayerView playerVideo = ViewBindings.findChildViewById(rootView, id);
            if (playerVideo == null) {
                break missingId;
            }

            id = R.id.rb_fisheye;
            RadioButton rbFisheye = ViewBindings.findChildViewById(rootView, id);
            if (rbFisheye == null) {
                break missingId;
            }

            id = R.id.rb_normal;
            RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
            if (rbNormal == null) {
                break missingId;
            }

            id = R.id.rb_perspective;
            RadioButton rbPerspective = ViewBindings.findChildViewById(rootView, id);
            if (rbPerspective == null) {
                break missingId;
            }

            id = R.id.rb_plane;
            RadioButton rbPlane = ViewBindings.findChildViewById(rootView, id);
            if (rbPlane == null) {
                break missingId;
            }

            id = R.id.restart;
            TextView restart = ViewBindings.findChildViewById(rootView, id);
            if (restart == null) {
                break missingId;
            }

            id = R.id.rg_image_mode;
            RadioGroup rgImageMode = ViewBindings.findChildViewById(rootView, id);
            if (rgImageMode == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_current;
            TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Runs only after all 16 lookups succeed; the cast assumes the layout root is a
            // ConstraintLayout.
            return new ActivityPlayAndExportBinding((ConstraintLayout) rootView,
                    btnExportOriginal, btnExportThumbnail, groupProgress, line, playerImage,
                    playerVideo, rbFisheye, rbNormal, rbPerspective, rbPlane, restart, rgImageMode,
                    save, seekBar, tvCurrent, tvTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing ID, since later views were never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
