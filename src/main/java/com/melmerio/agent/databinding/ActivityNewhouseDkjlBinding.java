/*
 * Binds the activity_newhouse_dkjl layout: a LinearLayout root holding an lempty LinearLayout and
 * a ListView named list. inflate builds the tree and passes its root to bind. bind requires both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityNewhouseDkjlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lempty;

  @NonNull
  public final ListView list;

  private ActivityNewhouseDkjlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lempty, @NonNull ListView list) {
    this.rootView = rootView;
    this.lempty = lempty;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseDkjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseDkjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it.
    // Attachment happens on the next lines, and a call with attachToParent true and a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_newhouse_dkjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseDkjlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lempty;
      LinearLayout lempty = ViewBindings.findChildViewById(rootView, id);
      if (lempty == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityNewhouseDkjlBinding((LinearLayout) rootView, lempty, list);
    }
    // If lempty exists but list does not, id was reassigned to R.id.list before the break, so the
    // message names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
