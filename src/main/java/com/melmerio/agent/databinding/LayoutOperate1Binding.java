/*
 * Gives typed access to the layout_operate1 views: three TextViews named bianji, shanchu and
 * zhiding under a LinearLayout root. inflate builds the tree, optionally attaches it, and
 * delegates to bind. bind resolves each child by ID and either returns the filled holder or throws
 * for the first absent one.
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

public final class LayoutOperate1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bianji;

  @NonNull
  public final TextView shanchu;

  @NonNull
  public final TextView zhiding;

  private LayoutOperate1Binding(@NonNull LinearLayout rootView, @NonNull TextView bianji,
      @NonNull TextView shanchu, @NonNull TextView zhiding) {
    this.rootView = rootView;
    this.bianji = bianji;
    this.shanchu = shanchu;
    this.zhiding = zhiding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_operate1, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly;
    // attaching after inflation keeps root pointing at the inflated layout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperate1Binding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below rootView, so these IDs must belong to descendants; each
    // miss breaks out with id set to the ID just tried.
    missingId: {
      id = R.id.bianji;
      TextView bianji = ViewBindings.findChildViewById(rootView, id);
      if (bianji == null) {
        break missingId;
      }

      id = R.id.shanchu;
      TextView shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
        break missingId;
      }

      id = R.id.zhiding;
      TextView zhiding = ViewBindings.findChildViewById(rootView, id);
      if (zhiding == null) {
        break missingId;
      }

      return new LayoutOperate1Binding((LinearLayout) rootView, bianji, shanchu, zhiding);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/shanchu when, for example, only shanchu is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
