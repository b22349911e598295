/*
 * Gives typed access to the activity_house1 layout: its FrameLayout root and eighteen required
 * child views. inflate creates the hierarchy and bind resolves the ids one after another. The
 * constructor runs only once every view has been found, and the object then keeps final references
 * to them. A missing view makes bind throw a NullPointerException carrying the name of the first
 * id it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ZoomImageView;

public final class ActivityHouse1Binding implements ViewBinding {
  /**
   * The root handed to bind, exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomImageView addHouse;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgViewMap;

  @NonNull
  public final TextView jhp;

  @NonNull
  public final LinearLayout jhpline;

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
   * view1 through view4 are typed as plain View, so their lookups accept any widget class carrying
   * those ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final TextView zs;

  @NonNull
  public final LinearLayout zsline;

  /**
   * Callable only from bind. Runs of same-typed parameters, such as jhpline, layoutContainer and
   * llSelectedNum, mean a reordered argument would compile yet store a view in the wrong field.
   */
  private ActivityHouse1Binding(@NonNull FrameLayout rootView, @NonNull ZoomImageView addHouse,
      @NonNull ImageView back, @NonNull ImageView imgViewMap, @NonNull TextView jhp,
      @NonNull LinearLayout jhpline, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout llSelectedNum, @NonNull TextView rent, @NonNull LinearLayout rentline,
      @NonNull TextView sale, @NonNull LinearLayout saleline, @NonNull TextView selectedNum,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull TextView zs, @NonNull LinearLayout zsline) {
    this.rootView = rootView;
    this.addHouse = addHouse;
    this.back = back;
    this.imgViewMap = imgViewMap;
    this.jhp = jhp;
    this.jhpline = jhpline;
    this.layoutContainer = layoutContainer;
    this.llSelectedNum = llSelectedNum;
    this.rent = rent;
    this.rentline = rentline;
    this.sale = sale;
    this.saleline = saleline;
    this.selectedNum = selectedNum;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.zs = zs;
    this.zsline = zsline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouse1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_house1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouse1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Success returns from inside the block, so falling out of it means a lookup failed. Example:
    // if addHouse and back resolve but imgView_map does not, id holds that id at the break and the
    // exception reports it.
    missingId: {
      id = R.id.addHouse;
      // If the view carrying addHouse is not a ZoomImageView, the assignment from the generic
      // lookup throws ClassCastException rather than reporting a missing view.
      ZoomImageView addHouse = ViewBindings.findChildViewById(rootView, id);
      if (addHouse == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Field names come from ids with underscores removed and the next letter capitalised:
      // imgView_map becomes imgViewMap, and ll_selectedNum becomes llSelectedNum.
      id = R.id.imgView_map;
      ImageView imgViewMap = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMap == null) {
        break missingId;
      }

      id = R.id.jhp;
      TextView jhp = ViewBindings.findChildViewById(rootView, id);
      if (jhp == null) {
        break missingId;
      }

      id = R.id.jhpline;
      LinearLayout jhpline = ViewBindings.findChildViewById(rootView, id);
      if (jhpline == null) {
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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.zs;
      TextView zs = ViewBindings.findChildViewById(rootView, id);
      if (zs == null) {
        break missingId;
      }

      id = R.id.zsline;
      LinearLayout zsline = ViewBindings.findChildViewById(rootView, id);
      if (zsline == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a FrameLayout. The arguments
      // follow the constructor's parameter order one for one.
      return new ActivityHouse1Binding((FrameLayout) rootView, addHouse, back, imgViewMap, jhp,
          jhpline, layoutContainer, llSelectedNum, rent, rentline, sale, saleline, selectedNum,
          view1, view2, view3, view4, zs, zsline);
    }
    // Only reached after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
