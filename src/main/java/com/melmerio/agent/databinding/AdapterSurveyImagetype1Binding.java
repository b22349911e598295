/*
 * Binds the adapter_survey_imagetype1 layout, whose LinearLayout root doubles as the field line.
 * The layout also holds a RadioButton and a view v1, both found by id. inflate passes the new root
 * to bind, which throws if either lookup comes back empty.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class AdapterSurveyImagetype1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills it from the root itself.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final RadioButton rbBaseinfo;

  @NonNull
  public final View v1;

  private AdapterSurveyImagetype1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout line, @NonNull RadioButton rbBaseinfo, @NonNull View v1) {
    this.rootView = rootView;
    this.line = line;
    this.rbBaseinfo = rbBaseinfo;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSurveyImagetype1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSurveyImagetype1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the addView below does any
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_survey_imagetype1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSurveyImagetype1Binding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // The root fills line directly, so it has no id lookup or missing check; a non-LinearLayout
      // root fails here with ClassCastException before id is ever read.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.rb_baseinfo;
      RadioButton rbBaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (rbBaseinfo == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new AdapterSurveyImagetype1Binding((LinearLayout) rootView, line, rbBaseinfo, v1);
    }
    // Only rb_baseinfo or v1 can be named here, whichever was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
