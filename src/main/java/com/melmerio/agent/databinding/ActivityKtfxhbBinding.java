/*
 * Binds the activity_ktfxhb layout to a holder of six required views: an ImageView, a RecyclerView
 * and four TextViews under a LinearLayout root. inflate creates the tree, optionally attaches it,
 * and passes the root to bind. bind finds the views in declaration order and throws
 * NullPointerException naming the first id that is absent. A returned holder therefore has all six
 * fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityKtfxhbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checks;

  @NonNull
  public final TextView ljkt;

  @NonNull
  public final TextView price;

  /**
   * Typed as the androidx RecyclerView, so the layout must use that class for this id or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView wx;

  private ActivityKtfxhbBinding(@NonNull LinearLayout rootView, @NonNull ImageView checks,
      @NonNull TextView ljkt, @NonNull TextView price, @NonNull RecyclerView recyclerview,
      @NonNull TextView time, @NonNull TextView wx) {
    this.rootView = rootView;
    this.checks = checks;
    this.ljkt = ljkt;
    this.price = price;
    this.recyclerview = recyclerview;
    this.time = time;
    this.wx = wx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtfxhbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtfxhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true, the root is added via
    // addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_ktfxhb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtfxhbBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Trace: if checks, ljkt and price exist but recyclerview does not, id holds R.id.recyclerview
    // at the break, the time and wx lookups are skipped, and that name appears in the message.
    missingId: {
      id = R.id.checks;
      ImageView checks = ViewBindings.findChildViewById(rootView, id);
      if (checks == null) {
        break missingId;
      }

      id = R.id.ljkt;
      TextView ljkt = ViewBindings.findChildViewById(rootView, id);
      if (ljkt == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views.
      return new ActivityKtfxhbBinding((LinearLayout) rootView, checks, ljkt, price, recyclerview,
          time, wx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
