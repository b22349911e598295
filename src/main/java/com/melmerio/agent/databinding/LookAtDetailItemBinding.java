/*
 * Binds one detail entry layout: a LinearLayout root holding a NoScrollGridView, a status
 * ImageView, a nested LinearLayout and seven TextViews. Both inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind resolves the ten ids in a fixed order,
 * from gv_pic to tv_type, and builds the holder only when all ten are present. The first absent id
 * stops the search, and its resource name goes into a NullPointerException. Callers then fill the
 * item through the public final fields.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class LookAtDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own NoScrollGridView, so the view under R.id.gv_pic must be that class or a
   * subclass, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gvPic;

  @NonNull
  public final ImageView ivStatusIcon;

  /**
   * A nested LinearLayout found by id, separate from the root, which stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout llScpz;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvDkdd;

  @NonNull
  public final TextView tvDklx;

  @NonNull
  public final TextView tvDkrq;

  @NonNull
  public final TextView tvScr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so a holder exists only after bind has found all ten views; the argument order must
   * match the call at the end of bind.
   */
  private LookAtDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvPic, @NonNull ImageView ivStatusIcon,
      @NonNull LinearLayout llScpz, @NonNull TextView tvBz, @NonNull TextView tvDkdd,
      @NonNull TextView tvDklx, @NonNull TextView tvDkrq, @NonNull TextView tvScr,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.gvPic = gvPic;
    this.ivStatusIcon = ivStatusIcon;
    this.llScpz = llScpz;
    this.tvBz = tvBz;
    this.tvDkdd = tvDkdd;
    this.tvDklx = tvDklx;
    this.tvDkrq = tvDkrq;
    this.tvScr = tvScr;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookAtDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item; the caller is responsible for placing getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookAtDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach is false so bind gets the item root itself.
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.look_at_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookAtDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so on a break id names the failed view. Because
    // the order runs gv_pic, iv_status_icon, ll_scpz, then the TextViews, an item missing both
    // gv_pic and tv_type reports only gv_pic.
    missingId: {
      id = R.id.gv_pic;
      NoScrollGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_scpz;
      LinearLayout llScpz = ViewBindings.findChildViewById(rootView, id);
      if (llScpz == null) {
        break missingId;
      }

      id = R.id.tv_bz;
      TextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_dkdd;
      TextView tvDkdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDkdd == null) {
        break missingId;
      }

      id = R.id.tv_dklx;
      TextView tvDklx = ViewBindings.findChildViewById(rootView, id);
      if (tvDklx == null) {
        break missingId;
      }

      id = R.id.tv_dkrq;
      TextView tvDkrq = ViewBindings.findChildViewById(rootView, id);
      if (tvDkrq == null) {
        break missingId;
      }

      id = R.id.tv_scr;
      TextView tvScr = ViewBindings.findChildViewById(rootView, id);
      if (tvScr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a LinearLayout for this cast.
      return new LookAtDetailItemBinding((LinearLayout) rootView, gvPic, ivStatusIcon, llScpz,
          tvBz, tvDkdd, tvDklx, tvDkrq, tvScr, tvTime, tvType);
    }
    // Resolves id to its resource name so the exception identifies the missing view by its layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
