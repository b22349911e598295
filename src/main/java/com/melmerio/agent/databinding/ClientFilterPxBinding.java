/*
 * Holds typed references to the views of the client_filter_px layout: one TextView, four
 * NoScrollGridView grids and a plain View, all below a LinearLayout root. inflate creates the
 * layout and passes its root to bind. bind resolves the six children by id and builds the binding
 * only when all of them are present.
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

public final class ClientFilterPxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dksj;

  @NonNull
  public final NoScrollGridView gvDksj;

  @NonNull
  public final NoScrollGridView gvGjsj;

  @NonNull
  public final NoScrollGridView gvLrsj;

  @NonNull
  public final NoScrollGridView gvMrpx;

  @NonNull
  public final View viewBlank;

  private ClientFilterPxBinding(@NonNull LinearLayout rootView, @NonNull TextView dksj,
      @NonNull NoScrollGridView gvDksj, @NonNull NoScrollGridView gvGjsj,
      @NonNull NoScrollGridView gvLrsj, @NonNull NoScrollGridView gvMrpx, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.dksj = dksj;
    this.gvDksj = gvDksj;
    this.gvGjsj = gvGjsj;
    this.gvLrsj = gvLrsj;
    this.gvMrpx = gvMrpx;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFilterPxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFilterPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater derive layout params while the inflated root is still returned. The
    // manual addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.client_filter_px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFilterPxBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names the missing view.
    int id;
    // The checks run in the order dksj, gv_dksj, gv_gjsj, gv_lrsj, gv_mrpx, view_blank. If only
    // gv_lrsj and view_blank are absent, the exception names gv_lrsj, and view_blank is never
    // searched.
    missingId: {
      id = R.id.dksj;
      TextView dksj = ViewBindings.findChildViewById(rootView, id);
      if (dksj == null) {
        break missingId;
      }

      id = R.id.gv_dksj;
      NoScrollGridView gvDksj = ViewBindings.findChildViewById(rootView, id);
      if (gvDksj == null) {
        break missingId;
      }

      id = R.id.gv_gjsj;
      NoScrollGridView gvGjsj = ViewBindings.findChildViewById(rootView, id);
      if (gvGjsj == null) {
        break missingId;
      }

      id = R.id.gv_lrsj;
      NoScrollGridView gvLrsj = ViewBindings.findChildViewById(rootView, id);
      if (gvLrsj == null) {
        break missingId;
      }

      id = R.id.gv_mrpx;
      NoScrollGridView gvMrpx = ViewBindings.findChildViewById(rootView, id);
      if (gvMrpx == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ClientFilterPxBinding((LinearLayout) rootView, dksj, gvDksj, gvGjsj, gvLrsj,
          gvMrpx, viewBlank);
    }
    // Reached only after a break. The resource name puts the layout id into the message instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
