/*
 * Binds the views of the activity_calltrack layout so callers get typed references instead of
 * repeated findViewById calls. Either inflate overload builds the view tree and hands it to bind,
 * which looks up seven required children. If any of them is absent, bind throws a
 * NullPointerException naming the first one missing. Otherwise it wraps the root and the children
 * in a new instance whose fields are final. The root must be a LinearLayout because bind casts it,
 * and each bind call does fresh lookups with no state shared between instances.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityCalltrackBinding implements ViewBinding {
  /**
   * The same view given to bind, held under its LinearLayout type so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followtime;

  @NonNull
  public final TextView followtype;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final Button noPass;

  @NonNull
  public final EditText note;

  @NonNull
  public final Button submit;

  private ActivityCalltrackBinding(@NonNull LinearLayout rootView, @NonNull TextView followtime,
      @NonNull TextView followtype, @NonNull ImageView img, @NonNull LinearLayout llType,
      @NonNull Button noPass, @NonNull EditText note, @NonNull Button submit) {
    this.rootView = rootView;
    this.followtime = followtime;
    this.followtype = followtype;
    this.img = img;
    this.llType = llType;
    this.noPass = noPass;
    this.note = note;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalltrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes have no container to produce
    // layout params from, and the root is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalltrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving the adding to the next step; attachToParent true therefore needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_calltrack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalltrackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.followtime;
      TextView followtime = ViewBindings.findChildViewById(rootView, id);
      if (followtime == null) {
        break missingId;
      }

      id = R.id.followtype;
      TextView followtype = ViewBindings.findChildViewById(rootView, id);
      if (followtype == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.no_pass;
      Button noPass = ViewBindings.findChildViewById(rootView, id);
      if (noPass == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCalltrackBinding((LinearLayout) rootView, followtime, followtype, img,
          llType, noPass, note, submit);
    }
    // id still holds the value assigned just before the failed lookup, so if note and submit were
    // both absent the message would name note, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
