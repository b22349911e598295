/*
 * Binds the activity_confirm_login layout. inflate creates the tree unattached, and bind finds the
 * four TextViews dlqr, tv_cancle, tv_close and tv_ok by id, then wraps them with the root
 * LinearLayout. Lookups run in that order, and the first one that comes back null ends binding
 * with a NullPointerException naming that id.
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

public final class ActivityConfirmLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlqr;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOk;

  private ActivityConfirmLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView dlqr,
      @NonNull TextView tvCancle, @NonNull TextView tvClose, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.dlqr = dlqr;
    this.tvCancle = tvCancle;
    this.tvClose = tvClose;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view. addView attaches it
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_confirm_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each field is looked up under its snake_case id, for example tvCancle under R.id.tv_cancle, so
   * a field and its id must be renamed together.
   */
  @NonNull
  public static ActivityConfirmLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dlqr;
      TextView dlqr = ViewBindings.findChildViewById(rootView, id);
      if (dlqr == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top view is a LinearLayout, and it runs after all
      // four lookups pass.
      return new ActivityConfirmLoginBinding((LinearLayout) rootView, dlqr, tvCancle, tvClose,
          tvOk);
    }
    // id still holds the value set just before the failing lookup, so the message names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
