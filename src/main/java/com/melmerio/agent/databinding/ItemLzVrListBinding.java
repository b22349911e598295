/*
 * Binds the item_lz_vr_list layout: a LinearLayout root with an ImageView image and TextViews
 * agent, ddbh, status, time and txt. The inflate overloads turn the layout into views and delegate
 * to bind. bind checks the six children in declaration order and builds a holder only when every
 * one is present. The holder's fields are final, so each one refers to the same view for the
 * holder's whole life.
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

public final class ItemLzVrListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView ddbh;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txt;

  /**
   * Private, because the non-null guarantee on all six views comes from the checks in bind.
   */
  private ItemLzVrListBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView ddbh, @NonNull ImageView image, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView txt) {
    this.rootView = rootView;
    this.agent = agent;
    this.ddbh = ddbh;
    this.image = image;
    this.status = status;
    this.time = time;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLzVrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLzVrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only resolves layout parameters; attachToParent
    // true adds the root below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lz_vr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLzVrListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is agent, ddbh, image, status, time, txt; the first null records its ID and
    // leaves the block without building a holder.
    missingId: {
      TextView agent = ViewBindings.findChildViewById(rootView, R.id.agent);
      if (agent == null) {
        id = R.id.agent;
        break missingId;
      }

      TextView ddbh = ViewBindings.findChildViewById(rootView, R.id.ddbh);
      if (ddbh == null) {
        id = R.id.ddbh;
        break missingId;
      }

      // image is the only ImageView; a view with that ID of another class fails with
      // ClassCastException at this assignment.
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        id = R.id.status;
        break missingId;
      }

      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      TextView txt = ViewBindings.findChildViewById(rootView, R.id.txt);
      if (txt == null) {
        id = R.id.txt;
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemLzVrListBinding((LinearLayout) rootView, agent, ddbh, image, status, time, txt);
    }
    // Example: if agent and ddbh are found and image is missing, id is R.id.image, status, time
    // and txt are never searched, and the message ends with image's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
