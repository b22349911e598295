/*
 * Binds the item_contract layout. It holds a LinearLayout root that also serves as line, a
 * RelativeLayout rlHelp, two TextViews and the EditText valuemutiable. bind resolves each by ID in
 * declaration order and throws a NullPointerException naming the first one absent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView value;

  @NonNull
  public final EditText valuemutiable;

  private ItemContractBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull RelativeLayout rlHelp, @NonNull TextView type, @NonNull TextView value,
      @NonNull EditText valuemutiable) {
    this.rootView = rootView;
    this.line = line;
    this.rlHelp = rlHelp;
    this.type = type;
    this.value = value;
    this.valuemutiable = valuemutiable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // line needs no lookup since it is the root itself. This step runs before id is first
      // assigned, and a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.valuemutiable;
      // The generic lookup is assigned to an EditText, so a view of another type with this ID
      // throws ClassCastException instead of returning null.
      EditText valuemutiable = ViewBindings.findChildViewById(rootView, id);
      if (valuemutiable == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as line, so both fields refer to one LinearLayout.
      return new ItemContractBinding((LinearLayout) rootView, line, rlHelp, type, value,
          valuemutiable);
    }
    // When rl_help is the missing view, the message ends in id/rl_help, since that lookup set id
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
