/*
 * Binds the five child views of sbgl_more_layout, one of them a plain View and one an EditText, to
 * fields of a binding whose root is the layout's LinearLayout. Either inflate overload builds the
 * tree and passes it to bind. bind checks the ids in order and throws on the first one absent, and
 * only when all are found is the private constructor called.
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

/**
 * this class loads the layout/sbgl_more_layout.xml
 */
public final class SbglMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bhtype;

  @NonNull
  public final EditText numword;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  /**
   * Typed as plain View, so bind accepts a view of any class under view_blank and checks only that
   * the id is present.
   */
  @NonNull
  public final View viewBlank;

  private SbglMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bhtype,
      @NonNull EditText numword, @NonNull TextView txtConfirm, @NonNull TextView txtReset,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.bhtype = bhtype;
    this.numword = numword;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbglMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static SbglMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sbgl_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbglMoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // At a break, id still holds the id whose lookup failed. For example, with txt_reset absent,
    // bhtype, numword and txt_confirm are found, the error names txt_reset, and view_blank is
    // never looked up.
    missingId: {
      id = R.id.bhtype;
      TextView bhtype = ViewBindings.findChildViewById(rootView, id);
      if (bhtype == null) {
        break missingId;
      }

      id = R.id.numword;
      EditText numword = ViewBindings.findChildViewById(rootView, id);
      if (numword == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new SbglMoreLayoutBinding((LinearLayout) rootView, bhtype, numword, txtConfirm,
          txtReset, viewBlank);
    }
    // The error message carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
