/*
 * Maps the dialog_edittext3 layout onto typed fields for its eight named child views, including
 * one EditText and two Buttons. The inflate overloads create the tree and delegate to bind, which
 * is the only path to the private constructor. bind resolves each id in turn, stops at the first
 * absent one and throws a NullPointerException carrying that id's resource name. A built binding
 * therefore never holds a null view.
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

public final class DialogEdittext3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView cygj;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView person;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Field order follows the parameters. Five TextView parameters sit in this list, so reordering
   * them compiles but binds the wrong views.
   */
  private DialogEdittext3Binding(@NonNull LinearLayout rootView, @NonNull TextView bznum,
      @NonNull TextView cygj, @NonNull EditText etReason, @NonNull Button negativeButton,
      @NonNull TextView person, @NonNull Button positiveButton, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bznum = bznum;
    this.cygj = cygj;
    this.etReason = etReason;
    this.negativeButton = negativeButton;
    this.person = person;
    this.positiveButton = positiveButton;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittext3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittext3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does it, and that call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edittext3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittext3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Ids run alphabetically. If both person and time are absent, the break happens with id =
    // R.id.person, and only that id is named.
    missingId: {
      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.cygj;
      TextView cygj = ViewBindings.findChildViewById(rootView, id);
      if (cygj == null) {
        break missingId;
      }

      id = R.id.et_reason;
      // The generic lookup is typed by this assignment. A view with id et_reason that is not an
      // EditText fails with a ClassCastException, not the missing-id error.
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogEdittext3Binding((LinearLayout) rootView, bznum, cygj, etReason,
          negativeButton, person, positiveButton, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
