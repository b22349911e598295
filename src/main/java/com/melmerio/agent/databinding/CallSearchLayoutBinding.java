/*
 * Binds call_search_layout. bind finds fourteen views under the root: eleven TextViews, a
 * NoScrollGridView, a nested LinearLayout and one plain View. It passes them, with the root cast
 * to LinearLayout, to the private constructor. Lookups follow the constructor's parameter order,
 * and the first missing id stops the remaining lookups and is reported in a NullPointerException.
 * inflate and bind are the only ways to obtain an instance, and getRoot returns the root that bind
 * was given.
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

public final class CallSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  /**
   * The view at gv_track_object must be a NoScrollGridView or a subclass of it. The generic result
   * of findChildViewById is cast at assignment, so any other class fails there with
   * ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gvTrackObject;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final TextView org;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtStore;

  @NonNull
  public final TextView txtSubArea;

  /**
   * Kept as a plain View, so bind accepts any view class at view_blank.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Assigns without checks; bind passes only non-null views.
   */
  private CallSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull NoScrollGridView gvTrackObject, @NonNull LinearLayout layoutDepartment,
      @NonNull TextView org, @NonNull TextView space, @NonNull TextView txtAgent,
      @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart,
      @NonNull TextView txtGroup, @NonNull TextView txtReset, @NonNull TextView txtStore,
      @NonNull TextView txtSubArea, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.gvTrackObject = gvTrackObject;
    this.layoutDepartment = layoutDepartment;
    this.org = org;
    this.space = space;
    this.txtAgent = txtAgent;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtGroup = txtGroup;
    this.txtReset = txtReset;
    this.txtStore = txtStore;
    this.txtSubArea = txtSubArea;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given a container's layout
    // params; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root, which bind requires; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.call_search_layout, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if txt_reset is missing, the ten lookups before it succeed and id holds
    // R.id.txt_reset at the break. txt_store, txt_sub_area and view_blank are then never looked
    // up.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.gv_track_object;
      NoScrollGridView gvTrackObject = ViewBindings.findChildViewById(rootView, id);
      if (gvTrackObject == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.org;
      TextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_date_end;
      TextView txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_date_start;
      TextView txtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStart == null) {
        break missingId;
      }

      id = R.id.txt_group;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_store;
      TextView txtStore = ViewBindings.findChildViewById(rootView, id);
      if (txtStore == null) {
        break missingId;
      }

      id = R.id.txt_sub_area;
      TextView txtSubArea = ViewBindings.findChildViewById(rootView, id);
      if (txtSubArea == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups are non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new CallSearchLayoutBinding((LinearLayout) rootView, agent, gvTrackObject,
          layoutDepartment, org, space, txtAgent, txtConfirm, txtDateEnd, txtDateStart, txtGroup,
          txtReset, txtStore, txtSubArea, viewBlank);
    }
    // The message is the fixed prefix followed by the package:type/entry resource name of the id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
