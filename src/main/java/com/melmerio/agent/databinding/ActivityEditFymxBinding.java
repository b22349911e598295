/*
 * Gives typed access to the activity_edit_fymx layout: two EditTexts (bz, eysyj) and three
 * TextViews (fyx, info, save) inside a LinearLayout root. The inflate overloads inflate the layout
 * and call bind, which looks each view up once. bind either returns a binding with all five set or
 * throws a NullPointerException naming the first id not found.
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

public final class ActivityEditFymxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bz;

  @NonNull
  public final EditText eysyj;

  @NonNull
  public final TextView fyx;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView save;

  private ActivityEditFymxBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull EditText eysyj, @NonNull TextView fyx, @NonNull TextView info,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.bz = bz;
    this.eysyj = eysyj;
    this.fyx = fyx;
    this.info = info;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFymxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, so the returned root has no parent and no
    // LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFymxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_fymx, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind throws, the root has already been added to parent. parent
      // must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFymxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Example: with info absent, bz, eysyj and fyx resolve, the fourth lookup breaks out, and the
    // thrown message names info. Views later in the order, such as save, are not checked.
    missingId: {
      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.eysyj;
      EditText eysyj = ViewBindings.findChildViewById(rootView, id);
      if (eysyj == null) {
        break missingId;
      }

      id = R.id.fyx;
      TextView fyx = ViewBindings.findChildViewById(rootView, id);
      if (fyx == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ActivityEditFymxBinding((LinearLayout) rootView, bz, eysyj, fyx, info, save);
    }
    // The thrown NullPointerException names the id in full, e.g. com.melmerio.agent:id/info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
