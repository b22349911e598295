/*
 * Gives typed access to the popwindow_bargain_fsdx layout: its root plus eight required children,
 * which are five text views, one EditText and two plain views. The inflate overloads create the
 * tree and hand it to bind, which looks each child up by id in a fixed order and constructs the
 * holder only when all eight are found. The first absent id ends the lookups and is reported by
 * name in a NullPointerException.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowBargainFsdxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView jsf;

  /**
   * The only editable child here; its declared EditText type must match the layout, since bind
   * assigns the lookup result to this type.
   */
  @NonNull
  public final EditText sjh;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  private PopwindowBargainFsdxBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView jsf, @NonNull EditText sjh, @NonNull TextView sure, @NonNull TextView title,
      @NonNull TextView type, @NonNull View viewBlank, @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.jsf = jsf;
    this.sjh = sjh;
    this.sure = sure;
    this.title = title;
    this.type = type;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowBargainFsdxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowBargainFsdxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when parent is given; attaching
    // happens afterwards by hand.
    View root = inflater.inflate(R.layout.popwindow_bargain_fsdx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowBargainFsdxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.jsf;
      TextView jsf = ViewBindings.findChildViewById(rootView, id);
      if (jsf == null) {
        break missingId;
      }

      id = R.id.sjh;
      // findChildViewById is generic, so the type comes from this declaration; a view with id sjh
      // that is not an EditText throws ClassCastException here rather than yielding null.
      EditText sjh = ViewBindings.findChildViewById(rootView, id);
      if (sjh == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // view_blank and view_blank1 are separate ids, so each is checked; finding one does not
      // satisfy the other.
      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires the layout root to
      // be a LinearLayout.
      return new PopwindowBargainFsdxBinding((LinearLayout) rootView, cancel, jsf, sjh, sure, title,
          type, viewBlank, viewBlank1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
