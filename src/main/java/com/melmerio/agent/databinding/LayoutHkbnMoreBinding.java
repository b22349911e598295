/*
 * Wraps the layout_hkbn_more view tree and holds typed references to its grid, edit field, two
 * text views and blank view, so callers skip repeated id lookups. Both inflate overloads end in
 * bind, which finds each child in a fixed order and builds the binding only when all five exist.
 * The instance never changes after construction.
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

public final class LayoutHkbnMoreBinding implements ViewBinding {
  /**
   * The same view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvkeytype;

  @NonNull
  public final ClearEditText numword;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutHkbnMoreBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvkeytype, @NonNull ClearEditText numword,
      @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.gvkeytype = gvkeytype;
    this.numword = numword;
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
  public static LayoutHkbnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHkbnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding the view by hand, lets the parent supply layout
    // params while the root itself, not the parent, reaches bind. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_hkbn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHkbnMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.gvkeytype;
      NoScrollGridView gvkeytype = ViewBindings.findChildViewById(rootView, id);
      if (gvkeytype == null) {
        break missingId;
      }

      id = R.id.numword;
      ClearEditText numword = ViewBindings.findChildViewById(rootView, id);
      if (numword == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutHkbnMoreBinding((LinearLayout) rootView, gvkeytype, numword, txtConfirm,
          txtReset, viewBlank);
    }
    // Example: if the grid and edit field are found but txt_confirm is not, id still holds
    // R.id.txt_confirm, and getResourceName gives its full "package:id/txt_confirm" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
