/*
 * Binds the key_search_layout layout, whose LinearLayout root holds nineteen required child views.
 * These include text views, an EditText, a LinearLayout, a NoScrollGridView and a plain View.
 * Callers inflate through either overload, or pass an existing tree to bind. bind resolves every
 * child in a fixed order and stops at the first one missing. The holder exposes all nineteen as
 * final, non-null fields, so code working with the search views can read them without its own
 * lookups or null checks.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class KeySearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as the app's own NoScrollGridView, so the layout must declare that exact class (or a
   * subclass) for this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gvPayMothed;

  @NonNull
  public final TextView keyCodeType;

  @NonNull
  public final TextView keyDataType;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final TextView org;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtGroup;

  /**
   * This is the only child typed as EditText. The other text fields are TextView references, so
   * editing methods specific to EditText are available only through this one.
   */
  @NonNull
  public final EditText txtKeyCode;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSearchData;

  @NonNull
  public final TextView txtStore;

  @NonNull
  public final TextView txtSubArea;

  /**
   * Typed as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Arguments are passed positionally. Many share the TextView type, so swapping two of them would
   * still compile but bind the wrong views, and the order must match the call in bind.
   */
  private KeySearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView cancel, @NonNull NoScrollGridView gvPayMothed,
      @NonNull TextView keyCodeType, @NonNull TextView keyDataType,
      @NonNull LinearLayout layoutDepartment, @NonNull TextView org, @NonNull TextView space,
      @NonNull TextView txtAgent, @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd,
      @NonNull TextView txtDateStart, @NonNull TextView txtGroup, @NonNull EditText txtKeyCode,
      @NonNull TextView txtReset, @NonNull TextView txtSearchData, @NonNull TextView txtStore,
      @NonNull TextView txtSubArea, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.cancel = cancel;
    this.gvPayMothed = gvPayMothed;
    this.keyCodeType = keyCodeType;
    this.keyDataType = keyDataType;
    this.layoutDepartment = layoutDepartment;
    this.org = org;
    this.space = space;
    this.txtAgent = txtAgent;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtGroup = txtGroup;
    this.txtKeyCode = txtKeyCode;
    this.txtReset = txtReset;
    this.txtSearchData = txtSearchData;
    this.txtStore = txtStore;
    this.txtSubArea = txtSubArea;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds to parent only when asked. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.key_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeySearchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the nineteen lookups assigns id first and then breaks out on null, which skips every
    // later lookup and the constructor. For example, if txt_group and view_blank are both missing,
    // only txt_group is reported, because it is checked first.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The resource id is gv_pay_mothed, matching the field gvPayMothed. Renaming one without the
      // other breaks the link between layout and binding.
      id = R.id.gv_pay_mothed;
      NoScrollGridView gvPayMothed = ViewBindings.findChildViewById(rootView, id);
      if (gvPayMothed == null) {
        break missingId;
      }

      id = R.id.key_code_type;
      TextView keyCodeType = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeType == null) {
        break missingId;
      }

      id = R.id.key_data_type;
      TextView keyDataType = ViewBindings.findChildViewById(rootView, id);
      if (keyDataType == null) {
        break missingId;
      }

      id = R.id.layout_department;
      // The result is assigned to a LinearLayout, so a view with this id of another type throws
      // ClassCastException here rather than being reported as missing.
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

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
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

      id = R.id.txt_group;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txt_key_code;
      // A view with this id that is not an EditText fails the assignment with ClassCastException,
      // since the declared type is checked on assignment.
      EditText txtKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtKeyCode == null) {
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

      id = R.id.txt_store;
      TextView txtStore = ViewBindings.findChildViewById(rootView, id);
      if (txtStore == null) {
        break missingId;
      }

      id = R.id.txt_sub_area;
      TextView txtSubArea = ViewBindings.findChildViewById(rootView, id);
      if (txtSubArea == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The root cast requires key_search_layout to have a LinearLayout at its top. The remaining
      // arguments must follow the constructor's parameter order.
      return new KeySearchLayoutBinding((LinearLayout) rootView, agent, cancel, gvPayMothed,
          keyCodeType, keyDataType, layoutDepartment, org, space, txtAgent, txtConfirm, txtDateEnd,
          txtDateStart, txtGroup, txtKeyCode, txtReset, txtSearchData, txtStore, txtSubArea,
          viewBlank);
    }
    // Reached only by a break, so id is the first lookup that found nothing. getResourceName turns
    // it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
