/*
 * Wraps the pop_htsh layout so callers get its eleven child views as typed fields instead of
 * looking each one up. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds every required child by id and passes them all to the private constructor, so a
 * binding exists only when every view was found. The fields are final and set once, which ties a
 * binding to the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopHtshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bztx;

  @NonNull
  public final TextView ckcjxq;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView jxtx;

  @NonNull
  public final TextView konw;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final RecyclerView rvcontent;

  @NonNull
  public final RecyclerView rvimage;

  @NonNull
  public final TextView see;

  /**
   * Private, so bind is the only path to an instance; the argument order must match the call at
   * the end of bind.
   */
  private PopHtshBinding(@NonNull LinearLayout rootView, @NonNull TextView bztx,
      @NonNull TextView ckcjxq, @NonNull ImageView close, @NonNull ImageView image,
      @NonNull TextView jxtx, @NonNull TextView konw, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull RecyclerView rvcontent, @NonNull RecyclerView rvimage,
      @NonNull TextView see) {
    this.rootView = rootView;
    this.bztx = bztx;
    this.ckcjxq = ckcjxq;
    this.close = close;
    this.image = image;
    this.jxtx = jxtx;
    this.konw = konw;
    this.line1 = line1;
    this.line2 = line2;
    this.rvcontent = rvcontent;
    this.rvimage = rvimage;
    this.see = see;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHtshBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHtshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, because LayoutInflater returns the
    // parent instead of the new root when it attaches itself. Adding the view afterwards keeps
    // root pointing at the layout's own top view. parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.pop_htsh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHtshBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the first view not
    // found.
    int id;
    missingId: {
      id = R.id.bztx;
      // findChildViewById searches only the root's descendants, so a matching id on the root
      // itself does not count.
      TextView bztx = ViewBindings.findChildViewById(rootView, id);
      if (bztx == null) {
        break missingId;
      }

      id = R.id.ckcjxq;
      TextView ckcjxq = ViewBindings.findChildViewById(rootView, id);
      if (ckcjxq == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.jxtx;
      TextView jxtx = ViewBindings.findChildViewById(rootView, id);
      if (jxtx == null) {
        break missingId;
      }

      id = R.id.konw;
      TextView konw = ViewBindings.findChildViewById(rootView, id);
      if (konw == null) {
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

      id = R.id.rvcontent;
      RecyclerView rvcontent = ViewBindings.findChildViewById(rootView, id);
      if (rvcontent == null) {
        break missingId;
      }

      id = R.id.rvimage;
      RecyclerView rvimage = ViewBindings.findChildViewById(rootView, id);
      if (rvimage == null) {
        break missingId;
      }

      id = R.id.see;
      TextView see = ViewBindings.findChildViewById(rootView, id);
      if (see == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new PopHtshBinding((LinearLayout) rootView, bztx, ckcjxq, close, image, jxtx, konw,
          line1, line2, rvcontent, rvimage, see);
    }
    // Example: if bztx through konw are found but line1 is not, id equals R.id.line1 here. The
    // message then names that entry in package:type/entry form, and line2 onward are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
