/*
 * Binds the fragment_house_list_n layout's views to typed fields so callers can use them without
 * looking each one up. A caller either calls inflate, which builds the view tree from the layout
 * and passes it to bind, or calls bind directly on a tree it already has. bind fetches ten child
 * views by id in a fixed order and hands them, with the root LinearLayout, to the private
 * constructor. Every field of a returned binding therefore holds a view found in that tree.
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
import com.melmerio.agent.widget.refresh.PtrFrameLayout;

public final class FragmentHouseListNBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView fangxing;

  @NonNull
  public final TextView jiage;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView paixu;

  @NonNull
  public final PtrFrameLayout ptrHeader;

  @NonNull
  public final TextView quyu;

  @NonNull
  public final RecyclerView recyclelist;

  @NonNull
  public final TextView searchlp;

  @NonNull
  public final RecyclerView typerecycle;

  /**
   * Private, so instances come only from bind, which has already checked each argument against the
   * tree.
   */
  private FragmentHouseListNBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull TextView fangxing, @NonNull TextView jiage, @NonNull LinearLayout line,
      @NonNull TextView paixu, @NonNull PtrFrameLayout ptrHeader, @NonNull TextView quyu,
      @NonNull RecyclerView recyclelist, @NonNull TextView searchlp,
      @NonNull RecyclerView typerecycle) {
    this.rootView = rootView;
    this.clear = clear;
    this.fangxing = fangxing;
    this.jiage = jiage;
    this.line = line;
    this.paixu = paixu;
    this.ptrHeader = ptrHeader;
    this.quyu = quyu;
    this.recyclelist = recyclelist;
    this.searchlp = searchlp;
    this.typerecycle = typerecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseListNBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseListNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView below does that instead, while the
    // parent still supplies layout params for the root; with attachToParent true the parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_house_list_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseListNBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, so if both clear and line were
      // absent the exception would name clear, because it is tried first.
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.fangxing;
      TextView fangxing = ViewBindings.findChildViewById(rootView, id);
      if (fangxing == null) {
        break missingId;
      }

      id = R.id.jiage;
      TextView jiage = ViewBindings.findChildViewById(rootView, id);
      if (jiage == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.paixu;
      TextView paixu = ViewBindings.findChildViewById(rootView, id);
      if (paixu == null) {
        break missingId;
      }

      id = R.id.ptr_header;
      PtrFrameLayout ptrHeader = ViewBindings.findChildViewById(rootView, id);
      if (ptrHeader == null) {
        break missingId;
      }

      id = R.id.quyu;
      TextView quyu = ViewBindings.findChildViewById(rootView, id);
      if (quyu == null) {
        break missingId;
      }

      id = R.id.recyclelist;
      RecyclerView recyclelist = ViewBindings.findChildViewById(rootView, id);
      if (recyclelist == null) {
        break missingId;
      }

      id = R.id.searchlp;
      TextView searchlp = ViewBindings.findChildViewById(rootView, id);
      if (searchlp == null) {
        break missingId;
      }

      id = R.id.typerecycle;
      RecyclerView typerecycle = ViewBindings.findChildViewById(rootView, id);
      if (typerecycle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the tree's root is not a LinearLayout, even after
      // all ten children were found.
      return new FragmentHouseListNBinding((LinearLayout) rootView, clear, fangxing, jiage, line,
          paixu, ptrHeader, quyu, recyclelist, searchlp, typerecycle);
    }
    // id still holds the last id tried, the one whose lookup returned null, so its resource name
    // identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
