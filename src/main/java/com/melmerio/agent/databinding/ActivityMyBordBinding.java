/*
 * Holds typed references to the views of the activity_my_bord layout: a FrameLayout root with back
 * and setting icons, two LinearLayout containers, five period TextViews, a switch-team TextView
 * and a title. Callers either inflate the layout, which then binds it, or call bind on a root that
 * is already inflated. bind looks up each view by id and either returns a fully populated instance
 * or throws, so a returned instance never holds a null field.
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

public final class ActivityMyBordBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind fills it by casting the root it is
   * given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout layoutPeriods;

  @NonNull
  public final LinearLayout layoutSections;

  @NonNull
  public final TextView tvPeriodMonth;

  @NonNull
  public final TextView tvPeriodQuarter;

  @NonNull
  public final TextView tvPeriodToday;

  @NonNull
  public final TextView tvPeriodWeek;

  @NonNull
  public final TextView tvPeriodYear;

  @NonNull
  public final TextView tvSwitchTeam;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and bind has
   * already checked each argument for null.
   */
  private ActivityMyBordBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSetting, @NonNull LinearLayout layoutPeriods,
      @NonNull LinearLayout layoutSections, @NonNull TextView tvPeriodMonth,
      @NonNull TextView tvPeriodQuarter, @NonNull TextView tvPeriodToday,
      @NonNull TextView tvPeriodWeek, @NonNull TextView tvPeriodYear,
      @NonNull TextView tvSwitchTeam, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.layoutPeriods = layoutPeriods;
    this.layoutSections = layoutSections;
    this.tvPeriodMonth = tvPeriodMonth;
    this.tvPeriodQuarter = tvPeriodQuarter;
    this.tvPeriodToday = tvPeriodToday;
    this.tvPeriodWeek = tvPeriodWeek;
    this.tvPeriodYear = tvPeriodYear;
    this.tvSwitchTeam = tvSwitchTeam;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static ActivityMyBordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root's layout params are built for it; inflation
   * itself never attaches, and attaching is done afterwards by addView. parent must therefore be
   * non-null whenever attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMyBordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_bord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Finds each required view under rootView in the order written and stops at the first one
   * missing. rootView must be this layout's root and a FrameLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityMyBordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break jumps past the return to the error code below with id still set to the view that
    // failed; the block can only be left by a break or the return.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        // Example: with ivBack found and ivSetting missing, id is R.id.ivSetting at this break and
        // the message ends in id/ivSetting.
        break missingId;
      }

      id = R.id.layoutPeriods;
      LinearLayout layoutPeriods = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriods == null) {
        break missingId;
      }

      id = R.id.layoutSections;
      LinearLayout layoutSections = ViewBindings.findChildViewById(rootView, id);
      if (layoutSections == null) {
        break missingId;
      }

      id = R.id.tvPeriodMonth;
      TextView tvPeriodMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodMonth == null) {
        break missingId;
      }

      id = R.id.tvPeriodQuarter;
      TextView tvPeriodQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodQuarter == null) {
        break missingId;
      }

      id = R.id.tvPeriodToday;
      TextView tvPeriodToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodToday == null) {
        break missingId;
      }

      id = R.id.tvPeriodWeek;
      TextView tvPeriodWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodWeek == null) {
        break missingId;
      }

      id = R.id.tvPeriodYear;
      TextView tvPeriodYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodYear == null) {
        break missingId;
      }

      id = R.id.tvSwitchTeam;
      TextView tvSwitchTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTeam == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMyBordBinding((FrameLayout) rootView, ivBack, ivSetting, layoutPeriods,
          layoutSections, tvPeriodMonth, tvPeriodQuarter, tvPeriodToday, tvPeriodWeek, tvPeriodYear,
          tvSwitchTeam, tvTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, and
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so bind either returns a complete binding or
    // does not return at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
