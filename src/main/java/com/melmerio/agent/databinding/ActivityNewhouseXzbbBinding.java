/*
 * Binds the layout activity_newhouse_xzbb to typed references for 27 of its child views plus the
 * root LinearLayout, so callers reach them as fields instead of repeated id lookups. Either
 * inflate overload builds the tree and hands it to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind resolves each id in turn and constructs the binding only once all
 * 27 are found, so every public field is non-null for the life of the object. The first absent id
 * aborts with a NullPointerException that names it.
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
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityNewhouseXzbbBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. It holds
   * the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbdh;

  /**
   * bz and num are the only fields typed EditText; the other text fields are bound as TextView.
   */
  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bzXing;

  @NonNull
  public final TextView client;

  @NonNull
  public final TextView clientXing;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final TextView fjXing;

  /**
   * Typed to the project's NoScrollGridView, so the view under R.id.fujianlist must be that class
   * or a subclass.
   */
  @NonNull
  public final NoScrollGridView fujianlist;

  @NonNull
  public final TextView house;

  @NonNull
  public final TextView houseTypeXing;

  /**
   * Among the bindings here, only this one has a line field; ActivityNewhouseXzbbsingleBinding
   * binds the same views without it.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final LinearLayout llHouseType;

  @NonNull
  public final EditText num;

  @NonNull
  public final TextView numXing;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView phoneXing;

  @NonNull
  public final TextView tijiao;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeXing;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final TextView txtfujian;

  /**
   * vbbdh, vdkrs, vdksj, vkh and vlp are declared as plain View, so their lookups accept whatever
   * widget class the layout puts under those ids.
   */
  @NonNull
  public final View vbbdh;

  @NonNull
  public final View vdkrs;

  @NonNull
  public final View vdksj;

  @NonNull
  public final View vkh;

  @NonNull
  public final View vlp;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after every lookup has succeeded. Most parameters share the type TextView, so the
   * argument order in bind must match this list exactly; a swap would still compile but would wire
   * fields to the wrong views.
   */
  private ActivityNewhouseXzbbBinding(@NonNull LinearLayout rootView, @NonNull TextView bbdh,
      @NonNull EditText bz, @NonNull TextView bzXing, @NonNull TextView client,
      @NonNull TextView clientXing, @NonNull TextView cyy, @NonNull TextView fjXing,
      @NonNull NoScrollGridView fujianlist, @NonNull TextView house,
      @NonNull TextView houseTypeXing, @NonNull LinearLayout line,
      @NonNull NoScrollListView listview, @NonNull LinearLayout llHouseType, @NonNull EditText num,
      @NonNull TextView numXing, @NonNull TextView person, @NonNull TextView phoneXing,
      @NonNull TextView tijiao, @NonNull TextView time, @NonNull TextView timeXing,
      @NonNull TextView txtbz, @NonNull TextView txtfujian, @NonNull View vbbdh,
      @NonNull View vdkrs, @NonNull View vdksj, @NonNull View vkh, @NonNull View vlp) {
    this.rootView = rootView;
    this.bbdh = bbdh;
    this.bz = bz;
    this.bzXing = bzXing;
    this.client = client;
    this.clientXing = clientXing;
    this.cyy = cyy;
    this.fjXing = fjXing;
    this.fujianlist = fujianlist;
    this.house = house;
    this.houseTypeXing = houseTypeXing;
    this.line = line;
    this.listview = listview;
    this.llHouseType = llHouseType;
    this.num = num;
    this.numXing = numXing;
    this.person = person;
    this.phoneXing = phoneXing;
    this.tijiao = tijiao;
    this.time = time;
    this.timeXing = timeXing;
    this.txtbz = txtbz;
    this.txtfujian = txtfujian;
    this.vbbdh = vbbdh;
    this.vdkrs = vdkrs;
    this.vdksj = vdksj;
    this.vkh = vkh;
    this.vlp = vlp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseXzbbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseXzbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params for the
    // root, and attaching happens below so the inflater returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_newhouse_xzbb, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseXzbbBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order and stop at the first miss, so no later id is searched once one
    // is absent.
    missingId: {
      // id is updated before each lookup so that, at any break, it holds the id that failed. For
      // example, with bbdh found and bz missing, id is R.id.bz when control leaves the block.
      id = R.id.bbdh;
      TextView bbdh = ViewBindings.findChildViewById(rootView, id);
      if (bbdh == null) {
        break missingId;
      }

      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bzXing;
      TextView bzXing = ViewBindings.findChildViewById(rootView, id);
      if (bzXing == null) {
        break missingId;
      }

      id = R.id.client;
      TextView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.clientXing;
      TextView clientXing = ViewBindings.findChildViewById(rootView, id);
      if (clientXing == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.fjXing;
      TextView fjXing = ViewBindings.findChildViewById(rootView, id);
      if (fjXing == null) {
        break missingId;
      }

      id = R.id.fujianlist;
      // findChildViewById is generic, so the cast to NoScrollGridView happens at this assignment.
      // A view of another class under this id throws ClassCastException here instead of reaching
      // the missing-view report.
      NoScrollGridView fujianlist = ViewBindings.findChildViewById(rootView, id);
      if (fujianlist == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.houseTypeXing;
      TextView houseTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeXing == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The resource id is ll_houseType while the field is llHouseType, so a failure here is
      // reported under ll_houseType.
      id = R.id.ll_houseType;
      LinearLayout llHouseType = ViewBindings.findChildViewById(rootView, id);
      if (llHouseType == null) {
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

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.phoneXing;
      TextView phoneXing = ViewBindings.findChildViewById(rootView, id);
      if (phoneXing == null) {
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

      id = R.id.timeXing;
      TextView timeXing = ViewBindings.findChildViewById(rootView, id);
      if (timeXing == null) {
        break missingId;
      }

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.txtfujian;
      TextView txtfujian = ViewBindings.findChildViewById(rootView, id);
      if (txtfujian == null) {
        break missingId;
      }

      id = R.id.vbbdh;
      View vbbdh = ViewBindings.findChildViewById(rootView, id);
      if (vbbdh == null) {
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

      id = R.id.vkh;
      View vkh = ViewBindings.findChildViewById(rootView, id);
      if (vkh == null) {
        break missingId;
      }

      id = R.id.vlp;
      View vlp = ViewBindings.findChildViewById(rootView, id);
      if (vlp == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view. The cast requires the layout's root to
      // be a LinearLayout; any other root class throws ClassCastException here.
      return new ActivityNewhouseXzbbBinding((LinearLayout) rootView, bbdh, bz, bzXing, client,
          clientXing, cyy, fjXing, fujianlist, house, houseTypeXing, line, listview, llHouseType,
          num, numXing, person, phoneXing, tijiao, time, timeXing, txtbz, txtfujian, vbbdh, vdkrs,
          vdksj, vkh, vlp);
    }
    // getResourceName yields the package:type/entry form, so the message identifies the id by name
    // rather than by its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
