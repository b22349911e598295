/*
 * Binds a layout whose ScrollView root holds five EditText and six TextView children, exposing
 * each as a typed final field. The inflate overloads create the view tree and pass it to bind.
 * bind finds every child by id in a fixed order and then either builds the object through the
 * private constructor or throws, naming the first id not found. Instances only hold view
 * references, and getRoot returns the ScrollView for the caller to attach or display.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class InfoClientBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is set once and is never null, since the constructor is private and bind
   * calls it only after each lookup has returned a view.
   */
  @NonNull
  public final TextView clientComefrom;

  @NonNull
  public final EditText clientEmail;

  @NonNull
  public final EditText clientMobile;

  @NonNull
  public final EditText clientName;

  @NonNull
  public final TextView clientPayWay;

  @NonNull
  public final EditText clientQQ;

  @NonNull
  public final TextView clientStatue;

  @NonNull
  public final TextView clientType;

  @NonNull
  public final EditText clientWechat;

  @NonNull
  public final TextView rentPayWay;

  @NonNull
  public final TextView rentPayWayXing;

  /**
   * Parameters, fields and bind's lookups all follow the alphabetical order of the id names, from
   * clientComefrom to rentPayWayXing. A new view has to be added at the same position in all
   * three.
   */
  private InfoClientBinding(@NonNull ScrollView rootView, @NonNull TextView clientComefrom,
      @NonNull EditText clientEmail, @NonNull EditText clientMobile, @NonNull EditText clientName,
      @NonNull TextView clientPayWay, @NonNull EditText clientQQ, @NonNull TextView clientStatue,
      @NonNull TextView clientType, @NonNull EditText clientWechat, @NonNull TextView rentPayWay,
      @NonNull TextView rentPayWayXing) {
    this.rootView = rootView;
    this.clientComefrom = clientComefrom;
    this.clientEmail = clientEmail;
    this.clientMobile = clientMobile;
    this.clientName = clientName;
    this.clientPayWay = clientPayWay;
    this.clientQQ = clientQQ;
    this.clientStatue = clientStatue;
    this.clientType = clientType;
    this.clientWechat = clientWechat;
    this.rentPayWay = rentPayWay;
    this.rentPayWayXing = rentPayWayXing;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the ScrollView's own layout_ attributes from the layout are not applied
    // when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the ScrollView itself and not the parent;
    // bind needs that root to find the children and for its cast.
    View root = inflater.inflate(R.layout.info_client, parent, false);
    // The manual addView takes the place of the inflater's attach step; it throws
    // NullPointerException if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoClientBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call and lands on the error path. id still
    // holds the id that was just looked up and not found.
    missingId: {
      id = R.id.clientComefrom;
      // findChildViewById looks below rootView, not at rootView itself. Its generic return type
      // means a view of another class under this id fails with ClassCastException at the
      // assignment instead of being treated as missing.
      TextView clientComefrom = ViewBindings.findChildViewById(rootView, id);
      if (clientComefrom == null) {
        break missingId;
      }

      id = R.id.clientEmail;
      EditText clientEmail = ViewBindings.findChildViewById(rootView, id);
      if (clientEmail == null) {
        break missingId;
      }

      id = R.id.clientMobile;
      EditText clientMobile = ViewBindings.findChildViewById(rootView, id);
      if (clientMobile == null) {
        break missingId;
      }

      id = R.id.clientName;
      EditText clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.clientPayWay;
      TextView clientPayWay = ViewBindings.findChildViewById(rootView, id);
      if (clientPayWay == null) {
        break missingId;
      }

      id = R.id.clientQQ;
      EditText clientQQ = ViewBindings.findChildViewById(rootView, id);
      if (clientQQ == null) {
        break missingId;
      }

      id = R.id.clientStatue;
      TextView clientStatue = ViewBindings.findChildViewById(rootView, id);
      if (clientStatue == null) {
        break missingId;
      }

      id = R.id.clientType;
      TextView clientType = ViewBindings.findChildViewById(rootView, id);
      if (clientType == null) {
        break missingId;
      }

      id = R.id.clientWechat;
      EditText clientWechat = ViewBindings.findChildViewById(rootView, id);
      if (clientWechat == null) {
        break missingId;
      }

      id = R.id.rentPayWay;
      TextView rentPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rentPayWay == null) {
        break missingId;
      }

      id = R.id.rentPayWayXing;
      TextView rentPayWayXing = ViewBindings.findChildViewById(rootView, id);
      if (rentPayWayXing == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eleven lookups, so a missing child is reported
      // before a wrong root type would be.
      return new InfoClientBinding((ScrollView) rootView, clientComefrom, clientEmail,
          clientMobile, clientName, clientPayWay, clientQQ, clientStatue, clientType, clientWechat,
          rentPayWay, rentPayWayXing);
    }
    // If both clientQQ and rentPayWay are absent, only clientQQ is reported, because it is checked
    // first. An id with no resource name would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
