package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Binds activity_signboardsetup. The four tab names (customer, house, marketing, performance) each
 * appear three times: as a LinearLayout tab*, a TextView tvTab* and a View viewIndicator*. With
 * ivBack, rvSections, tabContainer, tvSave and tvTitle, all 17 views are required.
 */
public final class ActivitySignboardsetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final LinearLayout tabCustomer;

  @NonNull
  public final LinearLayout tabHouse;

  @NonNull
  public final LinearLayout tabMarketing;

  @NonNull
  public final LinearLayout tabPerformance;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTabCustomer;

  @NonNull
  public final TextView tvTabHouse;

  @NonNull
  public final TextView tvTabMarketing;

  @NonNull
  public final TextView tvTabPerformance;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewIndicatorCustomer;

  @NonNull
  public final View viewIndicatorHouse;

  @NonNull
  public final View viewIndicatorMarketing;

  @NonNull
  public final View viewIndicatorPerformance;

  /**
   * Most parameters share the type LinearLayout, TextView or View. bind must pass arguments in
   * exactly this order, because a swap still compiles and silently binds the wrong view.
   */
  private ActivitySignboardsetupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSections, @NonNull LinearLayout tabContainer,
      @NonNull LinearLayout tabCustomer, @NonNull LinearLayout tabHouse,
      @NonNull LinearLayout tabMarketing, @NonNull LinearLayout tabPerformance,
      @NonNull TextView tvSave, @NonNull TextView tvTabCustomer, @NonNull TextView tvTabHouse,
      @NonNull TextView tvTabMarketing, @NonNull TextView tvTabPerformance,
      @NonNull TextView tvTitle, @NonNull View viewIndicatorCustomer,
      @NonNull View viewIndicatorHouse, @NonNull View viewIndicatorMarketing,
      @NonNull View viewIndicatorPerformance) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvSections = rvSections;
    this.tabContainer = tabContainer;
    this.tabCustomer = tabCustomer;
    this.tabHouse = tabHouse;
    this.tabMarketing = tabMarketing;
    this.tabPerformance = tabPerformance;
    this.tvSave = tvSave;
    this.tvTabCustomer = tvTabCustomer;
    this.tvTabHouse = tvTabHouse;
    this.tvTabMarketing = tvTabMarketing;
    this.tvTabPerformance = tvTabPerformance;
    this.tvTitle = tvTitle;
    this.viewIndicatorCustomer = viewIndicatorCustomer;
    this.viewIndicatorHouse = viewIndicatorHouse;
    this.viewIndicatorMarketing = viewIndicatorMarketing;
    this.viewIndicatorPerformance = viewIndicatorPerformance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignboardsetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignboardsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's LinearLayout root. Parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signboardsetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignboardsetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks stop at the first missing view, so only that view's name reaches the exception.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvSections;
      // rvSections must be an androidx.recyclerview.widget.RecyclerView in the layout, or the
      // assignment throws ClassCastException.
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      // tabContainer is looked up on its own. Any descendant of rootView with this id is accepted,
      // and nesting relative to the four tabs is not checked.
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabCustomer;
      LinearLayout tabCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tabCustomer == null) {
        break missingId;
      }

      id = R.id.tabHouse;
      LinearLayout tabHouse = ViewBindings.findChildViewById(rootView, id);
      if (tabHouse == null) {
        break missingId;
      }

      id = R.id.tabMarketing;
      LinearLayout tabMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tabMarketing == null) {
        break missingId;
      }

      id = R.id.tabPerformance;
      LinearLayout tabPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tabPerformance == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTabCustomer;
      TextView tvTabCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCustomer == null) {
        break missingId;
      }

      id = R.id.tvTabHouse;
      TextView tvTabHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHouse == null) {
        break missingId;
      }

      id = R.id.tvTabMarketing;
      TextView tvTabMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMarketing == null) {
        break missingId;
      }

      id = R.id.tvTabPerformance;
      TextView tvTabPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPerformance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewIndicatorCustomer;
      View viewIndicatorCustomer = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorCustomer == null) {
        break missingId;
      }

      id = R.id.viewIndicatorHouse;
      View viewIndicatorHouse = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorHouse == null) {
        break missingId;
      }

      id = R.id.viewIndicatorMarketing;
      View viewIndicatorMarketing = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorMarketing == null) {
        break missingId;
      }

      id = R.id.viewIndicatorPerformance;
      View viewIndicatorPerformance = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorPerformance == null) {
        break missingId;
      }

      return new ActivitySignboardsetupBinding((LinearLayout) rootView, ivBack, rvSections,
          tabContainer, tabCustomer, tabHouse, tabMarketing, tabPerformance, tvSave, tvTabCustomer,
          tvTabHouse, tvTabMarketing, tvTabPerformance, tvTitle, viewIndicatorCustomer,
          viewIndicatorHouse, viewIndicatorMarketing, viewIndicatorPerformance);
    }
    // id still holds the id of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
