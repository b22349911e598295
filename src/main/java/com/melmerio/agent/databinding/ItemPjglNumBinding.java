/*
 * Binds the item_pjgl_num layout, whose root is itself exposed as line and which holds a single
 * required child, type. The inflate overloads build the layout and pass the root to bind, which
 * checks for that child before constructing the binding.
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

public final class ItemPjglNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView type;

  private ItemPjglNumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.line = line;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPjglNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPjglNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand when asked. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_pjgl_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPjglNumBinding bind(@NonNull View rootView) {
    // line is the root itself, not a looked-up child, so this cast runs first. A root of another
    // type throws ClassCastException before type is ever searched.
    LinearLayout line = (LinearLayout) rootView;

    int id = R.id.type;
    TextView type = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup no labeled block is needed, and the error is thrown in place, naming
    // the id through getResourceName.
    if (type == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPjglNumBinding((LinearLayout) rootView, line, type);
  }
}
