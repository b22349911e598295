/*
 * Binds the activity_initiate_approval layout. Besides six plain views, it holds a nested
 * CommonTitleBinding built from the included common_title view, so callers reach the title's
 * children through that field. Both inflate overloads hand the inflated root to bind. bind finds
 * each id in turn, wraps the title view as soon as it is found, and throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityInitiateApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a binding, not a view, because bind converts the found common_title view with
   * CommonTitleBinding.bind.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText edReason;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContractNumber;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvLetterReceiver;

  @NonNull
  public final TextView tvStart;

  /**
   * The parameter order here is the order bind passes its results in, and the two must stay in
   * step.
   */
  private ActivityInitiateApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText edReason,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvContractNumber,
      @NonNull TextView tvIdNumber, @NonNull TextView tvLetterReceiver, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.edReason = edReason;
    this.recyclerView = recyclerView;
    this.tvContractNumber = tvContractNumber;
    this.tvIdNumber = tvIdNumber;
    this.tvLetterReceiver = tvLetterReceiver;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root and leaves attaching to the check below.
    View root = inflater.inflate(R.layout.activity_initiate_approval, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateApprovalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so each break reports the right view. If common_title is
    // found but ed_reason is not, the exception names ed_reason.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run. It is therefore built even
      // when a later view turns out to be missing.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.ed_reason;
      EditText edReason = ViewBindings.findChildViewById(rootView, id);
      if (edReason == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_contract_number;
      TextView tvContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContractNumber == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_letter_receiver;
      TextView tvLetterReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterReceiver == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new ActivityInitiateApprovalBinding((LinearLayout) rootView, binding_commonTitle,
          edReason, recyclerView, tvContractNumber, tvIdNumber, tvLetterReceiver, tvStart);
    }
    // Reached only by a break. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
