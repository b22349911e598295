/*
 * Binds the activity_houseremind layout: it holds its root LinearLayout and eight required
 * children as final fields. Callers either inflate the layout or pass an existing tree to bind.
 * Either way, bind searches for each child in a fixed order and stops at the first one it cannot
 * find. It reports that child by resource name in a NullPointerException; otherwise it returns a
 * fully populated binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityHouseremindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText des;

  @NonNull
  public final LinearLayout llHouseuuid;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvRemindperson;

  @NonNull
  public final TextView tvTextnumber;

  /**
   * Only bind calls this constructor, and the argument order must match the order bind passes
   * views in.
   */
  private ActivityHouseremindBinding(@NonNull LinearLayout rootView, @NonNull EditText des,
      @NonNull LinearLayout llHouseuuid, @NonNull LinearLayout llPerson,
      @NonNull LinearLayout llTime, @NonNull Button save, @NonNull TextView time,
      @NonNull TextView tvRemindperson, @NonNull TextView tvTextnumber) {
    this.rootView = rootView;
    this.des = des;
    this.llHouseuuid = llHouseuuid;
    this.llPerson = llPerson;
    this.llTime = llTime;
    this.save = save;
    this.time = time;
    this.tvRemindperson = tvRemindperson;
    this.tvTextnumber = tvTextnumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseremindBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseremindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always the layout root
    // that bind expects. A given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_houseremind, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseremindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent lookup. For example, if des and ll_houseuuid are
    // found but ll_person is not, control jumps past the return with id set to R.id.ll_person.
    missingId: {
      id = R.id.des;
      EditText des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.ll_houseuuid;
      LinearLayout llHouseuuid = ViewBindings.findChildViewById(rootView, id);
      if (llHouseuuid == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_remindperson;
      TextView tvRemindperson = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindperson == null) {
        break missingId;
      }

      id = R.id.tv_textnumber;
      TextView tvTextnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextnumber == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHouseremindBinding((LinearLayout) rootView, des, llHouseuuid, llPerson,
          llTime, save, time, tvRemindperson, tvTextnumber);
    }
    // This runs only after a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
