/*
 * Holds the two LinearLayout children of the dialog_return_order_details_more layout, li_close and
 * li_delete, along with its RelativeLayout root. The inflate overloads create the tree, and bind
 * resolves both children, throwing before construction if either ID is absent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogReturnOrderDetailsMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liClose;

  @NonNull
  public final LinearLayout liDelete;

  private DialogReturnOrderDetailsMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout liClose, @NonNull LinearLayout liDelete) {
    this.rootView = rootView;
    this.liClose = liClose;
    this.liDelete = liDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnOrderDetailsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is used, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnOrderDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching happens through the addView
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_return_order_details_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnOrderDetailsMoreBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.li_close;
      LinearLayout liClose = ViewBindings.findChildViewById(rootView, id);
      if (liClose == null) {
        break missingId;
      }

      id = R.id.li_delete;
      LinearLayout liDelete = ViewBindings.findChildViewById(rootView, id);
      if (liDelete == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogReturnOrderDetailsMoreBinding((RelativeLayout) rootView, liClose, liDelete);
    }
    // If li_close is missing, the block exits at the first check and li_delete is never looked up,
    // so the message names li_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
