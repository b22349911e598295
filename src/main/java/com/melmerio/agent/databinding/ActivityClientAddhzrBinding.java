/*
 * Binds the activity_client_addhzr layout: a root LinearLayout plus four child views, one of them
 * an EditText and one a plain View. inflate builds the tree and hands it to bind. bind requires
 * all four ids to be present and otherwise throws with the name of the first missing one.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityClientAddhzrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fcbl;

  @NonNull
  public final TextView hzry;

  @NonNull
  public final TextView submit;

  /**
   * Typed as plain View, so callers get only View methods from it without casting.
   */
  @NonNull
  public final View vskrq;

  private ActivityClientAddhzrBinding(@NonNull LinearLayout rootView, @NonNull EditText fcbl,
      @NonNull TextView hzry, @NonNull TextView submit, @NonNull View vskrq) {
    this.rootView = rootView;
    this.fcbl = fcbl;
    this.hzry = hzry;
    this.submit = submit;
    this.vskrq = vskrq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientAddhzrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientAddhzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned root is the layout's own root view. That is the view
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_client_addhzr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientAddhzrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order. With fcbl present and hzry absent, the block exits at the
      // second step with id equal to R.id.hzry.
      id = R.id.fcbl;
      EditText fcbl = ViewBindings.findChildViewById(rootView, id);
      if (fcbl == null) {
        break missingId;
      }

      id = R.id.hzry;
      TextView hzry = ViewBindings.findChildViewById(rootView, id);
      if (hzry == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.vskrq;
      View vskrq = ViewBindings.findChildViewById(rootView, id);
      if (vskrq == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and every other argument was
      // checked non-null above.
      return new ActivityClientAddhzrBinding((LinearLayout) rootView, fcbl, hzry, submit, vskrq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
