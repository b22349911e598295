/*
 * Binds the views of the R.layout.house_filter_px layout to typed final fields, so callers can use
 * them without their own lookups. Either inflate variant inflates the layout and hands its root to
 * bind. bind finds each of the ten required child views by id, in a fixed order, and stops at the
 * first one that is absent. It calls the private constructor only when all ten are present, so a
 * built instance never holds a null view; otherwise it throws, naming the missing id's resource.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class HouseFilterPxBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout with
   * a different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvDj;

  @NonNull
  public final NoScrollGridView gvGjsj;

  @NonNull
  public final NoScrollGridView gvMj;

  @NonNull
  public final NoScrollGridView gvMrpx;

  @NonNull
  public final NoScrollGridView gvSj;

  @NonNull
  public final NoScrollGridView gvSjzd;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView price;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final TextView zjzd;

  /**
   * Private, so bind, after every lookup succeeds, is the only way to build an instance.
   */
  private HouseFilterPxBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvDj,
      @NonNull NoScrollGridView gvGjsj, @NonNull NoScrollGridView gvMj,
      @NonNull NoScrollGridView gvMrpx, @NonNull NoScrollGridView gvSj,
      @NonNull NoScrollGridView gvSjzd, @NonNull LinearLayout line, @NonNull TextView price,
      @NonNull View viewBlank, @NonNull TextView zjzd) {
    this.rootView = rootView;
    this.gvDj = gvDj;
    this.gvGjsj = gvGjsj;
    this.gvMj = gvMj;
    this.gvMrpx = gvMrpx;
    this.gvSj = gvSj;
    this.gvSjzd = gvSjzd;
    this.line = line;
    this.price = price;
    this.viewBlank = viewBlank;
    this.zjzd = zjzd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseFilterPxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseFilterPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root. The root is
    // then attached by hand below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.house_filter_px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseFilterPxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this labelled block, skipping the constructor call. Control
    // falls through to the throw with id still holding the id that failed.
    missingId: {
      id = R.id.gv_dj;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      NoScrollGridView gvDj = ViewBindings.findChildViewById(rootView, id);
      if (gvDj == null) {
        break missingId;
      }

      id = R.id.gv_gjsj;
      NoScrollGridView gvGjsj = ViewBindings.findChildViewById(rootView, id);
      if (gvGjsj == null) {
        break missingId;
      }

      id = R.id.gv_mj;
      NoScrollGridView gvMj = ViewBindings.findChildViewById(rootView, id);
      if (gvMj == null) {
        break missingId;
      }

      id = R.id.gv_mrpx;
      NoScrollGridView gvMrpx = ViewBindings.findChildViewById(rootView, id);
      if (gvMrpx == null) {
        break missingId;
      }

      id = R.id.gv_sj;
      NoScrollGridView gvSj = ViewBindings.findChildViewById(rootView, id);
      if (gvSj == null) {
        break missingId;
      }

      id = R.id.gv_sjzd;
      NoScrollGridView gvSjzd = ViewBindings.findChildViewById(rootView, id);
      if (gvSjzd == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.zjzd;
      TextView zjzd = ViewBindings.findChildViewById(rootView, id);
      if (zjzd == null) {
        break missingId;
      }

      return new HouseFilterPxBinding((LinearLayout) rootView, gvDj, gvGjsj, gvMj, gvMrpx, gvSj,
          gvSjzd, line, price, viewBlank, zjzd);
    }
    // Example: if gv_mj is absent, gv_dj and gv_gjsj were already found and id holds R.id.gv_mj,
    // so the message names that resource. Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
