/*
 * Gives typed access to the popwindow_shenpi_operation layout: its root plus four required
 * children. The inflate overloads inflate the layout and hand the root to bind. bind resolves each
 * child by id and builds the binding only if all four exist; otherwise it throws a
 * NullPointerException with the missing child's resource name.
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

public final class PopwindowShenpiOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView tybjxlz;

  @NonNull
  public final TextView tybwj;

  private PopwindowShenpiOperationBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView cancle, @NonNull TextView tybjxlz, @NonNull TextView tybwj) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.tybjxlz = tybjxlz;
    this.tybwj = tybwj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowShenpiOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowShenpiOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params; attachToRoot false keeps the returned
    // view the layout root so bind can search it.
    View root = inflater.inflate(R.layout.popwindow_shenpi_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowShenpiOperationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The first null lookup breaks out here with id left at that child's id, and the children
    // after it are not looked up.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.tybjxlz;
      TextView tybjxlz = ViewBindings.findChildViewById(rootView, id);
      if (tybjxlz == null) {
        break missingId;
      }

      id = R.id.tybwj;
      TextView tybwj = ViewBindings.findChildViewById(rootView, id);
      if (tybwj == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though all children were found.
      return new PopwindowShenpiOperationBinding((LinearLayout) rootView, blank, cancle, tybjxlz,
          tybwj);
    }
    // Reached only through a break; the message uses the resource name rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
