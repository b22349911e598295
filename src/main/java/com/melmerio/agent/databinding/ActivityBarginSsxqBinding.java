/*
 * Binds fourteen required views beneath a LinearLayout root: a NoScrollGridView, a nested
 * LinearLayout and twelve TextViews. Many IDs, such as bz, grid, lineb, op1 and zwfj, are also
 * bound by other bindings in this package; each lookup is scoped to the given root, so the same
 * constant finds this layout's view. The inflate overloads produce the tree and defer to bind,
 * which either returns a complete binding or throws on the first absent ID.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityBarginSsxqBinding implements ViewBinding {
  /**
   * The root the other fields were found under; it is not itself one of the fourteen looked-up
   * views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bz;

  @NonNull
  public final TextView fyx;

  @NonNull
  public final NoScrollGridView grid;

  @NonNull
  public final LinearLayout lineb;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  @NonNull
  public final TextView pjbh;

  @NonNull
  public final TextView psbh;

  @NonNull
  public final TextView riqi;

  @NonNull
  public final TextView skfs;

  @NonNull
  public final TextView skje;

  @NonNull
  public final TextView skr;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView zwfj;

  /**
   * Fifteen parameters, root first, then views in lookup order; several share the TextView type,
   * so a transposed pair would compile and bind the wrong views.
   */
  private ActivityBarginSsxqBinding(@NonNull LinearLayout rootView, @NonNull TextView bz,
      @NonNull TextView fyx, @NonNull NoScrollGridView grid, @NonNull LinearLayout lineb,
      @NonNull TextView op1, @NonNull TextView op2, @NonNull TextView pjbh, @NonNull TextView psbh,
      @NonNull TextView riqi, @NonNull TextView skfs, @NonNull TextView skje, @NonNull TextView skr,
      @NonNull TextView txtOperate, @NonNull TextView zwfj) {
    this.rootView = rootView;
    this.bz = bz;
    this.fyx = fyx;
    this.grid = grid;
    this.lineb = lineb;
    this.op1 = op1;
    this.op2 = op2;
    this.pjbh = pjbh;
    this.psbh = psbh;
    this.riqi = riqi;
    this.skfs = skfs;
    this.skje = skje;
    this.skr = skr;
    this.txtOperate = txtOperate;
    this.zwfj = zwfj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarginSsxqBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; use the three-argument overload to place it in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarginSsxqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so the inflater returns the layout's own root, which bind
    // needs; attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_bargin_ssxq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarginSsxqBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bz;
      TextView bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.fyx;
      TextView fyx = ViewBindings.findChildViewById(rootView, id);
      if (fyx == null) {
        break missingId;
      }

      id = R.id.grid;
      NoScrollGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.lineb;
      LinearLayout lineb = ViewBindings.findChildViewById(rootView, id);
      if (lineb == null) {
        break missingId;
      }

      id = R.id.op1;
      TextView op1 = ViewBindings.findChildViewById(rootView, id);
      if (op1 == null) {
        break missingId;
      }

      id = R.id.op2;
      TextView op2 = ViewBindings.findChildViewById(rootView, id);
      if (op2 == null) {
        break missingId;
      }

      id = R.id.pjbh;
      TextView pjbh = ViewBindings.findChildViewById(rootView, id);
      if (pjbh == null) {
        break missingId;
      }

      id = R.id.psbh;
      TextView psbh = ViewBindings.findChildViewById(rootView, id);
      if (psbh == null) {
        break missingId;
      }

      id = R.id.riqi;
      TextView riqi = ViewBindings.findChildViewById(rootView, id);
      if (riqi == null) {
        break missingId;
      }

      id = R.id.skfs;
      TextView skfs = ViewBindings.findChildViewById(rootView, id);
      if (skfs == null) {
        break missingId;
      }

      id = R.id.skje;
      TextView skje = ViewBindings.findChildViewById(rootView, id);
      if (skje == null) {
        break missingId;
      }

      id = R.id.skr;
      TextView skr = ViewBindings.findChildViewById(rootView, id);
      if (skr == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.zwfj;
      TextView zwfj = ViewBindings.findChildViewById(rootView, id);
      if (zwfj == null) {
        break missingId;
      }

      // Thirteen lookups have succeeded before the last check on zwfj; only then is the root cast
      // and the binding built.
      return new ActivityBarginSsxqBinding((LinearLayout) rootView, bz, fyx, grid, lineb, op1, op2,
          pjbh, psbh, riqi, skfs, skje, skr, txtOperate, zwfj);
    }
    // Example: a layout missing both psbh and skr stops after pjbh succeeds and psbh fails, so the
    // message names psbh and skr is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // If the ID had no resource name, getResourceName throws Resources.NotFoundException before
    // this line, replacing the NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
