/*
 * Binds the popwindow_range_input layout to six typed fields under a LinearLayout root: two
 * Buttons, two EditTexts and two ListViews. inflate makes the tree and hands it to bind. bind
 * resolves the ids in alphabetical order and throws NullPointerException naming the first absent
 * id. A returned instance has all six fields set, and they are never reassigned.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowRangeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtMax;

  @NonNull
  public final EditText edtMin;

  @NonNull
  public final ListView listFrom;

  @NonNull
  public final ListView listTo;

  /**
   * Each pair of parameters shares a type (Button, EditText, ListView), so the call in bind must
   * keep cancel before confirm, max before min and from before to, or two fields would be silently
   * swapped.
   */
  private PopwindowRangeInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText edtMax, @NonNull EditText edtMin,
      @NonNull ListView listFrom, @NonNull ListView listTo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtMax = edtMax;
    this.edtMin = edtMin;
    this.listFrom = listFrom;
    this.listTo = listTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowRangeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowRangeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached, so bind receives the layout root, not parent; a
    // given parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.popwindow_range_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowRangeInputBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run from btn_cancel through list_to; a layout missing only list_to gets through five
    // successful finds before failing on the sixth.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_max;
      EditText edtMax = ViewBindings.findChildViewById(rootView, id);
      if (edtMax == null) {
        break missingId;
      }

      id = R.id.edt_min;
      EditText edtMin = ViewBindings.findChildViewById(rootView, id);
      if (edtMin == null) {
        break missingId;
      }

      id = R.id.list_from;
      ListView listFrom = ViewBindings.findChildViewById(rootView, id);
      if (listFrom == null) {
        break missingId;
      }

      id = R.id.list_to;
      ListView listTo = ViewBindings.findChildViewById(rootView, id);
      if (listTo == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout, otherwise ClassCastException is
      // thrown after all lookups have passed.
      return new PopwindowRangeInputBinding((LinearLayout) rootView, btnCancel, btnConfirm, edtMax,
          edtMin, listFrom, listTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
