/*
 * Binds the activity_add_fxtfy layout, whose root is a LinearLayout, to seven typed child views:
 * five edit fields and two text views. inflate creates the tree and passes its root to bind. bind
 * looks up each child by id and builds the binding only if all are present; otherwise it throws
 * with the first missing id's name.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityAddFxtfyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText area;

  @NonNull
  public final EditText floor;

  @NonNull
  public final EditText house;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText tfloor;

  /**
   * Private, so instances come only from bind once every field is known to be non-null.
   */
  private ActivityAddFxtfyBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull EditText area, @NonNull EditText floor, @NonNull EditText house,
      @NonNull TextView houseType, @NonNull TextView submit, @NonNull EditText tfloor) {
    this.rootView = rootView;
    this.address = address;
    this.area = area;
    this.floor = floor;
    this.house = house;
    this.houseType = houseType;
    this.submit = submit;
    this.tfloor = tfloor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFxtfyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root's layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFxtfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so the returned view is the layout root that bind
    // expects; with true it would be the parent.
    View root = inflater.inflate(R.layout.activity_add_fxtfy, parent, false);
    if (attachToParent) {
      // A caller passing true must supply a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFxtfyBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block as soon as a required view is missing.
    int id;
    // After a break, id still holds the id of the failed lookup. For example, if houseType is
    // absent, address through house were found, while submit and tfloor are never checked.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.area;
      EditText area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.floor;
      EditText floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.house;
      EditText house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.houseType;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tfloor;
      EditText tfloor = ViewBindings.findChildViewById(rootView, id);
      if (tfloor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddFxtfyBinding((LinearLayout) rootView, address, area, floor, house,
          houseType, submit, tfloor);
    }
    // The message names only the first missing view, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
