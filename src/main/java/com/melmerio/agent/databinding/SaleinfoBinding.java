/*
 * Binds the thirty-five child views of the saleinfo layout to typed public fields, so callers can
 * use them without their own lookups. Both inflate overloads build the tree from R.layout.saleinfo
 * and pass its root to bind, and bind alone serves a tree inflated elsewhere. bind looks up each
 * id in a fixed order and stops at the first one missing. It calls the private constructor only
 * after every lookup succeeds, so each field of a returned instance holds a non-null view from the
 * tree that getRoot returns.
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

public final class SaleinfoBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout. A cast copies nothing, so this is the
   * root of the bound tree itself, and getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is set once from the lookup of its id. Each refers to a view
   * owned by the tree, so changing a view through a field changes the tree under getRoot.
   */
  @NonNull
  public final TextView daikuan;

  @NonNull
  public final TextView daikuanXing;

  @NonNull
  public final TextView datexing;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final TextView houseExpectTime;

  @NonNull
  public final TextView houseExpectTimeXing;

  @NonNull
  public final TextView houseSalePayWay;

  @NonNull
  public final TextView houseSeeTime;

  @NonNull
  public final TextView houseSeeTimeXing;

  @NonNull
  public final TextView houseStatue;

  @NonNull
  public final TextView houseStatueXing;

  @NonNull
  public final LinearLayout llDaikuan;

  @NonNull
  public final LinearLayout llDatexing;

  @NonNull
  public final LinearLayout llHouseExpectTime;

  @NonNull
  public final LinearLayout llHouseSalePayWay;

  @NonNull
  public final LinearLayout llHouseSeeTime;

  @NonNull
  public final LinearLayout llHouseStatue;

  @NonNull
  public final LinearLayout llLoan;

  @NonNull
  public final LinearLayout llOnlyxing;

  @NonNull
  public final EditText loan;

  @NonNull
  public final TextView loanXing;

  @NonNull
  public final TextView onlyxing;

  @NonNull
  public final TextView salePayWay;

  @NonNull
  public final TextView salePayWayXing;

  @NonNull
  public final TextView salebc;

  @NonNull
  public final EditText sfyld;

  @NonNull
  public final EditText sggbz;

  @NonNull
  public final EditText shxjs;

  @NonNull
  public final EditText sjtcx;

  @NonNull
  public final EditText sxqjs;

  @NonNull
  public final EditText sysbz;

  @NonNull
  public final EditText szbpt;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOnly;

  /**
   * Stores the references without any check, which is why it is private and reached only from bind
   * after every lookup has succeeded. Most parameters share the type TextView or EditText, so a
   * swap in the order would still compile but would put views in the wrong fields.
   */
  private SaleinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView daikuan,
      @NonNull TextView daikuanXing, @NonNull TextView datexing, @NonNull NoScrollGridView gridview,
      @NonNull TextView houseExpectTime, @NonNull TextView houseExpectTimeXing,
      @NonNull TextView houseSalePayWay, @NonNull TextView houseSeeTime,
      @NonNull TextView houseSeeTimeXing, @NonNull TextView houseStatue,
      @NonNull TextView houseStatueXing, @NonNull LinearLayout llDaikuan,
      @NonNull LinearLayout llDatexing, @NonNull LinearLayout llHouseExpectTime,
      @NonNull LinearLayout llHouseSalePayWay, @NonNull LinearLayout llHouseSeeTime,
      @NonNull LinearLayout llHouseStatue, @NonNull LinearLayout llLoan,
      @NonNull LinearLayout llOnlyxing, @NonNull EditText loan, @NonNull TextView loanXing,
      @NonNull TextView onlyxing, @NonNull TextView salePayWay, @NonNull TextView salePayWayXing,
      @NonNull TextView salebc, @NonNull EditText sfyld, @NonNull EditText sggbz,
      @NonNull EditText shxjs, @NonNull EditText sjtcx, @NonNull EditText sxqjs,
      @NonNull EditText sysbz, @NonNull EditText szbpt, @NonNull TextView test,
      @NonNull TextView tvDate, @NonNull TextView tvOnly) {
    this.rootView = rootView;
    this.daikuan = daikuan;
    this.daikuanXing = daikuanXing;
    this.datexing = datexing;
    this.gridview = gridview;
    this.houseExpectTime = houseExpectTime;
    this.houseExpectTimeXing = houseExpectTimeXing;
    this.houseSalePayWay = houseSalePayWay;
    this.houseSeeTime = houseSeeTime;
    this.houseSeeTimeXing = houseSeeTimeXing;
    this.houseStatue = houseStatue;
    this.houseStatueXing = houseStatueXing;
    this.llDaikuan = llDaikuan;
    this.llDatexing = llDatexing;
    this.llHouseExpectTime = llHouseExpectTime;
    this.llHouseSalePayWay = llHouseSalePayWay;
    this.llHouseSeeTime = llHouseSeeTime;
    this.llHouseStatue = llHouseStatue;
    this.llLoan = llLoan;
    this.llOnlyxing = llOnlyxing;
    this.loan = loan;
    this.loanXing = loanXing;
    this.onlyxing = onlyxing;
    this.salePayWay = salePayWay;
    this.salePayWayXing = salePayWayXing;
    this.salebc = salebc;
    this.sfyld = sfyld;
    this.sggbz = sggbz;
    this.shxjs = shxjs;
    this.sjtcx = sjtcx;
    this.sxqjs = sxqjs;
    this.sysbz = sysbz;
    this.szbpt = szbpt;
    this.test = test;
    this.tvDate = tvDate;
    this.tvOnly = tvOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent the inflater has no parent type
   * to build layout params from, so the root gets none until a caller adds it somewhere.
   */
  @NonNull
  public static SaleinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true the code calls
   * parent.addView directly, and a null parent throws NullPointerException.
   */
  @NonNull
  public static SaleinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so the inflater can create the root's layout params for that parent type.
    // Attachment is always false here, so the inflater returns the saleinfo root itself rather
    // than parent.
    View root = inflater.inflate(R.layout.saleinfo, parent, false);
    // Attaching happens before bind, so if an id is missing the exception comes after the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout holding all thirty-five ids. A root of another class passes
   * every lookup and then fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static SaleinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives each failed lookup a single exit. id is assigned just before each
    // lookup, so after a break it still names the id that was not found. For example, if ll_loan
    // is absent, the lookups before it succeed, the break leaves id equal to R.id.ll_loan, and the
    // lookups from ll_onlyxing on never run.
    missingId: {
      // Because lookups stop at the first gap, only the earliest missing id in this order is
      // reported. With both loan and tv_only absent, the message names loan.
      id = R.id.daikuan;
      // findChildViewById searches the views below rootView. Its result is cast to the local's
      // declared type, so a view found under this id but of another class throws
      // ClassCastException instead of taking the missing-id path.
      TextView daikuan = ViewBindings.findChildViewById(rootView, id);
      if (daikuan == null) {
        break missingId;
      }

      id = R.id.daikuanXing;
      TextView daikuanXing = ViewBindings.findChildViewById(rootView, id);
      if (daikuanXing == null) {
        break missingId;
      }

      id = R.id.datexing;
      TextView datexing = ViewBindings.findChildViewById(rootView, id);
      if (datexing == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.houseExpectTime;
      TextView houseExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (houseExpectTime == null) {
        break missingId;
      }

      id = R.id.houseExpectTimeXing;
      TextView houseExpectTimeXing = ViewBindings.findChildViewById(rootView, id);
      if (houseExpectTimeXing == null) {
        break missingId;
      }

      id = R.id.houseSalePayWay;
      TextView houseSalePayWay = ViewBindings.findChildViewById(rootView, id);
      if (houseSalePayWay == null) {
        break missingId;
      }

      id = R.id.houseSeeTime;
      TextView houseSeeTime = ViewBindings.findChildViewById(rootView, id);
      if (houseSeeTime == null) {
        break missingId;
      }

      id = R.id.houseSeeTimeXing;
      TextView houseSeeTimeXing = ViewBindings.findChildViewById(rootView, id);
      if (houseSeeTimeXing == null) {
        break missingId;
      }

      id = R.id.houseStatue;
      TextView houseStatue = ViewBindings.findChildViewById(rootView, id);
      if (houseStatue == null) {
        break missingId;
      }

      id = R.id.houseStatueXing;
      TextView houseStatueXing = ViewBindings.findChildViewById(rootView, id);
      if (houseStatueXing == null) {
        break missingId;
      }

      // From here on the ids use underscores while the fields are camel case, as ll_daikuan feeds
      // llDaikuan. Searching the layout for a field's name will therefore not find its id.
      id = R.id.ll_daikuan;
      LinearLayout llDaikuan = ViewBindings.findChildViewById(rootView, id);
      if (llDaikuan == null) {
        break missingId;
      }

      id = R.id.ll_datexing;
      LinearLayout llDatexing = ViewBindings.findChildViewById(rootView, id);
      if (llDatexing == null) {
        break missingId;
      }

      id = R.id.ll_houseExpectTime;
      LinearLayout llHouseExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (llHouseExpectTime == null) {
        break missingId;
      }

      id = R.id.ll_houseSalePayWay;
      LinearLayout llHouseSalePayWay = ViewBindings.findChildViewById(rootView, id);
      if (llHouseSalePayWay == null) {
        break missingId;
      }

      id = R.id.ll_houseSeeTime;
      LinearLayout llHouseSeeTime = ViewBindings.findChildViewById(rootView, id);
      if (llHouseSeeTime == null) {
        break missingId;
      }

      id = R.id.ll_houseStatue;
      LinearLayout llHouseStatue = ViewBindings.findChildViewById(rootView, id);
      if (llHouseStatue == null) {
        break missingId;
      }

      id = R.id.ll_loan;
      LinearLayout llLoan = ViewBindings.findChildViewById(rootView, id);
      if (llLoan == null) {
        break missingId;
      }

      id = R.id.ll_onlyxing;
      LinearLayout llOnlyxing = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyxing == null) {
        break missingId;
      }

      id = R.id.loan;
      EditText loan = ViewBindings.findChildViewById(rootView, id);
      if (loan == null) {
        break missingId;
      }

      id = R.id.loanXing;
      TextView loanXing = ViewBindings.findChildViewById(rootView, id);
      if (loanXing == null) {
        break missingId;
      }

      id = R.id.onlyxing;
      TextView onlyxing = ViewBindings.findChildViewById(rootView, id);
      if (onlyxing == null) {
        break missingId;
      }

      id = R.id.salePayWay;
      TextView salePayWay = ViewBindings.findChildViewById(rootView, id);
      if (salePayWay == null) {
        break missingId;
      }

      id = R.id.salePayWayXing;
      TextView salePayWayXing = ViewBindings.findChildViewById(rootView, id);
      if (salePayWayXing == null) {
        break missingId;
      }

      id = R.id.salebc;
      TextView salebc = ViewBindings.findChildViewById(rootView, id);
      if (salebc == null) {
        break missingId;
      }

      id = R.id.sfyld;
      EditText sfyld = ViewBindings.findChildViewById(rootView, id);
      if (sfyld == null) {
        break missingId;
      }

      id = R.id.sggbz;
      EditText sggbz = ViewBindings.findChildViewById(rootView, id);
      if (sggbz == null) {
        break missingId;
      }

      id = R.id.shxjs;
      EditText shxjs = ViewBindings.findChildViewById(rootView, id);
      if (shxjs == null) {
        break missingId;
      }

      id = R.id.sjtcx;
      EditText sjtcx = ViewBindings.findChildViewById(rootView, id);
      if (sjtcx == null) {
        break missingId;
      }

      id = R.id.sxqjs;
      EditText sxqjs = ViewBindings.findChildViewById(rootView, id);
      if (sxqjs == null) {
        break missingId;
      }

      id = R.id.sysbz;
      EditText sysbz = ViewBindings.findChildViewById(rootView, id);
      if (sysbz == null) {
        break missingId;
      }

      id = R.id.szbpt;
      EditText szbpt = ViewBindings.findChildViewById(rootView, id);
      if (szbpt == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_only;
      TextView tvOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvOnly == null) {
        break missingId;
      }

      // Reached only when all lookups returned a view. The arguments must stay in the
      // constructor's parameter order.
      return new SaleinfoBinding((LinearLayout) rootView, daikuan, daikuanXing, datexing, gridview,
          houseExpectTime, houseExpectTimeXing, houseSalePayWay, houseSeeTime, houseSeeTimeXing,
          houseStatue, houseStatueXing, llDaikuan, llDatexing, llHouseExpectTime, llHouseSalePayWay,
          llHouseSeeTime, llHouseStatue, llLoan, llOnlyxing, loan, loanXing, onlyxing, salePayWay,
          salePayWayXing, salebc, sfyld, sggbz, shxjs, sjtcx, sxqjs, sysbz, szbpt, test, tvDate,
          tvOnly);
    }
    // Reached only by a break. getResourceName turns the numeric id into the full
    // package:type/entry name, so a missing tv_only yields a message ending in id/tv_only.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly filled binding. A
    // caller that can cope with a missing view has to catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
