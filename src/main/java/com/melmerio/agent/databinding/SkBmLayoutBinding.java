/*
 * Holds typed references into the sk_bm_layout layout: a LinearLayout root that is also exposed as
 * layoutDepartment, five TextViews (agent, org, space, txtConfirm, txtReset) and a plain View,
 * viewBlank. Both inflate overloads end in bind. bind looks up six child ids, casts the root for
 * layoutDepartment, and constructs the holder only if every lookup succeeded.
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

public final class SkBmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  /**
   * Same object as rootView; it is assigned by casting the root, not found by id.
   */
  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final TextView org;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  private SkBmLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull LinearLayout layoutDepartment, @NonNull TextView org, @NonNull TextView space,
      @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.layoutDepartment = layoutDepartment;
    this.org = org;
    this.space = space;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkBmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkBmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sk_bm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkBmLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      // No id is set or checked here, because the root is always present and findChildViewById
      // only searches below it; if agent was missing, the method has already broken out before
      // this cast.
      LinearLayout layoutDepartment = (LinearLayout) rootView;

      id = R.id.org;
      TextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; layoutDepartment and the first argument
      // are the same LinearLayout.
      return new SkBmLayoutBinding((LinearLayout) rootView, agent, layoutDepartment, org, space,
          txtConfirm, txtReset, viewBlank);
    }
    // id holds the last id assigned before the break; since layoutDepartment assigns none, a
    // failure is always reported under one of the six looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
