/*
 * Wraps the views of the info_owner layout so callers reach a ScrollView root and its thirteen
 * required children through typed final fields instead of repeated lookups. Both inflate overloads
 * create the view tree and hand it to bind. bind looks up each child id in a fixed order and
 * either builds the binding with every reference filled or throws, naming the first id it could
 * not find. Callers that already hold an inflated tree can call bind directly, and getRoot returns
 * the tree's top view.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class InfoOwnerBinding implements ViewBinding {
  /**
   * The top view of the inflated tree is kept private and exposed only through getRoot, which
   * narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is assigned once in the constructor, and because bind checks every
   * lookup first, none is null on a binding returned by this class.
   */
  @NonNull
  public final TextView houseComefrom;

  @NonNull
  public final EditText houseOwnerEmail;

  @NonNull
  public final EditText houseOwnerMobile;

  @NonNull
  public final EditText houseOwnerName;

  @NonNull
  public final EditText houseOwnerQQ;

  @NonNull
  public final EditText houseOwnerWechat;

  @NonNull
  public final TextView houseSeeTime;

  @NonNull
  public final LinearLayout llOwnerMobile;

  @NonNull
  public final LinearLayout llSaveAndOpen;

  @NonNull
  public final LinearLayout llSaveWithoutOpen;

  @NonNull
  public final Button open;

  @NonNull
  public final Button save;

  @NonNull
  public final Button saveOpen;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument was found.
   */
  private InfoOwnerBinding(@NonNull ScrollView rootView, @NonNull TextView houseComefrom,
      @NonNull EditText houseOwnerEmail, @NonNull EditText houseOwnerMobile,
      @NonNull EditText houseOwnerName, @NonNull EditText houseOwnerQQ,
      @NonNull EditText houseOwnerWechat, @NonNull TextView houseSeeTime,
      @NonNull LinearLayout llOwnerMobile, @NonNull LinearLayout llSaveAndOpen,
      @NonNull LinearLayout llSaveWithoutOpen, @NonNull Button open, @NonNull Button save,
      @NonNull Button saveOpen) {
    this.rootView = rootView;
    this.houseComefrom = houseComefrom;
    this.houseOwnerEmail = houseOwnerEmail;
    this.houseOwnerMobile = houseOwnerMobile;
    this.houseOwnerName = houseOwnerName;
    this.houseOwnerQQ = houseOwnerQQ;
    this.houseOwnerWechat = houseOwnerWechat;
    this.houseSeeTime = houseSeeTime;
    this.llOwnerMobile = llOwnerMobile;
    this.llSaveAndOpen = llSaveAndOpen;
    this.llSaveWithoutOpen = llSaveWithoutOpen;
    this.open = open;
    this.save = save;
    this.saveOpen = saveOpen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout parameters generated
    // from a container, so the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This always inflates with attach set to false, so the parent only supplies the root's layout
    // parameters; attaching is done by the explicit addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.info_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static InfoOwnerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each step sets id before searching, so on break id holds the id that failed. For example, if
    // houseOwnerEmail is absent, houseComefrom was found, id equals R.id.houseOwnerEmail, and the
    // later lookups never run.
    missingId: {
      id = R.id.houseComefrom;
      TextView houseComefrom = ViewBindings.findChildViewById(rootView, id);
      if (houseComefrom == null) {
        break missingId;
      }

      id = R.id.houseOwnerEmail;
      EditText houseOwnerEmail = ViewBindings.findChildViewById(rootView, id);
      if (houseOwnerEmail == null) {
        break missingId;
      }

      id = R.id.houseOwnerMobile;
      EditText houseOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (houseOwnerMobile == null) {
        break missingId;
      }

      id = R.id.houseOwnerName;
      EditText houseOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (houseOwnerName == null) {
        break missingId;
      }

      id = R.id.houseOwnerQQ;
      EditText houseOwnerQQ = ViewBindings.findChildViewById(rootView, id);
      if (houseOwnerQQ == null) {
        break missingId;
      }

      id = R.id.houseOwnerWechat;
      EditText houseOwnerWechat = ViewBindings.findChildViewById(rootView, id);
      if (houseOwnerWechat == null) {
        break missingId;
      }

      id = R.id.houseSeeTime;
      TextView houseSeeTime = ViewBindings.findChildViewById(rootView, id);
      if (houseSeeTime == null) {
        break missingId;
      }

      id = R.id.ll_ownerMobile;
      LinearLayout llOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerMobile == null) {
        break missingId;
      }

      id = R.id.ll_SaveAndOpen;
      LinearLayout llSaveAndOpen = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAndOpen == null) {
        break missingId;
      }

      id = R.id.ll_SaveWithoutOpen;
      LinearLayout llSaveWithoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (llSaveWithoutOpen == null) {
        break missingId;
      }

      id = R.id.open;
      Button open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveOpen;
      Button saveOpen = ViewBindings.findChildViewById(rootView, id);
      if (saveOpen == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView; any other root type fails here
      // with ClassCastException after all children were found.
      return new InfoOwnerBinding((ScrollView) rootView, houseComefrom, houseOwnerEmail,
          houseOwnerMobile, houseOwnerName, houseOwnerQQ, houseOwnerWechat, houseSeeTime,
          llOwnerMobile, llSaveAndOpen, llSaveWithoutOpen, open, save, saveOpen);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
