/*
 * Gives typed access to the views of the item_bargin_tdmx layout. The inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up each required child by ID
 * and hands them all to the private constructor. It stops at the first child it cannot find and
 * throws a NullPointerException naming that ID, so any binding it returns holds only non-null
 * views. The root must be a LinearLayout, and line is that same root rather than a child.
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

public final class ItemBarginTdmxBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for line, so both fields refer to one
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView bianji;

  @NonNull
  public final TextView fybl;

  @NonNull
  public final TextView fyyj;

  @NonNull
  public final TextView fyyy;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView shanchu;

  @NonNull
  public final TextView tdje;

  private ItemBarginTdmxBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView bianji, @NonNull TextView fybl, @NonNull TextView fyyj,
      @NonNull TextView fyyy, @NonNull LinearLayout line, @NonNull TextView shanchu,
      @NonNull TextView tdje) {
    this.rootView = rootView;
    this.agent = agent;
    this.bianji = bianji;
    this.fybl = fybl;
    this.fyyj = fyyj;
    this.fyyy = fyyy;
    this.line = line;
    this.shanchu = shanchu;
    this.tdje = tdje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarginTdmxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarginTdmxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the root. Attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bargin_tdmx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarginTdmxBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    // id is set before each search, so after a break it holds the missing ID. When several are
    // missing, the first in this order is the one reported.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.bianji;
      TextView bianji = ViewBindings.findChildViewById(rootView, id);
      if (bianji == null) {
        break missingId;
      }

      id = R.id.fybl;
      TextView fybl = ViewBindings.findChildViewById(rootView, id);
      if (fybl == null) {
        break missingId;
      }

      id = R.id.fyyj;
      TextView fyyj = ViewBindings.findChildViewById(rootView, id);
      if (fyyj == null) {
        break missingId;
      }

      id = R.id.fyyy;
      TextView fyyy = ViewBindings.findChildViewById(rootView, id);
      if (fyyy == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a search, so a root that is not a LinearLayout
      // throws ClassCastException here, before shanchu is looked up.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.shanchu;
      TextView shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
        break missingId;
      }

      id = R.id.tdje;
      TextView tdje = ViewBindings.findChildViewById(rootView, id);
      if (tdje == null) {
        break missingId;
      }

      return new ItemBarginTdmxBinding((LinearLayout) rootView, agent, bianji, fybl, fyyj, fyyy,
          line, shanchu, tdje);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
