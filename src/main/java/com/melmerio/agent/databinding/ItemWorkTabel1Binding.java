/*
 * Binds the item_work_tabel1 layout to a holder with nine child views in final fields: six
 * TextViews, two LinearLayouts and one ImageView, plus the LinearLayout root. Callers get an
 * instance in one of two ways: an inflate overload builds the tree from R.layout.item_work_tabel1
 * and then calls bind, or an already inflated root is passed straight to bind. bind resolves the
 * nine ids in order and throws a NullPointerException naming the first one absent, so a
 * constructed instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemWorkTabel1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approveRenName;

  @NonNull
  public final LinearLayout approveRl;

  @NonNull
  public final TextView currentApproveStatus;

  @NonNull
  public final TextView currentScroce;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final ImageView reddot;

  @NonNull
  public final TextView reportedAt;

  @NonNull
  public final LinearLayout rl;

  /**
   * Parameter order matches the argument order in bind. approveRl and rl are both LinearLayouts,
   * so swapping them would compile but would bind each field to the other view.
   */
  private ItemWorkTabel1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView approveRenName, @NonNull LinearLayout approveRl,
      @NonNull TextView currentApproveStatus, @NonNull TextView currentScroce,
      @NonNull TextView orgName, @NonNull TextView positionName, @NonNull ImageView reddot,
      @NonNull TextView reportedAt, @NonNull LinearLayout rl) {
    this.rootView = rootView;
    this.approveRenName = approveRenName;
    this.approveRl = approveRl;
    this.currentApproveStatus = currentApproveStatus;
    this.currentScroce = currentScroce;
    this.orgName = orgName;
    this.positionName = positionName;
    this.reddot = reddot;
    this.reportedAt = reportedAt;
    this.rl = rl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTabel1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTabel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing false keeps the inflater from attaching, so the
    // addView below is the only attach step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_tabel1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTabel1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves the block with id holding the id just searched for; the only other way out
    // of the block is the return.
    missingId: {
      id = R.id.approve_ren_name;
      TextView approveRenName = ViewBindings.findChildViewById(rootView, id);
      if (approveRenName == null) {
        break missingId;
      }

      id = R.id.approve_rl;
      LinearLayout approveRl = ViewBindings.findChildViewById(rootView, id);
      if (approveRl == null) {
        break missingId;
      }

      id = R.id.current_approve_status;
      TextView currentApproveStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentApproveStatus == null) {
        break missingId;
      }

      id = R.id.current_scroce;
      TextView currentScroce = ViewBindings.findChildViewById(rootView, id);
      if (currentScroce == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.position_name;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.reddot;
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      // If reddot and rl are both absent, the break happens here with id set to R.id.reddot, and
      // rl is never looked up.
      if (reddot == null) {
        break missingId;
      }

      id = R.id.reported_at;
      TextView reportedAt = ViewBindings.findChildViewById(rootView, id);
      if (reportedAt == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed. A root of another
      // class with every child present therefore throws ClassCastException, not the missing-view
      // exception.
      return new ItemWorkTabel1Binding((LinearLayout) rootView, approveRenName, approveRl,
          currentApproveStatus, currentScroce, orgName, positionName, reddot, reportedAt, rl);
    }
    // The resource name has the form package:type/entry, for example package:id/reddot in the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
