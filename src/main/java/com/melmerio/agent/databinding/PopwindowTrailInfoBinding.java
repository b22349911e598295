/*
 * Binds the popwindow_trail_info layout, a LinearLayout root holding three image views and six
 * text views, into one object with a public field per view. Both inflate overloads create the view
 * tree and pass its root to bind. bind resolves the nine ids one after another and stops at the
 * first that is absent, throwing a NullPointerException that names it. Only when all nine are
 * found does it call the private constructor, so callers can use every field without null checks.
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

public final class PopwindowTrailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtLookClient;

  @NonNull
  public final TextView txtLookHouse;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are matched by position; because three ImageViews and six TextViews share types,
   * swapping two of them in the call from bind would still compile but would silently swap the
   * fields.
   */
  private PopwindowTrailInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgExpand, @NonNull ImageView imgType, @NonNull TextView txtAddress,
      @NonNull TextView txtComment, @NonNull TextView txtLookClient, @NonNull TextView txtLookHouse,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgExpand = imgExpand;
    this.imgType = imgType;
    this.txtAddress = txtAddress;
    this.txtComment = txtComment;
    this.txtLookClient = txtLookClient;
    this.txtLookHouse = txtLookHouse;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTrailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and no attachment, so the root has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTrailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters
    // while the returned view stays the layout root; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.popwindow_trail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTrailInfoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // The nine lookups run from img_close to txt_title in the order written; the first null breaks
    // out of this block, leaving id on that view, so any later missing views go unreported.
    missingId: {
      id = R.id.img_close;
      // findChildViewById is generic, so a view with this id that is not an ImageView fails with
      // ClassCastException at this assignment rather than being treated as missing.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_look_client;
      TextView txtLookClient = ViewBindings.findChildViewById(rootView, id);
      if (txtLookClient == null) {
        break missingId;
      }

      id = R.id.txt_look_house;
      TextView txtLookHouse = ViewBindings.findChildViewById(rootView, id);
      if (txtLookHouse == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopwindowTrailInfoBinding((LinearLayout) rootView, imgClose, imgExpand, imgType,
          txtAddress, txtComment, txtLookClient, txtLookHouse, txtTime, txtTitle);
    }
    // The message carries the full package:type/entry name, so a missing txt_time ends in
    // id/txt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
