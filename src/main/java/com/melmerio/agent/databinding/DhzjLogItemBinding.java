/*
 * Binds the dhzj_log_item layout to one object holding its LinearLayout root and eight required
 * child views, four typed as TextView and four as plain View. inflate creates the tree, optionally
 * adds it to a parent and passes it to bind. bind resolves every child by id in field order and
 * either returns a fully filled instance or throws before any instance exists.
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

public final class DhzjLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView storeAgent;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private DhzjLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull View statusDot,
      @NonNull TextView storeAgent, @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.statusDot = statusDot;
    this.storeAgent = storeAgent;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhzjLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dhzj_log_item, parent, false);
    // addView runs after inflation but before bind checks the children, so a tree missing a view
    // is still left attached to parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjLogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Children typed as View, such as this one, accept any widget with the id; among the
      // children, only the TextView fields can fail with a ClassCastException on a type mismatch.
      id = R.id.status_dot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.store_agent;
      TextView storeAgent = ViewBindings.findChildViewById(rootView, id);
      if (storeAgent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new DhzjLogItemBinding((LinearLayout) rootView, content, line, line1, line2,
          statusDot, storeAgent, time, type);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
