/*
 * Binds the item_kfd layout, a LinearLayout root holding five TextViews and one ImageView, each
 * exposed as a public final field. inflate creates the view tree and passes its root to bind. bind
 * resolves each child in turn and constructs the binding only after all six are found; otherwise
 * it throws, naming the first missing id.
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

public final class ItemKfdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data2;

  @NonNull
  public final TextView data3;

  @NonNull
  public final TextView kfd;

  @NonNull
  public final ImageView photo;

  private ItemKfdBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull TextView data1, @NonNull TextView data2, @NonNull TextView data3,
      @NonNull TextView kfd, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.category = category;
    this.data1 = data1;
    this.data2 = data2;
    this.data3 = data3;
    this.kfd = kfd;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKfdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view equal to the
    // item's own root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.item_kfd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKfdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, category first and photo last, so if both data2 and kfd are
      // absent only data2 is reported.
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.data1;
      TextView data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data2;
      TextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.data3;
      TextView data3 = ViewBindings.findChildViewById(rootView, id);
      if (data3 == null) {
        break missingId;
      }

      id = R.id.kfd;
      TextView kfd = ViewBindings.findChildViewById(rootView, id);
      if (kfd == null) {
        break missingId;
      }

      id = R.id.photo;
      // The assignment casts to ImageView, so a view with this id but of another type raises
      // ClassCastException rather than the missing-view exception.
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemKfdBinding((LinearLayout) rootView, category, data1, data2, data3, kfd, photo);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. This
    // line is reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
