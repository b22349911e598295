/*
 * Binds the dialog_community_picker layout, giving callers its community ListView, the select text
 * and a blank view as final fields. Either inflate overload feeds its new root to bind, which
 * looks up the three children in order and throws naming the first one absent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogCommunityPickerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ListView listCommunity;

  @NonNull public final TextView txtSelect;

  /**
   * Typed as plain View, so any widget with the view_blank id satisfies bind, and callers get only
   * View methods on it.
   */
  @NonNull public final View viewBlank;

  private DialogCommunityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listCommunity, @NonNull TextView txtSelect, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.listCommunity = listCommunity;
    this.txtSelect = txtSelect;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only shapes the root's layout
    // params, and attaching, if asked for, happens just below with a non-null parent required.
    View root = inflater.inflate(R.layout.dialog_community_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_community;
      ListView listCommunity = ViewBindings.findChildViewById(rootView, id);
      if (listCommunity == null) {
        break missingId;
      }

      id = R.id.txt_select;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new DialogCommunityPickerBinding((LinearLayout) rootView, listCommunity, txtSelect,
          viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
