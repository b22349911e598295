/*
 * Gives typed access to the pop_org_picker layout, whose LinearLayout root holds four ListViews:
 * listGroup, listStore, listSubArea and listSuperArea. The inflate overloads create the views and
 * delegate to bind, which is also usable on a tree inflated elsewhere. bind requires all four
 * lists; it throws a NullPointerException naming the first one it cannot find, so a returned
 * binding never holds a null list.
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

public final class PopOrgPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listGroup;

  @NonNull
  public final ListView listStore;

  @NonNull
  public final ListView listSubArea;

  @NonNull
  public final ListView listSuperArea;

  /**
   * Private; instances exist only through bind, after all four lists were found.
   */
  private PopOrgPickerBinding(@NonNull LinearLayout rootView, @NonNull ListView listGroup,
      @NonNull ListView listStore, @NonNull ListView listSubArea,
      @NonNull ListView listSuperArea) {
    this.rootView = rootView;
    this.listGroup = listGroup;
    this.listStore = listStore;
    this.listSubArea = listSubArea;
    this.listSuperArea = listSuperArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOrgPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOrgPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_org_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOrgPickerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // The search order is list_group, list_store, list_sub_area, list_super_area; if list_store
    // and list_sub_area are both absent, only list_store is reported.
    missingId: {
      id = R.id.list_group;
      ListView listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.list_store;
      ListView listStore = ViewBindings.findChildViewById(rootView, id);
      if (listStore == null) {
        break missingId;
      }

      id = R.id.list_sub_area;
      ListView listSubArea = ViewBindings.findChildViewById(rootView, id);
      if (listSubArea == null) {
        break missingId;
      }

      id = R.id.list_super_area;
      ListView listSuperArea = ViewBindings.findChildViewById(rootView, id);
      if (listSuperArea == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopOrgPickerBinding((LinearLayout) rootView, listGroup, listStore, listSubArea,
          listSuperArea);
    }
    // getResourceName turns the int id into its package:type/entry name, for example ending in
    // id/list_store, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
