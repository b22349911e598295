/*
 * Binds the activity_get_phone layout. inflate creates the tree, and bind resolves nine required
 * children in a fixed order into the final fields of one holder. The common_title child is an
 * included layout, so it is kept as a CommonTitleBinding rather than a raw view. A missing child
 * stops binding with a NullPointerException naming that id, and the root must be a LinearLayout.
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

public final class ActivityGetPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the wrapper around the included title layout; its inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final TextView houseCommunity;

  @NonNull
  public final TextView houseRidgeInfo;

  @NonNull
  public final LinearLayout liHouseRidgeInfo;

  @NonNull
  public final LinearLayout linelayout0;

  @NonNull
  public final LinearLayout linexqmc;

  @NonNull
  public final TextView loupanXing;

  /**
   * Typed as ImageView, so the view with id tv_close must be an ImageView or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvSave;

  private ActivityGetPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull TextView houseCommunity,
      @NonNull TextView houseRidgeInfo, @NonNull LinearLayout liHouseRidgeInfo,
      @NonNull LinearLayout linelayout0, @NonNull LinearLayout linexqmc,
      @NonNull TextView loupanXing, @NonNull ImageView tvClose, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.houseCommunity = houseCommunity;
    this.houseRidgeInfo = houseRidgeInfo;
    this.liHouseRidgeInfo = liHouseRidgeInfo;
    this.linelayout0 = linelayout0;
    this.linexqmc = linexqmc;
    this.loupanXing = loupanXing;
    this.tvClose = tvClose;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the false flag keeps the inflater from
    // attaching, and the branch below attaches explicitly before binding.
    View root = inflater.inflate(R.layout.activity_get_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking from this block skips the constructor call and lands on the error path; the block
    // is left normally only by its return.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws propagates before houseCommunity
      // and the later children are checked.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.houseCommunity;
      TextView houseCommunity = ViewBindings.findChildViewById(rootView, id);
      if (houseCommunity == null) {
        break missingId;
      }

      id = R.id.houseRidgeInfo;
      TextView houseRidgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (houseRidgeInfo == null) {
        break missingId;
      }

      id = R.id.li_houseRidgeInfo;
      LinearLayout liHouseRidgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (liHouseRidgeInfo == null) {
        break missingId;
      }

      id = R.id.linelayout0;
      LinearLayout linelayout0 = ViewBindings.findChildViewById(rootView, id);
      if (linelayout0 == null) {
        break missingId;
      }

      id = R.id.linexqmc;
      LinearLayout linexqmc = ViewBindings.findChildViewById(rootView, id);
      if (linexqmc == null) {
        break missingId;
      }

      id = R.id.loupanXing;
      TextView loupanXing = ViewBindings.findChildViewById(rootView, id);
      if (loupanXing == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list; every value is
      // non-null by this point.
      return new ActivityGetPhoneBinding((LinearLayout) rootView, binding_commonTitle,
          houseCommunity, houseRidgeInfo, liHouseRidgeInfo, linelayout0, linexqmc, loupanXing,
          tvClose, tvSave);
    }
    // getResourceName turns the failed id back into its package:type/name form, so a missing
    // tv_save yields a message ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
