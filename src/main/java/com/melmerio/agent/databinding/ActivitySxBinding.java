/*
 * Binds the activity_sx layout and exposes eleven of its child views: back and imgView_map images,
 * layout_container, ll_selectedNum, rent and sale texts, rentline and saleline layouts, a
 * selectedNum text, and two plain views, view1 and view2. inflate builds the tree and hands it to
 * bind, which looks up each child in a fixed order and stops at the first one that is absent. A
 * returned binding therefore always has every field set; a failed bind throws instead of returning
 * a partial one.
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

public final class ActivitySxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgViewMap;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout llSelectedNum;

  @NonNull
  public final TextView rent;

  @NonNull
  public final LinearLayout rentline;

  @NonNull
  public final TextView sale;

  @NonNull
  public final LinearLayout saleline;

  @NonNull
  public final TextView selectedNum;

  /**
   * view1 and view2 are typed as plain View, so callers get only View methods from them unless
   * they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Parameters follow the same order as the lookups in bind; several share the type LinearLayout
   * or TextView, so swapped arguments would still compile but point fields at the wrong views.
   */
  private ActivitySxBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgViewMap, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout llSelectedNum, @NonNull TextView rent, @NonNull LinearLayout rentline,
      @NonNull TextView sale, @NonNull LinearLayout saleline, @NonNull TextView selectedNum,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.back = back;
    this.imgViewMap = imgViewMap;
    this.layoutContainer = layoutContainer;
    this.llSelectedNum = llSelectedNum;
    this.rent = rent;
    this.rentline = rentline;
    this.sale = sale;
    this.saleline = saleline;
    this.selectedNum = selectedNum;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_sx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order runs from back to view2; with several ids absent, only the earliest in this
      // sequence is reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Field names are camel-cased from the ids, so imgView_map becomes imgViewMap and
      // ll_selectedNum becomes llSelectedNum; the id spelling here must match the layout exactly.
      id = R.id.imgView_map;
      ImageView imgViewMap = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMap == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_selectedNum;
      LinearLayout llSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedNum == null) {
        break missingId;
      }

      id = R.id.rent;
      TextView rent = ViewBindings.findChildViewById(rootView, id);
      if (rent == null) {
        break missingId;
      }

      id = R.id.rentline;
      LinearLayout rentline = ViewBindings.findChildViewById(rootView, id);
      if (rentline == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.saleline;
      LinearLayout saleline = ViewBindings.findChildViewById(rootView, id);
      if (saleline == null) {
        break missingId;
      }

      id = R.id.selectedNum;
      TextView selectedNum = ViewBindings.findChildViewById(rootView, id);
      if (selectedNum == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, which holds only when the layout's root element is that
      // type.
      return new ActivitySxBinding((LinearLayout) rootView, back, imgViewMap, layoutContainer,
          llSelectedNum, rent, rentline, sale, saleline, selectedNum, view1, view2);
    }
    // For example, if back and imgView_map are found but layout_container is not, id still holds
    // R.id.layout_container and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
