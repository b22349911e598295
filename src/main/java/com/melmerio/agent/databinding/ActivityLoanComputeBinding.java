/*
 * Gives typed access to every view in the activity_loan_compute layout that carries an id. Each
 * inflate overload inflates that layout and passes the resulting root to bind. bind looks up each
 * required id, in a fixed alphabetical order, below that root. When all are found, bind hands them
 * in the same order to the private constructor, which stores them in public final fields. If any
 * id is not found, no object is built. Instead, bind throws a NullPointerException that names the
 * first missing id. The caller keeps the returned binding and reads views from its fields rather
 * than calling findViewById again.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Holds one final reference per required view and nothing else. It has no mutable state, so an
 * instance stays valid for exactly as long as the view tree it was bound to.
 */
public final class ActivityLoanComputeBinding implements ViewBinding {
  /**
   * The layout's root as passed to bind, already cast to LinearLayout there. getRoot returns this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields from here on use the same order as the constructor parameters and the
   * lookups in bind, sorted by id name. Keep the three lists aligned when adding or removing a
   * view. The constructor call in bind is positional, and many neighbours share a type such as
   * LinearLayout or EditText, so a swap would compile and silently attach the wrong view to a
   * field.
   */
  @NonNull
  public final AppCompatCheckBox adkze;

  @NonNull
  public final AppCompatCheckBox afwzj;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bililine;

  @NonNull
  public final TextView compute;

  @NonNull
  public final TextView computetype;

  @NonNull
  public final EditText dktotoal;

  @NonNull
  public final EditText esjd;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView gjjlilv;

  @NonNull
  public final EditText gjjnlilv;

  @NonNull
  public final LinearLayout gline;

  @NonNull
  public final EditText gmoney;

  @NonNull
  public final ImageView go;

  @NonNull
  public final TextView houseloan;

  @NonNull
  public final TextView housetype;

  @NonNull
  public final TextView keyTypeXing;

  @NonNull
  public final LinearLayout linedk;

  @NonNull
  public final LinearLayout lineloanhouse;

  @NonNull
  public final LinearLayout linesfloan;

  /**
   * Field names are camel-case forms of underscore ids as bind looks them up. For example, the id
   * ll_bottom1 becomes llBottom1, and rl_help becomes rlHelp.
   */
  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llComputetype;

  @NonNull
  public final LinearLayout llDktotal;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llGjjlilv;

  @NonNull
  public final LinearLayout llGjjnlilv;

  @NonNull
  public final LinearLayout llHousetype;

  @NonNull
  public final LinearLayout llRatio;

  @NonNull
  public final LinearLayout llSjd;

  @NonNull
  public final LinearLayout llSlilv;

  @NonNull
  public final LinearLayout llSlvfs;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final LinearLayout llZgjjlilv;

  @NonNull
  public final LinearLayout llZgjjnlilv;

  @NonNull
  public final LinearLayout llZsjd;

  @NonNull
  public final LinearLayout llZslilv;

  @NonNull
  public final LinearLayout llZslvfs;

  @NonNull
  public final TextView loantype;

  @NonNull
  public final EditText mianji;

  @NonNull
  public final EditText money;

  @NonNull
  public final TextView moneyXing;

  @NonNull
  public final EditText moneysf;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final TextView ratioXing;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final TextView sfloan;

  @NonNull
  public final EditText slilv;

  @NonNull
  public final LinearLayout sline;

  @NonNull
  public final TextView slvfs;

  @NonNull
  public final EditText smoney;

  @NonNull
  public final LinearLayout txJsqitem;

  @NonNull
  public final TextView txtgjjdk;

  @NonNull
  public final TextView txtsydk;

  @NonNull
  public final TextView txtzhdk;

  @NonNull
  public final TextView typeXing;

  /**
   * Declared as plain View rather than a subclass, so bind places no type constraint on what the
   * layout puts under this id. The same holds for vSf below.
   */
  @NonNull
  public final View vLoan;

  @NonNull
  public final View vSf;

  /**
   * Despite its name, this field holds a LinearLayout found under the id view, not the root view.
   * Use getRoot for the root.
   */
  @NonNull
  public final LinearLayout view;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView yearXing;

  @NonNull
  public final EditText zesjd;

  @NonNull
  public final TextView zgjjlilv;

  @NonNull
  public final EditText zgjjnlilv;

  @NonNull
  public final ImageView zgo;

  @NonNull
  public final LinearLayout zhdline;

  @NonNull
  public final EditText zslilv;

  @NonNull
  public final TextView zslvfs;

  /**
   * Private, so bind is the only way to get an instance. This guarantees that every argument has
   * passed bind's null check before it is stored.
   */
  private ActivityLoanComputeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox adkze, @NonNull AppCompatCheckBox afwzj,
      @NonNull ImageView back, @NonNull LinearLayout bililine, @NonNull TextView compute,
      @NonNull TextView computetype, @NonNull EditText dktotoal, @NonNull EditText esjd,
      @NonNull TextView first, @NonNull TextView gjjlilv, @NonNull EditText gjjnlilv,
      @NonNull LinearLayout gline, @NonNull EditText gmoney, @NonNull ImageView go,
      @NonNull TextView houseloan, @NonNull TextView housetype, @NonNull TextView keyTypeXing,
      @NonNull LinearLayout linedk, @NonNull LinearLayout lineloanhouse,
      @NonNull LinearLayout linesfloan, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llComputetype, @NonNull LinearLayout llDktotal,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llGjjlilv,
      @NonNull LinearLayout llGjjnlilv, @NonNull LinearLayout llHousetype,
      @NonNull LinearLayout llRatio, @NonNull LinearLayout llSjd, @NonNull LinearLayout llSlilv,
      @NonNull LinearLayout llSlvfs, @NonNull LinearLayout llType, @NonNull LinearLayout llYear,
      @NonNull LinearLayout llZgjjlilv, @NonNull LinearLayout llZgjjnlilv,
      @NonNull LinearLayout llZsjd, @NonNull LinearLayout llZslilv, @NonNull LinearLayout llZslvfs,
      @NonNull TextView loantype, @NonNull EditText mianji, @NonNull EditText money,
      @NonNull TextView moneyXing, @NonNull EditText moneysf, @NonNull TextView ratio,
      @NonNull TextView ratioXing, @NonNull RelativeLayout rlHelp, @NonNull TextView sfloan,
      @NonNull EditText slilv, @NonNull LinearLayout sline, @NonNull TextView slvfs,
      @NonNull EditText smoney, @NonNull LinearLayout txJsqitem, @NonNull TextView txtgjjdk,
      @NonNull TextView txtsydk, @NonNull TextView txtzhdk, @NonNull TextView typeXing,
      @NonNull View vLoan, @NonNull View vSf, @NonNull LinearLayout view, @NonNull TextView year,
      @NonNull TextView yearXing, @NonNull EditText zesjd, @NonNull TextView zgjjlilv,
      @NonNull EditText zgjjnlilv, @NonNull ImageView zgo, @NonNull LinearLayout zhdline,
      @NonNull EditText zslilv, @NonNull TextView zslvfs) {
    // Plain assignments with no checks of their own: the @NonNull contract rests entirely on bind
    // having rejected any missing view beforehand.
    this.rootView = rootView;
    this.adkze = adkze;
    this.afwzj = afwzj;
    this.back = back;
    this.bililine = bililine;
    this.compute = compute;
    this.computetype = computetype;
    this.dktotoal = dktotoal;
    this.esjd = esjd;
    this.first = first;
    this.gjjlilv = gjjlilv;
    this.gjjnlilv = gjjnlilv;
    this.gline = gline;
    this.gmoney = gmoney;
    this.go = go;
    this.houseloan = houseloan;
    this.housetype = housetype;
    this.keyTypeXing = keyTypeXing;
    this.linedk = linedk;
    this.lineloanhouse = lineloanhouse;
    this.linesfloan = linesfloan;
    this.llBottom1 = llBottom1;
    this.llComputetype = llComputetype;
    this.llDktotal = llDktotal;
    this.llFirst = llFirst;
    this.llGjjlilv = llGjjlilv;
    this.llGjjnlilv = llGjjnlilv;
    this.llHousetype = llHousetype;
    this.llRatio = llRatio;
    this.llSjd = llSjd;
    this.llSlilv = llSlilv;
    this.llSlvfs = llSlvfs;
    this.llType = llType;
    this.llYear = llYear;
    this.llZgjjlilv = llZgjjlilv;
    this.llZgjjnlilv = llZgjjnlilv;
    this.llZsjd = llZsjd;
    this.llZslilv = llZslilv;
    this.llZslvfs = llZslvfs;
    this.loantype = loantype;
    this.mianji = mianji;
    this.money = money;
    this.moneyXing = moneyXing;
    this.moneysf = moneysf;
    this.ratio = ratio;
    this.ratioXing = ratioXing;
    this.rlHelp = rlHelp;
    this.sfloan = sfloan;
    this.slilv = slilv;
    this.sline = sline;
    this.slvfs = slvfs;
    this.smoney = smoney;
    this.txJsqitem = txJsqitem;
    this.txtgjjdk = txtgjjdk;
    this.txtsydk = txtsydk;
    this.txtzhdk = txtzhdk;
    this.typeXing = typeXing;
    this.vLoan = vLoan;
    this.vSf = vSf;
    this.view = view;
    this.year = year;
    this.yearXing = yearXing;
    this.zesjd = zesjd;
    this.zgjjlilv = zgjjlilv;
    this.zgjjnlilv = zgjjnlilv;
    this.zgo = zgo;
    this.zhdline = zhdline;
    this.zslilv = zslilv;
    this.zslvfs = zslvfs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view bind received, not a copy. When reached through inflate, this is the
    // top of the inflated layout.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because no parent is given, LayoutInflater
   * cannot turn the root element's layout_ attributes into LayoutParams. The caller must add the
   * root to a container itself, for example through setContentView.
   */
  @NonNull
  public static ActivityLoanComputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build LayoutParams for the root from the layout's
   * attributes, even when attachToParent is false. Passing true requires a non-null parent, since
   * the root is then added to it directly.
   */
  @NonNull
  public static ActivityLoanComputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, whatever the caller asked for. With true,
    // LayoutInflater.inflate returns the parent instead of the inflated root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_loan_compute, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view while
      // still honouring the caller's request. The view is appended after the parent's existing
      // children.
      parent.addView(root);
    }
    // Any missing id surfaces here as the NullPointerException from bind, after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains the expected ids, not only one made by inflate. rootView
   * itself must be a LinearLayout, because the constructor call casts it. Lookups run in the order
   * written, and the first failure stops the search, so later ids are never checked. If several
   * views are missing, only the first in this order appears in the error.
   */
  @NonNull
  public static ActivityLoanComputeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block: a successful pass reaches the return at its end, while each break skips
    // straight past the block to the error path. That error path can only be reached with id
    // holding the id that failed.
    missingId: {
      // id is assigned before each lookup rather than after. This way, at the moment of a break,
      // it already identifies the view that was not found, which the message after the block
      // depends on.
      id = R.id.adkze;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches. The result is cast to the local's declared type. If
      // the view under this id has another type, the cast throws ClassCastException rather than
      // reaching the null check.
      AppCompatCheckBox adkze = ViewBindings.findChildViewById(rootView, id);
      if (adkze == null) {
        break missingId;
      }

      id = R.id.afwzj;
      AppCompatCheckBox afwzj = ViewBindings.findChildViewById(rootView, id);
      if (afwzj == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bililine;
      LinearLayout bililine = ViewBindings.findChildViewById(rootView, id);
      if (bililine == null) {
        break missingId;
      }

      id = R.id.compute;
      TextView compute = ViewBindings.findChildViewById(rootView, id);
      if (compute == null) {
        break missingId;
      }

      id = R.id.computetype;
      TextView computetype = ViewBindings.findChildViewById(rootView, id);
      if (computetype == null) {
        break missingId;
      }

      id = R.id.dktotoal;
      EditText dktotoal = ViewBindings.findChildViewById(rootView, id);
      if (dktotoal == null) {
        break missingId;
      }

      id = R.id.esjd;
      EditText esjd = ViewBindings.findChildViewById(rootView, id);
      if (esjd == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.gjjlilv;
      TextView gjjlilv = ViewBindings.findChildViewById(rootView, id);
      if (gjjlilv == null) {
        break missingId;
      }

      id = R.id.gjjnlilv;
      EditText gjjnlilv = ViewBindings.findChildViewById(rootView, id);
      if (gjjnlilv == null) {
        break missingId;
      }

      id = R.id.gline;
      LinearLayout gline = ViewBindings.findChildViewById(rootView, id);
      if (gline == null) {
        break missingId;
      }

      id = R.id.gmoney;
      EditText gmoney = ViewBindings.findChildViewById(rootView, id);
      if (gmoney == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.houseloan;
      TextView houseloan = ViewBindings.findChildViewById(rootView, id);
      if (houseloan == null) {
        break missingId;
      }

      id = R.id.housetype;
      TextView housetype = ViewBindings.findChildViewById(rootView, id);
      if (housetype == null) {
        break missingId;
      }

      id = R.id.keyTypeXing;
      TextView keyTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (keyTypeXing == null) {
        break missingId;
      }

      id = R.id.linedk;
      LinearLayout linedk = ViewBindings.findChildViewById(rootView, id);
      if (linedk == null) {
        break missingId;
      }

      id = R.id.lineloanhouse;
      LinearLayout lineloanhouse = ViewBindings.findChildViewById(rootView, id);
      if (lineloanhouse == null) {
        break missingId;
      }

      id = R.id.linesfloan;
      LinearLayout linesfloan = ViewBindings.findChildViewById(rootView, id);
      if (linesfloan == null) {
        break missingId;
      }

      // Here the resource id uses an underscore while the local and field use camel case. The R.id
      // name must match the layout exactly, even though the Java names differ from it.
      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_computetype;
      LinearLayout llComputetype = ViewBindings.findChildViewById(rootView, id);
      if (llComputetype == null) {
        break missingId;
      }

      id = R.id.ll_dktotal;
      LinearLayout llDktotal = ViewBindings.findChildViewById(rootView, id);
      if (llDktotal == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_gjjlilv;
      LinearLayout llGjjlilv = ViewBindings.findChildViewById(rootView, id);
      if (llGjjlilv == null) {
        break missingId;
      }

      id = R.id.ll_gjjnlilv;
      LinearLayout llGjjnlilv = ViewBindings.findChildViewById(rootView, id);
      if (llGjjnlilv == null) {
        break missingId;
      }

      id = R.id.ll_housetype;
      LinearLayout llHousetype = ViewBindings.findChildViewById(rootView, id);
      if (llHousetype == null) {
        break missingId;
      }

      id = R.id.ll_ratio;
      LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
        break missingId;
      }

      id = R.id.ll_sjd;
      LinearLayout llSjd = ViewBindings.findChildViewById(rootView, id);
      if (llSjd == null) {
        break missingId;
      }

      id = R.id.ll_slilv;
      LinearLayout llSlilv = ViewBindings.findChildViewById(rootView, id);
      if (llSlilv == null) {
        break missingId;
      }

      id = R.id.ll_slvfs;
      LinearLayout llSlvfs = ViewBindings.findChildViewById(rootView, id);
      if (llSlvfs == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.ll_zgjjlilv;
      LinearLayout llZgjjlilv = ViewBindings.findChildViewById(rootView, id);
      if (llZgjjlilv == null) {
        break missingId;
      }

      id = R.id.ll_zgjjnlilv;
      LinearLayout llZgjjnlilv = ViewBindings.findChildViewById(rootView, id);
      if (llZgjjnlilv == null) {
        break missingId;
      }

      id = R.id.ll_zsjd;
      LinearLayout llZsjd = ViewBindings.findChildViewById(rootView, id);
      if (llZsjd == null) {
        break missingId;
      }

      id = R.id.ll_zslilv;
      LinearLayout llZslilv = ViewBindings.findChildViewById(rootView, id);
      if (llZslilv == null) {
        break missingId;
      }

      id = R.id.ll_zslvfs;
      LinearLayout llZslvfs = ViewBindings.findChildViewById(rootView, id);
      if (llZslvfs == null) {
        break missingId;
      }

      id = R.id.loantype;
      TextView loantype = ViewBindings.findChildViewById(rootView, id);
      if (loantype == null) {
        break missingId;
      }

      id = R.id.mianji;
      EditText mianji = ViewBindings.findChildViewById(rootView, id);
      if (mianji == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.moneyXing;
      TextView moneyXing = ViewBindings.findChildViewById(rootView, id);
      if (moneyXing == null) {
        break missingId;
      }

      id = R.id.moneysf;
      EditText moneysf = ViewBindings.findChildViewById(rootView, id);
      if (moneysf == null) {
        break missingId;
      }

      id = R.id.ratio;
      TextView ratio = ViewBindings.findChildViewById(rootView, id);
      if (ratio == null) {
        break missingId;
      }

      id = R.id.ratioXing;
      TextView ratioXing = ViewBindings.findChildViewById(rootView, id);
      if (ratioXing == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.sfloan;
      TextView sfloan = ViewBindings.findChildViewById(rootView, id);
      if (sfloan == null) {
        break missingId;
      }

      id = R.id.slilv;
      EditText slilv = ViewBindings.findChildViewById(rootView, id);
      if (slilv == null) {
        break missingId;
      }

      id = R.id.sline;
      LinearLayout sline = ViewBindings.findChildViewById(rootView, id);
      if (sline == null) {
        break missingId;
      }

      id = R.id.slvfs;
      TextView slvfs = ViewBindings.findChildViewById(rootView, id);
      if (slvfs == null) {
        break missingId;
      }

      id = R.id.smoney;
      EditText smoney = ViewBindings.findChildViewById(rootView, id);
      if (smoney == null) {
        break missingId;
      }

      id = R.id.tx_jsqitem;
      LinearLayout txJsqitem = ViewBindings.findChildViewById(rootView, id);
      if (txJsqitem == null) {
        break missingId;
      }

      id = R.id.txtgjjdk;
      TextView txtgjjdk = ViewBindings.findChildViewById(rootView, id);
      if (txtgjjdk == null) {
        break missingId;
      }

      id = R.id.txtsydk;
      TextView txtsydk = ViewBindings.findChildViewById(rootView, id);
      if (txtsydk == null) {
        break missingId;
      }

      id = R.id.txtzhdk;
      TextView txtzhdk = ViewBindings.findChildViewById(rootView, id);
      if (txtzhdk == null) {
        break missingId;
      }

      id = R.id.typeXing;
      TextView typeXing = ViewBindings.findChildViewById(rootView, id);
      if (typeXing == null) {
        break missingId;
      }

      // Found as a plain View, so only presence is checked here. Any widget type under v_loan
      // passes, and v_sf below is handled the same way.
      id = R.id.v_loan;
      View vLoan = ViewBindings.findChildViewById(rootView, id);
      if (vLoan == null) {
        break missingId;
      }

      id = R.id.v_sf;
      View vSf = ViewBindings.findChildViewById(rootView, id);
      if (vSf == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearXing;
      TextView yearXing = ViewBindings.findChildViewById(rootView, id);
      if (yearXing == null) {
        break missingId;
      }

      id = R.id.zesjd;
      EditText zesjd = ViewBindings.findChildViewById(rootView, id);
      if (zesjd == null) {
        break missingId;
      }

      id = R.id.zgjjlilv;
      TextView zgjjlilv = ViewBindings.findChildViewById(rootView, id);
      if (zgjjlilv == null) {
        break missingId;
      }

      id = R.id.zgjjnlilv;
      EditText zgjjnlilv = ViewBindings.findChildViewById(rootView, id);
      if (zgjjnlilv == null) {
        break missingId;
      }

      id = R.id.zgo;
      ImageView zgo = ViewBindings.findChildViewById(rootView, id);
      if (zgo == null) {
        break missingId;
      }

      id = R.id.zhdline;
      LinearLayout zhdline = ViewBindings.findChildViewById(rootView, id);
      if (zhdline == null) {
        break missingId;
      }

      id = R.id.zslilv;
      EditText zslilv = ViewBindings.findChildViewById(rootView, id);
      if (zslilv == null) {
        break missingId;
      }

      // The last required lookup. Passing this check means all of the views below rootView were
      // found, and the code can fall through to construction.
      id = R.id.zslvfs;
      TextView zslvfs = ViewBindings.findChildViewById(rootView, id);
      if (zslvfs == null) {
        break missingId;
      }

      // rootView is cast only here, after every child lookup succeeded. If it is not a
      // LinearLayout, this throws ClassCastException instead of the missing-view error. The
      // argument list must follow the constructor's parameter order one for one.
      return new ActivityLoanComputeBinding((LinearLayout) rootView, adkze, afwzj, back, bililine,
          compute, computetype, dktotoal, esjd, first, gjjlilv, gjjnlilv, gline, gmoney, go,
          houseloan, housetype, keyTypeXing, linedk, lineloanhouse, linesfloan, llBottom1,
          llComputetype, llDktotal, llFirst, llGjjlilv, llGjjnlilv, llHousetype, llRatio, llSjd,
          llSlilv, llSlvfs, llType, llYear, llZgjjlilv, llZgjjnlilv, llZsjd, llZslilv, llZslvfs,
          loantype, mianji, money, moneyXing, moneysf, ratio, ratioXing, rlHelp, sfloan, slilv,
          sline, slvfs, smoney, txJsqitem, txtgjjdk, txtsydk, txtzhdk, typeXing, vLoan, vSf, view,
          year, yearXing, zesjd, zgjjlilv, zgjjnlilv, zgo, zhdline, zslilv, zslvfs);
    }
    // Reached only by a break, so id is the first id in lookup order that had no match.
    // getResourceName turns it into the full resource name, in the form package:id/entry. For
    // example, if adkze and afwzj are found but back is not, id holds R.id.back and the name ends
    // in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see the failure at binding time rather than
    // later on a null field. The message joins a fixed prefix to the resource name from the line
    // above, for example "Missing required view with ID: " followed by a name ending in id/back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
