/*
 * Gives typed access to the views of the activity_lookhouse layout, so callers do not have to look
 * each one up by id. The inflate methods build the view tree from that layout and pass its root to
 * bind. bind finds each child by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names the missing id. Only when every lookup succeeds does bind call
 * the private constructor, which stores the views in public final fields. getRoot then hands back
 * the LinearLayout root that bind received.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.AbSwipeMenuListView;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityLookhouseBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is kept apart from the public rootView field, but bind passes the
   * same cast root object to both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final RatingBar customrate;

  @NonNull
  public final RatingBar customrate1;

  @NonNull
  public final TextView customrate1tip;

  @NonNull
  public final RatingBar customrate2;

  @NonNull
  public final TextView customrate2tip;

  @NonNull
  public final TextView customratetip;

  @NonNull
  public final TextView cygj;

  @NonNull
  public final DragContainerLayout dcLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText des;

  @NonNull
  public final TextView desnum;

  @NonNull
  public final EditText edBz;

  @NonNull
  public final TextView followtype;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView gjnum;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ImageView imgAskForLeave;

  @NonNull
  public final ImageView imgvideo;

  @NonNull
  public final TextView khxm;

  @NonNull
  public final TextView kybh;

  @NonNull
  public final LinearLayout lineremindtime;

  @NonNull
  public final LinearLayout linesp;

  @NonNull
  public final AbSwipeMenuListView listview;

  @NonNull
  public final NoScrollListView listview1;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView remindtime;

  /**
   * Not looked up by id: bind casts the root view it was given, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView selecthouse;

  @NonNull
  public final ImageView shangchuan;

  @NonNull
  public final ImageView shipin;

  @NonNull
  public final TextView txthouse;

  private ActivityLookhouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView copy,
      @NonNull RatingBar customrate, @NonNull RatingBar customrate1,
      @NonNull TextView customrate1tip, @NonNull RatingBar customrate2,
      @NonNull TextView customrate2tip, @NonNull TextView customratetip, @NonNull TextView cygj,
      @NonNull DragContainerLayout dcLayout, @NonNull ImageView delete, @NonNull EditText des,
      @NonNull TextView desnum, @NonNull EditText edBz, @NonNull TextView followtype,
      @NonNull FrameLayout frame, @NonNull TextView gjnum, @NonNull NoScrollGridView gridView,
      @NonNull ImageView imgAskForLeave, @NonNull ImageView imgvideo, @NonNull TextView khxm,
      @NonNull TextView kybh, @NonNull LinearLayout lineremindtime, @NonNull LinearLayout linesp,
      @NonNull AbSwipeMenuListView listview, @NonNull NoScrollListView listview1,
      @NonNull LinearLayout llType, @NonNull TextView remindtime, @NonNull LinearLayout rootView4,
      @NonNull TextView save, @NonNull TextView selecthouse, @NonNull ImageView shangchuan,
      @NonNull ImageView shipin, @NonNull TextView txthouse) {
    this.rootView_ = rootView;
    this.copy = copy;
    this.customrate = customrate;
    this.customrate1 = customrate1;
    this.customrate1tip = customrate1tip;
    this.customrate2 = customrate2;
    this.customrate2tip = customrate2tip;
    this.customratetip = customratetip;
    this.cygj = cygj;
    this.dcLayout = dcLayout;
    this.delete = delete;
    this.des = des;
    this.desnum = desnum;
    this.edBz = edBz;
    this.followtype = followtype;
    this.frame = frame;
    this.gjnum = gjnum;
    this.gridView = gridView;
    this.imgAskForLeave = imgAskForLeave;
    this.imgvideo = imgvideo;
    this.khxm = khxm;
    this.kybh = kybh;
    this.lineremindtime = lineremindtime;
    this.linesp = linesp;
    this.listview = listview;
    this.listview1 = listview1;
    this.llType = llType;
    this.remindtime = remindtime;
    this.rootView = rootView4;
    this.save = save;
    this.selecthouse = selecthouse;
    this.shangchuan = shangchuan;
    this.shipin = shipin;
    this.txthouse = txthouse;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout parameters against a container.
   * The caller must attach the result itself, for example with setContentView.
   */
  @NonNull
  public static ActivityLookhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the root by hand. Called with true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.activity_lookhouse, parent, false);
    // If attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that holds these ids, not only trees made by inflate. The
   * root itself must be a LinearLayout, or the casts further down throw ClassCastException.
   */
  @NonNull
  public static ActivityLookhouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return at its end.
    // Reaching the code after the block therefore always means a required view was not found.
    missingId: {
      // Each id is assigned before its lookup, so when a break happens, id still holds the one
      // that failed and the error message can name it.
      id = R.id.copy;
      // findChildViewById returns null when no matching view is found, and that null drives the
      // break. The result is assigned to the declared type, so a view with this id but a different
      // class would fail with ClassCastException instead.
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.customrate;
      RatingBar customrate = ViewBindings.findChildViewById(rootView, id);
      if (customrate == null) {
        break missingId;
      }

      id = R.id.customrate1;
      RatingBar customrate1 = ViewBindings.findChildViewById(rootView, id);
      if (customrate1 == null) {
        break missingId;
      }

      id = R.id.customrate1tip;
      TextView customrate1tip = ViewBindings.findChildViewById(rootView, id);
      if (customrate1tip == null) {
        break missingId;
      }

      id = R.id.customrate2;
      RatingBar customrate2 = ViewBindings.findChildViewById(rootView, id);
      if (customrate2 == null) {
        break missingId;
      }

      id = R.id.customrate2tip;
      TextView customrate2tip = ViewBindings.findChildViewById(rootView, id);
      if (customrate2tip == null) {
        break missingId;
      }

      id = R.id.customratetip;
      TextView customratetip = ViewBindings.findChildViewById(rootView, id);
      if (customratetip == null) {
        break missingId;
      }

      id = R.id.cygj;
      TextView cygj = ViewBindings.findChildViewById(rootView, id);
      if (cygj == null) {
        break missingId;
      }

      // The layout resource name dc_layout becomes the field name dcLayout. The same pattern gives
      // edBz from ed_bz, imgAskForLeave from img_ask_for_leave and llType from ll_type.
      id = R.id.dc_layout;
      DragContainerLayout dcLayout = ViewBindings.findChildViewById(rootView, id);
      if (dcLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.des;
      EditText des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.desnum;
      TextView desnum = ViewBindings.findChildViewById(rootView, id);
      if (desnum == null) {
        break missingId;
      }

      id = R.id.ed_bz;
      EditText edBz = ViewBindings.findChildViewById(rootView, id);
      if (edBz == null) {
        break missingId;
      }

      id = R.id.followtype;
      TextView followtype = ViewBindings.findChildViewById(rootView, id);
      if (followtype == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.gjnum;
      TextView gjnum = ViewBindings.findChildViewById(rootView, id);
      if (gjnum == null) {
        break missingId;
      }

      id = R.id.gridView;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_ask_for_leave;
      ImageView imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForLeave == null) {
        break missingId;
      }

      id = R.id.imgvideo;
      ImageView imgvideo = ViewBindings.findChildViewById(rootView, id);
      if (imgvideo == null) {
        break missingId;
      }

      id = R.id.khxm;
      TextView khxm = ViewBindings.findChildViewById(rootView, id);
      if (khxm == null) {
        break missingId;
      }

      id = R.id.kybh;
      TextView kybh = ViewBindings.findChildViewById(rootView, id);
      if (kybh == null) {
        break missingId;
      }

      id = R.id.lineremindtime;
      LinearLayout lineremindtime = ViewBindings.findChildViewById(rootView, id);
      if (lineremindtime == null) {
        break missingId;
      }

      id = R.id.linesp;
      LinearLayout linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.listview;
      AbSwipeMenuListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listview1;
      NoScrollListView listview1 = ViewBindings.findChildViewById(rootView, id);
      if (listview1 == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.remindtime;
      TextView remindtime = ViewBindings.findChildViewById(rootView, id);
      if (remindtime == null) {
        break missingId;
      }

      // The cast comes after the remindtime lookup. A root that is not a LinearLayout only fails
      // here once all the earlier lookups have succeeded; any missing view before this point is
      // reported first.
      LinearLayout rootView4 = (LinearLayout) rootView;

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selecthouse;
      TextView selecthouse = ViewBindings.findChildViewById(rootView, id);
      if (selecthouse == null) {
        break missingId;
      }

      id = R.id.shangchuan;
      ImageView shangchuan = ViewBindings.findChildViewById(rootView, id);
      if (shangchuan == null) {
        break missingId;
      }

      id = R.id.shipin;
      ImageView shipin = ViewBindings.findChildViewById(rootView, id);
      if (shipin == null) {
        break missingId;
      }

      id = R.id.txthouse;
      TextView txthouse = ViewBindings.findChildViewById(rootView, id);
      if (txthouse == null) {
        break missingId;
      }

      // The root goes in twice, once cast here and once as rootView4, which fills rootView_ and
      // the public rootView field respectively. The argument order must match the constructor's
      // parameter list exactly, because many parameters share the same type and would be mixed up
      // silently.
      return new ActivityLookhouseBinding((LinearLayout) rootView, copy, customrate, customrate1,
          customrate1tip, customrate2, customrate2tip, customratetip, cygj, dcLayout, delete, des,
          desnum, edBz, followtype, frame, gjnum, gridView, imgAskForLeave, imgvideo, khxm, kybh,
          lineremindtime, linesp, listview, listview1, llType, remindtime, rootView4, save,
          selecthouse, shangchuan, shipin, txthouse);
    }
    // getResourceName turns the numeric id back into its full resource name. For example, if the
    // delete view were absent, the loop would break with id equal to R.id.delete, and the message
    // would name that resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a custom exception, so callers that want to handle a
    // layout mismatch have to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
