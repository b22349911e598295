/*
 * Wraps the dhzj_gg_detail layout. inflate builds the tree, and bind looks up five ImageViews and
 * an included title view, storing them beside the root LinearLayout. The included title is turned
 * into its own CommonTitleBlueBinding, so callers reach its inner views through stausTitle rather
 * than through this class's fields. Like the other bindings here, it holds only view references
 * and fails with a NullPointerException naming the first id it cannot find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DhzjGgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  /**
   * A nested binding over the view found under R.id.staus_title; it wraps that existing view
   * rather than inflating a separate copy.
   */
  @NonNull
  public final CommonTitleBlueBinding stausTitle;

  private DhzjGgDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull CommonTitleBlueBinding stausTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.stausTitle = stausTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhzjGgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjGgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so addView below is the only attach step. Passing attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.dhzj_gg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjGgDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // The images are checked first, in order img1 to img5, so a missing image is reported before
    // any problem with the title.
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.staus_title;
      // The include is looked up as a plain View because its concrete type comes from the included
      // layout. CommonTitleBlueBinding.bind then finds the title's own children inside it.
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      CommonTitleBlueBinding binding_stausTitle = CommonTitleBlueBinding.bind(stausTitle);

      // Reached only after all six lookups succeed. A root that is not a LinearLayout fails this
      // cast.
      return new DhzjGgDetailBinding((LinearLayout) rootView, img1, img2, img3, img4, img5,
          binding_stausTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
