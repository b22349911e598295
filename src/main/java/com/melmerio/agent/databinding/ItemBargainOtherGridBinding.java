/*
 * Binds the item_bargain_other_grid layout to four typed child views: two ImageViews, a
 * LinearLayout and a TextView. Views reach bind either from inflate or from a caller that inflated
 * the layout itself; bind returns an instance only after all four ids resolve, and throws a
 * NullPointerException naming the first id that does not.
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

/**
 * Instances are immutable holders; every field is final and set once by the constructor.
 */
public final class ItemBargainOtherGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imgViewPhoto;

  @NonNull
  public final LinearLayout linetitle;

  @NonNull
  public final TextView title;

  private ItemBargainOtherGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView imgViewPhoto, @NonNull LinearLayout linetitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.imgViewPhoto = imgViewPhoto;
    this.linetitle = linetitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBargainOtherGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_bargain_other_grid without letting the inflater attach, then adds the root to
   * parent itself when asked; attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ItemBargainOtherGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bargain_other_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries delete, imgView_photo, linetitle and title in that order; if delete and title are both
   * missing, the exception names delete because the search stops there.
   */
  @NonNull
  public static ItemBargainOtherGridBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imgView_photo;
      ImageView imgViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPhoto == null) {
        break missingId;
      }

      id = R.id.linetitle;
      LinearLayout linetitle = ViewBindings.findChildViewById(rootView, id);
      if (linetitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemBargainOtherGridBinding((LinearLayout) rootView, delete, imgViewPhoto,
          linetitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
