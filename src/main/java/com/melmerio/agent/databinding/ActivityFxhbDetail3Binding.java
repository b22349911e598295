/*
 * Wraps the activity_fxhb_detail3 layout, giving callers typed, non-null references to its root
 * LinearLayout and fifteen child views, among them two FrameLayouts, two RecyclerViews and two
 * CircleImageViews. The inflate overloads inflate the layout and pass it to bind, and bind can
 * also be called directly on an existing view. bind looks up every id before the constructor runs,
 * so either a complete binding is returned or an exception names the first id it could not find.
 * Fields are assigned once and never reassigned, so a binding always points at the views from one
 * inflation.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.HelloDrawView;

public final class ActivityFxhbDetail3Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avator;

  /**
   * Typed as the custom HelloDrawView so callers can reach its own members without casting; bind
   * enforces that type when it assigns the lookup result.
   */
  @NonNull
  public final HelloDrawView drawview1;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final TextView fx;

  @NonNull
  public final TextView ghtp;

  @NonNull
  public final TextView jjr;

  @NonNull
  public final LinearLayout lmb;

  @NonNull
  public final LinearLayout lmb1;

  @NonNull
  public final TextView mb;

  @NonNull
  public final TextView phone;

  /**
   * Resolved separately from recyclerview, so both RecyclerView ids must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final RecyclerView picrecyview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView shanchu;

  @NonNull
  public final CircleImageView xbitmap;

  /**
   * Private so every instance passes through bind's null checks; the parameter order matches the
   * field order and the lookup order in bind.
   */
  private ActivityFxhbDetail3Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avator, @NonNull HelloDrawView drawview1,
      @NonNull FrameLayout frame, @NonNull FrameLayout frame1, @NonNull TextView fx,
      @NonNull TextView ghtp, @NonNull TextView jjr, @NonNull LinearLayout lmb,
      @NonNull LinearLayout lmb1, @NonNull TextView mb, @NonNull TextView phone,
      @NonNull RecyclerView picrecyview, @NonNull RecyclerView recyclerview,
      @NonNull TextView shanchu, @NonNull CircleImageView xbitmap) {
    this.rootView = rootView;
    this.avator = avator;
    this.drawview1 = drawview1;
    this.frame = frame;
    this.frame1 = frame1;
    this.fx = fx;
    this.ghtp = ghtp;
    this.jjr = jjr;
    this.lmb = lmb;
    this.lmb1 = lmb1;
    this.mb = mb;
    this.phone = phone;
    this.picrecyview = picrecyview;
    this.recyclerview = recyclerview;
    this.shanchu = shanchu;
    this.xbitmap = xbitmap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no container layout params and must
   * be attached by the caller.
   */
  @NonNull
  public static ActivityFxhbDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxhbDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so parent only shapes layout params; addView below
    // does the attaching, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fxhb_detail3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run in field order, and each stops the block on null; if frame and xbitmap
   * were both missing, for example, only frame would be reported, because it is checked earlier.
   */
  @NonNull
  public static ActivityFxhbDetail3Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.avator;
      // Assigning to CircleImageView makes findChildViewById's generic result checked, so an id
      // bound to another view class throws ClassCastException instead of breaking out.
      CircleImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.drawview1;
      HelloDrawView drawview1 = ViewBindings.findChildViewById(rootView, id);
      if (drawview1 == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.fx;
      TextView fx = ViewBindings.findChildViewById(rootView, id);
      if (fx == null) {
        break missingId;
      }

      id = R.id.ghtp;
      TextView ghtp = ViewBindings.findChildViewById(rootView, id);
      if (ghtp == null) {
        break missingId;
      }

      id = R.id.jjr;
      TextView jjr = ViewBindings.findChildViewById(rootView, id);
      if (jjr == null) {
        break missingId;
      }

      id = R.id.lmb;
      LinearLayout lmb = ViewBindings.findChildViewById(rootView, id);
      if (lmb == null) {
        break missingId;
      }

      id = R.id.lmb1;
      LinearLayout lmb1 = ViewBindings.findChildViewById(rootView, id);
      if (lmb1 == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView mb = ViewBindings.findChildViewById(rootView, id);
      if (mb == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.picrecyview;
      RecyclerView picrecyview = ViewBindings.findChildViewById(rootView, id);
      if (picrecyview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.shanchu;
      TextView shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
        break missingId;
      }

      id = R.id.xbitmap;
      CircleImageView xbitmap = ViewBindings.findChildViewById(rootView, id);
      if (xbitmap == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityFxhbDetail3Binding((LinearLayout) rootView, avator, drawview1, frame,
          frame1, fx, ghtp, jjr, lmb, lmb1, mb, phone, picrecyview, recyclerview, shanchu, xbitmap);
    }
    // id holds the value assigned just before the failed lookup, which getResourceName turns into
    // a readable name such as package:id/frame for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
