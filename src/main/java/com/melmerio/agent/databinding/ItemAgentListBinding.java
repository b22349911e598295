/*
 * Holds the three TextViews of the item_agent_list layout under a LinearLayout root. inflate
 * produces the view tree and passes it to bind. bind finds each child by its snake_case id and
 * stores it in a camelCase field, for instance txt_agent_name into txtAgentName. A missing child
 * ends in a NullPointerException naming its id.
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

public final class ItemAgentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAgentName;

  @NonNull
  public final TextView txtDuty;

  @NonNull
  public final TextView txtOrg;

  private ItemAgentListBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAgentName,
      @NonNull TextView txtDuty, @NonNull TextView txtOrg) {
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
  public static ItemAgentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. Attaching happens below when requested, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_agent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first, so if all three children were missing, the error names txt_agent_name.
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

      // The root cast requires a LinearLayout; any other root type throws a ClassCastException.
      return new ItemAgentListBinding((LinearLayout) rootView, txtAgentName, txtDuty, txtOrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
