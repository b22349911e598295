/*
 * Holds references to the child views of the activity_measurefollow_insert2 layout, so callers
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up every required child id in a fixed order and calls the private
 * constructor only once all of them are found. The constructor stores the views in final fields
 * and keeps the root privately for getRoot. The first id that cannot be found stops binding with a
 * NullPointerException that names it.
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

/**
 * Instances come only from bind, since the constructor is private, and implementing ViewBinding
 * lets generic code get the root through getRoot.
 */
public final class ActivityMeasurefollowInsert2Binding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to LinearLayout, so a root of any other type fails
   * before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the child view bind found under the matching R.id. None can be
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView batchManager;

  @NonNull
  public final TextView bcyyXing;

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
  public final EditText ebcyy;

  @NonNull
  public final ImageView fmt;

  @NonNull
  public final CardView framefm;

  @NonNull
  public final TextView fsk;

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
  public final ImageView imgvr;

  @NonNull
  public final LinearLayout liLocalUpload;

  @NonNull
  public final LinearLayout liOnSiteShooting;

  @NonNull
  public final LinearLayout linebcyy;

  @NonNull
  public final LinearLayout lineskr;

  @NonNull
  public final LinearLayout llHuxingtu;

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
  public final TextView tvInput3;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView txtCover;

  @NonNull
  public final ImageView uploadfm;

  @NonNull
  public final TextView v1;

  @NonNull
  public final TextView v2;

  @NonNull
  public final TextView xingPics;

  @NonNull
  public final TextView xingPicsHuxing;

  /**
   * Only stores views that bind has already found and checked. It does no lookups of its own, so a
   * view from another layout passed here would not be noticed.
   */
  private ActivityMeasurefollowInsert2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView batchManager, @NonNull TextView bcyyXing, @NonNull TextView communityinfo,
      @NonNull TextView communityname, @NonNull TextView communitynum, @NonNull ImageView copy,
      @NonNull TextView cyy, @NonNull ImageView delfm, @NonNull EditText ebcyy,
      @NonNull ImageView fmt, @NonNull CardView framefm, @NonNull TextView fsk,
      @NonNull NoScrollGridView gridPhoto, @NonNull NoScrollGridView gridTablePhoto,
      @NonNull NoScrollListView housePicListView, @NonNull EditText housedesnote,
      @NonNull TextView housetype, @NonNull LinearLayout housetypeline, @NonNull ImageView imgvr,
      @NonNull LinearLayout liLocalUpload, @NonNull LinearLayout liOnSiteShooting,
      @NonNull LinearLayout linebcyy, @NonNull LinearLayout lineskr,
      @NonNull LinearLayout llHuxingtu, @NonNull TextView skb, @NonNull TextView sks,
      @NonNull TextView sksnum, @NonNull Button submit,
      @NonNull TextView tvChooseHouseTypePhoto, @NonNull TextView tvInput3,
      @NonNull TextView tvPerson, @NonNull TextView txtCover, @NonNull ImageView uploadfm,
      @NonNull TextView v1, @NonNull TextView v2, @NonNull TextView xingPics,
      @NonNull TextView xingPicsHuxing) {
    this.rootView = rootView;
    this.batchManager = batchManager;
    this.bcyyXing = bcyyXing;
    this.communityinfo = communityinfo;
    this.communityname = communityname;
    this.communitynum = communitynum;
    this.copy = copy;
    this.cyy = cyy;
    this.delfm = delfm;
    this.ebcyy = ebcyy;
    this.fmt = fmt;
    this.framefm = framefm;
    this.fsk = fsk;
    this.gridPhoto = gridPhoto;
    this.gridTablePhoto = gridTablePhoto;
    this.housePicListView = housePicListView;
    this.housedesnote = housedesnote;
    this.housetype = housetype;
    this.housetypeline = housetypeline;
    this.imgvr = imgvr;
    this.liLocalUpload = liLocalUpload;
    this.liOnSiteShooting = liOnSiteShooting;
    this.linebcyy = linebcyy;
    this.lineskr = lineskr;
    this.llHuxingtu = llHuxingtu;
    this.skb = skb;
    this.sks = sks;
    this.sksnum = sksnum;
    this.submit = submit;
    this.tvChooseHouseTypePhoto = tvChooseHouseTypePhoto;
    this.tvInput3 = tvInput3;
    this.tvPerson = tvPerson;
    this.txtCover = txtCover;
    this.uploadfm = uploadfm;
    this.v1 = v1;
    this.v2 = v2;
    this.xingPics = xingPics;
    this.xingPicsHuxing = xingPicsHuxing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasurefollowInsert2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasurefollowInsert2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. attachToRoot stays
    // false so inflate returns this layout's own root and not the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_measurefollow_insert2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasurefollowInsert2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labelled block gives every failed lookup one shared exit, and id always holds the id
    // tried last. For example, if batch_manager is found but bcyyXing is not, id is R.id.bcyyXing
    // when control leaves the block, and no later id is looked up.
    missingId: {
      id = R.id.batch_manager;
      // findChildViewById returns null when the id is absent instead of throwing, and each null
      // check below relies on that.
      TextView batchManager = ViewBindings.findChildViewById(rootView, id);
      if (batchManager == null) {
        break missingId;
      }

      id = R.id.bcyyXing;
      TextView bcyyXing = ViewBindings.findChildViewById(rootView, id);
      if (bcyyXing == null) {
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

      id = R.id.ebcyy;
      EditText ebcyy = ViewBindings.findChildViewById(rootView, id);
      if (ebcyy == null) {
        break missingId;
      }

      id = R.id.fmt;
      ImageView fmt = ViewBindings.findChildViewById(rootView, id);
      if (fmt == null) {
        break missingId;
      }

      id = R.id.framefm;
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
      // The view's class comes only from this local variable's type, so a view of another class
      // under this id fails the cast here instead of returning null.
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

      id = R.id.linebcyy;
      LinearLayout linebcyy = ViewBindings.findChildViewById(rootView, id);
      if (linebcyy == null) {
        break missingId;
      }

      id = R.id.lineskr;
      LinearLayout lineskr = ViewBindings.findChildViewById(rootView, id);
      if (lineskr == null) {
        break missingId;
      }

      id = R.id.ll_huxingtu;
      LinearLayout llHuxingtu = ViewBindings.findChildViewById(rootView, id);
      if (llHuxingtu == null) {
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

      id = R.id.tv_input3;
      TextView tvInput3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput3 == null) {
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

      id = R.id.v1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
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

      id = R.id.xing_pics_huxing;
      TextView xingPicsHuxing = ViewBindings.findChildViewById(rootView, id);
      if (xingPicsHuxing == null) {
        break missingId;
      }

      // Reached only when no check above broke out, so every argument is non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityMeasurefollowInsert2Binding((LinearLayout) rootView, batchManager,
          bcyyXing, communityinfo, communityname, communitynum, copy, cyy, delfm, ebcyy, fmt,
          framefm, fsk, gridPhoto, gridTablePhoto, housePicListView, housedesnote, housetype,
          housetypeline, imgvr, liLocalUpload, liOnSiteShooting, linebcyy, lineskr, llHuxingtu, skb,
          sks, sksnum, submit, tvChooseHouseTypePhoto, tvInput3, tvPerson, txtCover, uploadfm, v1,
          v2, xingPics, xingPicsHuxing);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/name, so the
    // message names the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, so a null field is never exposed for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
