/*
 * Gives typed access to the activity_select_video1 layout: a GridView, an option LinearLayout and
 * three TextViews under a LinearLayout root. Both inflate overloads end in bind, which resolves
 * the five child ids one after another. It either builds the binding with all five or throws for
 * the first one it cannot find. The fields are final and set once in the private constructor, so a
 * binding always refers to the views it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivitySelectVideo1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView txtConform;

  @NonNull
  public final TextView txtNotice;

  private ActivitySelectVideo1Binding(@NonNull LinearLayout rootView, @NonNull GridView gridview,
      @NonNull LinearLayout layoutOption, @NonNull TextView select, @NonNull TextView txtConform,
      @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.layoutOption = layoutOption;
    this.select = select;
    this.txtConform = txtConform;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false keeps inflation from
    // attaching, so the explicit addView below is the only place attaching happens. This also
    // means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_video1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVideo1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. For example, with
    // gridview present but layout_option absent, id stays R.id.layout_option.
    missingId: {
      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.txt_conform;
      TextView txtConform = ViewBindings.findChildViewById(rootView, id);
      if (txtConform == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      return new ActivitySelectVideo1Binding((LinearLayout) rootView, gridview, layoutOption,
          select, txtConform, txtNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
