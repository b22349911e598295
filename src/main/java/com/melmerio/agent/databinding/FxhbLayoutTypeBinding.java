/*
 * Holds typed references into the fxhb_layout_type layout. inflate creates the tree from that
 * resource and may add it to a parent. bind then looks up the rvtype RecyclerView and the child
 * with id view, and wraps them with the LinearLayout root. Lookups run in a fixed order and stop
 * at the first miss.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class FxhbLayoutTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvtype;

  @NonNull
  public final View view;

  private FxhbLayoutTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvtype,
      @NonNull View view) {
    this.rootView = rootView;
    this.rvtype = rvtype;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FxhbLayoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FxhbLayoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fxhb_layout_type, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FxhbLayoutTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rvtype;
      RecyclerView rvtype = ViewBindings.findChildViewById(rootView, id);
      if (rvtype == null) {
        break missingId;
      }

      // Reached only after rvtype was found; if both children are missing, the error names rvtype,
      // since id still holds its value.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FxhbLayoutTypeBinding((LinearLayout) rootView, rvtype, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
