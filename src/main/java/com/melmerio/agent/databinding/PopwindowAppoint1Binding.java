/*
 * Inflates the popwindow_appoint1 layout, or wraps a view tree already inflated from it, and keeps
 * typed references to its root and four required child views. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so every returned instance has all
 * fields set. When a child is absent, bind stops at the first missing id in lookup order and
 * throws a NullPointerException naming that id.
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

public final class PopwindowAppoint1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final ListView scheduleList;

  @NonNull
  public final TextView txttype;

  @NonNull
  public final View viewBlank;

  private PopwindowAppoint1Binding(@NonNull LinearLayout rootView, @NonNull ImageView cancle,
      @NonNull ListView scheduleList, @NonNull TextView txttype, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.scheduleList = scheduleList;
    this.txttype = txttype;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAppoint1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAppoint1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so this returns the layout's own root
    // instead of parent, while parent still supplies layout params; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.popwindow_appoint1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAppoint1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.scheduleList;
      ListView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.txttype;
      TextView txttype = ViewBindings.findChildViewById(rootView, id);
      if (txttype == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new PopwindowAppoint1Binding((LinearLayout) rootView, cancle, scheduleList, txttype,
          viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
