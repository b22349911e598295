/*
 * Binds the activity_modifyhouse1 layout to seven typed child views and its root LinearLayout.
 * Each inflate overload inflates the layout without attaching it, optionally adds it to the
 * parent, and then calls bind. bind resolves the IDs in a fixed order and either throws on the
 * first one missing or returns a fully populated instance.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melmerio.agent.R;

/**
 * Instances come only from bind via the private constructor, so every field refers to a view
 * already found in the tree.
 */
public final class ActivityModifyhouse1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final RadioButton rbBaseinfo;

  @NonNull
  public final RadioButton rbHouse;

  @NonNull
  public final RadioButton rbPeople;

  @NonNull
  public final RadioButton rbPrice;

  /**
   * Bound separately from its four RadioButton fields, so code can read the group's checked state
   * or touch each button directly.
   */
  @NonNull
  public final RadioGroup rgHouse;

  @NonNull
  public final ViewPager vpHouse;

  private ActivityModifyhouse1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView communityName, @NonNull RadioButton rbBaseinfo, @NonNull RadioButton rbHouse,
      @NonNull RadioButton rbPeople, @NonNull RadioButton rbPrice, @NonNull RadioGroup rgHouse,
      @NonNull ViewPager vpHouse) {
    this.rootView = rootView;
    this.communityName = communityName;
    this.rbBaseinfo = rbBaseinfo;
    this.rbHouse = rbHouse;
    this.rbPeople = rbPeople;
    this.rbPrice = rbPrice;
    this.rgHouse = rgHouse;
    this.vpHouse = vpHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyhouse1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyhouse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.activity_modifyhouse1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyhouse1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is written to id before each search, so on a break id names the first missing view;
    // later views are never searched.
    missingId: {
      id = R.id.community_name;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.rb_baseinfo;
      RadioButton rbBaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (rbBaseinfo == null) {
        break missingId;
      }

      id = R.id.rb_house;
      RadioButton rbHouse = ViewBindings.findChildViewById(rootView, id);
      if (rbHouse == null) {
        break missingId;
      }

      id = R.id.rb_people;
      RadioButton rbPeople = ViewBindings.findChildViewById(rootView, id);
      if (rbPeople == null) {
        break missingId;
      }

      id = R.id.rb_price;
      RadioButton rbPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbPrice == null) {
        break missingId;
      }

      id = R.id.rg_house;
      RadioGroup rgHouse = ViewBindings.findChildViewById(rootView, id);
      if (rgHouse == null) {
        break missingId;
      }

      // The declared ViewPager type adds an implicit cast, so a view with this ID of another class
      // throws ClassCastException here instead of the missing-ID exception.
      id = R.id.vp_house;
      ViewPager vpHouse = ViewBindings.findChildViewById(rootView, id);
      if (vpHouse == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityModifyhouse1Binding((LinearLayout) rootView, communityName, rbBaseinfo,
          rbHouse, rbPeople, rbPrice, rgHouse, vpHouse);
    }
    // Converts the failed ID to package:id/name form, e.g. a missing rb_price yields a message
    // ending in :id/rb_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
