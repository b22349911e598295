/*
 * Holds typed references to the children of one inflated filter layout: confirm, org and reset
 * TextViews and a plain View, under a LinearLayout root. bind looks each child up by id and
 * constructs the binding only when all four are found. The inflate overloads create the tree and
 * delegate to bind.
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

public final class PjglFilterBmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtOrg;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  /**
   * Only bind reaches this private constructor, so each field is set once with a verified view.
   */
  private PjglFilterBmBinding(@NonNull LinearLayout rootView, @NonNull TextView txtConfirm,
      @NonNull TextView txtOrg, @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.txtConfirm = txtConfirm;
    this.txtOrg = txtOrg;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PjglFilterBmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PjglFilterBmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated layout; attaching happens by hand below when
    // asked.
    View root = inflater.inflate(R.layout.pjgl_filter_bm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run txt_confirm, txt_org, txt_reset, view_blank; if txt_org alone is absent, id holds
   * txt_org at the break and the message ends in id/txt_org.
   */
  @NonNull
  public static PjglFilterBmBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_org;
      TextView txtOrg = ViewBindings.findChildViewById(rootView, id);
      if (txtOrg == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new PjglFilterBmBinding((LinearLayout) rootView, txtConfirm, txtOrg, txtReset,
          viewBlank);
    }
    // Builds the message from the resource name of the failed id rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
