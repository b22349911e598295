/*
 * Binds the activity_newhouse_allhx layout, whose LinearLayout root must contain a RecyclerView
 * with id hxt and a ListView with id list. Both inflate overloads end in bind, which checks the
 * two lookups in that order and throws, naming the first id it cannot find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityNewhouseAllhxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hxt;

  @NonNull
  public final ListView list;

  private ActivityNewhouseAllhxBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hxt,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.hxt = hxt;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseAllhxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseAllhxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets parent supply layout parameters; the addView below attaches when
    // asked to, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_newhouse_allhx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseAllhxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Because hxt is looked up first, a layout that lacks both views reports hxt, not list.
      id = R.id.hxt;
      RecyclerView hxt = ViewBindings.findChildViewById(rootView, id);
      if (hxt == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Both views were found; the root must also be a LinearLayout or this cast throws a
      // ClassCastException.
      return new ActivityNewhouseAllhxBinding((LinearLayout) rootView, hxt, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
