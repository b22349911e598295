/*
 * Builds the activity_search_bargainnum layout and holds typed references to its root
 * LinearLayout, a ListView, a ClearEditText search field and a nested title binding. The inflate
 * overloads create the tree and pass its root to bind. bind collects the three children in a fixed
 * order and throws on the first one that is absent. Callers use getRoot as the content view and
 * the public fields to reach the children.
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

public final class ActivitySearchBargainnumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ClearEditText search;

  @NonNull
  public final CommonTitleBinding stausTitle;

  private ActivitySearchBargainnumBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull ClearEditText search, @NonNull CommonTitleBinding stausTitle) {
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
  public static ActivitySearchBargainnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBargainnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so the layout parameters come from
    // the parent. The explicit addView below then decides whether the root is attached.
    View root = inflater.inflate(R.layout.activity_search_bargainnum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBargainnumBinding bind(@NonNull View rootView) {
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

      // The title is found as a plain View and only then wrapped by CommonTitleBinding.bind, which
      // does its own lookups inside that subtree.
      id = R.id.staus_title;
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not with the missing-ID error.
      return new ActivitySearchBargainnumBinding((LinearLayout) rootView, list, search,
          binding_stausTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
