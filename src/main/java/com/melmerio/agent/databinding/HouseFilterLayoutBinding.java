/*
 * Wraps the views of the house_filter_layout resource in one object, with a final field for each
 * view that has an id. A caller gets an instance from one of the inflate methods, or from bind
 * when the view tree already exists; both paths end in bind. bind looks up every required child by
 * id, and only when all are present does it pass them to the private constructor. If any view is
 * missing, bind throws instead of returning, so a caller never holds a partly filled binding.
 * After construction the instance only hands out references and keeps no other state.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Implements ViewBinding, so the root view is also reachable through getRoot. Instances come only
 * from the static factories below, because the constructor is private.
 */
public final class HouseFilterLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its type is LinearLayout because bind casts the
   * supplied root to that class before it builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor. Its declared type must match the
   * class of the view under the same id in the layout, because bind assigns the lookup result
   * straight to a variable of that type.
   */
  @NonNull
  public final NoScrollGridView bqgrid;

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
  public final NoScrollGridView gvHousePrice;

  @NonNull
  public final NoScrollGridView gvHouseunitPrice;

  @NonNull
  public final NoScrollGridView gvKey;

  @NonNull
  public final NoScrollGridView gvOnly;

  @NonNull
  public final NoScrollGridView gvRoomRange;

  @NonNull
  public final NoScrollGridView gvScope;

  @NonNull
  public final NoScrollGridView gvSk;

  @NonNull
  public final NoScrollGridView gvSp;

  @NonNull
  public final NoScrollGridView gvStatus;

  @NonNull
  public final NoScrollGridView gvType;

  @NonNull
  public final NoScrollGridView gvUsage;

  @NonNull
  public final NoScrollGridView gvYz;

  @NonNull
  public final NoScrollGridView gvlevel;

  @NonNull
  public final EditText highArea;

  @NonNull
  public final EditText highPrice;

  @NonNull
  public final TextView jsselect;

  @NonNull
  public final TextView jstype;

  /**
   * A LinearLayout inside the tree, separate from rootView, which is also a LinearLayout but is
   * kept in the private field.
   */
  @NonNull
  public final LinearLayout lineunit;

  /**
   * Held as a ListView, so the view under R.id.list must be a ListView or a subclass.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final EditText lowArea;

  @NonNull
  public final EditText lowPrice;

  @NonNull
  public final TextView numtype;

  /**
   * Declared as the project's ClearEditText, not a plain EditText. Code using this field can call
   * that class's own methods without a cast.
   */
  @NonNull
  public final ClearEditText numword;

  @NonNull
  public final NoScrollGridView qbbdgrid;

  /**
   * A NestedScrollView that is a child of the root, not the root itself. The root has to stay a
   * LinearLayout for the cast in bind to succeed.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView txtBq;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtCzlx;

  @NonNull
  public final TextView txtDanjia;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtDateType;

  @NonNull
  public final TextView txtDirection;

  @NonNull
  public final TextView txtFangxing;

  @NonNull
  public final TextView txtFangyuan;

  @NonNull
  public final TextView txtFloor;

  @NonNull
  public final TextView txtGlqb;

  @NonNull
  public final TextView txtJzlx;

  @NonNull
  public final TextView txtKey;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtMianji;

  @NonNull
  public final TextView txtOnly;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQbbd;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtRole;

  @NonNull
  public final TextView txtScope;

  @NonNull
  public final TextView txtSk;

  @NonNull
  public final TextView txtSp;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final TextView txtUnit1;

  @NonNull
  public final TextView txtWylx;

  @NonNull
  public final TextView txtYz;

  @NonNull
  public final TextView txtZxdm;

  @NonNull
  public final TextView txtZxlx;

  @NonNull
  public final EditText uinthighPrice;

  @NonNull
  public final EditText unitlowPrice;

  /**
   * Typed as plain View, so any view class under R.id.view_blank satisfies the lookup. Only a
   * missing id makes bind fail here.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final NoScrollGridView zxType;

  @NonNull
  public final NoScrollGridView zxdmgrid;

  private HouseFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView bqgrid,
      @NonNull NoScrollGridView czlxgrid, @NonNull EditText edtMaxFloor,
      @NonNull EditText edtMinFloor, @NonNull NoScrollGridView glqbgrid,
      @NonNull NoScrollGridView gvDirection, @NonNull NoScrollGridView gvFloor,
      @NonNull NoScrollGridView gvHouseArea, @NonNull NoScrollGridView gvHousePrice,
      @NonNull NoScrollGridView gvHouseunitPrice, @NonNull NoScrollGridView gvKey,
      @NonNull NoScrollGridView gvOnly, @NonNull NoScrollGridView gvRoomRange,
      @NonNull NoScrollGridView gvScope, @NonNull NoScrollGridView gvSk,
      @NonNull NoScrollGridView gvSp, @NonNull NoScrollGridView gvStatus,
      @NonNull NoScrollGridView gvType, @NonNull NoScrollGridView gvUsage,
      @NonNull NoScrollGridView gvYz, @NonNull NoScrollGridView gvlevel,
      @NonNull EditText highArea, @NonNull EditText highPrice, @NonNull TextView jsselect,
      @NonNull TextView jstype, @NonNull LinearLayout lineunit, @NonNull ListView list,
      @NonNull EditText lowArea, @NonNull EditText lowPrice, @NonNull TextView numtype,
      @NonNull ClearEditText numword, @NonNull NoScrollGridView qbbdgrid,
      @NonNull NestedScrollView scrollview, @NonNull TextView txtBq, @NonNull TextView txtConfirm,
      @NonNull TextView txtCzlx, @NonNull TextView txtDanjia, @NonNull TextView txtDate,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull TextView txtDateType,
      @NonNull TextView txtDirection, @NonNull TextView txtFangxing, @NonNull TextView txtFangyuan,
      @NonNull TextView txtFloor, @NonNull TextView txtGlqb, @NonNull TextView txtJzlx,
      @NonNull TextView txtKey, @NonNull TextView txtLevel, @NonNull TextView txtMianji,
      @NonNull TextView txtOnly, @NonNull TextView txtPrice, @NonNull TextView txtQbbd,
      @NonNull TextView txtReset, @NonNull TextView txtRole, @NonNull TextView txtScope,
      @NonNull TextView txtSk, @NonNull TextView txtSp, @NonNull TextView txtStatus,
      @NonNull TextView txtUnit, @NonNull TextView txtUnit1, @NonNull TextView txtWylx,
      @NonNull TextView txtYz, @NonNull TextView txtZxdm, @NonNull TextView txtZxlx,
      @NonNull EditText uinthighPrice, @NonNull EditText unitlowPrice, @NonNull View viewBlank,
      @NonNull NoScrollGridView zxType, @NonNull NoScrollGridView zxdmgrid) {
    // The assignments only copy references. No view is looked up, created or changed, so building
    // the object has no effect on the view tree.
    this.rootView = rootView;
    this.bqgrid = bqgrid;
    this.czlxgrid = czlxgrid;
    this.edtMaxFloor = edtMaxFloor;
    this.edtMinFloor = edtMinFloor;
    this.glqbgrid = glqbgrid;
    this.gvDirection = gvDirection;
    this.gvFloor = gvFloor;
    this.gvHouseArea = gvHouseArea;
    this.gvHousePrice = gvHousePrice;
    this.gvHouseunitPrice = gvHouseunitPrice;
    this.gvKey = gvKey;
    this.gvOnly = gvOnly;
    this.gvRoomRange = gvRoomRange;
    this.gvScope = gvScope;
    this.gvSk = gvSk;
    this.gvSp = gvSp;
    this.gvStatus = gvStatus;
    this.gvType = gvType;
    this.gvUsage = gvUsage;
    this.gvYz = gvYz;
    this.gvlevel = gvlevel;
    this.highArea = highArea;
    this.highPrice = highPrice;
    this.jsselect = jsselect;
    this.jstype = jstype;
    this.lineunit = lineunit;
    this.list = list;
    this.lowArea = lowArea;
    this.lowPrice = lowPrice;
    this.numtype = numtype;
    this.numword = numword;
    this.qbbdgrid = qbbdgrid;
    this.scrollview = scrollview;
    this.txtBq = txtBq;
    this.txtConfirm = txtConfirm;
    this.txtCzlx = txtCzlx;
    this.txtDanjia = txtDanjia;
    this.txtDate = txtDate;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtDateType = txtDateType;
    this.txtDirection = txtDirection;
    this.txtFangxing = txtFangxing;
    this.txtFangyuan = txtFangyuan;
    this.txtFloor = txtFloor;
    this.txtGlqb = txtGlqb;
    this.txtJzlx = txtJzlx;
    this.txtKey = txtKey;
    this.txtLevel = txtLevel;
    this.txtMianji = txtMianji;
    this.txtOnly = txtOnly;
    this.txtPrice = txtPrice;
    this.txtQbbd = txtQbbd;
    this.txtReset = txtReset;
    this.txtRole = txtRole;
    this.txtScope = txtScope;
    this.txtSk = txtSk;
    this.txtSp = txtSp;
    this.txtStatus = txtStatus;
    this.txtUnit = txtUnit;
    this.txtUnit1 = txtUnit1;
    this.txtWylx = txtWylx;
    this.txtYz = txtYz;
    this.txtZxdm = txtZxdm;
    this.txtZxlx = txtZxlx;
    this.uinthighPrice = uinthighPrice;
    this.unitlowPrice = unitlowPrice;
    this.viewBlank = viewBlank;
    this.zxType = zxType;
    this.zxdmgrid = zxdmgrid;
  }

  /**
   * Returns the same LinearLayout that bind received and cast. For an instance made by inflate,
   * this is the root of the newly inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Root layout params from the layout file that depend
   * on a parent type may not be applied, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HouseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * new root. When attachToParent is false, parent may be null and serves only as context for
   * inflation.
   */
  @NonNull
  public static HouseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the inflated root instead of the parent. With true,
    // LayoutInflater would return parent, and bind would then search the wrong tree and cast the
    // parent.
    View root = inflater.inflate(R.layout.house_filter_layout, parent, false);
    // Attaching happens here, after inflation, so the binding still receives the new root. The
    // parent's layout params were already applied when parent was passed to inflate above.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same checks as a tree bound directly, so inflate throws under
    // the same conditions as bind.
    return bind(root);
  }

  /**
   * Accepts any view, but the result is only valid if rootView is a LinearLayout and every listed
   * id is found below it. Otherwise the method throws and never returns null.
   */
  @NonNull
  public static HouseFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives a single exit for every failed lookup. A break skips the constructor
    // call at the end of the block and falls through to the exception, carrying whatever id was
    // assigned last.
    missingId: {
      // The id is stored before each lookup so that it names the view that was just being sought
      // if that lookup fails.
      id = R.id.bqgrid;
      // findChildViewById is generic in its return type, so the assignment casts its result to the
      // declared type. If the view under this id exists but is of an unrelated class, a
      // ClassCastException is thrown here instead of the missing-view exception.
      NoScrollGridView bqgrid = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found in the searched tree. Lookups stop at
      // the first such case, so later ids are never checked.
      if (bqgrid == null) {
        break missingId;
      }

      id = R.id.czlxgrid;
      NoScrollGridView czlxgrid = ViewBindings.findChildViewById(rootView, id);
      if (czlxgrid == null) {
        break missingId;
      }

      // Resource id names use underscores while field names are camel case, so edt_max_floor maps
      // to edtMaxFloor. A renamed id only needs its constant changed here, and the field may keep
      // its name.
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

      // This id keeps its inner capital, gv_houseArea. Its constant must be written exactly as
      // shown, or the code does not compile.
      id = R.id.gv_houseArea;
      NoScrollGridView gvHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (gvHouseArea == null) {
        break missingId;
      }

      id = R.id.gv_housePrice;
      NoScrollGridView gvHousePrice = ViewBindings.findChildViewById(rootView, id);
      if (gvHousePrice == null) {
        break missingId;
      }

      id = R.id.gv_houseunitPrice;
      NoScrollGridView gvHouseunitPrice = ViewBindings.findChildViewById(rootView, id);
      if (gvHouseunitPrice == null) {
        break missingId;
      }

      id = R.id.gv_key;
      NoScrollGridView gvKey = ViewBindings.findChildViewById(rootView, id);
      if (gvKey == null) {
        break missingId;
      }

      id = R.id.gv_only;
      NoScrollGridView gvOnly = ViewBindings.findChildViewById(rootView, id);
      if (gvOnly == null) {
        break missingId;
      }

      id = R.id.gv_roomRange;
      NoScrollGridView gvRoomRange = ViewBindings.findChildViewById(rootView, id);
      if (gvRoomRange == null) {
        break missingId;
      }

      id = R.id.gv_scope;
      NoScrollGridView gvScope = ViewBindings.findChildViewById(rootView, id);
      if (gvScope == null) {
        break missingId;
      }

      id = R.id.gv_sk;
      NoScrollGridView gvSk = ViewBindings.findChildViewById(rootView, id);
      if (gvSk == null) {
        break missingId;
      }

      id = R.id.gv_sp;
      NoScrollGridView gvSp = ViewBindings.findChildViewById(rootView, id);
      if (gvSp == null) {
        break missingId;
      }

      id = R.id.gv_status;
      NoScrollGridView gvStatus = ViewBindings.findChildViewById(rootView, id);
      if (gvStatus == null) {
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

      id = R.id.gv_yz;
      NoScrollGridView gvYz = ViewBindings.findChildViewById(rootView, id);
      if (gvYz == null) {
        break missingId;
      }

      // The id gvlevel and the field gvlevel have identical spelling, unlike gv_floor and gvFloor
      // above.
      id = R.id.gvlevel;
      NoScrollGridView gvlevel = ViewBindings.findChildViewById(rootView, id);
      if (gvlevel == null) {
        break missingId;
      }

      id = R.id.highArea;
      EditText highArea = ViewBindings.findChildViewById(rootView, id);
      if (highArea == null) {
        break missingId;
      }

      id = R.id.highPrice;
      EditText highPrice = ViewBindings.findChildViewById(rootView, id);
      if (highPrice == null) {
        break missingId;
      }

      id = R.id.jsselect;
      TextView jsselect = ViewBindings.findChildViewById(rootView, id);
      if (jsselect == null) {
        break missingId;
      }

      id = R.id.jstype;
      TextView jstype = ViewBindings.findChildViewById(rootView, id);
      if (jstype == null) {
        break missingId;
      }

      id = R.id.lineunit;
      LinearLayout lineunit = ViewBindings.findChildViewById(rootView, id);
      if (lineunit == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lowArea;
      EditText lowArea = ViewBindings.findChildViewById(rootView, id);
      if (lowArea == null) {
        break missingId;
      }

      id = R.id.lowPrice;
      EditText lowPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowPrice == null) {
        break missingId;
      }

      id = R.id.numtype;
      TextView numtype = ViewBindings.findChildViewById(rootView, id);
      if (numtype == null) {
        break missingId;
      }

      // The variable is typed ClearEditText, so the view under R.id.numword must be of that class
      // or a subclass.
      id = R.id.numword;
      ClearEditText numword = ViewBindings.findChildViewById(rootView, id);
      if (numword == null) {
        break missingId;
      }

      id = R.id.qbbdgrid;
      NoScrollGridView qbbdgrid = ViewBindings.findChildViewById(rootView, id);
      if (qbbdgrid == null) {
        break missingId;
      }

      // Found as a descendant of rootView like the other views. Views inside this scroll container
      // are still reached by the same lookup, so nesting has no effect on how they are found.
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.txt_bq;
      TextView txtBq = ViewBindings.findChildViewById(rootView, id);
      if (txtBq == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_czlx;
      TextView txtCzlx = ViewBindings.findChildViewById(rootView, id);
      if (txtCzlx == null) {
        break missingId;
      }

      id = R.id.txt_danjia;
      TextView txtDanjia = ViewBindings.findChildViewById(rootView, id);
      if (txtDanjia == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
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

      id = R.id.txt_direction;
      TextView txtDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtDirection == null) {
        break missingId;
      }

      id = R.id.txt_fangxing;
      TextView txtFangxing = ViewBindings.findChildViewById(rootView, id);
      if (txtFangxing == null) {
        break missingId;
      }

      id = R.id.txt_fangyuan;
      TextView txtFangyuan = ViewBindings.findChildViewById(rootView, id);
      if (txtFangyuan == null) {
        break missingId;
      }

      id = R.id.txt_floor;
      TextView txtFloor = ViewBindings.findChildViewById(rootView, id);
      if (txtFloor == null) {
        break missingId;
      }

      id = R.id.txt_glqb;
      TextView txtGlqb = ViewBindings.findChildViewById(rootView, id);
      if (txtGlqb == null) {
        break missingId;
      }

      id = R.id.txt_jzlx;
      TextView txtJzlx = ViewBindings.findChildViewById(rootView, id);
      if (txtJzlx == null) {
        break missingId;
      }

      id = R.id.txt_key;
      TextView txtKey = ViewBindings.findChildViewById(rootView, id);
      if (txtKey == null) {
        break missingId;
      }

      id = R.id.txt_level;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txt_mianji;
      TextView txtMianji = ViewBindings.findChildViewById(rootView, id);
      if (txtMianji == null) {
        break missingId;
      }

      id = R.id.txt_only;
      TextView txtOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtOnly == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_qbbd;
      TextView txtQbbd = ViewBindings.findChildViewById(rootView, id);
      if (txtQbbd == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_role;
      TextView txtRole = ViewBindings.findChildViewById(rootView, id);
      if (txtRole == null) {
        break missingId;
      }

      id = R.id.txt_scope;
      TextView txtScope = ViewBindings.findChildViewById(rootView, id);
      if (txtScope == null) {
        break missingId;
      }

      id = R.id.txt_sk;
      TextView txtSk = ViewBindings.findChildViewById(rootView, id);
      if (txtSk == null) {
        break missingId;
      }

      id = R.id.txt_sp;
      TextView txtSp = ViewBindings.findChildViewById(rootView, id);
      if (txtSp == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // txt_unit and txt_unit1 are two separate ids bound to two separate fields, txtUnit and
      // txtUnit1. Each one must be present.
      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.txt_unit1;
      TextView txtUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit1 == null) {
        break missingId;
      }

      id = R.id.txt_wylx;
      TextView txtWylx = ViewBindings.findChildViewById(rootView, id);
      if (txtWylx == null) {
        break missingId;
      }

      id = R.id.txt_yz;
      TextView txtYz = ViewBindings.findChildViewById(rootView, id);
      if (txtYz == null) {
        break missingId;
      }

      id = R.id.txt_zxdm;
      TextView txtZxdm = ViewBindings.findChildViewById(rootView, id);
      if (txtZxdm == null) {
        break missingId;
      }

      id = R.id.txt_zxlx;
      TextView txtZxlx = ViewBindings.findChildViewById(rootView, id);
      if (txtZxlx == null) {
        break missingId;
      }

      // The id constant and the field share the spelling uinthighPrice, while its partner is
      // unitlowPrice. Both spellings must match the resource names as written.
      id = R.id.uinthighPrice;
      EditText uinthighPrice = ViewBindings.findChildViewById(rootView, id);
      if (uinthighPrice == null) {
        break missingId;
      }

      id = R.id.unitlowPrice;
      EditText unitlowPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitlowPrice == null) {
        break missingId;
      }

      // Because the variable is a plain View, this check fails only if no view carries this id.
      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.zx_type;
      NoScrollGridView zxType = ViewBindings.findChildViewById(rootView, id);
      if (zxType == null) {
        break missingId;
      }

      // This is the last lookup. Order matters only for reporting. For example, if both txt_date
      // and txt_reset were missing, the break at txt_date would leave id equal to R.id.txt_date,
      // and that name would be reported.
      id = R.id.zxdmgrid;
      NoScrollGridView zxdmgrid = ViewBindings.findChildViewById(rootView, id);
      if (zxdmgrid == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if the supplied root is not a LinearLayout, even when all child views were found.
      return new HouseFilterLayoutBinding((LinearLayout) rootView, bqgrid, czlxgrid, edtMaxFloor,
          edtMinFloor, glqbgrid, gvDirection, gvFloor, gvHouseArea, gvHousePrice, gvHouseunitPrice,
          gvKey, gvOnly, gvRoomRange, gvScope, gvSk, gvSp, gvStatus, gvType, gvUsage, gvYz, gvlevel,
          highArea, highPrice, jsselect, jstype, lineunit, list, lowArea, lowPrice, numtype,
          numword, qbbdgrid, scrollview, txtBq, txtConfirm, txtCzlx, txtDanjia, txtDate, txtDateEnd,
          txtDateStart, txtDateType, txtDirection, txtFangxing, txtFangyuan, txtFloor, txtGlqb,
          txtJzlx, txtKey, txtLevel, txtMianji, txtOnly, txtPrice, txtQbbd, txtReset, txtRole,
          txtScope, txtSk, txtSp, txtStatus, txtUnit, txtUnit1, txtWylx, txtYz, txtZxdm, txtZxlx,
          uinthighPrice, unitlowPrice, viewBlank, zxType, zxdmgrid);
    }
    // Runs only after a break, so id holds the resource id of the first view that was not found.
    // getResourceName turns that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a missing view, matching the @NonNull contract of the
    // fields. A caller sees the full resource name, such as the package, type and entry of the
    // missing id, in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
