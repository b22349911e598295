/*
 * Binds the activity_guest_lead layout under a LinearLayout root. The layout holds a back
 * ImageView, a RelativeLayout title, a FrameLayout, and customer and renter groups, each made of a
 * LinearLayout, a TextView and a plain View. bind looks up all nine children in order and builds a
 * holder with final fields; inflate creates the tree first. A missing child raises a
 * NullPointerException naming it, and a root of another type raises ClassCastException.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityGuestLeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout liCustomerClue;

  @NonNull
  public final LinearLayout liRenterClue;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final TextView tvCustomerClue;

  @NonNull
  public final TextView tvRenterClue;

  /**
   * Declared as plain View, so any view type with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View viewCustomerClue;

  @NonNull
  public final View viewRenterClue;

  private ActivityGuestLeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout liCustomerClue,
      @NonNull LinearLayout liRenterClue, @NonNull RelativeLayout reTitle,
      @NonNull TextView tvCustomerClue, @NonNull TextView tvRenterClue,
      @NonNull View viewCustomerClue, @NonNull View viewRenterClue) {
    this.rootView = rootView;
    this.back = back;
    this.frameLayout = frameLayout;
    this.liCustomerClue = liCustomerClue;
    this.liRenterClue = liRenterClue;
    this.reTitle = reTitle;
    this.tvCustomerClue = tvCustomerClue;
    this.tvRenterClue = tvRenterClue;
    this.viewCustomerClue = viewCustomerClue;
    this.viewRenterClue = viewRenterClue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.activity_guest_lead, parent, false);
    if (attachToParent) {
      // The attach happens after inflation and before bind; bind searches from root, so its result
      // does not depend on this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestLeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run back, frameLayout, the two LinearLayouts, reTitle, the two TextViews, then the
    // two plain Views; the first null ends binding.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.li_customer_clue;
      LinearLayout liCustomerClue = ViewBindings.findChildViewById(rootView, id);
      if (liCustomerClue == null) {
        break missingId;
      }

      id = R.id.li_renter_clue;
      LinearLayout liRenterClue = ViewBindings.findChildViewById(rootView, id);
      if (liRenterClue == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_clue;
      TextView tvCustomerClue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerClue == null) {
        break missingId;
      }

      id = R.id.tv_renter_clue;
      TextView tvRenterClue = ViewBindings.findChildViewById(rootView, id);
      if (tvRenterClue == null) {
        break missingId;
      }

      id = R.id.view_customer_clue;
      // The lookup infers View here, so only absence, not type, can make this step fail.
      View viewCustomerClue = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerClue == null) {
        break missingId;
      }

      id = R.id.view_renter_clue;
      View viewRenterClue = ViewBindings.findChildViewById(rootView, id);
      if (viewRenterClue == null) {
        break missingId;
      }

      // Nine children plus the root, passed in constructor order.
      return new ActivityGuestLeadBinding((LinearLayout) rootView, back, frameLayout,
          liCustomerClue, liRenterClue, reTitle, tvCustomerClue, tvRenterClue, viewCustomerClue,
          viewRenterClue);
    }
    // If view_renter_clue is absent, everything before it was found, and the message ends in
    // id/view_renter_clue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
