/*
 * Binds the popwin_select_image layout, exposing three TextViews and one plain View beneath a
 * LinearLayout root. The inflate overloads feed bind, which checks the four ids in declaration
 * order. A missing one aborts with a NullPointerException naming it, so no partially filled
 * binding is ever returned.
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

public final class PopwinSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView gallery;

  /**
   * Declared as View, so bind accepts whatever view class the layout uses for view_blank.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Only bind constructs instances, once all four views have been found.
   */
  private PopwinSelectImageBinding(@NonNull LinearLayout rootView, @NonNull TextView camera,
      @NonNull TextView cancle, @NonNull TextView gallery, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancle = cancle;
    this.gallery = gallery;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.popwin_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinSelectImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup leaves id at the value just tried. If camera, cancle and gallery are found
    // but view_blank is not, the exception names view_blank.
    missingId: {
      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.gallery;
      TextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new PopwinSelectImageBinding((LinearLayout) rootView, camera, cancle, gallery,
          viewBlank);
    }
    // Converts the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
