/*
 * Inflates or wraps the activity_bargin_tuidan layout, whose LinearLayout root must contain an
 * ImageView with id empty and a ListView with id listview. Both inflate overloads hand the new
 * view to bind. bind looks up the two children, throws NullPointerException naming the first
 * missing id, and otherwise builds the binding through the private constructor.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * 退单
 */
public final class ActivityBarginTuidanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ListView listview;

  private ActivityBarginTuidanBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.empty = empty;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarginTuidanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarginTuidanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the inflater uses parent only for layout
    // params. A null parent with attachToParent set to true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_bargin_tuidan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarginTuidanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If empty is missing, listview is never looked up, and the exception names the resource for
    // R.id.empty.
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new ActivityBarginTuidanBinding((LinearLayout) rootView, empty, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
