/*
 * Exposes the views of the newhosue_content_layout resource as typed fields. inflate builds the
 * view tree and passes its root to bind; bind looks up each required child by id, stops at the
 * first absent one, and otherwise runs the private constructor. The root LinearLayout is reachable
 * both through getRoot() and as dcLayout.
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
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class NewhosueContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills this field by casting the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout dcLayout;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final MyPullUpListView list;

  @NonNull
  public final LinearLayout llSelectedNum;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TextView sure;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check
   * there.
   */
  private NewhosueContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dcLayout, @NonNull ImageView empty, @NonNull MyPullUpListView list,
      @NonNull LinearLayout llSelectedNum, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.dcLayout = dcLayout;
    this.empty = empty;
    this.list = list;
    this.llSelectedNum = llSelectedNum;
    this.refreshLayout = refreshLayout;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhosueContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhosueContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the returned and bound
    // view is the layout's own root while parent still supplies its layout params; attachToParent
    // true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.newhosue_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhosueContentLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in `id` for the error message.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout dcLayout = (LinearLayout) rootView;

      id = R.id.empty;
      // findChildViewById searches below rootView, not the root itself; assigning to ImageView
      // casts the result, so a view with this id of another type throws ClassCastException.
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      MyPullUpListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_selectedNum;
      LinearLayout llSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedNum == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new NewhosueContentLayoutBinding((LinearLayout) rootView, dcLayout, empty, list,
          llSelectedNum, refreshLayout, sure);
    }
    // Only the first absent child in lookup order is reported: with empty found but list missing,
    // id still holds R.id.list and the message ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
