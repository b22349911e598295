/*
 * Binds the eleven required children of the fragment_client_list_n layout to public final fields
 * and keeps its LinearLayout root for getRoot. Both inflate overloads build the view tree and hand
 * it to bind. bind finds each child by ID and builds an instance only when none is missing;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

public final class FragmentClientListNBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView fangxing;

  @NonNull
  public final TextView jiage;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final SwipeMenuListView list;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView nowifi;

  @NonNull
  public final TextView paixu;

  @NonNull
  public final TextView quyu;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchcl;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; the
   * arguments are positional and must stay in the order bind passes them.
   */
  private FragmentClientListNBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull TextView fangxing, @NonNull TextView jiage, @NonNull LinearLayout line,
      @NonNull SwipeMenuListView list, @NonNull TextView more, @NonNull ImageView nowifi,
      @NonNull TextView paixu, @NonNull TextView quyu, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull TextView searchcl) {
    this.rootView = rootView;
    this.empty = empty;
    this.fangxing = fangxing;
    this.jiage = jiage;
    this.line = line;
    this.list = list;
    this.more = more;
    this.nowifi = nowifi;
    this.paixu = paixu;
    this.quyu = quyu;
    this.refreshLayout = refreshLayout;
    this.searchcl = searchcl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes get no layout params until the caller adds
   * getRoot to a container.
   */
  @NonNull
  public static FragmentClientListNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientListNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root instead of
    // the parent; attaching happens below, and with attachToParent true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_client_list_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientListNBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's ID; for
    // example, with empty present and fangxing absent, the message names fangxing and later IDs go
    // unchecked.
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fangxing;
      TextView fangxing = ViewBindings.findChildViewById(rootView, id);
      if (fangxing == null) {
        break missingId;
      }

      id = R.id.jiage;
      TextView jiage = ViewBindings.findChildViewById(rootView, id);
      if (jiage == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      SwipeMenuListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nowifi;
      ImageView nowifi = ViewBindings.findChildViewById(rootView, id);
      if (nowifi == null) {
        break missingId;
      }

      id = R.id.paixu;
      TextView paixu = ViewBindings.findChildViewById(rootView, id);
      if (paixu == null) {
        break missingId;
      }

      id = R.id.quyu;
      TextView quyu = ViewBindings.findChildViewById(rootView, id);
      if (quyu == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchcl;
      TextView searchcl = ViewBindings.findChildViewById(rootView, id);
      if (searchcl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, even with all eleven children present.
      return new FragmentClientListNBinding((LinearLayout) rootView, empty, fangxing, jiage, line,
          list, more, nowifi, paixu, quyu, refreshLayout, searchcl);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/refresh_layout
    // when that lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
