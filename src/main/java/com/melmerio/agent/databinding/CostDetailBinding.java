/*
 * Inflates the cost_detail layout and exposes its LinearLayout root and four TextViews named tcha,
 * tpaid, treceive and ttype. Both inflate overloads hand the root to bind, which resolves the four
 * views by id in that order. It either returns a holder with all of them set or throws, naming the
 * first id not found.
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

/**
   * A view binding object for views in the layout.
   */
public final class CostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tcha;

  @NonNull
  public final TextView tpaid;

  @NonNull
  public final TextView treceive;

  @NonNull
  public final TextView ttype;

  private CostDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tcha,
      @NonNull TextView tpaid, @NonNull TextView treceive, @NonNull TextView ttype) {
    this.rootView = rootView;
    this.tcha = tcha;
    this.tpaid = tpaid;
    this.treceive = treceive;
    this.ttype = ttype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the following addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cost_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor. Since id is set before every lookup, it
    // names the view that was missing, for example ttype if only the last lookup fails.
    missingId: {
      id = R.id.tcha;
      TextView tcha = ViewBindings.findChildViewById(rootView, id);
      if (tcha == null) {
        break missingId;
      }

      id = R.id.tpaid;
      TextView tpaid = ViewBindings.findChildViewById(rootView, id);
      if (tpaid == null) {
        break missingId;
      }

      id = R.id.treceive;
      TextView treceive = ViewBindings.findChildViewById(rootView, id);
      if (treceive == null) {
        break missingId;
      }

      id = R.id.ttype;
      TextView ttype = ViewBindings.findChildViewById(rootView, id);
      if (ttype == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new CostDetailBinding((LinearLayout) rootView, tcha, tpaid, treceive, ttype);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
