/*
 * Wraps one inflated search layout so callers reach its ten child views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds every child by id in a fixed order and fails on the first one absent; only when all
 * are found does it call the private constructor. The object holds nothing but these references,
 * and getRoot returns the outer LinearLayout for the caller to attach or display.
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

public final class HyglSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once and is non-null, because only bind calls the constructor,
   * and it does so after every lookup succeeded.
   */
  @NonNull
  public final TextView bhtype;

  @NonNull
  public final NoScrollGridView gvJylx;

  @NonNull
  public final TextView keyDataType;

  @NonNull
  public final ClearEditText numword;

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

  private HyglSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bhtype,
      @NonNull NoScrollGridView gvJylx, @NonNull TextView keyDataType,
      @NonNull ClearEditText numword, @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd,
      @NonNull TextView txtDateStart, @NonNull TextView txtReset, @NonNull TextView txtSearchData,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.bhtype = bhtype;
    this.gvJylx = gvJylx;
    this.keyDataType = keyDataType;
    this.numword = numword;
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
  public static HyglSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's own layout_ attributes are not turned into layout
    // parameters, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyglSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. That root is what bind expects; parent only lends its layout parameters here.
    View root = inflater.inflate(R.layout.hygl_search_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyglSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this labelled block lets the code after
    // it name exactly the first view not found. The block's only normal exit is the return.
    missingId: {
      id = R.id.bhtype;
      TextView bhtype = ViewBindings.findChildViewById(rootView, id);
      if (bhtype == null) {
        break missingId;
      }

      id = R.id.gv_jylx;
      NoScrollGridView gvJylx = ViewBindings.findChildViewById(rootView, id);
      if (gvJylx == null) {
        break missingId;
      }

      id = R.id.key_data_type;
      TextView keyDataType = ViewBindings.findChildViewById(rootView, id);
      if (keyDataType == null) {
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

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException, but only after all ten children were found.
      return new HyglSearchLayoutBinding((LinearLayout) rootView, bhtype, gvJylx, keyDataType,
          numword, txtConfirm, txtDateEnd, txtDateStart, txtReset, txtSearchData, viewBlank);
    }
    // getResourceName gives the full resource name in the form package:id/entry, so a missing
    // txt_reset is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
