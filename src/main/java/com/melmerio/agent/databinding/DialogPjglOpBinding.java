/*
 * Wraps the dialog_pjgl_op layout, a LinearLayout root with five TextViews, an ImageView and one
 * plain View, in a class with a final field per child. Creation goes through bind whether the tree
 * is inflated here or supplied by the caller. bind looks up the seven IDs in a fixed order and
 * fails on the first absent one, so a constructed instance has all of them.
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

public final class DialogPjglOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bjdzpj;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView ckqs;

  @NonNull
  public final TextView xgpj;

  @NonNull
  public final TextView xzdzpj;

  @NonNull
  public final TextView zrss;

  private DialogPjglOpBinding(@NonNull LinearLayout rootView, @NonNull TextView bjdzpj,
      @NonNull View blank, @NonNull ImageView cancle, @NonNull TextView ckqs,
      @NonNull TextView xgpj, @NonNull TextView xzdzpj, @NonNull TextView zrss) {
    this.rootView = rootView;
    this.bjdzpj = bjdzpj;
    this.blank = blank;
    this.cancle = cancle;
    this.ckqs = ckqs;
    this.xgpj = xgpj;
    this.xzdzpj = xzdzpj;
    this.zrss = zrss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPjglOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPjglOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent, if given, only supplies layout
    // params, and attaching is left to the addView call that follows.
    View root = inflater.inflate(R.layout.dialog_pjgl_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPjglOpBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bjdzpj;
      TextView bjdzpj = ViewBindings.findChildViewById(rootView, id);
      if (bjdzpj == null) {
        break missingId;
      }

      id = R.id.blank;
      // This child is typed only as View, so a view of any class under the blank ID satisfies the
      // lookup.
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.ckqs;
      TextView ckqs = ViewBindings.findChildViewById(rootView, id);
      if (ckqs == null) {
        break missingId;
      }

      id = R.id.xgpj;
      TextView xgpj = ViewBindings.findChildViewById(rootView, id);
      if (xgpj == null) {
        break missingId;
      }

      id = R.id.xzdzpj;
      TextView xzdzpj = ViewBindings.findChildViewById(rootView, id);
      if (xzdzpj == null) {
        break missingId;
      }

      id = R.id.zrss;
      TextView zrss = ViewBindings.findChildViewById(rootView, id);
      if (zrss == null) {
        break missingId;
      }

      // Every field is set from a non-null lookup, and the root cast requires the layout root to
      // be a LinearLayout.
      return new DialogPjglOpBinding((LinearLayout) rootView, bjdzpj, blank, cancle, ckqs, xgpj,
          xzdzpj, zrss);
    }
    // id keeps the value from the failed step: if bjdzpj through ckqs are found and xgpj is not,
    // the message names the xgpj resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
