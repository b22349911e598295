/*
 * Binds the msg_filter_search layout, a LinearLayout holding a TextView, a ClearEditText and two
 * more TextViews, and exposes them as fields. inflate creates the views detached, optionally adds
 * them to the parent, and hands the root to bind. bind looks up the four children by ID in turn
 * and either builds the binding or throws naming the first ID not found.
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
import com.melmerio.agent.widget.ClearEditText;

public final class MsgFilterSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numtype;

  @NonNull
  public final ClearEditText numword;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  private MsgFilterSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView numtype,
      @NonNull ClearEditText numword, @NonNull TextView txtConfirm, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.numtype = numtype;
    this.numword = numword;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root itself, and a given parent still supplies layout params.
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.msg_filter_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFilterSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.numtype;
      TextView numtype = ViewBindings.findChildViewById(rootView, id);
      if (numtype == null) {
        break missingId;
      }

      id = R.id.numword;
      // findChildViewById is generic in its return type, so a view with this ID that is not a
      // ClearEditText fails here with ClassCastException rather than returning null.
      ClearEditText numword = ViewBindings.findChildViewById(rootView, id);
      if (numword == null) {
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

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new MsgFilterSearchBinding((LinearLayout) rootView, numtype, numword, txtConfirm,
          txtReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
