/*
 * Binds the activity_modifyclient1 layout to seven typed child views and its root LinearLayout.
 * The inflate overloads inflate the layout and call bind, which checks every ID in order and
 * throws on the first one absent. When every check passes, bind builds the instance through the
 * private constructor, and getRoot returns the stored root.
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
 * All fields are final and non-null after construction, since bind throws before constructing if
 * any view is missing.
 */
public final class ActivityModifyclient1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbBaseinfo;

  @NonNull
  public final RadioButton rbSale;

  @NonNull
  public final RadioGroup rgClient;

  @NonNull
  public final TextView rightComichouse;

  /**
   * v1 and v2 are declared as plain View, so any widget class carrying these IDs binds without a
   * cast failure.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final ViewPager vpClient;

  private ActivityModifyclient1Binding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbBaseinfo, @NonNull RadioButton rbSale, @NonNull RadioGroup rgClient,
      @NonNull TextView rightComichouse, @NonNull View v1, @NonNull View v2,
      @NonNull ViewPager vpClient) {
    this.rootView = rootView;
    this.rbBaseinfo = rbBaseinfo;
    this.rbSale = rbSale;
    this.rgClient = rgClient;
    this.rightComichouse = rightComichouse;
    this.v1 = v1;
    this.v2 = v2;
    this.vpClient = vpClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyclient1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyclient1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_modifyclient1, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyclient1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step skips the constructor call and lands on the error path with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.rb_baseinfo;
      RadioButton rbBaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (rbBaseinfo == null) {
        break missingId;
      }

      id = R.id.rb_sale;
      RadioButton rbSale = ViewBindings.findChildViewById(rootView, id);
      if (rbSale == null) {
        break missingId;
      }

      id = R.id.rg_client;
      RadioGroup rgClient = ViewBindings.findChildViewById(rootView, id);
      if (rgClient == null) {
        break missingId;
      }

      id = R.id.right_comichouse;
      TextView rightComichouse = ViewBindings.findChildViewById(rootView, id);
      if (rightComichouse == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.vp_client;
      ViewPager vpClient = ViewBindings.findChildViewById(rootView, id);
      if (vpClient == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all seven children
      // exist.
      return new ActivityModifyclient1Binding((LinearLayout) rootView, rbBaseinfo, rbSale, rgClient,
          rightComichouse, v1, v2, vpClient);
    }
    // getResourceName renders the numeric ID as package:id/name, e.g. a missing vp_client ends the
    // message with :id/vp_client.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
