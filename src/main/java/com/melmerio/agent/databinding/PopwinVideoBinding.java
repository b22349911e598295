/*
 * Binds the popwin_video layout: a LinearLayout root with three TextViews and one plain View, each
 * reached through a final field. Both inflate overloads end in bind, which finds the four ids in
 * order. If any is absent, bind throws a NullPointerException carrying that id's resource name.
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

public final class PopwinVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView live;

  @NonNull
  public final TextView local;

  /**
   * Plain View type, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Private; bind supplies the arguments only after checking each one.
   */
  private PopwinVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull TextView live, @NonNull TextView local, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.live = live;
    this.local = local;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and returns the layout's own root; the later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popwin_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out keeps id at the failed lookup. If cancle resolves but live does not, id stays
    // at R.id.live and the message names that resource.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; rootView must be a LinearLayout for the cast.
      return new PopwinVideoBinding((LinearLayout) rootView, cancle, live, local, viewBlank);
    }
    // Resolves the failing id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
