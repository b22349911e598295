/*
 * Binds the twelve child views of schedule_filter_more to typed fields, with the layout's
 * LinearLayout as root. Among the fields are a NoScrollGridView, a LinearLayout container and a
 * plain View. The inflate overloads create the tree and pass its root to bind. bind looks up each
 * id in a fixed order, exits its labeled block at the first one absent and throws with that id's
 * resource name, so only a complete set of views reaches the private constructor.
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

/**
 * this class loads the layout/schedule_filter_more.xml
 */
public final class ScheduleFilterMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  /**
   * Declared as NoScrollGridView, so the layout must use that class under gv_status or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gvStatus;

  @NonNull
  public final TextView keyDataType;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final TextView org;

  @NonNull
  public final TextView space;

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

  /**
   * Unlike the other fields, this is a plain View, so a view of any class under view_blank binds.
   */
  @NonNull
  public final View viewBlank;

  /**
   * The parameters must follow the order bind passes them in. Nine of them share the TextView
   * type, so a swap would compile and bind the wrong views.
   */
  private ScheduleFilterMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull NoScrollGridView gvStatus, @NonNull TextView keyDataType,
      @NonNull LinearLayout layoutDepartment, @NonNull TextView org, @NonNull TextView space,
      @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart,
      @NonNull TextView txtReset, @NonNull TextView txtSearchData, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.gvStatus = gvStatus;
    this.keyDataType = keyDataType;
    this.layoutDepartment = layoutDepartment;
    this.org = org;
    this.space = space;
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
  public static ScheduleFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never attaches here, so the return value is
    // the layout root, not parent.
    View root = inflater.inflate(R.layout.schedule_filter_more, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFilterMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so at a break it holds the failed one. With
    // txt_date_end and view_blank both absent, txt_date_end is the one reported.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.gv_status;
      NoScrollGridView gvStatus = ViewBindings.findChildViewById(rootView, id);
      if (gvStatus == null) {
        break missingId;
      }

      id = R.id.key_data_type;
      TextView keyDataType = ViewBindings.findChildViewById(rootView, id);
      if (keyDataType == null) {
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

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // txt_confirm, txt_reset and view_blank are the same R.id values that bind in
      // SbglMoreLayoutBinding looks up, so one id resource serves both layouts.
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

      // The cast to LinearLayout runs only after all lookups, so a root of another type fails here
      // with ClassCastException.
      return new ScheduleFilterMoreBinding((LinearLayout) rootView, agent, gvStatus, keyDataType,
          layoutDepartment, org, space, txtConfirm, txtDateEnd, txtDateStart, txtReset,
          txtSearchData, viewBlank);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
