/*
 * Holds typed references to the five TextViews of the item_key_log layout, which sit under a
 * LinearLayout root. The inflate overloads build that layout and hand its root to bind. bind looks
 * up each required child by id and either returns a fully populated binding or throws, so a caller
 * never gets a binding with a missing view. All fields are final and are set once by the private
 * constructor.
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

public final class ItemKeyLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subscriber;

  @NonNull
  public final TextView updatedAt;

  private ItemKeyLogBinding(@NonNull LinearLayout rootView, @NonNull TextView orgName,
      @NonNull TextView remark, @NonNull TextView status, @NonNull TextView subscriber,
      @NonNull TextView updatedAt) {
    this.rootView = rootView;
    this.orgName = orgName;
    this.remark = remark;
    this.status = status;
    this.subscriber = subscriber;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent without adding the view. Attaching, when asked, happens separately so that bind still
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_key_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that, when a break leaves the block, it names the
      // view that was not found. For example, with org_name present but remark absent, the
      // exception reports remark.
      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subscriber;
      TextView subscriber = ViewBindings.findChildViewById(rootView, id);
      if (subscriber == null) {
        break missingId;
      }

      id = R.id.updated_at;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemKeyLogBinding((LinearLayout) rootView, orgName, remark, status, subscriber,
          updatedAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
