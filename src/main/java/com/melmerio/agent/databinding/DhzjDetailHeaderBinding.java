/*
 * Wraps the dhzj_detail_header layout. inflate builds the view tree from that layout and passes it
 * to bind. bind finds eighteen child views by id and keeps them, together with the root
 * LinearLayout, in final fields. Callers then read or set those views through the public fields
 * and place getRoot() wherever the header is shown. The object holds nothing beyond these
 * references, so one instance belongs to exactly one inflated tree. A missing id stops binding
 * with a NullPointerException, and a root that is not a LinearLayout fails the cast in bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * The constructor is private, so within this class instances come only from bind, after every one
 * of the eighteen lookups has returned a view.
 */
public final class DhzjDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bh;

  @NonNull
  public final TextView dcl;

  @NonNull
  public final TextView dhzt;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView fxpj;

  @NonNull
  public final TextView jbsj;

  @NonNull
  public final TextView jbsm;

  @NonNull
  public final TextView jbzq;

  @NonNull
  public final TextView ljcl;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nss;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout ssqkline;

  @NonNull
  public final TextView ssr;

  @NonNull
  public final TextView sssm;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView ycl;

  private DhzjDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView bh,
      @NonNull TextView dcl, @NonNull TextView dhzt, @NonNull ImageView empty,
      @NonNull TextView fxpj, @NonNull TextView jbsj, @NonNull TextView jbsm,
      @NonNull TextView jbzq, @NonNull TextView ljcl, @NonNull TextView name, @NonNull TextView nss,
      @NonNull TextView phone, @NonNull LinearLayout ssqkline, @NonNull TextView ssr,
      @NonNull TextView sssm, @NonNull TextView time, @NonNull TextView type, @NonNull TextView ycl) {
    this.rootView = rootView;
    this.bh = bh;
    this.dcl = dcl;
    this.dhzt = dhzt;
    this.empty = empty;
    this.fxpj = fxpj;
    this.jbsj = jbsj;
    this.jbsm = jbsm;
    this.jbzq = jbzq;
    this.ljcl = ljcl;
    this.name = name;
    this.nss = nss;
    this.phone = phone;
    this.ssqkline = ssqkline;
    this.ssr = ssr;
    this.sssm = sssm;
    this.time = time;
    this.type = type;
    this.ycl = ycl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, which is the view the caller adds to its own
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static DhzjDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent until something
    // else adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but false is
    // always passed here, leaving attachment to the step below. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dhzj_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both inflate paths return
    // a fully populated binding.
    return bind(root);
  }

  @NonNull
  public static DhzjDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Lookups run in field order and stop at the first failure, so only one missing view is ever
    // reported. For example, with both ssr and ycl absent, the message names ssr and ycl is never
    // searched for.
    missingId: {
      id = R.id.bh;
      TextView bh = ViewBindings.findChildViewById(rootView, id);
      if (bh == null) {
        break missingId;
      }

      id = R.id.dcl;
      TextView dcl = ViewBindings.findChildViewById(rootView, id);
      if (dcl == null) {
        break missingId;
      }

      id = R.id.dhzt;
      TextView dhzt = ViewBindings.findChildViewById(rootView, id);
      if (dhzt == null) {
        break missingId;
      }

      // The only ImageView among the header's bound views; its field type has to match the widget
      // the layout declares under this id.
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fxpj;
      TextView fxpj = ViewBindings.findChildViewById(rootView, id);
      if (fxpj == null) {
        break missingId;
      }

      id = R.id.jbsj;
      TextView jbsj = ViewBindings.findChildViewById(rootView, id);
      if (jbsj == null) {
        break missingId;
      }

      id = R.id.jbsm;
      TextView jbsm = ViewBindings.findChildViewById(rootView, id);
      if (jbsm == null) {
        break missingId;
      }

      id = R.id.jbzq;
      TextView jbzq = ViewBindings.findChildViewById(rootView, id);
      if (jbzq == null) {
        break missingId;
      }

      id = R.id.ljcl;
      TextView ljcl = ViewBindings.findChildViewById(rootView, id);
      if (ljcl == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nss;
      TextView nss = ViewBindings.findChildViewById(rootView, id);
      if (nss == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Unlike its neighbours, ssqkline is bound as a LinearLayout group rather than a TextView,
      // so callers can change its children or visibility as a whole.
      id = R.id.ssqkline;
      LinearLayout ssqkline = ViewBindings.findChildViewById(rootView, id);
      if (ssqkline == null) {
        break missingId;
      }

      id = R.id.ssr;
      TextView ssr = ViewBindings.findChildViewById(rootView, id);
      if (ssr == null) {
        break missingId;
      }

      id = R.id.sssm;
      TextView sssm = ViewBindings.findChildViewById(rootView, id);
      if (sssm == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.ycl;
      TextView ycl = ViewBindings.findChildViewById(rootView, id);
      if (ycl == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast assumes the layout's root
      // element is a LinearLayout; any other root type throws ClassCastException here instead of
      // the NullPointerException below.
      return new DhzjDetailHeaderBinding((LinearLayout) rootView, bh, dcl, dhzt, empty, fxpj, jbsj,
          jbsm, jbzq, ljcl, name, nss, phone, ssqkline, ssr, sssm, time, type, ycl);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the
    // message says which view the layout lacks rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
