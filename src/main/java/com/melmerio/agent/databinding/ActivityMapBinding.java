/*
 * Binds the map view, ten radio-related views and a horizontal scroller from the activity_map
 * layout to typed final fields under a LinearLayout root. inflate creates the tree and forwards it
 * to bind, and bind can also be called on a tree that already exists. bind resolves twelve ids one
 * after another and keeps the current id in a local, so a failed lookup leaves the labeled block
 * with that id still set. Only a complete set of views reaches the private constructor, which
 * makes the binding all-or-nothing.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Holding an instance means all twelve views were found, because the private constructor is called
 * only from bind.
 */
public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioButton rbBus;

  @NonNull
  public final RadioButton rbEducation;

  @NonNull
  public final RadioButton rbFitness;

  @NonNull
  public final RadioButton rbFood;

  @NonNull
  public final RadioButton rbHospital;

  @NonNull
  public final RadioButton rbRelax;

  @NonNull
  public final RadioButton rbShopping;

  @NonNull
  public final RadioButton rbSubway;

  @NonNull
  public final RadioGroup rgSupporting;

  @NonNull
  public final HorizontalScrollView scrollSupporting;

  /**
   * Parameters follow the same order as the lookups in bind. Many neighbouring parameters are
   * RadioButtons, so swapping two arguments in the call at the end of bind would still compile and
   * would quietly bind the wrong buttons.
   */
  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView,
      @NonNull RadioButton rbBank, @NonNull RadioButton rbBus, @NonNull RadioButton rbEducation,
      @NonNull RadioButton rbFitness, @NonNull RadioButton rbFood, @NonNull RadioButton rbHospital,
      @NonNull RadioButton rbRelax, @NonNull RadioButton rbShopping, @NonNull RadioButton rbSubway,
      @NonNull RadioGroup rgSupporting, @NonNull HorizontalScrollView scrollSupporting) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.rbBank = rbBank;
    this.rbBus = rbBus;
    this.rbEducation = rbEducation;
    this.rbFitness = rbFitness;
    this.rbFood = rbFood;
    this.rbHospital = rbHospital;
    this.rbRelax = rbRelax;
    this.rbShopping = rbShopping;
    this.rbSubway = rbSubway;
    this.rgSupporting = rgSupporting;
    this.scrollSupporting = scrollSupporting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no LayoutParams derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that suit that
    // parent, while the call still returns the root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mapView;
      // findChildViewById looks among rootView's descendants and yields null for an unknown id.
      // The assignment casts the result to MapView, so a different view type under this id throws
      // ClassCastException rather than reaching the null check.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rb_bank;
      RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      // Example: with mapView and rb_bank found but rb_bus missing, id holds R.id.rb_bus when the
      // block exits, so the message names rb_bus and the nine lookups after it are skipped.
      id = R.id.rb_bus;
      RadioButton rbBus = ViewBindings.findChildViewById(rootView, id);
      if (rbBus == null) {
        break missingId;
      }

      id = R.id.rb_education;
      RadioButton rbEducation = ViewBindings.findChildViewById(rootView, id);
      if (rbEducation == null) {
        break missingId;
      }

      id = R.id.rb_fitness;
      RadioButton rbFitness = ViewBindings.findChildViewById(rootView, id);
      if (rbFitness == null) {
        break missingId;
      }

      id = R.id.rb_food;
      RadioButton rbFood = ViewBindings.findChildViewById(rootView, id);
      if (rbFood == null) {
        break missingId;
      }

      id = R.id.rb_hospital;
      RadioButton rbHospital = ViewBindings.findChildViewById(rootView, id);
      if (rbHospital == null) {
        break missingId;
      }

      id = R.id.rb_relax;
      RadioButton rbRelax = ViewBindings.findChildViewById(rootView, id);
      if (rbRelax == null) {
        break missingId;
      }

      id = R.id.rb_shopping;
      RadioButton rbShopping = ViewBindings.findChildViewById(rootView, id);
      if (rbShopping == null) {
        break missingId;
      }

      id = R.id.rb_subway;
      RadioButton rbSubway = ViewBindings.findChildViewById(rootView, id);
      if (rbSubway == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing. Moving a
      // lookup changes the name in the message but not whether bind fails.
      id = R.id.rg_supporting;
      RadioGroup rgSupporting = ViewBindings.findChildViewById(rootView, id);
      if (rgSupporting == null) {
        break missingId;
      }

      id = R.id.scroll_supporting;
      HorizontalScrollView scrollSupporting = ViewBindings.findChildViewById(rootView, id);
      if (scrollSupporting == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. The cast needs the top view of
      // activity_map to be a LinearLayout.
      return new ActivityMapBinding((LinearLayout) rootView, mapView, rbBank, rbBus, rbEducation,
          rbFitness, rbFood, rbHospital, rbRelax, rbShopping, rbSubway, rgSupporting,
          scrollSupporting);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in package:id/entry form, e.g. "Missing required view
    // with ID: com.melmerio.agent:id/rb_bus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
