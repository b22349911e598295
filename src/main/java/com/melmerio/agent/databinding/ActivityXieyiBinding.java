/*
 * Wraps the activity_xieyi layout, whose LinearLayout root must contain one TextView with id
 * txtxieyi; inflate creates the tree and bind checks for that child before building the holder.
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

public final class ActivityXieyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtxieyi;

  /**
   * Private; bind is the only path that creates instances, and only after confirming that txtxieyi
   * exists.
   */
  private ActivityXieyiBinding(@NonNull LinearLayout rootView, @NonNull TextView txtxieyi) {
    this.rootView = rootView;
    this.txtxieyi = txtxieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams. The view is attached by the explicit addView
    // below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXieyiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtxieyi;
      TextView txtxieyi = ViewBindings.findChildViewById(rootView, id);
      if (txtxieyi == null) {
        break missingId;
      }

      return new ActivityXieyiBinding((LinearLayout) rootView, txtxieyi);
    }
    // Only one id is looked up, so a failure here always names txtxieyi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
