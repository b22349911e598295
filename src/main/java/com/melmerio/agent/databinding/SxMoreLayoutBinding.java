/*
 * Gives typed access to the views of the sx_more_layout layout, with each required child held in a
 * final public field so callers need no repeated lookups. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind on a root they
 * already have. bind looks up the 39 child ids one by one in a fixed order and passes them, with
 * the root cast to LinearLayout, to the private constructor. If any id is not found, bind throws
 * and no binding is created, so every field of a returned object is non-null.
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

public final class SxMoreLayoutBinding implements ViewBinding {
  /**
   * Top view handed to bind. It is kept private and exposed only through getRoot, and is typed as
   * LinearLayout because bind casts it to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView bqgrid;

  @NonNull
  public final CheckBox bx;

  /**
   * Field names follow the view ids: snake_case ids such as cb_collected become cbCollected, while
   * ids already written like highArea or gvlevel keep their spelling.
   */
  @NonNull
  public final CheckBox cbCollected;

  @NonNull
  public final CheckBox cbGoodhouse;

  @NonNull
  public final NoScrollGridView czlxgrid;

  @NonNull
  public final EditText edtMaxFloor;

  @NonNull
  public final EditText edtMinFloor;

  @NonNull
  public final NoScrollGridView glqbgrid;

  @NonNull
  public final NoScrollGridView gvDirection;

  @NonNull
  public final NoScrollGridView gvFloor;

  @NonNull
  public final NoScrollGridView gvHouseArea;

  @NonNull
  public final NoScrollGridView gvRoomRange;

  @NonNull
  public final NoScrollGridView gvType;

  @NonNull
  public final NoScrollGridView gvUsage;

  @NonNull
  public final NoScrollGridView gvlevel;

  /**
   * Separate from gvType. This field comes from the id gvtype and gvType comes from gv_type, so
   * the two names differ only in case yet refer to different views.
   */
  @NonNull
  public final NoScrollGridView gvtype;

  @NonNull
  public final NoScrollGridView gxhygrid;

  @NonNull
  public final EditText highArea;

  @NonNull
  public final NoScrollGridView ktkfgrid;

  @NonNull
  public final LinearLayout lineczlx;

  @NonNull
  public final LinearLayout linexzl;

  @NonNull
  public final EditText lowArea;

  @NonNull
  public final EditText maxWrokNum;

  @NonNull
  public final EditText mixWrokNum;

  @NonNull
  public final NoScrollGridView qbbdgrid;

  @NonNull
  public final NoScrollGridView sffggrid;

  @NonNull
  public final CheckBox spHouse;

  @NonNull
  public final LinearLayout tline;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtDateType;

  @NonNull
  public final TextView txtPriceTitle;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final CheckBox vrHouse;

  @NonNull
  public final NoScrollGridView wypjgrid;

  @NonNull
  public final NoScrollGridView zcgsgrid;

  @NonNull
  public final NoScrollGridView zxType;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null. The argument order must match the order in which bind passes the views.
   */
  private SxMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView bqgrid,
      @NonNull CheckBox bx, @NonNull CheckBox cbCollected, @NonNull CheckBox cbGoodhouse,
      @NonNull NoScrollGridView czlxgrid, @NonNull EditText edtMaxFloor,
      @NonNull EditText edtMinFloor, @NonNull NoScrollGridView glqbgrid,
      @NonNull NoScrollGridView gvDirection, @NonNull NoScrollGridView gvFloor,
      @NonNull NoScrollGridView gvHouseArea, @NonNull NoScrollGridView gvRoomRange,
      @NonNull NoScrollGridView gvType, @NonNull NoScrollGridView gvUsage,
      @NonNull NoScrollGridView gvlevel, @NonNull NoScrollGridView gvtype,
      @NonNull NoScrollGridView gxhygrid, @NonNull EditText highArea,
      @NonNull NoScrollGridView ktkfgrid, @NonNull LinearLayout lineczlx,
      @NonNull LinearLayout linexzl, @NonNull EditText lowArea, @NonNull EditText maxWrokNum,
      @NonNull EditText mixWrokNum, @NonNull NoScrollGridView qbbdgrid,
      @NonNull NoScrollGridView sffggrid, @NonNull CheckBox spHouse, @NonNull LinearLayout tline,
      @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart,
      @NonNull TextView txtDateType, @NonNull TextView txtPriceTitle, @NonNull TextView txtReset,
      @NonNull TextView txtUnit, @NonNull CheckBox vrHouse, @NonNull NoScrollGridView wypjgrid,
      @NonNull NoScrollGridView zcgsgrid, @NonNull NoScrollGridView zxType) {
    // The fields are final, so a binding keeps pointing at the views it was built with for its
    // whole life.
    this.rootView = rootView;
    this.bqgrid = bqgrid;
    this.bx = bx;
    this.cbCollected = cbCollected;
    this.cbGoodhouse = cbGoodhouse;
    this.czlxgrid = czlxgrid;
    this.edtMaxFloor = edtMaxFloor;
    this.edtMinFloor = edtMinFloor;
    this.glqbgrid = glqbgrid;
    this.gvDirection = gvDirection;
    this.gvFloor = gvFloor;
    this.gvHouseArea = gvHouseArea;
    this.gvRoomRange = gvRoomRange;
    this.gvType = gvType;
    this.gvUsage = gvUsage;
    this.gvlevel = gvlevel;
    this.gvtype = gvtype;
    this.gxhygrid = gxhygrid;
    this.highArea = highArea;
    this.ktkfgrid = ktkfgrid;
    this.lineczlx = lineczlx;
    this.linexzl = linexzl;
    this.lowArea = lowArea;
    this.maxWrokNum = maxWrokNum;
    this.mixWrokNum = mixWrokNum;
    this.qbbdgrid = qbbdgrid;
    this.sffggrid = sffggrid;
    this.spHouse = spHouse;
    this.tline = tline;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtDateType = txtDateType;
    this.txtPriceTitle = txtPriceTitle;
    this.txtReset = txtReset;
    this.txtUnit = txtUnit;
    this.vrHouse = vrHouse;
    this.wypjgrid = wypjgrid;
    this.zcgsgrid = zcgsgrid;
    this.zxType = zxType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call. When inflate ran without attaching, this is the
    // view the caller must add to a container.
    return rootView;
  }

  @NonNull
  public static SxMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static SxMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than parent, while
    // parent, when present, still supplies the root's layout params. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.sx_more_layout, parent, false);
    if (attachToParent) {
      // Attaching before bind does not change what bind finds, since bind only searches under
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout with every required id among the views below it.
   * Binding the same root twice gives two objects that share the same views.
   */
  @NonNull
  public static SxMoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the view just looked for. For
      // example, if bqgrid is found but bx is not, id equals the bx id when control leaves the
      // block.
      id = R.id.bqgrid;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with the right id but a different class
      // throws ClassCastException here.
      NoScrollGridView bqgrid = ViewBindings.findChildViewById(rootView, id);
      if (bqgrid == null) {
        break missingId;
      }

      id = R.id.bx;
      CheckBox bx = ViewBindings.findChildViewById(rootView, id);
      if (bx == null) {
        break missingId;
      }

      id = R.id.cb_collected;
      CheckBox cbCollected = ViewBindings.findChildViewById(rootView, id);
      if (cbCollected == null) {
        break missingId;
      }

      id = R.id.cb_goodhouse;
      CheckBox cbGoodhouse = ViewBindings.findChildViewById(rootView, id);
      if (cbGoodhouse == null) {
        break missingId;
      }

      id = R.id.czlxgrid;
      NoScrollGridView czlxgrid = ViewBindings.findChildViewById(rootView, id);
      if (czlxgrid == null) {
        break missingId;
      }

      id = R.id.edt_max_floor;
      EditText edtMaxFloor = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxFloor == null) {
        break missingId;
      }

      id = R.id.edt_min_floor;
      EditText edtMinFloor = ViewBindings.findChildViewById(rootView, id);
      if (edtMinFloor == null) {
        break missingId;
      }

      id = R.id.glqbgrid;
      NoScrollGridView glqbgrid = ViewBindings.findChildViewById(rootView, id);
      if (glqbgrid == null) {
        break missingId;
      }

      id = R.id.gv_direction;
      NoScrollGridView gvDirection = ViewBindings.findChildViewById(rootView, id);
      if (gvDirection == null) {
        break missingId;
      }

      id = R.id.gv_floor;
      NoScrollGridView gvFloor = ViewBindings.findChildViewById(rootView, id);
      if (gvFloor == null) {
        break missingId;
      }

      id = R.id.gv_houseArea;
      NoScrollGridView gvHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (gvHouseArea == null) {
        break missingId;
      }

      id = R.id.gv_roomRange;
      NoScrollGridView gvRoomRange = ViewBindings.findChildViewById(rootView, id);
      if (gvRoomRange == null) {
        break missingId;
      }

      id = R.id.gv_type;
      NoScrollGridView gvType = ViewBindings.findChildViewById(rootView, id);
      if (gvType == null) {
        break missingId;
      }

      id = R.id.gv_usage;
      NoScrollGridView gvUsage = ViewBindings.findChildViewById(rootView, id);
      if (gvUsage == null) {
        break missingId;
      }

      id = R.id.gvlevel;
      NoScrollGridView gvlevel = ViewBindings.findChildViewById(rootView, id);
      if (gvlevel == null) {
        break missingId;
      }

      id = R.id.gvtype;
      NoScrollGridView gvtype = ViewBindings.findChildViewById(rootView, id);
      if (gvtype == null) {
        break missingId;
      }

      id = R.id.gxhygrid;
      NoScrollGridView gxhygrid = ViewBindings.findChildViewById(rootView, id);
      if (gxhygrid == null) {
        break missingId;
      }

      id = R.id.highArea;
      EditText highArea = ViewBindings.findChildViewById(rootView, id);
      if (highArea == null) {
        break missingId;
      }

      id = R.id.ktkfgrid;
      NoScrollGridView ktkfgrid = ViewBindings.findChildViewById(rootView, id);
      if (ktkfgrid == null) {
        break missingId;
      }

      // Containers are required like any widget: if lineczlx is absent, bind throws even though
      // every grid checked before it was found.
      id = R.id.lineczlx;
      LinearLayout lineczlx = ViewBindings.findChildViewById(rootView, id);
      if (lineczlx == null) {
        break missingId;
      }

      id = R.id.linexzl;
      LinearLayout linexzl = ViewBindings.findChildViewById(rootView, id);
      if (linexzl == null) {
        break missingId;
      }

      id = R.id.lowArea;
      EditText lowArea = ViewBindings.findChildViewById(rootView, id);
      if (lowArea == null) {
        break missingId;
      }

      id = R.id.maxWrokNum;
      EditText maxWrokNum = ViewBindings.findChildViewById(rootView, id);
      if (maxWrokNum == null) {
        break missingId;
      }

      id = R.id.mixWrokNum;
      EditText mixWrokNum = ViewBindings.findChildViewById(rootView, id);
      if (mixWrokNum == null) {
        break missingId;
      }

      id = R.id.qbbdgrid;
      NoScrollGridView qbbdgrid = ViewBindings.findChildViewById(rootView, id);
      if (qbbdgrid == null) {
        break missingId;
      }

      id = R.id.sffggrid;
      NoScrollGridView sffggrid = ViewBindings.findChildViewById(rootView, id);
      if (sffggrid == null) {
        break missingId;
      }

      id = R.id.sp_house;
      CheckBox spHouse = ViewBindings.findChildViewById(rootView, id);
      if (spHouse == null) {
        break missingId;
      }

      id = R.id.tline;
      LinearLayout tline = ViewBindings.findChildViewById(rootView, id);
      if (tline == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_date_end;
      TextView txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_date_start;
      TextView txtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStart == null) {
        break missingId;
      }

      id = R.id.txt_date_type;
      TextView txtDateType = ViewBindings.findChildViewById(rootView, id);
      if (txtDateType == null) {
        break missingId;
      }

      id = R.id.txt_price_title;
      TextView txtPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTitle == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are missing the message names the one
      // checked first, such as vr_house ahead of wypjgrid.
      id = R.id.vr_house;
      CheckBox vrHouse = ViewBindings.findChildViewById(rootView, id);
      if (vrHouse == null) {
        break missingId;
      }

      id = R.id.wypjgrid;
      NoScrollGridView wypjgrid = ViewBindings.findChildViewById(rootView, id);
      if (wypjgrid == null) {
        break missingId;
      }

      id = R.id.zcgsgrid;
      NoScrollGridView zcgsgrid = ViewBindings.findChildViewById(rootView, id);
      if (zcgsgrid == null) {
        break missingId;
      }

      id = R.id.zx_type;
      NoScrollGridView zxType = ViewBindings.findChildViewById(rootView, id);
      if (zxType == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new SxMoreLayoutBinding((LinearLayout) rootView, bqgrid, bx, cbCollected, cbGoodhouse,
          czlxgrid, edtMaxFloor, edtMinFloor, glqbgrid, gvDirection, gvFloor, gvHouseArea,
          gvRoomRange, gvType, gvUsage, gvlevel, gvtype, gxhygrid, highArea, ktkfgrid,
          lineczlx, linexzl, lowArea, maxWrokNum, mixWrokNum, qbbdgrid, sffggrid, spHouse,
          tline, txtConfirm, txtDateEnd, txtDateStart, txtDateType, txtPriceTitle, txtReset,
          txtUnit, vrHouse, wypjgrid, zcgsgrid, zxType);
    }
    // Turns the numeric id into a readable name of the form package:type/entry, for example
    // com.melmerio.agent:id/bqgrid when bqgrid is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break, so id always holds the missing view's id. Callers of inflate
    // or bind receive this unchecked exception instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
