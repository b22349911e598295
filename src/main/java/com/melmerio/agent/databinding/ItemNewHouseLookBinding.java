/*
 * Binds the item_new_house_look layout, which has a LinearLayout root. It finds three TextViews
 * and five ImageViews by id and stores them in final fields. inflate produces the root and passes
 * it to bind. bind checks each id in turn and then builds the binding, or throws a
 * NullPointerException for the first id it cannot find.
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

public final class ItemNewHouseLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * A TextView, while deletep below is an ImageView; bind needs each id to carry the matching
   * widget class.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView deletep;

  @NonNull
  public final ImageView modify;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView upload;

  /**
   * Private, so only bind can create a binding, and it does so only with views it has checked are
   * non-null.
   */
  private ItemNewHouseLookBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView delete, @NonNull ImageView deletep, @NonNull ImageView modify,
      @NonNull ImageView photo, @NonNull TextView time, @NonNull TextView title,
      @NonNull ImageView upload) {
    this.rootView = rootView;
    this.address = address;
    this.delete = delete;
    this.deletep = deletep;
    this.modify = modify;
    this.photo = photo;
    this.time = time;
    this.title = title;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHouseLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the root
    // has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHouseLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Any parent only provides layout params, and attaching happens
    // just below when the caller asks.
    View root = inflater.inflate(R.layout.item_new_house_look, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHouseLookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Each lookup first stores its id in id, so if this lookup fails the message names delete
      // and not the address id checked before it.
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deletep;
      ImageView deletep = ViewBindings.findChildViewById(rootView, id);
      if (deletep == null) {
        break missingId;
      }

      id = R.id.modify;
      ImageView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // time and title are looked up by the same R.id values that other layouts may also use; the
      // search is limited to rootView's children.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload;
      ImageView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root cast then throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemNewHouseLookBinding((LinearLayout) rootView, address, delete, deletep, modify,
          photo, time, title, upload);
    }
    // Example: if photo is missing, id was set to R.id.photo before the break, so the message
    // names photo and time, title and upload are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
