/*
 * Inflates or wraps the activity_wtlxr layout and exposes its list, ll_submit and submit children
 * as typed fields. Both inflate overloads end in bind, which looks up each id under the root and
 * then either builds the immutable holder or throws, naming the first id it could not find.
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
import com.melmerio.agent.widget.MyPullUpListView;

public final class ActivityWtlxrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyPullUpListView list;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView submit;

  private ActivityWtlxrBinding(@NonNull LinearLayout rootView, @NonNull MyPullUpListView list,
      @NonNull LinearLayout llSubmit, @NonNull TextView submit) {
    this.rootView = rootView;
    this.list = list;
    this.llSubmit = llSubmit;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWtlxrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWtlxrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards still lets parent supply LayoutParams. If
    // attachToParent is true while parent is null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_wtlxr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWtlxrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the id that failed. For
      // example, if list resolves but ll_submit does not, the message ends in id/ll_submit and
      // submit is never looked up.
      id = R.id.list;
      MyPullUpListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWtlxrBinding((LinearLayout) rootView, list, llSubmit, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
