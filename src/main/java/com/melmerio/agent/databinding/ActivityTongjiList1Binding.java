/*
 * Binds the activity_tongji_list1 layout, whose root is the project's DragContainerLayout, and
 * exposes as public fields thirteen child views plus a second reference to the root. bind takes
 * dcLayout straight from rootView with no lookup, then finds the remaining ids in field order and
 * builds the holder once all are present. A missing id stops the walk and is reported by resource
 * name. A root of the wrong class fails earlier, at the first cast.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.MyPullUpListView;

public final class ActivityTongjiList1Binding implements ViewBinding {
  @NonNull
  private final DragContainerLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both, so this is
   * a public handle on the root alongside getRoot().
   */
  @NonNull
  public final DragContainerLayout dcLayout;

  @NonNull
  public final FrameLayout frameviews;

  /**
   * Typed as TextView, so the view with the id img_ask_for_leave must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView imgAskForLeave;

  @NonNull
  public final LinearLayout lineh;

  @NonNull
  public final LinearLayout llBmlx1;

  @NonNull
  public final LinearLayout llJylx1;

  @NonNull
  public final LinearLayout llMore1;

  @NonNull
  public final LinearLayout llReplace;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView more1;

  @NonNull
  public final MyPullUpListView tongjilist;

  @NonNull
  public final TextView txtbmlx1;

  @NonNull
  public final TextView txtjylx1;

  /**
   * Plain View type, so a view of any class may carry the vmask id.
   */
  @NonNull
  public final View vmask;

  private ActivityTongjiList1Binding(@NonNull DragContainerLayout rootView,
      @NonNull DragContainerLayout dcLayout, @NonNull FrameLayout frameviews,
      @NonNull TextView imgAskForLeave, @NonNull LinearLayout lineh, @NonNull LinearLayout llBmlx1,
      @NonNull LinearLayout llJylx1, @NonNull LinearLayout llMore1, @NonNull LinearLayout llReplace,
      @NonNull LinearLayout llTitle, @NonNull TextView more1, @NonNull MyPullUpListView tongjilist,
      @NonNull TextView txtbmlx1, @NonNull TextView txtjylx1, @NonNull View vmask) {
    this.rootView = rootView;
    this.dcLayout = dcLayout;
    this.frameviews = frameviews;
    this.imgAskForLeave = imgAskForLeave;
    this.lineh = lineh;
    this.llBmlx1 = llBmlx1;
    this.llJylx1 = llJylx1;
    this.llMore1 = llMore1;
    this.llReplace = llReplace;
    this.llTitle = llTitle;
    this.more1 = more1;
    this.tongjilist = tongjilist;
    this.txtbmlx1 = txtbmlx1;
    this.txtjylx1 = txtjylx1;
    this.vmask = vmask;
  }

  /**
   * Narrows the interface's View return type to DragContainerLayout, so callers get the custom
   * type without casting.
   */
  @Override
  @NonNull
  public DragContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongjiList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongjiList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added with addView only when asked, which keeps bind
    // working on the DragContainerLayout root rather than on parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_tongji_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongjiList1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is checked, so a root that is not a DragContainerLayout
      // throws ClassCastException and never reaches the missing-id message. With a correct root,
      // nothing in this step can fail.
      DragContainerLayout dcLayout = (DragContainerLayout) rootView;
      id = R.id.frameviews;
      FrameLayout frameviews = ViewBindings.findChildViewById(rootView, id);
      if (frameviews == null) {
        break missingId;
      }

      id = R.id.img_ask_for_leave;
      TextView imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForLeave == null) {
        break missingId;
      }

      id = R.id.lineh;
      LinearLayout lineh = ViewBindings.findChildViewById(rootView, id);
      if (lineh == null) {
        break missingId;
      }

      id = R.id.ll_bmlx1;
      LinearLayout llBmlx1 = ViewBindings.findChildViewById(rootView, id);
      if (llBmlx1 == null) {
        break missingId;
      }

      id = R.id.ll_jylx1;
      LinearLayout llJylx1 = ViewBindings.findChildViewById(rootView, id);
      if (llJylx1 == null) {
        break missingId;
      }

      id = R.id.ll_more1;
      LinearLayout llMore1 = ViewBindings.findChildViewById(rootView, id);
      if (llMore1 == null) {
        break missingId;
      }

      id = R.id.ll_replace;
      LinearLayout llReplace = ViewBindings.findChildViewById(rootView, id);
      if (llReplace == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.more1;
      TextView more1 = ViewBindings.findChildViewById(rootView, id);
      if (more1 == null) {
        break missingId;
      }

      id = R.id.tongjilist;
      // The lookup result is cast to MyPullUpListView, so only that class or a subclass may carry
      // the tongjilist id.
      MyPullUpListView tongjilist = ViewBindings.findChildViewById(rootView, id);
      if (tongjilist == null) {
        break missingId;
      }

      id = R.id.txtbmlx1;
      TextView txtbmlx1 = ViewBindings.findChildViewById(rootView, id);
      if (txtbmlx1 == null) {
        break missingId;
      }

      id = R.id.txtjylx1;
      TextView txtjylx1 = ViewBindings.findChildViewById(rootView, id);
      if (txtjylx1 == null) {
        break missingId;
      }

      id = R.id.vmask;
      View vmask = ViewBindings.findChildViewById(rootView, id);
      if (vmask == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed twice, once as the private root and once as
      // dcLayout. Both casts succeed because the first one already did.
      return new ActivityTongjiList1Binding((DragContainerLayout) rootView, dcLayout, frameviews,
          imgAskForLeave, lineh, llBmlx1, llJylx1, llMore1, llReplace, llTitle, more1, tongjilist,
          txtbmlx1, txtjylx1, vmask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
