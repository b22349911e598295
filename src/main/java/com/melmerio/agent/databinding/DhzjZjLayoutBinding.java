/*
 * Binds the dhzj_zj_layout layout, rooted at a LinearLayout, to typed fields: two NoScrollGridView
 * widgets, a nested LinearLayout and five TextViews. inflate builds the tree from the layout
 * resource and passes the root to bind. bind resolves the eight children by ID in the order they
 * are declared, then either constructs the binding or throws a NullPointerException naming the
 * first ID it did not find. The binding keeps no other state, so each inflate call yields an
 * independent tree and binding.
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

public final class DhzjZjLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvdhzt;

  @NonNull
  public final NoScrollGridView gvfxjb;

  @NonNull
  public final LinearLayout tline;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtDateType;

  @NonNull
  public final TextView txtReset;

  /**
   * The arguments are positional and five share the TextView type, so swapping two of them here or
   * in the call at the end of bind still compiles but points the fields at the wrong views.
   */
  private DhzjZjLayoutBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvdhzt,
      @NonNull NoScrollGridView gvfxjb, @NonNull LinearLayout tline, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull TextView txtDateType,
      @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.gvdhzt = gvdhzt;
    this.gvfxjb = gvfxjb;
    this.tline = tline;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtDateType = txtDateType;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhzjZjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjZjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root LayoutParams matching the parent
    // without adding it; addView below does the adding only on request.
    View root = inflater.inflate(R.layout.dhzj_zj_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjZjLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gvdhzt;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant carries the ID.
      NoScrollGridView gvdhzt = ViewBindings.findChildViewById(rootView, id);
      if (gvdhzt == null) {
        break missingId;
      }

      id = R.id.gvfxjb;
      NoScrollGridView gvfxjb = ViewBindings.findChildViewById(rootView, id);
      if (gvfxjb == null) {
        break missingId;
      }

      id = R.id.tline;
      LinearLayout tline = ViewBindings.findChildViewById(rootView, id);
      if (tline == null) {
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

      // rootView is cast to LinearLayout, so bind also requires the layout's root to be of that
      // type.
      return new DhzjZjLayoutBinding((LinearLayout) rootView, gvdhzt, gvfxjb, tline, txtConfirm,
          txtDateEnd, txtDateStart, txtDateType, txtReset);
    }
    // getResourceName turns the failing int ID into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
