/*
 * Inflates the activity_client_xfbb layout and keeps twenty-one of its descendant views in public
 * final fields, so callers can reach them without repeated lookups. Both inflate overloads end in
 * bind. bind looks up each view by id in a fixed order. It either builds a fully populated
 * instance through the private constructor or throws, naming the first id it could not find. The
 * instance holds references to the inflated views and has no other state.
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

public final class ActivityClientXfbbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbdh;

  @NonNull
  public final TextView bbkh;

  @NonNull
  public final TextView bbr;

  @NonNull
  public final TextView bzXing;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView cyy;

  /**
   * Declared as EditText, so the element at R.id.dkrs must be an EditText or a subclass. A plain
   * TextView there would fail the cast that findChildViewById's generic result gets on assignment.
   */
  @NonNull
  public final EditText dkrs;

  @NonNull
  public final TextView dksj;

  @NonNull
  public final EditText ebz;

  @NonNull
  public final NoScrollGridView fujianlist;

  @NonNull
  public final NoScrollListView houseListView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final TextView txthouse;

  /**
   * These five fields are plain View, so bind accepts any element type at their ids; only presence
   * is checked.
   */
  @NonNull
  public final View vbbdh;

  @NonNull
  public final View vbbkh;

  @NonNull
  public final View vdkr;

  @NonNull
  public final View vdkrs;

  @NonNull
  public final View vdksj;

  @NonNull
  public final TextView xuanze;

  @NonNull
  public final TextView xuanzetxt;

  /**
   * Private, so instances come only from bind, which calls this only after every argument has been
   * found non-null.
   */
  private ActivityClientXfbbBinding(@NonNull LinearLayout rootView, @NonNull TextView bbdh,
      @NonNull TextView bbkh, @NonNull TextView bbr, @NonNull TextView bzXing,
      @NonNull TextView bznum, @NonNull TextView cyy, @NonNull EditText dkrs,
      @NonNull TextView dksj, @NonNull EditText ebz, @NonNull NoScrollGridView fujianlist,
      @NonNull NoScrollListView houseListView, @NonNull TextView submit, @NonNull TextView txtbz,
      @NonNull TextView txthouse, @NonNull View vbbdh, @NonNull View vbbkh, @NonNull View vdkr,
      @NonNull View vdkrs, @NonNull View vdksj, @NonNull TextView xuanze,
      @NonNull TextView xuanzetxt) {
    this.rootView = rootView;
    this.bbdh = bbdh;
    this.bbkh = bbkh;
    this.bbr = bbr;
    this.bzXing = bzXing;
    this.bznum = bznum;
    this.cyy = cyy;
    this.dkrs = dkrs;
    this.dksj = dksj;
    this.ebz = ebz;
    this.fujianlist = fujianlist;
    this.houseListView = houseListView;
    this.submit = submit;
    this.txtbz = txtbz;
    this.txthouse = txthouse;
    this.vbbdh = vbbdh;
    this.vbbkh = vbbkh;
    this.vdkr = vdkr;
    this.vdkrs = vdkrs;
    this.vdksj = vdksj;
    this.xuanze = xuanze;
    this.xuanzetxt = xuanzetxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientXfbbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientXfbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand below. With
    // true, LayoutInflater.inflate would return the parent instead of the layout root that bind
    // needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_client_xfbb, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientXfbbBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step sets id before searching. On the first null result, break skips the return and
    // jumps to the throw below, so later ids are never searched. Example: if bbdh is found but
    // bbkh is not, id equals R.id.bbkh at the throw.
    missingId: {
      id = R.id.bbdh;
      TextView bbdh = ViewBindings.findChildViewById(rootView, id);
      if (bbdh == null) {
        break missingId;
      }

      id = R.id.bbkh;
      TextView bbkh = ViewBindings.findChildViewById(rootView, id);
      if (bbkh == null) {
        break missingId;
      }

      id = R.id.bbr;
      TextView bbr = ViewBindings.findChildViewById(rootView, id);
      if (bbr == null) {
        break missingId;
      }

      id = R.id.bzXing;
      TextView bzXing = ViewBindings.findChildViewById(rootView, id);
      if (bzXing == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.dkrs;
      EditText dkrs = ViewBindings.findChildViewById(rootView, id);
      if (dkrs == null) {
        break missingId;
      }

      id = R.id.dksj;
      TextView dksj = ViewBindings.findChildViewById(rootView, id);
      if (dksj == null) {
        break missingId;
      }

      id = R.id.ebz;
      EditText ebz = ViewBindings.findChildViewById(rootView, id);
      if (ebz == null) {
        break missingId;
      }

      id = R.id.fujianlist;
      NoScrollGridView fujianlist = ViewBindings.findChildViewById(rootView, id);
      if (fujianlist == null) {
        break missingId;
      }

      id = R.id.houseListView;
      NoScrollListView houseListView = ViewBindings.findChildViewById(rootView, id);
      if (houseListView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.txthouse;
      TextView txthouse = ViewBindings.findChildViewById(rootView, id);
      if (txthouse == null) {
        break missingId;
      }

      id = R.id.vbbdh;
      View vbbdh = ViewBindings.findChildViewById(rootView, id);
      if (vbbdh == null) {
        break missingId;
      }

      id = R.id.vbbkh;
      View vbbkh = ViewBindings.findChildViewById(rootView, id);
      if (vbbkh == null) {
        break missingId;
      }

      id = R.id.vdkr;
      View vdkr = ViewBindings.findChildViewById(rootView, id);
      if (vdkr == null) {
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

      id = R.id.xuanze;
      TextView xuanze = ViewBindings.findChildViewById(rootView, id);
      if (xuanze == null) {
        break missingId;
      }

      id = R.id.xuanzetxt;
      TextView xuanzetxt = ViewBindings.findChildViewById(rootView, id);
      if (xuanzetxt == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The argument order must match the
      // constructor's parameter order, because many adjacent parameters share a type (TextView,
      // View) and a swap would still compile.
      return new ActivityClientXfbbBinding((LinearLayout) rootView, bbdh, bbkh, bbr, bzXing, bznum,
          cyy, dkrs, dksj, ebz, fujianlist, houseListView, submit, txtbz, txthouse, vbbdh, vbbkh,
          vdkr, vdkrs, vdksj, xuanze, xuanzetxt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never hold a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
