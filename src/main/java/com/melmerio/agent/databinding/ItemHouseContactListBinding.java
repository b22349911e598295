/*
 * Gives typed access to the views of one item_house_contact_list row: two contact text fields, a
 * callable label, and five ImageViews (call, delete, edit, gender, see). inflate loads the layout
 * and hands its root to bind. bind resolves all eight children in field order, stopping at the
 * first missing ID with a NullPointerException that names it. Callers get the row's root through
 * getRoot to attach or reuse it.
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

public final class ItemHouseContactListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * from the View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView callable;

  @NonNull
  public final TextView contactMobile;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final ImageView see;

  private ItemHouseContactListBinding(@NonNull LinearLayout rootView, @NonNull ImageView call,
      @NonNull TextView callable, @NonNull TextView contactMobile, @NonNull TextView contactName,
      @NonNull ImageView delete, @NonNull ImageView edit, @NonNull ImageView gender,
      @NonNull ImageView see) {
    this.rootView = rootView;
    this.call = call;
    this.callable = callable;
    this.contactMobile = contactMobile;
    this.contactName = contactName;
    this.delete = delete;
    this.edit = edit;
    this.gender = gender;
    this.see = see;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the row is left detached with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used for layout params here. Attaching happens in the
    // explicit addView step.
    View root = inflater.inflate(R.layout.item_house_contact_list, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseContactListBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order call, callable, contact_mobile, contact_name, delete, edit,
    // gender, see. A layout missing both edit and see reports only edit.
    missingId: {
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.callable;
      TextView callable = ViewBindings.findChildViewById(rootView, id);
      if (callable == null) {
        break missingId;
      }

      // The resource name contact_mobile maps to the camel-case field contactMobile; contact_name
      // maps to contactName the same way.
      id = R.id.contact_mobile;
      TextView contactMobile = ViewBindings.findChildViewById(rootView, id);
      if (contactMobile == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.see;
      ImageView see = ViewBindings.findChildViewById(rootView, id);
      if (see == null) {
        break missingId;
      }

      return new ItemHouseContactListBinding((LinearLayout) rootView, call, callable, contactMobile,
          contactName, delete, edit, gender, see);
    }
    // The message carries the full resource name of the missing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
