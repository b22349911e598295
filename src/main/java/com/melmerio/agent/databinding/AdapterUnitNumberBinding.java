/*
 * Binds the adapter_unit_number layout, whose LinearLayout root is also exposed as llBack,
 * together with one TextView found by id. inflate creates the tree and bind wires it. bind throws
 * when the text view is absent, so both fields are always non-null.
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

public final class AdapterUnitNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvName;

  private AdapterUnitNumberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUnitNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUnitNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching happens in the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_unit_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUnitNumberBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // Taken from the root by cast, so only tv_name can be reported missing.
      LinearLayout llBack = (LinearLayout) rootView;

      id = R.id.tv_name;
      // The search runs below the root, so a tv_name id on the root itself does not satisfy it.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterUnitNumberBinding((LinearLayout) rootView, llBack, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
