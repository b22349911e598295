/*
 * Wraps the item_house_dp layout: a LinearLayout root holding two LinearLayout children, two
 * TextViews and an ImageView. inflate produces the view tree and passes it to bind, which locates
 * all five children before constructing the binding. Lookup stops at the first missing child and
 * throws with that child's resource name. Every public field is final and non-null once
 * construction succeeds.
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

public final class ItemHouseDpBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot. It comes from the view passed to bind, not from a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView num;

  @NonNull
  public final ImageView sl;

  @NonNull
  public final TextView txtdp;

  private ItemHouseDpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull TextView num, @NonNull ImageView sl,
      @NonNull TextView txtdp) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.num = num;
    this.sl = sl;
    this.txtdp = txtdp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseDpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds getRoot to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null. The false keeps attaching under this
    // method's control.
    View root = inflater.inflate(R.layout.item_house_dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseDpBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in sequence, each assigning id first, so the throw below can report the
    // exact child that was absent.
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.sl;
      ImageView sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.txtdp;
      TextView txtdp = ViewBindings.findChildViewById(rootView, id);
      if (txtdp == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before any wrong root type would be.
      return new ItemHouseDpBinding((LinearLayout) rootView, line1, line2, num, sl, txtdp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
