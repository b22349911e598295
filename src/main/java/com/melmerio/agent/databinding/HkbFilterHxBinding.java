/*
 * Binds the hkb_filter_hx layout. inflate builds the tree and passes its root to bind. bind
 * resolves gv_roomRange, txt_confirm and txt_reset in that order and returns a binding only if all
 * three exist; otherwise it throws a NullPointerException that names the first missing id.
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

/**
 * The three public fields are non-null in every instance, because the constructor is private and
 * bind calls it only after every lookup has succeeded.
 */
public final class HkbFilterHxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvRoomRange;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  private HkbFilterHxBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvRoomRange, @NonNull TextView txtConfirm,
      @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.gvRoomRange = gvRoomRange;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkbFilterHxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkbFilterHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout itself, which bind casts
    // to LinearLayout. Attaching is done by hand afterwards, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hkb_filter_hx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkbFilterHxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gv_roomRange;
      NoScrollGridView gvRoomRange = ViewBindings.findChildViewById(rootView, id);
      if (gvRoomRange == null) {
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

      // Reached only when all three views were found; the cast fails if the layout root is not a
      // LinearLayout.
      return new HkbFilterHxBinding((LinearLayout) rootView, gvRoomRange, txtConfirm, txtReset);
    }
    // Example: a tree with gv_roomRange and txt_confirm but no txt_reset leaves id at
    // R.id.txt_reset, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
