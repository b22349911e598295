/*
 * Binds the views of the activity_dyhk_list layout, whose root is a DragContainerLayout, to typed
 * fields. The inflate methods build the tree and pass its root to bind. bind casts the root once,
 * looks up the other 19 child views by id, and calls the private constructor only when every
 * lookup succeeds. The first missing id ends the process with a NullPointerException naming it.
 * rootView and dcLayout end up as the same object, so either field reaches the root.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.MyPullUpListView2;

public final class ActivityDyhkListBinding implements ViewBinding {
  /**
   * Kept private for getRoot; the public dcLayout field refers to this same view.
   */
  @NonNull
  private final DragContainerLayout rootView;

  @NonNull
  public final ImageView clear1;

  /**
   * Not found by id: bind fills it by casting the root view, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final DragContainerLayout dcLayout;

  @NonNull
  public final MyPullUpListView2 dyhklist;

  @NonNull
  public final FrameLayout frameviews;

  @NonNull
  public final TextView imgAskForLeave;

  @NonNull
  public final LinearLayout lineh;

  @NonNull
  public final LinearLayout llDq1;

  @NonNull
  public final LinearLayout llFss1;

  @NonNull
  public final LinearLayout llReplace;

  @NonNull
  public final LinearLayout llSearch1;

  @NonNull
  public final LinearLayout llSj1;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llZxs1;

  @NonNull
  public final TextView searchhc1;

  @NonNull
  public final TextView sj1;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView txtdq1;

  @NonNull
  public final TextView txtfss1;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View vmask;

  @NonNull
  public final TextView zxs1;

  /**
   * Receives the root twice, as rootView and as dcLayout; bind passes the same object for both.
   */
  private ActivityDyhkListBinding(@NonNull DragContainerLayout rootView, @NonNull ImageView clear1,
      @NonNull DragContainerLayout dcLayout, @NonNull MyPullUpListView2 dyhklist,
      @NonNull FrameLayout frameviews, @NonNull TextView imgAskForLeave, @NonNull LinearLayout lineh,
      @NonNull LinearLayout llDq1, @NonNull LinearLayout llFss1, @NonNull LinearLayout llReplace,
      @NonNull LinearLayout llSearch1, @NonNull LinearLayout llSj1, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llZxs1, @NonNull TextView searchhc1, @NonNull TextView sj1,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView txtdq1, @NonNull TextView txtfss1,
      @NonNull View vmask, @NonNull TextView zxs1) {
    this.rootView = rootView;
    this.clear1 = clear1;
    this.dcLayout = dcLayout;
    this.dyhklist = dyhklist;
    this.frameviews = frameviews;
    this.imgAskForLeave = imgAskForLeave;
    this.lineh = lineh;
    this.llDq1 = llDq1;
    this.llFss1 = llFss1;
    this.llReplace = llReplace;
    this.llSearch1 = llSearch1;
    this.llSj1 = llSj1;
    this.llTitle = llTitle;
    this.llZxs1 = llZxs1;
    this.searchhc1 = searchhc1;
    this.sj1 = sj1;
    this.swipe = swipe;
    this.txtdq1 = txtdq1;
    this.txtfss1 = txtfss1;
    this.vmask = vmask;
    this.zxs1 = zxs1;
  }

  @Override
  @NonNull
  public DragContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDyhkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDyhkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root rather than the parent,
    // which is what bind must receive; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_dyhk_list, parent, false);
    // Requesting attachment with a null parent fails at addView, so a parent is needed whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDyhkListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first absent view: a layout missing both clear1
      // and swipe reports only clear1.
      id = R.id.clear1;
      ImageView clear1 = ViewBindings.findChildViewById(rootView, id);
      if (clear1 == null) {
        break missingId;
      }

      // The root is cast between the first and second lookups, so a missing clear1 is still
      // reported first. A root that is not a DragContainerLayout throws ClassCastException before
      // dyhklist or any later view is checked.
      DragContainerLayout dcLayout = (DragContainerLayout) rootView;

      id = R.id.dyhklist;
      MyPullUpListView2 dyhklist = ViewBindings.findChildViewById(rootView, id);
      if (dyhklist == null) {
        break missingId;
      }

      id = R.id.frameviews;
      FrameLayout frameviews = ViewBindings.findChildViewById(rootView, id);
      if (frameviews == null) {
        break missingId;
      }

      id = R.id.img_ask_for_leave;
      // The local's type is enforced: if the view with this id is not a TextView, the assignment
      // throws ClassCastException instead of breaking out to the report.
      TextView imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForLeave == null) {
        break missingId;
      }

      id = R.id.lineh;
      LinearLayout lineh = ViewBindings.findChildViewById(rootView, id);
      if (lineh == null) {
        break missingId;
      }

      id = R.id.ll_dq1;
      LinearLayout llDq1 = ViewBindings.findChildViewById(rootView, id);
      if (llDq1 == null) {
        break missingId;
      }

      id = R.id.ll_fss1;
      LinearLayout llFss1 = ViewBindings.findChildViewById(rootView, id);
      if (llFss1 == null) {
        break missingId;
      }

      id = R.id.ll_replace;
      LinearLayout llReplace = ViewBindings.findChildViewById(rootView, id);
      if (llReplace == null) {
        break missingId;
      }

      id = R.id.ll_search1;
      LinearLayout llSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (llSearch1 == null) {
        break missingId;
      }

      id = R.id.ll_sj1;
      LinearLayout llSj1 = ViewBindings.findChildViewById(rootView, id);
      if (llSj1 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_zxs1;
      LinearLayout llZxs1 = ViewBindings.findChildViewById(rootView, id);
      if (llZxs1 == null) {
        break missingId;
      }

      id = R.id.searchhc1;
      TextView searchhc1 = ViewBindings.findChildViewById(rootView, id);
      if (searchhc1 == null) {
        break missingId;
      }

      id = R.id.sj1;
      TextView sj1 = ViewBindings.findChildViewById(rootView, id);
      if (sj1 == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.txtdq1;
      TextView txtdq1 = ViewBindings.findChildViewById(rootView, id);
      if (txtdq1 == null) {
        break missingId;
      }

      id = R.id.txtfss1;
      TextView txtfss1 = ViewBindings.findChildViewById(rootView, id);
      if (txtfss1 == null) {
        break missingId;
      }

      id = R.id.vmask;
      // Because the local is a plain View, this lookup fails only when the id is absent, never
      // because of the view's class.
      View vmask = ViewBindings.findChildViewById(rootView, id);
      if (vmask == null) {
        break missingId;
      }

      id = R.id.zxs1;
      TextView zxs1 = ViewBindings.findChildViewById(rootView, id);
      if (zxs1 == null) {
        break missingId;
      }

      // The root is cast again for rootView; since dcLayout already passed the same cast on the
      // same object, this one cannot fail.
      return new ActivityDyhkListBinding((DragContainerLayout) rootView, clear1, dcLayout,
          dyhklist, frameviews, imgAskForLeave, lineh, llDq1, llFss1, llReplace, llSearch1, llSj1,
          llTitle, llZxs1, searchhc1, sj1, swipe, txtdq1, txtfss1, vmask, zxs1);
    }
    // id holds the last constant assigned before the break, so the message names the view whose
    // lookup returned null, in the package:id/name form that getResourceName produces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
