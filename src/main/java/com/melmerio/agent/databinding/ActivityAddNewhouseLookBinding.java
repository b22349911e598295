/*
 * Wraps the views of the activity_add_newhouse_look layout so callers reach them as typed fields
 * instead of repeated id lookups. Either inflate overload builds the layout and hands its root to
 * bind, which finds all 29 child views. If any is absent, bind throws a NullPointerException
 * naming the first one missing; otherwise it calls the private constructor. Every field of a
 * returned binding is therefore non-null, and getRoot gives the LinearLayout to display. Each call
 * to inflate or bind produces a new binding object.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Declared final with a private constructor, so bind is the one way to obtain an instance and the
 * non-null promise on every field holds.
 */
public final class ActivityAddNewhouseLookBinding implements ViewBinding {
  /**
   * Read through getRoot; it holds the same object passed to bind, so the layout's top element has
   * to be a LinearLayout for binding to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbr;

  @NonNull
  public final TextView carXing;

  @NonNull
  public final CheckBox carset;

  @NonNull
  public final TextView client;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final TextView dataXing;

  @NonNull
  public final EditText des;

  @NonNull
  public final TextView fjxing;

  /**
   * Typed as the app's NoScrollGridView, so the view declared under id grid must be that class or
   * a subclass; otherwise bind fails with a ClassCastException at the assignment rather than with
   * the missing-view error.
   */
  @NonNull
  public final NoScrollGridView grid;

  @NonNull
  public final TextView house;

  @NonNull
  public final LinearLayout lineremindtime;

  @NonNull
  public final LinearLayout llBbr;

  @NonNull
  public final LinearLayout llCar;

  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final EditText num;

  @NonNull
  public final TextView numXing;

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
   * This and the four fields after it are typed as plain View, so only View methods such as
   * setVisibility are reachable without a cast.
   */
  @NonNull
  public final View vdkkh;

  @NonNull
  public final View vdklp;

  @NonNull
  public final View vdkrs;

  @NonNull
  public final View vdksj;

  @NonNull
  public final View vrqtx;

  /**
   * Only stores references; it checks nothing itself and relies on bind having confirmed that
   * every argument was found.
   */
  private ActivityAddNewhouseLookBinding(@NonNull LinearLayout rootView, @NonNull TextView bbr,
      @NonNull TextView carXing, @NonNull CheckBox carset, @NonNull TextView client,
      @NonNull TextView cyy, @NonNull TextView dataXing, @NonNull EditText des,
      @NonNull TextView fjxing, @NonNull NoScrollGridView grid, @NonNull TextView house,
      @NonNull LinearLayout lineremindtime, @NonNull LinearLayout llBbr, @NonNull LinearLayout llCar,
      @NonNull LinearLayout llClient, @NonNull LinearLayout llData, @NonNull LinearLayout llHouse,
      @NonNull LinearLayout llNum, @NonNull EditText num, @NonNull TextView numXing,
      @NonNull TextView remindtime, @NonNull TextView tijiao, @NonNull TextView time,
      @NonNull TextView txtbz, @NonNull TextView txtqrd, @NonNull View vdkkh, @NonNull View vdklp,
      @NonNull View vdkrs, @NonNull View vdksj, @NonNull View vrqtx) {
    this.rootView = rootView;
    this.bbr = bbr;
    this.carXing = carXing;
    this.carset = carset;
    this.client = client;
    this.cyy = cyy;
    this.dataXing = dataXing;
    this.des = des;
    this.fjxing = fjxing;
    this.grid = grid;
    this.house = house;
    this.lineremindtime = lineremindtime;
    this.llBbr = llBbr;
    this.llCar = llCar;
    this.llClient = llClient;
    this.llData = llData;
    this.llHouse = llHouse;
    this.llNum = llNum;
    this.num = num;
    this.numXing = numXing;
    this.remindtime = remindtime;
    this.tijiao = tijiao;
    this.time = time;
    this.txtbz = txtbz;
    this.txtqrd = txtqrd;
    this.vdkkh = vdkkh;
    this.vdklp = vdklp;
    this.vdkrs = vdkrs;
    this.vdksj = vdksj;
    this.vrqtx = vrqtx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewhouseLookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so width and
    // height set on the layout's root element are not applied; prefer the three-argument form when
    // the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewhouseLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false here: the parent only supplies LayoutParams. Adding the view
    // by hand keeps root pointing at the layout's own top view, which inflate would otherwise
    // replace with the parent.
    View root = inflater.inflate(R.layout.activity_add_newhouse_look, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewhouseLookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return at the end of this block and lands on the
    // error path below; that path is reachable in no other way.
    missingId: {
      // Lookups run in this fixed order, so when both ll_car and num are absent, the ll_car check
      // breaks first and the error names only that id.
      id = R.id.bbr;
      TextView bbr = ViewBindings.findChildViewById(rootView, id);
      if (bbr == null) {
        break missingId;
      }

      id = R.id.carXing;
      TextView carXing = ViewBindings.findChildViewById(rootView, id);
      if (carXing == null) {
        break missingId;
      }

      id = R.id.carset;
      CheckBox carset = ViewBindings.findChildViewById(rootView, id);
      if (carset == null) {
        break missingId;
      }

      id = R.id.client;
      TextView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.dataXing;
      TextView dataXing = ViewBindings.findChildViewById(rootView, id);
      if (dataXing == null) {
        break missingId;
      }

      id = R.id.des;
      EditText des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.fjxing;
      TextView fjxing = ViewBindings.findChildViewById(rootView, id);
      if (fjxing == null) {
        break missingId;
      }

      id = R.id.grid;
      NoScrollGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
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

      id = R.id.ll_bbr;
      LinearLayout llBbr = ViewBindings.findChildViewById(rootView, id);
      if (llBbr == null) {
        break missingId;
      }

      id = R.id.ll_car;
      LinearLayout llCar = ViewBindings.findChildViewById(rootView, id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.ll_client;
      LinearLayout llClient = ViewBindings.findChildViewById(rootView, id);
      if (llClient == null) {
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

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.num;
      EditText num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.numXing;
      TextView numXing = ViewBindings.findChildViewById(rootView, id);
      if (numXing == null) {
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

      id = R.id.vdkkh;
      View vdkkh = ViewBindings.findChildViewById(rootView, id);
      if (vdkkh == null) {
        break missingId;
      }

      id = R.id.vdklp;
      View vdklp = ViewBindings.findChildViewById(rootView, id);
      if (vdklp == null) {
        break missingId;
      }

      id = R.id.vdkrs;
      View vdkrs = ViewBindings.findChildViewById(rootView, id);
      if (vdkrs == null) {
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

      // Reached once all 29 lookups succeed; the cast throws ClassCastException if the root passed
      // to bind is not a LinearLayout.
      return new ActivityAddNewhouseLookBinding((LinearLayout) rootView, bbr, carXing, carset,
          client, cyy, dataXing, des, fjxing, grid, house, lineremindtime, llBbr, llCar, llClient,
          llData, llHouse, llNum, num, numXing, remindtime, tijiao, time, txtbz, txtqrd, vdkkh,
          vdklp, vdkrs, vdksj, vrqtx);
    }
    // getResourceName maps the int back to the package:type/entry form, for example one ending in
    // id/ll_car; an id unknown to the resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
