/*
 * Binds the fragment_sale_house1 layout, a LinearLayout root holding an ImageView clear, a
 * DropDownMenuHouse under filter_menu and a TextView searchlp. The inflate overloads build the
 * tree and call bind. bind checks the three ids in that order and throws on the first one absent,
 * so a binding exists only when all three views are present.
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
import com.melmerio.agent.widget.DropDownMenuHouse;

public final class FragmentSaleHouse1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final DropDownMenuHouse filterMenu;

  @NonNull
  public final TextView searchlp;

  private FragmentSaleHouse1Binding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull DropDownMenuHouse filterMenu, @NonNull TextView searchlp) {
    this.rootView = rootView;
    this.clear = clear;
    this.filterMenu = filterMenu;
    this.searchlp = searchlp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleHouse1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither given parent layout params nor attached, so the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleHouse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root rather than parent; addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sale_house1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleHouse1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.clear;
      // clear is checked first, so a layout missing both clear and searchlp reports clear.
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.filter_menu;
      DropDownMenuHouse filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.searchlp;
      TextView searchlp = ViewBindings.findChildViewById(rootView, id);
      if (searchlp == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSaleHouse1Binding((LinearLayout) rootView, clear, filterMenu, searchlp);
    }
    // The exception message carries the full resource name of the first absent id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
