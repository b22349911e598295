/*
 * Binds the views of the activity_newhouse_bjlp layout, whose root is a LinearLayout, to typed
 * fields. Either inflate overload builds the view tree and hands its root to bind. bind finds the
 * communityname TextView, the listview NoScrollListView and the tijiao TextView and passes them to
 * the private constructor, so an instance only ever holds all three as non-null. A missing view
 * stops construction with a NullPointerException that names it.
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
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityNewhouseBjlpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView communityname;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final TextView tijiao;

  private ActivityNewhouseBjlpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView communityname, @NonNull NoScrollListView listview,
      @NonNull TextView tijiao) {
    this.rootView = rootView;
    this.communityname = communityname;
    this.listview = listview;
    this.tijiao = tijiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseBjlpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseBjlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build layout params for the root.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_newhouse_bjlp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseBjlpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.communityname;
      TextView communityname = ViewBindings.findChildViewById(rootView, id);
      if (communityname == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tijiao;
      TextView tijiao = ViewBindings.findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityNewhouseBjlpBinding((LinearLayout) rootView, communityname, listview,
          tijiao);
    }
    // Reached only after a break. If tijiao alone is absent, id holds R.id.tijiao and the message
    // ends with its full resource name, of the form package:id/tijiao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
