/*
 * Exposes the three TextViews of the dialog_remind layout through final fields, beside a
 * LinearLayout root. Inflating and binding an existing view both pass through bind. bind resolves
 * tv_accept_clue, tv_content and tv_hint in that order and builds the instance only when all three
 * are found.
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

public final class DialogRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAcceptClue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  private DialogRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAcceptClue,
      @NonNull TextView tvContent, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvAcceptClue = tvAcceptClue;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only provides layout params. The root joins it through the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_accept_clue;
      TextView tvAcceptClue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptClue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the cast needs the layout root to be
      // a LinearLayout.
      return new DialogRemindBinding((LinearLayout) rootView, tvAcceptClue, tvContent, tvHint);
    }
    // For instance, a tree without tv_hint exits at the last check with id set to R.id.tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
