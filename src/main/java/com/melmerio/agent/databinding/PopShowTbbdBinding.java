/*
 * Gives typed access to the pop_show_tbbd layout, whose LinearLayout root holds eight children.
 * These are the EditTexts mima and yonghuming, the TextViews cancel, duankou, submit and title,
 * and two plain Views, viewBlank and viewBlank1. The inflate overloads create the tree and call
 * bind, which finds each child by id. A binding is returned only when all eight exist; otherwise a
 * NullPointerException names the first missing one.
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

public final class PopShowTbbdBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView duankou;

  @NonNull
  public final EditText mima;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * Declared as View, so any view type carrying id view_blank is accepted.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final EditText yonghuming;

  /**
   * Private; bind calls it only after every one of the eight lookups returned non-null.
   */
  private PopShowTbbdBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView duankou, @NonNull EditText mima, @NonNull TextView submit,
      @NonNull TextView title, @NonNull View viewBlank, @NonNull View viewBlank1,
      @NonNull EditText yonghuming) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.duankou = duankou;
    this.mima = mima;
    this.submit = submit;
    this.title = title;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.yonghuming = yonghuming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShowTbbdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds getRoot() to a container and supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShowTbbdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_show_tbbd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShowTbbdBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run cancel, duankou, mima, submit, title, view_blank, view_blank1, yonghuming and
    // stop at the first null; if mima is missing, later ids such as yonghuming are not checked.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.duankou;
      TextView duankou = ViewBindings.findChildViewById(rootView, id);
      if (duankou == null) {
        break missingId;
      }

      id = R.id.mima;
      EditText mima = ViewBindings.findChildViewById(rootView, id);
      if (mima == null) {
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

      id = R.id.yonghuming;
      EditText yonghuming = ViewBindings.findChildViewById(rootView, id);
      if (yonghuming == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; another root type throws ClassCastException.
      return new PopShowTbbdBinding((LinearLayout) rootView, cancel, duankou, mima, submit, title,
          viewBlank, viewBlank1, yonghuming);
    }
    // getResourceName gives the package:type/entry form of the id, such as a name ending in
    // id/duankou, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
