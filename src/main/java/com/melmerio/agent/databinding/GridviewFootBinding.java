/*
 * Binds the gridview_foot layout, whose root is a ConstraintLayout. inflate builds the tree and
 * may attach it to a parent, and bind looks up the beizhu TextView and then the linebz
 * LinearLayout. Both lookups must succeed before the holder is built, and the first miss ends
 * binding with an exception naming that id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class GridviewFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beizhu;

  @NonNull
  public final LinearLayout linebz;

  private GridviewFootBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beizhu,
      @NonNull LinearLayout linebz) {
    this.rootView = rootView;
    this.beizhu = beizhu;
    this.linebz = linebz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gridview_foot, parent, false);
    // parent must be non-null when attachToParent is true; attaching happens here so the inflated
    // root, not the parent, goes to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewFootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.beizhu;
      TextView beizhu = ViewBindings.findChildViewById(rootView, id);
      if (beizhu == null) {
        break missingId;
      }

      // Runs only after beizhu was found, so if both are missing the message names beizhu.
      id = R.id.linebz;
      LinearLayout linebz = ViewBindings.findChildViewById(rootView, id);
      if (linebz == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast fails.
      return new GridviewFootBinding((ConstraintLayout) rootView, beizhu, linebz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
