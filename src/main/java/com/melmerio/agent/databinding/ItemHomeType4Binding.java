/*
 * Binds the item_home_type4 layout, whose LinearLayout root doubles as llContent, to two images, a
 * text view and a BGABadgeTextView from the badgeview library. inflate inflates the layout and
 * passes its root to bind. bind looks up img, reddot, txt_msg_count and type in that order,
 * throwing with the resource name of the first one absent. Otherwise it returns an instance
 * holding the root and those views.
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

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.melmerio.agent.R;

public final class ItemHomeType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * The root itself, assigned by cast in bind, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView reddot;

  /**
   * Typed as the badge view class, so the view at txt_msg_count must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BGABadgeTextView txtMsgCount;

  @NonNull
  public final TextView type;

  private ItemHomeType4Binding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout llContent, @NonNull ImageView reddot,
      @NonNull BGABadgeTextView txtMsgCount, @NonNull TextView type) {
    this.rootView = rootView;
    this.img = img;
    this.llContent = llContent;
    this.reddot = reddot;
    this.txtMsgCount = txtMsgCount;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeType4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual and happens after inflation; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeType4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each search, so a break reports the first absent view in order; if
    // reddot is found but txt_msg_count is not, that id is named and type is not searched.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Cast rather than looked up, since the child search does not return the root itself.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.reddot;
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      // The resource id uses txt_msg_count while the field is txtMsgCount.
      id = R.id.txt_msg_count;
      BGABadgeTextView txtMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgCount == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemHomeType4Binding((LinearLayout) rootView, img, llContent, reddot, txtMsgCount,
          type);
    }
    // Runs only after a break and turns the remaining id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
