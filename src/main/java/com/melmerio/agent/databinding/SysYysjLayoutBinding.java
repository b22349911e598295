/*
 * Gives typed access to the seven TextViews of the sys_yysj_layout layout and to its LinearLayout
 * root. inflate creates the views and hands the root to bind. bind looks up each child id in a
 * fixed order, throws on the first one not found, and otherwise passes all of them to the private
 * constructor, so every field of a returned binding is non-null.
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

public final class SysYysjLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtConfirm;

  /**
   * Bound to txt_date_endy, not txt_date_end, because the trailing y is part of the id. The same
   * holds for txtDateStarty and txt_date_starty.
   */
  @NonNull
  public final TextView txtDateEndy;

  @NonNull
  public final TextView txtDateStarty;

  @NonNull
  public final TextView txtDateType;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtTimeEnd;

  @NonNull
  public final TextView txtTimeStart;

  /**
   * Private, and bind is its only caller. bind passes the arguments in declaration order after all
   * of them were found.
   */
  private SysYysjLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEndy, @NonNull TextView txtDateStarty, @NonNull TextView txtDateType,
      @NonNull TextView txtReset, @NonNull TextView txtTimeEnd, @NonNull TextView txtTimeStart) {
    this.rootView = rootView;
    this.txtConfirm = txtConfirm;
    this.txtDateEndy = txtDateEndy;
    this.txtDateStarty = txtDateStarty;
    this.txtDateType = txtDateType;
    this.txtReset = txtReset;
    this.txtTimeEnd = txtTimeEnd;
    this.txtTimeStart = txtTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind cast, returned on every call.
    return rootView;
  }

  @NonNull
  public static SysYysjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysYysjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, and parent, when given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.sys_yysj_layout, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysYysjLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // txt_confirm is checked first, so a root lacking every child produces a message naming
      // txt_confirm.
      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_date_endy;
      TextView txtDateEndy = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEndy == null) {
        break missingId;
      }

      id = R.id.txt_date_starty;
      TextView txtDateStarty = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStarty == null) {
        break missingId;
      }

      id = R.id.txt_date_type;
      TextView txtDateType = ViewBindings.findChildViewById(rootView, id);
      if (txtDateType == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_time_end;
      TextView txtTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeEnd == null) {
        break missingId;
      }

      id = R.id.txt_time_start;
      TextView txtTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeStart == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast requires the root to be a LinearLayout.
      return new SysYysjLayoutBinding((LinearLayout) rootView, txtConfirm, txtDateEndy,
          txtDateStarty, txtDateType, txtReset, txtTimeEnd, txtTimeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind before any constructor call, so no partial binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
