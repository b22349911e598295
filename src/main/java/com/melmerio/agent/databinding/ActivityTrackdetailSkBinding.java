/*
 * Wraps the activity_trackdetail_sk view tree, rooted in a LinearLayout, in typed final fields:
 * twenty-five required views of types TextView, ImageView, LinearLayout, NoScrollGridView and
 * NoScrollListView. The inflate overloads create the tree from that layout and pass it to bind.
 * bind finds each id in a fixed order and throws a NullPointerException naming the first missing
 * one. Otherwise it hands all the views to the private constructor. Nothing changes after
 * construction, and getRoot returns the root for display.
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
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * Public fields are final and set once, so callers read views from them directly, with no getters.
 */
public final class ActivityTrackdetailSkBinding implements ViewBinding {
  /**
   * Outer layout; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView communityinfo;

  @NonNull
  public final TextView communityname;

  @NonNull
  public final TextView communitynum;

  /**
   * copy is an ImageView; a TextView or other class at this id fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView edit22;

  /**
   * gridPhoto and gvSurveyPics are both NoScrollGridView, so the lookups in bind cast to that app
   * widget class.
   */
  @NonNull
  public final NoScrollGridView gridPhoto;

  @NonNull
  public final NoScrollGridView gvSurveyPics;

  /**
   * housePicListView keeps the id's own camel-case spelling, since the lookup uses
   * R.id.housePicListView.
   */
  @NonNull
  public final NoScrollListView housePicListView;

  @NonNull
  public final TextView huxing;

  @NonNull
  public final TextView invalid;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCause;

  @NonNull
  public final LinearLayout llHuxingtu;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llSsurveyPic;

  @NonNull
  public final LinearLayout maincontent;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView statue;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView valid;

  /**
   * Private; bind supplies every argument in this parameter order, after checking each is
   * non-null.
   */
  private ActivityTrackdetailSkBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView communityinfo, @NonNull TextView communityname,
      @NonNull TextView communitynum, @NonNull ImageView copy, @NonNull TextView delete,
      @NonNull TextView des, @NonNull TextView edit22, @NonNull NoScrollGridView gridPhoto,
      @NonNull NoScrollGridView gvSurveyPics, @NonNull NoScrollListView housePicListView,
      @NonNull TextView huxing, @NonNull TextView invalid, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCause, @NonNull LinearLayout llHuxingtu, @NonNull LinearLayout llPic,
      @NonNull LinearLayout llSsurveyPic, @NonNull LinearLayout maincontent,
      @NonNull TextView restore, @NonNull TextView statue, @NonNull TextView time,
      @NonNull TextView tvCause, @NonNull TextView txtOperate, @NonNull TextView valid) {
    this.rootView = rootView;
    this.agent = agent;
    this.communityinfo = communityinfo;
    this.communityname = communityname;
    this.communitynum = communitynum;
    this.copy = copy;
    this.delete = delete;
    this.des = des;
    this.edit22 = edit22;
    this.gridPhoto = gridPhoto;
    this.gvSurveyPics = gvSurveyPics;
    this.housePicListView = housePicListView;
    this.huxing = huxing;
    this.invalid = invalid;
    this.llBottom = llBottom;
    this.llCause = llCause;
    this.llHuxingtu = llHuxingtu;
    this.llPic = llPic;
    this.llSsurveyPic = llSsurveyPic;
    this.maincontent = maincontent;
    this.restore = restore;
    this.statue = statue;
    this.time = time;
    this.tvCause = tvCause;
    this.txtOperate = txtOperate;
    this.valid = valid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTrackdetailSkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackdetailSkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // requires; attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_trackdetail_sk, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackdetailSkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump past the return with a single break, leaving
    // id set to the view that was not found.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.communityinfo;
      TextView communityinfo = ViewBindings.findChildViewById(rootView, id);
      if (communityinfo == null) {
        break missingId;
      }

      id = R.id.communityname;
      TextView communityname = ViewBindings.findChildViewById(rootView, id);
      if (communityname == null) {
        break missingId;
      }

      id = R.id.communitynum;
      TextView communitynum = ViewBindings.findChildViewById(rootView, id);
      if (communitynum == null) {
        break missingId;
      }

      // Typed as ImageView, unlike most views here; the assignment casts the found view.
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.edit22;
      TextView edit22 = ViewBindings.findChildViewById(rootView, id);
      if (edit22 == null) {
        break missingId;
      }

      // NoScrollGridView lookups succeed only if the layout element is that class or a subclass.
      id = R.id.grid_photo;
      NoScrollGridView gridPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridPhoto == null) {
        break missingId;
      }

      id = R.id.gv_survey_pics;
      NoScrollGridView gvSurveyPics = ViewBindings.findChildViewById(rootView, id);
      if (gvSurveyPics == null) {
        break missingId;
      }

      id = R.id.housePicListView;
      NoScrollListView housePicListView = ViewBindings.findChildViewById(rootView, id);
      if (housePicListView == null) {
        break missingId;
      }

      id = R.id.huxing;
      TextView huxing = ViewBindings.findChildViewById(rootView, id);
      if (huxing == null) {
        break missingId;
      }

      id = R.id.invalid;
      TextView invalid = ViewBindings.findChildViewById(rootView, id);
      if (invalid == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cause;
      LinearLayout llCause = ViewBindings.findChildViewById(rootView, id);
      if (llCause == null) {
        break missingId;
      }

      id = R.id.ll_huxingtu;
      LinearLayout llHuxingtu = ViewBindings.findChildViewById(rootView, id);
      if (llHuxingtu == null) {
        break missingId;
      }

      id = R.id.ll_pic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.ll_ssurvey_pic;
      LinearLayout llSsurveyPic = ViewBindings.findChildViewById(rootView, id);
      if (llSsurveyPic == null) {
        break missingId;
      }

      // maincontent is a descendant distinct from the root, because findChildViewById only
      // searches below the root and never matches the root itself.
      id = R.id.maincontent;
      LinearLayout maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.statue;
      TextView statue = ViewBindings.findChildViewById(rootView, id);
      if (statue == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_cause;
      TextView tvCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.valid;
      TextView valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      // Twenty-five arguments, mostly TextView, follow the constructor's order; the cast requires
      // the layout's outer element to be a LinearLayout.
      return new ActivityTrackdetailSkBinding((LinearLayout) rootView, agent, communityinfo,
          communityname, communitynum, copy, delete, des, edit22, gridPhoto, gvSurveyPics,
          housePicListView, huxing, invalid, llBottom, llCause, llHuxingtu, llPic, llSsurveyPic,
          maincontent, restore, statue, time, tvCause, txtOperate, valid);
    }
    // Example: if ll_cause is missing, lookups stop there, later ids are never checked, and the
    // message ends with ":id/ll_cause".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
