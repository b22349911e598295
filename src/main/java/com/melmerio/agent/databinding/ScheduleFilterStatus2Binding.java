/*
 * Binds the two ListView children of schedule_filter_status2, status_list and sub_status_list, to
 * fields under a LinearLayout root. It matches ScheduleFilterStatusBinding in its ids and steps
 * and differs only in the layout it inflates, so the two classes bind different layouts under the
 * same field names.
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

/**
 * this class loads the layout/schedule_filter_status2.xml
 */
public final class ScheduleFilterStatus2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView statusList;

  @NonNull
  public final ListView subStatusList;

  private ScheduleFilterStatus2Binding(@NonNull LinearLayout rootView,
      @NonNull ListView statusList, @NonNull ListView subStatusList) {
    this.rootView = rootView;
    this.statusList = statusList;
    this.subStatusList = subStatusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFilterStatus2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFilterStatus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource separates this call from the one in ScheduleFilterStatusBinding.
    // parent supplies the layout params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.schedule_filter_status2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFilterStatus2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // status_list is checked first, so if both lists are absent the error names status_list.
    missingId: {
      id = R.id.status_list;
      ListView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      id = R.id.sub_status_list;
      ListView subStatusList = ViewBindings.findChildViewById(rootView, id);
      if (subStatusList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ScheduleFilterStatus2Binding((LinearLayout) rootView, statusList, subStatusList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
