/*
 * Binds the item_work_tabel layout to a holder of ten non-null child views under a LinearLayout
 * root: eight TextViews, a RelativeLayout and a CardView. It differs from the item_work_tabel1
 * holder in its field set, and it types approveRl as a RelativeLayout, so the two classes cannot
 * stand in for one another. Both inflate overloads build R.layout.item_work_tabel and end in bind,
 * which resolves the ten ids in a fixed order and throws a NullPointerException naming the first
 * one not found.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemWorkTabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approveRen;

  @NonNull
  public final TextView approveRenName;

  /**
   * Declared as RelativeLayout, so the view at approve_rl must be a RelativeLayout; otherwise the
   * typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout approveRl;

  @NonNull
  public final CardView bgApproveStatus;

  @NonNull
  public final TextView currentApproveStatus;

  @NonNull
  public final TextView currentScroce;

  @NonNull
  public final TextView defen;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final TextView reportedAt;

  /**
   * Arguments are stored without checks; all null checks happen in bind, the only caller.
   */
  private ItemWorkTabelBinding(@NonNull LinearLayout rootView, @NonNull TextView approveRen,
      @NonNull TextView approveRenName, @NonNull RelativeLayout approveRl,
      @NonNull CardView bgApproveStatus, @NonNull TextView currentApproveStatus,
      @NonNull TextView currentScroce, @NonNull TextView defen, @NonNull TextView orgName,
      @NonNull TextView positionName, @NonNull TextView reportedAt) {
    this.rootView = rootView;
    this.approveRen = approveRen;
    this.approveRenName = approveRenName;
    this.approveRl = approveRl;
    this.bgApproveStatus = bgApproveStatus;
    this.currentApproveStatus = currentApproveStatus;
    this.currentScroce = currentScroce;
    this.defen = defen;
    this.orgName = orgName;
    this.positionName = positionName;
    this.reportedAt = reportedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which gives a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true, the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_work_tabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call, and id then still names the lookup
    // that returned null.
    missingId: {
      id = R.id.approve_ren;
      TextView approveRen = ViewBindings.findChildViewById(rootView, id);
      if (approveRen == null) {
        break missingId;
      }

      id = R.id.approve_ren_name;
      TextView approveRenName = ViewBindings.findChildViewById(rootView, id);
      if (approveRenName == null) {
        break missingId;
      }

      id = R.id.approve_rl;
      RelativeLayout approveRl = ViewBindings.findChildViewById(rootView, id);
      if (approveRl == null) {
        break missingId;
      }

      id = R.id.bg_approve_status;
      CardView bgApproveStatus = ViewBindings.findChildViewById(rootView, id);
      if (bgApproveStatus == null) {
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

      id = R.id.defen;
      TextView defen = ViewBindings.findChildViewById(rootView, id);
      // If defen is missing, the six views found before it are discarded and the exception names
      // the defen id.
      if (defen == null) {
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

      id = R.id.reported_at;
      TextView reportedAt = ViewBindings.findChildViewById(rootView, id);
      if (reportedAt == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a LinearLayout fails with
      // ClassCastException only when all ten children are present.
      return new ItemWorkTabelBinding((LinearLayout) rootView, approveRen, approveRenName,
          approveRl, bgApproveStatus, currentApproveStatus, currentScroce, defen, orgName,
          positionName, reportedAt);
    }
    // Produces the id's full name for the exception message, such as package:id/defen in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
