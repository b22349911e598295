/*
 * Gives typed access to the text views of the item_house_pricetrend layout. Both inflate overloads
 * route the inflated root into bind. bind finds each required TextView by id in order and either
 * creates the holder or throws for the first one absent.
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

public final class ItemHousePricetrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field here is a TextView; an element with one of these ids that is not a TextView
   * makes the assignment in bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView ysj;

  private ItemHousePricetrendBinding(@NonNull LinearLayout rootView, @NonNull TextView num1,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView type1,
      @NonNull TextView unit1, @NonNull TextView ysj) {
    this.rootView = rootView;
    this.num1 = num1;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.type1 = type1;
    this.unit1 = unit1;
    this.ysj = ysj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousePricetrendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHousePricetrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_pricetrend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHousePricetrendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run num1, txt1, txt2, type1, unit1, ysj; if txt2 and ysj are both absent, id is
    // R.id.txt2 when the block is left, so only txt2 is reported.
    missingId: {
      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.unit1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.ysj;
      TextView ysj = ViewBindings.findChildViewById(rootView, id);
      if (ysj == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; the locals go to the constructor in its
      // parameter order.
      return new ItemHousePricetrendBinding((LinearLayout) rootView, num1, txt1, txt2, type1,
          unit1, ysj);
    }
    // e.g. "com.melmerio.agent:id/ysj".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
