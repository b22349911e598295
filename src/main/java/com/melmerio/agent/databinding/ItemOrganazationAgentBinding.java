/*
 * Binds the item_organazation_agent layout and exposes its three TextView children as final
 * fields. The inflate overloads create the root and then call bind, which resolves the children by
 * ID in order. bind throws a NullPointerException naming the first missing ID, and casts the root
 * to LinearLayout.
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

public final class ItemOrganazationAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAgentName;

  @NonNull
  public final TextView txtDuty;

  @NonNull
  public final TextView txtOrg;

  /**
   * Private, so the only way to get an instance is through bind, after all three lookups have
   * succeeded.
   */
  private ItemOrganazationAgentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAgentName, @NonNull TextView txtDuty, @NonNull TextView txtOrg) {
    this.rootView = rootView;
    this.txtAgentName = txtAgentName;
    this.txtDuty = txtDuty;
    this.txtOrg = txtOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganazationAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganazationAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. If attachToParent is true, parent must be non-null,
    // because it is used to add the root below.
    View root = inflater.inflate(R.layout.item_organazation_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganazationAgentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With only three lookups, a break means id holds txt_agent_name, txt_duty or txt_org,
    // whichever was tried last.
    missingId: {
      id = R.id.txt_agent_name;
      TextView txtAgentName = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentName == null) {
        break missingId;
      }

      id = R.id.txt_duty;
      TextView txtDuty = ViewBindings.findChildViewById(rootView, id);
      if (txtDuty == null) {
        break missingId;
      }

      id = R.id.txt_org;
      TextView txtOrg = ViewBindings.findChildViewById(rootView, id);
      if (txtOrg == null) {
        break missingId;
      }

      // Reached only when all three children exist. A root that is not a LinearLayout raises
      // ClassCastException here.
      return new ItemOrganazationAgentBinding((LinearLayout) rootView, txtAgentName, txtDuty,
          txtOrg);
    }
    // The resource name, not the raw integer, goes into the message, so a missing txt_duty is
    // reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
