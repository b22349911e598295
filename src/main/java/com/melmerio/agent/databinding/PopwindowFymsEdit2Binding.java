/*
 * Binds the popwindow_fyms_edit2 layout: a LinearLayout root and thirteen child views, five of
 * them EditText, six TextView, one ImageView and one plain View. inflate creates the view tree and
 * passes its root to bind. bind resolves each id in turn and builds the binding only after every
 * lookup succeeds. A missing id stops binding at the first failure in lookup order and is reported
 * by resource name through a NullPointerException, so callers never see a partly filled binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowFymsEdit2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bc;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final EditText efjld;

  @NonNull
  public final EditText ehxjs;

  @NonNull
  public final EditText ejtcx;

  @NonNull
  public final EditText exqjs;

  @NonNull
  public final EditText ezbpt;

  @NonNull
  public final TextView fjldnum;

  @NonNull
  public final TextView hxjsnum;

  @NonNull
  public final TextView jtcxnum;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final TextView xqjsnum;

  @NonNull
  public final TextView zbptnum;

  /**
   * Several parameters share a type, so a swapped argument in the call from bind would still
   * compile and silently bind two TextView or EditText fields to each other's views. The argument
   * order there must follow this parameter list.
   */
  private PopwindowFymsEdit2Binding(@NonNull LinearLayout rootView, @NonNull TextView bc,
      @NonNull ImageView cancle, @NonNull EditText efjld, @NonNull EditText ehxjs,
      @NonNull EditText ejtcx, @NonNull EditText exqjs, @NonNull EditText ezbpt,
      @NonNull TextView fjldnum, @NonNull TextView hxjsnum, @NonNull TextView jtcxnum,
      @NonNull View viewBlank, @NonNull TextView xqjsnum, @NonNull TextView zbptnum) {
    this.rootView = rootView;
    this.bc = bc;
    this.cancle = cancle;
    this.efjld = efjld;
    this.ehxjs = ehxjs;
    this.ejtcx = ejtcx;
    this.exqjs = exqjs;
    this.ezbpt = ezbpt;
    this.fjldnum = fjldnum;
    this.hxjsnum = hxjsnum;
    this.jtcxnum = jtcxnum;
    this.viewBlank = viewBlank;
    this.xqjsnum = xqjsnum;
    this.zbptnum = zbptnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowFymsEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowFymsEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root equal to the layout's own root view; the optional addView
    // afterwards gives the same attached result while still returning this binding.
    View root = inflater.inflate(R.layout.popwindow_fyms_edit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowFymsEdit2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order the constructor takes its arguments. When two views are missing,
      // only the first in this order appears in the exception, for instance efjld before zbptnum.
      id = R.id.bc;
      TextView bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.efjld;
      EditText efjld = ViewBindings.findChildViewById(rootView, id);
      if (efjld == null) {
        break missingId;
      }

      id = R.id.ehxjs;
      EditText ehxjs = ViewBindings.findChildViewById(rootView, id);
      if (ehxjs == null) {
        break missingId;
      }

      id = R.id.ejtcx;
      EditText ejtcx = ViewBindings.findChildViewById(rootView, id);
      if (ejtcx == null) {
        break missingId;
      }

      id = R.id.exqjs;
      EditText exqjs = ViewBindings.findChildViewById(rootView, id);
      if (exqjs == null) {
        break missingId;
      }

      id = R.id.ezbpt;
      EditText ezbpt = ViewBindings.findChildViewById(rootView, id);
      if (ezbpt == null) {
        break missingId;
      }

      id = R.id.fjldnum;
      TextView fjldnum = ViewBindings.findChildViewById(rootView, id);
      if (fjldnum == null) {
        break missingId;
      }

      id = R.id.hxjsnum;
      TextView hxjsnum = ViewBindings.findChildViewById(rootView, id);
      if (hxjsnum == null) {
        break missingId;
      }

      id = R.id.jtcxnum;
      TextView jtcxnum = ViewBindings.findChildViewById(rootView, id);
      if (jtcxnum == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.xqjsnum;
      TextView xqjsnum = ViewBindings.findChildViewById(rootView, id);
      if (xqjsnum == null) {
        break missingId;
      }

      id = R.id.zbptnum;
      TextView zbptnum = ViewBindings.findChildViewById(rootView, id);
      if (zbptnum == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed, so a root that is not a
      // LinearLayout yields a ClassCastException, not the missing-view error.
      return new PopwindowFymsEdit2Binding((LinearLayout) rootView, bc, cancle, efjld, ehxjs, ejtcx,
          exqjs, ezbpt, fjldnum, hxjsnum, jtcxnum, viewBlank, xqjsnum, zbptnum);
    }
    // getResourceName turns the int id into its package:type/entry form, giving a readable name
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
