/*
 * Binds the activity_addclient_baseinfo layout: inflating it, or wrapping an existing root, yields
 * an object with final references to twenty-nine child views. One of these references is itself a
 * CommonTitleBinding for a nested title section. bind walks the IDs in a fixed order, builds the
 * nested title binding as soon as its view is found, and calls the private constructor only when
 * every lookup has succeeded. A missing view ends the walk with a NullPointerException naming its
 * ID, so a partly bound object never reaches callers.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityAddclientBaseinfoBinding implements ViewBinding {
  /**
   * The view handed to bind, kept after its cast to LinearLayout and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNeedsBt;

  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView clientDealContent;

  @NonNull
  public final EditText clientIphone;

  @NonNull
  public final EditText clientName;

  @NonNull
  public final TextView clientRelation;

  @NonNull
  public final TextView comefromXing;

  /**
   * Not a raw view: this holds the result of CommonTitleBinding.bind on the commn_title view, so
   * the title's children are reached through it rather than through this class.
   */
  @NonNull
  public final CommonTitleBinding commnTitle;

  @NonNull
  public final EditText eweixin;

  @NonNull
  public final TextView keyTypeXing;

  @NonNull
  public final TextView kydjXing;

  /**
   * Typed as the project's NoScrollGridView, like ytgrid; a view with this ID of another class
   * would fail the cast made when the lookup result is assigned.
   */
  @NonNull
  public final NoScrollGridView kydjgrid;

  /**
   * man, woman, qg and qz are separate AppCompatCheckBox views, and nothing in this class links
   * their checked states, so any grouping between them is up to the caller.
   */
  @NonNull
  public final AppCompatCheckBox man;

  @NonNull
  public final AppCompatCheckBox qg;

  @NonNull
  public final AppCompatCheckBox qz;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final TextView txtkydj;

  @NonNull
  public final TextView txtyt;

  /**
   * The v-prefixed fields are typed plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View vjylx;

  @NonNull
  public final View vkhgx;

  @NonNull
  public final View vkyly;

  @NonNull
  public final View vlxdh;

  @NonNull
  public final View vweixin;

  @NonNull
  public final View vxb;

  @NonNull
  public final View vxm;

  @NonNull
  public final AppCompatCheckBox woman;

  @NonNull
  public final TextView ytXing;

  @NonNull
  public final NoScrollGridView ytgrid;

  /**
   * Private, so every instance comes from bind, after all twenty-nine lookups have returned
   * non-null views.
   */
  private ActivityAddclientBaseinfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNeedsBt, @NonNull EditText bz, @NonNull TextView bznum,
      @NonNull TextView clientDealContent, @NonNull EditText clientIphone,
      @NonNull EditText clientName, @NonNull TextView clientRelation,
      @NonNull TextView comefromXing, @NonNull CommonTitleBinding commnTitle,
      @NonNull EditText eweixin, @NonNull TextView keyTypeXing, @NonNull TextView kydjXing,
      @NonNull NoScrollGridView kydjgrid, @NonNull AppCompatCheckBox man,
      @NonNull AppCompatCheckBox qg, @NonNull AppCompatCheckBox qz, @NonNull TextView txtbz,
      @NonNull TextView txtkydj, @NonNull TextView txtyt, @NonNull View vjylx, @NonNull View vkhgx,
      @NonNull View vkyly, @NonNull View vlxdh, @NonNull View vweixin, @NonNull View vxb,
      @NonNull View vxm, @NonNull AppCompatCheckBox woman, @NonNull TextView ytXing,
      @NonNull NoScrollGridView ytgrid) {
    this.rootView = rootView;
    this.addNeedsBt = addNeedsBt;
    this.bz = bz;
    this.bznum = bznum;
    this.clientDealContent = clientDealContent;
    this.clientIphone = clientIphone;
    this.clientName = clientName;
    this.clientRelation = clientRelation;
    this.comefromXing = comefromXing;
    this.commnTitle = commnTitle;
    this.eweixin = eweixin;
    this.keyTypeXing = keyTypeXing;
    this.kydjXing = kydjXing;
    this.kydjgrid = kydjgrid;
    this.man = man;
    this.qg = qg;
    this.qz = qz;
    this.txtbz = txtbz;
    this.txtkydj = txtkydj;
    this.txtyt = txtyt;
    this.vjylx = vjylx;
    this.vkhgx = vkhgx;
    this.vkyly = vkyly;
    this.vlxdh = vlxdh;
    this.vweixin = vweixin;
    this.vxb = vxb;
    this.vxm = vxm;
    this.woman = woman;
    this.ytXing = ytXing;
    this.ytgrid = ytgrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddclientBaseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddclientBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach set it would return the parent
    // instead of the layout root. addView below does the attaching, and bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_addclient_baseinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddclientBaseinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the code after this block
    // runs only on failure, with id naming the first view that was missing.
    missingId: {
      id = R.id.add_needs_bt;
      Button addNeedsBt = ViewBindings.findChildViewById(rootView, id);
      if (addNeedsBt == null) {
        break missingId;
      }

      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.client_deal_content;
      TextView clientDealContent = ViewBindings.findChildViewById(rootView, id);
      if (clientDealContent == null) {
        break missingId;
      }

      id = R.id.client_iphone;
      EditText clientIphone = ViewBindings.findChildViewById(rootView, id);
      if (clientIphone == null) {
        break missingId;
      }

      id = R.id.client_name;
      EditText clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_relation;
      TextView clientRelation = ViewBindings.findChildViewById(rootView, id);
      if (clientRelation == null) {
        break missingId;
      }

      id = R.id.comefromXing;
      TextView comefromXing = ViewBindings.findChildViewById(rootView, id);
      if (comefromXing == null) {
        break missingId;
      }

      // The title section is first found as a plain View, so its absence is caught by the same
      // break-out as every other view.
      id = R.id.commn_title;
      View commnTitle = ViewBindings.findChildViewById(rootView, id);
      if (commnTitle == null) {
        break missingId;
      }
      // The nested binding is built at once, before eweixin and the later IDs are searched. Its
      // own lookups run inside its bind, and only the resulting binding is kept for the
      // constructor.
      CommonTitleBinding binding_commnTitle = CommonTitleBinding.bind(commnTitle);

      id = R.id.eweixin;
      EditText eweixin = ViewBindings.findChildViewById(rootView, id);
      if (eweixin == null) {
        break missingId;
      }

      id = R.id.keyTypeXing;
      TextView keyTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (keyTypeXing == null) {
        break missingId;
      }

      id = R.id.kydjXing;
      TextView kydjXing = ViewBindings.findChildViewById(rootView, id);
      if (kydjXing == null) {
        break missingId;
      }

      id = R.id.kydjgrid;
      NoScrollGridView kydjgrid = ViewBindings.findChildViewById(rootView, id);
      if (kydjgrid == null) {
        break missingId;
      }

      id = R.id.man;
      AppCompatCheckBox man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.qg;
      AppCompatCheckBox qg = ViewBindings.findChildViewById(rootView, id);
      if (qg == null) {
        break missingId;
      }

      id = R.id.qz;
      AppCompatCheckBox qz = ViewBindings.findChildViewById(rootView, id);
      if (qz == null) {
        break missingId;
      }

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.txtkydj;
      TextView txtkydj = ViewBindings.findChildViewById(rootView, id);
      if (txtkydj == null) {
        break missingId;
      }

      id = R.id.txtyt;
      TextView txtyt = ViewBindings.findChildViewById(rootView, id);
      if (txtyt == null) {
        break missingId;
      }

      id = R.id.vjylx;
      View vjylx = ViewBindings.findChildViewById(rootView, id);
      if (vjylx == null) {
        break missingId;
      }

      id = R.id.vkhgx;
      View vkhgx = ViewBindings.findChildViewById(rootView, id);
      if (vkhgx == null) {
        break missingId;
      }

      id = R.id.vkyly;
      View vkyly = ViewBindings.findChildViewById(rootView, id);
      if (vkyly == null) {
        break missingId;
      }

      id = R.id.vlxdh;
      View vlxdh = ViewBindings.findChildViewById(rootView, id);
      if (vlxdh == null) {
        break missingId;
      }

      id = R.id.vweixin;
      View vweixin = ViewBindings.findChildViewById(rootView, id);
      if (vweixin == null) {
        break missingId;
      }

      id = R.id.vxb;
      View vxb = ViewBindings.findChildViewById(rootView, id);
      if (vxb == null) {
        break missingId;
      }

      id = R.id.vxm;
      View vxm = ViewBindings.findChildViewById(rootView, id);
      if (vxm == null) {
        break missingId;
      }

      id = R.id.woman;
      AppCompatCheckBox woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      id = R.id.ytXing;
      TextView ytXing = ViewBindings.findChildViewById(rootView, id);
      if (ytXing == null) {
        break missingId;
      }

      id = R.id.ytgrid;
      NoScrollGridView ytgrid = ViewBindings.findChildViewById(rootView, id);
      if (ytgrid == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout, and the nested title binding is passed in place of the raw
      // commn_title view.
      return new ActivityAddclientBaseinfoBinding((LinearLayout) rootView, addNeedsBt, bz, bznum,
          clientDealContent, clientIphone, clientName, clientRelation, comefromXing,
          binding_commnTitle, eweixin, keyTypeXing, kydjXing, kydjgrid, man, qg, qz, txtbz, txtkydj,
          txtyt, vjylx, vkhgx, vkyly, vlxdh, vweixin, vxb, vxm, woman, ytXing, ytgrid);
    }
    // Example: if add_needs_bt, bz and bznum are found but client_deal_content is not, id still
    // holds R.id.client_deal_content. The message ends with that resource's name, and the later
    // views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
