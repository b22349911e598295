/*
 * Holds typed references to the views of the activity_nhclientdetail layout so callers reach each
 * one through a field rather than a lookup. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds every required child by id in a fixed order and, only when all are
 * present, calls the private constructor, which just stores them. If any id is absent, bind throws
 * a NullPointerException naming the first missing resource. Every field is final and set once, and
 * the binding keeps no other state.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Because it implements ViewBinding, getRoot is the single way to reach the layout's top view,
 * while each public field points at one descendant found in bind.
 */
public final class ActivityNhclientdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollListView agentlistview;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView chaoxiang;

  @NonNull
  public final TextView chengshi;

  @NonNull
  public final ImageView cj;

  @NonNull
  public final TextView cjsj;

  @NonNull
  public final ImageView dk;

  @NonNull
  public final TextView fwyt;

  @NonNull
  public final TextView gfjg;

  @NonNull
  public final TextView huxing;

  /**
   * Backed by the id im_nonet; ids written with underscores appear here in camelCase, so renaming
   * an id in the layout renames the field and breaks callers that use it.
   */
  @NonNull
  public final ImageView imNonet;

  @NonNull
  public final TextView jylx;

  @NonNull
  public final TextView jzlx;

  @NonNull
  public final TextView khbt;

  @NonNull
  public final TextView khdj;

  @NonNull
  public final TextView khjd;

  @NonNull
  public final TextView khly;

  @NonNull
  public final TextView khzt;

  @NonNull
  public final TextView kybz;

  @NonNull
  public final LinearLayout layoutJoint;

  @NonNull
  public final LinearLayout layoutbb;

  @NonNull
  public final LinearLayout layoutcj;

  @NonNull
  public final LinearLayout layoutdk;

  @NonNull
  public final LinearLayout layoutrg;

  @NonNull
  public final NoScrollListView listviewJoint;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llJoint;

  @NonNull
  public final TextView louceng;

  @NonNull
  public final LinearLayout maincontent;

  @NonNull
  public final TextView mianji;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quyu;

  @NonNull
  public final ImageView rc;

  @NonNull
  public final ImageView rg;

  @NonNull
  public final TextView track;

  @NonNull
  public final TextView txtFocus;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txtbb;

  @NonNull
  public final TextView txtdk;

  @NonNull
  public final TextView txtrg;

  @NonNull
  public final TextView typetxt;

  @NonNull
  public final TextView uuid;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final TextView waytxt;

  @NonNull
  public final TextView whxx;

  @NonNull
  public final TextView wybb;

  @NonNull
  public final TextView wylx;

  @NonNull
  public final TextView yxlp;

  @NonNull
  public final ImageView yy;

  @NonNull
  public final TextView zhuangxiu;

  @NonNull
  public final TextView zys;

  /**
   * Private, so bind is the only way to obtain an instance and its checks cannot be skipped.
   * Parameter order must match the argument list in bind exactly; most parameters share the type
   * TextView, so swapping two of them still compiles but wires one field to the other's view.
   */
  private ActivityNhclientdetailBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView agentlistview, @NonNull TextView call, @NonNull TextView chaoxiang,
      @NonNull TextView chengshi, @NonNull ImageView cj, @NonNull TextView cjsj,
      @NonNull ImageView dk, @NonNull TextView fwyt, @NonNull TextView gfjg, @NonNull TextView huxing,
      @NonNull ImageView imNonet, @NonNull TextView jylx, @NonNull TextView jzlx,
      @NonNull TextView khbt, @NonNull TextView khdj, @NonNull TextView khjd, @NonNull TextView khly,
      @NonNull TextView khzt, @NonNull TextView kybz, @NonNull LinearLayout layoutJoint,
      @NonNull LinearLayout layoutbb, @NonNull LinearLayout layoutcj, @NonNull LinearLayout layoutdk,
      @NonNull LinearLayout layoutrg, @NonNull NoScrollListView listviewJoint,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llJoint, @NonNull TextView louceng,
      @NonNull LinearLayout maincontent, @NonNull TextView mianji, @NonNull TextView name,
      @NonNull TextView quyu, @NonNull ImageView rc, @NonNull ImageView rg, @NonNull TextView track,
      @NonNull TextView txtFocus, @NonNull TextView txtOperate, @NonNull TextView txtbb,
      @NonNull TextView txtdk, @NonNull TextView txtrg, @NonNull TextView typetxt,
      @NonNull TextView uuid, @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4,
      @NonNull TextView waytxt, @NonNull TextView whxx, @NonNull TextView wybb, @NonNull TextView wylx,
      @NonNull TextView yxlp, @NonNull ImageView yy, @NonNull TextView zhuangxiu,
      @NonNull TextView zys) {
    // No null checks are needed here because bind has already proven every reference non-null
    // before calling.
    this.rootView = rootView;
    this.agentlistview = agentlistview;
    this.call = call;
    this.chaoxiang = chaoxiang;
    this.chengshi = chengshi;
    this.cj = cj;
    this.cjsj = cjsj;
    this.dk = dk;
    this.fwyt = fwyt;
    this.gfjg = gfjg;
    this.huxing = huxing;
    this.imNonet = imNonet;
    this.jylx = jylx;
    this.jzlx = jzlx;
    this.khbt = khbt;
    this.khdj = khdj;
    this.khjd = khjd;
    this.khly = khly;
    this.khzt = khzt;
    this.kybz = kybz;
    this.layoutJoint = layoutJoint;
    this.layoutbb = layoutbb;
    this.layoutcj = layoutcj;
    this.layoutdk = layoutdk;
    this.layoutrg = layoutrg;
    this.listviewJoint = listviewJoint;
    this.llBottom = llBottom;
    this.llJoint = llJoint;
    this.louceng = louceng;
    this.maincontent = maincontent;
    this.mianji = mianji;
    this.name = name;
    this.quyu = quyu;
    this.rc = rc;
    this.rg = rg;
    this.track = track;
    this.txtFocus = txtFocus;
    this.txtOperate = txtOperate;
    this.txtbb = txtbb;
    this.txtdk = txtdk;
    this.txtrg = txtrg;
    this.typetxt = typetxt;
    this.uuid = uuid;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.waytxt = waytxt;
    this.whxx = whxx;
    this.wybb = wybb;
    this.wylx = wylx;
    this.yxlp = yxlp;
    this.yy = yy;
    this.zhuangxiu = zhuangxiu;
    this.zys = zys;
  }

  /**
   * Returns the same LinearLayout instance for the whole life of the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityNhclientdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to create the root's layout parameters even when
   * attachToParent is false; passing true with a null parent makes the addView call throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityNhclientdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching stays under this method's control
    // and the value returned is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_nhclientdetail, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if bind then throws for a missing id, the root
      // stays added to parent.
      parent.addView(root);
    }
    // Running bind on the freshly inflated tree means a layout lacking any required id fails here,
    // right at inflation, rather than later at first use of a field.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate, as long as its top view is a
   * LinearLayout and it contains every id below; for example, one whose only missing id is txtbb
   * passes all earlier lookups and fails at the txtbb step.
   */
  @NonNull
  public static ActivityNhclientdetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips every later statement in the block, the constructor call included, so lookups
    // after the first failure never run and only one missing id is ever reported.
    missingId: {
      id = R.id.agentlistview;
      // findChildViewById searches the children of rootView rather than rootView itself, and its
      // generic result is cast to the declared type on assignment; a view with the right id but a
      // different class therefore causes a ClassCastException here instead of a null.
      NoScrollListView agentlistview = ViewBindings.findChildViewById(rootView, id);
      if (agentlistview == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.chaoxiang;
      TextView chaoxiang = ViewBindings.findChildViewById(rootView, id);
      if (chaoxiang == null) {
        break missingId;
      }

      id = R.id.chengshi;
      TextView chengshi = ViewBindings.findChildViewById(rootView, id);
      if (chengshi == null) {
        break missingId;
      }

      id = R.id.cj;
      ImageView cj = ViewBindings.findChildViewById(rootView, id);
      if (cj == null) {
        break missingId;
      }

      id = R.id.cjsj;
      TextView cjsj = ViewBindings.findChildViewById(rootView, id);
      if (cjsj == null) {
        break missingId;
      }

      id = R.id.dk;
      ImageView dk = ViewBindings.findChildViewById(rootView, id);
      if (dk == null) {
        break missingId;
      }

      id = R.id.fwyt;
      TextView fwyt = ViewBindings.findChildViewById(rootView, id);
      if (fwyt == null) {
        break missingId;
      }

      id = R.id.gfjg;
      TextView gfjg = ViewBindings.findChildViewById(rootView, id);
      if (gfjg == null) {
        break missingId;
      }

      id = R.id.huxing;
      TextView huxing = ViewBindings.findChildViewById(rootView, id);
      if (huxing == null) {
        break missingId;
      }

      // The lookup uses the layout's snake_case id while the local, and later the field, use the
      // camelCase name.
      id = R.id.im_nonet;
      ImageView imNonet = ViewBindings.findChildViewById(rootView, id);
      if (imNonet == null) {
        break missingId;
      }

      id = R.id.jylx;
      TextView jylx = ViewBindings.findChildViewById(rootView, id);
      if (jylx == null) {
        break missingId;
      }

      id = R.id.jzlx;
      TextView jzlx = ViewBindings.findChildViewById(rootView, id);
      if (jzlx == null) {
        break missingId;
      }

      id = R.id.khbt;
      TextView khbt = ViewBindings.findChildViewById(rootView, id);
      if (khbt == null) {
        break missingId;
      }

      id = R.id.khdj;
      TextView khdj = ViewBindings.findChildViewById(rootView, id);
      if (khdj == null) {
        break missingId;
      }

      id = R.id.khjd;
      TextView khjd = ViewBindings.findChildViewById(rootView, id);
      if (khjd == null) {
        break missingId;
      }

      id = R.id.khly;
      TextView khly = ViewBindings.findChildViewById(rootView, id);
      if (khly == null) {
        break missingId;
      }

      id = R.id.khzt;
      TextView khzt = ViewBindings.findChildViewById(rootView, id);
      if (khzt == null) {
        break missingId;
      }

      id = R.id.kybz;
      TextView kybz = ViewBindings.findChildViewById(rootView, id);
      if (kybz == null) {
        break missingId;
      }

      // From here the order follows alphabetical id order; the message reports whichever missing
      // id comes first in this sequence, not first in the layout.
      id = R.id.layout_joint;
      LinearLayout layoutJoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoint == null) {
        break missingId;
      }

      id = R.id.layoutbb;
      LinearLayout layoutbb = ViewBindings.findChildViewById(rootView, id);
      if (layoutbb == null) {
        break missingId;
      }

      id = R.id.layoutcj;
      LinearLayout layoutcj = ViewBindings.findChildViewById(rootView, id);
      if (layoutcj == null) {
        break missingId;
      }

      id = R.id.layoutdk;
      LinearLayout layoutdk = ViewBindings.findChildViewById(rootView, id);
      if (layoutdk == null) {
        break missingId;
      }

      id = R.id.layoutrg;
      LinearLayout layoutrg = ViewBindings.findChildViewById(rootView, id);
      if (layoutrg == null) {
        break missingId;
      }

      id = R.id.listview_joint;
      // Uses the same widget type as agentlistview, so both lookups fail the same way if the
      // layout declares another class under these ids.
      NoScrollListView listviewJoint = ViewBindings.findChildViewById(rootView, id);
      if (listviewJoint == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_joint;
      LinearLayout llJoint = ViewBindings.findChildViewById(rootView, id);
      if (llJoint == null) {
        break missingId;
      }

      id = R.id.louceng;
      TextView louceng = ViewBindings.findChildViewById(rootView, id);
      if (louceng == null) {
        break missingId;
      }

      id = R.id.maincontent;
      LinearLayout maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.mianji;
      TextView mianji = ViewBindings.findChildViewById(rootView, id);
      if (mianji == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quyu;
      TextView quyu = ViewBindings.findChildViewById(rootView, id);
      if (quyu == null) {
        break missingId;
      }

      id = R.id.rc;
      ImageView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.rg;
      ImageView rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.track;
      TextView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.txt_focus;
      TextView txtFocus = ViewBindings.findChildViewById(rootView, id);
      if (txtFocus == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.txtbb;
      TextView txtbb = ViewBindings.findChildViewById(rootView, id);
      if (txtbb == null) {
        break missingId;
      }

      id = R.id.txtdk;
      TextView txtdk = ViewBindings.findChildViewById(rootView, id);
      if (txtdk == null) {
        break missingId;
      }

      id = R.id.txtrg;
      TextView txtrg = ViewBindings.findChildViewById(rootView, id);
      if (txtrg == null) {
        break missingId;
      }

      id = R.id.typetxt;
      TextView typetxt = ViewBindings.findChildViewById(rootView, id);
      if (typetxt == null) {
        break missingId;
      }

      id = R.id.uuid;
      TextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      // Declared with the base View type, so the cast on assignment accepts any widget carrying
      // this id.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.waytxt;
      TextView waytxt = ViewBindings.findChildViewById(rootView, id);
      if (waytxt == null) {
        break missingId;
      }

      id = R.id.whxx;
      TextView whxx = ViewBindings.findChildViewById(rootView, id);
      if (whxx == null) {
        break missingId;
      }

      id = R.id.wybb;
      TextView wybb = ViewBindings.findChildViewById(rootView, id);
      if (wybb == null) {
        break missingId;
      }

      id = R.id.wylx;
      TextView wylx = ViewBindings.findChildViewById(rootView, id);
      if (wylx == null) {
        break missingId;
      }

      id = R.id.yxlp;
      TextView yxlp = ViewBindings.findChildViewById(rootView, id);
      if (yxlp == null) {
        break missingId;
      }

      // An ImageView like cj, dk, rc and rg; a TextView declared under this id would fail the
      // assignment cast.
      id = R.id.yy;
      ImageView yy = ViewBindings.findChildViewById(rootView, id);
      if (yy == null) {
        break missingId;
      }

      id = R.id.zhuangxiu;
      TextView zhuangxiu = ViewBindings.findChildViewById(rootView, id);
      if (zhuangxiu == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the line after it means every required view was found.
      id = R.id.zys;
      TextView zys = ViewBindings.findChildViewById(rootView, id);
      if (zys == null) {
        break missingId;
      }

      // The cast is unchecked until runtime: if the layout's top element changes to another
      // container, this line throws a ClassCastException even though every child lookup succeeded.
      return new ActivityNhclientdetailBinding((LinearLayout) rootView, agentlistview, call,
          chaoxiang, chengshi, cj, cjsj, dk, fwyt, gfjg, huxing, imNonet, jylx, jzlx, khbt, khdj,
          khjd, khly, khzt, kybz, layoutJoint, layoutbb, layoutcj, layoutdk, layoutrg,
          listviewJoint, llBottom, llJoint, louceng, maincontent, mianji, name, quyu, rc, rg, track,
          txtFocus, txtOperate, txtbb, txtdk, txtrg, typetxt, uuid, v1, v2, v3, v4, waytxt, whxx,
          wybb, wylx, yxlp, yy, zhuangxiu, zys);
    }
    // Only reached through a break, when id still holds the value of the failed lookup;
    // getResourceName turns that number into a name of the form package:id/entry, such as one
    // ending in id/layoutbb when layoutbb is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a checked exception, so callers of inflate or
    // bind must catch that type if they want to handle a layout lacking required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
