/*
 * Binds the newhouse_pcdb_filter_layout resource. inflate creates the tree and bind resolves eight
 * children by id (a LinearLayout, four ListViews, two TextViews and a plain View) before building
 * the binding around the root cast to LinearLayout. The fields are final and set once, so a caller
 * that later changes the tree still sees the views found at bind time. bind fails with a
 * NullPointerException naming the first absent id rather than leaving a field null.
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

public final class NewhousePcdbFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final ListView listBusiness;

  @NonNull
  public final ListView listCity;

  @NonNull
  public final ListView listDisctrict;

  @NonNull
  public final ListView listProvice;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  /**
   * Typed as plain View, so bind accepts any view class under view_blank without a narrower type.
   */
  @NonNull
  public final View viewBlank;

  private NewhousePcdbFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOption, @NonNull ListView listBusiness, @NonNull ListView listCity,
      @NonNull ListView listDisctrict, @NonNull ListView listProvice, @NonNull TextView txtConfirm,
      @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.layoutOption = layoutOption;
    this.listBusiness = listBusiness;
    this.listCity = listCity;
    this.listDisctrict = listDisctrict;
    this.listProvice = listProvice;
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
  public static NewhousePcdbFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhousePcdbFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says. Inflating with it true would return
    // parent instead of the layout's own root, so attachment goes through parent.addView and bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.newhouse_pcdb_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhousePcdbFilterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives every failed lookup one exit. id is assigned before each lookup, so
    // on leaving the block it names the view being searched for.
    missingId: {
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

      id = R.id.list_city;
      ListView listCity = ViewBindings.findChildViewById(rootView, id);
      if (listCity == null) {
        break missingId;
      }

      id = R.id.list_disctrict;
      ListView listDisctrict = ViewBindings.findChildViewById(rootView, id);
      if (listDisctrict == null) {
        break missingId;
      }

      id = R.id.list_provice;
      ListView listProvice = ViewBindings.findChildViewById(rootView, id);
      if (listProvice == null) {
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

      // Reaching this line means all eight lookups succeeded; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new NewhousePcdbFilterLayoutBinding((LinearLayout) rootView, layoutOption, listBusiness,
          listCity, listDisctrict, listProvice, txtConfirm, txtReset, viewBlank);
    }
    // getResourceName turns the numeric id into its full resource name, so an absent list_city,
    // say, is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
