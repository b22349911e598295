/*
 * Binds the activity_house_jsr layout to a binding that holds its bc TextView and list ListView
 * under a LinearLayout root. inflate inflates the layout and calls bind. bind looks up bc and then
 * list and throws NullPointerException with the resource name of the first one missing, so a
 * returned binding always has both.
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

public final class ActivityHouseJsrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bc;

  @NonNull
  public final ListView list;

  private ActivityHouseJsrBinding(@NonNull LinearLayout rootView, @NonNull TextView bc,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.bc = bc;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseJsrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then calls addView itself when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityHouseJsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_jsr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseJsrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bc;
      TextView bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityHouseJsrBinding((LinearLayout) rootView, bc, list);
    }
    // If bc is absent, the message names bc even when list is also absent, because the lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
