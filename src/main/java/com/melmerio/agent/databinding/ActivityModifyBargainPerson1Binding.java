/*
 * Gives typed, non-null references to the views of the activity_modify_bargain_person1 layout.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which looks up fourteen child views by ID and
 * fails fast on the first one that is absent. Otherwise bind passes them, with the root, to the
 * private constructor. The binding holds no other state, and getRoot returns the root
 * LinearLayout.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;

/**
 * Every public field is final and set once by the constructor, so an instance stays tied to the
 * one view tree it was built from; binding another tree means calling bind again for a new
 * instance.
 */
public final class ActivityModifyBargainPerson1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final LinearLayout lineDepartment;

  @NonNull
  public final ExpandableListView listBigareaArea;

  @NonNull
  public final ListView listGroup;

  @NonNull
  public final ListView listStore;

  @NonNull
  public final TextView publicDepart;

  /**
   * Maps to R.id.search_org, while searchorg below maps to R.id.searchorg and is a ClearEditText,
   * so the two fields differ only by letter case in Java and are easy to swap by mistake.
   */
  @NonNull
  public final ExpandableListView searchOrg;

  @NonNull
  public final ClearEditText searchorg;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtBigarea;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtStore;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ActivityModifyBargainPerson1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView empty, @NonNull LinearLayout layoutOption,
      @NonNull LinearLayout lineDepartment, @NonNull ExpandableListView listBigareaArea,
      @NonNull ListView listGroup, @NonNull ListView listStore, @NonNull TextView publicDepart,
      @NonNull ExpandableListView searchOrg, @NonNull ClearEditText searchorg,
      @NonNull TextView txtAgent, @NonNull TextView txtArea, @NonNull TextView txtBigarea,
      @NonNull TextView txtGroup, @NonNull TextView txtStore) {
    this.rootView = rootView;
    this.empty = empty;
    this.layoutOption = layoutOption;
    this.lineDepartment = lineDepartment;
    this.listBigareaArea = listBigareaArea;
    this.listGroup = listGroup;
    this.listStore = listStore;
    this.publicDepart = publicDepart;
    this.searchOrg = searchOrg;
    this.searchorg = searchorg;
    this.txtAgent = txtAgent;
    this.txtArea = txtArea;
    this.txtBigarea = txtBigarea;
    this.txtGroup = txtGroup;
    this.txtStore = txtStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyBargainPerson1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent-derived layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyBargainPerson1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent;
    // passing the parent still lets the inflater build layout params that suit it, and attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_modify_bargain_person1, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on null
    // and a NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBargainPerson1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first ID
    // not found; lookups run in a fixed order, so only that first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.line_department;
      LinearLayout lineDepartment = ViewBindings.findChildViewById(rootView, id);
      if (lineDepartment == null) {
        break missingId;
      }

      id = R.id.list_bigarea_area;
      ExpandableListView listBigareaArea = ViewBindings.findChildViewById(rootView, id);
      if (listBigareaArea == null) {
        break missingId;
      }

      id = R.id.list_group;
      ListView listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.list_store;
      ListView listStore = ViewBindings.findChildViewById(rootView, id);
      if (listStore == null) {
        break missingId;
      }

      id = R.id.public_depart;
      TextView publicDepart = ViewBindings.findChildViewById(rootView, id);
      if (publicDepart == null) {
        break missingId;
      }

      id = R.id.search_org;
      ExpandableListView searchOrg = ViewBindings.findChildViewById(rootView, id);
      if (searchOrg == null) {
        break missingId;
      }

      id = R.id.searchorg;
      ClearEditText searchorg = ViewBindings.findChildViewById(rootView, id);
      if (searchorg == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_area;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txt_bigarea;
      TextView txtBigarea = ViewBindings.findChildViewById(rootView, id);
      if (txtBigarea == null) {
        break missingId;
      }

      id = R.id.txt_group;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txt_store;
      TextView txtStore = ViewBindings.findChildViewById(rootView, id);
      if (txtStore == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityModifyBargainPerson1Binding((LinearLayout) rootView, empty, layoutOption,
          lineDepartment, listBigareaArea, listGroup, listStore, publicDepart, searchOrg, searchorg,
          txtAgent, txtArea, txtBigarea, txtGroup, txtStore);
    }
    // Reached only through a break. getResourceName gives package:type/entry form, so if txt_agent
    // is found but txt_area is not, id still holds R.id.txt_area and the message ends in
    // :id/txt_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
