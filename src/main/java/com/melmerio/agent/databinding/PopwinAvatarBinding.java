/*
 * Binds the popwin_avatar layout, a LinearLayout root holding four TextViews and two plain Views.
 * Both inflate overloads end in bind, which looks up the six ids in order and throws a
 * NullPointerException naming the first id it cannot find. A returned binding therefore has every
 * field set.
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

public final class PopwinAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView gallery;

  @NonNull
  public final TextView paizhao;

  /**
   * Typed as plain View, so the layout may use any view class for this id and for view_blank.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View viewBlank;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private PopwinAvatarBinding(@NonNull LinearLayout rootView, @NonNull TextView camera,
      @NonNull TextView cancle, @NonNull TextView gallery, @NonNull TextView paizhao,
      @NonNull View v1, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancle = cancle;
    this.gallery = gallery;
    this.paizhao = paizhao;
    this.v1 = v1;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the call returns the layout root; attaching
    // goes through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popwin_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id set to that lookup's id. For example, if camera and
    // cancle resolve but gallery does not, the message names the gallery resource.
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

      id = R.id.paizhao;
      TextView paizhao = ViewBindings.findChildViewById(rootView, id);
      if (paizhao == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new PopwinAvatarBinding((LinearLayout) rootView, camera, cancle, gallery, paizhao, v1,
          viewBlank);
    }
    // getResourceName gives the full resource name, so the message names the id rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
