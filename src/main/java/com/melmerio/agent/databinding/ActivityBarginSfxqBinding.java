/*
 * Binds thirteen required views of a LinearLayout-rooted layout, mostly TextViews plus a
 * NoScrollGridView and a nested LinearLayout. bind walks the IDs in alphabetical order of their
 * names, stops at the first one absent beneath the root and throws, and otherwise hands all
 * thirteen to the private constructor; both inflate overloads end in that same bind call.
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

public final class ActivityBarginSfxqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bz;

  @NonNull
  public final TextView fkfs;

  @NonNull
  public final TextView fkje;

  @NonNull
  public final TextView fkr;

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
  public final TextView riqi;

  /**
   * Named from the txt_operate ID; bind looks it up under that snake_case name.
   */
  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView zwfj;

  /**
   * All fields are final and assigned only here, so a binding's view references never change after
   * construction.
   */
  private ActivityBarginSfxqBinding(@NonNull LinearLayout rootView, @NonNull TextView bz,
      @NonNull TextView fkfs, @NonNull TextView fkje, @NonNull TextView fkr, @NonNull TextView fyx,
      @NonNull NoScrollGridView grid, @NonNull LinearLayout lineb, @NonNull TextView op1,
      @NonNull TextView op2, @NonNull TextView pjbh, @NonNull TextView riqi,
      @NonNull TextView txtOperate, @NonNull TextView zwfj) {
    this.rootView = rootView;
    this.bz = bz;
    this.fkfs = fkfs;
    this.fkje = fkje;
    this.fkr = fkr;
    this.fyx = fyx;
    this.grid = grid;
    this.lineb = lineb;
    this.op1 = op1;
    this.op2 = op2;
    this.pjbh = pjbh;
    this.riqi = riqi;
    this.txtOperate = txtOperate;
    this.zwfj = zwfj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarginSfxqBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the view is returned unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarginSfxqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument path reaches this with parent null, so the inflater gets no parent to
    // derive layout params from.
    View root = inflater.inflate(R.layout.activity_bargin_sfxq, parent, false);
    if (attachToParent) {
      // bind runs after this, so a missing view throws with the inflated root already added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarginSfxqBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first lookup; if the root is not a ViewGroup, findChildViewById finds nothing and bind
      // fails here on bz.
      id = R.id.bz;
      TextView bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.fkfs;
      TextView fkfs = ViewBindings.findChildViewById(rootView, id);
      if (fkfs == null) {
        break missingId;
      }

      id = R.id.fkje;
      TextView fkje = ViewBindings.findChildViewById(rootView, id);
      if (fkje == null) {
        break missingId;
      }

      id = R.id.fkr;
      TextView fkr = ViewBindings.findChildViewById(rootView, id);
      if (fkr == null) {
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

      id = R.id.riqi;
      TextView riqi = ViewBindings.findChildViewById(rootView, id);
      if (riqi == null) {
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

      // Reached only when none of the thirteen lookups broke out of the block.
      return new ActivityBarginSfxqBinding((LinearLayout) rootView, bz, fkfs, fkje, fkr, fyx, grid,
          lineb, op1, op2, pjbh, riqi, txtOperate, zwfj);
    }
    // Example: with fkr absent, bz, fkfs and fkje are found, the block breaks at fkr, and id still
    // holds R.id.fkr for this lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced; the message
    // carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
