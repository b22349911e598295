/*
 * Gives typed access to the four TextViews of the item_bargin_ysmx layout. inflate builds the tree
 * and passes its root to bind, which finds each view by ID and throws a NullPointerException
 * naming the first one missing, so a returned binding has no null fields.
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

public final class ItemBarginYsmxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ce;

  @NonNull
  public final TextView ssje;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView ysje;

  private ItemBarginYsmxBinding(@NonNull LinearLayout rootView, @NonNull TextView ce,
      @NonNull TextView ssje, @NonNull TextView type, @NonNull TextView ysje) {
    this.rootView = rootView;
    this.ce = ce;
    this.ssje = ssje;
    this.type = type;
    this.ysje = ysje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarginYsmxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarginYsmxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. With attachToParent true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bargin_ysmx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarginYsmxBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    // id is set before each lookup, so if ssje and ysje are both absent the break leaves id at
    // ssje, the earlier one.
    missingId: {
      id = R.id.ce;
      TextView ce = ViewBindings.findChildViewById(rootView, id);
      if (ce == null) {
        break missingId;
      }

      id = R.id.ssje;
      TextView ssje = ViewBindings.findChildViewById(rootView, id);
      if (ssje == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.ysje;
      TextView ysje = ViewBindings.findChildViewById(rootView, id);
      if (ysje == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemBarginYsmxBinding((LinearLayout) rootView, ce, ssje, type, ysje);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
