/*
 * Binds recycle_content_layout: a LinearLayout root with a PtrFrameLayout and a RecyclerView found
 * by id. Unlike in the two numbered variants, ptrHeader is typed as the in.srain.cube.views.ptr
 * PtrFrameLayout, so the layout's ptr_header view must be that class or a subclass, or the
 * assignment throws ClassCastException. bind throws naming the first missing id, and inflate
 * routes through bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class RecycleContentLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PtrFrameLayout ptrHeader;

  public final RecyclerView recyclelist;

  private RecycleContentLayoutBinding(LinearLayout rootView, PtrFrameLayout ptrHeader,
      RecyclerView recyclelist) {
    this.rootView = rootView;
    this.ptrHeader = ptrHeader;
    this.recyclelist = recyclelist;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecycleContentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout params but not attached there. addView
   * attaches it afterwards, so parent must be non-null when attachToParent is true.
   */
  public static RecycleContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecycleContentLayoutBinding bind(View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ptr_header;
      PtrFrameLayout ptrHeader = ViewBindings.findChildViewById(rootView, id);
      if (ptrHeader == null) {
        break missingId;
      }

      id = R.id.recyclelist;
      RecyclerView recyclelist = ViewBindings.findChildViewById(rootView, id);
      if (recyclelist == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new RecycleContentLayoutBinding((LinearLayout) rootView, ptrHeader, recyclelist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
