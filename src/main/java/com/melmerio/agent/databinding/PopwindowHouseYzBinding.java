/*
 * Wraps the views of the popwindow_house_yz layout so callers reach them through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the layout and pass its root
 * to bind. bind finds each required view beneath that root in a fixed order and hands them all to
 * the private constructor. A binding exists only when every view is present; the first absent id
 * ends the search and becomes an exception message. The root must be a LinearLayout, because bind
 * casts it to that type.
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

public final class PopwindowHouseYzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView fsyzm;

  @NonNull
  public final NoScrollGridView gridviewlxr;

  @NonNull
  public final NoScrollGridView gridviewyzfs;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView ljyz;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtfsyzm;

  @NonNull
  public final EditText yzm;

  @NonNull
  public final LinearLayout yzmline;

  private PopwindowHouseYzBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull TextView fsyzm, @NonNull NoScrollGridView gridviewlxr,
      @NonNull NoScrollGridView gridviewyzfs, @NonNull LinearLayout line1, @NonNull TextView ljyz,
      @NonNull TextView txt, @NonNull TextView txtfsyzm, @NonNull EditText yzm,
      @NonNull LinearLayout yzmline) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.fsyzm = fsyzm;
    this.gridviewlxr = gridviewlxr;
    this.gridviewyzfs = gridviewyzfs;
    this.line1 = line1;
    this.ljyz = ljyz;
    this.txt = txt;
    this.txtfsyzm = txtfsyzm;
    this.yzm = yzm;
    this.yzmline = yzmline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowHouseYzBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowHouseYzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent instead of the
    // layout root, and bind needs the root. The parent is still passed so the root can take layout
    // params that suit it.
    View root = inflater.inflate(R.layout.popwindow_house_yz, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowHouseYzBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.fsyzm;
      TextView fsyzm = ViewBindings.findChildViewById(rootView, id);
      if (fsyzm == null) {
        break missingId;
      }

      id = R.id.gridviewlxr;
      NoScrollGridView gridviewlxr = ViewBindings.findChildViewById(rootView, id);
      if (gridviewlxr == null) {
        break missingId;
      }

      id = R.id.gridviewyzfs;
      NoScrollGridView gridviewyzfs = ViewBindings.findChildViewById(rootView, id);
      if (gridviewyzfs == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ljyz;
      TextView ljyz = ViewBindings.findChildViewById(rootView, id);
      if (ljyz == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtfsyzm;
      TextView txtfsyzm = ViewBindings.findChildViewById(rootView, id);
      if (txtfsyzm == null) {
        break missingId;
      }

      id = R.id.yzm;
      EditText yzm = ViewBindings.findChildViewById(rootView, id);
      if (yzm == null) {
        break missingId;
      }

      id = R.id.yzmline;
      LinearLayout yzmline = ViewBindings.findChildViewById(rootView, id);
      if (yzmline == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new PopwindowHouseYzBinding((LinearLayout) rootView, blank, cancle, fsyzm,
          gridviewlxr, gridviewyzfs, line1, ljyz, txt, txtfsyzm, yzm, yzmline);
    }
    // Example: if the layout lacks yzm, the ten earlier lookups succeed and id holds R.id.yzm. The
    // message then ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
