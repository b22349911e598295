/*
 * Wraps the view tree of the activity_add_baseinfo layout so callers reach its widgets through
 * typed final fields instead of repeated lookups. Callers either inflate the layout through one of
 * the inflate overloads, which end in bind, or pass an already inflated root straight to bind.
 * bind resolves each child by its ID in a fixed order and hands two sub-trees to the
 * LayoutHouseCommonBinding and SxHouseCommonBinding binders. It then builds the instance through
 * the private constructor. If any looked-up view is absent, no instance is made and a
 * NullPointerException naming the first missing ID is thrown instead. Once built, the binding
 * holds only final references, so it always points at the tree it was bound to and never looks
 * views up again.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Implements the androidx ViewBinding interface, so code written against that interface can take
 * this object and reach the layout's top view through getRoot without knowing the concrete field
 * set.
 */
public final class ActivityAddBaseinfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to LinearLayout
   * before storing it here, so the layout's top element must be a LinearLayout or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The grid fields are typed NoScrollGridView; bind lets findChildViewById infer its return type
   * from the target variable, so if the layout puts a different view class under this ID the
   * unchecked result fails with a ClassCastException at that assignment in bind.
   */
  @NonNull
  public final NoScrollGridView csdengjigrid;

  /**
   * Fields are declared in the same alphabetical order as the constructor parameters and the
   * lookups in bind, which keeps the three lists easy to compare side by side when a view is added
   * to or removed from the layout.
   */
  @NonNull
  public final TextView cshouseLevelXing;

  @NonNull
  public final TextView cssjXing;

  @NonNull
  public final NoScrollGridView cssjgrid;

  @NonNull
  public final NoScrollGridView czdengjigrid;

  @NonNull
  public final TextView czfsXing;

  @NonNull
  public final NoScrollGridView czfsgrid;

  @NonNull
  public final TextView czhouseLevelXing;

  @NonNull
  public final TextView czsjXing;

  @NonNull
  public final NoScrollGridView czsjgrid;

  /**
   * The EditText fields only hold references to the input views; reading, validating or clearing
   * their text is left entirely to the code that owns this binding.
   */
  @NonNull
  public final EditText efwyz;

  @NonNull
  public final EditText erent;

  @NonNull
  public final EditText erentdj;

  @NonNull
  public final EditText esale;

  @NonNull
  public final EditText esaledj;

  @NonNull
  public final TextView fkfsXing;

  @NonNull
  public final NoScrollGridView fkfsgrid;

  /**
   * The declared type must match the element in the layout: a FrameLayout here, so changing that
   * element to another container type requires changing this field, the constructor parameter and
   * the local variable in bind together.
   */
  @NonNull
  public final FrameLayout framefwyz;

  @NonNull
  public final TextView fwyzXing;

  @NonNull
  public final TextView fzfsXing;

  @NonNull
  public final NoScrollGridView fzfsgrid;

  @NonNull
  public final EditText houseBuildArea;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final EditText houseUseArea;

  @NonNull
  public final TextView hxXing;

  /**
   * Holds a nested binding object rather than a View; its own root is the child view that bind
   * finds under the layoutHouse ID, and its fields give access to the widgets inside that
   * sub-tree.
   */
  @NonNull
  public final LayoutHouseCommonBinding layoutHouse;

  /**
   * Nested binding for the sub-tree found under the layoutSx ID, built the same way as layoutHouse
   * by passing the found child view to that binder's bind method.
   */
  @NonNull
  public final SxHouseCommonBinding layoutSx;

  @NonNull
  public final LinearLayout linedijia;

  @NonNull
  public final LinearLayout linefwyz;

  @NonNull
  public final LinearLayout linefyhx;

  @NonNull
  public final LinearLayout linejzmj;

  @NonNull
  public final LinearLayout linelayout0;

  @NonNull
  public final LinearLayout lineshoujia;

  @NonNull
  public final LinearLayout linesx;

  @NonNull
  public final LinearLayout linesymj;

  @NonNull
  public final LinearLayout linezujin;

  @NonNull
  public final LinearLayout linezujindj;

  /**
   * Field names are the camelCase form of the layout IDs, so the ID ll_rent becomes llRent;
   * renaming the ID in the layout means renaming the field, the parameter and the lookup that uses
   * it.
   */
  @NonNull
  public final LinearLayout llRent;

  @NonNull
  public final LinearLayout llRentBz;

  @NonNull
  public final LinearLayout llRentPrice;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llSaleBz;

  @NonNull
  public final LinearLayout llSalePrice;

  @NonNull
  public final TextView lpmc;

  @NonNull
  public final TextView mjXing;

  @NonNull
  public final TextView rbzXing;

  @NonNull
  public final TextView rdpriceXing;

  @NonNull
  public final EditText rentbz;

  /**
   * Same naming rule as the ll_ fields: the ID ridgepole_info becomes the field ridgepoleInfo, and
   * bind looks it up by the underscored ID.
   */
  @NonNull
  public final TextView ridgepoleInfo;

  @NonNull
  public final TextView rpriceXing;

  @NonNull
  public final EditText salebz;

  @NonNull
  public final TextView savekp;

  @NonNull
  public final TextView sbzXing;

  @NonNull
  public final TextView sdpriceXing;

  @NonNull
  public final TextView spriceXing;

  @NonNull
  public final TextView symjXing;

  @NonNull
  public final TextView txtRent;

  @NonNull
  public final TextView txtRentDj;

  @NonNull
  public final TextView txtSale;

  @NonNull
  public final TextView txtSaleDj;

  @NonNull
  public final TextView txtcsdengji;

  @NonNull
  public final TextView txtcssj;

  @NonNull
  public final TextView txtczdengji;

  @NonNull
  public final TextView txtczfs;

  @NonNull
  public final TextView txtczsj;

  @NonNull
  public final TextView txtfkfs;

  @NonNull
  public final TextView txtfzfs;

  @NonNull
  public final TextView txtrentbz;

  @NonNull
  public final TextView txtsalebz;

  /**
   * The v-prefixed fields are typed plain View, so callers get only the View API on them, such as
   * changing visibility, without a cast; a cast to a narrower type would depend on what the layout
   * actually declares.
   */
  @NonNull
  public final View vfwyz;

  @NonNull
  public final View vhx;

  @NonNull
  public final View vmj;

  @NonNull
  public final View vrdj;

  @NonNull
  public final View vrprice;

  @NonNull
  public final View vsdj;

  @NonNull
  public final View vsprice;

  @NonNull
  public final View vsymj;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * parameters are positional and many share a type, so two TextView arguments swapped at the call
   * site would compile and silently bind the wrong widgets.
   */
  private ActivityAddBaseinfoBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView csdengjigrid, @NonNull TextView cshouseLevelXing,
      @NonNull TextView cssjXing, @NonNull NoScrollGridView cssjgrid,
      @NonNull NoScrollGridView czdengjigrid, @NonNull TextView czfsXing,
      @NonNull NoScrollGridView czfsgrid, @NonNull TextView czhouseLevelXing,
      @NonNull TextView czsjXing, @NonNull NoScrollGridView czsjgrid, @NonNull EditText efwyz,
      @NonNull EditText erent, @NonNull EditText erentdj, @NonNull EditText esale,
      @NonNull EditText esaledj, @NonNull TextView fkfsXing,
      @NonNull NoScrollGridView fkfsgrid, @NonNull FrameLayout framefwyz,
      @NonNull TextView fwyzXing, @NonNull TextView fzfsXing,
      @NonNull NoScrollGridView fzfsgrid, @NonNull EditText houseBuildArea,
      @NonNull TextView houseType, @NonNull EditText houseUseArea, @NonNull TextView hxXing,
      @NonNull LayoutHouseCommonBinding layoutHouse, @NonNull SxHouseCommonBinding layoutSx,
      @NonNull LinearLayout linedijia, @NonNull LinearLayout linefwyz,
      @NonNull LinearLayout linefyhx, @NonNull LinearLayout linejzmj,
      @NonNull LinearLayout linelayout0, @NonNull LinearLayout lineshoujia,
      @NonNull LinearLayout linesx, @NonNull LinearLayout linesymj,
      @NonNull LinearLayout linezujin, @NonNull LinearLayout linezujindj,
      @NonNull LinearLayout llRent, @NonNull LinearLayout llRentBz,
      @NonNull LinearLayout llRentPrice, @NonNull LinearLayout llSale,
      @NonNull LinearLayout llSaleBz, @NonNull LinearLayout llSalePrice, @NonNull TextView lpmc,
      @NonNull TextView mjXing, @NonNull TextView rbzXing, @NonNull TextView rdpriceXing,
      @NonNull EditText rentbz, @NonNull TextView ridgepoleInfo, @NonNull TextView rpriceXing,
      @NonNull EditText salebz, @NonNull TextView savekp, @NonNull TextView sbzXing,
      @NonNull TextView sdpriceXing, @NonNull TextView spriceXing, @NonNull TextView symjXing,
      @NonNull TextView txtRent, @NonNull TextView txtRentDj, @NonNull TextView txtSale,
      @NonNull TextView txtSaleDj, @NonNull TextView txtcsdengji, @NonNull TextView txtcssj,
      @NonNull TextView txtczdengji, @NonNull TextView txtczfs, @NonNull TextView txtczsj,
      @NonNull TextView txtfkfs, @NonNull TextView txtfzfs, @NonNull TextView txtrentbz,
      @NonNull TextView txtsalebz, @NonNull View vfwyz, @NonNull View vhx, @NonNull View vmj,
      @NonNull View vrdj, @NonNull View vrprice, @NonNull View vsdj, @NonNull View vsprice,
      @NonNull View vsymj) {
    // Each argument is stored exactly once with no further checks, relying on bind having rejected
    // any missing view before this constructor runs.
    this.rootView = rootView;
    this.csdengjigrid = csdengjigrid;
    this.cshouseLevelXing = cshouseLevelXing;
    this.cssjXing = cssjXing;
    this.cssjgrid = cssjgrid;
    this.czdengjigrid = czdengjigrid;
    this.czfsXing = czfsXing;
    this.czfsgrid = czfsgrid;
    this.czhouseLevelXing = czhouseLevelXing;
    this.czsjXing = czsjXing;
    this.czsjgrid = czsjgrid;
    this.efwyz = efwyz;
    this.erent = erent;
    this.erentdj = erentdj;
    this.esale = esale;
    this.esaledj = esaledj;
    this.fkfsXing = fkfsXing;
    this.fkfsgrid = fkfsgrid;
    this.framefwyz = framefwyz;
    this.fwyzXing = fwyzXing;
    this.fzfsXing = fzfsXing;
    this.fzfsgrid = fzfsgrid;
    this.houseBuildArea = houseBuildArea;
    this.houseType = houseType;
    this.houseUseArea = houseUseArea;
    this.hxXing = hxXing;
    this.layoutHouse = layoutHouse;
    this.layoutSx = layoutSx;
    this.linedijia = linedijia;
    this.linefwyz = linefwyz;
    this.linefyhx = linefyhx;
    this.linejzmj = linejzmj;
    this.linelayout0 = linelayout0;
    this.lineshoujia = lineshoujia;
    this.linesx = linesx;
    this.linesymj = linesymj;
    this.linezujin = linezujin;
    this.linezujindj = linezujindj;
    this.llRent = llRent;
    this.llRentBz = llRentBz;
    this.llRentPrice = llRentPrice;
    this.llSale = llSale;
    this.llSaleBz = llSaleBz;
    this.llSalePrice = llSalePrice;
    this.lpmc = lpmc;
    this.mjXing = mjXing;
    this.rbzXing = rbzXing;
    this.rdpriceXing = rdpriceXing;
    this.rentbz = rentbz;
    this.ridgepoleInfo = ridgepoleInfo;
    this.rpriceXing = rpriceXing;
    this.salebz = salebz;
    this.savekp = savekp;
    this.sbzXing = sbzXing;
    this.sdpriceXing = sdpriceXing;
    this.spriceXing = spriceXing;
    this.symjXing = symjXing;
    this.txtRent = txtRent;
    this.txtRentDj = txtRentDj;
    this.txtSale = txtSale;
    this.txtSaleDj = txtSaleDj;
    this.txtcsdengji = txtcsdengji;
    this.txtcssj = txtcssj;
    this.txtczdengji = txtczdengji;
    this.txtczfs = txtczfs;
    this.txtczsj = txtczsj;
    this.txtfkfs = txtfkfs;
    this.txtfzfs = txtfzfs;
    this.txtrentbz = txtrentbz;
    this.txtsalebz = txtsalebz;
    this.vfwyz = vfwyz;
    this.vhx = vhx;
    this.vmj = vmj;
    this.vrdj = vrdj;
    this.vrprice = vrprice;
    this.vsdj = vsdj;
    this.vsprice = vsprice;
    this.vsymj = vsymj;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind, so the identity holds: for a
   * binding made from view v, getRoot() returns v itself, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching; with no parent the
   * inflater has nothing to build layout params from, so the layout_ attributes on the layout's
   * top element are not applied until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityAddBaseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true the parent must be non-null, because the attach step
   * calls addView on it and a null parent throws a NullPointerException before bind is reached.
   */
  @NonNull
  public static ActivityAddBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent; a non-null parent still lets the inflater create suitable layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_add_baseinfo, parent, false);
    if (attachToParent) {
      // Attaching happens here, before bind, but the lookups in bind search only below the
      // inflated root, so the result does not depend on whether the root is attached.
      parent.addView(root);
    }
    // bind receives the inflated root, never the parent, so the cast to LinearLayout applies to
    // the layout's own top element.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the top view of this layout, or at least a LinearLayout that
   * contains every required ID below it; nothing is cached, so each call repeats all lookups and
   * returns a new binding.
   */
  @NonNull
  public static ActivityAddBaseinfoBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID about to be tried, so when the labeled block is left
    // early it still holds the ID of the view that was not found.
    int id;
    // Labeled block used as an early exit: any break skips the return statement at the end and
    // falls through to the error message after the block, so the method either returns a full
    // binding or throws.
    missingId: {
      id = R.id.csdengjigrid;
      // findChildViewById searches the views under rootView; the first null result stops the whole
      // method, so only the first missing ID in this order is reported even if several are absent.
      NoScrollGridView csdengjigrid = ViewBindings.findChildViewById(rootView, id);
      if (csdengjigrid == null) {
        break missingId;
      }

      id = R.id.cshouseLevelXing;
      TextView cshouseLevelXing = ViewBindings.findChildViewById(rootView, id);
      if (cshouseLevelXing == null) {
        break missingId;
      }

      id = R.id.cssjXing;
      TextView cssjXing = ViewBindings.findChildViewById(rootView, id);
      if (cssjXing == null) {
        break missingId;
      }

      id = R.id.cssjgrid;
      NoScrollGridView cssjgrid = ViewBindings.findChildViewById(rootView, id);
      if (cssjgrid == null) {
        break missingId;
      }

      id = R.id.czdengjigrid;
      NoScrollGridView czdengjigrid = ViewBindings.findChildViewById(rootView, id);
      if (czdengjigrid == null) {
        break missingId;
      }

      id = R.id.czfsXing;
      TextView czfsXing = ViewBindings.findChildViewById(rootView, id);
      if (czfsXing == null) {
        break missingId;
      }

      id = R.id.czfsgrid;
      NoScrollGridView czfsgrid = ViewBindings.findChildViewById(rootView, id);
      if (czfsgrid == null) {
        break missingId;
      }

      id = R.id.czhouseLevelXing;
      TextView czhouseLevelXing = ViewBindings.findChildViewById(rootView, id);
      if (czhouseLevelXing == null) {
        break missingId;
      }

      id = R.id.czsjXing;
      TextView czsjXing = ViewBindings.findChildViewById(rootView, id);
      if (czsjXing == null) {
        break missingId;
      }

      id = R.id.czsjgrid;
      NoScrollGridView czsjgrid = ViewBindings.findChildViewById(rootView, id);
      if (czsjgrid == null) {
        break missingId;
      }

      id = R.id.efwyz;
      EditText efwyz = ViewBindings.findChildViewById(rootView, id);
      if (efwyz == null) {
        break missingId;
      }

      id = R.id.erent;
      EditText erent = ViewBindings.findChildViewById(rootView, id);
      if (erent == null) {
        break missingId;
      }

      id = R.id.erentdj;
      EditText erentdj = ViewBindings.findChildViewById(rootView, id);
      if (erentdj == null) {
        break missingId;
      }

      id = R.id.esale;
      EditText esale = ViewBindings.findChildViewById(rootView, id);
      if (esale == null) {
        break missingId;
      }

      id = R.id.esaledj;
      EditText esaledj = ViewBindings.findChildViewById(rootView, id);
      if (esaledj == null) {
        break missingId;
      }

      id = R.id.fkfsXing;
      TextView fkfsXing = ViewBindings.findChildViewById(rootView, id);
      if (fkfsXing == null) {
        break missingId;
      }

      id = R.id.fkfsgrid;
      NoScrollGridView fkfsgrid = ViewBindings.findChildViewById(rootView, id);
      if (fkfsgrid == null) {
        break missingId;
      }

      id = R.id.framefwyz;
      FrameLayout framefwyz = ViewBindings.findChildViewById(rootView, id);
      if (framefwyz == null) {
        break missingId;
      }

      id = R.id.fwyzXing;
      TextView fwyzXing = ViewBindings.findChildViewById(rootView, id);
      if (fwyzXing == null) {
        break missingId;
      }

      id = R.id.fzfsXing;
      TextView fzfsXing = ViewBindings.findChildViewById(rootView, id);
      if (fzfsXing == null) {
        break missingId;
      }

      id = R.id.fzfsgrid;
      NoScrollGridView fzfsgrid = ViewBindings.findChildViewById(rootView, id);
      if (fzfsgrid == null) {
        break missingId;
      }

      id = R.id.houseBuildArea;
      EditText houseBuildArea = ViewBindings.findChildViewById(rootView, id);
      if (houseBuildArea == null) {
        break missingId;
      }

      id = R.id.houseType;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.houseUseArea;
      EditText houseUseArea = ViewBindings.findChildViewById(rootView, id);
      if (houseUseArea == null) {
        break missingId;
      }

      id = R.id.hxXing;
      TextView hxXing = ViewBindings.findChildViewById(rootView, id);
      if (hxXing == null) {
        break missingId;
      }

      id = R.id.layoutHouse;
      // Looked up as a plain View because only the nested binder needs it; the binder then finds
      // its own children inside this sub-tree.
      View layoutHouse = ViewBindings.findChildViewById(rootView, id);
      if (layoutHouse == null) {
        break missingId;
      }
      // The nested bind runs immediately; any exception it throws leaves this method directly
      // rather than through the missing-ID path, so the reported ID in that case comes from the
      // nested binder, not from this method.
      LayoutHouseCommonBinding binding_layoutHouse = LayoutHouseCommonBinding.bind(layoutHouse);

      id = R.id.layoutSx;
      View layoutSx = ViewBindings.findChildViewById(rootView, id);
      if (layoutSx == null) {
        break missingId;
      }
      // Same pattern as layoutHouse: find the sub-tree by ID, stop if absent, otherwise wrap it
      // with its own binder before continuing with the remaining lookups.
      SxHouseCommonBinding binding_layoutSx = SxHouseCommonBinding.bind(layoutSx);

      id = R.id.linedijia;
      LinearLayout linedijia = ViewBindings.findChildViewById(rootView, id);
      if (linedijia == null) {
        break missingId;
      }

      id = R.id.linefwyz;
      LinearLayout linefwyz = ViewBindings.findChildViewById(rootView, id);
      if (linefwyz == null) {
        break missingId;
      }

      id = R.id.linefyhx;
      LinearLayout linefyhx = ViewBindings.findChildViewById(rootView, id);
      if (linefyhx == null) {
        break missingId;
      }

      id = R.id.linejzmj;
      LinearLayout linejzmj = ViewBindings.findChildViewById(rootView, id);
      if (linejzmj == null) {
        break missingId;
      }

      id = R.id.linelayout0;
      LinearLayout linelayout0 = ViewBindings.findChildViewById(rootView, id);
      if (linelayout0 == null) {
        break missingId;
      }

      id = R.id.lineshoujia;
      LinearLayout lineshoujia = ViewBindings.findChildViewById(rootView, id);
      if (lineshoujia == null) {
        break missingId;
      }

      id = R.id.linesx;
      LinearLayout linesx = ViewBindings.findChildViewById(rootView, id);
      if (linesx == null) {
        break missingId;
      }

      id = R.id.linesymj;
      LinearLayout linesymj = ViewBindings.findChildViewById(rootView, id);
      if (linesymj == null) {
        break missingId;
      }

      id = R.id.linezujin;
      LinearLayout linezujin = ViewBindings.findChildViewById(rootView, id);
      if (linezujin == null) {
        break missingId;
      }

      id = R.id.linezujindj;
      LinearLayout linezujindj = ViewBindings.findChildViewById(rootView, id);
      if (linezujindj == null) {
        break missingId;
      }

      // Lookups use the underscored ID while the local variable uses the camelCase name, which is
      // the only place where the two spellings meet.
      id = R.id.ll_rent;
      LinearLayout llRent = ViewBindings.findChildViewById(rootView, id);
      if (llRent == null) {
        break missingId;
      }

      id = R.id.ll_rent_bz;
      LinearLayout llRentBz = ViewBindings.findChildViewById(rootView, id);
      if (llRentBz == null) {
        break missingId;
      }

      id = R.id.ll_rent_price;
      LinearLayout llRentPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRentPrice == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.ll_sale_bz;
      LinearLayout llSaleBz = ViewBindings.findChildViewById(rootView, id);
      if (llSaleBz == null) {
        break missingId;
      }

      id = R.id.ll_sale_price;
      LinearLayout llSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (llSalePrice == null) {
        break missingId;
      }

      id = R.id.lpmc;
      TextView lpmc = ViewBindings.findChildViewById(rootView, id);
      if (lpmc == null) {
        break missingId;
      }

      id = R.id.mjXing;
      TextView mjXing = ViewBindings.findChildViewById(rootView, id);
      if (mjXing == null) {
        break missingId;
      }

      id = R.id.rbzXing;
      TextView rbzXing = ViewBindings.findChildViewById(rootView, id);
      if (rbzXing == null) {
        break missingId;
      }

      id = R.id.rdpriceXing;
      TextView rdpriceXing = ViewBindings.findChildViewById(rootView, id);
      if (rdpriceXing == null) {
        break missingId;
      }

      id = R.id.rentbz;
      EditText rentbz = ViewBindings.findChildViewById(rootView, id);
      if (rentbz == null) {
        break missingId;
      }

      // A missing ridgepole_info view breaks out here, with id still holding that ID, so the error
      // message names ridgepole_info and not the camelCase field name.
      id = R.id.ridgepole_info;
      TextView ridgepoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (ridgepoleInfo == null) {
        break missingId;
      }

      id = R.id.rpriceXing;
      TextView rpriceXing = ViewBindings.findChildViewById(rootView, id);
      if (rpriceXing == null) {
        break missingId;
      }

      id = R.id.salebz;
      EditText salebz = ViewBindings.findChildViewById(rootView, id);
      if (salebz == null) {
        break missingId;
      }

      id = R.id.savekp;
      TextView savekp = ViewBindings.findChildViewById(rootView, id);
      if (savekp == null) {
        break missingId;
      }

      id = R.id.sbzXing;
      TextView sbzXing = ViewBindings.findChildViewById(rootView, id);
      if (sbzXing == null) {
        break missingId;
      }

      id = R.id.sdpriceXing;
      TextView sdpriceXing = ViewBindings.findChildViewById(rootView, id);
      if (sdpriceXing == null) {
        break missingId;
      }

      id = R.id.spriceXing;
      TextView spriceXing = ViewBindings.findChildViewById(rootView, id);
      if (spriceXing == null) {
        break missingId;
      }

      id = R.id.symjXing;
      TextView symjXing = ViewBindings.findChildViewById(rootView, id);
      if (symjXing == null) {
        break missingId;
      }

      id = R.id.txtRent;
      TextView txtRent = ViewBindings.findChildViewById(rootView, id);
      if (txtRent == null) {
        break missingId;
      }

      id = R.id.txtRentDj;
      TextView txtRentDj = ViewBindings.findChildViewById(rootView, id);
      if (txtRentDj == null) {
        break missingId;
      }

      id = R.id.txtSale;
      TextView txtSale = ViewBindings.findChildViewById(rootView, id);
      if (txtSale == null) {
        break missingId;
      }

      id = R.id.txtSaleDj;
      TextView txtSaleDj = ViewBindings.findChildViewById(rootView, id);
      if (txtSaleDj == null) {
        break missingId;
      }

      id = R.id.txtcsdengji;
      TextView txtcsdengji = ViewBindings.findChildViewById(rootView, id);
      if (txtcsdengji == null) {
        break missingId;
      }

      id = R.id.txtcssj;
      TextView txtcssj = ViewBindings.findChildViewById(rootView, id);
      if (txtcssj == null) {
        break missingId;
      }

      id = R.id.txtczdengji;
      TextView txtczdengji = ViewBindings.findChildViewById(rootView, id);
      if (txtczdengji == null) {
        break missingId;
      }

      id = R.id.txtczfs;
      TextView txtczfs = ViewBindings.findChildViewById(rootView, id);
      if (txtczfs == null) {
        break missingId;
      }

      id = R.id.txtczsj;
      TextView txtczsj = ViewBindings.findChildViewById(rootView, id);
      if (txtczsj == null) {
        break missingId;
      }

      id = R.id.txtfkfs;
      TextView txtfkfs = ViewBindings.findChildViewById(rootView, id);
      if (txtfkfs == null) {
        break missingId;
      }

      id = R.id.txtfzfs;
      TextView txtfzfs = ViewBindings.findChildViewById(rootView, id);
      if (txtfzfs == null) {
        break missingId;
      }

      id = R.id.txtrentbz;
      TextView txtrentbz = ViewBindings.findChildViewById(rootView, id);
      if (txtrentbz == null) {
        break missingId;
      }

      id = R.id.txtsalebz;
      TextView txtsalebz = ViewBindings.findChildViewById(rootView, id);
      if (txtsalebz == null) {
        break missingId;
      }

      id = R.id.vfwyz;
      View vfwyz = ViewBindings.findChildViewById(rootView, id);
      if (vfwyz == null) {
        break missingId;
      }

      id = R.id.vhx;
      View vhx = ViewBindings.findChildViewById(rootView, id);
      if (vhx == null) {
        break missingId;
      }

      id = R.id.vmj;
      View vmj = ViewBindings.findChildViewById(rootView, id);
      if (vmj == null) {
        break missingId;
      }

      id = R.id.vrdj;
      View vrdj = ViewBindings.findChildViewById(rootView, id);
      if (vrdj == null) {
        break missingId;
      }

      id = R.id.vrprice;
      View vrprice = ViewBindings.findChildViewById(rootView, id);
      if (vrprice == null) {
        break missingId;
      }

      id = R.id.vsdj;
      View vsdj = ViewBindings.findChildViewById(rootView, id);
      if (vsdj == null) {
        break missingId;
      }

      id = R.id.vsprice;
      View vsprice = ViewBindings.findChildViewById(rootView, id);
      if (vsprice == null) {
        break missingId;
      }

      id = R.id.vsymj;
      View vsymj = ViewBindings.findChildViewById(rootView, id);
      if (vsymj == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order exactly, and rootView is cast to LinearLayout here, so a different top element fails
      // with a ClassCastException rather than the missing-ID error.
      return new ActivityAddBaseinfoBinding((LinearLayout) rootView, csdengjigrid,
          cshouseLevelXing, cssjXing, cssjgrid, czdengjigrid, czfsXing, czfsgrid,
          czhouseLevelXing, czsjXing, czsjgrid, efwyz, erent, erentdj, esale, esaledj, fkfsXing,
          fkfsgrid, framefwyz, fwyzXing, fzfsXing, fzfsgrid, houseBuildArea, houseType,
          houseUseArea, hxXing, binding_layoutHouse, binding_layoutSx, linedijia, linefwyz, linefyhx,
          linejzmj, linelayout0, lineshoujia, linesx, linesymj, linezujin, linezujindj, llRent,
          llRentBz, llRentPrice, llSale, llSaleBz, llSalePrice, lpmc, mjXing, rbzXing, rdpriceXing,
          rentbz, ridgepoleInfo, rpriceXing, salebz, savekp, sbzXing, sdpriceXing, spriceXing,
          symjXing, txtRent, txtRentDj, txtSale, txtSaleDj, txtcsdengji, txtcssj, txtczdengji,
          txtczfs, txtczsj, txtfkfs, txtfzfs, txtrentbz, txtsalebz, vfwyz, vhx, vmj, vrdj, vrprice,
          vsdj, vsprice, vsymj);
    }
    // Turns the numeric ID into its full resource name for a readable message; for example, if the
    // erent view is absent, id holds that ID and the name comes back in the package:type/entry
    // form, here com.melmerio.agent:id/erent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to signal the absent view, so callers see the failure at bind
    // time with the missing ID in the message, instead of a later null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
