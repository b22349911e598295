/*
 * Holds typed references to every view that the carogram_search_layout resource needs, and fills
 * them in one pass. The inflate methods inflate that layout and then call bind, and bind also
 * accepts a tree inflated elsewhere. bind searches below the root for each id in a fixed order and
 * builds an instance only when all fourteen views are found. Otherwise it throws a
 * NullPointerException that names the first absent id. The fields point at the live views of that
 * tree, so changes made through them show in the layout.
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

public final class CarogramSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final NoScrollGridView gvType;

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

  @NonNull
  public final View viewBlank;

  /**
   * Called only from bind once every lookup has returned a view, so no field is ever null.
   */
  private CarogramSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull NoScrollGridView gvType, @NonNull LinearLayout layoutDepartment,
      @NonNull TextView org, @NonNull TextView space, @NonNull TextView txtAgent,
      @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart,
      @NonNull TextView txtGroup, @NonNull TextView txtReset, @NonNull TextView txtStore,
      @NonNull TextView txtSubArea, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.gvType = gvType;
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
  public static CarogramSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarogramSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that LayoutInflater returns the layout's own root instead of parent.
    // parent still supplies the layout params for that container type, and the attach is done by
    // hand below.
    View root = inflater.inflate(R.layout.carogram_search_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CarogramSearchLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup searches only the descendants of rootView. Storing the generic result in a
      // typed local throws ClassCastException if the view under that id is of another type. When
      // several ids are absent, only the first in this order is reported.
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.gv_type;
      NoScrollGridView gvType = ViewBindings.findChildViewById(rootView, id);
      if (gvType == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException even though all lookups passed.
      return new CarogramSearchLayoutBinding((LinearLayout) rootView, agent, gvType,
          layoutDepartment, org, space, txtAgent, txtConfirm, txtDateEnd, txtDateStart, txtGroup,
          txtReset, txtStore, txtSubArea, viewBlank);
    }
    // id still holds the failed lookup's value because it is set before each search. If txt_store
    // were absent, for example, the message would end with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
