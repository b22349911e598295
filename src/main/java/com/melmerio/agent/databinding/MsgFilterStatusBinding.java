/*
 * Binds the msg_filter_status layout, a LinearLayout whose single required child is a ListView.
 * inflate inflates detached, optionally attaches, and calls bind, which finds the ListView by ID
 * and throws naming its ID if it is absent.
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

public final class MsgFilterStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView statusList;

  private MsgFilterStatusBinding(@NonNull LinearLayout rootView, @NonNull ListView statusList) {
    this.rootView = rootView;
    this.statusList = statusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFilterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFilterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the root that bind needs, and a given parent still supplies
    // layout params. A true attachToParent needs that parent to be non-null.
    View root = inflater.inflate(R.layout.msg_filter_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFilterStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With one lookup, the only ID that can be reported is R.id.status_list. A view with that ID
    // that is not a ListView fails the cast instead.
    missingId: {
      id = R.id.status_list;
      ListView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      return new MsgFilterStatusBinding((LinearLayout) rootView, statusList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
