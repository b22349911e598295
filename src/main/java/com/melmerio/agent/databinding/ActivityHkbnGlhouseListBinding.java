/*
 * Binds the activity_hkbn_glhouse_list layout's TabLayout and ViewPager2 to non-null final fields
 * under a LinearLayout root. inflate inflates the layout and passes the root to bind. bind looks
 * up tab_layout, then viewpager, throws NullPointerException naming the first one absent, and
 * otherwise builds the instance.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melmerio.agent.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHkbnGlhouseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found separately from tabLayout; nothing here links the two.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private ActivityHkbnGlhouseListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHkbnGlhouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHkbnGlhouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_hkbn_glhouse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHkbnGlhouseListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityHkbnGlhouseListBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    // id still holds whichever lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
