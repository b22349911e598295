/*
 * Inflates or wraps the pjgl_filter_more layout and exposes nine of its views as final typed
 * fields, with a LinearLayout as the root. Both inflate overloads end in bind. bind looks up each
 * id in a fixed order and builds the binding only when every view is found. Otherwise it throws,
 * naming the first id that was missing. The object holds nothing but these references, so each
 * binding belongs to exactly one view tree.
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

public final class PjglFilterMoreBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is the accessor the ViewBinding interface
   * defines.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bhlx;

  @NonNull
  public final TextView riqi;

  @NonNull
  public final ClearEditText srbh;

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

  private PjglFilterMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView bhlx,
      @NonNull TextView riqi, @NonNull ClearEditText srbh, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull TextView txtReset,
      @NonNull TextView txtSearchData, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.bhlx = bhlx;
    this.riqi = riqi;
    this.srbh = srbh;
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

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and the
   * root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static PjglFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PjglFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root from that container,
    // while false stops it from attaching the root. With true, inflate would return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.pjgl_filter_more, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated anywhere else too; it only reads the tree and neither inflates nor
   * attaches anything.
   */
  @NonNull
  public static PjglFilterMoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The ids are checked in alphabetical order, and that order decides which one the error
      // names. If txt_reset and view_blank are both absent, the loop stops at txt_reset and
      // view_blank is never looked up.
      id = R.id.bhlx;
      TextView bhlx = ViewBindings.findChildViewById(rootView, id);
      if (bhlx == null) {
        break missingId;
      }

      id = R.id.riqi;
      TextView riqi = ViewBindings.findChildViewById(rootView, id);
      if (riqi == null) {
        break missingId;
      }

      id = R.id.srbh;
      // The result is cast to ClearEditText on assignment, so a view of another class under srbh
      // throws ClassCastException instead of the missing-view error.
      ClearEditText srbh = ViewBindings.findChildViewById(rootView, id);
      if (srbh == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when all nine children are present.
      return new PjglFilterMoreBinding((LinearLayout) rootView, bhlx, riqi, srbh, txtConfirm,
          txtDateEnd, txtDateStart, txtReset, txtSearchData, viewBlank);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing riqi gives a
    // message that ends in id/riqi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
