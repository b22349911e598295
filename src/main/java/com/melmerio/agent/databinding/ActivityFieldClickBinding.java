/*
 * Binds the activity_field_click layout, whose LinearLayout root must hold a NoScrollGridView, an
 * ImageView, a MapView and three TextViews. The inflate overloads load the layout and give its
 * root to bind. bind checks the six children in declared order and returns a binding holding them
 * with the root; otherwise it throws, naming the first absent ID. getRoot returns the same root
 * that bind received.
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
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class ActivityFieldClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvCurrentAddress;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  private ActivityFieldClickBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridview, @NonNull ImageView ivMap, @NonNull MapView mapView,
      @NonNull TextView tvCurrentAddress, @NonNull TextView tvSubmit, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.ivMap = ivMap;
    this.mapView = mapView;
    this.tvCurrentAddress = tvCurrentAddress;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it. inflate(inflater) passes a null parent, so then none are applied.
    View root = inflater.inflate(R.layout.activity_field_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFieldClickBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps past the return to the code that reports id. A missing
    // tv_type, the last of six lookups, still means the five earlier views were found, but none of
    // them is kept.
    missingId: {
      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_current_address;
      TextView tvCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddress == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityFieldClickBinding((LinearLayout) rootView, gridview, ivMap, mapView,
          tvCurrentAddress, tvSubmit, tvType);
    }
    // The message thus names the resource ID that was absent, e.g. one ending in id/tv_type when
    // only that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
