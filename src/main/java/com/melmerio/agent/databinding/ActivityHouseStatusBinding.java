/*
 * Holds typed references to the 48 required views of the activity_house_status layout, plus its
 * LinearLayout root. Both inflate overloads inflate the layout and then call bind, and bind can
 * also be given an existing tree. bind looks up each id in turn, stops at the first one that is
 * absent, and reports it by resource name. The private constructor is reached only from bind,
 * after every lookup has returned a view. Callers therefore get either a binding whose fields are
 * all non-null or an exception, never a partial result.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityHouseStatusBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field below is public, final and assigned once in the constructor. A field's
   * declared class is also the class bind casts the found view to, so a view of another class
   * under the same id fails during bind with ClassCastException.
   */
  @NonNull
  public final TextView bc;

  @NonNull
  public final TextView communityinfo;

  @NonNull
  public final TextView communityname;

  @NonNull
  public final TextView communitynum;

  @NonNull
  public final ImageView copy;

  /**
   * Five fields are EditText rather than TextView: csbj, csdj, czbj, czdj and fwmj. Code that
   * reads input from them can rely on getText returning an Editable.
   */
  @NonNull
  public final EditText csbj;

  @NonNull
  public final EditText csdj;

  @NonNull
  public final TextView cszt;

  @NonNull
  public final TextView cxkp;

  @NonNull
  public final EditText czbj;

  @NonNull
  public final EditText czdj;

  @NonNull
  public final TextView czzt;

  /**
   * NoScrollGridView and NoScrollListView come from com.melmerio.agent.widget; bind only requires
   * that the view under the id is of that class.
   */
  @NonNull
  public final NoScrollGridView fjptgrid;

  @NonNull
  public final TextView fkfs;

  @NonNull
  public final TextView fkfsXing;

  @NonNull
  public final EditText fwmj;

  @NonNull
  public final TextView fzfs;

  @NonNull
  public final TextView fzfsXing;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final LinearLayout hxline;

  @NonNull
  public final TextView kp;

  @NonNull
  public final TextView kprr;

  @NonNull
  public final TextView kprs;

  @NonNull
  public final TextView kpsjr;

  @NonNull
  public final TextView kpsjs;

  @NonNull
  public final TextView kpspz;

  @NonNull
  public final NoScrollGridView leasegridview;

  @NonNull
  public final LinearLayout leasepriceline;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linebttxt;

  @NonNull
  public final LinearLayout linebtx;

  @NonNull
  public final LinearLayout lineo;

  @NonNull
  public final LinearLayout linept;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final LinearLayout linert;

  @NonNull
  public final LinearLayout lines;

  @NonNull
  public final LinearLayout linest;

  @NonNull
  public final LinearLayout lineyz;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final TextView qxkp;

  @NonNull
  public final NoScrollGridView salegridview;

  @NonNull
  public final LinearLayout salepriceline;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txtfjpt;

  /**
   * v1 and v2 are typed only as View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final TextView yzfs;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given,
   * relying on bind having already rejected nulls.
   */
  private ActivityHouseStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView bc,
      @NonNull TextView communityinfo, @NonNull TextView communityname,
      @NonNull TextView communitynum, @NonNull ImageView copy, @NonNull EditText csbj,
      @NonNull EditText csdj, @NonNull TextView cszt, @NonNull TextView cxkp, @NonNull EditText czbj,
      @NonNull EditText czdj, @NonNull TextView czzt, @NonNull NoScrollGridView fjptgrid,
      @NonNull TextView fkfs, @NonNull TextView fkfsXing, @NonNull EditText fwmj,
      @NonNull TextView fzfs, @NonNull TextView fzfsXing, @NonNull TextView houseType,
      @NonNull LinearLayout hxline, @NonNull TextView kp, @NonNull TextView kprr,
      @NonNull TextView kprs, @NonNull TextView kpsjr, @NonNull TextView kpsjs,
      @NonNull TextView kpspz, @NonNull NoScrollGridView leasegridview,
      @NonNull LinearLayout leasepriceline, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout linebttxt, @NonNull LinearLayout linebtx, @NonNull LinearLayout lineo,
      @NonNull LinearLayout linept, @NonNull LinearLayout liner, @NonNull LinearLayout linert,
      @NonNull LinearLayout lines, @NonNull LinearLayout linest, @NonNull LinearLayout lineyz,
      @NonNull NoScrollListView listview, @NonNull TextView qxkp,
      @NonNull NoScrollGridView salegridview, @NonNull LinearLayout salepriceline,
      @NonNull TextView txtOperate, @NonNull TextView txtfjpt, @NonNull View v1, @NonNull View v2,
      @NonNull TextView yzfs) {
    this.rootView = rootView;
    this.bc = bc;
    this.communityinfo = communityinfo;
    this.communityname = communityname;
    this.communitynum = communitynum;
    this.copy = copy;
    this.csbj = csbj;
    this.csdj = csdj;
    this.cszt = cszt;
    this.cxkp = cxkp;
    this.czbj = czbj;
    this.czdj = czdj;
    this.czzt = czzt;
    this.fjptgrid = fjptgrid;
    this.fkfs = fkfs;
    this.fkfsXing = fkfsXing;
    this.fwmj = fwmj;
    this.fzfs = fzfs;
    this.fzfsXing = fzfsXing;
    this.houseType = houseType;
    this.hxline = hxline;
    this.kp = kp;
    this.kprr = kprr;
    this.kprs = kprs;
    this.kpsjr = kpsjr;
    this.kpsjs = kpsjs;
    this.kpspz = kpspz;
    this.leasegridview = leasegridview;
    this.leasepriceline = leasepriceline;
    this.line1 = line1;
    this.line2 = line2;
    this.linebttxt = linebttxt;
    this.linebtx = linebtx;
    this.lineo = lineo;
    this.linept = linept;
    this.liner = liner;
    this.linert = linert;
    this.lines = lines;
    this.linest = linest;
    this.lineyz = lineyz;
    this.listview = listview;
    this.qxkp = qxkp;
    this.salegridview = salegridview;
    this.salepriceline = salepriceline;
    this.txtOperate = txtOperate;
    this.txtfjpt = txtfjpt;
    this.v1 = v1;
    this.v2 = v2;
    this.yzfs = yzfs;
  }

  /**
   * Returns the same LinearLayout that bind cast from the tree it was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityHouseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is attached with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static ActivityHouseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With true, inflate would return the parent
    // instead of the layout root; passing false always returns the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_house_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required id also fails during inflate.
    return bind(root);
  }

  /**
   * Checks all 48 ids before constructing, so one absent view is enough to make the call throw.
   */
  @NonNull
  public static ActivityHouseStatusBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds exactly the id whose view was not
    // found.
    int id;
    // Any null lookup breaks to the code after this labeled block; the only normal exit from the
    // block is the return at its end.
    missingId: {
      // Lookups run in sorted order of the id names, and the first null decides the error. If both
      // kp and yzfs are absent, the message names kp, because kp is checked first.
      id = R.id.bc;
      TextView bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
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

      id = R.id.csbj;
      EditText csbj = ViewBindings.findChildViewById(rootView, id);
      if (csbj == null) {
        break missingId;
      }

      id = R.id.csdj;
      EditText csdj = ViewBindings.findChildViewById(rootView, id);
      if (csdj == null) {
        break missingId;
      }

      id = R.id.cszt;
      TextView cszt = ViewBindings.findChildViewById(rootView, id);
      if (cszt == null) {
        break missingId;
      }

      id = R.id.cxkp;
      TextView cxkp = ViewBindings.findChildViewById(rootView, id);
      if (cxkp == null) {
        break missingId;
      }

      id = R.id.czbj;
      EditText czbj = ViewBindings.findChildViewById(rootView, id);
      if (czbj == null) {
        break missingId;
      }

      id = R.id.czdj;
      EditText czdj = ViewBindings.findChildViewById(rootView, id);
      if (czdj == null) {
        break missingId;
      }

      id = R.id.czzt;
      TextView czzt = ViewBindings.findChildViewById(rootView, id);
      if (czzt == null) {
        break missingId;
      }

      id = R.id.fjptgrid;
      NoScrollGridView fjptgrid = ViewBindings.findChildViewById(rootView, id);
      if (fjptgrid == null) {
        break missingId;
      }

      id = R.id.fkfs;
      TextView fkfs = ViewBindings.findChildViewById(rootView, id);
      if (fkfs == null) {
        break missingId;
      }

      id = R.id.fkfsXing;
      TextView fkfsXing = ViewBindings.findChildViewById(rootView, id);
      if (fkfsXing == null) {
        break missingId;
      }

      id = R.id.fwmj;
      EditText fwmj = ViewBindings.findChildViewById(rootView, id);
      if (fwmj == null) {
        break missingId;
      }

      id = R.id.fzfs;
      TextView fzfs = ViewBindings.findChildViewById(rootView, id);
      if (fzfs == null) {
        break missingId;
      }

      id = R.id.fzfsXing;
      TextView fzfsXing = ViewBindings.findChildViewById(rootView, id);
      if (fzfsXing == null) {
        break missingId;
      }

      id = R.id.houseType;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      // hxline is one of several LinearLayout containers looked up here. Like the widgets, it is
      // required, and its absence aborts the bind.
      id = R.id.hxline;
      LinearLayout hxline = ViewBindings.findChildViewById(rootView, id);
      if (hxline == null) {
        break missingId;
      }

      id = R.id.kp;
      TextView kp = ViewBindings.findChildViewById(rootView, id);
      if (kp == null) {
        break missingId;
      }

      id = R.id.kprr;
      TextView kprr = ViewBindings.findChildViewById(rootView, id);
      if (kprr == null) {
        break missingId;
      }

      id = R.id.kprs;
      TextView kprs = ViewBindings.findChildViewById(rootView, id);
      if (kprs == null) {
        break missingId;
      }

      id = R.id.kpsjr;
      TextView kpsjr = ViewBindings.findChildViewById(rootView, id);
      if (kpsjr == null) {
        break missingId;
      }

      id = R.id.kpsjs;
      TextView kpsjs = ViewBindings.findChildViewById(rootView, id);
      if (kpsjs == null) {
        break missingId;
      }

      id = R.id.kpspz;
      TextView kpspz = ViewBindings.findChildViewById(rootView, id);
      if (kpspz == null) {
        break missingId;
      }

      // The two NoScrollGridView ids for lease and sale are checked separately, in sorted
      // position, not next to each other.
      id = R.id.leasegridview;
      NoScrollGridView leasegridview = ViewBindings.findChildViewById(rootView, id);
      if (leasegridview == null) {
        break missingId;
      }

      id = R.id.leasepriceline;
      LinearLayout leasepriceline = ViewBindings.findChildViewById(rootView, id);
      if (leasepriceline == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linebttxt;
      LinearLayout linebttxt = ViewBindings.findChildViewById(rootView, id);
      if (linebttxt == null) {
        break missingId;
      }

      id = R.id.linebtx;
      LinearLayout linebtx = ViewBindings.findChildViewById(rootView, id);
      if (linebtx == null) {
        break missingId;
      }

      id = R.id.lineo;
      LinearLayout lineo = ViewBindings.findChildViewById(rootView, id);
      if (lineo == null) {
        break missingId;
      }

      id = R.id.linept;
      LinearLayout linept = ViewBindings.findChildViewById(rootView, id);
      if (linept == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.linert;
      LinearLayout linert = ViewBindings.findChildViewById(rootView, id);
      if (linert == null) {
        break missingId;
      }

      id = R.id.lines;
      LinearLayout lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.linest;
      LinearLayout linest = ViewBindings.findChildViewById(rootView, id);
      if (linest == null) {
        break missingId;
      }

      id = R.id.lineyz;
      LinearLayout lineyz = ViewBindings.findChildViewById(rootView, id);
      if (lineyz == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.qxkp;
      TextView qxkp = ViewBindings.findChildViewById(rootView, id);
      if (qxkp == null) {
        break missingId;
      }

      id = R.id.salegridview;
      NoScrollGridView salegridview = ViewBindings.findChildViewById(rootView, id);
      if (salegridview == null) {
        break missingId;
      }

      id = R.id.salepriceline;
      LinearLayout salepriceline = ViewBindings.findChildViewById(rootView, id);
      if (salepriceline == null) {
        break missingId;
      }

      // The id txt_operate keeps its underscore, while the field drops it and capitalises the
      // following letter.
      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.txtfjpt;
      TextView txtfjpt = ViewBindings.findChildViewById(rootView, id);
      if (txtfjpt == null) {
        break missingId;
      }

      // Because v1 and v2 are fetched as plain View, these two checks test only presence, not
      // class.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.yzfs;
      TextView yzfs = ViewBindings.findChildViewById(rootView, id);
      if (yzfs == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. It is reached only after all 48
      // lookups succeed, so a wrong root type surfaces here as ClassCastException rather than as a
      // missing-id error.
      return new ActivityHouseStatusBinding((LinearLayout) rootView, bc, communityinfo,
          communityname, communitynum, copy, csbj, csdj, cszt, cxkp, czbj, czdj, czzt, fjptgrid,
          fkfs, fkfsXing, fwmj, fzfs, fzfsXing, houseType, hxline, kp, kprr, kprs, kpsjr, kpsjs,
          kpspz, leasegridview, leasepriceline, line1, line2, linebttxt, linebtx, lineo, linept,
          liner, linert, lines, linest, lineyz, listview, qxkp, salegridview, salepriceline,
          txtOperate, txtfjpt, v1, v2, yzfs);
    }
    // getResourceName turns the int id into the package:id/entry form, so the message is readable
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
