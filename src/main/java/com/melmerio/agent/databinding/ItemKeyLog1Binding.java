/*
 * Binds the item_key_log1 layout, a LinearLayout root holding seven TextViews and four plain
 * Views, to public final fields. Either inflate overload inflates the tree and calls bind. bind
 * resolves the eleven ids one after another and calls the private constructor only once all are
 * found. The first absent id ends the lookups with a NullPointerException naming it, so a returned
 * binding never lacks a view.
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

public final class ItemKeyLog1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bz;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView czAgent;

  @NonNull
  public final TextView gjAgent;

  /**
   * line, line1, line2 and statusDot are typed only as View, so the layout may use any view class
   * for them, and callers get only View methods without a cast.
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

  /**
   * Private, so bind is the sole caller and supplies eleven children it has already checked for
   * null.
   */
  private ItemKeyLog1Binding(@NonNull LinearLayout rootView, @NonNull TextView bz,
      @NonNull TextView content, @NonNull TextView czAgent, @NonNull TextView gjAgent,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull TextView ren,
      @NonNull View statusDot, @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.bz = bz;
    this.content = content;
    this.czAgent = czAgent;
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

  /**
   * No parent is passed, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ItemKeyLog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true; otherwise addView throws
   * NullPointerException after inflation.
   */
  @NonNull
  public static ItemKeyLog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // adding it; the explicit addView does that.
    View root = inflater.inflate(R.layout.item_key_log1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyLog1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bz;
      TextView bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cz_agent;
      TextView czAgent = ViewBindings.findChildViewById(rootView, id);
      if (czAgent == null) {
        break missingId;
      }

      id = R.id.gj_agent;
      TextView gjAgent = ViewBindings.findChildViewById(rootView, id);
      if (gjAgent == null) {
        break missingId;
      }

      // Because this field is typed View, this lookup cannot fail with ClassCastException; only an
      // absent id breaks out.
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

      // The root is cast only after all eleven lookups, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemKeyLog1Binding((LinearLayout) rootView, bz, content, czAgent, gjAgent, line,
          line1, line2, ren, statusDot, time, type);
    }
    // For example, if line1 is missing, bz through line resolve, id is left at R.id.line1, and the
    // message names that resource rather than line2 or status_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
