/*
 * Wraps the view tree of the activity_add_bargain layout in one object with a final field per
 * identified view, so callers reach views by field rather than by repeated id lookups. Both
 * inflate overloads end in bind, which searches the root for every id in a fixed sequence and
 * hands the results to the private constructor, which only stores them. A null lookup stops bind
 * at that id with a NullPointerException naming it, so a binding exists only with every field
 * filled. Included sub-layouts and the title get their own binding types in the same pass, and the
 * root must be a LinearLayout.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Holds nothing but view references, each set once in the constructor; the views themselves stay
 * mutable and are changed through these fields. Implementing ViewBinding lets code that only knows
 * the interface still reach the root through getRoot. Every view in the tree is strongly
 * referenced here, so keeping a binding after its views are discarded keeps the whole tree
 * reachable.
 */
public final class ActivityAddBargainBinding implements ViewBinding {
  /**
   * The view bind was called with, stored after a cast to LinearLayout. It is private and exposed
   * only through getRoot, and unlike the other fields it is not itself found by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressXingxf;

  /**
   * Typed as EditText, so getText yields an Editable without a cast. The binding only keeps the
   * reference and never reads or writes the entered text itself.
   */
  @NonNull
  public final EditText addressxf;

  @NonNull
  public final TextView back1;

  @NonNull
  public final TextView back2;

  @NonNull
  public final TextView back3;

  /**
   * Comes from R.id.bargain_client_nature: an id with underscores is turned into camelCase, each
   * part after an underscore starting with a capital letter, which gives bargainClientNature.
   */
  @NonNull
  public final TextView bargainClientNature;

  @NonNull
  public final TextView bargainClientSupplierCode;

  @NonNull
  public final TextView bargainnum;

  @NonNull
  public final TextView bargainnumXing;

  @NonNull
  public final TextView bargaintype;

  @NonNull
  public final TextView bargaintypeXing;

  /**
   * Like the other EditText fields, this is the very instance the layout inflated, so text the
   * user types is read straight from it and always reflects what the screen currently shows.
   */
  @NonNull
  public final EditText clientname;

  @NonNull
  public final TextView clientnameXing;

  @NonNull
  public final TextView clientnum;

  @NonNull
  public final TextView clientnumXing;

  @NonNull
  public final TextView clientnumhtxf;

  @NonNull
  public final TextView comefrom1;

  @NonNull
  public final TextView comefromXing1;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final EditText des;

  @NonNull
  public final EditText ebargainnum;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are reachable through it
   * without a cast.
   */
  @NonNull
  public final View first;

  @NonNull
  public final View fourth;

  @NonNull
  public final TextView fwmpXingxf;

  @NonNull
  public final EditText fwmpxf;

  /**
   * Typed as the app's NoScrollGridView, the same class as the next two grid fields, so the layout
   * must hold that class or a subclass of it under R.id.gridmaiffj.
   */
  @NonNull
  public final NoScrollGridView gridmaiffj;

  @NonNull
  public final NoScrollGridView gridmffj;

  @NonNull
  public final NoScrollGridView gridqtfj;

  @NonNull
  public final TextView houseareaXingxf;

  @NonNull
  public final EditText houseareaxf;

  @NonNull
  public final EditText khdz;

  @NonNull
  public final TextView khdzXing;

  @NonNull
  public final TextView khzlXing;

  @NonNull
  public final TextView kybhxfxing;

  @NonNull
  public final EditText kytjr;

  @NonNull
  public final View l1;

  @NonNull
  public final View l2;

  @NonNull
  public final View l3;

  /**
   * Holds a binding object rather than a view: bind finds the view with R.id.layoutqt1 and wraps
   * it with LayoutBargainQt1Binding.bind, so the views inside that included layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutBargainQt1Binding layoutqt1;

  @NonNull
  public final LayoutBargainQt2Binding layoutqt2;

  @NonNull
  public final LayoutBargainXf1Binding layoutxf1;

  /**
   * Typed as LinearLayout, so the view under R.id.line1 must be a LinearLayout or a subclass of it
   * for bind to succeed; LinearLayout methods such as setOrientation are then callable directly.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line2qt;

  @NonNull
  public final LinearLayout line2xf;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final LinearLayout lineky1;

  @NonNull
  public final LinearLayout linekytjr;

  @NonNull
  public final LinearLayout linekyxf;

  @NonNull
  public final LinearLayout linen1;

  @NonNull
  public final LinearLayout linen2;

  @NonNull
  public final LinearLayout linen3;

  /**
   * From R.id.ll_addressxf: the ll prefix stays lowercase and the part after the underscore gains
   * a capital first letter, giving llAddressxf.
   */
  @NonNull
  public final LinearLayout llAddressxf;

  @NonNull
  public final LinearLayout llBargaintype;

  @NonNull
  public final LinearLayout llClientNature;

  @NonNull
  public final LinearLayout llClientSupplierCode;

  @NonNull
  public final LinearLayout llClientname;

  @NonNull
  public final LinearLayout llClientnum;

  @NonNull
  public final LinearLayout llClientnumhtxf;

  @NonNull
  public final LinearLayout llComefrom1;

  @NonNull
  public final LinearLayout llFwmpxf;

  @NonNull
  public final LinearLayout llHetongbianhao;

  @NonNull
  public final LinearLayout llHouseareaxf;

  @NonNull
  public final LinearLayout llKhdz;

  @NonNull
  public final LinearLayout llLoupanxf;

  @NonNull
  public final LinearLayout llPhone1;

  @NonNull
  public final LinearLayout llQt;

  @NonNull
  public final LinearLayout llQudaoxf;

  @NonNull
  public final LinearLayout llSfnum1;

  @NonNull
  public final LinearLayout llWtr1;

  @NonNull
  public final LinearLayout llWtrname1;

  @NonNull
  public final LinearLayout llWtrphone1;

  @NonNull
  public final LinearLayout llWtrsfz1;

  @NonNull
  public final LinearLayout llXf;

  /**
   * R.id.llyzzl has no underscore, so the field keeps the id exactly as written, with no capital
   * letters added.
   */
  @NonNull
  public final LinearLayout llyzzl;

  @NonNull
  public final LinearLayout llzjlx1;

  @NonNull
  public final TextView loupanXingxf;

  @NonNull
  public final TextView loupanxf;

  @NonNull
  public final TextView mjtxtxf;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView next1;

  @NonNull
  public final TextView next2;

  @NonNull
  public final TextView next3;

  @NonNull
  public final EditText phone1;

  @NonNull
  public final TextView phoneXing1;

  @NonNull
  public final TextView qtzlXing;

  @NonNull
  public final TextView qudaoXingxf;

  @NonNull
  public final TextView qudaoxf;

  @NonNull
  public final View second;

  @NonNull
  public final ImageView see;

  @NonNull
  public final EditText sfnum1;

  @NonNull
  public final TextView sfnumXing1;

  /**
   * Typed as ImageView, so ImageView methods such as setImageResource can be called on it without
   * a cast.
   */
  @NonNull
  public final ImageView shengcheng;

  /**
   * Holds the CommonTitleBinding built from the view with R.id.staus_title; the name keeps that
   * id's spelling, so it changes only if the id does.
   */
  @NonNull
  public final CommonTitleBinding stausTitle;

  @NonNull
  public final View third;

  @NonNull
  public final TextView tvClientNature;

  @NonNull
  public final TextView tvClientSupplierCode;

  @NonNull
  public final View vfwmjxf;

  @NonNull
  public final View vfwmpxf;

  @NonNull
  public final View vhtbh;

  @NonNull
  public final View viewClientNature;

  @NonNull
  public final View viewClientSupplierCode;

  @NonNull
  public final View vjylx;

  @NonNull
  public final View vkhdz;

  @NonNull
  public final View vkhly;

  @NonNull
  public final View vkhxm;

  @NonNull
  public final View vkybh;

  @NonNull
  public final View vkybhxf;

  @NonNull
  public final View vloupanxf;

  @NonNull
  public final View vlxdh;

  @NonNull
  public final View vqudaoxf;

  @NonNull
  public final View vsfzh1;

  @NonNull
  public final View vwydzxf;

  /**
   * The RelativeLayout here and the CheckBox in the next field are bound separately. A
   * RelativeLayout has no checked state, so isChecked has to be called on wtrcheckbox1.
   */
  @NonNull
  public final RelativeLayout wtrcheck1;

  @NonNull
  public final CheckBox wtrcheckbox1;

  @NonNull
  public final EditText wtrname1;

  @NonNull
  public final TextView wtrnameXing1;

  @NonNull
  public final EditText wtrphone1;

  @NonNull
  public final TextView wtrphoneXing1;

  @NonNull
  public final EditText wtrsfz1;

  @NonNull
  public final TextView wtrsfzXing1;

  @NonNull
  public final TextView yzzlXing;

  @NonNull
  public final TextView zjlx1;

  @NonNull
  public final TextView zjlxtxt1;

  /**
   * Private, so instances come only from bind, either directly or through inflate. By the time it
   * runs, bind has checked every argument for null, so the constructor stores them with no checks
   * of its own. Parameter order must match the argument list in bind; many neighbouring parameters
   * share a type such as TextView or View, so a swapped pair would still compile while binding
   * views to the wrong fields.
   */
  private ActivityAddBargainBinding(@NonNull LinearLayout rootView, @NonNull TextView addressXingxf,
      @NonNull EditText addressxf, @NonNull TextView back1, @NonNull TextView back2,
      @NonNull TextView back3, @NonNull TextView bargainClientNature,
      @NonNull TextView bargainClientSupplierCode, @NonNull TextView bargainnum,
      @NonNull TextView bargainnumXing, @NonNull TextView bargaintype,
      @NonNull TextView bargaintypeXing, @NonNull EditText clientname,
      @NonNull TextView clientnameXing, @NonNull TextView clientnum,
      @NonNull TextView clientnumXing, @NonNull TextView clientnumhtxf,
      @NonNull TextView comefrom1, @NonNull TextView comefromXing1, @NonNull TextView cyy,
      @NonNull EditText des, @NonNull EditText ebargainnum, @NonNull View first,
      @NonNull View fourth, @NonNull TextView fwmpXingxf, @NonNull EditText fwmpxf,
      @NonNull NoScrollGridView gridmaiffj, @NonNull NoScrollGridView gridmffj,
      @NonNull NoScrollGridView gridqtfj, @NonNull TextView houseareaXingxf,
      @NonNull EditText houseareaxf, @NonNull EditText khdz, @NonNull TextView khdzXing,
      @NonNull TextView khzlXing, @NonNull TextView kybhxfxing, @NonNull EditText kytjr,
      @NonNull View l1, @NonNull View l2, @NonNull View l3,
      @NonNull LayoutBargainQt1Binding layoutqt1, @NonNull LayoutBargainQt2Binding layoutqt2,
      @NonNull LayoutBargainXf1Binding layoutxf1, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout line2qt, @NonNull LinearLayout line2xf,
      @NonNull LinearLayout line3, @NonNull LinearLayout line4, @NonNull LinearLayout lineky1,
      @NonNull LinearLayout linekytjr, @NonNull LinearLayout linekyxf,
      @NonNull LinearLayout linen1, @NonNull LinearLayout linen2, @NonNull LinearLayout linen3,
      @NonNull LinearLayout llAddressxf, @NonNull LinearLayout llBargaintype,
      @NonNull LinearLayout llClientNature, @NonNull LinearLayout llClientSupplierCode,
      @NonNull LinearLayout llClientname, @NonNull LinearLayout llClientnum,
      @NonNull LinearLayout llClientnumhtxf, @NonNull LinearLayout llComefrom1,
      @NonNull LinearLayout llFwmpxf, @NonNull LinearLayout llHetongbianhao,
      @NonNull LinearLayout llHouseareaxf, @NonNull LinearLayout llKhdz,
      @NonNull LinearLayout llLoupanxf, @NonNull LinearLayout llPhone1,
      @NonNull LinearLayout llQt, @NonNull LinearLayout llQudaoxf,
      @NonNull LinearLayout llSfnum1, @NonNull LinearLayout llWtr1,
      @NonNull LinearLayout llWtrname1, @NonNull LinearLayout llWtrphone1,
      @NonNull LinearLayout llWtrsfz1, @NonNull LinearLayout llXf,
      @NonNull LinearLayout llyzzl, @NonNull LinearLayout llzjlx1,
      @NonNull TextView loupanXingxf, @NonNull TextView loupanxf,
      @NonNull TextView mjtxtxf, @NonNull TextView next,
      @NonNull TextView next1, @NonNull TextView next2, @NonNull TextView next3,
      @NonNull EditText phone1, @NonNull TextView phoneXing1,
      @NonNull TextView qtzlXing, @NonNull TextView qudaoXingxf,
      @NonNull TextView qudaoxf, @NonNull View second, @NonNull ImageView see,
      @NonNull EditText sfnum1, @NonNull TextView sfnumXing1,
      @NonNull ImageView shengcheng, @NonNull CommonTitleBinding stausTitle, @NonNull View third,
      @NonNull TextView tvClientNature, @NonNull TextView tvClientSupplierCode,
      @NonNull View vfwmjxf, @NonNull View vfwmpxf, @NonNull View vhtbh,
      @NonNull View viewClientNature, @NonNull View viewClientSupplierCode,
      @NonNull View vjylx, @NonNull View vkhdz, @NonNull View vkhly,
      @NonNull View vkhxm, @NonNull View vkybh, @NonNull View vkybhxf,
      @NonNull View vloupanxf, @NonNull View vlxdh, @NonNull View vqudaoxf,
      @NonNull View vsfzh1, @NonNull View vwydzxf, @NonNull RelativeLayout wtrcheck1,
      @NonNull CheckBox wtrcheckbox1, @NonNull EditText wtrname1,
      @NonNull TextView wtrnameXing1, @NonNull EditText wtrphone1,
      @NonNull TextView wtrphoneXing1, @NonNull EditText wtrsfz1,
      @NonNull TextView wtrsfzXing1, @NonNull TextView yzzlXing,
      @NonNull TextView zjlx1, @NonNull TextView zjlxtxt1) {
    // Each final field is assigned exactly once here; the order of these assignments has no effect
    // because none of them reads another field.
    this.rootView = rootView;
    this.addressXingxf = addressXingxf;
    this.addressxf = addressxf;
    this.back1 = back1;
    this.back2 = back2;
    this.back3 = back3;
    this.bargainClientNature = bargainClientNature;
    this.bargainClientSupplierCode = bargainClientSupplierCode;
    this.bargainnum = bargainnum;
    this.bargainnumXing = bargainnumXing;
    this.bargaintype = bargaintype;
    this.bargaintypeXing = bargaintypeXing;
    this.clientname = clientname;
    this.clientnameXing = clientnameXing;
    this.clientnum = clientnum;
    this.clientnumXing = clientnumXing;
    this.clientnumhtxf = clientnumhtxf;
    this.comefrom1 = comefrom1;
    this.comefromXing1 = comefromXing1;
    this.cyy = cyy;
    this.des = des;
    this.ebargainnum = ebargainnum;
    this.first = first;
    this.fourth = fourth;
    this.fwmpXingxf = fwmpXingxf;
    this.fwmpxf = fwmpxf;
    this.gridmaiffj = gridmaiffj;
    this.gridmffj = gridmffj;
    this.gridqtfj = gridqtfj;
    this.houseareaXingxf = houseareaXingxf;
    this.houseareaxf = houseareaxf;
    this.khdz = khdz;
    this.khdzXing = khdzXing;
    this.khzlXing = khzlXing;
    this.kybhxfxing = kybhxfxing;
    this.kytjr = kytjr;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.layoutqt1 = layoutqt1;
    this.layoutqt2 = layoutqt2;
    this.layoutxf1 = layoutxf1;
    this.line1 = line1;
    this.line2 = line2;
    this.line2qt = line2qt;
    this.line2xf = line2xf;
    this.line3 = line3;
    this.line4 = line4;
    this.lineky1 = lineky1;
    this.linekytjr = linekytjr;
    this.linekyxf = linekyxf;
    this.linen1 = linen1;
    this.linen2 = linen2;
    this.linen3 = linen3;
    this.llAddressxf = llAddressxf;
    this.llBargaintype = llBargaintype;
    this.llClientNature = llClientNature;
    this.llClientSupplierCode = llClientSupplierCode;
    this.llClientname = llClientname;
    this.llClientnum = llClientnum;
    this.llClientnumhtxf = llClientnumhtxf;
    this.llComefrom1 = llComefrom1;
    this.llFwmpxf = llFwmpxf;
    this.llHetongbianhao = llHetongbianhao;
    this.llHouseareaxf = llHouseareaxf;
    this.llKhdz = llKhdz;
    this.llLoupanxf = llLoupanxf;
    this.llPhone1 = llPhone1;
    this.llQt = llQt;
    this.llQudaoxf = llQudaoxf;
    this.llSfnum1 = llSfnum1;
    this.llWtr1 = llWtr1;
    this.llWtrname1 = llWtrname1;
    this.llWtrphone1 = llWtrphone1;
    this.llWtrsfz1 = llWtrsfz1;
    this.llXf = llXf;
    this.llyzzl = llyzzl;
    this.llzjlx1 = llzjlx1;
    this.loupanXingxf = loupanXingxf;
    this.loupanxf = loupanxf;
    this.mjtxtxf = mjtxtxf;
    this.next = next;
    this.next1 = next1;
    this.next2 = next2;
    this.next3 = next3;
    this.phone1 = phone1;
    this.phoneXing1 = phoneXing1;
    this.qtzlXing = qtzlXing;
    this.qudaoXingxf = qudaoXingxf;
    this.qudaoxf = qudaoxf;
    this.second = second;
    this.see = see;
    this.sfnum1 = sfnum1;
    this.sfnumXing1 = sfnumXing1;
    this.shengcheng = shengcheng;
    this.stausTitle = stausTitle;
    this.third = third;
    this.tvClientNature = tvClientNature;
    this.tvClientSupplierCode = tvClientSupplierCode;
    this.vfwmjxf = vfwmjxf;
    this.vfwmpxf = vfwmpxf;
    this.vhtbh = vhtbh;
    this.viewClientNature = viewClientNature;
    this.viewClientSupplierCode = viewClientSupplierCode;
    this.vjylx = vjylx;
    this.vkhdz = vkhdz;
    this.vkhly = vkhly;
    this.vkhxm = vkhxm;
    this.vkybh = vkybh;
    this.vkybhxf = vkybhxf;
    this.vloupanxf = vloupanxf;
    this.vlxdh = vlxdh;
    this.vqudaoxf = vqudaoxf;
    this.vsfzh1 = vsfzh1;
    this.vwydzxf = vwydzxf;
    this.wtrcheck1 = wtrcheck1;
    this.wtrcheckbox1 = wtrcheckbox1;
    this.wtrname1 = wtrname1;
    this.wtrnameXing1 = wtrnameXing1;
    this.wtrphone1 = wtrphone1;
    this.wtrphoneXing1 = wtrphoneXing1;
    this.wtrsfz1 = wtrsfz1;
    this.wtrsfzXing1 = wtrsfzXing1;
    this.yzzlXing = yzzlXing;
    this.zjlx1 = zjlx1;
    this.zjlxtxt1 = zjlxtxt1;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view an activity passes to
   * setContentView. The return type is narrower than the View in ViewBinding, which saves callers
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for the common case where no parent is known yet; the inflated tree comes
   * back unattached.
   */
  @NonNull
  public static ActivityAddBargainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout parameters from, so the
    // layout_ attributes of the root element are not applied at this point.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView. When it is false, parent may be null, or may be given only so the root gets
   * layout parameters from it.
   */
  @NonNull
  public static ActivityAddBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: with true, LayoutInflater
    // would return the parent instead of the layout's own root, and bind would then search under
    // the wrong view and cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.activity_add_bargain, parent, false);
    // Attaching is done here after inflation instead, so the returned root is the layout's top
    // view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Expects the root of an activity_add_bargain tree, whether inflated here or elsewhere. Lookups
   * go through ViewBindings.findChildViewById, which searches inside the children of rootView, so
   * the root's own id is never matched, and with duplicate ids the first match found wins. A root
   * that is not a LinearLayout passes every lookup and only fails at the final constructor call.
   */
  @NonNull
  public static ActivityAddBargainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block rather than nested ifs: any failed check leaves it with one break, while the
    // success path returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // For example, if addressXingxf is found but addressxf is not, id equals R.id.addressxf when
      // the break at the addressxf check runs, and that is the id the exception text names.
      id = R.id.addressXingxf;
      // The result is stored in a typed local; if the layout holds a view of another class under
      // this id, storing it throws ClassCastException instead of reaching the null check below.
      TextView addressXingxf = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first gap, so only one missing id is reported per call: with back2 and
      // cyy both absent, the exception names back2, and cyy is reported only once back2 is
      // restored.
      if (addressXingxf == null) {
        break missingId;
      }

      // Lookups run in the sorted order of the field names, with capitals sorting before
      // lowercase, so addressXingxf precedes addressxf. The constructor parameters and the final
      // argument list follow that same order, which tells where a new view's lookup, parameter and
      // argument belong.
      id = R.id.addressxf;
      EditText addressxf = ViewBindings.findChildViewById(rootView, id);
      if (addressxf == null) {
        break missingId;
      }

      id = R.id.back1;
      TextView back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.back2;
      TextView back2 = ViewBindings.findChildViewById(rootView, id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.back3;
      TextView back3 = ViewBindings.findChildViewById(rootView, id);
      if (back3 == null) {
        break missingId;
      }

      // Here the id and the local differ in spelling: R.id.bargain_client_nature is fetched but
      // held as bargainClientNature, so searching the code by one spelling misses the other.
      id = R.id.bargain_client_nature;
      TextView bargainClientNature = ViewBindings.findChildViewById(rootView, id);
      if (bargainClientNature == null) {
        break missingId;
      }

      id = R.id.bargain_client_supplier_code;
      TextView bargainClientSupplierCode = ViewBindings.findChildViewById(rootView, id);
      if (bargainClientSupplierCode == null) {
        break missingId;
      }

      id = R.id.bargainnum;
      TextView bargainnum = ViewBindings.findChildViewById(rootView, id);
      if (bargainnum == null) {
        break missingId;
      }

      id = R.id.bargainnumXing;
      TextView bargainnumXing = ViewBindings.findChildViewById(rootView, id);
      if (bargainnumXing == null) {
        break missingId;
      }

      id = R.id.bargaintype;
      TextView bargaintype = ViewBindings.findChildViewById(rootView, id);
      if (bargaintype == null) {
        break missingId;
      }

      id = R.id.bargaintypeXing;
      TextView bargaintypeXing = ViewBindings.findChildViewById(rootView, id);
      if (bargaintypeXing == null) {
        break missingId;
      }

      id = R.id.clientname;
      EditText clientname = ViewBindings.findChildViewById(rootView, id);
      if (clientname == null) {
        break missingId;
      }

      id = R.id.clientnameXing;
      TextView clientnameXing = ViewBindings.findChildViewById(rootView, id);
      if (clientnameXing == null) {
        break missingId;
      }

      id = R.id.clientnum;
      TextView clientnum = ViewBindings.findChildViewById(rootView, id);
      if (clientnum == null) {
        break missingId;
      }

      id = R.id.clientnumXing;
      TextView clientnumXing = ViewBindings.findChildViewById(rootView, id);
      if (clientnumXing == null) {
        break missingId;
      }

      id = R.id.clientnumhtxf;
      TextView clientnumhtxf = ViewBindings.findChildViewById(rootView, id);
      if (clientnumhtxf == null) {
        break missingId;
      }

      id = R.id.comefrom1;
      TextView comefrom1 = ViewBindings.findChildViewById(rootView, id);
      if (comefrom1 == null) {
        break missingId;
      }

      id = R.id.comefromXing1;
      TextView comefromXing1 = ViewBindings.findChildViewById(rootView, id);
      if (comefromXing1 == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.des;
      EditText des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.ebargainnum;
      EditText ebargainnum = ViewBindings.findChildViewById(rootView, id);
      if (ebargainnum == null) {
        break missingId;
      }

      // A lookup typed as plain View accepts any view class under R.id.first, so absence is the
      // only way bind can stop here.
      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fwmpXingxf;
      TextView fwmpXingxf = ViewBindings.findChildViewById(rootView, id);
      if (fwmpXingxf == null) {
        break missingId;
      }

      id = R.id.fwmpxf;
      EditText fwmpxf = ViewBindings.findChildViewById(rootView, id);
      if (fwmpxf == null) {
        break missingId;
      }

      // This and the next two lookups store into NoScrollGridView locals, so a plain GridView or
      // any other class under these ids ends bind with ClassCastException, not with the
      // missing-view message.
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

      id = R.id.houseareaXingxf;
      TextView houseareaXingxf = ViewBindings.findChildViewById(rootView, id);
      if (houseareaXingxf == null) {
        break missingId;
      }

      id = R.id.houseareaxf;
      EditText houseareaxf = ViewBindings.findChildViewById(rootView, id);
      if (houseareaxf == null) {
        break missingId;
      }

      id = R.id.khdz;
      EditText khdz = ViewBindings.findChildViewById(rootView, id);
      if (khdz == null) {
        break missingId;
      }

      id = R.id.khdzXing;
      TextView khdzXing = ViewBindings.findChildViewById(rootView, id);
      if (khdzXing == null) {
        break missingId;
      }

      id = R.id.khzlXing;
      TextView khzlXing = ViewBindings.findChildViewById(rootView, id);
      if (khzlXing == null) {
        break missingId;
      }

      id = R.id.kybhxfxing;
      TextView kybhxfxing = ViewBindings.findChildViewById(rootView, id);
      if (kybhxfxing == null) {
        break missingId;
      }

      id = R.id.kytjr;
      EditText kytjr = ViewBindings.findChildViewById(rootView, id);
      if (kytjr == null) {
        break missingId;
      }

      id = R.id.l1;
      View l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      View l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      View l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View and checked for null before being wrapped, so
      // the nested bind below never receives null.
      id = R.id.layoutqt1;
      View layoutqt1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutqt1 == null) {
        break missingId;
      }
      // The nested binding is created at this point in the sequence; if a later lookup fails, this
      // object is dropped together with the views already found, and none of it leaves bind.
      LayoutBargainQt1Binding binding_layoutqt1 = LayoutBargainQt1Binding.bind(layoutqt1);

      id = R.id.layoutqt2;
      View layoutqt2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutqt2 == null) {
        break missingId;
      }
      LayoutBargainQt2Binding binding_layoutqt2 = LayoutBargainQt2Binding.bind(layoutqt2);

      id = R.id.layoutxf1;
      View layoutxf1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutxf1 == null) {
        break missingId;
      }
      // Same pattern for the third included layout: the view found is passed to
      // LayoutBargainXf1Binding.bind, and the constructor stores the resulting binding in
      // layoutxf1, not the view.
      LayoutBargainXf1Binding binding_layoutxf1 = LayoutBargainXf1Binding.bind(layoutxf1);

      // Results such as line1 are held in locals until the very end; none reaches a field unless
      // every later lookup in the sequence succeeds as well.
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

      id = R.id.line2qt;
      LinearLayout line2qt = ViewBindings.findChildViewById(rootView, id);
      if (line2qt == null) {
        break missingId;
      }

      id = R.id.line2xf;
      LinearLayout line2xf = ViewBindings.findChildViewById(rootView, id);
      if (line2xf == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.lineky1;
      LinearLayout lineky1 = ViewBindings.findChildViewById(rootView, id);
      if (lineky1 == null) {
        break missingId;
      }

      id = R.id.linekytjr;
      LinearLayout linekytjr = ViewBindings.findChildViewById(rootView, id);
      if (linekytjr == null) {
        break missingId;
      }

      id = R.id.linekyxf;
      LinearLayout linekyxf = ViewBindings.findChildViewById(rootView, id);
      if (linekyxf == null) {
        break missingId;
      }

      id = R.id.linen1;
      LinearLayout linen1 = ViewBindings.findChildViewById(rootView, id);
      if (linen1 == null) {
        break missingId;
      }

      id = R.id.linen2;
      LinearLayout linen2 = ViewBindings.findChildViewById(rootView, id);
      if (linen2 == null) {
        break missingId;
      }

      id = R.id.linen3;
      LinearLayout linen3 = ViewBindings.findChildViewById(rootView, id);
      if (linen3 == null) {
        break missingId;
      }

      id = R.id.ll_addressxf;
      LinearLayout llAddressxf = ViewBindings.findChildViewById(rootView, id);
      if (llAddressxf == null) {
        break missingId;
      }

      id = R.id.ll_bargaintype;
      LinearLayout llBargaintype = ViewBindings.findChildViewById(rootView, id);
      if (llBargaintype == null) {
        break missingId;
      }

      id = R.id.ll_client_nature;
      LinearLayout llClientNature = ViewBindings.findChildViewById(rootView, id);
      if (llClientNature == null) {
        break missingId;
      }

      id = R.id.ll_client_supplier_code;
      LinearLayout llClientSupplierCode = ViewBindings.findChildViewById(rootView, id);
      if (llClientSupplierCode == null) {
        break missingId;
      }

      id = R.id.ll_clientname;
      LinearLayout llClientname = ViewBindings.findChildViewById(rootView, id);
      if (llClientname == null) {
        break missingId;
      }

      id = R.id.ll_clientnum;
      LinearLayout llClientnum = ViewBindings.findChildViewById(rootView, id);
      if (llClientnum == null) {
        break missingId;
      }

      id = R.id.ll_clientnumhtxf;
      LinearLayout llClientnumhtxf = ViewBindings.findChildViewById(rootView, id);
      if (llClientnumhtxf == null) {
        break missingId;
      }

      id = R.id.ll_comefrom1;
      LinearLayout llComefrom1 = ViewBindings.findChildViewById(rootView, id);
      if (llComefrom1 == null) {
        break missingId;
      }

      id = R.id.ll_fwmpxf;
      LinearLayout llFwmpxf = ViewBindings.findChildViewById(rootView, id);
      if (llFwmpxf == null) {
        break missingId;
      }

      id = R.id.ll_hetongbianhao;
      LinearLayout llHetongbianhao = ViewBindings.findChildViewById(rootView, id);
      if (llHetongbianhao == null) {
        break missingId;
      }

      id = R.id.ll_houseareaxf;
      LinearLayout llHouseareaxf = ViewBindings.findChildViewById(rootView, id);
      if (llHouseareaxf == null) {
        break missingId;
      }

      id = R.id.ll_khdz;
      LinearLayout llKhdz = ViewBindings.findChildViewById(rootView, id);
      if (llKhdz == null) {
        break missingId;
      }

      id = R.id.ll_loupanxf;
      LinearLayout llLoupanxf = ViewBindings.findChildViewById(rootView, id);
      if (llLoupanxf == null) {
        break missingId;
      }

      id = R.id.ll_phone1;
      LinearLayout llPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (llPhone1 == null) {
        break missingId;
      }

      id = R.id.ll_qt;
      LinearLayout llQt = ViewBindings.findChildViewById(rootView, id);
      if (llQt == null) {
        break missingId;
      }

      id = R.id.ll_qudaoxf;
      LinearLayout llQudaoxf = ViewBindings.findChildViewById(rootView, id);
      if (llQudaoxf == null) {
        break missingId;
      }

      id = R.id.ll_sfnum1;
      LinearLayout llSfnum1 = ViewBindings.findChildViewById(rootView, id);
      if (llSfnum1 == null) {
        break missingId;
      }

      id = R.id.ll_wtr1;
      LinearLayout llWtr1 = ViewBindings.findChildViewById(rootView, id);
      if (llWtr1 == null) {
        break missingId;
      }

      id = R.id.ll_wtrname1;
      LinearLayout llWtrname1 = ViewBindings.findChildViewById(rootView, id);
      if (llWtrname1 == null) {
        break missingId;
      }

      id = R.id.ll_wtrphone1;
      LinearLayout llWtrphone1 = ViewBindings.findChildViewById(rootView, id);
      if (llWtrphone1 == null) {
        break missingId;
      }

      id = R.id.ll_wtrsfz1;
      LinearLayout llWtrsfz1 = ViewBindings.findChildViewById(rootView, id);
      if (llWtrsfz1 == null) {
        break missingId;
      }

      id = R.id.ll_xf;
      LinearLayout llXf = ViewBindings.findChildViewById(rootView, id);
      if (llXf == null) {
        break missingId;
      }

      id = R.id.llyzzl;
      LinearLayout llyzzl = ViewBindings.findChildViewById(rootView, id);
      if (llyzzl == null) {
        break missingId;
      }

      id = R.id.llzjlx1;
      LinearLayout llzjlx1 = ViewBindings.findChildViewById(rootView, id);
      if (llzjlx1 == null) {
        break missingId;
      }

      id = R.id.loupanXingxf;
      TextView loupanXingxf = ViewBindings.findChildViewById(rootView, id);
      if (loupanXingxf == null) {
        break missingId;
      }

      id = R.id.loupanxf;
      TextView loupanxf = ViewBindings.findChildViewById(rootView, id);
      if (loupanxf == null) {
        break missingId;
      }

      id = R.id.mjtxtxf;
      TextView mjtxtxf = ViewBindings.findChildViewById(rootView, id);
      if (mjtxtxf == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next1;
      TextView next1 = ViewBindings.findChildViewById(rootView, id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.next2;
      TextView next2 = ViewBindings.findChildViewById(rootView, id);
      if (next2 == null) {
        break missingId;
      }

      id = R.id.next3;
      TextView next3 = ViewBindings.findChildViewById(rootView, id);
      if (next3 == null) {
        break missingId;
      }

      // EditText lookups such as phone1 only fetch the input field; bind reads none of its
      // content, so empty or half-filled input has no effect on whether binding succeeds.
      id = R.id.phone1;
      EditText phone1 = ViewBindings.findChildViewById(rootView, id);
      if (phone1 == null) {
        break missingId;
      }

      id = R.id.phoneXing1;
      TextView phoneXing1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneXing1 == null) {
        break missingId;
      }

      id = R.id.qtzlXing;
      TextView qtzlXing = ViewBindings.findChildViewById(rootView, id);
      if (qtzlXing == null) {
        break missingId;
      }

      id = R.id.qudaoXingxf;
      TextView qudaoXingxf = ViewBindings.findChildViewById(rootView, id);
      if (qudaoXingxf == null) {
        break missingId;
      }

      id = R.id.qudaoxf;
      TextView qudaoxf = ViewBindings.findChildViewById(rootView, id);
      if (qudaoxf == null) {
        break missingId;
      }

      // The plain View lookups first, second, third and fourth are spread through the sequence
      // rather than grouped, because each sits at its own place in the sorted order of names.
      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.see;
      ImageView see = ViewBindings.findChildViewById(rootView, id);
      if (see == null) {
        break missingId;
      }

      id = R.id.sfnum1;
      EditText sfnum1 = ViewBindings.findChildViewById(rootView, id);
      if (sfnum1 == null) {
        break missingId;
      }

      id = R.id.sfnumXing1;
      TextView sfnumXing1 = ViewBindings.findChildViewById(rootView, id);
      if (sfnumXing1 == null) {
        break missingId;
      }

      id = R.id.shengcheng;
      ImageView shengcheng = ViewBindings.findChildViewById(rootView, id);
      if (shengcheng == null) {
        break missingId;
      }

      // The local keeps the id's underscore spelling staus_title, while the field is stausTitle.
      // After the null check, the view is wrapped by CommonTitleBinding.bind, and that binding,
      // not this view, is what the constructor receives.
      id = R.id.staus_title;
      View staus_title = ViewBindings.findChildViewById(rootView, id);
      if (staus_title == null) {
        break missingId;
      }
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(staus_title);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.tv_client_nature;
      TextView tvClientNature = ViewBindings.findChildViewById(rootView, id);
      if (tvClientNature == null) {
        break missingId;
      }

      id = R.id.tv_client_supplier_code;
      TextView tvClientSupplierCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClientSupplierCode == null) {
        break missingId;
      }

      id = R.id.vfwmjxf;
      View vfwmjxf = ViewBindings.findChildViewById(rootView, id);
      if (vfwmjxf == null) {
        break missingId;
      }

      id = R.id.vfwmpxf;
      View vfwmpxf = ViewBindings.findChildViewById(rootView, id);
      if (vfwmpxf == null) {
        break missingId;
      }

      id = R.id.vhtbh;
      View vhtbh = ViewBindings.findChildViewById(rootView, id);
      if (vhtbh == null) {
        break missingId;
      }

      id = R.id.view_client_nature;
      View viewClientNature = ViewBindings.findChildViewById(rootView, id);
      if (viewClientNature == null) {
        break missingId;
      }

      id = R.id.view_client_supplier_code;
      View viewClientSupplierCode = ViewBindings.findChildViewById(rootView, id);
      if (viewClientSupplierCode == null) {
        break missingId;
      }

      id = R.id.vjylx;
      View vjylx = ViewBindings.findChildViewById(rootView, id);
      if (vjylx == null) {
        break missingId;
      }

      id = R.id.vkhdz;
      View vkhdz = ViewBindings.findChildViewById(rootView, id);
      if (vkhdz == null) {
        break missingId;
      }

      id = R.id.vkhly;
      View vkhly = ViewBindings.findChildViewById(rootView, id);
      if (vkhly == null) {
        break missingId;
      }

      id = R.id.vkhxm;
      View vkhxm = ViewBindings.findChildViewById(rootView, id);
      if (vkhxm == null) {
        break missingId;
      }

      id = R.id.vkybh;
      View vkybh = ViewBindings.findChildViewById(rootView, id);
      if (vkybh == null) {
        break missingId;
      }

      id = R.id.vkybhxf;
      View vkybhxf = ViewBindings.findChildViewById(rootView, id);
      if (vkybhxf == null) {
        break missingId;
      }

      id = R.id.vloupanxf;
      View vloupanxf = ViewBindings.findChildViewById(rootView, id);
      if (vloupanxf == null) {
        break missingId;
      }

      id = R.id.vlxdh;
      View vlxdh = ViewBindings.findChildViewById(rootView, id);
      if (vlxdh == null) {
        break missingId;
      }

      id = R.id.vqudaoxf;
      View vqudaoxf = ViewBindings.findChildViewById(rootView, id);
      if (vqudaoxf == null) {
        break missingId;
      }

      id = R.id.vsfzh1;
      View vsfzh1 = ViewBindings.findChildViewById(rootView, id);
      if (vsfzh1 == null) {
        break missingId;
      }

      id = R.id.vwydzxf;
      View vwydzxf = ViewBindings.findChildViewById(rootView, id);
      if (vwydzxf == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout, so the view under R.id.wtrcheck1 must be that class or a
      // subclass; the CheckBox after it is a separate required lookup with its own id.
      id = R.id.wtrcheck1;
      RelativeLayout wtrcheck1 = ViewBindings.findChildViewById(rootView, id);
      if (wtrcheck1 == null) {
        break missingId;
      }

      id = R.id.wtrcheckbox1;
      CheckBox wtrcheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (wtrcheckbox1 == null) {
        break missingId;
      }

      id = R.id.wtrname1;
      EditText wtrname1 = ViewBindings.findChildViewById(rootView, id);
      if (wtrname1 == null) {
        break missingId;
      }

      id = R.id.wtrnameXing1;
      TextView wtrnameXing1 = ViewBindings.findChildViewById(rootView, id);
      if (wtrnameXing1 == null) {
        break missingId;
      }

      id = R.id.wtrphone1;
      EditText wtrphone1 = ViewBindings.findChildViewById(rootView, id);
      if (wtrphone1 == null) {
        break missingId;
      }

      id = R.id.wtrphoneXing1;
      TextView wtrphoneXing1 = ViewBindings.findChildViewById(rootView, id);
      if (wtrphoneXing1 == null) {
        break missingId;
      }

      id = R.id.wtrsfz1;
      EditText wtrsfz1 = ViewBindings.findChildViewById(rootView, id);
      if (wtrsfz1 == null) {
        break missingId;
      }

      id = R.id.wtrsfzXing1;
      TextView wtrsfzXing1 = ViewBindings.findChildViewById(rootView, id);
      if (wtrsfzXing1 == null) {
        break missingId;
      }

      id = R.id.yzzlXing;
      TextView yzzlXing = ViewBindings.findChildViewById(rootView, id);
      if (yzzlXing == null) {
        break missingId;
      }

      id = R.id.zjlx1;
      TextView zjlx1 = ViewBindings.findChildViewById(rootView, id);
      if (zjlx1 == null) {
        break missingId;
      }

      // Last lookup in the sequence; getting past this check means every id was found, and the
      // constructor can run with no null among its arguments.
      id = R.id.zjlxtxt1;
      TextView zjlxtxt1 = ViewBindings.findChildViewById(rootView, id);
      if (zjlxtxt1 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a root of any other
      // class throws ClassCastException at this point. Arguments are passed by position in the
      // constructor's order, with the nested bindings standing in place of the views they were
      // built from.
      return new ActivityAddBargainBinding((LinearLayout) rootView, addressXingxf, addressxf, back1,
          back2, back3, bargainClientNature, bargainClientSupplierCode, bargainnum, bargainnumXing,
          bargaintype, bargaintypeXing, clientname, clientnameXing, clientnum, clientnumXing,
          clientnumhtxf, comefrom1, comefromXing1, cyy, des, ebargainnum, first, fourth,
          fwmpXingxf, fwmpxf, gridmaiffj, gridmffj, gridqtfj, houseareaXingxf, houseareaxf, khdz,
          khdzXing, khzlXing, kybhxfxing, kytjr, l1, l2, l3, binding_layoutqt1, binding_layoutqt2,
          binding_layoutxf1, line1, line2, line2qt, line2xf, line3, line4, lineky1, linekytjr,
          linekyxf, linen1, linen2, linen3, llAddressxf, llBargaintype, llClientNature,
          llClientSupplierCode, llClientname, llClientnum, llClientnumhtxf, llComefrom1, llFwmpxf,
          llHetongbianhao, llHouseareaxf, llKhdz, llLoupanxf, llPhone1, llQt, llQudaoxf, llSfnum1,
          llWtr1, llWtrname1, llWtrphone1, llWtrsfz1, llXf, llyzzl, llzjlx1, loupanXingxf, loupanxf,
          mjtxtxf, next, next1, next2, next3, phone1, phoneXing1, qtzlXing, qudaoXingxf, qudaoxf,
          second, see, sfnum1, sfnumXing1, shengcheng, binding_stausTitle, third, tvClientNature,
          tvClientSupplierCode, vfwmjxf, vfwmpxf, vhtbh, viewClientNature, viewClientSupplierCode,
          vjylx, vkhdz, vkhly, vkhxm, vkybh, vkybhxf, vloupanxf, vlxdh, vqudaoxf, vsfzh1, vwydzxf,
          wtrcheck1, wtrcheckbox1, wtrname1, wtrnameXing1, wtrphone1, wtrphoneXing1, wtrsfz1,
          wtrsfzXing1, yzzlXing, zjlx1, zjlxtxt1);
    }
    // Reached only through a break, so id holds a real R.id value and the name lookup resolves.
    // getResourceName returns the full package:type/entry form, for example
    // com.melmerio.agent:id/back1 for back1.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, for example "Missing
    // required view with ID: com.melmerio.agent:id/back1". That points straight at the layout id to
    // restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
