/*
 * Binds the item_house_jsrgl layout, whose LinearLayout root holds one ImageView, cancel, and five
 * TextViews: jsr, jsrdata, jsrtype, timedata and timetype. inflate creates the root and hands it
 * to bind. bind resolves the six ids in order and returns the binding only when all are found;
 * otherwise it throws, naming the first missing one.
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

public final class ItemHouseJsrglBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView jsr;

  @NonNull
  public final TextView jsrdata;

  @NonNull
  public final TextView jsrtype;

  @NonNull
  public final TextView timedata;

  @NonNull
  public final TextView timetype;

  private ItemHouseJsrglBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView jsr, @NonNull TextView jsrdata, @NonNull TextView jsrtype,
      @NonNull TextView timedata, @NonNull TextView timetype) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.jsr = jsr;
    this.jsrdata = jsrdata;
    this.jsrtype = jsrtype;
    this.timedata = timedata;
    this.timetype = timetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so root layout attributes have no parent to turn them into
   * layout params, and the view is left unattached.
   */
  @NonNull
  public static ItemHouseJsrglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseJsrglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the return value the item root even when parent is given.
    View root = inflater.inflate(R.layout.item_house_jsrgl, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseJsrglBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed check leaves the block at once, so later views are not looked up after one is
    // missing.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.jsr;
      TextView jsr = ViewBindings.findChildViewById(rootView, id);
      if (jsr == null) {
        break missingId;
      }

      id = R.id.jsrdata;
      TextView jsrdata = ViewBindings.findChildViewById(rootView, id);
      if (jsrdata == null) {
        break missingId;
      }

      id = R.id.jsrtype;
      TextView jsrtype = ViewBindings.findChildViewById(rootView, id);
      if (jsrtype == null) {
        break missingId;
      }

      id = R.id.timedata;
      TextView timedata = ViewBindings.findChildViewById(rootView, id);
      if (timedata == null) {
        break missingId;
      }

      id = R.id.timetype;
      TextView timetype = ViewBindings.findChildViewById(rootView, id);
      if (timetype == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemHouseJsrglBinding((LinearLayout) rootView, cancel, jsr, jsrdata, jsrtype,
          timedata, timetype);
    }
    // For example, with cancel, jsr and jsrdata found but jsrtype missing, id is R.id.jsrtype and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
