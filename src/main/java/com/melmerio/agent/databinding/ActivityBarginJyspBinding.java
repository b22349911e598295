/*
 * Binds sixteen required views of a LinearLayout-rooted layout: five EditText inputs, one
 * NoScrollGridView, a nested LinearLayout and nine TextViews. Control runs from either inflate
 * overload into bind, which resolves each ID beneath the root in a fixed order and only then
 * builds the binding through the private constructor. Fields are final and set once, so the
 * binding holds no state that changes later.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityBarginJyspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView bzxing;

  @NonNull
  public final EditText cjbh;

  @NonNull
  public final TextView fjxing;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final EditText htbh;

  @NonNull
  public final TextView jyrq;

  /**
   * Field name is the camel-case form of the ll_keytime ID used in bind.
   */
  @NonNull
  public final LinearLayout llKeytime;

  @NonNull
  public final EditText ssze;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final EditText ysje;

  /**
   * Takes the root plus the sixteen views, in the order bind finds them; all are already known
   * non-null.
   */
  private ActivityBarginJyspBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bznum, @NonNull TextView bzxing, @NonNull EditText cjbh,
      @NonNull TextView fjxing, @NonNull NoScrollGridView gridview, @NonNull EditText htbh,
      @NonNull TextView jyrq, @NonNull LinearLayout llKeytime, @NonNull EditText ssze,
      @NonNull TextView submit, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txtbz, @NonNull EditText ysje) {
    this.rootView = rootView;
    this.bz = bz;
    this.bznum = bznum;
    this.bzxing = bzxing;
    this.cjbh = cjbh;
    this.fjxing = fjxing;
    this.gridview = gridview;
    this.htbh = htbh;
    this.jyrq = jyrq;
    this.llKeytime = llKeytime;
    this.ssze = ssze;
    this.submit = submit;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtbz = txtbz;
    this.ysje = ysje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityBarginJyspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarginJyspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params of the parent's
    // type for the root.
    View root = inflater.inflate(R.layout.activity_bargin_jysp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarginJyspBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bz;
      // The result is cast to EditText on assignment, so a view carrying this ID but of another
      // class throws ClassCastException rather than being reported as missing.
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.bzxing;
      TextView bzxing = ViewBindings.findChildViewById(rootView, id);
      if (bzxing == null) {
        break missingId;
      }

      id = R.id.cjbh;
      EditText cjbh = ViewBindings.findChildViewById(rootView, id);
      if (cjbh == null) {
        break missingId;
      }

      id = R.id.fjxing;
      TextView fjxing = ViewBindings.findChildViewById(rootView, id);
      if (fjxing == null) {
        break missingId;
      }

      id = R.id.gridview;
      // If the layout held two views with this ID, the first one met while searching the root's
      // children in order would be bound.
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.htbh;
      EditText htbh = ViewBindings.findChildViewById(rootView, id);
      if (htbh == null) {
        break missingId;
      }

      id = R.id.jyrq;
      TextView jyrq = ViewBindings.findChildViewById(rootView, id);
      if (jyrq == null) {
        break missingId;
      }

      id = R.id.ll_keytime;
      // A LinearLayout is found here as well as the root; it is a separate child, since the search
      // never returns rootView itself.
      LinearLayout llKeytime = ViewBindings.findChildViewById(rootView, id);
      if (llKeytime == null) {
        break missingId;
      }

      id = R.id.ssze;
      EditText ssze = ViewBindings.findChildViewById(rootView, id);
      if (ssze == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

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

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.ysje;
      EditText ysje = ViewBindings.findChildViewById(rootView, id);
      if (ysje == null) {
        break missingId;
      }

      // With all sixteen found, the cast of rootView is the last point of failure: a root that is
      // not a LinearLayout throws ClassCastException after every lookup succeeds.
      return new ActivityBarginJyspBinding((LinearLayout) rootView, bz, bznum, bzxing, cjbh, fjxing,
          gridview, htbh, jyrq, llKeytime, ssze, submit, txt1, txt2, txt3, txtbz, ysje);
    }
    // Example: if only txt2 is absent, id is R.id.txt2 here after twelve successful lookups, and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
