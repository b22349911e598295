/*
 * Holds typed references to the views of one inflated filter layout: a LinearLayout root, an inner
 * LinearLayout, two ListViews and two TextViews. Both inflate overloads funnel into bind, which
 * looks each child up by id and builds the binding only when all five exist. The private
 * constructor and final fields keep the references fixed afterwards.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class NhCommunityFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final ListView listC;

  @NonNull
  public final ListView listP;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  private NhCommunityFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOption, @NonNull ListView listC, @NonNull ListView listP,
      @NonNull TextView txtConfirm, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.layoutOption = layoutOption;
    this.listC = listC;
    this.listP = listP;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NhCommunityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NhCommunityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater with attachToRoot true returns
    // the parent rather than the inflated layout that bind needs as its root.
    View root = inflater.inflate(R.layout.nh_community_filter_layout, parent, false);
    if (attachToParent) {
      // Adding the view here keeps the return value the layout itself; parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if list_c and txt_reset are both absent the error names list_c.
   * A view of another class under a checked id fails the typed assignment with ClassCastException
   * instead.
   */
  @NonNull
  public static NhCommunityFilterLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.list_c;
      ListView listC = ViewBindings.findChildViewById(rootView, id);
      if (listC == null) {
        break missingId;
      }

      id = R.id.list_p;
      ListView listP = ViewBindings.findChildViewById(rootView, id);
      if (listP == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new NhCommunityFilterLayoutBinding((LinearLayout) rootView, layoutOption, listC, listP,
          txtConfirm, txtReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
