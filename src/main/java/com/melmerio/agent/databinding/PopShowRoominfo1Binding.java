/*
 * Gives typed access to the pop_show_roominfo1 layout, a LinearLayout root with ten children.
 * These are the EditTexts height, length, mianji, skinfo and width, the TextViews cancel, submit
 * and title, and two plain Views, viewBlank and viewBlank1. inflate builds the views and passes
 * them to bind, which resolves all ten by id. If any is absent, bind throws a NullPointerException
 * naming the first one missed, so a returned binding holds no nulls.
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

public final class PopShowRoominfo1Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText height;

  @NonNull
  public final EditText length;

  @NonNull
  public final EditText mianji;

  @NonNull
  public final EditText skinfo;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget class with id view_blank satisfies the lookup.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final EditText width;

  /**
   * Only bind constructs this, after all ten children were found, so none of the public fields is
   * null.
   */
  private PopShowRoominfo1Binding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText height, @NonNull EditText length, @NonNull EditText mianji,
      @NonNull EditText skinfo, @NonNull TextView submit, @NonNull TextView title,
      @NonNull View viewBlank, @NonNull View viewBlank1, @NonNull EditText width) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.height = height;
    this.length = length;
    this.mianji = mianji;
    this.skinfo = skinfo;
    this.submit = submit;
    this.title = title;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.width = width;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShowRoominfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShowRoominfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the view is added once, by addView
    // below; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_show_roominfo1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShowRoominfo1Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // The search order is cancel, height, length, mianji, skinfo, submit, title, view_blank,
    // view_blank1, width. With both title and width missing, the exception names title, because
    // the search stops there.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.height;
      EditText height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.length;
      EditText length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.mianji;
      EditText mianji = ViewBindings.findChildViewById(rootView, id);
      if (mianji == null) {
        break missingId;
      }

      id = R.id.skinfo;
      EditText skinfo = ViewBindings.findChildViewById(rootView, id);
      if (skinfo == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      id = R.id.width;
      EditText width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      // The cast requires the top element of pop_show_roominfo1 to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new PopShowRoominfo1Binding((LinearLayout) rootView, cancel, height, length, mianji,
          skinfo, submit, title, viewBlank, viewBlank1, width);
    }
    // The int id is converted to its package:type/entry resource name for the message, for example
    // one ending in id/skinfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
