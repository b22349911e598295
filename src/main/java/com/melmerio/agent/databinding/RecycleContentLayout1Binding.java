/*
 * Binds the recycle_content_layout1 layout: a LinearLayout root holding a RecyclerView and a
 * pull-to-refresh container of the project's own widget.refresh PtrFrameLayout type. bind finds
 * both by id and throws naming the first one missing. The inflate methods route through bind.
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
import com.melmerio.agent.widget.refresh.PtrFrameLayout;

public final class RecycleContentLayout1Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final PtrFrameLayout ptrHeader;

  public final RecyclerView recyclelist;

  private RecycleContentLayout1Binding(LinearLayout rootView, PtrFrameLayout ptrHeader,
      RecyclerView recyclelist) {
    this.rootView = rootView;
    this.ptrHeader = ptrHeader;
    this.recyclelist = recyclelist;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecycleContentLayout1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate receives parent without attaching, so the root gets that parent's layout params. The
   * attaching is done by addView, so parent must be non-null if attachToParent is true.
   */
  public static RecycleContentLayout1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_content_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecycleContentLayout1Binding bind(View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ptr_header;
      // The view under ptr_header must be the widget.refresh PtrFrameLayout or a subclass. The
      // generic result is cast on assignment, so any other class there throws ClassCastException.
      PtrFrameLayout ptrHeader = ViewBindings.findChildViewById(rootView, id);
      if (ptrHeader == null) {
        break missingId;
      }

      id = R.id.recyclelist;
      RecyclerView recyclelist = ViewBindings.findChildViewById(rootView, id);
      if (recyclelist == null) {
        break missingId;
      }

      return new RecycleContentLayout1Binding((LinearLayout) rootView, ptrHeader, recyclelist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
