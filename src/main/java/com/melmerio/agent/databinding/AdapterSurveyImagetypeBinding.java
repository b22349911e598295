/*
 * Binds the adapter_survey_imagetype layout: a RelativeLayout root holding one RadioButton found
 * by id. Both inflate overloads end in bind. bind either returns a binding with the button set or
 * throws, naming rb_baseinfo.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class AdapterSurveyImagetypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbBaseinfo;

  private AdapterSurveyImagetypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbBaseinfo) {
    this.rootView = rootView;
    this.rbBaseinfo = rbBaseinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSurveyImagetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSurveyImagetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; when attachToParent is true the parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.adapter_survey_imagetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSurveyImagetypeBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // With a single lookup, any exception thrown below always names rb_baseinfo.
      id = R.id.rb_baseinfo;
      RadioButton rbBaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (rbBaseinfo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, else ClassCastException.
      return new AdapterSurveyImagetypeBinding((RelativeLayout) rootView, rbBaseinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
