/*
 * Binds the fragment_pay_log layout, a LinearLayout root with a required ImageView and
 * RecyclerView, through inflate and bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class FragmentPayLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty2;

  @NonNull
  public final RecyclerView listmsg2;

  private FragmentPayLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty2,
      @NonNull RecyclerView listmsg2) {
    this.rootView = rootView;
    this.empty2 = empty2;
    this.listmsg2 = listmsg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a non-null parent is needed when attachToParent is true, since addView is then
   * called on it.
   */
  @NonNull
  public static FragmentPayLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayLogBinding bind(@NonNull View rootView) {
    int id;
    // empty2 is checked before listmsg2, so if both are absent the exception names empty2.
    missingId: {
      id = R.id.empty2;
      ImageView empty2 = ViewBindings.findChildViewById(rootView, id);
      if (empty2 == null) {
        break missingId;
      }

      id = R.id.listmsg2;
      RecyclerView listmsg2 = ViewBindings.findChildViewById(rootView, id);
      if (listmsg2 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after both lookups; another root type throws
      // ClassCastException here.
      return new FragmentPayLogBinding((LinearLayout) rootView, empty2, listmsg2);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
