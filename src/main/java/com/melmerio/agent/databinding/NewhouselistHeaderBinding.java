/*
 * Binds the newhouselist_header resource and exposes nineteen required descendants of its
 * LinearLayout root as final fields: eight TextViews and eleven LinearLayouts. inflate creates the
 * tree and hands its root to bind. bind finds each child by id in field order and builds the
 * binding only when every one is present. Nothing is shared between instances; each call to
 * inflate or bind yields a new binding over the views it was given. The first absent id ends the
 * lookups with a NullPointerException naming it.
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

/**
 * Being final with a private constructor, the class can be created only through its static inflate
 * and bind methods.
 */
public final class NewhouselistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout ggline;

  @NonNull
  public final LinearLayout llAreaRe;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPx;

  @NonNull
  public final LinearLayout llYw;

  @NonNull
  public final LinearLayout llclient;

  @NonNull
  public final LinearLayout lllpzx;

  @NonNull
  public final LinearLayout llrg;

  @NonNull
  public final LinearLayout lltab;

  @NonNull
  public final LinearLayout llwdyj;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView txtarea;

  @NonNull
  public final TextView txtfw;

  @NonNull
  public final TextView txtmore;

  @NonNull
  public final TextView txtprice;

  @NonNull
  public final TextView txtpx;

  @NonNull
  public final TextView txtzx;

  /**
   * Each reference is stored once and no field is written elsewhere, so the fields keep pointing
   * at the views bind found even if the tree changes later.
   */
  private NewhouselistHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull LinearLayout ggline, @NonNull LinearLayout llAreaRe, @NonNull LinearLayout llHouse,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llPx, @NonNull LinearLayout llYw,
      @NonNull LinearLayout llclient, @NonNull LinearLayout lllpzx, @NonNull LinearLayout llrg,
      @NonNull LinearLayout lltab, @NonNull LinearLayout llwdyj, @NonNull TextView search,
      @NonNull TextView txtarea, @NonNull TextView txtfw, @NonNull TextView txtmore,
      @NonNull TextView txtprice, @NonNull TextView txtpx, @NonNull TextView txtzx) {
    this.rootView = rootView;
    this.city = city;
    this.ggline = ggline;
    this.llAreaRe = llAreaRe;
    this.llHouse = llHouse;
    this.llMore = llMore;
    this.llPx = llPx;
    this.llYw = llYw;
    this.llclient = llclient;
    this.lllpzx = lllpzx;
    this.llrg = llrg;
    this.lltab = lltab;
    this.llwdyj = llwdyj;
    this.search = search;
    this.txtarea = txtarea;
    this.txtfw = txtfw;
    this.txtmore = txtmore;
    this.txtprice = txtprice;
    this.txtpx = txtpx;
    this.txtzx = txtzx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouselistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouselistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent for its layout params but not attached, so the returned
    // View is the header's own LinearLayout and bind can search beneath it.
    View root = inflater.inflate(R.layout.newhouselist_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouselistHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The nineteen lookups run in order, so the check for txtzx runs only after the eighteen
    // before it succeed.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.ggline;
      LinearLayout ggline = ViewBindings.findChildViewById(rootView, id);
      if (ggline == null) {
        break missingId;
      }

      id = R.id.ll_area_re;
      LinearLayout llAreaRe = ViewBindings.findChildViewById(rootView, id);
      if (llAreaRe == null) {
        break missingId;
      }

      id = R.id.ll_house;
      LinearLayout llHouse = ViewBindings.findChildViewById(rootView, id);
      if (llHouse == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_px;
      LinearLayout llPx = ViewBindings.findChildViewById(rootView, id);
      if (llPx == null) {
        break missingId;
      }

      id = R.id.ll_yw;
      LinearLayout llYw = ViewBindings.findChildViewById(rootView, id);
      if (llYw == null) {
        break missingId;
      }

      id = R.id.llclient;
      LinearLayout llclient = ViewBindings.findChildViewById(rootView, id);
      if (llclient == null) {
        break missingId;
      }

      id = R.id.lllpzx;
      LinearLayout lllpzx = ViewBindings.findChildViewById(rootView, id);
      if (lllpzx == null) {
        break missingId;
      }

      id = R.id.llrg;
      LinearLayout llrg = ViewBindings.findChildViewById(rootView, id);
      if (llrg == null) {
        break missingId;
      }

      id = R.id.lltab;
      LinearLayout lltab = ViewBindings.findChildViewById(rootView, id);
      if (lltab == null) {
        break missingId;
      }

      id = R.id.llwdyj;
      LinearLayout llwdyj = ViewBindings.findChildViewById(rootView, id);
      if (llwdyj == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.txtarea;
      TextView txtarea = ViewBindings.findChildViewById(rootView, id);
      if (txtarea == null) {
        break missingId;
      }

      id = R.id.txtfw;
      TextView txtfw = ViewBindings.findChildViewById(rootView, id);
      if (txtfw == null) {
        break missingId;
      }

      id = R.id.txtmore;
      TextView txtmore = ViewBindings.findChildViewById(rootView, id);
      if (txtmore == null) {
        break missingId;
      }

      id = R.id.txtprice;
      TextView txtprice = ViewBindings.findChildViewById(rootView, id);
      if (txtprice == null) {
        break missingId;
      }

      id = R.id.txtpx;
      TextView txtpx = ViewBindings.findChildViewById(rootView, id);
      if (txtpx == null) {
        break missingId;
      }

      id = R.id.txtzx;
      TextView txtzx = ViewBindings.findChildViewById(rootView, id);
      if (txtzx == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast then requires the
      // passed root to be a LinearLayout.
      return new NewhouselistHeaderBinding((LinearLayout) rootView, city, ggline, llAreaRe, llHouse,
          llMore, llPx, llYw, llclient, lllpzx, llrg, lltab, llwdyj, search, txtarea, txtfw, txtmore,
          txtprice, txtpx, txtzx);
    }
    // Example: if ll_more is absent while city, ggline, ll_area_re and ll_house exist, id equals
    // R.id.ll_more. getResourceName then yields that id's full name, and the thrown message is the
    // fixed prefix followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
