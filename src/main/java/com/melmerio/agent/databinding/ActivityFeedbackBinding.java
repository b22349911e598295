/*
 * Binds the activity_feedback layout: a LinearLayout root holding two EditText fields, a
 * LinearLayout and a TextView, each required. The inflate overloads load the layout and hand the
 * root to bind. bind finds the children in declared order and returns a binding only when all four
 * exist; otherwise it throws, naming the first missing ID.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final LinearLayout llTele;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText tele;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText feedback,
      @NonNull LinearLayout llTele, @NonNull TextView submit, @NonNull EditText tele) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.llTele = llTele;
    this.submit = submit;
    this.tele = tele;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was absent. For example, if feedback and ll_tele are found but submit is not, the block ends
    // there and tele is never searched.
    missingId: {
      id = R.id.feedback;
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.ll_tele;
      LinearLayout llTele = ViewBindings.findChildViewById(rootView, id);
      if (llTele == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tele;
      EditText tele = ViewBindings.findChildViewById(rootView, id);
      if (tele == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. A layout with another root type
      // fails here with a ClassCastException, after every child was already found.
      return new ActivityFeedbackBinding((LinearLayout) rootView, feedback, llTele, submit, tele);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
