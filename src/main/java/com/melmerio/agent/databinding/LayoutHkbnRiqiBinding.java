/*
 * Gives typed access to the layout_hkbn_riqi views: two text views named start and end, two grids,
 * confirm and reset text views and a blank view. Callers either inflate the layout or pass an
 * existing root to bind. bind checks all seven children before calling the private constructor, so
 * a built binding never holds a null field. A missing child raises NullPointerException naming it
 * instead of failing later at first use.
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

public final class LayoutHkbnRiqiBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView end;

  @NonNull
  public final NoScrollGridView gvfk;

  @NonNull
  public final NoScrollGridView gvriqi;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private LayoutHkbnRiqiBinding(@NonNull LinearLayout rootView, @NonNull TextView end,
      @NonNull NoScrollGridView gvfk, @NonNull NoScrollGridView gvriqi, @NonNull TextView start,
      @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.end = end;
    this.gvfk = gvfk;
    this.gvriqi = gvriqi;
    this.start = start;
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
  public static LayoutHkbnRiqiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHkbnRiqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the layout root; manual addView below attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hkbn_riqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHkbnRiqiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // end is looked up first, so when several views are absent only end is reported.
      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.gvfk;
      NoScrollGridView gvfk = ViewBindings.findChildViewById(rootView, id);
      if (gvfk == null) {
        break missingId;
      }

      id = R.id.gvriqi;
      NoScrollGridView gvriqi = ViewBindings.findChildViewById(rootView, id);
      if (gvriqi == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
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

      // The cast is unchecked until run time; a root of another type throws ClassCastException.
      return new LayoutHkbnRiqiBinding((LinearLayout) rootView, end, gvfk, gvriqi, start,
          txtConfirm, txtReset, viewBlank);
    }
    // getResourceName turns the saved int id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
