/*
 * Exposes the activity_bargain_track_record layout's thirteen child views as typed final fields
 * over a LinearLayout root. The children mix platform widgets with a badge TextView from an
 * imported library and the app's own PullToRefreshLayout and SwipeMenuListView. inflate inflates
 * the layout detached, optionally adds it to parent, and calls bind. bind tries the thirteen ids
 * in a fixed order and builds the object only after all are found. The first missing id produces a
 * NullPointerException with its resource name, so no instance is returned with a view absent.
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

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

public final class ActivityBargainTrackRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView left;

  @NonNull
  public final LinearLayout linelrgj;

  /**
   * Typed as the app's SwipeMenuListView. A plain ListView under the listview id would fail the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final SwipeMenuListView listview;

  @NonNull
  public final TextView lrgj;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView right;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  /**
   * BGABadgeTextView comes from the imported badgeview library, and binding requires the view with
   * the text id to be that class.
   */
  @NonNull
  public final BGABadgeTextView text;

  @NonNull
  public final TextView title;

  /**
   * Takes the root first, then the children in the same order bind looks them up. Every argument
   * is non-null because bind calls this only after all lookups succeed.
   */
  private ActivityBargainTrackRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull ImageView edit, @NonNull ImageView empty,
      @NonNull TextView left, @NonNull LinearLayout linelrgj, @NonNull SwipeMenuListView listview,
      @NonNull TextView lrgj, @NonNull ImageView message, @NonNull ImageView report,
      @NonNull TextView right, @NonNull PullToRefreshLayout swipeRefreshLayout,
      @NonNull BGABadgeTextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.edit = edit;
    this.empty = empty;
    this.left = left;
    this.linelrgj = linelrgj;
    this.listview = listview;
    this.lrgj = lrgj;
    this.message = message;
    this.report = report;
    this.right = right;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBargainTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and left detached, for
    // the caller to attach, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBargainTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root separate, so bind always receives the
    // layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.activity_bargain_track_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBargainTrackRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step assigns id before searching, so when a break jumps out of this block, id is
    // exactly the one that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.linelrgj;
      LinearLayout linelrgj = ViewBindings.findChildViewById(rootView, id);
      if (linelrgj == null) {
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

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text;
      BGABadgeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This is the last lookup. If only title is absent, twelve views were found but none is
      // kept, because the method throws before the constructor runs.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded. Casting the root to LinearLayout requires the layout's top element
      // to be one, or a ClassCastException follows.
      return new ActivityBargainTrackRecordBinding((LinearLayout) rootView, back, edit, empty, left,
          linelrgj, listview, lrgj, message, report, right, swipeRefreshLayout, text, title);
    }
    // For example, a missing swipeRefreshLayout leaves id at R.id.swipeRefreshLayout, and the
    // message ends with id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
