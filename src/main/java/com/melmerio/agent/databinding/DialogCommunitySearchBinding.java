/*
 * Binds the dialog_community_search layout, exposing an ImageView named empty, the community
 * ListView and a blank view as final fields. The inflate overloads create the tree and then call
 * bind, so inflating and binding share one lookup path. bind returns only when all three views
 * exist beneath the root.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogCommunitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view bind was given, so the fields always sit inside it.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView empty;

  @NonNull public final ListView listCommunity;

  @NonNull public final View viewBlank;

  private DialogCommunitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull ListView listCommunity, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.empty = empty;
    this.listCommunity = listCommunity;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_community_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunitySearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id of the first view not
    // found, read below to build the error message.
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_community;
      ListView listCommunity = ViewBindings.findChildViewById(rootView, id);
      if (listCommunity == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new DialogCommunitySearchBinding((LinearLayout) rootView, empty, listCommunity,
          viewBlank);
    }
    // A resource name in package:type/entry form makes the exception identify the view that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
