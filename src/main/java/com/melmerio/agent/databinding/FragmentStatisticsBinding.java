/*
 * Wraps the views of the fragment_statistics layout in one object, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up five required children, throws on the first one that is absent, and
 * otherwise passes them all with the root to the private constructor. The fields are final, so a
 * binding always points at the tree it was made from.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView org;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView time;

  private FragmentStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandListView, @NonNull TextView name, @NonNull TextView org,
      @NonNull PullToRefreshLayout swipeRefreshLayout, @NonNull TextView time) {
    this.rootView = rootView;
    this.expandListView = expandListView;
    this.name = name;
    this.org = org;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.expandListView;
      ExpandableListView expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      // If name and time are both absent, the block ends here and the message reports name,
      // because time is never looked up.
      if (name == null) {
        break missingId;
      }

      id = R.id.org;
      TextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentStatisticsBinding((LinearLayout) rootView, expandListView, name, org,
          swipeRefreshLayout, time);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
