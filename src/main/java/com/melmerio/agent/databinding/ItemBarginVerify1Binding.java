/*
 * Gives typed access to the views of the item_bargin_verify1 layout, with the same view IDs as
 * ItemBarginVerify11Binding plus personstatus. inflate builds the tree and passes its root to
 * bind. bind looks up the nine required views by ID in a fixed order and hands them to the private
 * constructor. The first view not found stops bind with a NullPointerException carrying that ID's
 * resource name, so every field of a returned binding is non-null. line is a child found by ID,
 * not the root.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemBarginVerify1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView bj;

  @NonNull
  public final TextView bz;

  @NonNull
  public final TextView excuse;

  /**
   * Distinct from rootView: bind finds it by R.id.line, and a view of another type with that ID
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView perfermance;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView personstatus;

  @NonNull
  public final TextView scale;

  private ItemBarginVerify1Binding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView bj, @NonNull TextView bz, @NonNull TextView excuse,
      @NonNull LinearLayout line, @NonNull TextView perfermance, @NonNull TextView person,
      @NonNull TextView personstatus, @NonNull TextView scale) {
    this.rootView = rootView;
    this.address = address;
    this.bj = bj;
    this.bz = bz;
    this.excuse = excuse;
    this.line = line;
    this.perfermance = perfermance;
    this.person = person;
    this.personstatus = personstatus;
    this.scale = scale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarginVerify1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarginVerify1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A true attachToParent adds the root below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_bargin_verify1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarginVerify1Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, with
    // bz and scale both absent, bz is reported because it is searched first.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bj;
      TextView bj = ViewBindings.findChildViewById(rootView, id);
      if (bj == null) {
        break missingId;
      }

      id = R.id.bz;
      TextView bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.excuse;
      TextView excuse = ViewBindings.findChildViewById(rootView, id);
      if (excuse == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.perfermance;
      TextView perfermance = ViewBindings.findChildViewById(rootView, id);
      if (perfermance == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.personstatus;
      TextView personstatus = ViewBindings.findChildViewById(rootView, id);
      if (personstatus == null) {
        break missingId;
      }

      id = R.id.scale;
      TextView scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-LinearLayout root throws
      // ClassCastException only once every child is found.
      return new ItemBarginVerify1Binding((LinearLayout) rootView, address, bj, bz, excuse, line,
          perfermance, person, personstatus, scale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
