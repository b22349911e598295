/*
 * Binds layout diolog_target_houselists, a LinearLayout holding an ImageView, a ListView and a
 * TextView, to typed fields. inflate creates the layout and passes it to bind. bind resolves the
 * three children by id, returns a binding only when all are present, and otherwise throws a
 * NullPointerException with the missing id's resource name.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DiologTargetHouselistsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHideDialog;

  /**
   * Exposed as a ListView so callers can set an adapter without casting.
   */
  @NonNull
  public final ListView listTargetHouse;

  @NonNull
  public final TextView targetTxt;

  /**
   * Private; the values come from bind.
   */
  private DiologTargetHouselistsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageHideDialog, @NonNull ListView listTargetHouse,
      @NonNull TextView targetTxt) {
    this.rootView = rootView;
    this.imageHideDialog = imageHideDialog;
    this.listTargetHouse = listTargetHouse;
    this.targetTxt = targetTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiologTargetHouselistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiologTargetHouselistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is the layout root, not parent.
    View root = inflater.inflate(R.layout.diolog_target_houselists, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiologTargetHouselistsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The order is image_hide_dialog, list_target_house, target_txt; the first absent id in this
    // order is the one reported.
    missingId: {
      id = R.id.image_hide_dialog;
      ImageView imageHideDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageHideDialog == null) {
        break missingId;
      }

      id = R.id.list_target_house;
      ListView listTargetHouse = ViewBindings.findChildViewById(rootView, id);
      if (listTargetHouse == null) {
        break missingId;
      }

      id = R.id.target_txt;
      TextView targetTxt = ViewBindings.findChildViewById(rootView, id);
      if (targetTxt == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException.
      return new DiologTargetHouselistsBinding((LinearLayout) rootView, imageHideDialog,
          listTargetHouse, targetTxt);
    }
    // getResourceName returns package:id/name, so the message ends in id/target_txt when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
