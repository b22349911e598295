/*
 * Ties the views of the activity_newhouse_addclient layout to typed, non-null fields so callers
 * can reach them without doing their own lookups. A caller either has inflate build the layout
 * from an inflater, optionally attaching it to a parent, or passes an already inflated view to
 * bind. Both paths end in bind, which looks up all 37 child views by id in a fixed order and stops
 * at the first one that is absent. Only bind calls the private constructor, so an instance exists
 * only once every field has a view. getRoot then returns the outer LinearLayout that holds them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Holds one reference per bound view plus the root and keeps no other state; every field is final,
 * so it never changes after construction.
 */
public final class ActivityNewhouseAddclientBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the view it
   * was given to LinearLayout before it ends up here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null in any built instance, since bind throws before
   * construction if any lookup returned null.
   */
  @NonNull
  public final TextView adddh;

  @NonNull
  public final TextView chaoxiang;

  /**
   * Typed as the app's NoScrollListView, so the layout must declare that class for this id or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final NoScrollListView dhlist;

  @NonNull
  public final TextView fkfs;

  @NonNull
  public final TextView fkfs1;

  @NonNull
  public final TextView fwyt;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final TextView jzlx;

  @NonNull
  public final TextView khdj;

  /**
   * Eleven of the fields, this one among them, are EditText, so callers can read and set user
   * input through them directly.
   */
  @NonNull
  public final EditText khxm;

  @NonNull
  public final TextView kyly;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  /**
   * manclientSex and womenclientSex are the only two ImageView fields; their layout ids are
   * manclient_sex and womenclient_sex, which bind maps to these camel-case names.
   */
  @NonNull
  public final ImageView manclientSex;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView save;

  /**
   * Five fields, vfkfs through vkyly, are typed only as View, so a caller needs a cast to use any
   * widget-specific method on them.
   */
  @NonNull
  public final View vfkfs;

  @NonNull
  public final View vfwyt;

  @NonNull
  public final View vkhdj;

  @NonNull
  public final View vkhxm;

  @NonNull
  public final View vkyly;

  @NonNull
  public final ImageView womenclientSex;

  @NonNull
  public final TextView wylx;

  @NonNull
  public final TextView yxcs;

  @NonNull
  public final TextView yxlp;

  @NonNull
  public final TextView yxqy;

  @NonNull
  public final EditText zdhx;

  @NonNull
  public final EditText zdlc;

  @NonNull
  public final EditText zdmj;

  @NonNull
  public final EditText zdsj;

  @NonNull
  public final EditText zdys1;

  @NonNull
  public final TextView zhuangxiu;

  @NonNull
  public final EditText zxhx;

  @NonNull
  public final EditText zxlc;

  @NonNull
  public final EditText zxmj;

  @NonNull
  public final EditText zxsj;

  @NonNull
  public final EditText zxys1;

  /**
   * Private so that bind is the only way to build an instance; parameters come in the same order
   * as the fields are declared and as bind looks the views up.
   */
  private ActivityNewhouseAddclientBinding(@NonNull LinearLayout rootView, @NonNull TextView adddh,
      @NonNull TextView chaoxiang, @NonNull NoScrollListView dhlist, @NonNull TextView fkfs,
      @NonNull TextView fkfs1, @NonNull TextView fwyt, @NonNull NoScrollGridView gridview,
      @NonNull TextView jzlx, @NonNull TextView khdj, @NonNull EditText khxm,
      @NonNull TextView kyly, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull ImageView manclientSex, @NonNull TextView next, @NonNull TextView save,
      @NonNull View vfkfs, @NonNull View vfwyt, @NonNull View vkhdj, @NonNull View vkhxm,
      @NonNull View vkyly, @NonNull ImageView womenclientSex, @NonNull TextView wylx,
      @NonNull TextView yxcs, @NonNull TextView yxlp, @NonNull TextView yxqy,
      @NonNull EditText zdhx, @NonNull EditText zdlc, @NonNull EditText zdmj,
      @NonNull EditText zdsj, @NonNull EditText zdys1, @NonNull TextView zhuangxiu,
      @NonNull EditText zxhx, @NonNull EditText zxlc, @NonNull EditText zxmj,
      @NonNull EditText zxsj, @NonNull EditText zxys1) {
    // Plain stores with no checks; non-null is guaranteed by bind, which runs all 37 lookups
    // before it calls this constructor.
    this.rootView = rootView;
    this.adddh = adddh;
    this.chaoxiang = chaoxiang;
    this.dhlist = dhlist;
    this.fkfs = fkfs;
    this.fkfs1 = fkfs1;
    this.fwyt = fwyt;
    this.gridview = gridview;
    this.jzlx = jzlx;
    this.khdj = khdj;
    this.khxm = khxm;
    this.kyly = kyly;
    this.line1 = line1;
    this.line2 = line2;
    this.manclientSex = manclientSex;
    this.next = next;
    this.save = save;
    this.vfkfs = vfkfs;
    this.vfwyt = vfwyt;
    this.vkhdj = vkhdj;
    this.vkhxm = vkhxm;
    this.vkyly = vkyly;
    this.womenclientSex = womenclientSex;
    this.wylx = wylx;
    this.yxcs = yxcs;
    this.yxlp = yxlp;
    this.yxqy = yxqy;
    this.zdhx = zdhx;
    this.zdlc = zdlc;
    this.zdmj = zdmj;
    this.zdsj = zdsj;
    this.zdys1 = zdys1;
    this.zhuangxiu = zhuangxiu;
    this.zxhx = zxhx;
    this.zxlc = zxlc;
    this.zxmj = zxmj;
    this.zxsj = zxsj;
    this.zxys1 = zxys1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so the root and every field belong to one
    // inflated tree.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller is free to add the
   * returned root anywhere.
   */
  @NonNull
  public static ActivityNewhouseAddclientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseAddclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets parent supply layout parameters
    // for the root, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_newhouse_addclient, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout that lacks a required view throws only after its
    // root already sits in parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, and is also the final step of both inflate overloads.
   */
  @NonNull
  public static ActivityNewhouseAddclientBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The labelled block runs every lookup in sequence; a full match returns from inside it, so
    // only a break reaches the error code below.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; if
      // adddh through fkfs are found and fkfs1 is not, the break leaves id equal to R.id.fkfs1.
      id = R.id.adddh;
      // The result type comes from the variable, so a view that exists under this id but is not a
      // TextView raises a ClassCastException here rather than the missing-view error.
      TextView adddh = ViewBindings.findChildViewById(rootView, id);
      if (adddh == null) {
        break missingId;
      }

      id = R.id.chaoxiang;
      TextView chaoxiang = ViewBindings.findChildViewById(rootView, id);
      if (chaoxiang == null) {
        break missingId;
      }

      id = R.id.dhlist;
      NoScrollListView dhlist = ViewBindings.findChildViewById(rootView, id);
      if (dhlist == null) {
        break missingId;
      }

      id = R.id.fkfs;
      TextView fkfs = ViewBindings.findChildViewById(rootView, id);
      if (fkfs == null) {
        break missingId;
      }

      id = R.id.fkfs1;
      TextView fkfs1 = ViewBindings.findChildViewById(rootView, id);
      if (fkfs1 == null) {
        break missingId;
      }

      id = R.id.fwyt;
      TextView fwyt = ViewBindings.findChildViewById(rootView, id);
      if (fwyt == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.jzlx;
      TextView jzlx = ViewBindings.findChildViewById(rootView, id);
      if (jzlx == null) {
        break missingId;
      }

      id = R.id.khdj;
      TextView khdj = ViewBindings.findChildViewById(rootView, id);
      if (khdj == null) {
        break missingId;
      }

      id = R.id.khxm;
      EditText khxm = ViewBindings.findChildViewById(rootView, id);
      if (khxm == null) {
        break missingId;
      }

      id = R.id.kyly;
      TextView kyly = ViewBindings.findChildViewById(rootView, id);
      if (kyly == null) {
        break missingId;
      }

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

      id = R.id.manclient_sex;
      ImageView manclientSex = ViewBindings.findChildViewById(rootView, id);
      if (manclientSex == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.vfkfs;
      View vfkfs = ViewBindings.findChildViewById(rootView, id);
      if (vfkfs == null) {
        break missingId;
      }

      id = R.id.vfwyt;
      View vfwyt = ViewBindings.findChildViewById(rootView, id);
      if (vfwyt == null) {
        break missingId;
      }

      id = R.id.vkhdj;
      View vkhdj = ViewBindings.findChildViewById(rootView, id);
      if (vkhdj == null) {
        break missingId;
      }

      id = R.id.vkhxm;
      View vkhxm = ViewBindings.findChildViewById(rootView, id);
      if (vkhxm == null) {
        break missingId;
      }

      id = R.id.vkyly;
      View vkyly = ViewBindings.findChildViewById(rootView, id);
      if (vkyly == null) {
        break missingId;
      }

      id = R.id.womenclient_sex;
      ImageView womenclientSex = ViewBindings.findChildViewById(rootView, id);
      if (womenclientSex == null) {
        break missingId;
      }

      id = R.id.wylx;
      TextView wylx = ViewBindings.findChildViewById(rootView, id);
      if (wylx == null) {
        break missingId;
      }

      id = R.id.yxcs;
      TextView yxcs = ViewBindings.findChildViewById(rootView, id);
      if (yxcs == null) {
        break missingId;
      }

      id = R.id.yxlp;
      TextView yxlp = ViewBindings.findChildViewById(rootView, id);
      if (yxlp == null) {
        break missingId;
      }

      id = R.id.yxqy;
      TextView yxqy = ViewBindings.findChildViewById(rootView, id);
      if (yxqy == null) {
        break missingId;
      }

      id = R.id.zdhx;
      EditText zdhx = ViewBindings.findChildViewById(rootView, id);
      if (zdhx == null) {
        break missingId;
      }

      id = R.id.zdlc;
      EditText zdlc = ViewBindings.findChildViewById(rootView, id);
      if (zdlc == null) {
        break missingId;
      }

      id = R.id.zdmj;
      EditText zdmj = ViewBindings.findChildViewById(rootView, id);
      if (zdmj == null) {
        break missingId;
      }

      id = R.id.zdsj;
      EditText zdsj = ViewBindings.findChildViewById(rootView, id);
      if (zdsj == null) {
        break missingId;
      }

      id = R.id.zdys1;
      EditText zdys1 = ViewBindings.findChildViewById(rootView, id);
      if (zdys1 == null) {
        break missingId;
      }

      id = R.id.zhuangxiu;
      TextView zhuangxiu = ViewBindings.findChildViewById(rootView, id);
      if (zhuangxiu == null) {
        break missingId;
      }

      id = R.id.zxhx;
      EditText zxhx = ViewBindings.findChildViewById(rootView, id);
      if (zxhx == null) {
        break missingId;
      }

      id = R.id.zxlc;
      EditText zxlc = ViewBindings.findChildViewById(rootView, id);
      if (zxlc == null) {
        break missingId;
      }

      id = R.id.zxmj;
      EditText zxmj = ViewBindings.findChildViewById(rootView, id);
      if (zxmj == null) {
        break missingId;
      }

      id = R.id.zxsj;
      EditText zxsj = ViewBindings.findChildViewById(rootView, id);
      if (zxsj == null) {
        break missingId;
      }

      id = R.id.zxys1;
      EditText zxys1 = ViewBindings.findChildViewById(rootView, id);
      if (zxys1 == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeed; the cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of returning a binding.
      return new ActivityNewhouseAddclientBinding((LinearLayout) rootView, adddh, chaoxiang,
          dhlist, fkfs, fkfs1, fwyt, gridview, jzlx, khdj, khxm, kyly, line1, line2, manclientSex,
          next, save, vfkfs, vfwyt, vkhdj, vkhxm, vkyly, womenclientSex, wylx, yxcs, yxlp, yxqy,
          zdhx, zdlc, zdmj, zdsj, zdys1, zhuangxiu, zxhx, zxlc, zxmj, zxsj, zxys1);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so in the fkfs1 case
    // above the message ends in id/fkfs1 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException that carries the resource name reports the missing view; nothing is
    // bound or returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
