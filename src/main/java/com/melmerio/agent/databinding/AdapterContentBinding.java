/*
 * Gives typed access to the adapter_content layout: a LinearLayout root holding a
 * NoScrollGridView, nsl_image, and four TextViews. inflate builds the tree and optionally attaches
 * it to parent. bind resolves each child by id, and the first one absent ends the search with a
 * NullPointerException naming it.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class AdapterContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a NoScrollGridView, so the view with this id must be of that class or a subclass
   * of it.
   */
  @NonNull
  public final NoScrollGridView nslImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDealName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private AdapterContentBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView nslImage, @NonNull TextView tvContent,
      @NonNull TextView tvDealName, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.nslImage = nslImage;
    this.tvContent = tvContent;
    this.tvDealName = tvDealName;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params. The addView below attaches the root on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each search, so after a break it holds the id of the absent child.
    // nsl_image is checked first and is reported when several are missing.
    missingId: {
      id = R.id.nsl_image;
      NoScrollGridView nslImage = ViewBindings.findChildViewById(rootView, id);
      if (nslImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_deal_name;
      TextView tvDealName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterContentBinding((LinearLayout) rootView, nslImage, tvContent, tvDealName,
          tvText, tvTime);
    }
    // Resolves the id left by the break into its full resource name, for example the name of
    // tv_deal_name when that child is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
