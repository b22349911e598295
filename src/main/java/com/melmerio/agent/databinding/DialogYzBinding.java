/*
 * Binds layout dialog_yz, a LinearLayout root with one plain View and three TextViews, to public
 * fields. inflate creates the layout and calls bind. bind looks each child up by id and, on the
 * first miss, throws a NullPointerException naming that id's resource.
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

public final class DialogYzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view type found under R.id.blank.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final TextView ggyzfs;

  @NonNull
  public final TextView ljyz;

  @NonNull
  public final TextView qx;

  /**
   * Private; reached only from bind.
   */
  private DialogYzBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView ggyzfs, @NonNull TextView ljyz, @NonNull TextView qx) {
    this.rootView = rootView;
    this.blank = blank;
    this.ggyzfs = ggyzfs;
    this.ljyz = ljyz;
    this.qx = qx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached, so inflate returns it rather than parent.
    View root = inflater.inflate(R.layout.dialog_yz, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYzBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The lookup order is blank, ggyzfs, ljyz, qx; if ggyzfs is missing, ljyz and qx are never
    // searched.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.ggyzfs;
      TextView ggyzfs = ViewBindings.findChildViewById(rootView, id);
      if (ggyzfs == null) {
        break missingId;
      }

      id = R.id.ljyz;
      TextView ljyz = ViewBindings.findChildViewById(rootView, id);
      if (ljyz == null) {
        break missingId;
      }

      id = R.id.qx;
      TextView qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogYzBinding((LinearLayout) rootView, blank, ggyzfs, ljyz, qx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
