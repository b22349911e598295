/*
 * Binds the activity_add_nhfxs layout: inflate builds the view tree, and bind looks up its eight
 * child views by id. bind throws a NullPointerException naming the first absent id, or else
 * returns a binding whose fields are all non-null.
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

public final class ActivityAddNhfxsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fxsmc;

  @NonNull
  public final EditText gly;

  @NonNull
  public final TextView keygnumxing;

  /**
   * The one LinearLayout child bound here; the rest are three EditText inputs and four TextView
   * fields.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final EditText lxdh;

  @NonNull
  public final TextView ssqd;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView szcs;

  /**
   * Stores the eight references unchecked; fxsmc, gly and lxdh share the EditText type, so their
   * argument order in bind matters.
   */
  private ActivityAddNhfxsBinding(@NonNull LinearLayout rootView, @NonNull EditText fxsmc,
      @NonNull EditText gly, @NonNull TextView keygnumxing, @NonNull LinearLayout line1,
      @NonNull EditText lxdh, @NonNull TextView ssqd, @NonNull TextView submit,
      @NonNull TextView szcs) {
    this.rootView = rootView;
    this.fxsmc = fxsmc;
    this.gly = gly;
    this.keygnumxing = keygnumxing;
    this.line1 = line1;
    this.lxdh = lxdh;
    this.ssqd = ssqd;
    this.submit = submit;
    this.szcs = szcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNhfxsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNhfxsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent, when given,
    // supplies only LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_nhfxs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNhfxsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run fxsmc first and szcs last; with gly and ssqd both missing, the error names gly,
    // the earlier check.
    missingId: {
      id = R.id.fxsmc;
      EditText fxsmc = ViewBindings.findChildViewById(rootView, id);
      if (fxsmc == null) {
        break missingId;
      }

      id = R.id.gly;
      EditText gly = ViewBindings.findChildViewById(rootView, id);
      if (gly == null) {
        break missingId;
      }

      id = R.id.keygnumxing;
      TextView keygnumxing = ViewBindings.findChildViewById(rootView, id);
      if (keygnumxing == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lxdh;
      EditText lxdh = ViewBindings.findChildViewById(rootView, id);
      if (lxdh == null) {
        break missingId;
      }

      id = R.id.ssqd;
      TextView ssqd = ViewBindings.findChildViewById(rootView, id);
      if (ssqd == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.szcs;
      TextView szcs = ViewBindings.findChildViewById(rootView, id);
      if (szcs == null) {
        break missingId;
      }

      // Built only after all eight lookups pass; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityAddNhfxsBinding((LinearLayout) rootView, fxsmc, gly, keygnumxing, line1,
          lxdh, ssqd, submit, szcs);
    }
    // Turns the failing id into its package:type/entry name, for example one ending in id/gly, for
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
