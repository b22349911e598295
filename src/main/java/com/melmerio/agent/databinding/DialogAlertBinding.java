/*
 * Binds the dialog_alert layout, whose root is a RelativeLayout, to four TextView fields. inflate
 * creates the tree and passes its root to bind. bind looks up the four TextViews by ID in order,
 * and either builds the binding or throws, naming the first ID that had no matching view below the
 * root.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitile;

  /**
   * All four view arguments are TextViews, so their order here and in bind's constructor call is
   * the only thing that keeps, for example, buttonLeft and buttonRight from being swapped.
   */
  private DialogAlertBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonLeft,
      @NonNull TextView buttonRight, @NonNull TextView dialogMessage, @NonNull TextView dialogTitile) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.dialogMessage = dialogMessage;
    this.dialogTitile = dialogTitile;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to parent without
    // attaching it; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the ID that was not found; with
    // button_right and dialog_titile both missing, button_right is reported.
    missingId: {
      id = R.id.button_left;
      TextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      TextView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_titile;
      TextView dialogTitile = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitile == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, matching the type of the field
      // and of getRoot.
      return new DialogAlertBinding((RelativeLayout) rootView, buttonLeft, buttonRight,
          dialogMessage, dialogTitile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
