/*
 * Binds the activity_hkbn_add_cyy layout's three id'd views to non-null fields under a
 * LinearLayout root. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind throws NullPointerException naming the first missing id, and otherwise casts
 * the root and builds the instance.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityHkbnAddCyyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView submit;

  private ActivityHkbnAddCyyBinding(@NonNull LinearLayout rootView, @NonNull TextView bznum,
      @NonNull EditText remark, @NonNull TextView submit) {
    // Stores references only; it is reached solely from bind once every lookup has returned
    // non-null.
    this.rootView = rootView;
    this.bznum = bznum;
    this.remark = remark;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHkbnAddCyyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHkbnAddCyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without attaching it.
    // Attaching is left to the next branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hkbn_add_cyy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHkbnAddCyyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    // The lookup order bznum, remark, submit decides which id the exception reports when several
    // are absent.
    missingId: {
      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityHkbnAddCyyBinding((LinearLayout) rootView, bznum, remark, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
