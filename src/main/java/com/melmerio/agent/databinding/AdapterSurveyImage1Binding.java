/*
 * Turns the adapter_survey_image1 layout into a holder for a LinearLayout root and twelve
 * children: eight TextViews, a PhotoView from the chrisbanes photoview library, and three nested
 * LinearLayouts. The inflate overloads produce the row root and pass it to bind. bind looks up
 * each child by id in field order through one shared id variable. The first absent child ends the
 * search and is named in a NullPointerException, so a returned binding has every field non-null.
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
import com.github.chrisbanes.photoview.PhotoView;

public final class AdapterSurveyImage1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView fengmian;

  @NonNull
  public final TextView info;

  /**
   * Typed as PhotoView rather than plain ImageView, so callers reach that library's zoom and scale
   * methods directly.
   */
  @NonNull
  public final PhotoView ivHouse;

  @NonNull
  public final LinearLayout liLocalUpload;

  @NonNull
  public final LinearLayout liOnSiteShooting;

  /**
   * Here line is a descendant looked up by id, unlike AdapterReturnOrderDetailsListBinding, where
   * line is the root itself.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView xiangsu;

  @NonNull
  public final TextView xzyt;

  @NonNull
  public final TextView zhuangtai;

  private AdapterSurveyImage1Binding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView fengmian, @NonNull TextView info, @NonNull PhotoView ivHouse,
      @NonNull LinearLayout liLocalUpload, @NonNull LinearLayout liOnSiteShooting,
      @NonNull LinearLayout line, @NonNull TextView summary, @NonNull TextView time,
      @NonNull TextView xiangsu, @NonNull TextView xzyt, @NonNull TextView zhuangtai) {
    this.rootView = rootView;
    this.agent = agent;
    this.fengmian = fengmian;
    this.info = info;
    this.ivHouse = ivHouse;
    this.liLocalUpload = liLocalUpload;
    this.liOnSiteShooting = liOnSiteShooting;
    this.line = line;
    this.summary = summary;
    this.time = time;
    this.xiangsu = xiangsu;
    this.xzyt = xzyt;
    this.zhuangtai = zhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSurveyImage1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSurveyImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns the inflated root, which bind needs; the following
    // addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_survey_image1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSurveyImage1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order. For example, if both li_local_upload and summary are absent,
      // id still holds li_local_upload when the break fires, and that name is reported.
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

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

      // The found view is assigned to a PhotoView variable, which compiles because
      // findChildViewById is generic in its return type. A view of another class under iv_house
      // throws ClassCastException at this assignment.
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

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.xiangsu;
      TextView xiangsu = ViewBindings.findChildViewById(rootView, id);
      if (xiangsu == null) {
        break missingId;
      }

      id = R.id.xzyt;
      TextView xzyt = ViewBindings.findChildViewById(rootView, id);
      if (xzyt == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (zhuangtai == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new AdapterSurveyImage1Binding((LinearLayout) rootView, agent, fengmian, info, ivHouse,
          liLocalUpload, liOnSiteShooting, line, summary, time, xiangsu, xzyt, zhuangtai);
    }
    // The failing id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
