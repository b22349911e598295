/*
 * Gives typed access to the pop_vr_share layout, a LinearLayout root holding a plain View blank,
 * an ImageView cancle and the TextViews webchat and webchatfriend. The inflate overloads create
 * the views and pass them to bind. bind looks the four children up by id in a fixed order and
 * builds the binding only when each is found. Otherwise it throws a NullPointerException naming
 * the first one missing.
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

public final class PopVrShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so whatever widget has id blank in the layout matches.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView webchat;

  @NonNull
  public final TextView webchatfriend;

  /**
   * Constructed only by bind, once all four children have been found.
   */
  private PopVrShareBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull TextView webchat, @NonNull TextView webchatfriend) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.webchat = webchat;
    this.webchatfriend = webchatfriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVrShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVrShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then calling addView, adds the view exactly once; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_vr_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVrShareBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // The order is blank, cancle, webchat, webchatfriend; with webchat and webchatfriend both
    // missing, the exception names webchat.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.webchat;
      TextView webchat = ViewBindings.findChildViewById(rootView, id);
      if (webchat == null) {
        break missingId;
      }

      id = R.id.webchatfriend;
      TextView webchatfriend = ViewBindings.findChildViewById(rootView, id);
      if (webchatfriend == null) {
        break missingId;
      }

      // Casting assumes the top element of pop_vr_share is a LinearLayout; any other type throws
      // ClassCastException.
      return new PopVrShareBinding((LinearLayout) rootView, blank, cancle, webchat, webchatfriend);
    }
    // getResourceName converts the id into its package:type/entry name, for example one ending in
    // id/cancle, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
