/*
 * Binds the activity_add_elcontract layout to typed fields so callers can reach its labels, edit
 * fields, grids, list and row containers without repeated lookups. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks up every required child by id in a fixed
 * order and calls the private constructor only when all of them are found. A missing view stops
 * the lookup at the first absent id and throws an exception with that id's resource name, so every
 * field of a binding instance is non-null. The instance keeps only these references and returns
 * the root through getRoot.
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

public final class ActivityAddElcontractBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView bumen;

  @NonNull
  public final EditText cjdx;

  @NonNull
  public final EditText cjxx;

  @NonNull
  public final TextView clientnum;

  @NonNull
  public final TextView cxing;

  @NonNull
  public final EditText ehtbh;

  @NonNull
  public final NoScrollGridView gridmaiffj;

  @NonNull
  public final NoScrollGridView gridmffj;

  @NonNull
  public final NoScrollGridView gridqtfj;

  @NonNull
  public final TextView housenum;

  @NonNull
  public final TextView htlx;

  @NonNull
  public final EditText khdh;

  @NonNull
  public final EditText khxm;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linehtbh;

  @NonNull
  public final LinearLayout linekh;

  @NonNull
  public final LinearLayout lineother;

  @NonNull
  public final LinearLayout lineqyfs;

  @NonNull
  public final LinearLayout lineqylx;

  @NonNull
  public final LinearLayout lineyz;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llbumen;

  @NonNull
  public final LinearLayout llqybb;

  @NonNull
  public final TextView moban;

  @NonNull
  public final TextView qybb;

  @NonNull
  public final TextView qyfs;

  @NonNull
  public final TextView qylx;

  /**
   * Holds a binding for the included title layout instead of the raw view, so the title's own
   * children are reached through it.
   */
  @NonNull
  public final CommonTitleBinding stausTitle;

  @NonNull
  public final LinearLayout yline1;

  @NonNull
  public final LinearLayout yline2;

  @NonNull
  public final EditText yzdh;

  @NonNull
  public final EditText yzxm;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private ActivityAddElcontractBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView bumen, @NonNull EditText cjdx, @NonNull EditText cjxx,
      @NonNull TextView clientnum, @NonNull TextView cxing, @NonNull EditText ehtbh,
      @NonNull NoScrollGridView gridmaiffj, @NonNull NoScrollGridView gridmffj,
      @NonNull NoScrollGridView gridqtfj, @NonNull TextView housenum, @NonNull TextView htlx,
      @NonNull EditText khdh, @NonNull EditText khxm, @NonNull LinearLayout line,
      @NonNull LinearLayout linehtbh, @NonNull LinearLayout linekh, @NonNull LinearLayout lineother,
      @NonNull LinearLayout lineqyfs, @NonNull LinearLayout lineqylx, @NonNull LinearLayout lineyz,
      @NonNull NoScrollListView listview, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llbumen, @NonNull LinearLayout llqybb, @NonNull TextView moban,
      @NonNull TextView qybb, @NonNull TextView qyfs, @NonNull TextView qylx,
      @NonNull CommonTitleBinding stausTitle, @NonNull LinearLayout yline1,
      @NonNull LinearLayout yline2, @NonNull EditText yzdh, @NonNull EditText yzxm) {
    this.rootView = rootView;
    this.add = add;
    this.bumen = bumen;
    this.cjdx = cjdx;
    this.cjxx = cjxx;
    this.clientnum = clientnum;
    this.cxing = cxing;
    this.ehtbh = ehtbh;
    this.gridmaiffj = gridmaiffj;
    this.gridmffj = gridmffj;
    this.gridqtfj = gridqtfj;
    this.housenum = housenum;
    this.htlx = htlx;
    this.khdh = khdh;
    this.khxm = khxm;
    this.line = line;
    this.linehtbh = linehtbh;
    this.linekh = linekh;
    this.lineother = lineother;
    this.lineqyfs = lineqyfs;
    this.lineqylx = lineqylx;
    this.lineyz = lineyz;
    this.listview = listview;
    this.llBottom1 = llBottom1;
    this.llbumen = llbumen;
    this.llqybb = llqybb;
    this.moban = moban;
    this.qybb = qybb;
    this.qyfs = qyfs;
    this.qylx = qylx;
    this.stausTitle = stausTitle;
    this.yline1 = yline1;
    this.yline2 = yline2;
    this.yzdh = yzdh;
    this.yzxm = yzxm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static ActivityAddElcontractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddElcontractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when the caller asks to attach. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would search and
    // cast the wrong view. The parent is still used to resolve the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_add_elcontract, parent, false);
    if (attachToParent) {
      // Attaching is done here as a separate step; a caller passing true must supply a non-null
      // parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddElcontractBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block as soon as a required view is missing.
    int id;
    // id is declared outside the block so that after a break it still holds the id whose lookup
    // failed. For example, if add is found but bumen is absent, id equals R.id.bumen and no later
    // id is tried.
    missingId: {
      id = R.id.add;
      // findChildViewById searches the views under rootView. The typed local assumes the found
      // view really has that class, so a view of another type with this id fails with
      // ClassCastException, not with null.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bumen;
      TextView bumen = ViewBindings.findChildViewById(rootView, id);
      if (bumen == null) {
        break missingId;
      }

      id = R.id.cjdx;
      EditText cjdx = ViewBindings.findChildViewById(rootView, id);
      if (cjdx == null) {
        break missingId;
      }

      id = R.id.cjxx;
      EditText cjxx = ViewBindings.findChildViewById(rootView, id);
      if (cjxx == null) {
        break missingId;
      }

      id = R.id.clientnum;
      TextView clientnum = ViewBindings.findChildViewById(rootView, id);
      if (clientnum == null) {
        break missingId;
      }

      id = R.id.cxing;
      TextView cxing = ViewBindings.findChildViewById(rootView, id);
      if (cxing == null) {
        break missingId;
      }

      id = R.id.ehtbh;
      EditText ehtbh = ViewBindings.findChildViewById(rootView, id);
      if (ehtbh == null) {
        break missingId;
      }

      id = R.id.gridmaiffj;
      NoScrollGridView gridmaiffj = ViewBindings.findChildViewById(rootView, id);
      if (gridmaiffj == null) {
        break missingId;
      }

      id = R.id.gridmffj;
      NoScrollGridView gridmffj = ViewBindings.findChildViewById(rootView, id);
      if (gridmffj == null) {
        break missingId;
      }

      id = R.id.gridqtfj;
      NoScrollGridView gridqtfj = ViewBindings.findChildViewById(rootView, id);
      if (gridqtfj == null) {
        break missingId;
      }

      id = R.id.housenum;
      TextView housenum = ViewBindings.findChildViewById(rootView, id);
      if (housenum == null) {
        break missingId;
      }

      id = R.id.htlx;
      TextView htlx = ViewBindings.findChildViewById(rootView, id);
      if (htlx == null) {
        break missingId;
      }

      id = R.id.khdh;
      EditText khdh = ViewBindings.findChildViewById(rootView, id);
      if (khdh == null) {
        break missingId;
      }

      id = R.id.khxm;
      EditText khxm = ViewBindings.findChildViewById(rootView, id);
      if (khxm == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linehtbh;
      LinearLayout linehtbh = ViewBindings.findChildViewById(rootView, id);
      if (linehtbh == null) {
        break missingId;
      }

      id = R.id.linekh;
      LinearLayout linekh = ViewBindings.findChildViewById(rootView, id);
      if (linekh == null) {
        break missingId;
      }

      id = R.id.lineother;
      LinearLayout lineother = ViewBindings.findChildViewById(rootView, id);
      if (lineother == null) {
        break missingId;
      }

      id = R.id.lineqyfs;
      LinearLayout lineqyfs = ViewBindings.findChildViewById(rootView, id);
      if (lineqyfs == null) {
        break missingId;
      }

      id = R.id.lineqylx;
      LinearLayout lineqylx = ViewBindings.findChildViewById(rootView, id);
      if (lineqylx == null) {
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

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.llbumen;
      LinearLayout llbumen = ViewBindings.findChildViewById(rootView, id);
      if (llbumen == null) {
        break missingId;
      }

      id = R.id.llqybb;
      LinearLayout llqybb = ViewBindings.findChildViewById(rootView, id);
      if (llqybb == null) {
        break missingId;
      }

      id = R.id.moban;
      TextView moban = ViewBindings.findChildViewById(rootView, id);
      if (moban == null) {
        break missingId;
      }

      id = R.id.qybb;
      TextView qybb = ViewBindings.findChildViewById(rootView, id);
      if (qybb == null) {
        break missingId;
      }

      id = R.id.qyfs;
      TextView qyfs = ViewBindings.findChildViewById(rootView, id);
      if (qyfs == null) {
        break missingId;
      }

      id = R.id.qylx;
      TextView qylx = ViewBindings.findChildViewById(rootView, id);
      if (qylx == null) {
        break missingId;
      }

      id = R.id.staus_title;
      // Fetched as a plain View because the next step wraps this included layout in its own
      // binding class.
      View staus_title = ViewBindings.findChildViewById(rootView, id);
      if (staus_title == null) {
        break missingId;
      }
      // This method checks only that the include itself exists; its children are left to
      // CommonTitleBinding.bind.
      CommonTitleBinding stausTitle = CommonTitleBinding.bind(staus_title);

      id = R.id.yline1;
      LinearLayout yline1 = ViewBindings.findChildViewById(rootView, id);
      if (yline1 == null) {
        break missingId;
      }

      id = R.id.yline2;
      LinearLayout yline2 = ViewBindings.findChildViewById(rootView, id);
      if (yline2 == null) {
        break missingId;
      }

      id = R.id.yzdh;
      EditText yzdh = ViewBindings.findChildViewById(rootView, id);
      if (yzdh == null) {
        break missingId;
      }

      id = R.id.yzxm;
      EditText yzxm = ViewBindings.findChildViewById(rootView, id);
      if (yzxm == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the layout root
      // to be a LinearLayout, and any other root type throws ClassCastException here.
      return new ActivityAddElcontractBinding((LinearLayout) rootView, add, bumen, cjdx, cjxx,
          clientnum, cxing, ehtbh, gridmaiffj, gridmffj, gridqtfj, housenum, htlx, khdh, khxm, line,
          linehtbh, linekh, lineother, lineqyfs, lineqylx, lineyz, listview, llBottom1, llbumen,
          llqybb, moban, qybb, qyfs, qylx, stausTitle, yline1, yline2, yzdh, yzxm);
    }
    // Converts the numeric id into its full resource name, so the error names the view that is
    // missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message is "Missing required view with ID: "
    // followed by that name; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
