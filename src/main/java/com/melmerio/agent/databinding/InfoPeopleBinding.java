/*
 * Binds the info_people layout, whose top view is a LinearLayout, to thirty-two typed references,
 * so callers can set text, read the two EditText fields and attach listeners without searching the
 * tree. An inflate overload builds the tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves every child id in declaration order. It either returns a fully populated
 * instance or throws a NullPointerException naming the first absent id, so no partially filled
 * binding is ever handed out.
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

public final class InfoPeopleBinding implements ViewBinding {
  /**
   * This is held privately and returned by getRoot typed as LinearLayout, so callers need no cast
   * when adding it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set exactly once in the constructor from a lookup that bind has checked,
   * so none is null on an instance from this class.
   */
  @NonNull
  public final TextView cancelOpenRent;

  @NonNull
  public final TextView cancelOpenSale;

  /**
   * Only etRentMark and etSaleMark are EditText; every other non-container field is held as
   * TextView, so EditText-specific methods are reachable only through these two.
   */
  @NonNull
  public final EditText etRentMark;

  @NonNull
  public final EditText etSaleMark;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView keyTime;

  @NonNull
  public final TextView leaseValid;

  /**
   * The five LinearLayout fields reference containers found beneath the root, not the root itself,
   * which stays reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout llRentMark;

  @NonNull
  public final LinearLayout llRentOpen;

  @NonNull
  public final LinearLayout llSaleMark;

  @NonNull
  public final LinearLayout llSaleOpen;

  @NonNull
  public final LinearLayout llSaveAndOpen;

  @NonNull
  public final TextView only;

  @NonNull
  public final TextView onlyTime;

  /**
   * R.id.open and R.id.save are also looked up by InfoOwnerBinding, where they are Button. Ids are
   * shared across layouts, and each binding's field type reflects only the view in its own layout.
   */
  @NonNull
  public final TextView open;

  @NonNull
  public final TextView openEditHouse;

  @NonNull
  public final TextView openRent;

  @NonNull
  public final TextView openSale;

  @NonNull
  public final TextView rentNoOpen;

  @NonNull
  public final TextView saleNoOpen;

  @NonNull
  public final TextView saleValid;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView txtModifyAllow;

  @NonNull
  public final TextView txtModifyAuthorize;

  @NonNull
  public final TextView txtModifyKey;

  @NonNull
  public final TextView txtModifyOpen;

  @NonNull
  public final TextView txtOpenPerson;

  @NonNull
  public final TextView txtOpenPersonRent;

  @NonNull
  public final TextView txtOpenStatus;

  @NonNull
  public final TextView txtOpenStatusRent;

  @NonNull
  public final TextView txtVerifyPerson;

  @NonNull
  public final TextView zanhuan;

  /**
   * bind is the only caller and passes arguments positionally. Many neighbouring parameters share
   * the TextView type, so a swapped order would still compile while binding the wrong views; this
   * list must stay aligned with the call in bind.
   */
  private InfoPeopleBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelOpenRent,
      @NonNull TextView cancelOpenSale, @NonNull EditText etRentMark, @NonNull EditText etSaleMark,
      @NonNull TextView key, @NonNull TextView keyTime, @NonNull TextView leaseValid,
      @NonNull LinearLayout llRentMark, @NonNull LinearLayout llRentOpen,
      @NonNull LinearLayout llSaleMark, @NonNull LinearLayout llSaleOpen,
      @NonNull LinearLayout llSaveAndOpen, @NonNull TextView only, @NonNull TextView onlyTime,
      @NonNull TextView open, @NonNull TextView openEditHouse, @NonNull TextView openRent,
      @NonNull TextView openSale, @NonNull TextView rentNoOpen, @NonNull TextView saleNoOpen,
      @NonNull TextView saleValid, @NonNull TextView save, @NonNull TextView txtModifyAllow,
      @NonNull TextView txtModifyAuthorize, @NonNull TextView txtModifyKey,
      @NonNull TextView txtModifyOpen, @NonNull TextView txtOpenPerson,
      @NonNull TextView txtOpenPersonRent, @NonNull TextView txtOpenStatus,
      @NonNull TextView txtOpenStatusRent, @NonNull TextView txtVerifyPerson,
      @NonNull TextView zanhuan) {
    this.rootView = rootView;
    this.cancelOpenRent = cancelOpenRent;
    this.cancelOpenSale = cancelOpenSale;
    this.etRentMark = etRentMark;
    this.etSaleMark = etSaleMark;
    this.key = key;
    this.keyTime = keyTime;
    this.leaseValid = leaseValid;
    this.llRentMark = llRentMark;
    this.llRentOpen = llRentOpen;
    this.llSaleMark = llSaleMark;
    this.llSaleOpen = llSaleOpen;
    this.llSaveAndOpen = llSaveAndOpen;
    this.only = only;
    this.onlyTime = onlyTime;
    this.open = open;
    this.openEditHouse = openEditHouse;
    this.openRent = openRent;
    this.openSale = openSale;
    this.rentNoOpen = rentNoOpen;
    this.saleNoOpen = saleNoOpen;
    this.saleValid = saleValid;
    this.save = save;
    this.txtModifyAllow = txtModifyAllow;
    this.txtModifyAuthorize = txtModifyAuthorize;
    this.txtModifyKey = txtModifyKey;
    this.txtModifyOpen = txtModifyOpen;
    this.txtOpenPerson = txtOpenPerson;
    this.txtOpenPersonRent = txtOpenPersonRent;
    this.txtOpenStatus = txtOpenStatus;
    this.txtOpenStatusRent = txtOpenStatusRent;
    this.txtVerifyPerson = txtVerifyPerson;
    this.zanhuan = zanhuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // In this convenience form the tree is inflated without a parent, so the root's XML layout
    // attributes are not turned into LayoutParams, and the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is done by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.info_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child id is missing, bind throws after the root has already been added to the parent,
    // leaving it attached.
    return bind(root);
  }

  @NonNull
  public static InfoPeopleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Success returns from inside this labeled block, so reaching the code after it means a lookup
    // failed; id always holds the most recent id tried.
    missingId: {
      id = R.id.cancel_open_rent;
      TextView cancelOpenRent = ViewBindings.findChildViewById(rootView, id);
      if (cancelOpenRent == null) {
        break missingId;
      }

      id = R.id.cancel_open_sale;
      TextView cancelOpenSale = ViewBindings.findChildViewById(rootView, id);
      if (cancelOpenSale == null) {
        break missingId;
      }

      id = R.id.et_rent_mark;
      EditText etRentMark = ViewBindings.findChildViewById(rootView, id);
      if (etRentMark == null) {
        break missingId;
      }

      id = R.id.et_sale_mark;
      EditText etSaleMark = ViewBindings.findChildViewById(rootView, id);
      if (etSaleMark == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.key_time;
      TextView keyTime = ViewBindings.findChildViewById(rootView, id);
      if (keyTime == null) {
        break missingId;
      }

      id = R.id.lease_valid;
      TextView leaseValid = ViewBindings.findChildViewById(rootView, id);
      if (leaseValid == null) {
        break missingId;
      }

      // The resource id is ll__rent_mark, with a double underscore, while the field is llRentMark;
      // ll__sale_mark below follows the same pattern, so renaming either id in the layout requires
      // changing this reference too.
      id = R.id.ll__rent_mark;
      LinearLayout llRentMark = ViewBindings.findChildViewById(rootView, id);
      if (llRentMark == null) {
        break missingId;
      }

      id = R.id.ll_rent_open;
      LinearLayout llRentOpen = ViewBindings.findChildViewById(rootView, id);
      if (llRentOpen == null) {
        break missingId;
      }

      id = R.id.ll__sale_mark;
      LinearLayout llSaleMark = ViewBindings.findChildViewById(rootView, id);
      if (llSaleMark == null) {
        break missingId;
      }

      id = R.id.ll_sale_open;
      LinearLayout llSaleOpen = ViewBindings.findChildViewById(rootView, id);
      if (llSaleOpen == null) {
        break missingId;
      }

      // The same id ll_SaveAndOpen is bound in InfoOwnerBinding. Lookups here are scoped to
      // rootView, so each binding gets the view from its own tree.
      id = R.id.ll_SaveAndOpen;
      LinearLayout llSaveAndOpen = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAndOpen == null) {
        break missingId;
      }

      id = R.id.only;
      TextView only = ViewBindings.findChildViewById(rootView, id);
      if (only == null) {
        break missingId;
      }

      id = R.id.only_time;
      TextView onlyTime = ViewBindings.findChildViewById(rootView, id);
      if (onlyTime == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.open_edit_house;
      TextView openEditHouse = ViewBindings.findChildViewById(rootView, id);
      if (openEditHouse == null) {
        break missingId;
      }

      id = R.id.open_rent;
      TextView openRent = ViewBindings.findChildViewById(rootView, id);
      if (openRent == null) {
        break missingId;
      }

      id = R.id.open_sale;
      TextView openSale = ViewBindings.findChildViewById(rootView, id);
      if (openSale == null) {
        break missingId;
      }

      id = R.id.rent_no_open;
      TextView rentNoOpen = ViewBindings.findChildViewById(rootView, id);
      if (rentNoOpen == null) {
        break missingId;
      }

      id = R.id.sale_no_open;
      TextView saleNoOpen = ViewBindings.findChildViewById(rootView, id);
      if (saleNoOpen == null) {
        break missingId;
      }

      id = R.id.sale_valid;
      TextView saleValid = ViewBindings.findChildViewById(rootView, id);
      if (saleValid == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.txt_modify_allow;
      TextView txtModifyAllow = ViewBindings.findChildViewById(rootView, id);
      if (txtModifyAllow == null) {
        break missingId;
      }

      id = R.id.txt_modify_authorize;
      TextView txtModifyAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (txtModifyAuthorize == null) {
        break missingId;
      }

      id = R.id.txt_modify_key;
      TextView txtModifyKey = ViewBindings.findChildViewById(rootView, id);
      if (txtModifyKey == null) {
        break missingId;
      }

      id = R.id.txt_modify_open;
      TextView txtModifyOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtModifyOpen == null) {
        break missingId;
      }

      id = R.id.txt_open_person;
      TextView txtOpenPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenPerson == null) {
        break missingId;
      }

      id = R.id.txt_open_person_rent;
      TextView txtOpenPersonRent = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenPersonRent == null) {
        break missingId;
      }

      id = R.id.txt_open_status;
      TextView txtOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenStatus == null) {
        break missingId;
      }

      id = R.id.txt_open_status_rent;
      TextView txtOpenStatusRent = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenStatusRent == null) {
        break missingId;
      }

      id = R.id.txt_verify_person;
      TextView txtVerifyPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyPerson == null) {
        break missingId;
      }

      // This is the last lookup. If only zanhuan is absent, all thirty-one earlier views were
      // found, id equals R.id.zanhuan, and the exception names that id.
      id = R.id.zanhuan;
      TextView zanhuan = ViewBindings.findChildViewById(rootView, id);
      if (zanhuan == null) {
        break missingId;
      }

      // The cast requires the top view of info_people to be a LinearLayout; a root of another type
      // throws ClassCastException here even though every child was found.
      return new InfoPeopleBinding((LinearLayout) rootView, cancelOpenRent, cancelOpenSale,
          etRentMark, etSaleMark, key, keyTime, leaseValid, llRentMark, llRentOpen, llSaleMark,
          llSaleOpen, llSaveAndOpen, only, onlyTime, open, openEditHouse, openRent, openSale,
          rentNoOpen, saleNoOpen, saleValid, save, txtModifyAllow, txtModifyAuthorize, txtModifyKey,
          txtModifyOpen, txtOpenPerson, txtOpenPersonRent, txtOpenStatus, txtOpenStatusRent,
          txtVerifyPerson, zanhuan);
    }
    // This is reached only via break. For example, a missing key_time yields a message ending in
    // the resource name for key_time, after cancel_open_rent, cancel_open_sale, et_rent_mark,
    // et_sale_mark and key were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
