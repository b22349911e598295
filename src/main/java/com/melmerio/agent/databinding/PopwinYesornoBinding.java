/*
 * Binds the popwin_yesorno layout, exposing three TextViews under a LinearLayout root. The inflate
 * overloads hand the inflated root to bind, which looks up the three ids in order. Bind either
 * returns a fully populated binding or throws a NullPointerException naming the first id that was
 * not found.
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

public final class PopwinYesornoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * Private, so instances exist only after bind has confirmed all three views.
   */
  private PopwinYesornoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull TextView no, @NonNull TextView yes) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinYesornoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinYesornoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.popwin_yesorno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinYesornoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first failed lookup exits with id still set. If cancle and no resolve but yes does not,
    // the message names the yes resource.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PopwinYesornoBinding((LinearLayout) rootView, cancle, no, yes);
    }
    // Maps the id to its resource name so the error identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
