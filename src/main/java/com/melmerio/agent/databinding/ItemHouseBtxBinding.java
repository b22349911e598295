/*
 * Binds the item_house_btx layout to typed fields: two text labels, an editable field, a
 * NoScrollGridView and two LinearLayout containers under a LinearLayout root. inflate creates the
 * views and delegates to bind. bind checks each required ID under the root in field order and
 * fails fast on the first absent one. An instance therefore never holds a null field.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ItemHouseBtxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data1;

  /**
   * data2 is looked up as an EditText, unlike the TextView data1. A view with this ID that is not
   * an EditText fails at that assignment with a ClassCastException.
   */
  @NonNull
  public final EditText data2;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  private ItemHouseBtxBinding(@NonNull LinearLayout rootView, @NonNull TextView data1,
      @NonNull EditText data2, @NonNull NoScrollGridView gridview, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull TextView type1, @NonNull TextView type2) {
    this.rootView = rootView;
    this.data1 = data1;
    this.data2 = data2;
    this.gridview = gridview;
    this.line1 = line1;
    this.line2 = line2;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseBtxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container: there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseBtxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the same result as letting the
    // inflater attach. It also keeps the root available for bind in both cases.
    View root = inflater.inflate(R.layout.item_house_btx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseBtxBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw with a single
    // break. The id variable records which lookup failed.
    missingId: {
      id = R.id.data1;
      TextView data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data2;
      EditText data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      return new ItemHouseBtxBinding((LinearLayout) rootView, data1, data2, gridview, line1, line2,
          type1, type2);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
