/*
 * Binds the hkb_history_header layout to six TextView fields. inflate creates the tree and hands
 * it to bind. bind finds llfy, lrgl, scfw, scfy, wlcs and zjfw in that order under the root and
 * builds the binding only when all six exist. The first absent id stops the search and is reported
 * by resource name in a NullPointerException.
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

/**
 * Has no behavior beyond getRoot. Its fields are final and non-null because instances are created
 * only by bind.
 */
public final class HkbHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llfy;

  @NonNull
  public final TextView lrgl;

  @NonNull
  public final TextView scfw;

  @NonNull
  public final TextView scfy;

  @NonNull
  public final TextView wlcs;

  @NonNull
  public final TextView zjfw;

  /**
   * All six parameters are TextViews, so the argument order in bind must match this list exactly;
   * a swap would still compile but bind views to the wrong fields.
   */
  private HkbHistoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView llfy,
      @NonNull TextView lrgl, @NonNull TextView scfw, @NonNull TextView scfy, @NonNull TextView wlcs,
      @NonNull TextView zjfw) {
    this.rootView = rootView;
    this.llfy = llfy;
    this.lrgl = lrgl;
    this.scfw = scfw;
    this.scfy = scfy;
    this.wlcs = wlcs;
    this.zjfw = zjfw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkbHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent and no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkbHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own LinearLayout; the parent, when given,
    // supplies only layout params.
    View root = inflater.inflate(R.layout.hkb_history_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkbHistoryHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llfy;
      TextView llfy = ViewBindings.findChildViewById(rootView, id);
      if (llfy == null) {
        break missingId;
      }

      id = R.id.lrgl;
      TextView lrgl = ViewBindings.findChildViewById(rootView, id);
      if (lrgl == null) {
        break missingId;
      }

      id = R.id.scfw;
      TextView scfw = ViewBindings.findChildViewById(rootView, id);
      if (scfw == null) {
        break missingId;
      }

      id = R.id.scfy;
      TextView scfy = ViewBindings.findChildViewById(rootView, id);
      if (scfy == null) {
        break missingId;
      }

      id = R.id.wlcs;
      TextView wlcs = ViewBindings.findChildViewById(rootView, id);
      if (wlcs == null) {
        break missingId;
      }

      id = R.id.zjfw;
      TextView zjfw = ViewBindings.findChildViewById(rootView, id);
      if (zjfw == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new HkbHistoryHeaderBinding((LinearLayout) rootView, llfy, lrgl, scfw, scfy, wlcs,
          zjfw);
    }
    // Example: with llfy, lrgl and scfw present but scfy absent, the fourth lookup breaks with id
    // set to R.id.scfy, so the message names scfy, and wlcs and zjfw are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
