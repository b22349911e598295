/*
 * Collects 52 required views of the fragment_dealbasicinfo layout into public final fields, one
 * per child ID, and keeps the LinearLayout root privately for getRoot. Inflation and binding
 * follow one path: inflate builds the tree, attaches it only on request, then calls bind. bind
 * looks up each child by ID in a fixed order below the root. The first child that cannot be found
 * ends the search and is reported as a NullPointerException carrying its resource name. The
 * private constructor runs only after every lookup succeeds, so no instance holds a null view.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class FragmentDealbasicinfoBinding implements ViewBinding {
  /**
   * Not public, so the root is read through getRoot, which meets the ViewBinding contract with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approve;

  /**
   * Field names are the resource IDs in camel case: basic_swipeRefreshLayout becomes
   * basicSwipeRefreshLayout, while an ID already in camel case, such as clientName, keeps its
   * spelling.
   */
  @NonNull
  public final PullToRefreshLayout basicSwipeRefreshLayout;

  @NonNull
  public final TextView clientFrom;

  @NonNull
  public final ImageView clientMobileCall;

  @NonNull
  public final ImageView clientMobileSee;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView clientNum;

  @NonNull
  public final TextView clientPhone;

  @NonNull
  public final LinearLayout clientline;

  @NonNull
  public final TextView confirm;

  /**
   * The three grid fields and listview use the app's NoScrollGridView and NoScrollListView types.
   * The layout must declare those classes or subclasses at these IDs, or the typed assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gridmaiffj;

  @NonNull
  public final NoScrollGridView gridmffj;

  @NonNull
  public final NoScrollGridView gridqtfj;

  @NonNull
  public final ImageView houseMobileCall;

  @NonNull
  public final ImageView houseMobileSee;

  @NonNull
  public final TextView idcardGong;

  @NonNull
  public final ImageView ivClientGo;

  @NonNull
  public final LinearLayout layoutcwtr;

  @NonNull
  public final LinearLayout layoutgyr;

  @NonNull
  public final LinearLayout layoutwtr;

  @NonNull
  public final LinearLayout lienyzzl;

  @NonNull
  public final LinearLayout lineMain;

  @NonNull
  public final LinearLayout lineb;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final LinearLayout llClientNature;

  @NonNull
  public final LinearLayout llClientSupplierCode;

  @NonNull
  public final LinearLayout llOwnerNature;

  @NonNull
  public final LinearLayout llOwnerSupplierCode;

  @NonNull
  public final LinearLayout llYzxx;

  @NonNull
  public final TextView lrgj;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView personPhone;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView scfj;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sfzh;

  @NonNull
  public final TextView submission;

  @NonNull
  public final TextView tvClientNature;

  @NonNull
  public final TextView tvClientSupplierCode;

  @NonNull
  public final TextView tvOwnerNature;

  @NonNull
  public final TextView tvOwnerSupplierCode;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txtOperate1;

  @NonNull
  public final TextView txtno;

  @NonNull
  public final TextView zjlx;

  @NonNull
  public final TextView zjlx1;

  /**
   * The 53 arguments are taken by position, and many share the TextView type. Swapping two of them
   * in the call from bind still compiles but binds each field to the other's view, so keep this
   * list and that call in the same order.
   */
  private FragmentDealbasicinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView approve,
      @NonNull PullToRefreshLayout basicSwipeRefreshLayout, @NonNull TextView clientFrom,
      @NonNull ImageView clientMobileCall, @NonNull ImageView clientMobileSee,
      @NonNull TextView clientName, @NonNull TextView clientNum, @NonNull TextView clientPhone,
      @NonNull LinearLayout clientline, @NonNull TextView confirm,
      @NonNull NoScrollGridView gridmaiffj, @NonNull NoScrollGridView gridmffj,
      @NonNull NoScrollGridView gridqtfj, @NonNull ImageView houseMobileCall,
      @NonNull ImageView houseMobileSee, @NonNull TextView idcardGong,
      @NonNull ImageView ivClientGo, @NonNull LinearLayout layoutcwtr,
      @NonNull LinearLayout layoutgyr, @NonNull LinearLayout layoutwtr,
      @NonNull LinearLayout lienyzzl, @NonNull LinearLayout lineMain, @NonNull LinearLayout lineb,
      @NonNull NoScrollListView listview, @NonNull LinearLayout llClientNature,
      @NonNull LinearLayout llClientSupplierCode, @NonNull LinearLayout llOwnerNature,
      @NonNull LinearLayout llOwnerSupplierCode, @NonNull LinearLayout llYzxx, @NonNull TextView lrgj,
      @NonNull TextView note, @NonNull TextView op1, @NonNull TextView op2,
      @NonNull TextView person, @NonNull TextView personPhone, @NonNull TextView reject,
      @NonNull TextView scfj, @NonNull ScrollView scrollView, @NonNull TextView sfzh,
      @NonNull TextView submission, @NonNull TextView tvClientNature,
      @NonNull TextView tvClientSupplierCode, @NonNull TextView tvOwnerNature,
      @NonNull TextView tvOwnerSupplierCode, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txtOperate, @NonNull TextView txtOperate1,
      @NonNull TextView txtno, @NonNull TextView zjlx, @NonNull TextView zjlx1) {
    // Each field keeps the reference bind found, so later changes to text, visibility or listeners
    // act directly on the views inside the inflated tree.
    this.rootView = rootView;
    this.approve = approve;
    this.basicSwipeRefreshLayout = basicSwipeRefreshLayout;
    this.clientFrom = clientFrom;
    this.clientMobileCall = clientMobileCall;
    this.clientMobileSee = clientMobileSee;
    this.clientName = clientName;
    this.clientNum = clientNum;
    this.clientPhone = clientPhone;
    this.clientline = clientline;
    this.confirm = confirm;
    this.gridmaiffj = gridmaiffj;
    this.gridmffj = gridmffj;
    this.gridqtfj = gridqtfj;
    this.houseMobileCall = houseMobileCall;
    this.houseMobileSee = houseMobileSee;
    this.idcardGong = idcardGong;
    this.ivClientGo = ivClientGo;
    this.layoutcwtr = layoutcwtr;
    this.layoutgyr = layoutgyr;
    this.layoutwtr = layoutwtr;
    this.lienyzzl = lienyzzl;
    this.lineMain = lineMain;
    this.lineb = lineb;
    this.listview = listview;
    this.llClientNature = llClientNature;
    this.llClientSupplierCode = llClientSupplierCode;
    this.llOwnerNature = llOwnerNature;
    this.llOwnerSupplierCode = llOwnerSupplierCode;
    this.llYzxx = llYzxx;
    this.lrgj = lrgj;
    this.note = note;
    this.op1 = op1;
    this.op2 = op2;
    this.person = person;
    this.personPhone = personPhone;
    this.reject = reject;
    this.scfj = scfj;
    this.scrollView = scrollView;
    this.sfzh = sfzh;
    this.submission = submission;
    this.tvClientNature = tvClientNature;
    this.tvClientSupplierCode = tvClientSupplierCode;
    this.tvOwnerNature = tvOwnerNature;
    this.tvOwnerSupplierCode = tvOwnerSupplierCode;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtOperate = txtOperate;
    this.txtOperate1 = txtOperate1;
    this.txtno = txtno;
    this.zjlx = zjlx;
    this.zjlx1 = zjlx1;
  }

  /**
   * The covariant return type lets callers use the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes take no effect until the view is added somewhere that supplies its own
   * params.
   */
  @NonNull
  public static FragmentDealbasicinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealbasicinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A given parent only supplies layout params, and the
    // explicit addView below does the attaching, so the value passed to bind is the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dealbasicinfo, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but expects one that is a LinearLayout and holds all 52 IDs below it;
   * binding the same tree twice gives two objects over the same views.
   */
  @NonNull
  public static FragmentDealbasicinfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup: break jumps past the return to
    // the error code below, and because id is assigned before each search, it names the lookup
    // that failed. Worked example: if approve is present but basic_swipeRefreshLayout is absent,
    // the second break fires with id still set to R.id.basic_swipeRefreshLayout, and no later IDs
    // are checked.
    missingId: {
      id = R.id.approve;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has this ID. Its result type is inferred from the local variable, so a
      // view of the wrong class fails at this assignment.
      TextView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.basic_swipeRefreshLayout;
      PullToRefreshLayout basicSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.client_from;
      TextView clientFrom = ViewBindings.findChildViewById(rootView, id);
      if (clientFrom == null) {
        break missingId;
      }

      id = R.id.client_mobile_call;
      ImageView clientMobileCall = ViewBindings.findChildViewById(rootView, id);
      if (clientMobileCall == null) {
        break missingId;
      }

      id = R.id.client_mobile_see;
      ImageView clientMobileSee = ViewBindings.findChildViewById(rootView, id);
      if (clientMobileSee == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_num;
      TextView clientNum = ViewBindings.findChildViewById(rootView, id);
      if (clientNum == null) {
        break missingId;
      }

      id = R.id.client_phone;
      TextView clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      // Depth does not matter: a view is found wherever it sits below the root, including inside
      // another bound container.
      id = R.id.clientline;
      LinearLayout clientline = ViewBindings.findChildViewById(rootView, id);
      if (clientline == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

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

      id = R.id.house_mobile_call;
      ImageView houseMobileCall = ViewBindings.findChildViewById(rootView, id);
      if (houseMobileCall == null) {
        break missingId;
      }

      id = R.id.house_mobile_see;
      ImageView houseMobileSee = ViewBindings.findChildViewById(rootView, id);
      if (houseMobileSee == null) {
        break missingId;
      }

      id = R.id.idcard_gong;
      TextView idcardGong = ViewBindings.findChildViewById(rootView, id);
      if (idcardGong == null) {
        break missingId;
      }

      id = R.id.iv_client_go;
      ImageView ivClientGo = ViewBindings.findChildViewById(rootView, id);
      if (ivClientGo == null) {
        break missingId;
      }

      id = R.id.layoutcwtr;
      LinearLayout layoutcwtr = ViewBindings.findChildViewById(rootView, id);
      if (layoutcwtr == null) {
        break missingId;
      }

      id = R.id.layoutgyr;
      LinearLayout layoutgyr = ViewBindings.findChildViewById(rootView, id);
      if (layoutgyr == null) {
        break missingId;
      }

      id = R.id.layoutwtr;
      LinearLayout layoutwtr = ViewBindings.findChildViewById(rootView, id);
      if (layoutwtr == null) {
        break missingId;
      }

      id = R.id.lienyzzl;
      LinearLayout lienyzzl = ViewBindings.findChildViewById(rootView, id);
      if (lienyzzl == null) {
        break missingId;
      }

      id = R.id.line_main;
      LinearLayout lineMain = ViewBindings.findChildViewById(rootView, id);
      if (lineMain == null) {
        break missingId;
      }

      id = R.id.lineb;
      LinearLayout lineb = ViewBindings.findChildViewById(rootView, id);
      if (lineb == null) {
        break missingId;
      }

      // If the layout reuses an ID, the search returns the first match it reaches, child by child
      // in layout order, so only that one view is bound to the field.
      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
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

      id = R.id.ll_owner_nature;
      LinearLayout llOwnerNature = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerNature == null) {
        break missingId;
      }

      id = R.id.ll_owner_supplier_code;
      LinearLayout llOwnerSupplierCode = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerSupplierCode == null) {
        break missingId;
      }

      id = R.id.ll_yzxx;
      LinearLayout llYzxx = ViewBindings.findChildViewById(rootView, id);
      if (llYzxx == null) {
        break missingId;
      }

      id = R.id.lrgj;
      TextView lrgj = ViewBindings.findChildViewById(rootView, id);
      if (lrgj == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.op1;
      TextView op1 = ViewBindings.findChildViewById(rootView, id);
      if (op1 == null) {
        break missingId;
      }

      id = R.id.op2;
      TextView op2 = ViewBindings.findChildViewById(rootView, id);
      if (op2 == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.person_phone;
      TextView personPhone = ViewBindings.findChildViewById(rootView, id);
      if (personPhone == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.scfj;
      TextView scfj = ViewBindings.findChildViewById(rootView, id);
      if (scfj == null) {
        break missingId;
      }

      // scrollView is required like every other child; a layout resource without it makes bind
      // throw even when the other 51 views are present.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sfzh;
      TextView sfzh = ViewBindings.findChildViewById(rootView, id);
      if (sfzh == null) {
        break missingId;
      }

      id = R.id.submission;
      TextView submission = ViewBindings.findChildViewById(rootView, id);
      if (submission == null) {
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

      id = R.id.tv_owner_nature;
      TextView tvOwnerNature = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerNature == null) {
        break missingId;
      }

      id = R.id.tv_owner_supplier_code;
      TextView tvOwnerSupplierCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerSupplierCode == null) {
        break missingId;
      }

      // txt1, txt2 and txt3 are distinct IDs checked one after another; a miss at txt2 reports
      // txt2 even if txt3 is also absent, since the search stops at the first failure.
      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.txt_operate1;
      TextView txtOperate1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate1 == null) {
        break missingId;
      }

      id = R.id.txtno;
      TextView txtno = ViewBindings.findChildViewById(rootView, id);
      if (txtno == null) {
        break missingId;
      }

      id = R.id.zjlx;
      TextView zjlx = ViewBindings.findChildViewById(rootView, id);
      if (zjlx == null) {
        break missingId;
      }

      // Last of the 52 checks. Reaching the next statement means every local above is non-null,
      // which is what lets the constructor's NonNull parameters hold.
      id = R.id.zjlx1;
      TextView zjlx1 = ViewBindings.findChildViewById(rootView, id);
      if (zjlx1 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups, so a root of another type with
      // every child present fails here with ClassCastException rather than the missing-ID error.
      return new FragmentDealbasicinfoBinding((LinearLayout) rootView, approve, basicSwipeRefreshLayout,
          clientFrom, clientMobileCall, clientMobileSee, clientName, clientNum, clientPhone,
          clientline, confirm, gridmaiffj, gridmffj, gridqtfj, houseMobileCall, houseMobileSee,
          idcardGong, ivClientGo, layoutcwtr, layoutgyr, layoutwtr, lienyzzl, lineMain, lineb,
          listview, llClientNature, llClientSupplierCode, llOwnerNature, llOwnerSupplierCode,
          llYzxx, lrgj, note, op1, op2, person, personPhone, reject, scfj, scrollView, sfzh,
          submission, tvClientNature, tvClientSupplierCode, tvOwnerNature, tvOwnerSupplierCode, txt1,
          txt2, txt3, txtOperate, txtOperate1, txtno, zjlx, zjlx1);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so the message ends with
    // id/zjlx1 when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and the failure surfaces at
    // the inflate or bind call rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
