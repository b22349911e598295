/*
 * Binds the layout_hkbn_tag tree: six grids plus confirm and reset text views and a blank view,
 * held in public final fields. inflate builds the tree from R.layout.layout_hkbn_tag, optionally
 * adds it to a parent, then hands it to bind. bind looks up the nine children one at a time and
 * stops at the first one absent. Only when all are present does it construct the binding around
 * the LinearLayout root. No state is shared between instances, and a binding is never altered
 * after bind returns it.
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

public final class LayoutHkbnTagBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree; getRoot exposes it, for example for setContentView or
   * adding to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvfksf;

  @NonNull
  public final NoScrollGridView gvsfgzw;

  @NonNull
  public final NoScrollGridView gvsfld;

  @NonNull
  public final NoScrollGridView gvwdbj;

  @NonNull
  public final NoScrollGridView gvywld;

  @NonNull
  public final NoScrollGridView gvywwl;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  /**
   * All nine child references must be non-null; bind enforces this before the call.
   */
  private LayoutHkbnTagBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvfksf,
      @NonNull NoScrollGridView gvsfgzw, @NonNull NoScrollGridView gvsfld,
      @NonNull NoScrollGridView gvwdbj, @NonNull NoScrollGridView gvywld,
      @NonNull NoScrollGridView gvywwl, @NonNull TextView txtConfirm, @NonNull TextView txtReset,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.gvfksf = gvfksf;
    this.gvsfgzw = gvsfgzw;
    this.gvsfld = gvsfld;
    this.gvwdbj = gvwdbj;
    this.gvywld = gvywld;
    this.gvywwl = gvywwl;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHkbnTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must attach the root
    // later if it should be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHkbnTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so inflate returns the root view that bind expects; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_hkbn_tag, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHkbnTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // The lookups run in field order, six grids first; the first null breaks out with id left on
      // the failing view.
      id = R.id.gvfksf;
      NoScrollGridView gvfksf = ViewBindings.findChildViewById(rootView, id);
      if (gvfksf == null) {
        break missingId;
      }

      id = R.id.gvsfgzw;
      NoScrollGridView gvsfgzw = ViewBindings.findChildViewById(rootView, id);
      if (gvsfgzw == null) {
        break missingId;
      }

      id = R.id.gvsfld;
      NoScrollGridView gvsfld = ViewBindings.findChildViewById(rootView, id);
      if (gvsfld == null) {
        break missingId;
      }

      id = R.id.gvwdbj;
      NoScrollGridView gvwdbj = ViewBindings.findChildViewById(rootView, id);
      if (gvwdbj == null) {
        break missingId;
      }

      id = R.id.gvywld;
      NoScrollGridView gvywld = ViewBindings.findChildViewById(rootView, id);
      if (gvywld == null) {
        break missingId;
      }

      id = R.id.gvywwl;
      NoScrollGridView gvywwl = ViewBindings.findChildViewById(rootView, id);
      if (gvywwl == null) {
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

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only after all nine lookups pass; the cast needs a LinearLayout root or throws
      // ClassCastException.
      return new LayoutHkbnTagBinding((LinearLayout) rootView, gvfksf, gvsfgzw, gvsfld, gvwdbj,
          gvywld, gvywwl, txtConfirm, txtReset, viewBlank);
    }
    // Example: if gvsfld is absent, the first two grids are found, id stays R.id.gvsfld, and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
