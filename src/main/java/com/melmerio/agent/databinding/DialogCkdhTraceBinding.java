/*
 * Wraps the dialog_ckdh_trace layout so callers reach its input box, message, tips, title and two
 * buttons through final fields instead of their own lookups. Both inflate overloads build the tree
 * and pass its root to bind, which is the one place views are resolved. A binding exists only
 * after all six were found, and getRoot returns the same FrameLayout that bind received.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogCkdhTraceBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout so getRoot can return the concrete type; bind casts its
   * argument to it, which fails with ClassCastException if the layout's top element is another
   * type.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final EditText edtInput;

  @NonNull public final TextView message;

  @NonNull public final Button negativeButton;

  @NonNull public final Button positiveButton;

  @NonNull public final TextView tips;

  @NonNull public final TextView title;

  private DialogCkdhTraceBinding(@NonNull FrameLayout rootView, @NonNull EditText edtInput,
      @NonNull TextView message, @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCkdhTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout params; attaching is
   * done afterwards by hand, so attachToParent true with a null parent ends in a
   * NullPointerException from addView.
   */
  @NonNull
  public static DialogCkdhTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ckdh_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCkdhTraceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view not found; with several
    // missing, only the first in this order, starting at edt_input, is reported.
    missingId: {
      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogCkdhTraceBinding((FrameLayout) rootView, edtInput, message, negativeButton,
          positiveButton, tips, title);
    }
    // getResourceName gives the id as package:type/entry text, so the message names the absent
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
