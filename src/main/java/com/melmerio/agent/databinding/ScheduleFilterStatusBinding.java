/*
 * Binds the status_list and sub_status_list ListView children of schedule_filter_status to fields
 * under a LinearLayout root, as ScheduleFilterStatus2Binding does for its own layout. inflate
 * builds the tree and hands the root to bind. bind throws a NullPointerException naming the first
 * missing id.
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
 * this class loads the layout/schedule_filter_status.xml
 */
public final class ScheduleFilterStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView statusList;

  @NonNull
  public final ListView subStatusList;

  private ScheduleFilterStatusBinding(@NonNull LinearLayout rootView, @NonNull ListView statusList,
      @NonNull ListView subStatusList) {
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
  public static ScheduleFilterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFilterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_filter_status, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFilterStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only sub_status_list is absent, the first lookup succeeds and the break leaves id at
    // R.id.sub_status_list, which the message then names.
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

      return new ScheduleFilterStatusBinding((LinearLayout) rootView, statusList, subStatusList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
