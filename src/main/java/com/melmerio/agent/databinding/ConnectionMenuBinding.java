/*
 * Inflates the connection_menu layout and exposes its LinearLayout root and the one Switch inside
 * it. The inflate overloads end in bind, which looks the switch up by id. If the switch is absent,
 * bind throws with that id's resource name.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
   * A view binding object for views in the layout.
   */
public final class ConnectionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch connectionSwitch;

  private ConnectionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Switch connectionSwitch) {
    this.rootView = rootView;
    this.connectionSwitch = connectionSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The next step adds the view to the parent only when asked, so
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.connection_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.connection_switch;
      Switch connectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (connectionSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ConnectionMenuBinding((LinearLayout) rootView, connectionSwitch);
    }
    // This is reached only when the switch lookup failed, so id is connection_switch and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
