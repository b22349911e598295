/*
 * Inflates fragment_hkbn_client_history1 and exposes ten of its views as final fields under a
 * FrameLayout root. Calls flow from either inflate overload into bind, which looks up every ID and
 * stops at the first one it cannot find; otherwise it builds the binding through the private
 * constructor. Compared with the history binding, historylist here is a NoScrollListView rather
 * than a RecyclerView, and linemain is a NestedScrollView. Code written against one binding
 * therefore cannot reuse the other's field types.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

public final class FragmentHkbnClientHistory1Binding implements ViewBinding {
    /**
     * The layout's top-level view. bind's cast requires it to be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NoScrollListView historylist;

    @NonNull
    public final ImageView img;

    /**
     * Typed as NestedScrollView, so the element with ID linemain in this layout must be that
     * class. Other bindings here use a LinearLayout under the same name.
     */
    @NonNull
    public final NestedScrollView linemain;

    @NonNull
    public final LinearLayout linetp;

    @NonNull
    public final TextView llfy;

    @NonNull
    public final TextView lrgl;

    @NonNull
    public final TextView scfw;

    @NonNull
    public final TextView scfy;

    @NonNull
    public final TextView wlcs;

    @NonNull
    public final TextView zjfw;

    /**
     * Reached only from bind after every argument has been checked for null. Fields are assigned
     * once and never change.
     */
    private FragmentHkbnClientHistory1Binding(@NonNull FrameLayout rootView,
            @NonNull NoScrollListView historylist, @NonNull ImageView img,
            @NonNull NestedScrollView linemain, @NonNull LinearLayout linetp, @NonNull TextView llfy,
            @NonNull TextView lrgl, @NonNull TextView scfw, @NonNull TextView scfy,
            @NonNull TextView wlcs, @NonNull TextView zjfw) {
        this.rootView = rootView;
        this.historylist = historylist;
        this.img = img;
        this.linemain = linemain;
        this.linetp = linetp;
        this.llfy = llfy;
        this.lrgl = lrgl;
        this.scfw = scfw;
        this.scfy = scfy;
        this.wlcs = wlcs;
        this.zjfw = zjfw;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHkbnClientHistory1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not resolved against a
        // container, and the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHkbnClientHistory1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand below rather than passed to the inflater. This keeps
        // the return value the inflated root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_hkbn_client_history1, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHkbnClientHistory1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so after a break it names the missing view. Lookups
        // run in declaration order, historylist first, and stop at the first failure.
        missingId: {
            id = R.id.historylist;
            NoScrollListView historylist = ViewBindings.findChildViewById(rootView, id);
            if (historylist == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.linemain;
            NestedScrollView linemain = ViewBindings.findChildViewById(rootView, id);
            if (linemain == null) {
                break missingId;
            }

            id = R.id.linetp;
            LinearLayout linetp = ViewBindings.findChildViewById(rootView, id);
            if (linetp == null) {
                break missingId;
            }

            id = R.id.llfy;
            TextView llfy = ViewBindings.findChildViewById(rootView, id);
            if (llfy == null) {
                break missingId;
            }

            id = R.id.lrgl;
            TextView lrgl = ViewBindings.findChildViewById(rootView, id);
            if (lrgl == null) {
                break missingId;
            }

            id = R.id.scfw;
            TextView scfw = ViewBindings.findChildViewById(rootView, id);
            if (scfw == null) {
                break missingId;
            }

            id = R.id.scfy;
            TextView scfy = ViewBindings.findChildViewById(rootView, id);
            if (scfy == null) {
                break missingId;
            }

            id = R.id.wlcs;
            TextView wlcs = ViewBindings.findChildViewById(rootView, id);
            if (wlcs == null) {
                break missingId;
            }

            id = R.id.zjfw;
            TextView zjfw = ViewBindings.findChildViewById(rootView, id);
            if (zjfw == null) {
                break missingId;
            }

            return new FragmentHkbnClientHistory1Binding((FrameLayout) rootView, historylist, img,
                    linemain, linetp, llfy, lrgl, scfw, scfy, wlcs, zjfw);
        }
        // Resolves the failing numeric ID to its package-qualified resource name, for example one
        // ending in id/wlcs, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
