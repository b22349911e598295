/*
 * Binds the activity_newhouse_bbkh layout to a DropDownMenu2 from the app's widget package and a
 * TextView, under a LinearLayout root. Both inflate overloads lead into bind, which finds the two
 * views in order and throws, naming the first one that is missing.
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
import com.melmerio.agent.widget.DropDownMenu2;

public final class ActivityNewhouseBbkhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout id is bbkh_menu; bind maps it to this camel-case field, and any error message shows
   * the underscored resource name.
   */
  @NonNull
  public final DropDownMenu2 bbkhMenu;

  @NonNull
  public final TextView searchlp;

  private ActivityNewhouseBbkhBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu2 bbkhMenu, @NonNull TextView searchlp) {
    this.rootView = rootView;
    this.bbkhMenu = bbkhMenu;
    this.searchlp = searchlp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseBbkhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseBbkhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only lends layout parameters; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_newhouse_bbkh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseBbkhBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bbkh_menu;
      DropDownMenu2 bbkhMenu = ViewBindings.findChildViewById(rootView, id);
      if (bbkhMenu == null) {
        break missingId;
      }

      id = R.id.searchlp;
      TextView searchlp = ViewBindings.findChildViewById(rootView, id);
      if (searchlp == null) {
        break missingId;
      }

      // Built only when both lookups succeed and the root is a LinearLayout; any other root type
      // throws a ClassCastException at the cast.
      return new ActivityNewhouseBbkhBinding((LinearLayout) rootView, bbkhMenu, searchlp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
