/*
 * Binds the list footer layout: a LinearLayout root holding a progress ImageView and a load-more
 * TextView. Callers inflate it through either inflate overload or pass an existing footer view to
 * bind. bind requires both views, checking the progress image first, and throws
 * NullPointerException with the resource name of the first one it cannot find. The holder exposes
 * both views as final public fields and returns the root through getRoot.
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

public final class ListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Any ImageView or subclass found under R.id.pull_to_refresh_load_progress is accepted; bind
   * does not check for a more specific type.
   */
  @NonNull
  public final ImageView pullToRefreshLoadProgress;

  @NonNull
  public final TextView pullToRefreshLoadmoreText;

  private ListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pullToRefreshLoadProgress,
      @NonNull TextView pullToRefreshLoadmoreText) {
    this.rootView = rootView;
    this.pullToRefreshLoadProgress = pullToRefreshLoadProgress;
    this.pullToRefreshLoadmoreText = pullToRefreshLoadmoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a footer that is not placed in a parent yet; the caller adds getRoot()
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the View returned here is the footer root and not the parent; the
    // parent, if any, only supplies layout params until the addView below runs.
    View root = inflater.inflate(R.layout.listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFooterBinding bind(@NonNull View rootView) {
    int id;
    // The progress image is looked up first, so if both views are absent the exception names
    // pull_to_refresh_load_progress and not the text id.
    missingId: {
      id = R.id.pull_to_refresh_load_progress;
      ImageView pullToRefreshLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLoadProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_loadmore_text;
      TextView pullToRefreshLoadmoreText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLoadmoreText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout fails at this
      // cast.
      return new ListviewFooterBinding((LinearLayout) rootView, pullToRefreshLoadProgress,
          pullToRefreshLoadmoreText);
    }
    // id still holds the id whose lookup returned null, because each assignment to it comes before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
