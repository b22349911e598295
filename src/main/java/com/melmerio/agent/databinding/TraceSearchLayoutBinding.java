/*
 * Binds the views of the trace_search_layout resource to typed public fields so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each of eighteen required views by id, in a fixed order, and passes them
 * with the root to the private constructor. If any lookup comes back null, bind stops there and
 * throws a NullPointerException naming that resource, so no binding object is ever built with a
 * missing view. An instance holds only the references set once in the constructor.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollGridView;

public final class TraceSearchLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot; bind casts it to
   * LinearLayout before it gets here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final MyPullUpListView agentListview;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final NoScrollGridView gvStatus;

  @NonNull
  public final NoScrollGridView gvTrackObject;

  @NonNull
  public final NoScrollGridView gvTrackStatus;

  @NonNull
  public final NoScrollGridView gvTrackType;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView org;

  @NonNull
  public final EditText search;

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
   * Private, so instances come only from bind, and only after all eighteen lookups have returned
   * non-null views.
   */
  private TraceSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull MyPullUpListView agentListview, @NonNull TextView cancle,
      @NonNull NoScrollGridView gvStatus, @NonNull NoScrollGridView gvTrackObject,
      @NonNull NoScrollGridView gvTrackStatus, @NonNull NoScrollGridView gvTrackType,
      @NonNull LinearLayout layoutDepartment, @NonNull LinearLayout llOptions,
      @NonNull LinearLayout llSearch, @NonNull TextView org, @NonNull EditText search,
      @NonNull TextView space, @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd,
      @NonNull TextView txtDateStart, @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.agentListview = agentListview;
    this.cancle = cancle;
    this.gvStatus = gvStatus;
    this.gvTrackObject = gvTrackObject;
    this.gvTrackStatus = gvTrackStatus;
    this.gvTrackType = gvTrackType;
    this.layoutDepartment = layoutDepartment;
    this.llOptions = llOptions;
    this.llSearch = llSearch;
    this.org = org;
    this.search = search;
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
    // Returns the view that was handed to bind, never a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static TraceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: with true, LayoutInflater returns the parent rather than the
    // layout's own root, and bind would then search the wrong tree. Passing the parent still lets
    // the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.trace_search_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and returns null when no descendant carries
      // the id. The result's class comes from the variable it is assigned to, so a view of another
      // class under this id fails with a ClassCastException at the assignment.
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.agentListview;
      MyPullUpListView agentListview = ViewBindings.findChildViewById(rootView, id);
      if (agentListview == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.gv_status;
      NoScrollGridView gvStatus = ViewBindings.findChildViewById(rootView, id);
      if (gvStatus == null) {
        break missingId;
      }

      id = R.id.gv_track_object;
      NoScrollGridView gvTrackObject = ViewBindings.findChildViewById(rootView, id);
      if (gvTrackObject == null) {
        break missingId;
      }

      id = R.id.gv_track_status;
      NoScrollGridView gvTrackStatus = ViewBindings.findChildViewById(rootView, id);
      if (gvTrackStatus == null) {
        break missingId;
      }

      id = R.id.gv_track_type;
      NoScrollGridView gvTrackType = ViewBindings.findChildViewById(rootView, id);
      if (gvTrackType == null) {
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

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.org;
      TextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      // The layout's root must be a LinearLayout; any other root type fails here with a
      // ClassCastException, not with the missing-view exception.
      return new TraceSearchLayoutBinding((LinearLayout) rootView, agent, agentListview, cancle,
          gvStatus, gvTrackObject, gvTrackStatus, gvTrackType, layoutDepartment, llOptions,
          llSearch, org, search, space, txtConfirm, txtDateEnd, txtDateStart, txtReset, viewBlank);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found.
    // For example, if agent and agentListview are found but cancle is not, id is R.id.cancle and
    // no later view is checked. getResourceName gives the resource name (gv_track_object, not the
    // field name gvTrackObject), which is the string to search for in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
