/*
 * Holds typed references to the views of the dyhk_header layout: six LinearLayouts, one ImageView
 * and five TextViews beneath a LinearLayout root. Callers inflate the layout through either
 * inflate overload or pass an already inflated view to bind. Every path ends in bind, which looks
 * up each child by ID and only then calls the private constructor. Because all fields are final
 * and set once, an instance keeps pointing at the tree it was bound to.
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

public final class DyhkHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final LinearLayout llDq;

  @NonNull
  public final LinearLayout llFss;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSj;

  @NonNull
  public final LinearLayout llZxs;

  @NonNull
  public final LinearLayout lltab;

  @NonNull
  public final TextView searchhc;

  @NonNull
  public final TextView sj;

  @NonNull
  public final TextView txtdq;

  @NonNull
  public final TextView txtfss;

  @NonNull
  public final TextView zxs;

  private DyhkHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull LinearLayout llDq, @NonNull LinearLayout llFss, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSj, @NonNull LinearLayout llZxs, @NonNull LinearLayout lltab,
      @NonNull TextView searchhc, @NonNull TextView sj, @NonNull TextView txtdq,
      @NonNull TextView txtfss, @NonNull TextView zxs) {
    this.rootView = rootView;
    this.clear = clear;
    this.llDq = llDq;
    this.llFss = llFss;
    this.llSearch = llSearch;
    this.llSj = llSj;
    this.llZxs = llZxs;
    this.lltab = lltab;
    this.searchhc = searchhc;
    this.sj = sj;
    this.txtdq = txtdq;
    this.txtfss = txtfss;
    this.zxs = zxs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyhkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params derived from a container, and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyhkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here so the inflater returns the layout's own root rather than
    // the parent; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dyhk_header, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyhkHeaderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the absent view; if only txtdq
      // is missing, the nine earlier lookups succeed and id ends as R.id.txtdq.
      id = R.id.clear;
      // findChildViewById searches rootView's descendants, not rootView itself.
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.ll_dq;
      LinearLayout llDq = ViewBindings.findChildViewById(rootView, id);
      if (llDq == null) {
        break missingId;
      }

      id = R.id.ll_fss;
      LinearLayout llFss = ViewBindings.findChildViewById(rootView, id);
      if (llFss == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_sj;
      LinearLayout llSj = ViewBindings.findChildViewById(rootView, id);
      if (llSj == null) {
        break missingId;
      }

      id = R.id.ll_zxs;
      LinearLayout llZxs = ViewBindings.findChildViewById(rootView, id);
      if (llZxs == null) {
        break missingId;
      }

      id = R.id.lltab;
      LinearLayout lltab = ViewBindings.findChildViewById(rootView, id);
      if (lltab == null) {
        break missingId;
      }

      id = R.id.searchhc;
      TextView searchhc = ViewBindings.findChildViewById(rootView, id);
      if (searchhc == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView sj = ViewBindings.findChildViewById(rootView, id);
      if (sj == null) {
        break missingId;
      }

      id = R.id.txtdq;
      TextView txtdq = ViewBindings.findChildViewById(rootView, id);
      if (txtdq == null) {
        break missingId;
      }

      id = R.id.txtfss;
      TextView txtfss = ViewBindings.findChildViewById(rootView, id);
      if (txtfss == null) {
        break missingId;
      }

      id = R.id.zxs;
      TextView zxs = ViewBindings.findChildViewById(rootView, id);
      if (zxs == null) {
        break missingId;
      }

      // Runs only after all twelve children resolve; a root that is not a LinearLayout then throws
      // ClassCastException.
      return new DyhkHeaderBinding((LinearLayout) rootView, clear, llDq, llFss, llSearch, llSj,
          llZxs, lltab, searchhc, sj, txtdq, txtfss, zxs);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
