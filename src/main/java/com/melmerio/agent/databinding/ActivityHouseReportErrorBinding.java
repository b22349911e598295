/*
 * Binds the report-error screen layout to typed fields, one per required child view plus a nested
 * binding for its included title bar. Both inflate overloads end in bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves every ID in one fixed sequence and builds the
 * object only once all of them are found; otherwise it throws a NullPointerException that names
 * the first absent ID. Every field is final and non-null, so code holding an instance never needs
 * null checks on these views.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Returned by getRoot. It is typed as LinearLayout because bind casts the root to that class when
 * it calls the constructor, after all child lookups have passed; a root of another class then
 * fails with a ClassCastException instead of the missing-view error.
 */
public final class ActivityHouseReportErrorBinding implements ViewBinding {  @NonNull  private final LinearLayout rootView;
/**
 * The four EditText fields that begin here come from IDs childEdit, childEdit1, childEdit_name and
 * childEdit_phone. Each field name is its ID with underscores removed and the letter after each
 * one upper-cased, so childEdit_phone becomes childEditPhone; the same rule gives isOpen from
 * is_open further down.
 */
@NonNull
  public final EditText childEdit;
@NonNull
  public final EditText childEdit1;
@NonNull
  public final EditText childEditName;
@NonNull
  public final EditText childEditPhone;
/**
 * childOption, childOrgName and cyy are plain TextViews, each taken unchanged from the matching
 * R.id entry.
 */
@NonNull
  public final TextView childOption;
@NonNull
  public final TextView childOrgName;
@NonNull
  public final TextView cyy;
/**
 * The seven AppCompatCheckBox fields from fdh to flj are looked up one after another in bind. The
 * view behind each ID must be an AppCompatCheckBox or a subclass, because the generic lookup
 * result is cast on assignment to the typed local.
 */
@NonNull
  public final AppCompatCheckBox fdh;
@NonNull
  public final AppCompatCheckBox fdy;
@NonNull
  public final AppCompatCheckBox fdz;
@NonNull
  public final AppCompatCheckBox ffh;
@NonNull
  public final AppCompatCheckBox flc;
@NonNull
  public final AppCompatCheckBox fld;
@NonNull
  public final AppCompatCheckBox flj;
/**
 * help is the only ImageView among the fields.
 */
@NonNull
  public final ImageView help;
/**
 * hpxmEdit is an EditText, unlike most fields named after text, which are TextViews.
 */
@NonNull
  public final EditText hpxmEdit;
@NonNull
  public final TextView isOpen;
/**
 * The seven layout_ containers from layoutChildOption to layoutOrg are bound as LinearLayouts, so
 * each of those IDs must point to a LinearLayout or a subclass.
 */
@NonNull
  public final LinearLayout layoutChildOption;
@NonNull
  public final LinearLayout layoutHpxm;
@NonNull
  public final LinearLayout layoutInput;
@NonNull
  public final LinearLayout layoutInput1;
@NonNull
  public final LinearLayout layoutOption;
@NonNull
  public final LinearLayout layoutOption1;
@NonNull
  public final LinearLayout layoutOrg;
/**
 * The ten line_ rows from lineGx to lineTypeClose2 are also LinearLayouts; lineTypeClose and
 * lineTypeClose2 are separate views with separate IDs.
 */
@NonNull
  public final LinearLayout lineGx;
@NonNull
  public final LinearLayout lineHouse;
@NonNull
  public final LinearLayout lineName;
@NonNull
  public final LinearLayout linePhone;
@NonNull
  public final LinearLayout lineReceiver;
@NonNull
  public final LinearLayout lineSender;
@NonNull
  public final LinearLayout lineSex;
@NonNull
  public final LinearLayout lineType;
@NonNull
  public final LinearLayout lineTypeClose;
@NonNull
  public final LinearLayout lineTypeClose2;
/**
 * llAddphone, llBeizhu and llOpen come from the ll_ IDs and follow the line_ rows in lookup order.
 */
@NonNull
  public final LinearLayout llAddphone;
@NonNull
  public final LinearLayout llBeizhu;
@NonNull
  public final LinearLayout llOpen;
/**
 * option and option1 are distinct TextViews, matching the paired layoutOption and layoutOption1
 * containers in name.
 */
@NonNull
  public final TextView option;
@NonNull
  public final TextView option1;
/**
 * remake is an EditText, bound from R.id.remake.
 */
@NonNull
  public final EditText remake;
/**
 * A nested binding rather than a view: bind finds the view with R.id.title_bar and passes it to
 * CommonTitleBinding.bind, so its own child views are reached through this field.
 */
@NonNull
  public final CommonTitleBinding titleBar;
/**
 * txtType and txttype further down are two different fields bound from two different IDs, txt_type
 * and txttype; editing one does not touch the other.
 */
@NonNull
  public final TextView txtGx;
@NonNull
  public final TextView txtHousenum;
@NonNull
  public final TextView txtReceiver;
@NonNull
  public final TextView txtSender;
@NonNull
  public final TextView txtSex;
@NonNull
  public final TextView txtType;
@NonNull
  public final TextView txtTypeClose;
@NonNull
  public final TextView txtTypeClose2;
@NonNull
  public final TextView txttype;
/**
 * unit and unit1 are the last IDs checked in bind, so a reported missing unit1 means every other
 * view was found.
 */
@NonNull
  public final TextView unit;
@NonNull
  public final TextView unit1;
/**
 * Private, so instances come only from bind. The argument order must match the call in bind
 * exactly: many parameters share a type, so swapping two TextView or LinearLayout arguments still
 * compiles but wires the wrong view to a field.
 */
private ActivityHouseReportErrorBinding(  @NonNull LinearLayout rootView  ,  @NonNull EditText childEdit  ,  @NonNull EditText childEdit1  ,  @NonNull EditText childEditName  ,  @NonNull EditText childEditPhone  ,  @NonNull TextView childOption  ,  @NonNull TextView childOrgName  ,  @NonNull TextView cyy  ,  @NonNull AppCompatCheckBox fdh  ,  @NonNull AppCompatCheckBox fdy  ,  @NonNull AppCompatCheckBox fdz  ,  @NonNull AppCompatCheckBox ffh  ,  @NonNull AppCompatCheckBox flc  ,  @NonNull AppCompatCheckBox fld  ,  @NonNull AppCompatCheckBox flj  ,  @NonNull ImageView help  ,  @NonNull EditText hpxmEdit  ,  @NonNull TextView isOpen  ,  @NonNull LinearLayout layoutChildOption  ,  @NonNull LinearLayout layoutHpxm  ,  @NonNull LinearLayout layoutInput  ,  @NonNull LinearLayout layoutInput1  ,  @NonNull LinearLayout layoutOption  ,  @NonNull LinearLayout layoutOption1  ,  @NonNull LinearLayout layoutOrg  ,  @NonNull LinearLayout lineGx  ,  @NonNull LinearLayout lineHouse  ,  @NonNull LinearLayout lineName  ,  @NonNull LinearLayout linePhone  ,  @NonNull LinearLayout lineReceiver  ,  @NonNull LinearLayout lineSender  ,  @NonNull LinearLayout lineSex  ,  @NonNull LinearLayout lineType  ,  @NonNull LinearLayout lineTypeClose  ,  @NonNull LinearLayout lineTypeClose2  ,  @NonNull LinearLayout llAddphone  ,  @NonNull LinearLayout llBeizhu  ,  @NonNull LinearLayout llOpen  ,  @NonNull TextView option  ,  @NonNull TextView option1  ,  @NonNull EditText remake  ,  @NonNull CommonTitleBinding titleBar  ,  @NonNull TextView txtGx  ,  @NonNull TextView txtHousenum  ,  @NonNull TextView txtReceiver  ,  @NonNull TextView txtSender  ,  @NonNull TextView txtSex  ,  @NonNull TextView txtType  ,  @NonNull TextView txtTypeClose  ,  @NonNull TextView txtTypeClose2  ,  @NonNull TextView txttype  ,  @NonNull TextView unit  ,  @NonNull TextView unit1  ) {  this.rootView = rootView;  this.childEdit = childEdit;  this.childEdit1 = childEdit1;  this.childEditName = childEditName;  this.childEditPhone = childEditPhone;  this.childOption = childOption;  this.childOrgName = childOrgName;  this.cyy = cyy;  this.fdh = fdh;  this.fdy = fdy;  this.fdz = fdz;  this.ffh = ffh;  this.flc = flc;  this.fld = fld;  this.flj = flj;  this.help = help;  this.hpxmEdit = hpxmEdit;  this.isOpen = isOpen;  this.layoutChildOption = layoutChildOption;  this.layoutHpxm = layoutHpxm;  this.layoutInput = layoutInput;  this.layoutInput1 = layoutInput1;  this.layoutOption = layoutOption;  this.layoutOption1 = layoutOption1;  this.layoutOrg = layoutOrg;  this.lineGx = lineGx;  this.lineHouse = lineHouse;  this.lineName = lineName;  this.linePhone = linePhone;  this.lineReceiver = lineReceiver;  this.lineSender = lineSender;  this.lineSex = lineSex;  this.lineType = lineType;  this.lineTypeClose = lineTypeClose;  this.lineTypeClose2 = lineTypeClose2;  this.llAddphone = llAddphone;  this.llBeizhu = llBeizhu;  this.llOpen = llOpen;  this.option = option;  this.option1 = option1;  this.remake = remake;  this.titleBar = titleBar;  this.txtGx = txtGx;  this.txtHousenum = txtHousenum;  this.txtReceiver = txtReceiver;  this.txtSender = txtSender;  this.txtSex = txtSex;  this.txtType = txtType;  this.txtTypeClose = txtTypeClose;  this.txtTypeClose2 = txtTypeClose2;  this.txttype = txttype;  this.unit = unit;  this.unit1 = unit1;  }@Override
  @NonNull
  public LinearLayout getRoot() {    return rootView;  }
  /**
   * Passes a null parent and no attach, so the layout root gets no layout params from a parent at
   * inflation time.
   */
  @NonNull
  public static ActivityHouseReportErrorBinding inflate(@NonNull LayoutInflater inflater) {    return inflate(inflater, null, false);  }
  /**
   * Always inflates with attach set to false and adds the root itself, so the parent still
   * supplies layout params while bind runs on the new root. parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityHouseReportErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {    View root = inflater.inflate(R.layout.activity_house_report_error, parent, false);    if (attachToParent) {      parent.addView(root);    }    return bind(root);  }
  /**
   * Walks the IDs in the same order as the fields, assigning each one to id before its lookup and
   * leaving the labelled block at the first null. The message is then built from that last
   * assigned id, so if both help and remake are absent it names help, which comes first.
   * getResourceName returns the full package-qualified name, for example the package, then id/,
   * then unit1. The title bar's nested binding is created partway through, so a miss on any later
   * ID discards it. Only when every lookup succeeds is the root cast and the constructor called.
   */
  @NonNull
  public static ActivityHouseReportErrorBinding bind(@NonNull View rootView) {    int id;    missingId: {      id = R.id.childEdit;      EditText childEdit = ViewBindings.findChildViewById(rootView, id);      if (childEdit == null) {        break missingId;      }      id = R.id.childEdit1;      EditText childEdit1 = ViewBindings.findChildViewById(rootView, id);      if (childEdit1 == null) {        break missingId;      }      id = R.id.childEdit_name;      EditText childEditName = ViewBindings.findChildViewById(rootView, id);      if (childEditName == null) {        break missingId;      }      id = R.id.childEdit_phone;      EditText childEditPhone = ViewBindings.findChildViewById(rootView, id);      if (childEditPhone == null) {        break missingId;      }      id = R.id.childOption;      TextView childOption = ViewBindings.findChildViewById(rootView, id);      if (childOption == null) {        break missingId;      }      id = R.id.childOrgName;      TextView childOrgName = ViewBindings.findChildViewById(rootView, id);      if (childOrgName == null) {        break missingId;      }      id = R.id.cyy;      TextView cyy = ViewBindings.findChildViewById(rootView, id);      if (cyy == null) {        break missingId;      }      id = R.id.fdh;      AppCompatCheckBox fdh = ViewBindings.findChildViewById(rootView, id);      if (fdh == null) {        break missingId;      }      id = R.id.fdy;      AppCompatCheckBox fdy = ViewBindings.findChildViewById(rootView, id);      if (fdy == null) {        break missingId;      }      id = R.id.fdz;      AppCompatCheckBox fdz = ViewBindings.findChildViewById(rootView, id);      if (fdz == null) {        break missingId;      }      id = R.id.ffh;      AppCompatCheckBox ffh = ViewBindings.findChildViewById(rootView, id);      if (ffh == null) {        break missingId;      }      id = R.id.flc;      AppCompatCheckBox flc = ViewBindings.findChildViewById(rootView, id);      if (flc == null) {        break missingId;      }      id = R.id.fld;      AppCompatCheckBox fld = ViewBindings.findChildViewById(rootView, id);      if (fld == null) {        break missingId;      }      id = R.id.flj;      AppCompatCheckBox flj = ViewBindings.findChildViewById(rootView, id);      if (flj == null) {        break missingId;      }      id = R.id.help;      ImageView help = ViewBindings.findChildViewById(rootView, id);      if (help == null) {        break missingId;      }      id = R.id.hpxmEdit;      EditText hpxmEdit = ViewBindings.findChildViewById(rootView, id);      if (hpxmEdit == null) {        break missingId;      }      id = R.id.is_open;      TextView isOpen = ViewBindings.findChildViewById(rootView, id);      if (isOpen == null) {        break missingId;      }      id = R.id.layout_childOption;      LinearLayout layoutChildOption = ViewBindings.findChildViewById(rootView, id);      if (layoutChildOption == null) {        break missingId;      }      id = R.id.layout_hpxm;      LinearLayout layoutHpxm = ViewBindings.findChildViewById(rootView, id);      if (layoutHpxm == null) {        break missingId;      }      id = R.id.layout_input;      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);      if (layoutInput == null) {        break missingId;      }      id = R.id.layout_input1;      LinearLayout layoutInput1 = ViewBindings.findChildViewById(rootView, id);      if (layoutInput1 == null) {        break missingId;      }      id = R.id.layout_option;      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);      if (layoutOption == null) {        break missingId;      }      id = R.id.layout_option1;      LinearLayout layoutOption1 = ViewBindings.findChildViewById(rootView, id);      if (layoutOption1 == null) {        break missingId;      }      id = R.id.layout_org;      LinearLayout layoutOrg = ViewBindings.findChildViewById(rootView, id);      if (layoutOrg == null) {        break missingId;      }      id = R.id.line_gx;      LinearLayout lineGx = ViewBindings.findChildViewById(rootView, id);      if (lineGx == null) {        break missingId;      }      id = R.id.line_house;      LinearLayout lineHouse = ViewBindings.findChildViewById(rootView, id);      if (lineHouse == null) {        break missingId;      }      id = R.id.line_name;      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);      if (lineName == null) {        break missingId;      }      id = R.id.line_phone;      LinearLayout linePhone = ViewBindings.findChildViewById(rootView, id);      if (linePhone == null) {        break missingId;      }      id = R.id.line_receiver;      LinearLayout lineReceiver = ViewBindings.findChildViewById(rootView, id);      if (lineReceiver == null) {        break missingId;      }      id = R.id.line_sender;      LinearLayout lineSender = ViewBindings.findChildViewById(rootView, id);      if (lineSender == null) {        break missingId;      }      id = R.id.line_sex;      LinearLayout lineSex = ViewBindings.findChildViewById(rootView, id);      if (lineSex == null) {        break missingId;      }      id = R.id.line_type;      LinearLayout lineType = ViewBindings.findChildViewById(rootView, id);      if (lineType == null) {        break missingId;      }      id = R.id.line_type_close;      LinearLayout lineTypeClose = ViewBindings.findChildViewById(rootView, id);      if (lineTypeClose == null) {        break missingId;      }      id = R.id.line_type_close2;      LinearLayout lineTypeClose2 = ViewBindings.findChildViewById(rootView, id);      if (lineTypeClose2 == null) {        break missingId;      }      id = R.id.ll_addphone;      LinearLayout llAddphone = ViewBindings.findChildViewById(rootView, id);      if (llAddphone == null) {        break missingId;      }      id = R.id.ll_beizhu;      LinearLayout llBeizhu = ViewBindings.findChildViewById(rootView, id);      if (llBeizhu == null) {        break missingId;      }      id = R.id.ll_open;      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);      if (llOpen == null) {        break missingId;      }      id = R.id.option;      TextView option = ViewBindings.findChildViewById(rootView, id);      if (option == null) {        break missingId;      }      id = R.id.option1;      TextView option1 = ViewBindings.findChildViewById(rootView, id);      if (option1 == null) {        break missingId;      }      id = R.id.remake;      EditText remake = ViewBindings.findChildViewById(rootView, id);      if (remake == null) {        break missingId;      }      id = R.id.title_bar;      View titleBar = ViewBindings.findChildViewById(rootView, id);      if (titleBar == null) {        break missingId;      }      CommonTitleBinding binding_titleBar = CommonTitleBinding.bind(titleBar);      id = R.id.txt_gx;      TextView txtGx = ViewBindings.findChildViewById(rootView, id);      if (txtGx == null) {        break missingId;      }      id = R.id.txt_housenum;      TextView txtHousenum = ViewBindings.findChildViewById(rootView, id);      if (txtHousenum == null) {        break missingId;      }      id = R.id.txt_receiver;      TextView txtReceiver = ViewBindings.findChildViewById(rootView, id);      if (txtReceiver == null) {        break missingId;      }      id = R.id.txt_sender;      TextView txtSender = ViewBindings.findChildViewById(rootView, id);      if (txtSender == null) {        break missingId;      }      id = R.id.txt_sex;      TextView txtSex = ViewBindings.findChildViewById(rootView, id);      if (txtSex == null) {        break missingId;      }      id = R.id.txt_type;      TextView txtType = ViewBindings.findChildViewById(rootView, id);      if (txtType == null) {        break missingId;      }      id = R.id.txt_type_close;      TextView txtTypeClose = ViewBindings.findChildViewById(rootView, id);      if (txtTypeClose == null) {        break missingId;      }      id = R.id.txt_type_close2;      TextView txtTypeClose2 = ViewBindings.findChildViewById(rootView, id);      if (txtTypeClose2 == null) {        break missingId;      }      id = R.id.txttype;      TextView txttype = ViewBindings.findChildViewById(rootView, id);      if (txttype == null) {        break missingId;      }      id = R.id.unit;      TextView unit = ViewBindings.findChildViewById(rootView, id);      if (unit == null) {        break missingId;      }      id = R.id.unit1;      TextView unit1 = ViewBindings.findChildViewById(rootView, id);      if (unit1 == null) {        break missingId;      }      return new ActivityHouseReportErrorBinding((LinearLayout) rootView, childEdit, childEdit1,          childEditName, childEditPhone, childOption, childOrgName, cyy, fdh, fdy, fdz, ffh,          flc, fld, flj, help, hpxmEdit, isOpen, layoutChildOption, layoutHpxm, layoutInput,          layoutInput1, layoutOption, layoutOption1, layoutOrg, lineGx, lineHouse, lineName,          linePhone, lineReceiver, lineSender, lineSex, lineType, lineTypeClose, lineTypeClose2,          llAddphone, llBeizhu, llOpen, option, option1, remake, binding_titleBar, txtGx,          txtHousenum, txtReceiver, txtSender, txtSex, txtType, txtTypeClose, txtTypeClose2,          txttype, unit, unit1);    }    String missingId = rootView.getResources().getResourceName(id);    throw new NullPointerException("Missing required view with ID: ".concat(missingId));  }}
