/*
 * Inflates the fragment_hkbn_client_anlazy layout and keeps typed references to sixteen of its
 * views, so callers need not look them up by ID. Both inflate overloads end in bind. bind finds
 * every view, checks that none is absent and passes them all to the private constructor, and the
 * resulting object never changes. A layout that lacks any of these IDs fails in bind with a
 * NullPointerException naming the first missing ID, so the layout file and this class must change
 * together.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

public final class FragmentHkbnClientAnlazyBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
     * FrameLayout, so the layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cs;

    @NonNull
    public final TextView cz;

    @NonNull
    public final TextView empty;

    @NonNull
    public final TextView gfys;

    @NonNull
    public final TextView hx;

    @NonNull
    public final TextView hx1;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout linemain;

    @NonNull
    public final LinearLayout linetp;

    /**
     * Declared as the app's NoScrollListView, so the layout element with this ID must be that
     * class or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final NoScrollListView list;

    @NonNull
    public final TextView mj;

    @NonNull
    public final TextView mj1;

    @NonNull
    public final TextView qy;

    @NonNull
    public final TextView qy1;

    @NonNull
    public final TextView xf;

    @NonNull
    public final TextView zfys;

    /**
     * Private, so instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private FragmentHkbnClientAnlazyBinding(@NonNull FrameLayout rootView, @NonNull TextView cs,
            @NonNull TextView cz, @NonNull TextView empty, @NonNull TextView gfys, @NonNull TextView hx,
            @NonNull TextView hx1, @NonNull ImageView img, @NonNull LinearLayout linemain,
            @NonNull LinearLayout linetp, @NonNull NoScrollListView list, @NonNull TextView mj,
            @NonNull TextView mj1, @NonNull TextView qy, @NonNull TextView qy1, @NonNull TextView xf,
            @NonNull TextView zfys) {
        this.rootView = rootView;
        this.cs = cs;
        this.cz = cz;
        this.empty = empty;
        this.gfys = gfys;
        this.hx = hx;
        this.hx1 = hx1;
        this.img = img;
        this.linemain = linemain;
        this.linetp = linetp;
        this.list = list;
        this.mj = mj;
        this.mj1 = mj1;
        this.qy = qy;
        this.qy1 = qy1;
        this.xf = xf;
        this.zfys = zfys;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Satisfies ViewBinding by returning the same FrameLayout that was passed to bind.
        return rootView;
    }

    @NonNull
    public static FragmentHkbnClientAnlazyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. The root gets no layout params from a container and is
        // not attached anywhere, so the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHkbnClientAnlazyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build the root's layout
        // params from the parent. The attach decision is left to the lines below, so the inflated
        // root rather than the parent is what bind receives.
        View root = inflater.inflate(R.layout.fragment_hkbn_client_anlazy, parent, false);
        // When attachToParent is true, parent must be non-null because it is dereferenced here.
        // The root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so on a missing ID the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentHkbnClientAnlazyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching. Breaking out of this labeled block
        // therefore leaves id holding exactly the ID that was not found. Views are searched in a
        // fixed order, cs first, and only the first absent one is reported.
        missingId: {
            id = R.id.cs;
            // findChildViewById searches the children of rootView rather than rootView itself, and
            // returns null when no view carries this ID.
            TextView cs = ViewBindings.findChildViewById(rootView, id);
            if (cs == null) {
                break missingId;
            }

            id = R.id.cz;
            TextView cz = ViewBindings.findChildViewById(rootView, id);
            if (cz == null) {
                break missingId;
            }

            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.gfys;
            TextView gfys = ViewBindings.findChildViewById(rootView, id);
            if (gfys == null) {
                break missingId;
            }

            id = R.id.hx;
            TextView hx = ViewBindings.findChildViewById(rootView, id);
            if (hx == null) {
                break missingId;
            }

            id = R.id.hx1;
            TextView hx1 = ViewBindings.findChildViewById(rootView, id);
            if (hx1 == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.linemain;
            LinearLayout linemain = ViewBindings.findChildViewById(rootView, id);
            if (linemain == null) {
                break missingId;
            }

            id = R.id.linetp;
            LinearLayout linetp = ViewBindings.findChildViewById(rootView, id);
            if (linetp == null) {
                break missingId;
            }

            id = R.id.list;
            NoScrollListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.mj;
            TextView mj = ViewBindings.findChildViewById(rootView, id);
            if (mj == null) {
                break missingId;
            }

            id = R.id.mj1;
            TextView mj1 = ViewBindings.findChildViewById(rootView, id);
            if (mj1 == null) {
                break missingId;
            }

            id = R.id.qy;
            TextView qy = ViewBindings.findChildViewById(rootView, id);
            if (qy == null) {
                break missingId;
            }

            id = R.id.qy1;
            TextView qy1 = ViewBindings.findChildViewById(rootView, id);
            if (qy1 == null) {
                break missingId;
            }

            id = R.id.xf;
            TextView xf = ViewBindings.findChildViewById(rootView, id);
            if (xf == null) {
                break missingId;
            }

            id = R.id.zfys;
            TextView zfys = ViewBindings.findChildViewById(rootView, id);
            if (zfys == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast assumes the root passed in
            // is a FrameLayout and throws ClassCastException otherwise.
            return new FragmentHkbnClientAnlazyBinding((FrameLayout) rootView, cs, cz, empty, gfys, hx, hx1,
                    img, linemain, linetp, list, mj, mj1, qy, qy1, xf, zfys);
        }
        // Turns the numeric ID into its full resource name, such as com.melmerio.agent:id/zfys, so
        // the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers of bind and of both inflate overloads see a plain NullPointerException for a
        // layout that does not match this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
