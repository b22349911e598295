/*
 * Keeps typed references to the child views of the activity_house_tp1 layout, so callers can reach
 * them without looking them up again. Both inflate overloads end in bind, which finds every
 * required child under the root and builds the binding through the private constructor. If any
 * child is missing, bind throws a NullPointerException naming the first absent id. All fields are
 * final and are set only once, in the constructor.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityHouseTp1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchManager;

  @NonNull
  public final NoScrollGridView gridPhoto;

  @NonNull
  public final NoScrollListView housePicListView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout llHuxingtu;

  @NonNull
  public final TextView tvChooseHouseTypePhoto;

  @NonNull
  public final TextView v2;

  @NonNull
  public final TextView xingPics;

  /**
   * This constructor is private, so every instance has passed bind's checks and receives only
   * non-null views.
   */
  private ActivityHouseTp1Binding(@NonNull LinearLayout rootView, @NonNull TextView batchManager,
      @NonNull NoScrollGridView gridPhoto, @NonNull NoScrollListView housePicListView,
      @NonNull ImageView imgAdd, @NonNull LinearLayout llHuxingtu,
      @NonNull TextView tvChooseHouseTypePhoto, @NonNull TextView v2, @NonNull TextView xingPics) {
    this.rootView = rootView;
    this.batchManager = batchManager;
    this.gridPhoto = gridPhoto;
    this.housePicListView = housePicListView;
    this.imgAdd = imgAdd;
    this.llHuxingtu = llHuxingtu;
    this.tvChooseHouseTypePhoto = tvChooseHouseTypePhoto;
    this.v2 = v2;
    this.xingPics = xingPics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseTp1Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root is not attached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseTp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent, and bind needs that root. Attaching happens by hand just below.
    View root = inflater.inflate(R.layout.activity_house_tp1, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseTp1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before it searches. A break therefore leaves id naming exactly the
    // view that was not found. If batch_manager is present but grid_photo is not, the block exits
    // with id equal to R.id.grid_photo, and the six later lookups never run.
    missingId: {
      id = R.id.batch_manager;
      TextView batchManager = ViewBindings.findChildViewById(rootView, id);
      if (batchManager == null) {
        break missingId;
      }

      id = R.id.grid_photo;
      NoScrollGridView gridPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridPhoto == null) {
        break missingId;
      }

      id = R.id.housePicListView;
      NoScrollListView housePicListView = ViewBindings.findChildViewById(rootView, id);
      if (housePicListView == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.ll_huxingtu;
      LinearLayout llHuxingtu = ViewBindings.findChildViewById(rootView, id);
      if (llHuxingtu == null) {
        break missingId;
      }

      id = R.id.tv_choose_house_type_photo;
      TextView tvChooseHouseTypePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseHouseTypePhoto == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.xing_pics;
      TextView xingPics = ViewBindings.findChildViewById(rootView, id);
      if (xingPics == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException.
      return new ActivityHouseTp1Binding((LinearLayout) rootView, batchManager, gridPhoto,
          housePicListView, imgAdd, llHuxingtu, tvChooseHouseTypePhoto, v2, xingPics);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
