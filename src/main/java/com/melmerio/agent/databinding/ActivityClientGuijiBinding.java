/*
 * Holds typed references to the views of the activity_client_guiji layout, so callers read fields
 * instead of repeating id lookups. Callers either call inflate, which inflates the layout and
 * passes the new root to bind, or call bind on a root that was inflated elsewhere. bind looks up
 * each required id in a fixed order and builds the holder only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find. The
 * refresh_header view is wrapped in its own RefreshHeadBinding, so its children are reached
 * through that nested object.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityClientGuijiBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cj;

  @NonNull
  public final ImageView ek;

  @NonNull
  public final ImageView ekys;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView fk;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final NoScrollListView listview;

  /**
   * Nested binding for the refresh_header view, not the raw View; the header's own children are
   * reached through this object.
   */
  @NonNull
  public final RefreshHeadBinding refreshHeader;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvImageType;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ImageView sk;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final TextView whxx;

  @NonNull
  public final ImageView yxj;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view; no field of a built instance is null.
   */
  private ActivityClientGuijiBinding(@NonNull LinearLayout rootView, @NonNull ImageView cj,
      @NonNull ImageView ek, @NonNull ImageView ekys, @NonNull ImageView empty,
      @NonNull ImageView fk, @NonNull LinearLayout line, @NonNull NoScrollListView listview,
      @NonNull RefreshHeadBinding refreshHeader, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull RecyclerView rvImageType, @NonNull ScrollView scroll, @NonNull ImageView sk,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5,
      @NonNull TextView whxx, @NonNull ImageView yxj) {
    this.rootView = rootView;
    this.cj = cj;
    this.ek = ek;
    this.ekys = ekys;
    this.empty = empty;
    this.fk = fk;
    this.line = line;
    this.listview = listview;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvImageType = rvImageType;
    this.scroll = scroll;
    this.sk = sk;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.whxx = whxx;
    this.yxj = yxj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityClientGuijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientGuijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach to the next step; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_client_guiji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientGuijiBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found,
    // which the message below reports.
    int id;
    // Any null lookup breaks out of this labeled block at once, so later ids are not checked; e.g.
    // if cj is found but ek is not, id stays R.id.ek and the exception names ek.
    missingId: {
      id = R.id.cj;
      ImageView cj = ViewBindings.findChildViewById(rootView, id);
      if (cj == null) {
        break missingId;
      }

      id = R.id.ek;
      ImageView ek = ViewBindings.findChildViewById(rootView, id);
      if (ek == null) {
        break missingId;
      }

      id = R.id.ekys;
      ImageView ekys = ViewBindings.findChildViewById(rootView, id);
      if (ekys == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fk;
      ImageView fk = ViewBindings.findChildViewById(rootView, id);
      if (fk == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      View refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      // Bound only after its own lookup succeeded, so RefreshHeadBinding.bind always receives a
      // found view.
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refreshHeader);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_image_type;
      RecyclerView rvImageType = ViewBindings.findChildViewById(rootView, id);
      if (rvImageType == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sk;
      ImageView sk = ViewBindings.findChildViewById(rootView, id);
      if (sk == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.whxx;
      TextView whxx = ViewBindings.findChildViewById(rootView, id);
      if (whxx == null) {
        break missingId;
      }

      id = R.id.yxj;
      ImageView yxj = ViewBindings.findChildViewById(rootView, id);
      if (yxj == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast throws ClassCastException
      // if the root passed in is not a LinearLayout.
      return new ActivityClientGuijiBinding((LinearLayout) rootView, cj, ek, ekys, empty, fk, line,
          listview, binding_refreshHeader, refreshLayout, rvImageType, scroll, sk, v1, v2, v3, v4,
          v5, whxx, yxj);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this local
    // variable and the block label share a name without clashing, since Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces here as an exception at bind time rather than as a null
    // field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
