/*
 * Holds an inflated item_mobile2 layout together with direct references to its five child views,
 * so callers reach them without repeated lookups. Both inflate overloads funnel into bind, and
 * because the constructor is private, every instance comes from bind after all five views have
 * been found.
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

public final class ItemMobile2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dianhua;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView sex;

  private ItemMobile2Binding(@NonNull LinearLayout rootView, @NonNull TextView dianhua,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView role,
      @NonNull TextView sex) {
    this.rootView = rootView;
    this.dianhua = dianhua;
    this.image = image;
    this.name = name;
    this.role = role;
    this.sex = sex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when a parent is given. The parent then only supplies layout
    // parameters, and the inflater returns the layout's own root instead of the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.item_mobile2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobile2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in the order dianhua, image, name, role, sex.
    missingId: {
      id = R.id.dianhua;
      TextView dianhua = ViewBindings.findChildViewById(rootView, id);
      if (dianhua == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      return new ItemMobile2Binding((LinearLayout) rootView, dianhua, image, name, role, sex);
    }
    // For example, with role absent, id is R.id.role here and its resource name ends up in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
