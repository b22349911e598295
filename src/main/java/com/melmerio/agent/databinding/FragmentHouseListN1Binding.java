/*
 * Binds the fragment_house_list_n1 layout: inflate loads it, bind finds twelve required views by
 * id (among them a SwipeMenuListView, a PullToRefreshLayout and a RecyclerView), and the private
 * constructor stores them in public final fields. Callers read the views from those fields and
 * read the root from getRoot. bind stops at the first id it can't find and throws a
 * NullPointerException naming it, so a binding never exists with a field unset.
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
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

public final class FragmentHouseListN1Binding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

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
  public final ImageView nowifi;

  @NonNull
  public final TextView paixu;

  @NonNull
  public final TextView quyu;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchlp;

  @NonNull
  public final RecyclerView typerecycle;

  private FragmentHouseListN1Binding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull ImageView empty, @NonNull TextView fangxing, @NonNull TextView jiage,
      @NonNull LinearLayout line, @NonNull SwipeMenuListView list, @NonNull ImageView nowifi,
      @NonNull TextView paixu, @NonNull TextView quyu, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull TextView searchlp, @NonNull RecyclerView typerecycle) {
    this.rootView = rootView;
    this.clear = clear;
    this.empty = empty;
    this.fangxing = fangxing;
    this.jiage = jiage;
    this.line = line;
    this.list = list;
    this.nowifi = nowifi;
    this.paixu = paixu;
    this.quyu = quyu;
    this.refreshLayout = refreshLayout;
    this.searchlp = searchlp;
    this.typerecycle = typerecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater can't turn the root's layout_ attributes into layout params, so
   * they are lost.
   */
  @NonNull
  public static FragmentHouseListN1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only if attachToParent is true, so bind always
   * receives the layout's root; that case requires a non-null parent.
   */
  @NonNull
  public static FragmentHouseListN1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_house_list_n1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseListN1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clear;
      // findChildViewById checks rootView's descendants and returns null when no view carries the
      // id; the declared type is applied on assignment, so a view of another type throws
      // ClassCastException here.
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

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

      // Order matters for the message: if list and typerecycle are both absent, lookup stops here
      // and the error names list.
      id = R.id.list;
      SwipeMenuListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.searchlp;
      TextView searchlp = ViewBindings.findChildViewById(rootView, id);
      if (searchlp == null) {
        break missingId;
      }

      id = R.id.typerecycle;
      RecyclerView typerecycle = ViewBindings.findChildViewById(rootView, id);
      if (typerecycle == null) {
        break missingId;
      }

      // Reached only once every id is found; the cast then requires the layout's root to be a
      // LinearLayout.
      return new FragmentHouseListN1Binding((LinearLayout) rootView, clear, empty, fangxing, jiage,
          line, list, nowifi, paixu, quyu, refreshLayout, searchlp, typerecycle);
    }
    // Only a break reaches this point. The message then names the missing id, e.g.
    // "com.melmerio.agent:id/refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so callers may read any field without checking it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
