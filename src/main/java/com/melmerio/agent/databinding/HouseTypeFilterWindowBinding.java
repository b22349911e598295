/*
 * Inflates the house_type_filter_window layout, or binds an existing copy, and exposes its confirm
 * button, two text-entry fields and a list as final fields. inflate delegates to bind, which
 * checks btn_confirm, edt_hall_count, edt_room_count and list_type in that order and throws on the
 * first one missing. The private constructor runs only after all four are found, so every field is
 * non-null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class HouseTypeFilterWindowBinding implements ViewBinding {
    /**
     * The layout's top element must be a LinearLayout, because bind casts the root view to that
     * type.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button btnConfirm;
    @NonNull public final EditText edtHallCount;
    @NonNull public final EditText edtRoomCount;
    @NonNull public final ListView listType;

    private HouseTypeFilterWindowBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button btnConfirm,
        @NonNull EditText edtHallCount,
        @NonNull EditText edtRoomCount,
        @NonNull ListView listType
    ) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.edtHallCount = edtHallCount;
        this.edtRoomCount = edtRoomCount;
        this.listType = listType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseTypeFilterWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseTypeFilterWindowBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only so the root receives matching layout params. Attaching happens
        // below with addView, so bind still receives the root itself. When attachToParent is true,
        // parent must not be null, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.house_type_filter_window, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HouseTypeFilterWindowBinding bind(@NonNull View view) {
        int id = R.id.btn_confirm;
        Button btnConfirm = (Button) ViewBindings.findChildViewById(view, id);
        if (btnConfirm == null) {
            throw missingView(view, id);
        }
        id = R.id.edt_hall_count;
        EditText edtHallCount = (EditText) ViewBindings.findChildViewById(view, id);
        if (edtHallCount == null) {
            throw missingView(view, id);
        }
        id = R.id.edt_room_count;
        EditText edtRoomCount = (EditText) ViewBindings.findChildViewById(view, id);
        if (edtRoomCount == null) {
            throw missingView(view, id);
        }
        id = R.id.list_type;
        ListView listType = (ListView) ViewBindings.findChildViewById(view, id);
        if (listType == null) {
            throw missingView(view, id);
        }
        // Argument order must match the constructor's parameter order; all four children have
        // already been checked non-null at this point.
        return new HouseTypeFilterWindowBinding((LinearLayout) view, btnConfirm, edtHallCount, edtRoomCount, listType);
    }

    /**
     * Returned, not thrown, so call sites can write throw missingView(...); the message uses the
     * resource's full name rather than the numeric id.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
