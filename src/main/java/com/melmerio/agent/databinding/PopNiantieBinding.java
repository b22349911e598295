/*
 * Gives typed access to the pop_niantie layout, a LinearLayout root holding a single TextView,
 * btnPopupPaste. Both inflate overloads build the view tree and hand it to bind. bind looks the
 * child up by id and either returns a binding or throws, so any binding it returns holds a
 * non-null button.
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

public final class PopNiantieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPopupPaste;

  /**
   * Private, so bind is the only caller, and it passes only a view it has already found.
   */
  private PopNiantieBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPopupPaste) {
    this.rootView = rootView;
    this.btnPopupPaste = btnPopupPaste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNiantieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNiantieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can use the parent's layout params
    // without adding the view; the addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_niantie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNiantieBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_popup_paste;
      TextView btnPopupPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupPaste == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new PopNiantieBinding((LinearLayout) rootView, btnPopupPaste);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
