/*
 * Holds the three TextViews gongsi, info and riqi of the item_loupan_wqjl layout under a
 * LinearLayout root. The inflate overloads create the view tree and pass it to bind, which
 * resolves the children in declaration order and builds the holder only once all three are
 * present. Callers then set text through the public final fields, and getRoot supplies the view
 * that is placed into a container.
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

public final class ItemLoupanWqjlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gongsi;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView riqi;

  /**
   * Private, because every argument must already be checked non-null by bind; the fields are
   * final, so a holder always points at the same views.
   */
  private ItemLoupanWqjlBinding(@NonNull LinearLayout rootView, @NonNull TextView gongsi,
      @NonNull TextView info, @NonNull TextView riqi) {
    this.rootView = rootView;
    this.gongsi = gongsi;
    this.info = info;
    this.riqi = riqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoupanWqjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoupanWqjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters without adding the
    // view; attachToParent true then adds it through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_loupan_wqjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoupanWqjlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run gongsi, info, riqi; the first null stores its ID and leaves the block, so later
    // lookups are skipped.
    missingId: {
      TextView gongsi = ViewBindings.findChildViewById(rootView, R.id.gongsi);
      if (gongsi == null) {
        id = R.id.gongsi;
        break missingId;
      }

      TextView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      TextView riqi = ViewBindings.findChildViewById(rootView, R.id.riqi);
      if (riqi == null) {
        id = R.id.riqi;
        break missingId;
      }

      return new ItemLoupanWqjlBinding((LinearLayout) rootView, gongsi, info, riqi);
    }
    // Example: with gongsi present and info absent, id is R.id.info and riqi is never searched;
    // the exception text is the fixed prefix plus the full resource name of info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
