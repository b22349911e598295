/*
 * Binds the activity_intensive_cultivation_map layout: a nested CommonTitleBinding and three
 * RecyclerViews under a root LinearLayout. inflate produces the view tree and passes its root to
 * bind. bind checks the four ids in order, wraps the title view in its own binding, and throws a
 * NullPointerException with the first missing id's name. The result is one object whose final
 * fields stay tied to the tree it was built from.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityIntensiveCultivationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding for the included title, created by CommonTitleBinding.bind from the
   * common_title child.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final RecyclerView recyclerViewBuildingNumber;

  @NonNull
  public final RecyclerView recyclerViewRoomNumber;

  @NonNull
  public final RecyclerView recyclerViewUnitNumber;

  /**
   * The three RecyclerView parameters share a type, so their order must match the call in bind.
   * Otherwise the fields would point at the wrong lists without any compile error.
   */
  private ActivityIntensiveCultivationMapBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull RecyclerView recyclerViewBuildingNumber,
      @NonNull RecyclerView recyclerViewRoomNumber, @NonNull RecyclerView recyclerViewUnitNumber) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.recyclerViewBuildingNumber = recyclerViewBuildingNumber;
    this.recyclerViewRoomNumber = recyclerViewRoomNumber;
    this.recyclerViewUnitNumber = recyclerViewUnitNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntensiveCultivationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntensiveCultivationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view given to bind is always the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_intensive_cultivation_map, parent, false);
    // If attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntensiveCultivationMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as common_title, then building, room and unit. If the building list is found but
    // the room list is not, id ends as R.id.recyclerViewRoomNumber, and the unit list is never
    // searched.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // This runs before the three list lookups, so the title binding is created even when a list
      // is missing.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.recyclerViewBuildingNumber;
      RecyclerView recyclerViewBuildingNumber = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBuildingNumber == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoomNumber;
      RecyclerView recyclerViewRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomNumber == null) {
        break missingId;
      }

      id = R.id.recyclerViewUnitNumber;
      RecyclerView recyclerViewUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUnitNumber == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityIntensiveCultivationMapBinding((LinearLayout) rootView, binding_commonTitle,
          recyclerViewBuildingNumber, recyclerViewRoomNumber, recyclerViewUnitNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
