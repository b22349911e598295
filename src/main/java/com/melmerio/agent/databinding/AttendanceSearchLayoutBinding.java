/*
 * Binds the attendance_search_layout, whose LinearLayout root contains a NoScrollGridView
 * gvScheduleType, five TextViews (txtConfirm, txtDateEnd, txtDateStart, txtReset and
 * txtSearchData) and a plain View viewBlank. inflate builds the tree and passes its root to bind.
 * bind checks the seven ids one after another and calls the private constructor only when all are
 * found; otherwise it throws with the name of the first missing one.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class AttendanceSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvScheduleType;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSearchData;

  @NonNull
  public final View viewBlank;

  /**
   * All eight arguments arrive from bind already checked, so every public field of an instance is
   * non-null for its whole life.
   */
  private AttendanceSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvScheduleType, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull TextView txtReset,
      @NonNull TextView txtSearchData, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.gvScheduleType = gvScheduleType;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtReset = txtReset;
    this.txtSearchData = txtSearchData;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToParent fixed at false lets the root take layout params from
    // it, while bind still gets the root rather than the parent.
    View root = inflater.inflate(R.layout.attendance_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom in field order. With gv_schedule_type present but txt_confirm
      // missing, for example, the break leaves id at R.id.txt_confirm and the remaining five ids
      // are never searched.
      id = R.id.gv_schedule_type;
      NoScrollGridView gvScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (gvScheduleType == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_date_end;
      TextView txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_date_start;
      TextView txtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStart == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_search_data;
      TextView txtSearchData = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchData == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast to LinearLayout still throws if the
      // root is of another type.
      return new AttendanceSearchLayoutBinding((LinearLayout) rootView, gvScheduleType, txtConfirm,
          txtDateEnd, txtDateStart, txtReset, txtSearchData, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
