/*
 * Binds the bargain_filter_zt layout, which carries two NoScrollGridView fields gvshzt and gvtdzt,
 * the TextViews txtConfirm and txtReset and a plain View viewBlank under a LinearLayout root. The
 * inflate overloads create the tree and hand its root to bind. bind checks the five ids in that
 * order and either returns an instance or throws for the first one missing.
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

public final class BargainFilterZtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * gvshzt and gvtdzt have the same type, so only their ids tell them apart; swapping the ids in
   * the layout would bind each field to the other grid without any error.
   */
  @NonNull
  public final NoScrollGridView gvshzt;

  @NonNull
  public final NoScrollGridView gvtdzt;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  private BargainFilterZtBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvshzt, @NonNull NoScrollGridView gvtdzt,
      @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.gvshzt = gvshzt;
    this.gvtdzt = gvtdzt;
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
  public static BargainFilterZtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no parent layout params and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BargainFilterZtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bargain_filter_zt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BargainFilterZtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gvshzt;
      NoScrollGridView gvshzt = ViewBindings.findChildViewById(rootView, id);
      if (gvshzt == null) {
        break missingId;
      }

      id = R.id.gvtdzt;
      NoScrollGridView gvtdzt = ViewBindings.findChildViewById(rootView, id);
      if (gvtdzt == null) {
        break missingId;
      }

      // txt_confirm and txt_reset are looked up only after both grids are found, so a missing grid
      // is reported even if these are also absent.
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

      return new BargainFilterZtBinding((LinearLayout) rootView, gvshzt, gvtdzt, txtConfirm,
          txtReset, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
