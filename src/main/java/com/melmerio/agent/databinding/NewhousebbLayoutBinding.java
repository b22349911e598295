/*
 * Binds the newhousebb_layout resource, a LinearLayout root with one required ListView under the
 * id newList. inflate creates the tree, and bind looks up that single child, returning a binding
 * or throwing when the child is absent.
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

public final class NewhousebbLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView newList;

  /**
   * Reached only from bind after the lookup succeeded, so newList is non-null.
   */
  private NewhousebbLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView newList) {
    this.rootView = rootView;
    this.newList = newList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhousebbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhousebbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is attached separately
    // below, and only when the flag is true.
    View root = inflater.inflate(R.layout.newhousebb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhousebbLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.newList;
      ListView newList = ViewBindings.findChildViewById(rootView, id);
      if (newList == null) {
        break missingId;
      }

      return new NewhousebbLayoutBinding((LinearLayout) rootView, newList);
    }
    // With a single lookup, the only path here is a missing newList, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
