/*
 * Maps the dialog_punchcard layout onto eleven typed fields under a LinearLayout root: a
 * CircleImageView from the app's own widget package, an ImageView, a nested LinearLayout and eight
 * TextViews. Either inflate overload produces the tree and hands it to bind, and bind can also be
 * used on its own for an existing tree. bind performs the lookups one after another and builds the
 * instance only after all eleven succeed, so every public field is non-null once construction
 * returns.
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
import com.melmerio.agent.widget.CircleImageView;

public final class DialogPunchcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avator;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout layoutClickButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView org;

  @NonNull
  public final TextView qingjia;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView txtAccessStatus;

  @NonNull
  public final TextView txtClickType;

  @NonNull
  public final TextView txtTime;

  private DialogPunchcardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avator, @NonNull ImageView close,
      @NonNull LinearLayout layoutClickButton, @NonNull TextView name, @NonNull TextView org,
      @NonNull TextView qingjia, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView txtAccessStatus, @NonNull TextView txtClickType, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.avator = avator;
    this.close = close;
    this.layoutClickButton = layoutClickButton;
    this.name = name;
    this.org = org;
    this.qingjia = qingjia;
    this.t1 = t1;
    this.t2 = t2;
    this.txtAccessStatus = txtAccessStatus;
    this.txtClickType = txtClickType;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPunchcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPunchcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout params. The tree is attached by the addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_punchcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPunchcardBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.avator;
      // The result is assigned to CircleImageView, so a view of another class under this ID throws
      // ClassCastException instead of taking the missing-view path.
      CircleImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_click_button;
      // This child is a LinearLayout container, so the field exposes a layout rather than a single
      // widget.
      LinearLayout layoutClickButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutClickButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.org;
      TextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.qingjia;
      TextView qingjia = ViewBindings.findChildViewById(rootView, id);
      if (qingjia == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.txt_access_status;
      TextView txtAccessStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAccessStatus == null) {
        break missingId;
      }

      id = R.id.txt_click_type;
      TextView txtClickType = ViewBindings.findChildViewById(rootView, id);
      if (txtClickType == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's root element must be.
      return new DialogPunchcardBinding((LinearLayout) rootView, avator, close, layoutClickButton,
          name, org, qingjia, t1, t2, txtAccessStatus, txtClickType, txtTime);
    }
    // Lookups run in a fixed order, so only the first gap is reported: with both name and txt_time
    // missing, id is R.id.name here and txt_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
