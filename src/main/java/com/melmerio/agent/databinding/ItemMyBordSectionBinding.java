/*
 * Binds the item_my_bord_section layout. It inflates the layout or takes a root that already
 * exists, then looks up six child views by id: two ImageViews, two TextViews, a LinearLayout and a
 * FrameLayout. It keeps them with the LinearLayout root as final fields. inflate always ends in
 * bind, and bind either returns a fully populated binding or throws, naming the first id it could
 * not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemMyBordSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMyBordSection;

  @NonNull
  public final ImageView ivSectionIcon;

  /**
   * A container nested in the root; callers can add or remove child rows through this reference.
   */
  @NonNull
  public final LinearLayout layoutMetricRows;

  /**
   * Typed as FrameLayout, so the view carrying this id in the layout must be a FrameLayout for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout layoutSectionBadge;

  @NonNull
  public final TextView tvSectionBadge;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemMyBordSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMyBordSection, @NonNull ImageView ivSectionIcon,
      @NonNull LinearLayout layoutMetricRows, @NonNull FrameLayout layoutSectionBadge,
      @NonNull TextView tvSectionBadge, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.imgMyBordSection = imgMyBordSection;
    this.ivSectionIcon = ivSectionIcon;
    this.layoutMetricRows = layoutMetricRows;
    this.layoutSectionBadge = layoutSectionBadge;
    this.tvSectionBadge = tvSectionBadge;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBordSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBordSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params without adding
    // it; the add happens only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_my_bord_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBordSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is spelled with underscores while the field uses the camel-case form, so the two
      // names differ in R and in this class.
      id = R.id.img_my_bord_section;
      ImageView imgMyBordSection = ViewBindings.findChildViewById(rootView, id);
      if (imgMyBordSection == null) {
        break missingId;
      }

      id = R.id.ivSectionIcon;
      ImageView ivSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSectionIcon == null) {
        break missingId;
      }

      id = R.id.layoutMetricRows;
      // findChildViewById is generic, so the result is cast to the variable's type on assignment;
      // a view with this id but of another class fails with ClassCastException, not with the
      // missing-view exception.
      LinearLayout layoutMetricRows = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetricRows == null) {
        break missingId;
      }

      id = R.id.layoutSectionBadge;
      FrameLayout layoutSectionBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionBadge == null) {
        break missingId;
      }

      id = R.id.tvSectionBadge;
      TextView tvSectionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionBadge == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null. The root cast is the last
      // check and throws ClassCastException if the root is not a LinearLayout.
      return new ItemMyBordSectionBinding((LinearLayout) rootView, imgMyBordSection, ivSectionIcon,
          layoutMetricRows, layoutSectionBadge, tvSectionBadge, tvSectionTitle);
    }
    // id keeps the value assigned just before the failed lookup. Example: if layoutMetricRows is
    // missing, the message names layoutMetricRows, and the badge and title lookups are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
