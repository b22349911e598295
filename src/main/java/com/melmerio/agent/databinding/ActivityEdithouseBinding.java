/*
 * Binds the activity_edithouse layout to a holder with six children: a back ImageView, three
 * RadioButtons, a RadioGroup and a ViewPager. inflate creates the layout and passes the root to
 * bind. bind looks up each id in field order and builds the binding only if all six are found;
 * otherwise it throws with the name of the first missing id. The binding stores the views and does
 * no wiring between them.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melmerio.agent.R;

public final class ActivityEdithouseBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton rbHouse;

  @NonNull
  public final RadioButton rbOwner;

  @NonNull
  public final RadioButton rbRequirement;

  @NonNull
  public final RadioGroup rgHouse;

  /**
   * The only child not from android.widget. Like the other fields, it is set once by the
   * constructor and is never null.
   */
  @NonNull
  public final ViewPager vpHouse;

  private ActivityEdithouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RadioButton rbHouse, @NonNull RadioButton rbOwner,
      @NonNull RadioButton rbRequirement, @NonNull RadioGroup rgHouse,
      @NonNull ViewPager vpHouse) {
    this.rootView = rootView;
    this.back = back;
    this.rbHouse = rbHouse;
    this.rbOwner = rbOwner;
    this.rbRequirement = rbRequirement;
    this.rgHouse = rgHouse;
    this.vpHouse = vpHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdithouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdithouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays false here; addView below attaches
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_edithouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdithouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the failing lookup's id. Success returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Underscore ids such as rb_house are bound to camel-case fields such as rbHouse.
      id = R.id.rb_house;
      RadioButton rbHouse = ViewBindings.findChildViewById(rootView, id);
      if (rbHouse == null) {
        break missingId;
      }

      id = R.id.rb_owner;
      RadioButton rbOwner = ViewBindings.findChildViewById(rootView, id);
      if (rbOwner == null) {
        break missingId;
      }

      id = R.id.rb_requirement;
      RadioButton rbRequirement = ViewBindings.findChildViewById(rootView, id);
      if (rbRequirement == null) {
        break missingId;
      }

      id = R.id.rg_house;
      RadioGroup rgHouse = ViewBindings.findChildViewById(rootView, id);
      if (rgHouse == null) {
        break missingId;
      }

      id = R.id.vp_house;
      ViewPager vpHouse = ViewBindings.findChildViewById(rootView, id);
      if (vpHouse == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityEdithouseBinding((LinearLayout) rootView, back, rbHouse, rbOwner,
          rbRequirement, rgHouse, vpHouse);
    }
    // Converts the failing id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
