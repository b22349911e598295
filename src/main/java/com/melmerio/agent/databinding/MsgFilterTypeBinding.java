/*
 * Binds the msg_filter_type layout, a LinearLayout with two ListViews exposed as subTypeList and
 * typeList. inflate creates the detached tree, optionally attaches it, and calls bind. bind needs
 * both lists and throws naming the first absent ID.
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

public final class MsgFilterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView subTypeList;

  @NonNull
  public final ListView typeList;

  private MsgFilterTypeBinding(@NonNull LinearLayout rootView, @NonNull ListView subTypeList,
      @NonNull ListView typeList) {
    this.rootView = rootView;
    this.subTypeList = subTypeList;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, and bind must
    // receive that root.
    View root = inflater.inflate(R.layout.msg_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFilterTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // sub_type_list is checked before type_list, so when both are absent only sub_type_list is
    // named in the exception.
    missingId: {
      id = R.id.sub_type_list;
      ListView subTypeList = ViewBindings.findChildViewById(rootView, id);
      if (subTypeList == null) {
        break missingId;
      }

      id = R.id.type_list;
      ListView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups. The root must be a
      // LinearLayout for the cast to succeed.
      return new MsgFilterTypeBinding((LinearLayout) rootView, subTypeList, typeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
