/*
 * Binds the activity_add_newhouse_rg layout to 24 typed child-view fields plus its LinearLayout
 * root. The inflate overloads create the view tree and pass its root to bind. bind looks up every
 * id in turn and raises a NullPointerException naming the first one absent; otherwise it builds
 * the binding through the private constructor. Every field of a returned instance is therefore
 * non-null. Calling bind twice on one root gives two bindings that refer to the same views.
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

/**
 * No public constructor and no subclasses, so instances come only from bind, after all of its
 * lookups have passed.
 */
public final class ActivityAddNewhouseRgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final TextView dataXing;

  /**
   * The three EditText fields here are des, rgdj and rgfh; every other text field is a TextView.
   */
  @NonNull
  public final EditText des;

  @NonNull
  public final TextView fjxing;

  /**
   * Bound as NoScrollGridView; a view of another class under id grid makes bind throw
   * ClassCastException instead of producing the missing-view message.
   */
  @NonNull
  public final NoScrollGridView grid;

  @NonNull
  public final TextView house;

  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final TextView punit;

  @NonNull
  public final EditText rgdj;

  @NonNull
  public final EditText rgfh;

  @NonNull
  public final TextView rgr;

  @NonNull
  public final TextView rgrq;

  @NonNull
  public final TextView tijiao;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final TextView txtfujian;

  /**
   * vcjrq and the five v-prefixed fields after it hold plain View references, usable without a
   * cast only through View methods.
   */
  @NonNull
  public final View vcjrq;

  @NonNull
  public final View vrgdj;

  @NonNull
  public final View vrgfh;

  @NonNull
  public final View vrglp;

  @NonNull
  public final View vrgr;

  @NonNull
  public final View vrgrq;

  @NonNull
  public final TextView yjcj;

  /**
   * Assigns without validation. The argument order must match the call at the end of bind, because
   * several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityAddNewhouseRgBinding(@NonNull LinearLayout rootView, @NonNull TextView cyy,
      @NonNull TextView dataXing, @NonNull EditText des, @NonNull TextView fjxing,
      @NonNull NoScrollGridView grid, @NonNull TextView house, @NonNull LinearLayout llClient,
      @NonNull LinearLayout llData, @NonNull LinearLayout llHouse, @NonNull TextView punit,
      @NonNull EditText rgdj, @NonNull EditText rgfh, @NonNull TextView rgr, @NonNull TextView rgrq,
      @NonNull TextView tijiao, @NonNull TextView txtbz, @NonNull TextView txtfujian,
      @NonNull View vcjrq, @NonNull View vrgdj, @NonNull View vrgfh, @NonNull View vrglp,
      @NonNull View vrgr, @NonNull View vrgrq, @NonNull TextView yjcj) {
    this.rootView = rootView;
    this.cyy = cyy;
    this.dataXing = dataXing;
    this.des = des;
    this.fjxing = fjxing;
    this.grid = grid;
    this.house = house;
    this.llClient = llClient;
    this.llData = llData;
    this.llHouse = llHouse;
    this.punit = punit;
    this.rgdj = rgdj;
    this.rgfh = rgfh;
    this.rgr = rgr;
    this.rgrq = rgrq;
    this.tijiao = tijiao;
    this.txtbz = txtbz;
    this.txtfujian = txtfujian;
    this.vcjrq = vcjrq;
    this.vrgdj = vrgdj;
    this.vrgfh = vrgfh;
    this.vrglp = vrglp;
    this.vrgr = vrgr;
    this.vrgrq = vrgrq;
    this.yjcj = yjcj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewhouseRgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the LayoutParams from the layout's root element are dropped
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewhouseRgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root; with attachment
    // requested it would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_add_newhouse_rg, parent, false);
    // A null parent combined with attachToParent true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewhouseRgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labelled block to the error code after it; the block's
    // final return means success never falls through.
    missingId: {
      // id is overwritten before every lookup, so after a break it holds the id that failed; with
      // rgdj and yjcj both missing, rgdj is reported because it is checked earlier.
      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.dataXing;
      TextView dataXing = ViewBindings.findChildViewById(rootView, id);
      if (dataXing == null) {
        break missingId;
      }

      id = R.id.des;
      EditText des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.fjxing;
      TextView fjxing = ViewBindings.findChildViewById(rootView, id);
      if (fjxing == null) {
        break missingId;
      }

      id = R.id.grid;
      NoScrollGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.ll_client;
      LinearLayout llClient = ViewBindings.findChildViewById(rootView, id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_house;
      LinearLayout llHouse = ViewBindings.findChildViewById(rootView, id);
      if (llHouse == null) {
        break missingId;
      }

      id = R.id.punit;
      TextView punit = ViewBindings.findChildViewById(rootView, id);
      if (punit == null) {
        break missingId;
      }

      id = R.id.rgdj;
      EditText rgdj = ViewBindings.findChildViewById(rootView, id);
      if (rgdj == null) {
        break missingId;
      }

      id = R.id.rgfh;
      EditText rgfh = ViewBindings.findChildViewById(rootView, id);
      if (rgfh == null) {
        break missingId;
      }

      id = R.id.rgr;
      TextView rgr = ViewBindings.findChildViewById(rootView, id);
      if (rgr == null) {
        break missingId;
      }

      id = R.id.rgrq;
      TextView rgrq = ViewBindings.findChildViewById(rootView, id);
      if (rgrq == null) {
        break missingId;
      }

      id = R.id.tijiao;
      TextView tijiao = ViewBindings.findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.txtfujian;
      TextView txtfujian = ViewBindings.findChildViewById(rootView, id);
      if (txtfujian == null) {
        break missingId;
      }

      id = R.id.vcjrq;
      View vcjrq = ViewBindings.findChildViewById(rootView, id);
      if (vcjrq == null) {
        break missingId;
      }

      id = R.id.vrgdj;
      View vrgdj = ViewBindings.findChildViewById(rootView, id);
      if (vrgdj == null) {
        break missingId;
      }

      id = R.id.vrgfh;
      View vrgfh = ViewBindings.findChildViewById(rootView, id);
      if (vrgfh == null) {
        break missingId;
      }

      id = R.id.vrglp;
      View vrglp = ViewBindings.findChildViewById(rootView, id);
      if (vrglp == null) {
        break missingId;
      }

      id = R.id.vrgr;
      View vrgr = ViewBindings.findChildViewById(rootView, id);
      if (vrgr == null) {
        break missingId;
      }

      id = R.id.vrgrq;
      View vrgrq = ViewBindings.findChildViewById(rootView, id);
      if (vrgrq == null) {
        break missingId;
      }

      id = R.id.yjcj;
      TextView yjcj = ViewBindings.findChildViewById(rootView, id);
      if (yjcj == null) {
        break missingId;
      }

      // The unchecked cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException here, after all 24 lookups have passed.
      return new ActivityAddNewhouseRgBinding((LinearLayout) rootView, cyy, dataXing, des, fjxing,
          grid, house, llClient, llData, llHouse, punit, rgdj, rgfh, rgr, rgrq, tijiao, txtbz,
          txtfujian, vcjrq, vrgdj, vrgfh, vrglp, vrgr, vrgrq, yjcj);
    }
    // Converts the failing id to its resource name, such as one ending in id/rgdj, purely for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers see either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
