/*
 * Binds 12 children of the common_title_blue layout to typed final fields: the same ids as
 * common_title except copy_link, which this binding neither looks up nor exposes. inflate builds
 * the tree from R.layout.common_title_blue and passes its root to bind, which checks each id in
 * declaration order. bind returns an instance only when every lookup succeeds, and otherwise
 * throws a NullPointerException that names the first missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.melmerio.agent.R;

public final class CommonTitleBlueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A plain CheckBox; a view of a different type under cb_collect1 throws ClassCastException in
   * bind instead of being reported as missing.
   */
  @NonNull
  public final CheckBox cbCollect1;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView left;

  @NonNull
  public final ImageView message;

  /**
   * A RelativeLayout held alongside its own children, which bind reaches from the root rather than
   * through this view.
   */
  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView right;

  @NonNull
  public final ImageView share;

  /**
   * Typed as the badgeview library's BGABadgeTextView, so the layout must use that widget under
   * this id.
   */
  @NonNull
  public final BGABadgeTextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vr;

  /**
   * Private, so only bind creates instances, and only after all 12 null checks pass.
   */
  private CommonTitleBlueBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CheckBox cbCollect1, @NonNull ImageView edit, @NonNull TextView left,
      @NonNull ImageView message, @NonNull RelativeLayout reTitle, @NonNull ImageView report,
      @NonNull TextView right, @NonNull ImageView share, @NonNull BGABadgeTextView text,
      @NonNull TextView title, @NonNull ImageView vr) {
    this.rootView = rootView;
    this.back = back;
    this.cbCollect1 = cbCollect1;
    this.edit = edit;
    this.left = left;
    this.message = message;
    this.reTitle = reTitle;
    this.report = report;
    this.right = right;
    this.share = share;
    this.text = text;
    this.title = title;
    this.vr = vr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is not attached at this point.
    View root = inflater.inflate(R.layout.common_title_blue, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Any exception from bind comes after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static CommonTitleBlueBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break from any check below leaves id holding the id that failed and skips the constructor.
    missingId: {
      // Check order decides the error message; if back and vr are both missing, only back is
      // reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cb_collect1;
      CheckBox cbCollect1 = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect1 == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text;
      BGABadgeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vr;
      ImageView vr = ViewBindings.findChildViewById(rootView, id);
      if (vr == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the layout is not a LinearLayout.
      return new CommonTitleBlueBinding((LinearLayout) rootView, back, cbCollect1, edit, left,
          message, reTitle, report, right, share, text, title, vr);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
