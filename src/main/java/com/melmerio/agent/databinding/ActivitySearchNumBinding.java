/*
 * Binds the activity_search_num layout, with no title section, to typed fields for the root
 * LinearLayout and six required children: two TextViews, a GridView, a LinearLayout, a
 * ClearEditText and a ListView. Either inflate overload creates the tree and passes its root to
 * bind. bind checks the children in field order and returns a binding only if every one is
 * present. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;

public final class ActivitySearchNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cclear;

  @NonNull
  public final GridView chgridview;

  @NonNull
  public final LinearLayout chline;

  @NonNull
  public final ClearEditText edtSearchWord;

  @NonNull
  public final ListView sclistview;

  @NonNull
  public final TextView txtNumType;

  /**
   * Private, so only bind builds instances, and only after all six lookups succeed.
   */
  private ActivitySearchNumBinding(@NonNull LinearLayout rootView, @NonNull TextView cclear,
      @NonNull GridView chgridview, @NonNull LinearLayout chline,
      @NonNull ClearEditText edtSearchWord, @NonNull ListView sclistview,
      @NonNull TextView txtNumType) {
    this.rootView = rootView;
    this.cclear = cclear;
    this.chgridview = chgridview;
    this.chline = chline;
    this.edtSearchWord = edtSearchWord;
    this.sclistview = sclistview;
    this.txtNumType = txtNumType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Whether the root is attached depends on
    // attachToParent in the next step.
    View root = inflater.inflate(R.layout.activity_search_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNumBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required view that is missing.
    int id;
    // The lookups run cclear, chgridview, chline, edt_search_word, sclistview, then txt_num_type.
    // For example, if chline and txt_num_type are both missing, the message names chline.
    missingId: {
      id = R.id.cclear;
      // findChildViewById returns null when no view below rootView has this ID, which triggers the
      // break. A view of another class fails the assignment with ClassCastException instead.
      TextView cclear = ViewBindings.findChildViewById(rootView, id);
      if (cclear == null) {
        break missingId;
      }

      id = R.id.chgridview;
      GridView chgridview = ViewBindings.findChildViewById(rootView, id);
      if (chgridview == null) {
        break missingId;
      }

      id = R.id.chline;
      LinearLayout chline = ViewBindings.findChildViewById(rootView, id);
      if (chline == null) {
        break missingId;
      }

      id = R.id.edt_search_word;
      ClearEditText edtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      id = R.id.sclistview;
      ListView sclistview = ViewBindings.findChildViewById(rootView, id);
      if (sclistview == null) {
        break missingId;
      }

      id = R.id.txt_num_type;
      TextView txtNumType = ViewBindings.findChildViewById(rootView, id);
      if (txtNumType == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout; any other root fails here.
      return new ActivitySearchNumBinding((LinearLayout) rootView, cclear, chgridview, chline,
          edtSearchWord, sclistview, txtNumType);
    }
    // id holds the failed lookup, and getResourceName expands it to its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
