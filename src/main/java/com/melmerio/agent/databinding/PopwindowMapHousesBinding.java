/*
 * Binds the popwindow_map_houses layout, a LinearLayout root holding a MyPullUpListView, a
 * PullToRefreshLayout and two text views. Both inflate overloads create the tree and pass the root
 * to bind. bind resolves list_house, refreshLayout, txt_collapse and txt_title in that order. It
 * throws on the first id it cannot find, so no binding is ever built with a view missing. Unlike
 * most popup bindings, this one has no blank view.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class PopwindowMapHousesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyPullUpListView listHouse;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtCollapse;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to obtain an instance and every field is non-null.
   */
  private PopwindowMapHousesBinding(@NonNull LinearLayout rootView,
      @NonNull MyPullUpListView listHouse, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull TextView txtCollapse, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.listHouse = listHouse;
    this.refreshLayout = refreshLayout;
    this.txtCollapse = txtCollapse;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowMapHousesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowMapHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set would return the parent instead of the root bind needs, so
    // attachment is done separately. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.popwindow_map_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowMapHousesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The field names differ from the ids (listHouse is found by list_house, txtCollapse by
    // txt_collapse); renaming an id in the layout changes which lookup fails.
    missingId: {
      id = R.id.list_house;
      MyPullUpListView listHouse = ViewBindings.findChildViewById(rootView, id);
      if (listHouse == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_collapse;
      TextView txtCollapse = ViewBindings.findChildViewById(rootView, id);
      if (txtCollapse == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new PopwindowMapHousesBinding((LinearLayout) rootView, listHouse, refreshLayout,
          txtCollapse, txtTitle);
    }
    // Example: if txt_title is missing, the first three lookups pass, and the message carries the
    // resource name of R.id.txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
