/*
 * Gives typed access to the views of R.layout.item_schedule_list3: a RelativeLayout root with six
 * TextViews and one LinearLayout found by ID. inflate builds the tree and passes its root to bind.
 * bind looks each child up in a fixed order and builds the binding only when all seven are
 * present. Otherwise it throws, naming the first missing ID.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemScheduleList3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtType;

  private ItemScheduleList3Binding(@NonNull RelativeLayout rootView, @NonNull TextView day,
      @NonNull TextView status, @NonNull TextView time, @NonNull LinearLayout timeLayout,
      @NonNull TextView txtDetail, @NonNull TextView txtName, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.day = day;
    this.status = status;
    this.time = time;
    this.timeLayout = timeLayout;
    this.txtDetail = txtDetail;
    this.txtName = txtName;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind receives the right view. addView attaches it afterwards when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleList3Binding bind(@NonNull View rootView) {
    // The first missing required child is reported by its resource name.
    int id;
    // Each null lookup stores its ID and breaks out of the block to the throw below, while the
    // success path returns from inside it. Checks run top to bottom, so if day and txtName are
    // both absent, day is the one named.
    missingId: {
      TextView day = ViewBindings.findChildViewById(rootView, R.id.day);
      if (day == null) {
        id = R.id.day;
        break missingId;
      }
      TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        id = R.id.status;
        break missingId;
      }
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, R.id.timeLayout);
      if (timeLayout == null) {
        id = R.id.timeLayout;
        break missingId;
      }
      TextView txtDetail = ViewBindings.findChildViewById(rootView, R.id.txt_detail);
      if (txtDetail == null) {
        id = R.id.txt_detail;
        break missingId;
      }
      TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txt_name);
      if (txtName == null) {
        id = R.id.txt_name;
        break missingId;
      }
      TextView txtType = ViewBindings.findChildViewById(rootView, R.id.txt_type);
      if (txtType == null) {
        id = R.id.txt_type;
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup succeeded; a root of
      // another type throws ClassCastException here.
      return new ItemScheduleList3Binding((RelativeLayout) rootView, day, status, time, timeLayout,
          txtDetail, txtName, txtType);
    }
    // getResourceName turns the stored integer ID into its package:type/entry name, which concat
    // appends to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
