/*
 * Binds the filter_more_more layout. Inflate builds the view tree and hands it to bind, which
 * looks up thirteen child views by id, stopping at the first one that is missing, and then builds
 * the binding with the root cast to LinearLayout. Every field is assigned once in the private
 * constructor, which only bind calls, so a binding obtained from either factory has all thirteen
 * views present. A failed lookup surfaces as a NullPointerException whose message carries the
 * resource name of that id.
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
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;

public final class FilterMoreMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView errorChildType;

  @NonNull
  public final TextView errorType;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final TextView numType;

  /**
   * Typed as ClearEditText, so the view under the number id must be that class or a subclass. Any
   * other widget there makes bind throw ClassCastException rather than report a missing view.
   */
  @NonNull
  public final ClearEditText number;

  @NonNull
  public final TextView org;

  /**
   * Also checked by type through the implicit cast of the generic lookup result, so the layout
   * must place a NoScrollGridView under org_type.
   */
  @NonNull
  public final NoScrollGridView orgType;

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

  /**
   * Stores the references unchecked; they are non-null only because bind rejects any null lookup
   * before calling here.
   */
  private FilterMoreMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView errorChildType, @NonNull TextView errorType,
      @NonNull LinearLayout layoutDepartment, @NonNull TextView numType,
      @NonNull ClearEditText number, @NonNull TextView org, @NonNull NoScrollGridView orgType,
      @NonNull TextView space, @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd,
      @NonNull TextView txtDateStart, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.agent = agent;
    this.errorChildType = errorChildType;
    this.errorType = errorType;
    this.layoutDepartment = layoutDepartment;
    this.numType = numType;
    this.number = number;
    this.org = org;
    this.orgType = orgType;
    this.space = space;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMoreMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMoreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so bind always sees the freshly built root. Passing
    // attachToParent as true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.filter_more_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMoreMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The break leaves id at the failing lookup. For example, if org_type is missing, agent
    // through org were found and the message names org_type, while views after it, such as
    // txt_reset, are never looked up.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.error_child_type;
      TextView errorChildType = ViewBindings.findChildViewById(rootView, id);
      if (errorChildType == null) {
        break missingId;
      }

      id = R.id.error_type;
      TextView errorType = ViewBindings.findChildViewById(rootView, id);
      if (errorType == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.num_type;
      TextView numType = ViewBindings.findChildViewById(rootView, id);
      if (numType == null) {
        break missingId;
      }

      id = R.id.number;
      ClearEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.org;
      TextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.org_type;
      NoScrollGridView orgType = ViewBindings.findChildViewById(rootView, id);
      if (orgType == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      return new FilterMoreMoreBinding((LinearLayout) rootView, agent, errorChildType, errorType,
          layoutDepartment, numType, number, org, orgType, space, txtConfirm, txtDateEnd,
          txtDateStart, txtReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
