/*
 * Binds the activity_approve_suguestion layout: inflate builds the view tree, and bind finds an
 * EditText, a TextView and an included title. It wraps the include with CommonTitleBinding.bind
 * before constructing the binding around the LinearLayout root. A missing child makes bind throw
 * rather than return.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityApproveSuguestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText excuse;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final TextView txt;

  private ActivityApproveSuguestionBinding(@NonNull LinearLayout rootView, @NonNull EditText excuse,
      @NonNull CommonTitleBinding layoutTitle, @NonNull TextView txt) {
    this.rootView = rootView;
    this.excuse = excuse;
    this.layoutTitle = layoutTitle;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApproveSuguestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApproveSuguestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_approve_suguestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApproveSuguestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.excuse;
      EditText excuse = ViewBindings.findChildViewById(rootView, id);
      if (excuse == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs between the excuse and txt checks, so the title is wrapped even when txt turns out to
      // be missing and bind then throws.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only after excuse, layout_title and txt are all found; the root must be a
      // LinearLayout.
      return new ActivityApproveSuguestionBinding((LinearLayout) rootView, excuse,
          binding_layoutTitle, txt);
    }
    // Reached only via break; names the first absent ID as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
