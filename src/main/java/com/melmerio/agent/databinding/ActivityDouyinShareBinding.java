/*
 * Binds the five child views of the activity_douyin_share layout, a GridView, a LinearLayout and
 * three TextViews, to fields of a LinearLayout-rooted binding. The inflate methods build the tree
 * and pass its root to bind, which looks each view up by id in field order. The first missing one
 * is reported by resource name in a NullPointerException, and no instance is made.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityDouyinShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final TextView notxt;

  @NonNull
  public final TextView txtConform;

  @NonNull
  public final TextView txtNotice;

  private ActivityDouyinShareBinding(@NonNull LinearLayout rootView, @NonNull GridView gridview,
      @NonNull LinearLayout layoutOption, @NonNull TextView notxt, @NonNull TextView txtConform,
      @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.layoutOption = layoutOption;
    this.notxt = notxt;
    this.txtConform = txtConform;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDouyinShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDouyinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs; attaching, when requested, happens through addView and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_douyin_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDouyinShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      // layout_option maps to layoutOption and txt_conform to txtConform; the id constants, not
      // the local names, pick the views.
      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.notxt;
      TextView notxt = ViewBindings.findChildViewById(rootView, id);
      if (notxt == null) {
        break missingId;
      }

      id = R.id.txt_conform;
      TextView txtConform = ViewBindings.findChildViewById(rootView, id);
      if (txtConform == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityDouyinShareBinding((LinearLayout) rootView, gridview, layoutOption, notxt,
          txtConform, txtNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
