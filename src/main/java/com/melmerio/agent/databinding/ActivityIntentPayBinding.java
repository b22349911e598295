/*
 * Wraps the activity_intent_pay layout so callers get its LinearLayout root and the filter_menu
 * DropDownMenu as typed fields instead of looking them up by id. Both inflate overloads build the
 * view tree and hand it to bind, the only place an instance is created. If filter_menu is absent,
 * bind throws a NullPointerException that names that id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DropDownMenu;

/**
 * A view binding class for the layout activity_intent_pay.xml.
 */
public final class ActivityIntentPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu filterMenu;

  private ActivityIntentPayBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu filterMenu) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching stays false
    // here so inflate returns the layout root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_intent_pay, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent is allowed only with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntentPayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.filter_menu;
      DropDownMenu filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      return new ActivityIntentPayBinding((LinearLayout) rootView, filterMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
