/*
 * Maps the dialog_edittext2 layout onto typed fields for its eight named child views. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required id and
 * constructs the binding only after all of them are found. A missing id ends in a
 * NullPointerException naming it, so the public fields are never null once the object exists.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogEdittext2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final View blank1;

  @NonNull
  public final TextView message1;

  @NonNull
  public final Button qd;

  @NonNull
  public final Button qx;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final EditText wtm;

  /**
   * Private, so instances come only from bind. Three TextViews and two Buttons share types here,
   * so a swapped argument still compiles but wires the wrong view to a field.
   */
  private DialogEdittext2Binding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull View blank1, @NonNull TextView message1, @NonNull Button qd, @NonNull Button qx,
      @NonNull TextView title1, @NonNull TextView tvTag, @NonNull EditText wtm) {
    this.rootView = rootView;
    this.blank = blank;
    this.blank1 = blank1;
    this.message1 = message1;
    this.qd = qd;
    this.qx = qx;
    this.title1 = title1;
    this.tvTag = tvTag;
    this.wtm = wtm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittext2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout parameters and attaching happens below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_edittext2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittext2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Ids are checked in alphabetical order, and only the first absent one is reported. For
    // example, with title1 and wtm both missing, id still holds R.id.title1 at the break.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.blank1;
      View blank1 = ViewBindings.findChildViewById(rootView, id);
      if (blank1 == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.qd;
      Button qd = ViewBindings.findChildViewById(rootView, id);
      if (qd == null) {
        break missingId;
      }

      id = R.id.qx;
      Button qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.wtm;
      EditText wtm = ViewBindings.findChildViewById(rootView, id);
      if (wtm == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // here with a ClassCastException rather than the missing-id error.
      return new DialogEdittext2Binding((LinearLayout) rootView, blank, blank1, message1, qd, qx,
          title1, tvTag, wtm);
    }
    // getResourceName yields the package:type/entry form, so the example above gives a message
    // ending in ":id/title1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
