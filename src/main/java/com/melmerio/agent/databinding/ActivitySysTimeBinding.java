/*
 * Binds the activity_sys_time layout, a LinearLayout root with goleft and goright images, a
 * NoScrollGridView, a ListView, and save and warn texts. inflate builds the tree and hands it to
 * bind, which checks the six children in order and throws at the first one missing. A binding only
 * exists once every one of its fields refers to a found view.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivitySysTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goleft;

  @NonNull
  public final ImageView goright;

  /**
   * Typed as the app's NoScrollGridView, so the layout must declare that class under this id; a
   * different view type there fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView warn;

  private ActivitySysTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView goleft,
      @NonNull ImageView goright, @NonNull NoScrollGridView gridview, @NonNull ListView listview,
      @NonNull TextView save, @NonNull TextView warn) {
    this.rootView = rootView;
    this.goleft = goleft;
    this.goright = goright;
    this.gridview = gridview;
    this.listview = listview;
    this.save = save;
    this.warn = warn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; addView
    // below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_sys_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Order runs goleft, goright, gridview, listview, save, warn; if several are missing, the
      // first in that order is reported.
      id = R.id.goleft;
      ImageView goleft = ViewBindings.findChildViewById(rootView, id);
      if (goleft == null) {
        break missingId;
      }

      id = R.id.goright;
      ImageView goright = ViewBindings.findChildViewById(rootView, id);
      if (goright == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.warn;
      TextView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      // The root cast holds only when the layout's top element is a LinearLayout.
      return new ActivitySysTimeBinding((LinearLayout) rootView, goleft, goright, gridview,
          listview, save, warn);
    }
    // id still holds the failed lookup; e.g. if gridview and listview are found but save is not,
    // the message names save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
