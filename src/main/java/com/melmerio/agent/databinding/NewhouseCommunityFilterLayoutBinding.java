/*
 * Binds the newhouse_community_filter_layout resource to typed fields: three ListViews, one
 * LinearLayout container and three TextViews. inflate builds the tree and hands its root to bind,
 * which must find all seven children by id before it calls the private constructor, so a returned
 * binding never holds a null view. No field here aliases the root; it is reachable only through
 * getRoot().
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class NewhouseCommunityFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final ListView listBusiness;

  @NonNull
  public final ListView listCommunity;

  @NonNull
  public final ListView listDistrict;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  /**
   * Private, so every instance comes from bind and each view passed in has already been checked
   * for null.
   */
  private NewhouseCommunityFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOption, @NonNull ListView listBusiness,
      @NonNull ListView listCommunity, @NonNull ListView listDistrict, @NonNull TextView textView5,
      @NonNull TextView txtConfirm, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.layoutOption = layoutOption;
    this.listBusiness = listBusiness;
    this.listCommunity = listCommunity;
    this.listDistrict = listDistrict;
    this.textView5 = textView5;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseCommunityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseCommunityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the layout's own root;
    // a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.newhouse_community_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseCommunityFilterLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in `id` for the error message.
    int id;
    missingId: {
      // Set before each lookup so that a break leaves the id of the child that was not found.
      id = R.id.layout_option;
      // findChildViewById looks only below rootView; assigning to LinearLayout casts the result,
      // so a view with this id of another type throws ClassCastException.
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.list_business;
      ListView listBusiness = ViewBindings.findChildViewById(rootView, id);
      if (listBusiness == null) {
        break missingId;
      }

      id = R.id.list_community;
      ListView listCommunity = ViewBindings.findChildViewById(rootView, id);
      if (listCommunity == null) {
        break missingId;
      }

      id = R.id.list_district;
      ListView listDistrict = ViewBindings.findChildViewById(rootView, id);
      if (listDistrict == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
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

      // The root cast comes only after all seven lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException, after the children were found.
      return new NewhouseCommunityFilterLayoutBinding((LinearLayout) rootView, layoutOption,
          listBusiness, listCommunity, listDistrict, textView5, txtConfirm, txtReset);
    }
    // id names the first missing child; the lookups after it never ran, so further gaps stay
    // unreported until this one is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
