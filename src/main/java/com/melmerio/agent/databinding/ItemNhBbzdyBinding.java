/*
 * Wraps layout item_nh_bbzdy, a LinearLayout row holding two TextViews and an EditText, and
 * exposes them together with the root as fields. inflate builds the tree and hands it to bind,
 * which resolves the three children or throws, naming the missing id.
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

public final class ItemNhBbzdyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both; changes made
   * through line apply to getRoot() too.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView type;

  @NonNull
  public final EditText value;

  @NonNull
  public final TextView xing;

  private ItemNhBbzdyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull TextView type, @NonNull EditText value, @NonNull TextView xing) {
    this.rootView = rootView;
    this.line = line;
    this.type = type;
    this.value = value;
    this.xing = xing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNhBbzdyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNhBbzdyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nh_bbzdy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNhBbzdyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself fills line, so it needs no lookup or null check and id is not set here. A
      // root that is not a LinearLayout fails with a ClassCastException before any child is
      // searched.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.xing;
      TextView xing = ViewBindings.findChildViewById(rootView, id);
      if (xing == null) {
        break missingId;
      }

      return new ItemNhBbzdyBinding((LinearLayout) rootView, line, type, value, xing);
    }
    // Reached only when type, value or xing was not found; id holds that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
