/*
 * Binds 13 children of the common_title layout to typed final fields, including a badge text view
 * from the bingoogolapple badgeview library. inflate builds the tree from R.layout.common_title
 * and hands the root to bind, which resolves each id in declaration order. The first absent id
 * ends bind with a NullPointerException carrying its resource name. A returned instance therefore
 * holds a non-null reference for every child and no other state.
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

public final class CommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A plain android CheckBox rather than the AppCompat variant; a view of another type under
   * cb_collect1 throws ClassCastException on assignment.
   */
  @NonNull
  public final CheckBox cbCollect1;

  @NonNull
  public final ImageView copyLink;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView left;

  @NonNull
  public final ImageView message;

  /**
   * A RelativeLayout nested inside the LinearLayout root; the other children are found through the
   * root, not through this field.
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
   * BGABadgeTextView comes from the badgeview library, so a layout that puts a plain TextView
   * under this id fails the typed assignment in bind.
   */
  @NonNull
  public final BGABadgeTextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vr;

  /**
   * Takes its arguments in the same order that bind looks them up; the argument order and the
   * field names must stay aligned.
   */
  private CommonTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CheckBox cbCollect1, @NonNull ImageView copyLink, @NonNull ImageView edit,
      @NonNull TextView left, @NonNull ImageView message, @NonNull RelativeLayout reTitle,
      @NonNull ImageView report, @NonNull TextView right, @NonNull ImageView share,
      @NonNull BGABadgeTextView text, @NonNull TextView title, @NonNull ImageView vr) {
    this.rootView = rootView;
    this.back = back;
    this.cbCollect1 = cbCollect1;
    this.copyLink = copyLink;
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
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and adding to the parent happens separately, after inflation.
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // bind runs after any addView, so an exception from bind leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The only normal exit from this labeled block is the return; each break carries the failed id
    // out to the message code.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Resource id cb_collect1 maps to the field cbCollect1; the error message reports the
      // underscore form.
      id = R.id.cb_collect1;
      CheckBox cbCollect1 = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect1 == null) {
        break missingId;
      }

      id = R.id.copy_link;
      ImageView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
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
      // The lookup is generic, so assigning the result to BGABadgeTextView is the only type check
      // on this view.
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
      return new CommonTitleBinding((LinearLayout) rootView, back, cbCollect1, copyLink, edit, left,
          message, reTitle, report, right, share, text, title, vr);
    }
    // getResourceName yields the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
