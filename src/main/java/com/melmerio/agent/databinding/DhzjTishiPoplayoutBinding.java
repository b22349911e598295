/*
 * Wraps the dhzj_tishi_poplayout tree into one object: a LinearLayout root, one ImageView, six
 * TextViews and two plain Views, every one required. inflate builds the tree, optionally attaches
 * it and passes it to bind. bind resolves the nine children by id in a fixed order, so a returned
 * binding has all fields set, and a missing child ends in a NullPointerException naming its id.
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

public final class DhzjTishiPoplayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView dhzt;

  @NonNull
  public final TextView fxdj;

  @NonNull
  public final TextView jbsm;

  @NonNull
  public final TextView jbzq;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final TextView wyss;

  @NonNull
  public final TextView wzdl;

  /**
   * Arguments arrive in the same order bind looks them up and are stored unchanged.
   */
  private DhzjTishiPoplayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancle,
      @NonNull TextView dhzt, @NonNull TextView fxdj, @NonNull TextView jbsm, @NonNull TextView jbzq,
      @NonNull View viewBlank, @NonNull View viewBlank1, @NonNull TextView wyss,
      @NonNull TextView wzdl) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.dhzt = dhzt;
    this.fxdj = fxdj;
    this.jbsm = jbsm;
    this.jbzq = jbzq;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.wyss = wyss;
    this.wzdl = wzdl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhzjTishiPoplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not placed in a container at inflation time; the caller
    // attaches it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjTishiPoplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dhzj_tishi_poplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjTishiPoplayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ImageView type comes from the variable, so a view with this id of another class fails
      // with ClassCastException at this assignment, not with the missing-view error.
      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.dhzt;
      TextView dhzt = ViewBindings.findChildViewById(rootView, id);
      if (dhzt == null) {
        break missingId;
      }

      id = R.id.fxdj;
      TextView fxdj = ViewBindings.findChildViewById(rootView, id);
      if (fxdj == null) {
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

      // view_blank and view_blank1 are separate ids and both must exist; finding one does not
      // satisfy the other.
      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      id = R.id.wyss;
      TextView wyss = ViewBindings.findChildViewById(rootView, id);
      if (wyss == null) {
        break missingId;
      }

      id = R.id.wzdl;
      TextView wzdl = ViewBindings.findChildViewById(rootView, id);
      if (wzdl == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the root cast requires a LinearLayout
      // root.
      return new DhzjTishiPoplayoutBinding((LinearLayout) rootView, cancle, dhzt, fxdj, jbsm, jbzq,
          viewBlank, viewBlank1, wyss, wzdl);
    }
    // Resolving the name needs the root's Resources, so the message shows a resource name rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
