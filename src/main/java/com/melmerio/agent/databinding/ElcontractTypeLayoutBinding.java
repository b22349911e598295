/*
 * Gives typed access to the single ListView in elcontract_type_layout, whose root must be a
 * LinearLayout. Either inflate overload inflates the layout and passes its root to bind, which
 * finds contracttypeList or throws, naming its ID.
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

public final class ElcontractTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView contracttypeList;

  private ElcontractTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView contracttypeList) {
    this.rootView = rootView;
    this.contracttypeList = contracttypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElcontractTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params; add getRoot() to a hierarchy before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElcontractTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elcontract_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElcontractTypeLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.contracttypeList;
      // Found only among rootView's descendants; the root itself is not matched even if it carries
      // this ID.
      ListView contracttypeList = ViewBindings.findChildViewById(rootView, id);
      if (contracttypeList == null) {
        break missingId;
      }

      return new ElcontractTypeLayoutBinding((LinearLayout) rootView, contracttypeList);
    }
    // Only reached when contracttypeList is absent, so id always holds R.id.contracttypeList here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
