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
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Holds the views of activity_shenpi_faqi. The root is a LinearLayout and every public field is a
 * required view, looked up by id in bind.
 */
public final class ActivityShenpiFaqiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView bzxing;

  @NonNull
  public final TextView fujian;

  @NonNull
  public final TextView fujianxing;

  @NonNull
  public final NoScrollGridView gridfj;

  @NonNull
  public final TextView jssj;

  @NonNull
  public final TextView jssj1;

  @NonNull
  public final TextView kssj;

  @NonNull
  public final TextView kssj1;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final EditText shiyou;

  @NonNull
  public final EditText shiyou1;

  @NonNull
  public final TextView splc;

  @NonNull
  public final NoScrollListView splclist;

  @NonNull
  public final TextView splx;

  @NonNull
  public final TextView sqts;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView synum;

  @NonNull
  public final TextView synum1;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final TextView txtshiyou;

  @NonNull
  public final TextView txtshiyou1;

  @NonNull
  public final View vjssj;

  @NonNull
  public final View vjssj1;

  @NonNull
  public final View vkssj;

  @NonNull
  public final View vkssj1;

  @NonNull
  public final View vsplc;

  @NonNull
  public final View vsplx;

  /**
   * Private because bind is the only caller, and bind passes a non-null view for every field.
   * Callers can therefore use any field without a null check.
   */
  private ActivityShenpiFaqiBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bznum, @NonNull TextView bzxing, @NonNull TextView fujian,
      @NonNull TextView fujianxing, @NonNull NoScrollGridView gridfj, @NonNull TextView jssj,
      @NonNull TextView jssj1, @NonNull TextView kssj, @NonNull TextView kssj1,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull EditText shiyou, @NonNull EditText shiyou1, @NonNull TextView splc,
      @NonNull NoScrollListView splclist, @NonNull TextView splx, @NonNull TextView sqts,
      @NonNull TextView submit, @NonNull TextView synum, @NonNull TextView synum1,
      @NonNull TextView tips, @NonNull TextView txtbz, @NonNull TextView txtshiyou,
      @NonNull TextView txtshiyou1, @NonNull View vjssj, @NonNull View vjssj1, @NonNull View vkssj,
      @NonNull View vkssj1, @NonNull View vsplc, @NonNull View vsplx) {
    this.rootView = rootView;
    this.bz = bz;
    this.bznum = bznum;
    this.bzxing = bzxing;
    this.fujian = fujian;
    this.fujianxing = fujianxing;
    this.gridfj = gridfj;
    this.jssj = jssj;
    this.jssj1 = jssj1;
    this.kssj = kssj;
    this.kssj1 = kssj1;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.shiyou = shiyou;
    this.shiyou1 = shiyou1;
    this.splc = splc;
    this.splclist = splclist;
    this.splx = splx;
    this.sqts = sqts;
    this.submit = submit;
    this.synum = synum;
    this.synum1 = synum1;
    this.tips = tips;
    this.txtbz = txtbz;
    this.txtshiyou = txtshiyou;
    this.txtshiyou1 = txtshiyou1;
    this.vjssj = vjssj;
    this.vjssj1 = vjssj1;
    this.vkssj = vkssj;
    this.vkssj1 = vkssj1;
    this.vsplc = vsplc;
    this.vsplx = vsplx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, and the caller
   * must attach the root itself.
   */
  @NonNull
  public static ActivityShenpiFaqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so the inflater returns the layout's own LinearLayout
   * root rather than parent, and bind receives that root. Parent is still passed so its layout
   * params apply to the root. Parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityShenpiFaqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shenpi_faqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final construction throws ClassCastException. Every id
   * is searched for among its descendants.
   */
  @NonNull
  public static ActivityShenpiFaqiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in field order and stop at the first missing view, so only that view is named
    // even when several are absent. Reordering the checks changes which name appears in the error.
    missingId: {
      id = R.id.bz;
      // The result is cast to EditText by the assignment. A view of another type under this id
      // throws ClassCastException here instead of being reported as missing.
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.bzxing;
      TextView bzxing = ViewBindings.findChildViewById(rootView, id);
      if (bzxing == null) {
        break missingId;
      }

      id = R.id.fujian;
      TextView fujian = ViewBindings.findChildViewById(rootView, id);
      if (fujian == null) {
        break missingId;
      }

      id = R.id.fujianxing;
      TextView fujianxing = ViewBindings.findChildViewById(rootView, id);
      if (fujianxing == null) {
        break missingId;
      }

      id = R.id.gridfj;
      // The same cast applies to custom widgets: gridfj must be a NoScrollGridView in the layout,
      // not a plain GridView.
      NoScrollGridView gridfj = ViewBindings.findChildViewById(rootView, id);
      if (gridfj == null) {
        break missingId;
      }

      id = R.id.jssj;
      TextView jssj = ViewBindings.findChildViewById(rootView, id);
      if (jssj == null) {
        break missingId;
      }

      id = R.id.jssj1;
      TextView jssj1 = ViewBindings.findChildViewById(rootView, id);
      if (jssj1 == null) {
        break missingId;
      }

      id = R.id.kssj;
      TextView kssj = ViewBindings.findChildViewById(rootView, id);
      if (kssj == null) {
        break missingId;
      }

      id = R.id.kssj1;
      TextView kssj1 = ViewBindings.findChildViewById(rootView, id);
      if (kssj1 == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.shiyou;
      EditText shiyou = ViewBindings.findChildViewById(rootView, id);
      if (shiyou == null) {
        break missingId;
      }

      id = R.id.shiyou1;
      EditText shiyou1 = ViewBindings.findChildViewById(rootView, id);
      if (shiyou1 == null) {
        break missingId;
      }

      id = R.id.splc;
      TextView splc = ViewBindings.findChildViewById(rootView, id);
      if (splc == null) {
        break missingId;
      }

      id = R.id.splclist;
      NoScrollListView splclist = ViewBindings.findChildViewById(rootView, id);
      if (splclist == null) {
        break missingId;
      }

      id = R.id.splx;
      TextView splx = ViewBindings.findChildViewById(rootView, id);
      if (splx == null) {
        break missingId;
      }

      id = R.id.sqts;
      TextView sqts = ViewBindings.findChildViewById(rootView, id);
      if (sqts == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.synum;
      TextView synum = ViewBindings.findChildViewById(rootView, id);
      if (synum == null) {
        break missingId;
      }

      id = R.id.synum1;
      TextView synum1 = ViewBindings.findChildViewById(rootView, id);
      if (synum1 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.txtshiyou;
      TextView txtshiyou = ViewBindings.findChildViewById(rootView, id);
      if (txtshiyou == null) {
        break missingId;
      }

      id = R.id.txtshiyou1;
      TextView txtshiyou1 = ViewBindings.findChildViewById(rootView, id);
      if (txtshiyou1 == null) {
        break missingId;
      }

      id = R.id.vjssj;
      View vjssj = ViewBindings.findChildViewById(rootView, id);
      if (vjssj == null) {
        break missingId;
      }

      id = R.id.vjssj1;
      View vjssj1 = ViewBindings.findChildViewById(rootView, id);
      if (vjssj1 == null) {
        break missingId;
      }

      id = R.id.vkssj;
      View vkssj = ViewBindings.findChildViewById(rootView, id);
      if (vkssj == null) {
        break missingId;
      }

      id = R.id.vkssj1;
      View vkssj1 = ViewBindings.findChildViewById(rootView, id);
      if (vkssj1 == null) {
        break missingId;
      }

      id = R.id.vsplc;
      View vsplc = ViewBindings.findChildViewById(rootView, id);
      if (vsplc == null) {
        break missingId;
      }

      id = R.id.vsplx;
      View vsplx = ViewBindings.findChildViewById(rootView, id);
      if (vsplx == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed. Most arguments share the type TextView or View,
      // so swapping two of them still compiles but binds the wrong view; the order must match the
      // constructor.
      return new ActivityShenpiFaqiBinding((LinearLayout) rootView, bz, bznum, bzxing, fujian,
          fujianxing, gridfj, jssj, jssj1, kssj, kssj1, line1, line2, line3, shiyou, shiyou1, splc,
          splclist, splx, sqts, submit, synum, synum1, tips, txtbz, txtshiyou, txtshiyou1, vjssj,
          vjssj1, vkssj, vkssj1, vsplc, vsplx);
    }
    // id still holds the id of the failed lookup, because every break comes right after that id is
    // assigned. getResourceName turns it into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
