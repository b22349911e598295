/*
 * Binds the hkb_item_relation layout. A CircleImageView avator1, a TextView p1 and a RecyclerView
 * recy1 are looked up under the root LinearLayout in that order. bind either returns a binding
 * over all three or throws, naming the first absent id. inflate only creates the tree and
 * delegates to bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;

/**
 * Fields are non-null because the private constructor is reachable only through bind, after every
 * lookup has succeeded.
 */
public final class HkbItemRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avator1;

  @NonNull
  public final TextView p1;

  @NonNull
  public final RecyclerView recy1;

  private HkbItemRelationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avator1, @NonNull TextView p1, @NonNull RecyclerView recy1) {
    this.rootView = rootView;
    this.avator1 = avator1;
    this.p1 = p1;
    this.recy1 = recy1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkbItemRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkbItemRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // inflater still returns the item root, which bind needs. The optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.hkb_item_relation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkbItemRelationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avator1;
      CircleImageView avator1 = ViewBindings.findChildViewById(rootView, id);
      if (avator1 == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.recy1;
      RecyclerView recy1 = ViewBindings.findChildViewById(rootView, id);
      if (recy1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new HkbItemRelationBinding((LinearLayout) rootView, avator1, p1, recy1);
    }
    // Example: if avator1 and p1 exist but recy1 does not, id is R.id.recy1 at this point and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
