/*
 * Binds the views of the R.layout.house_info_people1 layout to 52 typed final fields besides the
 * root, so callers can use them without their own lookups. Either inflate variant inflates the
 * layout and passes its root to bind. bind looks up each required child by id, in the same order
 * the fields are declared, and stops at the first one absent. bind is the only caller of the
 * private constructor and calls it only when every lookup succeeded, so a built instance holds no
 * null view; otherwise it throws with the missing id's resource name. Most fields are TextViews;
 * two are EditTexts, one is a NoScrollListView and ten are LinearLayouts.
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
import com.melmerio.agent.widget.NoScrollListView;

public final class HouseInfoPeople1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a layout with another root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddweihuren;

  @NonNull
  public final TextView btnLentonly;

  @NonNull
  public final TextView btnSaleonly;

  @NonNull
  public final TextView cancelOpenRent;

  @NonNull
  public final TextView cancelOpenSale;

  /**
   * One of the two EditText fields, so this view takes user-editable input, unlike the display
   * TextViews around it.
   */
  @NonNull
  public final EditText etRentMark;

  @NonNull
  public final EditText etSaleMark;

  /**
   * Declared as NoScrollListView, so bind throws ClassCastException if the view with id firstList
   * is of another class.
   */
  @NonNull
  public final NoScrollListView firstList;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView keyTime;

  /**
   * Like every field here, it is assigned once in the constructor and is non-null once bind
   * returns. The reference cannot change, though the view itself stays mutable.
   */
  @NonNull
  public final TextView leaseValid;

  @NonNull
  public final LinearLayout llFirstopenperson;

  @NonNull
  public final LinearLayout llLentonly;

  /**
   * Bound from R.id.ll__rent_mark. The double underscore in the id does not carry into the field
   * name, so search the layout for that exact id when renaming.
   */
  @NonNull
  public final LinearLayout llRentMark;

  @NonNull
  public final LinearLayout llRentOpen;

  /**
   * Same pattern as llRentMark: bound from R.id.ll__sale_mark, with a double underscore.
   */
  @NonNull
  public final LinearLayout llSaleMark;

  @NonNull
  public final LinearLayout llSaleOpen;

  @NonNull
  public final LinearLayout llSaleonly;

  /**
   * Bound from R.id.ll_SaveAndOpen, whose mixed case differs from the lower-case style of the
   * other ids.
   */
  @NonNull
  public final LinearLayout llSaveAndOpen;

  @NonNull
  public final LinearLayout llSurvey;

  @NonNull
  public final LinearLayout llWeihuren;

  @NonNull
  public final TextView only;

  @NonNull
  public final TextView onlyTime;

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
  public final TextView tvChangeweihuren;

  @NonNull
  public final TextView tvLentdate;

  @NonNull
  public final TextView tvLentonly;

  @NonNull
  public final TextView tvSaledate;

  @NonNull
  public final TextView tvSaleonly;

  @NonNull
  public final TextView tvSkModify;

  @NonNull
  public final TextView tvSkPeople;

  @NonNull
  public final TextView tvUpdatelent;

  @NonNull
  public final TextView tvUpdatesale;

  @NonNull
  public final TextView tvWeihuren;

  @NonNull
  public final TextView txtFirstOpenAgent;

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

  private HouseInfoPeople1Binding(@NonNull LinearLayout rootView, @NonNull TextView btnAddweihuren,
      @NonNull TextView btnLentonly, @NonNull TextView btnSaleonly,
      @NonNull TextView cancelOpenRent, @NonNull TextView cancelOpenSale,
      @NonNull EditText etRentMark, @NonNull EditText etSaleMark,
      @NonNull NoScrollListView firstList, @NonNull TextView key, @NonNull TextView keyTime,
      @NonNull TextView leaseValid, @NonNull LinearLayout llFirstopenperson,
      @NonNull LinearLayout llLentonly, @NonNull LinearLayout llRentMark,
      @NonNull LinearLayout llRentOpen, @NonNull LinearLayout llSaleMark,
      @NonNull LinearLayout llSaleOpen, @NonNull LinearLayout llSaleonly,
      @NonNull LinearLayout llSaveAndOpen, @NonNull LinearLayout llSurvey,
      @NonNull LinearLayout llWeihuren, @NonNull TextView only, @NonNull TextView onlyTime,
      @NonNull TextView open, @NonNull TextView openEditHouse, @NonNull TextView openRent,
      @NonNull TextView openSale, @NonNull TextView rentNoOpen, @NonNull TextView saleNoOpen,
      @NonNull TextView saleValid, @NonNull TextView save, @NonNull TextView tvChangeweihuren,
      @NonNull TextView tvLentdate, @NonNull TextView tvLentonly, @NonNull TextView tvSaledate,
      @NonNull TextView tvSaleonly, @NonNull TextView tvSkModify, @NonNull TextView tvSkPeople,
      @NonNull TextView tvUpdatelent, @NonNull TextView tvUpdatesale, @NonNull TextView tvWeihuren,
      @NonNull TextView txtFirstOpenAgent, @NonNull TextView txtModifyAllow,
      @NonNull TextView txtModifyAuthorize, @NonNull TextView txtModifyKey,
      @NonNull TextView txtModifyOpen, @NonNull TextView txtOpenPerson,
      @NonNull TextView txtOpenPersonRent, @NonNull TextView txtOpenStatus,
      @NonNull TextView txtOpenStatusRent, @NonNull TextView txtVerifyPerson,
      @NonNull TextView zanhuan) {
    this.rootView = rootView;
    this.btnAddweihuren = btnAddweihuren;
    this.btnLentonly = btnLentonly;
    this.btnSaleonly = btnSaleonly;
    this.cancelOpenRent = cancelOpenRent;
    this.cancelOpenSale = cancelOpenSale;
    this.etRentMark = etRentMark;
    this.etSaleMark = etSaleMark;
    this.firstList = firstList;
    this.key = key;
    this.keyTime = keyTime;
    this.leaseValid = leaseValid;
    this.llFirstopenperson = llFirstopenperson;
    this.llLentonly = llLentonly;
    this.llRentMark = llRentMark;
    this.llRentOpen = llRentOpen;
    this.llSaleMark = llSaleMark;
    this.llSaleOpen = llSaleOpen;
    this.llSaleonly = llSaleonly;
    this.llSaveAndOpen = llSaveAndOpen;
    this.llSurvey = llSurvey;
    this.llWeihuren = llWeihuren;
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
    this.tvChangeweihuren = tvChangeweihuren;
    this.tvLentdate = tvLentdate;
    this.tvLentonly = tvLentonly;
    this.tvSaledate = tvSaledate;
    this.tvSaleonly = tvSaleonly;
    this.tvSkModify = tvSkModify;
    this.tvSkPeople = tvSkPeople;
    this.tvUpdatelent = tvUpdatelent;
    this.tvUpdatesale = tvUpdatesale;
    this.tvWeihuren = tvWeihuren;
    this.txtFirstOpenAgent = txtFirstOpenAgent;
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

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseInfoPeople1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    // Use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseInfoPeople1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: a non-null parent still supplies layout params for the root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.house_info_people1, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported even when the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static HouseInfoPeople1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // leaving id set to the id that failed. Only a full pass reaches the return.
    missingId: {
      id = R.id.btn_addweihuren;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // if rootView is not a ViewGroup. The result is cast to the declared local type.
      TextView btnAddweihuren = ViewBindings.findChildViewById(rootView, id);
      if (btnAddweihuren == null) {
        break missingId;
      }

      id = R.id.btn_lentonly;
      TextView btnLentonly = ViewBindings.findChildViewById(rootView, id);
      if (btnLentonly == null) {
        break missingId;
      }

      id = R.id.btn_saleonly;
      TextView btnSaleonly = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleonly == null) {
        break missingId;
      }

      id = R.id.cancel_open_rent;
      // Lookups run in declaration order, so when several views are missing only the first one
      // appears in the exception.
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
      // A view with this id that is not an EditText throws ClassCastException here, not the
      // missing-view NullPointerException at the end.
      EditText etRentMark = ViewBindings.findChildViewById(rootView, id);
      if (etRentMark == null) {
        break missingId;
      }

      id = R.id.et_sale_mark;
      EditText etSaleMark = ViewBindings.findChildViewById(rootView, id);
      if (etSaleMark == null) {
        break missingId;
      }

      id = R.id.firstList;
      NoScrollListView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      // Example: if R.id.key is absent, the eight lookups before it have succeeded and id holds
      // R.id.key, so the exception names that resource. key_time and every later id are never
      // checked.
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

      id = R.id.ll_firstopenperson;
      LinearLayout llFirstopenperson = ViewBindings.findChildViewById(rootView, id);
      if (llFirstopenperson == null) {
        break missingId;
      }

      id = R.id.ll_lentonly;
      LinearLayout llLentonly = ViewBindings.findChildViewById(rootView, id);
      if (llLentonly == null) {
        break missingId;
      }

      // The id is spelled with a double underscore. The matching view in the layout must use
      // exactly this name, or bind stops here.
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

      id = R.id.ll_saleonly;
      LinearLayout llSaleonly = ViewBindings.findChildViewById(rootView, id);
      if (llSaleonly == null) {
        break missingId;
      }

      // Mixed-case id. Resource ids are case-sensitive, so an id spelled ll_saveandopen in the
      // layout would not match.
      id = R.id.ll_SaveAndOpen;
      LinearLayout llSaveAndOpen = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAndOpen == null) {
        break missingId;
      }

      id = R.id.ll_survey;
      LinearLayout llSurvey = ViewBindings.findChildViewById(rootView, id);
      if (llSurvey == null) {
        break missingId;
      }

      id = R.id.ll_weihuren;
      LinearLayout llWeihuren = ViewBindings.findChildViewById(rootView, id);
      if (llWeihuren == null) {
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

      id = R.id.tv_changeweihuren;
      TextView tvChangeweihuren = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeweihuren == null) {
        break missingId;
      }

      id = R.id.tv_lentdate;
      TextView tvLentdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLentdate == null) {
        break missingId;
      }

      id = R.id.tv_lentonly;
      TextView tvLentonly = ViewBindings.findChildViewById(rootView, id);
      if (tvLentonly == null) {
        break missingId;
      }

      id = R.id.tv_saledate;
      TextView tvSaledate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaledate == null) {
        break missingId;
      }

      id = R.id.tv_saleonly;
      TextView tvSaleonly = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleonly == null) {
        break missingId;
      }

      id = R.id.tv_sk_modify;
      TextView tvSkModify = ViewBindings.findChildViewById(rootView, id);
      if (tvSkModify == null) {
        break missingId;
      }

      id = R.id.tv_sk_people;
      TextView tvSkPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvSkPeople == null) {
        break missingId;
      }

      id = R.id.tv_updatelent;
      TextView tvUpdatelent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatelent == null) {
        break missingId;
      }

      id = R.id.tv_updatesale;
      TextView tvUpdatesale = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatesale == null) {
        break missingId;
      }

      id = R.id.tv_weihuren;
      TextView tvWeihuren = ViewBindings.findChildViewById(rootView, id);
      if (tvWeihuren == null) {
        break missingId;
      }

      id = R.id.txt_first_open_agent;
      TextView txtFirstOpenAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstOpenAgent == null) {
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

      // Last lookup: passing it means all 52 child views were found.
      id = R.id.zanhuan;
      TextView zanhuan = ViewBindings.findChildViewById(rootView, id);
      if (zanhuan == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView is cast here, so a root that
      // is not a LinearLayout throws ClassCastException only after every child lookup has
      // succeeded.
      return new HouseInfoPeople1Binding((LinearLayout) rootView, btnAddweihuren, btnLentonly,
          btnSaleonly, cancelOpenRent, cancelOpenSale, etRentMark, etSaleMark, firstList, key,
          keyTime, leaseValid, llFirstopenperson, llLentonly, llRentMark, llRentOpen, llSaleMark,
          llSaleOpen, llSaleonly, llSaveAndOpen, llSurvey, llWeihuren, only, onlyTime, open,
          openEditHouse, openRent, openSale, rentNoOpen, saleNoOpen, saleValid, save,
          tvChangeweihuren, tvLentdate, tvLentonly, tvSaledate, tvSaleonly, tvSkModify, tvSkPeople,
          tvUpdatelent, tvUpdatesale, tvWeihuren, txtFirstOpenAgent, txtModifyAllow,
          txtModifyAuthorize, txtModifyKey, txtModifyOpen, txtOpenPerson, txtOpenPersonRent,
          txtOpenStatus, txtOpenStatusRent, txtVerifyPerson, zanhuan);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. If
    // the id is not in the app's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view is missing, so the message ends with its resource name. For example, if only
    // the last lookup failed, it names R.id.zanhuan.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
