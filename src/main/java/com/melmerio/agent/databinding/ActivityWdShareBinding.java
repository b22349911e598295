/*
 * Holds typed references to the seven required children of the activity_wd_share layout under a
 * LinearLayout root. The inflate overloads build the view tree and pass its root to bind, which
 * looks up the ids in field order and constructs the binding only when every one is present. On
 * the first missing id it stops and throws with that id's resource name, so a binding never exists
 * with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * title2 is the only EditText among the fields, while title1 is a TextView, so code that reads
 * typed input must use title2.
 */
public final class ActivityWdShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fx;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView sl;

    @NonNull
    public final TextView sx;

    @NonNull
    public final TextView title1;

    @NonNull
    public final EditText title2;

    @NonNull
    public final TextView wz;

    /**
     * Private so that bind, after checking all seven lookups, is the only place a binding is
     * created.
     */
    private ActivityWdShareBinding(@NonNull LinearLayout rootView, @NonNull TextView fx,
            @NonNull ImageView img, @NonNull TextView sl, @NonNull TextView sx, @NonNull TextView title1,
            @NonNull EditText title2, @NonNull TextView wz) {
        this.rootView = rootView;
        this.fx = fx;
        this.img = img;
        this.sl = sl;
        this.sx = sx;
        this.title1 = title1;
        this.title2 = title2;
        this.wz = wz;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWdShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back unattached and without
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWdShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so root is the layout's root rather than
        // the parent; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_wd_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWdShareBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookup order is fx, img, sl, sx, title1, title2, wz; for example, with img and wz both
        // missing, the break after img ends the block and only img is reported.
        missingId: {
            id = R.id.fx;
            TextView fx = ViewBindings.findChildViewById(rootView, id);
            if (fx == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.sl;
            TextView sl = ViewBindings.findChildViewById(rootView, id);
            if (sl == null) {
                break missingId;
            }

            id = R.id.sx;
            TextView sx = ViewBindings.findChildViewById(rootView, id);
            if (sx == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            EditText title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.wz;
            TextView wz = ViewBindings.findChildViewById(rootView, id);
            if (wz == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the root must be a LinearLayout for
            // this cast.
            return new ActivityWdShareBinding((LinearLayout) rootView, fx, img, sl, sx, title1, title2, wz);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the full resource name, so the failure names
        // the view rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
