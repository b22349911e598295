/*
 * Holds typed references to the views of the adapter_survey_image layout so callers do not repeat
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up nine child views in a fixed order and creates the instance only when every one is found.
 * Otherwise it throws, naming the first absent id. All fields are final and set once in the
 * private constructor, so code reading them needs no null checks.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class AdapterSurveyImageBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the view handed to bind, cast rather than looked
   * up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fengmian;

  @NonNull
  public final TextView info;

  @NonNull
  public final PhotoView ivHouse;

  @NonNull
  public final LinearLayout liLocalUpload;

  @NonNull
  public final LinearLayout liOnSiteShooting;

  @NonNull
  public final ImageView shanchu;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * non-null.
   */
  private AdapterSurveyImageBinding(@NonNull LinearLayout rootView, @NonNull TextView fengmian,
      @NonNull TextView info, @NonNull PhotoView ivHouse, @NonNull LinearLayout liLocalUpload,
      @NonNull LinearLayout liOnSiteShooting, @NonNull ImageView shanchu,
      @NonNull TextView summary, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.fengmian = fengmian;
    this.info = info;
    this.ivHouse = ivHouse;
    this.liLocalUpload = liLocalUpload;
    this.liOnSiteShooting = liOnSiteShooting;
    this.shanchu = shanchu;
    this.summary = summary;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build the root's LayoutParams from
   * and the root's layout attributes are not applied; callers that need them must set params
   * themselves.
   */
  @NonNull
  public static AdapterSurveyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSurveyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, while
    // a non-null parent still supplies LayoutParams for it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_survey_image, parent, false);
    // Passing true with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSurveyImageBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // Every lookup stores its id before searching, so a break leaves id on the view that failed;
    // if both fengmian and title were absent, fengmian is reported because it is checked first.
    missingId: {
      id = R.id.fengmian;
      TextView fengmian = ViewBindings.findChildViewById(rootView, id);
      if (fengmian == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_house;
      PhotoView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.li_local_upload;
      LinearLayout liLocalUpload = ViewBindings.findChildViewById(rootView, id);
      if (liLocalUpload == null) {
        break missingId;
      }

      id = R.id.li_on_site_shooting;
      LinearLayout liOnSiteShooting = ViewBindings.findChildViewById(rootView, id);
      if (liOnSiteShooting == null) {
        break missingId;
      }

      id = R.id.shanchu;
      ImageView shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new AdapterSurveyImageBinding((LinearLayout) rootView, fengmian, info, ivHouse,
          liLocalUpload, liOnSiteShooting, shanchu, summary, title, type);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
