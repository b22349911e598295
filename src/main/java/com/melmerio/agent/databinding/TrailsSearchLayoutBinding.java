/*
 * Connects the trails_search_layout layout to seventeen typed child views under a LinearLayout
 * root. The inflate overloads build the tree from the resource, optionally add it to a parent, and
 * pass the root to bind. bind looks up each id in a fixed order and builds the holder through the
 * private constructor only if all seventeen lookups return a view. Otherwise it throws, naming the
 * first id it could not find. The children include text views, a radio group and its buttons, two
 * grids, a scroll view and a plain view.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class TrailsSearchLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agent;

    @NonNull
    public final LinearLayout layoutDepartment;

    @NonNull
    public final TextView org;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbDone;

    @NonNull
    public final RadioButton rbMy;

    @NonNull
    public final TextView space;

    @NonNull
    public final NoScrollGridView traceClientType;

    @NonNull
    public final NoScrollGridView traceHouseType;

    @NonNull
    public final TextView txtAgent;

    @NonNull
    public final TextView txtConfirm;

    @NonNull
    public final TextView txtGroup;

    @NonNull
    public final TextView txtReset;

    @NonNull
    public final TextView txtStore;

    @NonNull
    public final TextView txtSubArea;

    @NonNull
    public final ScrollView typeDropMenu;

    /**
     * Typed as plain View, so any widget class at view_blank is accepted. For the more specific
     * fields, bind throws ClassCastException if the layout holds a different class at that id.
     */
    @NonNull
    public final View viewBlank;

    /**
     * Takes the root plus seventeen children in the order bind passes them. Many parameters share
     * the TextView type, so swapping two of them would still compile and silently bind the wrong
     * views. Adding a view means changing the field, this parameter list, the assignment and the
     * call in bind together.
     */
    private TrailsSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
            @NonNull LinearLayout layoutDepartment, @NonNull TextView org,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton rbDone, @NonNull RadioButton rbMy,
            @NonNull TextView space, @NonNull NoScrollGridView traceClientType,
            @NonNull NoScrollGridView traceHouseType, @NonNull TextView txtAgent,
            @NonNull TextView txtConfirm, @NonNull TextView txtGroup, @NonNull TextView txtReset,
            @NonNull TextView txtStore, @NonNull TextView txtSubArea,
            @NonNull ScrollView typeDropMenu, @NonNull View viewBlank) {
        this.rootView = rootView;
        this.agent = agent;
        this.layoutDepartment = layoutDepartment;
        this.org = org;
        this.radioGroup = radioGroup;
        this.rbDone = rbDone;
        this.rbMy = rbMy;
        this.space = space;
        this.traceClientType = traceClientType;
        this.traceHouseType = traceHouseType;
        this.txtAgent = txtAgent;
        this.txtConfirm = txtConfirm;
        this.txtGroup = txtGroup;
        this.txtReset = txtReset;
        this.txtStore = txtStore;
        this.txtSubArea = txtSubArea;
        this.typeDropMenu = typeDropMenu;
        this.viewBlank = viewBlank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrailsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrailsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root rather than the parent, while
        // parent still supplies layout parameters. With attachToParent true, parent must not be
        // null, because addView is called on it.
        View root = inflater.inflate(R.layout.trails_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrailsSearchLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, and a null result breaks out of this labeled
        // block, so id names the missing view. Example: if agent, layout_department and org are
        // found but radio_group is absent, id stays R.id.radio_group.
        missingId: {
            id = R.id.agent;
            // findChildViewById returns whatever type the local expects, so a view of the wrong
            // class at this id fails with ClassCastException here, not with the missing-view
            // exception below.
            TextView agent = ViewBindings.findChildViewById(rootView, id);
            if (agent == null) {
                break missingId;
            }

            id = R.id.layout_department;
            LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
            if (layoutDepartment == null) {
                break missingId;
            }

            id = R.id.org;
            TextView org = ViewBindings.findChildViewById(rootView, id);
            if (org == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb_done;
            // rb_done and rb_my are searched from the root, not from radioGroup. bind does not
            // check that the buttons sit inside radio_group.
            RadioButton rbDone = ViewBindings.findChildViewById(rootView, id);
            if (rbDone == null) {
                break missingId;
            }

            id = R.id.rb_my;
            RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
            if (rbMy == null) {
                break missingId;
            }

            id = R.id.space;
            TextView space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.trace_client_type;
            NoScrollGridView traceClientType = ViewBindings.findChildViewById(rootView, id);
            if (traceClientType == null) {
                break missingId;
            }

            id = R.id.trace_house_type;
            NoScrollGridView traceHouseType = ViewBindings.findChildViewById(rootView, id);
            if (traceHouseType == null) {
                break missingId;
            }

            id = R.id.txt_agent;
            TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
            if (txtAgent == null) {
                break missingId;
            }

            id = R.id.txt_confirm;
            TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txt_group;
            TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
            if (txtGroup == null) {
                break missingId;
            }

            id = R.id.txt_reset;
            TextView txtReset = ViewBindings.findChildViewById(rootView, id);
            if (txtReset == null) {
                break missingId;
            }

            id = R.id.txt_store;
            TextView txtStore = ViewBindings.findChildViewById(rootView, id);
            if (txtStore == null) {
                break missingId;
            }

            id = R.id.txt_sub_area;
            TextView txtSubArea = ViewBindings.findChildViewById(rootView, id);
            if (txtSubArea == null) {
                break missingId;
            }

            id = R.id.type_drop_menu;
            ScrollView typeDropMenu = ViewBindings.findChildViewById(rootView, id);
            if (typeDropMenu == null) {
                break missingId;
            }

            id = R.id.view_blank;
            View viewBlank = ViewBindings.findChildViewById(rootView, id);
            if (viewBlank == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout. It runs only after every child lookup has passed.
            return new TrailsSearchLayoutBinding((LinearLayout) rootView, agent, layoutDepartment,
                    org, radioGroup, rbDone, rbMy, space, traceClientType, traceHouseType,
                    txtAgent, txtConfirm, txtGroup, txtReset, txtStore, txtSubArea, typeDropMenu,
                    viewBlank);
        }
        // The message carries the resource name from getResourceName, and the lookup order decides
        // which id appears when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
