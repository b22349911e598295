/*
 * Binds an inflated item_shenpi_cs layout to typed fields: two ImageViews, add and delete, and two
 * TextViews, jia and name, under a LinearLayout root. inflate builds the views and passes the root
 * to bind, which finds all four by id in a fixed order. bind throws naming the first id that is
 * missing, so no partly filled binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemShenpiCsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView jia;

  @NonNull
  public final TextView name;

  private ItemShenpiCsBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView delete, @NonNull TextView jia, @NonNull TextView name) {
    this.rootView = rootView;
    this.add = add;
    this.delete = delete;
    this.jia = jia;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShenpiCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShenpiCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; when attachToParent is true it must be
    // non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_shenpi_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShenpiCsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Order of lookups is add, delete, jia, name. If delete and name are both missing, the error
    // names delete, because the block breaks at the first failure.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.jia;
      TextView jia = ViewBindings.findChildViewById(rootView, id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout, so bind expects the
      // root of item_shenpi_cs.
      return new ItemShenpiCsBinding((LinearLayout) rootView, add, delete, jia, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
