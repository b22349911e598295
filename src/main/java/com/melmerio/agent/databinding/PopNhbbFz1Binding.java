/*
 * Wraps the pop_nhbb_fz1 layout and exposes four of its children, among them a RecyclerView and a
 * plain View, as typed fields. bind looks each one up by id in a fixed order and creates the
 * binding only if none is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopNhbbFz1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView here, while PopNhbbFzBinding and PopNhbbGxjdBinding bind a cancle id as a
   * TextView.
   */
  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView fz;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Declared as plain View, so the lookup accepts any widget type that carries the view_blank id.
   */
  @NonNull
  public final View viewBlank;

  private PopNhbbFz1Binding(@NonNull LinearLayout rootView, @NonNull ImageView cancle,
      @NonNull TextView fz, @NonNull RecyclerView recyclerview, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.fz = fz;
    this.recyclerview = recyclerview;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNhbbFz1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNhbbFz1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root can take layout params from it, but attaching is left
    // to addView below so that bind gets the inflated root.
    View root = inflater.inflate(R.layout.pop_nhbb_fz1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNhbbFz1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing; cancle is checked
      // first.
      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.fz;
      TextView fz = ViewBindings.findChildViewById(rootView, id);
      if (fz == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new PopNhbbFz1Binding((LinearLayout) rootView, cancle, fz, recyclerview, viewBlank);
    }
    // Builds the message from the resource name of the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
