/*
 * Binds the item_day_approve_list layout: a LinearLayout root with an ImageView, four TextViews
 * and a plain View called vline. Both inflate overloads lead into bind, which looks up the six
 * views in declaration order. bind either returns a fully populated holder or throws, naming the
 * first view it could not find.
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

public final class ItemDayApproveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShenpi;

  @NonNull
  public final TextView txtApplyDays;

  @NonNull
  public final TextView txtApplyTime;

  @NonNull
  public final TextView txtApplyTitle;

  @NonNull
  public final TextView txtApprovalStatus;

  @NonNull
  public final View vline;

  private ItemDayApproveListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShenpi,
      @NonNull TextView txtApplyDays, @NonNull TextView txtApplyTime,
      @NonNull TextView txtApplyTitle, @NonNull TextView txtApprovalStatus, @NonNull View vline) {
    this.rootView = rootView;
    this.imgShenpi = imgShenpi;
    this.txtApplyDays = txtApplyDays;
    this.txtApplyTime = txtApplyTime;
    this.txtApplyTitle = txtApplyTitle;
    this.txtApprovalStatus = txtApprovalStatus;
    this.vline = vline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayApproveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayApproveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps the returned view as the item root, which
    // bind then casts and searches.
    View root = inflater.inflate(R.layout.item_day_approve_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayApproveListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The image lookup comes first. If img_shenpi is absent, nothing else is checked and the
      // message names it.
      id = R.id.img_shenpi;
      ImageView imgShenpi = ViewBindings.findChildViewById(rootView, id);
      if (imgShenpi == null) {
        break missingId;
      }

      id = R.id.txt_apply_days;
      TextView txtApplyDays = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyDays == null) {
        break missingId;
      }

      id = R.id.txt_apply_time;
      TextView txtApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyTime == null) {
        break missingId;
      }

      id = R.id.txt_apply_title;
      TextView txtApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyTitle == null) {
        break missingId;
      }

      id = R.id.txt_approval_status;
      TextView txtApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtApprovalStatus == null) {
        break missingId;
      }

      id = R.id.vline;
      // vline only needs to be non-null. Unlike the typed lookups above, it is held as a plain
      // View, so no cast to a widget class can fail here.
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // All six references are known to be non-null at this point, matching the NonNull
      // annotations on the fields.
      return new ItemDayApproveListBinding((LinearLayout) rootView, imgShenpi, txtApplyDays,
          txtApplyTime, txtApplyTitle, txtApprovalStatus, vline);
    }
    // For example, a layout lacking txt_apply_time passes the first two checks and yields a
    // message ending in id/txt_apply_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
