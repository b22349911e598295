/*
 * Wraps the activity_vr_house layout. inflate produces the view tree, and bind looks up six
 * required children, including a NoScrollListView and a ListView. The private constructor stores
 * those children with the root. Callers read the public final fields directly, and getRoot returns
 * the LinearLayout that bind was given.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityVrHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final NoScrollListView dataListView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title1;

  @NonNull
  public final ListView titleListView;

  private ActivityVrHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull NoScrollListView dataListView, @NonNull TextView save, @NonNull TextView submit,
      @NonNull TextView title1, @NonNull ListView titleListView) {
    this.rootView = rootView;
    this.data = data;
    this.dataListView = dataListView;
    this.save = save;
    this.submit = submit;
    this.title1 = title1;
    this.titleListView = titleListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root is neither attached nor given
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root and not the parent, which
    // bind needs. A non-null parent still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_vr_house, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrHouseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.dataListView;
      // The result type of findChildViewById is inferred from this assignment. A view with this ID
      // that is not a NoScrollListView therefore throws ClassCastException here, instead of
      // returning null and reaching the missing-ID message.
      NoScrollListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.titleListView;
      ListView titleListView = ViewBindings.findChildViewById(rootView, id);
      if (titleListView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, because each break jumps past this
      // return to the error path.
      return new ActivityVrHouseBinding((LinearLayout) rootView, data, dataListView, save, submit,
          title1, titleListView);
    }
    // If data and dataListView are found but save is not, id still holds R.id.save and the message
    // ends in ":id/save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
