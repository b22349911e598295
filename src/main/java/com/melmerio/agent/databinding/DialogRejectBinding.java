/*
 * Gives typed fields for the dialog_reject layout: a Button, an ImageView, a nested
 * RelativeLayout, an EditText and a TextView, all under a RelativeLayout root. Both inflate
 * overloads build the tree and pass it to bind. bind checks the five IDs in order and constructs
 * the binding only when all are present, so none of the fields can be null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogRejectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button commitReject;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final RelativeLayout noticeRl;

  @NonNull
  public final EditText rejectReason;

  @NonNull
  public final TextView reson;

  private DialogRejectBinding(@NonNull RelativeLayout rootView, @NonNull Button commitReject,
      @NonNull ImageView dismiss, @NonNull RelativeLayout noticeRl,
      @NonNull EditText rejectReason, @NonNull TextView reson) {
    this.rootView = rootView;
    this.commitReject = commitReject;
    this.dismiss = dismiss;
    this.noticeRl = noticeRl;
    this.rejectReason = rejectReason;
    this.reson = reson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; attaching is done by the addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.commit_reject;
      Button commitReject = ViewBindings.findChildViewById(rootView, id);
      if (commitReject == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.notice_rl;
      // noticeRl is itself a RelativeLayout inside the root, not the root; getRoot returns the
      // outer layout.
      RelativeLayout noticeRl = ViewBindings.findChildViewById(rootView, id);
      if (noticeRl == null) {
        break missingId;
      }

      id = R.id.reject_reason;
      EditText rejectReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectReason == null) {
        break missingId;
      }

      id = R.id.reson;
      TextView reson = ViewBindings.findChildViewById(rootView, id);
      if (reson == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogRejectBinding((RelativeLayout) rootView, commitReject, dismiss, noticeRl,
          rejectReason, reson);
    }
    // If commit_reject and dismiss resolve but notice_rl does not, id is R.id.notice_rl and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
