/*
 * Wraps the dialog_multiple_choice_flow_layout layout: a RelativeLayout root holding a
 * LinearLayout, a TagFlowLayout and a title TextView, with the root also exposed as reReturn. bind
 * is reached from either inflate overload or called on an existing view. It returns a binding only
 * when li_multi_choice, tagFlowLayout and tv_title are all found.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.comminUI.flowlayout.TagFlowLayout;

public final class DialogMultipleChoiceFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liMultiChoice;

  /**
   * Refers to the root view, not a child, so it and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout reReturn;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogMultipleChoiceFlowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout liMultiChoice, @NonNull RelativeLayout reReturn,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.liMultiChoice = liMultiChoice;
    this.reReturn = reReturn;
    this.tagFlowLayout = tagFlowLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipleChoiceFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleChoiceFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multiple_choice_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultipleChoiceFlowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.li_multi_choice;
      LinearLayout liMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (liMultiChoice == null) {
        break missingId;
      }

      // This cast runs before tagFlowLayout is looked up, so a wrong root type surfaces as
      // ClassCastException even when later ids are also absent.
      RelativeLayout reReturn = (RelativeLayout) rootView;

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMultipleChoiceFlowLayoutBinding((RelativeLayout) rootView, liMultiChoice,
          reReturn, tagFlowLayout, tvTitle);
    }
    // Example: if tagFlowLayout is absent, id was last set to R.id.tagFlowLayout, so its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
