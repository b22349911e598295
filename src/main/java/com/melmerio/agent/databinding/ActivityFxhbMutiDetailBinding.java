/*
 * Wraps the activity_fxhb_muti_detail layout, giving callers typed, non-null references to its
 * root LinearLayout and nineteen child views. Besides standard widgets, these include an EditText,
 * a GridView, a RecyclerView, two ZoomTextViews, an NMutiDrawView and two CircleImageViews. Both
 * inflate overloads end in bind, which checks all nineteen ids before the constructor runs. The
 * result is either a binding with every field set or an exception naming the first id that was not
 * found. Each field is final, so one binding always refers to the views of one inflation.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NMutiDrawView;
import com.melmerio.agent.widget.ZoomTextView;

public final class ActivityFxhbMutiDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, a type that bind establishes by casting the inflated
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avator;

  /**
   * ddata and dnum are declared as ZoomTextView rather than TextView, so callers can use that
   * class's own members directly; bind rejects a plain view at this id with ClassCastException.
   */
  @NonNull
  public final ZoomTextView ddata;

  @NonNull
  public final ZoomTextView dnum;

  @NonNull
  public final NMutiDrawView drawview1;

  /**
   * The only EditText in this binding; its reference stays valid for as long as the inflated
   * hierarchy does.
   */
  @NonNull
  public final EditText etjy;

  @NonNull
  public final TextView fmt;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final TextView fx;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final TextView jjr;

  @NonNull
  public final LinearLayout lfmt;

  @NonNull
  public final LinearLayout lmb;

  @NonNull
  public final LinearLayout lwz;

  @NonNull
  public final TextView mb;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView wz;

  @NonNull
  public final CircleImageView xbitmap;

  /**
   * Private so every instance is built by bind after its null checks; arguments arrive in the same
   * order as the fields and the lookups.
   */
  private ActivityFxhbMutiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avator, @NonNull ZoomTextView ddata, @NonNull ZoomTextView dnum,
      @NonNull NMutiDrawView drawview1, @NonNull EditText etjy, @NonNull TextView fmt,
      @NonNull FrameLayout frame, @NonNull FrameLayout frame1, @NonNull TextView fx,
      @NonNull GridView gridview, @NonNull TextView jjr, @NonNull LinearLayout lfmt,
      @NonNull LinearLayout lmb, @NonNull LinearLayout lwz, @NonNull TextView mb,
      @NonNull TextView phone, @NonNull RecyclerView recyclerview, @NonNull TextView wz,
      @NonNull CircleImageView xbitmap) {
    this.rootView = rootView;
    this.avator = avator;
    this.ddata = ddata;
    this.dnum = dnum;
    this.drawview1 = drawview1;
    this.etjy = etjy;
    this.fmt = fmt;
    this.frame = frame;
    this.frame1 = frame1;
    this.fx = fx;
    this.gridview = gridview;
    this.jjr = jjr;
    this.lfmt = lfmt;
    this.lmb = lmb;
    this.lwz = lwz;
    this.mb = mb;
    this.phone = phone;
    this.recyclerview = recyclerview;
    this.wz = wz;
    this.xbitmap = xbitmap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the caller must put getRoot() into a view hierarchy.
   */
  @NonNull
  public static ActivityFxhbMutiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxhbMutiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false so parent only provides layout params;
    // attaching is done by addView below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fxhb_muti_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nineteen lookups run in field order and each breaks out on null; with etjy and wz both
   * missing, for example, the message names etjy, because it is checked fifth and wz eighteenth.
   */
  @NonNull
  public static ActivityFxhbMutiDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.avator;
      // The declared local type makes findChildViewById's generic result checked here, so a view
      // of another class at this id throws ClassCastException rather than reaching the null test.
      CircleImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.ddata;
      ZoomTextView ddata = ViewBindings.findChildViewById(rootView, id);
      if (ddata == null) {
        break missingId;
      }

      id = R.id.dnum;
      ZoomTextView dnum = ViewBindings.findChildViewById(rootView, id);
      if (dnum == null) {
        break missingId;
      }

      id = R.id.drawview1;
      NMutiDrawView drawview1 = ViewBindings.findChildViewById(rootView, id);
      if (drawview1 == null) {
        break missingId;
      }

      id = R.id.etjy;
      EditText etjy = ViewBindings.findChildViewById(rootView, id);
      if (etjy == null) {
        break missingId;
      }

      id = R.id.fmt;
      TextView fmt = ViewBindings.findChildViewById(rootView, id);
      if (fmt == null) {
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

      id = R.id.gridview;
      // A GridView lookup like the others: it must exist with this exact id or the whole bind
      // fails.
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.jjr;
      TextView jjr = ViewBindings.findChildViewById(rootView, id);
      if (jjr == null) {
        break missingId;
      }

      id = R.id.lfmt;
      LinearLayout lfmt = ViewBindings.findChildViewById(rootView, id);
      if (lfmt == null) {
        break missingId;
      }

      id = R.id.lmb;
      LinearLayout lmb = ViewBindings.findChildViewById(rootView, id);
      if (lmb == null) {
        break missingId;
      }

      id = R.id.lwz;
      LinearLayout lwz = ViewBindings.findChildViewById(rootView, id);
      if (lwz == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.wz;
      TextView wz = ViewBindings.findChildViewById(rootView, id);
      if (wz == null) {
        break missingId;
      }

      id = R.id.xbitmap;
      CircleImageView xbitmap = ViewBindings.findChildViewById(rootView, id);
      if (xbitmap == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityFxhbMutiDetailBinding((LinearLayout) rootView, avator, ddata, dnum,
          drawview1, etjy, fmt, frame, frame1, fx, gridview, jjr, lfmt, lmb, lwz, mb, phone,
          recyclerview, wz, xbitmap);
    }
    // id holds the last value assigned before the failed lookup, and getResourceName turns it into
    // a name such as package:id/etjy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
