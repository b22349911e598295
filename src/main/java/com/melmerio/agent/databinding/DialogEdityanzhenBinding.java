/*
 * Maps the dialog_edityanzhen layout onto six typed child views plus its LinearLayout root. The
 * inflate overloads produce the tree and pass it to bind, and bind can also be called directly on
 * a view inflated elsewhere. Every id is required: the first one not found stops bind with a
 * NullPointerException naming it. A constructed binding therefore holds no null fields.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogEdityanzhenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView message1;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTag;

  /**
   * Parameter order matches the constructor call in bind. Three TextViews and two Buttons could be
   * swapped without a compile error.
   */
  private DialogEdityanzhenBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull TextView message1, @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextView title, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.message1 = message1;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdityanzhenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdityanzhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout parameters here. Attaching happens
    // below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_edityanzhen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdityanzhenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // With every id present except tv_tag, all earlier checks pass, id ends as R.id.tv_tag, and
    // the thrown message names it.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast of the root is the last check and
      // fails with a ClassCastException if the layout root is another class.
      return new DialogEdityanzhenBinding((LinearLayout) rootView, etReason, message1, negativeButton,
          positiveButton, title, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
