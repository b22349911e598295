/*
 * Binds the activity_orgremind layout to a NoScrollListView and four TextViews found by id under
 * its LinearLayout root. The inflate overloads create the view tree and delegate to bind, which
 * performs every lookup in a fixed order. bind either returns a binding holding all five views or
 * throws a NullPointerException that carries the resource name of the missing one. Callers then
 * work with the public final fields and getRoot() instead of searching the hierarchy themselves.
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
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityOrgremindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollListView listviewRemind;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtOrg;

  private ActivityOrgremindBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView listviewRemind, @NonNull TextView space, @NonNull TextView tips,
      @NonNull TextView txtAgent, @NonNull TextView txtOrg) {
    this.rootView = rootView;
    this.listviewRemind = listviewRemind;
    this.space = space;
    this.tips = tips;
    this.txtAgent = txtAgent;
    this.txtOrg = txtOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgremindBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent and no attachment; the caller places getRoot() into
    // the window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgremindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to compute layout params and attaching happens separately, so bind
    // always receives the layout's own root. A null parent combined with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_orgremind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgremindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The list view is checked first. If several ids are missing, only the earliest one in this
      // sequence is named in the exception.
      id = R.id.listview_remind;
      NoScrollListView listviewRemind = ViewBindings.findChildViewById(rootView, id);
      if (listviewRemind == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_org;
      TextView txtOrg = ViewBindings.findChildViewById(rootView, id);
      if (txtOrg == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout. The views found above go into
      // the constructor in field order.
      return new ActivityOrgremindBinding((LinearLayout) rootView, listviewRemind, space, tips,
          txtAgent, txtOrg);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message
    // identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
