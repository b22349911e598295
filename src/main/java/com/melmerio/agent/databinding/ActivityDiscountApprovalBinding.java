/*
 * Binds the activity_discount_approval layout: an included common title bar, views sharing the
 * suffixes approval status, business type, more and related deal (one ImageView, LinearLayout and
 * TextView each), two further LinearLayouts, a PtrFrameLayout and a RecyclerView. The inflate
 * overloads produce the tree and defer to bind, which checks seventeen ids in order and builds the
 * binding only if all are present. Callers then use the public final fields directly; none is null
 * after construction, because a missing id throws before the constructor is reached.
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

public final class ActivityDiscountApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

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
   * Only stores references; bind passes the views in exactly this parameter order, so adding or
   * removing a view means changing the field, this parameter list and the constructor call at the
   * end of bind together.
   */
  private ActivityDiscountApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull ImageView ivApprovalStatus,
      @NonNull ImageView ivBusinessType, @NonNull ImageView ivMore,
      @NonNull ImageView ivRelatedDeal, @NonNull LinearLayout liApprovalStatus,
      @NonNull LinearLayout liBusinessType, @NonNull LinearLayout liDefault,
      @NonNull LinearLayout liMore, @NonNull LinearLayout liPullDown,
      @NonNull LinearLayout liRelatedDeal, @NonNull PtrFrameLayout ptrFrameLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvApprovalStatus,
      @NonNull TextView tvBusinessType, @NonNull TextView tvMore, @NonNull TextView tvRelatedDeal) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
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

  @NonNull
  public static ActivityDiscountApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater does not attach the view itself, though a non-null parent
    // still supplies layout params; attaching is done explicitly below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_discount_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountApprovalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out on null, so the code after the block always
    // knows which view failed. For example, if recyclerView is absent, the twelve earlier lookups
    // succeed, id holds R.id.recyclerView at the break, and the exception names that entry.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The included title is found as a plain View and wrapped by CommonTitleBinding.bind before
      // the remaining sixteen lookups, so this nested binding is built even when a later id turns
      // out to be missing.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.iv_approval_status;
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

      // The cast requires the layout root to be a LinearLayout; a different root type fails with a
      // ClassCastException only after all seventeen lookups succeed.
      return new ActivityDiscountApprovalBinding((LinearLayout) rootView, binding_commonTitle,
          ivApprovalStatus, ivBusinessType, ivMore, ivRelatedDeal, liApprovalStatus,
          liBusinessType, liDefault, liMore, liPullDown, liRelatedDeal, ptrFrameLayout, recyclerView,
          tvApprovalStatus, tvBusinessType, tvMore, tvRelatedDeal);
    }
    // getResourceName turns the failing integer id into its package:type/entry form, which makes
    // the message readable without looking up generated R constants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
