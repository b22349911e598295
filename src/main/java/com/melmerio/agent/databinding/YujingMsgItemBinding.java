/*
 * Binds the views of the yujing_msg_item layout to typed final fields, so code filling a row can
 * reach its check box, image, inner layout and three text views directly. inflate builds the tree
 * and hands it to bind. bind looks up the six required children in order and either constructs the
 * binding or throws, naming the first absent id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class YujingMsgItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox currentChecked;

    @NonNull
    public final ImageView imNotread;

    @NonNull
    public final LinearLayout llCheched;

    @NonNull
    public final TextView txtDetail;

    @NonNull
    public final TextView txtPerson;

    @NonNull
    public final TextView txtTime;

    /**
     * Private, so only bind creates instances, and only after all six views were found.
     */
    private YujingMsgItemBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox currentChecked, @NonNull ImageView imNotread,
            @NonNull LinearLayout llCheched, @NonNull TextView txtDetail, @NonNull TextView txtPerson,
            @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.currentChecked = currentChecked;
        this.imNotread = imNotread;
        this.llCheched = llCheched;
        this.txtDetail = txtDetail;
        this.txtPerson = txtPerson;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YujingMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YujingMsgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false builds layout params for it without adding the view;
        // addView below attaches it exactly once when asked.
        View root = inflater.inflate(R.layout.yujing_msg_item, parent, false);
        // parent is dereferenced here, so it must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YujingMsgItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it below.
        int id;
        // If current_checked and im_notread exist but ll_cheched does not, id holds
        // R.id.ll_cheched at the break, and the exception names that view.
        missingId: {
            id = R.id.current_checked;
            // The lookup result is cast to CheckBox on assignment, so another view class under
            // this id throws ClassCastException instead of breaking out.
            CheckBox currentChecked = ViewBindings.findChildViewById(rootView, id);
            if (currentChecked == null) {
                break missingId;
            }

            id = R.id.im_notread;
            ImageView imNotread = ViewBindings.findChildViewById(rootView, id);
            if (imNotread == null) {
                break missingId;
            }

            id = R.id.ll_cheched;
            LinearLayout llCheched = ViewBindings.findChildViewById(rootView, id);
            if (llCheched == null) {
                break missingId;
            }

            id = R.id.txt_detail;
            TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtDetail == null) {
                break missingId;
            }

            id = R.id.txt_person;
            TextView txtPerson = ViewBindings.findChildViewById(rootView, id);
            if (txtPerson == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws after the lookups
            // succeed.
            return new YujingMsgItemBinding((LinearLayout) rootView, currentChecked, imNotread,
                    llCheched, txtDetail, txtPerson, txtTime);
        }
        // The numeric id is resolved to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
