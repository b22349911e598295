/*
 * Provides typed access to the popwindow_client_select layout: its root, one plain view, four text
 * views and two nested linear layouts. inflate builds the tree and delegates to bind, which
 * resolves the seven children by id one after another and calls the private constructor only when
 * none is missing. Otherwise it throws a NullPointerException naming the first absent id, so a
 * returned holder never carries a null field.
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

public final class PopwindowClientSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView cs;

  @NonNull
  public final TextView fxt;

  @NonNull
  public final TextView fyb;

  /**
   * One of two nested LinearLayout children, each resolved by its own id and distinct from the
   * root.
   */
  @NonNull
  public final LinearLayout linefxt;

  @NonNull
  public final LinearLayout linekyb;

  private PopwindowClientSelectBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView cancle, @NonNull TextView cs, @NonNull TextView fxt, @NonNull TextView fyb,
      @NonNull LinearLayout linefxt, @NonNull LinearLayout linekyb) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.cs = cs;
    this.fxt = fxt;
    this.fyb = fyb;
    this.linefxt = linefxt;
    this.linekyb = linekyb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowClientSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout attributes get no params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowClientSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_client_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowClientSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The seven lookups run top to bottom; with fxt and linekyb both missing, the exception names
    // fxt because the block exits there.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.cs;
      TextView cs = ViewBindings.findChildViewById(rootView, id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.fxt;
      TextView fxt = ViewBindings.findChildViewById(rootView, id);
      if (fxt == null) {
        break missingId;
      }

      id = R.id.fyb;
      TextView fyb = ViewBindings.findChildViewById(rootView, id);
      if (fyb == null) {
        break missingId;
      }

      id = R.id.linefxt;
      LinearLayout linefxt = ViewBindings.findChildViewById(rootView, id);
      if (linefxt == null) {
        break missingId;
      }

      id = R.id.linekyb;
      LinearLayout linekyb = ViewBindings.findChildViewById(rootView, id);
      if (linekyb == null) {
        break missingId;
      }

      // Every lookup returned non-null here; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new PopwindowClientSelectBinding((LinearLayout) rootView, blank, cancle, cs, fxt, fyb,
          linefxt, linekyb);
    }
    // id still holds the failed lookup's value because the break skips any later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
