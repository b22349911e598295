/*
 * Binds the newhouse_px_layout resource, whose LinearLayout root holds five required TextViews.
 * inflate creates the tree and passes its root to bind. bind looks the five up by id in the order
 * mrpx, txt_confirm, txt_reset, zxgj, zzgj, and builds the binding only when all are present.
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

public final class NewhousePxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mrpx;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView zxgj;

  @NonNull
  public final TextView zzgj;

  /**
   * Field values are fixed here and never reassigned, so a binding reflects the views present when
   * bind ran.
   */
  private NewhousePxLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView mrpx,
      @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull TextView zxgj,
      @NonNull TextView zzgj) {
    this.rootView = rootView;
    this.mrpx = mrpx;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
    this.zxgj = zxgj;
    this.zzgj = zzgj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhousePxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhousePxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newhouse_px_layout, parent, false);
    // A true flag with a null parent fails here with a NullPointerException from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhousePxLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mrpx;
      TextView mrpx = ViewBindings.findChildViewById(rootView, id);
      if (mrpx == null) {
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

      id = R.id.zxgj;
      TextView zxgj = ViewBindings.findChildViewById(rootView, id);
      if (zxgj == null) {
        break missingId;
      }

      id = R.id.zzgj;
      TextView zzgj = ViewBindings.findChildViewById(rootView, id);
      if (zzgj == null) {
        break missingId;
      }

      return new NewhousePxLayoutBinding((LinearLayout) rootView, mrpx, txtConfirm, txtReset, zxgj,
          zzgj);
    }
    // Example: if mrpx and txt_confirm exist but txt_reset does not, id holds R.id.txt_reset here
    // and the exception names it; zxgj and zzgj are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
