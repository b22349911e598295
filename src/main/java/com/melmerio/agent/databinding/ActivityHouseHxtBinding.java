/*
 * Binds the activity_house_hxt layout to fields for a bottom LinearLayout, a GridView, a
 * RecyclerView, three TextViews and a nested CommonTitleBinding for the title bar. inflate creates
 * the view tree and hands it to bind, which looks up each id in a fixed order and throws
 * NullPointerException naming the first one that is absent. Only a complete set of views reaches
 * the private constructor, so every field of a returned instance is non-null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityHouseHxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final TextView num1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView submit;

  /**
   * Holds the title bar's own binding, built from the view with id title_bar, not that view
   * itself.
   */
  @NonNull
  public final CommonTitleBinding titleBar;

  @NonNull
  public final TextView txt;

  private ActivityHouseHxtBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clBottom,
      @NonNull GridView gridview, @NonNull TextView num1, @NonNull RecyclerView recyclerview,
      @NonNull TextView submit, @NonNull CommonTitleBinding titleBar, @NonNull TextView txt) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.gridview = gridview;
    this.num1 = num1;
    this.recyclerview = recyclerview;
    this.submit = submit;
    this.titleBar = titleBar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseHxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; with false, the caller must add
   * getRoot() itself.
   */
  @NonNull
  public static ActivityHouseHxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_hxt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseHxtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Typed as the androidx RecyclerView, so the view with this id must be that class or a
      // subclass for the assignment to succeed.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Called as soon as the title view is found and before txt is checked; this result, not the
      // raw titleBar view, goes to the constructor.
      CommonTitleBinding binding_titleBar = CommonTitleBinding.bind(titleBar);

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityHouseHxtBinding((LinearLayout) rootView, clBottom, gridview, num1,
          recyclerview, submit, binding_titleBar, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
