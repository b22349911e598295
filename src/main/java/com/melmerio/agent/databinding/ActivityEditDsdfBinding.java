/*
 * Gives typed access to the activity_edit_dsdf layout: three EditTexts (bz, edfje, edsje) and two
 * TextViews (fyx, save) under a LinearLayout root. Inflation goes through inflate, which hands the
 * root to bind. bind finds each of the five views by id and builds the binding only if all of them
 * exist; otherwise it throws a NullPointerException naming the first id not found.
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

public final class ActivityEditDsdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bz;

  @NonNull
  public final EditText edfje;

  @NonNull
  public final EditText edsje;

  @NonNull
  public final TextView fyx;

  @NonNull
  public final TextView save;

  private ActivityEditDsdfBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull EditText edfje, @NonNull EditText edsje, @NonNull TextView fyx,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.bz = bz;
    this.edfje = edfje;
    this.edsje = edsje;
    this.fyx = fyx;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDsdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDsdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below, before
    // bind, so a failing bind leaves it already inside parent.
    View root = inflater.inflate(R.layout.activity_edit_dsdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDsdfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A failed lookup jumps past the return to the code after this block, with id set to the view
    // that was not found. Example: with only fyx missing, bz, edfje and edsje are found, the
    // fourth lookup breaks out, and the message names fyx.
    missingId: {
      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.edfje;
      EditText edfje = ViewBindings.findChildViewById(rootView, id);
      if (edfje == null) {
        break missingId;
      }

      id = R.id.edsje;
      EditText edsje = ViewBindings.findChildViewById(rootView, id);
      if (edsje == null) {
        break missingId;
      }

      id = R.id.fyx;
      TextView fyx = ViewBindings.findChildViewById(rootView, id);
      if (fyx == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root of another type throws a ClassCastException
      // here.
      return new ActivityEditDsdfBinding((LinearLayout) rootView, bz, edfje, edsje, fyx, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
