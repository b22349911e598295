/*
 * Holds typed references to the five child views of the popwindow_fyms_edit1 layout, plus its
 * LinearLayout root. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, then call bind; bind can also be used on a root inflated elsewhere. Lookups
 * run in the order bc, cancle, efyms, fymsnum, view_blank and stop at the first miss, which is
 * thrown as a NullPointerException naming that id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowFymsEdit1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bc;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final EditText efyms;

  @NonNull
  public final TextView fymsnum;

  @NonNull
  public final View viewBlank;

  private PopwindowFymsEdit1Binding(@NonNull LinearLayout rootView, @NonNull TextView bc,
      @NonNull ImageView cancle, @NonNull EditText efyms, @NonNull TextView fymsnum,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.bc = bc;
    this.cancle = cancle;
    this.efyms = efyms;
    this.fymsnum = fymsnum;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowFymsEdit1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowFymsEdit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that root is the layout's own root view; passing
    // attachToParent straight to inflate would make it return parent instead.
    View root = inflater.inflate(R.layout.popwindow_fyms_edit1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowFymsEdit1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bc;
      // findChildViewById searches only below the root, so a view whose id sits on the root itself
      // is not found here.
      TextView bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.efyms;
      EditText efyms = ViewBindings.findChildViewById(rootView, id);
      if (efyms == null) {
        break missingId;
      }

      id = R.id.fymsnum;
      TextView fymsnum = ViewBindings.findChildViewById(rootView, id);
      if (fymsnum == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new PopwindowFymsEdit1Binding((LinearLayout) rootView, bc, cancle, efyms, fymsnum,
          viewBlank);
    }
    // Reached only through a break, so id holds the first missing view's id; for example, a layout
    // lacking efyms yields a message ending in ":id/efyms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
