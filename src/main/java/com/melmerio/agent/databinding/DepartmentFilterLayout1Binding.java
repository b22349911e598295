/*
 * Binds the department_filter_layout1 tree: a LinearLayout root holding four text views or plain
 * views and one NoScrollGridView. inflate builds the tree and delegates to bind. bind resolves
 * each child by ID, and either returns an object holding all of them or throws naming the first
 * child it could not find.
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

public final class DepartmentFilterLayout1Binding implements ViewBinding {
  /**
   * The tree's root, handed back by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView department;

  /**
   * This app's NoScrollGridView. The view with gv_status must be that class or a subclass,
   * otherwise the typed assignment after its lookup throws ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gvStatus;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private DepartmentFilterLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView department, @NonNull NoScrollGridView gvStatus,
      @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.department = department;
    this.gvStatus = gvStatus;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentFilterLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentFilterLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, is done by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.department_filter_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentFilterLayout1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Falling out of this block skips the return, and id then still holds the ID whose lookup came
    // back null. For example, a tree without txt_confirm stops at the third lookup and reports
    // txt_confirm.
    missingId: {
      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.gv_status;
      NoScrollGridView gvStatus = ViewBindings.findChildViewById(rootView, id);
      if (gvStatus == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout.
      return new DepartmentFilterLayout1Binding((LinearLayout) rootView, department, gvStatus,
          txtConfirm, txtReset, viewBlank);
    }
    // Resolves the failing ID's name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
