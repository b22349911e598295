/*
 * Turns the sharing screen's layout into an object whose fields hold its text views, an image, one
 * EditText and an inner container. inflate builds R.layout.activity_qq_share and passes the root
 * to bind. bind looks up the eight ids in declaration order, casts the root to LinearLayout and
 * throws with the first missing id's resource name.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityQqShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fx;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView sx;

  @NonNull
  public final TextView title1;

  /**
   * The only editable view in this binding, while title1 beside it is a plain TextView; code that
   * reads text typed by the user takes it from here.
   */
  @NonNull
  public final EditText title2;

  @NonNull
  public final TextView warn;

  @NonNull
  public final TextView wz;

  @NonNull
  public final LinearLayout znwa;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private ActivityQqShareBinding(@NonNull LinearLayout rootView, @NonNull TextView fx,
      @NonNull ImageView img, @NonNull TextView sx, @NonNull TextView title1,
      @NonNull EditText title2, @NonNull TextView warn, @NonNull TextView wz,
      @NonNull LinearLayout znwa) {
    this.rootView = rootView;
    this.fx = fx;
    this.img = img;
    this.sx = sx;
    this.title1 = title1;
    this.title2 = title2;
    this.warn = warn;
    this.wz = wz;
    this.znwa = znwa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQqShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to build layout params and adds the view by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qq_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqShareBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup lands on the throw below with id still naming that view.
    missingId: {
      id = R.id.fx;
      TextView fx = ViewBindings.findChildViewById(rootView, id);
      if (fx == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.sx;
      TextView sx = ViewBindings.findChildViewById(rootView, id);
      if (sx == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      EditText title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.warn;
      TextView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      id = R.id.wz;
      TextView wz = ViewBindings.findChildViewById(rootView, id);
      if (wz == null) {
        break missingId;
      }

      id = R.id.znwa;
      LinearLayout znwa = ViewBindings.findChildViewById(rootView, id);
      if (znwa == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new ActivityQqShareBinding((LinearLayout) rootView, fx, img, sx, title1, title2, warn,
          wz, znwa);
    }
    // For a missing warn view the message ends in ":id/warn", the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
