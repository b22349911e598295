/*
 * Binds the item_pjgl_scdzpj layout, exposing its root as both rootView and line along with seven
 * required children of ImageView, TextView and EditText types. Inflation goes through the inflate
 * overloads into bind. bind resolves the children by id one at a time and throws an error naming
 * the first one that is absent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemPjglScdzpjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final ImageView qingkong;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView unit;

  /**
   * value and valuemutiable are typed EditText, so the views at those ids must be EditText
   * instances; any other class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText value;

  @NonNull
  public final TextView value1;

  @NonNull
  public final EditText valuemutiable;

  @NonNull
  public final TextView xing;

  private ItemPjglScdzpjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull ImageView qingkong, @NonNull TextView type, @NonNull TextView unit,
      @NonNull EditText value, @NonNull TextView value1, @NonNull EditText valuemutiable,
      @NonNull TextView xing) {
    this.rootView = rootView;
    this.line = line;
    this.qingkong = qingkong;
    this.type = type;
    this.unit = unit;
    this.value = value;
    this.value1 = value1;
    this.valuemutiable = valuemutiable;
    this.xing = xing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPjglScdzpjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPjglScdzpjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pjgl_scdzpj, parent, false);
    // The parent is used only for layout params during inflation. Attaching happens here, and a
    // null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPjglScdzpjBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if value1 is missing, qingkong through value are found, the break leaves id holding
    // value1's id, the message names value1, and xing is never searched.
    missingId: {
      // The cast comes before any lookup, so a root of another type ends with ClassCastException
      // rather than the missing-view message. After it, line and rootView refer to the same
      // object.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.qingkong;
      ImageView qingkong = ViewBindings.findChildViewById(rootView, id);
      if (qingkong == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.valuemutiable;
      EditText valuemutiable = ViewBindings.findChildViewById(rootView, id);
      if (valuemutiable == null) {
        break missingId;
      }

      id = R.id.xing;
      TextView xing = ViewBindings.findChildViewById(rootView, id);
      if (xing == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ItemPjglScdzpjBinding((LinearLayout) rootView, line, qingkong, type, unit, value,
          value1, valuemutiable, xing);
    }
    // Reached only through a break, so id is always the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
