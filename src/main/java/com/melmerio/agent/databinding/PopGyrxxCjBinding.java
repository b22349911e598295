/*
 * Inflates or wraps the pop_gyrxx_cj layout and exposes fifteen of its views, under a LinearLayout
 * root, as final fields. There are eleven TextViews, three nested LinearLayouts and two plain
 * Views. Both inflate overloads delegate to bind after creating and optionally attaching the tree.
 * bind resolves the ids one by one in alphabetical order of their names and returns the binding
 * only when all fifteen exist. The first missing id stops the search and becomes the subject of a
 * NullPointerException.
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

public final class PopGyrxxCjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView dz;

  @NonNull
  public final TextView gj;

  @NonNull
  public final TextView gyrxm;

  @NonNull
  public final TextView know;

  /**
   * line1, line2 and line3 are typed as LinearLayout, so the views under those ids must be
   * LinearLayouts or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final TextView lxdh;

  @NonNull
  public final TextView sfzh;

  /**
   * viewBlank and viewBlank1 are plain View fields, so any view class under view_blank or
   * view_blank1 is accepted.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final TextView xm;

  @NonNull
  public final TextView xx;

  @NonNull
  public final TextView yzbh;

  private PopGyrxxCjBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull TextView dz, @NonNull TextView gj, @NonNull TextView gyrxm, @NonNull TextView know,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull TextView lxdh, @NonNull TextView sfzh, @NonNull View viewBlank,
      @NonNull View viewBlank1, @NonNull TextView xm, @NonNull TextView xx, @NonNull TextView yzbh) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.dz = dz;
    this.gj = gj;
    this.gyrxm = gyrxm;
    this.know = know;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lxdh = lxdh;
    this.sfzh = sfzh;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.xm = xm;
    this.xx = xx;
    this.yzbh = yzbh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGyrxxCjBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller must add it to a window
    // or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGyrxxCjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the return value is the layout root that bind
    // expects. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.pop_gyrxx_cj, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws here after the root has already been added to parent, and
    // the root stays attached.
    return bind(root);
  }

  @NonNull
  public static PopGyrxxCjBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Trace: if line2 and xm are both absent, lookups succeed from cancle through line1, the
      // loop breaks at line2 with id set to R.id.line2, and xm is never searched.
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.dz;
      TextView dz = ViewBindings.findChildViewById(rootView, id);
      if (dz == null) {
        break missingId;
      }

      id = R.id.gj;
      TextView gj = ViewBindings.findChildViewById(rootView, id);
      if (gj == null) {
        break missingId;
      }

      id = R.id.gyrxm;
      TextView gyrxm = ViewBindings.findChildViewById(rootView, id);
      if (gyrxm == null) {
        break missingId;
      }

      id = R.id.know;
      TextView know = ViewBindings.findChildViewById(rootView, id);
      if (know == null) {
        break missingId;
      }

      id = R.id.line1;
      // Each of the three row lookups casts on assignment to LinearLayout, so a view of another
      // class under line1, line2 or line3 fails with ClassCastException before the null check.
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lxdh;
      TextView lxdh = ViewBindings.findChildViewById(rootView, id);
      if (lxdh == null) {
        break missingId;
      }

      id = R.id.sfzh;
      TextView sfzh = ViewBindings.findChildViewById(rootView, id);
      if (sfzh == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      // Each of the two blank lookups accepts any view type; it fails only when nothing carries
      // the id.
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      id = R.id.xm;
      TextView xm = ViewBindings.findChildViewById(rootView, id);
      if (xm == null) {
        break missingId;
      }

      id = R.id.xx;
      TextView xx = ViewBindings.findChildViewById(rootView, id);
      if (xx == null) {
        break missingId;
      }

      id = R.id.yzbh;
      TextView yzbh = ViewBindings.findChildViewById(rootView, id);
      if (yzbh == null) {
        break missingId;
      }

      // The fifteen arguments must match the constructor's parameter order, since several
      // neighbours share a type and a swap would still compile. The root must be a LinearLayout
      // for the cast to succeed.
      return new PopGyrxxCjBinding((LinearLayout) rootView, cancle, dz, gj, gyrxm, know, line1,
          line2, line3, lxdh, sfzh, viewBlank, viewBlank1, xm, xx, yzbh);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry name, so a
    // missing yzbh yields a message that ends in id/yzbh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
