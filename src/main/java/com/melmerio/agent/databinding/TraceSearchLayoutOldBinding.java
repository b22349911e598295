/*
 * Gives typed access to the views of the trace_search_layout_old resource through twenty-one
 * required public fields plus the root. inflate builds the tree and calls bind. bind looks up each
 * view by id in a fixed order and constructs the binding only when every lookup succeeds. The
 * first failed lookup ends the search and raises a NullPointerException that names the missing
 * resource. Once built, the object just holds those references and never changes them.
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

public final class TraceSearchLayoutOldBinding implements ViewBinding {
  /**
   * Root LinearLayout, returned by getRoot; the other fields all refer to views beneath it.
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

  @NonNull
  public final View viewBlank;

  /**
   * Only bind calls this, so every argument has already been checked to be non-null.
   */
  private TraceSearchLayoutOldBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull MyPullUpListView agentListview, @NonNull TextView cancle,
      @NonNull NoScrollGridView gvTrackObject, @NonNull NoScrollGridView gvTrackStatus,
      @NonNull NoScrollGridView gvTrackType, @NonNull LinearLayout layoutDepartment,
      @NonNull LinearLayout llOptions, @NonNull LinearLayout llSearch, @NonNull TextView org,
      @NonNull EditText search, @NonNull TextView space, @NonNull TextView txtAgent,
      @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart,
      @NonNull TextView txtGroup, @NonNull TextView txtReset, @NonNull TextView txtStore,
      @NonNull TextView txtSubArea, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.agentListview = agentListview;
    this.cancle = cancle;
    this.gvTrackObject = gvTrackObject;
    this.gvTrackStatus = gvTrackStatus;
    this.gvTrackType = gvTrackType;
    this.layoutDepartment = layoutDepartment;
    this.llOptions = llOptions;
    this.llSearch = llSearch;
    this.org = org;
    this.search = search;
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
    // Returns the inflated layout's own root, the view bind was given, even when inflate has added
    // it to a parent.
    return rootView;
  }

  @NonNull
  public static TraceSearchLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceSearchLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return the parent and
    // bind would then look for these ids in the wrong tree. The parent is still passed so the root
    // gets layout params matching that container.
    View root = inflater.inflate(R.layout.trace_search_layout_old, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null; it is dereferenced here with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceSearchLayoutOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null if none has this
      // id. A view found under the id but of an incompatible class throws ClassCastException on
      // assignment instead of taking the missing-view path.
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

      // From here the lookup order matters for the error report. If every view up to txtDateStart
      // is found but txt_group is absent, the break leaves id at R.id.txt_group, and txtReset,
      // txtStore, txtSubArea and viewBlank are never looked up.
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

      // Casting the root requires the layout file's top element to be a LinearLayout; otherwise
      // this line throws ClassCastException.
      return new TraceSearchLayoutOldBinding((LinearLayout) rootView, agent, agentListview, cancle,
          gvTrackObject, gvTrackStatus, gvTrackType, layoutDepartment, llOptions, llSearch, org,
          search, space, txtAgent, txtConfirm, txtDateEnd, txtDateStart, txtGroup, txtReset,
          txtStore, txtSubArea, viewBlank);
    }
    // Only the break paths arrive here, with id set to the lookup that failed. The name comes back
    // in resource form, such as txt_sub_area rather than txtSubArea, so it matches the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
