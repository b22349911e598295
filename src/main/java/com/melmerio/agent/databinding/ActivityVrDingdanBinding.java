/*
 * Wraps the activity_vr_dingdan layout in an object with typed fields. inflate builds the view
 * tree and passes its root to bind. bind finds five required children and passes them with the
 * root to the private constructor, which keeps them in final fields. Callers then use getRoot for
 * the whole layout and the public fields for single views, so no view is looked up by ID again
 * after construction.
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

public final class ActivityVrDingdanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final LinearLayout linedata;

  @NonNull
  public final LinearLayout linemain;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView txtimg;

  /**
   * The constructor is private, so instances come only from bind, and only after every child has
   * been found non-null.
   */
  private ActivityVrDingdanBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull LinearLayout linedata, @NonNull LinearLayout linemain, @NonNull TextView title1,
      @NonNull TextView txtimg) {
    this.rootView = rootView;
    this.data = data;
    this.linedata = linedata;
    this.linemain = linemain;
    this.title1 = title1;
    this.txtimg = txtimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrDingdanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrDingdanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because the inflater would otherwise
    // return the parent instead of this layout's root. A non-null parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_vr_dingdan, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrDingdanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.linedata;
      LinearLayout linedata = ViewBindings.findChildViewById(rootView, id);
      if (linedata == null) {
        break missingId;
      }

      id = R.id.linemain;
      LinearLayout linemain = ViewBindings.findChildViewById(rootView, id);
      if (linemain == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.txtimg;
      TextView txtimg = ViewBindings.findChildViewById(rootView, id);
      if (txtimg == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of any other class throws
      // ClassCastException instead of producing a binding.
      return new ActivityVrDingdanBinding((LinearLayout) rootView, data, linedata, linemain,
          title1, txtimg);
    }
    // id still holds the last ID assigned before the break. For example, if data, linedata and
    // linemain are found but title1 is not, the message reads "Missing required view with ID:
    // <package>:id/title1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
