/*
 * Holds typed references to the views of the activity_survey_picture1 layout: a back image, a
 * title bar layout, two RecyclerViews and a title text. Both inflate overloads build the view tree
 * and pass it to bind, and callers with an existing tree can call bind directly. bind either
 * returns a binding whose public fields all hold views, or throws before any instance exists.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivitySurveyPicture1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvImageType;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, after each view has passed its null check.
   */
  private ActivitySurveyPicture1Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvImageType, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.layoutTitle = layoutTitle;
    this.rvImage = rvImage;
    this.rvImageType = rvImageType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyPicture1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached; the
    // caller adds getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyPicture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach forced off lets the inflater size the root against it, yet
    // still return the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_survey_picture1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyPicture1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_image_type;
      RecyclerView rvImageType = ViewBindings.findChildViewById(rootView, id);
      if (rvImageType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ActivitySurveyPicture1Binding((LinearLayout) rootView, back, layoutTitle, rvImage,
          rvImageType, title);
    }
    // Reached only through a break, with id still set to the lookup that returned null; e.g. if
    // back is found but layout_title is not, the message names the layout_title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
