/*
 * Binds the item_bargainsource layout to six typed child views, five TextViews and one ImageView.
 * inflate creates the tree and calls bind. bind looks each id up under the given root, stops at
 * the first that is absent and throws a NullPointerException naming it. Otherwise it constructs an
 * instance whose public fields are all non-null, and getRoot then returns the root that was bound.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Holds only view references, all set once and never reassigned.
 */
public final class ItemBargainsourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressGong;

  @NonNull
  public final ImageView houseMobileSee;

  @NonNull
  public final TextView idcardGong;

  @NonNull
  public final TextView personGong;

  @NonNull
  public final TextView personPhoneGong;

  @NonNull
  public final TextView personTagGong;

  /**
   * Callable only from bind, which passes the root cast to LinearLayout and the six checked views.
   */
  private ItemBargainsourceBinding(@NonNull LinearLayout rootView, @NonNull TextView addressGong,
      @NonNull ImageView houseMobileSee, @NonNull TextView idcardGong,
      @NonNull TextView personGong, @NonNull TextView personPhoneGong,
      @NonNull TextView personTagGong) {
    this.rootView = rootView;
    this.addressGong = addressGong;
    this.houseMobileSee = houseMobileSee;
    this.idcardGong = idcardGong;
    this.personGong = personGong;
    this.personPhoneGong = personPhoneGong;
    this.personTagGong = personTagGong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: with no parent, the root is created without a container's layout params and
   * is not attached.
   */
  @NonNull
  public static ItemBargainsourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is added after inflation rather
   * than by the inflater.
   */
  @NonNull
  public static ItemBargainsourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root, not parent, and bind receives the
    // right view.
    View root = inflater.inflate(R.layout.item_bargainsource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is address_gong first and person_tag_gong last; a layout missing house_mobile_see
   * and idcard_gong reports house_mobile_see, the earlier of the two.
   */
  @NonNull
  public static ItemBargainsourceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.address_gong;
      TextView addressGong = ViewBindings.findChildViewById(rootView, id);
      if (addressGong == null) {
        break missingId;
      }

      id = R.id.house_mobile_see;
      ImageView houseMobileSee = ViewBindings.findChildViewById(rootView, id);
      if (houseMobileSee == null) {
        break missingId;
      }

      id = R.id.idcard_gong;
      TextView idcardGong = ViewBindings.findChildViewById(rootView, id);
      if (idcardGong == null) {
        break missingId;
      }

      id = R.id.person_gong;
      TextView personGong = ViewBindings.findChildViewById(rootView, id);
      if (personGong == null) {
        break missingId;
      }

      id = R.id.person_phone_gong;
      TextView personPhoneGong = ViewBindings.findChildViewById(rootView, id);
      if (personPhoneGong == null) {
        break missingId;
      }

      id = R.id.person_tag_gong;
      TextView personTagGong = ViewBindings.findChildViewById(rootView, id);
      if (personTagGong == null) {
        break missingId;
      }

      return new ItemBargainsourceBinding((LinearLayout) rootView, addressGong, houseMobileSee,
          idcardGong, personGong, personPhoneGong, personTagGong);
    }
    // Resolves the failed id to its name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
