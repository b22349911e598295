/*
 * Binds dialog_making_call, a LinearLayout root with a switch-line LinearLayout and four
 * TextViews, into typed fields. The inflate overloads build the tree and delegate to bind, which
 * finds the five children by id in field order. bind throws a NullPointerException naming the
 * first missing child; only when all five are found does the private constructor store them.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogMakingCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSwitchLine;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSwitchLine;

  private DialogMakingCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSwitchLine, @NonNull TextView tvCall, @NonNull TextView tvCancel,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSwitchLine) {
    this.rootView = rootView;
    this.llSwitchLine = llSwitchLine;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSwitchLine = tvSwitchLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent; the addView below
    // is what attachToParent controls, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_making_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakingCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if several views are missing the message names ll_switch_line; for
      // example, a layout lacking both ll_switch_line and tv_call reports only ll_switch_line.
      id = R.id.ll_switch_line;
      LinearLayout llSwitchLine = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchLine == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_switch_line;
      TextView tvSwitchLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; all five lookups have succeeded by the
      // time this runs.
      return new DialogMakingCallBinding((LinearLayout) rootView, llSwitchLine, tvCall, tvCancel,
          tvPhoneNumber, tvSwitchLine);
    }
    // Maps the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
