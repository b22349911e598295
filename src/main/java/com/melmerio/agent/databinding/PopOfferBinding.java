/*
 * Gives typed access to the pop_offer layout, a LinearLayout root holding an ImageView close and
 * the TextViews note and titles. inflate creates the tree and passes it to bind. bind resolves the
 * three children in a fixed order and builds the binding only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first child it could not find.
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

public final class PopOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView titles;

  /**
   * Only bind calls this, after each of the three children has been checked for null.
   */
  private PopOfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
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
  public static PopOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the view is added exactly once, by
    // addView below; a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.pop_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOfferBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run close, note, titles and stop at the first null, so a layout missing both note
    // and titles reports only note.
    missingId: {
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

      // Casting assumes the top element of pop_offer is a LinearLayout; another root type throws
      // ClassCastException.
      return new PopOfferBinding((LinearLayout) rootView, close, note, titles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
