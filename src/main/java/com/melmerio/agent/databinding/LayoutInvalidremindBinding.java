/*
 * Binds the views of R.layout.layout_invalidremind to fields: a LinearLayout root, TextViews
 * cancel and send, EditText input and plain View viewBlank. Both inflate methods pass the inflated
 * root to bind. bind looks the four ids up in the order cancel, input, send, view_blank and throws
 * a NullPointerException naming the first one that is absent.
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

public final class LayoutInvalidremindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView send;

  @NonNull
  public final View viewBlank;

  /**
   * Arguments are positional and cancel and send share the TextView type, so bind must pass them
   * in this order or the two fields would be swapped.
   */
  private LayoutInvalidremindBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText input, @NonNull TextView send, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.input = input;
    this.send = send;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvalidremindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvalidremindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // With attachToRoot true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_invalidremind, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvalidremindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The resource id is view_blank while the field is viewBlank, so renaming the id in the
      // layout means editing this lookup.
      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all four lookups, so a root of another class fails
      // with ClassCastException, not with the missing-id error.
      return new LayoutInvalidremindBinding((LinearLayout) rootView, cancel, input, send,
          viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
