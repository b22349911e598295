/*
 * Exposes the popwindow_fxhb layout through typed fields: its root, a plain view, a nested
 * LinearLayout and four text views. Both inflate overloads hand the inflated tree to bind, which
 * resolves the six children by id in the declared order and builds the holder only when all are
 * present. A missing id stops bind at that point and surfaces as a NullPointerException naming it.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowFxhbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  /**
   * A nested LinearLayout separate from the root; its id, linexiazai, differs from the text view
   * id xiazai, and bind requires both.
   */
  @NonNull
  public final LinearLayout linexiazai;

  @NonNull
  public final TextView pyq;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView wx;

  @NonNull
  public final TextView xiazai;

  private PopwindowFxhbBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull LinearLayout linexiazai, @NonNull TextView pyq, @NonNull TextView txt,
      @NonNull TextView wx, @NonNull TextView xiazai) {
    this.rootView = rootView;
    this.blank = blank;
    this.linexiazai = linexiazai;
    this.pyq = pyq;
    this.txt = txt;
    this.wx = wx;
    this.xiazai = xiazai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowFxhbBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned root is detached, and its layout attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowFxhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_fxhb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowFxhbBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookup order is blank, linexiazai, pyq, txt, wx, xiazai; whichever absent id comes first in
    // that order is the one reported.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.linexiazai;
      LinearLayout linexiazai = ViewBindings.findChildViewById(rootView, id);
      if (linexiazai == null) {
        break missingId;
      }

      id = R.id.pyq;
      TextView pyq = ViewBindings.findChildViewById(rootView, id);
      if (pyq == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.xiazai;
      TextView xiazai = ViewBindings.findChildViewById(rootView, id);
      if (xiazai == null) {
        break missingId;
      }

      // Reached only with all six children found; the root must be a LinearLayout or this cast
      // throws.
      return new PopwindowFxhbBinding((LinearLayout) rootView, blank, linexiazai, pyq, txt, wx,
          xiazai);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
