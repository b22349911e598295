/*
 * Binds the activity_tuitui_tbtp layout's GridView, LinearLayout and three TextViews to final
 * fields. inflate builds the tree and bind resolves the five ids in order. bind creates the
 * binding only when all are found, and otherwise throws a NullPointerException that names the
 * first missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityTuituiTbtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the platform GridView, so a GridView or any subclass of it in the layout under
   * this id is accepted.
   */
  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtConform;

  @NonNull
  public final TextView warn;

  private ActivityTuituiTbtpBinding(@NonNull LinearLayout rootView, @NonNull GridView gridview,
      @NonNull LinearLayout layoutOption, @NonNull TextView txt, @NonNull TextView txtConform,
      @NonNull TextView warn) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.layoutOption = layoutOption;
    this.txt = txt;
    this.txtConform = txtConform;
    this.warn = warn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuituiTbtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuituiTbtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; parent only lends layout
    // params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_tuitui_tbtp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuituiTbtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Order decides the error: if gridview and warn are both absent, the message names gridview
      // because that check runs first.
      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_conform;
      TextView txtConform = ViewBindings.findChildViewById(rootView, id);
      if (txtConform == null) {
        break missingId;
      }

      id = R.id.warn;
      TextView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      // All five lookups passed; rootView must be a LinearLayout or this cast throws a
      // ClassCastException.
      return new ActivityTuituiTbtpBinding((LinearLayout) rootView, gridview, layoutOption, txt,
          txtConform, warn);
    }
    // getResourceName turns the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
