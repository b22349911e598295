/*
 * Binds the fragment_house_clue layout to sixteen typed view fields. inflate loads the layout, and
 * bind walks the ids in a fixed order; it stops at the first one it cannot find and throws a
 * NullPointerException naming it, or builds the binding once all are found. Besides several
 * ImageView, LinearLayout and TextView fields, the binding holds a PtrFrameLayout and a
 * RecyclerView. getRoot returns the LinearLayout that was passed to bind.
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
import com.melmerio.agent.widget.refresh.PtrFrameLayout;

public final class FragmentHouseClueBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as the view given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApprovalStatus;

  @NonNull
  public final ImageView ivBusinessType;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRelatedDeal;

  @NonNull
  public final LinearLayout liApprovalStatus;

  @NonNull
  public final LinearLayout liBusinessType;

  @NonNull
  public final LinearLayout liDefault;

  @NonNull
  public final LinearLayout liMore;

  @NonNull
  public final LinearLayout liPullDown;

  @NonNull
  public final LinearLayout liRelatedDeal;

  @NonNull
  public final PtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRelatedDeal;

  /**
   * Only bind calls this, with arguments already checked for null, so the final fields are never
   * null.
   */
  private FragmentHouseClueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApprovalStatus, @NonNull ImageView ivBusinessType,
      @NonNull ImageView ivMore, @NonNull ImageView ivRelatedDeal,
      @NonNull LinearLayout liApprovalStatus, @NonNull LinearLayout liBusinessType,
      @NonNull LinearLayout liDefault, @NonNull LinearLayout liMore,
      @NonNull LinearLayout liPullDown, @NonNull LinearLayout liRelatedDeal,
      @NonNull PtrFrameLayout ptrFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvApprovalStatus, @NonNull TextView tvBusinessType, @NonNull TextView tvMore,
      @NonNull TextView tvRelatedDeal) {
    this.rootView = rootView;
    this.ivApprovalStatus = ivApprovalStatus;
    this.ivBusinessType = ivBusinessType;
    this.ivMore = ivMore;
    this.ivRelatedDeal = ivRelatedDeal;
    this.liApprovalStatus = liApprovalStatus;
    this.liBusinessType = liBusinessType;
    this.liDefault = liDefault;
    this.liMore = liMore;
    this.liPullDown = liPullDown;
    this.liRelatedDeal = liRelatedDeal;
    this.ptrFrameLayout = ptrFrameLayout;
    this.recyclerView = recyclerView;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvBusinessType = tvBusinessType;
    this.tvMore = tvMore;
    this.tvRelatedDeal = tvRelatedDeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from its layout_ attributes until
   * it is added to a parent.
   */
  @NonNull
  public static FragmentHouseClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and then calls addView itself, which makes the returned
   * root the layout's root in both cases; passing true with a null parent ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentHouseClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can generate layout params for the root from the
    // layout's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_house_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseClueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_approval_status;
      // findChildViewById looks among rootView's descendants and yields null for an absent id; a
      // found view of the wrong type throws ClassCastException on this assignment instead.
      ImageView ivApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivApprovalStatus == null) {
        break missingId;
      }

      id = R.id.iv_business_type;
      ImageView ivBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessType == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_related_deal;
      ImageView ivRelatedDeal = ViewBindings.findChildViewById(rootView, id);
      if (ivRelatedDeal == null) {
        break missingId;
      }

      id = R.id.li_approval_status;
      LinearLayout liApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (liApprovalStatus == null) {
        break missingId;
      }

      id = R.id.li_business_type;
      LinearLayout liBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (liBusinessType == null) {
        break missingId;
      }

      id = R.id.li_default;
      LinearLayout liDefault = ViewBindings.findChildViewById(rootView, id);
      if (liDefault == null) {
        break missingId;
      }

      id = R.id.li_more;
      LinearLayout liMore = ViewBindings.findChildViewById(rootView, id);
      if (liMore == null) {
        break missingId;
      }

      // If li_pull_down is the first id not found, lookups stop here and later ids such as
      // ptrFrameLayout are never checked.
      id = R.id.li_pull_down;
      LinearLayout liPullDown = ViewBindings.findChildViewById(rootView, id);
      if (liPullDown == null) {
        break missingId;
      }

      id = R.id.li_related_deal;
      LinearLayout liRelatedDeal = ViewBindings.findChildViewById(rootView, id);
      if (liRelatedDeal == null) {
        break missingId;
      }

      id = R.id.ptrFrameLayout;
      PtrFrameLayout ptrFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      TextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_related_deal;
      TextView tvRelatedDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedDeal == null) {
        break missingId;
      }

      // All ids were found; the cast of rootView is the last check and fails with
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentHouseClueBinding((LinearLayout) rootView, ivApprovalStatus, ivBusinessType,
          ivMore, ivRelatedDeal, liApprovalStatus, liBusinessType, liDefault, liMore, liPullDown,
          liRelatedDeal, ptrFrameLayout, recyclerView, tvApprovalStatus, tvBusinessType, tvMore,
          tvRelatedDeal);
    }
    // id still holds the last id tried, which is the missing one. For example,
    // "com.melmerio.agent:id/li_pull_down".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
