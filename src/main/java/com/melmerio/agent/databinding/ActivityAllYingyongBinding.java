/*
 * Binds the activity_all_yingyong layout to typed view fields. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up each required child by ID in
 * a fixed order and hands them all to the private constructor. The finished object keeps the
 * LinearLayout root plus six NoScrollGridView grids, the linexinfang LinearLayout and a
 * RecyclerView, none of them null. Code that already has the view tree can call bind directly;
 * either way a missing child makes bind throw instead of returning a partial binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityAllYingyongBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gv1;

  @NonNull
  public final NoScrollGridView gv4;

  @NonNull
  public final NoScrollGridView gv5;

  @NonNull
  public final NoScrollGridView gv6;

  @NonNull
  public final NoScrollGridView gv7;

  @NonNull
  public final NoScrollGridView gvnewhouse;

  @NonNull
  public final LinearLayout linexinfang;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityAllYingyongBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gv1,
      @NonNull NoScrollGridView gv4, @NonNull NoScrollGridView gv5,
      @NonNull NoScrollGridView gv6, @NonNull NoScrollGridView gv7,
      @NonNull NoScrollGridView gvnewhouse, @NonNull LinearLayout linexinfang,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.gv1 = gv1;
    this.gv4 = gv4;
    this.gv5 = gv5;
    this.gv6 = gv6;
    this.gv7 = gv7;
    this.gvnewhouse = gvnewhouse;
    this.linexinfang = linexinfang;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllYingyongBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllYingyongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching happens below, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_all_yingyong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllYingyongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.gv1;
      NoScrollGridView gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv4;
      NoScrollGridView gv4 = ViewBindings.findChildViewById(rootView, id);
      if (gv4 == null) {
        break missingId;
      }

      id = R.id.gv5;
      NoScrollGridView gv5 = ViewBindings.findChildViewById(rootView, id);
      if (gv5 == null) {
        break missingId;
      }

      id = R.id.gv6;
      NoScrollGridView gv6 = ViewBindings.findChildViewById(rootView, id);
      if (gv6 == null) {
        break missingId;
      }

      id = R.id.gv7;
      NoScrollGridView gv7 = ViewBindings.findChildViewById(rootView, id);
      if (gv7 == null) {
        break missingId;
      }

      id = R.id.gvnewhouse;
      NoScrollGridView gvnewhouse = ViewBindings.findChildViewById(rootView, id);
      if (gvnewhouse == null) {
        break missingId;
      }

      id = R.id.linexinfang;
      LinearLayout linexinfang = ViewBindings.findChildViewById(rootView, id);
      if (linexinfang == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityAllYingyongBinding((LinearLayout) rootView, gv1, gv4, gv5, gv6, gv7,
          gvnewhouse, linexinfang, recyclerview);
    }
    // getResourceName turns the numeric ID left by the break into a package:id/name string, so a
    // missing gv5 is reported by its gv5 entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
