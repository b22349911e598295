/*
 * Gives typed access to the activity_home1 layout: its FrameLayout root and twenty required child
 * views. Both inflate overloads end in bind, which resolves every id in declaration order before
 * calling the private constructor. The finished object holds final references that never change.
 * If any lookup comes back null, bind stops at that id and throws with its resource name, so a
 * partly bound instance is never returned.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ZoomImageView;

public final class ActivityHome1Binding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is the same view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ZoomImageView addhome;

  @NonNull
  public final FrameLayout framemsg;

  @NonNull
  public final FrameLayout frameperson;

  @NonNull
  public final ImageView ihome;

  @NonNull
  public final ImageView imsg;

  @NonNull
  public final ImageView imy;

  @NonNull
  public final ImageView iwork;

  @NonNull
  public final LinearLayout lhome;

  @NonNull
  public final FrameLayout llProjectChild;

  @NonNull
  public final LinearLayout lmsg;

  @NonNull
  public final LinearLayout lmy;

  @NonNull
  public final LinearLayout lwork;

  @NonNull
  public final TextView rbProjectTabAttendance;

  @NonNull
  public final TextView rbProjectTabHome;

  @NonNull
  public final TextView rbProjectTabMy;

  @NonNull
  public final TextView rbProjectTabTrail;

  @NonNull
  public final ImageView reddot;

  /**
   * Typed as plain View, so any widget class carrying the statuBar id satisfies the lookup.
   */
  @NonNull
  public final View statuBar;

  @NonNull
  public final TextView txtDot;

  /**
   * Private, so instances come only from bind. Many parameters share a type, such as four
   * ImageViews and four TextViews in a row. An argument swapped at the call in bind would still
   * compile and silently bind the wrong view to a field.
   */
  private ActivityHome1Binding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull ZoomImageView addhome, @NonNull FrameLayout framemsg,
      @NonNull FrameLayout frameperson, @NonNull ImageView ihome, @NonNull ImageView imsg,
      @NonNull ImageView imy, @NonNull ImageView iwork, @NonNull LinearLayout lhome,
      @NonNull FrameLayout llProjectChild, @NonNull LinearLayout lmsg, @NonNull LinearLayout lmy,
      @NonNull LinearLayout lwork, @NonNull TextView rbProjectTabAttendance,
      @NonNull TextView rbProjectTabHome, @NonNull TextView rbProjectTabMy,
      @NonNull TextView rbProjectTabTrail, @NonNull ImageView reddot, @NonNull View statuBar,
      @NonNull TextView txtDot) {
    this.rootView = rootView;
    this.add = add;
    this.addhome = addhome;
    this.framemsg = framemsg;
    this.frameperson = frameperson;
    this.ihome = ihome;
    this.imsg = imsg;
    this.imy = imy;
    this.iwork = iwork;
    this.lhome = lhome;
    this.llProjectChild = llProjectChild;
    this.lmsg = lmsg;
    this.lmy = lmy;
    this.lwork = lwork;
    this.rbProjectTabAttendance = rbProjectTabAttendance;
    this.rbProjectTabHome = rbProjectTabHome;
    this.rbProjectTabMy = rbProjectTabMy;
    this.rbProjectTabTrail = rbProjectTabTrail;
    this.reddot = reddot;
    this.statuBar = statuBar;
    this.txtDot = txtDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHome1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The inflated root then has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. A
    // caller-requested attach goes through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHome1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The block is exited only by a break, since full success returns at its end. After the block,
    // id identifies the lookup that failed. Example: with add and addhome present but framemsg
    // absent, the third check breaks and the exception names framemsg, even if later ids are also
    // missing.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addhome;
      // findChildViewById returns its generic type, so if this id sits on a view that is not a
      // ZoomImageView, the assignment throws ClassCastException rather than breaking out.
      ZoomImageView addhome = ViewBindings.findChildViewById(rootView, id);
      if (addhome == null) {
        break missingId;
      }

      id = R.id.framemsg;
      FrameLayout framemsg = ViewBindings.findChildViewById(rootView, id);
      if (framemsg == null) {
        break missingId;
      }

      id = R.id.frameperson;
      FrameLayout frameperson = ViewBindings.findChildViewById(rootView, id);
      if (frameperson == null) {
        break missingId;
      }

      id = R.id.ihome;
      ImageView ihome = ViewBindings.findChildViewById(rootView, id);
      if (ihome == null) {
        break missingId;
      }

      id = R.id.imsg;
      ImageView imsg = ViewBindings.findChildViewById(rootView, id);
      if (imsg == null) {
        break missingId;
      }

      id = R.id.imy;
      ImageView imy = ViewBindings.findChildViewById(rootView, id);
      if (imy == null) {
        break missingId;
      }

      id = R.id.iwork;
      ImageView iwork = ViewBindings.findChildViewById(rootView, id);
      if (iwork == null) {
        break missingId;
      }

      id = R.id.lhome;
      LinearLayout lhome = ViewBindings.findChildViewById(rootView, id);
      if (lhome == null) {
        break missingId;
      }

      // The id ll_project_child maps to the camel-case field llProjectChild, the same naming rule
      // used for the rb_project_tab_ ids and txt_dot.
      id = R.id.ll_project_child;
      FrameLayout llProjectChild = ViewBindings.findChildViewById(rootView, id);
      if (llProjectChild == null) {
        break missingId;
      }

      id = R.id.lmsg;
      LinearLayout lmsg = ViewBindings.findChildViewById(rootView, id);
      if (lmsg == null) {
        break missingId;
      }

      id = R.id.lmy;
      LinearLayout lmy = ViewBindings.findChildViewById(rootView, id);
      if (lmy == null) {
        break missingId;
      }

      id = R.id.lwork;
      LinearLayout lwork = ViewBindings.findChildViewById(rootView, id);
      if (lwork == null) {
        break missingId;
      }

      id = R.id.rb_project_tab_attendance;
      TextView rbProjectTabAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rbProjectTabAttendance == null) {
        break missingId;
      }

      id = R.id.rb_project_tab_home;
      TextView rbProjectTabHome = ViewBindings.findChildViewById(rootView, id);
      if (rbProjectTabHome == null) {
        break missingId;
      }

      id = R.id.rb_project_tab_my;
      TextView rbProjectTabMy = ViewBindings.findChildViewById(rootView, id);
      if (rbProjectTabMy == null) {
        break missingId;
      }

      id = R.id.rb_project_tab_trail;
      TextView rbProjectTabTrail = ViewBindings.findChildViewById(rootView, id);
      if (rbProjectTabTrail == null) {
        break missingId;
      }

      id = R.id.reddot;
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.statuBar;
      View statuBar = ViewBindings.findChildViewById(rootView, id);
      if (statuBar == null) {
        break missingId;
      }

      id = R.id.txt_dot;
      TextView txtDot = ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Casting the root
      // throws if it is not a FrameLayout.
      return new ActivityHome1Binding((FrameLayout) rootView, add, addhome, framemsg, frameperson,
          ihome, imsg, imy, iwork, lhome, llProjectChild, lmsg, lmy, lwork,
          rbProjectTabAttendance, rbProjectTabHome, rbProjectTabMy, rbProjectTabTrail, reddot,
          statuBar, txtDot);
    }
    // Reached only through a break. The message pairs the fixed prefix with the resolved name of
    // the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
