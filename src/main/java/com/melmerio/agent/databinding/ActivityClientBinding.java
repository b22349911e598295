/*
 * Binds the activity_client layout, whose root is a FrameLayout, and holds eleven typed child
 * references, including a ZoomImageView, an ImageView and two plain Views. Both inflate overloads
 * produce the view tree and delegate to bind. bind walks the ids in a fixed order and builds the
 * holder only if every one is found; otherwise it reports the first missing id through a
 * NullPointerException. The fields are final and set once in the private constructor.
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

public final class ActivityClientBinding implements ViewBinding {
  /**
   * Unlike the other layouts' bindings, the root here is a FrameLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomImageView addClient;

  @NonNull
  public final ImageView back;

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
  public final TextView sure;

  /**
   * view1 and view2 are kept as plain View. Lookups for them accept any view type carrying those
   * ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityClientBinding(@NonNull FrameLayout rootView, @NonNull ZoomImageView addClient,
      @NonNull ImageView back, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout llSelectedNum, @NonNull TextView rent, @NonNull LinearLayout rentline,
      @NonNull TextView sale, @NonNull LinearLayout saleline, @NonNull TextView sure,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.addClient = addClient;
    this.back = back;
    this.layoutContainer = layoutContainer;
    this.llSelectedNum = llSelectedNum;
    this.rent = rent;
    this.rentline = rentline;
    this.sale = sale;
    this.saleline = saleline;
    this.sure = sure;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root rather than parent. parent
    // still supplies layout params for it when given.
    View root = inflater.inflate(R.layout.activity_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that contains all eleven ids. A wrong root type throws a
   * ClassCastException at the constructor call, and a missing id throws the NullPointerException
   * below.
   */
  @NonNull
  public static ActivityClientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so a failed check leaves it naming that exact view. For
      // example, if back is absent, the second step breaks with id equal to R.id.back and no later
      // lookup runs.
      id = R.id.addClient;
      ZoomImageView addClient = ViewBindings.findChildViewById(rootView, id);
      if (addClient == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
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

      // Reached only when every lookup returned a view, so the constructor never receives null.
      return new ActivityClientBinding((FrameLayout) rootView, addClient, back, layoutContainer,
          llSelectedNum, rent, rentline, sale, saleline, sure, view1, view2);
    }
    // Uses the id left from the failed step. getResourceName gives its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
