/*
 * Binds the dialog_requiredfields layout, a FrameLayout root holding a ListView and one Button, to
 * typed fields. Every path to an instance runs through bind, which looks up the two IDs and throws
 * before construction if either is absent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogRequiredfieldsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final Button positiveButton;

  private DialogRequiredfieldsBinding(@NonNull FrameLayout rootView, @NonNull ListView listview,
      @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.listview = listview;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequiredfieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequiredfieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only supplies layout params, and the addView
    // below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_requiredfields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequiredfieldsBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout.
      return new DialogRequiredfieldsBinding((FrameLayout) rootView, listview, positiveButton);
    }
    // With the ListView present but positiveButton absent, id is R.id.positiveButton and that
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
