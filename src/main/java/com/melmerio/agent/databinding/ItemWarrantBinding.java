/*
 * Binds the item_warrant layout, exposing six text views and one image view called reddot. bind
 * looks up current_status, gh_process, gh_type, kh_name, name, reddot and yz_name in that order,
 * and throws a NullPointerException for the first one missing. inflate creates the view tree and
 * then runs the same bind.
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

public final class ItemWarrantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView ghProcess;

  @NonNull
  public final TextView ghType;

  @NonNull
  public final TextView khName;

  @NonNull
  public final TextView name;

  /**
   * reddot must be an ImageView in the layout. A different view type with this id fails in bind
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView reddot;

  @NonNull
  public final TextView yzName;

  private ItemWarrantBinding(@NonNull LinearLayout rootView, @NonNull TextView currentStatus,
      @NonNull TextView ghProcess, @NonNull TextView ghType, @NonNull TextView khName,
      @NonNull TextView name, @NonNull ImageView reddot, @NonNull TextView yzName) {
    this.rootView = rootView;
    this.currentStatus = currentStatus;
    this.ghProcess = ghProcess;
    this.ghType = ghType;
    this.khName = khName;
    this.name = name;
    this.reddot = reddot;
    this.yzName = yzName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarrantBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands after this block with id naming the missing view. A full pass returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.current_status;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.gh_process;
      TextView ghProcess = ViewBindings.findChildViewById(rootView, id);
      if (ghProcess == null) {
        break missingId;
      }

      id = R.id.gh_type;
      TextView ghType = ViewBindings.findChildViewById(rootView, id);
      if (ghType == null) {
        break missingId;
      }

      id = R.id.kh_name;
      TextView khName = ViewBindings.findChildViewById(rootView, id);
      if (khName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reddot;
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.yz_name;
      TextView yzName = ViewBindings.findChildViewById(rootView, id);
      if (yzName == null) {
        break missingId;
      }

      return new ItemWarrantBinding((LinearLayout) rootView, currentStatus, ghProcess, ghType,
          khName, name, reddot, yzName);
    }
    // For a missing gh_process, the message reads "Missing required view with ID:
    // com.melmerio.agent:id/gh_process".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
