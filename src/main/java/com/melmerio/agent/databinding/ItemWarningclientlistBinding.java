/*
 * Binds the item_warningclientlist layout, exposing nine text views and two image views as final
 * fields set once by the private constructor. Instances come only from bind, called either
 * directly on an existing root or through inflate. bind checks the eleven ids in a fixed order
 * from clickNum to type and throws on the first one it cannot find. The reported name therefore
 * depends on that order, not on how many views are missing. The root is cast to LinearLayout and
 * returned unchanged by getRoot.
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

public final class ItemWarningclientlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickNum;

  @NonNull
  public final TextView clientTitle;

  @NonNull
  public final TextView clientTraceDate;

  @NonNull
  public final TextView data;

  @NonNull
  public final ImageView isFullmount;

  @NonNull
  public final ImageView isUrgent;

  @NonNull
  public final TextView lastTraceTime;

  @NonNull
  public final TextView lookTraceNum;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView toPublicTime;

  @NonNull
  public final TextView type;

  /**
   * The constructor only stores references. Its sole caller is bind, which has already found every
   * argument to be non-null.
   */
  private ItemWarningclientlistBinding(@NonNull LinearLayout rootView, @NonNull TextView clickNum,
      @NonNull TextView clientTitle, @NonNull TextView clientTraceDate, @NonNull TextView data,
      @NonNull ImageView isFullmount, @NonNull ImageView isUrgent, @NonNull TextView lastTraceTime,
      @NonNull TextView lookTraceNum, @NonNull TextView status, @NonNull TextView toPublicTime,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.clickNum = clickNum;
    this.clientTitle = clientTitle;
    this.clientTraceDate = clientTraceDate;
    this.data = data;
    this.isFullmount = isFullmount;
    this.isUrgent = isUrgent;
    this.lastTraceTime = lastTraceTime;
    this.lookTraceNum = lookTraceNum;
    this.status = status;
    this.toPublicTime = toPublicTime;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningclientlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root from its layout
    // attributes, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningclientlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching the view, while parent still supplies layout
    // parameters. The attach below runs only for true.
    View root = inflater.inflate(R.layout.item_warningclientlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningclientlistBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after any break id names the view that was not
    // found.
    missingId: {
      id = R.id.clickNum;
      TextView clickNum = ViewBindings.findChildViewById(rootView, id);
      if (clickNum == null) {
        break missingId;
      }

      id = R.id.clientTitle;
      TextView clientTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientTitle == null) {
        break missingId;
      }

      id = R.id.clientTraceDate;
      TextView clientTraceDate = ViewBindings.findChildViewById(rootView, id);
      if (clientTraceDate == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.isFullmount;
      // isFullmount and isUrgent are assigned as ImageView. A view with one of these ids that is
      // not an ImageView fails here with a ClassCastException rather than the missing-view error.
      ImageView isFullmount = ViewBindings.findChildViewById(rootView, id);
      if (isFullmount == null) {
        break missingId;
      }

      id = R.id.isUrgent;
      ImageView isUrgent = ViewBindings.findChildViewById(rootView, id);
      if (isUrgent == null) {
        break missingId;
      }

      id = R.id.lastTraceTime;
      TextView lastTraceTime = ViewBindings.findChildViewById(rootView, id);
      if (lastTraceTime == null) {
        break missingId;
      }

      id = R.id.lookTraceNum;
      TextView lookTraceNum = ViewBindings.findChildViewById(rootView, id);
      if (lookTraceNum == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toPublicTime;
      TextView toPublicTime = ViewBindings.findChildViewById(rootView, id);
      if (toPublicTime == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor's parameter order. Nine of them are
      // TextView, so swapping two, for example status and type, still compiles but binds the wrong
      // view to each field.
      return new ItemWarningclientlistBinding((LinearLayout) rootView, clickNum, clientTitle,
          clientTraceDate, data, isFullmount, isUrgent, lastTraceTime, lookTraceNum, status,
          toPublicTime, type);
    }
    // getResourceName gives the "package:type/entry" form. If status is absent, the message ends
    // with com.melmerio.agent:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
