/*
 * Holds the dhzj_sslist_item views: a LinearLayout root and five TextView children, all required.
 * Either inflate path builds the tree and ends in bind. bind fetches every child by id in field
 * order and returns a filled instance or throws a NullPointerException for the first id missing.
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

public final class DhzjSslistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ljcl;

  @NonNull
  public final TextView ssr;

  @NonNull
  public final TextView sssm;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView ycl;

  /**
   * Only bind calls this constructor, after checking that every argument is non-null.
   */
  private DhzjSslistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ljcl,
      @NonNull TextView ssr, @NonNull TextView sssm, @NonNull TextView time, @NonNull TextView ycl) {
    this.rootView = rootView;
    this.ljcl = ljcl;
    this.ssr = ssr;
    this.sssm = sssm;
    this.time = time;
    this.ycl = ycl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhzjSslistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjSslistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent before bind runs, so a bind failure
    // still leaves it in parent; parent must then be non-null.
    View root = inflater.inflate(R.layout.dhzj_sslist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjSslistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each child is searched for only below rootView; a view with this id elsewhere in the
      // window is not found.
      id = R.id.ljcl;
      TextView ljcl = ViewBindings.findChildViewById(rootView, id);
      if (ljcl == null) {
        break missingId;
      }

      id = R.id.ssr;
      TextView ssr = ViewBindings.findChildViewById(rootView, id);
      if (ssr == null) {
        break missingId;
      }

      id = R.id.sssm;
      TextView sssm = ViewBindings.findChildViewById(rootView, id);
      if (sssm == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.ycl;
      TextView ycl = ViewBindings.findChildViewById(rootView, id);
      if (ycl == null) {
        break missingId;
      }

      return new DhzjSslistItemBinding((LinearLayout) rootView, ljcl, ssr, sssm, time, ycl);
    }
    // id still holds the value from the lookup that failed, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
