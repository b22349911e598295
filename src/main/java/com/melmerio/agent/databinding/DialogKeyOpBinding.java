/*
 * Holds typed references to the six child views of dialog_key_op under a LinearLayout root.
 * inflate builds the layout and passes the root to bind, which looks up blank, bohui, cancle,
 * delete, fanshen and tuihuan in that order. bind fails with a NullPointerException naming the
 * first id it cannot find. Instances are made only by bind, after all six lookups succeed.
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

public final class DialogKeyOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView bohui;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView fanshen;

  @NonNull
  public final TextView tuihuan;

  private DialogKeyOpBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView bohui, @NonNull ImageView cancle, @NonNull TextView delete,
      @NonNull TextView fanshen, @NonNull TextView tuihuan) {
    this.rootView = rootView;
    this.blank = blank;
    this.bohui = bohui;
    this.cancle = cancle;
    this.delete = delete;
    this.fanshen = fanshen;
    this.tuihuan = tuihuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root, which bind needs; attaching to parent
    // happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_key_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyOpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if cancle is absent, id is R.id.cancle when the block is left, so the message names
    // cancle and delete, fanshen and tuihuan are never checked.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.bohui;
      TextView bohui = ViewBindings.findChildViewById(rootView, id);
      if (bohui == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fanshen;
      TextView fanshen = ViewBindings.findChildViewById(rootView, id);
      if (fanshen == null) {
        break missingId;
      }

      id = R.id.tuihuan;
      TextView tuihuan = ViewBindings.findChildViewById(rootView, id);
      if (tuihuan == null) {
        break missingId;
      }

      // The cast needs the root of dialog_key_op to be a LinearLayout; otherwise this throws
      // ClassCastException after all six lookups have succeeded.
      return new DialogKeyOpBinding((LinearLayout) rootView, blank, bohui, cancle, delete, fanshen,
          tuihuan);
    }
    // Maps the failing numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
