/*
 * Binds the adapter_ownertransfer layout and finds a RelativeLayout, an ImageView and a TextView
 * under its LinearLayout root. inflate creates the tree and bind finds the three children in
 * order, then passes them to the private constructor. If one is missing, bind throws an exception
 * carrying its resource name.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class AdapterOwnertransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llType;

  /**
   * Declared as an ImageView, so the view with id tv_check must be an ImageView or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvCheck;

  @NonNull
  public final TextView tvType;

  private AdapterOwnertransferBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llType, @NonNull ImageView tvCheck, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llType = llType;
    this.tvCheck = tvCheck;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOwnertransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOwnertransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the layout's own root whether or not
    // attachToParent is set; when it is set, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_ownertransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOwnertransferBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_type;
      RelativeLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_check;
      ImageView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new AdapterOwnertransferBinding((LinearLayout) rootView, llType, tvCheck, tvType);
    }
    // This line is reached only through a break, so id holds the first id whose lookup returned
    // null. For example, it is R.id.tv_check when ll_type was found but tv_check was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
