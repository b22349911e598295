/*
 * Turns the activity_search_bargainhouse layout into one object with typed references to its root
 * LinearLayout, a ListView, a ClearEditText search field and the title section. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each required child by ID
 * and creates the instance, or throws with the name of the first ID it cannot find. The references
 * are final and set once, so a binding stays tied to the tree it was built from.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;

public final class ActivitySearchBargainhouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ClearEditText search;

  /**
   * Holds a nested binding for the included title rather than the view itself. Its root is the
   * View found under staus_title.
   */
  @NonNull
  public final CommonTitleBinding stausTitle;

  private ActivitySearchBargainhouseBinding(@NonNull LinearLayout rootView,
      @NonNull ListView list, @NonNull ClearEditText search, @NonNull CommonTitleBinding stausTitle) {
    this.rootView = rootView;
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
  public static ActivitySearchBargainhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBargainhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from the parent, while
    // false keeps the root detached. Attaching happens just below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_bargainhouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBargainhouseBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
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
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);

      return new ActivitySearchBargainhouseBinding((LinearLayout) rootView, list, search,
          binding_stausTitle);
    }
    // This line is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
