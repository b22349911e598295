/*
 * Exposes the activity_attendance_map layout's nine child views as typed final fields, including a
 * MapView from the imported map SDK. Callers either inflate the layout or hand an existing tree to
 * bind. bind looks up each id in turn and builds the object only when all nine are present. The
 * constructor is private, so no partly filled instance can exist. A missing id ends binding with a
 * NullPointerException that carries the resource name of the first id not found.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class ActivityAttendanceMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llDis;

  @NonNull
  public final LinearLayout llNei;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * Typed as the map SDK's MapView, so the view under mapView must be that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDis;

  /**
   * Stores the views exactly as bind found them; nothing is checked again here.
   */
  private ActivityAttendanceMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout llDis, @NonNull LinearLayout llNei, @NonNull LinearLayout llRefresh,
      @NonNull MapView mapView, @NonNull RelativeLayout reTitle, @NonNull TextView title,
      @NonNull TextView tvAddress, @NonNull TextView tvDis) {
    this.rootView = rootView;
    this.back = back;
    this.llDis = llDis;
    this.llNei = llNei;
    this.llRefresh = llRefresh;
    this.mapView = mapView;
    this.reTitle = reTitle;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvDis = tvDis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the returned binding is the same
    // whether or not it was attached. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_attendance_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceMapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the error path with id still holding the failing id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_dis;
      LinearLayout llDis = ViewBindings.findChildViewById(rootView, id);
      if (llDis == null) {
        break missingId;
      }

      id = R.id.ll_nei;
      LinearLayout llNei = ViewBindings.findChildViewById(rootView, id);
      if (llNei == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextView tvDis = ViewBindings.findChildViewById(rootView, id);
      if (tvDis == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeeded. The root cast needs the layout's top element
      // to be a LinearLayout.
      return new ActivityAttendanceMapBinding((LinearLayout) rootView, back, llDis, llNei,
          llRefresh, mapView, reTitle, title, tvAddress, tvDis);
    }
    // getResourceName gives the package-qualified name. For example, a missing ll_refresh reports
    // a name ending in id/ll_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
