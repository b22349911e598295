/*
 * Binds the activity_edit_ysyj layout, whose root must be a LinearLayout, to a holder with a
 * single child field, eysyj. inflate builds the tree and calls bind, which either returns the
 * complete binding or throws naming the missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityEditYsyjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor to the EditText that bind found under R.id.eysyj, and never null
   * after construction.
   */
  @NonNull
  public final EditText eysyj;

  private ActivityEditYsyjBinding(@NonNull LinearLayout rootView, @NonNull EditText eysyj) {
    this.rootView = rootView;
    this.eysyj = eysyj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditYsyjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditYsyjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_ysyj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditYsyjBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.eysyj;
      EditText eysyj = ViewBindings.findChildViewById(rootView, id);
      if (eysyj == null) {
        break missingId;
      }

      // Reached only if the lookup succeeded. Casting the root throws ClassCastException if it is
      // not a LinearLayout.
      return new ActivityEditYsyjBinding((LinearLayout) rootView, eysyj);
    }
    // id still holds R.id.eysyj here, since that is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
