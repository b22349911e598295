/*
 * Wraps the pop_nhbb_fz layout, which has twenty-seven bound children: thirteen TextViews, eleven
 * AppCompatCheckBoxes, one ImageView and two plain Views. inflate builds the tree and passes its
 * root to bind. bind checks each id in turn and only then calls the private constructor with every
 * view. A binding is therefore all-or-nothing: either every field holds a found view, or an
 * exception is thrown and no binding exists.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopNhbbFzBinding implements ViewBinding {
  /**
   * The layout's top view, cast from whatever root bind was given and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbgs;

  @NonNull
  public final TextView bbrdh;

  @NonNull
  public final TextView bbrxm;

  @NonNull
  public final TextView bydh;

  /**
   * A TextView in this layout; PopNhbbFz1Binding binds the same id as an ImageView, so code shared
   * by the two popups cannot treat it as one type.
   */
  @NonNull
  public final TextView cancle;

  /**
   * The eleven AppCompatCheckBox fields, cbbgs through cys, are bound by id like the rest. The
   * binding reads no checked state, so that state lives only on the views themselves.
   */
  @NonNull
  public final AppCompatCheckBox cbbgs;

  @NonNull
  public final AppCompatCheckBox cbbrdh;

  @NonNull
  public final AppCompatCheckBox cbbrxm;

  @NonNull
  public final AppCompatCheckBox cbydh;

  @NonNull
  public final AppCompatCheckBox chx;

  @NonNull
  public final AppCompatCheckBox ckhdh;

  @NonNull
  public final AppCompatCheckBox ckhxb;

  @NonNull
  public final AppCompatCheckBox ckhxm;

  @NonNull
  public final AppCompatCheckBox clpmc;

  @NonNull
  public final AppCompatCheckBox cyksj;

  @NonNull
  public final AppCompatCheckBox cys;

  @NonNull
  public final TextView fz;

  @NonNull
  public final TextView hx;

  @NonNull
  public final ImageView imgmm;

  @NonNull
  public final TextView khdh;

  @NonNull
  public final TextView khxb;

  @NonNull
  public final TextView khxm;

  @NonNull
  public final TextView lpmc;

  /**
   * viewBlank and viewBlank1 are typed View, so any widget with those ids satisfies the lookup.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final TextView yksj;

  @NonNull
  public final TextView ys;

  /**
   * Takes twenty-seven views plus the root, in the same order bind looks them up. Swapping two
   * arguments of the same type would still compile and bind the wrong view to a field.
   */
  private PopNhbbFzBinding(@NonNull LinearLayout rootView, @NonNull TextView bbgs,
      @NonNull TextView bbrdh, @NonNull TextView bbrxm, @NonNull TextView bydh,
      @NonNull TextView cancle, @NonNull AppCompatCheckBox cbbgs,
      @NonNull AppCompatCheckBox cbbrdh, @NonNull AppCompatCheckBox cbbrxm,
      @NonNull AppCompatCheckBox cbydh, @NonNull AppCompatCheckBox chx,
      @NonNull AppCompatCheckBox ckhdh, @NonNull AppCompatCheckBox ckhxb,
      @NonNull AppCompatCheckBox ckhxm, @NonNull AppCompatCheckBox clpmc,
      @NonNull AppCompatCheckBox cyksj, @NonNull AppCompatCheckBox cys, @NonNull TextView fz,
      @NonNull TextView hx, @NonNull ImageView imgmm, @NonNull TextView khdh,
      @NonNull TextView khxb, @NonNull TextView khxm, @NonNull TextView lpmc,
      @NonNull View viewBlank, @NonNull View viewBlank1, @NonNull TextView yksj,
      @NonNull TextView ys) {
    this.rootView = rootView;
    this.bbgs = bbgs;
    this.bbrdh = bbrdh;
    this.bbrxm = bbrxm;
    this.bydh = bydh;
    this.cancle = cancle;
    this.cbbgs = cbbgs;
    this.cbbrdh = cbbrdh;
    this.cbbrxm = cbbrxm;
    this.cbydh = cbydh;
    this.chx = chx;
    this.ckhdh = ckhdh;
    this.ckhxb = ckhxb;
    this.ckhxm = ckhxm;
    this.clpmc = clpmc;
    this.cyksj = cyksj;
    this.cys = cys;
    this.fz = fz;
    this.hx = hx;
    this.imgmm = imgmm;
    this.khdh = khdh;
    this.khxb = khxb;
    this.khxm = khxm;
    this.lpmc = lpmc;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.yksj = yksj;
    this.ys = ys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNhbbFzBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNhbbFzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; when attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_nhbb_fz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNhbbFzBinding bind(@NonNull View rootView) {
    // Holds the id being sought; each step overwrites it before its lookup, so after a break it
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.bbgs;
      TextView bbgs = ViewBindings.findChildViewById(rootView, id);
      if (bbgs == null) {
        break missingId;
      }

      id = R.id.bbrdh;
      TextView bbrdh = ViewBindings.findChildViewById(rootView, id);
      if (bbrdh == null) {
        break missingId;
      }

      id = R.id.bbrxm;
      TextView bbrxm = ViewBindings.findChildViewById(rootView, id);
      if (bbrxm == null) {
        break missingId;
      }

      id = R.id.bydh;
      TextView bydh = ViewBindings.findChildViewById(rootView, id);
      if (bydh == null) {
        break missingId;
      }

      // The generic lookup result is assigned to TextView, so a view of an incompatible class
      // under this id throws ClassCastException rather than the missing-view exception.
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.cbbgs;
      AppCompatCheckBox cbbgs = ViewBindings.findChildViewById(rootView, id);
      if (cbbgs == null) {
        break missingId;
      }

      id = R.id.cbbrdh;
      AppCompatCheckBox cbbrdh = ViewBindings.findChildViewById(rootView, id);
      if (cbbrdh == null) {
        break missingId;
      }

      id = R.id.cbbrxm;
      AppCompatCheckBox cbbrxm = ViewBindings.findChildViewById(rootView, id);
      if (cbbrxm == null) {
        break missingId;
      }

      id = R.id.cbydh;
      AppCompatCheckBox cbydh = ViewBindings.findChildViewById(rootView, id);
      if (cbydh == null) {
        break missingId;
      }

      // Example: with the nine views bbgs through cbydh present and chx absent, the break leaves
      // id at R.id.chx, and the seventeen lookups after it never run.
      id = R.id.chx;
      AppCompatCheckBox chx = ViewBindings.findChildViewById(rootView, id);
      if (chx == null) {
        break missingId;
      }

      id = R.id.ckhdh;
      AppCompatCheckBox ckhdh = ViewBindings.findChildViewById(rootView, id);
      if (ckhdh == null) {
        break missingId;
      }

      id = R.id.ckhxb;
      AppCompatCheckBox ckhxb = ViewBindings.findChildViewById(rootView, id);
      if (ckhxb == null) {
        break missingId;
      }

      id = R.id.ckhxm;
      AppCompatCheckBox ckhxm = ViewBindings.findChildViewById(rootView, id);
      if (ckhxm == null) {
        break missingId;
      }

      id = R.id.clpmc;
      AppCompatCheckBox clpmc = ViewBindings.findChildViewById(rootView, id);
      if (clpmc == null) {
        break missingId;
      }

      id = R.id.cyksj;
      AppCompatCheckBox cyksj = ViewBindings.findChildViewById(rootView, id);
      if (cyksj == null) {
        break missingId;
      }

      id = R.id.cys;
      AppCompatCheckBox cys = ViewBindings.findChildViewById(rootView, id);
      if (cys == null) {
        break missingId;
      }

      id = R.id.fz;
      TextView fz = ViewBindings.findChildViewById(rootView, id);
      if (fz == null) {
        break missingId;
      }

      id = R.id.hx;
      TextView hx = ViewBindings.findChildViewById(rootView, id);
      if (hx == null) {
        break missingId;
      }

      // The only ImageView in this binding; its lookup is required like every other one.
      id = R.id.imgmm;
      ImageView imgmm = ViewBindings.findChildViewById(rootView, id);
      if (imgmm == null) {
        break missingId;
      }

      id = R.id.khdh;
      TextView khdh = ViewBindings.findChildViewById(rootView, id);
      if (khdh == null) {
        break missingId;
      }

      id = R.id.khxb;
      TextView khxb = ViewBindings.findChildViewById(rootView, id);
      if (khxb == null) {
        break missingId;
      }

      id = R.id.khxm;
      TextView khxm = ViewBindings.findChildViewById(rootView, id);
      if (khxm == null) {
        break missingId;
      }

      id = R.id.lpmc;
      TextView lpmc = ViewBindings.findChildViewById(rootView, id);
      if (lpmc == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      id = R.id.yksj;
      TextView yksj = ViewBindings.findChildViewById(rootView, id);
      if (yksj == null) {
        break missingId;
      }

      id = R.id.ys;
      TextView ys = ViewBindings.findChildViewById(rootView, id);
      if (ys == null) {
        break missingId;
      }

      // Runs only after all twenty-seven lookups returned non-null; the cast needs the root to be
      // a LinearLayout.
      return new PopNhbbFzBinding((LinearLayout) rootView, bbgs, bbrdh, bbrxm, bydh, cancle, cbbgs,
          cbbrdh, cbbrxm, cbydh, chx, ckhdh, ckhxb, ckhxm, clpmc, cyksj, cys, fz, hx, imgmm, khdh,
          khxb, khxm, lpmc, viewBlank, viewBlank1, yksj, ys);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
