/*
 * Gives typed access to the activity_nh_kybz layout, whose LinearLayout root must hold two
 * TextView children, ggbz and ysbz. inflate builds the tree and passes the root to bind, which
 * finds both children or throws a NullPointerException naming the first one missing.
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

public final class ActivityNhKybzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ggbz;

  @NonNull
  public final TextView ysbz;

  private ActivityNhKybzBinding(@NonNull LinearLayout rootView, @NonNull TextView ggbz,
      @NonNull TextView ysbz) {
    this.rootView = rootView;
    this.ggbz = ggbz;
    this.ysbz = ysbz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNhKybzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNhKybzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nh_kybz, parent, false);
    // Because attaching happens after inflation, a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNhKybzBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a failure, the throw below reports exactly the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.ggbz;
      TextView ggbz = ViewBindings.findChildViewById(rootView, id);
      if (ggbz == null) {
        break missingId;
      }

      id = R.id.ysbz;
      TextView ysbz = ViewBindings.findChildViewById(rootView, id);
      if (ysbz == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root is cast to LinearLayout, which
      // the layout's root must be.
      return new ActivityNhKybzBinding((LinearLayout) rootView, ggbz, ysbz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
