/*
 * Wraps the item_house_tongji layout. The inflate methods build the view tree, and bind looks up
 * seven required child views by id and stores them, with the root, in public final fields. Both
 * inflate overloads end in bind, so an instance holds all seven views or no instance is created.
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

public final class ItemHouseTongjiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bumen;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView ndata;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView post;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private ItemHouseTongjiBinding(@NonNull LinearLayout rootView, @NonNull TextView bumen,
      @NonNull NoScrollGridView gridview, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull TextView ndata, @NonNull TextView num, @NonNull TextView post) {
    this.rootView = rootView;
    this.bumen = bumen;
    this.gridview = gridview;
    this.line1 = line1;
    this.line2 = line2;
    this.ndata = ndata;
    this.num = num;
    this.post = post;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseTongjiBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: with no parent, the inflater cannot supply layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseTongjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with attach set to false lets the parent supply layout
    // parameters for the root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_house_tongji, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseTongjiBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so leaving this block by break leaves it naming the first view
    // that was not found. If both num and post were missing, num is reported because it is checked
    // first.
    missingId: {
      id = R.id.bumen;
      TextView bumen = ViewBindings.findChildViewById(rootView, id);
      if (bumen == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ndata;
      TextView ndata = ViewBindings.findChildViewById(rootView, id);
      if (ndata == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // The cast holds only while the root is a LinearLayout; bind on any other root type throws
      // ClassCastException here.
      return new ItemHouseTongjiBinding((LinearLayout) rootView, bumen, gridview, line1, line2,
          ndata, num, post);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
