/*
 * Binds the activity_initiate_discount_approval layout: a root LinearLayout, a nested
 * CommonTitleBinding for the included title, and fifteen required child views of several types,
 * including a MarqueeTextView. Callers get a binding from inflate, which inflates the layout and
 * passes its root on, or from bind, for a tree they already have. bind searches for the ids one at
 * a time in a fixed order and stops at the first that is absent. It throws a NullPointerException
 * with that id's resource name; otherwise it passes every found view to the private constructor in
 * the same order.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.mvi.ui.view.MarqueeTextView;

public final class ActivityInitiateDiscountApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the title's own binding, not a raw view; bind creates it from the
   * common_title child.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText etContractAmount;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etDealAddress;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final EditText etReasons;

  @NonNull
  public final EditText etServiceFeeAmount;

  @NonNull
  public final LinearLayout liApplicationDate;

  @NonNull
  public final LinearLayout liApplyDiscountRange;

  @NonNull
  public final LinearLayout liBusinessType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvApplicationDate;

  @NonNull
  public final TextView tvApplyDiscountRange;

  @NonNull
  public final TextView tvBusinessType;

  /**
   * The found view is cast to the declared type when it is assigned. If the layout placed a
   * different view type under tv_select_department, bind would fail with a ClassCastException
   * instead of a NullPointerException.
   */
  @NonNull
  public final MarqueeTextView tvSelectDepartment;

  @NonNull
  public final TextView tvStart;

  /**
   * This constructor takes seventeen arguments. Their order must match the call in bind exactly,
   * because several neighbours share a type. Swapping two EditText arguments would compile but
   * bind the wrong fields.
   */
  private ActivityInitiateDiscountApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etContractAmount,
      @NonNull EditText etCustomerName, @NonNull EditText etDealAddress,
      @NonNull EditText etOwnerName, @NonNull EditText etReasons,
      @NonNull EditText etServiceFeeAmount, @NonNull LinearLayout liApplicationDate,
      @NonNull LinearLayout liApplyDiscountRange, @NonNull LinearLayout liBusinessType,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvApplicationDate,
      @NonNull TextView tvApplyDiscountRange, @NonNull TextView tvBusinessType,
      @NonNull MarqueeTextView tvSelectDepartment, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etContractAmount = etContractAmount;
    this.etCustomerName = etCustomerName;
    this.etDealAddress = etDealAddress;
    this.etOwnerName = etOwnerName;
    this.etReasons = etReasons;
    this.etServiceFeeAmount = etServiceFeeAmount;
    this.liApplicationDate = liApplicationDate;
    this.liApplyDiscountRange = liApplyDiscountRange;
    this.liBusinessType = liBusinessType;
    this.recyclerView = recyclerView;
    this.tvApplicationDate = tvApplicationDate;
    this.tvApplyDiscountRange = tvApplyDiscountRange;
    this.tvBusinessType = tvBusinessType;
    this.tvSelectDepartment = tvSelectDepartment;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateDiscountApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateDiscountApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root even when a parent is given.
    // The parent then only supplies layout parameters, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_initiate_discount_approval, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateDiscountApprovalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the view being sought. A break leaves id on the first
    // missing view, and later lookups are skipped. For example, if common_title and
    // et_contract_amount through et_service_fee_amount are all present but li_application_date is
    // not, id ends as R.id.li_application_date. The exception then names that view, and the eight
    // views after it are never checked.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found, before the other fourteen
      // lookups. It is therefore built even if a later view is missing.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.et_contract_amount;
      EditText etContractAmount = ViewBindings.findChildViewById(rootView, id);
      if (etContractAmount == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_deal_address;
      EditText etDealAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDealAddress == null) {
        break missingId;
      }

      id = R.id.et_owner_name;
      EditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.et_reasons;
      EditText etReasons = ViewBindings.findChildViewById(rootView, id);
      if (etReasons == null) {
        break missingId;
      }

      id = R.id.et_service_fee_amount;
      EditText etServiceFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etServiceFeeAmount == null) {
        break missingId;
      }

      id = R.id.li_application_date;
      LinearLayout liApplicationDate = ViewBindings.findChildViewById(rootView, id);
      if (liApplicationDate == null) {
        break missingId;
      }

      id = R.id.li_apply_discount_range;
      LinearLayout liApplyDiscountRange = ViewBindings.findChildViewById(rootView, id);
      if (liApplyDiscountRange == null) {
        break missingId;
      }

      id = R.id.li_business_type;
      LinearLayout liBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (liBusinessType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_application_date;
      TextView tvApplicationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationDate == null) {
        break missingId;
      }

      id = R.id.tv_apply_discount_range;
      TextView tvApplyDiscountRange = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDiscountRange == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_select_department;
      MarqueeTextView tvSelectDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDepartment == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, and the arguments follow the
      // constructor's parameter order one for one.
      return new ActivityInitiateDiscountApprovalBinding((LinearLayout) rootView, binding_commonTitle,
          etContractAmount, etCustomerName, etDealAddress, etOwnerName, etReasons, etServiceFeeAmount,
          liApplicationDate, liApplyDiscountRange, liBusinessType, recyclerView, tvApplicationDate,
          tvApplyDiscountRange, tvBusinessType, tvSelectDepartment, tvStart);
    }
    // This runs only after a break. The id's resource name identifies which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
