/*
 * Binds the activity_search_bargainclient layout: a ListView, a ClearEditText search field and an
 * included title bar, exposed as a nested CommonTitleBinding. Both inflate overloads end in bind,
 * which checks the three ids in order and throws for the first one missing.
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

public final class ActivitySearchBargainclientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain ListView, so any ListView subclass in the layout under this id also binds.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final ClearEditText search;

  @NonNull
  public final CommonTitleBinding stausTitle;

  private ActivitySearchBargainclientBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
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
  public static ActivitySearchBargainclientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBargainclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_bargainclient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBargainclientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      // The included title bar is found by its include id and then wrapped by
      // CommonTitleBinding.bind. The field keeps that binding rather than the View.
      id = R.id.staus_title;
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);

      // This line is reached only when all three lookups returned views. The root must still be a
      // LinearLayout, or the cast throws.
      return new ActivitySearchBargainclientBinding((LinearLayout) rootView, list, search,
          binding_stausTitle);
    }
    // id still holds the first id whose lookup returned null. getResourceName turns it into its
    // readable package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
