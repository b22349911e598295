/*
 * Binds the item_my_bord_metric layout. It inflates the layout or takes a root that already
 * exists, then finds one ImageView and two TextViews by id and keeps them in final fields with the
 * LinearLayout root. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance holds three non-null views.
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

import com.melmerio.agent.R;

public final class ItemMyBordMetricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMetricHelp;

  @NonNull
  public final TextView tvMetricTitle;

  @NonNull
  public final TextView tvMetricValue;

  /**
   * Private, so a binding can only come out of bind after every lookup has succeeded.
   */
  private ItemMyBordMetricBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMetricHelp,
      @NonNull TextView tvMetricTitle, @NonNull TextView tvMetricValue) {
    this.rootView = rootView;
    this.ivMetricHelp = ivMetricHelp;
    this.tvMetricTitle = tvMetricTitle;
    this.tvMetricValue = tvMetricValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBordMetricBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBordMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // attach below is decided here; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_bord_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBordMetricBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMetricHelp;
      ImageView ivMetricHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivMetricHelp == null) {
        break missingId;
      }

      id = R.id.tvMetricTitle;
      TextView tvMetricTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricTitle == null) {
        break missingId;
      }

      id = R.id.tvMetricValue;
      TextView tvMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemMyBordMetricBinding((LinearLayout) rootView, ivMetricHelp, tvMetricTitle,
          tvMetricValue);
    }
    // Example: if ivMetricHelp is found but tvMetricTitle is not, id still holds
    // R.id.tvMetricTitle, and getResourceName turns it into its full package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
