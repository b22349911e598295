/*
 * Binds the four TextViews of the dialog_immediate_acceptance layout under its LinearLayout root.
 * inflate builds the tree and calls bind, which looks up the four IDs in declaration order. bind
 * returns a binding only if all four exist; otherwise it throws with the first absent ID.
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

public final class DialogImmediateAcceptanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAcceptClue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  private DialogImmediateAcceptanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAcceptClue, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvAcceptClue = tvAcceptClue;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImmediateAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImmediateAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because attachment is done by
    // addView rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_immediate_acceptance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImmediateAcceptanceBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id tracks the ID being searched, so after a break it identifies the absent view; with
    // tv_content absent, the message names tv_content and tv_hint is never searched.
    missingId: {
      id = R.id.tv_accept_clue;
      TextView tvAcceptClue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptClue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // after all four children were found.
      return new DialogImmediateAcceptanceBinding((LinearLayout) rootView, tvAcceptClue, tvCancel,
          tvContent, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
