/*
 * Binds the loading header layout, a LinearLayout root with a loading ImageView and a TextView.
 * The inflate overloads inflate the layout, optionally add it to a parent, and delegate to bind.
 * bind finds the image and then the text view, and it throws when either is missing, naming
 * whichever failed first. The result gives direct field access to both views and the root through
 * getRoot.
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

public final class LoadingHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A final public field, so callers change the image view's state but cannot replace the
   * reference.
   */
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvLoad;

  private LoadingHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull TextView tvLoad) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoad = tvLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind gets the header's own root; attaching only happens
    // through addView when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then text; a break out of this block skips the constructor and goes
    // straight to building the error message.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      // The root must be a LinearLayout, which is the type getRoot returns.
      return new LoadingHeadBinding((LinearLayout) rootView, ivLoading, tvLoad);
    }
    // For example, a header whose text view lacks the tv_load id would fail here with id equal to
    // R.id.tv_load, its resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
