/*
 * Binds the views of the activity_fxhb_nsouce_detail1 layout to typed public fields, so callers
 * reach each child without repeated lookups. Either inflate overload inflates the layout and hands
 * the new root to bind. bind looks up every required child by id in a fixed order and calls the
 * private constructor only after all of them are found. A returned instance therefore holds thirty
 * child references plus the FrameLayout root, and any failed lookup makes bind throw instead of
 * returning a partly filled object. All fields are final and set once, so one binding always
 * points at the same inflated tree.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NSourceDrawView1;

public final class ActivityFxhbNsouceDetail1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as FrameLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is filled only from a view bind has already found, so none is null on a
   * constructed binding; the same holds for each field below.
   */
  @NonNull
  public final AppCompatCheckBox area;

  @NonNull
  public final CircleImageView avator;

  @NonNull
  public final NSourceDrawView1 drawview1;

  @NonNull
  public final EditText earea;

  @NonNull
  public final EditText ehx;

  @NonNull
  public final EditText ename;

  @NonNull
  public final EditText eprice;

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
  public final AppCompatCheckBox hx;

  @NonNull
  public final TextView jjr;

  @NonNull
  public final LinearLayout lfmt;

  @NonNull
  public final LinearLayout lhx;

  @NonNull
  public final LinearLayout lmb;

  @NonNull
  public final LinearLayout lprice;

  @NonNull
  public final LinearLayout ltjy;

  @NonNull
  public final LinearLayout lwz;

  @NonNull
  public final TextView mb;

  @NonNull
  public final AppCompatCheckBox name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final AppCompatCheckBox price;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView reset;

  @NonNull
  public final AppCompatCheckBox tjy;

  @NonNull
  public final TextView wz;

  @NonNull
  public final CircleImageView xbitmap;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * does no checks of its own, relying on bind to have rejected any missing view.
   */
  private ActivityFxhbNsouceDetail1Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox area, @NonNull CircleImageView avator,
      @NonNull NSourceDrawView1 drawview1, @NonNull EditText earea, @NonNull EditText ehx,
      @NonNull EditText ename, @NonNull EditText eprice, @NonNull EditText etjy,
      @NonNull TextView fmt, @NonNull FrameLayout frame, @NonNull FrameLayout frame1,
      @NonNull TextView fx, @NonNull GridView gridview, @NonNull AppCompatCheckBox hx,
      @NonNull TextView jjr, @NonNull LinearLayout lfmt, @NonNull LinearLayout lhx,
      @NonNull LinearLayout lmb, @NonNull LinearLayout lprice, @NonNull LinearLayout ltjy,
      @NonNull LinearLayout lwz, @NonNull TextView mb, @NonNull AppCompatCheckBox name,
      @NonNull TextView phone, @NonNull AppCompatCheckBox price,
      @NonNull RecyclerView recyclerview, @NonNull TextView reset, @NonNull AppCompatCheckBox tjy,
      @NonNull TextView wz, @NonNull CircleImageView xbitmap) {
    this.rootView = rootView;
    this.area = area;
    this.avator = avator;
    this.drawview1 = drawview1;
    this.earea = earea;
    this.ehx = ehx;
    this.ename = ename;
    this.eprice = eprice;
    this.etjy = etjy;
    this.fmt = fmt;
    this.frame = frame;
    this.frame1 = frame1;
    this.fx = fx;
    this.gridview = gridview;
    this.hx = hx;
    this.jjr = jjr;
    this.lfmt = lfmt;
    this.lhx = lhx;
    this.lmb = lmb;
    this.lprice = lprice;
    this.ltjy = ltjy;
    this.lwz = lwz;
    this.mb = mb;
    this.name = name;
    this.phone = phone;
    this.price = price;
    this.recyclerview = recyclerview;
    this.reset = reset;
    this.tjy = tjy;
    this.wz = wz;
    this.xbitmap = xbitmap;
  }

  /**
   * Returns the same root object the binding was built from, already typed as FrameLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent type to build layout params for, so the root's own
   * layout attributes are not applied and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityFxhbNsouceDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are generated for that parent
   * type, and always with attach set to false; attaching is then done by addView when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityFxhbNsouceDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fxhb_nsouce_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains this layout's ids, not only one just inflated here; the
   * root must be a FrameLayout, or the cast at the end throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityFxhbNsouceDetail1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The label lets each failed lookup jump straight to the error code after the block, while
    // full success returns from inside it. For example, if area is found but avator is not, id
    // holds R.id.avator at the break, so the message names avator even if later views are missing
    // too.
    missingId: {
      id = R.id.area;
      // findChildViewById searches rootView's descendants by id, and its generic result is cast to
      // the declared type at this assignment, so a view with this id but another class fails with
      // ClassCastException, not the missing-view error.
      AppCompatCheckBox area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.avator;
      CircleImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.drawview1;
      NSourceDrawView1 drawview1 = ViewBindings.findChildViewById(rootView, id);
      if (drawview1 == null) {
        break missingId;
      }

      id = R.id.earea;
      EditText earea = ViewBindings.findChildViewById(rootView, id);
      if (earea == null) {
        break missingId;
      }

      id = R.id.ehx;
      EditText ehx = ViewBindings.findChildViewById(rootView, id);
      if (ehx == null) {
        break missingId;
      }

      id = R.id.ename;
      EditText ename = ViewBindings.findChildViewById(rootView, id);
      if (ename == null) {
        break missingId;
      }

      id = R.id.eprice;
      EditText eprice = ViewBindings.findChildViewById(rootView, id);
      if (eprice == null) {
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
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.hx;
      AppCompatCheckBox hx = ViewBindings.findChildViewById(rootView, id);
      if (hx == null) {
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

      id = R.id.lhx;
      LinearLayout lhx = ViewBindings.findChildViewById(rootView, id);
      if (lhx == null) {
        break missingId;
      }

      id = R.id.lmb;
      LinearLayout lmb = ViewBindings.findChildViewById(rootView, id);
      if (lmb == null) {
        break missingId;
      }

      id = R.id.lprice;
      LinearLayout lprice = ViewBindings.findChildViewById(rootView, id);
      if (lprice == null) {
        break missingId;
      }

      id = R.id.ltjy;
      LinearLayout ltjy = ViewBindings.findChildViewById(rootView, id);
      if (ltjy == null) {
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

      id = R.id.name;
      AppCompatCheckBox name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatCheckBox price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.tjy;
      AppCompatCheckBox tjy = ViewBindings.findChildViewById(rootView, id);
      if (tjy == null) {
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

      // Reached only when all thirty lookups succeeded. Arguments must follow the constructor's
      // parameter order: several neighbours share a type, such as the five EditTexts, so swapping
      // two of them would still compile but bind the wrong views.
      return new ActivityFxhbNsouceDetail1Binding((FrameLayout) rootView, area, avator, drawview1,
          earea, ehx, ename, eprice, etjy, fmt, frame, frame1, fx, gridview, hx, jjr, lfmt, lhx,
          lmb, lprice, ltjy, lwz, mb, name, phone, price, recyclerview, reset, tjy, wz, xbitmap);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, so the message says which view is absent rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning, guarantees callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
