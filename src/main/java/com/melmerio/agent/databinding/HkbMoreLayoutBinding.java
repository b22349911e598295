/*
 * Binds the hkb_more_layout layout to fourteen required child views: two CheckBoxes, three
 * NoScrollGridViews and nine TextViews. inflate builds the tree and passes its root to bind. bind
 * searches the ids in a fixed order, updating id before each search so the break target knows
 * which one failed, and constructs the binding only after the last one, zx_type, is found.
 * Instances hold only these references and the root.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Every field is final and non-null, because the private constructor is called only from bind
 * after all fourteen lookups have succeeded.
 */
public final class HkbMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbCollected and vrHouse are CheckBoxes; the binding exposes the views only and keeps no
   * checked state of its own.
   */
  @NonNull
  public final CheckBox cbCollected;

  @NonNull
  public final NoScrollGridView gvType;

  @NonNull
  public final NoScrollGridView gvUsage;

  @NonNull
  public final TextView housenum;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtDateType;

  @NonNull
  public final TextView txtPriceTitle;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final CheckBox vrHouse;

  @NonNull
  public final TextView yzname;

  @NonNull
  public final NoScrollGridView zxType;

  /**
   * Several parameters share a type: nine TextViews, three NoScrollGridViews and two CheckBoxes.
   * The argument order in bind must therefore stay aligned with this list, because a swap still
   * compiles and binds views to the wrong fields.
   */
  private HkbMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCollected,
      @NonNull NoScrollGridView gvType, @NonNull NoScrollGridView gvUsage,
      @NonNull TextView housenum, @NonNull TextView phone, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull TextView txtDateType,
      @NonNull TextView txtPriceTitle, @NonNull TextView txtReset, @NonNull CheckBox vrHouse,
      @NonNull TextView yzname, @NonNull NoScrollGridView zxType) {
    this.rootView = rootView;
    this.cbCollected = cbCollected;
    this.gvType = gvType;
    this.gvUsage = gvUsage;
    this.housenum = housenum;
    this.phone = phone;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtDateType = txtDateType;
    this.txtPriceTitle = txtPriceTitle;
    this.txtReset = txtReset;
    this.vrHouse = vrHouse;
    this.yzname = yzname;
    this.zxType = zxType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkbMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkbMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own view, which bind casts to
    // LinearLayout; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.hkb_more_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkbMoreLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks from here to the throw below. No partially built binding is ever
    // returned, and views found before the failure are dropped.
    missingId: {
      id = R.id.cb_collected;
      CheckBox cbCollected = ViewBindings.findChildViewById(rootView, id);
      if (cbCollected == null) {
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

      id = R.id.housenum;
      TextView housenum = ViewBindings.findChildViewById(rootView, id);
      if (housenum == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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

      id = R.id.txt_price_title;
      TextView txtPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTitle == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.vr_house;
      CheckBox vrHouse = ViewBindings.findChildViewById(rootView, id);
      if (vrHouse == null) {
        break missingId;
      }

      id = R.id.yzname;
      TextView yzname = ViewBindings.findChildViewById(rootView, id);
      if (yzname == null) {
        break missingId;
      }

      id = R.id.zx_type;
      NoScrollGridView zxType = ViewBindings.findChildViewById(rootView, id);
      if (zxType == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast fails if the layout root is not
      // a LinearLayout.
      return new HkbMoreLayoutBinding((LinearLayout) rootView, cbCollected, gvType, gvUsage,
          housenum, phone, txtConfirm, txtDateEnd, txtDateStart, txtDateType, txtPriceTitle,
          txtReset, vrHouse, yzname, zxType);
    }
    // Example: with everything up to txt_date_type present but txt_price_title absent, nine
    // lookups succeed and the tenth breaks with id equal to R.id.txt_price_title, so that name is
    // reported; txt_reset through zx_type are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or an exception, never a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
