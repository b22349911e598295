/*
 * Binds the item_loupan_hxt layout, a LinearLayout root with TextViews area and room and an
 * ImageView img. Both inflate overloads build the tree from the layout and hand it to bind. bind
 * looks up the three children in a fixed order and stores them in final fields, so a holder exists
 * only when all three are found. getRoot returns the same view that bind received.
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

public final class ItemLoupanHxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView room;

  private ItemLoupanHxtBinding(@NonNull LinearLayout rootView, @NonNull TextView area,
      @NonNull ImageView img, @NonNull TextView room) {
    this.rootView = rootView;
    this.area = area;
    this.img = img;
    this.room = room;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoupanHxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoupanHxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that a non-null parent resolves the root's layout
    // parameters without adding it; attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.item_loupan_hxt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoupanHxtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its ID and breaks out of this labeled block, jumping past the
    // return to the shared throw. id is assigned on every path that reaches the code after the
    // block.
    missingId: {
      TextView area = ViewBindings.findChildViewById(rootView, R.id.area);
      if (area == null) {
        id = R.id.area;
        break missingId;
      }

      ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      TextView room = ViewBindings.findChildViewById(rootView, R.id.room);
      if (room == null) {
        id = R.id.room;
        break missingId;
      }

      return new ItemLoupanHxtBinding((LinearLayout) rootView, area, img, room);
    }
    // Example: if area and img are found but room is not, id holds R.id.room and the message ends
    // with that ID's full resource name. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
