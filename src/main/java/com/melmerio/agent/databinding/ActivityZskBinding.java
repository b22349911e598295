/*
 * Binds the activity_zsk layout, exposing an ImageView named empty, a TextView fb, a
 * MyPullUpListView and a RecyclerView under a LinearLayout root. inflate creates the tree, and
 * bind resolves the four children in order, throwing with the resource name of the first missing
 * id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView;

public final class ActivityZskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like the other children, so it must be present in the tree even when it is not shown.
   */
  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView fb;

  @NonNull
  public final MyPullUpListView list;

  @NonNull
  public final RecyclerView rvImageType;

  /**
   * Private; instances come only from bind, after all four lookups succeed.
   */
  private ActivityZskBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull TextView fb, @NonNull MyPullUpListView list, @NonNull RecyclerView rvImageType) {
    this.rootView = rootView;
    this.empty = empty;
    this.fb = fb;
    this.list = list;
    this.rvImageType = rvImageType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate LayoutParams; attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_zsk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fb;
      TextView fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.list;
      MyPullUpListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rv_image_type;
      // Because the result is assigned to a RecyclerView, a view of another type under
      // rv_image_type fails with ClassCastException rather than the missing-view message.
      RecyclerView rvImageType = ViewBindings.findChildViewById(rootView, id);
      if (rvImageType == null) {
        break missingId;
      }

      return new ActivityZskBinding((LinearLayout) rootView, empty, fb, list, rvImageType);
    }
    // For instance, if only rv_image_type is absent, the first three lookups succeed and the
    // message ends in id/rv_image_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
