/*
 * Exposes the activity_reject layout as a LinearLayout root with four required children: the cyy
 * and ownerAddressxing TextViews, the reject_reason EditText and the save TextView. Inflation and
 * binding are split. inflate creates the view tree and delegates to bind, which finds each child
 * by id and either returns a fully populated binding or throws, naming the first id that is
 * absent.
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

public final class ActivityRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final TextView ownerAddressxing;

  @NonNull
  public final EditText rejectReason;

  @NonNull
  public final TextView save;

  private ActivityRejectBinding(@NonNull LinearLayout rootView, @NonNull TextView cyy,
      @NonNull TextView ownerAddressxing, @NonNull EditText rejectReason, @NonNull TextView save) {
    this.rootView = rootView;
    this.cyy = cyy;
    this.ownerAddressxing = ownerAddressxing;
    this.rejectReason = rejectReason;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRejectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it identifies the view that was
    // not found; if every view is present the block returns and the code after it never runs.
    missingId: {
      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.ownerAddressxing;
      TextView ownerAddressxing = ViewBindings.findChildViewById(rootView, id);
      if (ownerAddressxing == null) {
        break missingId;
      }

      id = R.id.reject_reason;
      EditText rejectReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectReason == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ActivityRejectBinding((LinearLayout) rootView, cyy, ownerAddressxing, rejectReason,
          save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
