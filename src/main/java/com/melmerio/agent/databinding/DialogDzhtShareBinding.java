/*
 * Binds the dialog_dzht_share layout to eight typed view fields. The inflate overloads create the
 * tree and delegate to bind. bind checks each required id in turn and either constructs the
 * immutable binding or throws with the name of the first id that is absent.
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

public final class DialogDzhtShareBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView fxkbht;

  @NonNull
  public final TextView htmb;

  @NonNull
  public final TextView jylx;

  /**
   * A LinearLayout bound from the id ll_type; the id's underscore name becomes the camel-case
   * field name.
   */
  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView txt;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  /**
   * Private so that instances exist only after bind has found all eight views.
   */
  private DialogDzhtShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView fxkbht, @NonNull TextView htmb, @NonNull TextView jylx,
      @NonNull LinearLayout llType, @NonNull TextView txt, @NonNull View viewBlank,
      @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.close = close;
    this.fxkbht = fxkbht;
    this.htmb = htmb;
    this.jylx = jylx;
    this.llType = llType;
    this.txt = txt;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDzhtShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDzhtShareBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_dzht_share, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDzhtShareBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block with id still set to the failing id, for example
    // R.id.ll_type if only that one is missing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fxkbht;
      TextView fxkbht = ViewBindings.findChildViewById(rootView, id);
      if (fxkbht == null) {
        break missingId;
      }

      id = R.id.htmb;
      TextView htmb = ViewBindings.findChildViewById(rootView, id);
      if (htmb == null) {
        break missingId;
      }

      id = R.id.jylx;
      TextView jylx = ViewBindings.findChildViewById(rootView, id);
      if (jylx == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogDzhtShareBinding((LinearLayout) rootView, close, fxkbht, htmb, jylx, llType,
          txt, viewBlank, viewBlank1);
    }
    // The message uses the id's resource name, for example "com.melmerio.agent:id/ll_type", not its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
