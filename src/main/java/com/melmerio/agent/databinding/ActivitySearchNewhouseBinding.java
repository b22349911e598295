/*
 * Inflates the activity_search_newhouse layout and keeps typed references to its root
 * LinearLayout, a ClearEditText, a LinearLayout, a ListView and the nested title binding. inflate
 * optionally attaches the root to a parent and then calls bind. bind resolves the four children in
 * order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class ActivitySearchNewhouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edsearch;

  @NonNull
  public final LinearLayout linesearch;

  @NonNull
  public final ListView slistview;

  @NonNull
  public final CommonTitleBinding stausTitle;

  private ActivitySearchNewhouseBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edsearch, @NonNull LinearLayout linesearch,
      @NonNull ListView slistview, @NonNull CommonTitleBinding stausTitle) {
    this.rootView = rootView;
    this.edsearch = edsearch;
    this.linesearch = linesearch;
    this.slistview = slistview;
    this.stausTitle = stausTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNewhouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNewhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is left to the addView call
    // that follows.
    View root = inflater.inflate(R.layout.activity_search_newhouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNewhouseBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edsearch;
      ClearEditText edsearch = ViewBindings.findChildViewById(rootView, id);
      if (edsearch == null) {
        break missingId;
      }

      id = R.id.linesearch;
      LinearLayout linesearch = ViewBindings.findChildViewById(rootView, id);
      if (linesearch == null) {
        break missingId;
      }

      id = R.id.slistview;
      ListView slistview = ViewBindings.findChildViewById(rootView, id);
      if (slistview == null) {
        break missingId;
      }

      // The title is looked up as a generic View because only its own binding, created next, needs
      // to know its inner structure.
      id = R.id.staus_title;
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);

      return new ActivitySearchNewhouseBinding((LinearLayout) rootView, edsearch, linesearch,
          slistview, binding_stausTitle);
    }
    // The message is built from the resource name of id, which the last lookup before the break
    // set. For example, a missing slistview produces a message ending in the package:id/slistview
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
