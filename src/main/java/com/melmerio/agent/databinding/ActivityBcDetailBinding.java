/*
 * Binds the activity_bc_detail layout, whose top view is a ConstraintLayout, to typed fields.
 * inflate loads the layout and passes its top view to bind. bind looks up each required child by
 * id in field order; for the title bar it wraps the found view in a CommonTitleBinding instead of
 * storing it directly. If every lookup succeeds, the private constructor stores the results in
 * final fields. Otherwise bind throws a NullPointerException naming the first id it did not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Instances exist only through inflate or bind. Nothing changes after construction, so the fields
 * point at one view tree for the life of the binding.
 */
public final class ActivityBcDetailBinding implements ViewBinding {
  /**
   * Held privately and typed as ConstraintLayout. The cast in bind of the view it receives is what
   * enforces that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final LinearLayout alayout;

  @NonNull
  public final LinearLayout blayout;

  @NonNull
  public final TextView bz;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final ConstraintLayout clayout;

  @NonNull
  public final TextView cname;

  @NonNull
  public final TextView cnum;

  @NonNull
  public final ImageView copyc;

  @NonNull
  public final ImageView copyh;

  @NonNull
  public final LinearLayout dlayout;

  @NonNull
  public final LinearLayout elayout;

  @NonNull
  public final TextView excuse;

  @NonNull
  public final ConstraintLayout flayout;

  @NonNull
  public final TextView hinfo;

  @NonNull
  public final ConstraintLayout hlayout;

  @NonNull
  public final TextView hname;

  @NonNull
  public final TextView hnum;

  @NonNull
  public final LinearLayout linec1;

  @NonNull
  public final LinearLayout linec2;

  @NonNull
  public final LinearLayout linee;

  @NonNull
  public final LinearLayout lineh1;

  @NonNull
  public final LinearLayout lineh2;

  @NonNull
  public final LinearLayout lineh3;

  @NonNull
  public final LinearLayout linesw;

  /**
   * listview, listviewa and listviewd are NoScrollListView. The views with these ids must be that
   * class, or the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final NoScrollListView listviewa;

  @NonNull
  public final NoScrollListView listviewd;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView status;

  /**
   * Holds the binding of an included layout, not a View. Code reaches the title bar's own views
   * through this object rather than through lookups in this class.
   */
  @NonNull
  public final CommonTitleBinding titleBar;

  @NonNull
  public final TextView tvZjbc;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Called only from bind once every lookup succeeded, so no argument is null. The parameters must
   * stay in the same order as bind's argument list: eleven are LinearLayout and many are TextView,
   * so swapping two of one type compiles but binds the wrong views.
   */
  private ActivityBcDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accept,
      @NonNull LinearLayout alayout, @NonNull LinearLayout blayout, @NonNull TextView bz,
      @NonNull LinearLayout clBottom, @NonNull ConstraintLayout clayout, @NonNull TextView cname,
      @NonNull TextView cnum, @NonNull ImageView copyc, @NonNull ImageView copyh,
      @NonNull LinearLayout dlayout, @NonNull LinearLayout elayout, @NonNull TextView excuse,
      @NonNull ConstraintLayout flayout, @NonNull TextView hinfo, @NonNull ConstraintLayout hlayout,
      @NonNull TextView hname, @NonNull TextView hnum, @NonNull LinearLayout linec1,
      @NonNull LinearLayout linec2, @NonNull LinearLayout linee, @NonNull LinearLayout lineh1,
      @NonNull LinearLayout lineh2, @NonNull LinearLayout lineh3, @NonNull LinearLayout linesw,
      @NonNull NoScrollListView listview, @NonNull NoScrollListView listviewa,
      @NonNull NoScrollListView listviewd, @NonNull TextView reject, @NonNull TextView status,
      @NonNull CommonTitleBinding titleBar, @NonNull TextView tvZjbc, @NonNull TextView txt1,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.accept = accept;
    this.alayout = alayout;
    this.blayout = blayout;
    this.bz = bz;
    this.clBottom = clBottom;
    this.clayout = clayout;
    this.cname = cname;
    this.cnum = cnum;
    this.copyc = copyc;
    this.copyh = copyh;
    this.dlayout = dlayout;
    this.elayout = elayout;
    this.excuse = excuse;
    this.flayout = flayout;
    this.hinfo = hinfo;
    this.hlayout = hlayout;
    this.hname = hname;
    this.hnum = hnum;
    this.linec1 = linec1;
    this.linec2 = linec2;
    this.linee = linee;
    this.lineh1 = lineh1;
    this.lineh2 = lineh2;
    this.lineh3 = lineh3;
    this.linesw = linesw;
    this.listview = listview;
    this.listviewa = listviewa;
    this.listviewd = listviewd;
    this.reject = reject;
    this.status = status;
    this.titleBar = titleBar;
    this.tvZjbc = tvZjbc;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  /**
   * Returns the ConstraintLayout that bind was given, the view a screen would show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the top view gets no layout params from a container until something adds
   * it to one.
   */
  @NonNull
  public static ActivityBcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach, so it returns the layout's own top view while still
   * taking layout params from parent. addView then attaches it by hand, which keeps bind's input
   * the layout root either way. A true attachToParent with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityBcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only looks up views and inflates nothing, so any view holding these ids can be passed. Every
   * id is required and checked in field order. If, for example, accept and txt2 are both absent,
   * the error names accept, since it is checked first.
   */
  @NonNull
  public static ActivityBcDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so that after a break it still names the view whose lookup
      // came back null.
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.alayout;
      LinearLayout alayout = ViewBindings.findChildViewById(rootView, id);
      if (alayout == null) {
        break missingId;
      }

      id = R.id.blayout;
      LinearLayout blayout = ViewBindings.findChildViewById(rootView, id);
      if (blayout == null) {
        break missingId;
      }

      id = R.id.bz;
      TextView bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clayout;
      // The class is enforced by the cast on assignment, not by findChildViewById. A view of
      // another class with this id throws a ClassCastException instead of reaching the missing-id
      // message.
      ConstraintLayout clayout = ViewBindings.findChildViewById(rootView, id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.cname;
      TextView cname = ViewBindings.findChildViewById(rootView, id);
      if (cname == null) {
        break missingId;
      }

      id = R.id.cnum;
      TextView cnum = ViewBindings.findChildViewById(rootView, id);
      if (cnum == null) {
        break missingId;
      }

      id = R.id.copyc;
      ImageView copyc = ViewBindings.findChildViewById(rootView, id);
      if (copyc == null) {
        break missingId;
      }

      id = R.id.copyh;
      ImageView copyh = ViewBindings.findChildViewById(rootView, id);
      if (copyh == null) {
        break missingId;
      }

      id = R.id.dlayout;
      LinearLayout dlayout = ViewBindings.findChildViewById(rootView, id);
      if (dlayout == null) {
        break missingId;
      }

      id = R.id.elayout;
      LinearLayout elayout = ViewBindings.findChildViewById(rootView, id);
      if (elayout == null) {
        break missingId;
      }

      id = R.id.excuse;
      TextView excuse = ViewBindings.findChildViewById(rootView, id);
      if (excuse == null) {
        break missingId;
      }

      id = R.id.flayout;
      ConstraintLayout flayout = ViewBindings.findChildViewById(rootView, id);
      if (flayout == null) {
        break missingId;
      }

      id = R.id.hinfo;
      TextView hinfo = ViewBindings.findChildViewById(rootView, id);
      if (hinfo == null) {
        break missingId;
      }

      id = R.id.hlayout;
      ConstraintLayout hlayout = ViewBindings.findChildViewById(rootView, id);
      if (hlayout == null) {
        break missingId;
      }

      id = R.id.hname;
      TextView hname = ViewBindings.findChildViewById(rootView, id);
      if (hname == null) {
        break missingId;
      }

      id = R.id.hnum;
      TextView hnum = ViewBindings.findChildViewById(rootView, id);
      if (hnum == null) {
        break missingId;
      }

      id = R.id.linec1;
      LinearLayout linec1 = ViewBindings.findChildViewById(rootView, id);
      if (linec1 == null) {
        break missingId;
      }

      id = R.id.linec2;
      LinearLayout linec2 = ViewBindings.findChildViewById(rootView, id);
      if (linec2 == null) {
        break missingId;
      }

      id = R.id.linee;
      LinearLayout linee = ViewBindings.findChildViewById(rootView, id);
      if (linee == null) {
        break missingId;
      }

      id = R.id.lineh1;
      LinearLayout lineh1 = ViewBindings.findChildViewById(rootView, id);
      if (lineh1 == null) {
        break missingId;
      }

      id = R.id.lineh2;
      LinearLayout lineh2 = ViewBindings.findChildViewById(rootView, id);
      if (lineh2 == null) {
        break missingId;
      }

      id = R.id.lineh3;
      LinearLayout lineh3 = ViewBindings.findChildViewById(rootView, id);
      if (lineh3 == null) {
        break missingId;
      }

      id = R.id.linesw;
      LinearLayout linesw = ViewBindings.findChildViewById(rootView, id);
      if (linesw == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listviewa;
      NoScrollListView listviewa = ViewBindings.findChildViewById(rootView, id);
      if (listviewa == null) {
        break missingId;
      }

      id = R.id.listviewd;
      NoScrollListView listviewd = ViewBindings.findChildViewById(rootView, id);
      if (listviewd == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here; the included layout's
      // own structure is left to CommonTitleBinding.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before tv_zjbc, txt1 and txt2 are checked. If
      // CommonTitleBinding.bind throws, that exception propagates before any missing-id error for
      // those three.
      CommonTitleBinding binding_titleBar = CommonTitleBinding.bind(titleBar);

      id = R.id.tv_zjbc;
      TextView tvZjbc = ViewBindings.findChildViewById(rootView, id);
      if (tvZjbc == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // Runs only after all 34 checks pass. The constructor receives binding_titleBar rather than
      // the raw title view, and the cast requires the top view to be a ConstraintLayout.
      return new ActivityBcDetailBinding((ConstraintLayout) rootView, accept, alayout, blayout, bz,
          clBottom, clayout, cname, cnum, copyc, copyh, dlayout, elayout, excuse, flayout, hinfo,
          hlayout, hname, hnum, linec1, linec2, linee, lineh1, lineh2, lineh3, linesw, listview,
          listviewa, listviewd, reject, status, binding_titleBar, tvZjbc, txt1, txt2);
    }
    // Turns the numeric id into its full name, for example "com.melmerio.agent:id/cl_bottom", so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field. getResourceName needs
    // the id to exist in the app's resources, which holds for the R.id constants used above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
