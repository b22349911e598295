/*
 * Binds the views of the activity_sbgl_list layout to typed fields, with a LinearLayout at the
 * root. Both inflate forms build the view tree and hand its root to bind. bind looks up each
 * required child by id and passes all nine to the private constructor, and getRoot returns that
 * root. A binding is either complete or never created: the first id not found ends the lookup with
 * an exception.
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
import androidx.viewpager2.widget.ViewPager2;

import com.melmerio.agent.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySbglListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bdsqm;

  @NonNull
  public final LinearLayout clMore;

  @NonNull
  public final LinearLayout commonTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivitySbglListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView bdsqm, @NonNull LinearLayout clMore, @NonNull LinearLayout commonTitle,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDepartment, @NonNull TextView tvMore,
      @NonNull TextView tvStatus, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.bdsqm = bdsqm;
    this.clMore = clMore;
    this.commonTitle = commonTitle;
    this.tabLayout = tabLayout;
    this.tvDepartment = tvDepartment;
    this.tvMore = tvMore;
    this.tvStatus = tvStatus;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbglListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container; use the three-argument form
    // when the root will sit inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbglListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params from parent without
    // adding the view. When attachToParent is true, parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_sbgl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbglListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order below, so if tv_more and viewpager were both absent, id would still
    // hold R.id.tv_more at the break and only that one is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bdsqm;
      TextView bdsqm = ViewBindings.findChildViewById(rootView, id);
      if (bdsqm == null) {
        break missingId;
      }

      id = R.id.cl_more;
      LinearLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.common_title;
      LinearLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivitySbglListBinding((LinearLayout) rootView, back, bdsqm, clMore, commonTitle,
          tabLayout, tvDepartment, tvMore, tvStatus, viewpager);
    }
    // getResourceName turns the int into its full package:type/entry name, so an absent bdsqm
    // yields a message ending in id/bdsqm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
