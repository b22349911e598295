/*
 * Gives typed access to the activity_related_properties layout. It covers the LinearLayout root,
 * an included common_title section wrapped as its own CommonTitleBinding, and three LinearLayout
 * containers (li_houseRidgeInfo, linelayout0, linexqmc). It also holds the houseCommunity,
 * houseRidgeInfo, loupanXing and tv_save TextViews and the tv_close ImageView. The inflate
 * overloads produce the view tree and always finish in bind, the single place that locates
 * children and calls the private constructor, so a binding is never returned with any of its nine
 * children absent.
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

public final class ActivityRelatedPropertiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field wraps the included title layout rather than a single view, so the title's own child
   * views are reached through this nested binding.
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
   * Declared as an ImageView; bind assigns the view found under R.id.tv_close to this type, so a
   * view of another type there fails with ClassCastException at that assignment.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvSave;

  private ActivityRelatedPropertiesBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRelatedPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelatedPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent only to compute layout parameters; attachment, if
    // requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_related_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelatedPropertiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The title is wrapped as soon as it is found, so the nested binding exists before
      // houseCommunity and the later ids are checked.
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

      return new ActivityRelatedPropertiesBinding((LinearLayout) rootView, binding_commonTitle,
          houseCommunity, houseRidgeInfo, liHouseRidgeInfo, linelayout0, linexqmc, loupanXing,
          tvClose, tvSave);
    }
    // Reached only through a break, when id holds the first of the nine ids not found; for
    // example, with linexqmc missing the message names linexqmc even if tv_save is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
