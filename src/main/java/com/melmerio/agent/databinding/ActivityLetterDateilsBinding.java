/*
 * Wraps an inflated activity_letter_dateils tree in typed view references, rooted at a
 * LinearLayout, with a nested binding for the common_title include. Either inflate overload ends
 * in bind. bind looks up every id in a fixed order and builds the instance through the private
 * constructor only when none is missing. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.mvi.ui.view.MarqueeTextView;

/**
 * Binding for activity_letter_dateils, including the included common title.
 */
public final class ActivityLetterDateilsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding made from the view with id common_title; the title's inner views are reached
   * through it.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final LinearLayout liDefault;

  @NonNull
  public final LinearLayout liId;

  @NonNull
  public final LinearLayout liMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvApprovalDetail;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoAttachment;

  /**
   * Declared as the project's MarqueeTextView, so the view with id tv_send_mode must be of that
   * class or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final MarqueeTextView tvSendMode;

  @NonNull
  public final TextView tvSendState;

  @NonNull
  public final TextView tvSendTime;

  /**
   * Only View is required for tv_start_approval and tv_view_letter, so these fields offer no
   * TextView methods even if the layout uses one.
   */
  @NonNull
  public final View tvStartApproval;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View tvViewLetter;

  /**
   * Only bind calls this, with arguments in the same order as the fields; the call in bind must be
   * kept in step with this signature.
   */
  private ActivityLetterDateilsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull LinearLayout liDefault,
      @NonNull LinearLayout liId, @NonNull LinearLayout liMore, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvApprovalDetail, @NonNull TextView tvApprovalStatus,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvNoAttachment,
      @NonNull MarqueeTextView tvSendMode, @NonNull TextView tvSendState,
      @NonNull TextView tvSendTime, @NonNull View tvStartApproval, @NonNull TextView tvTitle,
      @NonNull View tvViewLetter) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.liDefault = liDefault;
    this.liId = liId;
    this.liMore = liMore;
    this.recyclerView = recyclerView;
    this.tvApprovalDetail = tvApprovalDetail;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNoAttachment = tvNoAttachment;
    this.tvSendMode = tvSendMode;
    this.tvSendState = tvSendState;
    this.tvSendTime = tvSendTime;
    this.tvStartApproval = tvStartApproval;
    this.tvTitle = tvTitle;
    this.tvViewLetter = tvViewLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterDateilsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterDateilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches the view itself, so the returned root is the layout's top
    // element that bind expects; a non-null parent must be supplied when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_letter_dateils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterDateilsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the absent view, which the
    // lines after the block turn into the error message.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before li_default and the rest are looked up.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.li_default;
      LinearLayout liDefault = ViewBindings.findChildViewById(rootView, id);
      if (liDefault == null) {
        break missingId;
      }

      id = R.id.li_id;
      LinearLayout liId = ViewBindings.findChildViewById(rootView, id);
      if (liId == null) {
        break missingId;
      }

      id = R.id.li_more;
      LinearLayout liMore = ViewBindings.findChildViewById(rootView, id);
      if (liMore == null) {
        break missingId;
      }

      // R.id.recyclerView, like R.id.tvName and R.id.tvTitle below, is camelCase, unlike its
      // neighbours; ids are used as named in the layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_approval_detail;
      TextView tvApprovalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalDetail == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      TextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_attachment;
      TextView tvNoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAttachment == null) {
        break missingId;
      }

      id = R.id.tv_send_mode;
      MarqueeTextView tvSendMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMode == null) {
        break missingId;
      }

      id = R.id.tv_send_state;
      TextView tvSendState = ViewBindings.findChildViewById(rootView, id);
      if (tvSendState == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_start_approval;
      View tvStartApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvStartApproval == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_letter;
      View tvViewLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLetter == null) {
        break missingId;
      }

      // All sixteen arguments after the root are non-null by now; the root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityLetterDateilsBinding((LinearLayout) rootView, binding_commonTitle,
          liDefault, liId, liMore, recyclerView, tvApprovalDetail, tvApprovalStatus, tvId, tvName,
          tvNoAttachment, tvSendMode, tvSendState, tvSendTime, tvStartApproval, tvTitle,
          tvViewLetter);
    }
    // With, say, tv_send_time missing but everything before it present, id holds R.id.tv_send_time
    // and the message ends in id/tv_send_time; later missing ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
