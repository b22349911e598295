/*
 * Maps the dialog_glphotoview_config layout onto typed fields: a commit button, a radio group,
 * three radio buttons and a text view. The inflate overloads end in bind, which builds the object
 * only after every required id resolves. Otherwise bind throws a NullPointerException naming the
 * first absent id. The configuration field is not looked up at all; it is the root view itself.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogGlphotoviewConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Refers to the same object as rootView and getRoot(), so changes made through either affect one
   * view.
   */
  @NonNull
  public final LinearLayout configuration;

  @NonNull
  public final RadioButton inertia0;

  @NonNull
  public final RadioButton inertia100;

  @NonNull
  public final RadioButton inertia50;

  @NonNull
  public final RadioGroup rotationInertia;

  @NonNull
  public final TextView textView;

  private DialogGlphotoviewConfigBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull LinearLayout configuration,
      @NonNull RadioButton inertia0, @NonNull RadioButton inertia100,
      @NonNull RadioButton inertia50, @NonNull RadioGroup rotationInertia,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.configuration = configuration;
    this.inertia0 = inertia0;
    this.inertia100 = inertia100;
    this.inertia50 = inertia50;
    this.rotationInertia = rotationInertia;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlphotoviewConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlphotoviewConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does that, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_glphotoview_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlphotoviewConfigBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Checks follow alphabetical id order. Since inertia_100 sorts before inertia_50, it is
    // checked first and reported first if absent.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast after btn_commit is found but before
      // the radio lookups. A root of another class throws a ClassCastException at this line, while
      // a missing btn_commit still yields the NullPointerException first.
      LinearLayout configuration = (LinearLayout) rootView;

      id = R.id.inertia_0;
      RadioButton inertia0 = ViewBindings.findChildViewById(rootView, id);
      if (inertia0 == null) {
        break missingId;
      }

      id = R.id.inertia_100;
      RadioButton inertia100 = ViewBindings.findChildViewById(rootView, id);
      if (inertia100 == null) {
        break missingId;
      }

      id = R.id.inertia_50;
      RadioButton inertia50 = ViewBindings.findChildViewById(rootView, id);
      if (inertia50 == null) {
        break missingId;
      }

      id = R.id.rotation_inertia;
      RadioGroup rotationInertia = ViewBindings.findChildViewById(rootView, id);
      if (rotationInertia == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and both casts yield the same
      // object.
      return new DialogGlphotoviewConfigBinding((LinearLayout) rootView, btnCommit, configuration,
          inertia0, inertia100, inertia50, rotationInertia, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
