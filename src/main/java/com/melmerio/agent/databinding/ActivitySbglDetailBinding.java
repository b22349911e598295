/*
 * Binds R.layout.activity_sbgl_detail, whose root is a ConstraintLayout, to fields for its
 * TextViews, a bottom LinearLayout, a NoScrollListView and an included title wrapped in
 * CommonTitleBinding. inflate creates the view tree and, when asked, adds it to a parent before
 * calling bind. bind fetches the children by ID in declaration order and returns a binding only
 * when all of them exist. Otherwise it throws a NullPointerException that names the first missing
 * ID.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivitySbglDetailBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a ConstraintLayout; bind casts to it only after
   * every child is found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agent;

  /**
   * The ID cl_bottom is declared as a LinearLayout. If the view under that ID were another type,
   * the assignment in bind would throw a ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  @NonNull
  public final TextView status;

  /**
   * Holds the wrapper for the included title_bar view; the included View is not kept as a field.
   */
  @NonNull
  public final CommonTitleBinding titleBar;

  @NonNull
  public final TextView txtOperate;

  private ActivitySbglDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agent,
      @NonNull LinearLayout clBottom, @NonNull NoScrollListView listview, @NonNull TextView op1,
      @NonNull TextView op2, @NonNull TextView status, @NonNull CommonTitleBinding titleBar,
      @NonNull TextView txtOperate) {
    this.rootView = rootView;
    this.agent = agent;
    this.clBottom = clBottom;
    this.listview = listview;
    this.op1 = op1;
    this.op2 = op2;
    this.status = status;
    this.titleBar = titleBar;
    this.txtOperate = txtOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbglDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbglDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view itself. attachToParent is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sbgl_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbglDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    // Each break leaves id at the lookup that failed. For example, with agent and cl_bottom
    // present but listview absent, the exception names listview, and the later IDs (op1 onward)
    // are never checked.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.op1;
      TextView op1 = ViewBindings.findChildViewById(rootView, id);
      if (op1 == null) {
        break missingId;
      }

      id = R.id.op2;
      TextView op2 = ViewBindings.findChildViewById(rootView, id);
      if (op2 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonTitleBinding binding_titleBar = CommonTitleBinding.bind(titleBar);

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      // This line is reached only after every child lookup, including the title include, succeeds.
      return new ActivitySbglDetailBinding((ConstraintLayout) rootView, agent, clBottom, listview,
          op1, op2, status, binding_titleBar, txtOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
