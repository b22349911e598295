/*
 * Binds the activity_edit_fcyj layout to twelve typed fields under a LinearLayout root: five
 * EditTexts, four TextViews and three LinearLayouts. Either inflate overload inflates the layout
 * without letting the inflater attach it, then passes the root to bind. bind checks the twelve ids
 * in declaration order and constructs the binding only when every one resolves. Otherwise it
 * throws a NullPointerException naming the first id it failed on.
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

public final class ActivityEditFcyjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bz;

  @NonNull
  public final EditText efcbl;

  @NonNull
  public final EditText efcry;

  @NonNull
  public final EditText efcyj;

  @NonNull
  public final EditText erygh;

  @NonNull
  public final TextView fcry;

  @NonNull
  public final TextView fcyy;

  @NonNull
  public final TextView je;

  /**
   * The three LinearLayout fields line, linefcbl and linerygh point to containers inside the root.
   * The binding only stores them and sets nothing on them.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linefcbl;

  @NonNull
  public final LinearLayout linerygh;

  @NonNull
  public final TextView save;

  /**
   * Private, so bind, which has verified all twelve views, is the only way to get an instance.
   * Several arguments share a type, so swapping two of them in the call, say efcry and efcyj,
   * would still compile but bind the wrong views.
   */
  private ActivityEditFcyjBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull EditText efcbl, @NonNull EditText efcry, @NonNull EditText efcyj,
      @NonNull EditText erygh, @NonNull TextView fcry, @NonNull TextView fcyy, @NonNull TextView je,
      @NonNull LinearLayout line, @NonNull LinearLayout linefcbl, @NonNull LinearLayout linerygh,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.bz = bz;
    this.efcbl = efcbl;
    this.efcry = efcry;
    this.efcyj = efcyj;
    this.erygh = erygh;
    this.fcry = fcry;
    this.fcyy = fcyy;
    this.je = je;
    this.line = line;
    this.linefcbl = linefcbl;
    this.linerygh = linerygh;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFcyjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFcyjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root LayoutParams from parent without
    // adding it. The addView below attaches it only on request and needs parent to be non-null
    // then.
    View root = inflater.inflate(R.layout.activity_edit_fcyj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFcyjBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each lookup searches below rootView. On the first null, break leaves the block with id
    // unchanged, so the lines after it can name that id. Example: if line is missing but all
    // earlier views exist, eight lookups succeed, the ninth breaks out, and the message names
    // line.
    missingId: {
      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.efcbl;
      EditText efcbl = ViewBindings.findChildViewById(rootView, id);
      if (efcbl == null) {
        break missingId;
      }

      id = R.id.efcry;
      EditText efcry = ViewBindings.findChildViewById(rootView, id);
      if (efcry == null) {
        break missingId;
      }

      id = R.id.efcyj;
      EditText efcyj = ViewBindings.findChildViewById(rootView, id);
      if (efcyj == null) {
        break missingId;
      }

      id = R.id.erygh;
      EditText erygh = ViewBindings.findChildViewById(rootView, id);
      if (erygh == null) {
        break missingId;
      }

      id = R.id.fcry;
      TextView fcry = ViewBindings.findChildViewById(rootView, id);
      if (fcry == null) {
        break missingId;
      }

      id = R.id.fcyy;
      TextView fcyy = ViewBindings.findChildViewById(rootView, id);
      if (fcyy == null) {
        break missingId;
      }

      id = R.id.je;
      TextView je = ViewBindings.findChildViewById(rootView, id);
      if (je == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linefcbl;
      LinearLayout linefcbl = ViewBindings.findChildViewById(rootView, id);
      if (linefcbl == null) {
        break missingId;
      }

      id = R.id.linerygh;
      LinearLayout linerygh = ViewBindings.findChildViewById(rootView, id);
      if (linerygh == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check, so a root of another type throws a
      // ClassCastException here instead of the missing-view message.
      return new ActivityEditFcyjBinding((LinearLayout) rootView, bz, efcbl, efcry, efcyj, erygh,
          fcry, fcyy, je, line, linefcbl, linerygh, save);
    }
    // The numeric id is turned into its name for the message, e.g. com.melmerio.agent:id/bz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
