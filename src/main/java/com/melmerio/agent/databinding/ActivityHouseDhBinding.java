/*
 * Binds the activity_house_dh layout, whose root is a LinearLayout, to a binding that holds its
 * contact_list ListView and layout_add_contact LinearLayout. The inflate methods inflate the
 * layout and call bind. bind checks contact_list first and then layout_add_contact, and throws
 * NullPointerException naming the first one it cannot find.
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

public final class ActivityHouseDhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView contactList;

  @NonNull
  public final LinearLayout layoutAddContact;

  private ActivityHouseDhBinding(@NonNull LinearLayout rootView, @NonNull ListView contactList,
      @NonNull LinearLayout layoutAddContact) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.layoutAddContact = layoutAddContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseDhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root through addView only afterwards, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityHouseDhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_dh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDhBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found, and the code after the block turns
    // it into a resource name for the message.
    missingId: {
      id = R.id.contact_list;
      ListView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.layout_add_contact;
      LinearLayout layoutAddContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddContact == null) {
        break missingId;
      }

      return new ActivityHouseDhBinding((LinearLayout) rootView, contactList, layoutAddContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
