/*
 * Binds the client_community_filter_layout layout to final typed fields. Its LinearLayout root
 * holds a search EditText, an option LinearLayout, four ListViews, three TextViews and a plain
 * View. Both inflate overloads inflate the layout and hand the result to bind, which looks up the
 * ten children by ID in declaration order. It constructs the binding only if every child exists. A
 * missing child raises a NullPointerException carrying that child's resource name, and a root that
 * is not a LinearLayout fails the cast at construction.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * A view binding for {@link View} instances using View Binding.
 */
public final class ClientCommunityFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearchWord;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final ListView listBusiness;

  @NonNull
  public final ListView listCommunity;

  @NonNull
  public final ListView listDistrict;

  @NonNull
  public final ListView listSearchedCommunity;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtNumType;

  @NonNull
  public final TextView txtReset;

  /**
   * Typed as a plain View, so any kind of view with this ID satisfies the lookup and no widget
   * type is imposed.
   */
  @NonNull
  public final View viewBlank;

  private ClientCommunityFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearchWord, @NonNull LinearLayout layoutOption,
      @NonNull ListView listBusiness, @NonNull ListView listCommunity, @NonNull ListView listDistrict,
      @NonNull ListView listSearchedCommunity, @NonNull TextView txtConfirm,
      @NonNull TextView txtNumType, @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.edtSearchWord = edtSearchWord;
    this.layoutOption = layoutOption;
    this.listBusiness = listBusiness;
    this.listCommunity = listCommunity;
    this.listDistrict = listDistrict;
    this.listSearchedCommunity = listSearchedCommunity;
    this.txtConfirm = txtConfirm;
    this.txtNumType = txtNumType;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientCommunityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientCommunityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout parameters
    // without attaching it. Attachment then happens only through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.client_community_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientCommunityFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks here, skipping the return. For example, if list_district is absent,
    // the first four lookups succeed and id is left as R.id.list_district. The message then ends
    // with that ID's resource name in package:type/entry form.
    missingId: {
      id = R.id.edt_search_word;
      EditText edtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      id = R.id.layout_option;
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

      id = R.id.list_searched_community;
      ListView listSearchedCommunity = ViewBindings.findChildViewById(rootView, id);
      if (listSearchedCommunity == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_num_type;
      TextView txtNumType = ViewBindings.findChildViewById(rootView, id);
      if (txtNumType == null) {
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

      // The root is cast to LinearLayout only after all ten children are found, so a missing child
      // is reported before a wrong root type would be.
      return new ClientCommunityFilterLayoutBinding((LinearLayout) rootView, edtSearchWord,
          layoutOption, listBusiness, listCommunity, listDistrict, listSearchedCommunity,
          txtConfirm, txtNumType, txtReset, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
