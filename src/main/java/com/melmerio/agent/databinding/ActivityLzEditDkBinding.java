/*
 * Gives typed access to the views of the activity_lz_edit_dk layout. It follows the same path as
 * the other bindings: inflate inflates the layout, bind looks up twenty-one required children in a
 * fixed order, and the private constructor stores them. The first child not found aborts binding
 * with a NullPointerException that names its resource.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityLzEditDkBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final, non-null once bind succeeds, and must have the same class as
   * its layout element, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView dataXing;

  @NonNull
  public final EditText dkfh;

  @NonNull
  public final TextView dkr;

  @NonNull
  public final EditText dkrs;

  @NonNull
  public final TextView fjxing;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final TextView house;

  @NonNull
  public final LinearLayout lineremindtime;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final TextView remindtime;

  @NonNull
  public final TextView tijiao;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final TextView txtqrd;

  /**
   * These last four fields are plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View vdklp;

  @NonNull
  public final View vdkr;

  @NonNull
  public final View vdksj;

  @NonNull
  public final View vrqtx;

  /**
   * Private, so instances exist only through bind. Several parameters share a type, so bind must
   * pass its arguments in exactly this order or the fields silently receive the wrong views.
   */
  private ActivityLzEditDkBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bznum, @NonNull TextView dataXing, @NonNull EditText dkfh,
      @NonNull TextView dkr, @NonNull EditText dkrs, @NonNull TextView fjxing,
      @NonNull NoScrollGridView gridview, @NonNull TextView house,
      @NonNull LinearLayout lineremindtime, @NonNull LinearLayout llData,
      @NonNull LinearLayout llHouse, @NonNull TextView remindtime, @NonNull TextView tijiao,
      @NonNull TextView time, @NonNull TextView txtbz, @NonNull TextView txtqrd, @NonNull View vdklp,
      @NonNull View vdkr, @NonNull View vdksj, @NonNull View vrqtx) {
    this.rootView = rootView;
    this.bz = bz;
    this.bznum = bznum;
    this.dataXing = dataXing;
    this.dkfh = dkfh;
    this.dkr = dkr;
    this.dkrs = dkrs;
    this.fjxing = fjxing;
    this.gridview = gridview;
    this.house = house;
    this.lineremindtime = lineremindtime;
    this.llData = llData;
    this.llHouse = llHouse;
    this.remindtime = remindtime;
    this.tijiao = tijiao;
    this.time = time;
    this.txtbz = txtbz;
    this.txtqrd = txtqrd;
    this.vdklp = vdklp;
    this.vdkr = vdkr;
    this.vdksj = vdksj;
    this.vrqtx = vrqtx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLzEditDkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLzEditDkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root rather than the parent; the parent is
    // still passed so LayoutParams can be built for the root.
    View root = inflater.inflate(R.layout.activity_lz_edit_dk, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLzEditDkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID most recently looked up, so breaking out of this block leaves the
    // missing one in id for the message.
    missingId: {
      id = R.id.bz;
      // Searches only below rootView; a match of a different class throws ClassCastException at
      // this assignment.
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.dataXing;
      TextView dataXing = ViewBindings.findChildViewById(rootView, id);
      if (dataXing == null) {
        break missingId;
      }

      id = R.id.dkfh;
      EditText dkfh = ViewBindings.findChildViewById(rootView, id);
      if (dkfh == null) {
        break missingId;
      }

      id = R.id.dkr;
      TextView dkr = ViewBindings.findChildViewById(rootView, id);
      if (dkr == null) {
        break missingId;
      }

      id = R.id.dkrs;
      EditText dkrs = ViewBindings.findChildViewById(rootView, id);
      if (dkrs == null) {
        break missingId;
      }

      id = R.id.fjxing;
      TextView fjxing = ViewBindings.findChildViewById(rootView, id);
      if (fjxing == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.lineremindtime;
      LinearLayout lineremindtime = ViewBindings.findChildViewById(rootView, id);
      if (lineremindtime == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_house;
      LinearLayout llHouse = ViewBindings.findChildViewById(rootView, id);
      if (llHouse == null) {
        break missingId;
      }

      id = R.id.remindtime;
      TextView remindtime = ViewBindings.findChildViewById(rootView, id);
      if (remindtime == null) {
        break missingId;
      }

      id = R.id.tijiao;
      TextView tijiao = ViewBindings.findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.txtqrd;
      TextView txtqrd = ViewBindings.findChildViewById(rootView, id);
      if (txtqrd == null) {
        break missingId;
      }

      id = R.id.vdklp;
      View vdklp = ViewBindings.findChildViewById(rootView, id);
      if (vdklp == null) {
        break missingId;
      }

      id = R.id.vdkr;
      View vdkr = ViewBindings.findChildViewById(rootView, id);
      if (vdkr == null) {
        break missingId;
      }

      id = R.id.vdksj;
      View vdksj = ViewBindings.findChildViewById(rootView, id);
      if (vdksj == null) {
        break missingId;
      }

      id = R.id.vrqtx;
      View vrqtx = ViewBindings.findChildViewById(rootView, id);
      if (vrqtx == null) {
        break missingId;
      }

      // The cast of rootView happens last, after all children were found, so a root that is not a
      // LinearLayout fails here rather than with the missing-view error.
      return new ActivityLzEditDkBinding((LinearLayout) rootView, bz, bznum, dataXing, dkfh, dkr,
          dkrs, fjxing, gridview, house, lineremindtime, llData, llHouse, remindtime, tijiao, time,
          txtbz, txtqrd, vdklp, vdkr, vdksj, vrqtx);
    }
    // Reports only the first absent ID. For example, with dkr missing, id is R.id.dkr and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
