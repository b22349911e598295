/*
 * Maps the track_search_layout resource onto thirteen required typed views plus the root. Callers
 * either inflate the layout here or pass an already-inflated root to bind; both paths end in the
 * same lookups. bind fetches each view by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Only when all lookups succeed does it call the private
 * constructor, which stores the references once.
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
import com.melmerio.agent.widget.ClearEditText;

public final class TrackSearchLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and every public field points to a view somewhere
   * below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView numType;

  @NonNull
  public final ClearEditText number;

  @NonNull
  public final TextView org;

  @NonNull
  public final LinearLayout shikanline;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  /**
   * Private so that bind, which rejects any null lookup, is the only way to create an instance.
   */
  private TrackSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull LinearLayout layoutDepartment, @NonNull LinearLayout llOptions,
      @NonNull TextView numType, @NonNull ClearEditText number, @NonNull TextView org,
      @NonNull LinearLayout shikanline, @NonNull TextView space, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull TextView txtReset,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.layoutDepartment = layoutDepartment;
    this.llOptions = llOptions;
    this.numType = numType;
    this.number = number;
    this.org = org;
    this.shikanline = shikanline;
    this.space = space;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, not any container it was later added to.
    return rootView;
  }

  @NonNull
  public static TrackSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root, which bind
    // needs. Passing parent still gives the root layout params suited to that container.
    View root = inflater.inflate(R.layout.track_search_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, since parent is used unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById returns null when no view below rootView has the id. A view of the wrong
      // class under the id raises ClassCastException at the assignment instead.
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.num_type;
      TextView numType = ViewBindings.findChildViewById(rootView, id);
      if (numType == null) {
        break missingId;
      }

      id = R.id.number;
      ClearEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.org;
      TextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.shikanline;
      LinearLayout shikanline = ViewBindings.findChildViewById(rootView, id);
      if (shikanline == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // The root must be a LinearLayout in the layout file, or this cast throws
      // ClassCastException.
      return new TrackSearchLayoutBinding((LinearLayout) rootView, agent, layoutDepartment,
          llOptions, numType, number, org, shikanline, space, txtConfirm, txtDateEnd, txtDateStart,
          txtReset, viewBlank);
    }
    // id holds the lookup that broke out. For example, if number is absent while agent through
    // numType are present, the message names number, and org through viewBlank are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
