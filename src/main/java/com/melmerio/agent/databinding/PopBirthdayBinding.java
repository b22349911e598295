/*
 * Inflates or wraps the pop_birthday layout and exposes one ImageView and two TextViews under a
 * LinearLayout root. The inflate overloads create the tree, optionally attach it to a parent, then
 * delegate to bind. bind fills the fields and throws if any of the three ids cannot be found.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView titles;

  private PopBirthdayBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView note, @NonNull TextView titles) {
    this.rootView = rootView;
    this.close = close;
    this.note = note;
    this.titles = titles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; attaching, if requested, is done by
    // addView below.
    View root = inflater.inflate(R.layout.pop_birthday, parent, false);
    // Precondition: a non-null parent whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBirthdayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The ids are checked as close, note, titles. When note and titles are both missing, the
      // loop stops at note and the message reports note.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.titles;
      TextView titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast, even when all three children were found.
      return new PopBirthdayBinding((LinearLayout) rootView, close, note, titles);
    }
    // Gives the id's full resource name in package:type/entry form, so a missing titles produces a
    // message that ends in id/titles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
