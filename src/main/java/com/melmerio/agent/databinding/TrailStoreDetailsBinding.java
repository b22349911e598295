/*
 * Connects the trail_store_details layout to eight typed TextView fields. The inflate overloads
 * build the view tree from the layout resource, add it to a parent if asked, and pass the root to
 * bind. bind looks up each child by id and calls the private constructor only after every lookup
 * has returned a view. If any lookup fails, no binding is created and bind throws with the first
 * missing id.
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

public final class TrailStoreDetailsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adress;

    @NonNull
    public final TextView clientRentNum;

    @NonNull
    public final TextView clientSellNum;

    @NonNull
    public final TextView instance;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView rentNum;

    @NonNull
    public final TextView sellNum;

    @NonNull
    public final TextView userOrg;

    private TrailStoreDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView adress,
            @NonNull TextView clientRentNum, @NonNull TextView clientSellNum,
            @NonNull TextView instance, @NonNull TextView name, @NonNull TextView rentNum,
            @NonNull TextView sellNum, @NonNull TextView userOrg) {
        this.rootView = rootView;
        this.adress = adress;
        this.clientRentNum = clientRentNum;
        this.clientSellNum = clientSellNum;
        this.instance = instance;
        this.name = name;
        this.rentNum = rentNum;
        this.sellNum = sellNum;
        this.userOrg = userOrg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrailStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrailStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attaching makes this call return the layout's own root, not the
        // parent. Passing parent still lets the root's layout parameters be built for that
        // container.
        View root = inflater.inflate(R.layout.trail_store_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrailStoreDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, and a null result breaks out of this
        // labeled block. The break skips the constructor and leaves id naming the view that was
        // not found. Example: if adress and client_rent_num are present but client_sell_num is
        // absent, id ends as R.id.client_sell_num.
        missingId: {
            id = R.id.adress;
            TextView adress = ViewBindings.findChildViewById(rootView, id);
            if (adress == null) {
                break missingId;
            }

            id = R.id.client_rent_num;
            TextView clientRentNum = ViewBindings.findChildViewById(rootView, id);
            if (clientRentNum == null) {
                break missingId;
            }

            id = R.id.client_sell_num;
            TextView clientSellNum = ViewBindings.findChildViewById(rootView, id);
            if (clientSellNum == null) {
                break missingId;
            }

            id = R.id.instance;
            TextView instance = ViewBindings.findChildViewById(rootView, id);
            if (instance == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rent_num;
            TextView rentNum = ViewBindings.findChildViewById(rootView, id);
            if (rentNum == null) {
                break missingId;
            }

            id = R.id.sell_num;
            TextView sellNum = ViewBindings.findChildViewById(rootView, id);
            if (sellNum == null) {
                break missingId;
            }

            id = R.id.user_org;
            TextView userOrg = ViewBindings.findChildViewById(rootView, id);
            if (userOrg == null) {
                break missingId;
            }

            return new TrailStoreDetailsBinding((LinearLayout) rootView, adress, clientRentNum,
                    clientSellNum, instance, name, rentNum, sellNum, userOrg);
        }
        // getResourceName turns the numeric id back into its package:type/entry name. The lookup
        // order above decides which id is reported when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
