/*
 * Inflates the activity_see_house_moblie layout and holds typed references to its root
 * LinearLayout and twelve required children. These are a RadioGroup with three RadioButtons, five
 * TextViews, a Button, an EditText and a LinearLayout. The inflate overloads create the tree and
 * pass its root to bind. bind resolves each child by its own ID, including the radio buttons,
 * which are not read through their group. It returns a binding only when all twelve exist, and
 * otherwise throws naming the first missing ID.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivitySeeHouseMoblieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup callStatusRadios;

  @NonNull
  public final RadioButton failRadio;

  @NonNull
  public final RadioButton invalidRadio;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView time;

  @NonNull
  public final EditText traceContent;

  @NonNull
  public final LinearLayout traceLayout;

  @NonNull
  public final TextView traceType;

  @NonNull
  public final RadioButton wrongRadio;

  /**
   * The constructor is private, so every instance comes from bind with all twelve children
   * present. Callers can use any field without a null check.
   */
  private ActivitySeeHouseMoblieBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup callStatusRadios, @NonNull RadioButton failRadio,
      @NonNull RadioButton invalidRadio, @NonNull TextView mobile, @NonNull TextView name,
      @NonNull TextView number, @NonNull Button submit, @NonNull TextView time,
      @NonNull EditText traceContent, @NonNull LinearLayout traceLayout,
      @NonNull TextView traceType, @NonNull RadioButton wrongRadio) {
    this.rootView = rootView;
    this.callStatusRadios = callStatusRadios;
    this.failRadio = failRadio;
    this.invalidRadio = invalidRadio;
    this.mobile = mobile;
    this.name = name;
    this.number = number;
    this.submit = submit;
    this.time = time;
    this.traceContent = traceContent;
    this.traceLayout = traceLayout;
    this.traceType = traceType;
    this.wrongRadio = wrongRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeHouseMoblieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and stays unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeHouseMoblieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout parameters without
    // attaching it. The addView below attaches it only when asked, and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.activity_see_house_moblie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeHouseMoblieBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required view that is missing.
    int id;
    // The checks follow field order, so the first absent ID in that order is the one reported. For
    // example, with fail_radio and wrong_radio both missing, the break at fail_radio fires and
    // wrong_radio is never looked up.
    missingId: {
      id = R.id.call_status_radios;
      RadioGroup callStatusRadios = ViewBindings.findChildViewById(rootView, id);
      if (callStatusRadios == null) {
        break missingId;
      }

      id = R.id.fail_radio;
      // The radio buttons are looked up from rootView by their own IDs, not through
      // callStatusRadios. Each one must carry its own ID in the layout.
      RadioButton failRadio = ViewBindings.findChildViewById(rootView, id);
      if (failRadio == null) {
        break missingId;
      }

      id = R.id.invalid_radio;
      RadioButton invalidRadio = ViewBindings.findChildViewById(rootView, id);
      if (invalidRadio == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.submit;
      // findChildViewById returns null when no view below rootView has this ID. If a view with the
      // ID is not a Button, the assignment throws ClassCastException instead of the missing-ID
      // error.
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.trace_content;
      // trace_content is bound as a plain EditText, so it has no extra behavior beyond EditText's
      // own.
      EditText traceContent = ViewBindings.findChildViewById(rootView, id);
      if (traceContent == null) {
        break missingId;
      }

      id = R.id.trace_layout;
      LinearLayout traceLayout = ViewBindings.findChildViewById(rootView, id);
      if (traceLayout == null) {
        break missingId;
      }

      id = R.id.trace_type;
      TextView traceType = ViewBindings.findChildViewById(rootView, id);
      if (traceType == null) {
        break missingId;
      }

      id = R.id.wrong_radio;
      RadioButton wrongRadio = ViewBindings.findChildViewById(rootView, id);
      if (wrongRadio == null) {
        break missingId;
      }

      // All twelve lookups have passed at this point. The cast still requires a LinearLayout root,
      // or it throws ClassCastException.
      return new ActivitySeeHouseMoblieBinding((LinearLayout) rootView, callStatusRadios, failRadio,
          invalidRadio, mobile, name, number, submit, time, traceContent, traceLayout, traceType,
          wrongRadio);
    }
    // Reached only by a break, so id is the lookup that failed. getResourceName gives its
    // package:type/entry name, which the message appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
