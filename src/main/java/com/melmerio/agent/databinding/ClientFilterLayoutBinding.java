/*
 * Holds direct references to every view the client filter screen needs, found once in an inflated
 * layout tree so callers can use typed fields instead of repeated lookups. Either inflate overload
 * inflates R.layout.client_filter_layout and hands the root to bind. bind looks up each required
 * id under the root in a fixed order, and on the first id it cannot find it throws with that id's
 * resource name. When every lookup succeeds, bind casts the root to LinearLayout and passes it
 * with all found views to the private constructor, which stores them in final fields. getRoot then
 * returns that same root.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Instances are only built by bind, because the constructor is private. Every field is final, so
 * one instance always points at the single view tree it was bound to, and a re-inflated layout
 * needs a new binding.
 */
public final class ClientFilterLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. Its type is
   * LinearLayout because bind casts the root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching R.id entry, for example
   * R.id.cb_collected fills cbCollected and R.id.gv_houseArea fills gvHouseArea. None can be null
   * after construction, since bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final CheckBox cbCollected;

  @NonNull
  public final CheckBox cbJoint;

  @NonNull
  public final CheckBox cbYes;

  @NonNull
  public final EditText edtMaxFloor;

  @NonNull
  public final EditText edtMinFloor;

  /**
   * bind assigns the result of the generic findChildViewById straight to the NoScrollGridView
   * locals. If the view under any of these thirteen ids is another class, that assignment fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NoScrollGridView gvClient;

  @NonNull
  public final NoScrollGridView gvClientStage;

  @NonNull
  public final NoScrollGridView gvDecoration;

  @NonNull
  public final NoScrollGridView gvDirection;

  @NonNull
  public final NoScrollGridView gvFloor;

  @NonNull
  public final NoScrollGridView gvHouseArea;

  @NonNull
  public final NoScrollGridView gvHousePrice;

  @NonNull
  public final NoScrollGridView gvLevel;

  @NonNull
  public final NoScrollGridView gvRoomRange;

  @NonNull
  public final NoScrollGridView gvStatus;

  @NonNull
  public final NoScrollGridView gvType;

  @NonNull
  public final NoScrollGridView gvUsage;

  @NonNull
  public final NoScrollGridView gvZxlu;

  @NonNull
  public final EditText highArea;

  @NonNull
  public final EditText highPrice;

  @NonNull
  public final ListView list;

  @NonNull
  public final EditText lowArea;

  @NonNull
  public final EditText lowPrice;

  @NonNull
  public final TextView persontype;

  /**
   * The scroll view must be a descendant of the root, not the root itself, because
   * findChildViewById only searches the root's children and their subtrees.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvClientStage;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtBm;

  @NonNull
  public final TextView txtConfirm;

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
  public final TextView txtFloor;

  @NonNull
  public final TextView txtGsk;

  @NonNull
  public final TextView txtHzkh;

  @NonNull
  public final TextView txtHzr;

  @NonNull
  public final TextView txtKyb;

  @NonNull
  public final TextView txtMianji;

  @NonNull
  public final TextView txtOrg;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSpace;

  @NonNull
  public final TextView txtSpace1;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final TextView txtUsage;

  @NonNull
  public final TextView txtWylx;

  @NonNull
  public final TextView txtZx;

  /**
   * Typed as plain View, so any view class under R.id.view_blank satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Takes the root plus one argument per view, in the same order as the fields. bind passes its
   * locals by position, so adding or reordering a view means changing the parameter list, the
   * assignments and the call in bind together. Otherwise two views of the same type, such as two
   * TextViews, would silently swap without any compile error.
   */
  private ClientFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCollected,
      @NonNull CheckBox cbJoint, @NonNull CheckBox cbYes, @NonNull EditText edtMaxFloor,
      @NonNull EditText edtMinFloor, @NonNull NoScrollGridView gvClient,
      @NonNull NoScrollGridView gvClientStage, @NonNull NoScrollGridView gvDecoration,
      @NonNull NoScrollGridView gvDirection, @NonNull NoScrollGridView gvFloor,
      @NonNull NoScrollGridView gvHouseArea, @NonNull NoScrollGridView gvHousePrice,
      @NonNull NoScrollGridView gvLevel, @NonNull NoScrollGridView gvRoomRange,
      @NonNull NoScrollGridView gvStatus, @NonNull NoScrollGridView gvType,
      @NonNull NoScrollGridView gvUsage, @NonNull NoScrollGridView gvZxlu,
      @NonNull EditText highArea, @NonNull EditText highPrice, @NonNull ListView list,
      @NonNull EditText lowArea, @NonNull EditText lowPrice, @NonNull TextView persontype,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvClientStage,
      @NonNull TextView tvLevel, @NonNull TextView tvNew, @NonNull TextView txtAgent,
      @NonNull TextView txtBm, @NonNull TextView txtConfirm, @NonNull TextView txtDate,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull TextView txtDateType,
      @NonNull TextView txtDirection, @NonNull TextView txtFangxing, @NonNull TextView txtFloor,
      @NonNull TextView txtGsk, @NonNull TextView txtHzkh, @NonNull TextView txtHzr,
      @NonNull TextView txtKyb, @NonNull TextView txtMianji, @NonNull TextView txtOrg,
      @NonNull TextView txtPrice, @NonNull TextView txtReset, @NonNull TextView txtSpace,
      @NonNull TextView txtSpace1, @NonNull TextView txtStatus, @NonNull TextView txtUnit,
      @NonNull TextView txtUsage, @NonNull TextView txtWylx, @NonNull TextView txtZx,
      @NonNull View viewBlank) {
    // Plain assignments with no checks; the non-null contract is met by bind, the only caller,
    // which returns early with an exception on any missing view.
    this.rootView = rootView;
    this.cbCollected = cbCollected;
    this.cbJoint = cbJoint;
    this.cbYes = cbYes;
    this.edtMaxFloor = edtMaxFloor;
    this.edtMinFloor = edtMinFloor;
    this.gvClient = gvClient;
    this.gvClientStage = gvClientStage;
    this.gvDecoration = gvDecoration;
    this.gvDirection = gvDirection;
    this.gvFloor = gvFloor;
    this.gvHouseArea = gvHouseArea;
    this.gvHousePrice = gvHousePrice;
    this.gvLevel = gvLevel;
    this.gvRoomRange = gvRoomRange;
    this.gvStatus = gvStatus;
    this.gvType = gvType;
    this.gvUsage = gvUsage;
    this.gvZxlu = gvZxlu;
    this.highArea = highArea;
    this.highPrice = highPrice;
    this.list = list;
    this.lowArea = lowArea;
    this.lowPrice = lowPrice;
    this.persontype = persontype;
    this.scrollview = scrollview;
    this.tvClientStage = tvClientStage;
    this.tvLevel = tvLevel;
    this.tvNew = tvNew;
    this.txtAgent = txtAgent;
    this.txtBm = txtBm;
    this.txtConfirm = txtConfirm;
    this.txtDate = txtDate;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtDateType = txtDateType;
    this.txtDirection = txtDirection;
    this.txtFangxing = txtFangxing;
    this.txtFloor = txtFloor;
    this.txtGsk = txtGsk;
    this.txtHzkh = txtHzkh;
    this.txtHzr = txtHzr;
    this.txtKyb = txtKyb;
    this.txtMianji = txtMianji;
    this.txtOrg = txtOrg;
    this.txtPrice = txtPrice;
    this.txtReset = txtReset;
    this.txtSpace = txtSpace;
    this.txtSpace1 = txtSpace1;
    this.txtStatus = txtStatus;
    this.txtUnit = txtUnit;
    this.txtUsage = txtUsage;
    this.txtWylx = txtWylx;
    this.txtZx = txtZx;
    this.viewBlank = viewBlank;
  }

  /**
   * Returns the root passed to bind, narrowed from the View that ViewBinding declares to
   * LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. With a null parent the inflater has no container to build layout
   * params for, so the root's layout_ attributes are not applied until the caller adds it to a
   * container itself.
   */
  @NonNull
  public static ClientFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException before any binding is made.
   */
  @NonNull
  public static ClientFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true, inflate would
    // return parent rather than the inflated root, and bind needs the layout's own root. Passing
    // parent still lets the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.client_filter_layout, parent, false);
    // Attaching here, after inflation, ends with the view in parent just as attachToRoot true
    // would, while keeping root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown with the inflated root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate, as long as its root is a
   * LinearLayout and every required id exists beneath it.
   */
  @NonNull
  public static ClientFilterLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried after a break. It is
    // assigned before the first break, which satisfies definite assignment for the lookup after
    // the block.
    int id;
    // Each break leaves this block with id set to the view that was not found. The only normal
    // exit is the return at its end, so reaching the code after the block always means a lookup
    // failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so only one missing id is
      // reported even when several are absent. If both cb_joint and view_blank were missing, the
      // exception would name cb_joint and view_blank would never be searched.
      id = R.id.cb_collected;
      CheckBox cbCollected = ViewBindings.findChildViewById(rootView, id);
      if (cbCollected == null) {
        break missingId;
      }

      id = R.id.cb_joint;
      CheckBox cbJoint = ViewBindings.findChildViewById(rootView, id);
      if (cbJoint == null) {
        break missingId;
      }

      id = R.id.cb_yes;
      CheckBox cbYes = ViewBindings.findChildViewById(rootView, id);
      if (cbYes == null) {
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

      id = R.id.gv_client;
      NoScrollGridView gvClient = ViewBindings.findChildViewById(rootView, id);
      if (gvClient == null) {
        break missingId;
      }

      id = R.id.gv_client_stage;
      NoScrollGridView gvClientStage = ViewBindings.findChildViewById(rootView, id);
      if (gvClientStage == null) {
        break missingId;
      }

      id = R.id.gv_decoration;
      NoScrollGridView gvDecoration = ViewBindings.findChildViewById(rootView, id);
      if (gvDecoration == null) {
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

      id = R.id.gv_housePrice;
      NoScrollGridView gvHousePrice = ViewBindings.findChildViewById(rootView, id);
      if (gvHousePrice == null) {
        break missingId;
      }

      id = R.id.gv_level;
      NoScrollGridView gvLevel = ViewBindings.findChildViewById(rootView, id);
      if (gvLevel == null) {
        break missingId;
      }

      id = R.id.gv_roomRange;
      NoScrollGridView gvRoomRange = ViewBindings.findChildViewById(rootView, id);
      if (gvRoomRange == null) {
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

      id = R.id.gv_zxlu;
      NoScrollGridView gvZxlu = ViewBindings.findChildViewById(rootView, id);
      if (gvZxlu == null) {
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

      id = R.id.persontype;
      TextView persontype = ViewBindings.findChildViewById(rootView, id);
      if (persontype == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_client_stage;
      TextView tvClientStage = ViewBindings.findChildViewById(rootView, id);
      if (tvClientStage == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_bm;
      TextView txtBm = ViewBindings.findChildViewById(rootView, id);
      if (txtBm == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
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

      // These R.id names must match the layout spelling exactly, and txtDirection is camelCase
      // unlike the txt_ ids around it. Renaming the id in the layout without changing it here
      // leaves R.id.txtDirection undefined, so the build fails.
      id = R.id.txtDirection;
      TextView txtDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtDirection == null) {
        break missingId;
      }

      id = R.id.txt_fangxing;
      TextView txtFangxing = ViewBindings.findChildViewById(rootView, id);
      if (txtFangxing == null) {
        break missingId;
      }

      id = R.id.txt_floor;
      TextView txtFloor = ViewBindings.findChildViewById(rootView, id);
      if (txtFloor == null) {
        break missingId;
      }

      id = R.id.txt_gsk;
      TextView txtGsk = ViewBindings.findChildViewById(rootView, id);
      if (txtGsk == null) {
        break missingId;
      }

      id = R.id.txt_hzkh;
      TextView txtHzkh = ViewBindings.findChildViewById(rootView, id);
      if (txtHzkh == null) {
        break missingId;
      }

      id = R.id.txt_hzr;
      TextView txtHzr = ViewBindings.findChildViewById(rootView, id);
      if (txtHzr == null) {
        break missingId;
      }

      id = R.id.txt_kyb;
      TextView txtKyb = ViewBindings.findChildViewById(rootView, id);
      if (txtKyb == null) {
        break missingId;
      }

      id = R.id.txt_mianji;
      TextView txtMianji = ViewBindings.findChildViewById(rootView, id);
      if (txtMianji == null) {
        break missingId;
      }

      id = R.id.txt_org;
      TextView txtOrg = ViewBindings.findChildViewById(rootView, id);
      if (txtOrg == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_space;
      TextView txtSpace = ViewBindings.findChildViewById(rootView, id);
      if (txtSpace == null) {
        break missingId;
      }

      id = R.id.txt_space1;
      TextView txtSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpace1 == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.txt_usage;
      TextView txtUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtUsage == null) {
        break missingId;
      }

      id = R.id.txt_wylx;
      TextView txtWylx = ViewBindings.findChildViewById(rootView, id);
      if (txtWylx == null) {
        break missingId;
      }

      id = R.id.txtZx;
      TextView txtZx = ViewBindings.findChildViewById(rootView, id);
      if (txtZx == null) {
        break missingId;
      }

      // Last check; once it passes, every local above is non-null and the constructor's contract
      // holds.
      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The cast is not checked at compile time. A root that is not a LinearLayout fails here with
      // ClassCastException, and only after every lookup has already succeeded.
      return new ClientFilterLayoutBinding((LinearLayout) rootView, cbCollected, cbJoint, cbYes,
          edtMaxFloor, edtMinFloor, gvClient, gvClientStage, gvDecoration, gvDirection, gvFloor,
          gvHouseArea, gvHousePrice, gvLevel, gvRoomRange, gvStatus, gvType, gvUsage, gvZxlu,
          highArea, highPrice, list, lowArea, lowPrice, persontype, scrollview, tvClientStage,
          tvLevel, tvNew, txtAgent, txtBm, txtConfirm, txtDate, txtDateEnd, txtDateStart,
          txtDateType, txtDirection, txtFangxing, txtFloor, txtGsk, txtHzkh, txtHzr, txtKyb,
          txtMianji, txtOrg, txtPrice, txtReset, txtSpace, txtSpace1, txtStatus, txtUnit, txtUsage,
          txtWylx, txtZx, viewBlank);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing txtZx is
    // reported as "com.melmerio.agent:id/txtZx", not the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent fields.
    // concat appends the resource name directly after the fixed prefix, so the message names
    // exactly the first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
