/*
 * Wraps the dialog_multiple_choice layout, whose root must be a RelativeLayout, and exposes a
 * LinearLayout, a RecyclerView, a TextView and the root itself as reReturn. inflate builds the
 * tree and passes it to bind. bind checks three ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liMultiChoice;

  /**
   * Always the same object that getRoot() returns, since bind assigns the root here rather than a
   * looked-up child.
   */
  @NonNull
  public final RelativeLayout reReturn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private DialogMultipleChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout liMultiChoice, @NonNull RelativeLayout reReturn,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.liMultiChoice = liMultiChoice;
    this.reReturn = reReturn;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflater sees parent here, and only for layout params. The root is added by hand
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultipleChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.li_multi_choice;
      LinearLayout liMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (liMultiChoice == null) {
        break missingId;
      }

      // The root itself is cast instead of looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after li_multi_choice was found but before recyclerView and
      // tv_title are checked.
      RelativeLayout reReturn = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMultipleChoiceBinding((RelativeLayout) rootView, liMultiChoice, reReturn,
          recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
