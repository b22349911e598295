/*
 * Binds the dialog_input_tags layout: one EditText and three TextViews below a LinearLayout root.
 * inflate produces the tree and calls bind, which checks all four IDs in order. bind constructs
 * the binding only when each ID exists; otherwise it throws with the resource name of the first
 * absent ID.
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

public final class DialogInputTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReasons;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSave;

  private DialogInputTagsBinding(@NonNull LinearLayout rootView, @NonNull EditText etReasons,
      @NonNull TextView tvCancel, @NonNull TextView tvHint, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etReasons = etReasons;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_input_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTagsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Assigning id before each lookup means a break leaves the failing ID in it; if et_reasons is
    // absent, no later view is searched.
    missingId: {
      id = R.id.et_reasons;
      EditText etReasons = ViewBindings.findChildViewById(rootView, id);
      if (etReasons == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type throws ClassCastException here although
      // all four children were present.
      return new DialogInputTagsBinding((LinearLayout) rootView, etReasons, tvCancel, tvHint,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
