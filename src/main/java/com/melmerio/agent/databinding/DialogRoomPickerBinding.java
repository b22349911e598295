/*
 * Binds the views of the dialog_room_picker layout to typed fields, so dialog code can reach them
 * without separate lookups. Callers either use inflate, which builds the view tree from the layout
 * and passes it to bind, or call bind on a tree they already have. bind looks up eleven child
 * views by id in a fixed order. It either builds an instance holding all of them or throws, naming
 * the first id it could not find, so a constructed binding never has a null field.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * 房号（楼栋）选择弹窗，对应布局 {@code dialog_room_picker.xml}。
 */
public final class DialogRoomPickerBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind fills it by casting the passed view, so a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView beizhu;

    /**
     * The four GridViews are bare references: nothing in this class sets adapters or listeners, so
     * filling and wiring them is up to whoever holds the binding.
     */
    @NonNull
    public final GridView gvDoor;

    @NonNull
    public final GridView gvFloor;

    @NonNull
    public final GridView gvRidgepole;

    @NonNull
    public final GridView gvUnit;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final LinearLayout linebz;

    @NonNull
    public final TextView txtCancel;

    @NonNull
    public final TextView txtRoom;

    @NonNull
    public final ViewFlipper vf;

    /**
     * Private, so instances come only from bind, which passes only views it has checked are
     * non-null.
     */
    private DialogRoomPickerBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView beizhu,
                                    @NonNull GridView gvDoor,
                                    @NonNull GridView gvFloor,
                                    @NonNull GridView gvRidgepole,
                                    @NonNull GridView gvUnit,
                                    @NonNull ImageView imgBack,
                                    @NonNull ImageView imgSearch,
                                    @NonNull LinearLayout linebz,
                                    @NonNull TextView txtCancel,
                                    @NonNull TextView txtRoom,
                                    @NonNull ViewFlipper vf) {
        this.rootView = rootView;
        this.beizhu = beizhu;
        this.gvDoor = gvDoor;
        this.gvFloor = gvFloor;
        this.gvRidgepole = gvRidgepole;
        this.gvUnit = gvUnit;
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.linebz = linebz;
        this.txtCancel = txtCancel;
        this.txtRoom = txtRoom;
        this.vf = vf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root with no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Always inflates with false, even when the caller asked to attach. parent still supplies
        // layout params, and the manual addView below keeps the return value as the layout's own
        // root rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.dialog_room_picker, parent, false);
        // When this is true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomPickerBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that a break leaves it holding the missing view's id. If
        // both beizhu and gv_door are absent, the error names beizhu because it is checked first.
        int id = R.id.beizhu;
        missingId: {
            TextView beizhu = ViewBindings.findChildViewById(rootView, id);
            if (beizhu == null) break missingId;

            id = R.id.gv_door;
            GridView gvDoor = ViewBindings.findChildViewById(rootView, id);
            if (gvDoor == null) break missingId;

            id = R.id.gv_floor;
            GridView gvFloor = ViewBindings.findChildViewById(rootView, id);
            if (gvFloor == null) break missingId;

            id = R.id.gv_ridgepole;
            GridView gvRidgepole = ViewBindings.findChildViewById(rootView, id);
            if (gvRidgepole == null) break missingId;

            id = R.id.gv_unit;
            GridView gvUnit = ViewBindings.findChildViewById(rootView, id);
            if (gvUnit == null) break missingId;

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) break missingId;

            id = R.id.img_search;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) break missingId;

            id = R.id.linebz;
            LinearLayout linebz = ViewBindings.findChildViewById(rootView, id);
            if (linebz == null) break missingId;

            id = R.id.txt_cancel;
            TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) break missingId;

            id = R.id.txt_room;
            TextView txtRoom = ViewBindings.findChildViewById(rootView, id);
            if (txtRoom == null) break missingId;

            id = R.id.vf;
            ViewFlipper vf = ViewBindings.findChildViewById(rootView, id);
            if (vf == null) break missingId;

            return new DialogRoomPickerBinding((LinearLayout) rootView,
                    beizhu, gvDoor, gvFloor, gvRidgepole, gvUnit,
                    imgBack, imgSearch, linebz, txtCancel, txtRoom, vf);
        }
        // getResourceName turns the numeric id into a readable name such as package:id/name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
