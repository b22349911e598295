/*
 * Binds the views of the activity_lookfollow layout to typed final fields so callers can reach
 * each one without their own findViewById calls. A caller gets an instance from one of the two
 * inflate methods, which inflate the layout and pass the new root to bind. A caller can also call
 * bind directly on a view tree that already exists. bind looks up 45 child views by resource ID in
 * a fixed order and builds the binding only when every one of them is found. The first absent view
 * stops the lookups and raises a NullPointerException that names its ID.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Implements the ViewBinding contract, whose single requirement is getRoot. Each instance is tied
 * to the one view tree it was bound from, so a freshly inflated layout needs a new binding rather
 * than a reuse of an old one.
 */
public final class ActivityLookfollowBinding implements ViewBinding {
    /**
     * Holds the top of the bound tree, which the tree's own views sit beneath. It is private so
     * that outside code reaches it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field below, this one is final and assigned once in the constructor. Code
     * that holds a binding therefore always sees the same view objects, and it never sees null
     * because bind refuses to build a binding with a missing view.
     */
    @NonNull
    public final LinearLayout custom1;

    @NonNull
    public final LinearLayout custom2;

    @NonNull
    public final TextView customid;

    @NonNull
    public final RatingBar customrate;

    @NonNull
    public final RatingBar customrate1;

    @NonNull
    public final TextView customrate1tip;

    @NonNull
    public final RatingBar customrate2;

    @NonNull
    public final TextView customrate2tip;

    @NonNull
    public final EditText customratenote;

    @NonNull
    public final TextView customratetip;

    @NonNull
    public final TextView followtime;

    @NonNull
    public final TextView followtype;

    @NonNull
    public final ImageView goclient;

    @NonNull
    public final ImageView gohouse;

    @NonNull
    public final LinearLayout house1;

    @NonNull
    public final LinearLayout house2;

    @NonNull
    public final TextView houseid;

    @NonNull
    public final RatingBar houserate;

    @NonNull
    public final RatingBar houserate1;

    @NonNull
    public final TextView houserate1tip;

    @NonNull
    public final RatingBar houserate2;

    @NonNull
    public final TextView houserate2tip;

    @NonNull
    public final RatingBar houserate3;

    @NonNull
    public final TextView houserate3tip;

    @NonNull
    public final RatingBar houserate4;

    @NonNull
    public final TextView houserate4tip;

    @NonNull
    public final RatingBar houserate5;

    @NonNull
    public final TextView houserate5tip;

    @NonNull
    public final EditText houseratenote;

    @NonNull
    public final TextView houseratetip;

    @NonNull
    public final LinearLayout llCustom;

    @NonNull
    public final LinearLayout llHouse;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final EditText note;

    @NonNull
    public final LinearLayout owner1;

    @NonNull
    public final LinearLayout owner2;

    @NonNull
    public final RatingBar ownerrate;

    @NonNull
    public final RatingBar ownerrate1;

    @NonNull
    public final TextView ownerrate1tip;

    @NonNull
    public final EditText ownerratenote;

    @NonNull
    public final TextView ownerratetip;

    /**
     * Button is the only field of that type. Any click handling is attached by the code that uses
     * the binding, since nothing here sets listeners.
     */
    @NonNull
    public final Button submit;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView xingclient;

    @NonNull
    public final TextView xinghouse;

    private ActivityLookfollowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout custom1,
            @NonNull LinearLayout custom2, @NonNull TextView customid, @NonNull RatingBar customrate,
            @NonNull RatingBar customrate1, @NonNull TextView customrate1tip, @NonNull RatingBar customrate2,
            @NonNull TextView customrate2tip, @NonNull EditText customratenote, @NonNull TextView customratetip,
            @NonNull TextView followtime, @NonNull TextView followtype, @NonNull ImageView goclient,
            @NonNull ImageView gohouse, @NonNull LinearLayout house1, @NonNull LinearLayout house2,
            @NonNull TextView houseid, @NonNull RatingBar houserate, @NonNull RatingBar houserate1,
            @NonNull TextView houserate1tip, @NonNull RatingBar houserate2, @NonNull TextView houserate2tip,
            @NonNull RatingBar houserate3, @NonNull TextView houserate3tip, @NonNull RatingBar houserate4,
            @NonNull TextView houserate4tip, @NonNull RatingBar houserate5, @NonNull TextView houserate5tip,
            @NonNull EditText houseratenote, @NonNull TextView houseratetip, @NonNull LinearLayout llCustom,
            @NonNull LinearLayout llHouse, @NonNull LinearLayout llType, @NonNull EditText note,
            @NonNull LinearLayout owner1, @NonNull LinearLayout owner2, @NonNull RatingBar ownerrate,
            @NonNull RatingBar ownerrate1, @NonNull TextView ownerrate1tip, @NonNull EditText ownerratenote,
            @NonNull TextView ownerratetip, @NonNull Button submit, @NonNull TextView textView8,
            @NonNull TextView xingclient, @NonNull TextView xinghouse) {
        // These are plain reference assignments with no logic. Their order has no effect, but
        // every parameter must land in the field of the same name, because bind passes the views
        // positionally and many of them share a type.
        this.rootView = rootView;
        this.custom1 = custom1;
        this.custom2 = custom2;
        this.customid = customid;
        this.customrate = customrate;
        this.customrate1 = customrate1;
        this.customrate1tip = customrate1tip;
        this.customrate2 = customrate2;
        this.customrate2tip = customrate2tip;
        this.customratenote = customratenote;
        this.customratetip = customratetip;
        this.followtime = followtime;
        this.followtype = followtype;
        this.goclient = goclient;
        this.gohouse = gohouse;
        this.house1 = house1;
        this.house2 = house2;
        this.houseid = houseid;
        this.houserate = houserate;
        this.houserate1 = houserate1;
        this.houserate1tip = houserate1tip;
        this.houserate2 = houserate2;
        this.houserate2tip = houserate2tip;
        this.houserate3 = houserate3;
        this.houserate3tip = houserate3tip;
        this.houserate4 = houserate4;
        this.houserate4tip = houserate4tip;
        this.houserate5 = houserate5;
        this.houserate5tip = houserate5tip;
        this.houseratenote = houseratenote;
        this.houseratetip = houseratetip;
        this.llCustom = llCustom;
        this.llHouse = llHouse;
        this.llType = llType;
        this.note = note;
        this.owner1 = owner1;
        this.owner2 = owner2;
        this.ownerrate = ownerrate;
        this.ownerrate1 = ownerrate1;
        this.ownerrate1tip = ownerrate1tip;
        this.ownerratenote = ownerratenote;
        this.ownerratetip = ownerratetip;
        this.submit = submit;
        this.textView8 = textView8;
        this.xingclient = xingclient;
        this.xinghouse = xinghouse;
    }

    /**
     * The return type is narrowed from View to LinearLayout, which the interface allows as a
     * covariant override. Callers therefore get the layout type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same object is returned on every call. It is the view that bind received, cast once
        // when the binding was built.
        return rootView;
    }

    /**
     * This is for callers with no container at hand, such as an activity that passes getRoot to
     * setContentView.
     */
    @NonNull
    public static ActivityLookfollowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so the root's
        // own layout_ attributes take effect only once it is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ActivityLookfollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This always inflates with false as the last argument, even when attaching. The parent
        // still lets the inflater create layout params of the parent's type for the root, and
        // attaching stays a separate step.
        View root = inflater.inflate(R.layout.activity_lookfollow, parent, false);
        // Attaching happens only after inflation has finished. The root joins parent as its last
        // child, and the binding is built either way.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here. A layout that lacks any expected ID therefore surfaces
        // as bind's exception rather than as a null field.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout that contains all 45 IDs beneath it. A missing ID raises a
     * NullPointerException. A root of another type raises a ClassCastException at the construction
     * step, after all the lookups have succeeded.
     */
    @NonNull
    public static ActivityLookfollowBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that it still holds the ID of the lookup
        // that failed after a break. That value is what the error message reports.
        int id;
        // This labeled block acts as a single exit for failures. Any break jumps past the return
        // to the code that builds the exception, and success returns from inside the block.
        missingId: {
            id = R.id.custom1;
            // The result type is inferred from the variable. If a view with this ID exists but is
            // of another class, the assignment throws a ClassCastException instead of returning
            // null.
            LinearLayout custom1 = ViewBindings.findChildViewById(rootView, id);
            // The lookups stop at the first gap. For example, if custom1 and custom2 are found but
            // customid is not, id equals R.id.customid when the break runs, the message names
            // customid, and none of the 42 later lookups run.
            if (custom1 == null) {
                break missingId;
            }

            id = R.id.custom2;
            LinearLayout custom2 = ViewBindings.findChildViewById(rootView, id);
            if (custom2 == null) {
                break missingId;
            }

            id = R.id.customid;
            TextView customid = ViewBindings.findChildViewById(rootView, id);
            if (customid == null) {
                break missingId;
            }

            id = R.id.customrate;
            RatingBar customrate = ViewBindings.findChildViewById(rootView, id);
            if (customrate == null) {
                break missingId;
            }

            id = R.id.customrate1;
            RatingBar customrate1 = ViewBindings.findChildViewById(rootView, id);
            if (customrate1 == null) {
                break missingId;
            }

            id = R.id.customrate1tip;
            TextView customrate1tip = ViewBindings.findChildViewById(rootView, id);
            if (customrate1tip == null) {
                break missingId;
            }

            id = R.id.customrate2;
            RatingBar customrate2 = ViewBindings.findChildViewById(rootView, id);
            if (customrate2 == null) {
                break missingId;
            }

            id = R.id.customrate2tip;
            TextView customrate2tip = ViewBindings.findChildViewById(rootView, id);
            if (customrate2tip == null) {
                break missingId;
            }

            id = R.id.customratenote;
            EditText customratenote = ViewBindings.findChildViewById(rootView, id);
            if (customratenote == null) {
                break missingId;
            }

            id = R.id.customratetip;
            TextView customratetip = ViewBindings.findChildViewById(rootView, id);
            if (customratetip == null) {
                break missingId;
            }

            id = R.id.followtime;
            TextView followtime = ViewBindings.findChildViewById(rootView, id);
            if (followtime == null) {
                break missingId;
            }

            id = R.id.followtype;
            TextView followtype = ViewBindings.findChildViewById(rootView, id);
            if (followtype == null) {
                break missingId;
            }

            id = R.id.goclient;
            ImageView goclient = ViewBindings.findChildViewById(rootView, id);
            if (goclient == null) {
                break missingId;
            }

            id = R.id.gohouse;
            ImageView gohouse = ViewBindings.findChildViewById(rootView, id);
            if (gohouse == null) {
                break missingId;
            }

            // The house group has the most entries. It pairs five numbered rating bars with their
            // tip texts, plus houserate, houseratenote and houseratetip, and each entry is checked
            // individually like every other ID.
            id = R.id.house1;
            LinearLayout house1 = ViewBindings.findChildViewById(rootView, id);
            if (house1 == null) {
                break missingId;
            }

            id = R.id.house2;
            LinearLayout house2 = ViewBindings.findChildViewById(rootView, id);
            if (house2 == null) {
                break missingId;
            }

            id = R.id.houseid;
            TextView houseid = ViewBindings.findChildViewById(rootView, id);
            if (houseid == null) {
                break missingId;
            }

            id = R.id.houserate;
            RatingBar houserate = ViewBindings.findChildViewById(rootView, id);
            if (houserate == null) {
                break missingId;
            }

            id = R.id.houserate1;
            RatingBar houserate1 = ViewBindings.findChildViewById(rootView, id);
            if (houserate1 == null) {
                break missingId;
            }

            id = R.id.houserate1tip;
            TextView houserate1tip = ViewBindings.findChildViewById(rootView, id);
            if (houserate1tip == null) {
                break missingId;
            }

            id = R.id.houserate2;
            RatingBar houserate2 = ViewBindings.findChildViewById(rootView, id);
            if (houserate2 == null) {
                break missingId;
            }

            id = R.id.houserate2tip;
            TextView houserate2tip = ViewBindings.findChildViewById(rootView, id);
            if (houserate2tip == null) {
                break missingId;
            }

            id = R.id.houserate3;
            RatingBar houserate3 = ViewBindings.findChildViewById(rootView, id);
            if (houserate3 == null) {
                break missingId;
            }

            id = R.id.houserate3tip;
            TextView houserate3tip = ViewBindings.findChildViewById(rootView, id);
            if (houserate3tip == null) {
                break missingId;
            }

            id = R.id.houserate4;
            RatingBar houserate4 = ViewBindings.findChildViewById(rootView, id);
            if (houserate4 == null) {
                break missingId;
            }

            id = R.id.houserate4tip;
            TextView houserate4tip = ViewBindings.findChildViewById(rootView, id);
            if (houserate4tip == null) {
                break missingId;
            }

            id = R.id.houserate5;
            RatingBar houserate5 = ViewBindings.findChildViewById(rootView, id);
            if (houserate5 == null) {
                break missingId;
            }

            id = R.id.houserate5tip;
            TextView houserate5tip = ViewBindings.findChildViewById(rootView, id);
            if (houserate5tip == null) {
                break missingId;
            }

            id = R.id.houseratenote;
            EditText houseratenote = ViewBindings.findChildViewById(rootView, id);
            if (houseratenote == null) {
                break missingId;
            }

            id = R.id.houseratetip;
            TextView houseratetip = ViewBindings.findChildViewById(rootView, id);
            if (houseratetip == null) {
                break missingId;
            }

            // The resource entry here is ll_custom with an underscore, while the field is
            // llCustom. A search of the layout for this view must use the underscored name, which
            // is also how it appears in the error message.
            id = R.id.ll_custom;
            LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
            if (llCustom == null) {
                break missingId;
            }

            id = R.id.ll_house;
            LinearLayout llHouse = ViewBindings.findChildViewById(rootView, id);
            if (llHouse == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            // note is an EditText that is separate from the three group notes customratenote,
            // houseratenote and ownerratenote. Each of them is looked up under its own ID.
            id = R.id.note;
            EditText note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.owner1;
            LinearLayout owner1 = ViewBindings.findChildViewById(rootView, id);
            if (owner1 == null) {
                break missingId;
            }

            id = R.id.owner2;
            LinearLayout owner2 = ViewBindings.findChildViewById(rootView, id);
            if (owner2 == null) {
                break missingId;
            }

            id = R.id.ownerrate;
            RatingBar ownerrate = ViewBindings.findChildViewById(rootView, id);
            if (ownerrate == null) {
                break missingId;
            }

            id = R.id.ownerrate1;
            RatingBar ownerrate1 = ViewBindings.findChildViewById(rootView, id);
            if (ownerrate1 == null) {
                break missingId;
            }

            id = R.id.ownerrate1tip;
            TextView ownerrate1tip = ViewBindings.findChildViewById(rootView, id);
            if (ownerrate1tip == null) {
                break missingId;
            }

            id = R.id.ownerratenote;
            EditText ownerratenote = ViewBindings.findChildViewById(rootView, id);
            if (ownerratenote == null) {
                break missingId;
            }

            id = R.id.ownerratetip;
            TextView ownerratetip = ViewBindings.findChildViewById(rootView, id);
            if (ownerratetip == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.xingclient;
            TextView xingclient = ViewBindings.findChildViewById(rootView, id);
            if (xingclient == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the line after it means all 45 views were found,
            // so the constructor receives no nulls.
            id = R.id.xinghouse;
            TextView xinghouse = ViewBindings.findChildViewById(rootView, id);
            if (xinghouse == null) {
                break missingId;
            }

            // The cast is the only check on the root's type, and it happens only after every child
            // has been found. The arguments must follow the constructor's parameter order exactly,
            // because many adjacent parameters share a type and a swap would still compile.
            return new ActivityLookfollowBinding((LinearLayout) rootView, custom1, custom2, customid, customrate,
                    customrate1, customrate1tip, customrate2, customrate2tip, customratenote, customratetip,
                    followtime, followtype, goclient, gohouse, house1, house2, houseid, houserate, houserate1,
                    houserate1tip, houserate2, houserate2tip, houserate3, houserate3tip, houserate4, houserate4tip,
                    houserate5, houserate5tip, houseratenote, houseratetip, llCustom, llHouse, llType, note, owner1,
                    owner2, ownerrate, ownerrate1, ownerrate1tip, ownerratenote, ownerratetip, submit, textView8,
                    xingclient, xinghouse);
        }
        // Turns the numeric ID into a readable name for the message, in the form package:id/entry,
        // for example "com.melmerio.agent:id/custom1".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown only after the labeled block has been left through a break, so
        // id always refers to a lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
