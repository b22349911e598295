/*
 * Holds typed references to the eight child views of the hkb_xf_more_layout layout: four
 * NoScrollGridView grids and four TextViews. Callers inflate through either inflate overload, and
 * both finish in bind. bind looks up each child by ID in a fixed order and stops at the first one
 * that is absent. Otherwise it returns a holder whose final fields point at the live views, so
 * changes made through them show in the inflated tree.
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

public final class HkbXfMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvHouseArea;

  @NonNull
  public final NoScrollGridView gvType;

  @NonNull
  public final NoScrollGridView gvUsage;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final NoScrollGridView zxType;

  private HkbXfMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvHouseArea, @NonNull NoScrollGridView gvType,
      @NonNull NoScrollGridView gvUsage, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull TextView txtReset,
      @NonNull NoScrollGridView zxType) {
    this.rootView = rootView;
    this.gvHouseArea = gvHouseArea;
    this.gvType = gvType;
    this.gvUsage = gvUsage;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtReset = txtReset;
    this.zxType = zxType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkbXfMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root in the XML are not turned
    // into layout params until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkbXfMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; the parent only
    // supplies layout params, and the explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hkb_xf_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkbXfMoreLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so the reported ID is the first missing one. With gv_houseArea
      // present and gv_type absent, id holds R.id.gv_type at the break, the message names gv_type,
      // and the later views go unchecked.
      id = R.id.gv_houseArea;
      NoScrollGridView gvHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (gvHouseArea == null) {
        break missingId;
      }

      id = R.id.gv_type;
      NoScrollGridView gvType = ViewBindings.findChildViewById(rootView, id);
      if (gvType == null) {
        break missingId;
      }

      id = R.id.gv_usage;
      NoScrollGridView gvUsage = ViewBindings.findChildViewById(rootView, id);
      if (gvUsage == null) {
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

      id = R.id.zx_type;
      NoScrollGridView zxType = ViewBindings.findChildViewById(rootView, id);
      if (zxType == null) {
        break missingId;
      }

      return new HkbXfMoreLayoutBinding((LinearLayout) rootView, gvHouseArea, gvType, gvUsage,
          txtConfirm, txtDateEnd, txtDateStart, txtReset, zxType);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
