/*
 * Binds the views of the activity_tzjl_list layout, including a pull-to-refresh container and a
 * custom list, to typed final fields. The inflate overloads build the tree and call bind, which
 * looks up eleven required children by id in field order and stops at the first one missing. Two
 * of them, refresh_header and staus_title, are included sub-layouts. These are found as plain
 * views and wrapped in their own RefreshHeadBinding and CommonTitleBinding, whose bind methods
 * check their own children. On success, the root cast to LinearLayout and all resolved views go to
 * the private constructor.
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
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityTzjlListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bumen;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView gengduo;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linefw;

  @NonNull
  public final MyPullUpListView2 list;

  /**
   * Holds a nested binding rather than a view; the root of that binding is the view with id
   * refresh_header.
   */
  @NonNull
  public final RefreshHeadBinding refreshHeader;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TextView riqi;

  /**
   * Nested binding for the included title; the root of that binding is the view with id
   * staus_title.
   */
  @NonNull
  public final CommonTitleBinding stausTitle;

  @NonNull
  public final TextView zhuangtai;

  private ActivityTzjlListBinding(@NonNull LinearLayout rootView, @NonNull TextView bumen,
      @NonNull ImageView empty, @NonNull TextView gengduo, @NonNull LinearLayout line,
      @NonNull LinearLayout linefw, @NonNull MyPullUpListView2 list,
      @NonNull RefreshHeadBinding refreshHeader, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull TextView riqi, @NonNull CommonTitleBinding stausTitle, @NonNull TextView zhuangtai) {
    this.rootView = rootView;
    this.bumen = bumen;
    this.empty = empty;
    this.gengduo = gengduo;
    this.line = line;
    this.linefw = linefw;
    this.list = list;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.riqi = riqi;
    this.stausTitle = stausTitle;
    this.zhuangtai = zhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTzjlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTzjlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches the view; attaching
    // happens only in the next step when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tzjl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTzjlListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break reports that id. For example, if bumen,
    // empty and gengduo are found but line is not, the exception names line and the later views
    // are never searched.
    missingId: {
      id = R.id.bumen;
      TextView bumen = ViewBindings.findChildViewById(rootView, id);
      if (bumen == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.gengduo;
      TextView gengduo = ViewBindings.findChildViewById(rootView, id);
      if (gengduo == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linefw;
      LinearLayout linefw = ViewBindings.findChildViewById(rootView, id);
      if (linefw == null) {
        break missingId;
      }

      id = R.id.list;
      MyPullUpListView2 list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      // Looked up as a generic View because only the nested binding needs its concrete type.
      View refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. If a view inside
      // the header is missing, the nested bind throws its own exception before the remaining outer
      // lookups run.
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refreshHeader);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.riqi;
      TextView riqi = ViewBindings.findChildViewById(rootView, id);
      if (riqi == null) {
        break missingId;
      }

      id = R.id.staus_title;
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      // Same pattern as the header: a missing child of the included title aborts binding with that
      // nested binding's exception, and zhuangtai is never checked.
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);

      id = R.id.zhuangtai;
      TextView zhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (zhuangtai == null) {
        break missingId;
      }

      // Stores the nested binding objects, not the raw included views, in refreshHeader and
      // stausTitle.
      return new ActivityTzjlListBinding((LinearLayout) rootView, bumen, empty, gengduo, line,
          linefw, list, binding_refreshHeader, refreshLayout, riqi, binding_stausTitle, zhuangtai);
    }
    // Reached only through a break; converts the stored numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
