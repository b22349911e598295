/*
 * Binds the item_house_hxt layout, exposing two ImageViews (check, img) and two TextViews (data1,
 * data2) found under a LinearLayout root. inflate creates the layout and calls bind. bind checks
 * the four IDs in order and builds the binding only if all exist, otherwise throwing with the
 * first missing name.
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

public final class ItemHouseHxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data2;

  @NonNull
  public final ImageView img;

  private ItemHouseHxtBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull TextView data1, @NonNull TextView data2, @NonNull ImageView img) {
    this.rootView = rootView;
    this.check = check;
    this.data1 = data1;
    this.data2 = data2;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseHxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the view tree is built detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseHxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the conditional addView below does it. A null parent combined
    // with a true attachToParent fails at that call.
    View root = inflater.inflate(R.layout.item_house_hxt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseHxtBinding bind(@NonNull View rootView) {
    int id;
    // check is looked up first and img last. A break at any step skips the constructor and falls
    // through to the throw.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new ItemHouseHxtBinding((LinearLayout) rootView, check, data1, data2, img);
    }
    // id holds the failed lookup's ID here, resolved to a name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
