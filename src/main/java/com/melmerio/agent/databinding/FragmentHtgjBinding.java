/*
 * Binds the four child views of the fragment_htgj layout, among them a SwipeMenuListView and a
 * PullToRefreshLayout, together with its LinearLayout root into one object. inflate builds the
 * tree and forwards it to bind, which looks each child up by id and builds the binding only when
 * all four are present. Otherwise bind throws an exception naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

public final class FragmentHtgjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final SwipeMenuListView listview;

  @NonNull
  public final TextView lrgj;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  private FragmentHtgjBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull SwipeMenuListView listview, @NonNull TextView lrgj,
      @NonNull PullToRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.listview = listview;
    this.lrgj = lrgj;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHtgjBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHtgjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so a call with
    // true and a null parent fails at that addView.
    View root = inflater.inflate(R.layout.fragment_htgj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHtgjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Children are searched in the order empty, listview, lrgj, swipeRefreshLayout, so the first
      // missing one in that order is the id reported.
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listview;
      SwipeMenuListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.lrgj;
      TextView lrgj = ViewBindings.findChildViewById(rootView, id);
      if (lrgj == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentHtgjBinding((LinearLayout) rootView, empty, listview, lrgj,
          swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
