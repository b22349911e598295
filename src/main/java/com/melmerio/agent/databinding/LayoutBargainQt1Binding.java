/*
 * Turns an inflated layout_bargain_qt1 view tree into one object with a typed field per child id.
 * inflate builds the tree from R.layout.layout_bargain_qt1 and hands it to bind. bind looks up
 * each required child by its R.id in a fixed order. If every lookup succeeds, the private
 * constructor stores the references and getRoot returns the root. If any lookup returns null, bind
 * stops at that id and throws a NullPointerException naming it, so a caller gets either a binding
 * whose fields are all non-null or no binding at all.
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

/**
 * Holds typed references to the id-bearing children of layout_bargain_qt1 (the deal's own fields:
 * signing date, agent, payment, dates and amounts) and to its root LinearLayout.
 */
public final class LayoutBargainQt1Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is named after its id in camelCase, for example R.id.bargaintime_xing
   * becomes bargaintimeXing. A field is declared with the type its lookup in bind is assigned to,
   * so a child of another class fails with a ClassCastException during bind.
   */
  @NonNull
  public final TextView bargaintime;

  @NonNull
  public final TextView bargaintimeXing;

  @NonNull
  public final TextView bhtxtfy;

  @NonNull
  public final TextView clientnumht;

  /**
   * One of only three EditText fields, with money and rmoney. The other text children are declared
   * as TextView, so EditText-only methods such as setSelection are reachable only through these
   * three.
   */
  @NonNull
  public final EditText dkje;

  @NonNull
  public final TextView dkjeXing;

  @NonNull
  public final TextView echuzuriqi;

  @NonNull
  public final TextView echuzuriqiXing;

  @NonNull
  public final TextView fukuanfangshi;

  @NonNull
  public final TextView fukuanfangshiXing;

  @NonNull
  public final TextView fybhXing;

  @NonNull
  public final TextView guohuriqi;

  @NonNull
  public final TextView guohuriqiXing;

  @NonNull
  public final TextView housenumht;

  /**
   * Declared as LinearLayout, like linefy, lineky and the ll* fields, so layout-specific calls
   * such as setOrientation can be made on it without a cast.
   */
  @NonNull
  public final LinearLayout housepressht;

  @NonNull
  public final TextView kybhxing;

  @NonNull
  public final LinearLayout linefy;

  @NonNull
  public final LinearLayout lineky;

  @NonNull
  public final LinearLayout llBargaintime;

  @NonNull
  public final LinearLayout llClientnumht;

  @NonNull
  public final LinearLayout llDkje;

  @NonNull
  public final LinearLayout llEchuzuriqi;

  @NonNull
  public final LinearLayout llFukuanfangshi;

  @NonNull
  public final LinearLayout llGuohuriqi;

  @NonNull
  public final LinearLayout llHousenumht;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llRmoney;

  @NonNull
  public final LinearLayout llSchuzuriqi;

  @NonNull
  public final EditText money;

  @NonNull
  public final TextView peron;

  @NonNull
  public final EditText rmoney;

  @NonNull
  public final TextView schuzuriqi;

  @NonNull
  public final TextView schuzuriqiXing;

  /**
   * vcjje and the other v* fields are typed as plain View, so only View methods such as
   * setVisibility are available on them. bind requires them to exist even though they need no
   * specific class.
   */
  @NonNull
  public final View vcjje;

  @NonNull
  public final View vczrq1;

  @NonNull
  public final View vczrq2;

  @NonNull
  public final View vdkje;

  @NonNull
  public final View vfkfs;

  @NonNull
  public final View vfybhht;

  @NonNull
  public final View vghrq;

  @NonNull
  public final View vkybhht;

  @NonNull
  public final View vqyrq;

  @NonNull
  public final View vqyry;

  @NonNull
  public final View vyzj;

  private LayoutBargainQt1Binding(@NonNull LinearLayout rootView, @NonNull TextView bargaintime, @NonNull TextView bargaintimeXing, @NonNull TextView bhtxtfy, @NonNull TextView clientnumht, @NonNull EditText dkje, @NonNull TextView dkjeXing, @NonNull TextView echuzuriqi, @NonNull TextView echuzuriqiXing, @NonNull TextView fukuanfangshi, @NonNull TextView fukuanfangshiXing, @NonNull TextView fybhXing, @NonNull TextView guohuriqi, @NonNull TextView guohuriqiXing, @NonNull TextView housenumht, @NonNull LinearLayout housepressht, @NonNull TextView kybhxing, @NonNull LinearLayout linefy, @NonNull LinearLayout lineky, @NonNull LinearLayout llBargaintime, @NonNull LinearLayout llClientnumht, @NonNull LinearLayout llDkje, @NonNull LinearLayout llEchuzuriqi, @NonNull LinearLayout llFukuanfangshi, @NonNull LinearLayout llGuohuriqi, @NonNull LinearLayout llHousenumht, @NonNull LinearLayout llMoney, @NonNull LinearLayout llPerson, @NonNull LinearLayout llRmoney, @NonNull LinearLayout llSchuzuriqi, @NonNull EditText money, @NonNull TextView peron, @NonNull EditText rmoney, @NonNull TextView schuzuriqi, @NonNull TextView schuzuriqiXing, @NonNull View vcjje, @NonNull View vczrq1, @NonNull View vczrq2, @NonNull View vdkje, @NonNull View vfkfs, @NonNull View vfybhht, @NonNull View vghrq, @NonNull View vkybhht, @NonNull View vqyrq, @NonNull View vqyry, @NonNull View vyzj) {
    this.rootView = rootView;
    this.bargaintime = bargaintime;
    this.bargaintimeXing = bargaintimeXing;
    this.bhtxtfy = bhtxtfy;
    this.clientnumht = clientnumht;
    this.dkje = dkje;
    this.dkjeXing = dkjeXing;
    this.echuzuriqi = echuzuriqi;
    this.echuzuriqiXing = echuzuriqiXing;
    this.fukuanfangshi = fukuanfangshi;
    this.fukuanfangshiXing = fukuanfangshiXing;
    this.fybhXing = fybhXing;
    this.guohuriqi = guohuriqi;
    this.guohuriqiXing = guohuriqiXing;
    this.housenumht = housenumht;
    this.housepressht = housepressht;
    this.kybhxing = kybhxing;
    this.linefy = linefy;
    this.lineky = lineky;
    this.llBargaintime = llBargaintime;
    this.llClientnumht = llClientnumht;
    this.llDkje = llDkje;
    this.llEchuzuriqi = llEchuzuriqi;
    this.llFukuanfangshi = llFukuanfangshi;
    this.llGuohuriqi = llGuohuriqi;
    this.llHousenumht = llHousenumht;
    this.llMoney = llMoney;
    this.llPerson = llPerson;
    this.llRmoney = llRmoney;
    this.llSchuzuriqi = llSchuzuriqi;
    this.money = money;
    this.peron = peron;
    this.rmoney = rmoney;
    this.schuzuriqi = schuzuriqi;
    this.schuzuriqiXing = schuzuriqiXing;
    this.vcjje = vcjje;
    this.vczrq1 = vczrq1;
    this.vczrq2 = vczrq2;
    this.vdkje = vdkje;
    this.vfkfs = vfkfs;
    this.vfybhht = vfybhht;
    this.vghrq = vghrq;
    this.vkybhht = vkybhht;
    this.vqyrq = vqyrq;
    this.vqyry = vqyry;
    this.vyzj = vyzj;
  }

  /**
   * Returns the root that bind was given. It is attached to a parent only if the three-argument
   * inflate was called with attachToParent true, or if the caller adds it later.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout params from the XML are not applied. The returned root is detached until the caller
   * adds it.
   */
  @NonNull
  public static LayoutBargainQt1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. attachToParent is honoured by this method itself, not by the
   * inflater, so the result is the same binding whether or not the root ends up inside parent.
   */
  @NonNull
  public static LayoutBargainQt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root. Passing false
    // keeps the inflater from attaching the root, so the attach happens at most once, in the
    // branch below.
    View root = inflater.inflate(R.layout.layout_bargain_qt1, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. With null here, addView is called on null
      // and throws a NullPointerException before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but it must be a LinearLayout and contain every id checked below. Lookups
   * happen in declaration order, and the first one that fails ends the method with an exception,
   * so bind never returns a partly filled binding.
   */
  @NonNull
  public static LayoutBargainQt1Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id whose search
    // came back null.
    int id;
    // This labelled block exists only so any failed lookup can jump straight to the error code
    // after it. Normal completion leaves the block through the return statement instead.
    missingId: {
      id = R.id.bargaintime;
      // findChildViewById returns null when no view below rootView has the id. The result is cast
      // to the variable's declared type.
      TextView bargaintime = ViewBindings.findChildViewById(rootView, id);
      if (bargaintime == null) {
        break missingId;
      }

      id = R.id.bargaintime_xing;
      TextView bargaintimeXing = ViewBindings.findChildViewById(rootView, id);
      if (bargaintimeXing == null) {
        break missingId;
      }

      id = R.id.bhtxtfy;
      TextView bhtxtfy = ViewBindings.findChildViewById(rootView, id);
      if (bhtxtfy == null) {
        // Order decides which id is reported: if bhtxtfy and dkje were both missing, the break
        // here reports bhtxtfy and dkje is never searched.
        break missingId;
      }

      id = R.id.clientnumht;
      TextView clientnumht = ViewBindings.findChildViewById(rootView, id);
      if (clientnumht == null) {
        break missingId;
      }

      id = R.id.dkje;
      EditText dkje = ViewBindings.findChildViewById(rootView, id);
      if (dkje == null) {
        break missingId;
      }

      id = R.id.dkje_xing;
      TextView dkjeXing = ViewBindings.findChildViewById(rootView, id);
      if (dkjeXing == null) {
        break missingId;
      }

      id = R.id.echuzuriqi;
      TextView echuzuriqi = ViewBindings.findChildViewById(rootView, id);
      if (echuzuriqi == null) {
        break missingId;
      }

      id = R.id.echuzuriqi_xing;
      TextView echuzuriqiXing = ViewBindings.findChildViewById(rootView, id);
      if (echuzuriqiXing == null) {
        break missingId;
      }

      id = R.id.fukuanfangshi;
      TextView fukuanfangshi = ViewBindings.findChildViewById(rootView, id);
      if (fukuanfangshi == null) {
        break missingId;
      }

      id = R.id.fukuanfangshi_xing;
      TextView fukuanfangshiXing = ViewBindings.findChildViewById(rootView, id);
      if (fukuanfangshiXing == null) {
        break missingId;
      }

      id = R.id.fybh_xing;
      TextView fybhXing = ViewBindings.findChildViewById(rootView, id);
      if (fybhXing == null) {
        break missingId;
      }

      id = R.id.guohuriqi;
      TextView guohuriqi = ViewBindings.findChildViewById(rootView, id);
      if (guohuriqi == null) {
        break missingId;
      }

      id = R.id.guohuriqi_xing;
      TextView guohuriqiXing = ViewBindings.findChildViewById(rootView, id);
      if (guohuriqiXing == null) {
        break missingId;
      }

      id = R.id.housenumht;
      TextView housenumht = ViewBindings.findChildViewById(rootView, id);
      if (housenumht == null) {
        break missingId;
      }

      id = R.id.housepressht;
      LinearLayout housepressht = ViewBindings.findChildViewById(rootView, id);
      if (housepressht == null) {
        break missingId;
      }

      id = R.id.kybhxing;
      TextView kybhxing = ViewBindings.findChildViewById(rootView, id);
      if (kybhxing == null) {
        break missingId;
      }

      id = R.id.linefy;
      LinearLayout linefy = ViewBindings.findChildViewById(rootView, id);
      if (linefy == null) {
        break missingId;
      }

      id = R.id.lineky;
      LinearLayout lineky = ViewBindings.findChildViewById(rootView, id);
      if (lineky == null) {
        break missingId;
      }

      id = R.id.ll_bargaintime;
      LinearLayout llBargaintime = ViewBindings.findChildViewById(rootView, id);
      if (llBargaintime == null) {
        break missingId;
      }

      id = R.id.ll_clientnumht;
      LinearLayout llClientnumht = ViewBindings.findChildViewById(rootView, id);
      if (llClientnumht == null) {
        break missingId;
      }

      id = R.id.ll_dkje;
      LinearLayout llDkje = ViewBindings.findChildViewById(rootView, id);
      if (llDkje == null) {
        break missingId;
      }

      id = R.id.ll_echuzuriqi;
      LinearLayout llEchuzuriqi = ViewBindings.findChildViewById(rootView, id);
      if (llEchuzuriqi == null) {
        break missingId;
      }

      id = R.id.ll_fukuanfangshi;
      LinearLayout llFukuanfangshi = ViewBindings.findChildViewById(rootView, id);
      if (llFukuanfangshi == null) {
        break missingId;
      }

      id = R.id.ll_guohuriqi;
      LinearLayout llGuohuriqi = ViewBindings.findChildViewById(rootView, id);
      if (llGuohuriqi == null) {
        break missingId;
      }

      id = R.id.ll_housenumht;
      LinearLayout llHousenumht = ViewBindings.findChildViewById(rootView, id);
      if (llHousenumht == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_rmoney;
      LinearLayout llRmoney = ViewBindings.findChildViewById(rootView, id);
      if (llRmoney == null) {
        break missingId;
      }

      id = R.id.ll_schuzuriqi;
      LinearLayout llSchuzuriqi = ViewBindings.findChildViewById(rootView, id);
      if (llSchuzuriqi == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.peron;
      TextView peron = ViewBindings.findChildViewById(rootView, id);
      if (peron == null) {
        break missingId;
      }

      id = R.id.rmoney;
      EditText rmoney = ViewBindings.findChildViewById(rootView, id);
      if (rmoney == null) {
        break missingId;
      }

      id = R.id.schuzuriqi;
      TextView schuzuriqi = ViewBindings.findChildViewById(rootView, id);
      if (schuzuriqi == null) {
        break missingId;
      }

      id = R.id.schuzuriqi_xing;
      TextView schuzuriqiXing = ViewBindings.findChildViewById(rootView, id);
      if (schuzuriqiXing == null) {
        break missingId;
      }

      id = R.id.vcjje;
      View vcjje = ViewBindings.findChildViewById(rootView, id);
      if (vcjje == null) {
        break missingId;
      }

      id = R.id.vczrq1;
      View vczrq1 = ViewBindings.findChildViewById(rootView, id);
      if (vczrq1 == null) {
        break missingId;
      }

      id = R.id.vczrq2;
      View vczrq2 = ViewBindings.findChildViewById(rootView, id);
      if (vczrq2 == null) {
        break missingId;
      }

      id = R.id.vdkje;
      View vdkje = ViewBindings.findChildViewById(rootView, id);
      if (vdkje == null) {
        break missingId;
      }

      id = R.id.vfkfs;
      View vfkfs = ViewBindings.findChildViewById(rootView, id);
      if (vfkfs == null) {
        break missingId;
      }

      id = R.id.vfybhht;
      View vfybhht = ViewBindings.findChildViewById(rootView, id);
      if (vfybhht == null) {
        break missingId;
      }

      id = R.id.vghrq;
      View vghrq = ViewBindings.findChildViewById(rootView, id);
      if (vghrq == null) {
        break missingId;
      }

      id = R.id.vkybhht;
      View vkybhht = ViewBindings.findChildViewById(rootView, id);
      if (vkybhht == null) {
        break missingId;
      }

      id = R.id.vqyrq;
      View vqyrq = ViewBindings.findChildViewById(rootView, id);
      if (vqyrq == null) {
        break missingId;
      }

      id = R.id.vqyry;
      View vqyry = ViewBindings.findChildViewById(rootView, id);
      if (vqyry == null) {
        break missingId;
      }

      id = R.id.vyzj;
      View vyzj = ViewBindings.findChildViewById(rootView, id);
      if (vyzj == null) {
        break missingId;
      }

      // The cast runs only after all lookups have passed, so a tree with a missing id fails with a
      // NullPointerException first. A tree that has every id but a root other than LinearLayout
      // fails here with a ClassCastException.
      return new LayoutBargainQt1Binding((LinearLayout) rootView, bargaintime, bargaintimeXing, bhtxtfy, clientnumht, dkje, dkjeXing, echuzuriqi, echuzuriqiXing, fukuanfangshi, fukuanfangshiXing, fybhXing, guohuriqi, guohuriqiXing, housenumht, housepressht, kybhxing, linefy, lineky, llBargaintime, llClientnumht, llDkje, llEchuzuriqi, llFukuanfangshi, llGuohuriqi, llHousenumht, llMoney, llPerson, llRmoney, llSchuzuriqi, money, peron, rmoney, schuzuriqi, schuzuriqiXing, vcjje, vczrq1, vczrq2, vdkje, vfkfs, vfybhht, vghrq, vkybhht, vqyrq, vqyry, vyzj);
    }
    // Reached only through a break. getResourceName expands the numeric id to its full name, so a
    // missing bargaintime_xing yields a message ending in id/bargaintime_xing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers that skip a null
    // check still fail here, at the exact missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
