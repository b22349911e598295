/*
 * Binds the activity_org layout to typed fields. inflate builds the view tree from the layout
 * resource and can add it to a parent. It then passes the root to bind, which looks up four
 * TextViews by id. If one is absent, bind throws a NullPointerException naming the first id it
 * could not find. Otherwise it returns an object holding the root LinearLayout and those views, so
 * callers never repeat the lookups.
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

public final class ActivityOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtOrg;

  private ActivityOrgBinding(@NonNull LinearLayout rootView, @NonNull TextView space,
      @NonNull TextView tips, @NonNull TextView txtAgent, @NonNull TextView txtOrg) {
    this.rootView = rootView;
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
  public static ActivityOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. addView then attaches by hand, so root stays the inflated view rather than the
    // parent that an attaching inflate returns. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // The cast requires the root view itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOrgBinding((LinearLayout) rootView, space, tips, txtAgent, txtOrg);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
