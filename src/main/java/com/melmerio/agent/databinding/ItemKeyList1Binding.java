/*
 * Binds the item_key_list1 layout, a LinearLayout root holding seven TextViews and one nested
 * LinearLayout, to public final fields. Either inflate overload inflates the tree and calls bind.
 * bind resolves the eight child ids in a fixed order and only then calls the private constructor.
 * The first id that cannot be resolved ends the lookups with a NullPointerException carrying that
 * id's resource name, so no partly filled binding is returned.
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

public final class ItemKeyList1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView inputTime;

  @NonNull
  public final TextView keyPerson;

  @NonNull
  public final TextView keyStatus;

  @NonNull
  public final TextView keytype;

  /**
   * rl is bound as a LinearLayout, so the layout element with that id must be a LinearLayout or
   * subclass, or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView txtHintHouse;

  /**
   * Private, so bind is the sole caller, and each argument has already passed a null check.
   */
  private ItemKeyList1Binding(@NonNull LinearLayout rootView, @NonNull TextView currentStatus,
      @NonNull TextView inputTime, @NonNull TextView keyPerson, @NonNull TextView keyStatus,
      @NonNull TextView keytype, @NonNull LinearLayout rl, @NonNull TextView store,
      @NonNull TextView txtHintHouse) {
    this.rootView = rootView;
    this.currentStatus = currentStatus;
    this.inputTime = inputTime;
    this.keyPerson = keyPerson;
    this.keyStatus = keyStatus;
    this.keytype = keytype;
    this.rl = rl;
    this.store = store;
    this.txtHintHouse = txtHintHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ItemKeyList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the root's layout params; attaching happens through
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_key_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already run, so a missing child throws while the root stays attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemKeyList1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.current_status;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.input_time;
      TextView inputTime = ViewBindings.findChildViewById(rootView, id);
      if (inputTime == null) {
        break missingId;
      }

      id = R.id.key_person;
      TextView keyPerson = ViewBindings.findChildViewById(rootView, id);
      if (keyPerson == null) {
        break missingId;
      }

      id = R.id.key_status;
      TextView keyStatus = ViewBindings.findChildViewById(rootView, id);
      if (keyStatus == null) {
        break missingId;
      }

      id = R.id.keytype;
      TextView keytype = ViewBindings.findChildViewById(rootView, id);
      if (keytype == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.txt_hint_house;
      TextView txtHintHouse = ViewBindings.findChildViewById(rootView, id);
      if (txtHintHouse == null) {
        break missingId;
      }

      // The root cast follows all eight lookups, so a root of another class throws
      // ClassCastException only after every child has been found.
      return new ItemKeyList1Binding((LinearLayout) rootView, currentStatus, inputTime, keyPerson,
          keyStatus, keytype, rl, store, txtHintHouse);
    }
    // For example, if key_status is absent, current_status, input_time and key_person resolve, id
    // stays at R.id.key_status, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
