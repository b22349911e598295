/*
 * Gives typed access to the item_zhiding layout: a text view and two image views under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves the three children in a
 * fixed order and stops at the first one it cannot find. A holder is only created once every child
 * is present, so callers can use its fields without null checks.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemZhidingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView zd;

  private ItemZhidingBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView more, @NonNull ImageView zd) {
    this.rootView = rootView;
    this.content = content;
    this.more = more;
    this.zd = zd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the parent's layout parameters apply without attaching yet. Attaching
    // then depends only on the flag.
    View root = inflater.inflate(R.layout.item_zhiding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhidingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still set, which skips the constructor.
    // Only the first missing id is reported, even when several are absent.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.zd;
      ImageView zd = ViewBindings.findChildViewById(rootView, id);
      if (zd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemZhidingBinding((LinearLayout) rootView, content, more, zd);
    }
    // getResourceName turns the numeric id into a readable name, so the exception names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
