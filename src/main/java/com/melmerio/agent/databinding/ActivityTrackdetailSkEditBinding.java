/*
 * Binds the views of the activity_trackdetail_sk_edit layout to typed final fields so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up 33 child ids in a fixed order and stops at the first
 * one it cannot find. Only when every lookup succeeds does bind call the private constructor, so a
 * returned binding never holds a null view. A missing id ends in a NullPointerException naming
 * that id, and a layout whose root is not a LinearLayout fails on the cast.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityTrackdetailSkEditBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value of getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor; none can be null, since
   * the constructor runs only after bind has found all of them.
   */
  @NonNull
  public final TextView batchManager;

  @NonNull
  public final TextView communityinfo;

  @NonNull
  public final TextView communityname;

  @NonNull
  public final TextView communitynum;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final ImageView delfm;

  @NonNull
  public final ImageView fmt;

  @NonNull
  public final TextView followtime;

  @NonNull
  public final CardView framefm;

  @NonNull
  public final TextView fsk;

  /**
   * Both photo grids use the app's NoScrollGridView type, so the views with these ids in the
   * layout must be that class or a subclass of it.
   */
  @NonNull
  public final NoScrollGridView gridPhoto;

  @NonNull
  public final NoScrollGridView gridTablePhoto;

  @NonNull
  public final NoScrollListView housePicListView;

  @NonNull
  public final EditText housedesnote;

  @NonNull
  public final TextView housetype;

  @NonNull
  public final LinearLayout housetypeline;

  @NonNull
  public final TextView huxing;

  @NonNull
  public final ImageView imgvr;

  @NonNull
  public final LinearLayout liLocalUpload;

  @NonNull
  public final LinearLayout liOnSiteShooting;

  @NonNull
  public final LinearLayout llHuxingtu;

  @NonNull
  public final LinearLayout maincontent;

  @NonNull
  public final TextView skb;

  @NonNull
  public final TextView sks;

  @NonNull
  public final TextView sksnum;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvChooseHouseTypePhoto;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView txtCover;

  @NonNull
  public final ImageView uploadfm;

  @NonNull
  public final TextView xingPics;

  @NonNull
  public final TextView xingPicsHuxing;

  /**
   * Private, so bind is the only way to get an instance; it stores its arguments as given and
   * checks nothing itself, relying on bind's lookups.
   */
  private ActivityTrackdetailSkEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchManager, @NonNull TextView communityinfo,
      @NonNull TextView communityname, @NonNull TextView communitynum, @NonNull ImageView copy,
      @NonNull TextView cyy, @NonNull ImageView delfm, @NonNull ImageView fmt,
      @NonNull TextView followtime, @NonNull CardView framefm, @NonNull TextView fsk,
      @NonNull NoScrollGridView gridPhoto, @NonNull NoScrollGridView gridTablePhoto,
      @NonNull NoScrollListView housePicListView, @NonNull EditText housedesnote,
      @NonNull TextView housetype, @NonNull LinearLayout housetypeline, @NonNull TextView huxing,
      @NonNull ImageView imgvr, @NonNull LinearLayout liLocalUpload,
      @NonNull LinearLayout liOnSiteShooting, @NonNull LinearLayout llHuxingtu,
      @NonNull LinearLayout maincontent, @NonNull TextView skb, @NonNull TextView sks,
      @NonNull TextView sksnum, @NonNull Button submit, @NonNull TextView tvChooseHouseTypePhoto,
      @NonNull TextView tvPerson, @NonNull TextView txtCover, @NonNull ImageView uploadfm,
      @NonNull TextView xingPics, @NonNull TextView xingPicsHuxing) {
    this.rootView = rootView;
    this.batchManager = batchManager;
    this.communityinfo = communityinfo;
    this.communityname = communityname;
    this.communitynum = communitynum;
    this.copy = copy;
    this.cyy = cyy;
    this.delfm = delfm;
    this.fmt = fmt;
    this.followtime = followtime;
    this.framefm = framefm;
    this.fsk = fsk;
    this.gridPhoto = gridPhoto;
    this.gridTablePhoto = gridTablePhoto;
    this.housePicListView = housePicListView;
    this.housedesnote = housedesnote;
    this.housetype = housetype;
    this.housetypeline = housetypeline;
    this.huxing = huxing;
    this.imgvr = imgvr;
    this.liLocalUpload = liLocalUpload;
    this.liOnSiteShooting = liOnSiteShooting;
    this.llHuxingtu = llHuxingtu;
    this.maincontent = maincontent;
    this.skb = skb;
    this.sks = sks;
    this.sksnum = sksnum;
    this.submit = submit;
    this.tvChooseHouseTypePhoto = tvChooseHouseTypePhoto;
    this.tvPerson = tvPerson;
    this.txtCover = txtCover;
    this.uploadfm = uploadfm;
    this.xingPics = xingPics;
    this.xingPicsHuxing = xingPicsHuxing;
  }

  /**
   * Returns the same LinearLayout that bind received, so every view field points into the tree
   * under this view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the root
   * element's layout_ attributes are ignored and the root is left unattached.
   */
  @NonNull
  public static ActivityTrackdetailSkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackdetailSkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and attaching is done
    // by hand below so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_trackdetail_sk_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups against a view tree that already exists, such as one from inflate; the view
   * passed in becomes getRoot, so it must be a LinearLayout whose subtree holds all 33 ids.
   */
  @NonNull
  public static ActivityTrackdetailSkEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any check below skips past the return at the end of this block to the error
    // path; the block cannot fall through normally because it ends in that return.
    missingId: {
      // Lookups run in a fixed order; if both batch_manager and submit are absent, the break fires
      // at batch_manager first, so only that id appears in the message.
      id = R.id.batch_manager;
      TextView batchManager = ViewBindings.findChildViewById(rootView, id);
      if (batchManager == null) {
        break missingId;
      }

      id = R.id.communityinfo;
      TextView communityinfo = ViewBindings.findChildViewById(rootView, id);
      if (communityinfo == null) {
        break missingId;
      }

      id = R.id.communityname;
      TextView communityname = ViewBindings.findChildViewById(rootView, id);
      if (communityname == null) {
        break missingId;
      }

      id = R.id.communitynum;
      TextView communitynum = ViewBindings.findChildViewById(rootView, id);
      if (communitynum == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.delfm;
      ImageView delfm = ViewBindings.findChildViewById(rootView, id);
      if (delfm == null) {
        break missingId;
      }

      id = R.id.fmt;
      ImageView fmt = ViewBindings.findChildViewById(rootView, id);
      if (fmt == null) {
        break missingId;
      }

      id = R.id.followtime;
      TextView followtime = ViewBindings.findChildViewById(rootView, id);
      if (followtime == null) {
        break missingId;
      }

      id = R.id.framefm;
      // The lookup is generic, so the declared type of the variable picks the cast; a view with
      // this id that is not a CardView fails with a ClassCastException here, not with the
      // missing-view error.
      CardView framefm = ViewBindings.findChildViewById(rootView, id);
      if (framefm == null) {
        break missingId;
      }

      id = R.id.fsk;
      TextView fsk = ViewBindings.findChildViewById(rootView, id);
      if (fsk == null) {
        break missingId;
      }

      id = R.id.grid_photo;
      NoScrollGridView gridPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridPhoto == null) {
        break missingId;
      }

      id = R.id.grid_table_photo;
      NoScrollGridView gridTablePhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridTablePhoto == null) {
        break missingId;
      }

      id = R.id.housePicListView;
      NoScrollListView housePicListView = ViewBindings.findChildViewById(rootView, id);
      if (housePicListView == null) {
        break missingId;
      }

      id = R.id.housedesnote;
      // housedesnote is the only EditText in this binding, so its text is whatever the user typed
      // and is read from the view itself each time.
      EditText housedesnote = ViewBindings.findChildViewById(rootView, id);
      if (housedesnote == null) {
        break missingId;
      }

      id = R.id.housetype;
      TextView housetype = ViewBindings.findChildViewById(rootView, id);
      if (housetype == null) {
        break missingId;
      }

      id = R.id.housetypeline;
      LinearLayout housetypeline = ViewBindings.findChildViewById(rootView, id);
      if (housetypeline == null) {
        break missingId;
      }

      id = R.id.huxing;
      TextView huxing = ViewBindings.findChildViewById(rootView, id);
      if (huxing == null) {
        break missingId;
      }

      id = R.id.imgvr;
      ImageView imgvr = ViewBindings.findChildViewById(rootView, id);
      if (imgvr == null) {
        break missingId;
      }

      id = R.id.li_local_upload;
      LinearLayout liLocalUpload = ViewBindings.findChildViewById(rootView, id);
      if (liLocalUpload == null) {
        break missingId;
      }

      id = R.id.li_on_site_shooting;
      LinearLayout liOnSiteShooting = ViewBindings.findChildViewById(rootView, id);
      if (liOnSiteShooting == null) {
        break missingId;
      }

      id = R.id.ll_huxingtu;
      LinearLayout llHuxingtu = ViewBindings.findChildViewById(rootView, id);
      if (llHuxingtu == null) {
        break missingId;
      }

      id = R.id.maincontent;
      LinearLayout maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.skb;
      TextView skb = ViewBindings.findChildViewById(rootView, id);
      if (skb == null) {
        break missingId;
      }

      id = R.id.sks;
      TextView sks = ViewBindings.findChildViewById(rootView, id);
      if (sks == null) {
        break missingId;
      }

      id = R.id.sksnum;
      TextView sksnum = ViewBindings.findChildViewById(rootView, id);
      if (sksnum == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_choose_house_type_photo;
      TextView tvChooseHouseTypePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseHouseTypePhoto == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.txt_cover;
      TextView txtCover = ViewBindings.findChildViewById(rootView, id);
      if (txtCover == null) {
        break missingId;
      }

      id = R.id.uploadfm;
      ImageView uploadfm = ViewBindings.findChildViewById(rootView, id);
      if (uploadfm == null) {
        break missingId;
      }

      id = R.id.xing_pics;
      TextView xingPics = ViewBindings.findChildViewById(rootView, id);
      if (xingPics == null) {
        break missingId;
      }

      id = R.id.xing_pics_huxing;
      TextView xingPicsHuxing = ViewBindings.findChildViewById(rootView, id);
      if (xingPicsHuxing == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed; the cast of rootView to LinearLayout throws a
      // ClassCastException if the layout's root is another view type.
      return new ActivityTrackdetailSkEditBinding((LinearLayout) rootView, batchManager,
          communityinfo, communityname, communitynum, copy, cyy, delfm, fmt, followtime, framefm,
          fsk, gridPhoto, gridTablePhoto, housePicListView, housedesnote, housetype, housetypeline,
          huxing, imgvr, liLocalUpload, liOnSiteShooting, llHuxingtu, maincontent, skb, sks, sksnum,
          submit, tvChooseHouseTypePhoto, tvPerson, txtCover, uploadfm, xingPics, xingPicsHuxing);
    }
    // id still holds the value set just before the failing lookup, e.g. when fsk is missing it is
    // R.id.fsk, and getResourceName turns it into the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a binding with a null field, keeps the non-null promise
    // of every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
