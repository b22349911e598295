/*
 * Binds the item_nhhtgj_log1 layout, which mixes TextView children with plain View children named
 * line, line1, line2 and status_dot. The inflate overloads create the root, and bind finds each
 * child by ID in a fixed order, then stores them all in final fields. If any child is absent, bind
 * throws a NullPointerException naming the first missing ID. The root must be a LinearLayout.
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

/**
 * Every field is assigned once, by the private constructor, and only after bind has confirmed that
 * each view exists.
 */
public final class ItemNhhtgjLog1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView gjAgent;

  /**
   * line, line1, line2 and statusDot are typed as View, so any widget with these IDs in the layout
   * satisfies the lookup. Callers get only the View API for them, without text methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView ren;

  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private ItemNhhtgjLog1Binding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView gjAgent, @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull TextView ren, @NonNull View statusDot, @NonNull TextView time,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.content = content;
    this.gjAgent = gjAgent;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.ren = ren;
    this.statusDot = statusDot;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNhhtgjLog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNhhtgjLog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while returning the row's
    // own root. This matters because bind expects that root, not the container.
    View root = inflater.inflate(R.layout.item_nhhtgj_log1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNhhtgjLog1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The label turns each null check into a jump to the shared error path, with id holding the ID
    // of the check that failed.
    missingId: {
      id = R.id.content;
      // The generic lookup infers its type from the assignment target, so a view with this ID that
      // is not a TextView causes a ClassCastException here rather than a null.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gj_agent;
      TextView gjAgent = ViewBindings.findChildViewById(rootView, id);
      if (gjAgent == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View, so this lookup can only fail by absence, never by type mismatch.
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

      id = R.id.ren;
      TextView ren = ViewBindings.findChildViewById(rootView, id);
      if (ren == null) {
        break missingId;
      }

      id = R.id.status_dot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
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

      // Reached after all nine lookups succeed. The constructor's argument order must match its
      // parameter list, since several of the parameters share the type View.
      return new ItemNhhtgjLog1Binding((LinearLayout) rootView, content, gjAgent, line, line1, line2,
          ren, statusDot, time, type);
    }
    // Example: in a layout that lacks both line1 and status_dot, line1 is checked earlier, so the
    // exception names line1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
