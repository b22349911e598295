/*
 * Builds typed access to the popwindow_appoint layout: inflate creates the views, and bind looks
 * up the list, cancel text and blank view by id before it constructs the holder. A successful bind
 * leaves all three public fields non-null; any missing id aborts with a NullPointerException
 * instead of returning a partial holder.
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

public final class PopwindowAppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView scheduleList;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final View viewBlank;

  private PopwindowAppointBinding(@NonNull LinearLayout rootView, @NonNull ListView scheduleList,
      @NonNull TextView txtCancel, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.scheduleList = scheduleList;
    this.txtCancel = txtCancel;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAppointBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.scheduleList;
      ListView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new PopwindowAppointBinding((LinearLayout) rootView, scheduleList, txtCancel,
          viewBlank);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName renders it
    // in package:type/entry form, so a missing txt_cancel is reported as ending in id/txt_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
