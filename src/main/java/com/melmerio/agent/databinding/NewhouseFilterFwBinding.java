/*
 * Turns the newhouse_filter_fw resource into typed fields: five NoScrollGridView grids plus
 * txt_confirm and txt_reset text views. inflate builds the tree and passes its root to bind; bind
 * looks up the seven children in a fixed order, stops at the first absent one, and otherwise
 * builds the binding through the private constructor.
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

public final class NewhouseFilterFwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvHouseArea;

  @NonNull
  public final NoScrollGridView gvRoomRange;

  @NonNull
  public final NoScrollGridView gvSp;

  @NonNull
  public final NoScrollGridView gvVr;

  @NonNull
  public final NoScrollGridView gvZx;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  /**
   * Private; five arguments share the NoScrollGridView type and are matched by position, so
   * reordering them here or in bind compiles and silently swaps fields.
   */
  private NewhouseFilterFwBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvHouseArea, @NonNull NoScrollGridView gvRoomRange,
      @NonNull NoScrollGridView gvSp, @NonNull NoScrollGridView gvVr,
      @NonNull NoScrollGridView gvZx, @NonNull TextView txtConfirm, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.gvHouseArea = gvHouseArea;
    this.gvRoomRange = gvRoomRange;
    this.gvSp = gvSp;
    this.gvVr = gvVr;
    this.gvZx = gvZx;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseFilterFwBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseFilterFwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the layout's root as the returned view;
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.newhouse_filter_fw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseFilterFwBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in `id` for the error message.
    int id;
    missingId: {
      // id is set before every lookup so a break leaves the missing view's id behind for the
      // message.
      id = R.id.gv_houseArea;
      // Searches below rootView only; the assignment casts to NoScrollGridView, so a view of
      // another type under this id throws ClassCastException.
      NoScrollGridView gvHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (gvHouseArea == null) {
        break missingId;
      }

      id = R.id.gv_roomRange;
      NoScrollGridView gvRoomRange = ViewBindings.findChildViewById(rootView, id);
      if (gvRoomRange == null) {
        break missingId;
      }

      id = R.id.gv_sp;
      NoScrollGridView gvSp = ViewBindings.findChildViewById(rootView, id);
      if (gvSp == null) {
        break missingId;
      }

      id = R.id.gv_vr;
      NoScrollGridView gvVr = ViewBindings.findChildViewById(rootView, id);
      if (gvVr == null) {
        break missingId;
      }

      id = R.id.gv_zx;
      NoScrollGridView gvZx = ViewBindings.findChildViewById(rootView, id);
      if (gvZx == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      // The root cast happens after every lookup, so a non-LinearLayout root still fails, with
      // ClassCastException, once all children are found.
      return new NewhouseFilterFwBinding((LinearLayout) rootView, gvHouseArea, gvRoomRange, gvSp,
          gvVr, gvZx, txtConfirm, txtReset);
    }
    // Names only the first absent child: with gv_sp missing, id is R.id.gv_sp and gv_vr, gv_zx,
    // txt_confirm and txt_reset are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
