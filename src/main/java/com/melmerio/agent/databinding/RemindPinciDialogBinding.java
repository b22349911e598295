/*
 * Binds remind_pinci_dialog: a LinearLayout root with a ListView and two plain Views found by id.
 * bind looks up listjifen, view_blank and view_blank1 in that order and throws naming the first id
 * that is absent. The inflate methods inflate the layout and pass its root to bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class RemindPinciDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView listjifen;

  public final View viewBlank;

  public final View viewBlank1;

  private RemindPinciDialogBinding(LinearLayout rootView, ListView listjifen, View viewBlank,
      View viewBlank1) {
    this.rootView = rootView;
    this.listjifen = listjifen;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RemindPinciDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflated root without receiving it as a child. addView
   * then attaches the root when requested, so parent must be non-null in that case.
   */
  public static RemindPinciDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.remind_pinci_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RemindPinciDialogBinding bind(View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.listjifen;
      ListView listjifen = ViewBindings.findChildViewById(rootView, id);
      if (listjifen == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // view_blank and view_blank1 are bound as plain View, so any view class under those ids
      // passes the lookup, and only their absence fails it.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RemindPinciDialogBinding((LinearLayout) rootView, listjifen, viewBlank,
          viewBlank1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
