/*
 * Binds the activity_newhouse_list layout, whose root is a DragContainerLayout, to nineteen public
 * fields. These are the root again as dcLayout, plus eighteen children found by id: a
 * RecyclerView, a PtrFrameLayout from the in.srain.cube library, several LinearLayout rows with
 * their TextView labels, and a plain View named vmask. Either inflate overload builds the tree and
 * calls bind. bind checks the children one at a time and throws a NullPointerException naming the
 * first id that is not found, so an instance exists only when all eighteen lookups succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DragContainerLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class ActivityNewhouseListBinding implements ViewBinding {
  @NonNull
  private final DragContainerLayout rootView;

  /**
   * Refers to the same DragContainerLayout as the private rootView field; bind fills both from the
   * one root view.
   */
  @NonNull
  public final DragContainerLayout dcLayout;

  @NonNull
  public final FrameLayout frameviews;

  @NonNull
  public final TextView fw1;

  /**
   * Bound as a TextView; bind looks it up under R.id.img_ask_for_leave.
   */
  @NonNull
  public final TextView imgAskForLeave;

  @NonNull
  public final LinearLayout lineh;

  @NonNull
  public final LinearLayout llAreaRe1;

  @NonNull
  public final LinearLayout llFw1;

  @NonNull
  public final LinearLayout llMore1;

  @NonNull
  public final LinearLayout llPrice1;

  @NonNull
  public final LinearLayout llPx1;

  @NonNull
  public final LinearLayout llReplace;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView newhouselist;

  @NonNull
  public final PtrFrameLayout ptrHeader;

  @NonNull
  public final TextView txtarea1;

  @NonNull
  public final TextView txtmore1;

  @NonNull
  public final TextView txtprice1;

  @NonNull
  public final TextView txtpx1;

  /**
   * Held as a plain View, so only View methods such as visibility and click listeners are
   * available without a cast.
   */
  @NonNull
  public final View vmask;

  /**
   * Many parameters share a type, so the argument order in bind must match this list exactly.
   * Swapping two LinearLayout or TextView arguments would still compile but bind the wrong views
   * to the fields.
   */
  private ActivityNewhouseListBinding(@NonNull DragContainerLayout rootView,
      @NonNull DragContainerLayout dcLayout, @NonNull FrameLayout frameviews,
      @NonNull TextView fw1, @NonNull TextView imgAskForLeave, @NonNull LinearLayout lineh,
      @NonNull LinearLayout llAreaRe1, @NonNull LinearLayout llFw1, @NonNull LinearLayout llMore1,
      @NonNull LinearLayout llPrice1, @NonNull LinearLayout llPx1,
      @NonNull LinearLayout llReplace, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView newhouselist, @NonNull PtrFrameLayout ptrHeader,
      @NonNull TextView txtarea1, @NonNull TextView txtmore1, @NonNull TextView txtprice1,
      @NonNull TextView txtpx1, @NonNull View vmask) {
    this.rootView = rootView;
    this.dcLayout = dcLayout;
    this.frameviews = frameviews;
    this.fw1 = fw1;
    this.imgAskForLeave = imgAskForLeave;
    this.lineh = lineh;
    this.llAreaRe1 = llAreaRe1;
    this.llFw1 = llFw1;
    this.llMore1 = llMore1;
    this.llPrice1 = llPrice1;
    this.llPx1 = llPx1;
    this.llReplace = llReplace;
    this.llTitle = llTitle;
    this.newhouselist = newhouselist;
    this.ptrHeader = ptrHeader;
    this.txtarea1 = txtarea1;
    this.txtmore1 = txtmore1;
    this.txtprice1 = txtprice1;
    this.txtpx1 = txtpx1;
    this.vmask = vmask;
  }

  @Override
  @NonNull
  public DragContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. attachToParent true adds the root
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_newhouse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself fills dcLayout, so no lookup or null check applies. A root that is not a
      // DragContainerLayout throws ClassCastException here, before any child is searched.
      DragContainerLayout dcLayout = (DragContainerLayout) rootView;

      id = R.id.frameviews;
      FrameLayout frameviews = ViewBindings.findChildViewById(rootView, id);
      if (frameviews == null) {
        break missingId;
      }

      id = R.id.fw1;
      TextView fw1 = ViewBindings.findChildViewById(rootView, id);
      if (fw1 == null) {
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

      id = R.id.ll_area_re1;
      LinearLayout llAreaRe1 = ViewBindings.findChildViewById(rootView, id);
      if (llAreaRe1 == null) {
        break missingId;
      }

      id = R.id.ll_fw1;
      LinearLayout llFw1 = ViewBindings.findChildViewById(rootView, id);
      if (llFw1 == null) {
        break missingId;
      }

      id = R.id.ll_more1;
      LinearLayout llMore1 = ViewBindings.findChildViewById(rootView, id);
      if (llMore1 == null) {
        break missingId;
      }

      id = R.id.ll_price1;
      LinearLayout llPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice1 == null) {
        break missingId;
      }

      id = R.id.ll_px1;
      LinearLayout llPx1 = ViewBindings.findChildViewById(rootView, id);
      if (llPx1 == null) {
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

      id = R.id.newhouselist;
      RecyclerView newhouselist = ViewBindings.findChildViewById(rootView, id);
      if (newhouselist == null) {
        break missingId;
      }

      // When several views are absent, only the earliest in this sequence is reported. For
      // example, if both ptr_header and vmask are missing, the break happens here with
      // R.id.ptr_header and vmask is never searched.
      id = R.id.ptr_header;
      PtrFrameLayout ptrHeader = ViewBindings.findChildViewById(rootView, id);
      if (ptrHeader == null) {
        break missingId;
      }

      id = R.id.txtarea1;
      TextView txtarea1 = ViewBindings.findChildViewById(rootView, id);
      if (txtarea1 == null) {
        break missingId;
      }

      id = R.id.txtmore1;
      TextView txtmore1 = ViewBindings.findChildViewById(rootView, id);
      if (txtmore1 == null) {
        break missingId;
      }

      id = R.id.txtprice1;
      TextView txtprice1 = ViewBindings.findChildViewById(rootView, id);
      if (txtprice1 == null) {
        break missingId;
      }

      id = R.id.txtpx1;
      TextView txtpx1 = ViewBindings.findChildViewById(rootView, id);
      if (txtpx1 == null) {
        break missingId;
      }

      id = R.id.vmask;
      View vmask = ViewBindings.findChildViewById(rootView, id);
      if (vmask == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast again for the rootView
      // field and is also passed as dcLayout.
      return new ActivityNewhouseListBinding((DragContainerLayout) rootView, dcLayout, frameviews,
          fw1, imgAskForLeave, lineh, llAreaRe1, llFw1, llMore1, llPrice1, llPx1, llReplace,
          llTitle, newhouselist, ptrHeader, txtarea1, txtmore1, txtprice1, txtpx1, vmask);
    }
    // id still holds the value set just before the failing lookup. With only txtpx1 absent, the
    // message ends with the full resource name for txtpx1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
