/*
 * Inflates and binds the item_hygl_list layout, holding its LinearLayout root, a nested
 * LinearLayout rl and six text views as public final fields. Both inflate overloads end in bind.
 * bind walks the ids in order, stops at the first one not found and throws with that view's
 * resource name.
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

public final class ItemHyglListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cjsj;

  @NonNull
  public final TextView hybh;

  @NonNull
  public final TextView hyry;

  @NonNull
  public final TextView hysj;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Parameter order matches the field order, and bind passes the views in that same order.
   */
  private ItemHyglListBinding(@NonNull LinearLayout rootView, @NonNull TextView cjsj,
      @NonNull TextView hybh, @NonNull TextView hyry, @NonNull TextView hysj,
      @NonNull LinearLayout rl, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.cjsj = cjsj;
    this.hybh = hybh;
    this.hyry = hyry;
    this.hysj = hysj;
    this.rl = rl;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHyglListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHyglListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hygl_list, parent, false);
    if (attachToParent) {
      // When attaching, the root joins parent after inflation, because inflate was told not to
      // attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHyglListBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block takes the place of nested ifs: each miss jumps past the constructor call to
    // the error code, with id naming the missing view.
    missingId: {
      id = R.id.cjsj;
      TextView cjsj = ViewBindings.findChildViewById(rootView, id);
      if (cjsj == null) {
        break missingId;
      }

      id = R.id.hybh;
      TextView hybh = ViewBindings.findChildViewById(rootView, id);
      if (hybh == null) {
        break missingId;
      }

      id = R.id.hyry;
      TextView hyry = ViewBindings.findChildViewById(rootView, id);
      if (hyry == null) {
        break missingId;
      }

      id = R.id.hysj;
      TextView hysj = ViewBindings.findChildViewById(rootView, id);
      if (hysj == null) {
        break missingId;
      }

      // rl is typed LinearLayout, so a view with this id of another type raises ClassCastException
      // at this assignment instead of returning null.
      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHyglListBinding((LinearLayout) rootView, cjsj, hybh, hyry, hysj, rl, status,
          title);
    }
    // Runs only after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
