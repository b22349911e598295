/*
 * Gives typed access to the views of R.layout.item_schedule_list2: a LinearLayout root with five
 * TextViews and two LinearLayouts found by ID. inflate builds the tree and passes its root to
 * bind. bind looks each child up in a fixed order and constructs the binding only when all seven
 * are present. Otherwise it throws, naming the first ID that was not found.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemScheduleList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lcjry;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtType;

  private ItemScheduleList2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout lcjry,
      @NonNull TextView person, @NonNull TextView status, @NonNull TextView time,
      @NonNull LinearLayout timeLayout, @NonNull TextView txtDetail, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.lcjry = lcjry;
    this.person = person;
    this.status = status;
    this.time = time;
    this.timeLayout = timeLayout;
    this.txtDetail = txtDetail;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root for bind. Attaching
    // happens separately through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_schedule_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleList2Binding bind(@NonNull View rootView) {
    // The first missing required child is reported by its resource name.
    int id;
    // A failed lookup records its ID and breaks to the throw after this block, while full success
    // returns from inside it. Order matters only for the message: if person and txtType are both
    // absent, person is reported.
    missingId: {
      LinearLayout lcjry = ViewBindings.findChildViewById(rootView, R.id.lcjry);
      if (lcjry == null) {
        id = R.id.lcjry;
        break missingId;
      }
      TextView person = ViewBindings.findChildViewById(rootView, R.id.person);
      if (person == null) {
        id = R.id.person;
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
      TextView txtType = ViewBindings.findChildViewById(rootView, R.id.txt_type);
      if (txtType == null) {
        id = R.id.txt_type;
        break missingId;
      }

      // The root cast runs only after all lookups succeed, and throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemScheduleList2Binding((LinearLayout) rootView, lcjry, person, status, time,
          timeLayout, txtDetail, txtType);
    }
    // The message carries the resource name in package:type/entry form, ending for example in
    // id/timeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
