/*
 * Binds the popwindow_house_select layout, holding its LinearLayout root, one plain View, five
 * TextView fields and two nested LinearLayout fields. inflate builds the tree unattached,
 * optionally adds it to a parent, and hands the root to bind. bind checks the eight ids in a fixed
 * order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class PopwindowHouseSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  /**
   * Declared as TextView here, so the layout element with this id must be a TextView or a
   * subclass; otherwise bind's typed assignment throws ClassCastException.
   */
  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView cs;

  @NonNull
  public final TextView fxt;

  @NonNull
  public final TextView fyb;

  /**
   * linefxt and linexzl are nested containers looked up like any other child, separate from the
   * root returned by getRoot.
   */
  @NonNull
  public final LinearLayout linefxt;

  @NonNull
  public final LinearLayout linexzl;

  @NonNull
  public final TextView xzl;

  private PopwindowHouseSelectBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView cancle, @NonNull TextView cs, @NonNull TextView fxt, @NonNull TextView fyb,
      @NonNull LinearLayout linefxt, @NonNull LinearLayout linexzl, @NonNull TextView xzl) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.cs = cs;
    this.fxt = fxt;
    this.fyb = fyb;
    this.linefxt = linefxt;
    this.linexzl = linexzl;
    this.xzl = xzl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowHouseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned binding's root is unattached and its own
    // layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowHouseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_house_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowHouseSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      // Lookups follow constructor order, and the first one to return null decides which id is
      // reported.
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.cs;
      TextView cs = ViewBindings.findChildViewById(rootView, id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.fxt;
      TextView fxt = ViewBindings.findChildViewById(rootView, id);
      if (fxt == null) {
        break missingId;
      }

      id = R.id.fyb;
      TextView fyb = ViewBindings.findChildViewById(rootView, id);
      if (fyb == null) {
        break missingId;
      }

      id = R.id.linefxt;
      LinearLayout linefxt = ViewBindings.findChildViewById(rootView, id);
      if (linefxt == null) {
        break missingId;
      }

      id = R.id.linexzl;
      LinearLayout linexzl = ViewBindings.findChildViewById(rootView, id);
      if (linexzl == null) {
        break missingId;
      }

      id = R.id.xzl;
      TextView xzl = ViewBindings.findChildViewById(rootView, id);
      if (xzl == null) {
        break missingId;
      }

      return new PopwindowHouseSelectBinding((LinearLayout) rootView, blank, cancle, cs, fxt, fyb,
          linefxt, linexzl, xzl);
    }
    // Runs only when a lookup failed, so id names the missing view. getResourceName renders it in
    // package:type/entry form, for example ending in ":id/xzl" when only xzl is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
