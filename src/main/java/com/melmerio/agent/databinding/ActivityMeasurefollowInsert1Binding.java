/*
 * Binds the 37 required child views of the activity_measurefollow_insert1 layout, plus its
 * LinearLayout root, to typed final fields. inflate builds the tree and hands it to bind, and bind
 * can also be called on a tree that was inflated elsewhere. bind looks up the ids one at a time in
 * a fixed order and keeps the current id in a local, so a failed lookup exits the labeled block
 * with that id still set. Only a fully resolved set reaches the private constructor. The result is
 * all-or-nothing: either every field is non-null or a NullPointerException is thrown.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Instances come only from bind through the private constructor, so holding one means every view
 * listed below was found.
 */
public final class ActivityMeasurefollowInsert1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final RecyclerView housePicListView;

  @NonNull
  public final EditText housedesnote;

  @NonNull
  public final TextView housetype;

  @NonNull
  public final LinearLayout housetypeline;

  @NonNull
  public final RecyclerView hxtListView;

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
   * Takes the root plus one argument per field, in the same order as the lookups in bind. The call
   * at the end of bind must follow this list exactly, because many adjacent parameters share a
   * type (TextView, ImageView, LinearLayout), and a swap would still compile while binding the
   * wrong views.
   */
  private ActivityMeasurefollowInsert1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView batchManager, @NonNull TextView communityinfo,
      @NonNull TextView communityname, @NonNull TextView communitynum, @NonNull ImageView copy,
      @NonNull TextView cyy, @NonNull ImageView delfm, @NonNull EditText ebcyy,
      @NonNull ImageView fmt, @NonNull CardView framefm, @NonNull TextView fsk,
      @NonNull NoScrollGridView gridPhoto, @NonNull NoScrollGridView gridTablePhoto,
      @NonNull RecyclerView housePicListView, @NonNull EditText housedesnote,
      @NonNull TextView housetype, @NonNull LinearLayout housetypeline,
      @NonNull RecyclerView hxtListView, @NonNull ImageView imgvr,
      @NonNull LinearLayout liLocalUpload, @NonNull LinearLayout liOnSiteShooting,
      @NonNull LinearLayout linebcyy, @NonNull LinearLayout lineskr,
      @NonNull LinearLayout llHuxingtu, @NonNull TextView skb, @NonNull TextView sks,
      @NonNull TextView sksnum, @NonNull Button submit,
      @NonNull TextView tvChooseHouseTypePhoto, @NonNull TextView tvInput3,
      @NonNull TextView tvPerson, @NonNull TextView txtCover, @NonNull ImageView uploadfm,
      @NonNull TextView v1, @NonNull TextView v2, @NonNull TextView xingPics,
      @NonNull TextView xingPicsHuxing) {
    // Each reference is stored once and the fields are final, so a binding keeps pointing at the
    // views of the tree it was built from.
    this.rootView = rootView;
    this.batchManager = batchManager;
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
    this.hxtListView = hxtListView;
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
  public static ActivityMeasurefollowInsert1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to produce LayoutParams, and
    // the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasurefollowInsert1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can size the root for that
    // parent. Attaching here would make inflate return the parent, whereas bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.activity_measurefollow_insert1, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws while root may already be a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasurefollowInsert1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.batch_manager;
      // findChildViewById searches below rootView and returns null when no descendant has this id.
      // The result is cast to the local's type at this assignment, so a wrong view type throws
      // ClassCastException instead of reaching the null check.
      TextView batchManager = ViewBindings.findChildViewById(rootView, id);
      if (batchManager == null) {
        break missingId;
      }

      id = R.id.communityinfo;
      TextView communityinfo = ViewBindings.findChildViewById(rootView, id);
      if (communityinfo == null) {
        break missingId;
      }

      // Example: if batch_manager and communityinfo are found but communityname is not, id stays
      // R.id.communityname, the block exits here, and the remaining 34 lookups never run.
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
      // framefm must be a CardView, or a subclass of it, in the layout. Any other type under this
      // id fails the cast before the null check.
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
      // Ids with underscores appear as camelCase locals and fields, so grid_photo becomes
      // gridPhoto. Renaming the id in the layout changes the R.id constant this line needs.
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
      // This id is already camelCase, so the id, the local and the field all share one name.
      RecyclerView housePicListView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.hxtListView;
      RecyclerView hxtListView = ViewBindings.findChildViewById(rootView, id);
      if (hxtListView == null) {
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
      // submit must be a Button. A plain TextView under this id fails the cast, even though Button
      // extends TextView.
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

      // Last of the 37 checks. If only xing_pics_huxing is absent, all 36 earlier lookups still
      // run before the block exits with id set to R.id.xing_pics_huxing.
      id = R.id.xing_pics_huxing;
      TextView xingPicsHuxing = ViewBindings.findChildViewById(rootView, id);
      if (xingPicsHuxing == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list. The root cast requires
      // the layout's top view to be a LinearLayout, otherwise a ClassCastException is thrown here,
      // after every lookup has succeeded.
      return new ActivityMeasurefollowInsert1Binding((LinearLayout) rootView, batchManager,
          communityinfo, communityname, communitynum, copy, cyy, delfm, ebcyy, fmt, framefm, fsk,
          gridPhoto, gridTablePhoto, housePicListView, housedesnote, housetype, housetypeline,
          hxtListView, imgvr, liLocalUpload, liOnSiteShooting, linebcyy, lineskr, llHuxingtu, skb,
          sks, sksnum, submit, tvChooseHouseTypePhoto, tvInput3, tvPerson, txtCover, uploadfm, v1,
          v2, xingPics, xingPicsHuxing);
    }
    // Converts the numeric id left by the break into its resource name, so the message identifies
    // which required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in package:id/entry form, e.g. "Missing required view
    // with ID: com.melmerio.agent:id/submit". A NullPointerException is thrown instead of returning
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
