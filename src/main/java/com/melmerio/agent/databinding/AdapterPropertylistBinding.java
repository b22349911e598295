/*
 * Binds adapter_propertylist and gives typed access to a state container, a NoScrollListView, node
 * and state texts, and an orientation image. Both inflate overloads lead into bind. bind checks
 * the five children one by one and builds the instance only when all of them exist; otherwise it
 * throws an exception naming the first missing id. Fields are final, so each instance refers to
 * exactly one inflated tree.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollListView;

public final class AdapterPropertylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final NoScrollListView nslContent;

  @NonNull
  public final TextView tvNode;

  /**
   * tvOrientation is typed ImageView, so the layout's tv_orientation view has to be an ImageView
   * for bind to succeed.
   */
  @NonNull
  public final ImageView tvOrientation;

  @NonNull
  public final TextView tvState;

  private AdapterPropertylistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llState, @NonNull NoScrollListView nslContent,
      @NonNull TextView tvNode, @NonNull ImageView tvOrientation, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llState = llState;
    this.nslContent = nslContent;
    this.tvNode = tvNode;
    this.tvOrientation = tvOrientation;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are dropped and the root is not
   * attached to anything.
   */
  @NonNull
  public static AdapterPropertylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPropertylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_propertylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPropertylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      // The NoScrollListView is only located here like any other child; its contents are not
      // touched.
      id = R.id.nsl_content;
      NoScrollListView nslContent = ViewBindings.findChildViewById(rootView, id);
      if (nslContent == null) {
        break missingId;
      }

      id = R.id.tv_node;
      TextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      ImageView tvOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new AdapterPropertylistBinding((LinearLayout) rootView, llState, nslContent, tvNode,
          tvOrientation, tvState);
    }
    // For a root where nsl_content is missing, ll_state passes and id stays R.id.nsl_content. The
    // message then ends with that id's name in package:id/nsl_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
