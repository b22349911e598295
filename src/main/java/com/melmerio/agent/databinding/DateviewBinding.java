/*
 * Wraps the dateview layout so callers reach its views through typed fields instead of repeated
 * lookups. A caller either calls inflate, which builds the tree and passes its root to bind, or
 * calls bind on a tree it already has. bind resolves seven child views by ID and stores them with
 * the root in one object whose fields are all final. A tree that lacks any of the seven views
 * fails inside bind rather than later, when a field is used.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DateviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so a root of any other class throws ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateConfirm;

  @NonNull
  public final TextView dateReset;

  /**
   * This is the AndroidX GridLayout. The view with grid_layout must be that class, or the typed
   * assignment after its lookup throws ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  /**
   * Typed as plain View, so any view class carrying view_blank satisfies its lookup.
   */
  @NonNull
  public final View viewBlank;

  private DateviewBinding(@NonNull LinearLayout rootView, @NonNull TextView dateConfirm,
      @NonNull TextView dateReset, @NonNull GridLayout gridLayout,
      @NonNull LinearLayout layoutDepartment, @NonNull TextView txtDateEnd,
      @NonNull TextView txtDateStart, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.dateConfirm = dateConfirm;
    this.dateReset = dateReset;
    this.gridLayout = gridLayout;
    this.layoutDepartment = layoutDepartment;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false. The root therefore gets no parent-derived layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachment is refused here. When parent is non-null, the root still
    // receives layout params generated by that parent, and it is added to the parent only on the
    // next lines if asked.
    View root = inflater.inflate(R.layout.dateview, parent, false);
    if (attachToParent) {
      // Reached with a null parent when attachToParent is true. The call then throws
      // NullPointerException, so that combination is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. Reaching the code
    // after the block therefore means id holds the first absent view in lookup order. For example,
    // if only date_reset is absent, id stays R.id.date_reset and the message names it.
    missingId: {
      id = R.id.date_confirm;
      TextView dateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dateConfirm == null) {
        break missingId;
      }

      id = R.id.date_reset;
      TextView dateReset = ViewBindings.findChildViewById(rootView, id);
      if (dateReset == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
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

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new DateviewBinding((LinearLayout) rootView, dateConfirm, dateReset, gridLayout,
          layoutDepartment, txtDateEnd, txtDateStart, viewBlank);
    }
    // Converts the numeric ID into its full resource name for the exception text. Throws
    // Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
