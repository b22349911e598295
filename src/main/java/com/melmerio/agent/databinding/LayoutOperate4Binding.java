/*
 * Binds layout_operate4, a LinearLayout root with four TextViews: bukeshou, daishou, yishou and
 * yiyuding. The public fields are final and set once in the private constructor, so a holder from
 * inflate or bind keeps referring to the same view objects for its lifetime.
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

public final class LayoutOperate4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bukeshou;

  @NonNull
  public final TextView daishou;

  @NonNull
  public final TextView yishou;

  @NonNull
  public final TextView yiyuding;

  private LayoutOperate4Binding(@NonNull LinearLayout rootView, @NonNull TextView bukeshou,
      @NonNull TextView daishou, @NonNull TextView yishou, @NonNull TextView yiyuding) {
    this.rootView = rootView;
    this.bukeshou = bukeshou;
    this.daishou = daishou;
    this.yishou = yishou;
    this.yiyuding = yiyuding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperate4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperate4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent is used only to compute layout params; the view is added to it
    // through addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_operate4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperate4Binding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in a fixed order, and reaching the return means all four are non-null. With
    // yishou missing, for instance, the break leaves id at R.id.yishou and yiyuding is never
    // looked up.
    missingId: {
      id = R.id.bukeshou;
      TextView bukeshou = ViewBindings.findChildViewById(rootView, id);
      if (bukeshou == null) {
        break missingId;
      }

      id = R.id.daishou;
      TextView daishou = ViewBindings.findChildViewById(rootView, id);
      if (daishou == null) {
        break missingId;
      }

      id = R.id.yishou;
      TextView yishou = ViewBindings.findChildViewById(rootView, id);
      if (yishou == null) {
        break missingId;
      }

      id = R.id.yiyuding;
      TextView yiyuding = ViewBindings.findChildViewById(rootView, id);
      if (yiyuding == null) {
        break missingId;
      }

      return new LayoutOperate4Binding((LinearLayout) rootView, bukeshou, daishou, yishou, yiyuding);
    }
    // The thrown NullPointerException carries the resolved resource name rather than the integer,
    // which makes the missing view identifiable from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
