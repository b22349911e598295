/*
 * Binds the approval_person layout, holding its ImageView jiantou and the TextViews name, poerator
 * and tvIcon under a LinearLayout root. Both inflate overloads end in bind, which resolves the
 * four ids in order and builds the instance through the private constructor. Every field is
 * therefore set once and is never null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ApprovalPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jiantou;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView poerator;

  @NonNull
  public final TextView tvIcon;

  /**
   * Private, so bind is the only way to construct an instance, and it passes only views it has
   * already null-checked.
   */
  private ApprovalPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView jiantou,
      @NonNull TextView name, @NonNull TextView poerator, @NonNull TextView tvIcon) {
    this.rootView = rootView;
    this.jiantou = jiantou;
    this.name = name;
    this.poerator = poerator;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and binding happen together, so each call creates a fresh view tree and a new
    // binding; nothing is cached between calls.
    View root = inflater.inflate(R.layout.approval_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.jiantou;
      ImageView jiantou = ViewBindings.findChildViewById(rootView, id);
      if (jiantou == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poerator;
      TextView poerator = ViewBindings.findChildViewById(rootView, id);
      if (poerator == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      // tvIcon is a TextView, not an ImageView, so the view with the tv_icon id in the layout must
      // be a TextView or a subclass of it.
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      return new ApprovalPersonBinding((LinearLayout) rootView, jiantou, name, poerator, tvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
