/*
 * Binds the fragment_client_list layout, rooted in a LinearLayout, to a DropDownMenu1, a
 * LinearLayout and two TextViews looked up under filter_menu, linetxt, searchcl and txtxzky. bind
 * checks them in that order and throws for the first one absent. The inflate overloads inflate the
 * layout and pass it to bind.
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
import com.melmerio.agent.widget.DropDownMenu1;

public final class FragmentClientListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu1 filterMenu;

  @NonNull
  public final LinearLayout linetxt;

  @NonNull
  public final TextView searchcl;

  @NonNull
  public final TextView txtxzky;

  /**
   * Private; bind calls it only once all four lookups have succeeded.
   */
  private FragmentClientListBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu1 filterMenu, @NonNull LinearLayout linetxt, @NonNull TextView searchcl,
      @NonNull TextView txtxzky) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
    this.linetxt = linetxt;
    this.searchcl = searchcl;
    this.txtxzky = txtxzky;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the flag below decides whether the root is added
    // to it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_client_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break path always knows which view was not found.
    missingId: {
      id = R.id.filter_menu;
      DropDownMenu1 filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.linetxt;
      LinearLayout linetxt = ViewBindings.findChildViewById(rootView, id);
      if (linetxt == null) {
        break missingId;
      }

      id = R.id.searchcl;
      TextView searchcl = ViewBindings.findChildViewById(rootView, id);
      if (searchcl == null) {
        break missingId;
      }

      // Example: if the first three ids resolve but txtxzky does not, the exception message ends
      // with id/txtxzky.
      id = R.id.txtxzky;
      TextView txtxzky = ViewBindings.findChildViewById(rootView, id);
      if (txtxzky == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentClientListBinding((LinearLayout) rootView, filterMenu, linetxt, searchcl,
          txtxzky);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
