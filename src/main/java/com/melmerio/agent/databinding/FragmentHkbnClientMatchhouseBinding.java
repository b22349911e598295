/*
 * Inflates fragment_hkbn_client_matchhouse and gives typed access to fifteen of its views under a
 * FrameLayout root. Either inflate overload hands the inflated root to bind. bind looks up the IDs
 * one after another and either builds the unchanging binding or throws a NullPointerException
 * naming the first ID it could not find. The fields mix specific widget types (a NoScrollListView,
 * a NestedScrollView and several LinearLayout and TextView fields) with two plain View fields.
 * Each declared type is also the type the matching layout element must have.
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

public final class FragmentHkbnClientMatchhouseBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot. bind only works when it is a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout linekfd;

    /**
     * Declared as NestedScrollView, matching the history1 binding. The anlazy, history and
     * relation bindings use a LinearLayout for linemain instead.
     */
    @NonNull
    public final NestedScrollView linemain;

    @NonNull
    public final LinearLayout linetp;

    /**
     * Because this field is a NoScrollListView, the layout element with ID list must be that class
     * or a subclass. Otherwise bind fails on the assignment with a ClassCastException.
     */
    @NonNull
    public final NoScrollListView list;

    @NonNull
    public final TextView notxt;

    @NonNull
    public final TextView rent;

    @NonNull
    public final LinearLayout rentline;

    @NonNull
    public final TextView sale;

    @NonNull
    public final LinearLayout saleline;

    @NonNull
    public final TextView sckfd;

    @NonNull
    public final TextView time;

    /**
     * Typed only as View, so any widget class with this ID satisfies bind. Callers get no
     * widget-specific methods without casting.
     */
    @NonNull
    public final View view1;

    /**
     * Like view1, any View subclass with this ID is accepted.
     */
    @NonNull
    public final View view2;

    /**
     * Only bind calls this, after checking that all fifteen views are non-null.
     */
    private FragmentHkbnClientMatchhouseBinding(@NonNull FrameLayout rootView,
            @NonNull TextView empty, @NonNull ImageView img, @NonNull LinearLayout linekfd,
            @NonNull NestedScrollView linemain, @NonNull LinearLayout linetp,
            @NonNull NoScrollListView list, @NonNull TextView notxt, @NonNull TextView rent,
            @NonNull LinearLayout rentline, @NonNull TextView sale, @NonNull LinearLayout saleline,
            @NonNull TextView sckfd, @NonNull TextView time, @NonNull View view1,
            @NonNull View view2) {
        this.rootView = rootView;
        this.empty = empty;
        this.img = img;
        this.linekfd = linekfd;
        this.linemain = linemain;
        this.linetp = linetp;
        this.list = list;
        this.notxt = notxt;
        this.rent = rent;
        this.rentline = rentline;
        this.sale = sale;
        this.saleline = saleline;
        this.sckfd = sckfd;
        this.time = time;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHkbnClientMatchhouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent. Layout params are not resolved against a container and
        // the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHkbnClientMatchhouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied below instead of in the inflater call, so bind receives the
        // inflated root even when attaching.
        View root = inflater.inflate(R.layout.fragment_hkbn_client_matchhouse, parent, false);
        // A true attachToParent with a null parent fails here, so callers that attach must supply
        // the container.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before bind checks IDs. On a missing ID, the view has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentHkbnClientMatchhouseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its ID into id before searching, and a null result breaks out with id
        // still naming that view. The exception below therefore reports the first absent ID in the
        // order listed, starting with empty.
        missingId: {
            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.linekfd;
            LinearLayout linekfd = ViewBindings.findChildViewById(rootView, id);
            if (linekfd == null) {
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

            id = R.id.list;
            NoScrollListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.notxt;
            TextView notxt = ViewBindings.findChildViewById(rootView, id);
            if (notxt == null) {
                break missingId;
            }

            id = R.id.rent;
            TextView rent = ViewBindings.findChildViewById(rootView, id);
            if (rent == null) {
                break missingId;
            }

            id = R.id.rentline;
            LinearLayout rentline = ViewBindings.findChildViewById(rootView, id);
            if (rentline == null) {
                break missingId;
            }

            id = R.id.sale;
            TextView sale = ViewBindings.findChildViewById(rootView, id);
            if (sale == null) {
                break missingId;
            }

            id = R.id.saleline;
            LinearLayout saleline = ViewBindings.findChildViewById(rootView, id);
            if (saleline == null) {
                break missingId;
            }

            id = R.id.sckfd;
            TextView sckfd = ViewBindings.findChildViewById(rootView, id);
            if (sckfd == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.view1;
            // With the plain View type, this lookup fails only when no child of rootView carries
            // the ID, never because of the view's class.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned views. The FrameLayout cast throws
            // ClassCastException for any other root type.
            return new FragmentHkbnClientMatchhouseBinding((FrameLayout) rootView, empty, img,
                    linekfd, linemain, linetp, list, notxt, rent, rentline, sale, saleline, sckfd,
                    time, view1, view2);
        }
        // getResourceName converts the numeric ID to a readable package-qualified name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID appears in the message; later ones are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
