/*
 * Binds the item_community_search layout: a LinearLayout root with communityAddress and
 * communityName TextViews. The constructor is private, so every instance comes from bind and
 * always holds both views.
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

public final class ItemCommunitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView communityAddress;

  @NonNull
  public final TextView communityName;

  private ItemCommunitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView communityAddress, @NonNull TextView communityName) {
    this.rootView = rootView;
    this.communityAddress = communityAddress;
    this.communityName = communityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the three-argument overload never reaches
    // addView here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Address is checked first, then name. The first null result exits the labelled block, and
      // the thrown message names that ID.
      id = R.id.communityAddress;
      TextView communityAddress = ViewBindings.findChildViewById(rootView, id);
      if (communityAddress == null) {
        break missingId;
      }

      id = R.id.communityName;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout.
      return new ItemCommunitySearchBinding((LinearLayout) rootView, communityAddress,
          communityName);
    }
    // Resolving the name needs the view's Resources, so the error is built from rootView even
    // though the failed lookup was below it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
