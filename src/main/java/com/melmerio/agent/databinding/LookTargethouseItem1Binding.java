/*
 * Binds a list item layout with a LinearLayout root, an ImageView, a nested LinearLayout and five
 * TextViews. Both inflate overloads inflate the layout, optionally attach it, and finish in bind.
 * bind resolves the seven ids in order from close to time and returns a holder only if every one
 * is found. Otherwise it throws NullPointerException carrying the resource name of the first
 * missing id. The public final fields give callers direct access to each view.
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

public final class LookTargethouseItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView houseDetail;

  @NonNull
  public final TextView houseTitle;

  /**
   * A LinearLayout found by id inside the item; the root itself is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView modify;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView time;

  /**
   * Private; bind calls it after all seven lookups succeed, with arguments in this order.
   */
  private LookTargethouseItem1Binding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView houseDetail, @NonNull TextView houseTitle,
      @NonNull LinearLayout llContent, @NonNull TextView modify, @NonNull ImageView photo,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.close = close;
    this.houseDetail = houseDetail;
    this.houseTitle = houseTitle;
    this.llContent = llContent;
    this.modify = modify;
    this.photo = photo;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookTargethouseItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookTargethouseItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attach stays false so that bind gets the item
    // root. The addView below is the only attaching step, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.look_targethouse_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookTargethouseItem1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, houseDetail, houseTitle, ll_content, modify, photo, time; the first null
    // ends the block, so an item missing both close and time reports close.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.houseDetail;
      TextView houseDetail = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Only reached when every lookup returns a view; the root must be a LinearLayout.
      return new LookTargethouseItem1Binding((LinearLayout) rootView, close, houseDetail,
          houseTitle, llContent, modify, photo, time);
    }
    // id still holds the id of the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
