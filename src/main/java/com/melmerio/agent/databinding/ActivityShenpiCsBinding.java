/*
 * Binds the activity_shenpi_cs layout, which has a LinearLayout root, to a TextView and a
 * NoScrollGridView. inflate passes the inflated root to bind, which looks up cs and then gvren and
 * throws a NullPointerException naming the first one missing.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityShenpiCsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cs;

  /**
   * Typed as NoScrollGridView, so the view with id gvren must be that class or a subclass;
   * otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gvren;

  private ActivityShenpiCsBinding(@NonNull LinearLayout rootView, @NonNull TextView cs,
      @NonNull NoScrollGridView gvren) {
    this.rootView = rootView;
    this.cs = cs;
    this.gvren = gvren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShenpiCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params, since the inflater gets false; when attachToParent is true
   * the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static ActivityShenpiCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shenpi_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShenpiCsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If cs is missing, gvren is not looked up and id stays R.id.cs for the message.
    missingId: {
      id = R.id.cs;
      TextView cs = ViewBindings.findChildViewById(rootView, id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.gvren;
      NoScrollGridView gvren = ViewBindings.findChildViewById(rootView, id);
      if (gvren == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires a LinearLayout root.
      return new ActivityShenpiCsBinding((LinearLayout) rootView, cs, gvren);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
