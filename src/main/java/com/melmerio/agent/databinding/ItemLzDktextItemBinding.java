/*
 * Exposes the item_lz_dktext_item layout, a LinearLayout root with a TextView text and a plain
 * View named view, plus a line field for the root itself. The inflate overloads produce the tree
 * and delegate to bind, which checks text and then view before creating the holder. Because line
 * is the root, changes made through line are also visible through getRoot.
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

public final class ItemLzDktextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView text;

  @NonNull
  public final View view;

  /**
   * Both rootView and line receive the same object from bind; they are separate parameters but not
   * separate views.
   */
  private ItemLzDktextItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull TextView text, @NonNull View view) {
    this.rootView = rootView;
    this.line = line;
    this.text = text;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLzDktextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout parameters are made for the root, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLzDktextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false; only the addView below attaches, which fails when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.item_lz_dktext_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLzDktextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // line is the root itself, not a looked-up child, so it can never be missing. The cast
      // throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout line = (LinearLayout) rootView;

      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      // view is typed as plain View, so a widget of any class with that ID satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }

      return new ItemLzDktextItemBinding((LinearLayout) rootView, line, text, view);
    }
    // Example: if text is found but view is not, id is R.id.view and the message ends with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
