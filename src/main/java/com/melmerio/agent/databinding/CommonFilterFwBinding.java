/*
 * Binds the children of the common_filter_fw layout to typed final fields. inflate builds the tree
 * and passes its root to bind, which resolves eight child ids in order and constructs the instance
 * only when all of them are found. A missing id ends bind with a NullPointerException naming it,
 * and a root that is not a LinearLayout fails the cast at construction.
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

public final class CommonFilterFwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvCommon;

  /**
   * high and low are separate EditText fields; nothing in this class relates or checks their
   * values.
   */
  @NonNull
  public final EditText high;

  /**
   * A LinearLayout child exposed directly, so callers can change its visibility or children
   * without a lookup.
   */
  @NonNull
  public final LinearLayout lineu;

  @NonNull
  public final EditText low;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnit;

  private CommonFilterFwBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvCommon, @NonNull EditText high, @NonNull LinearLayout lineu,
      @NonNull EditText low, @NonNull TextView txtConfirm, @NonNull TextView txtReset,
      @NonNull TextView txtTitle, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.gvCommon = gvCommon;
    this.high = high;
    this.lineu = lineu;
    this.low = low;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
    this.txtTitle = txtTitle;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFilterFwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFilterFwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to give the root its layout params; attaching is decided below by
    // attachToParent.
    View root = inflater.inflate(R.layout.common_filter_fw, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFilterFwBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id keeps the last id tried, so a break from any check leaves it pointing at the missing
    // view.
    missingId: {
      // Resource ids use underscores (gv_common) while the fields use camel case; the error
      // message uses the resource form.
      id = R.id.gv_common;
      NoScrollGridView gvCommon = ViewBindings.findChildViewById(rootView, id);
      if (gvCommon == null) {
        break missingId;
      }

      id = R.id.high;
      EditText high = ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      id = R.id.lineu;
      LinearLayout lineu = ViewBindings.findChildViewById(rootView, id);
      if (lineu == null) {
        break missingId;
      }

      id = R.id.low;
      EditText low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded, so every child field is non-null.
      return new CommonFilterFwBinding((LinearLayout) rootView, gvCommon, high, lineu, low,
          txtConfirm, txtReset, txtTitle, txtUnit);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
