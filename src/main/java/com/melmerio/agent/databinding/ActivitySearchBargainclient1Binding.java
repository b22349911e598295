/*
 * Binds the activity_search_bargainclient1 layout: a search field, a pull-up list, an empty-state
 * image and an included title bar. The title bar is exposed as its own CommonTitleBinding. The
 * inflate overloads end in bind, which stops at the first missing id and throws a
 * NullPointerException naming it.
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
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.MyPullUpListView2;

public final class ActivitySearchBargainclient1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final MyPullUpListView2 list;

  @NonNull
  public final ClearEditText search;

  /**
   * Holds the nested binding of the layout included under the id staus_title, not the included
   * View itself.
   */
  @NonNull
  public final CommonTitleBinding stausTitle;

  private ActivitySearchBargainclient1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView empty, @NonNull MyPullUpListView2 list, @NonNull ClearEditText search,
      @NonNull CommonTitleBinding stausTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.search = search;
    this.stausTitle = stausTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBargainclient1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBargainclient1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_bargainclient1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing empty, list, search and staus_title. If the layout
   * element for list is not a MyPullUpListView2, or search is not a ClearEditText, assignment
   * throws a ClassCastException.
   */
  @NonNull
  public static ActivitySearchBargainclient1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      MyPullUpListView2 list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      ClearEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.staus_title;
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      // The included view is wrapped before the object is built, and the nested binding is what
      // gets stored.
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);

      // The root is cast to LinearLayout here, so a different root type fails even when every
      // child was found.
      return new ActivitySearchBargainclient1Binding((LinearLayout) rootView, empty, list, search,
          binding_stausTitle);
    }
    // Reached only through a break. At that point id holds the id whose lookup returned null; for
    // example, if staus_title is missing, the message ends in ":id/staus_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
