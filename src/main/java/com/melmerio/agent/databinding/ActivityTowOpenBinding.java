/*
 * Wraps the view tree of the activity_tow_open layout in typed final fields, so callers reach its
 * views without repeated lookups. Both inflate overloads build the tree from that layout and pass
 * it to bind; bind can also be called directly on a tree inflated elsewhere. bind looks up eight
 * required children by id and fails on the first one missing. After construction an instance only
 * holds references, and getRoot returns the outer LinearLayout for the caller to display.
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
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityTowOpenBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the tree, reachable only through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout lineopen;

  /**
   * The lookup in bind assigns the found view to NoScrollListView, so a different widget class at
   * this id fails there with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvNewOpen;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final TextView txtno;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityTowOpenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull LinearLayout lineopen, @NonNull NoScrollListView listview,
      @NonNull TextView tvCancle, @NonNull TextView tvNewOpen, @NonNull TextView tvSure,
      @NonNull TextView tvWarn, @NonNull TextView txtno) {
    this.rootView = rootView;
    this.line = line;
    this.lineopen = lineopen;
    this.listview = listview;
    this.tvCancle = tvCancle;
    this.tvNewOpen = tvNewOpen;
    this.tvSure = tvSure;
    this.tvWarn = tvWarn;
    this.txtno = txtno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTowOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTowOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_tow_open, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTowOpenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the throw below; reaching the return
    // means all eight views were found.
    missingId: {
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineopen;
      LinearLayout lineopen = ViewBindings.findChildViewById(rootView, id);
      if (lineopen == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_new_open;
      TextView tvNewOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvNewOpen == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.txtno;
      TextView txtno = ViewBindings.findChildViewById(rootView, id);
      if (txtno == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout.
      return new ActivityTowOpenBinding((LinearLayout) rootView, line, lineopen, listview, tvCancle,
          tvNewOpen, tvSure, tvWarn, txtno);
    }
    // Example: if tv_sure is absent, id still holds R.id.tv_sure, and the message ends with its
    // resource name, such as ":id/tv_sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
