/*
 * Binds the recycle_content_layout2 layout: a LinearLayout root holding the project's own
 * PtrFrameLayout and two RecyclerViews, recyclelist and typerecycle. bind checks ptr_header,
 * recyclelist and typerecycle in that order and throws naming the first one absent. The inflate
 * methods inflate the layout and hand the root to bind.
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

public final class RecycleContentLayout2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final PtrFrameLayout ptrHeader;

  public final RecyclerView recyclelist;

  public final RecyclerView typerecycle;

  private RecycleContentLayout2Binding(LinearLayout rootView, PtrFrameLayout ptrHeader,
      RecyclerView recyclelist, RecyclerView typerecycle) {
    this.rootView = rootView;
    this.ptrHeader = ptrHeader;
    this.recyclelist = recyclelist;
    this.typerecycle = typerecycle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecycleContentLayout2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to inflate with attach set to false so the root takes its layout params from it.
   * addView then attaches the root when asked, which requires a non-null parent.
   */
  public static RecycleContentLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_content_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecycleContentLayout2Binding bind(View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // For example, if only typerecycle is missing, the first two lookups succeed, id ends as
    // R.id.typerecycle, and the error names it.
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

      id = R.id.typerecycle;
      RecyclerView typerecycle = ViewBindings.findChildViewById(rootView, id);
      if (typerecycle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecycleContentLayout2Binding((LinearLayout) rootView, ptrHeader, recyclelist,
          typerecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
