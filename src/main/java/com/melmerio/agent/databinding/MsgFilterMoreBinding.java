/*
 * Binds the msg_filter_more layout: a LinearLayout root with two EditTexts and five TextViews,
 * each exposed as a public field. Both inflate overloads reach bind with the freshly inflated
 * root. bind looks up all seven children by ID in declaration order and builds the binding only
 * when none is absent. A missing child ends the lookup at once and produces a NullPointerException
 * carrying that child's resource name, so a layout without one of these views fails at bind time
 * rather than at a later field access.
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

public final class MsgFilterMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final EditText gjz;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtNumberType;

  @NonNull
  public final TextView txtReset;

  private MsgFilterMoreBinding(@NonNull LinearLayout rootView, @NonNull EditText editNumber,
      @NonNull EditText gjz, @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd,
      @NonNull TextView txtDateStart, @NonNull TextView txtNumberType, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.editNumber = editNumber;
    this.gjz = gjz;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtNumberType = txtNumberType;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root that bind needs.
    // Attachment is done by hand below.
    View root = inflater.inflate(R.layout.msg_filter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFilterMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if edit_number, gjz and txt_confirm resolve but txt_date_end does not, the block is
    // left with id set to R.id.txt_date_end, and the three views already found are discarded.
    missingId: {
      id = R.id.edit_number;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.gjz;
      EditText gjz = ViewBindings.findChildViewById(rootView, id);
      if (gjz == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_date_end;
      TextView txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_date_start;
      TextView txtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStart == null) {
        break missingId;
      }

      id = R.id.txt_number_type;
      TextView txtNumberType = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberType == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      return new MsgFilterMoreBinding((LinearLayout) rootView, editNumber, gjz, txtConfirm,
          txtDateEnd, txtDateStart, txtNumberType, txtReset);
    }
    // The ID is resolved to its resource name so the exception names the view rather than giving a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
