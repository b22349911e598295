/*
 * Holds typed references to the popwindow_compute layout's root and five required children: a
 * plain view, an EditText, two text views and a list view. Creation goes through inflate, which
 * delegates to bind. bind resolves each child by id, stops at the first that is absent and throws
 * a NullPointerException with its resource name; otherwise it constructs the holder.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowComputeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  /**
   * Declared as EditText, the only editable child; bind's lookup must return that type or the
   * assignment there fails with ClassCastException.
   */
  @NonNull
  public final EditText bs;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView queren;

  private PopwindowComputeBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull EditText bs, @NonNull TextView cancle, @NonNull ListView list,
      @NonNull TextView queren) {
    this.rootView = rootView;
    this.blank = blank;
    this.bs = bs;
    this.cancle = cancle;
    this.list = list;
    this.queren = queren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowComputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowComputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own top view; attachment, if
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_compute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowComputeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.bs;
      EditText bs = ViewBindings.findChildViewById(rootView, id);
      if (bs == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.queren;
      TextView queren = ViewBindings.findChildViewById(rootView, id);
      if (queren == null) {
        break missingId;
      }

      // All five lookups passed; the cast to LinearLayout fixes what the layout's root element
      // must be.
      return new PopwindowComputeBinding((LinearLayout) rootView, blank, bs, cancle, list, queren);
    }
    // For example, a missing queren is reported with a name ending in id/queren.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
