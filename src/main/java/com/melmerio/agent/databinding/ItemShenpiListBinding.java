/*
 * Binds an inflated item_shenpi_list layout to typed fields: six TextViews and one nested
 * LinearLayout under a LinearLayout root. inflate builds the views and passes the root to bind,
 * which looks up all seven children by id in declaration order. bind returns a binding only when
 * every lookup succeeds; otherwise it throws with the resource name of the first id not found.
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

/**
 * Fields are set once in the private constructor and never reassigned, so a binding keeps pointing
 * at the views from the bind call that made it.
 */
public final class ItemShenpiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView fqr;

  /**
   * A nested LinearLayout found by the id rl, a separate view from rootView.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView splx;

  @NonNull
  public final TextView spsy;

  @NonNull
  public final TextView sqsj;

  @NonNull
  public final TextView title;

  private ItemShenpiListBinding(@NonNull LinearLayout rootView, @NonNull TextView currentStatus,
      @NonNull TextView fqr, @NonNull LinearLayout rl, @NonNull TextView splx,
      @NonNull TextView spsy, @NonNull TextView sqsj, @NonNull TextView title) {
    this.rootView = rootView;
    this.currentStatus = currentStatus;
    this.fqr = fqr;
    this.rl = rl;
    this.splx = splx;
    this.spsy = spsy;
    this.sqsj = sqsj;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShenpiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShenpiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent supply layout params
    // either way; addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shenpi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShenpiListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // current_status is checked first, and its id differs from the field currentStatus only by
    // camel-casing.
    missingId: {
      id = R.id.current_status;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.fqr;
      TextView fqr = ViewBindings.findChildViewById(rootView, id);
      if (fqr == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.splx;
      TextView splx = ViewBindings.findChildViewById(rootView, id);
      if (splx == null) {
        break missingId;
      }

      id = R.id.spsy;
      TextView spsy = ViewBindings.findChildViewById(rootView, id);
      if (spsy == null) {
        break missingId;
      }

      id = R.id.sqsj;
      TextView sqsj = ViewBindings.findChildViewById(rootView, id);
      if (sqsj == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException when
      // rootView is not a LinearLayout.
      return new ItemShenpiListBinding((LinearLayout) rootView, currentStatus, fqr, rl, splx, spsy,
          sqsj, title);
    }
    // Converts the failing numeric id into its resource name, for example the name for title when
    // only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
