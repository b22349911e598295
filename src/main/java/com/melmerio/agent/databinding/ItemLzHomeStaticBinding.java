/*
 * Gives typed access to the item_lz_home_static layout, whose root is a ConstraintLayout holding
 * TextViews rent, sale, trent, tsale and type. The line1 field refers to the root itself. The
 * inflate overloads build the tree and pass it to bind, which resolves the five TextViews in order
 * and throws on the first one that is absent. Since line1 and getRoot return the same object,
 * either can be used to change the row's container.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemLzHomeStaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout line1;

  @NonNull
  public final TextView rent;

  @NonNull
  public final TextView sale;

  @NonNull
  public final TextView trent;

  @NonNull
  public final TextView tsale;

  @NonNull
  public final TextView type;

  /**
   * rootView and line1 receive the same ConstraintLayout from bind; every other parameter has
   * already been checked non-null.
   */
  private ItemLzHomeStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout line1, @NonNull TextView rent, @NonNull TextView sale,
      @NonNull TextView trent, @NonNull TextView tsale, @NonNull TextView type) {
    this.rootView = rootView;
    this.line1 = line1;
    this.rent = rent;
    this.sale = sale;
    this.trent = trent;
    this.tsale = tsale;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers can use constraint-specific APIs
    // on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemLzHomeStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLzHomeStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given; the parent only provides layout parameters
    // until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lz_home_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLzHomeStaticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // line1 is the root cast to ConstraintLayout; it cannot be missing, but a root of another
      // class throws ClassCastException here before any lookup.
      ConstraintLayout line1 = (ConstraintLayout) rootView;

      TextView rent = ViewBindings.findChildViewById(rootView, R.id.rent);
      if (rent == null) {
        id = R.id.rent;
        break missingId;
      }

      TextView sale = ViewBindings.findChildViewById(rootView, R.id.sale);
      if (sale == null) {
        id = R.id.sale;
        break missingId;
      }

      TextView trent = ViewBindings.findChildViewById(rootView, R.id.trent);
      if (trent == null) {
        id = R.id.trent;
        break missingId;
      }

      TextView tsale = ViewBindings.findChildViewById(rootView, R.id.tsale);
      if (tsale == null) {
        id = R.id.tsale;
        break missingId;
      }

      // type is the last of the five lookups, so reaching the return means rent, sale, trent,
      // tsale and type were all found.
      TextView type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        id = R.id.type;
        break missingId;
      }

      return new ItemLzHomeStaticBinding((ConstraintLayout) rootView, line1, rent, sale, trent,
          tsale, type);
    }
    // Example: if rent is found and sale is not, id is R.id.sale and the message ends with sale's
    // resource name; trent, tsale and type are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
